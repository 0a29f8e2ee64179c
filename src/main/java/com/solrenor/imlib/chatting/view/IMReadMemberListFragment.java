/*
 * Shows the members for one message's read-receipt list inside a tab, paging the entries in from a
 * ReadMemberPresenter. Arguments supply the message id, the receipt type name, the tab position
 * and an empty-state icon; onViewCreated reads them, builds the list and requests page 1. Each
 * page delivered to onLoadComplete is appended to the adapter, advances pageNo and decides whether
 * pull-to-load stays on, and onLoadMore asks for the next page with the same id and type. When the
 * host activity implements IUpdateTabViewTitle, it gets the running row count, keyed by this
 * fragment's tab position.
 */
package com.solrenor.imlib.chatting.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrenor.imlib.R;
import com.solrenor.imlib.im.IMLibPluginHelper;
import com.yuntongxun.plugin.im.manager.IMPluginManager;
import com.yuntongxun.plugin.common.common.utils.DateUtil;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.solrenor.imlib.chatting.base.IMCCPFragment;
import com.yuntongxun.plugin.im.common.view.XListView;
import com.yuntongxun.plugin.im.net.model.GetMessageReceiptRequest;
import com.yuntongxun.plugin.im.net.model.GetMessageReceiptResponse;
import com.yuntongxun.plugin.im.presentercore.presenter.ReadMemberPresenter;
import com.yuntongxun.plugin.im.presentercore.view.IReadMemberView;

import java.util.List;

public class IMReadMemberListFragment extends IMCCPFragment<IReadMemberView, ReadMemberPresenter> implements IReadMemberView, AdapterView.OnItemClickListener, XListView.IXListViewListener {

    private static final String TAG = LogUtil.getLogUtilsTag(IMReadMemberListFragment.class);
    private int emptyIcon;
    private XListView mListView;
    private ImageView mEmptyView;
    private MemberArrayAdapter mAdapter;
    private String mType;
    private String msgId;
    /**
     * Tab index from the arguments, echoed back in onUpdateTabViewTitle so the host can tell which
     * tab's count changed.
     */
    private int position = 0;
    private IUpdateTabViewTitle mUpdateTabViewTitle;
    /**
     * Next page to request; starts at 1 and is only advanced in onLoadComplete, so onLoadMore asks
     * for the same page again until a result arrives.
     */
    private int pageNo = 1;

    @Override
    public int getLayoutId() {
        return R.layout.ytx_fragment_read_member_list;
    }

