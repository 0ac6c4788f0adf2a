/*
 * Converts dp to pixels by system density, truncating: 10 at density 2.625 gives 26.
 */
package app.ads

import android.content.res.Resources

fun Int.toPx(): Int {
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}
