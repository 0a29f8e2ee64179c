/*
 * Settings row that inflates item_setting into itself and drives its child views through setters.
 * The constructor reads the setting_info attributes and applies them through those same setters,
 * so values from XML and from code follow the same null and -1 rules. The type chosen in
 * setAccessoryType sets the right-hand CheckedTextView's image. That type also decides whether
 * isChecked, setChecked and toggle act on that view: only checkbox and radio rows are checkable.
 */
package com.solrenor.imlib.chatting.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrenor.imlib.R;

public class IMSettingItem extends RelativeLayout {

    /**
     * Types accepted by setAccessoryType; any other value, including the XML default of 0, leaves
     * the accessory and mAccessoryType unchanged.
     */
    public static final int ACCESSORY_TYPE_ARROW = 1;
    public static final int ACCESSORY_TYPE_CHECKBOX = 2;
    public static final int ACCESSORY_TYPE_RADIO = 3;
    public static final int ACCESSORY_TYPE_FILE = 4;
    TextView title_top;
    private LinearLayout mContent;
    private   CheckedTextView mCheckedTextView;
    private TextView mContentTv;
    private TextView mNewUpdate;
    private TextView mSummary;
    private TextView mTitle;
    private int mAccessoryType;
    private View mDividerView;
    /**
     * Background insets; an InsetDrawable is used only when one of the four values is above zero.
     */
    private int[] mInsetDrawableRect = { 0, 0, 0, 0 };
    private boolean mShowDivider;
    private String mSummaryText;
    private String mTitleText;
    private ImageView titleImg;

