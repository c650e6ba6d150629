/*
 * Runs a chat screen where the user asks questions about one file, identified by a source type and
 * a file ID, and the answers stream back over SSE. On creation it reads the intent extras, then
 * loads quick-question templates and the saved history over HTTP. sendQuestion adds a user row and
 * a placeholder assistant row to the shared data list and the adapter, then builds a request.
 * sendStreamRequest hands that request to AiBrainSseChatClient, and each callback posts its UI
 * work to the main handler, where tokens grow the assistant row. A first-payload timeout and the
 * failure path both close the row with an error text. Whether any row is streaming blocks new
 * sends, back navigation and clearing.
 */
package com.fenmelor.calmevik.appV2.aiBrain;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.aiBrain.request.AiBrainChatMessageRequest;
import com.fenmelor.calmevik.appV2.aiBrain.request.DeleteChatMemoryRequest;
import com.fenmelor.calmevik.appV2.aiBrain.result.AiBrainChatHistoryResult;
import com.fenmelor.calmevik.appV2.aiBrain.result.AnalysisTemplateListResult;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityAiBrainAskQuestionBinding;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.CommonObjectResult;
import com.calmevik.common.appV2.AppV2ActionDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.NetworkUtil;
import com.calmevik.common.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows with type 1 are user questions and rows with type 2 are assistant answers, as the history
 * mapping shows. Only the data list decides whether a stream is running.
 */
public class AiBrainAskQuestionActivity extends BaseActivity {

    /**
     * Intent extra keys. start() writes all four and initParams reads them back.
     */
    public static final String EXTRA_FILE_SOURCE_TYPE = "extra_file_source_type";
    public static final String EXTRA_FILE_ID = "extra_file_id";
    public static final String EXTRA_TARGET_CONTENT = "extra_target_content";
    public static final String EXTRA_TITLE = "extra_title";

    /**
     * Sent as the request's target content whenever the caller passed none.
     */
    private static final String TARGET_ORIGINAL_TEXT = "originalText";
    /**
     * How long, in milliseconds (10 s), startStreamTimeout waits for a token or completion event
     * before it marks the answer as failed.
     */
    private static final long CHAT_FIRST_PAYLOAD_TIMEOUT_MS = 10 * 1000L;
    /**
     * Used both as the default file source type when the extra is missing and as the type query
     * parameter of the template request.
     */
    private static final int QUICK_TEMPLATE_TYPE = 2;
    /**
     * Delete type sent with DeleteChatMemoryRequest when the whole conversation is cleared.
     */
    private static final int DELETE_CHAT_TYPE_ALL = 3;
    /**
     * Matched exactly and case-sensitively by isUserRole to map a history message to type 1.
     */
    private static final String ROLE_USER = "USER";

    private ActivityAiBrainAskQuestionBinding binding;
    private AskQuestionAdapter adapter;
    private AiBrainSseChatClient sseChatClient;
    /**
     * The conversation as the screen knows it. The adapter keeps a parallel list, and the add,
     * replace and notify helpers keep both lists index-aligned so that indexes found in data can
     * be used as adapter positions.
     */
    private final List<AskItem> data = new ArrayList<>();
    /**
     * Stream callbacks, timeouts and delayed scrolls are all posted here. onDestroy drops
     * everything still pending on it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The currently armed first-payload timeout, or null when none is armed.
     */
    private Runnable streamTimeoutRunnable;

    private int fileSourceType;
    private String fileId;
    private String targetContent;
    private String pageTitle;
    /**
     * Seeded with the creation time in milliseconds and incremented once per outgoing message, so
     * local message IDs keep rising. For example, a seed of 5000 gives "5001" and then "5002".
     */
    private long localMessageSeed;
    /**
     * Changed only by the Android 10 layout listener. On other versions it stays false, so the
     * insets listener always sets the margin.
     */
    private boolean isKeyboardShowing = false;
    private int keyboardHeight = 0;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;
    private View rootView;
    /**
     * The input container's bottom margin from the layout. Every computed margin is added on top
     * of it.
     */
    private int inputBaseBottomMargin = 0;
    private int navigationBottomInset = 0;
    /**
     * Blocks a second clear request while one is still in flight.
     */
    private boolean isDeletingChatMemory = false;
    /**
     * Reset for each request by startStreamTimeout and set once a token or completion arrives, so
     * a timeout that fires after that does nothing.
     */
    private boolean hasReceivedStreamPayload = false;
    /**
     * The last non-empty text from an "error" event. showStreamErrorToast shows it instead of the
     * generic message, and a new request clears it.
     */
    private String pendingStreamErrorContent;

    /**
     * Opens the screen with the four extras. If title is null or empty, initView keeps the
     * layout's own title.
     */
    public static void start(Context context,
                             int fileSourceType,
                             String fileId,
                             String targetContent,
                             String title) {
        Intent intent = new Intent(context, AiBrainAskQuestionActivity.class);
        intent.putExtra(EXTRA_FILE_SOURCE_TYPE, fileSourceType);
        intent.putExtra(EXTRA_FILE_ID, fileId);
        intent.putExtra(EXTRA_TARGET_CONTENT, targetContent);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected boolean isUserTransparentImmersionBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAiBrainAskQuestionBinding.inflate(getLayoutInflater());
        mBinding = binding;
        setContentView(binding.getRoot());

        // Order matters here. initView reads pageTitle, so the params come first. The SSE client
        // must exist before any send. updateContentState shows the empty state before history
        // arrives. Templates and history are requested at the same time, and the history result
        // merges with any rows added while it was pending.
        initParams();
        initSseClient();
        initView();
        updateContentState();
        requestQuickTemplates();
        requestHistoryList();
        registerBackPressedCallback();
    }

