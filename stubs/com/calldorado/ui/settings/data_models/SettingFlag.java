// Stand-in for the caller-ID SDK's setting flag (com.calldorado.ui.settings.data_models): a plain
// int value.
package com.calldorado.ui.settings.data_models;

public class SettingFlag {

    private final int value;

    public SettingFlag(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
