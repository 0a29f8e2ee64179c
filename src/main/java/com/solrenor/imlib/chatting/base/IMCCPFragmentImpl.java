package com.solrenor.imlib.chatting.base;

import android.view.View;

/**
 * The window base of an IMCCPFragment: its content is the fragment's layout, and the fragment
 * hears when it is attached.
 */
public class IMCCPFragmentImpl extends IMCCPActivityBase {

    private final IMCCPFragment<?, ?> mFragment;

    public IMCCPFragmentImpl(IMCCPFragment<?, ?> fragment) {
        mFragment = fragment;
    }

    @Override
    public int getLayoutId() {
        return mFragment.getLayoutId();
    }

    @Override
    public View getContentLayoutView() {
        return null;
    }

    @Override
    public void onInit() {
    }

    @Override
    public void onBaseContentViewAttach(View contentView) {
        mFragment.onBaseContentViewAttach(contentView);
    }
}
