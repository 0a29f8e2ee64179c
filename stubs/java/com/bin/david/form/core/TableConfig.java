package com.bin.david.form.core;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;

/**
 * Stand-in for SmartTable's settings (see SmartTable). Paddings are in pixels.
 */
public class TableConfig {

    boolean showXSequence = true;
    boolean showYSequence = true;
    boolean showTableTitle = true;
    int verticalPadding = 10;
    int horizontalPadding = 40;
    int columnTitleVerticalPadding = 10;
    int columnTitleHorizontalPadding = 40;
    BaseBackgroundFormat columnTitleBackground;
    BaseCellBackgroundFormat<CellInfo> contentCellBackgroundFormat;
    FontStyle contentStyle = new FontStyle();
    FontStyle columnTitleStyle = new FontStyle();

    /** Whether a row of column letters (A, B, C...) stands above the table. */
    public void setShowXSequence(boolean show) {
        showXSequence = show;
    }

    /** Whether a column of row numbers stands left of the table. */
    public void setShowYSequence(boolean show) {
        showYSequence = show;
    }

    /** Whether the table's name stands above it. */
    public void setShowTableTitle(boolean show) {
        showTableTitle = show;
    }

    public void setVerticalPadding(int padding) {
        verticalPadding = padding;
    }

    public void setHorizontalPadding(int padding) {
        horizontalPadding = padding;
    }

    public void setColumnTitleVerticalPadding(int padding) {
        columnTitleVerticalPadding = padding;
    }

    public void setColumnTitleHorizontalPadding(int padding) {
        columnTitleHorizontalPadding = padding;
    }

    public void setColumnTitleBackground(BaseBackgroundFormat background) {
        columnTitleBackground = background;
    }

    public void setContentCellBackgroundFormat(BaseCellBackgroundFormat<CellInfo> format) {
        contentCellBackgroundFormat = format;
    }

    public void setContentStyle(FontStyle style) {
        contentStyle = style;
    }

    public void setColumnTitleStyle(FontStyle style) {
        columnTitleStyle = style;
    }
}
