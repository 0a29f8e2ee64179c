/*
 * Shows a launch advertisement and then moves on to the home screen. onCreate asks the server for
 * the ad and builds a three-second countdown. If the response carries an image URL, the image is
 * loaded, the countdown starts and the skip text appears; any other outcome goes straight home.
 * The ad's link URL is saved to default shared preferences for the image click to open. The
 * isClick flag makes the next onResume clear the activities and open HomeActivity once the user
 * comes back from that link.
 */
package com.obnotor.golf.launch.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.AppManager;
import com.obnotor.golf.home.activity.HomeActivity;
import com.obnotor.golf.launch.bean.AdvertisingBean;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.util.CommonUtil;

import java.io.File;

public class AdActivity extends ObnoTorActivity
{
    @BindView(R.id.img_ad)
    ImageView img;
    @BindView(R.id.tv_pass)
    TextView tvPass;


    CountDownTimer imgStart;
    File imgFile;
    String storePath;
    SharedPreferences sp;
    SharedPreferences.Editor edit;
    String url;
    private boolean isClick;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.act_fade_in, 0);
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        edit = sp.edit();
        //文件缓存目录
        File cacheFile = new File(getFilesDir(), "obnotorCache");
        if (!cacheFile.exists())
            cacheFile.mkdir();
        storePath = cacheFile.getPath() + "/yf_ad.jpg";

        imgFile = new File(storePath);

        // The request starts before initView builds imgStart, yet onSuc calls imgStart.start(), so
        // the ad path relies on the response arriving after onCreate has finished.
        doSubmit();
        initView();
        // The skip text stays hidden until an ad image is really shown, and the base class's
        // floating view is hidden on this screen.
        tvPass.setVisibility(View.GONE);
        floatingDragger.floatingView.setVisibility(View.GONE);

    }

    private void initView()
    {

        // Runs 3000 ms in total with 1000 ms ticks. onTick is empty, so only onFinish acts,
        // sending the user home three seconds after start().
        imgStart = new CountDownTimer(3000, 1000)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {

            }

            @Override
            public void onFinish()
            {
                imgStart.cancel();
                startActivity(getBackHomeIntent());
                finish();
            }
        };

        // Skip cancels the countdown first so that onFinish cannot start a second home screen
        // after this one.
        tvPass.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                imgStart.cancel();
                Intent intent = new Intent(AdActivity.this, HomeActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // The link is read back from preferences, so it is the URL stored by the last successful
        // ad load. isClick is set even when the URL is empty, so the next resume still goes home.
        img.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                url = sp.getString("AD_LINKURL", "");
                isClick = true;
                if (!TextUtils.isEmpty(url))
                {

                    CommonUtil.startIntentUrl(AdActivity.this, url);
                }
            }
        });
    }

    @Override
    protected int attachLayoutRes()
    {
        return R.layout.act_ad;
    }


    @Override
    public void onResume()
    {
        super.onResume();
        // Coming back from the opened link resumes this activity. The flag set by the image click
        // then closes every activity through AppManager and starts HomeActivity with CLEAR_TOP and
        // SINGLE_TOP.
        if (isClick)
        {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            AppManager.getAppManager().finishAllActivity();
            startActivity(intent);
            finish();
        }
        // The flag is reset on every resume, so only the first resume after a click redirects.
        isClick = false;
    }


    /**
     * The field is kept so that onDestroy can cancel a request that is still running.
     */
    BeanNetUnit submitUnit;

    private void doSubmit()
    {
        submitUnit = new BeanNetUnit<AdvertisingBean>()
                .setCall(UserCallManager.getAd())
                .request(new NetBeanListener<AdvertisingBean>()
                {
                    @Override
                    public void onLoadStart()
                    {

                    }


                    @Override
                    public void onSuc(AdvertisingBean bean)
                    {
                        // Only a non-empty image URL counts as an ad. No data, null advertising or
                        // an empty image goes home at once.
                        if (bean != null)
                            if (bean.getAdvertising() != null)
                                if (!TextUtils.isEmpty(bean.getAdvertising().getImage())) {
                                    GlideApp.with(AdActivity.this)
                                            .load(bean.getAdvertising().getImage())
                                            .placeholder(R.mipmap.bg_splash)
                                            .into(img);
                                    imgStart.start();
                                    tvPass.setVisibility(View.VISIBLE);

                                    // commit writes synchronously, so the link is already stored
                                    // when the user taps the image.
                                    edit.putString("AD_LINKURL", bean.getAdvertising().getUrl());
                                    edit.commit();

                                } else {
                                    startActivity(getBackHomeIntent());
                                    finish();
                                }
                            else {
                                startActivity(getBackHomeIntent());
                                finish();
                            }
                        else {
                            startActivity(getBackHomeIntent());
                            finish();
                        }

                    }

                    // Every failure path, whether server, system or network, skips the ad and goes
                    // home.
                    @Override
                    public void onFail(String resultCode, String resultMsg)
                    {
                        startActivity(getBackHomeIntent());
                        finish();

                    }

                    @Override
                    public void onSysErr(int code, String msg)
                    {
                        startActivity(getBackHomeIntent());
                        finish();
                    }

                    @Override
                    public void onNetErr()
                    {
                        startActivity(getBackHomeIntent());
                        finish();
                    }

                    @Override
                    public void onLoadFinished()
                    {

                    }
                });
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Cancelling the request stops its callbacks from starting activities after this one is
        // gone, and the timer is cancelled for the same reason.
        if (submitUnit != null)
            submitUnit.cancelRequest();
        imgStart.cancel();
    }
}
