/*
 * Holds the device's Bluetooth connection state and the notification bytes it sends as LiveData
 * for observers, and hands outgoing command strings to a listener registered from outside. The
 * view model performs no I/O itself. Fixed hex command strings are exposed as constants, and
 * static flags record which feature modes are currently open.
 */
package com.calmevik.common.device;

import androidx.lifecycle.MutableLiveData;

import com.calmevik.common.base.BaseViewModel;

public class CalmevikDeviceCommunicationViewModel extends BaseViewModel {

    /**
     * Starts at UnConnect, so an observer attached before any connection gets a value straight
     * away.
     */
    public MutableLiveData<DeviceConnectState> calmevikDeviceConnectState = new MutableLiveData<>(DeviceConnectState.UnConnect);
    public MutableLiveData<byte[]> bluetoothDeviceNotifyLiveData = new MutableLiveData<>();
    private OnSendDataToDeviceListener sendDataToDeviceListener;

    public static final String DAC_PUSH_CMD_GET_STATE = "AA540102";
    public static final String DAC_PUSH_CMD_GET_PHONE = "AA550100";

    public static final String DAC_PUSH_CMD_OFF = "AA540100";
    public static final String DAC_PUSH_CMD_ON = "AA540101";

    public static final String SET_EAR_TRANSLATION_OFF = "AA510100";
    public static final String SET_EAR_TRANSLATION_ON = "AA510101";
    public static final String SET_RECORDING_TRANSLITERATION_OFF = "AA520100";
    public static final String SET_RECORDING_TRANSLITERATION_ON = "AA520101";

    public static final String START_PUT_AI_TRANSCRIPTION = "AA530101";
    public static final String STOP_PUT_AI_TRANSCRIPTION = "AA530100";

    public static boolean isAudioAssistantOpen = false; // 录音、小助手是否打开
    public static boolean isSpeakTranslationOpen = false;// 说话翻译是否打开
    public static boolean isAiTranscriptionOpen = false; // AI转写是否打开

    //蓝牙连接状态
    public enum DeviceConnectState {
        UnConnect,
        Connected,
        DisConnected;
    }


    /**
     * Does nothing when no listener has been set, so a command sent before
     * setSendDataToDeviceListener is silently lost.
     */
    public void sendDateToCalmevikDevice(String data) {
        if (null != sendDataToDeviceListener) {
            sendDataToDeviceListener.sendDataToCalmevikDevice(data);
        }
    }


    /**
     * Replaces any previous listener; passing null stops forwarding.
     */
    public void setSendDataToDeviceListener(OnSendDataToDeviceListener listener) {
        this.sendDataToDeviceListener = listener;
    }

    public interface OnSendDataToDeviceListener {
        void sendDataToCalmevikDevice(String data);
    }
}
