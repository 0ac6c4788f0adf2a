/*
 * Tracks whether a view is mostly on screen while it is attached to a window, sampling every 70 ms
 * on the main thread. attach() must come first: it registers a listener that starts the sampling
 * loop on window attach and calls detach() on window detach, which ends the loop. Each sample
 * reports hidden and visible transitions to the listener. When the view is visible, the sample
 * adds 70 ms to the visible time, and onSeen fires once that total passes targetSeenTime.
 */
package app.ads

import android.graphics.Rect
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VisibilityTracker(
    private val listener: VisibilityListener?,
    private val targetSeenTime: Long
) {
    private lateinit var view: View
    private lateinit var visibleRect: Rect
    lateinit var job: Job

    private var visibleState =
        0 //0 = not visible/hidden, 1 = visible
    /**
     * Limits onSeen to one call per tracker; it is never reset, even when tracking restarts.
     */
    private var seenReported = false
    private var tracking = false
    /**
     * Keeps accumulating across hidden spells and resets only when tracking restarts; with
     * targetSeenTime 1000, onSeen fires on the 15th visible sample, at 1050.
     */
    private var visibleTime = 0L

    interface VisibilityListener {
        fun onSeen()
        fun onVisible() {}
        fun onHidden() {}
    }

    private fun notifySeen() {
        if (!seenReported) {
            seenReported = true
            listener?.onSeen()
        }
    }

    private fun startTracking() {
        tracking = true
        visibleTime = 0L
        // Runs on the main thread, so the view's geometry and the listener calls stay there. The
        // loop stops once tracking is false, which can take up to 70 ms to be noticed.
        job = CoroutineScope(Dispatchers.Main).launch {
            while (tracking) {
                if (isViewVisible()) {
                    // 0 = not visible/hidden, 1 = visible
                    if (visibleState == 0) {
                        Logger.debug(TAG, "run: VISIBLE")
                        visibleState = 1
                        listener?.onVisible()
                    }
                    visibleTime += 70
                } else {
                    if (visibleState == 1) {
                        Logger.debug(TAG, "run: HIDDEN")
                        visibleState = 0
                        listener?.onHidden()
                    }
                }

                if (visibleTime > targetSeenTime) {
                    notifySeen()
                }
                delay(70)
            }
        }
    }

    fun detach() {
        tracking = false
        view.removeOnAttachStateChangeListener(attachListener)
    }

    /**
     * Call this first: detach and isViewVisible use view and visibleRect.
     */
    fun attach(v: View) {
        visibleRect = Rect()
        view = v
        view.addOnAttachStateChangeListener(attachListener)
    }

    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View?) {
            Logger.debug(TAG, "onViewAttachedToWindow")
            startTracking()
        }

        override fun onViewDetachedFromWindow(view: View?) {
            Logger.debug(TAG, "onViewDetachedFromWindow")
            detach()
        }
    }

    private fun isViewVisible(): Boolean {

        try {
            //check visibility of this view
            if (!view.isShown) return false

            // Guards the percentage divisions below against a zero height.
            if (view.height == 0) {
                return false
            }

            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val viewTop = location[1]
            val viewBottom = viewTop + view.height
            view.getGlobalVisibleRect(visibleRect)

            // Measures from whichever edge is clipped, in whole percent. For example, a view 200
            // tall at top 100 with a visible bottom of 180 gives (180 - 100) * 100 / 200 = 40.
            val visiblePercentage =
                if (viewBottom > visibleRect.bottom) (visibleRect.bottom - viewTop) * 100 / view.height
                else (viewBottom - visibleRect.top) * 100 / view.height

            // The value is clamped to 0..100 and must exceed 50, so a view shown exactly half
            // counts as hidden.
            return ((if (visiblePercentage > 100) 100 else
                if (visiblePercentage < 0) 0 else
                    visiblePercentage) > 50)
        } catch (exception: Exception) {
            // any failure while measuring counts as not visible
        }
        return false
    }

    companion object {
        private const val TAG = "VisibilityTracker"

    }
}
