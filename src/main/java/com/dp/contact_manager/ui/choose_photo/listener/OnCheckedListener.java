/*
 * Callback for a check change, flagging whether the user made it.
 */
package com.dp.contact_manager.ui.choose_photo.listener;

public interface OnCheckedListener {
    void onCheck(boolean fromUser);
}
