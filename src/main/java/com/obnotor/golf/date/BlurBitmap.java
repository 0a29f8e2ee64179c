/*
 * Blurs a bitmap by shrinking it by SCALE, running three horizontal-then-vertical box passes over
 * its ARGB pixels in an int array, and copying the result into a new mutable bitmap. The returned
 * bitmap stays at the reduced size, so a caller that needs the full size must scale it back up.
 */
package com.obnotor.golf.date;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 图片模糊：把图缩小后做几遍盒式模糊，返回新图(原图不变)
 */
public class BlurBitmap {

    /** 先缩小到原来的几分之一，模糊更快也更柔和 */
    private static final int SCALE = 4;

    /**
     * @param radius 模糊半径(像素，按缩小后的图计)，取 1 到 25
     */
    public static Bitmap applyBlur(Context context, Bitmap source, float radius) {
        // Integer division by SCALE, floored at 1 so a source under 4 pixels on a side still gives
        // a 1-pixel bitmap; for example 1000x750 becomes 250x187.
        int width = Math.max(1, source.getWidth() / SCALE);
        int height = Math.max(1, source.getHeight() / SCALE);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        // Rounds and then clamps into 1..25: 0.3 rounds to 0 and becomes 1, and 40 becomes 25.
        int r = Math.max(1, Math.min(25, Math.round(radius)));
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        // Three box passes come close to a Gaussian blur.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, width, height, r, true);
            boxBlur(pixels, width, height, r, false);
        }
        // setPixels needs a mutable bitmap, and the scaled bitmap may not be one, so the pixels go
        // into a mutable ARGB_8888 copy.
        Bitmap out = small.copy(Bitmap.Config.ARGB_8888, true);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    /** One box pass along rows (horizontal) or columns. */
    private static void boxBlur(int[] pixels, int width, int height, int r, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // Each row or column is copied out first so every average reads unblurred values; writing
        // straight into pixels would feed already averaged neighbours into later ones.
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < length; i++) {
                line[i] = pixels[horizontal ? l * width + i : i * width + l];
            }
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, green = 0, blue = 0, n = 0;
                // The window is clipped to the line, so n shrinks at the ends: with r = 2, i = 0
                // averages k = 0..2 and n = 3.
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int c = line[k];
                    // Alpha uses >>> so the sign bit of the top byte is not spread; the channel
                    // averages then truncate by integer division.
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    green += (c >> 8) & 0xff;
                    blue += c & 0xff;
                    n++;
                }
                pixels[horizontal ? l * width + i : i * width + l] =
                        (a / n) << 24 | (red / n) << 16 | (green / n) << 8 | (blue / n);
            }
        }
    }
}
