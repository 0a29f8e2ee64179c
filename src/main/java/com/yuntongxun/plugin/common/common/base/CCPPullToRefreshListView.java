package com.yuntongxun.plugin.common.common.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A pull-to-refresh list: its list (getRefreshableView) fills it.
 */
public class CCPPullToRefreshListView extends CCPPullToRefreshBase<ListView> {

    public CCPPullToRefreshListView(Context context) {
        this(context, null);
    }

    public CCPPullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ListView list = new ListView(context, attrs);
        list.setId(android.R.id.list);
        setRefreshableView(list, false);
    }
}
