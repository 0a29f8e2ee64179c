/*
 * Binds each player of a completed booking to a payment list row, and opens a read-only fee sheet
 * for that player. convert works out what the player owes from the entertain type and shows it. It
 * then uses the paid amount and pay state to decide whether the row shows its checkbox or the
 * tvGone label instead. A checkbox tap flips the bean's isType between "1" and "0", so the
 * selection is kept in the data rather than in the recycled view, and then reports the row to the
 * registered OnClickMyTextView. Tapping the information area builds a bottom dialog from the same
 * bean.
 */
package com.obnotor.golf.booking.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.booking.bean.BookingCompleteBean;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;

import java.util.List;

public class BookingPaymentAdapter extends CommonAdapter<BookingCompleteBean.PlayGolfPeoplesBean> {


    private OnClickMyTextView onClickMyTextView;
    BookingCompleteBean hotBeans;
    public BookingPaymentAdapter(Context context, int layoutId, List<BookingCompleteBean.PlayGolfPeoplesBean> datas) {
        super(context, layoutId, datas);

    }

    /**
     * Callback run after every checkbox tap, with the tapped row's holder, so the listener can
     * recompute totals or read the row's views.
     */
    public interface OnClickMyTextView {
        void myTextViewClick(ViewHolder holder);
    }

