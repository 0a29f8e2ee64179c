/*
 * Lets the user pick a delivery address and submit it to claim an item identified by the hopeId
 * extra. On start it fills in the current stored address, if there is one. Tapping the address row
 * opens AddressListActivity for a result, and onActivityResult shows the address it returns.
 * Committing sends the id and the address currently held to the presenter's getHope, which replies
 * through onGetHopeMsg; that callback sets RESULT_OK and closes the screen. Of the SupportView
 * callbacks, only onGetHopeMsg does anything here.
 */
package com.obnotor.golf.moments.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.bean.TransferConfirmBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.moments.bean.HopeGiftBean;
import com.obnotor.golf.moments.bean.SupportBean;
import com.obnotor.golf.moments.bean.SupporterBean;
import com.obnotor.golf.moments.presenter.impl.SupportPresenterImpl;
import com.obnotor.golf.moments.view.SupportView;
import com.obnotor.golf.shop.activity.AddressListActivity;
import com.obnotor.golf.shop.bean.AddressBean;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.List;

public class GetHopeAddressActivity extends ObnoTorActivity<SupportView, SupportPresenterImpl> implements SupportView {

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_get_hope_address;
    }

    /**
     * Request code that ties the address-picker result back to this screen in onActivityResult.
     */
    private static final int ADDRESS_CODE = 0x1001;
    @BindView(R.id.ll_NoAddress)
    LinearLayout ll_NoAddress;
    @BindView(R.id.ll_YesAddress)
    LinearLayout ll_YesAddress;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    /**
     * Address sent on commit; it starts as an empty AddressBean and is replaced by setAddress, so
     * committing with no stored or picked address sends the empty bean.
     */
    AddressBean addressBean;
    int hopeId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initGoBack();
        settitle("填写领取信息");
    }

    private void initView() {
        addressBean = new AddressBean();
        // A missing extra defaults to 0, which is then sent as "0" on commit.
        hopeId = getIntent().getIntExtra("hopeId", 0);
        AddressBean addr = UserInfoManager.sharedInstance().getCurrentAddressUserInfo(this);
        if (addr != null) {
            addressBean = addr;
            setAddress(addressBean);
        }
    }

    @OnClick({R.id.btn_commit, R.id.ll_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                presenter.getHope(String.valueOf(hopeId), addressBean);
                break;
            case R.id.ll_address:
                try {
                    // Passes the current address and type "2" to the picker; any exception while
                    // starting it is logged and the screen stays as it is.
                    startActivityForResult(new Intent(activity, AddressListActivity.class).putExtra("address", addressBean).putExtra("type", "2"), ADDRESS_CODE);
                } catch (Exception e) {
                    Log.e("tag", e.toString());
                }
                break;
        }
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new SupportPresenterImpl();
    }

    @Override
    public void updateOrder(String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from this request that carries RESULT_OK and a non-null intent is used, so
        // a cancelled picker leaves the previous address in place.
        if (requestCode == ADDRESS_CODE && resultCode == RESULT_OK && data != null) {
            AddressBean result = (AddressBean) data.getSerializableExtra("address");
            setAddress(result);
        }
    }

    /**
     * Switches from the no-address panel to the address panel and makes result the address to
     * submit. The address line joins province, city, region and addr with single spaces, so A, B,
     * C and D give "A B C D".
     */
    private void setAddress(AddressBean result) {
        ll_YesAddress.setVisibility(View.VISIBLE);
        ll_NoAddress.setVisibility(View.GONE);
        addressBean = result;
        name.setText(result.getName());
        phone.setText(result.getMobile());
        address.setText(result.getProvince() + " " + result.getCity() + " " + result.getRegion() + " " + result.getAddr());
    }

    @Override
    public void onSupportData(List<SupporterBean> data) {
    }

    @Override
    public void onBusinessPaySuc(String orderId) {
    }

    @Override
    public void onSupportDetail(SupportBean supportBean) {
    }

    @Override
    public void onTeamMoneyList(List<MyTeamBean> data) {
    }

    @Override
    public void onTeamMoneyManager(String msg) {

    }

    @Override
    public void onGetHopeMsg(CollectionBean msg) {
        // A null reply or an empty message keeps the screen open with no result set; otherwise the
        // message is toasted and the caller receives RESULT_OK with an empty intent.
        if (msg != null && !TextUtils.isEmpty(msg.getMessage())) {
            toast(msg.getMessage());
            setResult(RESULT_OK,new Intent());
            finish();
        }
    }

    @Override
    public void transferConfirm(TransferConfirmBean transferConfirmBean) {

    }

    @Override
    public void onGetGiftMsg(HopeGiftBean msg) {

    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void onReload() {
    }

    @Override
    public void onLoadAll() {
    }
}
