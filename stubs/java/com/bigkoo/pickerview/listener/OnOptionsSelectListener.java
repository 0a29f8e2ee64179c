package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView's options listener (see
 * com.bigkoo.pickerview.view.OptionsPickerView): the index chosen in each column (0 for a
 * column not shown) and the view the picker was shown for.
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
