/*
 * Shows the images from the "urls" string-list extra in a three-column vertical grid through
 * PhotoAdapter. The grid sits under a title bar that is drawn below a translucent status bar. Both
 * window changes are made before super.onCreate, and the title bar is then padded down by the
 * system status bar height. An optional "title" extra replaces the screen title, and only the back
 * icon acts on a click, by finishing.
 */
package com.obnotor.golf.caddie.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.caddie.adapter.PhotoAdapter;
import com.obnotor.golf.common.ObnoTorActivity;

import java.util.List;

public class PhotoActivity extends ObnoTorActivity {


    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    PhotoAdapter photoAdapter;

    List<String> urls;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_photo;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Android requires requestWindowFeature to be called before any content view is set, so
        // both window changes come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        // Reads the platform's status_bar_height dimension in pixels. The variable holds that
        // height, not an id.
        int statusBarHeightId = getResources().getDimensionPixelSize(getResources().getIdentifier("status_bar_height", "dimen", "android"));
        // With a translucent status bar the content starts underneath it, and this top padding
        // pushes the title bar below it.
        rlCommonTitle.setPadding(0, statusBarHeightId, 0, 0);
        if (getIntent().getStringExtra("title") != null) {
            settitle(getIntent().getStringExtra("title"));
        }
        // Null when the extra is absent; the value is handed to the adapter unchanged.
        urls = getIntent().getStringArrayListExtra("urls");
        // Three columns, vertical scrolling, not reversed.
        GridLayoutManager managers = new GridLayoutManager(PhotoActivity.this, 3, OrientationHelper.VERTICAL, false);
        rvList.setLayoutManager(managers);
        photoAdapter = new PhotoAdapter(PhotoActivity.this, R.layout.adapter_photo, urls);
        rvList.setAdapter(photoAdapter);
    }

    /**
     * The title text is bound to this handler too, but it falls through to default and does
     * nothing.
     */
    @OnClick({R.id.iv_common_back, R.id.tv_common_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            default:
                break;
        }
    }

}
