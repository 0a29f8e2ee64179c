/*
 * A counter row of "-", the value and "+". The two buttons change the public par and write it into
 * tvPar, and a count of 0 is shown as empty text. Before each change, mayCount checks the match
 * and the user given through getBoolent. Until getBoolent has passed a non-null match, every click
 * is silently ignored.
 */
package com.obnotor.golf.scoring.plug_in_unit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.scoring.bean.IntentBean;

/**
 * A count with "-" and "+" (putts, penalties, bunker and chip strokes of a hole): par is the
 * count, tvPar shows it (empty for 0). Counting is refused, with the scoring screen's messages,
 * when the match has ended or the user is neither a player nor its creator.
 */
public class ScoringNumberView extends LinearLayout {

    /**
     * Changed here only by the two buttons. Assigning it from outside does not update tvPar, so
     * the caller must set the text too.
     */
    public int par = 0;
    public TextView tvPar;
    /**
     * Both booUser and bean are set only by getBoolent.
     */
    private boolean booUser;
    private IntentBean bean;

    public ScoringNumberView(Context context) {
        super(context);
        init(context);
    }

    public ScoringNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScoringNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView reduce = button(context, "-");
        tvPar = new TextView(context);
        tvPar.setGravity(Gravity.CENTER);
        tvPar.setTextColor(Color.parseColor("#303442"));
        tvPar.setMinEms(2);
        TextView plus = button(context, "+");
        addView(reduce);
        // A weight of 1 lets the value take all the width between the two buttons.
        addView(tvPar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(plus);
        reduce.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus stops at 0. Going from 1 to 0 empties the text.
                if (mayCount() && par > 0) {
                    par--;
                    tvPar.setText(par == 0 ? "" : par + "");
                }
            }
        });
        plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mayCount()) {
                    par++;
                    // Plus has no upper limit.
                    tvPar.setText(par + "");
                }
            }
        });
    }

    private TextView button(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.WHITE);
        tv.setBackgroundColor(Color.parseColor("#2b7dd6"));
        // 8 dp converted to pixels, doubled on the left and right.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad * 2, pad, pad * 2, pad);
        return tv;
    }

    /**
     * Whether the user is one of the match's players, and the match, for the checks made before
     * each count.
     */
    public void getBoolent(boolean booUser, IntentBean bean) {
        this.booUser = booUser;
        this.bean = bean;
    }

    private boolean mayCount() {
        if (bean == null) {
            return false;
        }
        // A status of "2" refuses the count with the "match has ended" message.
        if ("2".equals(bean.getMatchStatus())) {
            Toast.makeText(getContext(), "球局已结束", Toast.LENGTH_SHORT).show();
            return false;
        }
        // A user who is not a player may count only when logged in with the user id that equals
        // the match's creator. A logged-out user is refused.
        if (!booUser && (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getContext()) == null
                || !UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getContext()).getUserId().equals(bean.getCreateUser()))) {
            Toast.makeText(getContext(), "只有参赛人员才有权限", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
}
