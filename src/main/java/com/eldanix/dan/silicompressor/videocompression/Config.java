package com.eldanix.dan.silicompressor.videocompression;

/**
 * Video compression general configuration
 */
public class Config {
    /**
     * Holds both separators, so joining it needs no extra slash.
     */
    public static final String VIDEO_COMPRESSOR_TEMP_DIR = "/Temp/";
}
