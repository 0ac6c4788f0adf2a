package app.ads

import android.app.Application
import android.os.Looper
import com.calldorado.stats.StatsReceiver
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

val app: Application get() = RuntimeEnvironment.getApplication()

/**
 * Moves the paused main looper's clock on by millis and runs whatever falls due; 0 runs only what
 * is due already.
 */
fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** How many times the stat was sent. */
fun stat(event: String) = shadowOf(app).broadcastIntents
    .count { it.action == StatsReceiver.ACTION_STAT && it.getStringExtra(StatsReceiver.EXTRA_EVENT) == event }

/** Waits up to 10 s of real time for a condition met on another thread. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10000
    while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
    // Checked once more after the loop, so a condition met during the last sleep still passes.
    check(condition()) { "condition not met in 10 s" }
}
