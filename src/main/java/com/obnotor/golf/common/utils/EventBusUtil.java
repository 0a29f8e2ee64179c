/*
 * Thin wrappers over the default EventBus that turn register and unregister into no-ops when the
 * subscriber is already in that state.
 */
package com.obnotor.golf.common.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 应用内事件总线(EventBus默认实例)
 */
public class EventBusUtil {

    /**
     * Registering twice is skipped.
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            // EventBus throws here if the subscriber has no @Subscribe methods.
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * Delivered to every registered subscriber with a handler that accepts this event's type.
     */
    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void removeSticky(Object event) {
        EventBus.getDefault().removeStickyEvent(event);
    }
}
