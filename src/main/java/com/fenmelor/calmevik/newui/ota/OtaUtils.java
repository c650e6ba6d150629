/*
 * Pushes a firmware file to the connected BLE device as numbered packets on a single background
 * thread, and reports progress through one PushStateListener. pushOTA starts a MyPushTask, which
 * sends a packet every otaInterval milliseconds and then a finish command. Device replies come
 * back through onCharacteristicOtaChanged: 0xA8 asks for a resend from some index, 0xA9 answers
 * the finish command and triggers the upgrade command, 0xAA carries the final result, and 0xAB
 * reports failure. A CHECK_PUSHING watchdog message reports failure if 50 seconds pass without a
 * progress step or a successful write re-arming it. The fields pushIndex, writeFailureWaitTime and
 * isDisConn carry requests from the callbacks into the sending loop.
 */
package com.fenmelor.calmevik.newui.ota;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.fastblelib.callback.BleWriteCallback;
import com.fenmelor.fastblelib.exception.BleException;
import com.fenmelor.fastblelib.utils.HexUtil;
import com.fenmelor.calmevik.base.DeviceBaseViewModel;
import com.calmevik.common.aiuikugou.utils.PushFileUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * OTA升级工具类
 */
public class OtaUtils extends DeviceBaseViewModel {

    private static volatile OtaUtils instance;

    private OtaUtils() {
    }

    /**
     * Double-checked lazy singleton. Whichever thread calls this first also constructs myHandler,
     * so that thread needs a Looper.
     */
    public static OtaUtils getInstance() {
        if (instance == null) {
            synchronized (OtaUtils.class) {
                if (instance == null) {
                    instance = new OtaUtils();
                }
            }
        }
        return instance;
    }

    /**********************************升级固件Start**********************************************************************************************/

    //固件升级中 开始传输数据 -- 发送成功
    public boolean isPushing = false;
    //蓝牙断开连接
    public boolean isDisConn = false;
    // 设备写入最后发送失败的错误后的等待时间，主要是等待设备处理完之前的数据再处理，
    private long writeFailureWaitTime = 0;

    //OTA 升级 
    public static final int CHECK_PUSHING = 0x03;//检测升级中是否中断
    public static final int PUSH_TIMEOUT = 50000;//升级超时

    private PushStateListener myPushStateListener;
    /**
     * A resend index requested by the device; -1 means none. The loop consumes it once and resets
     * it.
     */
    private int pushIndex = -1;
    ExecutorService executor;
    private Future<?> future;

    //包数据大小
    private int mPackSize=128;
    private String mOtaFilePath="";
    private int otaInterval=30;

    /**
     * A new task starts only when none is running. While one runs, the call just updates the
     * stored path, size and interval, and the running task keeps its own copies. Each new task
     * gets a fresh single-thread executor.
     */
    public void pushOTA(String filePath, int index, int packSize, int otaInterval) {
        mPackSize=packSize;
        isDisConn = false;
        mOtaFilePath=filePath;
        this.otaInterval=otaInterval;
        if (future == null || future.isDone()) {
            executor = Executors.newSingleThreadExecutor(); // 初始化线程池
            future = executor.submit(new MyPushTask(filePath, index, packSize, otaInterval)); // 提交任务到线程池
        }
    }

