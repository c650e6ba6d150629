/*
 * Runs a speech-recognition demo screen: one button fetches the shared AIUI agent and an audio
 * recorder, and two others start and stop recording through that recorder. Each step reports its
 * status through setText, which appends to the result view on the main thread and then posts a
 * scroll to the bottom. The init button has to be pressed first, because start and stop do nothing
 * while recorder is null. initSDK writes static fields in EngineConstants and SystemRecorder
 * before it fetches the engines, and onDestroy releases the recorder and the AIUI engine.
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
import com.calmevik.common.aiuikugou.recorder.AudioRecorder;
import com.calmevik.common.aiuikugou.recorder.RecorderFactory;
import com.calmevik.common.aiuikugou.recorder.SystemRecorder;
import com.calmevik.common.aiuikugou.utils.CopyAssetsUtils;

public class AsrActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = AsrActivity.class.getSimpleName();
    /**
     * Created while the activity is constructed on the main thread, so the Runnables posted by
     * scrollToBottom run on the main looper.
     */
    Handler handler = new Handler();
    private AudioRecorder recorder;        // 录音管理器
    private ScrollView mScrollView;  // 滑动文本框
    private TextView mResText;      // AIUI 结果输出框
    private Button btnAsrResult;
    private AIUIAgent mAIUIAgent;   // AIUIAgent
    /**
     * Every AIUI event goes to an empty body, so the text view only shows messages from the init,
     * record and stop steps.
     */
    private AIUIListener aiuiListener = event -> {};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 对控件进行初始化
        setContentView(R.layout.activity_asr);
        initLayout();
        // 内部存储器上资源拷贝到外部存储器
        CopyAssetsUtils.portingFile(this);
    }

    /**
     * 初始化控件及控件事件
     */
    private void initLayout() {
        findViewById(R.id.init_sdk).setOnClickListener(this);
        findViewById(R.id.btnStartRecord).setOnClickListener(this);
        findViewById(R.id.btnStopRecord).setOnClickListener(this);
        // btnSave gets this listener too, but onClick has no branch for its id, so tapping it does
        // nothing.
        findViewById(R.id.btnSave).setOnClickListener(this);
        ((TextView) findViewById(R.id.myTitle)).setText("AIUI(识别)");
        ((Button) findViewById(R.id.btnStopRecord)).setText("停止录音");
        mScrollView = findViewById(R.id.scrollView);
        mResText = findViewById(R.id.res_text);
        btnAsrResult = findViewById(R.id.btnSave);
        btnAsrResult.setText("流式识别结果：");
        mResText.append("默认单轮交互（点击一次交互一次），在aiui.cfg修改oneshot为continuous实现多轮交互 \n");
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id: init, start and stop each map to one method, and any other id
        // falls through.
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
        // Clears the shared static recording flag before the agent is fetched, so onDestroy does
        // not act on a flag left over from an earlier screen.
        EngineConstants.isRecording = false;
        EngineConstants.serialNumber = "iflytek-test";
        // A null result is taken to mean initialization failed; either way the method goes on to
        // set up the recorder.
        mAIUIAgent = AiuiEngine.getInstance(aiuiListener);
        if (mAIUIAgent != null) {
            setText("AIUI初始化成功");
        } else {
            setText("AIUI初始化失败");
        }
        // ASR
        SystemRecorder.AUDIO_TYPE_ASR = true;
        // The static ASR flag above is set before this fetch. Reusing a non-null recorder means
        // pressing init twice keeps one instance and does not fetch a second one.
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
     * 开启录音
     */
    private void startRecord() {
        if (recorder != null) {
            // Return code 0 means success and the code 111111 gets its own message. Any other
            // value shows the permission hint and tears the recorder down.
            int ret = recorder.startRecord();
            if (ret == 0) {
                setText("开启录音成功！");
            } else if (111111 == ret) {
                setText("异常,AlsaRecorder is null ...");
            } else {
                setText("开启录音失败，请查看/dev/snd/下的设备节点是否有777权限！\n"
                        + "Android 8.0 以上需要暂时使用setenforce 0 命令关闭Selinux权限！");
                // After this call recorder is null, so start and stop do nothing until init is
                // pressed again.
                destroyRecord();
            }
        }
    }

    /**
     * 停止录音
     */
    private void stopRecord() {
        if (recorder != null) {
            recorder.stopRecord();
            setText("停止录音");
        }
    }

    /**
     * 销毁录音
     */
    private void destroyRecord() {
        // Stops recording, releases the recorder and drops the reference.
        stopRecord();
        recorder.destroyRecord();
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
            // Scroll offset is content height minus viewport height, clamped at 0. For example,
            // 1200 px of text in an 800 px view scrolls to 400, and 500 px of text gives -300,
            // which becomes 0.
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
        // Appends directly when already on the main thread and hops there through runOnUiThread
        // otherwise, so callers on any thread can use it.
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
        // Stops only when the shared flag says recording is active. The recorder is then released
        // whether or not it was recording.
        if (EngineConstants.isRecording) {
            stopRecord();
        }
        if (recorder != null) {
            recorder.destroyRecord();
            recorder = null;
        }
        if (aiuiListener != null) {
            aiuiListener = null;
        }
        // Tears down the AIUI engine last, after the recorder and the listener reference are gone.
        AiuiEngine.destroy();
    }
}
