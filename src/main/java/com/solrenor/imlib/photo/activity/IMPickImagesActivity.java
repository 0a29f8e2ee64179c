package com.solrenor.imlib.photo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.yuntongxun.plugin.common.ui.RongXinFragmentActivity;
import com.yuntongxun.plugin.photopicker.photopicker.PhotosCache;

import java.io.File;
import java.util.ArrayList;

/**
 * The picker's pictures full screen, from the one tapped ("extra_current_pic"), with a box to
 * pick each. Back returns the pictures picked ("picklist"); "完成" returns them and ends the
 * picking ("isFinish").
 */
public class IMPickImagesActivity extends RongXinFragmentActivity {

    private ArrayList<String> mPaths;
    private ArrayList<String> mPicked;
    private ViewPager mPager;
    private CheckBox mCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPaths = PhotosCache.getInstance().getPhotoLists();
        if (mPaths == null) {
            mPaths = new ArrayList<>();
        }
        mPicked = getIntent().getStringArrayListExtra("extra_pick_data");
        if (mPicked == null) {
            mPicked = new ArrayList<>();
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mPager = new ViewPager(this);
        root.addView(mPager, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        mCheck = new CheckBox(this);
        mCheck.setText("选择");
        mCheck.setTextColor(Color.WHITE);
        bar.addView(mCheck);
        Button done = new Button(this);
        done.setText("完成");
        bar.addView(done);
        root.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);

        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPaths.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(IMPickImagesActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(IMPickImagesActivity.this).load(new File(mPaths.get(position))).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCheck.setChecked(mPicked.contains(mPaths.get(position)));
            }
        });
        mCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPaths.isEmpty()) {
                    return;
                }
                String path = mPaths.get(mPager.getCurrentItem());
                if (mCheck.isChecked()) {
                    if (!mPicked.contains(path)) {
                        mPicked.add(path);
                    }
                } else {
                    mPicked.remove(path);
                }
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back(true);
            }
        });
        int current = getIntent().getIntExtra("extra_current_pic", 0);
        if (current >= 0 && current < mPaths.size()) {
            mPager.setCurrentItem(current);
            mCheck.setChecked(mPicked.contains(mPaths.get(current)));
        }
    }

    @Override
    public void onBackPressed() {
        back(false);
    }

    private void back(boolean finish) {
        Intent data = new Intent();
        data.putStringArrayListExtra("picklist", mPicked);
        data.putExtra("isFinish", finish);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
