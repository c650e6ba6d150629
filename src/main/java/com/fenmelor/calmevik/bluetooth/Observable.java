/*
 * Subject side of a disconnect event: registers and removes observers and passes them the
 * BleDevice that disconnected.
 */
package com.fenmelor.calmevik.bluetooth;

import com.fenmelor.fastblelib.data.BleDevice;

/**
 * description ：断开连接事件的被观察者
 */

public interface Observable {

    void addObserver(Observer t);

    void deleteObserver(Observer t);

    void notifyObserver(BleDevice t);
}
