/*
 * Binds each guide icon row: it loads the icon's image URL as a bitmap, and a tap opens the icon's
 * link through CommonUtil only when that link is non-empty.
 */
package com.obnotor.golf.match.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.match.bean.MatchGuidIcon;
import com.obnotor.golf.util.CommonUtil;

import java.util.List;

public class MatchHomeIconListAdapter extends CommonlyAdapter<MatchGuidIcon> {

    public MatchHomeIconListAdapter(List<MatchGuidIcon> mDates, Context context, int layoutId) {
        super(mDates, context, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, final MatchGuidIcon data, int position) {
        ImageView ivgMatchGuid = helper.getView(R.id.iv_match_guid);
        // Loads into the view itself, so a new load for a reused row replaces the earlier one.
        GlideApp.with(context).asBitmap().load(data.getUrl()).into(ivgMatchGuid);

        // The listener is set again on every bind, so a recycled row opens the link of the item it
        // now shows; a null or empty link makes the tap do nothing.
        ivgMatchGuid.setOnClickListener(v -> {
            String isUrl = data.getLinkUrl();
            if (!TextUtils.isEmpty(isUrl)) {
                CommonUtil.startIntentUrl(context, isUrl);
            }
        });
    }
}
