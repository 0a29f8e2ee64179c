/*
 * Shows one row per first-letter group of brands, each row holding a title letter and a
 * non-scrolling grid of that group's brands. convert splits the row's comma-joined logo, id and
 * name strings into separate BrandBean entries and binds them through a fresh inner adapter built
 * on every bind. Tapping a logo opens ShopAllbrandListActivity with that brand. The two section
 * helpers map a row to the character code of its letter and back to the first matching row.
 */
package com.obnotor.golf.shop.adpter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.jalsarex.rootlibs.widget.NoScrollGridView;
import com.obnotor.golf.shop.activity.ShopAllbrandListActivity;
import com.obnotor.golf.shop.bean.BrandBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 品牌adapter
 */
public class ShopAllBrandAdapter extends CommonlyAdapter<BrandBean> {
    /**
     * Holds the inner grid adapter made by the most recent convert call; each bind replaces it.
     */
    CommonlyAdapter<BrandBean> adapter;

    public ShopAllBrandAdapter(List<BrandBean> mDates, Context context, int resouce) {
        super(mDates, context, resouce);
    }

    @Override
    public void convert(ViewHolderHelper helper, final BrandBean item, int position) {
        helper.setText(R.id.tv_tile, item.getLetter());
        NoScrollGridView gridView = helper.getView(R.id.gv_all_brand);
        List<BrandBean> list = new ArrayList<>();
        if (!StringUtil.isEmpty(item.getBrandId())) {
            if (item.getBrandId().length() > 0) {
                String[] urls = item.getLogo().split(",");
                String[] ids = item.getBrandId().split(",");
                String[] names = item.getBrandname().split(",");
                // The three lists are paired by index and cut to the shortest, so logos "a,b,c",
                // ids "1,2" and names "x,y,z" give two brands.
                int min = Math.min((Math.min(urls.length, ids.length)), names.length);
                for (int i = 0; i < min; i++) {
                    BrandBean bean = new BrandBean();
                    bean.setUrl(urls[i]);
                    bean.setBrandId(ids[i]);
                    bean.setName(names[i]);
                    list.add(bean);
                }
            }
        }
        adapter = new CommonlyAdapter<BrandBean>(list, context, R.layout.item_shop_pic) {
            @Override
            public void convert(ViewHolderHelper helper, final BrandBean goodsBean, int position) {
                ImageView iv_shop_pic = helper.getView(R.id.iv_shop_pic);
                helper.setText(R.id.brandName, goodsBean.getName());
                GlideApp.with(context).load(goodsBean.getUrl()).error(R.mipmap.ic_apks).into(iv_shop_pic);
                iv_shop_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the split-out bean, carrying url, id and name, under the
                        // "goodsBean" key.
                        context.startActivity(new Intent(context, ShopAllbrandListActivity.class).putExtra("goodsBean", goodsBean));
                    }
                });

            }
        };
        gridView.setAdapter(adapter);
        if (position == getPositionForSection(getSectionForPosition(position))) {
            helper.setText(R.id.tv_tile, item.getLetter());
        }
    }

    public int getSectionForPosition(int position) {
        // Returns the character code of the letter's first character; an empty letter throws
        // StringIndexOutOfBoundsException.
        return mDates.get(position).getLetter().charAt(0);
    }

    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            // Upper-cases each row's letter before comparing, so a row matches a section code only
            // through its capital form; returns -1 when no row matches.
            if (mDates.get(i).getLetter().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }
}
