/*
 * Runs a dynamic-entity demo screen. Init creates the agent through AiuiEngine with this screen's
 * listener, sets a static recorder switch and gets a recorder. One button reads a local contacts
 * file, Base64-encodes it and sends it with a resource parameter and a tag through
 * AiuiEngine.DynamicEntity_sync. Another button asks AiuiEngine about that upload using mSyncSid.
 * A long press on the log copies it to the clipboard. Static EngineConstants flags are reset in
 * initSDK and read in stopRecord and onDestroy.
 */
package com.calmevik.common.aiuikugou.optionalFunction;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.calmevik.common.R;
import com.calmevik.common.aiuiFix.AIUIAgent;
import com.calmevik.common.aiuiFix.AIUIListener;
import com.calmevik.common.aiuikugou.engine.AiuiEngine;
import com.calmevik.common.aiuikugou.engine.EngineConstants;
import com.calmevik.common.aiuikugou.recorder.AudioRecorder;
import com.calmevik.common.aiuikugou.recorder.RecorderFactory;
import com.calmevik.common.aiuikugou.recorder.SystemRecorder;
import com.calmevik.common.aiuikugou.utils.CopyAssetsUtils;
import com.calmevik.common.aiuikugou.utils.FileUtil;

import java.nio.charset.StandardCharsets;

/**
 * 常用功能-动态实体
 */
public class DynamicEntityActivity extends AppCompatActivity implements View.OnClickListener, View.OnLongClickListener {
    private static final String TAG = com.calmevik.common.aiuikugou.optionalFunction.DynamicEntityActivity.class.getSimpleName();
    private TextView mResText;
    private ScrollView mScrollView;
    private Button asrResult;

    private AudioRecorder recorder;//录音机实例

