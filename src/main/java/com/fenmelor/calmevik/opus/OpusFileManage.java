/*
 * Drives an OpusManager for three jobs: streaming PCM-to-Opus encoding whose output goes to
 * CALMEVIK_PCM_TO_OPUS, one-shot file encoding, and one-shot file decoding. Each of the three
 * starting methods builds a fresh OpusManager into the static mOpusManager field and hands that
 * instance to a private helper that registers the library callbacks. Streaming needs
 * initEncodePcmStream, then the library's onStart to set isReadyEncodeStream, then repeated
 * writePCMEncodeStream calls, then destroyEncodeStream. File jobs arm a delayed MyHandler message
 * in onStart (2 for encode, 1 for decode). MyHandler reports that message as a failure to the
 * registered listener unless completion or error removes it first.
 */
package com.fenmelor.calmevik.opus;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.jieli.jl_audio_decode.callback.OnEncodeStreamCallback;
import com.jieli.jl_audio_decode.callback.OnStateCallback;
import com.jieli.jl_audio_decode.exceptions.OpusException;
import com.jieli.jl_audio_decode.opus.OpusManager;
import com.jieli.jl_audio_decode.opus.model.OpusOption;
import com.calmevik.common.aiuikugou.utils.FileUtil;
import com.calmevik.common.util.LogUtil;

import java.io.File;
import java.lang.ref.WeakReference;

public class OpusFileManage {
    /**
     * Callers must assign this before initEncodePcmStream, because the stale file at this path is
     * deleted there and each encoded stream chunk is passed to FileUtil.writeFile with it.
     */
    public static String CALMEVIK_PCM_TO_OPUS = "";

    private final String MY_TAG = OpusFileManage.class.getSimpleName();
    /**
     * Static and overwritten by initEncodePcmStream, doEncodeOpusFile and doDecodeOpusFile alike,
     * so destroyEncodeStream and writePCMEncodeStream act on whichever manager was created last.
     */
    private static OpusManager mOpusManager;
    private OnEncodeEventListener onEncodeEventListener;
    private OnDecodeEventListener onDecodeEventListener;
    /**
     * 超过30秒，视为超时
     */
    private final int TIMEOUT_PARAM = 1000 * 30;
    /**
     * MyHandler calls Handler's no-argument constructor, which binds to the Looper of the
     * constructing thread, so the first getInstance call has to run on a thread that has one;
     * timeout messages are then handled on that thread.
     */
    private MyHandler myHandler;

    private OpusFileManage() {
        myHandler = new MyHandler(new WeakReference<OpusFileManage>(this));
    }

    private static volatile OpusFileManage instance = null;
    private static final Object lock = new Object();

