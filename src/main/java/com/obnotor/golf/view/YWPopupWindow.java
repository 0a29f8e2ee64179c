/*
 * Displays a money total and a count in a full-screen, animated popup, and passes the current
 * total to a MoneyOnClickListener when the add icon or the button row is tapped. The constructor
 * inflates yw_popupwindow in init, sets up the window and its dismiss handlers, then wires both
 * click paths. changeMoney and totalMoney update the stored total and its label. dismiss sets the
 * host window's alpha back to 1. The context passed in must be an Activity, since setAlpha casts
 * it.
 */
package com.obnotor.golf.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obnotor.golf.R;

public class YWPopupWindow extends PopupWindow{


    /**上下文对象*/
    Context context;
    /**弹出View*/
    private View mPopView;
    private TextView id_btn_besure;
    private LinearLayout ll_btn;
    private ImageView icon_dissMiss;
    private ImageView hope_add;
    private TextView tv_count;
    /**代理对象*/
    public MoneyOnClickListener mListener;
    /**
     * Starts at 0, so a tap before any update reports "0.0".
     */
    double totalMoney = 0;
    public YWPopupWindow(Context context){
        super(context);
        this.context = context;
        init(context);
        setPopupWindow();

        //加号逻辑
        hope_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // String.valueOf passes the raw double, so 12.5 arrives as "12.5" while the label
                // shows "12.50". The listener is called unchecked, so it must be set before any
                // tap.
                mListener.setOnMoneyClick(v, String.valueOf(totalMoney));
            }
        });
        //点击按钮逻辑
        ll_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the same callback as the add icon; the clicked view lets the listener tell
                // the two apart.
                mListener.setOnMoneyClick(v,String.valueOf(totalMoney));
            }
        });

    }

    public void changeMoney(double totalMoney){
        this.totalMoney = totalMoney;
        // Formats to two decimals, so 3.456 shows as "3.46".
        String money_string = String.format("%.2f",totalMoney);
        id_btn_besure.setText(money_string);
    }

    //支持了多希望币
    public void  totalMoney(double totalMoney, int count){
        this.totalMoney = totalMoney;
        // Shows the count as plain integer text.
        tv_count.setText(""+count);
        String money_string = String.format("%.2f",this.totalMoney);
        id_btn_besure.setText(money_string);
    }

    private void init(Context context) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.yw_popupwindow, null);
        id_btn_besure = (TextView) mPopView.findViewById(R.id.tv_money);
        tv_count = (TextView) mPopView.findViewById(R.id.hopeCount);
        hope_add = (ImageView) mPopView.findViewById(R.id.hope_add);
        ll_btn = (LinearLayout) mPopView.findViewById(R.id.ll_btn);
        icon_dissMiss = (ImageView) mPopView.findViewById(R.id.icon_dissMiss);
    }


    private void setPopupWindow(){
        setContentView(mPopView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.mypopwindow_anim_style);
        // The alpha byte is zero, so this background is transparent as well.
        ColorDrawable color = new ColorDrawable(0xffffff);
        setBackgroundDrawable(color);


        /*点击其他地方消失*/
        mPopView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A release whose y, in mPopView's coordinates, lies above the top of
                // id_pop_layout closes the popup.
                int top = mPopView.findViewById(R.id.id_pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP){
                    if (y < top ){
                        dismiss();
                    }

                }
                // Returning true consumes every touch on the content view, including presses,
                // moves and releases that do not dismiss.
                return true;
            }
        });


        icon_dissMiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


    @Override
    public void dismiss() {
        //在dismiss中恢复透明度
        setAlpha(1f);
        super.dismiss();
    }


    //设置窗口的透明度
    public void setAlpha(float f) {
        // Throws ClassCastException if the context given to the constructor is not an Activity.
        WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
        lp.alpha = f;
        ((Activity)context).getWindow().setAttributes(lp);

    }
    public interface MoneyOnClickListener{
        void setOnMoneyClick(View v,String money);
    }



    public void setOnItemClickListener(MoneyOnClickListener mListener){
        this.mListener = mListener;
    }
}
