/*
 * Runs one AI chat conversation screen. It loads paged history into a vertically flipped
 * RecyclerView, sends typed or spoken questions through AiChatGptXinViewModel, and rewrites the
 * last row in place as streamed answer text arrives in onChange. The ViewModel holds the
 * conversation id, paging and request state. The activity observes its LiveData in observe() and
 * receives its callbacks: onChange, requestFailure, sseFailure, onDelete and showOpenVip. A
 * MyHandler drives the one-second recording countdown and a 50-second answer timeout, both keyed
 * by the message constants. Selected messages can be rendered and saved or shared as an image,
 * behind runtime permission checks. initBinding must run first in onCreate, because initView and
 * initData read the data, viewModel and adapter fields it sets.
 */
package com.calmevik.galaxy.ui.chat;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.calmevik.common.aiuiFix.AIUIAgent;
import com.calmevik.common.aiuiFix.AIUIListener;
import com.calmevik.common.aiuikugou.engine.EngineConstants;
import com.calmevik.common.aiuikugou.recorder.AudioRecorder;
import com.calmevik.common.appV2.AppV2ActionDialog;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.DeleteListener;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmListener;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.NetworkUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.util.share.share_manager.WeBoManager;
import com.calmevik.common.util.share.share_manager.WeChatManager;
import com.calmevik.common.widget.CommonDialog;
import com.calmevik.common.widget.dialog.DidoCommonDialog;
import com.calmevik.common.widget.refresh.ScrollBoundaryDeciderAdapter;
import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.adapter.AiChatGptXinAdapter;
import com.calmevik.galaxy.base.BaseActivity;
import com.calmevik.galaxy.base.RequestFailureListener;
import com.calmevik.galaxy.databinding.ActivityAiChatGptXinBinding;
import com.calmevik.galaxy.network.result.GetChatGptClassifyIdListResult;
import com.calmevik.galaxy.network.result.GetChatGptUserList;
import com.calmevik.galaxy.network.result.InsertChatResult;
import com.calmevik.galaxy.network.result.OnlineSearchResultListResult;
import com.calmevik.galaxy.network.result.SseResult;
import com.calmevik.galaxy.ui.aichat.NetShowDialogFragment;
import com.calmevik.galaxy.ui.chat.dialog.DialogChatGptLongClick;
import com.calmevik.galaxy.ui.chat.dialog.DialogMessageShare;
import com.calmevik.galaxy.ui.chat.dialog.DialogCalmevikAiDeleteUserChat;
import com.calmevik.galaxy.ui.chat.view_model.AiChatGptXinViewModel;
import com.calmevik.galaxy.util.Constant;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.socks.library.KLog;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import io.noties.markwon.Markwon;

import java.io.IOException;
import java.lang.ref.WeakReference;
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

