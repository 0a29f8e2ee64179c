/*
 * Row holder for CommonAdapter that caches child views by id and offers chainable setters for
 * text, visibility and images. getView looks an id up in mViews first and only calls findViewById
 * on a miss, so repeated binds of a recycled row do not search the layout again; each setter goes
 * through getView and returns this.
 */
package com.obnotor.golf.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.image.GlideApp;

/**
 * CommonAdapter 的行持有者：缓存行内的子view
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private final Context mContext;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        mConvertView = itemView;
    }

    public static ViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false, so the RecyclerView, not the inflater, adds the row to the
        // parent, while the parent's layout params still apply.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: the caller's target type must match the real view, or the assignment
        // throws ClassCastException.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    /**
     * 加载网络图片，加载中和失败时显示 placeholder
     */
    public ViewHolder setNetImage(int viewId, int placeholder, String url) {
        ImageView iv = getView(viewId);
        // Loads with the holder's context, and the same placeholder is shown both while loading
        // and on failure.
        GlideApp.with(mContext).load(url).placeholder(placeholder).error(placeholder).into(iv);
        return this;
    }
}
