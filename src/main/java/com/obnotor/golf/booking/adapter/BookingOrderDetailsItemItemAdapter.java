/*
 * Renders each person in a tee-time group as a row with an identity label, name, price and a
 * paid-state marker. Tapping the row's information area opens a read-only bottom dialog with that
 * person's fee details. The row and the dialog compute the price with the same rule, which uses
 * the entertain type to pick which of the golf, other and cart amounts are summed. The dialog
 * reuses an editable layout, so every field is made non-focusable and every switch non-clickable,
 * and nothing can be changed.
 */
package com.obnotor.golf.booking.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.booking.bean.IntentPersonnelBean;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;

import java.util.List;

public class BookingOrderDetailsItemItemAdapter extends CommonAdapter<IntentPersonnelBean.DateBean> {

    public BookingOrderDetailsItemItemAdapter(Context context, int layoutId, List<IntentPersonnelBean.DateBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, IntentPersonnelBean.DateBean intentPersonnelBean) {
        // Identity codes "0" to "3" map to the guest, member, youth and special labels; any other
        // code leaves the label as the recycled row last had it. The type must be non-null, since
        // equals is called on it.
        if(intentPersonnelBean.getIdentityType().equals("0")){
            ((TextView) holder.getView(R.id.tv_identity)).setText("嘉宾");
        }else if(intentPersonnelBean.getIdentityType().equals("1")){
            ((TextView) holder.getView(R.id.tv_identity)).setText("会员");
        }else if(intentPersonnelBean.getIdentityType().equals("2")){
            ((TextView) holder.getView(R.id.tv_identity)).setText("青少年");
        }else if(intentPersonnelBean.getIdentityType().equals("3")){
            ((TextView) holder.getView(R.id.tv_identity)).setText("特殊");
        }
        // A null name shows a prompt to fill in the name instead of an empty field.
        if(intentPersonnelBean.getName()==null){
            ((TextView) holder.getView(R.id.tv_name)).setText("填写名字");
        }else{
            ((TextView) holder.getView(R.id.tv_name)).setText(intentPersonnelBean.getName());
        }
        // Type "0" sums golf, other and cart money, "1" shows other money only, "2" shows golf
        // plus cart, and "3" (free guest) shows 0. For example, golf "300", other "50" and cart
        // "100" under type "0" give "450.0", because a double concatenated to a string keeps its
        // decimal. Each amount must parse as a number or Double.valueOf throws.
        if(intentPersonnelBean.getEntertainType().equals("0")){
            ((TextView) holder.getView(R.id.tv_price)).setText(""+(Double.valueOf(intentPersonnelBean.getGolfMoney())
                    +Double.valueOf(intentPersonnelBean.getOtherMoney())
                    +Double.valueOf(intentPersonnelBean.getGolfCarMoney())));
        }else if(intentPersonnelBean.getEntertainType().equals("1")){
            ((TextView) holder.getView(R.id.tv_price)).setText(""+Double.valueOf(intentPersonnelBean.getOtherMoney()));
        }else if(intentPersonnelBean.getEntertainType().equals("2")){
            ((TextView) holder.getView(R.id.tv_price)).setText(""+(Double.valueOf(intentPersonnelBean.getGolfMoney())
                    +Double.valueOf(intentPersonnelBean.getGolfCarMoney())));
        }else if(intentPersonnelBean.getEntertainType().equals("3")){//免费嘉宾
            ((TextView) holder.getView(R.id.tv_price)).setText(""+0);
        }
        // A new listener is set on each bind so it captures the person now bound, not the one the
        // recycled view held before.
        holder.getView(R.id.llInformation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDistinguishWindow(intentPersonnelBean);
            }
        });
        // Pay states "3", "4" and "5" show the tvType marker; any other state hides it with GONE
        // so it takes no space.
        if(intentPersonnelBean.getPayMoneyState().equals("3")){
            holder.getView(R.id.tvType).setVisibility(View.VISIBLE);
        }else if(intentPersonnelBean.getPayMoneyState().equals("4")){
            holder.getView(R.id.tvType).setVisibility(View.VISIBLE);
        }else if (intentPersonnelBean.getPayMoneyState().equals("5")){
            holder.getView(R.id.tvType).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.tvType).setVisibility(View.GONE);
        }
    }

    /**
     * 底部弹窗，只读查看已有信息
     * @param intentPersonnelBean
     */
    public void getDistinguishWindow(IntentPersonnelBean.DateBean intentPersonnelBean) {
        // Touches outside the sheet do not dismiss it, so the close button below is the on-screen
        // way out.
        final Dialog dialog = new Dialog(mContext, R.style.BottomDialog);
        dialog.setCanceledOnTouchOutside(false);
        View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.layout_distinguish_update, null, false);
        dialog.setContentView(contentView);

        ViewGroup.LayoutParams params = contentView
                .getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams;
        // Layout params that already carry margins are used as they are; otherwise a margin copy
        // is built from them.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) params;
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(params);
        }
        marginLayoutParams.setMargins(0, 0, 0, 0);
        // Width is set to the full screen width so the sheet spans edge to edge.
        params.width = mContext.getResources().getDisplayMetrics().widthPixels;
        marginLayoutParams.bottomMargin
                = DensityUtil.dp2px(0);
        contentView.setLayoutParams(params);
        // Gravity and animation are set on the dialog's window, which makes the sheet sit at and
        // slide from the bottom of the screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();

        ((TextView)contentView.findViewById(R.id.evBallFee)).setText(intentPersonnelBean.getAmountSum());
        ((EditText)contentView.findViewById(R.id.evPlayABall)).setText(intentPersonnelBean.getGolfMoney());
        ((EditText)contentView.findViewById(R.id.evBallCar)).setText(intentPersonnelBean.getGolfCarMoney());
        if(intentPersonnelBean.getEntertainType().equals("0")){
            ((TextView) contentView.findViewById(R.id.evBallFee)).setText(""+(Double.valueOf(intentPersonnelBean.getGolfMoney())
                    +Double.valueOf(intentPersonnelBean.getOtherMoney())
                    +Double.valueOf(intentPersonnelBean.getGolfCarMoney())));
        }else if(intentPersonnelBean.getEntertainType().equals("1")){
            ((TextView) contentView.findViewById(R.id.evBallFee)).setText(""+Double.valueOf(intentPersonnelBean.getOtherMoney()));
        }else if(intentPersonnelBean.getEntertainType().equals("2")){
            ((TextView) contentView.findViewById(R.id.evBallFee)).setText(""+(Double.valueOf(intentPersonnelBean.getGolfMoney())
                    +Double.valueOf(intentPersonnelBean.getGolfCarMoney())));
        }else if(intentPersonnelBean.getEntertainType().equals("3")){//免费嘉宾
            ((TextView) contentView.findViewById(R.id.evBallFee)).setText(""+0);
        }
        // These fields come from an editable layout, so focus is turned off in both modes to keep
        // them read-only and keep the keyboard from opening.
        contentView.findViewById(R.id.evBallFee).setFocusable(false);
        contentView.findViewById(R.id.evBallFee).setFocusableInTouchMode(false);
        contentView.findViewById(R.id.evPlayABall).setFocusable(false);
        contentView.findViewById(R.id.evPlayABall).setFocusableInTouchMode(false);
        contentView.findViewById(R.id.evBallCar).setFocusable(false);
        contentView.findViewById(R.id.evBallCar).setFocusableInTouchMode(false);
        contentView.findViewById(R.id.evAdditional).setFocusable(false);
        contentView.findViewById(R.id.evAdditional).setFocusableInTouchMode(false);
        contentView.findViewById(R.id.evRemarks).setFocusable(false);
        contentView.findViewById(R.id.evRemarks).setFocusableInTouchMode(false);
        // Switches are made non-clickable so the checked state set below only displays the type.
        contentView.findViewById(R.id.scBallFee).setClickable(false);
        contentView.findViewById(R.id.scAdditional).setClickable(false);

        if(intentPersonnelBean.getIdentityType().equals("0")){
            ((TextView) contentView.findViewById(R.id.tv_identity)).setText("嘉宾");
        }else if(intentPersonnelBean.getIdentityType().equals("1")){
            ((TextView) contentView.findViewById(R.id.tv_identity)).setText("会员");
        }else if(intentPersonnelBean.getIdentityType().equals("2")){
            ((TextView) contentView.findViewById(R.id.tv_identity)).setText("青少年");
        }else if(intentPersonnelBean.getIdentityType().equals("3")){
            ((TextView) contentView.findViewById(R.id.tv_identity)).setText("特殊");
        }

        ((EditText)contentView.findViewById(R.id.evAdditional)).setText(intentPersonnelBean.getOtherMoney());
        ((EditText)contentView.findViewById(R.id.evRemarks)).setText(intentPersonnelBean.getOtherMoneyExplain());
        // The switches encode the type: "0" both off, "1" ball-fee on, "2" additional on, "3" both
        // on. Any other type leaves them at the layout's defaults.
        if(intentPersonnelBean.getEntertainType().equals("0")){
            ((Switch)contentView.findViewById(R.id.scBallFee)).setChecked(false);
            ((Switch)contentView.findViewById(R.id.scAdditional)).setChecked(false);
        }else if(intentPersonnelBean.getEntertainType().equals("1")){
            ((Switch)contentView.findViewById(R.id.scBallFee)).setChecked(true);
            ((Switch)contentView.findViewById(R.id.scAdditional)).setChecked(false);
        }else if(intentPersonnelBean.getEntertainType().equals("2")){
            ((Switch)contentView.findViewById(R.id.scBallFee)).setChecked(false);
            ((Switch)contentView.findViewById(R.id.scAdditional)).setChecked(true);
        }else if(intentPersonnelBean.getEntertainType().equals("3")){
            ((Switch)contentView.findViewById(R.id.scBallFee)).setChecked(true);
            ((Switch)contentView.findViewById(R.id.scAdditional)).setChecked(true);
        }
        ((TextView)contentView.findViewById(R.id.tv_discern)).setText("关闭");
        // The button is relabelled as close and only dismisses the dialog, so nothing shown is
        // saved.
        contentView.findViewById(R.id.tv_discern).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
