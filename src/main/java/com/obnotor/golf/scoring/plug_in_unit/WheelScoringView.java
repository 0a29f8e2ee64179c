/*
 * A WheelView whose items are PrivacyBean choices, shown by their names. Each change that
 * WheelView reports also goes, after WheelView's own notifyChanged, to the listener set here.
 */
package com.obnotor.golf.scoring.plug_in_unit;

import android.content.Context;
import android.util.AttributeSet;

import com.obnotor.golf.scoring.bean.PrivacyBean;

/**
 * The wheel of a choice dialog: its items are PrivacyBean choices shown by their names.
 */
public class WheelScoringView extends WheelView {

    private OnWheelScoringChangedListener onWheelScoringChangedListener;

    public WheelScoringView(Context context) {
        super(context);
    }

    public WheelScoringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelScoringView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public PrivacyBean getItem(int index) {
        // The cast throws ClassCastException if an item is not a PrivacyBean.
        return (PrivacyBean) super.getItem(index);
    }

    /**
     * Stored apart from WheelView's own listener, with the scoring listener type.
     */
    public void setOnWheelChangedListener(OnWheelScoringChangedListener listener) {
        this.onWheelScoringChangedListener = listener;
    }

    @Override
    protected CharSequence getItemText(int index) {
        PrivacyBean item = getItem(index);
        // A null item or a null name shows as empty text.
        return item == null || item.getName() == null ? "" : item.getName();
    }

    @Override
    protected void notifyChanged(int oldValue, int newValue) {
        // WheelView's handling runs first, then this listener.
        super.notifyChanged(oldValue, newValue);
        if (onWheelScoringChangedListener != null) {
            onWheelScoringChangedListener.onChanged(this, oldValue, newValue);
        }
    }
}
