/*
 * Lets the user rate and review each item of one order, then submits the result. onCreate reads
 * the order type string and the order passed as "shopBean", then asks the presenter for the score
 * criteria. onOrderCenterCommentSuc fills a list with one row per order item, each with a text box
 * and its own rating list. Text edits and rating changes write into that row's
 * ShopCommenRemarkBean, and each rating change also appends the bean to ShopCommenRemarkBeanList.
 * The commit button checks scores and texts, then sends the beans as JSON through the presenter;
 * onCommitSuf shows the server message, posts an event and closes the screen.
 */
package com.obnotor.golf.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.coach.bean.GetScoreBean;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.mine.adapter.MarkCommentAdapter;
import com.obnotor.golf.mine.bean.OrderShopCenterBean;
import com.obnotor.golf.mine.bean.OrderShopCenterTitle;
import com.obnotor.golf.mine.bean.ShopCommenRemarkBean;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.presenter.impl.OrderCenterCommentPresenterImpl;
import com.obnotor.golf.mine.view.OrderCenterCommentView;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单评论Activity
 */
public class OrderCenterCommentActivity extends ObnoTorActivity<OrderCenterCommentView, OrderCenterCommentPresenterImpl> implements OrderCenterCommentView {


    @BindView(R.id.ll_score)
    NoScrollListView llScore;
    /**
     * 订单类型 0 课程  2 场地订单  3  教练  4 球童  8 商品
     */
    String orderType;

