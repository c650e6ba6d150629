/*
 * Holds shared Bluetooth settings and app-wide flags as static fields rather than per-instance
 * state, so every user of the class sees the same values.
 */
package com.calmevik.galaxy;

import androidx.lifecycle.ViewModel;

public class BluetoothDeviceViewModel extends ViewModel {

    // SPP-BLE协议 : 最多一次传输512个字节, 这里为最小值23个字节. 低位 3 字节只能由 ATT 使用。
    public static final int minMtu = 23;
    /**
     * Upper bound for the negotiated MTU; together with minMtu it gives the allowed range.
     */
    public static final int maxMtu = 512;

    public static final String UUID_SERVICE = "0000faa0-0000-1000-8000-00805f9b34fb";
    public static final String UUID_WRITE = "0000faa1-0000-1000-8000-00805f9b34fb";
    public static final String UUID_READ = "0000faa2-0000-1000-8000-00805f9b34fb";

    public static boolean isShowingVoiceAssistantChatDialog = false;
    public static boolean isNeedShowVoiceAssistantChatDialog = true;

    public static boolean isAudioAssistantOpen = true;//音频按钮，是否开启。
    public static boolean isAudioAssistantWithSPPType = true;//是否包含SPP协议。true，表示走SPP协议，false，强制走本地语音合成《默认是SPP语音合成优先》
}
