/*
 * Context and Activity extensions that send intents, show toasts, read extras and size screens and
 * ads. SMS recipients are built from each contact's best number. Toasts choose between a resource
 * and a message. The phone lookup reads the contact-insert extras in a fixed order. The animation
 * helpers pair each transition with the call that starts or ends a screen. The ad helper turns a
 * container's width into dp.
 */
package com.dp.contact_manager.util

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.provider.ContactsContract
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.widget.Toast

import com.dp.contact_manager.R
import com.dp.contact_manager.data.model.Contact
import com.google.android.gms.ads.AdSize
import com.simplemobiletools.commons.extensions.launchActivityIntent
import com.simplemobiletools.commons.models.PhoneNumber

import timber.log.Timber

fun Context.sendSMSToContacts(contacts: List<Contact>) {
    // A mobile-typed number is preferred, then the first number. Contacts with none are skipped.
    // Numbers are encoded and joined with ";", for example "smsto:111;222". An empty list gives a
    // bare "smsto:".
    var builder = StringBuilder()
    for (contact in contacts) {
        val phoneNumber: PhoneNumber? = contact.phoneNumbers.firstOrNull { it.type == ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE }
            ?: contact.phoneNumbers.firstOrNull()
        if (phoneNumber != null) {
            builder.append(Uri.encode(phoneNumber.value) + ";")
        }
    }
    val recipients = builder.toString().trimEnd(';')
    Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:${recipients}")).apply {
        launchActivityIntent(this)
    }
}

fun Context.shareThisApp (){
    val intent = Intent()
    intent.action = Intent.ACTION_SEND
    intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.easycontacts.contacts.organizer")
    intent.type = "text/plain"
    // Sends the fixed store link as plain text with no chooser wrapper.
    startActivity(intent)
}
fun Context.showToast(resId: Int = 0, message: String? = null, duration: Int = Toast.LENGTH_SHORT) {
    // A non-zero resId wins over message. If resId is 0 and message is null, nothing is shown.
    when (resId) {
        0 -> {
            message?.let {
                Toast.makeText(this, it, duration).show()
            }
        }
        else -> {
            Toast.makeText(this, resId, duration).show()
        }
    }
}

/**
 * Reads system-wide display metrics, not those of any particular Context.
 */
fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

fun Context.getPhoneNumberFromIntent(intent: Intent): String? {
    var number: String? = null
    // The PHONE extra takes precedence. Otherwise only the first ContentValues in the DATA list is
    // read, and its DATA1 is used. Anything else returns null.
    if (intent.extras?.containsKey(ContactsContract.Intents.Insert.PHONE) == true) {
        number = intent.getStringExtra(ContactsContract.Intents.Insert.PHONE)
    } else if (intent.extras?.containsKey(ContactsContract.Intents.Insert.DATA) == true) {
        intent.extras!![ContactsContract.Intents.Insert.DATA]?.let {
            if (it is ArrayList<*>) {
                val contentValues = it.firstOrNull() as? ContentValues
                if (contentValues?.containsKey(ContactsContract.Data.DATA1) == true) {
                    number = contentValues.getAsString(ContactsContract.Data.DATA1)
                }
            }
        }
    }
    return number
}

fun Activity.overrideFinishWithSlideOutRightAnimation() {
    // Like the other helpers, this must run right after finish or startActivity to affect that
    // transition.
    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
}

fun Activity.startActivityForResultWithAnimation(intent: Intent, requestCode: Int) {
    startActivityForResult(intent, requestCode)
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
}
fun Activity.startActivityWithSlideRtlAnimation(intent: Intent) {
    startActivity(intent)
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
}

fun Activity.getAdSize(adViewContainer: View): AdSize {
    val display = windowManager.defaultDisplay
    val outMetrics = DisplayMetrics()
    display.getMetrics(outMetrics)
    val density = outMetrics.density
    var adWidthPixels = adViewContainer.width.toFloat()
    // Width is 0 before layout, so it falls back to the full display width.
    if (adWidthPixels == 0f) {
        adWidthPixels = outMetrics.widthPixels.toFloat()
    }
    // Pixels are converted to dp, for example 1080 px at density 2.75 gives 392.
    val adWidth = (adWidthPixels / density).toInt()
    Timber.e("AdWidth $adWidth")
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
}

fun Activity.goToAppDetailSettings() {
    // Opens the system settings page for this package.
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    val uri = Uri.fromParts("package", packageName, null)
    intent.data = uri
    startActivity(intent)
}
