package com.yuntongxun.plugin.im.ui.location;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The pin standing over the middle of the map (its tip on the map's centre, the point a pick
 * takes); it hops when the map is let go.
 */
public class RongXinPickPoi extends FrameLayout {

    /** The pin's hop. */
    public final Animation mPointTranslate;

    private final ImageView mArrow;
    private double mCenterLat;
    private double mCenterLng;

    public RongXinPickPoi(Context context) {
        super(context);
        mArrow = new ImageView(context);
        addView(mArrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        float hop = 12 * getResources().getDisplayMetrics().density;
        mPointTranslate = new TranslateAnimation(0, 0, 0, -hop);
        mPointTranslate.setDuration(150);
        mPointTranslate.setRepeatCount(1);
        mPointTranslate.setRepeatMode(Animation.REVERSE);
    }

    public void setLocationArrow(int resId) {
        mArrow.setImageResource(resId);
    }

    /** The point under the pin's tip, in degrees. */
    public void setNewMapCenter(double lat, double lng) {
        mCenterLat = lat;
        mCenterLng = lng;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The pin's tip (its bottom) stands on the centre.
        mArrow.setTranslationY(-mArrow.getHeight() / 2f);
    }
}
