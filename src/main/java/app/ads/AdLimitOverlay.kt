/*
 * Covers a RelativeLayout with a view of the same size 30 ms after the call. The view is tinted
 * semi-transparent red when a Calldorado setting is on and is transparent otherwise. A stats event
 * is sent when it is shown and on each tap, and the overlay takes those taps from the views
 * beneath it.
 */
package app.ads

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import com.calldorado.CalldoradoApplication
import com.calldorado.stats.AutoGenStats
import com.calldorado.stats.StatsReceiver

fun addLimitOverlay(context: Context, relativeLayout: RelativeLayout) {
    relativeLayout.postDelayed({
        val overlayColor = if (CalldoradoApplication.DAG(context).RI9().qHQ().QE1()) {
            Color.parseColor("#60FF8166")
        } else Color.TRANSPARENT
        // The size is read when the delayed block runs, so a layout that has not been measured yet
        // gives a 0 by 0 overlay.
        val params = RelativeLayout.LayoutParams(relativeLayout.width, relativeLayout.height)
        val overlay = View(context)
        overlay.setBackgroundColor(overlayColor)
        overlay.setOnClickListener(OverlayClickListener(context))
        relativeLayout.addView(overlay, params)
        StatsReceiver.broadCastNoShow(context, AutoGenStats.AD_LIMIT_OVERLAY_SHOW)
    }, 30)
}

private class OverlayClickListener(val context: Context) : View.OnClickListener {
    override fun onClick(v: View?) {
        StatsReceiver.broadCastNoShow(context, AutoGenStats.AD_LIMIT_OVERLAY_CLICK)
    }
}
