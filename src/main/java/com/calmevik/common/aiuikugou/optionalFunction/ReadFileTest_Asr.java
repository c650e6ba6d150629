/*
 * Test screen that streams a bundled PCM asset into AIUI for recognition instead of using a
 * microphone. Tapping init resets the shared EngineConstants flags and obtains the AIUI agent.
 * Tapping start sends a wakeup, then reads the asset in 1280-byte chunks on a single-thread
 * executor and writes each chunk to AiuiEngine with a 40 ms pause. EngineConstants.isWriting is
 * the shared guard: it is set before the read is queued and cleared when the read ends or fails,
 * so a tap during a read does nothing. Status lines reach the result view from any thread through
 * setText.
 */
package com.calmevik.common.aiuikugou.optionalFunction;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calmevik.common.R;
import com.calmevik.common.aiuiFix.AIUIAgent;
import com.calmevik.common.aiuiFix.AIUIListener;
import com.calmevik.common.aiuikugou.engine.AiuiEngine;
import com.calmevik.common.aiuikugou.engine.EngineConstants;
import com.calmevik.common.aiuikugou.utils.CopyAssetsUtils;

import java.io.InputStream;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 从音频文件中读取音频，然后从AIUI中获取识别结果
 */
public class ReadFileTest_Asr extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = ReadFileTest_Asr.class.getSimpleName();
    Button btnAsrResult;
    private AIUIAgent mAIUIAgent;
    private TextView mResText;
    private ScrollView mScrollView;
    public ExecutorService executor;
    /**
     * Created during activity construction on the main thread, so the scroll actions posted to it
     * run on the UI looper.
     */
    Handler handler = new Handler();
    /**
     * Opened again on every start tap; its suffix also decides whether the first chunk loses a
     * header.
     */
    String filePath = "audio/16k16bit-1ch1mic-weather.pcm";
    /**
     * Reset at the start of each read, so only the first chunk of that read can have its header
     * stripped.
     */
    boolean isFirstFrame = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asr);
        initLayout();
        // 将需要的资源在 assets 目录下的文件复制到文件目录下
        CopyAssetsUtils.portingFile(this);
    }

    private void initLayout() {
        findViewById(R.id.init_sdk).setOnClickListener(this);
        findViewById(R.id.btnStartRecord).setOnClickListener(this);
        findViewById(R.id.btnSave).setVisibility(View.INVISIBLE);
        ((TextView) findViewById(R.id.myTitle)).setText("读音频识别测试");
        mScrollView = findViewById(R.id.scrollView);
        mResText = findViewById(R.id.res_text);

        btnAsrResult = findViewById(R.id.btnStopRecord);
        btnAsrResult.setText("");
        ((Button)findViewById(R.id.btnStartRecord)).setText("读音频测试识别");
        mResText.append("sdk默认使用单麦算法，其他格式音频请替换assets下的libvtn.so");
        mResText.append("-------" + "\n");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.init_sdk) {
            initSDK();
        } else if (id == R.id.btnStartRecord) {
            writeAudioTest();
        }
    }

    private void initSDK() {
        // Clears both flags so that writeAudioTest accepts the next tap after init.
        EngineConstants.isRecording = false;
        EngineConstants.isWriting = false;
        EngineConstants.saveAudio = true; // 是否保存音频数据
        EngineConstants.serialNumber = "iflytek-test"; // 设备序列号
        // A null agent is reported as failure; the field is not read anywhere else in this class.
        mAIUIAgent = AiuiEngine.getInstance(mAIUIListener);
        if (mAIUIAgent != null) {
            setText("AIUI初始化成功");
        } else {
            setText("AIUI初始化失败");
        }
    }

    /**
     * The scroll runs as a later handler message rather than inline. The offset is the text height
     * minus the viewport height, floored at zero. For example, 1200 px of text in an 800 px view
     * scrolls to 400, while 500 px gives -300 and stays at 0.
     */
    private void scrollToBottom(final ScrollView scrollView, final View view) {
        //注意UI操作需要在UI线程执行，否则可能报错
        handler.post(() -> {
            if (scrollView == null || view == null) {
                return;
            }
            int offset = view.getMeasuredHeight() - scrollView.getMeasuredHeight();
            if (offset < 0) {
                offset = 0;
            }
            scrollView.scrollTo(0, offset);
        });

    }

    /**
     * Appends directly on the main thread and otherwise hops there with runOnUiThread, so the
     * background read can also call this.
     */
    private void setText(final String text) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            mResText.append(text + " \n");
            scrollToBottom(mScrollView, mResText);
        } else {
            runOnUiThread(() -> {
                mResText.append(text + " \n");
                scrollToBottom(mScrollView, mResText);
            });
        }
    }

    private void writeAudioTest() {
        //判断是否正在录音或写入音频
        if (EngineConstants.isRecording || EngineConstants.isWriting) {
            return;
        }
        // Set before the task is queued, so a second tap returns at the check above even if the
        // read has not started yet.
        EngineConstants.isWriting = true;
        // Created lazily once and reused by later runs; onDestroy shuts it down.
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }

        int bufferSize = 1280;
        final byte[] audioBytes = new byte[bufferSize];

        // The Thread object only serves as a Runnable here; the executor's own worker thread runs
        // it.
        final Thread thread = new Thread(() -> {
            try {
                InputStream ins = getResources().getAssets().open(filePath);
                //读音频前，需要发送WAKEUP事件
                AiuiEngine.MSG_wakeup(1);
                isFirstFrame = true;
                int len;
                // read may fill less than the buffer, so len rather than the array size decides
                // how much is written; -1 ends the loop.
                while ((len = ins.read(audioBytes)) != -1) {
                    // 将读取到的音频流以二进制的方式写入识别库中
                    // 部分音频可能含有44字节的文件头，写入识别库不能有44字节文件头，需要去掉
                    if (filePath.endsWith("wav") && isFirstFrame) {
                        isFirstFrame = false;
                        // Applies to the first chunk only, and only for a path ending in wav. For
                        // example, a 1280-byte first read becomes a 1236-byte buffer copied from
                        // offset 44.
                        byte[] buffer = new byte[len - 44];
                        System.arraycopy(audioBytes, 44, buffer, 0, buffer.length);
                        AiuiEngine.MSG_writeAudio(buffer);
                    } else {
                        // A full read passes the reused array as is; a short final read of, say,
                        // 600 bytes is copied down to exactly 600.
                        AiuiEngine.MSG_writeAudio(len == audioBytes.length ? audioBytes : Arrays.copyOf(audioBytes, len));
                    }
                    // Paces the writes at one chunk per 40 ms instead of pushing the whole file at
                    // once.
                    Thread.sleep(40);
                }
                Log.i(TAG, "音频读取完成");
                ins.close();
                // Cleared on success here and in the catch below, so a later tap can start a new
                // read either way.
                EngineConstants.isWriting = false;
            } catch (Exception e) {
                e.printStackTrace();
                EngineConstants.isWriting = false;
            }
        });
        executor.execute(thread);
    }


    /**
     * Receives AIUI events and ignores them, so the screen shows only init and status lines.
     */
    private AIUIListener mAIUIListener = event -> {
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAIUIListener != null) {
            mAIUIListener = null;
        }
        if (executor != null) {
            // shutdownNow interrupts a running read. The sleep then throws, the catch clears
            // isWriting, and the task ends.
            executor.shutdownNow();
        }
        AiuiEngine.destroy();
    }
}
