/*
 * Shows a list of CommListPopBean rows in a full-width popup. The popup works in one of two modes,
 * chosen by whether a multiple-select listener is set. In single mode, a tap marks only that row,
 * dismisses the popup, then forwards the tap. In multiple mode, taps toggle rows and the confirm
 * button reports the marked rows. The bean list passed in is kept as the same list and its
 * selected flags are changed in place, so the caller's beans carry the selection, and the adapter
 * reads those flags to colour each row.
 */
package com.jalsarex.rootlibs.widget.common;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalsarex.rootlibs.bean.BaseSiftTxt;
import com.jalsarex.rootlibs.bean.CommListPopBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表弹框：单选(点一行即回调)或多选(勾选后点"确定"回调)
 */
public class CommListPopupWindow extends PopupWindow {

    /**
     * 多选结果
     */
    public interface CommListPopMultipleSelectListener {
        void onMultipleSelected(List<CommListPopBean> selected);
    }

    private final Activity activity;
    private final List<CommListPopBean> beans;
    private final int gravity;
    private final ListView listView;
    private final TextView confirmView;
    private final PopAdapter adapter = new PopAdapter();
    private AdapterView.OnItemClickListener onItemSelectedListener;
    /**
     * Non-null switches the popup to multiple mode; only setOnMutipleSelectedListener changes it,
     * which also keeps the confirm button in step.
     */
    private CommListPopMultipleSelectListener onMutipleSelectedListener;

    /**
     * @param gravity 每行文字的对齐(Gravity)，0 为居中
     */
    public CommListPopupWindow(Activity activity, List<CommListPopBean> beans, int gravity) {
        super(activity);
        this.activity = activity;
        this.beans = beans;
        this.gravity = gravity == 0 ? Gravity.CENTER : gravity;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        listView = new ListView(activity);
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        confirmView = new TextView(activity);
        confirmView.setText("确定");
        confirmView.setGravity(Gravity.CENTER);
        confirmView.setPadding(0, dp(12), 0, dp(12));
        confirmView.setVisibility(View.GONE);
        root.addView(confirmView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a background set, the popup closes on a tap outside
        // it or on the back key.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The mode is checked on every tap, so switching listeners while the popup is
                // shown takes effect on the next tap.
                if (onMutipleSelectedListener != null) {
                    CommListPopBean bean = CommListPopupWindow.this.beans.get(position);
                    bean.setSelected(!bean.isSelected());
                    adapter.notifyDataSetChanged();
                } else {
                    for (int i = 0; i < CommListPopupWindow.this.beans.size(); i++) {
                        // Clears every other row so at most one stays marked, e.g. tapping row 2
                        // of 4 leaves only row 2 selected.
                        CommListPopupWindow.this.beans.get(i).setSelected(i == position);
                    }
                    // Dismissed before the callback, so a listener that reopens or changes the
                    // popup does so after it has closed.
                    dismiss();
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemClick(parent, view, position, id);
                    }
                }
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<CommListPopBean> selected = new ArrayList<>();
                // Collects the marked rows in list order; with none marked, the listener still
                // gets an empty list.
                for (CommListPopBean bean : CommListPopupWindow.this.beans) {
                    if (bean.isSelected()) {
                        selected.add(bean);
                    }
                }
                dismiss();
                if (onMutipleSelectedListener != null) {
                    onMutipleSelectedListener.onMultipleSelected(selected);
                }
            }
        });
    }

    private int dp(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 15dp at density 2.75 is
        // 41.25 and becomes 41.
        return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnItemSelectedListener(AdapterView.OnItemClickListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * 设了多选回调即为多选，显示"确定"
     */
    public void setOnMutipleSelectedListener(CommListPopMultipleSelectListener listener) {
        this.onMutipleSelectedListener = listener;
        confirmView.setVisibility(listener == null ? View.GONE : View.VISIBLE);
    }

    /**
     * 单选：标出文字相同的一行
     */
    public void setSelected(BaseSiftTxt selected) {
        for (CommListPopBean bean : beans) {
            // A null argument or a bean without text clears the row; every row whose text equals
            // getSift() is marked, so rows with duplicate texts are marked together.
            bean.setSelected(selected != null && bean.getText() != null && bean.getText().equals(selected.getSift()));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 多选：标出文字相同的各行
     */
    public void setMutiSelected(List<BaseSiftTxt> selected) {
        // A bean is marked when any entry's getSift() equals its text; a null list or a bean
        // without text leaves it cleared, and duplicate entries change nothing.
        for (CommListPopBean bean : beans) {
            boolean found = false;
            if (selected != null) {
                for (BaseSiftTxt s : selected) {
                    if (bean.getText() != null && bean.getText().equals(s.getSift())) {
                        found = true;
                        break;
                    }
                }
            }
            bean.setSelected(found);
        }
        adapter.notifyDataSetChanged();
    }

    private class PopAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return beans == null ? 0 : beans.size();
        }

        @Override
        public Object getItem(int position) {
            return beans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when it is a TextView; every property is set again below,
            // because a reused row still holds the previous row's text, alignment and colour.
            TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
            CommListPopBean bean = beans.get(position);
            tv.setText(bean.getText());
            // The caller's gravity gives the horizontal placement, and vertical centring is added
            // to it.
            tv.setGravity(gravity | Gravity.CENTER_VERTICAL);
            tv.setPadding(dp(15), dp(12), dp(15), dp(12));
            // The chosen rows show in orange, the others in dark grey.
            tv.setTextColor(bean.isSelected() ? 0xFFFF8800 : Color.DKGRAY);
            return tv;
        }
    }
}
