/*
 * Demo screen that sends typed text to the engine for semantic understanding. The init button
 * creates the agent from the default config. The send button passes the edit box contents to
 * AiuiEngine.MSG_sendTextForNlp, or a fixed weather question when the box is empty. The clear
 * button empties the box, and a long press on the title copies the box text to the clipboard. The
 * listener body is empty, so this class never shows results.
 */
package com.calmevik.common.aiuikugou.optionalFunction;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calmevik.common.R;
import com.calmevik.common.aiuiFix.AIUIAgent;
import com.calmevik.common.aiuiFix.AIUIListener;
import com.calmevik.common.aiuikugou.engine.AiuiEngine;
import com.calmevik.common.aiuikugou.engine.EngineConstants;
import com.calmevik.common.aiuikugou.utils.CopyAssetsUtils;
import com.calmevik.common.aiuikugou.utils.FileUtil;

/**
 * <p>
 * 对文本进行语义理解的demo
 */

public class TextNlpActivity extends AppCompatActivity implements View.OnClickListener, View.OnLongClickListener {
    private static final String TAG = "TextNlpActivity";
    Handler handler = new Handler();
    // UI相关定义
    private TextView mResText;
    private ScrollView mScrollView;
    private EditText mEditText;
    private Button mButtonSave;
    private ScrollView mScrollViewEdit;
    // AIUI相关变量
    private AIUIAgent mAIUIAgent = null;
    /**
     * The handler body is empty, so engine events are received and dropped.
     */
    private AIUIListener mAIUIListener = event -> {
    };
    private TextView mTile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asr);
        initLayout();
        // Permissions are requested before the assets are copied, since the copy may need storage
        // access.
        FileUtil.requestPermissions(TextNlpActivity.this);
        CopyAssetsUtils.portingFile(this);
    }

    private void initLayout() {
        findViewById(R.id.init_sdk).setOnClickListener(this);
        findViewById(R.id.btnStartRecord).setOnClickListener(this);
        mButtonSave = (Button) findViewById(R.id.btnSave);
        mButtonSave.setText("清空文本");
        mButtonSave.setOnClickListener(this);
        // Text input needs no stop button, so it is hidden.
        findViewById(R.id.btnStopRecord).setVisibility(View.GONE);
        mTile = (TextView) findViewById(R.id.myTitle);
        mTile.setText("文本语义Demo");//设置标题
        mTile.setOnLongClickListener(this);
        Button btnSatrt = (Button) findViewById(R.id.btnStartRecord);
        btnSatrt.setText("发送文本");
        mScrollView = (ScrollView) findViewById(R.id.scrollView);
        // The result ScrollView is hidden and the editable one is shown, so the screen is mostly
        // the input box.
        mScrollView.setVisibility(View.GONE);
        mScrollViewEdit = (ScrollView) findViewById(R.id.scrollViewEdit);
        mScrollViewEdit.setVisibility(View.VISIBLE);
        mResText = (TextView) findViewById(R.id.res_text);
        mEditText = (EditText) findViewById(R.id.res_edittext);
        mEditText.setHint("文本语义demo，输入文本获取语义结果\n默认为请求“明天的天气怎么样”");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.init_sdk) {
            initSDK();
        } else if (id == R.id.btnStartRecord) {
            startRecord();
        } else if (id == R.id.btnSave) {
            mEditText.setText("");
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.myTitle) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The label is null, and the copy is a snapshot of the box at the moment of the long
            // press.
            cmb.setPrimaryClip(ClipData.newPlainText(null, mEditText.getText()));
            Toast.makeText(TextNlpActivity.this, "已复制到剪贴板", Toast.LENGTH_LONG).show();
        }
        return true;
    }

    /**
     * Resets both shared flags, isRecording and isWriting, and sets the serial number before
     * creating the agent. No config path is passed here.
     */
    private void initSDK() {
        EngineConstants.isRecording = false;
        EngineConstants.isWriting = false;
        EngineConstants.serialNumber = "iflytek-test";
        Log.i(TAG, "sn : " + EngineConstants.serialNumber);
        //初始化AIUI
        mAIUIAgent = AiuiEngine.getInstance(mAIUIListener);

        if (null != mAIUIAgent) {
            setText("AIUI初始化成功");
        } else {
            setText("AIUI初始化失败");
        }
    }

    /**
     * isEmpty only catches a truly empty box, so whitespace-only input is sent as typed. There is
     * no check for an agent before sending.
     */
    private void startRecord() {
        String text = mEditText.getText().toString();
        if (text.isEmpty()) {
            AiuiEngine.MSG_sendTextForNlp("明天的天气怎么样");// 文本语义启动函数
        } else {
            AiuiEngine.MSG_sendTextForNlp(text);// 文本语义启动函数
        }
    }

    /**
     * Scrolls to the bottom edge. For example, content 900 px tall in a 600 px view scrolls to
     * 300, and a negative offset is clamped to 0.
     */
    private void scrollToBottom(final ScrollView scroll, final View inner) {//在滑动窗口显示结果

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (scroll == null || inner == null) {
                    return;
                }
                // offset is the offset of the last row 偏移量即最后一行
                int offset = inner.getMeasuredHeight() - scroll.getMeasuredHeight();
                if (offset < 0) {
                    offset = 0;
                }
                scroll.scrollTo(0, offset);
            }
        });
    }

    /**
     * Appends the text with a trailing space and newline, and posts the change to the UI thread
     * when called from any other thread.
     */
    private void setText(final String text) {//打印结果到滑动框中
        if (Looper.getMainLooper() == Looper.myLooper()) {
            mResText.append(text + " " + "\n");
            scrollToBottom(mScrollView, mResText);
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    mResText.append(text + " " + "\n");
                    scrollToBottom(mScrollView, mResText);
                }
            });
        }

    }

    /**
     * The engine is destroyed after the listener field is cleared.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAIUIListener != null) {
            mAIUIListener = null;
        }
        AiuiEngine.destroy();
    }
}
