/*
 * Binds each subject entry to a row that shows its banner image and a grid of its goods. Tapping
 * the banner opens the full subject listing with the subject's id, title and the isWish flag.
 * Tapping a grid cell opens the goods detail screen for that product's goods_id. The isWish flag
 * set at construction is passed unchanged to both screens. When it is true, the hosting context is
 * also registered with AppManager after the detail screen starts.
 */
package com.obnotor.golf.shop.adpter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.utils.AppManager;
import com.jalsarex.rootlibs.widget.NoScrollGridView;
import com.obnotor.golf.shop.activity.ShopGeneralDetailActivity;
import com.obnotor.golf.shop.activity.ShopZoneAllActivity;
import com.obnotor.golf.shop.bean.EsSubjectListBean;
import com.obnotor.golf.shop.bean.ProductBean;

import java.util.List;

public class ShopZoneAdapter extends CommonlyAdapter<EsSubjectListBean> {

    /**
     * Fixed for the adapter's lifetime and read by both click handlers, so every row forwards the
     * same value.
     */
    boolean isWish;

    public ShopZoneAdapter(List<EsSubjectListBean> datas, Context context, int layoutId, boolean isWish) {
        super(datas, context, layoutId);
        this.isWish = isWish;
    }

    @Override
    public void convert(ViewHolderHelper holderHelper, EsSubjectListBean item, int position) {
        // The error placeholder bg_default is shown when the banner load fails.
        final ImageView ogImg = holderHelper.getView(R.id.img_title);
        GlideApp
                .with(context)
                .load(item.getBanner())
                .error(R.mipmap.bg_default)
                .into(ogImg);
        NoScrollGridView gvList = holderHelper.getView(R.id.gv_zone);

        ogImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShopZoneAllActivity.class);
                intent.putExtra("subjectId", item.getId());
                intent.putExtra("subjectTitle", item.getTitle());
                intent.putExtra("isWish", isWish);
                context.startActivity(intent);
            }
        });

        if (!CollectionUtil.isEmpty(item.getGoodsHotSpecVo())) {
            // A new inner adapter is built on every bind because rows are recycled. The inner
            // convert's parameters shadow the outer holderHelper and item, so inside it they refer
            // to the grid cell and its ProductBean.
            gvList.setAdapter(new CommonlyAdapter<ProductBean>(item.getGoodsHotSpecVo(), context, R.layout.item_shop_home_good) {
                @Override
                public void convert(ViewHolderHelper holderHelper, ProductBean item, int position) {
                    final ImageView ogImg = holderHelper.getView(R.id.img_good);
                    GlideApp
                            .with(context)
                            .load(item.getThumbnail())
                            .error(R.mipmap.bg_default)
                            .into(ogImg);
                    holderHelper.setText(R.id.tv_good_title, item.getName());

                    // The prefix "¥ " is two characters, so the span 0..2 draws the currency sign
                    // and space at sp_11 and the remainder at sp_17. For example, a price of 99.5
                    // gives "¥ 99.5": "¥ " is small and "99.5" is large.
                    SpannableString pricestring = new SpannableString("\u00A5 " + item.getPrice());
                    pricestring.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_11)), 0, 2,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    pricestring.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_17)), 2, pricestring.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holderHelper.setText(R.id.tv_good_price, pricestring);

                    // Shows the remaining stock from enable_store inside the fixed "仅剩…件" wording.
                    holderHelper.setText(R.id.tv_good_tip, "仅剩" + item.getEnable_store() + "件");
                }
            });
        } else {
            // Clearing the adapter stops a recycled row from still showing the previous subject's
            // goods when this subject has none.
            gvList.setAdapter(null);
        }
        // Replaced on every bind, so it always reads the item bound to this row. It is set even
        // when the grid adapter was cleared, but with no cells there is nothing to tap.
        gvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int mposition, long id) {
                Intent intent = new Intent(context, ShopGeneralDetailActivity.class);
                intent.putExtra("isWish", isWish);
                // mposition indexes the same getGoodsHotSpecVo list that the grid adapter was
                // built from, so cell n maps to product n. The id is sent as a String.
                intent.putExtra("goods_id", String.valueOf(item.getGoodsHotSpecVo().get(mposition).getGoods_id()));
                context.startActivity(intent);
                if (isWish) {
                    // The cast requires the adapter's context to be an Activity; any other Context
                    // throws ClassCastException here.
                    AppManager.getAppManager().addActivity((Activity) context);
                }
            }
        });

    }
}
