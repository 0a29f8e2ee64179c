/*
 * Shows navigation category tiles with a name and image; tapping one opens MallCatActivity with
 * the whole NavigationBean under the "catid" key. The isWish flag given at construction is copied
 * onto the bean at tap time and, when set, the current activity is registered with AppManager.
 */
package com.obnotor.golf.shop.adpter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.utils.AppManager;
import com.obnotor.golf.shop.activity.MallCatActivity;
import com.obnotor.golf.shop.bean.NavigationBean;

import java.util.List;

/**
 * Describe: 商城类型搜索
 */
public class ShopGuidAdapter extends CommonlyAdapter<NavigationBean> {
    boolean isWish = false;

    public ShopGuidAdapter(List<NavigationBean> mDates, Context context, int resouce, boolean isWish) {
        super(mDates, context, resouce);
        this.isWish = isWish;
    }

    @Override
    public void convert(ViewHolderHelper helper, final NavigationBean item, int position) {
        ImageView iv_img = helper.getView(R.id.img_na);
        helper.setText(R.id.tv_na, item.getName());
        GlideApp
                .with(context)
                .load(item.getImage())
                .placeholder(R.mipmap.bg_default)
                .error(R.mipmap.bg_default)
                .into(iv_img);
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets the flag on the list's own bean before it is put into the Intent, so the
                // extra carries it.
                item.setWish(isWish);
                context.startActivity(new Intent(context, MallCatActivity.class).putExtra("catid", item));
                if (isWish) {
                    // Casts the context, so an adapter built with isWish true needs an Activity
                    // context.
                    AppManager.getAppManager().addActivity((Activity) context);
                }
            }
        });
    }
}
