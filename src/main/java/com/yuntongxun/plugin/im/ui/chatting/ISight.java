package com.yuntongxun.plugin.im.ui.chatting;

import android.widget.ImageView;

/**
 * A place showing a short video: its file, and the still shown before it plays.
 */
public interface ISight {
    void setSightUrl(String url);

    ImageView getSightThumbnailView();

    void setMaskResource(int resId);

    void setSightThumbnail(String thumbUrl);

    void setSightBackgroundResource(int resId);
}
