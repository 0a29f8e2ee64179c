/*
 * Lets the user pick a gift from a paged grid, send it, and return the choice to the caller.
 * onCreate reads type and id from the launching intent and asks the presenter for the gift list.
 * The presenter answers through onDynamicGoodsGift(GiftResultBean), which shows the score, splits
 * the gifts into pages of eight in bigList and num, and only then calls initViewPager to build the
 * dots and pager. A tap on a gift asks the presenter to send it. The answer arrives as the JSON
 * string in onDynamicGoodsGift(String), which on status 0 sets an OK result and finishes.
 */
package com.obnotor.golf.chart.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.moments.bean.GiftBean;
import com.obnotor.golf.moments.bean.GiftResultBean;
import com.obnotor.golf.moments.bean.MomentDetailBean;
import com.obnotor.golf.moments.bean.MomentsBean;
import com.obnotor.golf.moments.presenter.MomentPresenter;
import com.obnotor.golf.moments.presenter.impl.MomentPresenterImpl;
import com.obnotor.golf.moments.view.MomentsView;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GiftListActivity extends Activity implements MomentsView {

    LinearLayout layout;
    TextView tvCancel;
    ViewPager mJvpBootpage;
    TextView totalIn;
    String totalInteger;
    private LayoutInflater mInflater;
    private MyPagerAdapter mAdapter;

    protected ThrowLayout throwLayout;
    /**
     * One gift list per pager page, indexed by page position; null until a gift list with at least
     * one gift arrives.
     */
    private List<GiftBean> bigList[];
    private ImageView[] dotViews;
    /**
     * Page count, shared by the pager's getCount, the size of dotViews and the length of bigList;
     * it stays 0 when the gift list is empty.
     */
    private int num;
    private MomentPresenter presenter;
    /**
     * Fields of the last tapped gift, saved on click in type 1 so the send answer can copy them
     * into the result intent.
     */
    String giftId, giftName, giftImg, giftIntegral;

    private class MyPagerAdapter extends PagerAdapter {

        /**
         * Pages exist only after onDynamicGoodsGift has set num; with 0 pages instantiateItem is
         * never called.
         */
        public int getCount() {
            return num;
        }

        public Object instantiateItem(ViewGroup container, int position) {
            // Each page inflates its own grid bound to bigList[position], and the empty image is
            // shown when that slice has no gifts.
            View layout = mInflater.from(GiftListActivity.this).inflate(R.layout.frag_gift_list, container, false);
            GridView gridView = layout.findViewById(R.id.gv_gift);
            ImageView emptyImage = layout.findViewById(R.id.img_empty);
            gridView.setEmptyView(emptyImage);
            gridView.setAdapter(new CommonlyAdapter<GiftBean>(bigList[position], GiftListActivity.this, R.layout.item) {
                @Override
                public void convert(ViewHolderHelper helper, final GiftBean item, int position) {
                    TextView label = helper.getView(R.id.grid_item_label);
                    ImageView image = helper.getView(R.id.grid_item_image);
                    GlideApp.with(context).load(item.getGiftImg()).placeholder(R.mipmap.bg_default)
                            .error(R.mipmap.ic_apks).into(image);
                    label.setText(item.getGiftName());
                    ((TextView) helper.getView(R.id.tv_integer)).setText(item.getGiftIntegral() + "积分");
                    // The whole cell is the tap target; the send call depends on the type read in
                    // onCreate, and any type other than 1 or 2 does nothing.
                    helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (type == 1) {
                                giftId = item.getGiftId();
                                giftName = item.getGiftName();
                                giftImg = item.getGiftImg();
                                giftIntegral = item.getGiftIntegral();
                                // An imId starting with "g" sends with mode "2"; any other imId sends
                                // with mode "1".
                                if (!imId.startsWith("g")) {
                                    presenter.getDtDynamicGoodsSend(imId, item.getGiftId(), "1");
                                } else {
                                    presenter.getDtDynamicGoodsSend(imId, item.getGiftId(), "2");
                                }
                            } else if (type == 2) {
                                // 送礼物
                                presenter.getDtDynamicGoodsSend(String.valueOf(dyId), item.getGiftId(), "3");
                            }
                        }
                    });
                }
            });
            // The layout was inflated with attachToRoot false, so it is added here and returned as
            // the page key. isViewFromObject compares that key by identity, and destroyItem
            // removes it.
            container.addView(layout);
            return layout;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    /**
     * type selects the flow: 1 reads the string extra "id" into imId, and 2 reads the int extra
     * "id" into dyId, defaulting to 0. Other values set neither.
     */
    int type, dyId;
    String imId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            imId = getIntent().getStringExtra("id");
        } else if (type == 2) {
            dyId = getIntent().getIntExtra("id", 0);
        }
        setContentView(R.layout.act_gift_list);
        mJvpBootpage = (ViewPager) findViewById(R.id.vp_contains);
        totalIn = (TextView) findViewById(R.id.my_integer);
        presenter = new MomentPresenterImpl();
        presenter.setView(this);
        presenter.getDtDynamicGoodsList();
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        layout = (LinearLayout) findViewById(R.id.dot_layout);
        throwLayout = (ThrowLayout) findViewById(R.id.throw_layout);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Must run after num and bigList are set, because initDots sizes dotViews from num and the
     * adapter reads num as its page count.
     */
    private void initViewPager() {
        initDots();
        mAdapter = new MyPagerAdapter();
        mJvpBootpage.setAdapter(mAdapter);
        mJvpBootpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selects only the dot at the chosen page and clears the rest; dotViews has one
                // entry per page.
                for (int i = 0; i < dotViews.length; i++) {
                    if (position == i) {
                        dotViews[i].setSelected(true);
                    } else {
                        dotViews[i].setSelected(false);
                    }
                }
            }
        });
    }

    /**
     * 初始化小圆点
     */
    private void initDots() {
        // Each dot is 20 by 20 pixels with 10-pixel side margins, and one params object is shared
        // by all the dots, which are appended to dot_layout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20,
                20);
        params.setMargins(10, 0, 10, 0);
        dotViews = new ImageView[num];
        for (int i = 0; i < num; i++) {
            ImageView image = new ImageView(this);
            image.setLayoutParams(params);
            image.setImageResource(R.drawable.dotselector);
            // Only the first dot starts selected, matching the pager's initial page 0.
            image.setSelected(i == 0 ? true : false);
            dotViews[i] = image;
            layout.addView(image);
        }
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onReload() {

    }

    @Override
    public void toast(int resId) {

    }

    @Override
    public void toast(CharSequence text) {

    }

    @Override
    public void toastLong(int resId) {

    }

    @Override
    public void toastLong(CharSequence text) {

    }

    @Override
    public void dialogShowMessage(int resTitle, String title, String message, String btnText) {

    }

    @Override
    public void dialogShowMessage(int resTitle, String title, String message, String btnText, int requestCode) {

    }

    @Override
    public void dialogShowMessage(int resTitle, String title, String message, String btnText, int requestCode, DialogInterface.OnClickListener onClickListener, boolean isCancel, boolean isInputModel) {

    }

    @Override
    public void dialogShowSystemError(String errorStr, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onClickListener1) {

    }

    @Override
    public CommonNoticeDialog dialogShowRemind(int resTitle, String title, String content, String leftText, String rightText, DialogInterface.OnClickListener edit, DialogInterface.OnClickListener delete) {
        return null;
    }

    @Override
    public CommonNoticeDialog dialogShowRemind(int resTitle, String title, String content, String leftText, String rightText, DialogInterface.OnClickListener edit, DialogInterface.OnClickListener delete, int gravity, boolean isTouchNotCanel, boolean isCancel) {
        return null;
    }

    @Override
    public void dialogShowNetError(DialogInterface.OnClickListener onLeftClickListener, DialogInterface.OnClickListener onRightClickListener) {

    }

    @Override
    public void baseFinish() {

    }

    @Override
    public void baseFinish(int resultCode) {

    }

    @Override
    public void baseFinish(int resultCode, Intent data) {

    }

    @Override
    public void backgroundAlpha(float bgAlpha) {

    }

    @Override
    public void toggleSoftInput() {

    }

    @Override
    public boolean checkLogin() {
        return false;
    }

    @Override
    public boolean checkLogin(int requestCode) {
        return false;
    }

    @Override
    public void showNetErrorLayout(ThrowLayout.OnRetryListener listener) {

    }

    @Override
    public void showPower(String errorMsg, ThrowLayout.OnRetryListener listener) {

    }

    @Override
    public void showNullMessageLayout(ThrowLayout.OnRetryListener listener) {

    }

    @Override
    public void showSysErrLayout(String msg, ThrowLayout.OnRetryListener listener) {

    }

    @Override
    public void showProgress() {
        setThrowLayout(1002, null);
    }


    /**
     * Applies a status code and retry listener to throwLayout; showProgress passes 1002 and
     * hideProgress passes 1001, both with no listener.
     */
    private void setThrowLayout(int code, ThrowLayout.OnRetryListener listener) {
        try {
            throwLayout.setEmptyStatus(code);
            throwLayout.setRetryListener(listener);
        } catch (Exception e) {
            // status layout errors are ignored
        }
    }

    @Override
    public void onMomentData(List<MomentsBean> list) {

    }

    @Override
    public void onDynamicShareData(List<MomentsBean> list) {

    }

    @Override
    public void onDynamicGoodsGift(GiftResultBean giftResultBean) {
        // A null result returns before initViewPager, so no adapter or dots are set up.
        if (giftResultBean == null) {
            toast("暂时没有礼物");
            return;
        }
        List<GiftBean> giftBeans = new ArrayList<>();
        giftBeans.addAll(giftResultBean.getGift());
        totalInteger = giftResultBean.getTotalScore();
        // A missing or empty total score is shown as "0".
        if (TextUtils.isEmpty(totalInteger)) {
            totalInteger = "0";
        }
        // The label is rendered in dark grey and the score in orange through Html.fromHtml.
        String content = "<font color=\"#333333\">我的积分：</font><font color=\"#ff9400\">" + totalInteger + "</font>";
        totalIn.setText(Html.fromHtml(content));
        if (!CollectionUtil.isEmpty(giftBeans)) {

            // Pages hold eight gifts each, so 19 gifts give num = ceil(19 / 8.0) = 3.
            num = (int) Math.ceil(giftBeans.size() / 8.0);
            bigList = new List[num];
            // 实例化ViewPager的数据源
            List<GiftBean> l = new ArrayList<>();
            int cnt = 0;
            // The current page list is closed when it reaches 8 items or at the last gift. For 19
            // gifts, pages close at j = 7, 15 and 18, giving sizes 8, 8 and 3, and cnt ends equal
            // to num.
            for (int j = 0; j < giftBeans.size(); j++) {
                l.add(giftBeans.get(j));
                // 每8个图标换一页
                if (l.size() == 8 || j == giftBeans.size() - 1) {
                    bigList[cnt] = l;
                    cnt++;
                    l = new ArrayList<>();
                }
            }
        }
        // Runs even when the list is empty, which leaves num at 0 and the pager with no pages.
        initViewPager();
    }


    @Override
    public void onDynamicGoodsGift(String result) {
        // The send answer is a JSON object parsed by fastjson into a map. status is read only when
        // present, and any value other than 0 leaves the screen open with no result.
        Map<String, Object> map = (Map<String, Object>) JSON.parse(result);
        String msg = (String) map.get("message");
        int status = -1;
        if (map.containsKey("status")) {
            // The cast to int expects fastjson to have parsed status as an Integer.
            status = (int) map.get("status");
            if (status == 0) {
                // Type 1 returns the gift saved at click time. It also returns giftGiveId when the
                // answer has one, converted from its integer form to a string.
                if (type == 1) {
                    Intent intent2 = new Intent();
                    intent2.putExtra("giftId", giftId);
                    intent2.putExtra("giftName", giftName);
                    intent2.putExtra("giftImg", giftImg);
                    intent2.putExtra("gift_scorePrice", giftIntegral);
                    if (map.containsKey("giftGiveId")) {
                        intent2.putExtra("giftGiveId", String.valueOf((int) map.get("giftGiveId")));
                    }
                    setResult(RESULT_OK, intent2);
                    finish();
                } else if (type == 2) {
                    // Type 2 returns only a fixed giftId extra.
                    try {
                        Intent intent2 = new Intent();
                        intent2.putExtra("giftId", "123");
                        setResult(RESULT_OK, intent2);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }

    @Override
    public void onDynamicPraiseData(CollectionBean collectionBean) {

    }

    @Override
    public void onDeleteCommentData(List<MomentsBean> momentsBeanList) {

    }

    @Override
    public void onDTDeleteData(List<MomentsBean> momentsBeanList) {

    }

    @Override
    public void onDTcommentData(String msg) {
    }

    @Override
    public void onDTDetailData(MomentDetailBean data) {

    }

    @Override
    public void hideExpectionPages() {

    }

    @Override
    public void hideProgress() {
        setThrowLayout(1001, null);
    }

    @Override
    public void onLoadAll() {

    }
}
