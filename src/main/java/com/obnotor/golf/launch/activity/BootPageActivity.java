/*
 * Shows a full-screen pager of four feature images before the home screen. The pager adapter
 * inflates one page per image. Every page but the last shows a skip text, and the last shows an
 * enter view instead. Both lead to onTipEnd, which starts the base class's home intent and
 * finishes this activity.
 */
package com.obnotor.golf.launch.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.R;
import com.obnotor.golf.common.DefaultPresenterImpl;
import com.obnotor.golf.common.ObnoTorActivity;

public class BootPageActivity extends ObnoTorActivity<IBaseView, DefaultPresenterImpl>
{

    @BindView(R.id.jvp_bootpage)
    ViewPager mJvpBootpage;
    private MyPagerAdapter mAdapter;
    /**
     * init fills this array before the adapter is created, and getCount reads its length, so init
     * must run before the pager asks for pages.
     */
    private Integer[] images = null;
    private LayoutInflater mInflater;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        init();
        floatingDragger.floatingView.setVisibility(View.GONE);

    }

    @Override
    protected void beforeSetContet()
    {
        // Android accepts requestWindowFeature only before content is added to the window and
        // throws otherwise.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void init()
    {
        images = new Integer[]{
                R.mipmap.new_feature_1,
                R.mipmap.new_feature_2,
                R.mipmap.new_feature_3,
                R.mipmap.new_feature_4};

        initViewPager();
    }

    private void initViewPager()
    {

        mAdapter = new MyPagerAdapter();
        mJvpBootpage.setAdapter(mAdapter);
        mJvpBootpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageSelected(int position)
            {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });
    }

    private class MyPagerAdapter extends PagerAdapter
    {

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            // Each page key is the inflated view itself, because instantiateItem returns the view
            // it added.
            return view == object;
        }


        @Override
        public int getCount()
        {
            return images.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position)
        {
            // attachToRoot is false because the page is added to the container explicitly below.
            View view = mInflater.from(BootPageActivity.this).
                    inflate(R.layout.item_bootpage, container, false);
            final ImageView img = (ImageView) view.findViewById(R.id.iv_bootapgae_item);
            final View enterView = view.findViewById(R.id.v_bootapgae_item_enter);
            final TextView tvSkip = (TextView) view.findViewById(R.id.tv_skip);
            img.setImageResource(images[position]);
            // With four images, position 3 is the last page, so it hides skip and shows the enter
            // view; positions 0 to 2 show skip.
            if (position == images.length - 1)
            {
                tvSkip.setVisibility(View.GONE);
                enterView.setVisibility(View.VISIBLE);
                enterView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        onTipEnd();
                    }
                });
            } else
            {
                tvSkip.setVisibility(View.VISIBLE);
            }
            // The skip listener is attached on every page, including the last one where skip is
            // hidden.
            tvSkip.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onTipEnd();
                }
            });

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            // Removing the view stops the container from keeping pages the pager has already
            // dropped.
            container.removeView((View) object);
        }

    }


    private void onTipEnd()
    {
        // Finishing keeps the guide out of the back stack, so pressing Back from home does not
        // return here.
        startActivity(getBackHomeIntent());
        finish();
    }


    @Override
    protected int attachLayoutRes()
    {
        return R.layout.activity_bootpage;
    }

}
