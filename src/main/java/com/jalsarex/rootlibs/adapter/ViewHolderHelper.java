/*
 * Holds one inflated list row and caches its child views by id, so each id is looked up in the row
 * once. The helper stores itself as the row view's tag. get reuses the helper when a recycled row
 * comes back and updates its position; otherwise it inflates a new row. Setters return the helper
 * so calls can be chained inside convert.
 */
package com.jalsarex.rootlibs.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.image.GlideApp;

/**
 * CommonlyAdapter 的行持有者：缓存行内的子view
 */
public class ViewHolderHelper {

    /**
     * View cache for this row, keyed by id. An id that findViewById did not find is stored as
     * null, so it is looked up again on the next call.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private final Context mContext;
    private int mPosition;

    private ViewHolderHelper(Context context, ViewGroup parent, int layoutId, int position) {
        this.mContext = context;
        this.mPosition = position;
        // With attachToRoot false the row takes the parent's layout params, but the list adds the
        // row itself.
        this.mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag lets get recognise this row when it is recycled.
        this.mConvertView.setTag(this);
    }

    /**
     * A recycled row keeps its holder; a new row is inflated from layoutId.
     */
    public static ViewHolderHelper get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // A convertView tagged with anything else, such as a row from another adapter, is not
        // reused.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolderHelper)) {
            return new ViewHolderHelper(context, parent, layoutId, position);
        }
        ViewHolderHelper helper = (ViewHolderHelper) convertView.getTag();
        // A recycled holder still carries its previous row's position, so it is overwritten here.
        helper.mPosition = position;
        return helper;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so a caller that declares the wrong view type gets a
        // ClassCastException at its assignment.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public ViewHolderHelper setText(int viewId, CharSequence text) {
        // Throws when viewId is not in the row layout, because tv is then null.
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    /**
     * 加载网络图片，加载中和失败时显示 placeholder
     */
    public ViewHolderHelper setImageByUrl(int viewId, String url, int placeholder) {
        ImageView iv = getView(viewId);
        // The same drawable is shown while loading and on failure.
        GlideApp.with(mContext).load(url).placeholder(placeholder).error(placeholder).into(iv);
        return this;
    }
}
