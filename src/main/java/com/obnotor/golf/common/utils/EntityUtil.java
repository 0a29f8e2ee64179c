/*
 * Static helpers with no shared state. They convert user and circle beans into IMUserBean objects,
 * turn album beans into unselected PhotoItem entries, show a one-character user-type badge on a
 * TextView with a matching coloured border, and colour every case-insensitive keyword match in a
 * string.
 */
package com.obnotor.golf.common.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.solrenor.imlib.db.bean.IMUserBean;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.bean.CircleResponseBean;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.photopreview.bean.PhotoItem;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EntityUtil {

    /**
     * 这函数有点业务代码的意思
     *
     * @param userInfoBean
     * @return
     */
    public static IMUserBean userInfoToImUser(UserInfoBean userInfoBean) {
        // A null input returns an IMUserBean with no fields set.
        IMUserBean imUserBean = new IMUserBean();
        if (userInfoBean != null) {
            imUserBean.setUserId(TextUtils.isEmpty(userInfoBean.getUserId()) ? "" : userInfoBean.getUserId());
            // An empty nickname falls back to the phone value, which is stored even if it is also
            // empty.
            imUserBean.setNickName(TextUtils.isEmpty(userInfoBean.getNickName()) ? userInfoBean.getPhone() : userInfoBean.getNickName());
            imUserBean.setAvatarUrl(TextUtils.isEmpty(userInfoBean.getHeadPortraitUrl()) ? "" : userInfoBean.getHeadPortraitUrl());
        }
        return imUserBean;
    }

    /**
     * @param circleResponseBean
     * @return
     */
    public static IMUserBean circleResponseBeanToImUser(CircleResponseBean circleResponseBean) {
        IMUserBean imUserBean = new IMUserBean();
        if (circleResponseBean != null) {
            // Only the outer bean is null-checked; getUserInfo() must return non-null or this line
            // throws.
            imUserBean.setNickName(TextUtils.isEmpty(circleResponseBean.getUserInfo().getNickName()) ? "" : circleResponseBean.getUserInfo().getNickName());
            imUserBean.setUserId(TextUtils.isEmpty(String.valueOf(circleResponseBean.getUserInfo().getUserId())) ? "" : String.valueOf(circleResponseBean.getUserInfo().getUserId()));
            imUserBean.setAvatarUrl(TextUtils.isEmpty(circleResponseBean.getUserInfo().getHeadPortraitUrl()) ? "" : circleResponseBean.getUserInfo().getHeadPortraitUrl());
        }
        return imUserBean;
    }

    /**
     * 接口对象转换
     *
     * @param photoAlbumBeans 图文
     * @return
     */
    public static List<PhotoItem> photoAlbumBeanToPhoto(List<CircleResponseBean.PhotoAlbumBean> photoAlbumBeans) {
        // A null list throws when iterated; an empty list returns an empty result.
        List<PhotoItem> photoItems = new ArrayList<>();
        for (CircleResponseBean.PhotoAlbumBean photoBean :
                photoAlbumBeans) {
            PhotoItem photoItem = new PhotoItem();
            // The remote photo URL is stored as the item's path.
            photoItem.setPhotoPath(photoBean.getPhotoUrl());
            photoItem.setSelect(false);
            photoItems.add(photoItem);
        }
        return photoItems;
    }


    /**
     * 用户标识
     *
     * @param context
     * @param userType
     * @param vipTv
     */
    public static void userTypeTvtv(Context context, String userType, TextView vipTv) {
        // An empty type leaves the TextView exactly as it was.
        if (TextUtils.isEmpty(userType)) {
            return;
        }
        String text = null;// 身份提示
        GradientDrawable background;
        // Types 1 and 6 hide the badge; any type not listed also leaves text null and reaches the
        // hiding branch below.
        switch (userType) {
            case "1":
            case "6":
                vipTv.setVisibility(View.GONE);
                break;
            case "8":
            case "4":
            case "7":
                text = "服";
                break;
            case "5":
                text = "会";
                break;
            case "2":
                text = "教";
                break;
            case "3":
                text = "童";

                break;

        }
        // Unlike userTypeTv, this version sets no text colour or stroke colour for a shown badge.
        if (!TextUtils.isEmpty(text)) {// 有用户类型
            vipTv.setText(text);
            vipTv.setVisibility(View.VISIBLE);
            background = (GradientDrawable) vipTv.getBackground();// 获取TextView的背景色,这里是修改纯色颜色
        } else {
            // The background must be a GradientDrawable or null, otherwise this cast throws; a
            // hidden badge gets a 1 px white stroke.
            background = (GradientDrawable) vipTv.getBackground();
            if (background != null) {
                background.setStroke(1, Color.WHITE);
            }
            vipTv.setVisibility(View.GONE);

        }

    }

    /**
     * 用户标识
     *
     * @param context
     * @param userType
     * @param vipTv
     */
    public static void userTypeTv(Context context, String userType, TextView vipTv) {
        if (TextUtils.isEmpty(userType)) {
            return;
        }
        String text = null;// 身份提示
        // Types 4, 7, 8, 9 and 10 keep this default colour; only 5, 2 and 3 choose their own.
        int color = R.color.vip_fu;// 身份提示颜色
        GradientDrawable background;
        switch (userType) {
            case "1":
            case "6":
                vipTv.setVisibility(View.GONE);
                break;
            case "10":
                text = "专";
                break;
            case "4":
                text = "服";
                break;
            case "8":
            case "7":
                text = "服";
                break;
            case "5":
                text = "会";
                color = R.color.vip_hui;
                break;
            case "2":
                text = "教";
                color = R.color.vip_jiao;
                break;
            case "3":
                text = "童";
                color = R.color.vip_tong;

                break;
            case "9":
                text = "销";
                break;
        }
        if (!TextUtils.isEmpty(text)) {// 有用户类型
            vipTv.setText(text);
            vipTv.setVisibility(View.VISIBLE);
            // The resource id is resolved to a colour and used both for the text and, below, for a
            // 1 px border.
            vipTv.setTextColor(context.getResources().getColor(color));
            background = (GradientDrawable) vipTv.getBackground();// 获取TextView的背景色,这里是修改纯色颜色
            if (background != null) {
                background.setStroke(1, context.getResources().getColor(color));
            }
        } else {
            // As in userTypeTvtv, the background must be a GradientDrawable or null; a hidden
            // badge gets a white border.
            background = (GradientDrawable) vipTv.getBackground();
            if (background != null) {
                background.setStroke(1, Color.WHITE);
            }
            vipTv.setVisibility(View.GONE);
        }

    }

    /**
     * 关键字设备颜色
     *
     * @param colorInt Color.RED
     * @param copy     copy
     * @param text     关键字的内容
     * @return
     */
    public static SpannableString matcherSearchTitle(int colorInt, String copy, String text) {
        // Both strings are lowercased so matching ignores case, and Pattern.quote makes characters
        // like '.' or '+' match literally; a null copy or text throws.
        String lowerCopy = copy.toLowerCase();
        Pattern pattern = Pattern.compile(Pattern.quote(text.toLowerCase()));
        Matcher matcher = pattern.matcher(lowerCopy);
        SpannableString spannableString = new SpannableString(copy);
        // Matches do not overlap: text "aa" in copy "aaa" colours only the first two characters,
        // and "golf" in "Golf Club" colours indices 0 to 4.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // EXCLUSIVE_INCLUSIVE means text later inserted right after a match takes its colour,
            // but text inserted right before it does not.
            spannableString.setSpan(new ForegroundColorSpan(colorInt), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }


}
