/*
 * Search screen for businesses, driven by BusinessHomePresenterImpl, whose results come back
 * through the BusinessHomeView callbacks. On creation it reads two optional query parameters from
 * the launching intent's URI, requests the hot businesses and wires the search box. Each non-empty
 * edit triggers a presenter search and swaps the hot-tag panel for the result list. Hot businesses
 * appear as tags in a FlowLayout; tapping one opens CaddiePayActivity with that business's id,
 * nickname, settle item and avatar. Search results replace the list contents, while hot results
 * are appended and the tags are rebuilt.
 */
package com.obnotor.golf.business.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.golf.R;
import com.obnotor.golf.business.adpter.BusinessAdapter;
import com.obnotor.golf.business.bean.BusinessBean;
import com.obnotor.golf.business.presenter.impl.BusinessHomePresenterImpl;
import com.obnotor.golf.business.view.BusinessHomeView;
import com.obnotor.golf.caddie.activity.CaddiePayActivity;
import com.obnotor.golf.coach.Coachconfig;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.widget.FlowLayout;
import com.obnotor.golf.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class BusinessSearchActivity extends ObnoTorActivity<BusinessHomeView, BusinessHomePresenterImpl> implements BusinessHomeView {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ce_search)
    ClearEditText ceSearch;
    @BindView(R.id.lv_search)
    ListView lv;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    @BindView(R.id.fl_hot)
    FlowLayout flHot;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Handed to the adapter at creation and afterwards only changed in place with clear and
     * addAll, never reassigned.
     */
    List<BusinessBean> searchList;
    List<BusinessBean> hotList;
    public BusinessAdapter businessAdapter;
    /**
     * Only shopId gets an explicit null; both stay null when the activity starts without a data
     * URI.
     */
    String userType, shopId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both lists are created before the presenter request and before initFlowView, because the
        // callbacks and the tag loop dereference them.
        hotList = new ArrayList<>();
        searchList = new ArrayList<>();
        Uri data = getIntent().getData();
        if (data != null) {
            userType = data.getQueryParameter(getString(R.string.param_businessType));
            shopId = data.getQueryParameter(getString(R.string.param_keywords));
        }
        // presenter must already be non-null here; it is assigned in createPresenter, not in this
        // method.
        presenter.getHotBusiness();
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Unless onHotList has already run, hotList is still empty here, so this call only clears
        // the flow layout; the tags appear when onHotList rebuilds it.
        initFlowView();
        businessAdapter = new BusinessAdapter(searchList, activity, R.layout.item_business);
        lv.setAdapter(businessAdapter);
        ceSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change that leaves text sends a new search; typing abc sends a, then ab,
                // then abc. When the box is cleared, tvEmpty is hidden explicitly because
                // onListSuc registers it as the list's empty view.
                if (!TextUtils.isEmpty(s.toString())) {
                    presenter.getSearchBusiness(s.toString());
                    llHot.setVisibility(View.GONE);
                    lv.setVisibility(View.VISIBLE);
                } else {
                    llHot.setVisibility(View.VISIBLE);
                    lv.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void initFlowView() {

        flHot.removeAllViews();
        // bb is final, so each tag's listener opens the pay screen for its own business.
        for (final BusinessBean bb : hotList) {
            TextView titleTv = (TextView) LayoutInflater.from(this).inflate(R.layout.item_business_tag, flHot, false);
            titleTv.setText(bb.getNickname());
            flHot.addView(titleTv);
            titleTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // userId is converted to a string for the recipient extra; the other fields
                    // are passed as returned by the bean.
                    startActivity(new Intent(BusinessSearchActivity.this, CaddiePayActivity.class)
                            .putExtra(Coachconfig.JIAOLIAN_WAYS, Coachconfig.STORES)
                            .putExtra("recipient", String.valueOf(bb.getUserId()))
                            .putExtra("nickName", bb.getNickname())
                            .putExtra("siteAddress", bb.getSettleItem())
                            .putExtra("image", bb.getHeadPortraitUrl()));
                }
            });
        }
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // Assigned after super.createPresenter, so this instance is the one kept in presenter.
        presenter = new BusinessHomePresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_comment_search;
    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onLoadAll() {

    }

    @Override
    public void onListSuc(List<BusinessBean> list) {
        searchList.clear();
        searchList.addAll(list);
        businessAdapter.notifyDataSetChanged();
        // Setting the empty view on each result lets the list show tvEmpty when a search returns
        // no businesses.
        lv.setEmptyView(tvEmpty);
    }

    @Override
    public void onHotList(List<BusinessBean> list) {
        // Appends without clearing, so a second delivery adds its businesses again next to the
        // first; initFlowView then rebuilds every tag from scratch.
        hotList.addAll(list);
        initFlowView();
    }
}
