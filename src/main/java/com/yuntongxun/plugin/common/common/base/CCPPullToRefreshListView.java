package com.yuntongxun.plugin.common.common.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * A pull-to-refresh list; its list is the one of the layout given to setListView.
 */
public class CCPPullToRefreshListView extends CCPPullToRefreshBase<ListView> {

    public CCPPullToRefreshListView(Context context) {
        super(context);
    }

    public CCPPullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes the list of the layout (its root, or the first list inside it); isLoading adds the
     * pull-to-refresh header.
     */
    public void setListView(Context context, int layoutRes, boolean isLoading) {
        View view = LayoutInflater.from(context).inflate(layoutRes, this, false);
        ListView list = view instanceof ListView ? (ListView) view : findList(view);
        if (list != null && list.getParent() instanceof ViewGroup) {
            ((ViewGroup) list.getParent()).removeView(list);
        }
        setRefreshableView(list, isLoading);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView list = findList(group.getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}
