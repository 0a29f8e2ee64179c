/*
 * Draws everything in one pass from its fields, with fixed sizes, colours and value pattern, and
 * offers none of the library's animate calls.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's pie chart: draws the given slices clockwise from the top, each as
 * its share of their sum and in its colour, around a white hole holding the centre text; writes
 * each slice's value (as a percentage of the sum if asked) and label on it, the description in
 * the lower right corner and, unless disabled, a legend below. It has no touch handling, so
 * rotation and tap highlighting never happen.
 */
public class PieChart extends View {

    private static final float HOLE_RATIO = 0.5f;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Values are always written with this one pattern, whereas the library's data takes a settable
     * value formatter.
     */
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    private PieData data;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private boolean usePercentValues;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private boolean drawEntryLabels = true;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float dp(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public void setDescription(Description description) {
        this.description = description;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * Only stored and never read here, whereas the library's chart uses it to turn finger rotation
     * on or off.
     */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    /**
     * Only stored and never read here, whereas the library's chart uses it to turn tap
     * highlighting on or off.
     */
    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
        invalidate();
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
        invalidate();
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float legendHeight = legend.isEnabled() && data != null ? dp(24) : 0;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - legendHeight;
        float radius = Math.min(width, height) / 2f - dp(8);
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        if (data != null) {
            PieDataSet set = data.getDataSet();
            List<PieEntry> entries = set.getEntries();
            float sum = 0;
            for (PieEntry e : entries) {
                sum += Math.abs(e.getValue());
            }
            float angle = -90f;
            for (int i = 0; i < entries.size() && sum > 0; i++) {
                PieEntry e = entries.get(i);
                float sweep = Math.abs(e.getValue()) / sum * 360f;
                slicePaint.setColor(set.getColor(i));
                canvas.drawArc(oval, angle, sweep, true, slicePaint);
                double mid = Math.toRadians(angle + sweep / 2f);
                float r = radius * (1 + HOLE_RATIO) / 2f;
                float x = cx + (float) (r * Math.cos(mid));
                float y = cy + (float) (r * Math.sin(mid));
                textPaint.setColor(Color.WHITE);
                textPaint.setTextAlign(Paint.Align.CENTER);
                if (data.isDrawValues()) {
                    textPaint.setTextSize(dp(data.getValueTextSize()));
                    String value = usePercentValues ? format.format(Math.abs(e.getValue()) / sum * 100f) + " %"
                            : format.format(e.getValue());
                    canvas.drawText(value, x, y, textPaint);
                }
                if (drawEntryLabels && e.getLabel() != null && !e.getLabel().isEmpty()) {
                    textPaint.setTextSize(dp(10));
                    canvas.drawText(e.getLabel(), x, y + dp(12), textPaint);
                }
                angle += sweep;
            }
            if (legend.isEnabled()) {
                drawLegend(canvas, set, getHeight() - getPaddingBottom() - legendHeight / 2f);
            }
        }

        slicePaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius * HOLE_RATIO, slicePaint);
        if (drawCenterText && centerText.length() > 0) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(dp(12));
            textPaint.setTextAlign(Paint.Align.LEFT);
            int holeWidth = (int) (radius * HOLE_RATIO * 2 * 0.9f);
            StaticLayout text = StaticLayout.Builder.obtain(centerText, 0, centerText.length(), textPaint, holeWidth)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
            canvas.save();
            canvas.translate(cx - holeWidth / 2f, cy - text.getHeight() / 2f);
            text.draw(canvas);
            canvas.restore();
        }
        if (description != null && description.getText() != null && !description.getText().isEmpty()) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(dp(8));
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(4),
                    getHeight() - getPaddingBottom() - dp(4), textPaint);
        }
    }

    /**
     * Always one row from the left edge with no wrapping, whereas the library's legend has
     * settable alignment, orientation and word wrap.
     */
    private void drawLegend(Canvas canvas, PieDataSet set, float y) {
        float x = getPaddingLeft() + dp(8);
        float box = dp(8);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(dp(10));
        textPaint.setTextAlign(Paint.Align.LEFT);
        List<PieEntry> entries = set.getEntries();
        for (int i = 0; i < entries.size(); i++) {
            slicePaint.setColor(set.getColor(i));
            canvas.drawRect(x, y - box / 2, x + box, y + box / 2, slicePaint);
            x += box + dp(4);
            String label = entries.get(i).getLabel() == null ? "" : entries.get(i).getLabel();
            canvas.drawText(label, x, y + dp(4), textPaint);
            x += textPaint.measureText(label) + dp(10);
        }
    }
}
