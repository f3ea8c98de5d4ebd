package com.elrevik.diypi.settings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A menu group as plugins see it: its name and its item labels.
 */
public class SettingOption {
    public final String name;
    private final List<String> items = new ArrayList<>();

    public SettingOption(String name) {
        this.name = name;
    }

    public void addItem(String item) {
        items.add(item);
    }

    public void addItems(Collection<String> items) {
        this.items.addAll(items);
    }

    public List<String> getItems() {
        return items;
    }

    public String getChildName(int position) {
        return items.get(position);
    }
}
