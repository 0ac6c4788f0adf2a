// Stand-in for the simplemobiletools commons library (not served): the few extensions the app calls.
package com.simplemobiletools.commons.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telephony.PhoneNumberUtils
import android.widget.Toast

/** A uniformly chosen element of the range, e.g. (0 until 3).random() gives 0, 1 or 2. */
fun IntRange.random(): Int = kotlin.random.Random.nextInt(first, last + 1)

/** Keeps the dialable characters only, e.g. "+1 (555) 12-34" gives "+15551234". */
fun String.normalizePhoneNumber(): String = PhoneNumberUtils.normalizeNumber(this)

/** Starts the intent, or shows a toast when no app can handle it. */
fun Context.launchActivityIntent(intent: Intent) {
    try {
        if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, "No app found", Toast.LENGTH_SHORT).show()
    }
}

/** Opens the SMS app on the given recipient(s), separated by ';'. */
fun Activity.launchSendSMSIntent(recipient: String) {
    Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", recipient, null)).apply {
        launchActivityIntent(this)
    }
}
