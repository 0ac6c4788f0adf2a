/*
 * Keeps one process-wide java.util.Timer, reached through the lazily created getInstance
 * singleton, that calls a registered GenericCompletedListener with null at a fixed interval. Each
 * startTimer call cancels the previous task first; cancelTimer cancels without replacing it. Ticks
 * run on the Timer's background thread and read the listener each time.
 */
package app.ads;

import com.calldorado.util.GenericCompletedListener;

import java.util.Timer;
import java.util.TimerTask;

public class TimerHandler {

    private static final String TAG = "FcK";

    private Timer timer;
    private TimerTask timerTask;

    private static volatile TimerHandler instance;

    private GenericCompletedListener completedListener;

    private TimerHandler(){
        Logger.log(TAG, "TimerHandler constructed");
        timer = new Timer();
    }

    private void resetTimer(){

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            int purged = timer.purge();
            Logger.log(TAG, "cancelTimer timertasks purged from manager=" + purged);
        }
    }

    public static TimerHandler getInstance() {
        if (instance == null) {
            synchronized (TimerHandler.class) {
                if (instance == null) {
                    Logger.log(TAG, "New timer handler instance");
                    instance = new TimerHandler();
                }
            }

        }
        return instance;
    }

    public void cancelTimer(){
        Logger.log(TAG, "cancelTimer");
        resetTimer();
    }

    public void setCompletedListener(GenericCompletedListener listener) {
        completedListener = listener;
    }

    public void startTimer(final long interval) {
        Logger.log(TAG, "startTimer " + interval);
        resetTimer();

        timerTask = new TimerTask() {
            @Override
            public void run() {
                Logger.log(TAG,
                        "TimerHandler - exec at: " + System.currentTimeMillis() + ", refreshInterval=" + interval);
                if (completedListener != null) completedListener.onComplete(null);
            }
        };
        // The first tick comes one interval after this call, then every interval, e.g. 5000 ms
        // gives ticks at 5 s, 10 s, 15 s; a zero or negative interval makes schedule throw
        // IllegalArgumentException.
        timer.schedule(timerTask, interval, interval);
    }
}
