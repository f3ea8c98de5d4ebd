/*
 * Adapts a menu item's single TextView to the ViewHolder interface that settings plugins receive,
 * keeping one adapter per view in that view's tags.
 */
package com.player.diyp2020.impl;

import SF9.QQ452040613.R;

import android.view.View;
import android.widget.TextView;

import c.e.c.MenuPage;

import com.elrevik.diypi.adapter.ViewHolder;

import app.strings.ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb;

class MenuItemViewHolder implements ViewHolder {

    private final MenuPage.MenuItem menuItem;

    MenuItemViewHolder(MenuPage.MenuItem menuItem) {
        this.menuItem = menuItem;
    }

    // reuses the holder cached on the item view
    static ViewHolder get(MenuPage.MenuItem menuItem) {
        Object tag = menuItem.view.getTag(R.id.id00d7);
        if (tag instanceof ViewHolder) {
            return (ViewHolder) tag;
        }

        ViewHolder holder = new MenuItemViewHolder(menuItem);
        menuItem.view.setTag(R.id.id00d7, holder);
        return holder;
    }

    /**
     * Only one fixed attribute string matches, and it returns the item view; every other value,
     * including null, gives null.
     */
    @Override
    public <V extends View> V findViewByAttr(String value) {
        if (ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.cANmBʼˊﹶـᵔˆˑـlHwXU().equals(value)) {
            return (V) menuItem.view;
        }
        return null;
    }

    /**
     * Checks only the item view's own id, not any descendant. The unchecked cast means a caller
     * expecting a type that a TextView cannot be cast to gets ClassCastException at its own call
     * site.
     */
    @Override
    public <V extends View> V findViewById(int id) {
        TextView itemView = menuItem.view;
        if (itemView.getId() == id) {
            return (V) itemView;
        }
        return null;
    }

    @Override
    public TextView getItemView() {
        return menuItem.view;
    }
}
