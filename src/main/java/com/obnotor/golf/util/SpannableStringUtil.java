/*
 * Static helpers that each wrap a string in a new SpannableString, attach Android text spans
 * (absolute or relative size, color, strikethrough, underline, style and the custom TopSpan) over
 * ranges taken from the string length and caller indices, and return it for display. No state is
 * shared between calls. Absolute sizes come from dimension resources, so a Context is needed for
 * those.
 */
package com.obnotor.golf.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import com.obnotor.golf.R;
import com.obnotor.golf.view.TopSpan;

public class SpannableStringUtil {

    // 0 index 为 -1 时：最后一个字符用小字号，其余用大字号；否则从 startIndex 起用大字号
    public static SpannableString getSpannableAbsoluteSizeSpan(Context context, int index, int startIndex, String name) {
        SpannableString spannableString = new SpannableString(name);
        // With index -1 the text splits at its last character, e.g. "128元" (length 4) gets sp_30
        // on 0..3 and sp_10 on 3..4. An empty name gives a negative end, which setSpan rejects, so
        // name needs at least one character.
        if (index == -1) {
            spannableString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_30)), 0, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_10)), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Any index other than -1 only selects this branch. startIndex must lie within
            // 0..length; startIndex equal to length gives an empty span.
            spannableString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_30)), startIndex, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    // 0 index 为 -1 时：最后一个字符用大字号，其余用小字号；否则从 startIndex 起用大字号
    public static SpannableString getSpannableAbsoluteSizeUpSpan(Context context, int index, int startIndex, String name) {
        SpannableString spannableString = new SpannableString(name);
        // Mirror of the method above. For "128元" the first three characters get sp_10 and "元" gets
        // sp_30.
        if (index == -1) {
            spannableString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_10)), 0, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_30)), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_30)), startIndex, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    // 1  添加删除线
    public static SpannableString getSpannableStrikethroughSpan(String name, int index) {
        SpannableString spannableString = new SpannableString(name);
        // index must be within 0..length, or setSpan throws.
        spannableString.setSpan(new StrikethroughSpan(), index, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    // 2 按传入的比例依次设置前几个字符的相对字号，并设置整个字符串的字色
    public static SpannableString getSpannableRelativeSizeSpan(String name, String colorStr, float[] floats) {
        SpannableString spannableString = new SpannableString(name);
        if (floats.length > 0) {
            // Scale i applies to character i only, so floats.length must not exceed the name
            // length. For example, {1.5f, 1.2f} draws the first character at 1.5x and the second
            // at 1.2x, and the rest keep the base size.
            for (int i = 0; i < floats.length; i++) {
                spannableString.setSpan(new RelativeSizeSpan(floats[i]), i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, e.g. one
        // without a leading '#'.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(colorStr)), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    // 3  从 index 起设置字色
    public static SpannableString getSpannableForgroundColorSpan(String name, String colorStr, int index) {
        SpannableString spannableString = new SpannableString(name);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(colorStr)), index, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    // 4  从 index 起添加下划线
    public static SpannableString getSpannableUnderlineSpan(String name, String colorStr, int index) {
        SpannableString spannableString = new SpannableString(name);
        spannableString.setSpan(new UnderlineSpan(), index, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 设置 start 到 end 之间的字号并顶部对齐，从 start 起的其余部分使用另一字号，最后一个字符设置字色与常规字体
     */
    public static SpannableString getSpannableTopSpan(Context context, int start, int end, String name) {
        SpannableString spannableString = new SpannableString(name);
        // This color and the normal style at 87 both target only the last character, so name must
        // be non-empty.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // start..end receives both this sp_10 span and the sp_15 span added next. start..end must
        // fit inside the string.
        spannableString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_10)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Covers start through the end of the string, so text after end gets sp_15.
        spannableString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_15)), start, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.NORMAL), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // TopSpan is built with the sp_11 pixel size and a fixed color, and it spans the same
        // start..end range as the sp_10 size.
        spannableString.setSpan(new TopSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_11), Color.parseColor("#4D4D4D")), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
