package com.obnotor.golf.scoring.plug_in_unit;

/**
 * Told when the wheel settles on another item.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
