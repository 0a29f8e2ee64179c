/*
 * Collects the carrier name and tracking number for sending a returned order back. onCreate fills
 * the return address from the OrderShopCenterTitle passed as "tuiHuoAddress". A tap on btn_commit
 * hands the order's two ids and both typed values to BackGoodsInfoPresneterImpl, which answers
 * through returnGoodsInfoCommit.
 */
package com.obnotor.golf.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.bean.OrderShopCenterTitle;
import com.obnotor.golf.mine.presenter.impl.BackGoodsInfoPresneterImpl;
import com.obnotor.golf.mine.view.BackGoodsInfoView;
import com.obnotor.golf.shop.bean.CollectionBean;

public class BackInformationActivity extends ObnoTorActivity<BackGoodsInfoView,BackGoodsInfoPresneterImpl> implements BackGoodsInfoView {

    OrderShopCenterTitle tuiHuoAddress;

    @BindView(R.id.name)
    TextView addressName;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.phone)
    TextView addressPhone;

    @BindView(R.id.btn_commit)
    LinearLayout btn_commit;

    @BindView(R.id.wuLiuCompany)
    EditText wuLiuCompany;
    @BindView(R.id.wuLiuNo)
    EditText wuLiuNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();

        // The extra must hold an OrderShopCenterTitle. The field is kept because the commit click
        // reads the order ids from it again later.
        tuiHuoAddress = (OrderShopCenterTitle) getIntent().getSerializableExtra("tuiHuoAddress");
        settitle("退货寄送");
        // Without a nested address the three address views keep their layout text, but a commit
        // still sends the order ids.
        if(tuiHuoAddress.getTuiHuoAddress()!=null){
            address.setText(tuiHuoAddress.getTuiHuoAddress().getAddr());
            addressName.setText(tuiHuoAddress.getTuiHuoAddress().getName());
            addressPhone.setText(tuiHuoAddress.getTuiHuoAddress().getMobile());
        }

    }

    @Override
    protected void createPresenter() {
        // onClick calls this presenter, so it has to exist before the first tap on btn_commit.
        presenter = new BackGoodsInfoPresneterImpl();
    }

    @OnClick(R.id.btn_commit)
    public void onClick(View view) {
        // Both ids are sent as text through String.valueOf. The carrier and number are read at tap
        // time, so any edits made before the tap are the ones sent.
        presenter.returnGoodsInfoCommit(String.valueOf(tuiHuoAddress.getEfOrderId()),
                String.valueOf(tuiHuoAddress.getShopOrderId()),
                wuLiuCompany.getText().toString(),
                wuLiuNo.getText().toString());
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_back_information;
    }

    @Override
    public void returnGoodsInfoCommit(CollectionBean collectionBean) {

    }
}
