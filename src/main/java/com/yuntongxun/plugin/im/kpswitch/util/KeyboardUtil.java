/*
 * Detects the soft keyboard by comparing the window's visible frame with the root view's height on
 * every global layout pass, and acts only when that state changes. attach registers one listener
 * on the content view's tree and returns it, so the caller can remove it later. The listener keeps
 * the last known state itself, starting from not showing.
 */
package com.yuntongxun.plugin.im.kpswitch.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the soft keyboard of an activity: when it opens the panel below the input is hidden
 * (the keyboard takes its place), and the listener hears each change.
 */
public class KeyboardUtil {

    public interface OnKeyboardShowingListener {
        void onKeyboardShowing(boolean isShowing);
    }

    public static ViewTreeObserver.OnGlobalLayoutListener attach(final Activity activity, final View panel,
                                                                 final OnKeyboardShowingListener listener) {
        final View content = activity.findViewById(android.R.id.content);
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean mShowing;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                content.getWindowVisibleDisplayFrame(visible);
                // hidden is the height covered below the visible frame: a root of 2000 px with a
                // visible bottom of 1200 gives 800.
                int hidden = content.getRootView().getHeight() - visible.bottom;
                // It counts as showing only when more than a quarter of the root height is
                // covered. So 800 > 500 is showing, while a 120 px bar below the frame is not.
                boolean showing = hidden > content.getRootView().getHeight() / 4;
                // Layout passes come often, so acting only on a change keeps the listener from
                // hearing the same state twice. The panel is only ever hidden here, never shown
                // again.
                if (showing != mShowing) {
                    mShowing = showing;
                    if (showing && panel != null) {
                        panel.setVisibility(View.GONE);
                    }
                    if (listener != null) {
                        listener.onKeyboardShowing(showing);
                    }
                }
            }
        };
        content.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        return layoutListener;
    }
}
