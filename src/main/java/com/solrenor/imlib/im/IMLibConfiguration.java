/*
 * Collects the chat library's settings (listeners, notification icon, input panels, top-bar and
 * chat-tip colors and images, default avatars and a message-state flag) through a fluent builder,
 * then copies them into a configuration object. Each builder setter stores one value and returns
 * the builder, so setters can be chained and a later call for the same field overwrites an earlier
 * one. Creating the builder already registers IMLibChattingHelper's singleton as the SDK's
 * chat-receive listener, before build() is ever reached. build() copies the builder's fields into
 * a new configuration and rejects it unless the context and three listeners are present; the
 * configuration then hands its values out through getters.
 */
package com.solrenor.imlib.im;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;

import com.solrenor.imlib.chatting.IMLibChattingHelper;
import com.solrenor.imlib.chatting.interfaces.OnIMBindViewHolderListener;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.im.manager.bean.IMPanel;
import com.yuntongxun.plugin.im.manager.port.OnFilterWbssMessageListener;
import com.yuntongxun.plugin.im.manager.port.OnIMBindViewListener;
import com.yuntongxun.plugin.im.manager.port.OnMessagePreproccessListener;
import com.yuntongxun.plugin.im.manager.port.OnNotificationClickListener;
import com.yuntongxun.plugin.im.manager.port.OnReturnIdsClickListener;

/**
 * Instances come only from IMConfigBuilder.build(), since the constructor is private; any field
 * the builder never set stays null, 0 or false here, so readers of the optional getters must
 * expect those empty values.
 */
public class IMLibConfiguration {
    private Context context;
    private int notifyIcon;
    /**
     * Array handed to imPanel(...) as given: null if that setter was never called, zero-length if
     * it was called with no arguments.
     */
    private IMPanel[] imPanel;
    private OnNotificationClickListener mOnNotificationClickListener;

    private OnIMBindViewListener mOnIMBindViewListener;
    private OnReturnIdsClickListener mOnReturnIdsClickListener;

    private OnIMBindViewHolderListener mOnBindViewHolderListener;
    private OnMessagePreproccessListener mOnMessagePreproccessListener;
    private OnFilterWbssMessageListener mOnFilterWbssMessageListener;

    /**
     * Top-bar background; the four topBarBackground* setters all write this one value, so
     * whichever of them ran last decides it.
     */
    private Drawable mTopBarDrawable;

    /**
     * Kept as ColorStateList so a caller can supply per-state colors; the int and resource setters
     * wrap a single color with ColorStateList.valueOf, which applies that color to every state.
     */
    private ColorStateList mTopBarTitleColor;
    private ColorStateList mTopBarSubTitleColor;


    /**
     * Left, group-chat and single-chat top-bar images; each can come from a Drawable, a drawable
     * resource id or a Bitmap, and stays null until one of those setters runs.
     */
    private Drawable mTopBarLeftDrawable;
    private Drawable mTopBarGroupDrawable;
    private Drawable mTopBarSingleDrawable;

    private ColorStateList mTopbarRightTextColor;

    private ColorStateList mChatTipsBackgroundColor;
    private ColorStateList mChatTipsTextColor;
    /**
     * Default avatars for a person and for a group; null unless the matching builder setter was
     * called.
     */
    private Drawable mDefaultAvater;
    private Drawable mDefaultGroupAvater;

    /**
     * Starts false, but the constructor always overwrites it with the builder's value, which also
     * starts false.
     */
    private boolean isShowMsgState= false ;

