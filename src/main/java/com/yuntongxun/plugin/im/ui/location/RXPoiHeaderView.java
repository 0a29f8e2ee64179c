/*
 * Shows a place as two stacked text rows on a white, padded background: the address above and the
 * latitude and longitude below. setLocation fills both rows and can be called again to replace
 * them.
 */
package com.yuntongxun.plugin.im.ui.location;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * The head of a received location: its address and its point.
 */
public class RXPoiHeaderView extends LinearLayout {

    private final TextView mAddressView;
    private final TextView mPointView;

    public RXPoiHeaderView(Context context) {
        this(context, null);
    }

    public RXPoiHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 12dp turned into pixels by the screen density, e.g. 12 * 2.0 = 24 px on a density-2
        // screen; the cast drops any fraction.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(Color.WHITE);
        mAddressView = new TextView(context);
        mAddressView.setTextColor(Color.BLACK);
        mAddressView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(mAddressView);
        mPointView = new TextView(context);
        mPointView.setTextColor(Color.DKGRAY);
        mPointView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        addView(mPointView);
    }

    public void setLocation(double lat, double lng, String address) {
        mAddressView.setText(address);
        // A null or empty address hides its row, so the point row moves up with no blank gap above
        // it.
        mAddressView.setVisibility(TextUtils.isEmpty(address) ? GONE : VISIBLE);
        // Locale.US keeps the decimal point a dot whatever the device language; six decimals, so
        // 39.9042, 116.4074 prints as "39.904200, 116.407400".
        mPointView.setText(String.format(Locale.US, "%.6f, %.6f", lat, lng));
    }
}
