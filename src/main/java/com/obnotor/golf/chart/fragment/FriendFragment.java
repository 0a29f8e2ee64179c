/*
 * Shows the friend request list in a RecyclerView fed by the FriendImpl presenter. init builds the
 * adapter over a list this fragment owns, then asks the presenter for the data. The reply arrives
 * through applicationList, which replaces the list contents, refreshes the rows and toggles the
 * empty-state text. Each row shows the requester's avatar, name and state text, and tapping a row
 * opens the details screen with the request id.
 */
package com.obnotor.golf.chart.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.chart.activity.FriendDetailsActivity;
import com.obnotor.golf.chart.bean.FriendAddListBean;
import com.obnotor.golf.chart.impl.FriendImpl;
import com.obnotor.golf.chart.iview.FriendView;
import com.obnotor.golf.common.ObnoTorFragment;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天页的"好友申请"标签：申请列表（头像、昵称、状态），点一条打开申请详情
 */
public class FriendFragment extends ObnoTorFragment<FriendView, FriendImpl> implements FriendView {

    @BindView(R.id.rv_friend_apply)
    RecyclerView rvFriendApply;
    @BindView(R.id.tv_friend_apply_empty)
    TextView tvEmpty;

    /**
     * Final and shared with the adapter, so replies change its contents in place; assigning a new
     * list would leave the adapter showing the old one.
     */
    private final List<FriendAddListBean> datas = new ArrayList<>();
    private CommonAdapter<FriendAddListBean> adapter;

    @Override
    protected void createPresenter() {
        presenter = new FriendImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_friend_apply;
    }

    @Override
    protected void init() {
        super.init();
        rvFriendApply.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommonAdapter<FriendAddListBean>(getActivity(), R.layout.item_friend_apply, datas) {
            @Override
            public void convert(ViewHolder holder, final FriendAddListBean bean) {
                holder.setText(R.id.tv_friend_apply_name, bean.getNickName());
                holder.setText(R.id.tv_friend_apply_state, stateText(bean.getState()));
                // A null or failing avatar URL falls back to the default avatar image.
                GlideApp.with(getActivity()).load(bean.getHeadPortraitUrl())
                        .placeholder(R.mipmap.ic_default_avatar)
                        .error(R.mipmap.ic_default_avatar)
                        .into((ImageView) holder.getView(R.id.iv_friend_apply_head));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the request id, not the requester's userId, under the key
                        // "dynamicId", so the details screen has to read that key.
                        startActivity(new Intent(getActivity(), FriendDetailsActivity.class).putExtra("dynamicId", bean.getId()));
                    }
                });
            }
        };
        rvFriendApply.setAdapter(adapter);
        // Runs after setAdapter, so applicationList always has an adapter to notify.
        presenter.applicationList(true);
    }

    /**
     * 申请状态的文字：1待处理，2已同意，3已拒绝，4已过期
     */
    static String stateText(String state) {
        // Using "1".equals keeps a null state from throwing; null simply reaches the blank result.
        if ("1".equals(state)) {
            return "申请加您为好友";
        } else if ("2".equals(state)) {
            return "已同意";
        } else if ("3".equals(state)) {
            return "已拒绝";
        } else if ("4".equals(state)) {
            return "已过期";
        }
        // Any code outside 1 to 4, null included, shows as blank text.
        return "";
    }

    @Override
    public void applicationList(List<FriendAddListBean> friendAddListBeans) {
        // Clearing first means a null or empty reply shows the empty-state text instead of stale
        // rows.
        datas.clear();
        if (friendAddListBeans != null) {
            datas.addAll(friendAddListBeans);
        }
        adapter.notifyDataSetChanged();
        // Example: a reply of 3 requests hides the empty text, while null leaves the list empty
        // and shows it.
        tvEmpty.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * These load callbacks are left empty; the screen does nothing on them.
     */
    @Override
    public void onReload() {
    }

    @Override
    public void onLoadAll() {
    }

    @Override
    public void onLoadFinished() {
    }
}
