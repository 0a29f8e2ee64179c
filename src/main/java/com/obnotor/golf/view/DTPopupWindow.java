/*
 * Shows a full-width popup from the dt_popupwindow layout with two choices and a cancel button,
 * all reporting to one click listener supplied by the caller. The constructor inflates the layout
 * and finds its views, then configures the window, then attaches the listener. That order matters
 * because the view fields stay null until init runs. The popup closes itself when a touch is
 * released above the sl_view child.
 */
package com.obnotor.golf.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.obnotor.golf.R;

public class DTPopupWindow extends PopupWindow {
	private View mPopView;
	private LinearLayout want_ball;
	private LinearLayout want_goods;
	private Button btnCancel;
	
	public DTPopupWindow(Context context, View.OnClickListener itemsClick) {
		super(context);
		init(context);
		setPopupWindow();
		// 绑定监听器
		want_ball.setOnClickListener(itemsClick);
        want_goods.setOnClickListener(itemsClick);
		btnCancel.setOnClickListener(itemsClick);
	}
	
	private void init(Context context) {
		mPopView = LayoutInflater.from(context).inflate(R.layout.dt_popupwindow, null);
		want_ball = (LinearLayout) mPopView.findViewById(R.id.want_ball);
		want_goods = (LinearLayout) mPopView.findViewById(R.id.want_goods);
		btnCancel = (Button) mPopView.findViewById(R.id.id_btn_cancelo);
	}

	private void setPopupWindow() {
		this.setContentView(mPopView);// 设置View
		this.setWidth(LayoutParams.MATCH_PARENT);// 设置宽
		this.setHeight(LayoutParams.WRAP_CONTENT);//设置高
		this.setFocusable(true);// 设置可获得焦点
		this.setAnimationStyle(R.style.mypopwindow_anim_style);// 设置动画
		this.setBackgroundDrawable(new ColorDrawable(0x00000000));// 实例化一个透明的ColorDrawable

		// 点击弹出框上方的空白区域时关闭
		mPopView.setOnTouchListener(new View.OnTouchListener() {

			// Y is measured relative to mPopView: with sl_view's top at 300, releasing at 120
			// dismisses the popup, while releasing at 400 does not. Returning true consumes every
			// touch on the root.
			public boolean onTouch(View v, MotionEvent event) {
				int slViewTop = mPopView.findViewById(R.id.sl_view).getTop();// 获取POP布局的上边界
				int TouchY = (int) event.getY();// 触摸点的Y值
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (TouchY < slViewTop){
						dismiss();
					}
				}
				return true;
			}
		});
	}

}
