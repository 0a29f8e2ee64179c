package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;

import java.util.List;

/**
 * Stand-in for SmartTable: draws the table it is given as a grid, with the name on top (if
 * shown), a row of column letters and a column of row numbers (if shown), the column titles, and
 * one row per item with each column's text; cells are as wide as their widest text plus the
 * paddings, and filled as the cell background format says.
 */
public class SmartTable<T> extends View {

    private final TableConfig config = new TableConfig();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint();
    private final Paint linePaint = new Paint();
    private TableData<T> tableData;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public TableConfig getConfig() {
        return config;
    }

    public void setTableData(TableData<T> tableData) {
        this.tableData = tableData;
        requestLayout();
        invalidate();
    }

    private float lineHeight(FontStyle style) {
        textPaint.setTextSize(style.getTextSize());
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private float textWidth(FontStyle style, String text) {
        textPaint.setTextSize(style.getTextSize());
        return textPaint.measureText(text);
    }

    private float sequenceWidth() {
        return config.showYSequence && tableData != null
                ? textWidth(config.contentStyle, String.valueOf(tableData.getRows().size())) + 2 * config.horizontalPadding : 0;
    }

    private float[] columnWidths() {
        List<Column> columns = tableData.getColumns();
        float[] widths = new float[columns.size()];
        for (int c = 0; c < columns.size(); c++) {
            Column column = columns.get(c);
            float w = textWidth(config.columnTitleStyle, column.getColumnName()) + 2 * config.columnTitleHorizontalPadding;
            for (T row : tableData.getRows()) {
                w = Math.max(w, textWidth(config.contentStyle, column.format(row)) + 2 * config.horizontalPadding);
            }
            widths[c] = w;
        }
        return widths;
    }

    private float titleRowHeight() {
        return lineHeight(config.columnTitleStyle) + 2 * config.columnTitleVerticalPadding;
    }

    private float contentRowHeight() {
        return lineHeight(config.contentStyle) + 2 * config.verticalPadding;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        float height = 0;
        if (tableData != null) {
            width = sequenceWidth();
            for (float w : columnWidths()) {
                width += w;
            }
            height = titleRowHeight() + tableData.getRows().size() * contentRowHeight();
            if (config.showXSequence) {
                height += contentRowHeight();
            }
            if (config.showTableTitle) {
                height += titleRowHeight();
            }
        }
        setMeasuredDimension(resolveSize((int) Math.ceil(width) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) Math.ceil(height) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tableData == null) {
            return;
        }
        float[] widths = columnWidths();
        float left = getPaddingLeft() + sequenceWidth();
        float right = left;
        for (float w : widths) {
            right += w;
        }
        float y = getPaddingTop();
        float titleHeight = titleRowHeight();
        float rowHeight = contentRowHeight();

        if (config.showTableTitle) {
            drawText(canvas, config.columnTitleStyle, tableData.getTableName(), getPaddingLeft(), y, right - getPaddingLeft(), titleHeight);
            y += titleHeight;
        }
        if (config.showXSequence) {
            float x = left;
            for (int c = 0; c < widths.length; c++) {
                drawCell(canvas, config.contentStyle, sequenceLetters(c), x, y, widths[c], rowHeight, 0);
                x += widths[c];
            }
            y += rowHeight;
        }
        float x = left;
        List<Column> columns = tableData.getColumns();
        int titleFill = config.columnTitleBackground == null ? 0 : config.columnTitleBackground.getColor();
        for (int c = 0; c < columns.size(); c++) {
            drawCell(canvas, config.columnTitleStyle, columns.get(c).getColumnName(), x, y, widths[c], titleHeight, titleFill);
            x += widths[c];
        }
        y += titleHeight;
        List<T> rows = tableData.getRows();
        for (int r = 0; r < rows.size(); r++) {
            if (config.showYSequence) {
                drawCell(canvas, config.contentStyle, String.valueOf(r + 1), getPaddingLeft(), y, sequenceWidth(), rowHeight, 0);
            }
            x = left;
            for (int c = 0; c < columns.size(); c++) {
                String value = columns.get(c).format(rows.get(r));
                int fill = 0;
                if (config.contentCellBackgroundFormat != null) {
                    fill = config.contentCellBackgroundFormat.getBackGroundColor(
                            new CellInfo<>(r, c, rows.get(r), value, columns.get(c)));
                }
                drawCell(canvas, config.contentStyle, value, x, y, widths[c], rowHeight, fill);
                x += widths[c];
            }
            y += rowHeight;
        }
    }

    /** A, B, ... Z, AA, AB ... */
    private static String sequenceLetters(int index) {
        StringBuilder s = new StringBuilder();
        int n = index + 1;
        while (n > 0) {
            n--;
            s.insert(0, (char) ('A' + n % 26));
            n /= 26;
        }
        return s.toString();
    }

    private void drawCell(Canvas canvas, FontStyle style, String text, float x, float y, float w, float h, int fill) {
        if (fill != 0) {
            fillPaint.setColor(fill);
            canvas.drawRect(x, y, x + w, y + h, fillPaint);
        }
        canvas.drawRect(x, y, x + w, y + h, linePaint);
        drawText(canvas, style, text, x, y, w, h);
    }

    private void drawText(Canvas canvas, FontStyle style, String text, float x, float y, float w, float h) {
        if (text == null) {
            return;
        }
        textPaint.setTextSize(style.getTextSize());
        textPaint.setColor(style.getTextColor());
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(text, x + w / 2f, y + h / 2f - (fm.ascent + fm.descent) / 2f, textPaint);
    }
}
