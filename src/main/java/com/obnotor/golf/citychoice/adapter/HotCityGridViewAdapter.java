/*
 * Fills a grid of city cells for the picker's header sections, showing each CityEntity name,
 * styling the selected entry differently and handling taps. A tap on a real city returns its name
 * to the calling Activity as the "cityName" extra with RESULT_OK, then finishes that Activity. A
 * tap on a locating or failed placeholder shows a dialog that can open MallHomeWebActivity
 * instead. The context passed to the constructor must be an Activity, because the click handling
 * casts it.
 */
package com.obnotor.golf.citychoice.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.obnotor.golf.R;
import com.obnotor.golf.citychoice.bean.CityEntity;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;

import java.util.List;

public class HotCityGridViewAdapter extends CommonlyAdapter<CityEntity> {

    /**
     * Style flag for the grid: 0 shows the address pin icon on each cell, and any other value
     * hides it. LocationHeaderAdapter passes 0 and HotHeaderAdapter passes 1.
     */
    private int mType;

    public HotCityGridViewAdapter(List<CityEntity> datas, Context context, int layoutId, int type) {
        super(datas, context, layoutId);
        mType = type;
    }

    @Override
    public void convert(ViewHolderHelper helper, final CityEntity item, int position) {
        ImageView empty = (ImageView) helper.getView(R.id.iv_address);
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.ll_item_current_select);
        TextView tvHotCity = (TextView) helper.getView(R.id.item_gridview_hot_city_tv);
        tvHotCity.setText(item.getName());
        if (mType == 0) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
        // Selected cities get the highlighted background and colorPrimary text, and the others get
        // the plain background and current_location text. Both branches set both values, so reused
        // cells never keep an old style.
        if (item.getSelect()) {
            linearLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.indexable_hot_select_bg));
            tvHotCity.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            linearLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.indexable_hot_bg));
            tvHotCity.setTextColor(context.getResources().getColor(R.color.current_location));
        }
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否点击了定位中。
                if (item.getName().contains("定位中") || item.getName().equals("定位失败")) {
                    // A name containing "定位中", or exactly equal to "定位失败", is a placeholder rather
                    // than a city. It is never returned as a result; a non-cancelable dialog is
                    // shown instead.
                    AlertDialog.newBuilder((Activity) context).setCancelable(false).
                            setTitle(R.string.permission_title_permission_failed).
                            setMessage(R.string.permission_message_permission_failed).
                            setPositiveButton(R.string.permission_setting, new DialogInterface.OnClickListener() {
                                // The positive button opens MallHomeWebActivity with the extra
                                // type "10" and then closes the dialog, while the negative button
                                // only closes it.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ((Activity) context).startActivity(new Intent((Activity) context, MallHomeWebActivity.class)
                                            .putExtra("type", "10"));
                                    dialog.dismiss();
                                }
                            }).
                            setNegativeButton(R.string.permission_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).
                            show();


                } else {
                    Intent intent = new Intent();
                    intent.putExtra("cityName", item.getName());
                    ((Activity) context).setResult(Activity.RESULT_OK, intent);
                    ((Activity) context).finish();
                }
            }
        });


    }

}
