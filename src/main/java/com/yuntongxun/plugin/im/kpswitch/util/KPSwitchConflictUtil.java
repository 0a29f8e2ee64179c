package com.yuntongxun.plugin.im.kpswitch.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Switches between the keyboard and the panels below the chat's input: a trigger shows its
 * panel (alone) in place of the keyboard; the same trigger again, or a touch of the input,
 * brings the keyboard back.
 */
public class KPSwitchConflictUtil {

    public interface SwitchClickListener {
        /** switchToPanel: a panel is shown now (true) or the keyboard (false). */
        void onClickSwitch(boolean switchToPanel);
    }

    /** A panel and the view whose click shows it. */
    public static class SubPanelAndTrigger {
        final View subPanel;
        final View trigger;

        public SubPanelAndTrigger(View subPanel, View trigger) {
            this.subPanel = subPanel;
            this.trigger = trigger;
        }
    }

    public static void attach(final View panelLayout, final View focusView, final SwitchClickListener listener,
                              final SubPanelAndTrigger... subPanels) {
        for (final SubPanelAndTrigger pair : subPanels) {
            if (pair.trigger == null) {
                continue;
            }
            pair.trigger.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean showing = panelLayout.getVisibility() == View.VISIBLE
                            && pair.subPanel.getVisibility() == View.VISIBLE;
                    if (showing) {
                        panelLayout.setVisibility(View.GONE);
                        showKeyboard(focusView);
                    } else {
                        for (SubPanelAndTrigger other : subPanels) {
                            other.subPanel.setVisibility(other == pair ? View.VISIBLE : View.GONE);
                        }
                        hideKeyboard(focusView);
                        panelLayout.setVisibility(View.VISIBLE);
                    }
                    if (listener != null) {
                        listener.onClickSwitch(!showing);
                    }
                }
            });
        }
    }

    static void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
