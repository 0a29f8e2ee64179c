/*
 * Base adapter for list-style views that turns a list of items into rows. getView gets or creates
 * a ViewHolderHelper for the row, passes it and the item to the subclass's convert, and returns
 * the helper's row view. The adapter keeps the list reference it was given, so adding to or
 * removing from that list changes what getCount reports.
 */
package com.jalsarex.rootlibs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView 通用适配器：每行用 layoutId 布局，由 convert 填充
 */
public abstract class CommonlyAdapter<T> extends BaseAdapter {

    protected List<T> mDates;
    protected Context context;
    protected int layoutId;

    public CommonlyAdapter(List<T> mDates, Context context, int layoutId) {
        this.mDates = mDates;
        this.context = context;
        this.layoutId = layoutId;
    }

    /**
     * A null list counts as empty.
     */
    @Override
    public int getCount() {
        return mDates == null ? 0 : mDates.size();
    }

    @Override
    public T getItem(int position) {
        // Unlike getCount, a null list throws here, and position must be below getCount.
        return mDates.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderHelper helper = ViewHolderHelper.get(context, convertView, parent, layoutId, position);
        // convert runs on every call, including for recycled rows, so it must set every view it
        // touches.
        convert(helper, getItem(position), position);
        return helper.getConvertView();
    }

    /**
     * 填充一行
     */
    public abstract void convert(ViewHolderHelper helper, T item, int position);
}
