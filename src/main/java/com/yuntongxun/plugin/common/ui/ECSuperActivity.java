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

    /** Whether the page may be swiped back. */
    protected boolean isEnableSwipe() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        View title = inflater.inflate(R.layout.ytx_ec_title_view_base, root, false);
        mTopBarView = (TopBarView) title.findViewById(R.id.title_bar);
        root.addView(title, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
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
