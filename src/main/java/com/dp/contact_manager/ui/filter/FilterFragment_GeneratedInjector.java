/*
 * Declares the single injection method taking a FilterFragment, for a Dagger component to
 * implement.
 */
package com.dp.contact_manager.ui.filter;

public interface FilterFragment_GeneratedInjector {
  void injectFilterFragment(FilterFragment filterFragment);
}
