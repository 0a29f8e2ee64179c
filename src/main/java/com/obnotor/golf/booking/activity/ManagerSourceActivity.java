/*
 * Lets the user pick one booking source for a site and play date, add a new source through a
 * dialog, and return the chosen one to the calling screen as the activity result. onCreate asks
 * the presenter for the list using the siteId and playDate extras. The reply comes back through
 * fromList, which refills the list the adapter shares and preselects its first entry. Tapping a
 * row moves the single selection and updates managerSourceBean. The dialog passes a new name to
 * presenter.insertCome, and the insertCome callback reloads the list. tv_ok returns
 * managerSourceBean under "playDay", along with the caller's "id" extra when one was given.
 */
package com.obnotor.golf.booking.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.booking.adapter.ManagerSourceAdapter;
import com.obnotor.golf.booking.bean.ManagerSourceBean;
import com.obnotor.golf.booking.presenter.impl.ManagerSourceImpl;
import com.obnotor.golf.booking.presenter.view.ManagerSourceView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 订场来源
 */

public class ManagerSourceActivity extends ObnoTorActivity<ManagerSourceView, ManagerSourceImpl> implements ManagerSourceView {
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.ll_intent)
    LinearLayout llIntent;
    @BindView(R.id.rv_personnel)
    RecyclerView rvPersonnel;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    /**
     * Backing list shared with managerSourceAdapter. fromList clears and refills it in place, so
     * the adapter always reads the same object.
     */
    List<ManagerSourceBean> managerSourceBeans = new ArrayList<>();
    ManagerSourceAdapter managerSourceAdapter;
    /**
     * Currently selected entry, which tv_ok sends back. It stays null until fromList delivers a
     * non-empty list or the user taps a row.
     */
    ManagerSourceBean managerSourceBean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activti_manager_source;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Both window calls come before super.onCreate because requestWindowFeature must run
        // before any content is set. The translucent status bar lets the layout draw beneath the
        // status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        //根据资源ID获取响应的尺寸值
        int statusBarHeight1 = getResources().getDimensionPixelSize(resourceId);
        // Pads the title bar by the status bar height so its contents do not sit under the
        // translucent status bar.
        rlCommonTitle.setPadding(0, statusBarHeight1, 0, 0);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        rvPersonnel.setLayoutManager(linearLayoutManager1);


        managerSourceAdapter = new ManagerSourceAdapter(this, R.layout.item_manager_source, managerSourceBeans);
        rvPersonnel.setAdapter(managerSourceAdapter);
        // The reply arrives in fromList(List), which fills managerSourceBeans for the adapter
        // created just above.
        presenter.fromList(getIntent().getStringExtra("siteId"), getIntent().getStringExtra("playDate"));
        managerSourceAdapter.setOnClickMyTextView(new ManagerSourceAdapter.OnClickMyTextView() {
            @Override
            public void myTextViewClick(final ViewHolder holder) {
                // Keeps exactly one row selected: every flag is cleared, then the tapped row is
                // set. For example, with three rows and a tap on position 2, rows 0 and 1 become
                // false, row 2 becomes true, and managerSourceBean points to row 2.
                for (int i = 0; i < managerSourceBeans.size(); i++) {
                    managerSourceBeans.get(i).setBoo(false);
                }
                managerSourceBean = managerSourceBeans.get(holder.getAdapterPosition());
                managerSourceBeans.get(holder.getAdapterPosition()).setBoo(true);
                // A full refresh is used because the previously selected row, wherever it is, has
                // also changed.
                managerSourceAdapter.notifyDataSetChanged();

            }
        });

    }


    @Override
    public void fromList(List<ManagerSourceBean> busLists) {
        // Replaces the contents in place and marks the first entry as the default selection. With
        // an empty list nothing is marked, and managerSourceBean keeps its previous value.
        managerSourceBeans.clear();
        if (!busLists.isEmpty()) {
            busLists.get(0).setBoo(true);
            managerSourceBean = busLists.get(0);
        }
        managerSourceBeans.addAll(busLists);
        managerSourceAdapter.notifyDataSetChanged();
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // This ManagerSourceImpl is the presenter that onCreate, showDialog and insertCome call.
        presenter = new ManagerSourceImpl();
    }

    @OnClick({R.id.iv_common_back, R.id.ll_intent, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.ll_intent:
                showDialog();
                break;
            case R.id.tv_ok:
                // Returns the current selection under "playDay"; if nothing was ever selected, the
                // extra is null. The caller's "id" extra is copied back only when it is present.
                Intent intent = new Intent();
                intent.putExtra("playDay", managerSourceBean);
                if (getIntent().getStringExtra("id") != null) {
                    intent.putExtra("id", getIntent().getStringExtra("id"));
                }
                ManagerSourceActivity.this.setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void insertCome(String carFee) {
        // Reloads the list for the same siteId and playDate after a source is added. fromList then
        // selects the first entry again, which drops any earlier tap.
        presenter.fromList(getIntent().getStringExtra("siteId"), getIntent().getStringExtra("playDate"));
    }

    /**
     * 自定义弹框
     */
    public void showDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        final View viewDialog = inflater.inflate(R.layout.dialog_booking_player, null);
        final Dialog dialog = new Dialog(this, R.style.DialogStyle1);
        // Outside touches do not close the dialog. Only tv_sure with non-empty text, img_close or
        // the back key close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(viewDialog);
        final EditText editText = (EditText) dialog.findViewById(R.id.ed_dialog);
        TextView tvSure = (TextView) dialog.findViewById(R.id.tv_sure);
        editText.setHint("请输入订场来源名称");
        TextView tvTitle = (TextView) viewDialog.findViewById(R.id.tv_title);
        tvTitle.setText("填写订场来源名称");
        ImageView imgClose = (ImageView) dialog.findViewById(R.id.img_close);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a completely empty field is rejected; text made only of spaces passes and
                // is sent unchanged.
                if (editText.getText().toString().equals("")) {
                    Toast.makeText(ManagerSourceActivity.this, "请输入订场来源名称", Toast.LENGTH_SHORT).show();
                } else {
                    // The name goes to the presenter, and this activity's insertCome(String)
                    // callback then reloads the list.
                    presenter.insertCome(editText.getText().toString());
                    dialog.dismiss();
                }
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // 按返回键取消dialog
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Any back key event, whether down or up, dismisses the dialog. Returning false
                // also leaves the event to the default handling.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        dialog.show();
    }
}
