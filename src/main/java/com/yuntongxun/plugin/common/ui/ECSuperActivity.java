package com.yuntongxun.plugin.common.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.view.TopBarView;

/**
 * A chat plugin screen with the plugin's title bar (TopBarView) above the content layout that the
 * subclass names.
 */
public abstract class ECSuperActivity extends RongXinFragmentActivity {

    private TopBarView mTopBarView;

    public abstract int getLayoutId();

    /** The title bar's layout (holding a TopBarView with the id title_bar); -1 for none. */
    public int getTitleLayout() {
        return R.layout.ytx_ec_title_view_base;
    }

    /** Whether the window may turn opaque again after a translucent start. */
    public boolean enableConvertFromTranslucent() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (getTitleLayout() > 0) {
            View title = inflater.inflate(getTitleLayout(), root, false);
            mTopBarView = (TopBarView) title.findViewById(R.id.title_bar);
            root.addView(title, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        if (getLayoutId() > 0) {
            root.addView(inflater.inflate(getLayoutId(), root, false),
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        setContentView(root);
    }

    public TopBarView getTopBarView() {
        return mTopBarView;
    }

    public void setActionBarTitle(CharSequence title) {
        if (mTopBarView != null) {
            mTopBarView.setTitle(title == null ? "" : title.toString());
        }
    }
}
