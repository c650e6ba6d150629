/*
 * Runs an online speech-synthesis demo: the layout is reconfigured into an editable text field,
 * the init button fetches the AIUI agent, and the start button speaks whatever the field holds.
 * Status messages from setText are appended to that same field, so after init the field holds both
 * the status lines and any text the user types. onDestroy drops the listener reference and
 * destroys the AIUI engine.
 */
package com.calmevik.common.aiuikugou.mainFunction;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calmevik.common.R;
import com.calmevik.common.aiuiFix.AIUIAgent;
import com.calmevik.common.aiuiFix.AIUIListener;
import com.calmevik.common.aiuikugou.engine.AiuiEngine;
import com.calmevik.common.aiuikugou.engine.EngineConstants;
import com.calmevik.common.aiuikugou.utils.CopyAssetsUtils;

public class TTSActivity extends AppCompatActivity implements View.OnClickListener {

    private final static String TAG = TTSActivity.class.getSimpleName();
    /**
     * Created on the main thread with the activity, so posted scrolls run on the main looper.
     */
    Handler handler = new Handler();
    private ScrollView mScrollView, mScrollViewEdit;  // 滑动文本框
    private Button btnInit, btnStartRecord;
    private TextView mResText, titleTextView;      // AIUI 结果输出框
    private EditText mEditText;
    private AIUIAgent mAIUIAgent = null;
    /**
     * Every AIUI event goes to an empty body, so no engine output reaches the field.
     */
    private AIUIListener aiuiListener = event -> {};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asr);
        initLayout();
        // 内部存储器上资源拷贝到外部存储器
        CopyAssetsUtils.portingFile(this);
    }

    /**
     * 初始化控件及控件事件
     */
    private void initLayout() {
        btnInit = findViewById(R.id.init_sdk);
        btnStartRecord = findViewById(R.id.btnStartRecord);
        mScrollView = findViewById(R.id.scrollView);
        mScrollViewEdit = findViewById(R.id.scrollViewEdit);
        titleTextView = findViewById(R.id.myTitle);
        mEditText = findViewById(R.id.res_edittext);
        // Only start and init get listeners; the stop and save buttons are hidden instead.
        findViewById(R.id.btnStartRecord).setOnClickListener(this);
        btnInit.setOnClickListener(this);
        findViewById(R.id.btnStopRecord).setVisibility(View.GONE);
        findViewById(R.id.btnSave).setVisibility(View.GONE);
        // The read-only output area is swapped for the editable one, and setText and
        // scrollToBottom use the editable pair instead.
        mScrollView.setVisibility(View.GONE);
        mScrollViewEdit.setVisibility(View.VISIBLE);
        btnStartRecord.setText("开始合成");
        titleTextView.setText("在线语音合成");
        mEditText.setHint("可以通过接口修改发音人，音量，语速。当前窗口可自定义合成内容");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the init and start ids are handled.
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
        Log.i(TAG, "sn : " + EngineConstants.serialNumber);
        // 初始化AIUI
        mAIUIAgent = AiuiEngine.getInstance(aiuiListener);
        if (mAIUIAgent != null) {
            // The field becomes focusable and takes focus only after a successful init; on failure
            // it just gets the error line.
            setText("AIUI初始化成功" + " \n" + " 实际使用中可以通过接口修改发音人，音量，语速。部分发音人需收费" + " \n 当前窗口可自定义合成内容");
            mEditText.setFocusable(true);
            mEditText.setFocusableInTouchMode(true);
            mEditText.requestFocus();
            mEditText.requestFocusFromTouch();
        } else {
            setText("AIUI初始化失败");
        }
    }

    private void startTTS() {
        // Reads the whole field, including any status lines setText has appended. An empty field
        // is replaced by a fixed prompt, so the engine never gets an empty string.
        String input = mEditText.getText().toString();
        if (input.isEmpty())
            input = "请输入合成文本";
        // Voice, speed, pitch and volume go as one comma-separated key=value string. The agent is
        // not checked first.
        AiuiEngine.TTS_start(input, new StringBuffer().append("vcn=x2_xiaojuan,speed=55,pitch=50,volume=55"));
    }

    /**
     * 文本框滚动到底部
     */
    private void scrollToBottom(final ScrollView scrollView, final View view) {
        handler.post(() -> {
            if (scrollView == null || view == null) {
                return;
            }
            // The offset is field height minus viewport height, floored at 0. An 850 px field in a
            // 500 px view scrolls to 350.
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
        // Writes to the edit field on the main thread, directly or through runOnUiThread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            mEditText.append(input + " \n");
            scrollToBottom(mScrollViewEdit, mEditText);
        } else {
            runOnUiThread(() -> {
                mEditText.append(input + " \n");
                scrollToBottom(mScrollViewEdit, mEditText);
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (aiuiListener != null) {
            aiuiListener = null;
        }
        // The engine is destroyed after the listener reference has been dropped.
        AiuiEngine.destroy();
    }
}
