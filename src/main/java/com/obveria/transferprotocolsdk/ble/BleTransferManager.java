package com.obveria.transferprotocolsdk.ble;

import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.format.DateFormat;
import android.util.Log;

import com.obveria.transferprotocolsdk.Protocols;
import com.obveria.transferprotocolsdk.bean.DialSizeInfo;
import com.obveria.transferprotocolsdk.types.ProgramType;
import com.obveria.transferprotocolsdk.utils.SaveBmpUtil;
import com.obveria.transferprotocolsdk.utils.SimpleDateFormatUtil;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Date;

/**
 * The app's entry to the charging bin: text commands ("GET,0", "SET,45,…") and big-data pushes go
 * out through BleCore; each reply the device sends ("GET,0,{json}") comes back as its command key
 * and JSON body.
 */
public class BleTransferManager implements BleCoreGattCallBack, PushDataProgressCallBack {
    /**
     * Below this battery level (percent, from the last GET,0 reply) a push is not started.
     */
    public static final int LOW_BATTERY = 20;

    private static BleTransferManager instance;
    public final BleCore bleCore;
    private BTMGattCallBack btmGattCallBack;
    private AnalyticalDataCallBack analyticalDataCallBack;
    private int batteryCapacity = -1;

    private BleTransferManager(Context context) {
        bleCore = BleCore.initialized(context);
        bleCore.setBleCoreGattCallBack(this);
        bleCore.setPushDataProgressCallBack(this);
        bleCore.setBleTransferManager(this);
    }

    public static BleTransferManager initialized(Context context) {
        if (instance == null) {
            instance = new BleTransferManager(context);
        }
        return instance;
    }

    public void setBTMGattCallBack(BTMGattCallBack btmGattCallBack) {
        this.btmGattCallBack = btmGattCallBack;
    }

    public void setAnalyticalDataCallBack(AnalyticalDataCallBack analyticalDataCallBack) {
        this.analyticalDataCallBack = analyticalDataCallBack;
    }

    public void connectGatt(String mac, boolean bondOnConnect) {
        bleCore.connectGatt(mac, bondOnConnect);
    }

    public void disconnectGatt(String mac, boolean removeBonded) {
        bleCore.disconnectGatt(mac, removeBonded);
    }

    /**
     * Device information: the reply carries battery_capacity and software_version.
     */
    public boolean cmdGet0() {
        return bleCore.sendCmdContent(Protocols.GET0);
    }

    /**
     * Clock sync: local date and time, then 1 for a 24-hour clock or 0 for 12-hour.
     */
    public boolean cmdSet45(Context context) {
        String time = SimpleDateFormatUtil.DIY("yyyy,MM,dd,HH,mm,ss").format(new Date());
        return bleCore.sendCmdContent(Protocols.SET45 + "," + time + "," + (DateFormat.is24HourFormat(context) ? 1 : 0));
    }

    public boolean cmdSet15(int value) {
        return bleCore.sendCmdContent(Protocols.SET15 + "," + value);
    }

    public boolean cmdSet46(int value) {
        return bleCore.sendCmdContent(Protocols.SET46 + "," + value);
    }

    /**
     * Weather, as the JSON text the app built.
     */
    public boolean cmdSet68(String json) {
        return bleCore.sendCmdWeather(json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Pushes a file (dial, theme …): first the announcement "GET,67,type,id,size", then the data in
     * packets; progress and the device's verdict come through the AnalyticalDataCallBack. Not
     * started while the last known battery level is low.
     */
    public boolean cmdGet67(byte[] data, ProgramType type, String id) {
        if (batteryCapacity >= 0 && batteryCapacity < LOW_BATTERY) {
            if (analyticalDataCallBack != null) analyticalDataCallBack.pushDataNotStartedLowBattery();
            return false;
        }
        bleCore.sendCmdContent(Protocols.GET67 + "," + type.getType() + "," + id + "," + data.length);
        return bleCore.sendCmdBigData(data);
    }

    /**
     * A custom dial: the model file followed by each given picture as a BMP with header, scaled to
     * its slot: bg1 to the preview, bg2 to the background, bg3 and bg4 to the second preview when
     * it has a size. A null picture is skipped.
     */
    public byte[] replaceAlbumDialData(byte[] model, Bitmap bg2, Bitmap bg3, Bitmap bg1, Bitmap bg4, DialSizeInfo size) {
        if (model == null || size == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(model, 0, model.length);
        appendBmp(out, bg1, size.preview_width, size.preview_height);
        appendBmp(out, bg2, size.bg_width, size.bg_height);
        appendBmp(out, bg3, size.preview2_width, size.preview2_height);
        appendBmp(out, bg4, size.preview2_width, size.preview2_height);
        return out.toByteArray();
    }

    private static void appendBmp(ByteArrayOutputStream out, Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) return;
        byte[] bmp = SaveBmpUtil.beHeadBytesFromBitmap(SaveBmpUtil.createBitmapBySize(bitmap, width, height));
        out.write(bmp, 0, bmp.length);
    }

    /**
     * A notification from the device. Multi-packet replies are joined by BleCore; a complete one
     * reads "KEY,N,{json}" and is handed on as ("KEY,N", json).
     */
    public void bleDataAnalysis(byte[] data) {
        String text = bleCore.parseBlueData(data);
        int brace = text.indexOf('{');
        if (brace <= 0) return;
        String name = text.substring(0, brace);
        while (name.endsWith(",")) name = name.substring(0, name.length() - 1);
        try {
            JSONObject json = new JSONObject(text.substring(brace).trim());
            if (Protocols.GET0.equals(name) && json.has("battery_capacity")) {
                batteryCapacity = json.optInt("battery_capacity", -1);
            }
            if (analyticalDataCallBack != null) analyticalDataCallBack.jsonObjectData(name, json);
        } catch (Exception e) {
            Log.e("BleTransferManager", "bad reply: " + text);
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        if (btmGattCallBack != null) btmGattCallBack.onConnectionStateChange(gatt, status, newState);
    }

    @Override
    public void onConnected() {
        if (btmGattCallBack != null) btmGattCallBack.onConnected();
    }

    @Override
    public void onDisConnect() {
        batteryCapacity = -1;
        if (btmGattCallBack != null) btmGattCallBack.onDisConnect();
    }

    @Override
    public void pushDataProgress(int progress, int step) {
        if (analyticalDataCallBack != null) analyticalDataCallBack.pushDataProgress(progress, step);
    }

    @Override
    public void pushDataProgressState(int success) {
        if (analyticalDataCallBack != null) analyticalDataCallBack.pushDataProgressState(success);
    }
}
