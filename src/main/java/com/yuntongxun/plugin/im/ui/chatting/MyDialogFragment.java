/*
 * Shows one text in a dialog. newInstance stores the style, theme and text in the arguments
 * bundle, and onCreate applies the style before the dialog exists. onCreateView then builds a
 * centered, white, scrolling 28 sp TextView whose click dismisses the dialog. Because the values
 * live in the arguments, a fragment the system recreates gets them back.
 */
package com.yuntongxun.plugin.im.ui.chatting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A chat text read full screen, large; a tap closes it.
 */
public class MyDialogFragment extends DialogFragment {

    /** The dialog's style and theme (DialogFragment.setStyle). */
    public static class Style {
        /**
         * Passed to setStyle as its style and theme arguments.
         */
        final int style;
        final int theme;

        public Style(int style, int theme) {
            this.style = style;
            this.theme = theme;
        }
    }

    public static MyDialogFragment newInstance(Style style, String text) {
        MyDialogFragment fragment = new MyDialogFragment();
        Bundle args = new Bundle();
        // These keys must match the ones read back in onCreate and onCreateView.
        args.putInt("style", style.style);
        args.putInt("theme", style.theme);
        args.putString("text", text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run in onCreate, before the dialog is built, for the style and theme to
        // take effect.
        setStyle(getArguments().getInt("style"), getArguments().getInt("theme"));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView text = new TextView(getContext());
        text.setText(getArguments().getString("text"));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        text.setTextColor(0xFFFFFFFF);
        text.setGravity(Gravity.CENTER);
        // Lets a text taller than the screen scroll by dragging, while a tap still closes the
        // dialog.
        text.setMovementMethod(new ScrollingMovementMethod());
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return text;
    }
}
