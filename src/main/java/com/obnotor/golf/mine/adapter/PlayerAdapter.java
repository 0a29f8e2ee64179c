/*
 * Binds one PlayerBean per row: the selection icon, the name, and whether the row is the user's
 * own entry, which hides delete and shows a hint instead. Edit and delete taps are reported by row
 * position to the PlayerOperationListener given to setListener. The adapter itself changes no
 * data.
 */
package com.obnotor.golf.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.obnotor.golf.R;
import com.obnotor.golf.mine.bean.PlayerBean;

import java.util.List;

public class PlayerAdapter extends CommonlyAdapter<PlayerBean> {

    PlayerOperationListener listener;

    public PlayerAdapter(List<PlayerBean> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, PlayerBean item, int position) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_user_players_item_sel);
        // The icon reflects the bean's isSel flag only; toggling selection has to happen in the
        // data and then be rebound.
        if (item.isSel())
            imageView.setImageResource(R.mipmap.icon_checked);
        else
            imageView.setImageResource(R.mipmap.icon_unchecked);
        helper.setText(R.id.tv_user_players_item_name, item.getName());
        // isSelf of 1 marks the user's own row; in other rows INVISIBLE keeps the hint's space in
        // the layout, while GONE on the delete icon in the own row frees it.
        if (item.getIsSelf() == 1) {
            helper.getView(R.id.iv_user_players_item_delete).setVisibility(View.GONE);
            helper.getView(R.id.tv_user_players_item_self_hint).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_user_players_item_delete).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_user_players_item_self_hint).setVisibility(View.INVISIBLE);
        }
        // Click handlers are attached only when a listener was set before this row bound, and each
        // handler captures the position the row was bound with.
        if (listener != null) {
            helper.getView(R.id.iv_user_players_item_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.edit(position);
                }
            });
            helper.getView(R.id.iv_user_players_item_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.delete(position);
                }
            });
        }
    }

    public void setListener(PlayerOperationListener listener) {
        this.listener = listener;
    }

    public interface PlayerOperationListener {
        void edit(int position);

        void delete(int position);
    }
}
