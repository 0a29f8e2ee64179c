/*
 * Shows one match's details by reading the match id from the "id" extra or, when the activity was
 * opened with a URI, from that URI's query parameter, then asking the presenter for the detail and
 * rendering the returned HTML in a WebView. When the presenter calls back onMatchData, the match
 * type picks the apply screen (className) and fills personalConfBean, which the sign-up listeners
 * read later at click time. A share icon is added at the same point. For URI launches only, the
 * match status then decides the right button or a hand-off to the live broadcast screen. Sign-up
 * and share both send users who are not logged in to the login screen first.
 */
package com.obnotor.golf.match.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.match.bean.MatchBean;
import com.obnotor.golf.match.bean.MatchDetailBean;
import com.obnotor.golf.match.presenter.impl.MatchDetailPresenterImpl;
import com.obnotor.golf.match.view.MatchDetailView;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.util.MatchUtils;

public class MatchDetailActivity extends ObnoTorActivity<MatchDetailView, MatchDetailPresenterImpl> implements MatchDetailView{

    @BindView(R.id.wv_match)
    WebView wv_match;
    String matchHomeId;
    Uri data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("赛事详情");
        data=getIntent().getData();
        String stateName = getIntent().getStringExtra("stateName");
        matchHomeId =getIntent().getStringExtra("id");
        if (data!=null){
            // The URI's parameter overrides the "id" extra; getQueryParameter returns null when
            // the parameter is absent, so matchHomeId is then null.
            matchHomeId=data.getQueryParameter(getString(R.string.param_matchId));
        }
        floatingDragger.floatingView.setVisibility(View.GONE);
        String status = null;
        if (!StringUtil.isEmpty(status)){
            if (status.equals("3")||status.equals("4")||status.equals("5")){
                startActivity(new Intent(MatchDetailActivity.this, MatchLiveBroadcastActivity.class).putExtra("MatchId", matchHomeId));
                finish();
            }else{
                presenter.getMatchDetaliData(matchHomeId);
            }
        }else{
            presenter.getMatchDetaliData(matchHomeId);
        }
        // The sign-up button is added only when the launcher passed a stateName equal to this
        // literal.
        if (!StringUtil.isEmpty(stateName)) {
            if (stateName.equals("报名中")) {
                // The listener reads className and personalConfBean when it is clicked, not when
                // it is created, so they stay null until onMatchData has run initData.
                enableRightButton("报名参赛", v -> {
                    if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(MatchDetailActivity.this) == null) {
                        toast("请先登录");
                        startActivity(new Intent(MatchDetailActivity.this, LoginActivity.class));
                        return;
                    }
                    // A click before the detail has arrived, or on a match whose type is neither 1
                    // nor 2, stops here instead of building an Intent with no target class.
                    if (className == null) {
                        return;
                    }
                    Intent intent = new Intent(MatchDetailActivity.this, className);
                    intent.putExtra("personalConfBean",personalConfBean);
                    intent.putExtra("matchId",matchHomeId);
                    startActivity(intent);
                },true);
            }
        }
    }
    /**
     * Set by initData: type 1 gives MatchPersonApplyActivity and type 2 gives
     * MatchTeamApplyActivity, while any other type leaves the previous value, null on first load.
     */
    Class<?> className;
    MatchBean.PersonalConfBean  personalConfBean;
    @Override
    protected void createPresenter() {
        presenter = new MatchDetailPresenterImpl();
    }

    @Override
    public void onMatchData(MatchDetailBean matchDetailBean) {
        if (matchDetailBean!=null) {
                initData(matchDetailBean.getCompetition());
            // Integer.valueOf throws NumberFormatException if the status string is not numeric;
            // the resulting name is forwarded to the live broadcast screen below.
            String MatchName = MatchUtils.MatchName(Integer.valueOf(matchDetailBean.getCompetition().getStatus()), 0);
            // The share sheet uses the competition name as both title and text, the logo as image
            // and the competition's share URL as link, and it is built fresh on each click.
            enableRightImage(R.mipmap.icon_share, v ->{
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(MatchDetailActivity.this) == null) {
                    toast("请先登录");
                    startActivity(new Intent(MatchDetailActivity.this, LoginActivity.class));
                    return;
                }
                OnekeyShare oks = new OnekeyShare();
                oks.disableSSOWhenAuthorize();
                oks.setSilent(true);
                oks.setTitle(matchDetailBean.getCompetition().getName());
                oks.setText(matchDetailBean.getCompetition().getName());
                oks.setImageUrl(matchDetailBean.getCompetition().getLogo());
                oks.setUrl(matchDetailBean.getCompetition().getCompetitionShareUrl());
                oks.show(MatchDetailActivity.this);
            });
           // Only URI launches react to the status here; launches through the intent extras keep
           // whatever button onCreate set up.
           if (data!=null) {
                String status = matchDetailBean.getCompetition().getStatus();
                if (status.equals("1")) {
                    // Status "1" passes an empty label, no listener and false to
                    // enableRightButton.
                    enableRightButton("", null,false);
                }else
                if (status.equals("2")) {
                    // Unlike the onCreate listener, this one has no null check on className before
                    // building the Intent.
                    enableRightButton("报名参赛", v -> {
                        if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(MatchDetailActivity.this) == null) {
                            toast("请先登录");
                            startActivity(new Intent(MatchDetailActivity.this, LoginActivity.class));
                            return;
                        }
                        Intent intent = new Intent(MatchDetailActivity.this, className);
                        intent.putExtra("personalConfBean",personalConfBean);
                        intent.putExtra("matchId",matchHomeId);
                        startActivity(intent);
                    },true);
                }else
                if (status.equals("3")) {
                    // Statuses "3", "4" and "5" all do the same thing: open the live broadcast
                    // screen with the competition id as a string plus the computed name, then
                    // finish so that Back skips this screen.
                    startActivity(new Intent(this, MatchLiveBroadcastActivity.class).putExtra("MatchId", ""+matchDetailBean.getCompetition().getId()).putExtra("stateName",MatchName));
                    finish();
                }else
                if (status.equals("4")){
                    startActivity(new Intent(this, MatchLiveBroadcastActivity.class).putExtra("MatchId", ""+matchDetailBean.getCompetition().getId()).putExtra("stateName",MatchName));
                    finish();
                }else
                if (status.equals("5")){
                    startActivity(new Intent(this, MatchLiveBroadcastActivity.class).putExtra("MatchId", ""+matchDetailBean.getCompetition().getId()).putExtra("stateName",MatchName));
                    finish();
                }

           }

        }
    }

    /**
     * The parameter named data shadows the Uri field of the same name, so inside this method data
     * is the competition bean. JavaScript is enabled so that the javascript: URL injected by
     * imgReset can run.
     */
    private void initData(MatchBean data) {
        if (data.getType()==1) {
            className=MatchPersonApplyActivity.class;
        }else if (data.getType()==2){
            className=MatchTeamApplyActivity.class;
        }
        personalConfBean = data.getPersonalConf();
        WebSettings setting = wv_match.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setBuiltInZoomControls(true);
        setting.setDisplayZoomControls(false);
        wv_match.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wv_match.setWebChromeClient(new WebChromeClient());
        wv_match.setWebViewClient(new WebViewClient());
        wv_match.getSettings().setDefaultTextEncodingName("UTF-8");
        wv_match.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            wv_match.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Replaces the plain WebViewClient set a few lines above; only this one is active when the
        // page loads.
        wv_match.setWebViewClient(new MyWebViewClient());
        // A null base URL renders the detail HTML string directly; relative links inside it have
        // no base to resolve against.
        wv_match.loadDataWithBaseURL(null,data.getDetail(),"text/html","UTF-8",null);
    }
    /**
     * After each page finishes, it injects the image-resizing script. Every link that is followed
     * is loaded in this same WebView rather than handed to another app.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            // Returning true tells the WebView that the navigation has been handled by the loadUrl
            // call above.
            return true;
        }

        // Scales images in the loaded page to fit the view width
        private void imgReset() {
            if (wv_match != null) {
                wv_match.loadUrl("javascript:(function(){" +
                        "var objs = document.getElementsByTagName('img'); " +
                        "for(var i=0;i<objs.length;i++)  " +
                        "{" +
                        "var img = objs[i];       " +
                        "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                        "}" +
                        "})()");
            }
        }
    }
    @Override
    protected void onDestroy() {
        if (wv_match != null) {
            // Releases the WebView before the base class finishes tearing down the activity.
            wv_match.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_match_detail;
    }
}
