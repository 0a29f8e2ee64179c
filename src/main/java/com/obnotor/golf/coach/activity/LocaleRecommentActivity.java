/*
 * Shows a searchable list of coach courses and opens the details screen for the one tapped. On
 * creation it asks the presenter for courses with an empty query. After that, each Enter typed
 * into the search field strips the newline and searches for the remaining text.
 * onCoachClassListSuc refills the shared mData list and builds a fresh adapter over it, and each
 * row's click starts CurriculumActivity with that course. Ball-park results from the shared view
 * interface are ignored.
 */
package com.obnotor.golf.coach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.bean.CaddieChang;
import com.obnotor.golf.caddie.presenter.impl.BallAndClassSearchPresenterImpl;
import com.obnotor.golf.caddie.view.BallAndClassSearView;
import com.obnotor.golf.coach.Coachconfig;
import com.obnotor.golf.coach.bean.CoachCourse;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/*
 * 课程搜索
 */
public class LocaleRecommentActivity extends ObnoTorActivity<BallAndClassSearView, BallAndClassSearchPresenterImpl> implements BallAndClassSearView {

    /**
     * Backing list for the course rows, created once in initData; every adapter built in
     * onCoachClassListSuc wraps this same instance, which is cleared and refilled on each
     * response.
     */
    List<CoachCourse> mData;
    @BindView(R.id.qc_searchView)
    ClearEditText cetSearch;
    @BindView(R.id.pl_search_qc)
    PullToRefreshListView LvcoachClassSearch;

    /**
     * Replaced by a new adapter on every response rather than notified of changes.
     */
    CommonlyAdapter<CoachCourse> mCommonlyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData reads cetSearch and presenter, so both must already be set by this point.
        initData();
        initGoBack();
    }

    private void initData() {
        settitle("课程列表");
        // Must exist before the first response arrives, since onCoachClassListSuc clears it
        // without a null check.
        mData = new ArrayList<>();

        cetSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // All the search work happens here; the other two watcher callbacks are empty.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 回车键触发搜索
                if (s.toString().contains("\n")) {
                    // Pressing Enter reaches the field as a newline. Removing every newline
                    // drops it wherever the cursor was, e.g. "golf\n" becomes "golf".
                    String str = s.toString().replace("\n", "");
                    // setText fires onTextChanged again, but that pass finds no newline and does
                    // nothing, so the search is not repeated.
                    cetSearch.setText(str);
                    // setText leaves the cursor at the start, so it is moved back to the end of
                    // the text.
                    cetSearch.setSelection(cetSearch.getText().toString().length());
                    // Input made only of newlines, such as "\n", becomes empty and starts no
                    // search, so the current list stays.
                    if (!TextUtils.isEmpty(str)) presenter.getCoachCalssSeach(str);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Unlike the Enter path, this sends the empty string, loading the initial list before the
        // user types.
        presenter.getCoachCalssSeach("");
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_locale_recomment;
    }

    @Override
    protected void createPresenter() {
        presenter = new BallAndClassSearchPresenterImpl();
    }

    @Override
    public void onBallParkListSuc(List<CaddieChang> response) {

    }

    @Override
    public void onCoachClassListSuc(List<CoachCourse> response) {
        // A null or empty response clears the previous results from mData, so the rebuilt
        // adapter shows an empty list.
        mData.clear();
        if (!CollectionUtil.isEmpty(response)) {
            mData.addAll(response);
        }

        // Each row is bound from its CoachCourse in convert, using the item_xianchang_list layout.
        mCommonlyAdapter = new CommonlyAdapter<CoachCourse>(mData, this, R.layout.item_xianchang_list) {
            @Override
            public void convert(ViewHolderHelper helper, final CoachCourse item, int position) {
                TextView tvCourseTyoe = helper.getView(R.id.jl_title);
                tvCourseTyoe.setText(item.getCourseType());
                ImageView imgUrl = helper.getView(R.id.img_avatar);
                // The image field holds comma-separated URLs and only the first is shown, e.g.
                // "a.jpg,b.jpg" loads "a.jpg", with bg_default both while loading and on error.
                String[] imglist = item.getImgUrl().split(",");
                GlideApp.with(context).load(imglist[0].replace(",", "")).placeholder(R.mipmap.bg_default).error(R.mipmap.bg_default)
                        .into(imgUrl);
                helper.setText(R.id.jl_content, item.getCourseName());

                // "单次课" gets the img_dan background; any other course type gets img_tao.
                if (item.getCourseType().equals("单次课")) {
                    tvCourseTyoe.setBackgroundResource(R.mipmap.img_dan);
                } else {
                    tvCourseTyoe.setText(item.getCourseType());
                    tvCourseTyoe.setBackgroundResource(R.mipmap.img_tao);

                }
                // The total_class view is hidden on every row of this list.
                helper.getView(R.id.total_class).setVisibility(View.GONE);
                helper.setText(R.id.jl_name, item.getCoachName());
                helper.setText(R.id.jl_price, String.valueOf(item.getPrice()));
                helper.getView(R.id.item_xc).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag is set on the course object itself, which is then passed whole
                        // as the extra under Coachconfig.JIAOLIAN_ID.
                        item.setTag("1");
                        startActivity(new Intent(context, CurriculumActivity.class).putExtra(Coachconfig.JIAOLIAN_ID, item));
                    }
                });
            }
        };
        LvcoachClassSearch.setAdapter(mCommonlyAdapter);

    }

}
