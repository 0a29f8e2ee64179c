package com.yuntongxun.plugin.common.ui;

import android.Manifest;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Base of the chat plugin's screens: the permissions its features ask for, and hiding the keyboard.
 */
public class RongXinFragmentActivity extends AppCompatActivity {

    public static final String[] needPermissionsVoice = {Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] needPermissionsCamera = {Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] needPermissionsLocations = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /** Whether the page may be swiped back. */
    protected boolean isEnableSwipe() {
        return true;
    }

    /** Called by a screen once its content is built. */
    protected void onActivityCreate() {
    }

    public void hideSoftKeyboard() {
        View view = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null && view.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
