/*
 * Shows course search results, with the search keyword highlighted in each course name and the
 * minimum price rendered in mixed text sizes. The login user is loaded once when the adapter is
 * built, and its user type is checked on each row tap. Type "9" opens the booking position screen
 * and type "10" opens the manager position screen. Both receive the course's site id and the
 * isWish flag given to the constructor.
 */
package com.obnotor.golf.booking.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.obnotor.golf.R;
import com.obnotor.golf.booking.activity.BookingPositionActivity;
import com.obnotor.golf.booking.activity.ManagerPositionActivity;
import com.obnotor.golf.common.utils.EntityUtil;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;

import java.util.List;

/***
 * 预定搜索球场
 */
public class BookingSearchSiteAdapter extends CommonlyAdapter<CourseListBean> {
    /**
     * Fetched once in the constructor, so a later change of login user is not seen by an existing
     * adapter.
     */
    UserInfoBean userInfo;
    /**
     * Only forwarded as the "isWish" intent extra to whichever screen a tap opens.
     */
    private boolean isWish;

    public BookingSearchSiteAdapter(List<CourseListBean> datas, Context context, int layoutId, boolean isWish) {
        super(datas, context, layoutId);
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context);
        this.isWish = isWish;
    }

    @Override
    public void convert(ViewHolderHelper viewHolderHelper, final CourseListBean item, int position) {

        TextView siteName = (TextView) viewHolderHelper.getView(R.id.tv_site_name);
        TextView siteCost = (TextView) viewHolderHelper.getView(R.id.tv_site_price);
        int matcherColor = (context.getResources().getColor(R.color.ccp_green));
        // Colours the parts of the site name that match the item's keyword in the green matcher
        // colour.
        SpannableString s = EntityUtil.matcherSearchTitle(matcherColor, item.getSiteName(), item.getKeyWord());
        siteName.setText(s);

        // The parse only tests whether the price is numeric. The displayed digits are the original
        // string, not the parsed double.
        try {
            //价格不是数字时走下面的原样显示
            double price = Double.valueOf(item.getMinPrice());
            // For a minPrice of "380", this builds "¥380起", which is five characters long.
            SpannableStringBuilder m = new SpannableStringBuilder("¥" + item.getMinPrice() + "起");
            int smallSize = context.getResources().getDimensionPixelSize(R.dimen.sp_10);
            int Size = context.getResources().getDimensionPixelSize(R.dimen.sp_14);
            int suffixSize = context.getResources().getDimensionPixelSize(R.dimen.sp_11);
            // In "¥380起", index 0 (the currency sign) gets the small size, indices 1 to 4 ("380")
            // get the bold 14sp size, and the last character gets the 11sp suffix size.
            m.setSpan(new AbsoluteSizeSpan(smallSize), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            m.setSpan(new AbsoluteSizeSpan(Size), 1, m.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            m.setSpan(new StyleSpan(Typeface.BOLD), 1, m.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            m.setSpan(new AbsoluteSizeSpan(suffixSize), m.length() - 1, m.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            siteCost.setText(m);
        } catch (Exception e) {
            // A non-numeric price is shown as it stands, in bold 14sp, without the currency sign
            // or suffix.
            SpannableStringBuilder m = new SpannableStringBuilder(item.getMinPrice());
            int Size = context.getResources().getDimensionPixelSize(R.dimen.sp_14);
            m.setSpan(new AbsoluteSizeSpan(Size), 0, m.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            m.setSpan(new StyleSpan(Typeface.BOLD), 0, m.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            siteCost.setText(m);
        }


        viewHolderHelper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // User types other than "9" and "10" get no navigation at all when they tap a row.
                if (userInfo.getUserType().equals("9")) {
                    context.startActivity(new Intent(context, BookingPositionActivity.class).putExtra("siteId", item.getSiteID()).putExtra("isWish", isWish));
                } else if (userInfo.getUserType().equals("10")) {
                    context.startActivity(new Intent(context, ManagerPositionActivity.class).putExtra("siteId", item.getSiteID()).putExtra("isWish", isWish));
                }

            }
        });
    }
}
