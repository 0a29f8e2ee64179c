/*
 * Add-or-edit screen for a shipping address. It fills its form from the AddressBean passed in the
 * intent and lets the user change name, phone, detail, the default flag and province/city/area. On
 * submit it sends the whole bean as JSON to the presenter along with a form code. The address_tag
 * extra "2" opens add mode with form "1"; any other value opens edit mode with form "2" and shows
 * the delete row, whose button sends form "3". The region picker reads parallel name and bean
 * lists built by onAddressThreeList, and after onChangeAddressSuc the message is shown and the
 * screen closes.
 */
package com.obnotor.golf.shop.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.shop.bean.AddressBean;
import com.obnotor.golf.shop.bean.AddressThreeBean;
import com.obnotor.golf.shop.bean.CollectionBean;
import com.obnotor.golf.shop.presenter.impl.AddressListPresneterImpl;
import com.obnotor.golf.shop.view.AddressListView;

import java.util.ArrayList;
import java.util.List;

public class AddAddressActivity extends ObnoTorActivity<AddressListView, AddressListPresneterImpl> implements AddressListView {

    @BindView(R.id.tv_common_btn)
    TextView tv_common_btn;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.content_detail)
    EditText contentDetail;
    @BindView(R.id.btn_delete)
    TextView btn_delete;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.iv_switch)
    ImageView iv_switch;
    @BindView(R.id.deleteAddress)
    LinearLayout deleteAddress;

    /**
     * The bean is edited in place: the picker, the switch and the text fields all write into it,
     * and it is serialised whole on submit or delete.
     */
    AddressBean item;
    String addressTag;

    /**
     * Operation code sent with the address: "1" add, "2" edit, "3" delete.
     */
    String form;

    /**
     * isSwich is true while def_addr is "1". onCreate sets it from the loaded def_addr, so the
     * first tap toggles the loaded value.
     */
    boolean isSwich = false;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        item = new AddressBean();
        // The bean from the intent replaces the one created above, and item is read below in both
        // modes, including getDef_addr, so it must be non-null here.
        item = (AddressBean) getIntent().getSerializableExtra("address");
        addressTag = getIntent().getStringExtra("address_tag");

        // The address_tag extra must be present, since equals is called on it directly.
        if (addressTag.equals("2")) {
            settitle("新增收货地址");
            form = "1";
        } else {
            settitle("编辑收货地址");
            if (item != null) {
                name.setText(item.getName());
                // Places the cursor after the prefilled name.
                name.setSelection(name.getText().toString().length());
                phone.setText(item.getMobile());
                // The display line joins the three region names with no separator, the same form
                // the picker writes later.
                address.setText(item.getProvince()+item.getCity()+item.getRegion());
                contentDetail.setText(item.getAddr());
            }
            form = "2";
            deleteAddress.setVisibility(View.VISIBLE);
        }

        // Only "0" and "1" change the switch icon; any other value leaves the icon untouched and
        // isSwich false.
        if (!StringUtil.isEmpty(item.getDef_addr())) {
            if (item.getDef_addr().equals("0")) {
                iv_switch.setImageResource(R.drawable.switch_icon);
            } else if (item.getDef_addr().equals("1")) {
                iv_switch.setImageResource(R.drawable.switch_icon_on);
                isSwich = true;
            }
        }

        tv_common_btn.setText("完成");
        tv_common_btn.setTextColor(getResources().getColor(R.color.colorPrimary));
        // The picker opened from ll_address reads lists that only onAddressThreeList fills, so
        // region data is requested as soon as the screen starts.
        presenter.loadCityThreeCacheData(0);
        presenter.getAddressThree();
    }

    /**
     * Holds the last JSON built from item; it is rebuilt on every submit or delete.
     */
    String memberAddress;

    @OnClick({R.id.btn_delete, R.id.tv_common_btn, R.id.ll_address, R.id.iv_switch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                form = "3";
                memberAddress = JSONUtil.objectToJSON(item);
                // Delete sends the whole bean, including anything the switch or picker has already
                // written into item.
                presenter.getChangeAddress(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this).getUserId(), form, memberAddress);
                break;
            case R.id.tv_common_btn:

                // Name, phone and detail must all be non-empty; the chosen region is not part of
                // this check.
                if (!StringUtil.isEmpty(name.getText().toString()) && !StringUtil.isEmpty(phone.getText().toString()) && !StringUtil.isEmpty(contentDetail.getText().toString())) {

                    if (TextUtils.isEmpty(phone.getText().toString())) {
                        toast("请输入联系方式");
                    } else {
                        // Field text is copied into item only here, right before serialising, so
                        // typing alone does not change item.
                        item.setMobile(phone.getText().toString());
                        item.setName(name.getText().toString());
                        item.setAddr(contentDetail.getText().toString());
                        memberAddress = JSONUtil.objectToJSON(item);
                        presenter.getChangeAddress(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this).getUserId(), form, memberAddress);
                    }
                } else {
                    toast("请填写完整信息");
                }
                break;
            case R.id.ll_address:
                hideSoftKeyboard();
                // A new picker is built on each tap and given the current lists, so it shows
                // whatever regions have loaded by then.
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        AddressThreeBean.ProvinceBean.CityBean.AreaBean area =
                                options3Items.get(options1).get(option2).get(options3);
                        // For a city without areas, the placeholder null comes back here, so both
                        // the region name and region_id become "".
                        String areaName = area == null ? "" : area.getLocalName();
                        String tx = options1Items.get(options1).getLocalName()
                                + options2Items.get(options1).get(option2).getLocalName()
                                + areaName;
                        address.setText(tx);
                        item.setProvince(options1Items.get(options1).getLocalName());
                        // Region ids are numbers, turned into strings by concatenating with "".
                        item.setProvince_id(options1Items.get(options1).getRegionId()+"");
                        item.setCity(options2Items.get(options1).get(option2).getLocalName());
                        item.setCity_id(options2Items.get(options1).get(option2).getRegionId()+"");
                        item.setRegion(areaName);
                        item.setRegion_id(area == null ? "" : area.getRegionId()+"");
                    }

                }).setTitleText("城市选择").setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK).setContentTextSize(20)
                        .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                        .build();
                // The three name lists have the same shape as the bean lists, so the option
                // positions returned by the callback index both.
                pvOptions.setPicker(provence, cityList, areaList);
                pvOptions.show();
                break;
            case R.id.iv_switch:
                // Each tap flips def_addr between "1" and "0" and swaps the icon to match.
                if (!isSwich) {
                    item.setDef_addr("1");
                    iv_switch.setImageResource(R.drawable.switch_icon_on);
                    isSwich = !isSwich;
                } else {
                    item.setDef_addr("0");
                    iv_switch.setImageResource(R.drawable.switch_icon);
                    isSwich = !isSwich;
                }
                break;

        }

    }

    @Override
    public void onAddressList(List<AddressBean> data) {

    }

    @Override
    protected void createPresenter() {
        presenter = new AddressListPresneterImpl();
    }

    /**
     * Names shown by the picker: provinces, then cities per province, then areas per city per
     * province.
     */
    private ArrayList<String> provence = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaList = new ArrayList<>();


    /**
     * Beans at the same positions as the names above, used to fill item when a choice is made.
     */
    private ArrayList<AddressThreeBean.ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<AddressThreeBean.ProvinceBean.CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AddressThreeBean.ProvinceBean.CityBean.AreaBean>>> options3Items = new ArrayList<>();

    @Override
    public void onAddressThreeList(AddressThreeBean bean) {
        // For province i, city j and area c, every list gets its entry at the same indexes,
        // keeping the name lists and the bean lists in step.
        for (int i = 0; i < bean.getRegions().size(); i++) {

            options1Items.add(bean.getRegions().get(i));
            provence.add(bean.getRegions().get(i).getLocalName());

            // Per-province accumulators, added to the outer lists once the city loop ends.
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
            ArrayList<AddressThreeBean.ProvinceBean.CityBean> List_City = new ArrayList<>();
            ArrayList<ArrayList<AddressThreeBean.ProvinceBean.CityBean.AreaBean>> City_List = new ArrayList<>();

            for (int j = 0; j < bean.getRegions().get(i).getChildren().size(); j++) {
                CityList.add(bean.getRegions().get(i).getChildren().get(j).getLocalName());
                ArrayList<String> City_AreaList = new ArrayList<>();
                List_City.add(bean.getRegions().get(i).getChildren().get(j));
                ArrayList<AddressThreeBean.ProvinceBean.CityBean.AreaBean> AddressList = new ArrayList<>();
                // A city without areas gets one empty placeholder entry, so the city index j still
                // lines up and the picker has an area to select.
                if (bean.getRegions().get(i).getChildren().get(j).getChildren() == null || bean.getRegions().get(i).getChildren().get(j).getChildren().size() == 0) {
                    AddressList.add(null);  // 添加一个空对象 保证有序 不影响下面获取
                    City_AreaList.add("");
                } else {
                    for (int c = 0; c < bean.getRegions().get(i).getChildren().get(j).getChildren().size(); c++) {
                        AddressList.add(bean.getRegions().get(i).getChildren().get(j).getChildren().get(c));
                        City_AreaList.add(bean.getRegions().get(i).getChildren().get(j).getChildren().get(c).getLocalName());
                    }
                }
                City_List.add(AddressList);
                Province_AreaList.add(City_AreaList);
            }
            options2Items.add(List_City);
            cityList.add(CityList);
            options3Items.add(City_List);
            areaList.add(Province_AreaList);
        }


    }

    @Override
    public void onChangeAddressSuc(CollectionBean bean) {
        toast(bean.getMes());
        // Handler() binds to the current thread's looper, the main thread here. finish runs 400 ms
        // later, so the message appears before the screen closes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 400);
    }
}
