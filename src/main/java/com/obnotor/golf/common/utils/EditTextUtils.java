/*
 * Attaches a TextWatcher that rewrites amount input in place while the user types.
 */
package com.obnotor.golf.common.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入框工具
 */
public class EditTextUtils {

    /**
     * 金额输入：小数点后最多两位；以"."开头时补成"0."；整数部分不以多余的0开头
     */
    public static void afterDotTwo(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                String fixed = text;
                int dot = fixed.indexOf('.');
                // Example: "12.345" has three digits after the dot at index 2, so it is cut to
                // substring(0, 5) = "12.34".
                if (dot >= 0 && fixed.length() - dot - 1 > 2) {
                    fixed = fixed.substring(0, dot + 3);
                }
                if (fixed.startsWith(".")) {
                    fixed = "0" + fixed;
                }
                // The charAt(1) check keeps "0.5" but turns "05" into "5". Only one zero goes per
                // pass, yet setText fires onTextChanged again, so "007" becomes "07" and then "7".
                if (fixed.length() > 1 && fixed.startsWith("0") && fixed.charAt(1) != '.') {
                    fixed = fixed.substring(1);
                }
                // Calling setText only when something changed is what ends the re-entry; the
                // cursor is then put at the end.
                if (!fixed.equals(text)) {
                    editText.setText(fixed);
                    editText.setSelection(fixed.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
