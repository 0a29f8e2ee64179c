/*
 * Lists the logged-in user's saved delivery addresses, lets the user mark one as default, and,
 * when opened with type "2", hands a chosen address back to the caller as an activity result.
 * onCreate and onResume ask the presenter for the list, and the presenter answers through
 * onAddressList, which binds the rows. Ticking a row's checkbox updates the in-memory default
 * flags and sends that row to getChangeAddress. The reply arrives in onChangeAddressSuc, which
 * redraws the list. The fields adds and mPos carry the current default row between bindings and
 * the "完成" button.
 */
package com.obnotor.golf.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.shop.bean.AddressBean;
import com.obnotor.golf.shop.bean.AddressThreeBean;
import com.obnotor.golf.shop.bean.CollectionBean;
import com.obnotor.golf.shop.presenter.impl.AddressListPresneterImpl;
import com.obnotor.golf.shop.view.AddressListView;

import java.util.List;

public class AddressListActivity extends ObnoTorActivity<AddressListView, AddressListPresneterImpl> implements AddressListView {

    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.pll_lv_limit)
    PullToRefreshListView pll_lv_address;
    /**
     * Starts as an empty bean and is replaced by a row's item when that row's edit control is
     * tapped; the add-address entry passes it along as the "address" extra.
     */
    AddressBean addressBean;
    /**
     * Address returned by the "完成" button. It is set whenever a row flagged as default is bound or
     * its checkbox is ticked, and cleared to null when a checkbox is unticked.
     */
    AddressBean adds;
    CommonlyAdapter addressAdapter;
    UserInfoBean userInfoBean;
    String type = null;
    /**
     * Position of the row last seen as default; -1 means none has been recorded yet.
     */
    int mPos = -1;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_limmit_qg;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        addressBean = new AddressBean();
        settitle("填写订单");
        ll_address.setVisibility(View.VISIBLE);
        userInfoBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        type = getIntent().getStringExtra("type");
        // Without a logged-in user whose id is non-empty, only a notice is shown and no list is
        // requested.
        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getUserId())) {
            // Type "2" is the picking mode that GoodInfoActivity uses when it starts this screen
            // for a result; only then is the confirm button added.
            if ("2".equals(type)) {
                enableRightButton("完成", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (adds != null) {
                            Intent intent = new Intent();
                            intent.putExtra("address", adds);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            toast("请选择地址");
                        }
                    }
                }, true);
            }
            if (!TextUtils.isEmpty(userInfoBean.getUserId())) {
                presenter.getAddressList(userInfoBean.getUserId());
            }
        } else {
            toast("请先登录");
        }
    }

    @Override
    protected void createPresenter() {
        presenter = new AddressListPresneterImpl();
    }

    @Override
    public void onAddressList(List<AddressBean> addressBeans) {
        addressAdapter = new CommonlyAdapter<AddressBean>(addressBeans, this, R.layout.item_address) {

            @Override
            public void convert(ViewHolderHelper helper, final AddressBean item, final int position) {
                helper.setText(R.id.name, item.getName());
                helper.setText(R.id.phone, item.getMobile());
                TextView tv_mo = helper.getView(R.id.tv_mo);
                helper.setText(R.id.address, item.getProvince() + " " + item.getCity() + " " + item.getRegion() + " " + item.getAddr());
                final CheckBox iv_check = helper.getView(R.id.iv_check);
                // Clearing the listener before setChecked keeps a recycled row's previous listener
                // from firing on this programmatic change and sending a spurious update.
                iv_check.setOnCheckedChangeListener(null);
                // Binding re-derives adds and mPos from the flags, so after notifyDataSetChanged
                // they follow whichever bound row is marked "1".
                if (item.getDef_addr().equals("1")) {
                    iv_check.setChecked(true);
                    adds = item;
                    mPos = position;
                } else {
                    iv_check.setChecked(false);
                }
                helper.getView(R.id.bianji).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        addressBean = item;
                        startActivity(new Intent(AddressListActivity.this, AddAddressActivity.class).putExtra("address", addressBean).putExtra("address_tag", "1"));
                    }
                });

                iv_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            item.setDef_addr("1");
                            adds = item;
                            // Moving the default clears the old row's flag locally: with mPos 0
                            // and row 2 ticked, entry 0 becomes "0" and mPos becomes 2. Only the
                            // ticked item, serialized to JSON, is sent to the presenter.
                            if (mPos != -1 && mPos != position) {
                                addressBeans.get(mPos).setDef_addr("0");
                                mPos = position;
                            }
                        } else {
                            item.setDef_addr("0");
                            adds = null;
                        }
                        //改变收货地址状态
                        presenter.getChangeAddress(userInfoBean.getUserId(), "2", JSONUtil.objectToJSON(item));

                    }
                });
                // In picking mode, tapping the row returns its item at once, whether or not its
                // checkbox is ticked.
                helper.getView(R.id.ll_check).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if ("2".equals(type)) {
                            Intent intent = new Intent();
                            intent.putExtra("address", item);
                            setResult(RESULT_OK, intent);
                            AddressListActivity.this.finish();
                        }
                    }
                });
            }
        };
        pll_lv_address.setAdapter(addressAdapter);
    }

    @OnClick({R.id.ll_address})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_address:
                // Tag "2" opens the add screen, while the row edit control uses tag "1" with the
                // row's own item.
                startActivity(new Intent(this, AddAddressActivity.class).putExtra("address", addressBean).putExtra("address_tag", "2"));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs right after onCreate and on return from the add or edit screen, so the
        // list is requested again and reflects any changes made there.
        if (userInfoBean != null) {
            presenter.getAddressList(userInfoBean.getUserId());
        }
    }

    @Override
    public void onAddressThreeList(AddressThreeBean addressThreeBeanList) {

    }

    @Override
    public void onChangeAddressSuc(CollectionBean object) {
        toast(object.getMes());
        // Rebinding makes each checkbox follow the updated def_addr flags, such as the old default
        // that was just cleared to "0".
        addressAdapter.notifyDataSetChanged();
    }
}
