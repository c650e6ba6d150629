/*
 * Test screen that replays a six-channel PCM asset into the wake engine, configured with a
 * narrow-beam ini file, and passes each detected wakeup on to AIUI. Init points
 * WakeupEngine.cfgPath at that ini, then obtains the AIUI agent and the wake engine, each with its
 * listener. Start reads the asset on a fresh single-thread executor. It gathers bytes until a full
 * 3840-byte frame is filled, writes each whole frame raw to the engine with a 5 ms pause, and
 * flushes any leftover bytes at the end. EngineConstants.isWriting blocks overlapping runs and is
 * cleared when a run completes or fails.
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
import com.calmevik.common.aiuikugou.utils.CopyAssetsUtils;

import java.io.InputStream;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 从音频文件中读取音频，然后从降噪中获取识别结果,算法根据配置文件决定
 */
public class ReadFileTest_Zhaiboshu extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = ReadFileTest_Zhaiboshu.class.getSimpleName();
    Button btnAsrResult;
    private AIUIAgent mAIUIAgent;
    private WakeupEngine mWakeupEngine;
    private TextView mResText;
    private ScrollView mScrollView;
    public ExecutorService executor;
    Handler handler = new Handler();
    /**
     * Multi-channel recording that the loop writes unchanged, with no channel conversion.
     */
    String filePath = "audio/16k16bit-6ch-4mic-zhaiboshu.pcm";
    /**
     * Six channels make each frame 6 × 320 × 2 = 3840 bytes.
     */
    private static int channelNums = 6;
    private int wakeCount = 0;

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
        ((TextView) findViewById(R.id.myTitle)).setText("读音频测试：窄波束");
        mScrollView = findViewById(R.id.scrollView);
        mResText = findViewById(R.id.res_text);
        btnAsrResult = findViewById(R.id.btnStopRecord);
        btnAsrResult.setText("");
        ((Button) findViewById(R.id.btnStartRecord)).setText("读音频测试：窄波束");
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
        EngineConstants.isRecording = false;
        EngineConstants.saveAudio = true; // 是否保存音频数据
        //此处读取的是窄波束算法配置，按照算法修改
        WakeupEngine.cfgPath = "resources/config/vtn-zhaiboshu.ini";
        EngineConstants.serialNumber = "iflytek-test"; // 设备序列号
        mAIUIAgent = AiuiEngine.getInstance(mAIUIListener);
        if (mAIUIAgent != null) {
            setText("AIUI初始化成功");
        } else {
            setText("AIUI初始化失败");
        }
        // Bound to wakeupListener. A null engine makes writeAudioTest return without reading.
        mWakeupEngine = WakeupEngine.getInstance(wakeupListener);
        if (mWakeupEngine != null) {
            setText("CAE初始化成功");
        } else {
            setText("CAE初始化失败");
        }
        EngineConstants.saveAudio = true;
    }

    /**
     * The scroll is posted to run later on the main looper. The offset is the text height minus
     * the viewport height, floored at 0: for example, 1200 in 800 gives 400.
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
     * Appends inline on the main thread and otherwise via runOnUiThread, so the executor thread
     * and the wake callback can both call it.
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

    // 把音频数据写入降噪唤醒引擎
    private void writeAudioTest() {
        //判断是否正在录音或写入音频
        if (EngineConstants.isRecording || EngineConstants.isWriting) {
            return;
        }
        // Without a wake engine the tap is ignored and isWriting stays unchanged.
        if (null == mWakeupEngine) {
            return;
        }
        setText("读取音频中");
        EngineConstants.isWriting = true;
        // A fresh executor per run, because the one from the previous run was shut down after its
        // task was submitted.
        executor = Executors.newSingleThreadExecutor();

        int bufferSize = channelNums * 320 * 2;
        final byte[] audioBytes = new byte[bufferSize];

        final Thread thread = new Thread(() -> {
            try {
                InputStream is = getResources().getAssets().open(filePath);
                // Bytes gathered so far for the current frame. It carries over between reads so
                // that partial reads are stitched into one frame.
                int len = 0;
                int n;
                // Each read asks only for the room left in the frame. With 1000 bytes already
                // held, at most 2840 more are read into offset 1000. len is reset before the next
                // read, so the requested count is never zero; a zero-length read would return 0
                // instead of -1 and the loop would never end.
                while ((n = is.read(audioBytes, len, audioBytes.length - len)) != -1) {
                    len += n;
                    // A partial frame is not written: for example, reads of 2000 and then 1840
                    // bytes produce one write, after the second read.
                    if (len < audioBytes.length) {
                        continue;
                    }
                    // Reset before the write so the next read refills the same array from its
                    // start.
                    len = 0;
                    // 多通道原始音频直接写入降噪唤醒引擎
                    WakeupEngine.writeAudioToCAE(audioBytes);
                    //写入间隔,单位毫秒
                    Thread.sleep(5);
                }
                // At end of stream a partial frame remains; its len bytes are copied and written
                // once so the tail is not dropped.
                if (len > 0) {
                    WakeupEngine.writeAudioToCAE(Arrays.copyOf(audioBytes, len));
                }
                Log.i(TAG, "音频读取完成");
                setText(("音频读取完成"));
                is.close();
                EngineConstants.isWriting = false;
            } catch (Exception e) {
                e.printStackTrace();
                EngineConstants.isWriting = false;
            }
        });
        executor.execute(thread);
        // The queued read still runs to completion; only new submissions are refused.
        executor.shutdown();
    }

    private WakeupListener wakeupListener = new WakeupListener() {
        @Override
        public void onWakeup(int angle, int beam, int score, String keyWord) {
            // Each keyword the wake engine reports is passed to AIUI as a wakeup message, then
            // counted and shown with its score and angle.
            AiuiEngine.MSG_wakeup(1);
            wakeCount++;
            setText("唤醒成功,keyword=" + keyWord + " 唤醒次数：" + wakeCount + " score=" + score + " 唤醒角度" + angle);
        }
    };


    /**
     * AIUI events arrive here and are ignored; this screen shows only init, read and wake status
     * lines.
     */
    private AIUIListener mAIUIListener = event -> {
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wakeupListener != null) {
            wakeupListener = null;
        }
        // Releases the wake engine first, then AIUI.
        WakeupEngine.destroy();
        AiuiEngine.destroy();
    }
}
