package com.obnotor.golf.scoring.plug_in_unit;

/**
 * Told when the choice wheel settles on another item.
 */
public interface OnWheelScoringChangedListener {
    void onChanged(WheelScoringView wheel, int oldValue, int newValue);
}
