/*
 * Callback contract for pager pages: one method delivers a page's title, subtitle, type and phone
 * numbers, and the other reports an action on a list item.
 */
package app.ads;

import com.calldorado.ui.shared_wic_aftercall.viewpager.pages.reminder_page.ReminderItemAdapter;

import java.util.ArrayList;

public interface PagerCallback
{
    public void onDataReady(String title, String subtitle, int type,
                            ArrayList<String> phoneNumbers);

    public void onItemAction(PagerItem item, PagerItemList items, int index, ReminderItemAdapter adapter);
}
