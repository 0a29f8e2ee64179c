package com.yuntongxun.plugin.common.ui;

import android.view.View;

/**
 * What a screen gives the base that builds its window: its content (a layout id, or a view made
 * already), and its hooks when built, shown and hidden.
 */
public interface ViewInterface {
    int getLayoutId();

    View getContentLayoutView();

    void onInit();

    void onBaseContentViewAttach(View contentView);

    void onResume();

    void onPause();
}
