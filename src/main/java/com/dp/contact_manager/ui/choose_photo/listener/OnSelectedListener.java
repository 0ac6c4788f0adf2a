/*
 * Callback receiving selected photos as Uri and path string lists.
 */
package com.dp.contact_manager.ui.choose_photo.listener;

import android.net.Uri;

import java.util.List;

public interface OnSelectedListener {
    void onSelected(List<Uri> photos, List<String> paths);
}
