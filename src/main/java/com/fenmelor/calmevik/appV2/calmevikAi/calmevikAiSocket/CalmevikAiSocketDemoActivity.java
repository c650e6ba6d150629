/*
 * Debug screen for the socket AI module. It reads raw parameters from text fields and calls the
 * view model to connect, send text chat, run voice calls, read messages aloud and toggle AI
 * playback. Every LiveData emission is mirrored into status text views and a timestamped log that
 * auto-scrolls. initView must run before observeData and initClick, because both dereference the
 * view fields it assigns. The view model is released in onDestroy. audioPlayEnabled is a local
 * mirror of the playback flag, and only the switch button changes it.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.calmevikAiSocket;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.R;
import com.calmevik.common.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * CalmevikAiSocket 测试页
 *
 * <p>用于跑通当前模块的核心能力：
 * 1. Socket 建连与重连按钮
 * 2. 文本聊天核心流程
 * 3. 语音通话核心流程
 * 4. 消息朗读
 * 5. AI 播报开关
 *
 * <p>说明：
 * 1. 这个页面专门用于联调，不追求复杂样式，重点是状态可见、日志可看。
 */
public class CalmevikAiSocketDemoActivity extends AppCompatActivity {

    private static final String TAG = "CalmevikAiSocketDemoActivity==>";
    /**
     * Passed to requestPermissions in ensureRecordPermission; onRequestPermissionsResult ignores
     * any result whose request code differs.
     */
    private static final int REQUEST_RECORD_AUDIO = 10086;

    /**
     * Scoped to this activity through ViewModelProvider, so every observer and click handler below
     * talks to the same instance.
     */
    private CalmevikAiSocketVM vm;

    private EditText etSocketUrl;
    private EditText etInput;
    private EditText etImageUrl;
    private EditText etVoiceMode;
    private EditText etReplyVoiceId;
    private EditText etReadMessageId;
    private EditText etReadSpeed;

    private TextView tvSocketState;
    private TextView tvConversation;
    private TextView tvVoiceState;
    private TextView tvReadAloudState;
    private TextView tvTranscript;
    private TextView tvThinking;
    private TextView tvReply;
    private TextView tvLog;
    private ScrollView svLog;
    private Button btnAudioSwitch;

