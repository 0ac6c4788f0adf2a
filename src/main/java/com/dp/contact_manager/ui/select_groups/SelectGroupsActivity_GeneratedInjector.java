/*
 * Declares the component hook that fills SelectGroupsActivity's injected fields.
 */
package com.dp.contact_manager.ui.select_groups;

public interface SelectGroupsActivity_GeneratedInjector {
  void injectSelectGroupsActivity(SelectGroupsActivity selectGroupsActivity);
}
