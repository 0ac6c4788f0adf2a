/*
 * Shows the terms screen; after the user taps continue, it asks for phone-state and contact
 * permissions, then for the draw-over-other-apps permission. Only when both are held does it
 * record acceptance and open MainActivity. The overlay grant can come back through
 * onActivityResult or onNewIntent, so both re-check it and call acceptTermAndGoToMain, which a
 * flag limits to one run. Denied runtime permissions only produce a toast, leaving the user on
 * this screen to try again.
 */
package com.dp.contact_manager.ui.term

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater

import com.calldorado.Calldorado
import com.dp.contact_manager.R
import com.dp.contact_manager.databinding.ActivityTermBinding
import com.dp.contact_manager.ui.main.MainActivity
import com.dp.contact_manager.util.MySharedPreferences
import com.dp.contact_manager.util.OverlayPermissionManager
import com.dp.contact_manager.util.PermissionObserver
import com.dp.contact_manager.util.setOnClickListenerWithDoubleClickCheck
import com.dp.contact_manager.util.showToast
import com.dp.contact_manager.util.startActivityWithSlideRtlAnimation

import dagger.hilt.android.AndroidEntryPoint

import java.util.HashMap

import javax.inject.Inject

@AndroidEntryPoint
class TermActivity : Hilt_TermActivity<ActivityTermBinding>() {
    @Inject
    lateinit var mySharedPreference: MySharedPreferences

    /**
     * Set on the first call of acceptTermAndGoToMain so that a second grant callback cannot start
     * MainActivity twice.
     */
    private var isMainScreenStarted = false
    @Inject
    lateinit var permissionObserver: PermissionObserver

    /**
     * Supplies the generated binding's inflate function for the base class to create the binding.
     */
    override val getBindingInflater: (LayoutInflater) -> ActivityTermBinding
        get() = ActivityTermBinding::inflate

    private var overlayPermissionManager: OverlayPermissionManager? = null

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // The observer is bound to this activity before the button can issue a permission request
        // through it.
        permissionObserver.init(this)
        overlayPermissionManager = OverlayPermissionManager(this)
        binding.btnContinue.setOnClickListenerWithDoubleClickCheck {
            permissionObserver.requestPermissionIfNeeded(
                arrayOf(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.WRITE_CONTACTS,
                ),
            ) { isGrant, _ ->
                if (isGrant) {
                    // Runtime permissions are in place, so move on to the overlay step.
                    this.requestDrawOverOtherApps()
                } else {
                    showToast(message = getString(R.string.permission_message))
                }
            }
        }
        // Lets links inside the terms text respond to taps.
        binding.tvTerms.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (overlayPermissionManager?.isGranted() == true) {
            acceptTermAndGoToMain()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        overlayPermissionManager?.onActivityResult(requestCode, resultCode,data)
        if (overlayPermissionManager?.isGranted() == true) {
            acceptTermAndGoToMain()
        }
    }

    private fun acceptTermAndGoToMain() {
        // onNewIntent and onActivityResult can each see the grant, so only the first call
        // proceeds.
        if (isMainScreenStarted) return
        isMainScreenStarted = true
        overlayPermissionManager?.stopGrantedCheckThread()
        // The accepted flag is saved before finishing, and the Calldorado EULA and privacy-policy
        // conditions are then both marked accepted.
        mySharedPreference.setTermAccepted(true)
        eulaAccepted()
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun eulaAccepted() {
        val conditionMap: MutableMap<Calldorado.Condition, Boolean> = HashMap<Calldorado.Condition, Boolean>()
        conditionMap[Calldorado.Condition.EULA] = true
        conditionMap[Calldorado.Condition.PRIVACY_POLICY] = true
        Calldorado.acceptConditions(this, conditionMap)
    }

    fun requestDrawOverOtherApps() {
        // When the overlay is already granted, the system prompt is skipped; otherwise the grant
        // arrives later through one of the callbacks above.
        if (overlayPermissionManager?.isGranted() == true) {
            acceptTermAndGoToMain()
        } else {
            overlayPermissionManager?.requestOverlay()
        }
    }

    companion object {
        fun openTermActivity(activity: Activity) {
            val i = Intent(activity, TermActivity::class.java)
            activity.startActivityWithSlideRtlAnimation(i)
        }
    }
}
