/*
 * Lists reviews for one target named by the goods_id and type extras, and chooses the title and
 * layout from type. Type "6" shows a scroll view with a RecyclerView of CaddieBottomBean rows and
 * hides the rating block and comment list; other types use the pull-to-refresh comment list.
 * Loading is chained: onCreate only asks for the rating scores, onCommentScore fills the rating
 * list and starts the first comment load, and later pulls page through onLoadCommnetData. The
 * presenter answers with onCommentSuf for comment lists and commentList for type 6, and uses
 * onLoadFinished, onLoadAll and onReload to manage the pull modes.
 */
package com.obnotor.golf.shop.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.adapter.CaddieAppintDatailBottomNewAdapter;
import com.obnotor.golf.caddie.bean.CaddieBottomBean;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.course.bean.CourseScoreBean;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.shop.adpter.CommentMarkAdapter;
import com.obnotor.golf.shop.bean.CollectionBean;
import com.obnotor.golf.shop.bean.CommentRes;
import com.obnotor.golf.shop.bean.ShopBannerBean;
import com.obnotor.golf.shop.bean.ShopDetailComment;
import com.obnotor.golf.shop.bean.ShopDetailRes;
import com.obnotor.golf.shop.presenter.impl.ShopDetailPresenterImpl;
import com.obnotor.golf.shop.view.ShopDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表
 **/
public class ShopDedtailCommentActivity extends ObnoTorActivity<ShopDetailView, ShopDetailPresenterImpl> implements ShopDetailView {

    CommonlyAdapter shopCommentAdapter;
    @BindView(R.id.ll_pingjiaView)
    NoScrollListView ll_pingjiaView;
    @BindView(R.id.pull_lv)
    PullToRefreshListView pull_lv;
    /**
     * Target id and review type from the intent; both must be non-empty or the screen closes in
     * onCreate.
     */
    String GoodsId = null;//商品ID
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    String type = null;
    CommentMarkAdapter markAdapter = null;
    /**
     * Comments shown by the list adapter; onCommentSuf refills this same list.
     */
    List<CommentRes> AllList = new ArrayList<>();
    @BindView(R.id.rv_bottom_list)
    RecyclerView rvBottomList;

    CaddieAppintDatailBottomNewAdapter bottomAdapter;
    /**
     * Rows for the type "6" RecyclerView, owned by bottomAdapter and replaced wholesale by
     * commentList.
     */
    List<CaddieBottomBean> caddieBottomBeans = new ArrayList<>();


    @BindView(R.id.relative_recycler)
    RelativeLayout relative_recycler;
    @BindView(R.id.psv_home)
    PullToRefreshScrollView homePsv;

