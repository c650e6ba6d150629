/*
 * Runs an offline speech-synthesis demo: the init button fetches the AIUI agent with a local-TTS
 * config file and tells the engine to play audio itself, and the start button asks the engine to
 * speak a fixed sentence with fixed voice parameters. onCreate also builds a 16 kHz mono 16-bit
 * streaming AudioTrack, which onDestroy releases along with the engine. Status lines go through
 * setText, which appends on the main thread and posts a scroll to the bottom.
 */
package com.calmevik.common.aiuikugou.mainFunction;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calmevik.common.R;
import com.calmevik.common.aiuiFix.AIUIAgent;
import com.calmevik.common.aiuiFix.AIUIListener;
import com.calmevik.common.aiuikugou.engine.AiuiEngine;
import com.calmevik.common.aiuikugou.engine.EngineConstants;
import com.calmevik.common.aiuikugou.utils.CopyAssetsUtils;

public class LocalTTSActivity extends AppCompatActivity implements View.OnClickListener {

    private final static String TAG = LocalTTSActivity.class.getSimpleName();
    /**
     * Created with the activity on the main thread; the scroll Runnables it receives run there.
     */
    Handler handler = new Handler();
    AudioTrack audioTrack;
    private ScrollView mScrollView;  // 滑动文本框
    private TextView mResText;      // AIUI 结果输出框
    private AIUIAgent mAIUIAgent = null;
    /**
     * Every AIUI event goes to an empty body, so nothing from the engine is written to the screen.
     */
    private AIUIListener aiuiListener = event -> {};

    /**
     * 初始化控件及控件事件
     */
    private void initLayout() {
        findViewById(R.id.init_sdk).setOnClickListener(this);
        findViewById(R.id.btnStartRecord).setOnClickListener(this);
        // btnStopRecord and btnSave get this listener, but onClick has no branch for them, so they
        // do nothing.
        findViewById(R.id.btnStopRecord).setOnClickListener(this);
        findViewById(R.id.btnSave).setOnClickListener(this);
        ((TextView) findViewById(R.id.myTitle)).setText("离线语音合成");

        mScrollView = findViewById(R.id.scrollView);
        mResText = findViewById(R.id.res_text);
        mResText.append("可以通过接口修改发音人，音量，语速。部分发音人需要付费开通" + " \n");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asr);
        initLayout();
        // 内部存储器上资源拷贝到外部存储器
        CopyAssetsUtils.portingFile(this);
        // 创建PCM音频播放实例
        int bufferSize = AudioRecord.getMinBufferSize(16000,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        // The buffer size comes from AudioRecord's minimum for 16 kHz mono 16-bit input. The track
        // uses the same rate and sample format with mono output, in streaming mode on the system
        // stream.
        audioTrack = new AudioTrack(AudioManager.STREAM_SYSTEM, 16000,
                AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                bufferSize, AudioTrack.MODE_STREAM);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only init and start are handled; the stop and save ids match no branch.
        if (id == R.id.init_sdk) {
            initSDK();
        } else if (id == R.id.btnStartRecord) {
            startTTS();
        }
    }

    /**
     * 初始化SDK
     */
    private void initSDK() {
        EngineConstants.serialNumber = "iflytek-test";
        Log.i(TAG, "sn: " + EngineConstants.serialNumber);
        // 初始化AIUI
        mAIUIAgent = AiuiEngine.getInstance(aiuiListener, "cfg/aiui_localtts.cfg");
        if (mAIUIAgent != null) {
            setText("AIUI初始化成功");
        } else {
            setText("AIUI初始化失败");
        }
        // Called even when the agent is null, after the failure message has been shown.
        AiuiEngine.TTS_playBySdk();
    }

    private void startTTS() {
        // The parameter buffer holds comma-separated key=value pairs that select the voice, speed,
        // pitch and volume. The agent is not checked here, so tapping start before init goes
        // straight to the engine.
        AiuiEngine.TTS_start("tts测试，可以通过接口修改发音人，音量，语速", new StringBuffer().append("vcn=xiaoyan,speed=55,pitch=50,volume=55"));
    }

    /**
     * 文本框滚动到底部
     */
    private void scrollToBottom(final ScrollView scrollView, final View view) {
        handler.post(() -> {
            if (scrollView == null || view == null) {
                return;
            }
            // The offset is content height minus viewport height, floored at 0. A 1000 px text in
            // a 700 px view scrolls to 300.
            int off = view.getMeasuredHeight() - scrollView.getMeasuredHeight();
            if (off < 0) {
                off = 0;
            }
            scrollView.scrollTo(0, off);
        });
    }

    /**
     * 文本框赋值
     */
    private void setText(final String input) {
        // Appends immediately on the main thread, and otherwise queues the same work through
        // runOnUiThread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            mResText.append(input + " \n");
            scrollToBottom(mScrollView, mResText);
        } else {
            runOnUiThread(() -> {
                mResText.append(input + " \n");
                scrollToBottom(mScrollView, mResText);
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (aiuiListener != null) {
            aiuiListener = null;
        }
        // The listener reference, the AIUI engine and the audio track are released here.
        AiuiEngine.destroy();
        // Nulling the field after release keeps a second pass from touching the released track.
        if (audioTrack != null) {
            audioTrack.release();
            audioTrack = null;
        }
    }
}
