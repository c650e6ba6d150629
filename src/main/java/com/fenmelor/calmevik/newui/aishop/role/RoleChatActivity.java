/*
 * Runs a text and audio chat over the shared ChatSocketClient. onCreate registers a listener,
 * connects, and opens a streaming AudioTrack for 16 kHz mono 16-bit PCM. Typed text becomes a
 * ChatSocketBean, is serialized with Gson and sent, or queued while the socket is down; the queue
 * is drained when the connected callback runs on the UI thread. Incoming text fragments build up
 * in a buffer until a "[DONE]" marker, then appear on screen, and binary frames are written to the
 * audio track. While connected, a heartbeat ping goes out every 10 seconds, and onDestroy stops
 * it, disconnects and releases the track.
 */
package com.fenmelor.calmevik.newui.aishop.role;

import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityTestChatSocketBinding;
import com.fenmelor.calmevik.newui.aishop.role.vm.CallingVM;
import com.google.gson.Gson;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SharePreferenceUtils;

import java.util.LinkedList;
import java.util.Queue;

public class RoleChatActivity extends BaseActivity {

    private ActivityTestChatSocketBinding binding;

    // 心跳相关
    private Handler heartbeatHandler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every 10 seconds whether or not the socket is connected, so the loop runs
     * until removeCallbacks is called. The ping is sent only while connected, so it never enters
     * the message queue.
     */
    private Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (ChatSocketClient.getInstance().isConnected()) {
                send("{\"category\":1,\"playAudioSwitch\":0,\"seq\":0,\"status\":0,\"text\":\"[ping]\",\"type\":\"text\"}");
            }
            heartbeatHandler.postDelayed(this, 10_000);
        }
    };

    private CallingVM callingVM;

    /**
     * Collects streamed reply fragments between "[DONE]" markers. It is only touched inside
     * runOnUiThread blocks.
     */
    private StringBuffer bufferStr = new StringBuffer();

    private AudioTrack audioTrack;

    /**
     * Keeps unsent messages in send order. Every access is on the main thread: clicks, the
     * main-looper heartbeat, and onConnected posted through runOnUiThread.
     */
    private Queue<String> messageQueue = new LinkedList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTestChatSocketBinding.inflate(getLayoutInflater());
        callingVM = new ViewModelProvider(this).get(CallingVM.class);
        setContentView(binding.getRoot());
        // Audio frames are posted to the UI thread, so they cannot run before onCreate has created
        // the track. playPcmAudio also recreates the track if it is null.
        initChatSocket();
        initAudioTrack();

        binding.btnCalling.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                startActivity(new Intent(RoleChatActivity.this, CallingSocketActivity.class));
            }
        });

        binding.btnSend.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {

                String text = binding.etInput.getText().toString();

                // Empty input sends nothing. The field is not cleared after a send.
                if (TextUtils.isEmpty(text)) {
                    return;
                }

                ChatSocketBean bean = new ChatSocketBean();
                bean.setText(text);
                // The timestamp is epoch milliseconds as a string. playAudioSwitch is 1 here,
                // while the heartbeat ping sends 0.
                bean.setTimestamp(System.currentTimeMillis() + "");
                bean.setPlayAudioSwitch(1);
                bean.setType("text");

                String json = new Gson().toJson(bean);

                send(json);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The heartbeat is removed before disconnecting, so no ping can fire during teardown.
        heartbeatHandler.removeCallbacks(heartbeatRunnable);
        ChatSocketClient.getInstance().disconnect();
        if (audioTrack != null) {
            audioTrack.release();
        }
    }

    private void initChatSocket() {

        String  userToken = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "token", "YOUR_DEFAULT_TOKEN");

        String WS_URL = "";

        ChatSocketClient.getInstance().init(WS_URL, new ChatSocketClient.SocketListener() {

            @Override
            public void onConnected() {
                // The first ping goes out 10 seconds after connecting. The queue flush is posted
                // to the UI thread, so draining shares a thread with the other send calls.
                heartbeatHandler.postDelayed(heartbeatRunnable, 10_000);
                // The qualified call reaches the activity's method rather than this listener's own
                // onConnected.
                runOnUiThread(() -> RoleChatActivity.this.onConnected());
            }

            @Override
            public void onDisconnected() {
                heartbeatHandler.removeCallbacks(heartbeatRunnable);
                LogUtil.i(TAG + " test===>onDisconnected");
            }

            @Override
            public void onMessageReceived(String message) {
                LogUtil.d(TAG + " test===>onMessageReceived:" + message);
                // Parsing and the view update both run on the UI thread, where bufferStr and
                // binding are used.
                runOnUiThread(() -> updateChatView(message));
            }

            @Override
            public void onBinaryMessageReceived(byte[] pcm16k) {
                LogUtil.d(TAG + "test==>Message received: 音频数据=="+"》"+pcm16k.length);
                playPcmAudio(pcm16k);
            }

            @Override
            public void onError(String error) {
                LogUtil.e(TAG + " test===>onError:" + error);
            }
        });

        ChatSocketClient.getInstance().connect();
    }

    /**
     * Sends at once when connected; otherwise the message waits in messageQueue until onConnected
     * drains it.
     */
    public void send(String message) {
        if (ChatSocketClient.getInstance().isConnected()) {
            ChatSocketClient.getInstance().send(message);
        } else {
            messageQueue.offer(message);
            LogUtil.w(TAG + " test==>Message queued: " + message);
        }
    }

    /**
     * Each polled message goes back through send, so it is delivered if the socket is still
     * connected at that moment.
     */
    public void onConnected() {
        while (!messageQueue.isEmpty()) {
            send(messageQueue.poll());
        }
    }

    private void updateChatView(String message) {
        // The message must be JSON that maps to a ChatSocketBean with non-null text. Echoed
        // heartbeat pings are dropped without touching the buffer.
        ChatSocketBean bean = new Gson().fromJson(message,ChatSocketBean.class);
        if (bean.getText().equals("[ping]")){
            return;
        }
            // Example: "Hel", then "lo", then "[DONE]" gives buffer "Hello", which is shown and
            // then cleared for the next reply.
            if (bean.getText().equals("[DONE]")){
                binding.tvGetText.setText(bufferStr.toString());
                bufferStr.setLength(0);
            }else {
                bufferStr.append(bean.getText());
            }

    }

    private void initAudioTrack() {
        // At 16000 samples per second, 2 bytes each, on one channel, the stream uses 32000 bytes
        // per second. The smallest legal buffer for that format sizes the track.
        int minBufferSize = AudioTrack.getMinBufferSize(
                16000,
                AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT
        );

        audioTrack = new AudioTrack(
                new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build(),
                new AudioFormat.Builder()
                        .setSampleRate(16000)
                        .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .build(),
                minBufferSize,
                AudioTrack.MODE_STREAM,
                AudioManager.AUDIO_SESSION_ID_GENERATE
        );

        // Starting playback before any write lets stream-mode data play as soon as each chunk is
        // written.
        audioTrack.play();
    }

    private void playPcmAudio(byte[] pcmData) {
        // 在UI线程播放音频（根据实际需求调整线程）
        runOnUiThread(() -> {
            // Recreates the track if it is null, then writes the whole chunk. A failure is logged
            // and that chunk is dropped.
            if (audioTrack == null) {
                initAudioTrack();
            }

            try {
                // 直接写入全部数据
                audioTrack.write(pcmData, 0, pcmData.length);
            } catch (Exception e) {
                LogUtil.e("Audio playback error: " + e.getMessage());
            }
        });
    }
}
