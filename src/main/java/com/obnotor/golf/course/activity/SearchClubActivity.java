/*
 * Lets the user search for a golf club by name and returns the chosen ClubBean to the calling
 * screen. Each edit to the search box records the time and posts a delayed message to
 * inputHandler. The handler runs doSearch only after a full second with no further input. doSearch
 * cancels any earlier request and picks one of two server calls, depending on whether the intent
 * carries a non-empty "type" extra. Both calls share one result handler that refills mClubList or
 * shows an empty or error layout with a retry. Tapping a row ends the screen with RESULT_OK and
 * the club under "club".
 */
package com.obnotor.golf.course.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.course.CourseCallManager;
import com.obnotor.golf.course.adapter.ClubAdapter;
import com.obnotor.golf.course.bean.ClubBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索球会列表界面
 */
public class SearchClubActivity extends ObnoTorActivity {
    /**
     * In milliseconds; used both as the delay of each posted message and as the quiet period that
     * must pass since the last edit before a search runs.
     */
    private static final int DEFAULT_SEARCH_TIME = 1000;  //默认延迟搜索时间

    @BindView(R.id.et_course_club_name)
    EditText nameEt; //搜索框
    @BindView(R.id.lv_course_club)
    ListView clubLv;  //列表控件

    private BeanNetUnit clubListUnit; //获取列表请求
    private ClubAdapter adapter; //适配器
    /**
     * Cleared when the box is emptied and at the start of every successful response, so it only
     * ever holds the latest result set.
     */
    List<ClubBean> mClubList = new ArrayList<>(); //列表数据集

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init uses nameEt and clubLv, so those views must already be bound when it runs.
        init();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_course_club;
    }

    private void init() {
        initGoBack();
        settitle(getString(R.string.course_club_pick_title));

        initView();
    }

    private void initView() {
        adapter = new ClubAdapter(mClubList, activity, R.layout.item_course_club);
        clubLv.setAdapter(adapter);

        // The row index i is used directly on mClubList, so the list and the rows shown must stay
        // in step; each change to mClubList below is followed by notifyDataSetChanged.
        clubLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                          @Override
                                          public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                              //点击球会后返回
                                              setResult(Activity.RESULT_OK, new Intent().putExtra("club", mClubList.get(i)));
                                              // The result is set before finish so the caller
                                              // receives it; putExtra accepts the ClubBean as an
                                              // intent extra value.
                                              finish();
                                          }
                                      }

        );

        //输入框变化监听
        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable etItem) {
                // An empty box drops any pending delayed search and clears the list, so no stale
                // results stay on screen.
                if (etItem == null || StringUtil.isEmpty(etItem.toString())) {
                    inputHandler.removeMessages(4097);
                    mClubList.clear();
                    adapter.notifyDataSetChanged();
                    return;
                } else {
                    // Earlier posted messages are not removed here; instead each one checks
                    // lastInputTime when it fires, and only the one posted after the last
                    // keystroke passes.
                    lastInputTime = System.currentTimeMillis();
                    inputHandler.sendEmptyMessageDelayed(4097, DEFAULT_SEARCH_TIME);
                }
            }
        });
    }

    /**
     * Wall-clock time of the most recent non-empty edit, read by inputHandler to decide whether
     * typing has stopped.
     */
    private long lastInputTime;
    // 停止输入满延迟时间后才搜索
    private Handler inputHandler = new Handler(
            new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    // Example: edits at t=0 and t=600 post messages due at 1000 and 1600. At 1000
                    // the elapsed time is 400, so nothing runs. At 1600 it is 1000, so doSearch
                    // runs once with the full text.
                    if (System.currentTimeMillis() - lastInputTime >= DEFAULT_SEARCH_TIME) {
                        doSearch();
                    }
                    // Returning true marks the message handled, so the Handler's own handleMessage
                    // is not called.
                    return true;
                }
            }
    );

    /**
     * Each call reads the current text of nameEt, so a retry repeats the search with whatever is
     * in the box at that moment.
     */
    private void doSearch() {
        if (null != clubListUnit) {
            clubListUnit.cancelRequest();
        }
        // A non-empty "type" extra selects clubMbrAuthList; otherwise getClubList is used. Both
        // branches handle the reply the same way.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            // clubListUnit keeps only the most recent request. An earlier one is cancelled above
            // before it is overwritten.
            clubListUnit = new BeanNetUnit<List<ClubBean>>().setCall(CourseCallManager.clubMbrAuthList(nameEt.getText().toString())).request(new NetBeanListener<List<ClubBean>>() {
                @Override
                public void onLoadStart() {
                }

                @Override
                public void onSuc(List<ClubBean> clubList) {
                    // Old rows are dropped before the new ones are checked, so an empty reply
                    // leaves an empty list behind the empty-message layout.
                    mClubList.clear();

                    if (CollectionUtil.isEmpty(clubList)) {
                        // The retry button re-runs the whole search, including cancelling the
                        // current request.
                        showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                doSearch();
                            }
                        });
                    } else {
                        mClubList.addAll(clubList);

                        // Clears any empty or error layout left by an earlier attempt once real
                        // rows are available.
                        hideExpectionPages();
                    }

                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFail(String code, String msg) {
                    // Server-side failures with a string code get the same system-error layout as
                    // onSysErr below, after the code and message are turned into display text.
                    String showMsg = ObnoTorUtils.getErrMsg(code, msg);

                    showSysErrLayout(showMsg, new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            doSearch();
                        }
                    });
                }

                @Override
                public void onLoadFinished() {
                }

                @Override
                public void onNetErr() {
                    // Network failures get their own layout; mClubList is left unchanged here,
                    // unlike on success.
                    showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            doSearch();
                        }
                    });
                }

                @Override
                public void onSysErr(int errCode, String errMsg) {
                    String showMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);

                    showSysErrLayout(showMsg, new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            doSearch();
                        }
                    });
                }
            });
        } else {
            // Used when the intent has no "type" extra or it is empty.
            clubListUnit = new BeanNetUnit<List<ClubBean>>().setCall(CourseCallManager.getClubList(nameEt.getText().toString())).request(new NetBeanListener<List<ClubBean>>() {
                @Override
                public void onLoadStart() {
                }

                @Override
                public void onSuc(List<ClubBean> clubList) {
                    mClubList.clear();

                    if (CollectionUtil.isEmpty(clubList)) {
                        showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                doSearch();
                            }
                        });
                    } else {
                        mClubList.addAll(clubList);

                        hideExpectionPages();
                    }

                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFail(String code, String msg) {
                    String showMsg = ObnoTorUtils.getErrMsg(code, msg);

                    showSysErrLayout(showMsg, new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            doSearch();
                        }
                    });
                }

                @Override
                public void onLoadFinished() {
                }

                @Override
                public void onNetErr() {
                    showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            doSearch();
                        }
                    });
                }

                @Override
                public void onSysErr(int errCode, String errMsg) {
                    String showMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);

                    showSysErrLayout(showMsg, new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            doSearch();
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Passing null removes every pending message, so no delayed search can start after the
        // screen is destroyed.
        inputHandler.removeCallbacksAndMessages(null);

        if (null != clubListUnit) {
            // Stops an in-flight request so its callbacks do not touch the destroyed screen's
            // views.
            clubListUnit.cancelRequest();
        }

        hideSoftKeyboard();
    }
}
