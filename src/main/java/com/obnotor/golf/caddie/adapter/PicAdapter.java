/*
 * Loads picture URLs into image cells in two ways. With several pictures, each is decoded at 100dp
 * square and centre-cropped. With exactly one, the view is sized from the "width,height" string
 * given to setWidth, using four ordered rules based on a 450/600 pixel box and half the screen
 * width.
 */
package com.obnotor.golf.caddie.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.DisplayUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;

import java.util.List;

/**
 * Description  图片
 */

public class PicAdapter extends CommonlyAdapter<String> {
    /**
     * A "width,height" string set by setWidth. It is read only while the list holds exactly one
     * picture.
     */
    private String mediaSize;


    public PicAdapter(List<String> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, String item, int position) {
        final ImageView imageView = helper.getView(R.id.picture);

        // 单张图片按尺寸调整宽高
        if (mDates.size()==1) {
            int with = 0;
            int height = 0;
            // Parses the size string, e.g. "800,1200" gives 800 by 1200. When it is empty both
            // stay 0, which falls to the third rule and yields 450 by 600.
            if (!StringUtil.isEmpty(mediaSize)) {
                String str[] = mediaSize.split(",");
                for (int i = 0; i < str.length; i++) {
                    Double withd = new Double(str[0]);
                    with = withd.intValue();
                    Double heightd = new Double(str[1]);
                    height = heightd.intValue();
                }
            }

            // With a 1080-pixel-wide screen, maxWidth is 540.
            int maxWidth = (ScreenUtils.getScreenWidth(context)) / 2;
            int h450 = 450;
            int h600 = 600;

// 一、高>=宽&&高>=450,高固定450 (高>宽)
            if (height >= with && height >= h450) {
                //宽度按比例缩放,高度 = 450
                with = with * h450 / height;
                // Example for the first rule: 800 by 1200 becomes 800*450/1200 = 300 wide by 450
                // high.
                height = h450;

            }
//二、高<宽&&宽>手机宽度的一半,宽固定maxWidth
            else if (height < with && with > maxWidth) {
                int w = with;
                int h = height;
                //1.宽度 = 手机宽度的一半,2.高度按比例缩放
                with = maxWidth;
                // Example for the second rule: 1600 by 900 on a 1080 screen becomes 540 wide by
                // 900*540/1600 = 303 high, with integer division.
                height = h * (maxWidth) / w;

            }
//三、高<=宽&& 高<=450,宽450、高600
            else if (height <= with && height <= h450) {
                // Example for the third rule: 400 by 300 does not exceed maxWidth, so it gets the
                // fixed 450 by 600 box.
                with = h450;
                height = h600;
            }
//四、宽<高&&宽<600,宽固定600
            else if (with < height && with < h600) {
                //宽度 = 600,高度按比例缩放
                int h = height;
                int w = with;
                // This rule is reached only for portrait sizes under 450 high. For example, 200 by
                // 300 becomes 600 wide by 300*600/200 = 900 high.
                with = h600;
                height = h * h600 / w;
            }


            // The existing layout params are changed in place, so any other values set in the row
            // layout are kept.
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

            layoutParams.width = with;
            layoutParams.height = height;
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideApp.with(context)
                    .load(item)
                    .placeholder(R.mipmap.bg_default)
                    .error(R.mipmap.bg_default)
                    .into(imageView);
        }else{
            GlideApp.with(context)
                    .load(item)
                    .placeholder(R.mipmap.bg_default)
                    .override(DisplayUtil.dp2px(context,100), DisplayUtil.dp2px(context,100))
                    .centerCrop()
                    .error(R.mipmap.bg_default)
                    .into(imageView);
        }

    }

    /**
     * The size must be set before the row is bound, because convert reads it during binding and
     * does not refresh on its own.
     */
    public void setWidth(String mediaSize) {
        this.mediaSize = mediaSize;
    }
}
