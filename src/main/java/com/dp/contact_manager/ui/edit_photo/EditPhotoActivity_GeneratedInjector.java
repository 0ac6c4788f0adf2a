/*
 * Hook a Dagger component implements to inject an EditPhotoActivity's fields.
 */
package com.dp.contact_manager.ui.edit_photo;

public interface EditPhotoActivity_GeneratedInjector {
  void injectEditPhotoActivity(EditPhotoActivity editPhotoActivity);
}
