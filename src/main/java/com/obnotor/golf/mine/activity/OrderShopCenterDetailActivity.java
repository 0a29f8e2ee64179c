/*
 * Shows the detail of a shop order: the screen is titled "已发货" and lists the purchased items that
 * arrive as a serialized list in the intent extra "ShopOrderBean". Each item is shown in a
 * NoScrollListView through a CommonlyAdapter row with name, price, specs, quantity and thumbnail.
 * The call icon opens the dialer with a service number from IMContants.
 */
package com.obnotor.golf.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.chart.common.IMContants;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.shop.bean.AddressBean;
import com.obnotor.golf.shop.bean.ShopCarBean;

import java.util.ArrayList;
import java.util.List;

public class OrderShopCenterDetailActivity extends ObnoTorActivity {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.tuiHuo)
    TextView tuiHuo;
    @BindView(R.id.lv_goods)
    NoScrollListView lvGoods;
    @BindView(R.id.orderMa)
    TextView orderMa;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.nextTime)
    TextView nextTime;
    @BindView(R.id.wuLiu)
    TextView wuLiu;
    @BindView(R.id.shouHuo)
    TextView shouHuo;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.iv_common_image_right)
    ImageView callPhone;
    @BindView(R.id.youhui)
    TextView youhui;
    @BindView(R.id.yunCost)
    TextView yunCost;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    CommonlyAdapter goodsAdapter;
    AddressBean addressBean;
    /**
     * Replaced in onCreate by the intent extra, which can be null when the extra is absent.
     */
    List<ShopCarBean> shopCarBeanArrayList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("已发货");
        // The shared right-hand header icon is set to a phone icon here, and taps on it dial the
        // service number in onClick.
        callPhone.setImageResource(R.mipmap.icon_home_phone);
        // This is an unchecked cast, so the extra must be a Serializable list of ShopCarBean, such
        // as an ArrayList.
        shopCarBeanArrayList = (List<ShopCarBean>) getIntent().getSerializableExtra("ShopOrderBean");
        // For a null or empty list, no adapter is set and the goods list stays empty.
        if (!CollectionUtil.isEmpty(shopCarBeanArrayList)) {
            goodsAdapter = new CommonlyAdapter<ShopCarBean>(shopCarBeanArrayList, this, R.layout.item_shop) {
                @Override
                public void convert(ViewHolderHelper helper, ShopCarBean item, int position) {
                    helper.getView(R.id.tv_qiangGou).setVisibility(View.GONE);
                    helper.setText(R.id.tv_shop_name, item.getName());
                    helper.setText(R.id.tv_qiangGouCount, "¥" + item.getPrice());
                    helper.setText(R.id.tv_shop_count, item.getSpecs());
                    helper.setText(R.id.tv_shop_price, "购买数量x" + item.getNum());
                    ImageView imageView = (ImageView) helper.getView(R.id.iv_shop_pic);
                    // If the thumbnail fails to load, Glide shows ic_apks instead.
                    GlideApp.with(context).load(item.getThumbnail()).error(R.mipmap.ic_apks).into(imageView);
                }
            };
            lvGoods.setAdapter(goodsAdapter);
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_order_center_detail;
    }
    
    @OnClick({R.id.iv_common_image_right,R.id.name,R.id.pay_money,R.id.ll_bottom})
    public void onClick(View v){
        switch (v.getId()){
            // Only this id has a case, so clicks on the other ids bound above reach onClick and do
            // nothing.
            case R.id.iv_common_image_right:
                //接线员电话
                Intent intent = new Intent();
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call.
                intent.setAction(Intent.ACTION_DIAL);
                // The number is built from IMContants.Online_Order_Service(this, 1) behind the
                // "tel:" scheme.
                Uri data = Uri.parse("tel:" + IMContants.Online_Order_Service(this, 1));
                intent.setData(data);
                startActivity(intent);
                break;
        }
    }
}
