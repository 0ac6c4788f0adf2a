// Stand-in for the caller-ID SDK's after-call screen (com.calldorado.ui.aftercall.CallerIdActivity):
// a plain screen that hosts the root view of the custom view the host app registered with
// Calldorado.setAftercallCustomView, and opens the SDK's settings.
package com.calldorado.ui.aftercall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.calldorado.Calldorado;
import com.calldorado.ui.settings.SettingsActivity;
import com.calldorado.ui.views.custom.CalldoradoCustomView;

public class CallerIdActivity extends Activity {

    private LinearLayout container;
    private CalldoradoCustomView customView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        setContentView(container);

        customView = Calldorado.getAftercallCustomView();
        if (customView != null) {
            customView.attach(this, container, true);
            View root = customView.getRootView();
            // A view inflated into the container is already in place; any other is added to it.
            if (root != null && root.getParent() == null) {
                container.addView(root, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }
    }

    public LinearLayout getContainer() {
        return container;
    }

    /** Opens the SDK's settings screen. */
    public void openSettings() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    @Override
    protected void onDestroy() {
        if (customView != null) {
            customView.executeOnDestroy();
        }
        super.onDestroy();
    }
}
