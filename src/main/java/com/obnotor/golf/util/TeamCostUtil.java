/*
 * Shows the teams in a popup at the bottom of the screen and passes the team the user picks to a
 * listener. A caller runs showPopupWindow first, which stores the host activity and builds the
 * adapter. It then runs setMakeOrOrder to link the adapter's selection callback to the listener
 * given by setTeamCostListener. The activity, popup and adapter live in fields that every method
 * shares, so dimming and dismissal act on the last popup shown.
 */
package com.obnotor.golf.util;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.shop.adpter.TeamCostAdapter;
import com.obnotor.golf.view.CommonItem;

import java.util.List;

/**
 * 团队界面选择要求工具类
 */

public class TeamCostUtil {
    /**
     * Gets the chosen team. It must be set before the user picks a row, because setMakeOrOrder
     * passes the selection to it directly.
     */
    TeamCostInfoListener teamCostInfoListener;
    PopupWindow popupWindow;
    Activity context;
    TeamCostAdapter teamCostAdapter;

    /**
     * Shows a bottom popup listing the teams and dims the host window to half opacity; dismiss
     * restores it. A new adapter and content view are set on every call, but the PopupWindow itself
     * is created only on the first call and reused after that.
     */
    public void showPopupWindow(Activity context, List<MyTeamBean> teams, View parentView) {
        // Stored first, because setAlpha on the next line reads the window from this field.
        this.context = context;
        setAlpha(0.5f);
        View view = LayoutInflater.from(context).inflate(R.layout.list_team_cost, null);
        CommonItem item_title = (CommonItem) view.findViewById(R.id.item_title);
        item_title.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(popupWindow);
            }
        });
        ListView lv_teamCost = (ListView) view.findViewById(R.id.lv_teamCost);
        teamCostAdapter = new TeamCostAdapter(teams, context, R.layout.item_tean_cost);
        lv_teamCost.setAdapter(teamCostAdapter);
        if (popupWindow == null) {
            popupWindow = new PopupWindow(context);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // This listener is attached only once, together with the popup. It also restores full
            // opacity when an outside touch closes the popup without going through dismiss.
            popupWindow.setOnDismissListener(() -> setAlpha(1f));
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        }
        popupWindow.setContentView(view);
        // Takes every touch on the content view. A release above the top of id_pop_layout closes
        // the popup.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = view.findViewById(R.id.id_pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss(popupWindow);
                    }
                }
                return true;
            }
        });
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        popupWindow.update();
    }

    /**
     * 设置背景的透明度
     */
    public void setAlpha(float alpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        context.getWindow().setAttributes(lp);
    }

    /**
     * Must run after showPopupWindow, since the adapter is created there. It must run again after
     * each later show, because every show builds a new adapter. The popup is passed along so that
     * the listener can close it.
     */
    public void setMakeOrOrder() {
        teamCostAdapter.setOnListener(new TeamCostAdapter.TeamCostListener() {
            @Override
            public void setOnTeamCost(MyTeamBean bean) {
                teamCostInfoListener.setTeamCostInfo(bean, popupWindow);
            }
        });
    }

    public void setTeamCostListener(TeamCostInfoListener listener) {
        teamCostInfoListener = listener;
    }

    /**
     * Does nothing when the popup is null or already hidden. Otherwise it restores full opacity
     * and then closes the popup.
     */
    public void dismiss(PopupWindow popupWindow) {
        if (popupWindow != null && popupWindow.isShowing()) {
            setAlpha(1f);
            popupWindow.dismiss();
        }
    }

    public interface TeamCostInfoListener {
        public void setTeamCostInfo(MyTeamBean myTeamBean, PopupWindow popupWindow);
    }
}
