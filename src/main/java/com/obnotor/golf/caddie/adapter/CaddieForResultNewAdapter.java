/*
 * Shows course search results as a list of site names, with the typed keyword passed in for green
 * highlighting, and hides the price field. Tapping a row packs the site id and name into a
 * CaddieChang and hands it to the listener registered through setIntent. The hosting screen then
 * decides what to do with the chosen site.
 */
package com.obnotor.golf.caddie.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.bean.CaddieChang;
import com.obnotor.golf.common.utils.EntityUtil;
import com.obnotor.golf.course.bean.CourseListBean;

import java.util.List;

public class CaddieForResultNewAdapter extends CommonlyAdapter<CourseListBean> {
  private boolean  isWish;
    public  CaddieForResultNewAdapter(List<CourseListBean> mDatas, Context context, int layoutId, boolean isWish) {
        super(mDatas, context, layoutId);
        this.isWish = isWish;
    }
    @Override
    public void convert(ViewHolderHelper helper, final CourseListBean item, int position) {
        TextView tv_name = helper.getView(R.id.tv_site_name);
        TextView tvPrice = helper.getView(R.id.tv_site_price);
        tv_name.setText(EntityUtil.matcherSearchTitle(context.getResources().getColor(R.color.ccp_green),item.getSiteName(),item.getKeyWord()));
        tvPrice.setVisibility(View.GONE);
       helper.getConvertView().setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               CaddieChang caddieChang = new CaddieChang();
               // The site id and name go into the id and nickName slots of CaddieChang, so the
               // receiver reads a course, not a person, from those fields.
               caddieChang.setId(item.getSiteId());
               caddieChang.setNickName(item.getSiteName());
               // The listener is called without a null check, so setIntent must be called before
               // any row can be clicked.
               onIntentDate.getIntent(caddieChang);
           }
       });

    }
    private OnIntentDate onIntentDate;
    public void setIntent(OnIntentDate onIntentDate) {
        this.onIntentDate = onIntentDate;
    }
    /**
     * Callback through which a tapped row reports its chosen site to the adapter's owner.
     */
    public interface OnIntentDate{
        void getIntent(CaddieChang caddieChang);
    }
}
