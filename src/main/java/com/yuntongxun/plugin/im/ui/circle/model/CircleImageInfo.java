package com.yuntongxun.plugin.im.ui.circle.model;

/**
 * SKEL
 */
public class CircleImageInfo {
}
