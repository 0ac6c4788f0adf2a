/*
 * Declares the single injection method taking a MainActivity, for a Dagger component to implement.
 */
package com.dp.contact_manager.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
