/*
 * Binds sorted address-book contacts to list rows. Each row shows the group letter only on the
 * first row of its group, and a checked or unchecked image from the contact's choice flag. Row
 * clicks go to the registered OnClickView, which decides what changes; the adapter itself never
 * flips choice.
 */
package com.obnotor.golf.scoring.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.scoring.bean.Contact;

import java.util.List;

/**
 * 通讯录联系人：首字母分组，点击选中或取消
 */
public class ContactsAdapter extends CommonAdapter<Contact> {

    /**
     * Null until setOnClickView is called; clicks before then are ignored.
     */
    private OnClickView onClickView;

    public void setOnClickView(OnClickView onClickView) {
        this.onClickView = onClickView;
    }

    public ContactsAdapter(List<Contact> datas, int layoutId, Context context) {
        // Arguments are handed on in the base class's order: context, layout, data.
        super(context, layoutId, datas);
    }

    @Override
    public void convert(final ViewHolder holder, final Contact data) {
        int position = holder.getAdapterPosition();
        // The letter shows only on the first contact of its group; the list comes sorted.
        boolean first = position <= 0 || !mDatas.get(position - 1).getIndex().equals(data.getIndex());
        // For rows with indices A, A, B the first flag is true, false, true. A position of 0 or
        // below counts as first. Every index must be non-null, since the previous row's index is
        // compared with equals.
        holder.setVisible(R.id.tv_index, first);
        holder.setText(R.id.tv_index, data.getIndex());
        holder.setText(R.id.tv_name, data.getName());
        holder.setText(R.id.tv_phone, data.phone);
        if (data.isChoice()) {
            GlideApp.with(mContext).load(R.mipmap.iv_privacy_ture).into((ImageView) holder.getView(R.id.iv_check));
        } else {
            GlideApp.with(mContext).load(R.mipmap.iv_privacy_falst).into((ImageView) holder.getView(R.id.iv_check));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickView != null) {
                    // The position is read at click time, not at bind time, so it matches the
                    // row's current place.
                    onClickView.OnClickView(data, holder.getAdapterPosition());
                }
            }
        });
    }

    public interface OnClickView {
        void OnClickView(Contact data, int position);
    }
}
