/*
 * Lists bill records. Each row shows the match name, the bill time, a nested strip of
 * participants, the bill total and a marker that is hidden when the type is "1". Tapping the row
 * or its ll_on area checks for a logged-in user when the tap happens. It opens LoginActivity when
 * there is none, and otherwise DataStatisticsBiiActivity with the match id, bill id and type.
 * showDialogTopHole builds a centered dialog that lists each person's bill through
 * DataBillDialogAdapter.
 */
package com.obnotor.golf.datastatistics.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.datastatistics.activity.DataStatisticsBiiActivity;
import com.obnotor.golf.datastatistics.bean.DataStatisticsBean;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;

import java.util.List;

public class DataStatisticsAdapter extends CommonlyAdapter<DataStatisticsBean.DataBean> {


    public DataStatisticsAdapter(Context contexts, int resource, List<DataStatisticsBean.DataBean> datas) {
        super(datas, contexts, resource);
    }

    @Override
    public void convert(ViewHolderHelper holder, final DataStatisticsBean.DataBean data, int index) {
        holder.setText(R.id.tv_title, data.getMatchName());
        // billTime is a numeric string parsed as a long and formatted by DateUtil.timedateSeconds.
        holder.setText(R.id.tv_time, DateUtil.timedateSeconds(Long.valueOf(data.getBillTime())));


        // Each row has its own nested RecyclerView, so a new horizontal layout manager and
        // DataStatisticsItemAdapter are set on every bind.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ((RecyclerView) holder.getView(R.id.rv_personnel)).setLayoutManager(mLayoutManager);
        DataStatisticsItemAdapter billAdapter = new DataStatisticsItemAdapter(context, R.layout.item_scoring_list_item, data.getPersonBillVOList());
        ((RecyclerView) holder.getView(R.id.rv_personnel)).setAdapter(billAdapter);
        // Type "1" hides iv_shou; every other type value shows it.
        if (data.getType().equals("1")) {
            holder.getView(R.id.iv_shou).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.iv_shou).setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tv_state, data.getBillMoney());
        holder.getView(R.id.ll_on).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Login is checked at tap time, so signing in after the list was drawn takes
                // effect without rebinding.
                UserInfoBean loginUserInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context);
                if (loginUserInfo == null) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                context.startActivity(new Intent(context, DataStatisticsBiiActivity.class).putExtra("id", data.getMatchId()).putExtra("billId", data.getBillId()).putExtra("type", data.getType()));
            }
        });
        // The whole row does exactly what ll_on does, with the same login check and extras.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserInfoBean loginUserInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context);
                if (loginUserInfo == null) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                context.startActivity(new Intent(context, DataStatisticsBiiActivity.class).putExtra("id", data.getMatchId()).putExtra("billId", data.getBillId()).putExtra("type", data.getType()));

            }
        });
    }


    /**
     * 显示弹空信息
     */
    private void showDialogTopHole(DataStatisticsBean.DataBean data) {
        // A new dialog is built on every call; touching outside does not close it, and only its
        // buttons do.
        View view = View.inflate(context, R.layout.dialog_bill_record_scoring, null);
        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // The dialog is centered, takes the full width and is as tall as its content needs.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        RecyclerView rv_personnel = (RecyclerView) view.findViewById(R.id.rv_personnel);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        rv_personnel.setLayoutManager(mLayoutManager);
        // Each person in the record's personBillVOList gets one vertical row showing avatar, name
        // and bill money.
        DataBillDialogAdapter topAdapter = new DataBillDialogAdapter(context, R.layout.item_dialog_bill, data.getPersonBillVOList());
        rv_personnel.setAdapter(topAdapter);


        TextView title = (TextView) view.findViewById(R.id.tv_title);
        title.setText("账单");
        // The determine, bill and cancel buttons all just close the dialog.
        view.findViewById(R.id.tv_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_bill).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
