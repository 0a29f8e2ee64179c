/*
 * Binds course search results to rows. Each row shows the course name with the search keyword
 * highlighted in ccp_green through EntityUtil.matcherSearchTitle, and the minimum price as styled
 * text. A numeric price gets a ¥ prefix and a 起 suffix, each in its own text size; any other price
 * is shown bold as it stands. Tapping a row passes its CourseListBean to the OnClickView listener
 * registered through setOnClickView.
 */
package com.obnotor.golf.scoring.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.obnotor.golf.R;
import com.obnotor.golf.common.utils.EntityUtil;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;

import java.util.List;

public class ScoringSearchSiteAdapter extends CommonlyAdapter<CourseListBean> {

    /**
     * Read once in the constructor, so a login or logout after the adapter is created does not
     * change this value.
     */
    UserInfoBean userInfo;//用户信息
    private boolean isWish;

    public ScoringSearchSiteAdapter(List<CourseListBean> datas, Context context, int layoutId, boolean isWish) {
        super(datas, context, layoutId);
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context);
        this.isWish = isWish;
    }

    @Override
    public void convert(ViewHolderHelper helper, final CourseListBean data, int position) {
        TextView tv_site_name = (TextView) helper.getView(R.id.tv_site_name);
        TextView tv_site_price = (TextView) helper.getView(R.id.tv_site_price);
        tv_site_name.setText(EntityUtil.matcherSearchTitle(context.getResources().getColor(R.color.ccp_green), data.getSiteName(), data.getKeyWord()));
        try {
            // a non-numeric price throws here and is shown as plain text instead
            double aDouble = Double.valueOf(data.getMinPrice());
            // Example: minPrice "380" becomes "¥380起", length 5. The span [0,1) makes "¥" sp_10,
            // [1,4) makes "380" sp_14 and bold, and [4,5) makes "起" sp_11. Both inner spans end at
            // length() - 1 so that the suffix is left out of them.
            SpannableStringBuilder spannableString = new SpannableStringBuilder("¥" + data.getMinPrice() + "起");
            spannableString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_10)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_14)), 1, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 1, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_11)), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_site_price.setText(spannableString);
        } catch (Exception e) {
            // The fallback shows the raw price string whole at sp_14 and bold, with no ¥ prefix
            // and no 起 suffix.
            SpannableStringBuilder spannableString = new SpannableStringBuilder(data.getMinPrice());
            spannableString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_14)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_site_price.setText(spannableString);
        }

        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap calls the listener directly, so setOnClickView has to be called before
                // any row can be tapped.
                OnClickView.OnClickView(data);
            }
        });
    }

    /**
     * The field shares its name with the interface. In an expression such as
     * OnClickView.OnClickView(data), Java resolves the simple name to the field first, so the call
     * goes to whichever listener was set last.
     */
    private OnClickView OnClickView;

    public void setOnClickView(com.obnotor.golf.scoring.adapter.ScoringSearchSiteAdapter.OnClickView onClickView) {
        this.OnClickView = onClickView;
    }

    /**
     * Receives the tapped row's CourseListBean.
     */
    public interface OnClickView {
        void OnClickView(CourseListBean oragniazs);
    }
}
