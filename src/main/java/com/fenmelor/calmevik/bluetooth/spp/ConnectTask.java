/*
 * Runs one SPP session in the background: it opens an RFCOMM socket to the given MAC, reports
 * success or failure to the listener, then reads audio chunks until the stream ends, the running
 * flag drops, or the socket fails. Chunks go into a small queue that keeps only the newest data.
 * AUDIO_TYPE selects the route. Opus data goes to the Opus manager. PCM data is broadcast on the
 * event bus and, while the speech engine state is 1, flushed to the file recorder and then to the
 * websocket or the speech engine. stopMyConnectTask and onCancelled end the session by closing the
 * socket from outside. Static helpers measure and scale 16-bit PCM.
 */
package com.fenmelor.calmevik.bluetooth.spp;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.AsyncTask;
import android.widget.TextView;

import com.fenmelor.fastblelib.utils.HexUtil;
import com.fenmelor.calmevik.opus.MyOpusManage;
import com.fenmelor.calmevik.opus.OpusFileManage;
import com.calmevik.common.aiuikugou.engine.AiuiEngine;
import com.calmevik.common.aiuikugou.engine.EngineConstants;
import com.calmevik.common.aiuikugou.recorder.SystemRecorder;
import com.calmevik.common.aiuikugou.utils.FileUtil;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.rtasr_wss.RTASRManager;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LogUtil;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;

public class ConnectTask extends AsyncTask<String, Byte[], Void> {
    private static final String TAG = "ConnectTask";
    private BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    public BluetoothDevice romoteDevice;
    public BluetoothSocket bluetoothSocket;
    public boolean isRunning = false;
    public OnBluetoothAction onBluetoothAction;
    public String stopString = "\r\n";
    private static boolean mEnableLogOut = true;
    private static TextView tvLog;//一键配对界面日志文本显示
    /**
     * Set to -1 by stopMyConnectTask; the read loop then closes the stream and the socket.
     */
    private int stop_tag = 0; //连接Socket成功与否都是0，断开SPP时值为-1；
    private long speakingTime = 0;//记录本次录音持续时间

    int db = 8; //输入  +n  db大小
    /**
     * Converts a decibel gain into an amplitude factor: with db = 8 this is 10^(8/20) ≈ 2.512.
     */
    private double factor = Math.pow(10, db/20.0);

