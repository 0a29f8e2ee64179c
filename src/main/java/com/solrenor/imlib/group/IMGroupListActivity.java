/*
 * Hosts the group list screen: it inflates a layout with a top bar titled by a fixed string, and
 * makes the bar's left button close the activity. It then places one group list fragment into the
 * content container.
 */
package com.solrenor.imlib.group;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.weight.IMTopBar;
import com.yuntongxun.plugin.common.ui.RongXinFragmentActivity;

public class IMGroupListActivity extends RongXinFragmentActivity {

    private  IMGroupListFragment groupFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = View.inflate(this, R.layout.act_group, null);
        setContentView(root);
        IMTopBar topBar = (IMTopBar) root.findViewById(R.id.title_bar);
        topBar.setTitle("我的群", -1, 18);
        topBar.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMGroupListActivity.this.finish();
            }
        });

        // On a fresh start the fragment is added. After recreation, the fragment manager has
        // already restored it, so adding it again would stack a second copy; instead the field is
        // pointed at the restored instance.
        if (savedInstanceState == null) {
            groupFragment = new IMGroupListFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, groupFragment).commit();
        } else {
            groupFragment = (IMGroupListFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        }
    }
}
