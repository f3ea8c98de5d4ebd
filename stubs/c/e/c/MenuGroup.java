package c.e.c;

import java.util.ArrayList;

/**
 * Stand-in for the host player's menu group: a title and its item labels.
 */
public class MenuGroup {
    public String title;
    public final ArrayList<String> items = new ArrayList<>();
}
