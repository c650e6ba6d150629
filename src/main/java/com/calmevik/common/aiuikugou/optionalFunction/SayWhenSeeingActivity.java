/*
 * Demo screen that uploads a fixed list of cartoon titles as speech hot words and semantic entity
 * data, then lets the user record speech that can match them. The init button creates the AIUI
 * agent from a scene config file and obtains a recorder; uploading and recording only do anything
 * once that has run. Every step reports through setText, which appends to a log view and scrolls
 * it down from any thread. Recording and engine state lives in static fields of EngineConstants
 * and SystemRecorder, and onDestroy stops recording, releases the recorder and destroys the
 * engine, in that order.
 */
package com.calmevik.common.aiuikugou.optionalFunction;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.calmevik.common.R;
import com.calmevik.common.aiuiFix.AIUIAgent;
import com.calmevik.common.aiuiFix.AIUIListener;
import com.calmevik.common.aiuiFix.AIUIMessage;
import com.calmevik.common.aiuikugou.engine.AiuiEngine;
import com.calmevik.common.aiuikugou.engine.EngineConstants;
import com.calmevik.common.aiuikugou.recorder.AudioRecorder;
import com.calmevik.common.aiuikugou.recorder.RecorderFactory;
import com.calmevik.common.aiuikugou.recorder.SystemRecorder;
import com.calmevik.common.aiuikugou.utils.CopyAssetsUtils;

import java.nio.charset.StandardCharsets;

