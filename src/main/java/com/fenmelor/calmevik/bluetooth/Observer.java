/*
 * Callback that receives the BleDevice whose connection was lost.
 */
package com.fenmelor.calmevik.bluetooth;

import com.fenmelor.fastblelib.data.BleDevice;

/**
 * description ：监听断开连接事件
 */

public interface Observer {
    void disConnected(BleDevice t);
}
