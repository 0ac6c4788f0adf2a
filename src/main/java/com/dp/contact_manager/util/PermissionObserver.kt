package com.dp.contact_manager.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import javax.inject.Inject

/**
 * Asks for runtime permissions on behalf of one activity or fragment. init must run while the
 * owner is being created, because the result launcher can only be registered then.
 */
class PermissionObserver @Inject constructor(private val context: Context) {

    private var launcher: ActivityResultLauncher<Array<String>>? = null
    private var pendingCallback: ((Boolean, Map<String, Boolean>) -> Unit)? = null

    fun init(owner: ActivityResultCaller) {
        // Registering with a ready owner is an error, so this must run during the owner's
        // creation, not later.
        launcher = owner.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            val callback = pendingCallback ?: return@registerForActivityResult
            // Cleared before the call, so each answer reaches its callback once. A second request
            // before the answer replaces the first callback.
            pendingCallback = null
            // An empty result, as when the request is cancelled, counts as not granted.
            callback(results.isNotEmpty() && results.values.all { it }, results)
        }
    }

    /**
     * Calls back at once when every permission is already held; otherwise asks for them all and
     * calls back with the user's answers.
     */
    fun requestPermissionIfNeeded(
        permissions: Array<String>,
        callback: (Boolean, Map<String, Boolean>) -> Unit
    ) {
        val results = permissions.associateWith {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        // An empty permissions array also passes here and calls back true without asking.
        if (results.values.all { it }) {
            callback(true, results)
            return
        }
        pendingCallback = callback
        // All permissions are asked again, including those already held. Throws when init was
        // never called.
        launcher!!.launch(permissions)
    }
}