    // Agent
    private AIUIAgent mAIUIAgent = null;
    private String mSyncSid = "";
    private Button sendDynamicText;
    private Button checkSysc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asr);
        initLayout();
        CopyAssetsUtils.portingFile(this);//拷贝文件到工作目录
    }

    private void initLayout() {
        findViewById(R.id.init_sdk).setOnClickListener(this);
        findViewById(R.id.btnStartRecord).setOnClickListener(this);//开始采集
        findViewById(R.id.btnStopRecord).setOnClickListener(this);//上传联系人
        findViewById(R.id.btnSave).setOnClickListener(this);//动态实体 查询
        findViewById(R.id.writeTest).setOnClickListener(this);

        TextView title = (TextView) findViewById(R.id.myTitle);
        title.setText("动态实体demo");


        mScrollView = findViewById(R.id.scrollView);
        mResText = findViewById(R.id.res_text);

        // The long press on the result text is what lets the log be copied, in onLongClick.
        mResText.setOnLongClickListener(this);

        Button btnStart = ((Button) findViewById(R.id.btnStartRecord));
        sendDynamicText = ((Button) findViewById(R.id.btnStopRecord));//开始上传动态实体词表
        checkSysc = ((Button) findViewById(R.id.btnSave));//查询动态实体是否上传成功
        asrResult = ((Button) findViewById(R.id.writeTest));

        sendDynamicText.setText("上传联系人");
        checkSysc.setText("查询上传结果");
        asrResult.setText("");
        asrResult.setVisibility(View.VISIBLE);

        mResText.append("默认持续交互模式，在aiui.cfg修改continuous为oneshot为单轮交互" + " \n");
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.init_sdk) {//初始化
            initSDK();
        } else if (id == R.id.btnStartRecord) {//打开录音机
            startRecord();
        } else if (id == R.id.btnStopRecord) {//上传联系人
            syncContacts();
        } else if (id == R.id.btnSave) {//查看上传动态实体数据 结果
            // The query runs with whatever mSyncSid holds at the moment of the press. The sync
            // itself returns nothing to this class.
            AiuiEngine.DynamicEntity_syncQuery(mSyncSid);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Copies the whole log as plain text with no label.
        if (R.id.res_text == v.getId()) {
            ClipboardManager clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(null, mResText.getText());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, "已复制到剪贴板", Toast.LENGTH_LONG).show();
        }
        // Returning true consumes the long press on any view, so no normal click follows it.
        return true;
    }


    /**
     * 初始化SDK
     */
    private void initSDK() {
        // Static flag cleared before setup, and stopRecord and onDestroy both read it.
        EngineConstants.isRecording = false;
        EngineConstants.serialNumber = "iflytek-test";
        Log.i(TAG, "sn : " + EngineConstants.serialNumber);
        mAIUIAgent = AiuiEngine.getInstance(mAIUIListener);//初始化
        if (mAIUIAgent != null) {
            setText("AIUI初始化成功");
        } else {
            setText("AIUI初始化失败");
        }
        // A static switch on SystemRecorder, set before the recorder is obtained. This class never
        // resets it, so it outlives this screen.
        SystemRecorder.AUDIO_TYPE_ASR = true;

        // Reuses an existing recorder, so repeated init presses keep the same instance.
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
     * 开始录音
     */
    private void startRecord() {
        if (recorder != null) {
            int ret = recorder.startRecord();
            if (ret == 0) {//采集成功
                setText("开启录音成功！");
            } else if (111111 == ret) {//录音机为空
                setText("异常,AlsaRecorder is null ...");
            } else {
                setText("开启录音失败，请查看/dev/snd/下的设备节点是否有777权限！\n" +
                        "Android 8.0 以上需要暂时使用setenforce 0 命令关闭Selinux权限！");
                // Unlike stopRecord, destroyRecord does not check isRecording.
                destroyRecord();
            }
        }

    }

    /**
     * 取消采集
     */
    private void stopRecord() {
        // Both conditions are required, and clearing the flag makes a second call do nothing. In
        // this class it is only reached from onDestroy.
        if (EngineConstants.isRecording && recorder != null) {
            recorder.stopRecord();
            checkSysc.setText("开始保存");
            EngineConstants.isRecording = false;
            setText("停止录音");
        }
    }

    /**
     * Stops the recorder but keeps the reference, so a later start press retries on the same
     * instance. It only logs when there is no recorder.
     */
    private void destroyRecord() {
        if (recorder != null) {
            recorder.stopRecord();
        } else {
            Log.d(TAG, "destroy is Done!");
        }
    }

    /**
     * 上传联系人动态实体
     */
    private void syncContacts() {
        // 读取本地联系人
        String contactData = FileUtil.readFile(this, "data/data_contact.txt", "utf-8");
        // The raw file text is logged before encoding.
        setText("读取内容：" + contactData);
        // NO_WRAP keeps the Base64 on one line, so the JSON value has no breaks. For example, "ab"
        // encodes to "YWI=".
        contactData = new String(Base64.encodeToString(contactData.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));

        // Builds the body {param:{id_name, res_name}, data:<base64>}. The separate params object
        // carries only the tag.
        JSONObject param = new JSONObject();
        param.put("id_name", "uid");
        param.put("res_name", "IFLYTEK.telephone_contact");

        JSONObject data = new JSONObject();
        data.put("param", param);
        data.put("data", contactData);

        JSONObject params = new JSONObject();
        params.put("tag", "sync-tag");

        // Nothing comes back from this call here, and the outcome is checked later with the query
        // button.
        AiuiEngine.DynamicEntity_sync(params, data);
    }

    private AIUIListener mAIUIListener = event -> {
    };


    Handler handler = new Handler();
    /**
     * Defers the scroll to the main thread's queue so the newly appended text can be measured
     * first.
     */
    private void scrollToBottom(final ScrollView scrollView, final View view) {
        handler.post(new Runnable() {
            public void run() {
                if (scrollView == null || view == null) {
                    return;
                }
                // 内容高度超出滚动区域的部分
                int offset = view.getMeasuredHeight() - scrollView.getMeasuredHeight();
                // For example, 900 px of content in a 600 px view gives 300, and shorter content
                // gives a negative value, clamped to 0.
                if (offset < 0) offset = 0;
                // 滚动到底部
                scrollView.scrollTo(0, offset);
            }
        });
    }

    //输出结果区域展示
    private void setText(final String input) {
        // Appends directly on the main thread and otherwise goes through runOnUiThread, so
        // callbacks on other threads can log safely.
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
        // stopRecord clears isRecording. Only after that is the recorder released, and then the
        // engine is destroyed.
        if (EngineConstants.isRecording) {
            this.stopRecord();
        }

        if (recorder != null) {
            recorder.destroyRecord();
            recorder = null;
        }

        if (mAIUIListener != null) {
            mAIUIListener = null;
        }
        AiuiEngine.destroy();
    }

}
