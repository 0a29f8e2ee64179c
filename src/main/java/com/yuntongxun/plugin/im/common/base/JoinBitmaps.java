package com.yuntongxun.plugin.im.common.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.List;

/**
 * Draws up to nine pictures as one square group avatar: a grid of 2 or 3 columns with a gap
 * between the cells (gap given as a share of a cell).
 */
public class JoinBitmaps {

    public static void join(Canvas canvas, int size, List<Bitmap> bitmaps, float gap) {
        int count = Math.min(bitmaps.size(), 9);
        if (count == 0) {
            return;
        }
        int columns = count <= 4 ? 2 : 3;
        int rows = (count + columns - 1) / columns;
        float cell = size / (columns + (columns + 1) * gap);
        float space = cell * gap;
        float top = (size - rows * cell - (rows - 1) * space) / 2;
        for (int i = 0; i < count; i++) {
            int row = i / columns;
            int inRow = row == rows - 1 ? count - row * columns : columns;
            float left = (size - inRow * cell - (inRow - 1) * space) / 2;
            int col = i % columns;
            float x = left + col * (cell + space);
            float y = top + row * (cell + space);
            Bitmap bitmap = bitmaps.get(i);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, new Rect((int) x, (int) y, (int) (x + cell), (int) (y + cell)), null);
            }
        }
    }
}
