/*
 * Shows chosen pictures and videos as grid cells, followed by one add cell while fewer than
 * selectMax are chosen. Positions 0 to size-1 map straight onto list entries. Position size is the
 * add cell, which exists only when getItemCount counted it. Taps go out through two listeners: the
 * add cell calls onAddPicClickListener, and a media cell calls OnItemClickListener with its
 * current position. Deleting removes the entry from the caller's own list and sends matching
 * RecyclerView notifications, so cells and positions stay in step.
 */
package com.obnotor.golf.moments.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.luck.picture.lib.entity.LocalMedia;
import com.obnotor.golf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选图网格：已选的图片/视频，未到上限时最后一格是"添加"。点添加回调onAddPicClick，
 * 点一项回调OnItemClickListener，点右上角删除把它从列表里去掉。
 * type为"2"时视频项标上"视频"
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Default limit of 9. Once the list reaches it, the add cell is dropped from the count.
     */
    private int selectMax = 9;
    private String type;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener listener, String type) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = listener;
        this.type = type;
    }

    /**
     * 最多可选数量
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * 保留调用方的列表，删除一项会改动它
     */
    public void setList(List<LocalMedia> list) {
        // Null becomes a new empty list. No change notification is sent here, so the caller
        // refreshes the adapter after setting.
        this.list = list == null ? new ArrayList<LocalMedia>() : list;
    }

    /**
     * 当前选中的图片/视频
     */
    public List<LocalMedia> getselelctList() {
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three items give four cells (three plus add), and nine items give nine
        // cells with no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.image.setImageResource(R.drawable.bg_grid_image_add);
            // INVISIBLE keeps the delete icon's space, so the add cell lines up with media cells.
            // Each bind sets every view because holders are reused between the two cell types.
            holder.del.setVisibility(View.INVISIBLE);
            holder.video.setVisibility(View.GONE);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            return;
        }
        final LocalMedia media = list.get(position);
        // Uses the compressed file when its path is non-empty, otherwise the original path.
        String path = !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath() : media.getPath();
        GlideApp.with(holder.itemView.getContext())
                .load(path)
                .centerCrop()
                .placeholder(R.mipmap.bg_default)
                .error(R.mipmap.bg_default)
                .into(holder.image);
        // A null picture type counts as not a video. The label shows only when type is also "2".
        boolean isVideo = media.getPictureType() != null && media.getPictureType().startsWith("video");
        holder.video.setVisibility("2".equals(type) && isVideo ? View.VISIBLE : View.GONE);
        holder.del.setVisibility(View.VISIBLE);
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's current position is read at click time, because earlier deletions
                // shift cells without rebinding this one.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // Example: with selectMax 9 and nine items, deleting one leaves eight, which
                    // equals 9 - 1, so the add cell returns at position 8. If the list was already
                    // below the limit, the add cell already existed and simply moves up with the
                    // removal.
                    if (list.size() == selectMax - 1) {
                        // 删掉前是满的：末尾的"添加"格回来了
                        notifyItemInserted(list.size());
                    }
                    // Rebinds cells from the removed position onward so their contents match the
                    // shifted list.
                    notifyItemRangeChanged(index, list.size());
                }
            }
        });
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView del;
        TextView video;

        ViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.iv_grid_image);
            del = (ImageView) view.findViewById(R.id.iv_grid_del);
            video = (TextView) view.findViewById(R.id.tv_grid_video);
        }
    }
}
