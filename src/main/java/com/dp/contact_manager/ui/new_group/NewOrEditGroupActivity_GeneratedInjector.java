/*
 * Declares one hook that takes a NewOrEditGroupActivity so its members can be injected.
 */
package com.dp.contact_manager.ui.new_group;

public interface NewOrEditGroupActivity_GeneratedInjector {
  void injectNewOrEditGroupActivity(NewOrEditGroupActivity activity);
}
