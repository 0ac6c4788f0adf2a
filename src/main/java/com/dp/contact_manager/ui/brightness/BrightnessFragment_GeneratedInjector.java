package com.dp.contact_manager.ui.brightness;

// Injection binding for BrightnessFragment
public interface BrightnessFragment_GeneratedInjector {
  /**
   * Fills the injected fields of the given fragment.
   */
  void injectBrightnessFragment(BrightnessFragment brightnessFragment);
}
