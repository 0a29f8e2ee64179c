/*
 * A full-width popup that shows a course booking's price breakdown: the total, a sale voucher
 * amount, a golf cart amount, an optional surcharge row and one row per player type. The
 * constructor inflates the layout and looks up its views before applying the window settings, so
 * either fill method may be called once the popup exists. setData computes the total locally from
 * per-head prices, while countTotalPrice shows amounts already computed in a SiteOrderBean and
 * rebuilds the per-player rows. The three count helpers only parse fields of a SiteOrderBean and
 * touch no views.
 */
package com.obnotor.golf.course.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.order.bean.CoursePreOrderBean;
import com.obnotor.golf.order.bean.SiteOrderBean;

public class CoursePriceDetailPopupWindow extends PopupWindow {

    private View mPopView;

    private LinearLayout rlDynamic;

    private TextView tvDynamic;//附加费

    private TextView tvPriceDynamic;//附加费金额

    private LinearLayout layoutAdd;//动态增加items

    private TextView totalPriceTv;//总金额

    private TextView tv_price_sale;//代卖券面额
    private TextView tv_price_ball;//球车


    /**
     * Kept so countTotalPrice can inflate one row view for each player entry.
     */
    Context context;

    public CoursePriceDetailPopupWindow(Context context) {
        super(context);
        this.context = context;
        init(context);
        setPopupWindow();
    }


    private void init(Context context) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.layout_site_staff, null);//引入弹窗布局
        rlDynamic = mPopView.findViewById(R.id.rl_dynamic);//附加费
        tvDynamic = mPopView.findViewById(R.id.tv_dynamic);
        tvPriceDynamic = mPopView.findViewById(R.id.tv_price_dynamic);
        layoutAdd = mPopView.findViewById(R.id.layout_add);
        totalPriceTv = mPopView.findViewById(R.id.tv_price_total);
        tv_price_sale = mPopView.findViewById(R.id.tv_price_sale);
        tv_price_ball = mPopView.findViewById(R.id.tv_price_ballcar);
    }

    private void setPopupWindow() {
        //设置布局，宽、高
        this.setContentView(mPopView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);//点击外部消失
        //实例化一个ColorDrawable作为背景
        ColorDrawable dw = new ColorDrawable(0x00250000);
        // The drawable's alpha byte is 00, so the popup background is fully transparent.
        this.setBackgroundDrawable(dw);//设置弹窗的背景
    }

    /**
     * Computes the total from unit prices: when discount is set, one player is charged the member
     * price instead of the site price. Example: playNumber 3, discount true, site price 500,
     * member price 300, ballCar 2, cart money 100, price_sale 50 gives 2*500 + 1*300 + 2*100 - 50
     * = 1450, shown as ¥1450.0 because the sum is a double. A null bean returns with no change,
     * and the surcharge row and player rows are left as they are.
     */
    public void setData(CoursePreOrderBean orderData, int playNumber, int ballCar, double price_sale, boolean discount) {
        if (null == orderData) return;
        int playNum = playNumber;
        int vipNum = 0;
        if (discount) {
            playNum--;
            vipNum = 1;
        }
        double playNumTotal = playNum * orderData.getCourseInfo().getSitePrice();
        double vipTotal = vipNum * orderData.getCourseInfo().getMemberPrice();
        // Cart money goes through Double.valueOf, which throws NumberFormatException if it is a
        // string that does not parse as a number.
        double ballTotal = ballCar * Double.valueOf(orderData.getCourseInfo().getCarMoney());
        totalPriceTv.setText("\u00a5" + (playNumTotal + vipTotal + ballTotal - price_sale));
        tv_price_sale.setText("\u00a5" + price_sale);
        tv_price_ball.setText("\u00a5" + ballTotal);
    }

    /**
     * Every amount shown here is read from orderData as-is; nothing is computed in this method.
     */
    public void countTotalPrice(SiteOrderBean orderData, String voucherName) {
        if (null == orderData) return;
        // Clears rows left by any earlier call, so repeated calls do not stack duplicate player
        // rows.
        layoutAdd.removeAllViews();
        // The surcharge row is shown only when a guest discount name is present; a null or empty
        // name hides it.
        if (!TextUtils.isEmpty(orderData.getGuestDiscountName())) {
            rlDynamic.setVisibility(View.VISIBLE);
            tvDynamic.setText(orderData.getGuestDiscountName() + "" + ":");
            tvPriceDynamic.setText("\u00a5" + orderData.getGuestDiscountAmount());
        } else {
            rlDynamic.setVisibility(View.GONE);
        }
        for (SiteOrderBean.PlayPersonDetailListBean bean : orderData.getPlayPersonDetailList()) {
            // This local view shadows the field of the same name, which still points at the popup
            // root. Each entry gets its own inflated row showing the identity type, the head count
            // followed by a unit character, and the price.
            View mPopView = LayoutInflater.from(context).inflate(R.layout.item_site_mingxi, null);//引入明细条目布局

            TextView tvNum = mPopView.findViewById(R.id.tv_num);
            TextView tvPriceNumNormal = mPopView.findViewById(R.id.tv_price_num_normal);
            TextView tvPriceNormal = mPopView.findViewById(R.id.tv_price_normal);
            tvNum.setText(bean.getIdentityTypeValue() + ":");
            tvPriceNumNormal.setText(bean.getNumber() + "\u4eba");
            tvPriceNormal.setText("\u00a5" + bean.getPrice());
            layoutAdd.addView(mPopView);

        }
        totalPriceTv.setText("\u00a5" + orderData.getPayMoney());
        tv_price_sale.setText("\u00a5" + orderData.getCouponDiscountAmount());
        tv_price_ball.setText("\u00a5" + orderData.getGolfCarAmount());

    }

    /**
     * Parses getLuxuryFriendsNumber with Integer.valueOf, which throws NumberFormatException on a
     * non-numeric string; the same holds for the two methods below.
     */
    public int haoPlayNum(SiteOrderBean orderData) {
        return Integer.valueOf(orderData.getLuxuryFriendsNumber());
    }

    public int vipPlayNum(SiteOrderBean orderData) {
        return Integer.valueOf(orderData.getSiteMemberNumber());
    }

    public int getPlayNum(SiteOrderBean orderData) {
        return Integer.valueOf(orderData.getGuestNumber());
    }


}
