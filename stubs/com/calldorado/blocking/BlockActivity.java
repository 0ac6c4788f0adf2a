// Stand-in for the caller-ID SDK's call-blocking screen (com.calldorado.blocking.BlockActivity): a
// plain screen that opens the SDK's settings.
package com.calldorado.blocking;

import android.app.Activity;
import android.content.Intent;

import com.calldorado.ui.settings.SettingsActivity;

public class BlockActivity extends Activity {

    public void openSettings() {
        startActivity(new Intent(this, SettingsActivity.class));
    }
}
