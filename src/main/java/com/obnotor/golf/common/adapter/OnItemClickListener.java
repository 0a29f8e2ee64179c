/*
 * Callback contract for a list item's click and long click, each given the parent, the clicked
 * view, the item and its position.
 */
package com.obnotor.golf.common.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T item, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T item, int position);
}