    @Override
    protected int attachLayoutRes() {

        return R.layout.activity_caddie_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        GoodsId = getIntent().getStringExtra("goods_id");
        type = getIntent().getStringExtra("type");
        // Missing extras end the activity before any view is set up or request sent, so later code
        // can rely on type being non-null.
        if (StringUtil.isEmpty(GoodsId) || StringUtil.isEmpty(type)) {
            toast("数据异常");
            finish();
            return;
        }
        //设置下拉刷新
        homePsv.setMode(PullToRefreshBase.Mode.DISABLED);
        homePsv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                onLoadCommnetData(GoodsId, type, true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                onLoadCommnetData(GoodsId, type, false);
            }
        });

        homePsv.setVisibility(View.GONE);
        // Types other than 1, 7, 2, 3 and 6 get no title and keep the default comment list layout.
        if (type.equals("1")) {
            settitle("订场评论");
        } else if (type.equals("7")) {

            settitle("商品评论");
        } else if (type.equals("2")) {

            settitle("教练评论");
        } else if (type.equals("3")) {

            settitle("球童评论");
        } else if (type.equals("6")) {
            homePsv.setVisibility(View.VISIBLE);
            llEvaluate.setVisibility(View.GONE);
            pull_lv.setVisibility(View.GONE);
            settitle("商家评论");
        }

        // The layout manager refuses vertical scrolling, so the RecyclerView never scrolls its
        // rows by itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //设置是否滑动（recycleview）
                return false;
            }
        };
        rvBottomList.setLayoutManager(linearLayoutManager);
        bottomAdapter = new CaddieAppintDatailBottomNewAdapter(this,
                R.layout.item_caddie_datail_bottom, caddieBottomBeans);
        rvBottomList.setAdapter(bottomAdapter);
        pull_lv.setMode(PullToRefreshBase.Mode.BOTH);
        pull_lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadCommnetData(GoodsId, type, true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadCommnetData(GoodsId, type, false);
            }
        });
        // Only the scores are requested here; comments follow from onCommentScore once the scores
        // arrive.
        presenter.getCommentScore(GoodsId, type);



    }

    /**
     * refresh true asks for the first page and false for the next. The parameter GoodsId shadows
     * the field, and the type "6" branch reads the field instead. Every caller passes the field,
     * so both hold the same id.
     */
    public void onLoadCommnetData(String GoodsId, String type, boolean refresh) {
        //获取登录人信息
        UserInfoBean userInfoBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        // Nothing is requested without a logged-in user, since the comment request needs the user
        // id.
        if (userInfoBean == null) {
            toast("请先登录");
            return;
        }
        if (type.equals("6")) {
            //商家
            presenter.commentList(refresh, this.GoodsId, type);
        } else
            presenter.getCommentList(userInfoBean.getUserId(), GoodsId, type, refresh);
    }

    @Override
    protected void createPresenter() {

        presenter = new ShopDetailPresenterImpl();
    }

    @Override
    public void onReload() {
        pull_lv.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onLoadFinished() {
        // Stops the spinner on whichever view was pulled; homePsv is checked for null before use.
        pull_lv.onRefreshComplete();
        if (homePsv != null)
            homePsv.onRefreshComplete();
    }

    @Override
    public void onLoadAll() {
        // Once everything is loaded, only pull-down refresh is left on both views; onReload
        // restores both directions, but only for the comment list.
        pull_lv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        homePsv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

    }

    @Override
    public void onShopComment(List<ShopDetailComment> data) {

    }

    @Override
    public void onShopCollection(CollectionBean data) {

    }

    @Override
    public void onShopAddCar(CollectionBean data) {
        toast(data.getMessage());
    }

    @Override
    public void onShopPraseSuf(CollectionBean data) {
        // After a praise succeeds, the first page is fetched again so the new praise count shows.
        onLoadCommnetData(GoodsId, type, true);
    }

    @Override
    public void onShopDetail(List<ShopBannerBean> data) {

    }

    @Override
    public void onCommentScore(List<CourseScoreBean> data) {

        //接口拿到的数据填充
        markAdapter = new CommentMarkAdapter(data, ShopDedtailCommentActivity.this, R.layout.item_rattingbar);
        ll_pingjiaView.setAdapter(markAdapter);
        // The rating adapter is replaced on every score reply, and each reply triggers a
        // first-page comment load.
        onLoadCommnetData(GoodsId, type, true);
    }

    @Override
    public void onShopGoodsDetail(ShopDetailRes data) {

    }

    @Override
    public void onCommentSuf(List<CommentRes> data) {
        // Null data keeps the previous comments; non-null data replaces them all. The adapter is
        // built and set on the first reply and only refreshed afterwards.
        if (data != null) {
            AllList.clear();
            AllList.addAll(data);
        }
        if (shopCommentAdapter != null) {
            shopCommentAdapter.notifyDataSetChanged();
            return;
        }
        shopCommentAdapter = new CommonlyAdapter<CommentRes>(AllList, this, R.layout.item_shop_comment) {
            @Override
            public void convert(ViewHolderHelper helper, final CommentRes item, final int position) {


                ImageView iv_shop_com_pic = helper.getView(R.id.iv_shop_com_pic);
                helper.setText(R.id.iv_shop_com_name, item.getNickname());
                helper.setText(R.id.iv_shop_com_content, item.getContent());
                // An empty praise count shows the word "赞" instead of a number.
                if (!StringUtil.isEmpty(item.getPraise_num()))
                    helper.setText(R.id.tv_shop_number, item.getPraise_num());
                else
                    helper.setText(R.id.tv_shop_number, "赞");
                // A listener is set on every bind, replacing the one from the row's previous item,
                // and sends that comment's product id.
                helper.getView(R.id.ll_zan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //提交数据，做点赞
                        presenter.getShopCommentPraiseList( item.getProduct_id());

                    }
                });


                // The avatar is only loaded when a URL is present; it is drawn with
                // CircleCornerTransform and falls back to R.mipmap.ic_apks on a load error.
                if (!StringUtil.isEmpty(item.getHead_portrait_url())) {
                    GlideApp.with(context).load(item.getHead_portrait_url())
                            .transform(new CircleCornerTransform(20))
                            .error(R.mipmap.ic_apks).into(iv_shop_com_pic);
                }
            }
        };
        pull_lv.setAdapter(shopCommentAdapter);

    }

    @Override
    public void commentList(List<CaddieBottomBean> data) {
        // Each reply replaces all rows rather than appending to them.
        caddieBottomBeans.clear();
        caddieBottomBeans.addAll(data);
        bottomAdapter.notifyDataSetChanged();
    }
}
