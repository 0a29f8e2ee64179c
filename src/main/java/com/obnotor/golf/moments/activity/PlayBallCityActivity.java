package com.obnotor.golf.moments.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.bean.CaddieChang;
import com.obnotor.golf.common.ObnoTorActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A three-column grid of CaddieChang nicknames.
 */
public class PlayBallCityActivity extends ObnoTorActivity {
    @BindView(R.id.ll_play_city)
    GridView ll_play_city;
    CommonlyAdapter<CaddieChang> searchAdapter;
    List<CaddieChang> mdata;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_play_ball_city;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initGoBack();
    }

    private void initData() {
        settitle("打球城市");
        // The grid starts empty and shows cells only after items are added to mdata and the
        // adapter is notified.
        mdata = new ArrayList<>();
        ll_play_city.setNumColumns(3);
        searchAdapter = new CommonlyAdapter<CaddieChang>(mdata, this, R.layout.item_hotcity) {
            @Override
            public void convert(ViewHolderHelper helper, CaddieChang item, int position) {
                helper.setText(R.id.tv_item_hotcity, item.getNickName());
                helper.getView(R.id.tv_item_hotcity).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        };
        ll_play_city.setAdapter(searchAdapter);
    }

}
