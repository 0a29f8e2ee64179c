/*
 * Shows one hole's bill entries, one row per person, and lets users with permission rebalance them
 * in a dialog before the result goes to the presenter. On create it pads the title bar by the
 * status bar height and binds a RecyclerView to BillAdapter over the shared hotBeans list. It then
 * asks the presenter for the results using the id, holeId and optional refId extras. The presenter
 * answers through getGameResultByHole, which refills hotBeans in place. Confirming the dialog
 * checks the edited values and serializes the list with Gson, and a successful updateGameResult
 * closes the dialog and reloads the same data.
 */
package com.obnotor.golf.scoring.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.scoring.adapter.BillAdapter;
import com.obnotor.golf.scoring.adapter.BillDialogListAdapter;
import com.obnotor.golf.scoring.bean.BillBean;
import com.obnotor.golf.scoring.presenter.impl.BillScoringImpl;
import com.obnotor.golf.scoring.presenter.view.BillScoringView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BillScoringActivity extends ObnoTorActivity<BillScoringView, BillScoringImpl> implements BillScoringView {


    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.rv_personnel)
    RecyclerView rvPersonnel;
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    BillAdapter billAdapter;
    Dialog dialog;
    /**
     * billAdapter holds this same list object, so it is only ever cleared and refilled, never
     * reassigned, which keeps the adapter showing current data.
     */
    List<BillBean> hotBeans = new ArrayList<>();


    @OnClick(R.id.iv_common_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                BillScoringActivity.this.finish();
                break;
        }
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // The base setup runs first, and then this activity's presenter field is replaced with a
        // BillScoringImpl.
        presenter = new BillScoringImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_bill_scoring;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature only works before any content is set, so both window changes come
        // ahead of super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);

        // A translucent status bar lets the layout draw beneath it, so the title bar is padded
        // down by the platform's status_bar_height dimension.
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        int statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        rlCommonTitle.setPadding(0, statusBarHeight, 0, 0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvPersonnel.setLayoutManager(layoutManager);

        billAdapter = new BillAdapter(this, R.layout.item_bill, hotBeans);
        rvPersonnel.setAdapter(billAdapter);
        tvCommonTitle.setText(getIntent().getStringExtra("name"));

        // This one dialog is reused for every row, and an outside touch does not cancel it; the
        // close button and a successful update dismiss it.
        dialog = new Dialog(BillScoringActivity.this, R.style.DialogTheme);
        dialog.setCanceledOnTouchOutside(false);


        // When refId is present the three-argument overload is used, and updateGameResult repeats
        // this same branch so a reload asks for the same data.
        if (getIntent().getStringExtra("refId") != null) {
            presenter.getGameResultByHole(getIntent().getStringExtra("id"), getIntent().getStringExtra("holeId"), getIntent().getStringExtra("refId"));
        } else {
            presenter.getGameResultByHole(getIntent().getStringExtra("id"), getIntent().getStringExtra("holeId"));
        }


        billAdapter.setOnClickView(new BillAdapter.OnClickView() {
            @Override
            public void OnClickView(BillBean billBean) {
                // Editing requires either the booUser extra or a createUser extra equal to the
                // logged-in user's id; after that, a matchStatus of "2" blocks editing, and the
                // isShowing check stops a second open while the dialog is up.
                if (getIntent().getBooleanExtra("booUser", false) || getIntent().getStringExtra("createUser")
                        .equals(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(BillScoringActivity.this).getUserId())) {

                    if (getIntent().getStringExtra("matchStatus").equals("2")) {
                        toast("球局已结束");
                        return;
                    }
                    if (!dialog.isShowing()) {
                        showDialogTopHole(billBean);
                    }

                } else {
                    Toast.makeText(BillScoringActivity.this, "只有创建者或参赛人员才有权限", Toast.LENGTH_LONG).show();

                }
            }
        });
    }


    /*
     * 调账弹窗
     * */

    private void showDialogTopHole(BillBean date) {

        // A fresh view is inflated on every open and set as the dialog content, which replaces the
        // earlier views and their listeners.
        View view = View.inflate(this, R.layout.dialog_bill_scoring, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);

        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        // This local list shadows the activity's field and belongs to the dialog; its adapter gets
        // the row's own getGameResultVOList.
        RecyclerView rvPersonnel = (RecyclerView) view.findViewById(R.id.rv_personnel);
        rvPersonnel.setLayoutManager(new LinearLayoutManager(this));
        BillDialogListAdapter addServiceDateAdapter = new BillDialogListAdapter(this, R.layout.item_dialog_bill_list, date.getGameResultVOList());

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        rvPersonnel.setAdapter(addServiceDateAdapter);

        tvTitle.setText(date.getName());

        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each value is parsed with Double.valueOf, so a non-numeric string throws here.
                // Summing in BigDecimal avoids double drift: 0.1 + 0.2 - 0.3 in doubles is not
                // zero, but through BigDecimal.valueOf it is exactly zero.
                BigDecimal chirou = BigDecimal.ZERO;
                BigDecimal defen = BigDecimal.ZERO;
                // The adapter's current data is written back into the row first, so every check
                // below reads the edited values.
                date.setGameResultVOList(addServiceDateAdapter.getDatas());

                for (int i = 0; i < date.getGameResultVOList().size(); i++) {
                    // For an entry with nonzero juanguo, defen plus chirou must reach it: with
                    // juanguo 10, defen 3 and chirou 5, the sum 8 is below 10, so the save stops
                    // here.
                    if (Double.valueOf(date.getGameResultVOList().get(i).getJuanguo()) != 0) {

                        if ((Double.valueOf(date.getGameResultVOList().get(i).getDefen()) +
                                Double.valueOf(date.getGameResultVOList().get(i).getChirou()) < Double.valueOf(date.getGameResultVOList().get(i).getJuanguo()))) {
                            toast("调账不平,请重新调账");
                            return;
                        }

                    }


                    defen = defen.add(BigDecimal.valueOf(
                            Double.valueOf(date.getGameResultVOList().get(i).getDefen())));
                    chirou = chirou.add(BigDecimal.valueOf(
                            Double.valueOf(date.getGameResultVOList().get(i).getChirou())));
                }

                // signum ignores scale, so a sum such as 0.00 still counts as balanced; defen
                // values 5 and -5 with chirou 2 and -2 both sum to zero and the list is sent.
                if (defen.signum() == 0 && chirou.signum() == 0) {
                    // The dialog stays open here; it is dismissed only in the updateGameResult
                    // callback.
                    presenter.updateGameResult(new GsonBuilder().create().toJson(date.getGameResultVOList()));
                } else {
                    toast("调账不平,请重新调账");
                }
            }
        });


        view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }

    @Override
    public void getGameResultByHole(List<BillBean> billBean) {
        // Refilling in place, followed by notifyDataSetChanged, redraws every row from the new
        // results.
        hotBeans.clear();
        hotBeans.addAll(billBean);
        billAdapter.notifyDataSetChanged();


    }

    @Override
    public void updateGameResult(String gameResultSutBean) {
        // The dialog is dismissed before the reload, so the list behind it refreshes with the
        // saved values.
        toast("更新成功");
        dialog.dismiss();
        if (getIntent().getStringExtra("refId") != null) {
            presenter.getGameResultByHole(getIntent().getStringExtra("id"), getIntent().getStringExtra("holeId"), getIntent().getStringExtra("refId"));
        } else {
            presenter.getGameResultByHole(getIntent().getStringExtra("id"), getIntent().getStringExtra("holeId"));
        }
    }


}
