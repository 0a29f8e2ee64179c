/*
 * Shows the act_list_divider layout and nothing more; onCreate adds no title, back handling or
 * data.
 */
package com.obnotor.golf.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;

public class SupportListActivity extends ObnoTorActivity {

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_list_divider;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

}
