package com.bin.david.form.data.format.bg;

/**
 * Stand-in for SmartTable's per-cell background (see com.bin.david.form.core.SmartTable): the
 * fill of each cell, 0 for none.
 */
public abstract class BaseCellBackgroundFormat<T> {

    public abstract int getBackGroundColor(T cellInfo);
}