    @SuppressLint("ResourceType")
    public IMSettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_setting, this, true);
        this.mContent = (LinearLayout)this.findViewById(R.id.content);
        this.title_top = (TextView)this.findViewById(R.id.title_tops);
        this.mTitle = (TextView)this.findViewById(android.R.id.title);
        this.mSummary = (TextView)this.findViewById(android.R.id.summary);
        this.mContentTv = (TextView)this.findViewById(R.id.content_tv);
        this.mNewUpdate = (TextView)this.findViewById(R.id.text_tv_one);
        this.mCheckedTextView = (CheckedTextView)this.findViewById(R.id.accessory_checked);
        this.mDividerView = this.findViewById(R.id.item_bottom_divider);
        this.titleImg = (ImageView)this.findViewById(R.id.title_iv);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.setting_info);
        this.setTitleText(array.getString(R.styleable.setting_info_item_titleText));
        this.setDetailText(array.getString(R.styleable.setting_info_item_detailText));
        this.setContent(array.getString(R.styleable.setting_info_item_content));
        this.setAccessoryType(array.getInt(R.styleable.setting_info_item_accessoryType, 0));
        this.setShowDivider(array.getBoolean(R.styleable.setting_info_item_showDivider, true));
        this.setAvatar(array.getDrawable(R.styleable.setting_info_item_avatar));
        // -1 is the not-set default, and the color setters skip it; since opaque white
        // (0xFFFFFFFF) also equals -1, white is never applied through these setters.
        this.setContentTextColor(array.getColor(R.styleable.setting_info_item_content_color, -1));
        this.setTitleTextColor(array.getColor(R.styleable.setting_info_item_title_text_color, -1));
        this.setCheckTextColor(array.getColor(R.styleable.setting_info_item_checkedtext_color, -1));
        array.recycle();
        // The update badge starts hidden whatever the layout says; setNewUpdateVisibility is what
        // shows it.
        this.mNewUpdate.setVisibility(GONE);
    }

    private void setAvatar( Drawable avatar) {
        // A null avatar leaves the image view at the visibility the layout gave it.
        if (avatar != null) {
            this.titleImg.setVisibility(VISIBLE);
            this.titleImg.setImageDrawable(avatar);
        }

    }

    public TextView getContentTv() {
        return this.mContentTv;
    }

    private void setShowDivider( boolean show) {
        // Unlike showDivider, this also records the flag in mShowDivider.
        this.mShowDivider = show;
        this.mDividerView.setVisibility(this.mShowDivider ? View.VISIBLE : View.GONE);
    }

    public void showDivider( boolean show) {
        this.mDividerView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setTitleText(int resId) {
        this.setTitleText(this.getResources().getString(resId));
    }

    public void setTitleText( String text) {
        this.mTitleText = text;
        // Null clears the title instead of leaving the old text in place.
        if (text == null) {
            this.mTitle.setText("");
        } else {
            this.mTitle.setText(this.mTitleText);
        }

    }

    public void setTitleTopText( String title) {
        // Hidden for null or empty text, shown otherwise.
        if(TextUtils.isEmpty(title)){
            title_top.setVisibility(GONE);
        }else {
            title_top.setVisibility(VISIBLE);
            title_top.setText(title);
        }

    }

    public void setTitleTextColor( int color) {
        if (color != -1) {
            this.mTitle.setTextColor(color);
        }

    }

    public void setCheckText( String text) {
        if (text == null) {
            this.mCheckedTextView.setText("");
        } else {
            this.mCheckedTextView.setText(text);
        }

    }

    public CheckedTextView getCheckTextView() {
        return mCheckedTextView;
    }

    public void setCheckTextDrawable( int resid) {
        Drawable drawable = this.getResources().getDrawable(resid);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; the icon goes on the left.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.mCheckedTextView.setCompoundDrawables(drawable, (Drawable)null, (Drawable)null, (Drawable)null);
    }

    public void setCheckTextColor( int color) {
        if (color != -1) {
            this.mCheckedTextView.setTextColor(color);
        }

    }

    public void setContent( String text) {
        if (text == null) {
            this.mContentTv.setText("");
        } else {
            this.mContentTv.setText(text);
        }

    }

    public void setContentTextColor( int color) {
        if (color != -1) {
            this.mContentTv.setTextColor(color);
        }

    }

    public void setDetailText( String text) {
        this.mSummaryText = text;
        // A null summary is hidden so it takes no space; any non-null text, even empty, makes it
        // visible.
        if (text == null) {
            this.mSummary.setText("");
            this.mSummary.setVisibility(GONE);
        } else {
            this.mSummary.setText(this.mSummaryText);
            this.mSummary.setVisibility(VISIBLE);
        }

    }

    private void setSettingBackground( int resId) {
        // Padding is saved first and restored afterwards because setting a background can replace
        // the view's padding with the drawable's own.
        int[] padding = new int[]{this.getPaddingLeft(), this.getPaddingTop(), this.getPaddingRight(), this.getPaddingBottom()};
        if (this.isInsetDrawable()) {
            this.setBackgroundDrawable(new InsetDrawable(this.getContext().getResources().getDrawable(resId), this.mInsetDrawableRect[0], this.mInsetDrawableRect[1], this.mInsetDrawableRect[2], this.mInsetDrawableRect[3]));
        } else {
            // setAccessoryType passes 0, which removes the background.
            this.setBackgroundResource(resId);
        }

        this.setPadding(padding[0], padding[1], padding[2], padding[3]);
    }

    public void setNewUpdateVisibility( boolean visibility) {
        if (this.mNewUpdate != null) {
            this.mNewUpdate.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    private boolean isInsetDrawable() {
        for(int i = 0; i < this.mInsetDrawableRect.length; ++i) {
            if (this.mInsetDrawableRect[i] > 0) {
                return true;
            }
        }

        return false;
    }

    public void setAccessoryType( int type) {
        switch(type) {
            // Each type sets its own check-mark image and clears any compound drawables, such as
            // one set by setCheckTextDrawable.
            case ACCESSORY_TYPE_ARROW:
                this.mAccessoryType = ACCESSORY_TYPE_ARROW;
                this.mCheckedTextView.setCheckMarkDrawable(this.getContext().getResources().getDrawable(R.drawable.enter));
                this.mCheckedTextView.setCompoundDrawablesWithIntrinsicBounds((Drawable)null, (Drawable)null, (Drawable)null, (Drawable)null);
                this.setSettingBackground(0);
                break;
            case ACCESSORY_TYPE_CHECKBOX:
                this.mAccessoryType = ACCESSORY_TYPE_CHECKBOX;
                this.mCheckedTextView.setCheckMarkDrawable(this.getContext().getResources().getDrawable(R.drawable.switch_style));
                this.mCheckedTextView.setCompoundDrawablesWithIntrinsicBounds((Drawable)null, (Drawable)null, (Drawable)null, (Drawable)null);
                this.setSettingBackground(0);
                break;
            case ACCESSORY_TYPE_RADIO:
                this.mAccessoryType = ACCESSORY_TYPE_RADIO;
                this.mCheckedTextView.setCheckMarkDrawable(this.getContext().getResources().getDrawable(R.drawable.choose_style));
                this.mCheckedTextView.setCompoundDrawablesWithIntrinsicBounds((Drawable)null, (Drawable)null, (Drawable)null, (Drawable)null);
                this.setSettingBackground(0);
                break;
            case ACCESSORY_TYPE_FILE:
                this.mAccessoryType = ACCESSORY_TYPE_FILE;
                this.mCheckedTextView.setCheckMarkDrawable(this.getContext().getResources().getDrawable(R.drawable.elec_msg_attach_file));
                this.mCheckedTextView.setCompoundDrawablesWithIntrinsicBounds((Drawable)null, (Drawable)null, (Drawable)null, (Drawable)null);
                this.setSettingBackground(0);
        }

    }

    public CheckedTextView getCheckedTextView() {
        return this.mCheckedTextView;
    }

    public boolean isChecked() {
        // Rows that are neither checkbox nor radio always report checked, e.g. an arrow or file
        // row returns true.
        return this.mAccessoryType != ACCESSORY_TYPE_CHECKBOX && this.mAccessoryType != ACCESSORY_TYPE_RADIO ? true : this.mCheckedTextView.isChecked();
    }

    public void setChecked( boolean checked) {
        // For other types the call is ignored, so the view's checked state changes only on
        // checkable rows.
        if (this.mAccessoryType == ACCESSORY_TYPE_CHECKBOX || this.mAccessoryType == ACCESSORY_TYPE_RADIO) {
            this.mCheckedTextView.setChecked(checked);
        }

    }

    public void toggle() {
        if (this.mAccessoryType == ACCESSORY_TYPE_CHECKBOX || this.mAccessoryType == ACCESSORY_TYPE_RADIO) {
            this.mCheckedTextView.toggle();
        }

    }
}
