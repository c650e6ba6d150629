/*
 * Callbacks from Bluetooth discovery, the SPP connection and audio reading; default methods let
 * listeners skip audio-state, cannot-connect and voice-NLP events.
 */
package com.fenmelor.calmevik.bluetooth.spp;

import android.bluetooth.BluetoothDevice;

public interface OnBluetoothAction {
    void onFoundDevice(BluetoothDevice device);
    void onFinishFoundDevice();
    void onConnectSuccess(BluetoothDevice device);
    default void readAudioStreamState(int state){};

    default void onCannotConnect(String connectResult){
    }
    void onConnectFailed(String connectResult);

    void onReceiveBytes(byte[] bytes);
    void onSendBytes(byte[] bytes);

    default void requestStartVoiceNlp(){};
}
