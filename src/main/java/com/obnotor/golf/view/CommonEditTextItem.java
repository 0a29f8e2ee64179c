/*
 * Builds a settings row from XML attributes: an optional icon, a title, a text input, a unit label
 * and a divider. init first reads every attribute, then inflates item_setting_common_edittext into
 * this layout, then applies the values. The row holds both a plain EditText and a ClearEditText
 * with the same text, hint, colours and input type. The attributes decide which of the two is
 * visible.
 */
package com.obnotor.golf.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obnotor.golf.R;

/**
 * 带标题、输入框和单位的通用编辑条目
 */

public class CommonEditTextItem extends RelativeLayout {
    /**
     * Public, so callers can reach the inner views directly after init.
     */
    public ImageView imageView;
    public ClearEditText edClear;
    public EditText editText;
    public TextView titleTv;
    private LinearLayout ll_edGrivity;

    public CommonEditTextItem(Context context) {
        super(context);
        init(context, null);
    }

    public CommonEditTextItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CommonEditTextItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @SuppressLint("NewApi")
    public CommonEditTextItem(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        // attrs is null from the one-argument constructor, and then every value below falls back
        // to its default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonEditTextItem);

        // These numeric indices are positions in the R.styleable.CommonEditTextItem array, so they
        // must stay in step with that array.
        Drawable img = typedArray.getDrawable(4);

        int divideCom = typedArray.getInt(3, 0);
        // The visibility attributes default to View.GONE and go straight to setVisibility, so they
        // must hold 0, 4 or 8. The divider defaults to 0, which is visible.
        int visibility = typedArray.getInt(5, View.GONE);
        String title = typedArray.getString(8);

        int titleVisible = typedArray.getInt(9, View.GONE);
        String hint = typedArray.getString(14);
        int editVisble = typedArray.getInt(20, View.GONE);
        int clearVisble = typedArray.getInt(0, View.GONE);
        String text = typedArray.getString(19);
        int titleSize = typedArray.getInteger(7, 15);
        int ed_titleSize = typedArray.getInteger(18, 13);

        int titleColor = typedArray.getColor(6, context.getResources().getColor(R.color.txt_light_gray));
        int hintColor = typedArray.getColor(15, context.getResources().getColor(R.color.hint_text_color));

        int edColor = typedArray.getColor(13, context.getResources().getColor(R.color.hint_text_color));
        // 1 is InputType.TYPE_CLASS_TEXT, plain text.
        int inputtype = typedArray.getInteger(16, 1);
        int unitSize = typedArray.getInt(12, 15);
        String unit = typedArray.getString(10);
        int unitColor = typedArray.getColor(11, context.getResources().getColor(R.color.item_text_color));

        int maxLeng = typedArray.getInteger(17, 0);

        int clearImg = typedArray.getResourceId(1, R.mipmap.btn_shanchu);
        // Recycled only after every value has been copied into locals, because the array can't be
        // read afterwards.
        typedArray.recycle();

        // Inflating with this as the root adds the layout's views as children, which the
        // findViewById calls below then search.
        LayoutInflater.from(context).inflate(R.layout.item_setting_common_edittext, this);
        imageView = (ImageView) findViewById(R.id.imgView);
        titleTv = (TextView) findViewById(R.id.tv_title);
        edClear = (ClearEditText) findViewById(R.id.ed_clear);
        editText = (EditText) findViewById(R.id.editText);
        ll_edGrivity = (LinearLayout) findViewById(R.id.ll_ed);
        View divide = findViewById(R.id.divide);
        TextView tv_unit = (TextView) findViewById(R.id.tv_unit);
        if (!TextUtils.isEmpty(unit)) {
            tv_unit.setText(unit);
            // The plain setTextSize takes sp, so the unit size is in sp, like the title and input
            // sizes.
            tv_unit.setTextSize(unitSize);
            tv_unit.setTextColor(unitColor);
            tv_unit.setVisibility(View.VISIBLE);
        } else {
            tv_unit.setVisibility(View.GONE);
        }
        // Skipped only when the attribute resolves to resource id 0. Otherwise the default icon or
        // the given one goes to edClear.
        if (clearImg != 0) {
            edClear.setDrawableClear1(getResources().getDrawable(clearImg));
        }

        imageView.setVisibility(visibility);
        if (img != null) {
            imageView.setImageDrawable(img);
        }
        titleTv.setText(TextUtils.isEmpty(title) ? "" : title);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        titleTv.setTextColor(titleColor);
        titleTv.setVisibility(titleVisible);

        editText.setInputType(inputtype);
        editText.setText(TextUtils.isEmpty(text) ? "" : text);
        editText.setTextColor(edColor);
        editText.setHintTextColor(hintColor);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ed_titleSize);
        editText.setHint(TextUtils.isEmpty(hint) ? "" : hint);

        edClear.setInputType(inputtype);
        edClear.setText(TextUtils.isEmpty(text) ? "" : text);
        edClear.setTextColor(edColor);
        edClear.setHintTextColor(hintColor);
        edClear.setTextSize(TypedValue.COMPLEX_UNIT_SP, ed_titleSize);
        edClear.setHint(TextUtils.isEmpty(hint) ? "" : hint);

        editText.setVisibility(editVisble);
        edClear.setVisibility(clearVisble);

        if (maxLeng != 0) {//如果 maxLength值为零，则没有长度限制
            // The limit applies to editText only; edClear gets no watcher.
            editText.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    int text_length = s.length();
                    // Truncating calls setText, which fires this callback again with exactly
                    // maxLeng characters, so it stops after one pass. For example, pasting 12
                    // characters with a limit of 10 keeps the first 10, puts the cursor after them
                    // and shows a toast.
                    if (text_length > maxLeng) {
                        editText.setText(s.toString().substring(0,
                                maxLeng));
                        editText.setSelection(maxLeng);
                        Toast.makeText(context, "您最多能输入" + maxLeng + "个字",
                                Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        divide.setVisibility(divideCom);
    }

}
