/*
 * Declares three abstract void publishing calls for any IBaseView. contentDynamic takes ids and a
 * string params map. getCommitReply takes a parent id, a LocalMedia list and params. getPublish
 * takes an id.
 */
package com.obnotor.golf.moments.presenter;

import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

import java.util.List;
import java.util.Map;

public abstract class MyPublishPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void contentDynamic(String userId, String atUserIds,String type, String id,Map<String, String> params);

    /**
     * 提交评论
     */
    public abstract void getCommitReply(String parentId,List<LocalMedia> imgs,Map<String, String> params);

    /**
     * 文件上传
     * @param id
     */
    public abstract void getPublish(String id);

}
