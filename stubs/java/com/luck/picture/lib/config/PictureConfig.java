package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector's constants (see com.luck.picture.lib.PictureSelector).
 */
public final class PictureConfig {

    /** The request code a pick comes back under. */
    public static final int CHOOSE_REQUEST = 188;

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    private PictureConfig() {
    }
}
