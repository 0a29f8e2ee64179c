/*
 * List adapter that shows the avatars of a group's members from a local database cursor and can
 * switch into a delete mode. The cursor is reloaded by notifyChange, which is reached through
 * initCursor. Each row becomes an ECGroupMember tagged with the group ID. In delete mode each row
 * shows an icon that opens a confirmation dialog before the member is removed through
 * IMGroupMemberService.
 */
package com.solrenor.imlib.group;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrenor.imlib.R;
import com.solrenor.imlib.db.IMCCPListAdapter;
import com.solrenor.imlib.group.demo.IMGroupMemberService;
import com.solrenor.imlib.im.IMLibPluginHelper;
import com.yuntongxun.plugin.im.manager.IMPluginManager;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupMember;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.dialog.ECAlertDialog;
import com.yuntongxun.plugin.im.dao.dbtools.DBECGroupMemberTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBECGroupTools;

public class IMHeadAdapter extends IMCCPListAdapter<ECGroupMember> {

    private String mGroupId;
    Context mContext;
    private static final int TOTOAL_COUNT = 40;
    public boolean isDelMode = false;//是否删除模式

    public IMHeadAdapter(Context context,ECGroupMember ecGroupMember , String mGroupId) {
        super(context, ecGroupMember);
        this.mContext = context;
        this.mGroupId = mGroupId;
    }

    @Override
    public int getCount() {
        if(getCursor() == null) {
            return 0;
        }
        // A negative mCount means the count is not yet cached; the cursor's count is read once and
        // then reused.
        if(mCount < 0) {
            mCount = getCursor().getCount();
        }
        return mCount;
    }

    /**
     * Any failure, such as a null group from the lookup, makes the current user count as not the
     * owner.
     */
    private boolean isOwner(){
        try {
            ECGroup ecGroup = DBECGroupTools.getInstance().getECGroup(mGroupId);
            return AppMgr.getUserId().equals(ecGroup.getOwner());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // A recycled view without a ViewHolder tag is inflated again rather than cast.
        if (convertView == null || convertView.getTag() == null) {
            convertView = View.inflate(mContext, R.layout.head_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.mAvatar = (ImageView) convertView.findViewById(R.id.member_head);
            viewHolder.name_tv = (TextView) convertView.findViewById(R.id.member_name);
            viewHolder.delMember = (ImageView) convertView.findViewById(R.id.del_icon);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ECGroupMember item = getItem(position);

        // The listener is attached again on every bind, so a recycled row removes the member it
        // now shows and not an earlier one.
        viewHolder.delMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doRemoveMember(IMHeadAdapter.this.mContext, item);
            }
        });

        viewHolder.delMember.setVisibility(isDelMode ? View.VISIBLE : View.GONE);
        // The placeholder is set first so that a recycled row does not keep the previous member's
        // picture while the avatar is bound by account.
        viewHolder.mAvatar.setImageResource(R.drawable.personal_center_head_portrait);
        IMLibPluginHelper.initAvatarBindCallBack(mContext,viewHolder.mAvatar, item.getVoipAccount());

        return convertView;
    }
    @Override
    protected void notifyChange() {
        notifyChange(false);
    }

    @Override
    public void notifyChange(boolean forced) {
        // Every refresh queries at most 50 members of this group and swaps in the new cursor
        // before the list is redrawn.
        setCursor(DBECGroupMemberTools.getInstance().querySubAll(mGroupId, 50));
        super.notifyDataSetChanged();
    }

    @Override
    protected void initCursor() {
        // Loading the first cursor goes through notifyChange, then notifyChange(false), so initial
        // load and refresh share one query.
        notifyChange();
    }

    @Override
    protected ECGroupMember getItem(ECGroupMember ecGroupMember, Cursor cursor) {
        // Column 0 is read as the VoIP account and column 1 as the display name, and each member
        // is tagged with this adapter's group ID so the removal call knows which group it belongs
        // to.
        ECGroupMember member = new ECGroupMember();
        member.setBelong(mGroupId);
        member.setVoipAccount(cursor.getString(0));
        member.setDisplayName(cursor.getString(1));
        return member;
    }

    public void doRemoveMember(final Context context, final ECGroupMember item) {
        // The prompt names the member by the display name that IMPluginManager resolves from the
        // account. Removal runs only from the dialog's click listener, not when the dialog is
        // opened.
        ECAlertDialog builder = ECAlertDialog.buildAlert(context, context.getString(R.string.str_group_member_remove_tips, IMPluginManager.getManager().getDisplayNamebyId(item.getVoipAccount(),null)).toString(), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                IMGroupMemberService.removerMember(item);
            }
        });
        builder.setTitle(R.string.app_tip);
        builder.show();
    }


    /**
     * Toggling and then redrawing makes getView show or hide the delete icon on every visible row.
     */
    public void changeDelMode() {
        isDelMode = !isDelMode;
        this.notifyDataSetChanged();
    }


    class ViewHolder {
        protected ImageView mAvatar ;
        protected TextView name_tv;
        protected ImageView delMember;
    }
}