    @Override
    public void convert(final ViewHolder holder, final BookingCompleteBean.PlayGolfPeoplesBean playGolfPeoplesBean) {
        // An empty name is replaced in the bean itself with a default player label, so later binds
        // and the detail dialog see the same text.
        if (playGolfPeoplesBean.getName().equals("")) {
            playGolfPeoplesBean.setName("球员");
        }
        ((TextView) holder.getView(R.id.tv_name)).setText(playGolfPeoplesBean.getName());

        // Rows are recycled, so the checked state is always reset from the bean's isType flag: "1"
        // means selected, and any other value means not selected.
        if (playGolfPeoplesBean.getIsType().equals("1")) {
            ((CheckBox) holder.getView(R.id.iv_check)).setChecked(true);
        } else {
            ((CheckBox) holder.getView(R.id.iv_check)).setChecked(false);
        }
        ((TextView) holder.getView(R.id.tv_name)).setText(playGolfPeoplesBean.getName());
        //按招待方式计算应付费用：0 全部费用，1 只算杂费，2 只算打球费和球车费，其他为0
        double Total = 0;
        // Each amount string must parse as a number. For example, type "0" with golfMoney "300",
        // golfCarMoney "100" and otherMoney "50" gives 450.0. Type "1" gives only 50.0, type "2"
        // gives 400.0, and any other type leaves 0.
        if (playGolfPeoplesBean.getEntertainType().equals("0")) {
            Total = Double.valueOf(playGolfPeoplesBean.getGolfMoney()) + Double.valueOf(playGolfPeoplesBean.getGolfCarMoney()) + Double.valueOf(playGolfPeoplesBean.getOtherMoney());
        } else if (playGolfPeoplesBean.getEntertainType().equals("1")) {
            Total = Double.valueOf(playGolfPeoplesBean.getOtherMoney());
        } else if (playGolfPeoplesBean.getEntertainType().equals("2")) {
            Total = Double.valueOf(playGolfPeoplesBean.getGolfMoney()) + Double.valueOf(playGolfPeoplesBean.getGolfCarMoney());

        }
        if (Total == 0) {
            ((CheckBox) holder.getView(R.id.iv_check)).setClickable(false);
        }
        if (playGolfPeoplesBean.getIdentityType().equals("0")) {
            ((TextView) holder.getView(R.id.tv_identity)).setText("嘉宾");
        } else if (playGolfPeoplesBean.getIdentityType().equals("1")) {
            ((TextView) holder.getView(R.id.tv_identity)).setText("会员");
        } else if (playGolfPeoplesBean.getIdentityType().equals("2")) {
            ((TextView) holder.getView(R.id.tv_identity)).setText("青少年");
        }else if (playGolfPeoplesBean.getIdentityType().equals("3")) {
            ((TextView) holder.getView(R.id.tv_identity)).setText("特殊");
        }
        // Copied into a final local so the anonymous click listener below can capture it.
        final double finalTotal = Total;
        holder.getView(R.id.iv_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // payAmount is read from the bean at tap time, not at bind time. With a total of
                // 450.0 and a payAmount of "450", the result is 0, so the tap only shows the fully
                // paid message and the selection is not changed.
                if (finalTotal - Double.valueOf(playGolfPeoplesBean.getPayAmount()) <= 0) {
                    holder.getView(R.id.iv_check).setClickable(false);
                    Toast.makeText(mContext, "当前人员已全部支付", Toast.LENGTH_LONG).show();
                } else {
                    // Toggling the bean, not just the view, keeps the selection after the row is
                    // rebound.
                    if (playGolfPeoplesBean.getIsType().equals("1")) {
                        playGolfPeoplesBean.setIsType("0");
                        ((CheckBox) holder.getView(R.id.iv_check)).setChecked(false);

                    } else {
                        playGolfPeoplesBean.setIsType("1");
                        ((CheckBox) holder.getView(R.id.iv_check)).setChecked(true);

                    }
                }

                // Runs in both branches, including the fully paid one, so the listener must be
                // registered through setOnClickMyTextView before any checkbox can be tapped.
                onClickMyTextView.myTextViewClick(holder);
            }
        });
        //人员详情
        holder.getView(R.id.llInformation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a new dialog on each tap, built from this row's bean.
                getDistinguishWindow(playGolfPeoplesBean);

            }
        });
        // This uses the same remaining-amount test as the click handler. With a total of 450.0 and
        // a payAmount of "500", the result is -50, so the checkbox is hidden and tvGone is shown.
        // Both views get an explicit visibility in either branch because rows are reused.
        if (finalTotal - Double.valueOf(playGolfPeoplesBean.getPayAmount()) <= 0) {
            holder.getView(R.id.iv_check).setClickable(false);
            holder.getView(R.id.iv_check).setVisibility(View.GONE);
            holder.getView(R.id.tvGone).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.iv_check).setVisibility(View.VISIBLE);
            holder.getView(R.id.tvGone).setVisibility(View.GONE);
        }

        //支付状态3的人员不可以选中
        if (playGolfPeoplesBean.getPayMoneyState().equals("3")) {
            // These pay-state checks run after the block above, so they hide the checkbox even
            // when an amount is still owed.
            holder.getView(R.id.iv_check).setClickable(false);
            holder.getView(R.id.iv_check).setVisibility(View.GONE);
            holder.getView(R.id.tvGone).setVisibility(View.VISIBLE);
        }
        //支付状态4的人员不可以选中
        if (playGolfPeoplesBean.getPayMoneyState().equals("4")) {
            holder.getView(R.id.iv_check).setClickable(false);
            holder.getView(R.id.iv_check).setVisibility(View.GONE);
            holder.getView(R.id.tvGone).setVisibility(View.VISIBLE);
        }
        //支付状态5的人员不可以选中
        if (playGolfPeoplesBean.getPayMoneyState().equals("5")) {
            holder.getView(R.id.iv_check).setClickable(false);
            holder.getView(R.id.iv_check).setVisibility(View.GONE);
            holder.getView(R.id.tvGone).setVisibility(View.VISIBLE);
        }
        //总费用
        ((TextView) holder.getView(R.id.tv_price)).setText(String.valueOf(Total));

    }

    //判断人员
    public void getDistinguishWindow(BookingCompleteBean.PlayGolfPeoplesBean playGolfPeoplesBean) {
        // Builds a bottom sheet that only shows the player's fees and identity; no value typed
        // into it is read back.
        Dialog musBottomDialog = new Dialog(mContext, R.style.BottomDialog);
        // Only touches outside the sheet are ignored. The close label below dismisses it.
        musBottomDialog.setCanceledOnTouchOutside(false);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_distinguish_update, null, false);
        musBottomDialog.setContentView(contentView);
        // The params are read after setContentView, which attaches the view to the dialog and
        // gives it layout params.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        marginLayoutParams.setMargins(0, 0, 0, 0);
        // Setting the width to the screen width in pixels makes the sheet span the whole display.
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels;
        marginLayoutParams.bottomMargin = DensityUtil.dp2px(0);
        contentView.setLayoutParams(layoutParams);
        // Bottom gravity together with the BottomDialog animation style makes the dialog slide in
        // from the bottom edge.
        musBottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        musBottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        musBottomDialog.show();

        //总费用
        double zfy = Double.valueOf(playGolfPeoplesBean.getGolfMoney()) + Double.valueOf(playGolfPeoplesBean.getGolfCarMoney()) + Double.valueOf(playGolfPeoplesBean.getOtherMoney());
        ((TextView) contentView.findViewById(R.id.evBallFee)).setText(zfy + "");
        //打球费用
        ((EditText) contentView.findViewById(R.id.evPlayABall)).setText(playGolfPeoplesBean.getGolfMoney());
        //球车费用
        ((EditText) contentView.findViewById(R.id.evBallCar)).setText(playGolfPeoplesBean.getGolfCarMoney());
        // Every text field is made unfocusable in both modes, so no keyboard opens and the values
        // stay display-only.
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

        // The two switches only mirror the entertain type set below and cannot be toggled by the
        // user.
        contentView.findViewById(R.id.scBallFee).setClickable(false);
        contentView.findViewById(R.id.scAdditional).setClickable(false);
        // Same identity-code mapping as in convert. An unknown code leaves whatever text the
        // layout defines.
        if (playGolfPeoplesBean.getIdentityType().equals("0")) {
            ((TextView) contentView.findViewById(R.id.tv_identity)).setText("嘉宾");
        } else if (playGolfPeoplesBean.getIdentityType().equals("1")) {
            ((TextView) contentView.findViewById(R.id.tv_identity)).setText("会员");
        } else if (playGolfPeoplesBean.getIdentityType().equals("2")) {
            ((TextView) contentView.findViewById(R.id.tv_identity)).setText("青少年");
        }else if (playGolfPeoplesBean.getIdentityType().equals("3")) {
            ((TextView) contentView.findViewById(R.id.tv_identity)).setText("特殊");
        }
        //杂费
        ((EditText) contentView.findViewById(R.id.evAdditional)).setText(playGolfPeoplesBean.getOtherMoney());
        //备注
        ((EditText) contentView.findViewById(R.id.evRemarks)).setText(playGolfPeoplesBean.getOtherMoneyExplain());
        //按招待方式显示两个开关的状态
        if (playGolfPeoplesBean.getEntertainType().equals("0")) {
            ((Switch) contentView.findViewById(R.id.scBallFee)).setChecked(false);
            ((Switch) contentView.findViewById(R.id.scAdditional)).setChecked(false);
        } else if (playGolfPeoplesBean.getEntertainType().equals("1")) {
            ((Switch) contentView.findViewById(R.id.scBallFee)).setChecked(true);
            ((Switch) contentView.findViewById(R.id.scAdditional)).setChecked(false);
        } else if (playGolfPeoplesBean.getEntertainType().equals("2")) {
            ((Switch) contentView.findViewById(R.id.scBallFee)).setChecked(false);
            ((Switch) contentView.findViewById(R.id.scAdditional)).setChecked(true);
        } else if (playGolfPeoplesBean.getEntertainType().equals("3")) {
            ((Switch) contentView.findViewById(R.id.scBallFee)).setChecked(true);
            ((Switch) contentView.findViewById(R.id.scAdditional)).setChecked(true);
        }
        ((TextView) contentView.findViewById(R.id.tv_discern)).setText("关闭");
        // The close label is wired to dismiss this specific dialog instance, captured from the
        // enclosing method.
        contentView.findViewById(R.id.tv_discern).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                musBottomDialog.dismiss();
            }
        });
    }

    /**
     * Stores the whole booking bean on the adapter.
     */
    public void getBookingCompleteBean(BookingCompleteBean hotBeans) {
        this.hotBeans=hotBeans;
    }
    /**
     * Registers the callback that each checkbox tap calls.
     */
    public void setOnClickMyTextView(OnClickMyTextView onClickMyTextView) {
        this.onClickMyTextView = onClickMyTextView;
    }


}
