/*
 * Shows an order list whose tabs depend on an order type. The type comes from the intent extra
 * "orderType" (default 2), or from a tab index in the launching link when one is present. onCreate
 * runs initData, which picks the type, sets the header text and the selected popup option, creates
 * the pager adapter over the shared datas map and fills it through serchOrderType. initView then
 * attaches the TabLayout to that pager. Tapping the header opens a popup of four order kinds; a
 * new pick maps its index to an order type and reloads the tabs, while the left area finishes the
 * activity.
 */
package com.obnotor.golf.mine.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.bean.BaseSiftTxt;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.SimpleListOptionBean;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.TabUtils;
import com.obnotor.golf.mine.adapter.OrderCenterTitlePageAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrderCenterActivity extends ObnoTorActivity {

    @BindView(R.id.order_title)
    TabLayout orderHomeTl;
    @BindView(R.id.vp_order)
    ViewPager orderVp;
    @BindView(R.id.poptitle)
    RelativeLayout poptitle;
    @BindView(R.id.icon_select)
    ImageView icon_select;
    @BindView(R.id.rl_left)
    RelativeLayout rl_left;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    /**
     * Header texts indexed like indexType, so titles[indexType] gives the header for a link tab.
     */
    String[] titles;
    /**
     * Option shown as selected when the popup opens; it is kept in step with the header text.
     */
    private BaseSiftTxt mSelectedTitle;
    /**
     * 订单类型 0=课程订单、2=场地订单、3=教练订单、4=球童订单
     */
    int orderType;
    /**
     * 链接传入的页签  0=订场,1=球童,2=教练,3=课程
     */
    int indexType;
    /**
     * Tab map shared with the pager adapter: serchOrderType clears and refills this same instance,
     * and LinkedHashMap keeps the entries in the order TabUtils supplies them.
     */
    Map<String, Integer> datas = new LinkedHashMap<>();
    OrderCenterTitlePageAdapter orderCenterTitlePageAdapter;
    List<SimpleListOptionBean> orderCenterOpts;
    /**
     * Popup index last applied; it starts at -1, so the first pick always reloads, even when it
     * matches the type initData opened with.
     */
    int currentPosition = -1;


    private boolean frozenRefresh = false;

    public boolean isFrozenRefresh() {
        return frozenRefresh;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The option order must match the mapping used here and in onClick: option 0 is type 2,
        // option 1 type 3, option 2 type 4 and option 3 type 0.
        orderCenterOpts = ObnoTorUtils.convert2OptionBeans(getResources().getStringArray(R.array.arr_person_center_order));
        titles = new String[]{"订场", "球童", "教练", "课程"};
        // -1 means the link carried no tab index.
        indexType = -1;
        // initData writes to bound views and sets the pager adapter, so it runs before initView
        // links the tabs to the pager.
        initData();
        initView();

    }


    private void initData() {
        orderType = getIntent().getIntExtra("orderType", 2);
        Uri uri = getIntent().getData();
        if (uri != null) {
            String indexTypeTemp = uri.getQueryParameter(getString(R.string.param_bill_list));
            if (!TextUtils.isEmpty(indexTypeTemp)) {
                // Integer.valueOf throws NumberFormatException for a non-numeric value, and
                // titles[indexType] below needs a value from 0 to 3.
                indexType = Integer.valueOf(indexTypeTemp);
            }
        }
        // An orderType other than 0, 2, 3 or 4 leaves mSelectedTitle null and the header
        // unchanged, and serchOrderType then finds no tabs for it.
        if (orderType == 2) {
            mSelectedTitle = orderCenterOpts.get(0);
            tv_common_title.setText("订场");
        } else if (orderType == 3) {
            tv_common_title.setText("教练");
            mSelectedTitle = orderCenterOpts.get(1);
        } else if (orderType == 4) {
            mSelectedTitle = orderCenterOpts.get(2);
            tv_common_title.setText("球童");
        } else if (orderType == 0) {
            mSelectedTitle = orderCenterOpts.get(3);
            tv_common_title.setText("课程");
        }

        // The link tab overrides the intent's orderType. Mapping: 1 gives type 4 and option 2, 2
        // gives type 3 and option 1, 3 gives type 0 and option 3. 0 gives type 2 with
        // option 0.
        if (indexType != -1) {
            // Starting from the link index already gives the right option for 0 and 3.
            int PopIndex = indexType;
            /**
             * 0=订场,1=球童,2=教练,3=课程
             */
            if (indexType == 0) {
                orderType = 2;
            } else if (indexType == 1) {
                orderType = 4;
                PopIndex = 2;
            } else if (indexType == 2) {
                orderType = 3;
                PopIndex = 1;
            } else if (indexType == 3) {
                orderType = 0;
            }

             mSelectedTitle = orderCenterOpts.get(PopIndex);
            tv_common_title.setText(titles[indexType]);
        }

        // The adapter receives datas itself, so later updateData calls hand it the same map it
        // already holds.
        orderCenterTitlePageAdapter = new OrderCenterTitlePageAdapter(getSupportFragmentManager(), datas);
        orderVp.setAdapter(orderCenterTitlePageAdapter);
        serchOrderType(orderType);
    }

    private void initView() {

        orderHomeTl.setupWithViewPager(orderVp);

        // Scrollable mode lets a type with many tabs run past the screen width instead of
        // shrinking each tab.
        orderHomeTl.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @OnClick({R.id.rl_left, R.id.ll_title})
    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id.ll_title) {
            if (id == R.id.rl_left) {
                finish();
            }
        } else {
            showSingleListPopupWindow(ll_title, orderCenterOpts, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The header and the selection update even when the same option is picked
                    // again; only the reload below is skipped.
                    hidePopListView();
                    mSelectedTitle = orderCenterOpts.get(position);
                    tv_common_title.setText(mSelectedTitle.getSift());
                    if (position == currentPosition) {
                        return;
                    }
                    currentPosition = position;
                    int tempOrderType = -1;
                    // Example: position 1 gives 1 + 2 = 3 and position 3 gives 3 - 3 = 0. Any
                    // other position keeps -1, for which serchOrderType only clears datas.
                    switch (currentPosition) {
                        case 0:
                            tempOrderType = currentPosition + 2;
                            break;
                        case 1:
                            tempOrderType = currentPosition + 2;
                            break;
                        case 2:
                            tempOrderType = currentPosition + 2;
                            break;
                        case 3:
                            tempOrderType = currentPosition - 3;
                            break;
                    }
                    serchOrderType(tempOrderType);
                    // The colour and arrow change only after a real switch, because a repeated
                    // pick returns above.
                    tv_common_title.setTextColor(getResources().getColor(R.color.colorPrimary));
                    icon_select.setImageResource(R.mipmap.btn_ydown);
                }
            }, null, mSelectedTitle, true, 0);

        }


    }

    /**
     * 订单类型 0=课程订单、2=场地订单、3=教练订单、4=球童订单
     *
     * @param position
     */
    public void serchOrderType(int position) {
        // Clearing first means an unknown type or an empty TabUtils result leaves datas empty
        // without notifying the adapter.
        datas.clear();
        Map<String, Integer> symbolicTitle = null;
        switch (position) {
            case 2:
                symbolicTitle = TabUtils.getOrderBandFactoryTabTitle(this);
                break;
            case 3:
                symbolicTitle = TabUtils.getOrderCoachTabTitle(this);
                break;
            case 4:
                symbolicTitle = TabUtils.getOrderCaddieTabTitle(this);
                break;
            case 0:
                symbolicTitle = TabUtils.getOrderClassTabTitle(this);
                break;
        }
        if (CollectionUtil.isEmpty(symbolicTitle)) {
            return;
        }
        datas.putAll(symbolicTitle);
        if (datas == null) {
            return;
        }
        // position is the order type, passed along with the refilled map.
        orderCenterTitlePageAdapter.updateData(datas, position);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_order_center;
    }
}
