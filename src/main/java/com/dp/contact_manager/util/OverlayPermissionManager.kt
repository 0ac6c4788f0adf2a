package com.dp.contact_manager.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Asks for the draw-over-other-apps permission through the system settings screen. While that
 * screen is open a thread checks the permission and brings the asking activity back as soon as it
 * is granted.
 */
class OverlayPermissionManager(private val activity: Activity) {

    /**
     * Volatile so a stop called from another thread sees the thread started last.
     */
    @Volatile
    private var grantedCheckThread: Thread? = null

    fun isGranted(): Boolean = Settings.canDrawOverlays(activity)

    fun requestOverlay() {
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:${activity.packageName}")
        )
        // The package URI opens the settings page for this app rather than the list of all apps.
        activity.startActivityForResult(intent, REQUEST_CODE_OVERLAY)
        startGrantedCheckThread()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Back from the settings screen: the activity checks isGranted itself now.
        if (requestCode == REQUEST_CODE_OVERLAY) stopGrantedCheckThread()
    }

    fun stopGrantedCheckThread() {
        grantedCheckThread?.interrupt()
        grantedCheckThread = null
    }

    private fun startGrantedCheckThread() {
        // At most one poller runs: a second request ends the first before starting again.
        stopGrantedCheckThread()
        // The thread holds the activity until it ends, so stop it when the activity is destroyed.
        val thread = Thread {
            try {
                while (!Thread.currentThread().isInterrupted) {
                    if (isGranted()) {
                        // break after one bring-back, so the activity is restarted only once per
                        // request.
                        activity.runOnUiThread { bringActivityBack() }
                        break
                    }
                    // An interrupt during sleep throws and ends the loop. An interrupt during the
                    // check ends it at the next loop test.
                    Thread.sleep(CHECK_INTERVAL_MS)
                }
            } catch (e: InterruptedException) {
                // stopped
            }
        }
        grantedCheckThread = thread
        thread.start()
    }

    private fun bringActivityBack() {
        // The activity is singleTop: this reaches it through onNewIntent.
        val intent = Intent(activity, activity.javaClass)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
    }

    companion object {
        const val REQUEST_CODE_OVERLAY = 5469
        private const val CHECK_INTERVAL_MS = 500L
    }
}
