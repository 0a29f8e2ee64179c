/*
 * Callbacks a fragment uses to get its title layout and set up its top bar.
 */
package com.solrenor.imlib.chatting.interfaces;

import com.solrenor.imlib.chatting.base.IMCCPFragment;

public interface OnIMGetViewListener {
    void initCustomTopBar(IMCCPFragment activity);

    int getTitleLayoutId( IMCCPFragment f);
}
