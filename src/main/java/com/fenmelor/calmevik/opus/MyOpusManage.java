/*
 * A singleton around an Opus stream decoder. Device packets enter through
 * `sendOpusDataToOpusManager`, which also writes them to a temporary file. Decoded PCM comes out
 * in a callback that amplifies it, posts it on the event bus at most about once every 20 ms,
 * optionally saves it, and forwards it to the streaming speech socket while that is running.
 * Building the instance creates the decoder, deletes the previous temporary file and starts the
 * stream. `destroyOpusManager` stops and releases the decoder, and a later `initOpusManager` call
 * builds it again. The static test method is self-contained: it decodes a file from external
 * storage into PCM and then converts that output to WAV.
 */
package com.fenmelor.calmevik.opus;

import android.os.Environment;
import android.util.Log;
import android.widget.TextView;

import com.fenmelor.fastblelib.utils.HexUtil;
import com.jieli.jl_audio_decode.callback.OnDecodeStreamCallback;
import com.jieli.jl_audio_decode.exceptions.OpusException;
import com.jieli.jl_audio_decode.opus.OpusManager;
import com.jieli.jl_audio_decode.opus.model.OpusOption;
import com.calmevik.common.aiuikugou.engine.EngineConstants;
import com.calmevik.common.aiuikugou.recorder.SystemRecorder;
import com.calmevik.common.aiuikugou.util.ConvertUtils;
import com.calmevik.common.aiuikugou.utils.AudioAmplify;
import com.calmevik.common.aiuikugou.utils.FileUtil;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.rtasr_wss.RTASRManager;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LogUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class MyOpusManage {
    public static final String DEVICE_DATA_FILE_NAME = "test_1.calmevik";
    private static final String TAG = MyOpusManage.class.getSimpleName();
    private final static Object lock = new Object();
    /**
     * Volatile so a thread passing the unlocked null check sees a fully built instance.
     */
    private static volatile MyOpusManage instance;
    /**
     * Static and shared by every caller; it is null after a failed init or after destroy, and then
     * incoming packets are dropped.
     */
    private static OpusManager mOpusManager;
    private static TextView tvLog;
    public static String OPUS_TO_PCM = "test_1_opus2pcm.pcm";
    /**
     * Resolved once at class load against the external storage root.
     */
    private static String JL_OPUS_AUDIO_PATH = new File(Environment.getExternalStorageDirectory(), DEVICE_DATA_FILE_NAME).getPath();
    private final static int SAMPLE_RATE = 16000;
    private final static int NUM_CHANNELS = 1;
    private final static int FRAME_SIZE = 320;
    /**
     * Time of the last event-bus post; because it starts at 0, the first decoded chunk is always
     * posted.
     */
    private long timeTag = 0;

    private MyOpusManage() {
        initOpusManager();
    }

    public static MyOpusManage getInstance() {
        // The first check skips the lock once the instance exists; the second stops two threads
        // that both saw null from each building an instance.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new MyOpusManage();
                }
            }
        }
        return instance;
    }



    /**
     * 操作
     **/
    public void sendOpusDataToOpusManager(byte[] opusData) {
        System.out.println("数据写入中。。。。opusData.len" + opusData.length + " " + HexUtil.encodeHexStr(opusData));
        if (mOpusManager != null) {
            // Each packet goes to the temporary file before the decoder, and `initOpusManager`
            // deletes that same path, so the file reflects packets since the last init.
            FileUtil.writeFile(opusData, OpusFileManage.CALMEVIK_PCM_TO_OPUS);
            mOpusManager.writeAudioStream(opusData);
        }
    }

    /**
     * 初始化解码库
     */
    public synchronized void initOpusManager() {
        // An existing decoder is reused, but the file delete and `decodeOpusStream` below still
        // run on every call, starting a stream with a fresh callback each time.
        if (mOpusManager == null) {
            try {
                mOpusManager = new OpusManager();
                LogUtil.d(TAG + "初始化 opus库成功！！！");
            } catch (OpusException e) {
                e.printStackTrace();
                LogUtil.e(TAG + "初始化 opus库失败！！！");
                // With the decoder null, the stream is not started and `sendOpusDataToOpusManager`
                // ignores input.
                mOpusManager = null;
            }
        }
        deleteUnUserOpusFile();
        //开启Opus流
        if (mOpusManager != null) {
            decodeOpusStream(mOpusManager, new OpusOption());
        }
    }

    private void deleteUnUserOpusFile() {
        //临时文件
        File sourceFile = new File(OpusFileManage.CALMEVIK_PCM_TO_OPUS);
        if (sourceFile.exists()) sourceFile.delete();
    }

    public void destroyOpusManager() {
        if (mOpusManager != null) {
            // The stream is stopped before release, and the field is nulled so the next
            // `initOpusManager` creates a new decoder.
            mOpusManager.stopDecodeStream();
            mOpusManager.release();
            mOpusManager = null;
            LogUtil.e(TAG + " destroyOpusManager");
        }
    }

    private void decodeOpusStream(OpusManager mOpusManager, OpusOption opusOption) {
        mOpusManager.startDecodeStream(opusOption, new OnDecodeStreamCallback() {

            @Override
            public void onDecodeStream(byte[] bytes) {
                // 放大解码后的音量
                AudioAmplify.amplifyAll(bytes,2.5f);

                // Only the event-bus post is throttled. For example, a post at 1000 ms sets
                // `timeTag` to 1000; a chunk at 1015 is skipped because 15 is not over 20, and a
                // chunk at 1021 is posted. The file and the socket receive every chunk.
                if (System.currentTimeMillis() - timeTag > 20) {
                    EventBusUtil.postMessage(new CommonMessageWrap(999999, bytes));
                    timeTag = System.currentTimeMillis();
                }

                // All consumers here use the same array after `amplifyAll`, so the saved audio and
                // the socket data are the amplified samples.
                if (EngineConstants.saveAudio) {
                    FileUtil.writeFile(bytes, SystemRecorder.saveRecordPath);
                }
                if (RTASRManager.isWebSocketRunning) {
                    RTASRManager.sendData(bytes);
                }
            }

            @Override
            public void onStart() {
                LogUtil.d(TAG + "解码开始 >> ");

            }

            @Override
            public void onComplete(String s) {
                LogUtil.d(TAG + "解码结束 >> " + s);
            }

            @Override
            public void onError(int code, String message) {
                LogUtil.d(TAG + "解码失败 >> " + code + ", " + message);
            }
        });
    }




    public void setTvLog(TextView tvLog) {
        // The field is static, so this one view receives the output of every `logD` call,
        // including those from the static test.
        this.tvLog = tvLog;
    }

    private static void logD(String msg) {
        Log.d(TAG, msg);
        if (tvLog != null) {
            // Posting runs the text update on the view's thread, whichever thread calls `logD`.
            tvLog.post(() -> tvLog.setText(tvLog.getText() + "\n" + new String(msg)));
        }
    }

    /**
     * 测试 用OPU解码包解码
     */
    public static void testJLOpusFileDecoder() throws OpusException {
        // Decoded PCM is written under the external storage root, and the same path is later
        // reused for the WAV output.
        File file = new File(Environment.getExternalStorageDirectory(), OPUS_TO_PCM);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        BufferedOutputStream out = new BufferedOutputStream(fos);
        // A separate decoder from the shared singleton one; only this method uses it, and it is
        // released at the end.
        OpusManager opusManager = new OpusManager();
        opusManager.startDecodeStream(new OpusOption(), new OnDecodeStreamCallback() {
            @Override
            public void onDecodeStream(byte[] buffer) {
                try {
                    out.write(buffer);
                } catch (IOException e) {
                    LogUtil.e("onDecodeStream==>out.write:" + e.toString());
                }
            }

            @Override
            public void onStart() {
                logD("杰理SDK解码：开始onStart");
            }

            @Override
            public void onComplete(String s) {
                LogUtil.d("解码完成：onComplete");
                logD("解码完成：onComplete");
            }

            @Override
            public void onError(int code, String message) {
                logD("解码：onError " + message);
            }
        });

        FileInputStream opusInputStream;
        try {
            opusInputStream = new FileInputStream(JL_OPUS_AUDIO_PATH);
        } catch (IOException e) {
            e.printStackTrace();
            logD(e.toString());
            // If the input file cannot be opened, the decoder is released and the output closed
            // before returning, so nothing is left open.
            opusManager.release();
            try {
                out.close();
            } catch (IOException ignored) {
            }
            return;
        }
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        BufferedInputStream is = new BufferedInputStream(opusInputStream);
        int read;
        while (true) {
            // Takes a fresh buffer on each pass and feeds the decoder up to 160 bytes per write.
            byte[] buffer = new byte[160];
            try {
                read = is.read(buffer, 0, buffer.length);
            } catch (IOException e) {
                e.printStackTrace();
                break;
            }
            if (read < 0) {
                Log.i("DecodeOpusPresenter", "OpusFileDecoder compare");
                break;
            }

            // A short final read is trimmed to its real length; for example, 100 bytes read gives
            // a 100-byte array, so the unused tail of the buffer is never fed to the decoder.
            opusManager.writeAudioStream(read < buffer.length ? Arrays.copyOf(buffer, read) : buffer);
            try {
                // Pauses 10 ms between writes, pacing the feed instead of pushing the whole file
                // at once.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }

        try {
            // The decoder is released and the buffered output flushed before conversion, so the
            // PCM file holds all written data when it is read. Conversion then uses the same path
            // as both source and destination.
            opusManager.release();
            out.flush();
            ConvertUtils.convertPcm2Wav(file.getPath(), file.getPath());
            logD("解码结束：" + file.getPath() + " 已生成wav文件");
        } catch (Exception e) {
            // Any failure in release, flush or conversion is rethrown unchecked, and the streams
            // below are then not closed.
            throw new RuntimeException(e);
        }
        try {
            // Streams are closed once decoding and conversion have finished; a failure here is
            // only printed.
            is.close();
            opusInputStream.close();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

}