    /**
     * The system back action is refused with a toast while any answer is streaming, the same rule
     * the back icon follows.
     */
    private void registerBackPressedCallback() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (isStreamingNow()) {
                    ToastUtils.show(getString(R.string.message_getting));
                    return;
                }
                finish();
            }
        });
    }

    private void initParams() {
        // A missing source type falls back to 2.
        fileSourceType = getIntent().getIntExtra(EXTRA_FILE_SOURCE_TYPE, QUICK_TEMPLATE_TYPE);
        fileId = getIntent().getStringExtra(EXTRA_FILE_ID);
        targetContent = getIntent().getStringExtra(EXTRA_TARGET_CONTENT);
        pageTitle = getIntent().getStringExtra(EXTRA_TITLE);
        // A null or empty target content is replaced by the fallback, so the request never carries
        // an empty target.
        if (TextUtils.isEmpty(targetContent)) {
            targetContent = TARGET_ORIGINAL_TEXT;
        }
        localMessageSeed = System.currentTimeMillis();
    }

    private void initSseClient() {
        sseChatClient = new AiBrainSseChatClient();
    }

    private void initView() {
        if (!TextUtils.isEmpty(pageTitle)) {
            binding.tvTitle.setText(pageTitle);
        }

        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                if (isStreamingNow()) {
                    ToastUtils.show(getString(R.string.message_getting));
                    return;
                }
                finish();
            }
        });

        // Clearing is refused with a toast while streaming, and silently ignored while a delete
        // request is pending.
        binding.ivClear.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                if (isStreamingNow()) {
                    ToastUtils.show(getString(R.string.message_getting));
                    return;
                }
                if (isDeletingChatMemory) {
                    return;
                }
                showClearDialog();
            }
        });

        // Retry taps on a row go through handleRetryClick. With no item animator, the per-token
        // notifyItemChanged calls redraw the row without change animations.
        adapter = new AskQuestionAdapter(this::handleRetryClick);
        binding.rvQuestion.setLayoutManager(new LinearLayoutManager(this));
        binding.rvQuestion.setAdapter(adapter);
        binding.rvQuestion.setItemAnimator(null);
        // The quick-question area stays hidden until the templates load.
        updateQuickQuestionVisibility(false);

        // Send-button visibility follows the trimmed input on every edit.
        binding.etQuestionInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                updateSendState();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        binding.ivSend.setOnClickListener(v -> {
            if (isStreamingNow()) {
                ToastUtils.show(getString(R.string.message_getting));
                return;
            }
            // Sends the trimmed input as a new question. sendQuestion checks again for empty input
            // and for a running stream.
            sendQuestion(getInputText(), false, null);
        });

        // Insets are set up once the views exist. The first updateSendState hides the send button
        // because the input starts empty.
        applyBottomInset();
        updateSendState();
    }

    /**
     * The positive button deletes the chat memory on the server. The local list is cleared only
     * after the server reports success.
     */
    private void showClearDialog() {
        new AppV2ActionDialog.Builder(this)
                .setTitle(getString(R.string.aiTools_model_36))
                .setMessage(getString(R.string.aiTools_model_37))
                .setPositiveText(getString(R.string.common_yes))
                .setNegativeText(getString(R.string.common_no))
                .setOnPositiveClick(this::requestDeleteAllChatMemory)
                .build()
                .show();
    }

    private void applyBottomInset() {
        // Captured once, before any inset changes the margin, so repeated inset dispatches add to
        // the original value and not to an already adjusted one.
        inputBaseBottomMargin = ((ConstraintLayout.LayoutParams) binding.layoutInputContainer.getLayoutParams()).bottomMargin;
        // 按系统导航栏和键盘状态动态调整底部留白，避免底部输入区遮挡。
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (view, insets) -> {
            // While the Android 10 listener reports the keyboard as shown, that listener owns the
            // margin. The inset is still stored so that onKeyboardShow can compare against it.
            navigationBottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
            if (!isKeyboardShowing) {
                updateInputBottomMargin(inputBaseBottomMargin + navigationBottomInset);
            }
            return insets;
        });
        // Asks for an inset dispatch so the margin is set at least once.
        ViewCompat.requestApplyInsets(binding.getRoot());
        setupAndroid10KeyboardListener();
    }

    /**
     * Only API 29 measures the keyboard from the visible display frame. Every other version relies
     * on the insets listener alone.
     */
    private void setupAndroid10KeyboardListener() {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.Q) {
            return;
        }
        // Android 10 上根据可见区域手动计算键盘高度，并补偿输入区底部边距。
        rootView = getWindow().getDecorView();
        keyboardLayoutListener = () -> {
            if (binding == null || rootView == null) {
                return;
            }
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);
            int screenHeight = rootView.getRootView().getHeight();
            if (screenHeight <= 0) {
                return;
            }
            // Keyboard height is the root height minus the bottom of the visible frame. For
            // example, a root of 2400 px and a visible bottom of 1500 px give 900 px, which is
            // above 15% (360 px), so the keyboard counts as shown. A bar of only 100 px stays
            // below the threshold and counts as hidden.
            int currentKeyboardHeight = screenHeight - rect.bottom;
            if (currentKeyboardHeight > screenHeight * 0.15f) {
                int safeKeyboardHeight = Math.max(currentKeyboardHeight, 0);
                // Global layout fires often, so the margin is updated only when the shown state or
                // the height actually changes.
                if (!isKeyboardShowing || keyboardHeight != safeKeyboardHeight) {
                    isKeyboardShowing = true;
                    keyboardHeight = safeKeyboardHeight;
                    onKeyboardShow(keyboardHeight);
                }
            } else if (isKeyboardShowing) {
                isKeyboardShowing = false;
                keyboardHeight = 0;
                onKeyboardHide();
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    private void onKeyboardShow(int height) {
        // Uses the larger of the keyboard height and the navigation inset. For example, a base of
        // 16, a keyboard of 900 and a navigation inset of 100 give a margin of 916.
        updateInputBottomMargin(inputBaseBottomMargin + Math.max(height, navigationBottomInset));
    }

    private void onKeyboardHide() {
        updateInputBottomMargin(inputBaseBottomMargin + navigationBottomInset);
    }

    /**
     * Hides the keyboard and clears focus after a send. It does nothing if the input method
     * service is unavailable.
     */
    private void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(binding.etQuestionInput.getWindowToken(), 0);
        binding.etQuestionInput.clearFocus();
    }

    private void updateInputBottomMargin(int targetBottomMargin) {
        ConstraintLayout.LayoutParams inputParams = (ConstraintLayout.LayoutParams) binding.layoutInputContainer.getLayoutParams();
        // Records whether the margin will change. When it will, the list waits for the input
        // container to lay out again before its second scroll.
        boolean shouldScrollRecycler = inputParams.bottomMargin != targetBottomMargin;
        if (inputParams.bottomMargin == targetBottomMargin) {
            scrollQuestionListAfterInputLayout(shouldScrollRecycler);
            return;
        }
        inputParams.bottomMargin = targetBottomMargin;
        binding.layoutInputContainer.setLayoutParams(inputParams);
        scrollQuestionListAfterInputLayout(shouldScrollRecycler);
    }

    /**
     * Scrolls right away, and if the margin changed it also adds a one-shot listener. On the
     * container's next layout that listener removes itself and scrolls again 200 ms later, once
     * the list has been resized. An empty list skips both steps.
     */
    private void scrollQuestionListAfterInputLayout(boolean shouldScrollRecycler) {
        if (data.isEmpty()) {
            return;
        }
        // 输入框布局尺寸变化后，再滚动列表到最新底部，避免最后一条内容被键盘遮住。
        binding.rvQuestion.post(this::scrollBottom);
        if (!shouldScrollRecycler) {
            return;
        }
        binding.layoutInputContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view,
                                       int left,
                                       int top,
                                       int right,
                                       int bottom,
                                       int oldLeft,
                                       int oldTop,
                                       int oldRight,
                                       int oldBottom) {
                binding.layoutInputContainer.removeOnLayoutChangeListener(this);
                binding.rvQuestion.postDelayed(() -> scrollBottom(), 200);
            }
        });
    }

    private void updateSendState() {
        // Because the input is trimmed first, whitespace-only text keeps the send button hidden
        // and disabled.
        boolean enable = !TextUtils.isEmpty(getInputText());
        binding.ivSend.setVisibility(enable ? View.VISIBLE : View.GONE);
        binding.ivSend.setEnabled(enable);
    }

    private String getInputText() {
        Editable editable = binding.etQuestionInput.getText();
        // Returns "" when there is no Editable, otherwise the trimmed text.
        return editable == null ? "" : editable.toString().trim();
    }

    /**
     * Handles both new questions and regeneration. It returns without changing anything while
     * streaming, on empty text, without a network connection, or when regeneration lacks its IDs.
     * After those checks it cancels any old stream, adds or replaces rows, resets the input and
     * starts the stream.
     */
    private void sendQuestion(String question, boolean isRegenerate, AskItem targetAiItem) {
        if (isStreamingNow()) {
            return;
        }

        if (TextUtils.isEmpty(question)) {
            return;
        }
        if (!NetworkUtil.isNetworkConnected(getApplicationContext())) {
            ToastUtils.show(getString(R.string.network_unconnect));
            return;
        }

        cancelCurrentRequest();
        // A new question carries the newest known assistant answer ID from the list as context, or
        // null when there is none.
        Integer assistantAnswerId = findLastAssistantAnswerId();
        Integer userQuestionId = null;
        int contextType = 0;

        // An answer that failed before completion has no server IDs, so its question is sent
        // again as a new question into the same slot.
        boolean resendFailed = isRegenerate && (targetAiItem == null || targetAiItem.assistantAnswerId == null);
        // 重新生成时 contextType 为 1，并需要对应的提问与回答 ID；新提问为 0。
        if (isRegenerate && !resendFailed) {
            // For example, regenerating a row with answer ID 42 and user question ID 41 sends
            // context type 1 with 41 and 42. A new question after that answer sends type 0, null
            // and 42.
            contextType = 1;
            if (targetAiItem != null && targetAiItem.assistantAnswerId != null) {
                assistantAnswerId = targetAiItem.assistantAnswerId;
            }
            // Prefers the target row's own user question ID and otherwise takes the newest user
            // row that has one.
            userQuestionId = findRelatedUserQuestionId(targetAiItem);
            // Returns after only logging, before any row is added or the input is cleared.
            if (userQuestionId == null || assistantAnswerId == null) {
                LogUtil.e("当前消息缺少重新生成所需ID");
                return;
            }
        }

        AskItem userItem = null;
        // Regeneration adds no user row. userItem stays null, so completion has no user row to
        // copy the server question ID into.
        if (!isRegenerate) {
            userItem = new AskItem(question, nowTime(), 1);
            addQuestionItem(userItem, true);
        }

        // Placeholder text in a type 2 row, flagged as streaming and as thinking, so the first
        // token replaces the text instead of appending to it.
        AskItem aiItem = new AskItem(getString(R.string.message_getting), nowTime(), 2);
        aiItem.messageId = nextMessageId();
        aiItem.isStreaming = true;
        aiItem.isThinkingPlaceholder = true;

        // The regenerated answer takes the target row's slot at the same index. If the target is
        // null or no longer in the list, the answer is appended instead.
        if (isRegenerate) {
            // Carries the old server answer ID over. For a failed answer that is null, and
            // chat_complete later fills it in.
            aiItem.assistantAnswerId = targetAiItem == null ? null : targetAiItem.assistantAnswerId;
            boolean replaced = replaceQuestionItem(targetAiItem, aiItem, false, true);
            if (!replaced) {
                addQuestionItem(aiItem, true);
            }
        } else {
            addQuestionItem(aiItem, true);
        }

        // Clearing the input also fires the text watcher. The explicit updateSendState then hides
        // the send button.
        binding.etQuestionInput.setText("");
        hideSoftKeyboard();
        updateSendState();

        Integer finalAssistantAnswerId = assistantAnswerId;
        // The user question ID is sent only when regenerating. In the resend-failed case it is
        // still null here, and the context type stays 0.
        AiBrainChatMessageRequest request = new AiBrainChatMessageRequest(
                aiItem.messageId,
                contextType,
                isRegenerate ? userQuestionId : null,
                finalAssistantAnswerId == null ? null : finalAssistantAnswerId,
                String.valueOf(fileSourceType),
                fileId,
                null,
                question,
                TextUtils.isEmpty(targetContent) ? TARGET_ORIGINAL_TEXT : targetContent
        );

        // The user row, or null when regenerating, is passed along so that completion can write
        // the server's user question ID back onto it.
        sendStreamRequest(request, aiItem, userItem);
    }

    private void sendStreamRequest(AiBrainChatMessageRequest request, AskItem aiItem, AskItem assistantTargetItem) {
        // The timeout is armed before the request is sent, so a stream that never delivers
        // anything still ends as failed.
        startStreamTimeout(aiItem);
        LogUtil.d("AiBrainChatMessageRequest>>" + request);
        sseChatClient.send(request, new AiBrainSseChatClient.ChatStreamCallback() {
            @Override
            public void onPayload(String payload) {
                handleSsePayload(payload, aiItem, assistantTargetItem);
            }

            @Override
            public void onFailure(String errorMessage) {
                // Disarms the timeout first so it cannot fire a second failure for the same item.
                clearStreamTimeout();
                mainHandler.post(() -> {
                    handleStreamFailure(aiItem, true, true);
                    LogUtil.e("AiBrainAskQuestion sendStreamRequest onFailure: " + errorMessage);
                });
            }

            @Override
            public void onFinished() {
                clearStreamTimeout();
                mainHandler.post(() -> {
                    // Closes the row only if it is still streaming. chat_complete or a failure may
                    // already have closed it, and this covers streams that end without a complete
                    // event.
                    if (aiItem.isStreaming) {
                        aiItem.isStreaming = false;
                        aiItem.isThinkingPlaceholder = false;
                        notifyQuestionItemChanged(aiItem, shouldAutoScrollToBottom(aiItem), true);
                    }
                    updateSendState();
                });
            }
        });
    }

    /**
     * Keeps at most one timeout armed, and resets the payload flag and the pending error text for
     * the new request.
     */
    private void startStreamTimeout(AskItem aiItem) {
        clearStreamTimeout();
        hasReceivedStreamPayload = false;
        pendingStreamErrorContent = null;
        streamTimeoutRunnable = () -> {
            if (hasReceivedStreamPayload) {
                return;
            }
            // Shows a toast and cancels the request only when nothing useful arrived in time.
            handleStreamFailure(aiItem, true, true);
        };
        mainHandler.postDelayed(streamTimeoutRunnable, CHAT_FIRST_PAYLOAD_TIMEOUT_MS);
    }

    /**
     * Returns false and does nothing if the item has already stopped streaming, so the timeout,
     * the failure callback and the finish path cannot fail it twice. Partial text is kept. The
     * error string replaces the content only when it is empty or still the placeholder. The
     * request is cancelled after the UI update.
     */
    private boolean handleStreamFailure(AskItem aiItem, boolean showToast, boolean cancelRequest) {
        if (!aiItem.isStreaming) {
            return false;
        }
        aiItem.isStreaming = false;
        aiItem.isThinkingPlaceholder = false;
        if (TextUtils.isEmpty(aiItem.content) || getString(R.string.message_getting).equalsIgnoreCase(aiItem.content)) {
            aiItem.content = getString(com.calmevik.common.R.string.n_error_5);
        }
        notifyQuestionItemChanged(aiItem, shouldAutoScrollToBottom(aiItem), true);
        updateSendState();
        if (showToast) {
            showStreamErrorToast();
        }
        if (cancelRequest) {
            cancelCurrentRequest();
        }
        return true;
    }

    private void showStreamErrorToast() {
        // Prefers the server's own error text from an "error" event over the generic message.
        if (!TextUtils.isEmpty(pendingStreamErrorContent)) {
            ToastUtils.show(pendingStreamErrorContent);
            return;
        }
        ToastUtils.show(getString(R.string.message_error));
    }

    private void onStreamPayloadReceived() {
        // Called for tokens and for completion only, so other events do not disarm the timeout.
        hasReceivedStreamPayload = true;
        clearStreamTimeout();
    }

    private void clearStreamTimeout() {
        if (streamTimeoutRunnable != null) {
            mainHandler.removeCallbacks(streamTimeoutRunnable);
            streamTimeoutRunnable = null;
        }
    }

    /**
     * Parses on the main thread inside a posted runnable, so changes to the row run in order with
     * the other UI work. "error" events carry a string content, while "chat_stream" and
     * "chat_complete" events carry a content object. Any other type is ignored.
     */
    private void handleSsePayload(String payload, AskItem aiItem, AskItem assistantTargetItem) {
        mainHandler.post(() -> {
            try {
                JSONObject eventObject = new JSONObject(payload);
                String type = eventObject.optString("type");
                // An error event does not close the row. It only stores the text, which is used if
                // a failure or the timeout later shows a toast.
                if ("error".equals(type)) {
                    String errorContent = eventObject.optString("content");
                    if (!TextUtils.isEmpty(errorContent)) {
                        pendingStreamErrorContent = errorContent;
                    }
                    return;
                }
                JSONObject content = eventObject.optJSONObject("content");
                if (content == null) {
                    return;
                }

                if ("chat_stream".equals(type)) {
                    // Only tokens with the "response" stream type are shown. Other stream types do
                    // not disarm the timeout.
                    if (!"response".equals(content.optString("streamType"))) {
                        return;
                    }
                    String token = content.optString("token");
                    if (!TextUtils.isEmpty(token)) {
                        onStreamPayloadReceived();
                        // The first token replaces the placeholder text. Later tokens append, so
                        // "Hel" followed by "lo" gives "Hello".
                        if (aiItem.isThinkingPlaceholder) {
                            aiItem.content = "";
                            aiItem.isThinkingPlaceholder = false;
                        }
                        aiItem.content = (aiItem.content == null ? "" : aiItem.content) + token;
                        notifyQuestionItemChanged(aiItem, shouldAutoScrollToBottom(aiItem), true);
                    }
                    return;
                }

                if ("chat_complete".equals(type)) {
                    onStreamPayloadReceived();
                    aiItem.isStreaming = false;
                    aiItem.isThinkingPlaceholder = false;
                    // The has() check keeps any carried-over ID when the event omits it.
                    if (content.has("assistantAnswerId")) {
                        aiItem.assistantAnswerId = content.optInt("assistantAnswerId");
                    }
                    if (content.has("userQuestionId")) {
                        aiItem.userQuestionId = content.optInt("userQuestionId");
                        // For a new question, this copies the server's question ID onto the user
                        // row, so a later retry can find it.
                        if (assistantTargetItem != null) {
                            assistantTargetItem.userQuestionId = aiItem.userQuestionId;
                        }
                    }
                    notifyQuestionItemChanged(aiItem, shouldAutoScrollToBottom(aiItem), true);
                    updateSendState();
                }
            } catch (JSONException e) {
                // A malformed payload is logged and dropped. It does not count as a received
                // payload for the timeout.
                LogUtil.e("AiBrainAskQuestion payload parse error: " + payload);
            }
        });
    }

    /**
     * Walks from the end and returns the newest assistant row's server ID, or null.
     */
    private Integer findLastAssistantAnswerId() {
        for (int i = data.size() - 1; i >= 0; i--) {
            AskItem item = data.get(i);
            if (item.type == 2 && item.assistantAnswerId != null) {
                return item.assistantAnswerId;
            }
        }
        return null;
    }

    private Integer findRelatedUserQuestionId(AskItem targetAiItem) {
        // Uses the target row's own ID first. Otherwise it walks from the end and returns the
        // newest user row's ID, or null.
        if (targetAiItem != null && targetAiItem.userQuestionId != null) {
            return targetAiItem.userQuestionId;
        }
        for (int i = data.size() - 1; i >= 0; i--) {
            AskItem item = data.get(i);
            if (item.type == 1 && item.userQuestionId != null) {
                return item.userQuestionId;
            }
        }
        return null;
    }

    private String nextMessageId() {
        // Increments before formatting, so an ID is never reused within one screen instance.
        localMessageSeed += 1;
        return String.valueOf(localMessageSeed);
    }

    /**
     * Streaming state comes from the rows themselves, so clearing or replacing rows changes it
     * without a separate flag.
     */
    private boolean isStreamingNow() {
        for (int i = data.size() - 1; i >= 0; i--) {
            AskItem item = data.get(i);
            if (item.type == 2 && item.isStreaming) {
                return true;
            }
        }
        return false;
    }

    private String nowTime() {
        // Creates a new formatter on each call, using the default locale and time zone.
        return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date());
    }

    private void updateContentState() {
        // Shows the empty layout when there are no rows. updateSendState is refreshed on every
        // content change.
        boolean empty = data.isEmpty();
        binding.layoutEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.rvQuestion.setVisibility(empty ? View.GONE : View.VISIBLE);
        updateSendState();
    }

    /**
     * A null or empty list clears and hides the area. Blank names are skipped, and the area is
     * shown only if at least one view was added. Tapping a chip sends its text as a new question.
     */
    private void renderQuickQuestions(List<String> questionList) {
        if (questionList == null || questionList.isEmpty()) {
            binding.layoutMockQuestions.removeAllViews();
            updateQuickQuestionVisibility(false);
            return;
        }

        binding.layoutMockQuestions.removeAllViews();
        for (String item : questionList) {
            if (TextUtils.isEmpty(item)) {
                continue;
            }
            TextView tvQuestion = new TextView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // Sizes are given in dp and converted by dp() for the current screen density.
            params.topMargin = dp(12);
            tvQuestion.setLayoutParams(params);
            tvQuestion.setMinHeight(dp(40));
            tvQuestion.setPadding(dp(18), 0, dp(18), 0);
            tvQuestion.setGravity(Gravity.CENTER_VERTICAL);
            tvQuestion.setText(item);
            tvQuestion.setTextSize(14);
            tvQuestion.setTextColor(Color.parseColor("#707791"));
            tvQuestion.setBackgroundResource(com.fenmelor.calmevik.R.drawable.shape_27);
            tvQuestion.setBackgroundTintList(ContextCompat.getColorStateList(this, com.fenmelor.calmevik.R.color.shape_fill_27_4));
            tvQuestion.setOnClickListener(v -> sendQuestion(item, false, null));
            binding.layoutMockQuestions.addView(tvQuestion);
        }
        updateQuickQuestionVisibility(binding.layoutMockQuestions.getChildCount() > 0);
    }

    private void updateQuickQuestionVisibility(boolean visible) {
        binding.layoutMockQuestions.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void bindQuestionList() {
        // The adapter gets a copy, so later changes to data do not reach its list directly. A
        // short delayed scroll runs after the new list is laid out.
        adapter.setList(new ArrayList<>(data));
        updateContentState();
        mainHandler.postDelayed(this::scrollBottom, 10);
    }

    /**
     * Appends to both lists, so the data index and the adapter position stay the same.
     */
    private void addQuestionItem(AskItem newItem, boolean scrollToBottom) {
        data.add(newItem);
        adapter.addData(newItem);
        updateContentState();
        if (scrollToBottom) {
            postScrollBottom();
        }
    }

    private boolean replaceQuestionItem(AskItem oldItem,
                                        AskItem newItem,
                                        boolean scrollToBottom,
                                        boolean keepTargetVisible) {
        // Looks from the end. A null or missing old item returns false and changes nothing.
        int index = oldItem == null ? -1 : data.lastIndexOf(oldItem);
        if (index < 0) {
            return false;
        }
        data.set(index, newItem);

        List<AskItem> currentData = adapter.getData();
        // If the adapter's list is somehow shorter than data, the adapter is rebuilt from a full
        // copy instead.
        if (currentData.size() > index) {
            currentData.set(index, newItem);
            adapter.notifyItemChanged(index);
        } else {
            adapter.setList(new ArrayList<>(data));
        }

        updateContentState();
        if (scrollToBottom) {
            postScrollBottom();
        } else if (keepTargetVisible) {
            postEnsureItemVisible(index);
        }
        return true;
    }

    private void notifyQuestionItemChanged(AskItem item, boolean scrollToBottom, boolean keepTargetVisible) {
        // Rows that are no longer in data are ignored, so a late stream event for a removed row
        // changes nothing.
        int index = data.indexOf(item);
        if (index < 0) {
            return;
        }

        List<AskItem> currentData = adapter.getData();
        if (currentData.size() > index) {
            currentData.set(index, item);
            adapter.notifyItemChanged(index);
        } else {
            adapter.setList(new ArrayList<>(data));
        }

        updateContentState();
        if (scrollToBottom) {
            postScrollBottom();
        } else if (keepTargetVisible) {
            postEnsureItemVisible(index);
        }
    }

    private boolean shouldAutoScrollToBottom(AskItem item) {
        // Auto-scroll happens only when the item is the last row. Otherwise the callers keep it
        // visible instead.
        int index = data.indexOf(item);
        return index >= 0 && index == data.size() - 1;
    }

    private void postScrollBottom() {
        // The 10 ms delay lets the pending adapter update lay out before the scroll.
        mainHandler.postDelayed(this::scrollBottom, 10);
    }

    private void postEnsureItemVisible(int position) {
        mainHandler.postDelayed(() -> ensureItemVisible(position), 10);
    }

    /**
     * Keeps the row after the given one in view. For example, with 6 rows, a regenerated answer at
     * index 3 makes row 4 the target, while the last row simply scrolls to the bottom. A stale
     * position is ignored.
     */
    private void ensureItemVisible(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        if (position == data.size() - 1) {
            scrollBottom();
            return;
        }

        int targetPosition = position + 1;

        if (!(binding.rvQuestion.getLayoutManager() instanceof LinearLayoutManager)) {
            binding.rvQuestion.scrollToPosition(targetPosition);
            return;
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvQuestion.getLayoutManager();
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        if (firstVisible == RecyclerView.NO_POSITION || lastVisible == RecyclerView.NO_POSITION) {
            binding.rvQuestion.scrollToPosition(targetPosition);
            return;
        }

        if (targetPosition < firstVisible || targetPosition > lastVisible) {
            // When the target is off screen, it is placed 80 dp below the list's top.
            layoutManager.scrollToPositionWithOffset(targetPosition, dp(80));
            return;
        }

        View targetView = layoutManager.findViewByPosition(targetPosition);
        if (targetView == null) {
            layoutManager.scrollToPositionWithOffset(targetPosition, dp(80));
            return;
        }

        // The bounds leave out the list's padding, so items under a padded edge count as hidden.
        int topBound = binding.rvQuestion.getPaddingTop();
        int bottomBound = binding.rvQuestion.getHeight() - binding.rvQuestion.getPaddingBottom();
        int itemTop = targetView.getTop();
        int itemBottom = targetView.getBottom();
        int visibleHeight = Math.max(bottomBound - topBound, 0);
        int itemHeight = itemBottom - itemTop;

        if (itemTop < topBound) {
            // A row that sticks out above the top is scrolled down into view by exactly the
            // overshoot.
            binding.rvQuestion.scrollBy(0, itemTop - topBound);
            return;
        }

        // A row taller than the viewport is pinned by its top, since it cannot fit whole.
        if (itemHeight > visibleHeight) {
            layoutManager.scrollToPositionWithOffset(targetPosition, dp(80));
            return;
        }

        if (itemBottom > bottomBound) {
            // A row cut off at the bottom scrolls by the overflow. For example, a bottom of 1300
            // px against a bound of 1200 px scrolls by 100 px.
            binding.rvQuestion.scrollBy(0, itemBottom - bottomBound);
        }
    }

    private void handleRetryClick(AskItem askItem) {
        int index = data.indexOf(askItem);
        // Rejects a row that is not found (-1) or is the first row, since no question can come
        // before it.
        if (index <= 0) {
            LogUtil.e("暂无可重生消息");
            return;
        }

        String question = "";
        // Walks backwards to the nearest user row and uses its text as the question to regenerate.
        for (int i = index - 1; i >= 0; i--) {
            AskItem item = data.get(i);
            if (item.type == 1) {
                question = item.content;
                break;
            }
        }

        if (TextUtils.isEmpty(question)) {
            LogUtil.e("未找到对应提问内容");
            return;
        }

        sendQuestion(question, true, askItem);
    }

    private void requestDeleteAllChatMemory() {
        // Set before sending and cleared in both the result and the failure path.
        isDeletingChatMemory = true;
        RetrofitRequest.sendPostBodyRequest(
                "http://app.service.example/mystery/api/audio/analysis/deleteChatMemory",
                new DeleteChatMemoryRequest(fileId, String.valueOf(fileSourceType), DELETE_CHAT_TYPE_ALL, null),
                CommonObjectResult.class,
                new RetrofitRequest.ResultHandler<CommonObjectResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(CommonObjectResult result) {
                        isDeletingChatMemory = false;
                        // A null result or any code other than 200 shows a failure toast and keeps
                        // the local rows.
                        if (result == null || result.getCode() == null || result.getCode() != 200) {
                            ToastUtils.show(getString(R.string.aiTools_model_38));
                            return;
                        }
                        // Empties both lists, and the empty state is shown.
                        data.clear();
                        bindQuestionList();
                        updateContentState();
                        ToastUtils.show(getString(R.string.aiTools_model_39));
                    }

                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onAfterFailure() {
                        isDeletingChatMemory = false;
                        ToastUtils.show(getString(R.string.aiTools_model_38));
                    }
                }
        );
    }

    private void requestHistoryList() {
        String url = "http://app.service.example/mystery/api/audio/analysis/aiMessage/" + fileSourceType + "/" + fileId;
        RetrofitRequest.sendGetRequest(url, AiBrainChatHistoryResult.class, new RetrofitRequest.ResultHandler<AiBrainChatHistoryResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(AiBrainChatHistoryResult result) {
                // Failures are silent here, and the list stays as it is.
                if (result == null || result.getCode() == null || result.getCode() != 200 || result.getData() == null) {
                    return;
                }

                List<AskItem> historyList = new ArrayList<>();
                for (AiBrainChatHistoryResult.ChatHistoryItem item : result.getData()) {
                    // Skips null messages and messages with empty content.
                    if (item == null || TextUtils.isEmpty(item.getMessageContent())) {
                        continue;
                    }
                    // Only role "USER" becomes type 1. Any other or missing role becomes type 2.
                    int type = isUserRole(item.getMessageRole()) ? 1 : 2;
                    String time = resolveHistoryTime(item.getCreateTime());
                    AskItem askItem = new AskItem(item.getMessageContent(), time, type);
                    askItem.messageId = String.valueOf(item.getId());
                    if (type == 1) {
                        // 用户消息若后端未返回 userQuestionId，使用当前历史项 ID 回退。
                        askItem.userQuestionId = item.getUserQuestionId() != null
                                ? item.getUserQuestionId()
                                : (int) item.getId();
                    } else {
                        // 助手历史消息若后端未返回 assistantAnswerId，使用当前消息 ID 回退。
                        askItem.assistantAnswerId = item.getAssistantAnswerId() != null
                                ? item.getAssistantAnswerId()
                                : (int) item.getId();
                        // Assistant rows also keep the server's user question ID, which may be
                        // null. findRelatedUserQuestionId uses it when regenerating.
                        askItem.userQuestionId = item.getUserQuestionId();
                    }
                    historyList.add(askItem);
                }

                // History replaces the list, and any items added before the response arrived are
                // kept after it.
                List<AskItem> addedBeforeHistory = new ArrayList<>(data);
                data.clear();
                data.addAll(historyList);
                data.addAll(addedBeforeHistory);
                bindQuestionList();
            }

            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onAfterFailure() {
            }
        });
    }

    private void requestQuickTemplates() {
        // Requests the templates of type 2. Their names become the quick questions.
        String url = "http://app.service.example/mystery/api/audio/analysis/getAnalysisTemplate" + "?type=" + QUICK_TEMPLATE_TYPE;
        RetrofitRequest.sendGetRequest(url, AnalysisTemplateListResult.class, new RetrofitRequest.ResultHandler<AnalysisTemplateListResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(AnalysisTemplateListResult result) {
                // A null result, a code other than 200, or an empty list hides the area on the
                // main thread.
                if (result == null || result.getCode() == null || result.getCode() != 200 || result.getData() == null || result.getData().isEmpty()) {
                    // 快捷模板接口异常或返回空数据时，清理推荐区并隐藏整块展示。
                    mainHandler.post(() -> {
                        binding.layoutMockQuestions.removeAllViews();
                        updateQuickQuestionVisibility(false);
                    });
                    return;
                }
                List<String> questionList = new ArrayList<>();
                // Keeps only non-null templates that have a non-empty name.
                for (AnalysisTemplateListResult.TemplateItem item : result.getData()) {
                    if (item != null && !TextUtils.isEmpty(item.getName())) {
                        questionList.add(item.getName());
                    }
                }
                mainHandler.post(() -> renderQuickQuestions(questionList));
            }

            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onAfterFailure() {
                // 请求失败时清空并隐藏快捷问题区域。
                mainHandler.post(() -> {
                    binding.layoutMockQuestions.removeAllViews();
                    updateQuickQuestionVisibility(false);
                });
            }
        });
    }

    private boolean isUserRole(String role) {
        // A null or empty role counts as not a user, so that message is shown as an assistant row.
        if (TextUtils.isEmpty(role)) {
            return false;
        }
        return ROLE_USER.equals(role);
    }

    private String formatMessageTime(long timestamp) {
        // Formats epoch milliseconds in the same pattern as nowTime.
        return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(timestamp));
    }

    /**
     * An empty value falls back to the current time. A "YYYY-MM-DD hh:mm..." string is cut to
     * "MM-DD hh:mm" by taking characters 5 to 16. A numeric string of exactly 10 digits is treated
     * as seconds and multiplied by 1000, and other numeric strings as milliseconds. Anything
     * unparsable is returned unchanged.
     */
    private String resolveHistoryTime(String createTime) {
        if (TextUtils.isEmpty(createTime)) {
            return nowTime();
        }
        if (createTime.length() >= 16
                && createTime.charAt(4) == '-'
                && createTime.charAt(7) == '-') {
            return createTime.substring(5, 16);
        }
        try {
            long time = Long.parseLong(createTime);
            if (createTime.length() == 10) {
                time = time * 1000;
            }
            return formatMessageTime(time);
        } catch (Exception ignore) {
            return createTime;
        }
    }

    private void cancelCurrentRequest() {
        // Cancels the SSE request if a client exists. It is called before each new send, on
        // failure and on destroy.
        if (sseChatClient != null) {
            sseChatClient.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Order on destroy: the keyboard listener is removed, the stream is cancelled, every
        // pending post (timeout, tokens, scrolls) is dropped, and then the client is released.
        removeKeyboardListener();
        cancelCurrentRequest();
        mainHandler.removeCallbacksAndMessages(null);
        if (sseChatClient != null) {
            sseChatClient.release();
        }
        super.onDestroy();
    }

    private void scrollBottom() {
        if (data.isEmpty()) {
            return;
        }
        // Scrolls by the largest possible amount, so the list goes as far down as its content
        // allows.
        binding.rvQuestion.scrollBy(0, Integer.MAX_VALUE);
    }

    private void removeKeyboardListener() {
        if (rootView == null || keyboardLayoutListener == null) {
            return;
        }
        ViewTreeObserver observer = rootView.getViewTreeObserver();
        // Removes the listener only from a live observer. Both references are then cleared, so a
        // second call does nothing.
        if (observer.isAlive()) {
            observer.removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        keyboardLayoutListener = null;
        rootView = null;
    }

    private int dp(int value) {
        // Converts dp to pixels and rounds to the nearest pixel. For example, 12 dp at density
        // 2.75 gives 33 + 0.5, which truncates to 33.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