    public static OpusFileManage getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new OpusFileManage();
                }
            }
        }
        return instance;
    }

    /**
     * Set true only by the stream callback's onStart and cleared by initEncodePcmStream,
     * onComplete and onError, so PCM written outside that window is logged and dropped.
     */
    private boolean isReadyEncodeStream = false;

    public void writePCMEncodeStream(byte[] pcmBytes) {
        if (mOpusManager != null && isReadyEncodeStream) {
            mOpusManager.writeEncodeStream(pcmBytes);
        } else {
            LogUtil.e("未初始化编码准备条件！！！");
        }
    }

    /**
     * 创建将 pcm转为 opus
     */
    public void initEncodePcmStream() {
        try {
            mOpusManager = new OpusManager();
            // Cleared before the new stream starts, so writes that arrive before the library
            // reports onStart are rejected rather than fed to a manager not yet encoding.
            isReadyEncodeStream = false;
        } catch (OpusException e) {
            e.printStackTrace();
            Log.e(MY_TAG, "初始化 opus库失败！！！");
            mOpusManager = null;
            return;
        }
        // The old output is removed before encoding starts, so the file at CALMEVIK_PCM_TO_OPUS
        // holds only this session's chunks.
        deleteUnUserOpusFile();
        encodePcmStream(mOpusManager);
    }

    /**
     * 删除 非正常使用的 opus文件
     */
    private void deleteUnUserOpusFile() {
        File file = new File(CALMEVIK_PCM_TO_OPUS);
        if (file.exists()) {
            file.delete();
        }
    }

    public void destroyEncodeStream() {
        // Needs an earlier successful init. If mOpusManager is null, there is nothing to stop.
        if (mOpusManager == null) {
            return;
        }
        // Stops the stream, then releases the manager; the static field still points at the
        // released object afterwards until a later start replaces it.
        mOpusManager.stopEncodeStream();
        mOpusManager.release();
    }

    /**
     * 开始编码 逻辑处理
     */
    private void encodePcmStream(OpusManager opusManager) {
        // Only the stream path uses these callbacks; they toggle isReadyEncodeStream and neither
        // notify onEncodeEventListener nor touch the timeout handler.
        opusManager.startEncodeStream(new OnEncodeStreamCallback() {
            @Override
            public void onEncodeStream(byte[] stream) {
                Log.d(MY_TAG, "编码后的OPUS流数据 >> " + stream.length);
                FileUtil.writeFile(stream, CALMEVIK_PCM_TO_OPUS);
            }

            @Override
            public void onStart() {
                Log.d(MY_TAG, "初始化编码开始 >> ");
                isReadyEncodeStream = true;
            }

            @Override
            public void onComplete(String outFilePath) {
                Log.d(MY_TAG, "编码结束 >> " + outFilePath);
                isReadyEncodeStream = false;
            }

            @Override
            public void onError(int errCode, String message) {
                Log.e(MY_TAG, "编码失败 >> " + errCode + ", " + message);
                isReadyEncodeStream = false;
            }
        });
    }

    /**
     * 将 pcm转为 opus
     */
    public void doEncodeOpusFile(String pcmPath, String opusPath) {
        try {
            // Replaces any manager held in the static field, including one still running a stream;
            // the new instance goes to encodeOpusFile, whose callbacks release it.
            mOpusManager = new OpusManager();
        } catch (OpusException e) {
            e.printStackTrace();
            Log.e(MY_TAG, "初始化 opus库失败！！！");
            mOpusManager = null;
            return;
        }

        encodeOpusFile(mOpusManager, pcmPath, opusPath);
    }

    /**
     * 文件  编码，将 pcm转为 opus
     */
    private void encodeOpusFile(final OpusManager opusManager, String inFilePath, String outFilePath) {
        Log.i(MY_TAG, "-encodeOpusFile- inFilePath : " + inFilePath + " outFilePath : " + outFilePath);
        opusManager.encodeFile(inFilePath, outFilePath, new OnStateCallback() {
            @Override
            public void onStart() {
                Log.d(MY_TAG, "-encodeOpusFile- 编码开始>>> stream");
                // Arms the encode timeout (what 2, ENCODE_TIMEOUT_TAG); if neither onComplete nor
                // onError removes it within TIMEOUT_PARAM, MyHandler calls onEncodeFail on the
                // listener.
                myHandler.sendEmptyMessageDelayed(2, TIMEOUT_PARAM);
            }

            @Override
            public void onComplete(String outFilePath) {
                File file = new File(outFilePath);
                // file.length() is 0 when the output path does not exist, so the log also shows an
                // empty or missing result.
                Log.i(MY_TAG, "编码结束>>> " + outFilePath + ", file length = " + file.length());
                if (onEncodeEventListener != null) {
                    onEncodeEventListener.onEncodeSucceed(outFilePath);
                }
                // Releases the opusManager argument, not whatever the static field holds now.
                opusManager.release();
                // Removing message 2 cancels the pending timeout; a job that finishes after the
                // timer has already fired reports both failure and success.
                myHandler.removeMessages(2);
            }

            @Override
            public void onError(int errCode, final String message) {
                Log.e(MY_TAG, "编码错误>>> " + errCode + ", " + message);
                if (onEncodeEventListener != null) {
                    onEncodeEventListener.onEncodeFail(message);
                }
                opusManager.release();
                myHandler.removeMessages(2);
            }
        });
    }

    /**
     * 解码
     *
     * @param inPath
     * @param outPath
     */

    public void doDecodeOpusFile(String inPath, String outPath) {
        try {
            mOpusManager = new OpusManager();

        } catch (OpusException e) {
            e.printStackTrace();
            Log.e(MY_TAG, "初始化 opus库失败！！！");
            mOpusManager = null;
            return;
        }

        // A default OpusOption is passed as the header option, and the new manager is released by
        // decodeOpusFile's callbacks.
        decodeOpusFile(mOpusManager, inPath, outPath, new OpusOption());
    }

    private void decodeOpusFile(final OpusManager opusManager, String inFilePath, String outFilePath, OpusOption addHeader) {
        Log.i(MY_TAG, "-decodeOpusFile- inFilePath : " + inFilePath + ", outFilePath : " + outFilePath + ", "
                + addHeader);
        // Each event is forwarded first to onStateCallback, and on completion or error the manager
        // is released only after that forwarding.
        opusManager.decodeFile(inFilePath, outFilePath, addHeader, new OnStateCallback() {
            @Override
            public void onStart() {
                onStateCallback.onStart();
            }

            @Override
            public void onComplete(String outFilePath) {
                onStateCallback.onComplete(outFilePath);
                opusManager.release();
            }

            @Override
            public void onError(int errCode, String message) {
                onStateCallback.onError(errCode, message);
                opusManager.release();
            }
        });
    }

    //暂时仅供失败文件计时超时使用
    public static class MyHandler extends Handler {
        /**
         * These values match the literal 1 and 2 passed to sendEmptyMessageDelayed and
         * removeMessages elsewhere in the class.
         */
        public final static int DECODE_TIMEOUT_TAG = 1;
        public final static int ENCODE_TIMEOUT_TAG = 2;

        OpusFileManage opusFileManage;

        public MyHandler(WeakReference<OpusFileManage> opusFileManage) {
            this.opusFileManage = opusFileManage.get();
        }

        @Override
        public void handleMessage(Message msg) {
            // super.handleMessage runs first; a what value other than the two tags matches no case
            // and does nothing.
            super.handleMessage(msg);
            //取出Message中带的标识位
            int what = msg.what;
            //编码或解码超时，就走失败分支
            switch (what) {
                case DECODE_TIMEOUT_TAG:
                    if (opusFileManage.onDecodeEventListener != null) {
                        opusFileManage.onDecodeEventListener.onDecodeFail("解码超时");
                    }
                    break;
                case ENCODE_TIMEOUT_TAG:
                    if (opusFileManage.onEncodeEventListener != null) {
                        opusFileManage.onEncodeEventListener.onEncodeFail("解码超时");
                    }
                    break;
            }
        }
    }

    public interface OnDecodeEventListener {
        void onDecodeFail(String msg);

        void onDecodeSucceed(String destFilePath);
    }

    /**
     * This is a single slot: each call replaces the previous listener, and null stops decode
     * notifications.
     */
    public void setOnDecodeEventListener(OnDecodeEventListener onDecodeEventListener) {
        this.onDecodeEventListener = onDecodeEventListener;
    }

    public interface OnEncodeEventListener {
        void onEncodeFail(String msg);

        void onEncodeSucceed(String pcmFilePath);
    }

    public void setOnEncodeEventListener(OnEncodeEventListener onEncodeEventListener) {
        this.onEncodeEventListener = onEncodeEventListener;
    }

    /**
     * Shared by every decode. onStart arms message 1, and completion or error removes it; the
     * manager of that decode is released by decodeOpusFile.
     */
    private OnStateCallback onStateCallback = new OnStateCallback() {
        @Override
        public void onStart() {
            Log.d(MY_TAG, "解码开始>>> stream");
            // Uses the same TIMEOUT_PARAM window as encoding; MyHandler turns message 1 into
            // onDecodeFail if it is still queued.
            myHandler.sendEmptyMessageDelayed(1, TIMEOUT_PARAM);
        }

        @Override
        public void onComplete(String outFilePath) {
            Log.d(MY_TAG, "解码成功>>> " + outFilePath);
            if (onDecodeEventListener != null) {
                onDecodeEventListener.onDecodeSucceed(outFilePath);
            }
            myHandler.removeMessages(1);
        }

        @Override
        public void onError(int errCode, String message) {
            Log.e(MY_TAG, "解码错误>>> " + errCode + ", " + message);
            if (onDecodeEventListener != null) {
                onDecodeEventListener.onDecodeFail(message);
            }
            myHandler.removeMessages(1);
        }
    };
}
