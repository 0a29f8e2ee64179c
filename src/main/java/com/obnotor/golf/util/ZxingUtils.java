/*
 * Decodes a barcode from a camera preview frame and returns its text, or null when none is found.
 * decode wraps the whole frame as a luminance source and turns it into a black-and-white image
 * with HybridBinarizer. It then runs ZXing's MultiFormatReader over that image with a UTF-8
 * character set hint.
 */
package com.obnotor.golf.util;

import android.graphics.Rect;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

public class ZxingUtils {
    /**
     *         解析
     */
    public static String decode(final int width, final int height, final byte[] data) {
        String result = null;
        final Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        final PlanarYUVLuminanceSource source = buildLuminanceSource(data, width, height);
        Result rawResult = null;
        if (source != null) {
            final BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            MultiFormatReader reader = null;
            try {
                reader = new MultiFormatReader();
                reader.setHints(hints);
                // decodeWithState uses the hints set just above. A ReaderException means no code
                // was found, and rawResult then stays null.
                rawResult = reader.decodeWithState(bitmap);
            } catch (final ReaderException re) {
                // continue
            } finally {
                if (reader != null) {
                    // Runs on every path, whether a code was found or not.
                    reader.reset();
                }
            }
        }
        if (rawResult != null) {
            result = rawResult.getText();
        }
        return result;
    }

    /**
     * A factory method to build a LuminanceSource object covering the whole preview frame.
     *
     * @param data   A preview frame.
     * @param width  The width of the image.
     * @param height The height of the image.
     * @return A PlanarYUVLuminanceSource instance.
     */
    public static PlanarYUVLuminanceSource buildLuminanceSource(final byte[] data, final int width, final int height) {
        // Covers the full frame with no horizontal mirroring. PlanarYUVLuminanceSource reads
        // luminance from the first width × height bytes, which is the Y plane of a YUV preview
        // frame.
        final Rect rect = new Rect(0, 0, width, height);
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height(), false);
    }
}
