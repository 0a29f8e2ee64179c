/*
 * Builds a bottom popup in code that lists three map apps and a cancel row, each app row carrying
 * a route deep link to the given destination. Tapping a row closes the popup. The link is then
 * opened only if some installed app can handle it; otherwise a not-installed toast is shown. Each
 * getInstance call makes a fresh helper bound to the given Activity.
 */
package com.obnotor.golf.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 导航：底部弹出地图应用(腾讯、百度、高德)的选择，选中后交给该应用规划到目的地的路线；没装的提示未安装
 */
public class MapGuideUtil {

    private final Activity activity;

    private MapGuideUtil(Activity activity) {
        this.activity = activity;
    }

    public static MapGuideUtil getInstance(Activity activity) {
        return new MapGuideUtil(activity);
    }

    /**
     * @param lat     目的地纬度
     * @param lng     目的地经度
     * @param address 目的地名称
     * @param parent  弹窗依附的view
     */
    public void showPopupWindow(final String lat, final String lng, final String address, View parent) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        // The popup fills the width and wraps the rows in height. The true argument makes it
        // focusable, so it receives key input such as back.
        final PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only the name is URL-encoded. lat and lng are concatenated raw, so a null coordinate
        // becomes the text null in every link.
        String dest = address == null ? "" : Uri.encode(address);
        addItem(content, popup, "腾讯地图", "qqmap://map/routeplan?type=drive&to=" + dest + "&tocoord=" + lat + "," + lng);
        // coord_type=gcj02 tells Baidu to read lat and lng as GCJ-02 coordinates.
        addItem(content, popup, "百度地图", "baidumap://map/direction?destination=latlng:" + lat + "," + lng + "|name:" + dest
                + "&coord_type=gcj02&mode=driving");
        addItem(content, popup, "高德地图", "amapuri://route/plan/?dlat=" + lat + "&dlon=" + lng + "&dname=" + dest + "&dev=0&t=0");
        // A null link marks the cancel row, and tapping it only dismisses the popup.
        addItem(content, popup, "取消", null);
        popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private void addItem(LinearLayout content, final PopupWindow popup, final String name, final String uri) {
        TextView item = new TextView(activity);
        item.setText(name);
        item.setTextSize(16);
        item.setTextColor(0xFF333333);
        item.setGravity(Gravity.CENTER);
        // 14 dp is converted to pixels and truncated; at density 2.75 this gives 38 px on every
        // side.
        int pad = (int) (14 * activity.getResources().getDisplayMetrics().density);
        item.setPadding(pad, pad, pad, pad);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                if (uri == null) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                // resolveActivity returns null when no installed activity accepts the link's
                // scheme, and that case is treated as the map app being absent.
                if (intent.resolveActivity(activity.getPackageManager()) == null) {
                    Toast.makeText(activity, "未安装" + name, Toast.LENGTH_SHORT).show();
                } else {
                    activity.startActivity(intent);
                }
            }
        });
        content.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
