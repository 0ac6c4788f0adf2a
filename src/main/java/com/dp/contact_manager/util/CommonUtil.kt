/*
 * Small stateless helpers for text, the keyboard and outgoing intents. One extension strips
 * Vietnamese tone marks, two View extensions show or hide the soft keyboard through
 * InputMethodManager, and CommonUtil builds intents to call, open the store listing or compose
 * mail. Most intents go through launchActivityIntent. The first store attempt uses startActivity
 * directly so that a missing store app can be caught.
 */
package com.dp.contact_manager.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.simplemobiletools.commons.extensions.launchActivityIntent

// Removes Vietnamese tone marks, keeping the base vowel
fun String.unmarked(): String {
    // Only lowercase letters are matched, so capitals keep their marks. Vowel shape is kept:
    // "việt" becomes "viêt", not "viet", because ệ maps to ê.
    var temp: String = this
    temp = temp.replace("à|á|ạ|ả|ã".toRegex(), "a")
    temp = temp.replace("ằ|ắ|ặ|ẳ|ẵ".toRegex(), "ă")
    temp = temp.replace("ầ|ấ|ậ|ẩ|ẫ".toRegex(), "â")
    temp = temp.replace("è|é|ẹ|ẻ|ẽ".toRegex(), "e")
    temp = temp.replace("ề|ế|ệ|ể|ễ".toRegex(), "ê")
    temp = temp.replace("ì|í|ị|ỉ|ĩ".toRegex(), "i")
    temp = temp.replace("ò|ó|ọ|ỏ|õ".toRegex(), "o")
    temp = temp.replace("ồ|ố|ộ|ổ|ỗ".toRegex(), "ô")
    temp = temp.replace("ờ|ớ|ợ|ở|ỡ".toRegex(), "ơ")
    temp = temp.replace("ù|ú|ụ|ủ|ũ".toRegex(), "u")
    temp = temp.replace("ừ|ứ|ự|ử|ữ".toRegex(), "ư")
    temp = temp.replace("ỳ|ý|ỵ|ỷ|ỹ".toRegex(), "y")
    return temp
}
fun View.showKeyboard() {
    val imm: InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // This toggles the keyboard, so calling it while the keyboard is already visible hides it.
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
}
fun View.hideKeyboard() {
    val imm: InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses this view's window token, so the view must be attached to a window for the keyboard to
    // close.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

object CommonUtil {
    fun makeCall(activity: Activity, number: String) {
        // ACTION_CALL dials at once without a confirm screen. Uri.fromParts escapes the number as
        // a scheme-specific part.
        activity.launchActivityIntent(Intent(Intent.ACTION_CALL, Uri.fromParts("tel", number, null)))
    }

    /** Opens the app's page in the store app, or on the web when no store app is installed. */
    fun openMarket(activity: Activity) {
        val id = activity.packageName
        // If no app handles market: links, ActivityNotFoundException falls through to the web URL.
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
        } catch (e: ActivityNotFoundException) {
            activity.launchActivityIntent(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id"))
            )
        }
    }

    /** Opens a new e-mail with the subject, to the given address or to one the user fills in. */
    fun shareMail(activity: Activity, email: String?, subject: String) {
        // A null address gives a bare "mailto:". ACTION_SENDTO with a mailto URI limits the choice
        // to mail apps.
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${email.orEmpty()}")).apply {
            putExtra(Intent.EXTRA_SUBJECT, subject)
            activity.launchActivityIntent(this)
        }
    }
}
