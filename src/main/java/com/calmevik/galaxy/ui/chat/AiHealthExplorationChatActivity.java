/*
 * Runs a chat screen where the user asks questions, either typed or picked from server-supplied
 * suggestions, and answers stream back through HealthChatGptXinViewModel. Each exchange is one
 * GetChatGptUserList.DataDTO in HealthChatGptXinAdapter. askQuestion appends a loading
 * placeholder, onChange overwrites the last item as content arrives, and requestFailure marks the
 * pending item with an error that retryAskQuestion can resend. The shared flag
 * viewModel.isShowLoading is checked before most actions, so back, clearing, liking, long-press
 * options and new questions are refused with a toast while an answer is pending. History pages
 * arrive through commonList into a flipped list. A share mode lets the user select up to 20
 * messages, render them in a dialog, and save or share the image after a storage permission check.
 */
package com.calmevik.galaxy.ui.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.appV2.AppV2ActionDialog;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.DeleteListener;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmListener;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.NetworkUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.util.share.share_manager.WeBoManager;
import com.calmevik.common.util.share.share_manager.WeChatManager;
import com.calmevik.common.widget.CommonDialog;
import com.calmevik.common.widget.dialog.DidoCommonDialog;
import com.calmevik.common.widget.refresh.ScrollBoundaryDeciderAdapter;
import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.adapter.HealthChatGptXinAdapter;
import com.calmevik.galaxy.base.BaseActivity;
import com.calmevik.galaxy.base.RequestFailureListener;
import com.calmevik.galaxy.databinding.ActivityHealthChatGptBinding;
import com.calmevik.galaxy.network.result.GetChatGptUserList;
import com.calmevik.galaxy.network.result.HealthExplorationQuestionListResult;
import com.calmevik.galaxy.network.result.InsertChatResult;
import com.calmevik.galaxy.network.result.OnlineSearchResultListResult;
import com.calmevik.galaxy.network.result.SseResult;
import com.calmevik.galaxy.ui.aichat.NetShowDialogFragment;
import com.calmevik.galaxy.ui.chat.dialog.DialogChatGptLongClick;
import com.calmevik.galaxy.ui.chat.dialog.DialogMessageShare;
import com.calmevik.galaxy.ui.chat.dialog.DialogCalmevikAiDeleteUserChat;
import com.calmevik.galaxy.ui.chat.view_model.HealthChatGptXinViewModel;
import com.calmevik.galaxy.util.Constant;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.socks.library.KLog;

import io.noties.markwon.Markwon;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import pl.droidsonroids.gif.GifDrawable;

/**
 * The activity registers itself as the listener for text input, window layout, ViewModel callbacks
 * and adapter child clicks, so onDestroy must detach the ones added to views and the window.
 */
