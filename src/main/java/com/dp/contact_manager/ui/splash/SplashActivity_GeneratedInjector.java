/*
 * Declares the component hook that fills SplashActivity's injected fields.
 */
package com.dp.contact_manager.ui.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
