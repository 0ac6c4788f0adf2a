/*
 * Lets the user drag a window by touch, and opens the caller id screen after a quick tap. On
 * press, it saves the window's layout x and y and the raw touch point. On move, it offsets the
 * window by the finger's travel since the press, clamps y between a top and a bottom limit, and
 * applies the new attributes. On release, it starts CallerIdActivity if the press lasted under 100
 * ms, and it always saves the final position to configs.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.calldorado.CalldoradoApplication;
import com.calldorado.configs.Configs;
import com.calldorado.ui.aftercall.CallerIdActivity;
import com.calldorado.util.DeviceUtil;

import java.util.Calendar;

public class WindowDragListener implements View.OnTouchListener {

    private Window window;
    private WindowManager.LayoutParams layoutParams;
    private ViewGroup container;
    private Activity activity;

    /**
     * Window position at the last ACTION_DOWN; each move is computed from here, not from the
     * previous move event.
     */
    private int startY, startX;

    private float startRawX, startRawY;

    /**
     * Clock time of the last ACTION_DOWN, compared with the release time to tell taps from drags.
     */
    private long touchDownTime;
    DisplayMetrics displayMetrics = new DisplayMetrics();

    /**
     * Read once in the constructor and not refreshed afterwards.
     */
    private int screenHeight;

    public Configs configs;
    
    public WindowDragListener(Activity activity, Window window,
                              WindowManager.LayoutParams layoutParams, ViewGroup container) {
        this.activity = activity;
        this.window = window;
        this.layoutParams = layoutParams;
        this.container = container;

        Display display = window.getWindowManager().getDefaultDisplay();
        configs = CalldoradoApplication.DAG(activity).RI9();

        screenHeight = display.getHeight();

        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = layoutParams.x;
                startY = layoutParams.y;

                startRawX = event.getRawX();
                startRawY = event.getRawY();

                touchDownTime = Calendar.getInstance().getTimeInMillis();
                break;
            case MotionEvent.ACTION_UP:
                long elapsed = Calendar.getInstance().getTimeInMillis() - touchDownTime;
                // A short tap opens the caller id screen
                if(elapsed < 100){
                    try {
                        Intent callerIdIntent = new Intent(activity, CallerIdActivity.class);
                        callerIdIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        activity.startActivity(callerIdIntent);
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // Saved on every release, tap or drag: y as a float and x as an int.
                configs.szP().hSr((float) layoutParams.y);
                configs.szP().F1g(layoutParams.x);
                break;
            case MotionEvent.ACTION_MOVE:
                int newTop = startY + (int) (event.getRawY() - startRawY);

                // Example: screenHeight 2000, container height 400 and status bar 60 keep y
                // between 60 + 200 - 1000 = -740 and 1000 - 200 = 800.
                if (newTop < (DeviceUtil.getStatusBarHeight(activity) + container.getHeight() / 2 - screenHeight / 2)) {
                    layoutParams.y = DeviceUtil.getStatusBarHeight(activity) + container.getHeight() / 2 - screenHeight / 2;
                } else if ((startY + (int) (event.getRawY() - startRawY)) > (screenHeight / 2 - container.getHeight() / 2)) {
                    layoutParams.y = screenHeight / 2 - container.getHeight() / 2;
                } else {
                    layoutParams.y = startY + (int) (event.getRawY() - startRawY);
                }

                // x moves opposite to the finger: a drag 50 px to the right lowers x by 50, and x
                // is not clamped.
                layoutParams.x = startX - (int) (event.getRawX() - startRawX);

                // Applying the modified params is what moves the window on screen.
                window.setAttributes(layoutParams);

                break;
            default:
                // Other actions, such as cancel, are not consumed and save no position.
                return false;
        }
        return true;
    }
}
