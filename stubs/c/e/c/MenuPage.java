package c.e.c;

import android.widget.TextView;

/**
 * Stand-in for the host player's menu page: the group it shows and the view of each item row.
 */
public class MenuPage {
    public MenuGroup group;

    public static class MenuItem {
        public TextView view;
    }
}