    /**
     * Set only for type "8" rows, to the goods id of the latest such row bound.
     */
    String productId = null;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    /**
     * Latest order item passed to convert.
     */
    OrderShopCenterBean items;
    OrderShopCenterTitle orderShopCenterTitle;
    MarkCommentAdapter markCommentAdapter;
    UserInfoBean userInfoBean = null;
    /**
     * Text of the last edit in any row.
     */
    String contents = null;
    /**
     * Receives a row's bean on every rating change, so the same bean can appear more than once.
     */
    List<ShopCommenRemarkBean> ShopCommenRemarkBeanList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("评价");
        // Read here because the submit call needs the user id.
        userInfoBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        orderType = getIntent().getStringExtra("orderType");
        // Must hold the order items: the list adapter and the submit call both read
        // getOrderItemVoList from it.
        orderShopCenterTitle = ((OrderShopCenterTitle) getIntent().getSerializableExtra("shopBean"));
        // The criteria come back in onOrderCenterCommentSuc; orderType is passed as the raw string
        // extra.
        presenter.getOrderCenterCommentData(orderType);
    }

    @Override
    protected void createPresenter() {
        presenter = new OrderCenterCommentPresenterImpl();
    }


    /**
     * data holds the score criteria. Every row's rating adapter is built on its own copy of this
     * list, so each row keeps its own GetScoreBean objects and scores.
     */
    @Override
    public void onOrderCenterCommentSuc(final List<GetScoreBean> data) {
        // Keyed by row position and kept across rebinds, so a row scrolled away and back reuses
        // the same score objects and ratings.
        final Map<Integer, List<GetScoreBean>> rowScores = new HashMap<>();
        // Only building the adapter and setAdapter run inside this try; convert is called later by
        // the list and is not covered by it.
        try {
            CommonlyAdapter<OrderShopCenterBean> shopAdapter = new CommonlyAdapter<OrderShopCenterBean>(orderShopCenterTitle.getOrderItemVoList(),OrderCenterCommentActivity.this,R.layout.item_act_shop_sore) {
                @Override
                public void convert(ViewHolderHelper helper, OrderShopCenterBean item, int position) {
                    items = item;
                    // A new bean is created on each bind, and the watcher and rating listener of
                    // this bind both write into it.
                    ShopCommenRemarkBean shopCommenRemarkBean = new ShopCommenRemarkBean();
                    TextView name = helper.getView(R.id.tv_name);
                    ImageView img = helper.getView(R.id.img_icon);
                    TextView classType = helper.getView(R.id.order_class_type);
                    final EditText content = helper.getView(R.id.ed_content);
                    // A recycled EditText still carries the watcher of its previous bind in its
                    // tag. Removing it stops that watcher's bean from getting text typed for this
                    // item.
                    if (content.getTag() instanceof TextWatcher) {
                        content.removeTextChangedListener((TextWatcher) content.getTag());
                    }
                    TextWatcher watcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            contents = charSequence.toString();
                            shopCommenRemarkBean.setContent(contents);

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                        }
                    };
                    content.addTextChangedListener(watcher);
                    content.setTag(watcher);
                    final NoScrollListView listView = helper.getView(R.id.nv_orderCenter);
                    if (!rowScores.containsKey(position)) {
                        // The copy is made through a JSON round trip, only on the first bind of
                        // this position.
                        rowScores.put(position, JSON.parseArray(JSON.toJSONString(data), GetScoreBean.class));
                    }
                    final List<GetScoreBean> scores = rowScores.get(position);
                    // This field holds the adapter of the row bound last, and onClick checks
                    // scores only through it.
                    markCommentAdapter = new MarkCommentAdapter(scores, context, R.layout.item_rattingbar);
                    listView.setAdapter(markCommentAdapter);
                    markCommentAdapter.setOnRatingBarChangeListene(new MarkCommentAdapter.OnRatingBarChangeListene() {
                        @Override
                        public void setOnRatingBarChangeListene(RatingBar ratingBar, int position, GetScoreBean bean, TextView ratingTxt) {
                            // Example: a rating of 4.5 stores "4.5" and shows "4.5分".
                            bean.setScore(String.valueOf(ratingBar.getRating()));
                            bean.setProductId(item.getGoods_id());
                            ratingTxt.setText(ratingBar.getRating() + "分");
                            // A snapshot of this row's score list at this moment, serialised as
                            // JSON.
                            shopCommenRemarkBean.setProductScores(JSON.toJSONString(JSONUtil.listUniqObj(scores)));
                            shopCommenRemarkBean.setGoodsId(item.getGoods_id());
                            // Only a rating change adds the bean, so a row whose text was typed
                            // but never rated is left out of the submitted list.
                            ShopCommenRemarkBeanList.add(shopCommenRemarkBean);
                        }
                    });
                    // Type "2" hides the image even though it is still loaded, and types "3" and
                    // "4" show it. Type "0" shows a course badge and loads no image. Type "8" also
                    // records productId and uses a different fallback image.
                    if (orderType.equals("2")) {
                        img.setVisibility(View.GONE);
                        name.setText(item.getGoodsName());
                        GlideApp.with(context)
                                .load(item.getImgUrl())
                                .override(50,50)
                                .error(R.mipmap.bg_default)
                                .into(img);
                    } else if (orderType.equals("3")) {
                        name.setText(item.getGoodsName());
                        GlideApp.with(context)
                                .load(item.getImgUrl())
                                .override(50,50)
                                .error(R.mipmap.bg_default)
                                .into(img);
                    } else if (orderType.equals("4")) {
                        name.setText(item.getGoodsName());
                        GlideApp
                                .with(context)
                                .load(item.getImgUrl())
                                .override(50,50)
                                .error(R.mipmap.bg_default)
                                .into(img);
                    } else if (orderType.equals("0")) {
                        name.setText(item.getGoodsName());
                        // A course type of "单次课" gets the img_dan background and any other
                        // non-empty value gets img_tao. An empty one keeps the current background,
                        // though the badge is still made visible.
                        if (!StringUtil.isEmpty(item.getCourseType())) {
                            if (item.getCourseType().equals("单次课")) {
                                classType.setBackground(context.getResources().getDrawable(R.mipmap.img_dan));
                            } else {
                                classType.setBackground(context.getResources().getDrawable(R.mipmap.img_tao));
                            }
                        }
                        classType.setVisibility(View.VISIBLE);
                        classType.setText(item.getCourseType());
                        name.setText(item.getGoodsName());
                    } else if (orderType.equals("8")) {
                        name.setText(item.getGoodsName());
                        productId = item.getGoods_id();
                        GlideApp.with(context)
                                .load(item.getImgUrl())
                                .override(50,50)
                                .error(R.mipmap.ic_apks)
                                .into(img);
                    }
                }
            };
            llScore.setAdapter(shopAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btn_commit)
    public void onClick(View v) {
        // Stays null until the criteria have arrived and at least one row has been bound.
        if (markCommentAdapter == null) {
            toast("评分为空");
            return;
        }
        // Every criterion in that row's list must have a non-empty score.
        List<GetScoreBean> scoreBeen = JSONUtil.listUniqObj(markCommentAdapter.getListData());
        for (GetScoreBean getScoreBean : scoreBeen) {
            if (TextUtils.isEmpty(getScoreBean.getScore()) || getScoreBean.getScore() == null) {
                toast("评分为空");
                return;
            }
        }
        // Every collected bean needs non-empty text; rows that were never rated are not in this
        // list, so they are not checked.
        for (ShopCommenRemarkBean bean : JSONUtil.listUniqObj(ShopCommenRemarkBeanList)) {
            if (TextUtils.isEmpty(bean.getContent()) || bean.getContent() == null) {
                toast("输入内容为空");
                return;
            }
        }

        // Type "8" sends the order's efOrderId. Other types send the orderId of the first order
        // item, so the item list must not be empty.
        if(orderType.equals("8")){
            presenter.getOrderCenterCommintData(orderType, userInfoBean.getUserId(),String.valueOf(orderShopCenterTitle.getEfOrderId()),JSON.toJSONString(JSONUtil.listUniqObj(ShopCommenRemarkBeanList)));

        }else {
            presenter.getOrderCenterCommintData(orderType, userInfoBean.getUserId(),String.valueOf(orderShopCenterTitle.getOrderItemVoList().get(0).getOrderId()),JSON.toJSONString(JSONUtil.listUniqObj(ShopCommenRemarkBeanList)));

        }
    }


    @Override
    public void onCommitSuf(CollectionBean collectionBean) {
        toast(collectionBean.getMessage());
        // Event code 16392 is posted before the screen finishes.
        EventBusUtil.post(new EventNoticeBean(16392));
        finish();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_order_center_comment;
    }
}
