package com.dp.contact_manager.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

// Removes Vietnamese tone marks, keeping the base vowel
fun String.unmarked(): String {
    // Each line maps one base vowel's five tone forms; lowercase only, so uppercase marked letters
    // pass through unchanged.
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
    // SHOW_FORCED keeps the keyboard up until hidden explicitly; toggling hides it if already
    // shown.
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
}
fun View.hideKeyboard() {
    val imm: InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Needs an attached view; a null window token hides nothing.
    imm.hideSoftInputFromWindow(windowToken, 0)
}
