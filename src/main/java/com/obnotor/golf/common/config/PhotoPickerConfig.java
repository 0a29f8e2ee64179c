/*
 * Resource ids and a default limit for picking and viewing photos, kept as compile-time constants
 * so any class can read them without setup.
 */
package com.obnotor.golf.common.config;

import com.obnotor.golf.R;

/**
 * 选图/看图用的图标和默认值
 */
public class PhotoPickerConfig {

    /**
     * 选中框(选中/未选中两态)
     */
    public static final int IMG_CHECKBOX = R.drawable.selector_photo_checkbox;

    public static final int IMG_ICON_DELETE = R.drawable.ic_photo_delete;

    public static final int IMG_LOAD_ERROR_DEFAULT = R.mipmap.bg_default;

    /**
     * 默认最多选几张
     */
    public static final int MAXCHECKED_PHOTO_DEFAULT = 9;
}
