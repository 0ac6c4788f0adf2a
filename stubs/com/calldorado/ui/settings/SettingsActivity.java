// Stand-in for the caller-ID SDK's settings screen (com.calldorado.ui.settings): a plain screen.
package com.calldorado.ui.settings;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

public class SettingsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        setContentView(root);
    }
}
