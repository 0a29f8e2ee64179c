/*
 * Backs an overflow list with an array of OverflowItem, each holding a fixed title and an icon
 * resource id. setItems swaps the whole array and tells the list to redraw. Each row is a single
 * TextView with the icon at its left, and positions serve as item ids.
 */
package com.yuntongxun.plugin.common.common.overflow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The items of an overflow (the "⋮" menu): a title and an icon each.
 */
public class OverflowAdapter extends BaseAdapter {

    public static class OverflowItem {
        private final String title;
        private int icon;

        public OverflowItem(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }
    }

    private final Context mContext;
    private OverflowItem[] mItems = new OverflowItem[0];

    public OverflowAdapter(Context context) {
        mContext = context;
    }

    public void setItems(OverflowItem[] items) {
        // A null array is stored as an empty one, so getCount returns 0 instead of failing.
        mItems = items == null ? new OverflowItem[0] : items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.length;
    }

    @Override
    public OverflowItem getItem(int position) {
        return mItems[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled TextView when the list offers one. Every property is set again below,
        // so nothing from the row's earlier item remains.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setCompoundDrawablePadding(pad / 2);
        OverflowItem item = getItem(position);
        view.setText(item.getTitle());
        // An icon of 0, the default when setIcon was never called, sets no drawable, so the row
        // shows the title alone.
        view.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), 0, 0, 0);
        return view;
    }
}
