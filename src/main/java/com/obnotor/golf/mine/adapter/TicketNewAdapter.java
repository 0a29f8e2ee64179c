/*
 * Binds one TicketsBean per coupon row. Each row gets a type badge named from the coupon's
 * location code, a price text shaped by discount or special-price type, a threshold label, the
 * validity range and a use/view button. Three tap targets are wired on each bind: the detail text
 * and the whole row report back through TicketsOnClickListener. The use button either returns to
 * HomeActivity, in some cases after a rules dialog, or opens the coupon's URL. selectType and
 * sendId are fixed at construction; they decide whether the button shows and whether row taps are
 * reported.
 */
package com.obnotor.golf.mine.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CToast;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.jalsarex.rootlibs.utils.DisplayUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.home.activity.HomeActivity;
import com.obnotor.golf.mine.bean.TicketsBean;
import com.obnotor.golf.util.CommonUtil;
import com.obnotor.golf.util.NotificationUtil;
import com.obnotor.golf.util.ShapeUtil;
import com.obnotor.golf.util.SpannableStringUtil;

import java.util.List;

/**
 *描述：   优惠劵的adapter
 */
public class TicketNewAdapter extends CommonlyAdapter<TicketsBean> {
    private TicketsOnClickListener mListener;
    private int selectType;
    private String sendId;
    private GradientDrawable gradientDrawable;
    Dialog dialog;

    public TicketNewAdapter(List<TicketsBean> datas, Context context, int layoutId, int selectType,String sendId) {
        super(datas, context, layoutId);
        this.selectType = selectType;
        this.sendId=sendId;
    }

