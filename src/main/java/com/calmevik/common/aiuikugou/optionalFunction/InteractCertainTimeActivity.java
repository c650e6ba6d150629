/*
 * Runs a wake-then-talk demo screen. Init creates the AIUI agent, then the wakeup engine, then a
 * recorder, and start begins recording. Each wake event logs its angle, beam, score and keyword,
 * starts a countdown through InteractUtil.startTimer bound to the stop button, and tells
 * AiuiEngine about the wake with MSG_wakeup(1). The stop button only shows status and has no click
 * action. Static EngineConstants flags are reset in initSDK, and onDestroy releases the recorder
 * and both engines.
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
import com.calmevik.common.aiuikugou.engine.WakeupEngine;
import com.calmevik.common.aiuikugou.engine.WakeupListener;
import com.calmevik.common.aiuikugou.recorder.AudioRecorder;
import com.calmevik.common.aiuikugou.recorder.RecorderFactory;
import com.calmevik.common.aiuikugou.utils.CopyAssetsUtils;
import com.calmevik.common.aiuikugou.utils.InteractUtil;

//该 demo 演示唤醒后在一定时间内可持续交互

public class InteractCertainTimeActivity extends AppCompatActivity implements View.OnClickListener{
    private static final String TAG = InteractCertainTimeActivity.class.getSimpleName();
    private TextView mResText;
    private ScrollView mScrollView;

    private AudioRecorder recorder;//录音机实例

    private WakeupEngine mWakeupEngine; //语音唤醒

    /**
     * Handed to InteractUtil.startTimer on each wake, and onClick has no branch for it.
     */
    private Button btnStopRecord; //显示唤醒后状态


    // Agent
    private AIUIAgent mAIUIAgent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asr);
        initLayout();
        CopyAssetsUtils.portingFile(this);//拷贝文件到工作目录
    }


    private void initLayout(){
        findViewById(R.id.init_sdk).setOnClickListener(this);
        findViewById(R.id.btnStartRecord).setOnClickListener(this);//开始采集
        findViewById(R.id.btnStopRecord).setOnClickListener(this);
        // INVISIBLE hides the save button but keeps its place in the layout, unlike GONE.
        findViewById(R.id.btnSave).setVisibility(View.INVISIBLE);

        TextView title = (TextView)findViewById(R.id.myTitle);
        title.setText("唤醒后持续交互一定时间");

        mScrollView = findViewById(R.id.scrollView);
        mResText = findViewById(R.id.res_text);

        btnStopRecord = ((Button) findViewById(R.id.btnStopRecord));
        // This label stands until the first wake starts the timer.
        btnStopRecord.setText("不可交互状态");

        mResText.append("默认唤醒词：小飞小飞。唤醒后才能识别" + "\n");
        mResText.append("重复唤醒、持续识别结果会刷新可交互时间" + "\n");

    }

    @Override
    public void onClick(View v) {
        // Only init and start have branches, so clicks on the status button do nothing.
        int id = v.getId();
        if (id == R.id.init_sdk) {//初始化
            initSDK();
        } else if (id == R.id.btnStartRecord) {//开始唤醒
            startRecord();
        }
    }


    /**
     * 初始化SDK
     */
    private void initSDK(){
        EngineConstants.serialNumber = "iflytek-test";
        Log.i(TAG, "sn : " + EngineConstants.serialNumber);

        // Both static flags are shared with the other screens, so they are reset before the
        // engines are created; isRecording is kept while this screen's recorder exists.
        if (recorder == null) EngineConstants.isRecording = false;
        EngineConstants.isWriting = false;

        // Created before the wakeup engine, so AiuiEngine.getInstance has already run by the time
        // a wake event can call MSG_wakeup.
        mAIUIAgent = AiuiEngine.getInstance(mAIUIListener);
        if(mAIUIAgent != null){
            setText("AIUI初始化成功");
        } else{
            setText("AIUI初始化失败");
        }

        mWakeupEngine = WakeupEngine.getInstance(onCaeOperatorlistener);//唤醒引擎初始化
        if(mWakeupEngine != null){
            setText("CAE初始化成功");
        } else{
            setText("CAE初始化失败");
        }

        // Keeps an existing recorder, which is also why isRecording is left alone above while one
        // exists.
        if(recorder == null){
            recorder = RecorderFactory.getRecorder();
        }

        if(recorder != null) {
            setText("录音机初始化成功");
        } else {
            setText("录音机初始化失败");
        }
    }

    /**
     * 开始录音
     */
    private void startRecord(){
        if(recorder != null){
            int ret = recorder.startRecord();
            if (ret == 0) {//采集成功
                setText("开启录音成功！");
            } else if (111111 == ret) {//录音机为空
                setText("异常,AlsaRecorder is null ...");
            } else {
                setText("开启录音失败，请查看/dev/snd/下的设备节点是否有777权限！\n" +
                        "Android 8.0 以上需要暂时使用setenforce 0 命令关闭Selinux权限！");
                // destroyRecord clears the reference, so the user has to press init again before
                // retrying.
                destroyRecord();
            }
        }
    }

    /**
     * 取消录音
     */
    private void stopRecord(){
        if(recorder != null){
            recorder.stopRecord();
            setText("停止录音");
        }
    }

    /**
     * Stops and forgets the recorder without calling its destroyRecord. The next initSDK gets a
     * new one from the factory.
     */
    private void destroyRecord(){
        this.stopRecord();
        recorder = null;
        Log.d(TAG, "destroy is Done!");
    }


    /**
     * 唤醒回调
     */
    private WakeupListener onCaeOperatorlistener = new WakeupListener() {//语音唤醒引擎回调
        @Override
        public void onWakeup(int angle, int beam, int score, String keyWord) {
            // A repeated wake runs the whole sequence again: the timer restarts on the status
            // button and AiuiEngine is told again.
            setText("唤醒成功,angle:" + angle + " beam:" + beam + " score=" + score);
            setText("唤醒词" + keyWord);

            // 开启倒计时交互控制
            InteractUtil.startTimer(btnStopRecord);

            // 通知AIUI已唤醒
            AiuiEngine.MSG_wakeup(1);
        }
    };

    private AIUIListener mAIUIListener = event -> {
    };

    Handler handler = new Handler();
    private void scrollToBottom(final ScrollView scrollView, final View view) {
        handler.post(new Runnable() {
            public void run() {
                if (scrollView == null || view == null) {
                    return;
                }
                // 内容高度超出滚动区域的部分
                int offset = view.getMeasuredHeight() - scrollView.getMeasuredHeight();
                // For example, 1000 px of content in a 700 px view scrolls to 300. Content shorter
                // than the view gives 0.
                if (offset < 0) offset = 0;
                // 滚动到底部
                scrollView.scrollTo(0, offset);
            }
        });
    }

    //输出结果区域展示
    private void setText(final String input) {
        // Main-thread calls append at once. Other threads go through runOnUiThread, so the engine
        // callback can log from any thread.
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
        // The recorder is stopped first, then the listener references are dropped and the recorder
        // is released, and both engines are destroyed last.
        if(EngineConstants.isRecording){
            this.stopRecord();
        }

        if(onCaeOperatorlistener != null){
            onCaeOperatorlistener = null;
        }

        if (mAIUIListener != null) {
            mAIUIListener = null;
        }

        if(recorder != null){
            recorder.destroyRecord();
            recorder = null;
        }
        AiuiEngine.destroy();
        WakeupEngine.destroy();
    }

}
