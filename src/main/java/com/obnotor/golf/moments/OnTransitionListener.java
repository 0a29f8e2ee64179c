/*
 * Lets callers write an anonymous subclass that overrides one callback, such as onTransitionEnd,
 * and nothing else. @TargetApi only silences the lint API check and adds no runtime guard, so
 * callers on older releases must check Build.VERSION themselves.
 */
package com.obnotor.golf.moments;

import android.annotation.TargetApi;
import android.os.Build;
import android.transition.Transition;

/**
 * 共享元素转场的监听，各回调默认什么都不做，按需覆盖
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public abstract class OnTransitionListener implements Transition.TransitionListener {

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
