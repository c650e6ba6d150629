/*
 * Runs a streaming chat in which the user and a server-side service write song lyrics together,
 * then hands the finished lyrics onward. Input comes from the typed box, from three fetched prompt
 * chips, or from action rows the adapter draws under an AI reply. Each path sets the supplement,
 * adjust and start flags and then calls sendMessage, which appends a user bubble and an empty AI
 * bubble and streams chunks into that last bubble through SSEStreamClient. The isGenerating flag
 * blocks new sends and clearing until onComplete or onError runs. One random session id ties every
 * request and the clear call together, and a global layout listener slides the chat up while the
 * keyboard is open.
 */
package com.fenmelor.calmevik.newui.aiMusic.aiSongChat;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.ActivityAimusicChatBinding;
import com.fenmelor.calmevik.newui.aiMusic.AIMusicMainViewModel;
import com.fenmelor.calmevik.newui.fm.FmExitDialog;
import com.calmevik.common.appV2.AppAiMusicV2ActionDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.network.env.EnvStore;
import com.calmevik.common.util.ToastUtils;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AiMusicChatActivity extends BaseActivity {

    private final String TAG = AiMusicChatActivity.class.getSimpleName();

    private ActivityAimusicChatBinding binding;

    private ChatAdapter adapter;

    private AiSongViewModel viewModel;

    private SSEStreamClient sseClient;

    private InputMethodManager imm;

    private BluetoothDeviceViewModel bluetoothDeviceViewModel;

    /**
     * Random per instance and created in onCreate. The same value goes with every lyrics request
     * from this screen and with the clear call, so all of them name one session; opening the
     * screen again starts a new one.
     */
    private String uuidString;

    /**
     * Obtained from a provider scoped to the application object, so this instance is shared with
     * other screens rather than created and destroyed with this one.
     */
    private AIMusicMainViewModel aiMusicMainViewModel;

    private FmExitDialog FmExitDialog;
    private View rootView;
    /**
     * True from the moment a request is sent until onComplete or onError runs. While it is set,
     * sendMessage returns at once and the clear button only shows a toast.
     */
    private boolean isGenerating = false;

    public static final String AICONTENT = "aiContent";
    public static final String LYRICS_AGAIN = "lyrics_again";

    private String aiContent;
    /**
     * Read in onComplete, where both flags go to adapter.finishStreaming to choose which action
     * row the finished AI reply carries. While either flag is true the input bar is hidden, so the
     * user answers through that row.
     */
    private boolean isShowSupplement = true;
    private boolean isShowAdjust = false;
    /**
     * Set once the user taps the start-writing action, after which typed messages ask for the
     * adjust row instead of the supplement row. Prompt chips and clearing reset it to false.
     */
    private boolean isStart=false;

    /**
     * Read from LYRICS_AGAIN with a default of 1. Only the value 2 makes the use action return the
     * lyrics to the caller instead of opening GenerateSongsActivity.
     */
    private int lyricsAgain;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {
        super.onGetMessage(message);
        // Event code 400 adds a toast on top of the base handling; every other code goes only to
        // the base class.
        if (message.getEventCode() == 400) {
            ToastUtils.show(getString(R.string.cd_main_1));
        }

    }

    /**
     * Parses a color list such as ["112233","#445566"]. Brackets and quotes are stripped, the rest
     * is split on commas, and each part is trimmed and given a leading # if it lacks one. The
     * first two entries form a top-to-bottom gradient, and any further entries are ignored.
     */
    private void dealWithGradientBackground(String colorsString) {
        if (colorsString == null || colorsString.isEmpty()) {
            applyGradientBackground("#66000000");
            return;
        }
        try {
            String[] colors = colorsString.replaceAll("[\\[\\]\"]", "").split(",");
            if (colors.length >= 2) {
                String startColor = colors[0].trim();
                String endColor = colors[1].trim();

                if (!startColor.startsWith("#")) startColor = "#" + startColor;
                if (!endColor.startsWith("#")) endColor = "#" + endColor;

                applyGradientBackground(startColor, endColor);
            } else if (colors.length == 1) {
                // Input such as [] leaves one empty part, which becomes "#". Color.parseColor
                // throws on it, and the catch below falls back to the default color.
                String color = colors[0].trim();
                if (!color.startsWith("#")) color = "#" + color;
                applyGradientBackground(color);
            }
        } catch (Exception e) {
            // Color.parseColor throws IllegalArgumentException for text it cannot read, and any
            // such failure lands here instead of crashing the screen.
            applyGradientBackground("#66000000");
        }
    }
    private void applyGradientBackground(String startColor, String endColor) {
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor(startColor), Color.parseColor(endColor)}
        );
        // The same drawable goes on both the root and the title bar, so the bar shows the same
        // gradient as the page behind it.
        binding.getRoot().setBackground(gradientDrawable);
        binding.titleBar.setBackground(gradientDrawable);
    }

    private void applyGradientBackground(String color) {
        binding.getRoot().setBackgroundColor(Color.parseColor(color));
        binding.titleBar.setBackgroundColor(Color.parseColor(color));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAimusicChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        uuidString = UUID.randomUUID().toString();

        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        viewModel = new ViewModelProvider(this).get(AiSongViewModel.class);
        aiMusicMainViewModel = new ViewModelProvider(MyApplication.getInstance()).get(AIMusicMainViewModel.class);
        // Order matters here. initView reads viewModel and may already call sendMessage, and
        // initData attaches a listener to the adapter that initView creates.
        initView();
        initData();
        initEvent();
        setupKeyboardListener();
        setPaddingBottom(this,binding.getRoot());
    }

    private void initView() {
        // Created first because the sendMessage call further down can start a request immediately.
        sseClient = new SSEStreamClient();
        adapter = new ChatAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.setHasFixedSize(true);

        binding.recyclerView.setClipToPadding(false);
        /****解析aiMusic传过来的内容****/
        aiContent=getIntent().getStringExtra(AICONTENT);
        lyricsAgain=getIntent().getIntExtra(LYRICS_AGAIN,1);
        binding.aiChatTv1.setText(getString(R.string.aiMusic_home_54)
                +"\n"+getString(R.string.aiMusic_home_55)
                +"\n"+getString(R.string.aiMusic_home_56));
        // With no text passed in, the prompt chips are shown and fetched. Otherwise the passed
        // text is sent at once as the first user message and the chips stay hidden.
        if (TextUtils.isEmpty(aiContent)){
            binding.songEditLl.setVisibility(View.VISIBLE);
            /** 获取歌词提示词 **/
            viewModel.getSongPrompt();
        }else {
            binding.songEditLl.setVisibility(View.GONE);
            sendMessage(aiContent,0);
        }
        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button is visible only when the trimmed text is non-empty, so a field
                // holding only spaces keeps it gone.
                binding.btnSend.setVisibility(TextUtils.isEmpty(binding.etInput.getText().toString().trim()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData() {
        viewModel.mPromptLiveDataList.observe(this, promptLiveData -> {
            // The three chips need at least three prompts. A null or shorter list leaves their
            // previous texts in place.
            if (promptLiveData != null && !promptLiveData.isEmpty() && promptLiveData.size() >= 3) {
                binding.aiSongTv1.setText(promptLiveData.get(0).getPromptText());
                binding.aiSongTv2.setText(promptLiveData.get(1).getPromptText());
                binding.aiSongTv3.setText(promptLiveData.get(2).getPromptText());
            }
        });
        viewModel.mClearChatLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A true value means the session was cleared. The list is emptied and the flags,
                // input and chips return to the state of a fresh open with no passed text.
                if (aBoolean){
                    /** 清空聊天记录 **/
                    if (adapter != null){
                        adapter.getMessages().clear();
                        adapter.notifyDataSetChanged();
                        /** 清空列表后，显示输入框和选择提示词UI **/
                        binding.songEditLl.setVisibility(View.VISIBLE);
                        binding.constraintInput.setVisibility(View.VISIBLE);
                        isShowSupplement = true;
                        isShowAdjust = false;
                        isStart = false;
                        binding.btnSend.setEnabled(true);
                        binding.etInput.setEnabled(true);
                        /** 获取歌词提示词 **/
                        viewModel.getSongPrompt();
                    }
                }
            }
        });

        // Callbacks from the action rows the adapter draws under AI replies. Each one sets the
        // flags for the next reply's row before sending, and sendMessage then replaces the shown
        // localized text with a fixed request phrase chosen by sendType.
        adapter.setListener(new ChatAdapter.MyCustomListener() {
            @Override
            public void onItemSupplementClick() {
                isShowSupplement = false;
                isShowAdjust = false;
                // Type 1 leaves both flags false, so the next reply carries no row and onComplete
                // shows the input bar again for the user's extra detail.
                sendMessage(getString(R.string.aiMusic_home_44),1);
            }

            @Override
            public void onItemSongStartClick() {
                isShowSupplement = false;
                isShowAdjust = true;
                isStart =true;
                // Type 2 begins lyric writing. Setting isStart makes later typed messages keep
                // offering the adjust row.
                sendMessage(getString(R.string.aiMusic_home_45),2);
            }

            @Override
            public void onItemAdjustClick() {
                isShowSupplement = false;
                isShowAdjust = false;
                // Type 3 gives the next reply no row, which leaves the input bar visible for the
                // adjustment request.
                sendMessage(getString(R.string.aiMusic_home_46),3);
            }

            @Override
            public void onItemUseClick(ChatMessage chatMessage) {
                // The lyrics handed on are only the actual content, never the thinking text that
                // streamed alongside it.
                if (lyricsAgain==2){
                    Intent intent = new Intent();
                    // A caller that started this screen for a result reads the lyrics under the
                    // key newEdit.
                    intent.putExtra("newEdit", chatMessage.getActualContent());
                    setResult(RESULT_OK, intent);
                    finish();
                }else {
                    Intent intent=new Intent(AiMusicChatActivity.this,GenerateSongsActivity.class);
                    intent.putExtra("lyrics_tv",chatMessage.getActualContent());
                    startActivity(intent);
                    // Finishing here removes the chat from the back stack, so pressing back on the
                    // next screen does not return to it.
                    finish();
                }
            }

            @Override
            public void onItemNotify() {
            }
        });

        //背景色渐变
        aiMusicMainViewModel.bgGradientLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
            }
        });
    }

    private void initEvent() {
        //返回
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                showExitDialog(1,getString(R.string.cd_sleep_78),getString(R.string.aiMusic_home_99));
            }
        });
        //清空
        binding.aiDelete.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Clearing is refused while a reply is streaming, so the list is not emptied while
                // chunks are still arriving.
                if (isGenerating){
                    ToastUtils.show(getString(R.string.ai_chat_answer_loading));
                }else {
                    showExitDialog(2,getString(R.string.ai_chat_clear_title),getString(R.string.ai_chat_clear_content));
                }
            }
        });
        //发送
        binding.btnSend.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (!TextUtils.isEmpty(binding.etInput.getText().toString().trim())){
                    // Before the start action, a typed message gets the supplement row on its
                    // reply; after it, the reply gets the adjust row.
                    if (!isStart) {
                        isShowSupplement = true;
                        isShowAdjust = false;
                    }else {
                        isShowSupplement = false;
                        isShowAdjust = true;
                    }
                    binding.songEditLl.setVisibility(View.GONE);
                    sendMessage(binding.etInput.getText().toString().trim(),0);
                }
            }
        });

        binding.aiSongTv1.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {

                // A chip resets isStart, so its reply offers the supplement row even if writing
                // had already begun.
                isShowSupplement = true;
                isShowAdjust = false;
                isStart=false;
                binding.songEditLl.setVisibility(View.GONE);
                sendMessage(binding.aiSongTv1.getText().toString(),0);
            }
        });

        binding.aiSongTv2.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {

                isShowSupplement = true;
                isShowAdjust = false;
                isStart=false;
                binding.songEditLl.setVisibility(View.GONE);
                sendMessage(binding.aiSongTv2.getText().toString(),0);
            }
        });

        binding.aiSongTv3.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                isShowSupplement = true;
                isShowAdjust = false;
                isStart=false;
                binding.songEditLl.setVisibility(View.GONE);
                sendMessage(binding.aiSongTv3.getText().toString(),0);
            }
        });

        binding.songChange.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Fetches a new set of prompts. The observer in initData refreshes the three chips
                // when they arrive.
                viewModel.getSongPrompt();
            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Only an idle list counts as not being moved by the user. Dragging and
                        // the fling that follows both pause the per-chunk auto-scroll in
                        // onChunkReceived.
                        isUserScrolling = false;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        isUserScrolling = true;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        isUserScrolling = true;
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (isAtBottom(recyclerView)) {
                    shouldAutoScroll = true;
                }
            }

            private boolean isAtBottom(RecyclerView recyclerView) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) return true;

                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int totalItemCount = recyclerView.getAdapter().getItemCount();
                // Counts as the bottom when the last visible item is within six of the end. With
                // 10 items, position 4 or later qualifies (4 >= 10 - 6), and a missing layout
                // manager also counts as the bottom.
                return lastVisibleItem >= totalItemCount - 6;
            }
        });

        // Replaces the default back action, so the system back button also asks for confirmation
        // instead of closing the screen at once.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                showExitDialog(1,getString(R.string.cd_sleep_78),getString(R.string.aiMusic_home_99));
            }
        });
    }

    private void sendMessage(String message,int sendType) {
        // Empty text or a running request drops the call silently, and nothing is added to the
        // list.
        if (TextUtils.isEmpty(message) || isGenerating) {
            return;
        }
        // The input bar is shown again here because onComplete may have hidden it after the
        // previous reply.
        binding.constraintInput.setVisibility(View.VISIBLE);
        //获取列表，修改是否显示 补充需求 调整风格的item
        getList();
        // 添加用户消息
        ChatMessage userMsg = new ChatMessage(0, message);
        // getList above strips the action rows from older replies before the new pair is added.
        // Type 0 marks the user bubble and type 1 the AI bubble below.
        adapter.addMessage(userMsg);
        binding.etInput.setText("");
        scrollToBottom();

        // 添加AI消息占位符
        ChatMessage aiMsg = new ChatMessage(1, "");
        // The empty AI bubble is now the last item, and every chunk is appended to whatever is
        // last. Nothing else may be added to the list until the stream ends.
        aiMsg.setStreaming(true);
        adapter.addMessage(aiMsg);
        scrollToBottom();

        isGenerating = true;
        binding.btnSend.setEnabled(false);
        binding.etInput.setEnabled(false);
        hideKeyboard();
        // 发送请求
        String baseUrl = EnvStore.getBaseUrl(getApplicationContext());
        // A base URL ending in /mystery/ has that segment replaced by /. For example,
        // /api/mystery/ becomes /api/ before the lyrics path is appended.
        if (baseUrl.endsWith("/mystery/")) {
            baseUrl = baseUrl.replace("/mystery/", "/");
        }
        String url = baseUrl+"music-service/lyrics/chat/generate";
        // For the action rows the bubble shows the localized text, but the request carries a fixed
        // phrase chosen by sendType. Type 0 sends the text exactly as shown.
        if (sendType==1){
            message="我需要补充";
        } else if (sendType==2) {
            message="开始创作歌词";
        } else if (sendType==3) {
            message="继续调整";
        }
        sseClient.sendSSERequest(url, message, uuidString, new SSEStreamClient.SSECallback() {
            @Override
            public void onChunkReceived(int type, String chunk) {
                List<ChatMessage> messages = adapter.getMessages();
                if (messages.isEmpty()) return;

                // Chunks always go to the last message, which is the placeholder added by this
                // call.
                int index = messages.size() - 1;
                ChatMessage aiMsg = messages.get(index);

                // The first chunk ends the placeholder's streaming state; later chunks set it
                // false again with no further change.
                aiMsg.setStreaming(false);

                // Type 0 chunks are thinking text and any other type is the actual reply, and the
                // message keeps the two apart.
                if (type == 0) {
                    aiMsg.appendThinkingContent(chunk);
                } else {
                    aiMsg.appendActualContent(chunk);
                }

                // Removing the item animator stops each per-chunk notifyItemChanged from running a
                // change animation. onComplete and onError put a DefaultItemAnimator back.
                binding.recyclerView.setItemAnimator(null);
                adapter.notifyItemChanged(index);

                if (!isUserScrolling) {
                    // RecyclerView clamps a scroll by Integer.MAX_VALUE to the end of its content,
                    // so the list lands at the bottom. This step is skipped while the user drags
                    // or flings.
                    binding.recyclerView.scrollBy(0, Integer.MAX_VALUE);
                }
            }

            @Override
            public void onComplete() {
                // The flags set by whichever action started this request decide the row on the
                // finished reply.
                adapter.finishStreaming(isShowSupplement,isShowAdjust);
                isGenerating = false;
                binding.btnSend.setEnabled(true);
                binding.etInput.setEnabled(true);
                binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                // While a row is offered the input bar stays hidden, so the next step goes through
                // that row.
                if (isShowSupplement || isShowAdjust){
                    binding.constraintInput.setVisibility(View.GONE);
                }else {
                    binding.constraintInput.setVisibility(View.VISIBLE);
                }
                binding.recyclerView.scrollBy(0, Integer.MAX_VALUE);
            }

            @Override
            public void onError(String error) {
                // A failed reply gets no action row, and the input bar keeps the visible state
                // that sendMessage gave it.
                adapter.finishStreaming(false, false);
                // Leaving the screen cancels the request, which also ends here; that needs no toast.
                if (!TextUtils.isEmpty(error) && !isFinishing()) {
                    ToastUtils.show(error);
                }
                isGenerating = false;
                binding.btnSend.setEnabled(true);
                binding.etInput.setEnabled(true);
                binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
            }
        });
    }

    private void scrollToPosition(int pos, RecyclerView recyclerView) {
        // A one-off executor waits 300 ms and then hands the work to the UI thread. Calling
        // shutdown right after scheduling still lets that delayed task run under the default
        // policy, after which the thread ends.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.schedule(() -> {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyItemChanged(pos);
                    recyclerView.smoothScrollToPosition(pos);
                }
            });
        }, 300, TimeUnit.MILLISECONDS);
        executor.shutdown();
    }

    private void scrollToBottom() {
        // Posting defers the scroll until the view has handled the item just added, so both calls
        // in sendMessage aim at the item that is last at that point.
        binding.recyclerView.post(() -> {
            if (adapter.getItemCount() > 0) {
                int position=adapter.getItemCount() - 1;
                binding.recyclerView.smoothScrollToPosition(position);
            }
        });
    }

    private void getList() {
        // Strips both action rows from every message, so only the reply about to stream can
        // receive one.
        List<ChatMessage> messages = adapter.getMessages();
        if (!messages.isEmpty()) {
            for (ChatMessage message : messages) {
                message.setShowSupplement(false);
                message.setShowAdjust(false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void hideKeyboard() {
        if (imm != null && binding.etInput != null) {
            imm.hideSoftInputFromWindow(binding.etInput.getWindowToken(), 0);
        }
    }

    private void showKeyboard() {
        if (imm != null && binding.etInput != null) {
            binding.etInput.requestFocus();
            imm.showSoftInput(binding.etInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private boolean isKeyboardShowing = false;
    private int keyboardHeight = 0;
    /**
     * Set by the scroll listener. While it is true, streamed chunks stop pulling the list to the
     * bottom.
     */
    private boolean isUserScrolling = false;
    private boolean shouldAutoScroll = true;

    private void setupKeyboardListener() {
        rootView = getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The keyboard height is the root height minus the bottom of the visible frame,
                // and it counts as open above 15% of the root height. With a 2400 px root and a
                // frame bottom of 1600, 800 > 360, so the keyboard is open.
                Rect visibleArea = new Rect();
                rootView.getWindowVisibleDisplayFrame(visibleArea);

                int screenHeight = rootView.getRootView().getHeight();
                int visibleHeight = visibleArea.bottom;
                int keyboardHeightNow = screenHeight - visibleHeight;

                boolean isKeyboardVisible = keyboardHeightNow > screenHeight * 0.15;

                // Only a change of state triggers an animation, so repeated layout passes while
                // the keyboard stays open do nothing.
                if (isKeyboardVisible && !isKeyboardShowing) {
                    isKeyboardShowing = true;
                    keyboardHeight = keyboardHeightNow;
                    onKeyboardShow(keyboardHeight);
                } else if (!isKeyboardVisible && isKeyboardShowing) {
                    isKeyboardShowing = false;
                    keyboardHeight = 0;
                    onKeyboardHide();
                }
            }
        };

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    private void onKeyboardShow(int keyboardHeight) {
        // Moves the chat block up by the measured keyboard height over 200 ms. onKeyboardHide
        // moves it back to 0.
        binding.chatLl.animate()
                .translationY(-keyboardHeight)
                .setDuration(200)
                .start();
    }

    private void onKeyboardHide() {
        binding.chatLl.animate()
                .translationY(0)
                .setDuration(200)
                .start();
    }

    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel, so 16 dp at density 2.75 gives 44.
        return Math.round(dp * density);
    }

    //type  1:退出聊天  2:清空
    private void showExitDialog(int type,String title,String content){
        // Cancel only closes the dialog. Confirm with type 1 finishes the screen, and any other
        // type asks the view model to clear this session; the list itself is reset only when
        // mClearChatLiveData posts true.
        new AppAiMusicV2ActionDialog.Builder(this)
                .setTitle(title)
                .setMessage(content)
                .setNegativeText(getString(R.string.cancel))
                .setPositiveText(getString(R.string.cd_main_53))
                .setOnNegativeClick(new Runnable() {
                    @Override
                    public void run() {

                    }
                })
                .setOnPositiveClick(new Runnable() {
                    @Override
                    public void run() {
                        if (type == 1){
                            finish();
                        }else {
                            viewModel.ClearSongChat(uuidString);
                        }
                    }
                }).build().show();
    }

    @Override
    protected void onDestroy() {
        //  取消SSE
        super.onDestroy();
        if (sseClient != null) {
            // Stops the stream so no further chunk reaches this screen's views after destruction.
            sseClient.cancel();
        }
    }
}