    @Override
    public int getTitleLayoutId() {
        return -1;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The presenter is created here, before onViewCreated needs it; getPresenter also builds
        // one lazily if it is asked for first.
        mPresenter = new ReadMemberPresenter();
        // The host activity is optional as a title listener; when it does not implement
        // IUpdateTabViewTitle the field stays null and count updates are skipped.
        if (activity instanceof IUpdateTabViewTitle) {
            mUpdateTabViewTitle = (IUpdateTabViewTitle) activity;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil.d(TAG, "onViewCreated mType:" + mType);
        // Arguments must be set before the fragment is shown, since getArguments() is dereferenced
        // directly. "type" must name a GetMessageReceiptRequest.TYPE constant, because valueOf
        // throws IllegalArgumentException for any other non-empty string.
        emptyIcon = getArguments().getInt("emptyIcon");
        position = getArguments().getInt("position");
        mType = getArguments().getString("type");
        msgId = getArguments().getString("msgId");
        initViews(view);

        // An empty or missing type skips the first request, and the list stays empty.
        if (mPresenter != null && !TextUtils.isEmpty(mType)) {
            mPresenter.getReadMemberList(msgId, pageNo, GetMessageReceiptRequest.TYPE.valueOf(mType));
        }
    }

    private void initViews(View view) {
        mListView = (XListView) view.findViewById(R.id.listview);
        // Pull-to-refresh stays off throughout and onRefresh does nothing; pull-to-load starts off
        // and is switched on by onLoadComplete only after a full page.
        mListView.setPullRefreshEnable(false);
        mListView.setPullLoadEnable(false);
        mListView.setAutoLoadEnable(false);
        mListView.setXListViewListener(this);
        mEmptyView = (ImageView) view.findViewById(R.id.emptyview);
        mEmptyView.setImageResource(emptyIcon);
        // The icon chosen by the caller is shown whenever the adapter has no rows.
        mListView.setEmptyView(mEmptyView);
        mAdapter = new MemberArrayAdapter(getContext());
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public ReadMemberPresenter getPresenter() {
        if (null == mPresenter) {
            mPresenter = new ReadMemberPresenter();
        }
        return mPresenter;
    }


    @Override
    public void onRefresh() {

    }

    public interface IUpdateTabViewTitle {
        void onUpdateTabViewTitle(int position, int count);
    }

    @Override
    public void onLoadComplete(List<GetMessageReceiptResponse.ResultBean> resultBeans) {
        // Example: a first page of 10 rows makes pageNo 2 and enables load-more; a page of 7
        // disables it, so any page shorter than 10 is treated as the last one.
        pageNo++;
        mListView.setPullLoadEnable(resultBeans.size() >= 10);
        // Rows are appended, not replaced, so the count passed to the host is the total across all
        // loaded pages.
        mAdapter.addAll(resultBeans);
        if (mUpdateTabViewTitle != null) {
            mUpdateTabViewTitle.onUpdateTabViewTitle(position, mAdapter.getCount());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The click's position parameter shadows the tab-index field; here it indexes the
            // adapter's rows.
            GetMessageReceiptResponse.ResultBean resultBean = mAdapter.getItem(position);
            if (null != resultBean) {
                // The member's account goes to the helper's avatar-click handling; any exception
                // is printed and the click is otherwise ignored.
                IMLibPluginHelper.initAvatarClickListener(getActivity(), resultBean.getUseracc());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLoadMore() {
        if (mPresenter != null) {
            // Reuses the msgId and type from the arguments with the current pageNo.
            mPresenter.getReadMemberList(msgId, pageNo, GetMessageReceiptRequest.TYPE.valueOf(mType));
        }
    }

    /**
     * Renders each receipt entry with the shared contact row layout, hiding the parts that do not
     * apply.
     */
    public static class MemberArrayAdapter extends ArrayAdapter<GetMessageReceiptResponse.ResultBean> {

        private final LayoutInflater mInflater;
        private Context mContext;

        @SuppressLint("WrongConstant")
        public MemberArrayAdapter(Context context) {
            // Resource id 0 is passed because getView inflates its own layout instead of relying
            // on ArrayAdapter's default text view.
            super(context, 0);

            mContext = context;
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled view without a ViewHolder tag is treated like a fresh one and reinflated.
            if (convertView == null || convertView.getTag() == null) {
                convertView = mInflater.inflate(R.layout.mobile_contact_list_item, parent, false);
                holder = new ViewHolder();
                holder.mAvatar = (ImageView) convertView.findViewById(R.id.avatar_iv);
                holder.name_tv = (TextView) convertView.findViewById(R.id.name_tv);

                holder.pemission = (TextView) convertView.findViewById(R.id.pemission);
                holder.account = (TextView) convertView.findViewById(R.id.account);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.contactitem_select_cb);
                holder.tvCatalog = (TextView) convertView.findViewById(R.id.contactitem_catalog);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            GetMessageReceiptResponse.ResultBean memberItem = getItem(position);
            if (null != memberItem) {
                try {
                    // The account field shows the read time: getTime() is turned into a Long and
                    // formatted by DateUtil with style 3. An exception at any step is printed and
                    // leaves the fields after it unset for this row.
                    IMLibPluginHelper.initAvatarBindCallBack(mContext, holder.mAvatar, memberItem.getUseracc());
                    IMPluginManager.getManager().getDisplayNamebyId(memberItem.getUseracc(), holder.name_tv);
                    holder.account.setText(DateUtil.getDateString2(Long.valueOf(memberItem.getTime()), 3));
                    holder.pemission.setVisibility(View.GONE);
                    holder.checkBox.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            return convertView;
        }

        /**
         * item view 缓存类
         */
        class ViewHolder {
            ImageView mAvatar; // 头像
            TextView name_tv; // 联系人名称

            TextView pemission;
            TextView account;

            CheckBox checkBox; // 是否选中
            TextView tvCatalog; // 联系人分类
        }

        public void release() {

        }

        public void setData(List<GetMessageReceiptResponse.ResultBean> resultBeans) {
            /** 暂停界面，不触发更新 */
            setNotifyOnChange(false);
            clear();
            setNotifyOnChange(true);

            if (null != resultBeans) {
                addAll(resultBeans);
            }
        }
    }

}
