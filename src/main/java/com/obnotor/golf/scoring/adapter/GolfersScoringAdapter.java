/*
 * Shows each golfer's avatar and lets the delete button drop that golfer from the list. When type
 * has been set through getType, position 0 is protected and a toast is shown instead. Otherwise
 * the row is removed, the list is redrawn, and the listener is told which golfer left and where it
 * was.
 */
package com.obnotor.golf.scoring.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.scoring.bean.PersonnelBean;

import java.util.List;

public class GolfersScoringAdapter extends CommonAdapter<PersonnelBean> {
    public GolfersScoringAdapter(Context context, int layoutId, List<PersonnelBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void  convert(final ViewHolder holder, final PersonnelBean data) {
        holder.setIsRecyclable(false);
        // Glide shows the placeholder avatar while loading, and the same image if the URL fails to
        // load.
        GlideApp.with(mContext).load(data.getUrl()).placeholder(R.mipmap.image_scoring_touxiang).error(R.mipmap.image_scoring_touxiang).into((ImageView)holder.getView(R.id.iv_head_portrait));


        holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(type !=null&&holder.getAdapterPosition() == 0) {
                    Toast.makeText(mContext, "本人无法删除", Toast.LENGTH_SHORT).show();
                }else {
                    // The position is read once, before removal, so the listener gets the index
                    // the golfer had before the list shifted.
                    int position = holder.getAdapterPosition();
                    remove(position);
                    notifyDataSetChanged();
                    OnClickView.OnClickView(data,position);
                }
            }
        });


    }

    /**
     * type 不为null 时 第一位（本人）不能删除
     */
    String type=null;

    /**
     * Any non-null kind turns on protection of the first row, and null turns it off.
     */
    public void getType(String kind){
        type =kind;
    }

    private OnClickView OnClickView;

    public void setOnClickView(OnClickView  onClickView) {
        this.OnClickView = onClickView;
    }

    public interface OnClickView {
        void OnClickView(PersonnelBean data, int adapterPosition);
    }
}