@RuntimePermissions
public class AiHealthExplorationChatActivity extends BaseActivity implements TextWatcher,
        HealthChatGptXinViewModel.OnOpenOrAgainOpenListener, DeleteListener, RequestFailureListener,
        ViewTreeObserver.OnGlobalLayoutListener, HealthChatGptXinViewModel.OnReceiveContentListener,
        OnItemChildClickListener, OnItemChildLongClickListener, View.OnLayoutChangeListener {
    /**
     * Marker stored in mType so that, after the permission check, the image is saved rather than
     * shared.
     */
    public static final String save = "save";
    private HealthChatGptXinViewModel viewModel;
    private MyOnClickEvent myOnClickEvent;
    private HealthChatGptXinAdapter mAdapter;
    ImmersionBar mImmersionBar;

    private ActivityHealthChatGptBinding binding;

    /**
     * Timestamps written when a chat reset starts in initDelete and when onDelete arrives.
     */
    private long startTime, endTime;
    private DialogMessageShare dialogMessageShare;
    private WeChatManager weChatManager;
    private WeBoManager weBoManager;

    /**
     * Set by the share dialog callbacks and read once the permission is granted, because the
     * permission callbacks take no arguments.
     */
    private String mType;
    private String shareType;
    private Bitmap bitmap;
    private DialogChatGptLongClick dialogChatGptLongClick;
    /**
     * Number of selected question or answer halves in share mode, kept between 0 and 20 by
     * onItemChildClick.
     */
    private int selectedNum = 0;
    private Markwon mMarkwon;

    @Override
    protected boolean userTransparentImmersionBar() {
        return true;
    }

    /**
     * EventBus delivers on the main thread. Event code 8000 reruns getUserChatgptDetail, and every
     * other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CommonMessageWrap mEvent) {
        switch (mEvent.getEventCode()) {
            case 8000:
                viewModel.getUserChatgptDetail();
                break;
        }
    }

    @Override
    protected void initImmersionBar() {
        initDefaultImmersionBar();
    }

    /**
     * The order of these calls matters. The binding and ViewModel must exist before initView and
     * observe use them. Data is requested before the observers attach, which works because
     * LiveData hands its latest value to a new observer.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KLog.d("onCreate");
        initBinding();
        setContentView(binding.getRoot());
        initView();
        initData();
        observe();
        weChatManager = new WeChatManager(this);
        weBoManager = new WeBoManager(this);
        // Back presses go through finishAction, so the screen cannot be left while an answer is
        // loading.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishAction();
            }
        });
        // Markdown renderer used by onChange to display streamed answers.
        mMarkwon = Markwon.create(this);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        finish();
    }

    private void finishAction() {
        if (viewModel.isShowLoading.get()) {
            ToastUtils.show(this, com.calmevik.common.R.string.ai_chart_22);
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 软键盘高度
     */
    private int keyboardHeight;

    private View mDecorView;
    private View mContentView;
    private int navigationBarHeight;

    /**
     * Runs on every layout of the window to detect the soft keyboard. The gap between the content
     * height and the bottom of the visible frame is taken as the keyboard height. The content then
     * gets bottom padding so the input stays above the keyboard.
     */
    @Override
    public void onGlobalLayout() {
        //获取当前界面可视部分
        Rect r = new Rect();
        mDecorView.getWindowVisibleDisplayFrame(r);
        //计算出可见部分的高度
        int visibleHeight = r.bottom;
        //获取屏幕的高度
        int screenHeight = mContentView.getHeight();
        //计算出软键盘的高度
        keyboardHeight = screenHeight - visibleHeight;

        // Only a changed height is acted on, because this listener fires on every layout pass.
        // mTempKeyboardHeight keeps the raw value, before the navigation bar is subtracted.
        if (keyboardHeight != mTempKeyboardHeight) {
            mTempKeyboardHeight = keyboardHeight;

            // We need to take away the height of the navigation bar
            keyboardHeight -= navigationBarHeight;
            boolean show = false;
            int padding = 0;
            // Example: content height 2400, visible bottom 1500 and navigation bar 120 give a raw
            // 900, then 780 after subtracting the bar. That exceeds 120, so padding = 780 + 120 -
            // 25 = 875. With the keyboard closed the gap falls below the bar height, so show stays
            // false and the padding stays 0.
            if (keyboardHeight > navigationBarHeight) {
                show = true;
                padding = keyboardHeight + navigationBarHeight - 25;
            }
            mContentView.setPadding(0, 0, 0, padding);
            // While the record panel is visible and the keyboard is up, the text input row is
            // hidden.
            if (show && viewModel.recordVisibility.get() == View.VISIBLE) {
                viewModel.inputVisibility.set(View.GONE);
            }
            if (keyboardHeight < 0) {
                keyboardHeight = 0;
            }
            // 软键盘收起时
            if (!show) {
                // On close, the padding, the full-screen transparent bars and the default input,
                // record and main visibilities are all restored, which undoes the record-panel
                // state.
                mContentView.setPadding(0, 0, 0, 0);
                // 复原到全屏
                mImmersionBar
                        .statusBarColorInt(Color.TRANSPARENT)
                        .navigationBarColorInt(Color.TRANSPARENT)
                        .statusBarDarkFont(true)
                        .fullScreen(true)
                        .init();
                viewModel.inputVisibility.set(View.VISIBLE);
                viewModel.recordVisibility.set(View.GONE);
                viewModel.mainVisibility.set(View.VISIBLE);
            }
        }
    }

    /**
     * Connects the ViewModel's LiveData to the adapter. It is called once from onCreate after
     * initView, so mAdapter and binding already exist.
     */
    private void observe() {
        viewModel.commonList.observe(this,
                list -> {
                    if (list == null) {
                        return;
                    }
                    // Page 1 replaces everything. Load-more is enabled only when the page came
                    // back full: for example, page size 20 with 12 items disables it. The adapter
                    // is then emptied before the new items are inserted.
                    if (viewModel.getPageCurrent() == 1) {
                        if (list.size() < viewModel.getPageSize()) {
                            // 每一项就是一次对话，如果小于1页就不允许上拉
                            binding.refreshLayout.setEnableLoadMore(false);
                        } else {
                            binding.refreshLayout.setEnableLoadMore(true);
                        }
                        mAdapter.setList(new ArrayList<>());
                        scrollBottom();
                    } else {
                        // On later pages, an empty result marks the footer as having no more data.
                        // A non-empty page is simply prepended.
                        if (list.isEmpty()) {
                            binding.refreshLayout.setNoMoreData(true);
                        }
                    }
                    // The footer's loading state is ended with success for every non-null page,
                    // including page 1.
                    binding.refreshLayout.finishLoadMore(true);
                    // The page is reversed in place, which also reorders the LiveData's own list,
                    // and is inserted at index 0 above the rows already shown. For example, [c, b,
                    // a] becomes [a, b, c] ahead of the existing d.
                    Collections.reverse(list);
                    mAdapter.addData(0, list);
                    initEmptyContent();
                });
        // When the ViewModel reports a failed load-more, the footer stops with a failure state.
        viewModel.setOnLoadMoreListener(() -> binding.refreshLayout.finishLoadMore(false));
        // deletePosition carries the adapter index of a deleted chat. Removing that row may empty
        // the list, so the title and suggestion panels are evaluated again.
        viewModel.deletePosition.observe(this,
                integer -> {
                    mAdapter.removeAt(integer);

                    initEmptyContent();
                });


        // Search results are passed on only when non-empty, so a null or empty update keeps the
        // adapter's previous results.
        viewModel.onlineSearchResultListLivaData.observe(this,
                list -> {
                    if (list != null && !list.isEmpty()) {
                        mAdapter.setChatOnlineSearchList(list);
                    }
                });

        // result.first is the row position and result.second the updated item from a like or
        // dislike request started in onItemChildClick.
        viewModel.updateChatgptUserChatLikeStatusResultLiveData.observe(this,
                result -> {
                    if (result != null) {
                        mAdapter.getData().set(result.first, result.second);
                        // commonList is updated only when it has that index, since set() on a
                        // shorter list would throw IndexOutOfBoundsException.
                        if (viewModel.commonList.getValue().size() > result.first) {
                            viewModel.commonList.getValue().set(result.first, result.second);
                        }

                        // 禁用动画更新RecyclerView
                        binding.recyclerView.setItemAnimator(null); // 禁用动画
                        // The item animator was removed just before, so this one row is redrawn
                        // without the default change animation.
                        mAdapter.notifyItemChanged(result.first);
                        // 延时恢复默认动画
                        binding.getRoot().postDelayed(() -> {
                            // The default animator is restored 200 ms later, unless the activity
                            // is finishing or destroyed by then.
                            if (!isDestroyed() && !isFinishing()) {
                                // 恢复默认动画
                                binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                            }
                        }, 200);
                    }
                });
    }

    /**
     * Shows the title and suggestion panels only while the adapter holds no items. It is called
     * after every insert or removal, so the empty screen returns when the last item goes.
     */
    private void initEmptyContent() {
        if (!mAdapter.getData().isEmpty()) {
            binding.layoutTitle.setVisibility(View.GONE);
            binding.layoutSuggestions.setVisibility(View.GONE);
        } else {
            binding.layoutTitle.setVisibility(View.VISIBLE);
            binding.layoutSuggestions.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates the binding and the ViewModel, then passes the ViewModel, layout manager, adapter
     * and click handler to the layout as data-binding variables. It must run before setContentView
     * in onCreate, because that call uses binding.getRoot().
     */
    private void initBinding() {
        binding = ActivityHealthChatGptBinding.inflate(getLayoutInflater());
        this.viewModel = new ViewModelProvider(this).get(HealthChatGptXinViewModel.class);
        viewModel.enableRefresh.set(false);
        viewModel.askQuestionVisibility.set(View.VISIBLE);
        mBinding = binding;
        binding.setLifecycleOwner(this);
        binding.setVariable(BR.vm, viewModel);
        binding.setVariable(BR.onRefreshLoadMoreListener, viewModel);
        // 显示在底部
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // stackFromEnd fills the list from its end, so a short history sits next to the input
        // rather than at the far edge.
        layoutManager.setStackFromEnd(true);
        binding.setVariable(BR.layoutManager, layoutManager);
        mAdapter = new HealthChatGptXinAdapter(this);
        binding.setVariable(BR.adapter, mAdapter);
        myOnClickEvent = new MyOnClickEvent();
        binding.setVariable(BR.onClick, myOnClickEvent);
        viewModel.setOnReceiveContentListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemChildLongClickListener(this);
        // Either the keyboard's send action or a hardware Enter key-down submits the text.
        // Returning true consumes the event so the editor's default handling does not also run.
        binding.etSendMessage.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            boolean isEnterKey = (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN);
            if (actionId == EditorInfo.IME_ACTION_SEND || isEnterKey) {
                sendText();
                handled = true;
            }
            return handled;
        });
        mAdapter.setDisclaimer(getString(com.calmevik.common.R.string.sport_mode_167));
    }

    /**
     * Resends the question of a failed item. The only caller has already set isShowLoading to
     * true, so every early exit here must clear it again.
     */
    private void retryAskQuestion(int position) {
        // Two taps within 300 ms count as one. The second tap returns without resending and
        // releases the loading flag.
        if (onDoubClick()) {
            viewModel.isShowLoading.set(false);
            return;
        }

        GetChatGptUserList.DataDTO item = mAdapter.getData().get(position);
        // The item is reset to a loading placeholder: the conversation id is cleared, the waiting
        // text replaces the answer, and the error mark is hidden.
        item.setConversationId(null);
        item.setReceiveContent(getString(com.calmevik.common.R.string.ai_chart_22));
        item.setShowLoading(true);
        item.setShowErr(false);
        // 删除position位置的item
        mAdapter.removeAt(position);
        // The item is moved to the end of the list, because onChange writes to the last row and
        // requestFailure scans from the end for a loading item.
        mAdapter.addData(item);
        mAdapter.notifyDataSetChanged();

        // 没有数据时显示默认界面
        initEmptyContent();
        scrollBottom();

        // When offline, the retry fails at once through requestFailure(-1), which finds this item
        // by its loading flag.
        if (NetworkUtil.isNetDisconnected(getApplicationContext())) {
            hideSoftInput();
            binding.etSendMessage.setText("");
            viewModel.isShowLoading.set(false);
            requestFailure(-1);
            scrollBottom();
        } else {
            viewModel.closeSse(item.getSendContent());
        }
    }

    /**
     * Recording animations, decoded once from resources in initView.
     */
    GifDrawable recordGifDrawable;
    GifDrawable recordSmallGifDrawable;

    @SuppressLint("CheckResult")
    private void initView() {
        EventBusUtil.register(this);
        // An unreadable GIF resource is rethrown as an unchecked exception, so onCreate fails
        // instead of continuing without the animations.
        try {
            recordGifDrawable = new GifDrawable(getResources(), R.drawable.gif_chat_gpt_record);
            recordSmallGifDrawable = new GifDrawable(getResources(), R.drawable.gif_chat_gpt_small_record);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // The container height is known only after the first layout pass, so it is read in a
        // posted runnable. Until then onPageHeight is 0, and any nonzero scroll would show the
        // scroll-to-bottom button.
        binding.getRoot().post(() -> {
            onPageHeight = binding.flContainer.getHeight();
        });
        mInputManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Puts the ViewModel's observable UI state into the plain text-input layout, with no send
        // button, no recording views and nothing loading.
        viewModel.showAgainOpenVip.setValue(false);
        viewModel.sendVisibility.set(View.GONE);
        viewModel.isShowLoading.set(false);
        viewModel.groupInputVisibility.set(View.VISIBLE);
        viewModel.holdAndSpeakVisibility.set(View.GONE);
        viewModel.vipPerDayPrice.setValue("");
        viewModel.recordRightVisibility.set(View.GONE);
        viewModel.recordRightGifVisibility.set(View.GONE);
        viewModel.recordTimeVisibility.set(View.GONE);
        // The activity registers as the ViewModel's open-VIP, delete and request-failure listener.
        // The ViewModel calls back through these interfaces into showOpenVip, onDelete,
        // requestFailure and sseFailure.
        viewModel.setOnOpenOrAgainOpenListener(this);
        viewModel.setDeleteListener(this);
        viewModel.setRequestFailureListener(this);
        viewModel.inputVisibility.set(View.VISIBLE);
        viewModel.recordVisibility.set(View.GONE);
        viewModel.mainVisibility.set(View.VISIBLE);
        viewModel.recordOrKeyboard.set(R.drawable.ic_ai_chat_record);
        setOnEditorActionListener();
        addTextChangedListener();
        updateSendButtonVisibility();
        initRv();
        initRefresh();
        // Keyboard tracking is set up last. Its global layout listener is removed in onDestroy.
        initFitKeyBoard();
    }

    /**
     * Receives each streamed update for the pending question. The answer and reasoning text are
     * read in full from viewModel.stringBuffer and reasonStringBuffer on every call, so the item
     * is rebuilt rather than appended to. done marks the state, and time is the reasoning
     * duration, used only when positive.
     */
    @Override
    public void onChange(boolean done, InsertChatResult result, int time) {
        // Records that a streamed update has reached this screen. askQuestion clears this flag for
        // each new question.
        isLoadingSSE = true;
        GetChatGptUserList.DataDTO dataDTO = new GetChatGptUserList.DataDTO();
        dataDTO.setShowLoading(false);
        dataDTO.setDone(done);
        dataDTO.setConversationId(null);
        dataDTO.setSendContent(viewModel.sendContent);
        dataDTO.setReceiveContent(viewModel.stringBuffer.toString());
        dataDTO.setReceiveReasoningContent(viewModel.reasonStringBuffer.toString());
        dataDTO.setOnlineSearchResultList(viewModel.onlineSearchResultListLivaData.getValue());
        if (time > 0) {
            dataDTO.setReceiveReasoningContentDuration(time);
        }
        // When the result carrying the chat id arrives, the item gets its id and instruction id
        // and is added to commonList. A failure there, such as missing data, is logged and skipped
        // so the row still updates.
        if (result != null){
            try {
                InsertChatResult.DataDTO data = result.getData();
                dataDTO.setId(data.getId());
                dataDTO.setInstructionId(data.getInstructionId());
                viewModel.commonList.getValue().add(dataDTO);
            } catch (Exception e){
                LogUtil.e("onChange error:" + e.getMessage());
            }
        }
        // The new item replaces the last row, which is the placeholder added by askQuestion or
        // retryAskQuestion. The adapter is not notified; instead, the visible row is patched
        // below.
        if (!mAdapter.getData().isEmpty()) {
            mAdapter.getData().set(mAdapter.getData().size() - 1, dataDTO);
        }
        // Only a row currently on screen has a holder. Setting its views directly avoids rebinding
        // the whole row for every streamed chunk.
        RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForAdapterPosition(mAdapter.getData().size() - 1);
        if (holder != null) {
            TextView content = holder.itemView.findViewById(R.id.txt_chat_gpt_answer);
            TextView thinkingContent = holder.itemView.findViewById(R.id.txt_thinking_content);
            TextView thinking = holder.itemView.findViewById(R.id.txt_thinking);
            Group group = holder.itemView.findViewById(R.id.group_thinking);
            AppCompatTextView txtThinkingContent = holder.itemView.findViewById(R.id.txt_thinking_content);
            // The first update that finds the spinner visible hides it together with its
            // background.
            if (holder.itemView.findViewById(R.id.iv_loading).getVisibility() == View.VISIBLE) {
                holder.itemView.findViewById(R.id.iv_loading).setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.txt_bg).setVisibility(View.GONE);
            }
            // The answer is rendered as Markdown through the Markwon instance from onCreate. The
            // reasoning text is shown as plain text.
            content.setText(mMarkwon.toMarkdown(dataDTO.getReceiveContent()));
            thinkingContent.setText(dataDTO.getReceiveReasoningContent());
            // A positive duration shows the thinking block and formats the duration into its
            // label.
            if (time > 0) {
                txtThinkingContent.setVisibility(View.VISIBLE);
                group.setVisibility(View.VISIBLE);
                thinking.setText(getString(com.calmevik.common.R.string.ai_chart_50, dataDTO.getReceiveReasoningContentDuration()));
            }
            // The line count is known only after layout, so a one-shot pre-draw listener compares
            // it with viewModel.lineCount. It scrolls to the bottom only when the answer has
            // grown, for example from 4 to 5 lines, rather than on every chunk.
            content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // TextView的布局已完成，获取行数
                    content.getViewTreeObserver().removeOnPreDrawListener(this);
                    if (content.getLineCount() > viewModel.lineCount) {
                        viewModel.lineCount = content.getLineCount();
                        scrollBottom();
                    }
                    // Returning false cancels this single draw pass. The listener was already
                    // removed, so the next pass draws normally.
                    return false;
                }
            });
        } else {
            // 如果holder为null，依然滑动到底部
            scrollBottom();
        }
    }

    /**
     * Dispatches taps on child views of a row by view id: retry, share-mode selection, search
     * results, copy, folding the reasoning, and like or dislike.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        KLog.d("position = " + position);
        if (view.getId() == R.id.iv_net_warn) {
            // Only one request may be pending at a time. The loading flag is set here before
            // retryAskQuestion, which clears it on its own early exits.
            if (viewModel.isShowLoading.get()) {
                ToastUtils.show(this, com.calmevik.common.R.string.ai_chart_22);
                return;
            }
            viewModel.isShowLoading.set(true);
            retryAskQuestion(position);
        } else if (view.getId() == R.id.fl_question || view.getId() == R.id.iv_question_selected || view.getId() == R.id.txt_my_question || view.getId() == R.id.v_question_left) {
            // Question halves are selectable only while share mode is on.
            if (!mAdapter.share) {
                return;
            }
            GetChatGptUserList.DataDTO dataDTO = mAdapter.getData().get(position);
            // Selecting and deselecting keep selectedNum in step with the item flags, capped at
            // 20. With 20 already selected, a new tap shows a toast and changes nothing.
            // Deselecting then drops the count to 19, and the count never goes below 0.
            if (dataDTO.isSendContentSelected()) {
                if (selectedNum > 0) {
                    selectedNum--;
                }
                dataDTO.setSendContentSelected(!dataDTO.isSendContentSelected());
            } else {
                if (selectedNum < 20) {
                    selectedNum++;
                    dataDTO.setSendContentSelected(!dataDTO.isSendContentSelected());
                } else {
                    ToastUtils.show(getString(com.calmevik.common.R.string.ai_chart_35));
                    return;
                }
            }
            // Only a visible row's checkmark is updated directly. The item flag is set either way.
            RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                ImageView ivSelected = holder.itemView.findViewById(R.id.iv_question_selected);
                ivSelected.setSelected(dataDTO.isSendContentSelected());
            }
            updateSelectedNum(selectedNum);
        } else if (view.getId() == R.id.fl_answer_left || view.getId() == R.id.txt_chat_gpt_answer) {
            // 在分享模式下直接选择
            if (!mAdapter.share) {
                return;
            }
            GetChatGptUserList.DataDTO dataDTO = mAdapter.getData().get(position);
            // The same selection rule and cap apply to the answer half of the item, and both
            // halves share the single counter.
            if (dataDTO.isReceiveContentSelected()) {
                if (selectedNum > 0) {
                    selectedNum--;
                }
                dataDTO.setReceiveContentSelected(!dataDTO.isReceiveContentSelected());
            } else {
                if (selectedNum < 20) {
                    selectedNum++;
                    dataDTO.setReceiveContentSelected(!dataDTO.isReceiveContentSelected());
                } else {
                    ToastUtils.show(getString(com.calmevik.common.R.string.ai_chart_35));
                    return;
                }
            }
            RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                holder.itemView.findViewById(R.id.iv_answer_selected).setSelected(dataDTO.isReceiveContentSelected());
            }
            updateSelectedNum(selectedNum);
        } else if (view.getId() == R.id.ll_net_show) {
            // Opens the search-result dialog for this row.
            showNetDialog(position);
        } else if (view.getId() == R.id.iv_copy_answer) {
            // 判断是否可以点击
            if (position == mAdapter.getData().size() - 1 && viewModel.isShowLoading.get()) {
                // Copying is refused only for the last row while it is still streaming. Earlier
                // answers can be copied during loading.
                ToastUtils.show(getString(com.calmevik.common.R.string.ai_chart_22));
                return;
            }
            ClipboardUtils.copyText(mAdapter.getData().get(position).getReceiveContent());
            ToastUtils.show(getString(com.calmevik.common.R.string.ai_ftf_24));
        } else if (view.getId() == R.id.iv_show_thinking_content) {
            // Flips the item's fold flag. If the row is visible, it also shows or hides the
            // reasoning text, swaps the arrow icon and aligns the row with the start of the list.
            GetChatGptUserList.DataDTO dataDTO = mAdapter.getData().get(position);
            RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForAdapterPosition(position);
            // 切换折叠状态
            dataDTO.setFold(!dataDTO.isFold());
            if (holder != null) {
                View thinkingContentView = holder.itemView.findViewById(R.id.txt_thinking_content);
                ImageView ivShowThinkingContent = holder.itemView.findViewById(R.id.iv_show_thinking_content);
                if (dataDTO.isFold()) {
                    // 收起内容
                    thinkingContentView.setVisibility(View.GONE);
                    ivShowThinkingContent.setImageResource(R.drawable.ic_deep_up);
                } else {
                    // 展开内容
                    thinkingContentView.setVisibility(View.VISIBLE);
                    ivShowThinkingContent.setImageResource(R.drawable.ic_deep_down);
                }
                // 滚动到指定位置
                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
            mAdapter.getData().set(position, dataDTO);
        } else if (view.getId() == R.id.iv_good) {
            // Like and dislike are disabled while any answer is pending.
            if (viewModel.isShowLoading.get()) {
                ToastUtils.show(this, com.calmevik.common.R.string.ai_chart_22);
                return;
            }
            GetChatGptUserList.DataDTO item = mAdapter.getData().get(position);
            // Tapping like sends status 2, or 1 when the status is already 2. Dislike below does
            // the same with 3. The result returns through
            // updateChatgptUserChatLikeStatusResultLiveData in observe.
            if (item.getLikeStatus() == 2) {
                viewModel.updateChatgptUserChatLikeStatus(1, item, position);
            } else {
                viewModel.updateChatgptUserChatLikeStatus(2, item, position);
            }
        } else if (view.getId() == R.id.iv_no_good) {
            if (viewModel.isShowLoading.get()) {
                ToastUtils.show(this, com.calmevik.common.R.string.ai_chart_22);
                return;
            }
            GetChatGptUserList.DataDTO item = mAdapter.getData().get(position);
            if (item.getLikeStatus() == 3) {
                viewModel.updateChatgptUserChatLikeStatus(1, item, position);
            } else {
                viewModel.updateChatgptUserChatLikeStatus(3, item, position);
            }
        }
    }

    /**
     * Stores the count and shows it in the share bar. It is used by selection taps and by
     * long-press share, which starts the count at 1.
     */
    private void updateSelectedNum(int selectedNum) {
        this.selectedNum = selectedNum;
        binding.txtSelectedMessage.setText(getString(com.calmevik.common.R.string.ai_chart_36, selectedNum));
    }

    /**
     * A long press on the question or answer text opens the option dialog for that half; other
     * views are ignored. Returning false reports the long press as not consumed.
     */
    @Override
    public boolean onItemChildLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        GetChatGptUserList.DataDTO item = mAdapter.getData().get(position);
        if (view.getId() == R.id.txt_my_question) {
            showLongClickDialog(true, item, position);
        } else if (view.getId() == R.id.txt_chat_gpt_answer) {
            showLongClickDialog(false, item, position);
        }
        return false;
    }

    /**
     * Shows copy, share and delete options for one half of an exchange. The question flag chooses
     * whether the question or the answer text is used.
     */
    private void showLongClickDialog(boolean question, GetChatGptUserList.DataDTO dataDTO, int position) {
        if (viewModel.isShowLoading.get()) {
            ToastUtils.show(this, com.calmevik.common.R.string.ai_chart_22);
            return;
        }
        // The dialog is created once and reused. Its listener is replaced on every call so the
        // callbacks capture the current item and position.
        if (dialogChatGptLongClick == null) {
            dialogChatGptLongClick = new DialogChatGptLongClick(this);
        }
        dialogChatGptLongClick.setOptionListener(new DialogChatGptLongClick.OnClickOptionListener() {
            @Override
            public void onCopy() {
                ClipboardUtils.copyText(question ? dataDTO.getSendContent() : dataDTO.getReceiveContent());

            }

            @Override
            public void onShare() {
                // Share mode shows the share bar and marks the long-pressed half as selected when
                // its row is visible. It then sets the count to 1, and notifyDataSetChanged
                // rebinds every row with share mode on.
                binding.constraintShare.setVisibility(View.VISIBLE);
                mAdapter.setShare(true);
                RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForAdapterPosition(position);
                if (holder != null) {
                    if (question) {
                        dataDTO.setSendContentSelected(true);
                        holder.itemView.findViewById(R.id.iv_question_selected).setSelected(dataDTO.isSendContentSelected());
                    } else {
                        dataDTO.setReceiveContentSelected(true);
                        holder.itemView.findViewById(R.id.iv_answer_selected).setSelected(dataDTO.isReceiveContentSelected());
                    }
                }
                updateSelectedNum(1);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDelete() {
                // A positive id means the chat has an id from the server, so deletion goes through
                // the ViewModel and the row is later removed via deletePosition. An item without
                // one, such as a row still waiting for its id in onChange, is removed locally
                // after a bounds check.
                if (dataDTO.getId() > 0) {
                    viewModel.deleteChat(dataDTO.getId(), position);
                } else {
                    if (position >= 0 && position < mAdapter.getData().size()) {
                        mAdapter.removeAt(position);
                        initEmptyContent();
                    }
                }
            }
        });
        // show is skipped when the dialog is already visible.
        if (!dialogChatGptLongClick.isShowing()) {
            dialogChatGptLongClick.showDialog();
        }
    }

    /**
     * Prepares keyboard tracking: onGlobalLayout reads the decor view's visible frame, and the
     * navigation bar height is subtracted there.
     */
    private void initFitKeyBoard() {
        mDecorView = getWindow().getDecorView();
        mContentView = mDecorView.findViewById(android.R.id.content);
        navigationBarHeight = ImmersionBar.getNavigationBarHeight(this);
        KLog.d("navigationBarHeight = " + navigationBarHeight);
        // ADJUST_RESIZE makes the visible frame shrink when the keyboard opens. STATE_HIDDEN keeps
        // the keyboard closed when the screen starts.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mDecorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private void initRefresh() {
        // 反向布局
        binding.recyclerView.setScaleY(-1);
        // 反向布局
        binding.footer.findViewById(ClassicsFooter.ID_IMAGE_ARROW).setScaleY(-1);
        // 关闭下拉刷新
        binding.refreshLayout.setEnableRefresh(false);
        // 关闭滑动自动加载
        binding.refreshLayout.setEnableAutoLoadMore(false);
        // 不允许NestedScroll
        binding.refreshLayout.setEnableNestedScroll(false);
        binding.refreshLayout.setEnableScrollContentWhenLoaded(true);
        // The refresh layout is flipped as well. Together with the flipped RecyclerView inside it,
        // messages read upright while the load-more footer appears at the top, and the footer
        // arrow flipped above turns upright again.
        binding.refreshLayout.getLayout().setScaleY(-1);
        // Because of the flip, load-more is allowed wherever the default decider would allow a
        // refresh, so canLoadMore returns the refresh check.
        binding.refreshLayout.setScrollBoundaryDecider(new ScrollBoundaryDeciderAdapter() {
            @Override
            public boolean canLoadMore(View content) {
                return super.canRefresh(content);
            }
        });
        binding.ivScrollBottom.setVisibility(View.GONE);
        // The scroll-to-bottom button starts hidden. onScrollListener shows it after more than a
        // page height of scrolling.
        binding.recyclerView.addOnScrollListener(onScrollListener);
    }

    /**
     * Net vertical distance scrolled since the last scrollBottom, in pixels. Scrolling in opposite
     * directions cancels out.
     */
    int scrollY = 0;
    /**
     * Height of flContainer, measured once after the first layout. It is the threshold for showing
     * the scroll-to-bottom button.
     */
    private int onPageHeight;
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // 处理滚动事件
            scrollY += dy;
            // Example: with onPageHeight 1600, scrolling 1700 px shows the button, and scrolling
            // 200 px back (net 1500) hides it again.
            if (Math.abs(scrollY) > onPageHeight) {
                // 显示滚动到屏幕底部的按钮
                if (binding.ivScrollBottom.getVisibility() == View.GONE) {
                    binding.ivScrollBottom.setVisibility(View.VISIBLE);
                }
            } else {
                //隐藏滚动到屏幕底部的按钮
                if (binding.ivScrollBottom.getVisibility() == View.VISIBLE) {
                    binding.ivScrollBottom.setVisibility(View.GONE);
                }
            }
        }
    };

    private void initRv() {
        // Touching the list hides the keyboard. Returning false lets the RecyclerView still handle
        // the touch for scrolling.
        binding.recyclerView.setOnTouchListener((v, event) -> {
            hideSoftInput();
            return false;
        });
        // onLayoutChange keeps the end of the list in view when the list shrinks.
        binding.recyclerView.addOnLayoutChangeListener(this);
    }

    private InputMethodManager mInputManager;
    DidoCommonDialog didoCommonDialog;

    /**
     * Uses mInputManager from initView, so this must not run before initView.
     */
    public void hideSoftInput() {
        mInputManager.hideSoftInputFromWindow(binding.etSendMessage.getWindowToken(), 0);
    }

    /**
     * Loads page 1 of history, the chat details and the suggested questions. onDelete also reruns
     * it after a reset.
     */
    private void initData() {
        viewModel.getPageData(1);
        viewModel.getUserChatgptDetail();
        viewModel.getQuestionsLiveData().observe(this, this::bindSuggestionsFromApi);
        viewModel.fetchQuestions();
    }

    /**
     * Keeps only non-null entries with non-empty question text. A null list therefore clears the
     * suggestions.
     */
    private void bindSuggestionsFromApi(List<HealthExplorationQuestionListResult.DataBean> questions) {
        List<String> suggestionList = new ArrayList<>();
        if (questions != null) {
            for (HealthExplorationQuestionListResult.DataBean item : questions) {
                if (item == null || TextUtils.isEmpty(item.getQuestion())) {
                    continue;
                }
                suggestionList.add(item.getQuestion());
            }
        }
        bindSuggestionQuestions(suggestionList);
    }

    /**
     * Empties the container first, so each delivery replaces the earlier suggestions instead of
     * adding to them.
     */
    private void bindSuggestionQuestions(List<String> questions) {
        binding.layoutSuggestionContainer.removeAllViews();
        for (String question : questions) {
            if (TextUtils.isEmpty(question)) {
                continue;
            }
            View item = createSuggestionItemView(question);
            binding.layoutSuggestionContainer.addView(item);
        }
    }

    /**
     * Inflates with attachToRoot false so the container's layout params apply, and the caller adds
     * the view. Both the inner row and the root send the text through askQuestion, so a tap
     * anywhere on the item asks it.
     */
    private View createSuggestionItemView(String question) {
        View itemView = LayoutInflater.from(this)
                .inflate(R.layout.item_health_explore_suggestion, binding.layoutSuggestionContainer, false);
        View layoutSuggestionItem = itemView.findViewById(R.id.layout_suggestion_item);
        TextView tvSuggestionText = itemView.findViewById(R.id.tv_suggestion_text);
        tvSuggestionText.setText(question);
        layoutSuggestionItem.setOnClickListener(v -> askQuestion(question));
        itemView.setOnClickListener(v -> askQuestion(question));
        return itemView;
    }

    /**
     * Last raw keyboard height seen by onGlobalLayout, so the padding logic runs only when the
     * height changes.
     */
    private int mTempKeyboardHeight;
    /**
     * Static, so the 300 ms double-tap window is shared by every instance of this activity.
     */
    public static long lastTime;
    /**
     * Length of the untrimmed input, or 0 when the input is blank. It is updated in
     * afterTextChanged.
     */
    int changeLength = 0;
    /**
     * Total vertical scroll range last measured in onLayoutChange.
     */
    private int scrollRange = 0;

    /**
     * Returns true when called again within 300 ms: calls at 1000 ms and 1250 ms return false,
     * then true. The timestamp is updated on every call, so a steady run of fast taps keeps
     * returning true.
     */
    public boolean onDoubClick() {
        long currentTimeMillis = System.currentTimeMillis();
        long time = currentTimeMillis - lastTime;
        boolean result = time < 300;
        lastTime = System.currentTimeMillis();
        return result;
    }

    /**
     * Sends the trimmed input. Whitespace-only input becomes empty, and askQuestion rejects it
     * with a toast.
     */
    private void sendText() {
        String s = binding.etSendMessage.getText().toString().trim();
        askQuestion(s);
    }

    /**
     * Starts a new question from typed text or a suggestion. The checks run in order: empty text,
     * no network, a request already pending. Each one rejects with a toast before anything is
     * added.
     */
    private void askQuestion(String question) {
        if (TextUtils.isEmpty(question)) {
            ToastUtils.show(getString(com.calmevik.common.R.string.ai_chart_6));
            return;
        }
        if (NetworkUtil.isNetDisconnected(getApplicationContext())) {
            ToastUtils.show(getString(com.calmevik.common.R.string.n_error_1));
            return;
        }

        if (viewModel.isShowLoading.get()) {
            ToastUtils.show(this, com.calmevik.common.R.string.ai_chart_22);
            return;
        }

        // Appends a placeholder item with loading on and the waiting text. onChange later replaces
        // this last row with the streamed content.
        GetChatGptUserList.DataDTO dataDTO = new GetChatGptUserList.DataDTO();
        KLog.d("done = " + dataDTO.isDone());
        dataDTO.setShowLoading(true);
        dataDTO.setReceiveContent(getString(com.calmevik.common.R.string.ai_chart_22));
        dataDTO.setConversationId(null);
        dataDTO.setSendContent(question);
        mAdapter.addData(dataDTO);
        mAdapter.notifyDataSetChanged();
        initEmptyContent();
        // isLoadingSSE stays false until the first streamed update reaches onChange.
        isLoadingSSE = false;
        viewModel.isShowLoading.set(true);
        // The network is checked again after the placeholder exists. If the connection has
        // dropped, requestFailure finds the placeholder by its loading flag and turns it into an
        // error row.
        if (NetworkUtil.isNetDisconnected(getApplicationContext())) {
            hideSoftInput();
            binding.etSendMessage.setText("");
            viewModel.isShowLoading.set(false);
            requestFailure(-1);
            scrollBottom();
        } else {
            // Otherwise the question goes to viewModel.closeSse, the input is cleared and the
            // keyboard is hidden.
            viewModel.closeSse(question);
            binding.etSendMessage.setText("");
            hideSoftInput();
            scrollBottom();
        }
    }

    private void addTextChangedListener() {
        binding.etSendMessage.addTextChangedListener(this);
    }

    /**
     * Sets the initial send-button state from the current text. afterTextChanged applies the same
     * trimmed-text rule on each edit.
     */
    private void updateSendButtonVisibility() {
        Editable text = binding.etSendMessage.getText();
        boolean hasText = text != null && !TextUtils.isEmpty(text.toString().trim());
        viewModel.sendVisibility.set(hasText ? View.VISIBLE : View.GONE);
    }


    @SuppressLint("ClickableViewAccessibility")
    private void setOnEditorActionListener() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Passes every activity result's data to weBoManager after the base handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        weBoManager.onActivityResult(data);
    }

    /**
     * Releases both share managers, unregisters from EventBus and removes the scroll, global
     * layout, layout-change and text listeners. All of this happens before the base class cleanup.
     */
    @Override
    protected void onDestroy() {
        KLog.d("onDestroy");
        weChatManager.onDestroy();
        weBoManager.onDestroy();
        EventBusUtil.unRegister(this);
        binding.recyclerView.removeOnScrollListener(onScrollListener);
        mDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        binding.recyclerView.removeOnLayoutChangeListener(this);
        binding.etSendMessage.removeTextChangedListener(this);
        super.onDestroy();
    }

    @Override
    public void afterTextChanged(Editable s) {
        String inputStr = s.toString().trim();
        boolean isEmpty = TextUtils.isEmpty(inputStr);
        // The send button shows only for non-blank text. Three spaces give changeLength 0 and no
        // button, while " hi" keeps changeLength 3 and shows it.
        changeLength = !isEmpty ? s.length() : 0;
        if (isEmpty) {
            viewModel.sendVisibility.set(View.GONE);
        } else {
            viewModel.sendVisibility.set(View.VISIBLE);
        }
    }

    /**
     * Jumps to the end of the list and resets the scroll tracking, so the scroll-to-bottom button
     * hides.
     */
    private void scrollBottom() {
        // The layout manager stops a scroll of Integer.MAX_VALUE at the last item, so no target
        // position is needed.
        binding.recyclerView.scrollBy(0, Integer.MAX_VALUE);
        scrollY = 0;
        if (binding.ivScrollBottom.getVisibility() == View.VISIBLE) {
            binding.ivScrollBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Sets transparent full-screen bars with dark status icons. onGlobalLayout reapplies the same
     * settings when the keyboard closes.
     */
    private void initDefaultImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .statusBarColorInt(Color.TRANSPARENT)
                .navigationBarColorInt(Color.TRANSPARENT)
                .statusBarDarkFont(true)
                .fullScreen(true)
                .init();
    }

    /**
     * Called through OnOpenOrAgainOpenListener. The keyboard is hidden first, and the dialog is
     * posted 300 ms later. showAgainOpenVip below behaves the same way.
     */
    @Override
    public void showOpenVip() {
        hideSoftInput();
        binding.getRoot().postDelayed(() -> showOpenChatVip(), 300);
    }

    @Override
    public void showAgainOpenVip() {
        hideSoftInput();
        binding.getRoot().postDelayed(() -> showAgainOpenChatVip(), 300);
    }

    /**
     * True once onChange has received a streamed update for the current question.
     */
    private boolean isLoadingSSE = false;

    /**
     * Records endTime and reloads everything from page 1. The page-1 path in observe then clears
     * the adapter before adding rows.
     */
    @Override
    public void onDelete(int position) {
        endTime = System.currentTimeMillis();
        initData();
    }

    /**
     * Marks the pending exchange as failed. The given position is only a fallback: a scan from the
     * end picks the last item still loading or not done. Only when no such item exists does the
     * argument stand, and -1 then changes nothing because of the bounds check.
     */
    @Override
    public void requestFailure(int position) {
        for (int i = mAdapter.getData().size() - 1; i >= 0; i--) {
            if (mAdapter.getData().get(i).isShowLoading() || !mAdapter.getData().get(i).isDone()) {
                KLog.d("position = " + i + " content = " + mAdapter.getData().get(i).getSendContent());
                position = i;
                break;
            }
        }
        if (position < mAdapter.getData().size() && position >= 0) {
            GetChatGptUserList.DataDTO dataDTO = mAdapter.getData().get(position);
            dataDTO.setShowErr(true);
            dataDTO.setShowLoading(false);
            mAdapter.notifyItemChanged(position);
        }
    }


    @Override
    public void sseFailure(SseResult result) {
        // Only this error code opens the delete-chat dialog with the server's message. Other codes
        // are ignored here.
        if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_ASK_AI_CHAT_ERROR)) {
            showDialogDeleteUserChat(result.getMsg());
        }
    }

    DialogCalmevikAiDeleteUserChat dialogDeleteUserChat;

    /**
     * The dialog and its confirm handler are built once. Later calls only show the dialog and set
     * its title, which happens after showDialog.
     */
    public void showDialogDeleteUserChat(String title) {
        if (dialogDeleteUserChat == null) {
            dialogDeleteUserChat = new DialogCalmevikAiDeleteUserChat(this);
            dialogDeleteUserChat.setOnConfirmListener(new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // Confirm sets the loading flag and calls generateConversationId(true), unless
                    // a request is already pending.
                    if (viewModel.isShowLoading.get()) {
                        ToastUtils.show(AiHealthExplorationChatActivity.this, com.calmevik.common.R.string.ai_chart_22);
                        return;
                    }
                    viewModel.isShowLoading.set(true);
                    viewModel.generateConversationId(true);
                }
            });
        }
        dialogDeleteUserChat.showDialog();
        dialogDeleteUserChat.setTitle(title);
    }

    DidoCommonDialog mDidoCommonDialog;

    @Override
    public void requestSuccess() {
    }

    /**
     * When the list's bottom edge moves up, as when the keyboard opens, and items exist, the list
     * scrolls by its full range. The scroll is posted so it runs after the new size is laid out.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        //当前View变化之后的高度 bottom - top； 变化之前的高度 oldBottom - oldTop
        // left,top,right,bottom 左上右下坐标，现在的 top
        if (bottom < oldBottom && mAdapter.getItemCount() > 0) {
            binding.recyclerView.post(() -> {
                scrollRange = binding.recyclerView.computeVerticalScrollRange();
                // In share mode the position is left alone, so the rows being selected stay where
                // they are.
                if (binding.constraintShare.getVisibility() != View.VISIBLE) {
                    binding.recyclerView.scrollBy(0, scrollRange);
                }
            });
        }
    }

    private void checkNetSearchToChangeUI() {
        if (viewModel.isShowLoading.get()) {
            ToastUtils.show(this, com.calmevik.common.R.string.ai_chart_22);
            return;
        }
    }

    /**
     * Opens the search-result dialog for a row. A row without results opens nothing.
     */
    private void showNetDialog(int position) {
        NetShowDialogFragment dialogFragment = new NetShowDialogFragment();
        List<OnlineSearchResultListResult> results = mAdapter.getData().get(position).getOnlineSearchResultList();
        if (results == null || results.isEmpty()) {
            return;
        }
        dialogFragment.setResults(results);
        dialogFragment.showDialog(this);
    }

    /**
     * Confirmation dialog for clearing the conversation. Confirm runs initDelete and then closes
     * the dialog.
     */
    private void showDeleteDialog() {
        View inflate = View.inflate(this, R.layout.dialog_new_common, null);
        CommonDialog dialog = new CommonDialog(this, inflate);
        dialog.setGravity(Gravity.CENTER);
        dialog.setWidth(R.dimen.dp_310);
        dialog.showDialog();
        dialog.setCancelable(true);
        TextView btn_confirm = inflate.findViewById(R.id.tv_confirm);
        TextView btn_cancel = inflate.findViewById(R.id.tv_cancel);
        TextView title = inflate.findViewById(R.id.tv_title);
        TextView content = inflate.findViewById(R.id.tv_content);
        title.setText(getString(com.calmevik.common.R.string.ai_chart_51));
        content.setText(getString(com.calmevik.common.R.string.ai_chart_52));
        btn_confirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                initDelete();
                dialog.dismissDialog();
            }
        });
        btn_cancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });
    }

    private void goBottomSheetActivity() {
        Intent intent = new Intent();
        intent.setAction("com.fenmelor.calmevik.newui.aishop.BottomSheetActivity");
        intent.setPackage(getPackageName());
        startActivity(intent);
    }

    /**
     * Leaves share mode by hiding the share bar and rebinding every row with share turned off.
     */
    private void setDefualt() {
        binding.constraintShare.setVisibility(View.GONE);
        mAdapter.setShare(false);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Collects the selected question or answer items into list in adapter order and hands them to
     * the share dialog. The dialog returns a Bitmap for saving or sharing.
     */
    private void showMessageShareDialog() {
        if (dialogMessageShare == null) {
            dialogMessageShare = new DialogMessageShare(this);
        }
        // Both callbacks record whether to save or share, pass the bitmap into the permission flow
        // and leave share mode.
        dialogMessageShare.setOptionListener(new DialogMessageShare.OnClickOptionListener() {
            @Override
            public void onSave(Bitmap bitmap) {
                mType = save;
                requestPermission(bitmap, "");
                setDefualt();
            }

            @Override
            public void onShare(Bitmap bitmap, String type) {
                mType = "share";
                requestPermission(bitmap, type);
                setDefualt();
            }
        });
        // The dialog gets its own bar setup, with a white navigation bar.
        ImmersionBar.with(this, dialogMessageShare)
                .statusBarColorInt(Color.TRANSPARENT)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fullScreen(true)
                .init();
        if (!dialogMessageShare.isShowing()) {
            dialogMessageShare.show();
        }
        // list is reused, so it is cleared before collecting. An item counts when either of its
        // halves is selected.
        list.clear();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            GetChatGptUserList.DataDTO data = mAdapter.getData().get(i);
            if (data.isSendContentSelected() || data.isReceiveContentSelected()) {
                list.add(data);
            }
        }
        dialogMessageShare.setMessage(list);
    }

    /**
     * Routes the image by type string. Any other type, including the empty type passed when
     * saving, does nothing.
     */
    private void initShare(Bitmap bitmap, String type) {
        switch (type) {
            case "WE_CHAT":
                weChatManager.shareImage(bitmap, false);
                break;
            case "WE_CHAT_CIRCLE":
                weChatManager.shareImage(bitmap, true);
                break;
            case "WEI_BO":
                weBoManager.shareImage(bitmap);
                break;
        }
    }

    /**
     * Items handed to the share dialog, rebuilt on every showMessageShareDialog call.
     */
    ArrayList<GetChatGptUserList.DataDTO> list = new ArrayList<>();

    /**
     * Calls refreshDeleteChat only when nothing is loading and the list is not empty. startTime
     * records when the call was made.
     */
    private void initDelete() {
        if (Boolean.TRUE.equals(viewModel.isShowLoading.get())) {
            return;
        }

        if (!mAdapter.getData().isEmpty()) {
            startTime = System.currentTimeMillis();
            int position = mAdapter.getData().size() - 1;
            GetChatGptUserList.DataDTO item = mAdapter.getData().get(position);
            viewModel.refreshDeleteChat();
        }
    }

    /**
     * Prevents stacking the subscription dialog when several VIP callbacks fire. The dialog's
     * dismiss listener clears it.
     */
    private boolean isVipDialogShowing = false;

    public void showOpenChatVip() {
        showVipMemberCenterDialog();
    }

    /**
     * Shows at most one dialog at a time, and none on a destroyed activity. The positive button
     * opens the subscription center, while the negative one only dismisses.
     */
    private void showVipMemberCenterDialog() {
        if (isDestroyed()) {
            return;
        }
        if (isVipDialogShowing) {
            return;
        }
        isVipDialogShowing = true;
        new AppV2ActionDialog.Builder(this)
                .setTitle(getString(com.calmevik.common.R.string.aiTools_model_149))
                .setMessage(getString(com.calmevik.common.R.string.ai_mine_model_046))
                .setNegativeText(getString(com.calmevik.common.R.string.aiTools_model_166))
                .setPositiveText(getString(com.calmevik.common.R.string.aiTools_model_167))
                .setPositiveTextColor(getColor(com.calmevik.common.R.color.tv_bg))
                .setPanelHeightDp(253)
                .setCancelable(false)
                .setOnDismissListener(dialog -> isVipDialogShowing = false)
                .setOnPositiveClick(this::goSubscriptionCenter)
                .setOnNegativeClick(() -> {
                })
                .build()
                .show();
    }

    /**
     * Opens the fragment host by intent action, limited to this app's package, and passes the
     * route and fragment tag as extras.
     */
    private void goSubscriptionCenter() {
        Intent intent = new Intent();
        intent.putExtra("h5_route", "/memberCenterIndex?themeMode=dark");
        intent.putExtra("fragment_tag", 22);
        intent.setAction("com.fenmelor.calmevik.base.FragmentContentActivity");
        intent.setPackage(getPackageName());
        startActivity(intent);
    }

    public void showAgainOpenChatVip() {
        showVipMemberCenterDialog();
    }

    /**
     * The bitmap and share type are kept in fields because the permission callbacks take no
     * arguments. The PermissionsDispatcher helper calls checkReadImages or
     * checkReadWriteExternalStorage once access is granted.
     */
    private void requestPermission(Bitmap bitmap, String type) {
        this.bitmap = bitmap;
        this.shareType = type;
        // API 33 and later use the media images permission. Older versions ask for read and write
        // access to external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 版本为大于或等于 33 则申请相册访问权限
            AiHealthExplorationChatActivityPermissionsDispatcher.checkReadImagesWithPermissionCheck(this);
        } else {
            // 版本小于 33 则申请读写存储权限
            AiHealthExplorationChatActivityPermissionsDispatcher.checkReadWriteExternalStorageWithPermissionCheck(this);
        }
    }

    /**
     * Runs once the permission is granted. It saves the image under Calmevik/ or shares it,
     * depending on mType.
     */
    @NeedsPermission({"android.permission.READ_MEDIA_IMAGES"})
    public void checkReadImages() {
        if (mType.equals(save)) {
            viewModel.savePicture(this, bitmap, "Calmevik/");
        } else {
            initShare(bitmap, shareType);
        }
    }

    /**
     * Runs when the user has denied the permission before. The explanation dialog decides whether
     * the request proceeds.
     */
    @OnShowRationale({"android.permission.READ_MEDIA_IMAGES"})
    public void checkReadImagesWhy(final PermissionRequest request) {
        showWhyDialog(request);
    }

    /**
     * A denial only shows a toast, and the stored bitmap is not used.
     */
    @OnPermissionDenied({"android.permission.READ_MEDIA_IMAGES"})
    public void onCheckReadImagesDenied() {
        ToastUtils.show(getString(com.calmevik.common.R.string.app_permission_1));
    }

    /**
     * After "never ask again", the user is offered the app settings page instead.
     */
    @OnNeverAskAgain({"android.permission.READ_MEDIA_IMAGES"})
    public void onCheckReadImagesAskAgain() {
        showMissingPermissionDialog();
    }

    /**
     * Same flow as checkReadImages, used on devices below API 33.
     */
    @NeedsPermission({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void checkReadWriteExternalStorage() {
        if (mType.equals(save)) {
            viewModel.savePicture(this, bitmap, "Calmevik/");
        } else {
            initShare(bitmap, shareType);
        }
    }

    @OnShowRationale({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void checkReadWriteExternalStorageWhy(final PermissionRequest request) {
        showWhyDialog(request);
    }

    @OnPermissionDenied({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onCheckReadWriteExternalStorageDenied() {
        ToastUtils.show(getString(com.calmevik.common.R.string.app_permission_1));
    }

    @OnNeverAskAgain({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onCheckReadWriteExternalStorageAskAgain() {
        showMissingPermissionDialog();
    }

    /**
     * 初次申请权限被拒绝，再次请求时，向用户解释为什么需要该权限（弹窗权限请求）
     */
    private void showWhyDialog(final PermissionRequest request) {
        // Reused dialog. Confirm proceeds with the system permission request, and cancel only
        // shows the denied toast.
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onCancel() {
                ToastUtils.show(getString(com.calmevik.common.R.string.app_permission_1));
            }

            @Override
            public void onConfirm() {
                request.proceed();
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setMessage(getString(com.calmevik.common.R.string.app_permission_9), false);
        didoCommonDialog.setConfirmTxt(getString(com.calmevik.common.R.string.app_if_1));
        didoCommonDialog.setCancelTxt(getString(com.calmevik.common.R.string.app_if_2));
    }

    /**
     * 如果用户拒绝了请求并勾选了“不再询问”，则在设置中开启
     */
    private void showMissingPermissionDialog() {
        // Reused dialog whose confirm button opens this app's system settings page.
        if (mDidoCommonDialog == null) {
            mDidoCommonDialog = new DidoCommonDialog(this);
        }
        mDidoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onCancel() {
                ToastUtils.show(getString(com.calmevik.common.R.string.app_permission_1));
            }

            @Override
            public void onConfirm() {
                startAppSettings();
            }
        });
        mDidoCommonDialog.showDialog();
        mDidoCommonDialog.setTitle(getString(com.calmevik.common.R.string.app_if_4));
        mDidoCommonDialog.setMessage(getString(com.calmevik.common.R.string.app_permission_8), true);
        mDidoCommonDialog.setConfirmTxt(getString(com.calmevik.common.R.string.app_if_3));
        mDidoCommonDialog.setCancelTxt(getString(com.calmevik.common.R.string.app_if_2));
    }

    /**
     * Opens the system details page for this package, where the permission can be granted by hand.
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Click handler bound in the layout as onClick. Each branch matches one view id.
     */
    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_back) {
                finishAction();
            } else if (id == R.id.iv_refresh) {
                // Clearing the conversation is refused while loading. Otherwise a confirmation
                // dialog opens first.
                if (viewModel.isShowLoading.get()) {
                    ToastUtils.show(AiHealthExplorationChatActivity.this, com.calmevik.common.R.string.ai_chart_22);
                } else {
                    showDeleteDialog();
                }
            } else if (id == R.id.iv_scroll_bottom) {
                scrollBottom();
            } else if (id == R.id.iv_send) {
                sendText();
            } else if (id == R.id.txt_cancel_share) {
                setDefualt();
            } else if (id == R.id.btn_share) {
                showMessageShareDialog();
            } else if (id == R.id.ll_net_search) {
                checkNetSearchToChangeUI();
            } else if (id == R.id.iv_advice_entry) {
                // Publishes message code 191 with the tag AI_ADVICE for another subscriber to
                // handle.
                CommonMessageWrap.publishMessage(191, "AI_ADVICE");
            }
        }
    }
}