    /**
     * 当前音频播放开关状态。
     *
     * <p>语义约定：
     * 1. true：开启 AI 播报
     * 2. false：关闭 AI 播报
     */
    private boolean audioPlayEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calmevik_ai_socket_demo);

        // The provider returns the existing instance when the activity is recreated. Because
        // onDestroy also runs then, each recreation destroys and re-inits the socket on that same
        // instance.
        vm = new ViewModelProvider(this).get(CalmevikAiSocketVM.class);

        // Order matters: observeData and initClick use fields that initView fills, and would throw
        // NullPointerException if run first.
        initView();
        observeData();
        initClick();

        // 页面进入后立即建连
        vm.initSocket();

        // Registered enabled (true), so a back press always just finishes the activity; onDestroy
        // then tears down the socket and recorder.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {

            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });
    }

    /**
     * 初始化页面控件。
     */
    private void initView() {
        etSocketUrl = findViewById(R.id.et_socket_url);
        etInput = findViewById(R.id.et_input);
        etImageUrl = findViewById(R.id.et_image_url);
        etVoiceMode = findViewById(R.id.et_voice_mode);
        etReplyVoiceId = findViewById(R.id.et_reply_voice_id);
        etReadMessageId = findViewById(R.id.et_read_message_id);
        etReadSpeed = findViewById(R.id.et_read_speed);

        tvSocketState = findViewById(R.id.tv_socket_state);
        tvConversation = findViewById(R.id.tv_conversation);
        tvVoiceState = findViewById(R.id.tv_voice_state);
        tvReadAloudState = findViewById(R.id.tv_read_aloud_state);
        tvTranscript = findViewById(R.id.tv_transcript);
        tvThinking = findViewById(R.id.tv_thinking);
        tvReply = findViewById(R.id.tv_reply);
        tvLog = findViewById(R.id.tv_log);
        svLog = findViewById(R.id.sv_log);

        btnAudioSwitch = findViewById(R.id.btn_audio_switch);
    }

    /**
     * 监听模块输出的所有状态流。
     *
     * <p>这里把所有事件都同时展示在页面和日志里，方便联调阶段核对时序。
     */
    private void observeData() {
        vm.socketConnectedLiveData.observe(this, connected -> {
            // Unboxes defensively: a null Boolean counts as disconnected instead of throwing on
            // auto-unboxing.
            boolean isConnected = connected != null && connected;
            tvSocketState.setText(isConnected ? "Socket 已连接" : "Socket 未连接");
            appendLog("socketConnected=" + isConnected);
        });

        vm.conversationEventLiveData.observe(this, event -> {
            // Null emissions are skipped so neither the panel nor the log shows a blank entry; the
            // other event observers follow the same rule.
            if (event == null) {
                return;
            }
            // Only title goes through safeText; a null numeric or status field prints as the
            // literal "null".
            String text = "conversationId=" + event.conversationId
                    + "\ncallId=" + event.callId
                    + "\ntitle=" + safeText(event.title)
                    + "\ntitleStatus=" + event.titleStatus;
            tvConversation.setText(text);
            appendLog("conversationEvent conversationId=" + event.conversationId
                    + " title=" + event.title
                    + " titleStatus=" + event.titleStatus);
        });

        vm.chatMessageLiveData.observe(this, event -> {
            if (event == null) {
                return;
            }
            // Both panels are overwritten on every emission, so they show whatever the latest
            // event carries; an empty or null field shows the placeholder from safeText.
            tvReply.setText(safeText(event.content));
            tvThinking.setText(safeText(event.thinking));
            appendLog("chatMessage requestId=" + event.requestId
                    + " kind=" + event.requestKind
                    + " finished=" + event.finished
                    + " cancelled=" + event.cancelled
                    + " messageId=" + event.messageId);
        });

        vm.voiceStateLiveData.observe(this, event -> {
            if (event == null) {
                return;
            }
            String text = "state=" + event.state
                    + "\ncallId=" + event.callId
                    + "\nturnId=" + event.turnId
                    + "\nturnNo=" + event.turnNo
                    + "\nconversationId=" + event.conversationId
                    + "\nnextClientAudioSeq=" + event.nextClientAudioSeq
                    + "\nlastServerAudioSeq=" + event.lastServerAudioSeq;
            tvVoiceState.setText(text);
            appendLog("voiceState=" + event.state
                    + " turnId=" + event.turnId
                    + " nextClientAudioSeq=" + event.nextClientAudioSeq
                    + " lastServerAudioSeq=" + event.lastServerAudioSeq);
        });

        vm.readAloudStateLiveData.observe(this, event -> {
            if (event == null) {
                return;
            }
            String text = "state=" + event.state
                    + "\nactive=" + event.active
                    + "\nmessageId=" + event.messageId
                    + "\nsessionId=" + event.sessionId
                    + "\nspeed=" + event.speed;
            tvReadAloudState.setText(text);
            appendLog("readAloud state=" + event.state
                    + " active=" + event.active
                    + " messageId=" + event.messageId
                    + " sessionId=" + event.sessionId);
        });

        vm.transcriptLiveData.observe(this, event -> {
            if (event == null) {
                return;
            }
            // isFinal only selects the label prefix; interim and final results share one view, so
            // a final result replaces the interim text.
            String prefix = event.isFinal ? "最终识别：" : "中间识别：";
            tvTranscript.setText(prefix + safeText(event.text));
            appendLog("transcript isFinal=" + event.isFinal
                    + " text=" + event.text);
        });

        // Recording state has no panel of its own and appears only in the log.
        vm.isRecordingLiveData.observe(this, recording -> {
            appendLog("isRecording=" + recording);
        });

        vm.errorLiveData.observe(this, event -> {
            if (event == null) {
                return;
            }
            // Errors are only logged, not shown in a status view.
            appendLog("error requestId=" + event.requestId
                    + " code=" + event.code
                    + " callId=" + event.callId
                    + " message=" + event.message);
        });
    }

    /**
     * 绑定所有按钮事件。
     */
    private void initClick() {
        findViewById(R.id.btn_apply_socket_url).setOnClickListener(v -> {
            // A blank field is ignored, leaving the current connection untouched.
            String url = etSocketUrl.getText().toString().trim();
            if (TextUtils.isEmpty(url)) {
                return;
            }
            vm.setCustomSocketUrl(url);
            // The address is stored first, then the old socket is destroyed before initSocket, so
            // the new connection is opened with the custom URL.
            vm.destroySocket();
            vm.initSocket();
            appendLog("已应用自定义 Socket 地址");
        });

        findViewById(R.id.btn_reconnect).setOnClickListener(v -> {
            vm.reconnectSocket();
            appendLog("手动触发 reconnectSocket");
        });

        findViewById(R.id.btn_send_text).setOnClickListener(v -> {
            String content = etInput.getText().toString().trim();
            List<String> imageUrls = getImageListFromInput();
            // The three send buttons differ only in the two flags: (false, false) plain, (true,
            // false) deep think, (false, true) private. Content is not checked here, so an empty
            // message is passed through as is.
            vm.sendChatMessage(content, imageUrls, false, false);
            appendLog("发送文本聊天 content=" + content);
        });

        findViewById(R.id.btn_send_deep_think).setOnClickListener(v -> {
            String content = etInput.getText().toString().trim();
            List<String> imageUrls = getImageListFromInput();
            vm.sendChatMessage(content, imageUrls, true, false);
            appendLog("发送深度思考聊天 content=" + content);
        });

        findViewById(R.id.btn_send_private).setOnClickListener(v -> {
            String content = etInput.getText().toString().trim();
            List<String> imageUrls = getImageListFromInput();
            vm.sendChatMessage(content, imageUrls, false, true);
            appendLog("发送私密会话 content=" + content);
        });

        findViewById(R.id.btn_stop_text).setOnClickListener(v -> {
            vm.stopCurrentChat();
            appendLog("发送 stopCurrentChat");
        });

        findViewById(R.id.btn_regenerate).setOnClickListener(v -> {
            // Regeneration is always requested with false from this screen.
            vm.regenerateLastAssistantMessage(false);
            appendLog("发送 regenerateLastAssistantMessage");
        });

        findViewById(R.id.btn_start_call).setOnClickListener(v -> {
            // Without permission this only fires the system request and returns. The result
            // callback just logs it, so the user must tap again after granting to start the call.
            if (!ensureRecordPermission()) {
                return;
            }
            String voiceMode = getVoiceModeInput();
            // Null when the field is empty or not a valid integer; null is passed through to
            // startVoiceCall unchanged.
            Integer replyVoiceId = getOptionalInt(etReplyVoiceId);
            vm.startVoiceCall(voiceMode, replyVoiceId);
            appendLog("发送 startVoiceCall mode=" + voiceMode + " replyVoiceId=" + replyVoiceId);
        });

        findViewById(R.id.btn_interrupt).setOnClickListener(v -> {
            vm.interruptVoiceCall();
            appendLog("发送 interruptVoiceCall");
        });

        findViewById(R.id.btn_end_call).setOnClickListener(v -> {
            vm.endVoiceCall();
            appendLog("发送 endVoiceCall");
        });

        findViewById(R.id.btn_start_read_aloud).setOnClickListener(v -> {
            // Fallback example: the field is empty and the view model reports assistant message
            // 42. The field is filled with "42", and 42 is used. If the view model also returns
            // null, nothing is sent.
            Long messageId = getRequiredLong(etReadMessageId);
            if (messageId == null) {
                Long fallbackMessageId = vm.getCurrentAssistantMessageId();
                if (fallbackMessageId != null) {
                    etReadMessageId.setText(String.valueOf(fallbackMessageId));
                    messageId = fallbackMessageId;
                    appendLog("朗读未填写 messageId，已自动回填最新 assistant messageId=" + fallbackMessageId);
                }
            }
            if (messageId == null) {
                appendLog("朗读失败：当前没有可用的 assistant messageId");
                return;
            }
            // Null when empty or unparseable, so startReadAloud then receives no explicit speed.
            Float speed = getOptionalFloat(etReadSpeed);
            vm.startReadAloud(messageId, speed);
            appendLog("发送 startReadAloud messageId=" + messageId + " speed=" + speed);
        });

        findViewById(R.id.btn_stop_read_aloud).setOnClickListener(v -> {
            vm.stopReadAloud();
            appendLog("发送 stopReadAloud");
        });

        btnAudioSwitch.setOnClickListener(v -> {
            // The flag is flipped before being pushed, so the view model receives the new value.
            // The label names the action of the next tap: when playback is on it offers to turn it
            // off.
            audioPlayEnabled = !audioPlayEnabled;
            vm.setAudioPlayEnabled(audioPlayEnabled);
            btnAudioSwitch.setText(audioPlayEnabled ? "关闭 AI 播报" : "开启 AI 播报");
            appendLog("切换音频播放 audioPlayEnabled=" + audioPlayEnabled);
        });

        findViewById(R.id.btn_clear_log).setOnClickListener(v -> {
            // Clearing happens before appendLog, so the log restarts with the clear notice as its
            // first line.
            tvLog.setText("");
            appendLog("日志已清空");
        });
    }

    /**
     * 将输入框中的图片地址解析成列表。
     *
     * <p>当前 Demo 为了联调简单，只演示单张图片输入。
     */
    private List<String> getImageListFromInput() {
        // Always returns a non-null list holding zero or one URL, since only a single image field
        // exists.
        List<String> imageUrls = new ArrayList<>();
        String imageUrl = etImageUrl.getText().toString().trim();
        if (!TextUtils.isEmpty(imageUrl)) {
            imageUrls.add(imageUrl);
        }
        return imageUrls;
    }

    /**
     * 获取语音通话模式，未填写时默认为 "call"。
     */
    private String getVoiceModeInput() {
        String voiceMode = etVoiceMode.getText().toString().trim();
        // Empty or whitespace-only input falls back to "call".
        return TextUtils.isEmpty(voiceMode) ? "call" : voiceMode;
    }

    /**
     * 读取可选的 int 参数。
     */
    @Nullable
    private Integer getOptionalInt(EditText editText) {
        String text = editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // Parse failures are logged and treated like an empty field; for example "1.5" throws
        // NumberFormatException here and yields null.
        try {
            return Integer.parseInt(text);
        } catch (Exception e) {
            appendLog("整数解析失败 value=" + text);
            return null;
        }
    }

    /**
     * 读取必填 long 参数。
     */
    @Nullable
    private Long getRequiredLong(EditText editText) {
        String text = editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            // Same contract as getOptionalInt: "abc" or an empty field gives null, and the caller
            // then tries the view model's fallback message id.
            return Long.parseLong(text);
        } catch (Exception e) {
            appendLog("Long 解析失败 value=" + text);
            return null;
        }
    }

    /**
     * 读取可选 float 参数。
     */
    @Nullable
    private Float getOptionalFloat(EditText editText) {
        String text = editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            // Accepts decimal text such as "1.25", giving 1.25f; anything Float.parseFloat rejects
            // is logged and yields null.
            return Float.parseFloat(text);
        } catch (Exception e) {
            appendLog("Float 解析失败 value=" + text);
            return null;
        }
    }

    /**
     * 确保录音权限已经授予。
     *
     * <p>未授权时直接就地触发系统权限申请。
     *
     * @return true 表示当前已可继续录音；false 表示已触发授权申请。
     */
    private boolean ensureRecordPermission() {
        // Returns at once when the permission was granted earlier, so repeat calls do not prompt
        // again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(
                this,
                new String[]{Manifest.permission.RECORD_AUDIO},
                REQUEST_RECORD_AUDIO
        );
        appendLog("请求录音权限");
        return false;
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_RECORD_AUDIO) {
            return;
        }
        // An empty result array, which Android delivers when the request is interrupted, counts as
        // not granted.
        boolean granted = grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        // 授权结果回显到日志
        appendLog("录音权限结果 granted=" + granted);
    }

    /**
     * 统一日志输出。
     */
    private void appendLog(String log) {
        // A new formatter is built on each call; the timestamp uses the device's local time zone.
        String time = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
        String finalLog = "[" + time + "] " + log;
        LogUtil.d(TAG + "test==>CalmevikAiSocket：" + finalLog);

        tvLog.append(finalLog + "\n");
        // Posting defers the scroll until after the TextView has laid out the appended line;
        // scrolling immediately would stop one line short.
        svLog.post(() -> svLog.fullScroll(ScrollView.FOCUS_DOWN));
    }

    /**
     * 文本兜底。
     */
    private String safeText(String text) {
        // Null and empty strings both map to the placeholder, so the panels never go blank.
        return TextUtils.isEmpty(text) ? "暂无" : text;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both the socket and the recorder, matching the initSocket call in onCreate and
        // any recording started by a voice call.
        vm.destroySocket();
        vm.destroyRecord();
    }
}
