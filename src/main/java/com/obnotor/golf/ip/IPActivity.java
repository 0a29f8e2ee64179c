/*
 * Hosts a screen of CommonItem rows loaded from activity_ip and sends their clicks to one handler
 * that switches on the clicked view's id. Four of the rows are also held as fields. The binding
 * class fills those fields and installs the click listeners when onCreate binds the activity.
 */
package com.obnotor.golf.ip;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.view.CommonItem;

public class IPActivity extends Activity
{

    @BindView(R.id.ci_update_ganglei)
    CommonItem ciUpdateGanglei;
    @BindView(R.id.ci_update_ceshi)
    CommonItem ciUpdateCeshi;
    @BindView(R.id.ci_update_zhengshi)
    CommonItem ciUpdateZhengshi;
    @BindView(R.id.ci_update_yinzong)
    CommonItem ciUpdateYinzong;
    SharedPreferences sp;
    SharedPreferences.Editor edit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ip);
        // Binding has to come after setContentView because the binder looks each id up in the
        // inflated layout and throws if one is absent.
        ButterKnife.bind(this);
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        edit = sp.edit();
    }

    /**
     * Seven ids route here, but only four are also kept as fields. The other three (yukai,
     * neiwang, waiwang) reach this method only through their click listeners.
     */
    @OnClick({R.id.ci_update_yukai, R.id.ci_update_ganglei, R.id.ci_update_neiwang, R.id.ci_update_waiwang, R.id.ci_update_ceshi, R.id.ci_update_zhengshi, R.id.ci_update_yinzong})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.ci_update_yukai:


                break;
            case R.id.ci_update_ganglei:


                break;
            case R.id.ci_update_neiwang:


                break;
            case R.id.ci_update_waiwang:


                break;
            case R.id.ci_update_ceshi:


                break;
            case R.id.ci_update_zhengshi:


                break;
            case R.id.ci_update_yinzong:


                break;
        }
    }
}
