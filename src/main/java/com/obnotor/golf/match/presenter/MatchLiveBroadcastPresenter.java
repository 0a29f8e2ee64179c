/*
 * Abstract presenter for a match live feed. It declares three calls: load the feed by id with a
 * boolean flag, delete a comment together with a media id, and post text with picked LocalMedia
 * images.
 */
package com.obnotor.golf.match.presenter;

import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

import java.util.List;

/**
 * File descripition:   赛事直播列表逻辑层接口
 *
 */

public abstract class MatchLiveBroadcastPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract  void getMatchLiveBroadcastData(boolean is,String id);
    public abstract  void deleteMatchComment(String id,String localMediaId);
    public abstract void getMatchCommitReply(String matchId, List<LocalMedia> listpic, String context);
}