@SuppressLint({"ClickableViewAccessibility", "SetTextI18n", "CheckResult"})
@RuntimePermissions
public class AiChatGptXinActivity extends BaseActivity implements TextWatcher, View.OnLayoutChangeListener,
        View.OnTouchListener, AiChatGptXinViewModel.OnOpenOrAgainOpenListener, DeleteListener, RequestFailureListener,
        ViewTreeObserver.OnGlobalLayoutListener, AiChatGptXinViewModel.OnReceiveContentListener, OnItemChildClickListener,
        OnItemChildLongClickListener {
    // Value that mType is set to when the share dialog asks to save. checkReadImages and
    // checkReadWriteExternalStorage compare against it to choose between saving and sharing.
    public static final String save = "save";

    private ActivityAiChatGptXinBinding binding;
    private AiChatGptXinViewModel viewModel;
    // Model descriptor read from the "data" intent extra in initBinding. Several call sites
    // dereference it without a null check, so the extra must be present.
    private GetChatGptClassifyIdListResult.DataDTO data;
    private String extrasQuestion;
    private AIUIAgent mAIUIAgent;
    private AudioRecorder recorder;
    // Copied from data.getType() in initView, then passed with instructionId to viewModel.setType
    // by initData.
    private int type = 1;
    private Markwon mMarkwon;
    // Result of the last onGlobalLayout pass that saw a height change: true while the soft
    // keyboard is judged open.
    private boolean isPopup;
    private AiChatGptXinAdapter mAdapter;
    private MyOnClickEvent myOnClickEvent;
    private View mDecorView;
    private View mContentView;
    private int keyboardHeight;
    // Raw keyboard height from the previous layout pass. onGlobalLayout compares against it so
    // padding and visibility are only recomputed when the height really changes.
    private int mTempKeyboardHeight;
    ImmersionBar mImmersionBar;
    private int mAnimContinueTime = 200;
    // While true, onGlobalLayout leaves the content padding alone even when the keyboard opens.
    private boolean isShowSearchDialog = false;
    // Number of question and answer bubbles selected in share mode. Questions and answers share
    // this one count, and onItemChildClick caps it at 20.
    private int selectedNum = 0;
    private WeChatManager weChatManager;
    private WeBoManager weBoManager;
    private String shareType;
    private String mType;
    private Bitmap bitmap;

    // Accumulated vertical scroll since the last scrollBottom call, in pixels. Only its absolute
    // value is compared, so the sign of the flipped list's dy does not matter.
    int scrollY = 0;
    private int navigationBarHeight;
    private int instructionId;
    // Carries RECORD_TIME ticks, THING_TIMEOUT and delayed runnables. onDestroy clears all of
    // them.
    private MyHandler myHandler;
    private InputMethodManager mInputManager;
    private DialogChatGptLongClick dialogChatGptLongClick;
    // Height of flContainer, measured by a post in initView after the first layout. Until then it
    // is 0, so any scroll shows the scroll-to-bottom button.
    private int onPageHeight;

    @Override
    protected boolean userTransparentImmersionBar() {
        return true;
    }


    @Override
    protected void initImmersionBar() {
        initDefaultImmersionBar();
    }

    private ObjectAnimator mAnimatorTranslationY;

    // Shows ivScrollBottom once the accumulated scroll leaves the bottom by more than one
    // container height. Example: with onPageHeight 1500, scrolls of 800 and 800 give scrollY 1600,
    // so the button appears; scrollBottom resets scrollY to 0 and hides it.
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            scrollY += dy;
            if (Math.abs(scrollY) > onPageHeight) {
                if (binding.ivScrollBottom.getVisibility() == View.GONE) {
                    binding.ivScrollBottom.setVisibility(View.VISIBLE);
                }
            } else {
                if (binding.ivScrollBottom.getVisibility() == View.VISIBLE) {
                    binding.ivScrollBottom.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

        }
    };
    // Set true by onChange when the first streamed chunk of an answer arrives, and reset to false
    // whenever a question is sent or retried. The THING_TIMEOUT handler reports a failure only
    // while this is still false.
    private boolean isLoadingSSE = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        KLog.d("onCreate");

        // Inflates the binding, creates the ViewModel and reads the intent extras; everything
        // after this line depends on those fields.
        initBinding();

        initSDK();
        // The content view is the binding root, so setContentView must follow initBinding.
        setContentView(binding.getRoot());

        initView();

        initData();

        observe();

        // 初始化微信、微博分享
        weChatManager = new WeChatManager(this);
        weBoManager = new WeBoManager(this);

        // Back presses are routed to finishAction, so the screen cannot be left while an answer is
        // still loading.
        OnBackPressedDispatcher onBackPressedDispatcher = this.getOnBackPressedDispatcher();
        onBackPressedDispatcher.addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishAction();
            }
        });


        registerTelephony();


        // Used by onChange to render each streamed answer as markdown. Streaming only starts after
        // a question is sent, so creating it after initView is early enough.
        mMarkwon = Markwon.create(this);

        setPaddingBottom(this, binding.bottomShadow);
    }

    // On any configuration change delivered here, the activity closes instead of re-laying out the
    // chat.
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        finish();
    }

    // Leaving is refused with a toast while viewModel.isShowLoading is set, so an answer in
    // progress is not abandoned.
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

    // Infers the keyboard height from the gap between the content height and the bottom of the
    // visible window frame. Example: content 2400, frame bottom 1500, navigation bar 120. The raw
    // height is 900, which becomes 780 after removing the bar. Since 780 > 120 the keyboard counts
    // as open, and the bottom padding is 780 + 120 = 900. A raw height of 120 (only the bar) gives
    // 0 and counts as closed.
    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        mDecorView.getWindowVisibleDisplayFrame(r);
        keyboardHeight = mContentView.getHeight() - r.bottom;
        // Work is done only when the raw height differs from the previous pass; global layout
        // fires on every layout, and repeating the padding and immersion calls each time would be
        // wasted.
        if (keyboardHeight != mTempKeyboardHeight) {
            mTempKeyboardHeight = keyboardHeight;
            keyboardHeight -= navigationBarHeight;  // 减去虚拟按键栏的高度
            boolean isPopup = false;
            int paddingBottom = 0;
            // A gap no taller than the navigation bar is taken as no keyboard, so bar-only insets
            // do not add padding.
            if (keyboardHeight > navigationBarHeight) {  // 此判断用于确定弹出的键盘是否是输入法界面
                paddingBottom = keyboardHeight;
                paddingBottom += navigationBarHeight;
                isPopup = true;
            }
            if (!isShowSearchDialog) {
                mContentView.setPadding(0, 0, 0, paddingBottom);
            }
            if (isPopup) {
                // When the keyboard opens while the voice panel is shown (editing recognised
                // text), the normal input bar is hidden so only the voice panel's editor remains.
                if (viewModel.recordVisibility.get() == View.VISIBLE) {
                    viewModel.inputVisibility.set(View.GONE);
                }

            }
            // Clamps a negative result, which occurs when the visible frame reaches past the
            // content bottom.
            if (keyboardHeight < 0) keyboardHeight = 0;
            // On close, the padding is removed, the transparent bar styling is reapplied, and the
            // normal input and main views are restored, with the voice panel hidden.
            if (!isPopup) {
                mContentView.setPadding(0, 0, 0, 0);
                mImmersionBar.statusBarColorInt(0)
                        .navigationBarColorInt(0).
                        statusBarDarkFont(true).
                        fullScreen(true).init();


                viewModel.inputVisibility.set(View.VISIBLE);
                viewModel.recordVisibility.set(View.GONE);
                viewModel.mainVisibility.set(View.VISIBLE);
            }
            this.isPopup = isPopup;
        }
    }


    private void observe() {
        // A freshly issued conversation id is pushed into the ViewModel and the history is
        // reloaded from page 1.
        viewModel.conversationIdResult.observe(this, result -> {
            conversationId = result.getData();
            viewModel.setConversationId(conversationId);
            viewModel.getPageData(1);
        });
        // This id arrives after a retry request. The last adapter row, which is the failed
        // question, is resent under the new id.
        viewModel.xinConversationIdResult.observe(this, result -> {
            // 重试之后，直接重新发送上一条对话
            conversationId = result.getData();
            viewModel.setConversationId(conversationId);
            retryAskQuestion(mAdapter.getData().size() - 1);
        });
        // Page 1 replaces the adapter contents. Load-more stays enabled only if a full page
        // arrived, for example 20 rows with a page size of 20. Twelve rows means there is nothing
        // older, so load-more is disabled.
        viewModel.commonList.observe(this, list -> {
            if (list == null) return;
            if (viewModel.getPageCurrent() == 1) {
                if (list.size() < viewModel.getPageSize()) {
                    binding.refreshLayout.setEnableLoadMore(false);
                } else {
                    binding.refreshLayout.setEnableLoadMore(true);
                }
                mAdapter.setList(new ArrayList<>());
                scrollBottom();
            } else {
                if (list.isEmpty()) {
                    binding.refreshLayout.setNoMoreData(true);
                }
            }
            binding.refreshLayout.finishLoadMore(true);

            // Each page is reversed and inserted at adapter index 0, ahead of the rows already
            // loaded, so later pages land before the current ones in the list.
            Collections.reverse(list);
            mAdapter.addData(0, list);

            // The welcome header is shown only while the list is empty.
            if (!mAdapter.getData().isEmpty()) {
                binding.includeHeader.getRoot().setVisibility(View.GONE);
            } else {
                binding.includeHeader.getRoot().setVisibility(View.VISIBLE);
            }
        });
        // A failed page request closes the footer's loading state as unsuccessful.
        viewModel.setOnLoadMoreListener(() -> binding.refreshLayout.finishLoadMore(false));

        // Deleting the only remaining row brings back the welcome header with its fade-in.
        viewModel.deletePosition.observe(this, integer -> {
            mAdapter.removeAt(integer);
            if (mAdapter.getData().isEmpty()) {
                initHeader();
            } else {
                binding.includeHeader.getRoot().setVisibility(View.GONE);
            }
        });
        viewModel.onlineSearchResultListLivaData.observe(this, onlineSearchResultListResults -> {
            if (onlineSearchResultListResults != null && !onlineSearchResultListResults.isEmpty()) {
                mAdapter.setChatOnlineSearchList(onlineSearchResultListResults);
            }
        });
        // While online search is switched on, the label shows the remaining quota text. Once used
        // equals total, the toggle is dimmed to 0.6 and disabled.
        viewModel.chatOnlineSearchText.observe(this, s -> {
            if (binding.llNetSearch.isSelected()) {
                binding.tvNetSearchText.setText(getString(com.calmevik.common.R.string.ai_websoket_1) + viewModel.chatOnlineSearchText.getValue());
                if ( Objects.equals(viewModel.chatOnlineSearchUsed.get(), viewModel.chatOnlineSearchTotal.get())) {
                    binding.llNetSearch.setAlpha(0.6f);
                    binding.llNetSearch.setEnabled(false);
                }
            }
        });
        // Package id 1 always hides the search toggle. Any other value shows it only when the
        // model supports online search, and isSupportOnlineSearch is kept in step with that
        // choice.
        viewModel.memberPackageIdLiveData.observe(this, integer -> {
            if (integer == 1) {
                binding.llNetSearch.setVisibility(View.GONE);
            } else {
                if (data != null && data.getSupportOnlineSearch() == 1) {
                    binding.llNetSearch.setVisibility(View.VISIBLE);
                    viewModel.isSupportOnlineSearch = true;
                } else {
                    viewModel.isSupportOnlineSearch = false;
                    binding.llNetSearch.setVisibility(View.GONE);
                }
            }
        });
        // The updated row replaces the one at the same index in the adapter, and in commonList
        // when that list is long enough. The item animator is removed for this single
        // notifyItemChanged so the row redraws without the default change animation. It is
        // restored after 200 ms unless the activity is finishing.
        viewModel.updateChatgptUserChatLikeStatusResultLiveData.observe(this, integerDataDTOPair -> {
            if (integerDataDTOPair != null) {
                mAdapter.getData().set(integerDataDTOPair.first, integerDataDTOPair.second);
                if (viewModel.commonList.getValue().size() > integerDataDTOPair.first)
                    viewModel.commonList.getValue().set(integerDataDTOPair.first, integerDataDTOPair.second);

                binding.recyclerView.setItemAnimator(null);
                mAdapter.notifyItemChanged(integerDataDTOPair.first);

                binding.getRoot().postDelayed(() -> {
                    if (!isDestroyed() && !isFinishing()) {
                        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                    }
                }, 200);
            }
        });
    }


    // Shows the welcome message passed in the intent, fading the header from transparent to opaque
    // over 1200 ms.
    private void initHeader() {
        binding.includeHeader.getRoot().setVisibility(View.VISIBLE);
        binding.includeHeader.txtChatGptWelcome.setText(mWelcomeMessage);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(binding.includeHeader.getRoot(), "alpha", 0f, 1.0f);
        alpha.setDuration(1200);
        alpha.start();
    }


    // Binds the ViewModel, adapter, layout manager and click handler to the layout variables.
    // stackFromEnd anchors the rows to the end of the list.
    private void initBinding() {
        binding = ActivityAiChatGptXinBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(AiChatGptXinViewModel.class);
        viewModel.enableRefresh.set(false);
        viewModel.askQuestionVisibility.set(View.VISIBLE);
        mBinding = binding;
        binding.setLifecycleOwner(this);
        binding.setVariable(BR.vm, viewModel);
        binding.setVariable(BR.onRefreshLoadMoreListener, viewModel);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setStackFromEnd(true);
        binding.setVariable(BR.layoutManager, linearLayoutManager);

        // data.getId() is read two lines below, so a missing "data" extra fails right here.
        data = getIntent().getParcelableExtra("data");
        isDeepSeek = getIntent().getBooleanExtra("isDeepSeek", false);
        mWelcomeMessage = getIntent().getStringExtra("welcomeMessage");
        viewModel.modelId = data.getId();
        LogUtil.d("》》modelId = " + data.getId());
        mAdapter = new AiChatGptXinAdapter(this);
        binding.setVariable(BR.adapter, mAdapter);

        myOnClickEvent = new MyOnClickEvent();
        binding.setVariable(BR.onClick, myOnClickEvent);

        // Streamed answer chunks from the ViewModel arrive in onChange.
        viewModel.setOnReceiveContentListener(this);

        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemChildLongClickListener(this);
    }

    // The blur samples the activity's content root and uses the window background as the
    // frame-clear drawable, at radius 20.
    private void initBlurView(BlurView blurView) {
        View decorView = getWindow().getDecorView();
        ViewGroup rootView = (ViewGroup) decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();

        blurView.setupWith(rootView, new RenderScriptBlur(this))
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(20f);
    }

    // Moves the row at position to the end of the list, resets it to the loading state, and
    // resends its original question. A call within 300 ms of the previous double-click check is
    // dropped, and the loading flag that the caller set is cleared.
    private void retryAskQuestion(int position) {
        if (onDoubClick()) {
            viewModel.isShowLoading.set(false);
            return;
        }

        // Without a conversation id nothing is sent; a new id is requested instead.
        if (TextUtils.isEmpty(conversationId)) {
            viewModel.isShowLoading.set(false);
            ToastUtils.show(this, com.calmevik.common.R.string.n_error_1);
            viewModel.generateConversationId(false);
            return;
        }

        GetChatGptUserList.DataDTO dataDTO = mAdapter.getData().get(position);
        dataDTO.setConversationId(conversationId);
        dataDTO.setReceiveContent(getString(com.calmevik.common.R.string.ai_chart_22));
        dataDTO.setShowLoading(true);
        dataDTO.setShowErr(false);
        // The row is removed and re-added so the retried question becomes the last row, which
        // onChange and requestFailure treat as the answer in progress.
        mAdapter.removeAt(position);
        mAdapter.addData(dataDTO);
        mAdapter.notifyDataSetChanged();
        scrollBottom();

        // Restarts the 50-second timeout and clears isLoadingSSE, so the timeout can report this
        // attempt if no chunk arrives.
        myHandler.removeMessages(THING_TIMEOUT);
        myHandler.sendEmptyMessageDelayed(THING_TIMEOUT, 50000);
        isLoadingSSE = false;

        // Offline, the attempt fails at once: requestFailure(-1) scans for the loading row and
        // flags it with the error state.
        if (NetworkUtil.isNetDisconnected(getApplicationContext())) {
            hideSoftInput();
            binding.etSendMessage.setText("");
            viewModel.isShowLoading.set(false);
            requestFailure(-1);
            scrollBottom();
            return;
        }
        viewModel.closeSse(dataDTO.getSendContent());
    }

    private void initView() {
        EventBusUtil.register(this);
        try {
            // The GIFs are loaded once here; an IOException is rethrown unchecked, so the screen
            // fails to open if either resource cannot be decoded.
            recordGifDrawable = new GifDrawable(getResources(), R.drawable.gif_chat_gpt_record);
            recordSmallGifDrawable = new GifDrawable(getResources(), R.drawable.gif_chat_gpt_small_record);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        // The container height is only known after layout, hence the post.
        binding.getRoot().post(() -> onPageHeight = binding.flContainer.getHeight());

        instructionId = data.getId();
        type = data.getType();
        extrasQuestion = data.getExtrasQuestion();
        if (data != null && data.getSupportOnlineSearch() == 1) {
            binding.llNetSearch.setVisibility(View.VISIBLE);
            viewModel.isSupportOnlineSearch = true;
        } else {
            viewModel.isSupportOnlineSearch = false;
            binding.llNetSearch.setVisibility(View.GONE);
        }

        if (data != null && !TextUtils.isEmpty(data.getName())) {
            binding.txtTitle.setText(data.getName());
        } else {
            binding.txtTitle.setText(com.calmevik.common.R.string.ai_chart_1);
        }

        // Evaluated as (data != null && id != 1) || type == 4. The sorting entry is shown only for
        // id 1 with a type other than 4; the delete control is visible in both branches.
        if (data != null && data.getId() != 1 || data.getType() == 4) {
            binding.ivSortingEntry.setVisibility(View.GONE);
            viewModel.deleteVisibility.set(View.VISIBLE);
        } else {
            binding.ivSortingEntry.setVisibility(View.VISIBLE);
            viewModel.deleteVisibility.set(View.VISIBLE);
        }

        // Type 4 shows the advice entry and switches the adapter into its AI-service mode.
        if (data != null && data.getType() == 4) {
            binding.ivAdviceEntry.setVisibility(View.VISIBLE);
            mAdapter.setAIService(true);
        } else {
            binding.ivAdviceEntry.setVisibility(View.GONE);
        }

        // Must exist before any send, retry or recording, since all of them post messages to it.
        myHandler = new MyHandler(new WeakReference<>(this));
        mInputManager = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);

        viewModel.showAgainOpenVip.setValue(false);

        viewModel.sendVisibility.set(View.GONE);
        viewModel.isShowLoading.set(false);
        viewModel.groupInputVisibility.set(View.VISIBLE);
        viewModel.holdAndSpeakVisibility.set(View.GONE);
        viewModel.vipPerDayPrice.setValue("");
        viewModel.recordRightVisibility.set(View.GONE);
        viewModel.recordRightGifVisibility.set(View.GONE);
        viewModel.recordTimeVisibility.set(View.GONE);
        viewModel.setOnOpenOrAgainOpenListener(this);
        viewModel.setDeleteListener(this);
        viewModel.setRequestFailureListener(this);
        viewModel.inputVisibility.set(View.VISIBLE);
        viewModel.recordVisibility.set(View.GONE);
        viewModel.mainVisibility.set(View.VISIBLE);

        viewModel.recordOrKeyboard.set(R.drawable.ic_ai_chat_record);

        setOnEditorActionListener();
        addTextChangedListener();
        initRv();
        initTouchListener();
        initRefresh();
        initFitKeyBoard();
        initHeader();

        initBlurView(binding.blurViewTop);
    }

    private boolean isDeepSeek;
    String question;
    GifDrawable recordGifDrawable;
    GifDrawable recordSmallGifDrawable;
    DidoCommonDialog didoCommonDialog;

    private String conversationId;


    // Receives the whole answer accumulated so far, not only the newest piece. A fresh DTO is
    // built from the ViewModel's text buffers and replaces the last adapter row. The visible
    // holder's views are then updated directly instead of notifying the adapter, which avoids
    // rebinding the row for every chunk.
    @Override
    public void onChange(boolean done, InsertChatResult insertChatResult, int receiveReasoningContentDuration) {
        isLoadingSSE = true;
        GetChatGptUserList.DataDTO dto = new GetChatGptUserList.DataDTO();
        dto.setShowLoading(false);
        dto.setDone(done);
        dto.setConversationId(conversationId);
        dto.setSendContent(viewModel.sendContent);
        dto.setReceiveContent(viewModel.stringBuffer.toString());
        dto.setReceiveReasoningContent(viewModel.reasonStringBuffer.toString());
        dto.setOnlineSearchResultList(viewModel.onlineSearchResultListLivaData.getValue());
        if (receiveReasoningContentDuration > 0) {
            dto.setReceiveReasoningContentDuration(receiveReasoningContentDuration);
        }
        // When a stored-chat result comes back, its id and instructionId are copied onto the row
        // and the row is appended to commonList. Any exception while doing so is only logged.
        if (insertChatResult != null) {
            try {
                InsertChatResult.DataDTO data = insertChatResult.getData();
                dto.setId(data.getId());
                dto.setInstructionId(data.getInstructionId());
                viewModel.commonList.getValue().add(dto);
            } catch (Exception e) {
                LogUtil.e("onChange error:" + e.getMessage());
            }
        }
        if (!mAdapter.getData().isEmpty()) {
            mAdapter.getData().set(mAdapter.getData().size() - 1, dto);
        }
        // If the last row is off screen, only the data is updated and the list scrolls to the
        // bottom.
        RecyclerView.ViewHolder itemView = binding.recyclerView.findViewHolderForAdapterPosition(mAdapter.getData().size() - 1);
        if (itemView != null) {
            final TextView tvContent = itemView.itemView.findViewById(R.id.txt_chat_gpt_answer);
            TextView tvDeepContent = itemView.itemView.findViewById(R.id.txt_thinking_content);
            TextView tvDeepTime = itemView.itemView.findViewById(R.id.txt_thinking);
            Group groupThinking = itemView.itemView.findViewById(R.id.group_thinking);
            AppCompatTextView txtThinkingContent = itemView.itemView.findViewById(R.id.txt_thinking_content);
            // The loading indicator and its background are hidden the first time content reaches
            // the row.
            if (itemView.itemView.findViewById(R.id.iv_loading).getVisibility() == View.VISIBLE) {
                itemView.itemView.findViewById(R.id.iv_loading).setVisibility(View.GONE);
                itemView.itemView.findViewById(R.id.txt_bg).setVisibility(View.GONE);
            }
            tvContent.setText(mMarkwon.toMarkdown(dto.getReceiveContent()));
            tvDeepContent.setText(dto.getReceiveReasoningContent());
            // A positive reasoning duration reveals the thinking group and its duration label.
            if (receiveReasoningContentDuration > 0) {
                txtThinkingContent.setVisibility(View.VISIBLE);
                groupThinking.setVisibility(View.VISIBLE);
                tvDeepTime.setText(getString(com.calmevik.common.R.string.ai_chart_50, dto.getReceiveReasoningContentDuration()));
            }

            // After the new text is laid out, the list scrolls only when the answer grew past the
            // largest line count seen so far. Example: lineCount 3 and the text now wraps to 4
            // lines, so lineCount becomes 4 and the list scrolls. The listener removes itself so
            // it runs once, and returning false skips drawing this one frame.
            tvContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    tvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                    if (tvContent.getLineCount() > viewModel.lineCount) {
                        viewModel.lineCount = tvContent.getLineCount();
                        scrollBottom();
                    }
                    return false;
                }
            });
        } else {
            scrollBottom();
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        KLog.d("position = " + i);

        // The warning icon retries the failed question unless another answer is loading; the
        // loading flag is set before calling retryAskQuestion.
        if (view.getId() == R.id.iv_net_warn) {
            if (viewModel.isShowLoading.get()) {
                ToastUtils.show(this, com.calmevik.common.R.string.ai_chart_22);
            } else {
                viewModel.isShowLoading.set(true);
                retryAskQuestion(i);
            }
        } else if (view.getId() == R.id.fl_question || view.getId() == R.id.iv_question_selected ||
                view.getId() == R.id.txt_my_question || view.getId() == R.id.v_question_left) {
            // Selection works only in share mode. Deselecting lowers the count, never below 0.
            // Selecting is refused at 20: with 20 already selected, tapping an unselected bubble
            // shows a toast and changes nothing, while tapping a selected one drops the count to
            // 19.
            if (!mAdapter.share) return;
            GetChatGptUserList.DataDTO dataDTO = mAdapter.getData().get(i);
            if (dataDTO.isSendContentSelected()) {
                if (selectedNum > 0) selectedNum--;
                dataDTO.setSendContentSelected(!dataDTO.isSendContentSelected());
            } else {
                if (selectedNum >= 20) {
                    ToastUtils.show(getString(com.calmevik.common.R.string.ai_chart_35));
                    return;
                }
                selectedNum++;
                dataDTO.setSendContentSelected(!dataDTO.isSendContentSelected());
            }

            // Only the visible holder's check mark is updated; off-screen rows pick up the flag
            // when they are bound again.
            RecyclerView.ViewHolder itemView = binding.recyclerView.findViewHolderForAdapterPosition(i);
            if (itemView != null) {
                View ivQuestionSelected = itemView.itemView.findViewById(R.id.iv_question_selected);
                ivQuestionSelected.setSelected(dataDTO.isSendContentSelected());
            }

            updateSelectedNum(selectedNum);
        } else if (view.getId() == R.id.fl_answer_left || view.getId() == R.id.txt_chat_gpt_answer) {
            if (!mAdapter.share) return;
            GetChatGptUserList.DataDTO dataDTO = mAdapter.getData().get(i);
            if (dataDTO.isReceiveContentSelected()) {
                if (selectedNum > 0) selectedNum--;
                dataDTO.setReceiveContentSelected(!dataDTO.isReceiveContentSelected());
            } else {
                if (selectedNum >= 20) {
                    ToastUtils.show(getString(com.calmevik.common.R.string.ai_chart_35));
                    return;
                }
                selectedNum++;
                dataDTO.setReceiveContentSelected(!dataDTO.isReceiveContentSelected());
            }

            RecyclerView.ViewHolder itemView = binding.recyclerView.findViewHolderForAdapterPosition(i);
            if (itemView != null) {
                View ivAnswerSelected = itemView.itemView.findViewById(R.id.iv_answer_selected);
                ivAnswerSelected.setSelected(dataDTO.isReceiveContentSelected());
            }

            updateSelectedNum(selectedNum);
        } else if (view.getId() == R.id.ll_net_show) {
            showNetDialog(i);
        } else if (view.getId() == R.id.iv_copy_answer) {
            // The last row's answer cannot be copied while it is still streaming.
            if (i == mAdapter.getData().size() - 1 && viewModel.isShowLoading.get()) {
                ToastUtils.show(getString(com.calmevik.common.R.string.ai_chart_22));
            } else {
                ClipboardUtils.copyText(mAdapter.getData().get(i).getReceiveContent());
                ToastUtils.show(getString(com.calmevik.common.R.string.ai_ftf_24));
            }
        } else if (view.getId() == R.id.iv_show_thinking_content) {
            GetChatGptUserList.DataDTO dto = mAdapter.getData().get(i);
            RecyclerView.ViewHolder itemView = binding.recyclerView.findViewHolderForAdapterPosition(i);
            boolean fold = !dto.isFold();
            dto.setFold(fold);
            if (itemView != null) {
                View txtThinkingContent = itemView.itemView.findViewById(R.id.txt_thinking_content);
                ImageView ivShowThinkContent = itemView.itemView.findViewById(R.id.iv_show_thinking_content);
                if (fold) {
                    txtThinkingContent.setVisibility(View.GONE);
                    ivShowThinkContent.setImageResource(R.drawable.ic_deep_up);
                } else {
                    txtThinkingContent.setVisibility(View.VISIBLE);
                    ivShowThinkContent.setImageResource(R.drawable.ic_deep_down);
                }

                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(i, 0);
                }
            }
            mAdapter.getData().set(i, dto);
        } else if (view.getId() == R.id.iv_good) {
            if (viewModel.isShowLoading.get()) {
                ToastUtils.show(this, com.calmevik.common.R.string.ai_chart_22);
                return;
            }
            GetChatGptUserList.DataDTO dto = mAdapter.getData().get(i);
            if (dto.getLikeStatus() == 2) {
                viewModel.updateChatgptUserChatLikeStatus(1, dto, i);
            } else {
                viewModel.updateChatgptUserChatLikeStatus(2, dto, i);
            }
        } else if (view.getId() == R.id.iv_no_good) {
            if (viewModel.isShowLoading.get()) {
                ToastUtils.show(this, com.calmevik.common.R.string.ai_chart_22);
                return;
            }
            GetChatGptUserList.DataDTO dto = mAdapter.getData().get(i);
            if (dto.getLikeStatus() == 3) {
                viewModel.updateChatgptUserChatLikeStatus(1, dto, i);
            } else {
                viewModel.updateChatgptUserChatLikeStatus(3, dto, i);
            }
        }
    }

    // Stores the count and refreshes the "selected" label with it.
    private void updateSelectedNum(int selectedNum) {
        this.selectedNum = selectedNum;
        binding.txtSelectedMessage.setText(getString(com.calmevik.common.R.string.ai_chart_36, selectedNum));
    }

    // Only long presses on the question text or the answer text open the menu; whether the
    // question or the answer is meant is passed on.
    @Override
    public boolean onItemChildLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        GetChatGptUserList.DataDTO dataDTO = mAdapter.getData().get(position);
        if (view.getId() == R.id.txt_my_question) {
            showLongClickDialog(true, dataDTO, position);
        } else if (view.getId() == R.id.txt_chat_gpt_answer) {
            showLongClickDialog(false, dataDTO, position);
        }
        return false;
    }

    // The dialog is created once and reused. Its listener is replaced on every call, so copy,
    // share and delete act on the row that was just long-pressed.
    private void showLongClickDialog(boolean question, GetChatGptUserList.DataDTO dataDTO, int position) {
        if (viewModel.isShowLoading.get()) {
            ToastUtils.show(this, com.calmevik.common.R.string.ai_chart_22);
            return;
        }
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
                // Enters share mode with the long-pressed bubble preselected and the count set to
                // 1. The adapter is refreshed so every row shows its selection control.
                binding.constraintShare.setVisibility(View.VISIBLE);
                mAdapter.setShare(true);

                RecyclerView.ViewHolder itemView = binding.recyclerView.findViewHolderForAdapterPosition(position);
                if (itemView != null) {
                    if (question) {
                        dataDTO.setSendContentSelected(true);
                        View ivQuestionSelected = itemView.itemView.findViewById(R.id.iv_question_selected);
                        ivQuestionSelected.setSelected(dataDTO.isSendContentSelected());
                    } else {
                        dataDTO.setReceiveContentSelected(true);
                        View ivAnswerSelected = itemView.itemView.findViewById(R.id.iv_answer_selected);
                        ivAnswerSelected.setSelected(dataDTO.isReceiveContentSelected());
                    }
                }

                updateSelectedNum(1);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDelete() {
                // The row is removed later, when the ViewModel publishes deletePosition.
                viewModel.deleteChat(dataDTO.getId(), position);
            }
        });
        if (!dialogChatGptLongClick.isShowing()) {
            dialogChatGptLongClick.showDialog();
        }
    }

    // Message codes for MyHandler: the one-second recording tick, two codes that end recording and
    // send the question, and the answer timeout.
    public static final int RECORD_TIME = 0;
    public static final int IS_RECORD = 1;
    public static final int IS_CANCEL = 2;
    public static final int THING_TIMEOUT = 3;

    private String mWelcomeMessage;

    // Only an answered call (off-hook) matters: a recording in progress is stopped with a toast.
    private void initState(int state) {
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                //空闲(挂断)
                KLog.d("挂断");
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                //响铃
                KLog.d("响铃");
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                //接电话
                KLog.d("接听");
                KLog.d("isVoiceRecording = " + isVoiceRecording);
                if (isVoiceRecording) {
                    ToastUtils.show(getString(com.calmevik.common.R.string.ai_chart_37));
                    stopSpeech();
                }
                break;
        }
    }


    // The window resizes for the soft keyboard and starts with it hidden. The global layout
    // listener then derives the keyboard height and adjusts padding in onGlobalLayout.
    private void initFitKeyBoard() {
        mDecorView = getWindow().getDecorView();//获取decorView，这个View其实就是DecorView，DecorView也是所有View的根视图。是一个FrameLayout。
        mContentView = mDecorView.findViewById(android.R.id.content);
        navigationBarHeight = ImmersionBar.getNavigationBarHeight(this);//获取虚拟按键栏高度
        KLog.d("navigationBarHeight = " + navigationBarHeight);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mDecorView.getViewTreeObserver().addOnGlobalLayoutListener(this);

    }

    private void initRefresh() {
        // The list, the refresh layout and the footer arrow are mirrored vertically. Refresh and
        // automatic load-more are off, so older pages load only when the user pulls the footer.
        binding.recyclerView.setScaleY(-1f);
        binding.footer.findViewById(ClassicsFooter.ID_IMAGE_ARROW).setScaleY(-1f);
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableAutoLoadMore(false);
        binding.refreshLayout.setEnableNestedScroll(false);
        binding.refreshLayout.setEnableScrollContentWhenLoaded(true);
        binding.refreshLayout.getLayout().setScaleY(-1F);
        // canLoadMore returns the parent's canRefresh edge test, matching the mirrored layout.
        binding.refreshLayout.setScrollBoundaryDecider(new ScrollBoundaryDeciderAdapter() {
            @Override
            public boolean canLoadMore(View content) {
                return super.canRefresh(content);
            }
        });
        binding.ivScrollBottom.setVisibility(View.GONE);
        binding.recyclerView.addOnScrollListener(onScrollListener);
    }

    // Both the hold-to-speak button and the voice panel's record icon feed onTouch.
    private void initTouchListener() {
        binding.btnHoldAndSpeak.setOnTouchListener(this);
        binding.ivQuestionRecord.setOnTouchListener(this);
    }

    // Prepares the voice panel: clears the recognised text, shows the panel with its GIF, and
    // resets the counter. When speechType is 0 it starts capture; either way the first RECORD_TIME
    // tick is scheduled one second later.
    private void initRecord() {
        resultBuffer = new StringBuffer();
        binding.etQuestion.setText("");
        mImmersionBar.statusBarColorInt(0)
                .navigationBarColorInt(0).
                statusBarDarkFont(true).
                fullScreen(true).init();
        showRecord();

        viewModel.ivRecordVisibility.set(View.VISIBLE);
        startRecordAnim();

        viewModel.etQuestionVisibility.set(View.GONE);
        viewModel.ivRecordGifVisibility.set(View.VISIBLE);

        recordTime = 0;
        isSpeaking = false;

        if (speechType == 0) {
            startSpeech();
            viewModel.ivRecordVisibility.set(View.VISIBLE);
        } else {
            viewModel.ivRecordVisibility.set(View.GONE);
        }


        myHandler.sendEmptyMessageDelayed(RECORD_TIME, 1000);
    }

    private StringBuffer resultBuffer;

    public void showRecord() {
        viewModel.recordVisibility.set(View.VISIBLE);
        viewModel.mainVisibility.set(View.GONE);
    }

    private void initRv() {
        // Touching the list hides the keyboard; returning false lets the list still scroll.
        binding.recyclerView.setOnTouchListener((v, event) -> {
            hideSoftInput();
            return false;
        });
        binding.recyclerView.addOnLayoutChangeListener(this);
    }

    public void hideSoftInput() {
        mInputManager.hideSoftInputFromWindow(binding.etSendMessage.getWindowToken(), 0);
    }

    // Also called from onDelete to reload page 1 and the user details after a conversation is
    // cleared.
    private void initData() {
        viewModel.setType(type, instructionId);
        viewModel.getPageData(1);
        viewModel.getUserChatgptDetail();
    }

    // Static, so the 300 ms window is shared by every instance of this activity.
    public static long lastTime;

    // Returns true when called within 300 ms of the previous call, and records the time on every
    // call. Example: calls at 1000 and 1200 ms return true for the second; a third call at 1600 ms
    // returns false, since 400 ms have passed since 1200.
    public boolean onDoubClick() {
        boolean b = System.currentTimeMillis() - lastTime < 300;
        lastTime = System.currentTimeMillis();
        return b;
    }

    private void setOnEditorActionListener() {
        // The keyboard's send action submits the typed text.
        binding.etSendMessage.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendText();
                return true;
            }
            return false;
        });
        // Touching the recognised-text field switches to editing it; returning false leaves the
        // touch to the EditText itself.
        binding.etQuestion.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                editQuestion();
            }
            return false;
        });

    }

    private void sendText() {
        askQuestion(binding.etSendMessage.getText().toString().trim());
    }

    // The checks run in order: empty text, empty list while the ViewModel reports isFirst, an
    // answer already loading, and a missing conversation id. Each of them stops with a toast, and
    // the last also requests a new id.
    private void askQuestion(String question) {
        if (TextUtils.isEmpty(question)) {
            ToastUtils.show(getString(com.calmevik.common.R.string.ai_chart_6));
            return;
        }

        if (mAdapter.getData().size() == 0 && viewModel.isFirst()) {
            ToastUtils.show(getString(com.calmevik.common.R.string.n_error_1));
            return;
        }

        if (viewModel.isShowLoading.get()) {
            ToastUtils.show(this, com.calmevik.common.R.string.ai_chart_22);
            return;
        }

        if (TextUtils.isEmpty(conversationId)) {
            ToastUtils.show(this, com.calmevik.common.R.string.n_error_1);
            viewModel.generateConversationId(false);
            return;
        }

        // Placeholder row: it shows the loading string and spinner until onChange replaces it with
        // streamed content.
        GetChatGptUserList.DataDTO dataDTO = new GetChatGptUserList.DataDTO();
        KLog.d("done = " + dataDTO.isDone());
        dataDTO.setShowLoading(true);
        dataDTO.setReceiveContent(getString(com.calmevik.common.R.string.ai_chart_22));
        dataDTO.setConversationId(conversationId);
        dataDTO.setSendContent(question);
        mAdapter.addData(dataDTO);
        mAdapter.notifyDataSetChanged();


        // Any earlier timeout is replaced; THING_TIMEOUT fires after 50 s and reports failure if
        // no chunk has arrived by then.
        myHandler.removeMessages(THING_TIMEOUT);
        myHandler.sendEmptyMessageDelayed(THING_TIMEOUT, 50000);
        isLoadingSSE = false;
        viewModel.isShowLoading.set(true);


        // Offline, the placeholder stays in the list and is flagged with the error state, from
        // which the warning icon can retry it.
        if (NetworkUtil.isNetDisconnected(getApplicationContext())) {
            hideSoftInput();
            binding.etSendMessage.setText("");
            viewModel.isShowLoading.set(false);
            requestFailure(-1);
            scrollBottom();
            return;
        }

        // The question goes to the ViewModel; then the input is cleared, the keyboard hidden and
        // the list moved to the end.
        viewModel.closeSse(question);
        binding.etSendMessage.setText("");
        hideSoftInput();
        scrollBottom();
        if (binding.includeHeader.getRoot().getVisibility() == View.VISIBLE) {
            binding.includeHeader.getRoot().setVisibility(View.GONE);
        }
    }

    private void addTextChangedListener() {
        binding.etSendMessage.addTextChangedListener(this);
    }

    private AIUIListener aiuiListener = event -> {

    };


    private StringBuffer stringBuffer = new StringBuffer();


    // EventBus event 8000 refreshes the user's chat details on the main thread.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CommonMessageWrap mEvent) {
        if (mEvent.getEventCode() == 8000) {
            viewModel.getUserChatgptDetail();
        }
    }


    // Result data is forwarded to WeBoManager so it can complete a share started from this screen.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        weBoManager.onActivityResult(data);
    }

    // Unregisters every listener added during setup. removeCallbacksAndMessages(null) drops
    // pending ticks, timeouts and delayed dialog runnables, so none runs after the activity is
    // gone.
    @Override
    protected void onDestroy() {
        KLog.d("onDestroy");
        weChatManager.onDestroy();
        weBoManager.onDestroy();
        EventBusUtil.unRegister(this);
        binding.recyclerView.removeOnScrollListener(onScrollListener);
        mDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        myHandler.removeCallbacksAndMessages(null);
        stopRecordAnim();
        stopRotation();
        stopSpeech();
        binding.recyclerView.removeOnLayoutChangeListener(this);
        binding.etSendMessage.removeTextChangedListener(this);
        super.onDestroy();
    }

    // Legacy phone-state form of the call listener; it forwards to initState.
    public class MyPhoneStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            initState(state);
        }
    }

    // TelephonyCallback form for API 31 and later, with the same forwarding to initState.
    @TargetApi(Build.VERSION_CODES.S)
    public class CallStateListener extends TelephonyCallback implements TelephonyCallback.CallStateListener {
        @Override
        public void onCallStateChanged(int state) {
            initState(state);
        }
    }

    private void registerTelephony() {
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    // The send button appears only when the text has non-space content. changeLength keeps the
    // untrimmed length: "  hi " gives 5 and a visible button, while "   " gives 0 and hides it.
    @Override
    public void afterTextChanged(Editable editable) {
        if (!TextUtils.isEmpty(editable.toString().trim())) {
            changeLength = editable.length();
            viewModel.sendVisibility.set(View.VISIBLE);
        } else {
            changeLength = 0;
            viewModel.sendVisibility.set(View.GONE);
        }
    }

    // When the list's bottom edge moves up, as when the keyboard shrinks it, the list scrolls by
    // its full range after layout to keep the newest rows in view. It does not scroll while the
    // share panel is open.
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (bottom < oldBottom && mAdapter.getItemCount() > 0) {
            binding.recyclerView.post(() -> {
                scrollRange = binding.recyclerView.computeVerticalScrollRange();
                if (binding.constraintShare.getVisibility() != View.VISIBLE) {
                    binding.recyclerView.scrollBy(0, scrollRange);
                }
            });
        }
    }

    private void scrollBottom() {
        // Scrolling by Integer.MAX_VALUE is clamped at the list's end, which moves to the last
        // row. The scroll counter is reset and the jump button hidden.
        binding.recyclerView.scrollBy(0, Integer.MAX_VALUE);
        scrollY = 0;
        if (binding.ivScrollBottom.getVisibility() == View.VISIBLE) {
            binding.ivScrollBottom.setVisibility(View.GONE);
        }
    }


    int changeLength = 0;
    private int scrollRange = 0;
    private boolean isStartRightAnim = false;
    private boolean isVoiceRecording = false;
    RotateAnimation rotateAnimation;

    // Reused buffer of the rows selected for sharing; it is refilled each time the share dialog
    // opens.
    ArrayList<GetChatGptUserList.DataDTO> list = new ArrayList<>();


    // Keeps a second subscription dialog from opening while one is shown; the dialog's dismiss
    // listener clears it.
    private boolean isVipDialogShowing = false;

    private long endTime;
    // Set when a delete request starts. onDelete uses it with endTime to keep the rotation running
    // for at least a short time.
    private long startTime;


    DialogCalmevikAiDeleteUserChat dialogDeleteUserChat;

    DidoCommonDialog mDidoCommonDialog;


    // 停止录音
    private void stopSpeechNoStatus() {
        stopRecord();
    }

    private void stopRecordAnim() {
        if (recordGifDrawable.isRunning()) {
            recordGifDrawable.stop();
        }
    }

    // The GIF is reset before starting, so each recording shows it from its first frame.
    private void startRecordAnim() {
        binding.ivRecordGif.setImageDrawable(recordGifDrawable);
        if (!recordGifDrawable.isRunning()) {
            recordGifDrawable.reset();
            recordGifDrawable.start();
        }
    }

    private void stopRightRecordAnim() {
        if (recordSmallGifDrawable.isRunning()) {
            recordSmallGifDrawable.stop();
        }
    }

    // Skipped once isStartRightAnim is set; initSpeechAction clears that flag for each new
    // recording.
    private void startRightRecordAnim() {
        if (!isStartRightAnim) {
            binding.ivRightRecordGif.setImageDrawable(recordSmallGifDrawable);
            if (!recordSmallGifDrawable.isRunning()) {
                recordSmallGifDrawable.reset();
                recordSmallGifDrawable.start();
            }
        }
    }

    // isSpeaking blocks startSpeech from restarting capture. speechType is set to 0 by every
    // ACTION_DOWN in onTouch, and it decides whether initRecord starts capture and whether the
    // countdown's end sends the question.
    private boolean isSpeaking = false;
    private int speechType = 0;

    // Clears the recognised-text buffer and asrResult before capture starts, so text from an
    // earlier recording is not carried over.
    private void startSpeech() {
        if (isSpeaking) return;
        if (stringBuffer.length() > 0) {
            stringBuffer.delete(0, stringBuffer.length());
        }
        asrResult = "";
        startRecord();
    }

    // Only the pending recording tick is dropped; other pending messages, such as THING_TIMEOUT
    // for an answer, stay queued.
    private void stopSpeech() {
        isVoiceRecording = false;
        myHandler.removeMessages(RECORD_TIME);
        stopRightRecordAnim();
        stopRecordAnim();
        viewModel.recordRightVisibility.set(View.GONE);
        viewModel.recordRightGifVisibility.set(View.GONE);
        viewModel.recordTimeVisibility.set(View.GONE);
        isSpeaking = false;
        stopSpeechNoStatus();
    }

    private String asrResult;


    private boolean hasManageExternalStoragePermission() {
        return Environment.isExternalStorageManager();
    }

    // ACTION_DOWN starts recording when RECORD_AUDIO is granted, or asks for it otherwise. Release
    // or cancel stops recording. Returning true consumes every event, so this view keeps receiving
    // the release that ends the hold.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                speechType = 0;
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    initSpeechAction();
                } else {
                    requiresPermission();
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopSpeech();
                break;
        }
        return true;
    }

    // Recording is not started at all while the device is offline.
    private void initSpeechAction() {
        if (NetworkUtil.isNetDisconnected(getApplicationContext())) {
            return;
        }
        // Any queued countdown tick is cleared before recording starts, so an older countdown
        // cannot run alongside the new one.
        myHandler.removeMessages(RECORD_TIME);
        isVoiceRecording = true;
        isStartRightAnim = false;
        initRecord();
    }

    // recordTime counts elapsed seconds through RECORD_TIME ticks; recording is cut off when it
    // reaches maxRecordTime (60).
    public int recordTime = 0;
    public int maxRecordTime = 60;

    // Static handler that takes the activity out of the WeakReference once, in the constructor,
    // and keeps it in a field for every message.
    public static class MyHandler extends Handler {
        AiChatGptXinActivity aiChatGptActivity;

        public MyHandler(WeakReference<AiChatGptXinActivity> aiChatGptActivityWeakReference) {
            this.aiChatGptActivity = aiChatGptActivityWeakReference.get();
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case com.calmevik.galaxy.ui.chat.AiChatGptXinActivity.RECORD_TIME:
                    if (aiChatGptActivity != null) {
                        AiChatGptXinViewModel viewModel = aiChatGptActivity.viewModel;
                        // Example with maxRecordTime 60: tick 50 leaves 10 s and vibrates for 600
                        // ms. Ticks 51 to 59 show "9" to "1" in the countdown label, switching the
                        // right-hand panel from GIF to text on the first of them. Tick 60 stops
                        // recording and, when speechType is 1, sends the question.
                        aiChatGptActivity.recordTime++;
                        if (aiChatGptActivity.recordTime >= aiChatGptActivity.maxRecordTime) {
                            aiChatGptActivity.stopSpeech();
                            if (aiChatGptActivity.speechType == 1) {
                                KLog.d("sendQuestion");
                                aiChatGptActivity.sendQuestion();
                            }

                        } else {
                            int timeNow = aiChatGptActivity.maxRecordTime - aiChatGptActivity.recordTime;

                            if (timeNow <= 10) {
                                if (timeNow == 10) {
                                    VibrateUtils.vibrate(600L);
                                } else {
                                    if (viewModel.recordTimeVisibility.get() == View.GONE) {
                                        aiChatGptActivity.stopRightRecordAnim();
                                        viewModel.recordRightVisibility.set(View.VISIBLE);
                                        viewModel.recordRightGifVisibility.set(View.GONE);
                                        viewModel.recordTimeVisibility.set(View.VISIBLE);

                                    }
                                    viewModel.txtRecordTime.set(aiChatGptActivity.getString(R.string. stop_recording_in, timeNow));

                                }

                            }
                            // Each tick schedules the next one. The countdown ends when
                            // maxRecordTime is reached or when stopSpeech removes the pending tick.
                            this.sendEmptyMessageDelayed(com.calmevik.galaxy.ui.chat.AiChatGptXinActivity.RECORD_TIME, 1000);
                        }
                    }

                    break;
                // Both codes end recording and send whatever text is in the recognised-text field.
                case com.calmevik.galaxy.ui.chat.AiChatGptXinActivity.IS_RECORD:
                case com.calmevik.galaxy.ui.chat.AiChatGptXinActivity.IS_CANCEL:
                    KLog.d("IS_RECORD");
                    aiChatGptActivity.stopSpeech();
                    aiChatGptActivity.sendQuestion();
                    break;
                case com.calmevik.galaxy.ui.chat.AiChatGptXinActivity.THING_TIMEOUT:
                    // Fires 50 s after a question is sent. The row is marked failed only if it is
                    // still loading and no chunk has arrived; once streaming has begun, a slow
                    // answer is left to finish.
                    if (Boolean.TRUE.equals(aiChatGptActivity.viewModel.isShowLoading.get())) {
                        if (!aiChatGptActivity.isLoadingSSE) {
                            aiChatGptActivity.viewModel.isShowLoading.set(false);
                            aiChatGptActivity.requestFailure(-1);
                        }
                    }
                    break;
            }
        }
    }


    // Transparent status and navigation bars, with dark status icons except in night mode. Other
    // places in this class reapply the bars with dark icons regardless of mode.
    private void initDefaultImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColorInt(0)
                .navigationBarColorInt(0).
                statusBarDarkFont(!isNightMode()).
                fullScreen(true).init();
    }

    // The keyboard is hidden first, and the subscription dialog appears 300 ms later through
    // myHandler, so onDestroy can cancel it.
    @Override
    public void showOpenVip() {
        hideSoftInput();
        myHandler.postDelayed(() -> {
            showOpenChatVip();
        }, 300);
    }

    @Override
    public void showAgainOpenVip() {
        hideSoftInput();
        myHandler.postDelayed(this::showAgainOpenChatVip, 300);
    }

    // Reloads the data, then stops the rotation either at once or 400 ms later. Example: a reply
    // after 150 ms stops it 400 ms later, about 550 ms after the start; a reply after 600 ms stops
    // it immediately.
    @Override
    public void onDelete(int errorType) {
        endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        initData();

        if (duration > 400) {
            stopRotation();
        } else {
            myHandler.postDelayed(this::stopRotation, 400);
        }
    }

    @Override
    public void requestSuccess() {
    }

    // The passed position is replaced by the last row that is loading or not done, found by
    // scanning from the end. Example: with rows 0 to 4 and row 4 loading, row 4 gets the error
    // state. If no row matches and the position is -1, nothing changes.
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

    // Only the chat-error code opens the dialog that offers to start a new conversation, titled
    // with the server's message; other failures are not handled here.
    @Override
    public void sseFailure(SseResult result) {
        if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_ASK_AI_CHAT_ERROR)) {
            showDialogDeleteUserChat(result.getMsg());
        }
    }

    // Created once. Confirming is refused while an answer loads; otherwise it sets loading and
    // asks the ViewModel for a new conversation id.
    public void showDialogDeleteUserChat(String msg) {
        if (dialogDeleteUserChat == null) {
            dialogDeleteUserChat = new DialogCalmevikAiDeleteUserChat(this);
            dialogDeleteUserChat.setOnConfirmListener(new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    if (viewModel.isShowLoading.get()) {
                        ToastUtils.show(AiChatGptXinActivity.this, com.calmevik.common.R.string.ai_chart_22);
                    } else {
                        viewModel.isShowLoading.set(true);
                        viewModel.generateConversationId(true);
                    }
                }
            });
        }
        dialogDeleteUserChat.showDialog();
        dialogDeleteUserChat.setTitle(msg);
    }

    // Toggling off restores the plain label and disables search for the next question. Toggling on
    // shows the remaining quota and enables search only while used < total. Example: total 5 and
    // used 5 leaves the toggle selected but search disabled, and the toggle is dimmed and made
    // unclickable.
    private void checkNetSearchToChangeUI() {
        if (viewModel.isShowLoading.get()) {
            ToastUtils.show(this, com.calmevik.common.R.string.ai_chart_22);
            return;
        }
        if (binding.llNetSearch.isSelected()) {
            binding.tvNetSearchText.setText(getString(com.calmevik.common.R.string.ai_websoket_1));
            binding.llNetSearch.setSelected(false);
            viewModel.isEnableOnlineSearch = false;
        } else {
            binding.llNetSearch.setSelected(true);
            binding.tvNetSearchText.setText(getString(com.calmevik.common.R.string.ai_websoket_1) + viewModel.chatOnlineSearchText.getValue());
            if (viewModel.chatOnlineSearchTotal.get() > viewModel.chatOnlineSearchUsed.get()) {
                viewModel.isEnableOnlineSearch = true;
            } else {
                viewModel.isEnableOnlineSearch = false;
            }
            if (Objects.equals(viewModel.chatOnlineSearchUsed.get(), viewModel.chatOnlineSearchTotal.get())) {
                binding.llNetSearch.setAlpha(0.6f);
                binding.llNetSearch.setEnabled(false);
            }
        }
    }

    // The sources dialog opens only when the row has at least one online search result.
    private void showNetDialog(int position) {
        NetShowDialogFragment dialogFragment = new NetShowDialogFragment();
        List<OnlineSearchResultListResult> onlineSearchResultList = mAdapter.getData().get(position).getOnlineSearchResultList();
        if (onlineSearchResultList != null && !onlineSearchResultList.isEmpty()) {
            dialogFragment.setResults(onlineSearchResultList);
            dialogFragment.showDialog(this);
        }
    }

    // Confirmation dialog for clearing the conversation; confirming runs initDelete and closes the
    // dialog.
    private void showDeleteDialog() {
        View view = View.inflate(this, R.layout.dialog_new_common, null);
        CommonDialog commonDialog = new CommonDialog(this, view);
        commonDialog.setGravity(Gravity.CENTER);
        commonDialog.setWidth(R.dimen.dp_310);
        commonDialog.showDialog();
        commonDialog.setCancelable(true);

        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);

        tvTitle.setText(getString(com.calmevik.common.R.string.ai_chart_51));
        tvContent.setText(getString(com.calmevik.common.R.string.ai_chart_52));
        tvConfirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                initDelete();
                commonDialog.dismissDialog();
            }
        });

        tvCancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                commonDialog.dismissDialog();
            }
        });
    }

    // setPackage limits the implicit intent to activities in this app.
    private void goBottomSheetActivity() {
        Intent intent = new Intent();
        intent.setAction("com.fenmelor.calmevik.newui.aishop.BottomSheetActivity");
        intent.setPackage(getPackageName());
        startActivity(intent);
    }


    private DialogMessageShare dialogMessageShare;

    // Leaves share mode and rebinds every row so the selection controls disappear.
    private void setDefualt() {
        binding.constraintShare.setVisibility(View.GONE);
        mAdapter.setShare(false);
        mAdapter.notifyDataSetChanged();
    }

    // The dialog's listener is replaced on each show. Both actions store the bitmap and go through
    // the permission check, then leave share mode. The dialog receives the selected rows in
    // adapter order.
    private void showMessageShareDialog() {
        if (dialogMessageShare == null) {
            dialogMessageShare = new DialogMessageShare(this);
        }
        dialogMessageShare.setOptionListener(new DialogMessageShare.OnClickOptionListener() {
            @Override
            public void onSave(Bitmap bitmap) {
                mType = save;
                requestPermission(bitmap,"");

                setDefualt();
            }

            @Override
            public void onShare(Bitmap bitmap, String shareType) {
                mType = "share";
                requestPermission(bitmap, shareType);

                setDefualt();
            }
        });
        ImmersionBar.with(this, dialogMessageShare).statusBarColorInt(0)
                .navigationBarColor(R.color.white).
                statusBarDarkFont(true).
                fullScreen(true).init();
        if (!dialogMessageShare.isShowing()) {
            dialogMessageShare.show();
        }

        list.clear();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            GetChatGptUserList.DataDTO dataDTO = mAdapter.getData().get(i);
            if (dataDTO.isSendContentSelected() || dataDTO.isReceiveContentSelected()) {
                list.add(dataDTO);
            }
        }

        dialogMessageShare.setMessage(list);
    }


    // Only the three listed share-type values do anything; any other value falls through the
    // switch.
    private void initShare(Bitmap bitmap,String shareType) {
        switch (shareType) {
            case "WE_CHAT_CIRCLE":// 微信朋友圈
                weChatManager.shareImage(bitmap, true);
                break;
            case "WE_CHAT": // 微信好友
                weChatManager.shareImage(bitmap, false);
                break;
            case "WEI_BO": // 新浪微博
                weBoManager.shareImage(bitmap);
                break;
        }
    }

    // Does nothing while an answer loads or when the list is empty. The request uses the last
    // row's instructionId with the model id. startTime is set so onDelete can time the rotation.
    private void initDelete() {
        if (Boolean.TRUE.equals(viewModel.isShowLoading.get())) {
            return;
        }
        if (TextUtils.isEmpty(conversationId)) {
            ToastUtils.show(this, com.calmevik.common.R.string.n_error_1);
            viewModel.generateConversationId(false);
            return;
        }

        if (!mAdapter.getData().isEmpty()) {
            int position = mAdapter.getData().size() - 1;
            GetChatGptUserList.DataDTO lastDataDTO = mAdapter.getData().get(position);
            startRotation();
            startTime = System.currentTimeMillis();
            viewModel.refreshDeleteChat(lastDataDTO.getInstructionId(), data.getId());
        }
    }

    // Shows the subscription prompt at most once at a time. The positive button opens the
    // subscription screen; the negative button only closes it.
    public void showOpenChatVip() {
        if (isDestroyed()) return;
        if (isVipDialogShowing) return;
        isVipDialogShowing = true;
        new AppV2ActionDialog.Builder(this)
                .setTitle(getString(com.calmevik.common.R.string.aiTools_model_149))
                .setMessage(getString(com.calmevik.common.R.string.ai_mine_model_046))
                .setNegativeText(getString(com.calmevik.common.R.string.aiTools_model_166))
                .setPositiveText(getString(com.calmevik.common.R.string.aiTools_model_167))
                .setPositiveTextColor(getColor(com.calmevik.common.R.color.tv_bg))
                .setPanelHeightDp(253)
                .setCancelable(false)
                .setOnDismissListener(di -> isVipDialogShowing = false)
                .setOnPositiveClick(this::goSubscriptionCenter)
                .setOnNegativeClick(() -> {
                })
                .build()
                .show();
    }

    private void goSubscriptionCenter() {
        Intent intent = new Intent();
        intent.setAction("com.fenmelor.calmevik.newui.subscription.NewAiSubscriptionActivity");
        intent.setPackage(getPackageName());
        startActivity(intent);
    }

    public void showAgainOpenChatVip() {
        showOpenChatVip();
    }


    // Returns the address that WifiManager reports for the current connection.
    public static String getMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        return info.getMacAddress();
    }


    // Flag kept in SharedPreferences; when absent it reads as false.
    public boolean isAiuiHidden() {
        return (boolean) SharePreferenceUtils.get(MyApplication.getInstance(), "aiuiHidden", false);
    }


    // ivRecord's selected state means hold-to-speak mode. Leaving that mode restores the text
    // input. Entering it hides the keyboard, clears the text and shows the hold button, unless the
    // stored flag is set, in which case nothing switches.
    private void showRecordOrKeyboard() {
        if (binding.ivRecord.isSelected()) {
            viewModel.recordOrKeyboard.set(R.drawable.ic_ai_chat_record);
            viewModel.groupInputVisibility.set(View.VISIBLE);
            viewModel.holdAndSpeakVisibility.set(View.GONE);
        } else {
            hideSoftInput();
            if (isAiuiHidden()) {
                ToastUtils.show("");
                return;
            }
            binding.etSendMessage.setText("");
            viewModel.recordOrKeyboard.set(R.drawable.ic_ai_chat_keyboard);
            viewModel.groupInputVisibility.set(View.GONE);
            viewModel.holdAndSpeakVisibility.set(View.VISIBLE);
        }
        binding.ivRecord.setSelected(!binding.ivRecord.isSelected());
    }

    // Sends whatever is in the recognised-text field, then closes the voice panel.
    private void sendQuestion() {
        question = binding.etQuestion.getText().toString().trim();
        hideSoftInput();
        question = binding.etQuestion.getText().toString().trim();
        askQuestion(question);
        dismissRecord();
    }

    // Reapplies the transparent bar styling, restores the normal input and main views, and hides
    // the voice panel and the keyboard.
    public void dismissRecord() {
        mImmersionBar.statusBarColorInt(0)
                .navigationBarColorInt(0).
                statusBarDarkFont(true).
                fullScreen(true).init();
        viewModel.inputVisibility.set(View.VISIBLE);
        viewModel.recordVisibility.set(View.GONE);
        viewModel.mainVisibility.set(View.VISIBLE);
        hideSoftInput();
    }

    // Ignored while recording. Otherwise capture is stopped and, after 300 ms, the recognised-text
    // field is focused and the keyboard forced open. The keyboard then makes onGlobalLayout hide
    // the normal input bar.
    private void editQuestion() {
        if (isVoiceRecording) return;
        stopRecordAnim();
        stopSpeech();
        viewModel.etQuestionVisibility.set(View.VISIBLE);
        myHandler.postDelayed(() -> {
            binding.etQuestion.requestFocus();
            binding.etQuestion.setFocusable(true);
            binding.etQuestion.setFocusableInTouchMode(true);
            if (mInputManager != null) {
                viewModel.ivRecordVisibility.set(View.GONE);
                viewModel.ivRecordGifVisibility.set(View.GONE);
                mInputManager.showSoftInput(binding.etQuestion, InputMethodManager.SHOW_FORCED);
            }
        }, 300);
    }

    // Confirming starts the XXPermissions request for RECORD_AUDIO in getRecordPermission.
    private void showRequestRecordPermissionDialog() {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }

        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                getRecordPermission();
            }

            @Override
            public void onCancel() {
            }
        });

        didoCommonDialog.showDialog();
        didoCommonDialog.setTitle(getString(com.calmevik.common.R.string.app_permission_4));
        didoCommonDialog.setMessage(getString(com.calmevik.common.R.string.app_permission_5), true);
        didoCommonDialog.setConfirmTxt(getString(com.calmevik.common.R.string.app_if_1));
        didoCommonDialog.setCancelTxt(getString(com.calmevik.common.R.string.app_if_2));

    }


    // Confirming runs the generated permission check for showSpeechToText, which needs
    // RECORD_AUDIO and READ_PHONE_STATE.
    private void showRequestPhoneStateDialog() {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                com.calmevik.galaxy.ui.chat.AiChatGptXinActivityPermissionsDispatcher.showSpeechToTextWithPermissionCheck(AiChatGptXinActivity.this);
            }

            @Override
            public void onCancel() {
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setTitle(R.string.permission_required);
        didoCommonDialog.setMessage(getString(R.string.phone_state_permission_for_recording_control), true);
        didoCommonDialog.setConfirmTxt(getString(R.string.galaxy_ensure));
        didoCommonDialog.setCancelTxt(getString(R.string.cancel));
    }

    private void requiresPermission() {
        if (XXPermissions.isGranted(this, Manifest.permission.RECORD_AUDIO)) {
            initRecorder();
        } else {
            showRequestRecordPermissionDialog();
        }
    }

    // When permission is granted the recorder is set up. A permanent denial shows a toast and
    // opens the system permission page through XXPermissions; a plain denial only shows a toast.
    private void getRecordPermission() {
        XXPermissions.with(this)
                .permission(Manifest.permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            initRecorder();
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        if (doNotAskAgain) {
                            ToastUtils.show(getString(R.string.translate_denied_permissions));
                            XXPermissions.startPermissionActivity(AiChatGptXinActivity.this, permissions);
                        } else {
                            ToastUtils.show(getString(R.string.translate_get_permission_fail));
                        }
                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    // The generated dispatcher turns the results into calls to the annotated methods below.
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        com.calmevik.galaxy.ui.chat.AiChatGptXinActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE})
    public void showSpeechToText() {
        LogUtils.d("test===>showSpeechToText");
        registerTelephony();
    }

    /**
     * @description 当已经拒绝,但没有点击‘不再询问’时，会回到此方法
     */
    @OnShowRationale({Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE})
    public void showSpeechToTextWhy(@NonNull final PermissionRequest request) {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }

        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onCancel() {
                ToastUtils.show(getString(com.calmevik.common.R.string.ai_chart_40));
            }

            @Override
            public void onConfirm() {
                request.proceed();
            }
        });

        didoCommonDialog.showDialog();
        didoCommonDialog.setMessage(getString(com.calmevik.common.R.string.app_permission_7), false);
        didoCommonDialog.setConfirmTxt(getString(com.calmevik.common.R.string.app_if_1));
        didoCommonDialog.setCancelTxt(getString(com.calmevik.common.R.string.app_if_2));
    }

    /**
     * @description 当‘拒绝’权限后回会在回调此方法
     */
    @OnPermissionDenied({Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE})
    public void onSpeechToTextDenied() {
        ToastUtils.show(getString(com.calmevik.common.R.string.ai_chart_40));
    }

    /**
     * @description 当权限‘被拒绝并不再询问’时会回调此方法
     */
    @OnNeverAskAgain({Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE})
    public void onSpeechToTextAskAgain() {
        showMissingPermissionDialog();
    }

    // Turns off EngineConstants.saveAudio before recording.
    private void initRecorder() {
        EngineConstants.saveAudio = false;
    }

    private void destroyRecord() {
        stopRecord();
        recorder = null;
        KLog.d(TAG, "destroy is Done!");
    }

    // Uses the bitmap and shareType stored by requestPermission; mType decides whether the image
    // is saved under "Calmevik/" or shared.
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void checkReadWriteExternalStorage(){
        if (mType.equals(save)) {
            viewModel.savePicture(this, bitmap, "Calmevik/");
        } else {
            initShare(bitmap,shareType);
        }
    }

    @NeedsPermission({Manifest.permission.READ_MEDIA_IMAGES})
    public void checkReadImages(){
        if (mType.equals(save)) {
            viewModel.savePicture(this, bitmap, "Calmevik/");
        } else {
            initShare(bitmap,shareType);
        }
    }

    // The arguments are stored first because the permission callbacks take no parameters. API 33
    // and later check READ_MEDIA_IMAGES; older versions check external-storage read and write.
    private void requestPermission(Bitmap bitmap, String shareType) {
        this.bitmap = bitmap;
        this.shareType = shareType;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            com.calmevik.galaxy.ui.chat.AiChatGptXinActivityPermissionsDispatcher.checkReadImagesWithPermissionCheck(this);
        } else {
            com.calmevik.galaxy.ui.chat.AiChatGptXinActivityPermissionsDispatcher.checkReadWriteExternalStorageWithPermissionCheck(this);
        }

    }

    /**
     * @description 当已经拒绝,但没有点击‘不再询问’时，会回到此方法
     */
    @OnShowRationale({Manifest.permission.READ_MEDIA_IMAGES})
    public void checkReadImagesWhy(@NonNull final PermissionRequest request) {
        showWhyDialog(request);
    }

    /**
     * @description 当‘拒绝’权限后回会在回调此方法
     */
    @OnPermissionDenied({Manifest.permission.READ_MEDIA_IMAGES})
    public void onCheckReadImagesDenied() {
        ToastUtils.show(getString(com.calmevik.common.R.string.app_permission_1));
    }

    /**
     * @description 当权限‘被拒绝并不再询问’时会回调此方法
     */
    @OnNeverAskAgain({Manifest.permission.READ_MEDIA_IMAGES})
    public void onCheckReadImagesAskAgain() {
        showMissingPermissionDialog();
    }

    /**
     * @description 当已经拒绝,但没有点击‘不再询问’时，会回到此方法
     */
    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void checkReadWriteExternalStorageWhy(@NonNull final PermissionRequest request) {
        showWhyDialog(request);
    }

    /**
     * @description 当‘拒绝’权限后回会在回调此方法
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onCheckReadWriteExternalStorageDenied() {
        ToastUtils.show(getString(com.calmevik.common.R.string.app_permission_1));
    }

    /**
     * @description 当权限‘被拒绝并不再询问’时会回调此方法
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onCheckReadWriteExternalStorageAskAgain() {
        showMissingPermissionDialog();
    }

    /**
     * @description 打开系统授权界面
     */
    private void startAppSettings() {
        // Opens the system details page for this package, where permissions can be granted by
        // hand.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    // Uses its own dialog instance, separate from didoCommonDialog, and sends the user to app
    // settings on confirm.
    private void showMissingPermissionDialog() {
        if (mDidoCommonDialog == null) {
            mDidoCommonDialog = new DidoCommonDialog(this);
        }

        mDidoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                startAppSettings();
            }

            @Override
            public void onCancel() {
                ToastUtils.show(getString(com.calmevik.common.R.string.app_permission_1));
            }
        });

        mDidoCommonDialog.showDialog();
        mDidoCommonDialog.setTitle(getString(com.calmevik.common.R.string.app_if_4));
        mDidoCommonDialog.setMessage(getString(com.calmevik.common.R.string.app_permission_8), true);
        mDidoCommonDialog.setConfirmTxt(getString(com.calmevik.common.R.string.app_if_3));
        mDidoCommonDialog.setCancelTxt(getString(com.calmevik.common.R.string.app_if_2));
    }

    // Rationale dialog shared by both image-permission paths; confirming continues the pending
    // request, and cancelling shows a toast.
    private void showWhyDialog(PermissionRequest request) {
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


    private void initSDK() {
        binding.getRoot().postDelayed(() -> {
            if (!isFinishing() && !isDestroyed()) {
            }
        }, 300);
    }

    private void startRecord() {

    }

    private void stopRecord() {

    }

    public void startRotation() {

    }

    public void stopRotation() {

    }

    // Click handler bound to the layout; it routes by view id.
    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_back) {
                finishAction();
                return;
            }
            if (id == R.id.iv_send) {
                sendText();
                return;
            }
            if (id == R.id.iv_record) {
                return;
            }
            if (id == R.id.iv_refresh) {
                if (viewModel.isShowLoading.get()) {
                    ToastUtils.show(com.calmevik.galaxy.ui.chat.AiChatGptXinActivity.this, com.calmevik.common.R.string.ai_chart_22);
                } else {
                    showDeleteDialog();
                }
                return;
            }
            // Sending from the voice panel is ignored while recording is still running.
            if (id == R.id.iv_question_send || id == R.id.txt_send) {
                if (!isVoiceRecording)
                    sendQuestion();
                return;
            }
            // Closing the voice panel is likewise ignored while recording.
            if (id == R.id.view_record_without || id == R.id.iv_cancel || id == R.id.txt_cancel) {
                if (!isVoiceRecording)
                    dismissRecord();
                return;
            }
            if (id == R.id.card_view) {
                editQuestion();
                return;
            }
            if (id == R.id.iv_sorting_entry) {
                //当前排序入口
                goBottomSheetActivity();
                return;
            }
            if (id == R.id.iv_scroll_bottom) {
                scrollBottom();
                return;
            }
            if (id == R.id.txt_cancel_share) {
                setDefualt();
                return;
            }
            if (id == R.id.btn_share) {
                showMessageShareDialog();
                return;
            }
            if (id == R.id.ll_net_search) {
                checkNetSearchToChangeUI();
                return;
            }

            if (id == R.id.iv_advice_entry) {
                // Publishes message 191 with "AI_ADVICE" through CommonMessageWrap.
                CommonMessageWrap.publishMessage(191,"AI_ADVICE");
            }
        }
    }

}
