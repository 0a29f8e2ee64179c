package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Android-PickerView's options picker (see BasePickerView): one to three linked
 * columns, the second holding the items under the first's choice and the third those under the
 * second's. Items show as their text (toString()).
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker first;
    private final NumberPicker second;
    private final NumberPicker third;
    private List<T> items1 = new ArrayList<>();
    private List<? extends List<T>> items2;
    private List<? extends List<? extends List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        first = newColumn();
        second = newColumn();
        third = newColumn();
        for (NumberPicker column : new NumberPicker[]{first, second, third}) {
            columns.addView(column, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        first.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshSecond();
            }
        });
        second.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshThird();
            }
        });
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items,
                          List<? extends List<? extends List<T>>> options3Items) {
        items1 = options1Items == null ? new ArrayList<T>() : options1Items;
        items2 = options2Items;
        items3 = options3Items;
        setValues(first, texts(items1), options.cyclic);
        first.setValue(0);
        second.setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        third.setVisibility(items3 == null ? View.GONE : View.VISIBLE);
        refreshSecond();
    }

    private void refreshSecond() {
        if (items2 != null) {
            int i = first.getValue();
            setValues(second, texts(i < items2.size() ? items2.get(i) : null), options.cyclic);
        }
        refreshThird();
    }

    private void refreshThird() {
        if (items3 != null) {
            int i = first.getValue();
            int j = second.getValue();
            List<? extends List<T>> under = i < items3.size() ? items3.get(i) : null;
            setValues(third, texts(under != null && j < under.size() ? under.get(j) : null), options.cyclic);
        }
    }

    private String[] texts(List<T> items) {
        if (items == null) {
            return new String[0];
        }
        String[] out = new String[items.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = String.valueOf(items.get(i));
        }
        return out;
    }

    public void show() {
        showDialog(null);
    }

    @Override
    protected void onSubmit(View v) {
        if (options.optionsSelectListener != null && !items1.isEmpty()) {
            options.optionsSelectListener.onOptionsSelect(first.getValue(),
                    items2 == null ? 0 : second.getValue(), items3 == null ? 0 : third.getValue(), v);
        }
    }
}
