/*
 * Runs a wake-word demo screen. The init button creates the wakeup engine with this screen's
 * listener and gets an audio recorder from the factory. The start and stop buttons then drive that
 * recorder, and each wake event is appended to a scrolling log. State is shared through static
 * EngineConstants fields that initSDK resets and onDestroy reads. Init must be pressed before
 * start, since startRecord does nothing while recorder is null. setText may be called from any
 * thread.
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
import com.calmevik.common.aiuikugou.engine.EngineConstants;
import com.calmevik.common.aiuikugou.engine.WakeupEngine;
import com.calmevik.common.aiuikugou.engine.WakeupListener;
import com.calmevik.common.aiuikugou.recorder.AudioRecorder;
import com.calmevik.common.aiuikugou.recorder.RecorderFactory;
import com.calmevik.common.aiuikugou.utils.CopyAssetsUtils;

//该 demo 集成语音唤醒 SDK (CAE)，演示唤醒功能

public class WakeupActivity extends AppCompatActivity implements View.OnClickListener{
    private static final String TAG = WakeupActivity.class.getSimpleName();
    private TextView mResText;
    private ScrollView mScrollView;

    private AudioRecorder recorder;//录音机实例

    //语音唤醒引擎资源
    private WakeupEngine wakeupEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is reused with relabelled buttons, so initLayout has to run after
        // setContentView for findViewById to find its views.
        setContentView(R.layout.activity_asr);
        initLayout();
        // Runs in onCreate, so the copy is done before any button press can reach initSDK.
        CopyAssetsUtils.portingFile(this);//拷贝文件到工作目录
    }


    private void initLayout(){
        findViewById(R.id.init_sdk).setOnClickListener(this);
        findViewById(R.id.btnStartRecord).setOnClickListener(this);//开始采集
        findViewById(R.id.btnStopRecord).setOnClickListener(this);//停止采集
        findViewById(R.id.btnSave).setOnClickListener(this);//预留

        TextView title = (TextView)findViewById(R.id.myTitle);
        title.setText("CAE(降噪+唤醒）");

        Button btnWrite = ((Button) findViewById(R.id.btnStopRecord));
        btnWrite.setText("停止录音");


        mScrollView = findViewById(R.id.scrollView);
        mResText = findViewById(R.id.res_text);
        mResText.append("默认唤醒词：小飞小飞" + "\n");
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by view id, and an id with no branch here is ignored.
        int id = v.getId();
        if (id == R.id.init_sdk) {//初始化
            initSDK();
        } else if (id == R.id.btnStartRecord) {//开始采集
            startRecord();
        } else if (id == R.id.btnStopRecord) {//取消采集
            stopRecord();
        }
    }


    /**
     * 初始化SDK
     */
    private void initSDK(){
        // isRecording is static and is read again in onDestroy, so it is cleared here before the
        // engine is created.
        EngineConstants.isRecording = false;
        EngineConstants.serialNumber = "iflytek-test";
        Log.i(TAG, "sn : " + EngineConstants.serialNumber);
        // A null return is the only failure signal checked. Wake events from the engine arrive in
        // wakeupListener below.
        wakeupEngine = WakeupEngine.getInstance(wakeupListener);//唤醒引擎初始化
        if(wakeupEngine != null){
            setText("CAE初始化成功");
        } else{
            setText("CAE初始化失败");
        }

        // Keeps an existing recorder, so pressing init again does not replace one that may be
        // recording.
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
        // This does nothing until initSDK has produced a recorder, or after destroyRecord has
        // cleared it.
        if(recorder != null){
            int ret = recorder.startRecord();
            if (ret == 0) {//采集成功
                setText("开启录音成功！");
            } else if (111111 == ret) {//录音机为空
                setText("异常,AlsaRecorder is null ...");
            } else {
                setText("开启录音失败，请查看/dev/snd/下的设备节点是否有777权限！\n" +
                        "Android 8.0 以上需要暂时使用setenforce 0 命令关闭Selinux权限！");
                // On any other nonzero result the recorder is dropped, so the user has to press
                // init again to fetch a new one from the factory.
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
     * Stops the recorder and forgets it without calling its destroyRecord, so the next initSDK
     * fetches a fresh instance.
     */
    private void destroyRecord(){
        this.stopRecord();
        recorder = null;
        Log.d(TAG, "destroy is Done!");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recording is stopped first, then the recorder is released, and the engine is destroyed
        // last.
        if(EngineConstants.isRecording){
            this.stopRecord();
        }

        if(recorder != null){
            recorder.destroyRecord();
            recorder = null;
        }

        if(wakeupListener != null){
            wakeupListener = null;
        }
        WakeupEngine.destroy();
    }

    /**
     * Built with no Looper argument during activity construction, so it posts to the main thread.
     */
    Handler handler = new Handler();

    private void scrollToBottom(final ScrollView scrollView, final View view) {
        // Posting puts the scroll after the current message, so the text just appended can be
        // measured first.
        handler.post(new Runnable() {
            public void run() {
                if (scrollView == null || view == null) {
                    return;
                }
                // 内容高度超出滚动区域的部分
                int offset = view.getMeasuredHeight() - scrollView.getMeasuredHeight();
                // For example, 1200 px of text in an 800 px viewport scrolls to 400, while 500 px
                // gives -300, which is clamped to 0 (no scroll).
                if (offset < 0) offset = 0;
                // 滚动到底部
                scrollView.scrollTo(0, offset);
            }
        });
    }

    //输出结果区域展示
    private void setText(final String input) {
        // Runs inline on the main thread. From any other thread it hops through runOnUiThread,
        // because views may only be touched on the UI thread.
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

    /**
     * Counts wakes for the life of this activity, and initSDK never resets it.
     */
    int wakeCount = 0;
    private WakeupListener wakeupListener = new WakeupListener() {//语音唤醒引擎回调
        @Override
        public void onWakeup(int angle, int beam, int score, String keyWord) {
            // The count goes up before the three lines are logged, so the first wake shows 1.
            wakeCount++;
            setText("唤醒成功,angle:" + angle + " beam:" + beam + " score=" + score);
            setText("唤醒词" + keyWord);
            setText("唤醒次数：" + wakeCount);
        }
    };

}
