package com.obnotor.golf.util;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class ShadowSpan extends MetricAffectingSpan {

    private TextPaint mPaint;

    public ShadowSpan(TextPaint paint) {
        // Keep a copy of the paint for updateDrawState and
        // updateMeasureState later on.
        mPaint = new TextPaint(paint);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // set() replaces every paint attribute, text size included. Measuring and drawing
        // therefore both use the stored paint.
        paint.set(mPaint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.set(mPaint);
    }
}
