/*
 * Callback with no arguments, invoked when a click is reported.
 */
package com.dp.contact_manager.ui.choose_photo.listener;

public interface OnFragmentInteractionListener {
    void onClick();
}
