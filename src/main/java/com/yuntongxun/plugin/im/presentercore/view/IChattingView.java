package com.yuntongxun.plugin.im.presentercore.view;

/**
 * The chat screen as its presenter's view; the presenter only sends and asks nothing back.
 */
public interface IChattingView {
}
