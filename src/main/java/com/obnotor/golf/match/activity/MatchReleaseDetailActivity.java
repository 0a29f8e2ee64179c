/*
 * Shows a read-only detail page for one released match, passed in the launching Intent as a
 * serialized MatchReleaseBean under "MatchReleaseBean". onCreate copies the bean's fields into the
 * bound CommonItem rows. initView then sets the three option check boxes from the bean's flags,
 * locks them, and fills the attachment grid. Tapping an attachment starts a background thread that
 * calls HttpDownloader.downloadFiles into the folder named by path. The thread posts the int
 * result to mHandler, which hides the progress and shows a toast on the main thread. Clicking
 * check_plan opens MatchPlanListActivity with the bean's id.
 */
package com.obnotor.golf.match.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.utils.DateUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.utils.HttpDownloader;
import com.obnotor.golf.common.widget.NoScrollGridView;
import com.obnotor.golf.match.adapter.MatchReleaseFileDetailAdapter;
import com.obnotor.golf.match.bean.MatchReleaseBean;
import com.obnotor.golf.match.bean.MatchReleaseFile;
import com.obnotor.golf.view.CommonItem;

public class MatchReleaseDetailActivity extends ObnoTorActivity {
    @BindView(R.id.tv_release_unit)
    CommonItem tvReleaseUnit;
    @BindView(R.id.tv_release_contract)
    CommonItem tvReleaseContract;
    @BindView(R.id.tv_release_contractPhone)
    CommonItem tvReleaseContractPhone;
    @BindView(R.id.tv_match_name)
    CommonItem tvMatchName;
    @BindView(R.id.tv_match_ball)
    CommonItem tvMatchBall;
    @BindView(R.id.tv_ball_budget)
    CommonItem tvBallBudget;
    @BindView(R.id.tv_expected_contestant)
    CommonItem tvExpectedContestant;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ci_attachment)
    CommonItem ciAttachment;
    @BindView(R.id.ll_others)
    LinearLayout llOthers;
    @BindView(R.id.it_time)
    CommonItem it_time;
    /**
     * These are not bound by annotation. initView assigns them by finding the cb view inside each
     * row layout, so they stay null until initView runs.
     */
    CheckBox signBox, prizeBox, dinnerBox;
    @BindView(R.id.rl_sign)
    RelativeLayout rlSign;

    @BindView(R.id.rl_dinner)
    RelativeLayout rlDinner;

    @BindView(R.id.rl_prize)
    RelativeLayout rlPrize;
    @BindView(R.id.check_plan)
    LinearLayout check_plan;

    @BindView(R.id.gv_attachment)
    NoScrollGridView gv_attachment;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_match_release_detail;
    }


    MatchReleaseBean matchReleaseBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("发布的赛事详情");

        // Every line below dereferences the bean. If the extra is missing, getSerializableExtra
        // returns null and the first getter call throws NullPointerException.
        matchReleaseBean = (MatchReleaseBean) getIntent().getSerializableExtra("MatchReleaseBean");

        tvReleaseUnit.rightText.setText(matchReleaseBean.getPublicCompany());
        tvReleaseContract.rightText.setText(matchReleaseBean.getContactor());
        tvReleaseContractPhone.rightText.setText(matchReleaseBean.getPhone());
        tvMatchName.rightText.setText(matchReleaseBean.getName());
        tvMatchBall.rightText.setText(matchReleaseBean.getSiteName());
        tvBallBudget.rightText.setText(String.valueOf(matchReleaseBean.getEstimatedMoney()));
        // Long.valueOf converts the start date before DateUtil.timedateSeconds formats it. If
        // getStartDate yields a String that is not a decimal number, this throws
        // NumberFormatException.
        it_time.rightText.setText(DateUtil.timedateSeconds(Long.valueOf(matchReleaseBean.getStartDate())));
        // The person count is shown with a unit suffix appended.
        tvExpectedContestant.rightText.setText(matchReleaseBean.getEstimatedPersons() + "人");
        tvRemark.setText(matchReleaseBean.getRemarks());

        // initView reads both the bound rows and matchReleaseBean, so it must run after both are
        // set.
        initView();
    }

    private void initView() {
        // A single downloader instance serves every attachment click, and each click starts its
        // own thread that uses it.
        final HttpDownloader downloader = new HttpDownloader();
        TextView tvNameSign, tvNamePrize, tvNameDinner;
        // All three row layouts contain children with the same ids, tv_name and cb. Each lookup is
        // therefore scoped to its row to get that row's own views.
        tvNameSign = (TextView) rlSign.findViewById(R.id.tv_name);
        tvNamePrize = (TextView) rlPrize.findViewById(R.id.tv_name);
        tvNameDinner = (TextView) rlDinner.findViewById(R.id.tv_name);
        signBox = (CheckBox) rlSign.findViewById(R.id.cb);
        prizeBox = (CheckBox) rlPrize.findViewById(R.id.cb);
        dinnerBox = (CheckBox) rlDinner.findViewById(R.id.cb);

        tvNameSign.setText("签到礼");
        tvNamePrize.setText("奖品");
        tvNameDinner.setText("晚宴");
        // Only a flag of exactly 1 checks the box; 0 or any other value leaves it unchecked.
        if (matchReleaseBean.getSignGift() == 1) {
            signBox.setChecked(true);
        } else {
            signBox.setChecked(false);
        }
        if (matchReleaseBean.getPrize() == 1) {
            prizeBox.setChecked(true);
        } else {
            prizeBox.setChecked(false);
        }
        if (matchReleaseBean.getDinner() == 1) {
            dinnerBox.setChecked(true);
        } else {
            dinnerBox.setChecked(false);
        }
        // The boxes are disabled so they show the flags without letting the user change them.
        signBox.setEnabled(false);
        prizeBox.setEnabled(false);
        dinnerBox.setEnabled(false);

        MatchReleaseFileDetailAdapter adapter = new MatchReleaseFileDetailAdapter(matchReleaseBean.getFileList(), MatchReleaseDetailActivity.this, R.layout.item_match_attachment);
        gv_attachment.setAdapter(adapter);


        // The adapter calls back with the tapped file. The download runs off the main thread, and
        // its result comes back through mHandler because toasts and progress views must be handled
        // on the main thread.
        adapter.setFileDownloadListeners(new MatchReleaseFileDetailAdapter.FileDownloadListener() {
            @Override
            public void setOnFileDownloadListener(final MatchReleaseFile item) {

                // The progress shown here is hidden only in mHandler, once the thread has posted
                // its result.
                showProgress();

                new Thread() {
                    public void run() {

                        // path is the field declared below and is read when the thread runs. The
                        // int return code becomes the message's what.
                        int result = downloader.downloadFiles(MatchReleaseDetailActivity.this, item.getFileurl(), path, item.getOriginname());
                        // Message.obtain takes a message from the shared pool instead of
                        // allocating a new one.
                        Message message = Message.obtain();
                        message.what = result;
                        mHandler.sendMessage(message);

                    }
                }.start();
            }
        });
    }

    /**
     * This folder name goes to the downloader and is also echoed in the success toast.
     */
    String path = "yi_fang_match";
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates the
     * activity, which is the main thread. handleMessage therefore runs there.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every result hides the progress. Result 0 shows the success toast, 1 (the file is
            // already there) says so, and any other result shows a failure toast.
            hideProgress();
            if (msg.what == 0) {
                toast("成功下载到" + path + "文件夹下");
            } else if (msg.what == 1) {
                toast("文件已经存在");
            } else {
                toast("下载失败");
            }
        }
    };

    @OnClick({R.id.check_plan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_plan:
                // The bean's id is sent as a String extra under "planId".
                startActivity(new Intent(this, MatchPlanListActivity.class).putExtra("planId", String.valueOf(matchReleaseBean.getId())));
                break;
        }
    }
}