    /**
     * Plain field-by-field copy of the builder; object references are shared rather than cloned,
     * so the Drawable, ColorStateList and IMPanel array are the same instances the builder held.
     * Validation is not done here but in build(), after this copy has been made.
     */
    private IMLibConfiguration(IMConfigBuilder builder) {
        this.context = builder.ctx;
        this.mOnNotificationClickListener = builder.onNotificationClickListener;
        this.mOnReturnIdsClickListener = builder.onReturnIdsClickListener;
        this.mOnIMBindViewListener = builder.onIMBindViewListener;
        this.mOnBindViewHolderListener = builder.mOnBindViewHolderListener;
        this.mOnMessagePreproccessListener = builder.mOnMessagePreproccessListener;
        this.mOnFilterWbssMessageListener = builder.mOnFilterWbssMessageListener;
        this.notifyIcon = builder.notifyIcon;
        this.imPanel = builder.imPanel;
        this.mTopBarDrawable = builder.mTopbarDrawable;
        this.mTopBarTitleColor = builder.mTopBarTitleColor;
        this.mTopBarSubTitleColor = builder.mTopBarSubTitleColor;

        this.mTopBarLeftDrawable = builder.mTopBarLeftDrawable;
        this.mTopBarGroupDrawable = builder.mTopBarGroupDrawable;
        this.mTopBarSingleDrawable = builder.mTopBarSingleDrawable;
        this.mTopbarRightTextColor = builder.mTopbarRightTextColor;
        this.mChatTipsBackgroundColor = builder.mChatTipsBackgroundColor;
        this.mChatTipsTextColor = builder.mChatTipsTextColor;
        this.mDefaultAvater = builder.mDefaultAvater;
        this.mDefaultGroupAvater = builder.mDefaultGroupAvater;

        this.isShowMsgState = builder.isShowMsgState ;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Drawable resource id given to notifyIcon(); 0 when that setter was never called.
     */
    public int getNotifyIcon() {
        return notifyIcon;
    }

    public IMPanel[] getImPanel() {
        return imPanel;
    }

    public OnNotificationClickListener getOnNotificationClickListener() {
        return mOnNotificationClickListener;
    }
    public OnReturnIdsClickListener getOnReturnIdsClickListener() {
        return mOnReturnIdsClickListener;
    }
    public OnIMBindViewHolderListener getOnBindViewHolderListener() {
        return mOnBindViewHolderListener;
    }
    public OnMessagePreproccessListener getOnMessagePreproccessListener() {
        return mOnMessagePreproccessListener;
    }
    public OnIMBindViewListener getOnIMBindViewListener() {
        return mOnIMBindViewListener;
    }

    public OnFilterWbssMessageListener getOnFilterWbssMessageListener(){return mOnFilterWbssMessageListener;}

    public Drawable getTopBarDrawable() {
        return mTopBarDrawable;
    }

    public ColorStateList getTopBarTitleColor() {
        return mTopBarTitleColor;
    }

    public ColorStateList getTopBarSubTitleColor() {
        return mTopBarSubTitleColor;
    }

    public Drawable getTopBarLeftDrawable() {
        return mTopBarLeftDrawable;
    }

    public Drawable getTopBarSingleDrawable() {
        return mTopBarSingleDrawable;
    }

    public Drawable getTopBarGroupDrawable() {
        return mTopBarGroupDrawable;
    }

    public ColorStateList getTopbarRightTextColor() {
        return mTopbarRightTextColor;
    }

    public ColorStateList getChatTipsTextColor() {
        return mChatTipsTextColor;
    }

    public ColorStateList getChatTipsBackgroundColor() {
        return mChatTipsBackgroundColor;
    }

    public Drawable getDefaultAvater() {
        return mDefaultAvater;
    }
    public Drawable getDefaultGroupAvater() {
        return mDefaultGroupAvater;
    }

    public boolean isShowMsgState() {
        return isShowMsgState;
    }

    /**
     * Accumulates values in mutable fields and checks nothing until build(). Resource-based
     * setters resolve their ids against ctx at call time, so they depend on the context before
     * build() gets to check it.
     */
    public static class IMConfigBuilder {
        private Context ctx;
        private OnNotificationClickListener onNotificationClickListener;
        private OnReturnIdsClickListener onReturnIdsClickListener;
        private OnIMBindViewListener onIMBindViewListener;
        private OnIMBindViewHolderListener mOnBindViewHolderListener;
        private OnMessagePreproccessListener mOnMessagePreproccessListener;
        private OnFilterWbssMessageListener mOnFilterWbssMessageListener;
        private int notifyIcon;
        private IMPanel[] imPanel;

        private Drawable mTopbarDrawable;

        private ColorStateList mTopBarTitleColor;
        private ColorStateList mTopBarSubTitleColor;
        private ColorStateList mTopbarRightTextColor;

        private Drawable mTopBarLeftDrawable;
        private Drawable mTopBarGroupDrawable, mTopBarSingleDrawable;

        private ColorStateList mChatTipsBackgroundColor;
        private ColorStateList mChatTipsTextColor;
        private Drawable mDefaultAvater;
        private Drawable mDefaultGroupAvater;
        private boolean isShowMsgState= false ;

        public IMConfigBuilder(final Context context) {
            ctx = context;
            // Registering here means that merely creating a builder, even one whose build() later
            // throws, already routes incoming chat messages to IMLibChattingHelper's singleton.
            SDKCoreHelper.setOnChatReceiveListener(IMLibChattingHelper.getInstance());
        }

        /**
         * @param onNotificationClickListener 系统通知栏点击事件
         * @return IMConfigBuilder对象
         */
        @Deprecated
        public IMConfigBuilder setOnNotificationClickListener(final OnNotificationClickListener onNotificationClickListener) {
            // Although marked deprecated, this listener is still required: build() throws when it
            // is left null.
            this.onNotificationClickListener = onNotificationClickListener;
            return this;
        }


        /**
         * @param onReturnIdsClickListener 更改消息入库的会话id事件
         * @return IMConfigBuilder对象
         */
        public IMConfigBuilder setOnReturnIdsClickListener(final OnReturnIdsClickListener onReturnIdsClickListener) {
            // Second of the listeners build() requires; a null value here makes build() throw.
            this.onReturnIdsClickListener = onReturnIdsClickListener;
            return this;
        }

        /***
         * 云通信的一些回调事件
         * @param onIMBindViewListener 设置IM回调事件监听器
         * @return IMConfigBuilder对象
         */
        public IMConfigBuilder setOnIMBindViewListener(final OnIMBindViewListener onIMBindViewListener) {
            // Third required listener; build() throws if it is null.
            this.onIMBindViewListener = onIMBindViewListener;
            return this;
        }

        public IMConfigBuilder setOnBindViewHolderListener(OnIMBindViewHolderListener onIMBindViewHolderListener) {
            // Optional, like the message-preprocess and filter listeners below; build() accepts a
            // configuration without any of them.
            this.mOnBindViewHolderListener = onIMBindViewHolderListener;
            return this;
        }

        /**
         *
         * 消息预处理，拦截消息
         * @param onMessagePreproccessListener
         * @return
         */
        public IMConfigBuilder setOnMessagePreproccessListener(OnMessagePreproccessListener onMessagePreproccessListener) {
            this.mOnMessagePreproccessListener = onMessagePreproccessListener;
            return this;
        }

        public IMConfigBuilder setOnFilterWbssMessageListener(OnFilterWbssMessageListener onFilterWbssMessageListener) {
            this.mOnFilterWbssMessageListener = onFilterWbssMessageListener;
            return this;
        }


        /***
         * IM库通知栏图片
         * @param icon Res资源
         * @return IMConfigBuilder对象
         */
        public IMConfigBuilder notifyIcon(final int icon) {
            // Stored as given with no check; 0 if this setter is never called.
            this.notifyIcon = icon;
            return this;
        }


        /***
         * 面板
         * @param imPanels
         * @return
         */
        public IMConfigBuilder imPanel(final IMPanel... imPanels) {
            // Varargs: imPanel() with no arguments stores an empty array, while
            // imPanel((IMPanel[]) null) stores null.
            this.imPanel = imPanels;
            return this;
        }

        /**
         * 设置TopBar 背景色
         * @param color 颜色值
         * @return IMConfigBuilder
         */
        public IMConfigBuilder topBarBackgroundColor(@ColorInt int color){
            // A color of 0 is ignored and leaves any earlier background in place; because 0 as a
            // ColorInt is fully transparent black, a transparent bar has to be set through
            // topBarBackgroundDrawable(new ColorDrawable(0)) instead. Any other value, such as
            // 0xFF2196F3, becomes a solid ColorDrawable.
            if(color != 0){
                mTopbarDrawable = new ColorDrawable(color);
            }
            return this ;
        }

        /**
         * 设置TopBar 背景图
         * @param drawableRes drawable resource
         * @return IMConfigBuilder
         */
        public IMConfigBuilder topBarBackgroundDrawableResource(@DrawableRes int drawableRes){
            // Id 0 is treated as unset and skipped; any other id is resolved at once through
            // ContextCompat.getDrawable on ctx.
            if(drawableRes != 0){
                mTopbarDrawable = ContextCompat.getDrawable(ctx, drawableRes);
            }
            return this ;
        }

        /**
         * 设置TopBar背景色
         * @param colorRes color resource
         * @return IMConfigBuilder
         */
        public IMConfigBuilder topBarBackgroundColorRecource(@ColorRes int colorRes){
            if(colorRes != 0){
                // Resolves the color id through ContextCompat.getColor on ctx and wraps the result
                // in a ColorDrawable; id 0 is skipped like in the other resource setters.
                mTopbarDrawable = new ColorDrawable(ContextCompat.getColor(ctx, colorRes));
            }
            return this ;
        }

        /**
         * 设置TopBar背景drawable
         * @param drawable
         * @return IMConfigBuilder
         */
        public IMConfigBuilder topBarBackgroundDrawable(Drawable drawable){
            // No null check: passing null clears any background set earlier, unlike the int and
            // resource variants, which skip 0.
            mTopbarDrawable = drawable ;
            return this;
        }

        /**
         * Set TopBar Title TextColor Resource
         * @param resource
         * @return IMConfigBuilder
         */
        public IMConfigBuilder topBarTitleColorResource(@ColorRes int resource){
            // Unlike the drawable setters there is no check for 0 here; the id goes straight to
            // ContextCompat.getColor and the resulting single color becomes a ColorStateList used
            // for every state.
            mTopBarTitleColor = ColorStateList.valueOf(ContextCompat.getColor(ctx, resource));
            return this ;
        }

        /***
         * Set TopBar Title TextColor
         * @param color
         * @return IMConfigBuilder
         */
        public IMConfigBuilder topBarTitleColor(@ColorInt int color){
            // Any int is accepted, including 0, which gives a fully transparent title color.
            mTopBarTitleColor = ColorStateList.valueOf(color);
            return this;
        }

        /**
         * set TopBar Title TextColor
         * @param color
         * @return IMConfigBuilder
         */
        public IMConfigBuilder topBarTitleColorStateList(ColorStateList color){
            // Null is stored as is, clearing an earlier title color.
            mTopBarTitleColor = color ;
            return this ;
        }

        /**
         * Set TopBar Subtitle TextColor Resource
         * @param resource
         * @return IMConfigBuilder
         */
        public IMConfigBuilder topBarSubTitleColorResource(@ColorRes int resource){
            // Same three routes as the title color (resource id, int, ColorStateList), writing the
            // subtitle color instead; the last one called wins.
            mTopBarSubTitleColor = ColorStateList.valueOf(ContextCompat.getColor(ctx, resource));
            return this ;
        }

        /***
         * Set TopBar Subtitle TextColor
         * @param color
         * @return IMConfigBuilder
         */
        public IMConfigBuilder topBarSubTitleColor(@ColorInt int color){
            mTopBarSubTitleColor = ColorStateList.valueOf(color);
            return this;
        }

        /**
         * set TopBar Subtitle TextColor
         * @param color
         * @return IMConfigBuilder
         */
        public IMConfigBuilder topBarSubTitleColorStateList(ColorStateList color){
            mTopBarSubTitleColor = color ;
            return this ;
        }

        /**
         * set topbar right text color resource
         * @param resource
         * @return
         */
        public IMConfigBuilder topBarRightTextColorResource(@ColorRes int resource){
            // Right-side text color follows the same pattern: resource ids are resolved now
            // without a 0 check, ints are wrapped, and a ColorStateList is stored as given.
            mTopbarRightTextColor = ColorStateList.valueOf(ContextCompat.getColor(ctx, resource));
            return this ;
        }
        /**
         * set topbar right text color int
         * @param color
         * @return
         */
        public IMConfigBuilder topBarRightTextColor(@ColorInt int color){
            mTopbarRightTextColor = ColorStateList.valueOf(color);
            return this ;
        }
        /**
         * set topbar right text color
         * @param color
         * @return
         */
        public IMConfigBuilder topBarRightTextColorStateList(ColorStateList color){
            mTopbarRightTextColor = color ;
            return this ;
        }

        /**
         * set topbar left button image drawable
         * @param drawable
         * @return
         */
        public IMConfigBuilder topBarLeftImageDrawable(Drawable drawable){
            // Null is accepted and clears the left image.
            mTopBarLeftDrawable = drawable ;
            return this ;
        }

        /**
         * set topbar left button image drawable resource
         * @param resource
         * @return
         */
        public IMConfigBuilder topBarLeftImageDrawableResource(@DrawableRes int resource){
            // Id 0 leaves any earlier left image in place.
            if(resource != 0){
                mTopBarLeftDrawable = ContextCompat.getDrawable(ctx, resource);
            }
            return this ;
        }

        /**
         * set topbar left button image
         * @param bitmap
         * @return
         */
        public IMConfigBuilder topBarLeftImageBitmap(Bitmap bitmap){
            // Wraps the bitmap with ctx's Resources so the drawable's density follows that
            // context's display metrics.
            mTopBarLeftDrawable = new BitmapDrawable(ctx.getResources(), bitmap);
            return this ;
        }

        /**
         * set topbar single button image drawable
         * @param drawable
         * @return
         */
        public IMConfigBuilder topBarSingleImageDrawable(Drawable drawable){
            // Single-chat top-bar image: same Drawable, resource and Bitmap trio as the left
            // image, with id 0 skipped in the resource variant.
            mTopBarSingleDrawable = drawable ;
            return this ;
        }
        /**
         * set topbar single button image drawable resource
         * @param resource
         * @return
         */
        public IMConfigBuilder topBarSingleImageDrawableResource(@DrawableRes int resource){
            if(resource != 0){
                mTopBarSingleDrawable = ContextCompat.getDrawable(ctx, resource);
            }
            return this ;
        }
        /**
         * set topbar single button image
         * @param bitmap
         * @return
         */
        public IMConfigBuilder topBarSingleImageBitmap(Bitmap bitmap){
            mTopBarSingleDrawable = new BitmapDrawable(ctx.getResources(), bitmap);
            return this ;
        }

        /**
         * set topbar group button image drawable
         * @param drawable
         * @return
         */
        public IMConfigBuilder topBarGroupImageDrawable(Drawable drawable){
            // Group-chat top-bar image, set the same three ways as the single-chat one.
            mTopBarGroupDrawable = drawable ;
            return this ;
        }
        /**
         * set topbar group button image drawable resource
         * @param resource
         * @return
         */
        public IMConfigBuilder topBarGroupImageDrawableResource(@DrawableRes int resource){
            if(resource != 0){
                mTopBarGroupDrawable = ContextCompat.getDrawable(ctx, resource);
            }
            return this ;
        }
        /**
         * set topbar group button image
         * @param bitmap
         * @return
         */
        public IMConfigBuilder topBarGroupImageBitmap(Bitmap bitmap){
            mTopBarGroupDrawable = new BitmapDrawable(ctx.getResources(), bitmap);
            return this ;
        }

        /**
         * 设置chat tips background color resource
         */
        public IMConfigBuilder chatTipsBackgroundColorResource(@ColorRes int resource){
            // Chat-tip background uses the resource, int and ColorStateList routes; the resource
            // variant resolves through ContextCompat.getColor with no 0 check.
            mChatTipsBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(ctx, resource));
            return this ;
        }

        /**
         * 设置chat tips background color int
         */
        public IMConfigBuilder chatTipsBackgroundColor(@ColorInt int color){
            mChatTipsBackgroundColor = ColorStateList.valueOf(color);
            return this ;
        }
        /**
         * 设置chat tips background color state list
         */
        public IMConfigBuilder chatTipsBackgroundColorStateList(ColorStateList color){
            mChatTipsBackgroundColor = color ;
            return this ;
        }
        /**
         * 设置chat tips text color resource
         */
        public IMConfigBuilder chatTipsTextColorResource(@ColorRes int resource){
            // Resolves the color through Resources.getColor(int) on ctx rather than ContextCompat,
            // so no theme is applied, and there is no check for 0.
            mChatTipsTextColor = ColorStateList.valueOf(ctx.getResources().getColor(resource));
            return this ;
        }
        /**
         * 设置chat tips text color int
         */
        public IMConfigBuilder chatTipsTextColor(@ColorInt int color){
            mChatTipsTextColor = ColorStateList.valueOf(color);
            return this ;
        }
        /**
         * 设置chat tips text color state list
         */
        public IMConfigBuilder chatTipsTextColor(ColorStateList colorstate){
            // Overload of chatTipsTextColor taking a ColorStateList; null clears the value, and
            // which overload runs depends on the argument's static type.
            mChatTipsTextColor = colorstate ;
            return this ;
        }
        /**
         * 设置默认头像
         * @param drawable
         * @return
         */
        public IMConfigBuilder defaultAvaterDrawable(Drawable drawable){
            // Null clears the default avatar.
            mDefaultAvater = drawable ;
            return this ;
        }
        /**
         * 设置默认头像
         * @param resource
         * @return
         */
        public IMConfigBuilder defaultAvaterResource(@DrawableRes int resource){
            // Id 0 leaves any earlier default avatar in place.
            if(resource != 0){
                mDefaultAvater = ContextCompat.getDrawable(ctx, resource);
            }
            return this ;
        }
        /**
         * 设置默认头像
         * @param bitmap
         * @return
         */
        public IMConfigBuilder defaultAvaterBitmap(Bitmap bitmap){
            // Bitmap is wrapped using ctx's Resources, as in the other bitmap setters.
            mDefaultAvater = new BitmapDrawable(ctx.getResources(), bitmap);
            return this ;
        }

        /**
         * 设置默认群头像
         * @param drawable
         * @return
         */
        public IMConfigBuilder defaultGroupAvaterDrawable(Drawable drawable){
            mDefaultGroupAvater = drawable ;
            return this ;
        }
        /**
         * 设置默认群头像
         * @param resource
         * @return
         */
        public IMConfigBuilder defaultGroupAvaterResource(@DrawableRes int resource){
            // Group avatar follows the same rules as the personal one: id 0 skipped, null Drawable
            // clears.
            if(resource != 0){
                mDefaultGroupAvater = ContextCompat.getDrawable(ctx, resource);
            }
            return this ;
        }
        /**
         * 设置默认群头像
         * @param bitmap
         * @return
         */
        public IMConfigBuilder defaultGroupAvaterBitmap(Bitmap bitmap){
            mDefaultGroupAvater = new BitmapDrawable(ctx.getResources(), bitmap);
            return this ;
        }

        public IMConfigBuilder showMsgState(boolean showMsgState){
            // Off unless called with true; stored as given.
            isShowMsgState = showMsgState ;
            return this ;
        }

        /***
         * IMLibConfiguration对象
         * @return IMLibConfiguration对象
         */
        public IMLibConfiguration build() {
            // The configuration is built first and then checked, so the checks read the copied
            // fields. The first missing item, in the order context, notification listener,
            // return-ids listener, bind-view listener, decides the IllegalArgumentException
            // message; every other value may be null or 0.
            IMLibConfiguration configuration = new IMLibConfiguration(this);
            if (configuration.context == null) {
                throw new IllegalArgumentException("Please Set Context.");
            }
            if (configuration.getOnNotificationClickListener() == null) {
                throw new IllegalArgumentException("Please Set OnNotificationClickListener");
            }

            if (configuration.getOnReturnIdsClickListener() == null) {
                throw new IllegalArgumentException("Please Set OnReturnIdsClickListener");
            }

            if (configuration.getOnIMBindViewListener() == null) {
                throw new IllegalArgumentException("Please Set OnIMBindViewListener");
            }

            return configuration;
        }
    }
}
