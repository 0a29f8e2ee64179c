package com.obnotor.golf.match.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.match.bean.MatchGuidIcon;
import com.obnotor.golf.util.CommonUtil;

import java.util.List;

/**
 * Shows guide icons; a tap opens the icon's link when it has one.
 */
public class MatchHomeIconListAdapter extends CommonlyAdapter<MatchGuidIcon> {

    public MatchHomeIconListAdapter(List<MatchGuidIcon> mDates, Context context, int layoutId) {
        super(mDates, context, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, final MatchGuidIcon data, int position) {
        ImageView ivgMatchGuid = helper.getView(R.id.iv_match_guid);
        // Loads into a SimpleTarget, so the bitmap is set only on arrival; until then the view
        // keeps what it last showed.
        GlideApp.with(context).asBitmap().load(data.getUrl()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ivgMatchGuid.setImageBitmap(resource);
            }
        });

        ivgMatchGuid.setOnClickListener(v -> {
            String isUrl = data.getLinkUrl();
            // Icons with no link URL ignore taps.
            if (!TextUtils.isEmpty(isUrl)) {
                CommonUtil.startIntentUrl(context, isUrl);
            }
        });
    }
}
