/*
 * Applies a coupon to an amount and writes the saving and the total to pay into the given views. A
 * type 1 coupon takes off a percentage, with a cap on the saving. A type 2 coupon takes off a
 * fixed sum once the amount reaches a threshold. Any other type leaves the amount as it is. Each
 * total is clamped at zero and rounded to two decimals before it is shown and returned.
 */
package com.obnotor.golf.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.mine.bean.TicketsBean;

import java.text.DecimalFormat;

public class TicketMoneyUtil {
    /**
     * Types 1 and 2 parse the text of edt_money directly, so it must hold a number for them. Other
     * types treat empty text or a lone dot as 0.
     */
    public static Double setTicket(Context context, TicketsBean ticketsBean, TextView edt_money, TextView tv_sale, TextView tv_total) {
        float money = 0f;
        DecimalFormat df = new DecimalFormat("#0.00");
        String moneyText
                = edt_money.getText().toString().trim();
        if (ticketsBean.getType() == 1) {
            // Example: a discount of 80 on 100 gives 80, a saving of 20. With a cap of 15, the
            // check below holds, so the total becomes 85 and 15 is shown as the saving.
            money = (ticketsBean.getDiscount() / (float) 100) * Float.valueOf(moneyText);
            if ((Float.valueOf(moneyText)) - money >= ticketsBean.getDiscount_money()) {
                money = (Float.valueOf(moneyText)) - ticketsBean.getDiscount_money();
                tv_sale.setText((-ticketsBean.getDiscount_money()) + "元");
            } else {
                tv_sale.setText((-((Float.valueOf(moneyText)) - money)) + "元");
            }
        } else if (ticketsBean.getType() == 2) {
            float MoneyF = Float.valueOf(moneyText);
            float door = Float.valueOf(ticketsBean.getDoor_money());
            float special;
            // A missing special amount counts as no reduction.
            if (StringUtil.isEmpty(ticketsBean.getSpecial_money())) {
                special = 0f;
            } else {
                special = Float.valueOf(ticketsBean.getSpecial_money());
            }
            if (MoneyF >= door) {
                tv_sale.setText((-special) + "元");
                money = MoneyF - special;
            } else {
                tv_sale.setText("0元");
                money = Float.valueOf(moneyText);
            }
        } else {
            if (!StringUtil.isEmpty(moneyText)) {
                if (moneyText.equals(".")) {
                    money = 0f;
                } else {
                    money = Float.valueOf(moneyText);
                }
            } else {
                money = 0f;
            }
        }
        // Negative totals become 0. Formatting and then parsing rounds to two places, so 85.456
        // becomes 85.46, and that same value is both shown and returned.
        double mone = money <= 0 ? 0 : money;
        tv_total.setText(SpannableStringUtil.getSpannableTopSpan(context, 0, 1, "¥ " + Double.parseDouble(df.format(mone))));
        return Double.parseDouble(df.format(mone));
    }

    /*教练课程的优惠券*/
    public static Double setCoachAndClassTicket(Context context, TicketsBean ticketsBean, String price, TextView edt_sale, TextView edt_total, int type) {
        // Starts from the full price. A null coupon, an unknown type, or a type 2 coupon below its
        // threshold therefore charges the price unchanged and leaves edt_sale untouched.
        double money = 0;
        DecimalFormat df = new DecimalFormat("#0.00");
        money = Double.valueOf(price);
        if (ticketsBean != null) {
            if (ticketsBean.getType() == 1) {
                money = (ticketsBean.getDiscount() / (float) 100) * Float.valueOf(price);
                if ((Double.valueOf(price)) - money >= ticketsBean.getDiscount_money()) {
                    money = (Double.valueOf(price)) - ticketsBean.getDiscount_money();
                    edt_sale.setText("优惠 ¥ " + df.format(ticketsBean.getDiscount_money()));
                } else {
                    edt_sale.setText("优惠 ¥ " + df.format(Double.valueOf(price) - money));
                }
            } else if (ticketsBean.getType() == 2) {
                if (Double.valueOf(price) >= Double.valueOf(ticketsBean.getDoor_money())) {
                    money = Double.valueOf(price) - Double.valueOf(ticketsBean.getSpecial_money());
                    // Shows the special amount string as stored, without reformatting it.
                    edt_sale.setText("优惠 ¥ " + ticketsBean.getSpecial_money());
                }
            }
        }
        double mone = money <= 0 ? 0 : money;
        // A type of 1 writes the plain number; any other value writes the styled text built by
        // initPrice.
        if (type == 1) {
            edt_total.setText(df.format(mone));
        } else {
            initPrice(context, df.format(mone), edt_total);
        }
        return Double.parseDouble(df.format(mone));
    }

    /**
     * For price 85.00 the text is 支付：¥85.00. Indices 0 to 3 hold the label in sp_14 text_color,
     * index 3 holds the ¥ sign in sp_13, and indices 4 to 9 hold the amount in sp_19. Everything
     * from index 3 on is red.
     */
    public static void initPrice(Context context, String price, TextView tv_total) {
        String totalPriceStr = "支付：¥" + price;
        SpannableStringBuilder style = new SpannableStringBuilder(totalPriceStr);
        style.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_14)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_color)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.notify_red)), 3, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_13)), 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_19)), 4, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_total.setText(style);
    }

    /*教练课程的优惠券*/

    public static String saleMoney(TicketsBean ticketsBean, String price) {
        // Returns only the saving as text and touches no views. Type 1 uses the same capped rule
        // and gives two decimals. Type 2 gives the stored special amount once price reaches the
        // threshold. Every other case gives "0".
        double money = 0;
        DecimalFormat df = new DecimalFormat("#0.00");
        money = Double.valueOf(price);
        if (ticketsBean != null) {
            if (ticketsBean.getType() == 1) {
                money = (ticketsBean.getDiscount() / (float) 100) * Float.valueOf(price);
                if ((Double.valueOf(price)) - money >= ticketsBean.getDiscount_money()) {
                    return df.format(ticketsBean.getDiscount_money());
                } else {
                    return df.format(Double.valueOf(price) - money);
                }
            } else if (ticketsBean.getType() == 2) {
                if (Double.valueOf(price) >= Double.valueOf(ticketsBean.getDoor_money())) {
                    return ticketsBean.getSpecial_money();
                } else {
                    return "0";
                }
            } else {
                return "0";
            }
        } else {

            return "0";
        }
    }
}
