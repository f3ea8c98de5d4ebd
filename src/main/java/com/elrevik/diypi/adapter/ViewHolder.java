package com.elrevik.diypi.adapter;

import android.view.View;

/**
 * The views of one menu row, as plugins reach them.
 */
public interface ViewHolder {
    <V extends View> V findViewByAttr(String value);

    <V extends View> V findViewById(int id);

    View getItemView();
}
