package com.obnotor.golf.mine;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: taps and typing as a user does them. ButterKnife's click listeners ignore a second
 * tap until the main looper has run, so each tap lets the looper run after it.
 */
public final class Ui {

    private Ui() {
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
