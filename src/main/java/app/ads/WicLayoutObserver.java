/*
 * One-shot global-layout listener that positions a floating window once its ConstraintLayout has
 * been laid out. On the first callback that finds a layout and the pending flag set, it anchors
 * the window to the right edge at the vertical center, applies a saved vertical offset except on
 * the first display, sets a translucent animation, asks the WICController to refresh, and attaches
 * a touch handler. On every callback it then removes itself from the tree observer it was given.
 */
package app.ads;

import android.app.KeyguardManager;
import android.content.Context;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calldorado.CalldoradoApplication;
import com.calldorado.configs.Configs;
import com.calldorado.ui.wic.WICController;
import com.calldorado.ui.wic.WicLayoutBase;

public class WicLayoutObserver implements ViewTreeObserver.OnGlobalLayoutListener {

	private static final String logTag = "j8b";
	private Context context;
	private WindowManager windowManager;
	private WindowManager.LayoutParams layoutParams;
	private final GestureDetector gestureDetector;
	private ConstraintLayout layout;
	private WICController wicController;
	private ViewTreeObserver treeObserver;
	/**
	 * Cleared on first use, so a later callback that arrives before removal does not position the
	 * window again.
	 */
	private boolean pendingWicLayout;

	public WicLayoutObserver(final Context context,
							 GestureDetector gestureDetector,
							 WindowManager windowManager,
							 WindowManager.LayoutParams layoutParams,
							 ConstraintLayout layout,
							 WicLayoutBase wicLayout, WICController wicController,
							 boolean pendingWicLayout, ViewTreeObserver treeObserver) {
		Logger.d(logTag, "WICTreeObserver()");
		this.context = context;
		this.windowManager = windowManager;
		this.layoutParams = layoutParams;
		this.gestureDetector = gestureDetector;
		this.layout = layout;
		this.wicController = wicController;
		this.pendingWicLayout = pendingWicLayout;
		this.treeObserver = treeObserver;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {
		Logger.d(logTag, "onGlobalLayout()");
		if (layout != null && pendingWicLayout) {
			pendingWicLayout = false;

			Configs configs = CalldoradoApplication.DAG(context.getApplicationContext()).RI9();

			Logger.d(logTag, "isCfgWindowLastLocationSetFromWIC() = " + configs.szP().lMq());
			KeyguardManager myKM = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
			Logger.d(logTag, "isPhoneLocked " + myKM.inKeyguardRestrictedInputMode());

			// With CENTER_VERTICAL gravity, y is an offset from the vertical center: 0 keeps the
			// window centered, and when _cR() is false the saved A_G() value is used, so 120
			// places the window 120 pixels from center.
			layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
			layoutParams.y = 0;
			if (!configs.szP()._cR()){
				layoutParams.y = configs.szP().A_G();
			}
			Logger.d(logTag, "wic start lp.y = " + layoutParams.y + ", lp.x = " + layoutParams.x + ", cfg.isFirstTimeWic()=" + configs.szP()._cR());
			layoutParams.windowAnimations = android.R.style.Animation_Translucent;
			wicController.updateFrameLayout();
			// The touch handler is attached only when the controller holds a WicLayoutBase, and it
			// gets the same window manager, layout params and gesture detector used here.
			if (wicController.getWicLayoutBase() != null) {
				layout.setOnTouchListener(
						new com.calldorado.ui.wic.Qmq(context, true, gestureDetector, windowManager, null, layoutParams, layout));
			}

		}
		// Removal runs on every callback, so the listener handles at most one layout pass. The
		// isAlive check is needed because removing a listener from a dead ViewTreeObserver throws
		// IllegalStateException.
		if (treeObserver != null){
			if (treeObserver.isAlive()) {
				treeObserver.removeOnGlobalLayoutListener(this);
			}
		}
	}
}
