/*
 * Binds each scoring entry (AddListBean.RefListBean) into a row that shows its name, a 1-based
 * sequence number and a horizontal nested list of its game players drawn by AddListItemAdapter.
 * The two tap targets that open scoring screens first check for a logged-in user and open
 * LoginActivity instead when there is none. The delete control does no work itself: it hands the
 * entry and its current position to the OnClickView callback that the host registered.
 */
package com.obnotor.golf.scoring.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.scoring.activity.GameRecordActivity;
import com.obnotor.golf.scoring.activity.RuleUpdateScoringActivity;
import com.obnotor.golf.scoring.bean.AddListBean;

import java.util.List;

/**
 * 记分
 *
 */
public class AddListAdapter extends CommonAdapter<AddListBean.RefListBean> {

    public AddListAdapter(Context context, int layoutId, List<AddListBean.RefListBean> datas) {
        super(context, layoutId, datas);
    }
    @SuppressLint("NewApi")
    @Override
    public void convert(final ViewHolder holder, final AddListBean.RefListBean data) {
        // Keeps this holder out of RecyclerView's recycle pool, so the nested list and the
        // listeners set below stay tied to this one entry.
        holder.setIsRecyclable(false);
        holder.setText(R.id.tv_title,data.getName());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // getAdapterPosition is zero-based, so the first row shows "1" and the second shows "2".
        holder.setText(R.id.tv_type, (holder.getAdapterPosition()+1) + "");
        ((RecyclerView)holder.getView(R.id.rv_personnel)).setLayoutManager(linearLayoutManager);
        // A new child adapter and layout manager are built on every bind, fed directly with the
        // entry's game player list.
        AddListItemAdapter av = new AddListItemAdapter(mContext,R.layout.item_scoring_list_item,data.getGamePlayerList());
        ((RecyclerView)holder.getView(R.id.rv_personnel)).setAdapter(av);

        holder.getView(R.id.ll_on).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(mContext) == null) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                // Passes the match id, the whole entry under "resultDate" and the ref id; the
                // entry can only travel as an Intent extra because its type is serializable or
                // parcelable.
                mContext.startActivity(new Intent(mContext, GameRecordActivity.class)
                        .putExtra("id",data.getMatchId())
                        .putExtra("resultDate",data)
                        .putExtra("refid",data.getRefId()));
            }
        });


        // Tapping anywhere else on the row runs the same login check, then opens
        // RuleUpdateScoringActivity with the match id and the entry but without the ref id.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(mContext) == null) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                mContext.startActivity(new Intent(mContext, RuleUpdateScoringActivity.class)
                        .putExtra("id",data.getMatchId())
                        .putExtra("resultDate",data));
            }
        });

        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than bind time, so it reflects any moves
                // or removals made since the row was bound.
                OnClickView.OnClickView(data,holder.getAdapterPosition());
            }
        });
    }
    /**
     * Callback the host implements to handle a delete tap; it receives the entry and its adapter
     * position.
     */
    public interface OnClickView{
        void OnClickView(AddListBean.RefListBean data, int position);
    }
    private AddListAdapter.OnClickView OnClickView;
    /**
     * Holds a single callback, and each call replaces the previous one.
     */
    public void setOnClickView( AddListAdapter.OnClickView OnClickView){
        this.OnClickView =OnClickView;
    }
}
