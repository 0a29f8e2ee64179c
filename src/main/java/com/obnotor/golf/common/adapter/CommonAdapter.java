/*
 * Base adapter for a RecyclerView in which every row uses one layout. onCreateViewHolder inflates
 * that layout through ViewHolder.createViewHolder and hooks click and long-click on the row root,
 * and onBindViewHolder hands the item at that position to the subclass's convert. Binding,
 * counting, clicks and the set, add and remove methods all share the list in mDatas, and each
 * change calls a notify method so the view stays in step with the list.
 */
package com.obnotor.golf.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 通用适配器：每行用 layoutId 布局，由 convert 填充；可设行点击监听
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    /**
     * Read when a click happens, not when the handlers are hooked, so setting or replacing it
     * after rows exist still takes effect.
     */
    protected OnItemClickListener<T> mOnItemClickListener;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
        mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Handlers are attached once per created holder, not on every bind, so recycled rows do
        // not stack handlers.
        final ViewHolder viewHolder = ViewHolder.createViewHolder(mContext, parent, mLayoutId);
        setListener(parent, viewHolder);
        return viewHolder;
    }

    /**
     * The position is read at click time, so rows moved since binding report where they are now.
     */
    protected void setListener(final ViewGroup parent, final ViewHolder viewHolder) {
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    int position = viewHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    mOnItemClickListener.onItemClick(parent, v, mDatas.get(position), position);
                }
            }
        });
        viewHolder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    int position = viewHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return false;
                    return mOnItemClickListener.onItemLongClick(parent, v, mDatas.get(position), position);
                }
                // Returning false leaves the long press unconsumed when no listener is set.
                return false;
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Assumes mDatas is not null here; getItemCount reports zero for a null list, so the
        // RecyclerView does not bind in that case.
        convert(holder, mDatas.get(position));
    }

    /**
     * 填充一行
     */
    public abstract void convert(ViewHolder holder, T t);

    /**
     * A null list counts as empty.
     */
    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    /**
     * 换成新的数据并刷新
     */
    public void setDatas(List<T> datas) {
        // The list is kept by reference, so later edits the caller makes to it show up on the next
        // refresh.
        mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * 在末尾追加数据并刷新
     */
    public void addDatas(List<T> datas) {
        // A null batch is ignored, and a null current list becomes a new ArrayList before the
        // batch is appended, so the first add works even when the adapter was built with null.
        if (datas == null) {
            return;
        }
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        // Appends into whatever list is held, including one the caller passed in, so that list
        // must be mutable.
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * 移除一行
     */
    public void remove(int position) {
        // position must be within the list; notifyItemRemoved lets the rows below move up with an
        // animation instead of a full rebind.
        mDatas.remove(position);
        notifyItemRemoved(position);
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