    /**
     * onBluetoothAction is called without null checks throughout, so it must be set before
     * execute; BLESPPUtils.connect assigns it just before.
     */
    @Override
    protected Void doInBackground(String... bluetoothDevicesMac) {
        isRunning = true;
        // The well-known Serial Port Profile service UUID, which the remote device must advertise
        // for the RFCOMM socket to connect.
        String UUID_SPP = "00001101-0000-1000-8000-00805f9b34fb";
        try {
            UUID uuid = UUID.fromString(UUID_SPP);
            romoteDevice = bluetoothAdapter.getRemoteDevice(bluetoothDevicesMac[0]);

            bluetoothSocket = romoteDevice.createRfcommSocketToServiceRecord(uuid);

        } catch (Exception e) {
            logD("获取Socket失败");
            isRunning = false;
            e.printStackTrace();
            onBluetoothAction.onCannotConnect("获取Socket失败");
            return null;
        }

        // Guards the case where socket creation returned null without throwing, reporting it the
        // same way as a thrown failure.
        if (bluetoothSocket == null) {
            onBluetoothAction.onCannotConnect("获取Socket失败");
            isRunning = false;
            return null;
        }

        try {
            // connect blocks until the link is up or fails; on failure the socket is closed before
            // reporting, so the task never keeps a half-open socket.
            bluetoothSocket.connect();
            logD("连接成功");
            onBluetoothAction.onConnectSuccess(romoteDevice);

        } catch (Exception e) {
            e.printStackTrace();
            logD("连接失败:" + e.getMessage());
            isRunning = false;
            try {
                bluetoothSocket.close();
            } catch (IOException closeException) {
                closeException.printStackTrace();
            }
            onBluetoothAction.onCannotConnect("连接失败:" + e.getMessage());
            return null;
        }

        try {
            InputStream inputStream = bluetoothSocket.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(inputStream);
            // Each read returns at most 1280 bytes and may return fewer.
            byte[] buffer = new byte[CHUNCKED_SIZE];

            int size;
            logD("写入文件准备就绪!");
            stop_tag = 0; //连接Socket成功与否都是0；
            onBluetoothAction.readAudioStreamState(0);//开始读取音频数据
            // Holds chunks that are not yet consumed, so audio arriving while the engine is not
            // ready can be sent later.
            Queue<byte[]> queue = new LinkedBlockingQueue<>();

            MyOpusManage.getInstance().initOpusManager();

            long lastSendTime = 0;
            long recordStartTime = 0;//本段录音的起始时间

            while (isRunning) {
                size = bis.read(buffer);
                if (size != -1) {
                    // The copy is trimmed to the bytes actually read and does not share the reused
                    // buffer, since the next read overwrites it.
                    byte[] queueBuffer = Arrays.copyOf(buffer, size);
                    LogUtil.d("test===>SPP 接收音频buffer：" + queueBuffer.length);

                    //只保留最新的数据
                    if(queue.size() > 24){
                        // Drops the oldest chunk once more than 24 are queued, so after the offer
                        // at most 25 chunks, about 32000 bytes at full reads, are kept.
                        queue.poll();
                    }
                    queue.offer(queueBuffer);

                    //距上次收到数据超过1秒时重新唤醒
                    if (System.currentTimeMillis() - lastSendTime > 1000 && BLESPPUtils.AUDIO_TYPE == 0) {
                        // Runs only for PCM audio after a gap of more than 1000 ms since the last
                        // chunk, so each new burst of speech triggers one wake-up.
                        AiuiEngine.MSG_wakeup(1);

                        if (EngineConstants.saveAudio){
                            // The first burst sets the snippet time to now; each later burst
                            // advances it by the previous burst's speaking time.
                            if(SystemRecorder.saveRecordAudioTimeSnippet == 0){
                                SystemRecorder.saveRecordAudioTimeSnippet = System.currentTimeMillis();
                            }else {
                                SystemRecorder.saveRecordAudioTimeSnippet += speakingTime;
                            }
                            recordStartTime = System.currentTimeMillis();
                            speakingTime = 0;
                        }
                    }
                    lastSendTime = System.currentTimeMillis();

                    if(queue.size() > 1)System.out.println("queue.size:" + queue.size());

                    LogUtil.d("test====>AUDIO_TYPE:" + BLESPPUtils.AUDIO_TYPE + " queue.size:" + queue.size() + " queueBuffer.len:" + queueBuffer.length + " " + HexUtil.encodeHexStr(queueBuffer));

                    if(BLESPPUtils.AUDIO_TYPE == 1){//格式为OPUS
                        // In Opus mode the whole queue is drained on every chunk, so it never
                        // builds up.
                        while(!queue.isEmpty()){
                            MyOpusManage.getInstance().sendOpusDataToOpusManager(queue.poll());
                        }

                    }else{
                        // The current raw chunk is always posted under code 999999, whatever the
                        // engine state.
                        EventBusUtil.postMessage(new CommonMessageWrap(999999, queueBuffer));
                        // When the state is not 1, chunks stay queued, capped at 25; once the
                        // state becomes 1, the newest buffered audio is flushed first.
                        if(EngineConstants.mAIUIState == 1){
                            while(!queue.isEmpty()){
                                // Each chunk goes to exactly one consumer: the websocket when it
                                // is running, otherwise the speech engine.
                                byte[] temp = queue.poll();
                                if(EngineConstants.saveAudio) {
                                    FileUtil.writeFile(temp, SystemRecorder.saveRecordPath);
                                    OpusFileManage.getInstance().writePCMEncodeStream(temp);
                                    speakingTime = System.currentTimeMillis() - recordStartTime;
                                }

                                if (RTASRManager.isWebSocketRunning){
                                    //发送数据到 websocket 通道
                                    RTASRManager.sendData(temp);

                                }else {
                                    AiuiEngine.MSG_writeAudio(temp);
                                }
                            }
                        }

                    }
                } else {
                    // A read of -1 means the remote end closed the stream; the finally block still
                    // destroys the Opus manager.
                    isRunning = false;
                    inputStream.close();
                    bluetoothSocket.close();
                    return null;
                }
                // Only takes effect after a read returns, since the loop is blocked inside read
                // until data or an error arrives.
                if (stop_tag == -1){
                    if (inputStream != null){
                        inputStream.close();
                    }
                    if (bluetoothSocket != null){
                        bluetoothSocket.close();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure in the loop, including one caused by the socket being closed from
            // outside, is reported through onConnectFailed.
            onBluetoothAction.onConnectFailed("通信Socket连接异常："+e.getMessage());
        } finally {
            // Runs on every exit from the read phase, matching the initOpusManager call made
            // before the loop.
            MyOpusManage.getInstance().destroyOpusManager();
        }
        return null;
    }

    public static final int CHUNCKED_SIZE = 1280;

    private void wakeUp() throws InterruptedException {
        if(onBluetoothAction != null){
            onBluetoothAction.requestStartVoiceNlp();
            System.out.println("正在开启语音唤醒：requestStartVoiceNlp");
        }
    }

    public void setRunning(boolean running) {
        isRunning = running;
    }
    /**
     * Closing the socket is what stops a read blocked in the loop; a close failure is rethrown
     * unchecked, and BLESPPUtils.onDestroy catches it.
     */
    public void stopMyConnectTask() {
        if (bluetoothSocket != null){
            try {
                stop_tag = -1;
                bluetoothSocket.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }


    /**
     * Runs on the main thread after the task has been cancelled; clearing isRunning and closing
     * the socket lets the background loop end.
     */
    @Override
    protected void onCancelled() {
        try {
            logD("AsyncTask 开始释放资源");
            isRunning = false;
            if (bluetoothSocket != null) bluetoothSocket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void send(byte[] msg) {
        try {
            // Writes straight to the socket's output stream; if there is no socket yet or the
            // write fails, the exception is only printed and onSendBytes is not called.
            bluetoothSocket.getOutputStream().write(msg);
            onBluetoothAction.onSendBytes(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    static void setEnableLogOut() {
        mEnableLogOut = true;
    }

    /**
     * 设置日志输出到界面
     * @param tvLog 展示日志的TextView
     */
    public void setTvLog(TextView tvLog){
        ConnectTask.tvLog = tvLog;
    }

    private static void logD(final String msg){
        if(mEnableLogOut){
            LogUtil.d("test==>ConnectTask:" + msg);
            if(tvLog != null){
                tvLog.post(new Runnable() {
                    public void run() {
                        tvLog.setText(new String(msg));
                    }
                });
            }
        }
    }

    /**
     * 此方法用于检测包含pcm数据的byte数组的分贝
     * @param pcmData pcm数据
     * @param numberOfShorts pcm数据中包含sh个采样点
     * @return 此段pcm数据的分贝
     */
    public static double getDecibelForPcm(byte[] pcmData,int numberOfShorts){
        double volume = 0.0;
        double sum = 0.0;
        double avg = 0.0;
        double rms = 0.0;
        byte[] buffer = pcmData;
        long v=0;
        // 将 buffer 内容取出，进行平方和运算
        for (int i = 0; i < buffer.length; i+=2) {
            // Assembles a little-endian signed 16-bit sample from the low byte (masked) and the
            // high byte (sign-extended); the array length must be even.
            v = (buffer[i] & 0xff) | (buffer[i+1] << 8);
            sum += v * v;
        }
        // 平方和除以数据总长度，得到音量大小。
        avg = sum/ numberOfShorts;
        volume = avg * 2;
        // Example: 100 samples that all equal 100 give sum 1,000,000, avg 10,000 and volume
        // 20,000, so the result is about 43.0; all-zero input gives negative infinity.
        rms=Math.log10(volume)*10;

        return rms;
    }

    /**
     * 此方法用来实现对pcm数据的增益处理，主要是功率的放大、音量的提高和降低
     * @param pData 原字节数据
     * @param data2 处理后的字节数据
     * @param nBitsPerSample Pcm采样精度，取值为8,16
     * @param multiple 功率   小于1 为较小，放大为  大于1
     * @return 始终为0
     */
    public int amplifyPCMData(byte[] pData, byte[] data2, int nBitsPerSample, float multiple) {
        // Only 16-bit samples are processed; for any other depth data2 is left unchanged, and 0 is
        // returned in every case.
        if (16 == nBitsPerSample) {
            for (int i = 0; i < pData.length; i += 2) {
                short shellData = getShort(pData, i);
                short shellData2 = shellData;
                // The compound assignment converts the float product back to short, so the scaled
                // value is narrowed before its two bytes are written little-endian.
                shellData2 *= multiple;
                data2[i] = (byte) (shellData2 & 0xff);
                data2[i + 1] = (byte) ((shellData2 >> 8) & 0xff);
            }
        }
        return 0;
    }

    private short getShort(byte[] buffer, int index) {
        // Little-endian: the bytes {0x34, 0x12} give 0x1234.
        int sum = (0x00ff & buffer[index]) | buffer [index + 1] << 8;
        return (short) sum;
    }


}
