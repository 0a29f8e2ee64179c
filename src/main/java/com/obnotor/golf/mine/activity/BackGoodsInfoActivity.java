/*
 * Shows the details of one returned order from the OrderShopCenterTitle passed in the intent under
 * "UserShopOrderCenterDetailBean". onCreate reads that bean once and sets the title from it. It
 * then picks a status message and lists the order's items through ShopCenterItemAdapter. Last, it
 * fills the order number, amount and shipment fields.
 */
package com.obnotor.golf.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.mine.bean.OrderShopCenterTitle;
import com.obnotor.golf.shop.adpter.ShopCenterItemAdapter;

public class BackGoodsInfoActivity extends ObnoTorActivity {

    /**
     * Read once in onCreate; every view on the screen is filled from this bean.
     */
    OrderShopCenterTitle orderShopCenterTitle;

    @BindView(R.id.content)
    TextView tv_content;
    @BindView(R.id.lv_goods)
    NoScrollListView lv_Tuihuo;
    @BindView(R.id.order_no)
    TextView order_no;
    @BindView(R.id.totalMoney)
    TextView totalMoney;
    @BindView(R.id.wuliuName)
    TextView wuliuName;
    @BindView(R.id.wuliuNo)
    TextView wuliuNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        // The extra must hold an OrderShopCenterTitle, because each later line in onCreate reads
        // from it.
        orderShopCenterTitle = (OrderShopCenterTitle) getIntent().getSerializableExtra("UserShopOrderCenterDetailBean");
        settitle(orderShopCenterTitle.getTitleName());

        // Only status 33 and 36 set a message; any other status leaves tv_content with the
        // layout's own text.
        if(orderShopCenterTitle.getStatus() == 33){
            tv_content.setText(" 我们在收到您的退货后进行核验，若核验无误，则原路退款到您的付款账户。");
        }else if(orderShopCenterTitle.getStatus() == 36){
            tv_content.setText(" 我们已完成退款操作，待1-3个工作日银行处理完成后，您将收到退款，请注意查收。");
        }

        // Each entry of getOrderItemVoList becomes one list row, drawn with the
        // item_shop_order_center_zi layout.
        ShopCenterItemAdapter shopCenterItemAdapter = new ShopCenterItemAdapter(orderShopCenterTitle.getOrderItemVoList(), BackGoodsInfoActivity.this, R.layout.item_shop_order_center_zi);
        lv_Tuihuo.setAdapter(shopCenterItemAdapter);

        order_no.setText(String.valueOf(orderShopCenterTitle.getEfOrderId()));
        totalMoney.setText(String.valueOf(orderShopCenterTitle.getOrderMoney()));
        wuliuName.setText(orderShopCenterTitle.getLogiName());
        wuliuNo.setText(orderShopCenterTitle.getShipNo());
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_back_goods_info;
    }
}
