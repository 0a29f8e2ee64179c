/*
 * Callback for a tap on a group in a group list.
 */
package com.solrenor.imlib.chatting.interfaces;

import com.solrenor.imlib.group.demo.IMDemoGroup;

public interface OnIMClickInGroupListFragment {
    void onlistItemClick(IMDemoGroup group);
}
