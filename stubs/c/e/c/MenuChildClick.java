package c.e.c;

import java.util.ArrayList;

/**
 * Stand-in for the host player's menu click: the menu's groups, and the indexes of the group and
 * the item clicked last.
 */
public class MenuChildClick {
    public static int groupIndex;
    public static int childIndex;
    public ArrayList<MenuGroup> groups = new ArrayList<>();
}