public class SayWhenSeeingActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "DynamicEntityActivity";
    /**
     * Built with the no-argument constructor on the thread that creates the activity, so scroll
     * runnables posted here run on the UI thread.
     */
    Handler handler = new Handler();
    // UI相关定义
    private TextView mResText;
    private ScrollView mScrollView;
    private Button sendDynamicText;

    private Button asrResult;
    // AIUI相关变量
    private AIUIAgent mAIUIAgent = null;
    /**
     * Starts empty and is only read by syncQuery, which refuses to send while it is empty.
     */
    private String mSyncSid = "";
    //录音相关变量
    private AudioRecorder recorder;
    /**
     * The handler body is empty, so engine events reach this listener but nothing is written to
     * the log.
     */
    private AIUIListener mAIUIListener = event -> {
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asr);
        initLayout();//初始化布局
        // 拷贝assets文件
        CopyAssetsUtils.portingFile(this);
    }

    private void initLayout() {//运行页面上的各种按钮，和文本框
        findViewById(R.id.init_sdk).setOnClickListener(this);//初始化AIUI
        findViewById(R.id.btnStartRecord).setOnClickListener(this);//开始收音
        findViewById(R.id.btnStopRecord).setOnClickListener(this);//上传动画片名
        findViewById(R.id.btnSave).setOnClickListener(this);
        findViewById(R.id.writeTest).setOnClickListener(this);
        ((TextView) findViewById(R.id.myTitle)).setText("所见即可说demo");
        mScrollView = (ScrollView) findViewById(R.id.scrollView);
        mResText = (TextView) findViewById(R.id.res_text);

        Button StartspeekBtn = (Button) findViewById(R.id.btnStartRecord);
        sendDynamicText = (Button) findViewById(R.id.btnStopRecord);
        sendDynamicText.setText("上传动画片名");
        asrResult = (Button) findViewById(R.id.writeTest);
        asrResult.setText("");
        asrResult.setVisibility(View.VISIBLE);
        mResText.append("默认oneshot模式 \n 点击上传动画片名，将上传以下内容：火影|火影忍者|海贼王|航海王|高达|敢达 \n 点击录音说我想看XX（XX为所上传的词条）即可体验 \n");

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.init_sdk) {
            initSDK();
        } else if (id == R.id.btnStartRecord) {
            startRecord();
        } else if (id == R.id.btnStopRecord) {
            syncDataSpeakable();
        }
    }

    /**
     * Builds one JSON payload with two parts: iat_user_data holds the pipe-separated hot words
     * plus an empty sceneInfo, and nlp_user_data names a skill and one resource whose data is
     * Base64 text of newline-separated name/alias JSON records. The payload is sent as UTF-8 bytes
     * in message type 7. Without an agent it only logs a prompt and returns.
     */
    private void syncDataSpeakable() throws JSONException {
        if (null == mAIUIAgent) {
            setText("AIUIAgent 为空，请先创建");
            return;
        }
        JSONObject userWordObj = new JSONObject();
        userWordObj.put("recHotWords", "火影|火影忍者|海贼王|航海王|高达|敢达");
        userWordObj.put("sceneInfo", new JSONObject());
        JSONObject iatObj = new JSONObject();
        iatObj.put("iat_user_data", userWordObj);
        JSONArray nlpResArr = new JSONArray();

        JSONObject cartoonMap = new JSONObject();
        // NO_WRAP keeps the Base64 text on one line; the default flags insert a line break every
        // 76 output characters, which would then end up inside the JSON string value.
        cartoonMap.put("data", Base64.encodeToString("{\"name\":\"火影\",\"alias\":\"火影忍者\"}\n{\"name\":\"海贼王\",\"alias\":\"航海王\"}\n{\"name\":\"高达\",\"alias\":\"敢达\"}".getBytes(), Base64.NO_WRAP));
        cartoonMap.put("res_name", "OS13466406899.CartoonName_name");
        // The array is empty here, so inserting at index 0 leaves this resource as its only
        // element.
        nlpResArr.add(0, cartoonMap);
        JSONObject nlpObj = new JSONObject();
        nlpObj.put("skill_name", "OS13466406899.cartoon");
        nlpObj.put("res", nlpResArr);
        iatObj.put("nlp_user_data", nlpObj);
        // The Chinese words take several bytes each in UTF-8, so the byte array is longer than the
        // string's character count.
        byte[] sendData = iatObj.toString().getBytes(StandardCharsets.UTF_8);
        // 将用户数据发送给AIUI
        AIUIMessage syncAthenaMessage = new AIUIMessage(7, 1,
                0, "{\"audioparams\":{\"pers_param\":{\"uid\":\"\"}}}", sendData);
        mAIUIAgent.sendMessage(syncAthenaMessage);
    }

    /**
     * Resets the shared recording flag and sets the shared serial number before creating the
     * agent, so the engine sees them when it starts. Agent and recorder are checked separately,
     * and each result is logged.
     */
    private void initSDK() {
        EngineConstants.isRecording = false;
        EngineConstants.serialNumber = "iflytek-test";
        Log.i(TAG, "sn : " + EngineConstants.serialNumber);
        //初始化AIUI(重点！重点！)
        mAIUIAgent = AiuiEngine.getInstance(mAIUIListener, "cfg/aiui_sayWhenSeeing.cfg");

        if (mAIUIAgent != null) {
            setText("AIUI初始化成功");
        } else {
            setText("AIUI初始化失败");
        }
        recorder = RecorderFactory.getRecorder();
        SystemRecorder.AUDIO_TYPE_ASR = true;
        if (recorder != null) {
            setText("录音机初始化成功");
        } else {
            setText("录音机初始化失败");
        }
    }

    /**
     * Return code 0 means success. Any code other than 0 and the one handled just below logs a
     * permission hint and stops the recorder. If no recorder exists yet, nothing happens and
     * nothing is logged.
     */
    private void startRecord() {
        if (recorder != null) {
            int ret = recorder.startRecord();
            if (ret == 0) {
                setText("开启录音成功！");
            } else if (111111 == ret) {
                setText("异常,AlsaRecorder is null ...");
            } else {
                setText("开启录音失败，请查看/dev/snd/下的设备节点是否有777权限！\nAndroid 8.0 以上需要暂时使用setenforce 0 命令关闭Selinux权限！");
                destroyRecord();
            }
        }
    }

    /**
     * Acts only while the shared isRecording flag is set, and clears the flag after stopping.
     */
    private void stopRecord() {
        if (EngineConstants.isRecording) {
            if (recorder != null) {
                recorder.stopRecord();
                EngineConstants.isRecording = false;
                setText("停止录音");

            }
        }
    }

    /**
     * Sends message type 6 carrying {"sid": mSyncSid}. It needs both an agent and a non-empty sid.
     */
    private void syncQuery() {
        if (null == mAIUIAgent) {
            setText("AIUIAgent 为空，请先创建");
            return;
        }
        if (TextUtils.isEmpty(mSyncSid)) {
            setText("sid 为空");
            return;
        }
        try {
            JSONObject tmpObj = new JSONObject();
            tmpObj.put("sid", mSyncSid);
            AIUIMessage msg = new AIUIMessage(6, 0, 0, tmpObj.toString(), null);
            mAIUIAgent.sendMessage(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only stops the recorder and keeps the reference, so startRecord can be tried again.
     */
    private void destroyRecord() {
        if (null != recorder) {
            recorder.stopRecord();
        } else {
            Log.d(TAG, "destroy is Done!");
        }
    }

    /**
     * Scrolls to the bottom edge. For example, content 1200 px tall in an 800 px view scrolls to
     * 400, and content 500 px tall gives −300, which is clamped to 0.
     */
    private void scrollToBottom(final ScrollView scroll, final View inner) {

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
     * Appends the text followed by a space and a newline. Views may only be changed on the UI
     * thread, so calls from other threads are passed to runOnUiThread.
     */
    private void setText(final String text) {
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
     * Recording is stopped before the recorder is destroyed, and the recorder is nulled so that no
     * later call uses the released instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EngineConstants.isRecording) {
            stopRecord();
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
