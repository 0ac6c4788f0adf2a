package com.dp.contact_manager.util

import android.os.SystemClock
import android.view.View

/**
 * Taps closer together than this count as one.
 */
private const val DOUBLE_CLICK_INTERVAL_MS = 500L

/**
 * One value shared by every view: a tap on one view also blocks a tap on another within the
 * interval.
 */
private var lastClickTime = 0L

/**
 * True when called again within DOUBLE_CLICK_INTERVAL_MS of the last call that returned false.
 */
fun isDoubleClick(): Boolean {
    // elapsedRealtime never goes back when the user changes the clock, so the difference stays
    // non-negative.
    val now = SystemClock.elapsedRealtime()
    // 0 means no tap yet. The range covers differences 0 to 499 ms; from 500 on, a tap counts
    // again.
    if (lastClickTime != 0L && now - lastClickTime in 0 until DOUBLE_CLICK_INTERVAL_MS) return true
    lastClickTime = now
    return false
}

fun View.setOnClickListenerWithDoubleClickCheck(action: (View) -> Unit) {
    setOnClickListener { view ->
        if (!isDoubleClick()) action(view)
    }
}

fun Array<out View>.setOnClickListenerForViews(action: (View) -> Unit) {
    // Plain listeners: these views get no double-tap check.
    forEach { view -> view.setOnClickListener(action) }
}
