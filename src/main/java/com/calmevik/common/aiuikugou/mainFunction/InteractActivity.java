/*
 * Runs a full wake-up plus recognition demo: initSDK brings up the AIUI agent, then the wake-up
 * engine with its listener, then the audio recorder, and the start and stop buttons drive that
 * recorder. When the wake-up engine calls wakeupListener, any speech synthesis in progress is
 * stopped and the wake angle, beam, score and word are logged to the text view. setText appends
 * those lines on the main thread and posts a scroll to the bottom. Recording needs init first,
 * since start and stop do nothing while recorder is null. onDestroy releases the wake-up engine,
 * the AIUI engine and the recorder in that order.
 */
package com.calmevik.common.aiuikugou.mainFunction;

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
import com.calmevik.common.aiuikugou.engine.WakeupEngine;
import com.calmevik.common.aiuikugou.engine.WakeupListener;
import com.calmevik.common.aiuikugou.recorder.AudioRecorder;
import com.calmevik.common.aiuikugou.recorder.RecorderFactory;
import com.calmevik.common.aiuikugou.utils.CopyAssetsUtils;

public class InteractActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = InteractActivity.class.getSimpleName();
    /**
     * Built on the main thread along with the activity, so the scroll Runnables it receives run on
     * the main looper.
     */
    Handler handler = new Handler();
    private AudioRecorder recorder;        // 录音管理器
    private ScrollView mScrollView;  // 滑动文本框
    private TextView mResText;      // AIUI 结果输出框
    private Button btnAsrResult;
    private WakeupEngine wakeupEngine; // 唤醒引擎
    private AIUIAgent mAIUIAgent;   // AIUIAgent

    // 唤醒回调：停止当前合成并输出唤醒信息
    private WakeupListener wakeupListener = (angle, beam, score, word) -> {
        AiuiEngine.TTS_stop();
        setText("唤醒成功,angle:" + angle + " beam:" + beam + " score=" + score);
        setText("唤醒词" + word);
    };
    /**
     * Every AIUI event goes to an empty body, so only init, wake-up and recorder messages reach
     * the screen.
     */
    private AIUIListener aiuiListener = event -> {};

    /**
     * 初始化控件及控件事件
     */
    private void initLayout() {
        findViewById(R.id.init_sdk).setOnClickListener(this);
        findViewById(R.id.btnStartRecord).setOnClickListener(this);
        findViewById(R.id.btnStopRecord).setOnClickListener(this);
        // btnSave is registered here, but onClick has no branch for it, so tapping it has no
        // effect.
        findViewById(R.id.btnSave).setOnClickListener(this);
        ((TextView) findViewById(R.id.myTitle)).setText("全链路demo");
        ((Button) findViewById(R.id.btnStopRecord)).setText("停止录音");

        mScrollView = findViewById(R.id.scrollView);
        mResText = findViewById(R.id.res_text);
        btnAsrResult = findViewById(R.id.btnSave);
        // Unlike the recognition screen, btnSave keeps its layout text here.
        mResText.append("默认唤醒词：小飞小飞。一次唤醒一次识别" + "\n");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 对控件进行初始化
        setContentView(R.layout.activity_asr);
        initLayout();
        // 内部存储器上资源拷贝到外部存储器
        CopyAssetsUtils.portingFile(this);
    }

    @Override
    public void onClick(View v) {
        // Routes the init, start and stop ids; any other id, such as btnSave, is ignored.
        int id = v.getId();
        if (id == R.id.init_sdk) {
            initSDK();
        } else if (id == R.id.btnStartRecord) {
            startRecord();
        } else if (id == R.id.btnStopRecord) {
            stopRecord();
        }
    }

    /**
     * 初始化SDK
     */
    private void initSDK() {
        // The serial number is written into shared static state before either engine is created.
        EngineConstants.serialNumber = "iflytek-test";
        // 初始化AIUI
        initAiui();
        // 初始化Cae
        wakeupEngine = WakeupEngine.getInstance(wakeupListener);
        if (wakeupEngine != null) {
            setText("CAE初始化成功");
            Log.i(TAG, "CAE初始化成功");
        } else {
            setText("CAE初始化失败");
            Log.e(TAG, "CAE初始化失败");
        }
        // ASR  初始化录音机
        if (recorder == null) {
            recorder = RecorderFactory.getRecorder();
        }
        if (recorder != null) {
            setText("录音机初始化成功");
        } else {
            setText("录音机初始化失败");
        }
    }

    /**
     * 初始化AIUI
     */
    private void initAiui() {
        // Resets the shared recording flag so that onDestroy does not call stopRecord for a
        // session that never started on this screen.
        EngineConstants.isRecording = false;
        // A null agent is reported as a failure and not retried.
        mAIUIAgent = AiuiEngine.getInstance(aiuiListener);
        if (mAIUIAgent != null) {
            setText("AIUI初始化成功");
            Log.i(TAG, "AIUI初始化成功");
        } else {
            setText("AIUI初始化失败");
            Log.e(TAG, "AIUI初始化失败");
        }
    }

    /**
     * 开启录音
     */
    private void startRecord() {
        if (recorder != null) {
            // 0 means the recorder started. The code 111111 has a dedicated message. Any other
            // code shows the device-permission hint and releases the recorder.
            int ret = recorder.startRecord();
            if (ret == 0) {
                setText("开启录音成功！");
            } else if (111111 == ret) {
                setText("异常,AlsaRecorder is null ...");
            } else {
                setText("开启录音失败，请查看/dev/snd/下的设备节点是否有777权限！\n"
                        + "Android 8.0 以上需要暂时使用setenforce 0 命令关闭Selinux权限！");
                // After this the recorder is null, and start and stop stay inert until init
                // fetches a new one.
                destroyRecord();
            }
        }
    }

    /**
     * 停止录音
     */
    private void stopRecord() {
        // Does nothing before init or after the recorder has been released.
        if (recorder != null) {
            recorder.stopRecord();
            setText("停止录音");
        }
    }

    /**
     * 销毁录音
     */
    private void destroyRecord() {
        // Stops recording, releases the recorder and drops the reference. A later init fetches a
        // fresh recorder from the factory.
        stopRecord();
        if (recorder != null) {
            recorder.destroyRecord();
        }
        recorder = null;
        Log.d(TAG, "destroy is Done!");
    }

    /**
     * 文本框滚动到底部
     */
    private void scrollToBottom(final ScrollView scrollView, final View view) {
        handler.post(() -> {
            if (scrollView == null || view == null) {
                return;
            }
            // Scrolls to content height minus viewport height, with a floor of 0. A 900 px log in
            // a 600 px view scrolls to 300, and a 400 px log stays at 0.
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
        // On the main thread the append happens at once; from other threads, such as the wake-up
        // callback, it is queued with runOnUiThread.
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
        // 停止录音
        if (EngineConstants.isRecording) {
            // Stops only if the shared flag says a recording is running.
            stopRecord();
        }
        // 结束线程， 释放唤醒引擎
        WakeupEngine.destroy();

        // 销毁AIUI
        AiuiEngine.destroy();

        if (wakeupListener != null) {
            wakeupListener = null;
        }

        if (aiuiListener != null) {
            aiuiListener = null;
        }

        // A null check guards this release, because a failed start may already have dropped the
        // recorder.
        if (recorder != null) {
            recorder.destroyRecord();
            recorder = null;
        }
    }
}
