package com.obnotor.golf.scoring.plug_in_unit;

/**
 * What a drag-sortable list does when a row is dragged to another place or swiped away.
 */
public interface OnItemPositionListener {
    /**
     * 拖动交换位置
     */
    void onItemSwap(int fromPosition, int toPosition);

    /**
     * 滑动移除
     */
    void onItemMoved(int position);
}
