/*
 * Shows a booking-result screen that reads the JIAOLIAN_COACH intent extra once in initData. That
 * value picks which of two info blocks is visible: "caddie" shows else_iv, and any other value
 * shows else_coach. The same value later turns a tap on the order button into a numeric orderType
 * for OrderCenterActivity. The back arrow and the coach button both return to HomeActivity and
 * finish this screen.
 */
package com.obnotor.golf.caddie.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.coach.Coachconfig;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.home.activity.HomeActivity;
import com.obnotor.golf.mine.activity.OrderCenterActivity;

public class CoddieSFActivity extends ObnoTorActivity {

    @BindView(R.id.rl_left)
    RelativeLayout rl_left;
    @BindView(R.id.tv_back_coach)
    TextView tv_back_coach;
    @BindView(R.id.tv_back_order)
    TextView tv_back_order;

    @BindView(R.id.else_iv)
    LinearLayout else_iv;
    @BindView(R.id.else_coach)
    LinearLayout else_coach;
    @BindView(R.id.content)
    TextView content;
    /**
     * Set in initData. onClick reads it again, so it must already hold the extra by the time any
     * button is tapped.
     */
    String coach = null;
    /**
     * Stays null unless the order button's branch matches a known coach value. It is kept as a
     * string and parsed with Integer.valueOf only when the order center is launched.
     */
    String type = null;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_coddie;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        settitle("预约结果");
    }


    private void initData() {
        coach = getIntent().getStringExtra(Coachconfig.JIAOLIAN_COACH);
        // The two blocks are exclusive: each branch makes exactly one of them VISIBLE and the
        // other GONE.
        if(coach.equals("caddie")) {
            else_coach.setVisibility(View.GONE);
            else_iv.setVisibility(View.VISIBLE);
        }
        else{
            else_coach.setVisibility(View.VISIBLE);
            else_iv.setVisibility(View.GONE);
        }
        tv_back_order.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_btn_suf_border));
    }

    @OnClick({R.id.rl_left, R.id.tv_back_coach, R.id.tv_back_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                // CLEAR_TOP together with SINGLE_TOP brings an existing HomeActivity to the front
                // and drops the activities above it. That instance is reused rather than
                // recreated, and finish then removes this screen as well.
                Intent intent = new Intent(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_back_coach:
                Intent intent1 = new Intent(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent1);
                finish();
                break;
            case R.id.tv_back_order:
              // Maps coach to an order type: "caddie" gives 4, "1" gives 3, and "3" or "0" gives
              // 0. For example, coach "1" opens OrderCenterActivity with orderType 3.
              if(coach.equals("caddie")) {
                  type ="4";
              }
              else if(coach.equals("1")){
                  type="3";
              }
              else if(coach.equals("3")||coach.equals("0")){
                  type="0";
              }
              // Any other coach value leaves type null, and the click then does nothing. Without
              // this check, Integer.valueOf(null) would throw NumberFormatException.
              if (type == null) {
                  break;
              }
                // Unlike the other two buttons, this one does not call finish, so the result
                // screen stays in the back stack behind the order center.
                Intent intents = new Intent(CoddieSFActivity.this, OrderCenterActivity.class).putExtra("orderType", Integer.valueOf(type));
                startActivity(intents);
                break;
        }
    }
}
