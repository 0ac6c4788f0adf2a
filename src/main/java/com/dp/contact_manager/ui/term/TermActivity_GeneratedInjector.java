/*
 * Declares the component hook that fills TermActivity's injected fields.
 */
package com.dp.contact_manager.ui.term;

public interface TermActivity_GeneratedInjector {
  void injectTermActivity(TermActivity termActivity);
}
