package com.obnotor.golf.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnotor.golf.R;

/**
 * 通用设置条目：左图标、标题、右侧文字、右箭头或开关。
 * 属性：ci_title、ci_right_text、ci_right_hint、ci_left_img、ci_show_arrow(默认显示)、ci_show_switch
 */
public class CommonItem extends RelativeLayout {

    public ImageView leftImg;

    public TextView titleTv;

    public TextView rightText;

    public ImageView rightImgView;

    public SwitchCompat switchBtn;

    public CommonItem(Context context) {
        this(context, null);
    }

    public CommonItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_common_item, this);
        leftImg = (ImageView) findViewById(R.id.ci_left_img);
        titleTv = (TextView) findViewById(R.id.ci_title);
        rightText = (TextView) findViewById(R.id.ci_right_text);
        rightImgView = (ImageView) findViewById(R.id.ci_right_img);
        switchBtn = (SwitchCompat) findViewById(R.id.ci_switch);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonItem);
        titleTv.setText(a.getString(R.styleable.CommonItem_ci_title));
        rightText.setText(a.getString(R.styleable.CommonItem_ci_right_text));
        rightText.setHint(a.getString(R.styleable.CommonItem_ci_right_hint));
        Drawable left = a.getDrawable(R.styleable.CommonItem_ci_left_img);
        if (left != null) {
            leftImg.setImageDrawable(left);
            leftImg.setVisibility(View.VISIBLE);
        }
        boolean showSwitch = a.getBoolean(R.styleable.CommonItem_ci_show_switch, false);
        switchBtn.setVisibility(showSwitch ? View.VISIBLE : View.GONE);
        rightImgView.setVisibility(!showSwitch && a.getBoolean(R.styleable.CommonItem_ci_show_arrow, true) ? View.VISIBLE : View.GONE);
        a.recycle();
    }
}
