/*
 * Sends every registration, unregistration and post through the single default EventBus, so
 * subscribers and posters meet on the same bus.
 */
package com.calmevik.common.util;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 的薄封装：重复注册、未注册时注销都不会抛异常。
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        // The check lets lifecycle code call register on every start without tracking whether it
        // already did.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unRegister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void postMessage(Object message) {
        EventBus.getDefault().post(message);
    }
}
