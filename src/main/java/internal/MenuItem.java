package internal;

import android.view.View;

import com.calldorado.ui.views.SvgFontView;

/**
 * One button of a quick-action bar: its id (QuickActionView.MENU_*), an optional label read out
 * for the button, and, for a custom item, the view to show instead of a button.
 */
public class MenuItem {

    private final int id;
    private final String label;
    private final View customView;

    public MenuItem(int id, String label, View customView) {
        this.id = id;
        this.label = label;
        this.customView = customView;
    }

    public int getId() {
        return id;
    }

    public View getCustomView() {
        return customView;
    }

    /** Gives the built button this item's label. */
    public void bindView(SvgFontView view) {
        // Without a label the button keeps whatever description it already had.
        if (label != null) {
            view.setContentDescription(label);
        }
    }
}
