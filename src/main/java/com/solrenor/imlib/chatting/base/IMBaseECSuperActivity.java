package com.solrenor.imlib.chatting.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.weight.IMTopBar;
import com.yuntongxun.plugin.common.presentercore.IBase;
import com.yuntongxun.plugin.common.presentercore.presenter.BasePresenter;
import com.yuntongxun.plugin.common.ui.RongXinFragmentActivity;

/**
 * A chat screen with the IM title bar (IMTopBar) above the content layout that the subclass
 * names, and a presenter attached to it from creation until destruction.
 */
public abstract class IMBaseECSuperActivity<V, T extends BasePresenter<V>> extends RongXinFragmentActivity implements IBase<V, T> {

    protected T mPresenter;
    private IMTopBar mTopBarView;

    public abstract int getLayoutId();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = getPresenter();
        if (mPresenter != null) {
            mPresenter.attach((V) this);
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        View title = inflater.inflate(R.layout.title_view_base, root, false);
        mTopBarView = (IMTopBar) title.findViewById(R.id.title_bar);
        root.addView(title, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (getLayoutId() > 0) {
            root.addView(inflater.inflate(getLayoutId(), root, false),
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        setContentView(root);
    }

    public IMTopBar getTopBarView() {
        return mTopBarView;
    }

    public void setActionBarTitle(CharSequence title) {
        if (mTopBarView != null) {
            mTopBarView.setTitle(title == null ? "" : title.toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