    @Override
    public void convert(ViewHolderHelper helper, TicketsBean item, final int position) {
        TextView tvType = (TextView) helper.getView(R.id.tv_ticket_type);//优惠卷类型
        TextView ticket_limit = (TextView) helper.getView(R.id.tv_ticket_limit);//条件
        TextView ticket_price = (TextView) helper.getView(R.id.ticket_price);//优惠劵价格
        TextView time = (TextView) helper.getView(R.id.tv_time);//时间
        TextView ticket_condition = (TextView) helper.getView(R.id.tv_ticket_condition);//描述
        TextView use = (TextView) helper.getView(R.id.atonece_use);//立即使用 查看
        TextView user_info = (TextView) helper.getView(R.id.tv_user_info);//使用详细信息
        ImageView iv_ticket = (ImageView) helper.getView(R.id.iv_ticket);
        // The image loads from the coupon's own URL, with bg_default shown while loading and on
        // failure.
        GlideApp.with(context).load(item.getImgUrl()).placeholder(R.mipmap.bg_default).error(R.mipmap.bg_default).into(iv_ticket);
        String name = null;

        //优惠卷类型
        switch (item.getLocation()) {
            case 0:
                name = "课程劵";
                break;
            case 1:
                name = "通用劵";
                break;
            case 2:
                name = "订场劵";
                break;
            case 3:
                name = "教练劵";
                break;
            case 7:
                name = "商家劵";
                break;
            case 8:
            case 13:
            case 14:
                name = "商城劵";
                break;
            case 9:
                name = "旅游券";

                break;
            case 11:
                name = "赛事券";
                break;
            case 20:
                name = "";
                break;
            case 6:
            case 12:
                name = "赛事券";
                break;
            default:

                break;
        }
        // bgColor must be a string Color.parseColor accepts, such as "#FF8800"; the badge then
        // gets a rounded fill from ShapeUtil.drawRoundRect with radius DisplayUtil.dp2px(context,
        // 9) and white text.
        if (!StringUtil.isEmpty(item.getBgColor())) {
            gradientDrawable = ShapeUtil.drawRoundRect(Color.parseColor(item.getBgColor()), DisplayUtil.dp2px(context, 9));
            tvType.setBackground(gradientDrawable);
            tvType.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            // The badge as item_newticket lays it out: no background, text_color.
            tvType.setBackground(null);
            tvType.setTextColor(ContextCompat.getColor(context, R.color.text_color));
        }
        tvType.setText(name);
        //条件说明
        ticket_condition.setText(String.format(context.getString(R.string.ticket_reasion),item.getTicketName()));
        String s = null;
        SpannableString spannableString = null;
        // Only types 1 and 2 set s; for any other type s stays null, and the price falls back to
        // "0" below.
        switch (item.getType()) {
            case 1://折扣
                // The discount is stored in tenths: 85 gives 85 / 10.0 = 8.5, shown as "8.5 折".
                s = item.getDiscount() / 10.0 + " 折";
                spannableString = SpannableStringUtil.getSpannableAbsoluteSizeSpan(context, -1, 0, s);
                break;
            case 2://特价
                s = item.getSpecial_money() + "";
                // Special prices show as "¥ " followed by the amount, so 20 becomes "¥ 20".
                spannableString = SpannableStringUtil.getSpannableAbsoluteSizeSpan(context, 0, 1, "¥ " + s);

                break;
        }
        //门槛
        if (item.getHas_door().equals("0")) {
            ticket_limit.setText("无门槛");
        } else {
            ticket_limit.setText("满" + item.getDoor_money() + "可用");
        }

        //优惠劵额度
        if (!StringUtil.isEmpty(s))
            ticket_price.setText(spannableString);
        else {
            ticket_price.setText("0");
        }
        //状态  查看 立即使用
        if (selectType==-1){
            use.setVisibility(View.INVISIBLE);
        }else {
            if (item.getState() == 0) {//立即使用
                use.setBackgroundResource(R.drawable.bg_ticke_gray);
                use.setText(context.getResources().getString(R.string.ticket_use));
                use.setTextColor(context.getResources().getColor(R.color.item_text_color));
            } else if (item.getState() == 1) {
                use.setBackgroundResource(R.drawable.bg_ticke_look);
                use.setText(context.getResources().getString(R.string.ticket_look));
                use.setTextColor(context.getResources().getColor(R.color.white));
            }
        }

        //优惠劵的有效期
        time.setText(DateUtil.timedate(item.getEffectiveTime()) + "—" + DateUtil.timedate(item.getExpiryTime()));

        // The detail text forwards the coupon's content string as the last listener argument;
        // empty content only raises a toast.
        helper.getView(R.id.tv_user_info).setOnClickListener(v -> {
            if (!StringUtil.isEmpty(item.getContent()))
                mListener.setOnTicketListener(v, item, position, item.getContent());
            else
                CToast.showShort(context, "使用详细信息内容为空");
        });
        helper.getView(R.id.atonece_use).setOnClickListener(v -> {
            // URLs containing "homeIndex" lead back to HomeActivity; CLEAR_TOP with SINGLE_TOP
            // brings an existing HomeActivity forward and clears the activities above it, instead
            // of stacking a new one.
            if (item.getUrl().contains("homeIndex")) {
                // o is the navigation shared by the dialog button and the direct path: open
                // HomeActivity, then post an EventNoticeBean for event bus subscribers.
                View.OnClickListener o = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(new Intent(context, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        EventBusUtil.post(new EventNoticeBean(16930));
                    }
                };
                // Locations 1 and 20 first show the usage rules from the coupon's content, with a
                // confirm button that runs o, and the dialog is kept in the dialog field; other
                // locations navigate at once.
                if (item.getLocation()==1){
                    dialog = NotificationUtil.noticeSiteDialog(context, "优惠劵使用规则", "请仔细阅读优惠券使用规则", item.getContent(), "阅读并知晓", false, o);
                }else if (item.getLocation()==20){
                    dialog = NotificationUtil.noticeSiteDialog(context, "优惠劵使用规则", "请仔细阅读优惠券使用规则", item.getContent(), "阅读并知晓", false, o);
                } else {
                        context.startActivity(new Intent(context, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        EventBusUtil.post(new EventNoticeBean(16930));


                }
            } else {
                // Any other URL is handed to CommonUtil.startIntentUrl.
                CommonUtil.startIntentUrl(context, item.getUrl());
            }
        });
        // Row taps are reported only when a sendId was supplied, and they pass the formatted
        // condition text set above instead of the raw ticket name.
        helper.getView(R.id.ll_ticket_item).setOnClickListener(v -> {
            if (!StringUtil.isEmpty(sendId)){
                mListener.setOnTicketListener(v, item, position, ticket_condition.getText().toString());}
        });
    }

    public void setOnTicketClickListener(TicketsOnClickListener listener) {
        this.mListener = listener;
    }

    public interface TicketsOnClickListener {
        void setOnTicketListener(View view, TicketsBean item, int position, String name);
    }
}