    /**
     * 停止传输文件
     */
    public void stopPushFile() {
        // Without a started task nothing happens, and isDisConn stays unchanged.
        if (future != null) {
            try {
                // The sleeps in the loop swallow interrupts, so the loop actually stops on this
                // flag at its next check, where it reports onPushFail.
                isDisConn = true;
                pushIndex = -1;
                if (myHandler != null) {
                    myHandler.removeMessages(CHECK_PUSHING);
                }
                future.cancel(true);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                future = null;
                executor.shutdownNow();
            }
        }
    }

    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CHECK_PUSHING:
                    if (myPushStateListener != null) {
                        myPushStateListener.onPushFail();
                    }
                    break;

            }

        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the singleton, and
     * CHECK_PUSHING timeouts are delivered there.
     */
    private MyHandler myHandler = new MyHandler();

    class MyPushTask implements Runnable {
        private String filePath;
        private int index;
        private int mPackSize;
        private int mOtaInterval;


        /**
         * 传输文件
         *
         * @param filePath 文件路径
         * @param index    从第几包开始传
         * @param packSize 每包数据大小
         */
        public MyPushTask(String filePath, int index, int packSize, int otaInterval) {
            this.filePath = filePath;
            this.index = index;
            mPackSize = packSize;
            mOtaInterval = otaInterval;
            // Runs on the caller's thread when the task is created, arming the 50-second watchdog
            // unless a push is already marked as running.
            if (!isPushing) {
                myHandler.sendEmptyMessageDelayed(CHECK_PUSHING, PUSH_TIMEOUT);
            }

        }

        private void sleepWait() {
            // 等待发送间隔后再发送下一包数据
            try {
                Thread.sleep(mOtaInterval);
            } catch (InterruptedException ignored) {
            }
        }

        private void sleepWaits() {
            // 等待 1 秒
            try {
                Thread.sleep(1000);
            } catch (InterruptedException ignored) {
            }
        }

        @Override
        public void run() {
            // An MTU below 23, the BLE minimum ATT MTU, ends the task at once with a failure.
            if (myMtu < 23) {
                if (myPushStateListener!=null){
                    myPushStateListener.onPushFail();
                }
                return;
            }
            sleepWait();
            byte[] bytes = PushFileUtils.getByteFromPath(filePath);
            //包数据大小
            int packSize = mPackSize;
            //总包数
            int count = (int) Math.ceil((double) bytes.length / packSize);

            Log.e("aaaa","完整总包==="+count);

            Log.d("aaaa", "test==>推送信息：" + "发送数据 " + "文件传输 " + "index:" + index + " filePath:" + filePath + " 文件大小：" + bytes.length + " 每包有效字节packetSize：" + packSize);
            if (myPushStateListener != null) {
                myPushStateListener.onStartPushing(0);
            }
            int start = 0;
            int progress = 0;
            int lastProgress = 0;
            //item 0开始，item=1第二包
            int i = Math.max(index, 0);
            for (; i < count; i++) {
                // After a failed write, set by writeCallback, the loop waits out the delay and
                // backs up two packets. At i = 5 it resends from 3, and at i of 2 or less it
                // restarts from 0.
                if (writeFailureWaitTime > 0) {
                    try {
                        Thread.sleep(writeFailureWaitTime);
                    } catch (InterruptedException ignored) {
                    }
                    //回退两包重传
                    if (i > 2) {
                        i = i - 2;
                    } else {
                        i = 0;
                    }
                    //重置等待时间
                    writeFailureWaitTime = 0;
                }
                // A stop request, or a code of -1 from the base class, disarms the watchdog
                // through pushDataProgressState(0) and reports failure before the task exits.
                if (getCode() == -1||isDisConn) {
                    pushDataProgressState(0);
                    if (myPushStateListener != null) {
                        myPushStateListener.onPushFail();
                    }
                    return;
                }
                if (pushIndex != -1) {
                    sleepWait();
                    int requestedIndex;
                    // The index is read and cleared under the same lock that
                    // onCharacteristicOtaChanged uses to write it, so each device request is acted
                    // on once. An out-of-range index is dropped, and sending continues from the
                    // current i.
                    synchronized (OtaUtils.this) {
                        requestedIndex = pushIndex;
                        pushIndex = -1;
                    }
                    if (requestedIndex >= 0 && requestedIndex < count) {
                        i = requestedIndex;
                    }
                }
                start = i * packSize;
                //复制对应长度的数据
                int packSizeTemp = Math.min(packSize, bytes.length - start);
                byte[] temp = new byte[packSizeTemp];
                System.arraycopy(bytes, start, temp, 0, temp.length);
                sendData(BluetoothOtaUtil.SEND_OTA_CMD(i, packSizeTemp, temp));
                // Example: with count 8 and i = 3, progress = 3/7*100 = 42. With a single packet,
                // 0.0/0 gives NaN, which casts to 0. Progress is reported only when it rises, so
                // resends after a step back produce no lower values. Each report re-arms the
                // watchdog.
                progress = (int) (((double) i / (count - 1)) * 100);
                if (progress > lastProgress) {
                    if (myPushStateListener != null) {
                        myPushStateListener.onPushing(progress);
                    }
                    pushDataProgress(progress, 0);
                    lastProgress = progress;
                }
                sleepWait();
            }

            // The loop can only end here with i equal to count, unless the start index was already
            // beyond the last packet. After a one-second pause, the finish command carries the
            // total byte length, and the watchdog is disarmed. The device's reply arrives as 0xA9.
            if (i == count) {
                sleepWaits();
                sendData(BluetoothOtaUtil.SEND_OTA_FILE_FINISH_CMD(bytes.length));
                pushDataProgressState(1);

            }


        }


    }

    /**
     * Callbacks can arrive on the worker thread, the handler's Looper thread or the notification
     * caller's thread. onStartPushing is always given 0.
     */
    public interface PushStateListener {

        void onStartPushing(int progress);

        void onPushing(int progress);

        //中断的索引
        void onPushPacketLoss(int index);

        void onPushSuccess();

        void onPushFail();
    }


    private void sendData(byte[] data) {
        // Each packet and command goes to connectingDevice, from the base class, through the fixed
        // UUID pair below, and the result is reported to writeCallback.
        BleManager.getInstance().write(
                connectingDevice,
                "0000faa0-0000-1000-8000-00805f9b34fb",
                "0000faa1-0000-1000-8000-00805f9b34fb",
                data,
                false,
                writeCallback);
    }


    public void sendCheckPushHandlerMessage() {
        // 防止消息堆积；
        myHandler.removeMessages(CHECK_PUSHING);
        myHandler.sendEmptyMessageDelayed(CHECK_PUSHING, PUSH_TIMEOUT);
    }

    /**
     * 设置固件升级或传输数据的进度
     */
    public void pushDataProgress(int progress, int type) {
        //发送消息，发送成功后移除消息
        isPushing = true;
        sendCheckPushHandlerMessage();

    }

    /**
     * 设置固件升级或传输数据的进度状态
     */
    public void pushDataProgressState(int state) {
        // Clears the running flag and cancels any pending timeout. From then on, successful writes
        // no longer re-arm the watchdog.
        isPushing = false;
        myHandler.removeMessages(CHECK_PUSHING);
    }

    //////////////////数据回调处理

    //数据发送回调
    private BleWriteCallback writeCallback = new BleWriteCallback() {

        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {
            Log.d("test", "发送成功:" + HexUtil.formatHexString(justWrite));
            // Writes that succeed outside a running push, such as the finish or upgrade commands,
            // leave the watchdog alone.
            if (isPushing) {
                sendCheckPushHandlerMessage();
            }


        }

        @Override
        public void onWriteFailure(BleException exception) {
            Log.d("test", "发送失败。 " + exception.toString());
            // The sending loop picks this up before its next packet, sleeps for one second and
            // steps back two packets.
            writeFailureWaitTime = 1000;

        }
    };

    public void onCharacteristicOtaChanged(byte[] valueOta) {
        if (valueOta == null || valueOta.length < 2) {
            return;
        }
        Log.e("aaaa","接收到数据了=="+HexUtil.encodeHexStr(valueOta));
        // The second byte selects the reply type; any other value is ignored.
        switch (valueOta[1]) {
            //丢包了
            case (byte) 0xA8:
                if (valueOta.length < 7) {
                    break;
                }
                // Eight hex digits are taken from the hex text, starting at character 6, and
                // parsed as base 16. Indexes above Integer.MAX_VALUE are dropped.
                long packetIndex = Long.parseLong(HexUtil.formatHexString(valueOta).substring(6, 14), 16);
                if (packetIndex > Integer.MAX_VALUE) {
                    break;
                }
                int index = (int) packetIndex;
                Log.e("aaaa","丢包了==="+"需要重传的索引==="+index);
                if (myPushStateListener!=null){
                    myPushStateListener.onPushPacketLoss(index);
                }
                synchronized (this) {
                    pushIndex = index;
                }
                // If a task is still running, the loop jumps to pushIndex. Otherwise a new task
                // starts at this index, and the stored pushIndex then points to the same packet.
                pushOTA(mOtaFilePath,index,mPackSize,otaInterval);
                break;
            case (byte) 0xA9:
                // A short reply or a zero fourth byte means the device rejected the finished file.
                // Otherwise the upgrade command is sent, and the result comes back as 0xAA.
                if (valueOta.length < 4 || valueOta[3] == (byte) 0x00) {
                    if (myPushStateListener!=null){
                        myPushStateListener.onPushFail();
                    }
                    break;
                }
                sendData(BluetoothOtaUtil.SEND_OTA_UPGRADE_CMD());
                break;
            case (byte) 0xAA:
                if (valueOta.length < 4 || valueOta[3] == (byte) 0x00) {

                    if (myPushStateListener!=null){
                        myPushStateListener.onPushFail();
                    }

                } else {
                    if (myPushStateListener!=null){
                        myPushStateListener.onPushSuccess();
                    }
                }
                break;
            case (byte) 0xAB:
                if (myPushStateListener!=null){
                    myPushStateListener.onPushFail();
                }
                break;
        }


    }

    /**********************************升级固件End**********************************************************************************************/

    public void setPushStateListener(PushStateListener pushStateListener){
        myPushStateListener=pushStateListener;
    }
}
