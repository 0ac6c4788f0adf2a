/*
 * Hook a Dagger component implements to inject a CropActivity's fields.
 */
package com.dp.contact_manager.ui.crop_photo;

public interface CropActivity_GeneratedInjector {
  void injectCropActivity(CropActivity cropActivity);
}
