package com.bin.david.form.data;

import com.bin.david.form.data.column.Column;

/**
 * Stand-in for SmartTable's cell (see com.bin.david.form.core.SmartTable): its row and column,
 * the row's item, and the text shown.
 */
public class CellInfo<T> {

    public int row;
    public int col;
    public T data;
    public String value;
    public Column column;

    public CellInfo(int row, int col, T data, String value, Column column) {
        this.row = row;
        this.col = col;
        this.data = data;
        this.value = value;
        this.column = column;
    }
}
