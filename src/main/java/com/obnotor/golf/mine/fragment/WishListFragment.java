/*
 * Shows the user's wishes of one category, chosen by the "type" argument, in a pull-to-refresh
 * list. Pulling down or up asks MyWishPresenterImpl for data through onLoadWish, and the presenter
 * answers through onLoadWishData, onLoadFinished, onLoadAll and onReload. The adapter is created
 * on the first data delivery and reused afterwards, and each row opens HelpHopeActivity for its
 * wish.
 */
package com.obnotor.golf.mine.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.bean.UnrealizedHopeBean;
import com.obnotor.golf.common.ObnoTorFragment;
import com.obnotor.golf.mine.presenter.impl.MyWishPresenterImpl;
import com.obnotor.golf.mine.view.MyWishView;
import com.obnotor.golf.moments.activity.HelpHopeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 心愿榜
 **/

public class WishListFragment extends ObnoTorFragment<MyWishView,MyWishPresenterImpl> implements MyWishView{

    /**
     * Pull-down reloads and pull-up loads more of the same category.
     */
    @BindView(R.id.lv_list) PullToRefreshListView lv_list;

    /**
     * Category from the arguments; it also picks which status views each row shows.
     */
    int type;

    /**
     * Final so the adapter's reference stays valid; onLoadWishData refills it in place.
     */
    final List<UnrealizedHopeBean> wishList = new ArrayList<>();

    CommonlyAdapter adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_mine_list;
    }

    @Override
    protected void init() {
        super.init();
        type = getArguments().getInt("type");
        lv_list.setMode(PullToRefreshBase.Mode.BOTH);
        lv_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadWish(type,true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadWish(type,false);
            }
        });
        // Initial load, started after the refresh listener is in place.
        onLoadWish(type,true);
    }

    public void onLoadWish(int wishType,boolean isRefresh){
        presenter.getWishData(String.valueOf(wishType),isRefresh);
    }


    @Override
    protected void createPresenter() {
        presenter = new MyWishPresenterImpl();
    }

    @Override
    public void onReload() {
        lv_list.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onLoadFinished() {
        lv_list.onRefreshComplete();
    }

    @Override
    public void onLoadAll() {
        // Limits pulling to pull-down once everything is loaded; onReload re-enables pull-up.
        lv_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public void onLoadWishData(List<UnrealizedHopeBean> hopeBeans) {
        // hopeBeans holds every row loaded so far. One adapter shows them, so a load-more keeps the
        // list where the user scrolled it.
        wishList.clear();
        wishList.addAll(hopeBeans);
        // Later deliveries only notify the existing adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            return;
        }
        adapter = new CommonlyAdapter<UnrealizedHopeBean>(wishList, getActivity(), R.layout.item_wish) {
            @Override
            public void convert(ViewHolderHelper helper,  final UnrealizedHopeBean item, int position) {
                if(item == null){
                    return;
                }
                // Type 2 shows the claim text, type 1 hides both markers, and any other type shows
                // the lost image.
                if(type == 2){
                    helper.getView(R.id.img_lose).setVisibility(View.GONE);
                    helper.getView(R.id.tv_get).setVisibility(View.VISIBLE);
                }else if(type == 1){
                    helper.getView(R.id.img_lose).setVisibility(View.GONE);
                    helper.getView(R.id.tv_get).setVisibility(View.GONE);
                }else {
                    helper.getView(R.id.img_lose).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_get).setVisibility(View.GONE);
                }
                // getStauts "1" shows the claimed label; anything else, including null, shows the
                // claim label.
                if(!TextUtils.isEmpty(item.getGetStauts()) && item.getGetStauts().equals("1")){
                    helper.setText(R.id.tv_get, "已领取");
                }else{
                    helper.setText(R.id.tv_get, "领取");
                }
                String hopeType= item.getHopeType();
                TextView tv_wish_name = helper.getView(R.id.tv_wish_name);
                // hopeType "1" and "2" set the name text and its left icon; other values leave the
                // name view as it was last bound.
                if(!TextUtils.isEmpty(hopeType) && hopeType.equals("1")){
                    tv_wish_name.setText("一个打球的愿望");
                    tv_wish_name.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_ball), null, null, null);
                }else if(!TextUtils.isEmpty(hopeType) && hopeType.equals("2")){
                    tv_wish_name.setText("一个礼物的愿望");
                    tv_wish_name.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_gift_wish), null, null, null);
                }
                // createTime must be a numeric string, since Long.valueOf throws
                // NumberFormatException otherwise.
                helper.setText(R.id.tv_wish_time, DateUtil.timedateSeconds(Long.valueOf(item.getCreateTime())) + "许下");
                helper.setText(R.id.tv_wish_address, item.getReserved2());
                // scale is a fraction: 0.4567 shows "已实现: 45.67%".
                helper.setText(R.id.tv_wish_progress, "已实现: " + String.format("%.2f", item.getScale()*100) + "%" );
                ImageView img_wish = helper.getView(R.id.img_wish);
                GlideApp.with(activity).load(item.getReserved1()).placeholder(R.mipmap.bg_default).error(R.mipmap.bg_default).into(img_wish);

                // The listener is set on each bind, so a reused row opens the wish it now shows.
                helper.getView(R.id.ll_hope).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), HelpHopeActivity.class);
                        intent.putExtra("HopeId",item.getHopeId());
                        startActivity(intent);
                    }
                });

            }
        };
        lv_list.setAdapter(adapter);
    }
}
