/*
 * Shows one detail module per row: its name, then a vertical column of full-width images, one for
 * each entry in the module's image list. Each image's height comes from the screen width and that
 * entry's ratio, so images keep their shape at any screen size. The container is emptied before it
 * is refilled, so a reused row shows only the current module's images.
 */
package com.obnotor.golf.tourism.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.DisplayUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.tourism.bean.ImageRidoBean;
import com.obnotor.golf.tourism.bean.LineDetailModulesBean;

import java.util.List;

public class TourismDetailAdapter extends CommonlyAdapter<LineDetailModulesBean> {

    CommonlyAdapter<ImageRidoBean> adapter;

    public TourismDetailAdapter(List<LineDetailModulesBean> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
    }


    @Override
    public void convert(final ViewHolderHelper helper, final LineDetailModulesBean module, int position) {
        helper.setText(R.id.tourDetailName, module.getName());
        LinearLayout lin = (LinearLayout) helper.getView(R.id.ll_tour_container);
        // Without this, a reused row would keep the previous module's images and add the new ones
        // after them.
        lin.removeAllViews();
        for (int i = 0; i < module.getImgList().size(); i++) {
            // Height is screen width divided by the entry's ratio: for example, width 1080 and
            // ratio "1.5" give a 1080x720 image. The ratio string goes through Float.valueOf, so a
            // value that is not a number throws NumberFormatException.
            ImageView im = new ImageView(context);
            im.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Scale each image to screen width, keeping its aspect ratio
            GlideApp.with(context)
                    .load(module.getImgList().get(i).getImg())
                    .placeholder(R.mipmap.bg_default)
                    .error(R.mipmap.bg_default)
                    .override(DisplayUtil.getScreenWidth(context), (int) (DisplayUtil.getScreenWidth(context) / (Float.valueOf(module.getImgList().get(i).getRatio()))))
                    .into(im);
            lin.addView(im);
        }

    }

}
