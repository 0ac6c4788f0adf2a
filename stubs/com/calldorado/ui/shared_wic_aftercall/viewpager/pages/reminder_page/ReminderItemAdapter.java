// Stand-in for the caller-ID SDK's reminder list adapter
// (com.calldorado.ui.shared_wic_aftercall.viewpager.pages.reminder_page), which PagerCallback names
// as a type only: the adapter over a PagerItemList.
package com.calldorado.ui.shared_wic_aftercall.viewpager.pages.reminder_page;

import app.ads.PagerItemList;

public class ReminderItemAdapter {

    private final PagerItemList items;

    public ReminderItemAdapter(PagerItemList items) {
        this.items = items;
    }

    public PagerItemList getItems() {
        return items;
    }
}
