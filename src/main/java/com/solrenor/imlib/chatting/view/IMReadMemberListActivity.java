/*
 * Shows who has and has not read a message, in two tabs: unread at index 0 and read at index 1.
 * Each tab holds an IMReadMemberListFragment whose arguments carry the message id and the receipt
 * type. The fragments report their counts back through onUpdateTabViewTitle, which rewrites the
 * tab titles. The message id comes from the parcelable "msg" extra.
 */
package com.solrenor.imlib.chatting.view;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.solrenor.imlib.R;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.im.net.model.GetMessageReceiptRequest;
import com.solrenor.imlib.chatting.view.IMReadMemberListFragment;

import java.util.HashMap;

public class IMReadMemberListActivity extends ECSuperActivity implements View.OnClickListener,IMReadMemberListFragment.IUpdateTabViewTitle {
    private static final String TAG = LogUtil.getLogUtilsTag(IMReadMemberListActivity.class);
    private TabLayout mTabLayout;
    private ViewPager mCustomViewPager;
    /**
     * The order sets the tab index: 0 is unread and 1 is read, which getTabView and
     * onUpdateTabViewTitle both rely on.
     */
    private String[] mTitles = new String[]{"未读","已读"};
    private ReadListPagerAdapter mReadListPagerAdapter;
    /**
     * Set in onCreate after initView. getTabView reads it only when a tab's fragment is first
     * created, and it stays null if the intent has no message.
     */
    private String msgId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The left top-bar button is routed to onClick, which closes the activity.
        getTopBarView().setTopBarToStatus(1, R.drawable.ytx_topbar_back_bt, -1, R.string.msg_read_members, this);
        initView();

        ECMessage message = getIntent().getParcelableExtra("msg");
        if(message != null) {
            msgId = message.getMsgId();

        }
    }

    @Override
    protected boolean isEnableSwipe() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ytx_layout_read_members;
    }

    private  void initView() {
        mTabLayout = (TabLayout) findViewById(R.id.tabs);
        mCustomViewPager = (ViewPager) findViewById(R.id.contact_detail_pager);
        // With two pages and a limit of 1, both tab fragments stay alive while switching.
        mCustomViewPager.setOffscreenPageLimit(1);
        mReadListPagerAdapter = new ReadListPagerAdapter(
                this, mCustomViewPager, mTitles);
        mCustomViewPager.setAdapter(mReadListPagerAdapter);
        mTabLayout.setupWithViewPager(mCustomViewPager);
        mTabLayout.setTabsFromPagerAdapter(mReadListPagerAdapter);
        mTabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mCustomViewPager));

    }
    /**
     * type is the tab index reported by a fragment. Indexes outside the tab count, or other than 0
     * and 1, are ignored.
     */
    @Override
    public void onUpdateTabViewTitle(int type, int count) {
        if(type < mTabLayout.getTabCount()) {
            TabLayout.Tab tab = mTabLayout.getTabAt(type);
            if(tab != null) {
                if(type == 0) {
                    tab.setText(getString(R.string.msg_unread_count,count));
                }else if(type == 1) {
                    tab.setText(getString(R.string.msg_read_count,count));
                }


            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_left) {
            hideSoftKeyboard();
            finish();
        }
    }


    /**
     * Keeps one fragment per position in mTabViewCache, so repeated getItem calls return the same
     * instance.
     */
    private class ReadListPagerAdapter extends FragmentStatePagerAdapter {
        private String[] titles = new String[0];
        private final ViewPager mViewPager;
        private final HashMap<Integer, Fragment> mTabViewCache =
                new HashMap<Integer, Fragment>();
        private FragmentActivity context;

        public ReadListPagerAdapter(FragmentActivity activity,
                                    ViewPager pager, String[] titles) {
            super(activity.getSupportFragmentManager());
            this.context = activity;
            mViewPager = pager;
            // The adapter sets itself on the pager here, and initView then sets it again on the
            // same pager.
            mViewPager.setAdapter(this);
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return this.titles.length;
        }


        @Override
        public Fragment getItem(int position) {
            return getTabView(position);
        }

        private Fragment getTabView(final int position) {

            if (mTabViewCache.containsKey(position)) {
                return mTabViewCache.get(position);
            }
            Fragment tabView = null;
            IMReadMemberListFragment imReadMemberFragment = new IMReadMemberListFragment();

            Bundle bundle = new Bundle();
            // The unread tab gets its own empty-list icon, and every other position gets the read
            // icon.
            bundle.putInt("emptyIcon",
                    position == 0 ? R.drawable.icon_unreadlist_emptyview : R.drawable.icon_readlist_emptyview);
            bundle.putInt("position", position);
            bundle.putString("msgId",msgId);
            // The receipt type is passed as the enum constant's name string, matching the tab:
            // UNREAD for position 0, READ otherwise.
            bundle.putString("type", (position == 0 ? GetMessageReceiptRequest.TYPE.UNREAD : GetMessageReceiptRequest.TYPE.READ).name());
            imReadMemberFragment.setArguments(bundle);
            tabView = imReadMemberFragment;



            mTabViewCache.put(position, tabView);

            return tabView;


        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }


    }

}
