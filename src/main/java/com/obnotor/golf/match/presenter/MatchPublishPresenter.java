/*
 * Abstract presenter for publishing a comment. A subclass sends the text with a list of picked
 * LocalMedia images for a match id, using the same signature as the live feed presenter.
 */
package com.obnotor.golf.match.presenter;

import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

import java.util.List;

/**
 * File descripition:   评论和发送图片接口
 *
 */

public abstract class MatchPublishPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getMatchCommitReply(String matchId, List<LocalMedia> listpic, String context);
}
