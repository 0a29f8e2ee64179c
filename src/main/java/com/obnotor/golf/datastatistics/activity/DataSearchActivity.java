/*
 * Lets the user search for a golf course, or in shop mode a merchant, and hands the chosen course
 * back to the screen that started it. On creation it asks the SearchImpl presenter either for hot
 * words or for a course search on the intent's keyword. The presenter answers through the
 * ISearchView callbacks, which refill the shared lists hotList, siteList and searchList and
 * refresh the tag row or the result list. Typing in the search box starts new searches and
 * switches between the hot-tag panel and the result list. Picking a course, from a tag or from a
 * list row, sets RESULT_OK with the course id under "resultDate" and the name under
 * "resultDateName", then finishes.
 */
package com.obnotor.golf.datastatistics.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.business.adpter.BusinessAdapter;
import com.obnotor.golf.business.bean.BusinessBean;
import com.obnotor.golf.caddie.activity.CaddiePayActivity;
import com.obnotor.golf.coach.Coachconfig;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.widget.FlowLayout;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.home.HomeUtil;
import com.obnotor.golf.home.bean.SearchHotBean;
import com.obnotor.golf.home.presenter.impl.SearchImpl;
import com.obnotor.golf.home.view.ISearchView;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.scoring.adapter.ScoringSearchSiteAdapter;
import com.obnotor.golf.scoring.bean.FieldBean;
import com.obnotor.golf.store.bean.FindMerchantListByCategoryIdBean;
import com.obnotor.golf.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class DataSearchActivity extends ObnoTorActivity<ISearchView, SearchImpl> implements ISearchView {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ce_search)
    ClearEditText ceSearch;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    @BindView(R.id.lv_search)
    NoScrollListView lv;
    @BindView(R.id.fl_hot)
    FlowLayout flHot;
    @BindView(R.id.img_empty)
    ImageView tvEmpty;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    private ScoringSearchSiteAdapter siteAdapter;
    CourseListBean courtBean;
    List<SearchHotBean.HotBean> hotList;
    /**
     * Static handle to the running instance, set in onCreate. onDestroy clears it only while it
     * still points at that instance, so destroying an older instance does not wipe a newer one's
     * reference.
     */
    public static Activity activity;
    List<BusinessBean> searchList;
    public BusinessAdapter businessAdapter;
    String keyWord;
    /**
     * Chooses shop or course mode. Nothing in this class reassigns it, so it stays SEARCH_SITE,
     * and onCreate, the text watcher and the tag clicks all take their course branches.
     */
    int type = HomeUtil.SEARCH_SITE;
    boolean isWish;
    FieldBean fieldBeanFront;
    FieldBean fieldBeanAfter;
    /**
     * 选择球场跳转码
     */
    private final static int REQ_CODE_SCORING_TO_FIELD = 0x1119;
    String userType;

    String shopId = null;

    List<CourseListBean> siteList;
    UserInfoBean userInfo;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_comment_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hotList = new ArrayList<>();
        searchList = new ArrayList<>();
        siteList = new ArrayList<>();

        // When the screen is opened through a URI, the business-type and keyword query parameters
        // go into userType and shopId. A plain intent without data leaves both null.
        Uri data = getIntent().getData();

        if (data != null) {
            userType = data.getQueryParameter(getString(R.string.param_businessType));
            shopId = data.getQueryParameter(getString(R.string.param_keywords));
        }
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        keyWord = getIntent().getStringExtra("keyWord");
        isWish = getIntent().getBooleanExtra("isWish", false);
        // A missing or empty "keyWord" extra loads the hot words for the current mode. Otherwise a
        // course search runs at once with that keyword. Either answer comes back through
        // getHotWords or getSearchSite.
        if (TextUtils.isEmpty(keyWord)) {
            presenter.getHotWords(type);

        } else {

            presenter.searchSite(keyWord);
        }
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        // Assigned before the adapters are built, because they receive this static reference as
        // their context.
        activity = this;
        // hotList is still empty at this point, so this call only clears the tag row. Tags appear
        // once getHotWords fills the list.
        initFlowView();
        if (type == HomeUtil.SEARCH_SHOP) {
            tvTip.setText("热门商家");
            ceSearch.setHint("搜索商家");
            businessAdapter = new BusinessAdapter(searchList, activity, R.layout.item_business);
            lv.setAdapter(businessAdapter);

        } else if (type == HomeUtil.SEARCH_SITE) {
            tvTip.setText("热门球场");
            ceSearch.setHint("搜索球场试试");

            // isWish comes from the intent extra and defaults to false when the extra is absent.
            siteAdapter = new ScoringSearchSiteAdapter(siteList, activity, R.layout.item_search_site, isWish);
            lv.setAdapter(siteAdapter);
        }
        // Registered outside the mode checks, so it needs siteAdapter to exist. That holds because
        // type stays SEARCH_SITE.
        siteAdapter.setOnClickView(new ScoringSearchSiteAdapter.OnClickView() {
            @Override
            public void OnClickView(CourseListBean c) {
                // A tapped result row becomes the selection. Only its site id and name go back to
                // the caller.
                courtBean = c;
                Intent intent = new Intent();
                intent.putExtra("resultDate", courtBean.getSiteID());
                intent.putExtra("resultDateName", courtBean.getSiteName());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        ceSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Each non-empty change starts a fresh search and shows the result list. Clearing
                // the box shows the hot tags again and hides the empty-result image, but the
                // previous results stay in the adapter.
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    if (type == HomeUtil.SEARCH_SHOP) {
                        presenter.searchShop(charSequence.toString());

                    } else if (type == HomeUtil.SEARCH_SITE) {
                        presenter.searchSite(charSequence.toString());
                    }
                    llHot.setVisibility(View.GONE);
                    lv.setVisibility(View.VISIBLE);
                } else {
                    llHot.setVisibility(View.VISIBLE);
                    lv.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQ_CODE_SCORING_TO_FIELD:  //选球场
                // Only a successful result that carries data replaces the stored front and back
                // fields. Any other request code is ignored.
                if (resultCode == RESULT_OK && data != null) {
                    fieldBeanFront = (FieldBean) data.getSerializableExtra("resultDateFront");
                    fieldBeanAfter = (FieldBean) data.getSerializableExtra("resultDateAfter");
                }
                break;
        }
    }

    @Override
    public void finish() {
        // The back button and both selection paths all leave through finish, so the soft keyboard
        // is hidden in this one place.
        hideSoftKeyboard();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    /**
     * Rebuilds the hot-tag row from hotList. Old tags are removed first so repeated calls from
     * getHotWords do not duplicate them; then one tag is inflated per hot word. In shop mode a tag
     * opens CaddiePayActivity with the merchant's id, name, settle item and image. In course mode
     * the tag returns its id and name as the selected course, with the same extras a list row
     * returns.
     */
    private void initFlowView() {
        flHot.removeAllViews();

        for (SearchHotBean.HotBean bb : hotList) {
            TextView hot2 = (TextView) LayoutInflater.from(DataSearchActivity.this).inflate(R.layout.item_business_tag, flHot, false);
            hot2.setText(bb.getName());
            // The tag background is cast to GradientDrawable before recoloring. item_business_tag
            // must therefore use a shape drawable, or the cast throws ClassCastException.
            GradientDrawable myGrad = (GradientDrawable) hot2.getBackground();
            myGrad.setColor(Color.parseColor("#f8f8f8"));
            flHot.addView(hot2);

            hot2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == HomeUtil.SEARCH_SHOP) {
                        startActivity(new Intent(DataSearchActivity.this, CaddiePayActivity.class)
                                .putExtra(Coachconfig.JIAOLIAN_WAYS, Coachconfig.STORES)
                                .putExtra("recipient", bb.getId())
                                .putExtra("nickName", bb.getName())
                                .putExtra("siteAddress", bb.getSettleItem())
                                .putExtra("image", bb.getImageUrl()));
                    } else if (type == HomeUtil.SEARCH_SITE) {
                        // A CourseListBean is built here only to carry the tag's id and name into
                        // the result intent.
                        courtBean = new CourseListBean();
                        courtBean.setSiteID(bb.getId());
                        courtBean.setSiteName(bb.getName());
                        Intent intent = new Intent();
                        intent.putExtra("resultDate", courtBean.getSiteID());
                        intent.putExtra("resultDateName", courtBean.getSiteName());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
            });
        }

    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // The presenter is assigned after the base setup, so onCreate can call it once
        // super.onCreate has run.
        presenter = new SearchImpl();
    }

    @Override
    public void findMerchantListByLikeName(PageNBean<FindMerchantListByCategoryIdBean> maps) {

    }

    @Override
    public void getHotWords(List<SearchHotBean.HotBean> businessList) {

        // A null or empty answer keeps the old tags and hides only the heading. A non-empty answer
        // replaces hotList entirely before the tags are rebuilt.
        if (!CollectionUtil.isEmpty(businessList)) {
            hotList.clear();
            hotList.addAll(businessList);
            initFlowView();
            tvTip.setVisibility(View.VISIBLE);
        } else {
            tvTip.setVisibility(View.GONE);

        }
    }

    @Override
    public void getSearchShop(List<BusinessBean> list) {
        // The contents are replaced in place, not by a new list, because searchList is the object
        // passed to businessAdapter. An empty answer shows the empty-result image; a non-empty one
        // leaves its visibility unchanged.
        searchList.clear();
        searchList.addAll(list);
        businessAdapter.notifyDataSetChanged();
        if (CollectionUtil.isEmpty(list)) {
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getSearchSite(PageBean<CourseListBean> data) {
        List<CourseListBean> list = data.getList();
        // siteList is cleared and refilled in place because it is the object given to
        // siteAdapter's constructor. The empty-result image then follows the page: shown for an
        // empty page and hidden otherwise.
        siteList.clear();
        siteList.addAll(list);
        siteAdapter.notifyDataSetChanged();
        if (CollectionUtil.isEmpty(list)) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
    }

}
