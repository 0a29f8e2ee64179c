package com.obnotor.golf.common.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * 给内部 RecyclerView.Adapter 加头部/尾部的包装适配器
 */
public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
