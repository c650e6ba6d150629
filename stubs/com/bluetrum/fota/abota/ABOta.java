// Stand-in for the Bluetrum FOTA SDK (com.bluetrum.fota.abota): the firmware update protocol is
// Bluetrum's own and is not rebuilt here, so an update ends as soon as it is prepared, with the
// failure status and an unknown-error code.
package com.bluetrum.fota.abota;

import android.os.Handler;
import android.os.Looper;

public class ABOta {
    /** The update failed; the param carries the reason. */
    public static final int OTA_STATUS_FAIL = 7;
    /** Reason given when the update cannot run: the protocol is not available. */
    public static final int ERROR_NOT_AVAILABLE = -1;

    public interface EventListener {
        void onReceiveTwsInfo(boolean isCharge, boolean isDouble);

        void onReceiveVersion(int version);

        void onReceiveChannel(boolean isLeft);

        void onStatusChanged(int status, int param);
    }

    /** Sends one packet of the update to the device. */
    public interface SendCallback {
        boolean send(byte[] data);
    }

    private EventListener eventListener;
    private SendCallback sendCallback;
    private byte[] otaData;

    public void setEventListener(EventListener listener) {
        eventListener = listener;
    }

    public void setSendCallback(SendCallback callback) {
        sendCallback = callback;
    }

    public void setOtaData(byte[] data) {
        otaData = data;
    }

    public void prepareToUpdate() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (eventListener != null) {
                eventListener.onStatusChanged(OTA_STATUS_FAIL, ERROR_NOT_AVAILABLE);
            }
        });
    }

    public void startOTA() {
    }

    public void handleData(byte[] data) {
    }

    public void nextRun() {
    }
}
