/*
 * Intent extra keys shared by the photo picker screens. ImagePagerActivity implements this
 * interface, so it can read and return these keys unqualified. Any screen that launches it or
 * reads its result must use the same keys for photo lists, indexes and flags.
 */
package com.obnotor.golf.photopreview;

public interface PhotoPickerConstants {
    //点击单张照片后需要返回的初始化所有照片数据
    String INTENT_PHOTO_ALL = "listPhotos";
    //点击单张照片后需要返回的初始化所有相册数据
    String INTENT_PHOTO_ALBUMS = "listAlbum";
    //点击单张照片后需要返回的初始化被选中的照片数据
    String INTENT_PHOTO_CHECKED = "listChcked";
    //被选中的图片数量
    String INTENT_PHOTO_CHECKED_NUM = "datasSize";
    //当前点击照片对应所选的图片所在数组中的索引
    String INTENT_PHOTO_BIG_INDEX = "currentIndex";
    //第二次进入的图片详情页面标示图片是否被删除
    String INTENT_PHOTO_ISDELETE = "isDelete";
    //完成方式
    String INTENT_PHOTO_ISFINISH = "isFinish";
    //拍照或者裁剪后是否刷新数据
    String INTENT_PHOTO_DETAIL_AFTER_CAMERA = "isRefresh";
    //是否清楚当前预览界面
    String INTENT_PHOTO_ISVIEWCURR = "isClear";
    //最大选择数量
    String INTENT_PHOTO_MAX_NUM = "maxCheckNum";
}
