package com.obnotor.golf.home.bean;

/**
 * 首页Logo位（旧首页的logos）的一项，按HomeBaseBean显示：图标、标题和链接
 */
public class FirstGuidBean extends HomeBaseBean {
}
