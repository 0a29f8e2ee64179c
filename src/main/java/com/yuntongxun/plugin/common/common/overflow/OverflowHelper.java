/*
 * Wraps an OverflowAdapter in a ListView inside a focusable PopupWindow 200 dp wide.
 * setOverflowItems fills the menu and showAsDropDown opens it below the anchor. A row click
 * dismisses the popup, then forwards the click, with its position and id, to the listener from
 * setOnOverflowItemClickListener.
 */
package com.yuntongxun.plugin.common.common.overflow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * Shows an overflow menu as a popup under a view; a click on an item closes it and is passed on.
 */
public class OverflowHelper {

    private final Activity mActivity;
    private final OverflowAdapter mAdapter;
    private final PopupWindow mPopup;
    private AdapterView.OnItemClickListener mListener;

    public OverflowHelper(Activity activity) {
        mActivity = activity;
        mAdapter = new OverflowAdapter(activity);
        ListView list = new ListView(activity);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (mListener != null) {
                    mListener.onItemClick(parent, view, position, id);
                }
            }
        });
        // The width is 200 dp in pixels, for example 400 at density 2.0, and the height follows
        // the rows. The last argument makes the popup focusable.
        mPopup = new PopupWindow(list, (int) (200 * activity.getResources().getDisplayMetrics().density),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background is set so that, with outside touch turned on, a touch outside the popup
        // closes it.
        mPopup.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        mPopup.setOutsideTouchable(true);
    }

    public void setOverflowItems(OverflowAdapter.OverflowItem[] items) {
        mAdapter.setItems(items);
    }

    public void setOnOverflowItemClickListener(AdapterView.OnItemClickListener listener) {
        mListener = listener;
    }

    public boolean isOverflowShowing() {
        return mPopup.isShowing();
    }

    public void showAsDropDown(View anchor) {
        // The call is skipped for a null anchor and for a finishing activity, whose window can no
        // longer host a popup.
        if (anchor != null && !mActivity.isFinishing()) {
            mPopup.showAsDropDown(anchor);
        }
    }

    public void dismiss() {
        if (mPopup.isShowing()) {
            mPopup.dismiss();
        }
    }
}
