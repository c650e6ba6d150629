/*
 * Runs a chat screen where the user sends text (typed, tapped from opening-greeting chips, or
 * taken from a voice panel) to an AI app chosen by gptAppId, and watches the streamed answer fill
 * the last row of the list. AiChatViewModel does the network work: it supplies the conversation
 * id, delivers pages of history through commonList, and calls onChange as answer text builds up in
 * its buffers, while this activity keeps the adapter list and the visible rows in step. A question
 * is only sent once a conversation id exists, and only one answer may stream at a time;
 * viewModel.isShowLoading tracks that and gates sending, retrying, deleting and leaving. Around
 * this sit a multi-select share mode that turns chosen bubbles into an image, an image upload for
 * apps with image recognition, keyboard-height padding, and a 60-second voice countdown driven by
 * MyHandler.
 */
package com.fenmelor.calmevik.newui.chat;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.fenmelor.calmevik.BR;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.bean.GptAppVOBean;
import com.fenmelor.calmevik.databinding.ActivityAiChatGptXin2Binding;
import com.fenmelor.calmevik.network.result.UploadFileResult;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.ShopPictureDetailActivity;
import com.donkingliang.labels.LabelsView;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.calmevik.common.aiuiFix.AIUIAgent;
import com.calmevik.common.aiuiFix.AIUIListener;
import com.calmevik.common.aiuikugou.recorder.AudioRecorder;
import com.calmevik.common.appV2.AppV2ActionDialog;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.DeleteListener;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmListener;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.base.permission.OnPermissionListener;
import com.calmevik.common.base.permission.PermissionType;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.FirebaseEventRecordUtil;
import com.calmevik.common.util.GlideEngine;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.NetworkUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.util.share.share_manager.WeBoManager;
import com.calmevik.common.util.share.share_manager.WeChatManager;
import com.calmevik.common.widget.CommonDialog;
import com.calmevik.common.widget.dialog.DidoCommonDialog;
import com.calmevik.common.widget.refresh.ScrollBoundaryDeciderAdapter;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.adapter.AiChatGptXinAdapter;
import com.calmevik.galaxy.base.BaseActivity;
import com.calmevik.galaxy.base.RequestFailureListener;
import com.calmevik.galaxy.network.result.GetChatGptClassifyIdListResult;
import com.calmevik.galaxy.network.result.GetChatGptUserList;
import com.calmevik.galaxy.network.result.InsertChatResult;
import com.calmevik.galaxy.network.result.SseResult;
import com.calmevik.galaxy.ui.aichat.AIChatActivity;
import com.calmevik.galaxy.ui.chat.dialog.BottomSheetDialogCalmevikAiChatSearch;
import com.calmevik.galaxy.ui.chat.dialog.DialogChatGptLongClick;
import com.calmevik.galaxy.ui.chat.dialog.DialogMessageShare;
import com.calmevik.galaxy.ui.chat.dialog.DialogCalmevikAiDeleteUserChat;
import com.calmevik.galaxy.util.Constant;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.socks.library.KLog;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import io.noties.markwon.Markwon;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionRequest;

import pl.droidsonroids.gif.GifDrawable;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * The activity implements many listener interfaces itself, so text, layout, touch, global-layout,
 * ViewModel and adapter callbacks all arrive on this instance. Each is registered in the init
 * methods. onDestroy removes the text watcher, the layout-change, global-layout and scroll
 * listeners again.
 */
public class AiShopChatActivity extends BaseActivity implements TextWatcher, View.OnLayoutChangeListener, View.OnTouchListener,
        AiChatViewModel.OnOpenOrAgainOpenListener, DeleteListener, RequestFailureListener,
        ViewTreeObserver.OnGlobalLayoutListener, AiChatViewModel.OnReceiveContentListener, OnItemChildClickListener, OnItemChildLongClickListener {

    /**
     * These three values serve two roles. They are Handler message codes for MyHandler, and they
     * are also case labels in initState, where they are compared against raw call-state ints.
     * RECORD_TIME (0) is the one-second countdown tick. IS_RECORD and IS_CANCEL both make the
     * handler stop the recording and send the question.
     */
    public static final int IS_CANCEL = 2;
    public static final int IS_RECORD = 1;
    public static final int RECORD_TIME = 0;

    private ActivityAiChatGptXin2Binding binding;
    private AiChatViewModel viewModel;
    private AiChatGptXinAdapter mAdapter;
    private String avatarUrl;
    private String bgUrl;
    private String mWelcomeMessage, mOpeningGreeting1, mOpeningGreeting2, mOpeningGreeting3;
    private int gptAppId;
    private String title;
    private int type;
    private boolean isShowInstruction = true;
    private boolean isNeedFinishGPTChat = true;
    private long activityOnLineTime;
    private String asrResult;
    private String extrasQuestion;
    private AIUIAgent mAIUIAgent;
    private ObjectAnimator mAnimatorTranslationY;
    private MyHandler myHandler;
    private MyOnClickEvent myOnClickEvent;
    private StringBuffer resultBuffer;
    private StringBuffer stringBuffer = new StringBuffer();
    private AIUIListener aiuiListener = event -> {};
    String question;
    /**
     * Seconds elapsed in the current voice recording. Each RECORD_TIME tick adds one. Recording
     * stops when it reaches maxRecordTime, and a countdown is shown during the last ten seconds.
     */
    public int recordTime = 0;
    public int maxRecordTime = 60;

    /**
     * This is the only launcher that puts the whole GptAppVOBean in the Intent. initView and
     * onNewIntent read the opening greetings and the image-recognition flag from that bean, so
     * screens started through the other launchers skip that setup. The two boolean flags are read
     * back with a default of true.
     */
    public static void goAiChatActivity(Activity activity, String avatarUrl, boolean isShowInstruction, boolean isNeedFinishGPTChat,GptAppVOBean gptAppVOBean) {
        Intent intent = new Intent(activity, AiShopChatActivity.class);
        intent.putExtra("gptAppId", gptAppVOBean.getId());
        intent.putExtra("bgUrl", gptAppVOBean.getBackgroundUrl());
        intent.putExtra("avatarUrl", avatarUrl);
        intent.putExtra("welcomeMessage", gptAppVOBean.getWelcomeMessage());
        intent.putExtra("title", gptAppVOBean.getAppName());
        intent.putExtra("isShowInstruction", isShowInstruction);
        intent.putExtra("isNeedFinishGPTChat", isNeedFinishGPTChat);

        intent.putExtra("gptAppVOBean", gptAppVOBean);

        activity.startActivity(intent);
    }
    /**
     * Minimal launcher. Title, avatar and both flags are left out, so the screen shows the
     * fallback title string and treats isShowInstruction and isNeedFinishGPTChat as true.
     */
    public static void goAiChatActivity(Activity activity, int gptAppId, String bgUrl, String welcomeMessage) {
        Intent intent = new Intent(activity, AiShopChatActivity.class);
        intent.putExtra("gptAppId", gptAppId);
        intent.putExtra("bgUrl", bgUrl);
        intent.putExtra("welcomeMessage", welcomeMessage);
        activity.startActivity(intent);
    }

    /**
     * Carries title and avatar but not the two flags, so both read back as true.
     */
    public static void goAiChatActivityWithTitle(Activity activity, int gptAppId, String bgUrl, String avatarUrl, String welcomeMessage, String title) {
        Intent intent = new Intent(activity, AiShopChatActivity.class);
        intent.putExtra("gptAppId", gptAppId);
        intent.putExtra("bgUrl", bgUrl);
        intent.putExtra("avatarUrl", avatarUrl);
        intent.putExtra("welcomeMessage", welcomeMessage);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    /**
     * No avatar extra is set here, so avatarUrl reads back as null.
     */
    public static void goAiChatActivity(Activity activity, int gptAppId, String bgUrl, String welcomeMessage, String title, boolean isShowInstruction, boolean isNeedFinishGPTChat) {
        Intent intent = new Intent(activity, AiShopChatActivity.class);
        intent.putExtra("gptAppId", gptAppId);
        intent.putExtra("bgUrl", bgUrl);
        intent.putExtra("welcomeMessage", welcomeMessage);
        intent.putExtra("title", title);
        intent.putExtra("isShowInstruction", isShowInstruction);
        intent.putExtra("isNeedFinishGPTChat", isNeedFinishGPTChat);
        activity.startActivity(intent);
    }

    /**
     * Puts the same extras as the bean-based launcher, except the bean itself.
     */
    public static void goAiChatActivity(Activity activity, int gptAppId, String bgUrl, String avatarUrl,
                                        String welcomeMessage, String title, boolean isShowInstruction, boolean isNeedFinishGPTChat) {
        Intent intent = new Intent(activity, AiShopChatActivity.class);
        intent.putExtra("gptAppId", gptAppId);
        intent.putExtra("bgUrl", bgUrl);
        intent.putExtra("avatarUrl", avatarUrl);
        intent.putExtra("welcomeMessage", welcomeMessage);
        intent.putExtra("title", title);
        intent.putExtra("isShowInstruction", isShowInstruction);
        intent.putExtra("isNeedFinishGPTChat", isNeedFinishGPTChat);
        activity.startActivity(intent);
    }

    /**
     * Height of flContainer, captured once after the first layout pass. The scroll listener uses
     * it as the distance the user must scroll away before the jump-to-bottom button appears.
     */
    private int onPageHeight;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CommonMessageWrap mEvent) {
        // Event code 8000 triggers the same user chat detail refresh that onResume performs. Every
        // other code is ignored.
        int type = mEvent.getEventCode();
        if (type == 8000) {
            viewModel.getUserChatgptDetail();
        }
    }

    @Override
    protected void initImmersionBar() {
        initDefaultImmersionBar();
    }

    private void initDefaultImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        initImmersionBar(0,
                getColor(2131100637));
    }

    /**
     * Null unless the launching Intent carried the serialized bean under gptAppVOBean.
     */
    private GptAppVOBean gptAppVOBean = null;
    private InputMethodManager mInputManager;

    /**
     * Applies the Intent-derived title and instruction flag to the top bar. A null or empty title
     * falls back to a string resource. initView and onNewIntent both call this after they have
     * read the extras, so the fields it uses are already current.
     */
    private void updateIntentUi() {
        viewModel.deleteVisibility.set(View.VISIBLE);
        if (title != null && !TextUtils.isEmpty(title)) {
            binding.txtTitle.setText(title);
        } else {
            binding.txtTitle.setText(com.calmevik.common.R.string.ai_chart_42);
        }
        if (this.isShowInstruction) {
            binding.ivSortingEntry.setVisibility(View.VISIBLE);
        } else {
            binding.ivSortingEntry.setVisibility(View.GONE);
        }
    }


    /**
     * Runs when an existing instance is reused. It reads every extra from the Intent passed in,
     * then repeats the setup steps that depend on those extras: the adapter's image flag, the
     * title, the history reload through initData, the background and the greeting header.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        avatarUrl = intent.getStringExtra("avatarUrl");
        gptAppId = intent.getIntExtra("gptAppId", 0);
        bgUrl = intent.getStringExtra("bgUrl");
        mWelcomeMessage = intent.getStringExtra("welcomeMessage");
        title = intent.getStringExtra("title");
        isShowInstruction = intent.getBooleanExtra("isShowInstruction", true);
        isNeedFinishGPTChat = intent.getBooleanExtra("isNeedFinishGPTChat", true);
        gptAppVOBean = (GptAppVOBean) intent.getSerializableExtra("gptAppVOBean");
        if (gptAppVOBean != null) {
            mOpeningGreeting1 = gptAppVOBean.getOpeningGreeting1();
            mOpeningGreeting2 = gptAppVOBean.getOpeningGreeting2();
            mOpeningGreeting3 = gptAppVOBean.getOpeningGreeting3();

            //是否支持上传图片
            if (null != mAdapter) {
                boolean supportImg = gptAppVOBean.getSupportImageRecognition() == 1;
                mAdapter.setSupportImageRecognition(supportImg, gptAppVOBean.getDisclaimer());
            }
        }

        // type is passed to viewModel.setType together with gptAppId in initData. Both setup paths
        // set it to 3.
        type = 3;
        updateIntentUi();
        LogUtil.d("test===>" + gptAppId + "===" + bgUrl + "===" + mWelcomeMessage);
        initData();
        initIvContainerBg();
        initHeader();
    }

    ImmersionBar mImmersionBar;
    GifDrawable recordGifDrawable;
    GifDrawable recordSmallGifDrawable;


    /**
     * Order matters here. initBinding creates the binding and the ViewModel that everything else
     * touches. initView reads the window's content view and posts measurements of the binding's
     * views, so it comes after setContentView. initData comes after initView so it sees the type
     * and gptAppId read from the Intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KLog.d("onCreate");

        initBinding();

        initSDK();

        setContentView(binding.getRoot());

        initView();

        initData();

        observe();
        weChatManager = new WeChatManager(this);
        weBoManager = new WeBoManager(this);

        //backPressed
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            // Back presses, gestures included, go through finishAction. That way leaving is
            // refused while an answer is still loading.
            @Override
            public void handleOnBackPressed() {
                finishAction();
            }
        });

        // Start time for the screen stay duration that onDestroy reports.
        activityOnLineTime = System.currentTimeMillis();

        setPaddingBottom(this, binding.bottomShadow);

        mMarkwon = Markwon.create(this);
    }

    private Markwon mMarkwon;


    /**
     * Shared exit path for back, the back icon and the VIP dialog buttons. While isShowLoading is
     * true it only shows a toast, so none of these routes finishes the activity in the middle of a
     * stream.
     */
    private void finishAction() {
        if (viewModel.isShowLoading.get()) {
            ToastUtils.show(this, R.string.ai_chart_34);
            return;
        } else {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the user's chat detail every time the screen comes back to the foreground.
        viewModel.getUserChatgptDetail();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Swaps the sharp background image for the blurred layer while the keyboard is up, and back
     * again when it hides. INVISIBLE keeps both views laid out, so the swap causes no relayout.
     */
    private void onKeyboardVisibilityChanged(boolean visible) {
        if (visible) {
            binding.ivContainerBg.setVisibility(View.INVISIBLE);
            binding.framelayotBlur.setVisibility(View.VISIBLE);
        } else {
            binding.ivContainerBg.setVisibility(View.VISIBLE);
            binding.framelayotBlur.setVisibility(View.INVISIBLE);
        }
    }

    private int keyboardHeight;


    /**
     * Runs on every layout pass of the window. The keyboard height is the content view's height
     * minus the bottom of the visible frame, and a 15% threshold decides the background blur. Only
     * when that raw height changes does it recompute the content view's bottom padding. Example:
     * content 2400 and visible bottom 1500 give 900; with a 120 px navigation bar the adjusted
     * value is 780, which exceeds 120, so padding becomes 780 + 120 = 900 and the keyboard counts
     * as showing.
     */
    @Override
    public void onGlobalLayout() {
        // 获取屏幕的可视区域高度
        Rect rect = new Rect();
        mDecorView.getWindowVisibleDisplayFrame(rect);
        keyboardHeight = mContentView.getHeight() - rect.bottom;

        // 如果键盘高度大于屏幕高度的 15%，认为软键盘弹出
        if (keyboardHeight > mDecorView.getRootView().getHeight() * 0.15) {
            onKeyboardVisibilityChanged(true);
        } else {
            onKeyboardVisibilityChanged(false);
        }

        // mTempKeyboardHeight holds the last raw measurement. This makes the padding and
        // system-bar work below run once per change rather than on every layout pass.
        if (keyboardHeight != mTempKeyboardHeight) {//键盘高度变化
            mTempKeyboardHeight = keyboardHeight;
            // The navigation bar height is subtracted first. As a result, a raw height no larger
            // than twice the bar counts as no keyboard. Example: a raw 200 with a 120 bar gives
            // 80, which is not above 120, so padding stays 0.
            int subtractHeight = navigationBarHeight;
            keyboardHeight = keyboardHeight - subtractHeight;

            boolean isKeyboardShowing;    // 键盘是否展示
            int bottomPadding;

            if (keyboardHeight > navigationBarHeight) {
                bottomPadding = keyboardHeight + navigationBarHeight;
                isKeyboardShowing = true;
            } else {
                bottomPadding = 0;
                isKeyboardShowing = false;
            }
            // While the search sheet is open, the padding for a showing keyboard is skipped. The
            // reset to 0 on close below still applies.
            if (!isShowSearchDialog) {
                mContentView.setPadding(0, 0, 0, bottomPadding);
            }
            // If the keyboard opens while the voice panel is visible, the text input row is
            // hidden.
            if (isKeyboardShowing) {
                if (viewModel.recordVisibility.get() == View.VISIBLE) {
                    viewModel.inputVisibility.set(View.GONE);
                }
            }
            if (this.keyboardHeight < 0) {
                this.keyboardHeight = 0;
            }
            // Keyboard closed: clear the padding, re-apply the transparent full-screen bars, and
            // bring back the text input row in place of the voice panel.
            if (!isKeyboardShowing) {
                mContentView.setPadding(0, 0, 0, 0);
                mImmersionBar
                        .statusBarColorInt(Color.TRANSPARENT)
                        .navigationBarColorInt(Color.TRANSPARENT)
                        .statusBarDarkFont(true)
                        .fullScreen(true)
                        .init();
                viewModel.inputVisibility.set(View.VISIBLE);
                viewModel.recordVisibility.set(View.GONE);
            }
            isPopup = isKeyboardShowing;
        }
    }

    private boolean isPopup;
    private View mContentView;
    private int mTempKeyboardHeight;
    private View mDecorView;
    private int navigationBarHeight;
    private String conversationId;

    private void observe() {
        //获取会话id
        viewModel.conversationIdResult.observe(this, listResult -> {
            // The new conversation id is stored in both the activity and the ViewModel before
            // history is reloaded. askQuestion, retryAskQuestion and initDelete all refuse to
            // proceed while conversationId is empty.
            conversationId = listResult.getData();
            viewModel.setConversationId(conversationId);
            viewModel.getPageData(1);
        });

        //获取会话id后重新发送消息
        viewModel.xinConversationIdResult.observe(this, listResult -> {
            // After the new id is stored, the last row of the list is sent again through
            // retryAskQuestion.
            conversationId = listResult.getData();
            viewModel.setConversationId(conversationId);
            retryAskQuestion(mAdapter.getData().size() - 1);
        });

        //AI问答列表
        viewModel.commonList.observe(this, commonListWrap -> {
            // On page 1 the list is replaced. Load-more stays enabled only when the page came back
            // full; for example, 8 rows with a page size of 10 disables it. For later pages, only
            // an empty result switches the footer to no-more-data.
            if (viewModel.getPageCurrent() == 1) {
                if (commonListWrap.size() < viewModel.getPageSize()) {
                    binding.refreshLayout.setEnableLoadMore(false);
                } else {
                    binding.refreshLayout.setEnableLoadMore(true);
                }
                mAdapter.setList(new ArrayList<>());
                scrollBottom();
            } else {
                if (commonListWrap.size() == 0) {
                    binding.refreshLayout.setNoMoreData(true);
                }
            }

            binding.refreshLayout.finishLoadMore(true);
            // Each page is reversed and inserted at index 0, so new pages stack above the rows
            // already shown. For example, a page [x, y, z] goes in as [z, y, x] ahead of the
            // existing rows.
            Collections.reverse(commonListWrap);
            mAdapter.addData(0, commonListWrap);

            // The greeting header is visible only while the list has no rows.
            if (!mAdapter.getData().isEmpty()) {
                binding.includeHeader.getRoot().setVisibility(View.GONE);
            } else {
                binding.includeHeader.getRoot().setVisibility(View.VISIBLE);
            }
        });

        //加载更多回调
        viewModel.setOnLoadMoreListener(() -> binding.refreshLayout.finishLoadMore(false));

        //删除问题后
        viewModel.deletePosition.observe(this, deletePosition -> {
            // After a single row is deleted, the greeting header comes back if the list is now
            // empty, and stays hidden otherwise.
            mAdapter.removeAt(deletePosition);
            if (mAdapter.getData().isEmpty()) {
                initHeader();
            } else {
                missHeader();
            }
        });

        // LiveData replays its last value to a new observer, and the ViewModel can outlive this
        // activity. The value is therefore cleared first, and the observer ignores null.
        viewModel.uploadFileLiveData.setValue(null);
        viewModel.uploadFileLiveData.observe(this, pairs -> {
            if (pairs == null) {
                return;
            }
            // A successful upload stores (true, url) in supportImageRecognition. askQuestion and
            // retryAskQuestion copy .second into the message. A question sent before the upload
            // finishes therefore carries whatever URL the pair held at that moment.
            if (pairs.first) {
                UploadFileResult result = pairs.second;
                String fileUrl = result.getData().getFileUrl();
                viewModel.supportImageRecognition = new Pair<>(true, fileUrl);
            }
        });


    }

    private PictureSelectorStyle selectorStyle;

    /**
     * Creates the binding and the activity-scoped ViewModel. It passes the ViewModel, layout
     * manager, adapter and click handler into the layout as data-binding variables. It also sets
     * the first UI flags (refresh off, ask-question row visible) and makes a tap on the root hide
     * the keyboard.
     */
    private void initBinding() {

        binding = ActivityAiChatGptXin2Binding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(AiChatViewModel.class);
        viewModel.enableRefresh.set(false);
        viewModel.askQuestionVisibility.set(View.VISIBLE);

        mBinding = binding;
        binding.setLifecycleOwner(this);
        binding.setVariable(BR.vm, viewModel);//AiChatViewModel配置到xml布局文件中
        // The ViewModel is bound under a second variable id as well as BR.vm.
        binding.setVariable(39, viewModel);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // stackFromEnd anchors the content to the end of the list when it is shorter than the
        // view.
        layoutManager.setStackFromEnd(true);
        binding.setVariable(BR.layoutManager, layoutManager);
        mAdapter = new AiChatGptXinAdapter(this);
        if (gptAppVOBean != null) {
            //是否支持上传图片
            boolean supportImg = gptAppVOBean.getSupportImageRecognition() == 1;
            mAdapter.setSupportImageRecognition(supportImg, gptAppVOBean.getDisclaimer());
        }
        binding.setVariable(BR.adapter, mAdapter);

        myOnClickEvent = new MyOnClickEvent();
        binding.setVariable(BR.onClick, myOnClickEvent);

        viewModel.setOnReceiveContentListener(this);

        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemChildLongClickListener(this);

        binding.getRoot().setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                hideSoftInput();
            }
        });
    }

    private int mAnimContinueTime = 200;

    private void retryAskQuestion(int retryPosition) {
        // A call that comes within 300 ms of the previous onDoubClick call is dropped. Loading is
        // cleared again so the UI is not left stuck.
        if (onDoubClick()) {
            viewModel.isShowLoading.set(false);
            return;
        }

        // Without a conversation id nothing is sent. A new id is requested, and its observer later
        // resends the last row.
        if (TextUtils.isEmpty(conversationId)) {
            viewModel.isShowLoading.set(false);
            ToastUtils.show(this, R.string.ai_chart_35);
            viewModel.generateConversationId(false);
            return;
        }
        // The same row object is reused, so its id and selection flags are kept; only the content
        // and status fields are reset. The current image URL is attached again as well.
        GetChatGptUserList.DataDTO dataDTO = mAdapter.getData().get(retryPosition);
        dataDTO.setConversationId(conversationId);
        dataDTO.setReceiveContent(getString(R.string.ai_chart_34));
        dataDTO.setShowLoading(true);
        dataDTO.setShowErr(false);
        dataDTO.setImgUrl(viewModel.supportImageRecognition.second);
        // Remove-then-add moves the row to the end of the list. That is the row onChange
        // overwrites with the streamed answer.
        mAdapter.removeAt(retryPosition);
        mAdapter.addData(dataDTO);
        mAdapter.notifyDataSetChanged();
        scrollBottom();
        // When offline, requestFailure(-1) finds the moved placeholder itself by scanning from the
        // end of the list.
        boolean connect = !NetworkUtil.isNetDisconnected(getApplicationContext());

        if (connect) {
            viewModel.createSse(dataDTO.getSendContent());
            // Once an image has been sent, the picker panel and preview close and the selection is
            // dropped.
            if (viewModel.supportImageRecognition.first) {
                viewModel.getPicVisibility.set(View.GONE);
                viewModel.showPicVisibility.set(View.GONE);
                chooseImage.clear();
            }
        } else {
            hideSoftInput();
            binding.etSendMessage.setText("");
            viewModel.isShowLoading.set(false);
            requestFailure(-1);
            scrollBottom();
        }
    }

    /**
     * Reads every Intent extra into fields and applies the image-recognition and title settings.
     * It then resets a long list of ViewModel visibility flags to their starting values and
     * registers the listeners and layout helpers. It also registers with EventBus; onDestroy
     * undoes that.
     */
    private void initView() {

        EventBusUtil.register(this);
        try {
            recordGifDrawable = new GifDrawable(getResources(), R.drawable.gif_chat_gpt_record);
            recordSmallGifDrawable = new GifDrawable(getResources(), R.drawable.gif_chat_gpt_small_record);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        // flContainer has no height until it is laid out, so the height is read in a posted
        // runnable. Until that runs, onPageHeight is 0 and any scroll shows the jump button.
        binding.getRoot().post(() -> {
            onPageHeight = binding.flContainer.getHeight();
        });

        avatarUrl = getIntent().getStringExtra("avatarUrl");
        gptAppId = getIntent().getIntExtra("gptAppId", 0);
        bgUrl = getIntent().getStringExtra("bgUrl");
        mWelcomeMessage = getIntent().getStringExtra("welcomeMessage");
        title = getIntent().getStringExtra("title");
        isShowInstruction = getIntent().getBooleanExtra("isShowInstruction", true);
        isNeedFinishGPTChat = getIntent().getBooleanExtra("isNeedFinishGPTChat", true);


        gptAppVOBean = (GptAppVOBean) getIntent().getSerializableExtra("gptAppVOBean");
        if (gptAppVOBean != null) {
            mOpeningGreeting1 = gptAppVOBean.getOpeningGreeting1();
            mOpeningGreeting2 = gptAppVOBean.getOpeningGreeting2();
            mOpeningGreeting3 = gptAppVOBean.getOpeningGreeting3();
            //是否支持上传图片
            if (null != mAdapter) {
                // mAdapter already exists here because initBinding ran earlier in onCreate. The
                // add-picture button follows the app's image-recognition flag, where 1 means
                // supported.
                boolean supportImg = gptAppVOBean.getSupportImageRecognition() == 1;
                mAdapter.setSupportImageRecognition(supportImg, gptAppVOBean.getDisclaimer());
                if (supportImg) {
                    viewModel.addPicVisibility.set(View.VISIBLE);
                } else {
                    viewModel.addPicVisibility.set(View.GONE);
                }
            }
        }

        type = 3;

        updateIntentUi();


        // The flag defaults to true when the extra is absent. The event below is published 1.5 s
        // after setup.
        if (isNeedFinishGPTChat) {
            //发一个事件，结束其它chat页面
            binding.getRoot().postDelayed(() -> {
                CommonMessageWrap.publishMessage(179, "");
            }, 1500);
        }

        // MyHandler runs the voice countdown and the delayed UI work. stopSpeech and
        // initSpeechAction clear every message and runnable pending on it.
        myHandler = new MyHandler(new WeakReference<>(this));
        mInputManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        //关闭vip弹窗
        viewModel.showAgainOpenVip.setValue(false);
        //发送按钮
        viewModel.sendVisibility.set(View.GONE);
        viewModel.isShowLoading.set(false);
        //显示输入栏
        viewModel.groupInputVisibility.set(View.VISIBLE);
        //hold and speak 默认隐藏
        viewModel.holdAndSpeakVisibility.set(View.GONE);
        viewModel.vipPerDayPrice.setValue("");
        viewModel.recordRightVisibility.set(View.GONE);
        viewModel.recordRightGifVisibility.set(View.GONE);
        viewModel.recordTimeVisibility.set(View.GONE);
        // The activity registers itself for the ViewModel's VIP, delete and request-failure
        // callbacks.
        viewModel.setOnOpenOrAgainOpenListener(this);
        viewModel.setDeleteListener(this);
        viewModel.setRequestFailureListener(this);
        viewModel.inputVisibility.set(View.VISIBLE);
        viewModel.recordVisibility.set(View.GONE);
        viewModel.recordOrKeyboard.set(R.drawable.ic_ai_chat_record);
        setOnEditorActionListener();
        addTextChangedListener();
        initRv();
        initTouchListener();
        initRefresh();
        initFitKeyBoard();
        initIvContainerBg();
        initHeader();
    }


    /**
     * Attaches both blur views to the window's content root with a 20 px radius. Each frame is
     * cleared with the window background before drawing.
     */
    private void initBlurView(BlurView blurView, BlurView blurView2) {
        float radius = 20f;

        View decorView = getWindow().getDecorView();
        ViewGroup rootView = (ViewGroup) decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();
        blurView.setupWith(rootView, new RenderScriptBlur(this))
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(radius);
        blurView2.setupWith(rootView, new RenderScriptBlur(this))
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(radius);
    }

    /**
     * Loads the same background URL twice. ivContainerBg gets a center-cropped copy with full disk
     * caching; ivContainerBg2 gets a plain cross-faded copy whose request is tied to the root
     * view.
     */
    private void initIvContainerBg() {
        Glide.with(this)
                .load(bgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.ivContainerBg);

        Glide.with(binding.getRoot())
                .load(bgUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.ivContainerBg2);
    }

    /**
     * Shows the welcome header and fades it in over 1.2 s. The greeting chips are nested: the
     * second and third are considered only when the first is non-empty. Each chip sends its own
     * text through askQuestion, so the same guards apply as for typed text.
     */
    private void initHeader() {
        binding.includeHeader.getRoot().setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(mOpeningGreeting1)) {
            binding.includeHeader.txtChatGptOpeningGreeting1.setVisibility(View.VISIBLE);
            binding.includeHeader.txtChatGptOpeningGreeting1.setText(mOpeningGreeting1);
            binding.includeHeader.txtChatGptOpeningGreeting1.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View view) {
                    askQuestion(mOpeningGreeting1);
                }
            });

            if (!TextUtils.isEmpty(mOpeningGreeting2)) {
                binding.includeHeader.txtChatGptOpeningGreeting2.setVisibility(View.VISIBLE);
                binding.includeHeader.txtChatGptOpeningGreeting2.setText(mOpeningGreeting2);
                binding.includeHeader.txtChatGptOpeningGreeting2.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View view) {
                        askQuestion(mOpeningGreeting2);
                    }
                });
            }
            if (!TextUtils.isEmpty(mOpeningGreeting3)) {
                binding.includeHeader.txtChatGptOpeningGreeting3.setVisibility(View.VISIBLE);
                binding.includeHeader.txtChatGptOpeningGreeting3.setText(mOpeningGreeting3);
                binding.includeHeader.txtChatGptOpeningGreeting3.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View view) {
                        askQuestion(mOpeningGreeting3);
                    }
                });
            }

        }

        // The welcome text is set even when it is null, which leaves the view empty.
        binding.includeHeader.txtChatGptWelcome.setText(mWelcomeMessage);


        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.includeHeader.getRoot(), "alpha", 0f, 1f);
        animator.setDuration(1200);
        animator.start();
    }

    private void missHeader() {
        binding.includeHeader.getRoot().setVisibility(View.GONE);
    }

    /**
     * The ViewModel calls this as streamed text arrives, and once more with done=true. It rebuilds
     * the last row from the ViewModel's answer and reasoning buffers and swaps it into the
     * adapter's list without notifying the adapter. It then updates the visible row's views
     * directly instead of rebinding them. If the row is off screen, only the data changes and the
     * list scrolls to the bottom.
     */
    @Override
    public void onChange(boolean done, InsertChatResult insertChatResult, int receiveReasoningContentDuration) {
        GetChatGptUserList.DataDTO dataDTO = new GetChatGptUserList.DataDTO();
        dataDTO.setShowLoading(false);
        dataDTO.setDone(done);
        dataDTO.setConversationId(conversationId);
        dataDTO.setSendContent(viewModel.sendContent);
        dataDTO.setReceiveContent(viewModel.stringBuffer.toString());
        dataDTO.setReceiveReasoningContent(viewModel.reasonStringBuffer.toString());
        // A duration of 0 or less leaves the reasoning duration unset. In that case the thinking
        // group is not revealed below.
        if (receiveReasoningContentDuration > 0) {
            dataDTO.setReceiveReasoningContentDuration(receiveReasoningContentDuration);
        }

        // Server ids come with the insert result. The image URL is copied only when image
        // recognition is on and a URL is present. Once the answer is done, the pair is reset to
        // (app flag, null) so the next question goes out without the image.
        if (insertChatResult != null && insertChatResult.getData() != null) {
            InsertChatResult.DataDTO dataDTO1 = insertChatResult.getData();
            dataDTO.setId(dataDTO1.getId());

            if (viewModel.supportImageRecognition.first && !TextUtils.isEmpty(viewModel.supportImageRecognition.second)) {
                dataDTO.setImgUrl(viewModel.supportImageRecognition.second);
                if (done) {
                    viewModel.supportImageRecognition = new Pair<>(gptAppVOBean.getSupportImageRecognition() == 1, null);
                }
            }
            dataDTO.setInstructionId(dataDTO1.getInstructionId());
        }

        // The row replaced is always the last one. askQuestion and retryAskQuestion put the
        // loading placeholder there.
        if (!mAdapter.getData().isEmpty()) {
            mAdapter.getData().set(mAdapter.getData().size() - 1, dataDTO);
        }
        RecyclerView.ViewHolder viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(mAdapter.getData().size() - 1);
        if (viewHolder != null) {
            TextView textView = viewHolder.itemView.findViewById(R.id.txt_chat_gpt_answer);
            TextView txtThinkingContent = viewHolder.itemView.findViewById(R.id.txt_thinking_content);
            TextView txtThinkingMessage = viewHolder.itemView.findViewById(R.id.txt_thinking_message);
            Group groupThinking = viewHolder.itemView.findViewById(R.id.group_thinking);
            AppCompatTextView txtThinking = viewHolder.itemView.findViewById(R.id.txt_thinking_content);
            // The loading spinner and the emoji are hidden on the first chunk that finds them
            // visible.
            if (viewHolder.itemView.findViewById(R.id.iv_loading).getVisibility() == View.VISIBLE) {
                viewHolder.itemView.findViewById(R.id.iv_loading).setVisibility(View.GONE);
                viewHolder.itemView.findViewById(R.id.tv_stick_emoji).setVisibility(View.GONE);
            }
            // Markwon renders the whole accumulated answer as Markdown on every chunk.
            textView.setText(mMarkwon.toMarkdown(dataDTO.getReceiveContent()));
            txtThinkingContent.setText(dataDTO.getReceiveReasoningContent());
            if (receiveReasoningContentDuration > 0) {
                txtThinking.setVisibility(View.VISIBLE);
                groupThinking.setVisibility(View.VISIBLE);
                txtThinkingMessage.setText(getString(R.string.ai_chart_65, dataDTO.getReceiveReasoningContentDuration()));
            }
            // Scroll to the bottom whenever the answer grows by a line
            textView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself, so each chunk checks the line count only once.
                    // Returning false cancels this one draw pass.
                    textView.getViewTreeObserver().removeOnPreDrawListener(this);
                    int newLineCount = textView.getLineCount();
                    // viewModel.lineCount remembers the largest line count seen so far, so the
                    // list scrolls only when the answer grows. Going from 3 to 4 lines scrolls; 4
                    // to 4 does not.
                    if (newLineCount > viewModel.lineCount) {
                        viewModel.lineCount = newLineCount;
                        scrollBottom();
                    }
                    return false;
                }
            });
        } else {
            scrollBottom();
        }
    }


    /**
     * Routes taps on a row's child views by view id. The actions are: retry on the failure icon or
     * text, toggle question or answer selection in share mode, copy an answer, fold the reasoning
     * text, and open an attached image.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        KLog.d("position = " + position);
        if (view.getId() == R.id.iv_failure || view.getId() == R.id.txt_failure) {
            // Only one request may be in flight, so a retry is refused while loading. Otherwise
            // isShowLoading is set before retryAskQuestion, which clears it again on each of its
            // early exits.
            if (viewModel.isShowLoading.get()) {
                ToastUtils.show(this, R.string.ai_chart_34);
                return;
            }
            viewModel.isShowLoading.set(true);
            retryAskQuestion(position);
        } else if (view.getId() == R.id.fl_question || view.getId() == R.id.tv_send_share || view.getId() == R.id.txt_my_question || view.getId() == 2131366398) {
            // Selection taps do nothing outside share mode.
            if (!mAdapter.share) {
                return;
            }
            GetChatGptUserList.DataDTO mChatGptUserList = mAdapter.getData().get(position);
            // selectedNum counts question bubbles and answer bubbles separately, up to a limit of
            // 20. At 20, trying to select another shows a toast and leaves the row unchanged.
            // Deselecting never takes the count below 0.
            if (mChatGptUserList.isSendContentSelected()) {
                //取消选择
                if (selectedNum > 0) {
                    selectedNum--;
                }
                mChatGptUserList.setSendContentSelected(!mChatGptUserList.isSendContentSelected());
            } else {
                //选择
                if (selectedNum >= 20) {
                    ToastUtils.show(getString(R.string.ai_chart_60));
                    return;
                }
                selectedNum++;
                mChatGptUserList.setSendContentSelected(!mChatGptUserList.isSendContentSelected());
            }
            // Only a visible row's share marker is updated directly here.
            RecyclerView.ViewHolder viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder != null) {
                viewHolder.itemView.findViewById(R.id.tv_send_share).setSelected(mChatGptUserList.isSendContentSelected());
            }
            updateSelectedNum(selectedNum);
        } else if (view.getId() == 2131362678 || view.getId() == R.id.txt_chat_gpt_answer) {
            if (!mAdapter.share) {
                return;
            }
            GetChatGptUserList.DataDTO mChatGptUserList = mAdapter.getData().get(position);
            if (mChatGptUserList.isReceiveContentSelected()) {
                //取消选择
                if (selectedNum > 0) {
                    selectedNum--;
                }
                mChatGptUserList.setReceiveContentSelected(!mChatGptUserList.isReceiveContentSelected());
            } else {
                //选择
                if (selectedNum >= 20) {
                    ToastUtils.show(getString(R.string.ai_chart_60));
                    return;
                }
                selectedNum++;
                mChatGptUserList.setReceiveContentSelected(!mChatGptUserList.isReceiveContentSelected());
            }
            RecyclerView.ViewHolder viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder != null) {
                viewHolder.itemView.findViewById(R.id.tv_content_share).setSelected(mChatGptUserList.isReceiveContentSelected());
            }
            updateSelectedNum(selectedNum);
        } else if (view.getId() == R.id.tv_copy_answer) {
            // Copying the last answer is blocked while it streams, because at that point its text
            // is the placeholder or a partial answer.
            if (position == (mAdapter.getData().size() - 1) && viewModel.isShowLoading.get()) {
                ToastUtils.show(getString(R.string.ai_chart_34));
            } else {
                ClipboardUtils.copyText(mAdapter.getData().get(position).getReceiveContent());
                ToastUtils.show(getString(R.string.ai_chat_56));
            }
        } else if (view.getId() == R.id.iv_thinking_extend) {
            GetChatGptUserList.DataDTO mChatGptUserList = mAdapter.getData().get(position);
            RecyclerView.ViewHolder viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(position);
            // Folded (true) hides the reasoning text and shows the fold icon. The row is then
            // scrolled to its position with zero offset.
            boolean selected = !mChatGptUserList.isFold();
            mChatGptUserList.setFold(selected);
            if (viewHolder != null) {
                View thinkingView = viewHolder.itemView.findViewById(R.id.txt_thinking_content);
                ImageView imageView = viewHolder.itemView.findViewById(R.id.iv_thinking_extend);
                if (selected) {
                    thinkingView.setVisibility(View.GONE);
                    imageView.setImageResource(R.drawable.ic_ai_chat_fold);
                } else {
                    thinkingView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.drawable.ic_ai_chat_expand);
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }

            }
            mAdapter.getData().set(position, mChatGptUserList);
        } else if (view.getId() == R.id.iv_pic) {
            GetChatGptUserList.DataDTO mChatGptUserList = mAdapter.getData().get(position);
            if (mChatGptUserList.getImgUrl() != null && !TextUtils.isEmpty(mChatGptUserList.getImgUrl())) {
                ShopPictureDetailActivity.intentToShopPictureDetailActivity(this, mChatGptUserList.getImgUrl());
            }
        }
    }

    /**
     * Stores the count and refreshes the counter text in the share bar.
     */
    private void updateSelectedNum(int selectNum) {
        selectedNum = selectNum;
        binding.txtSelectedMessage.setText(getString(R.string.ai_chart_63, selectedNum));
    }

    /**
     * A long press on a question or answer bubble opens the action dialog for that row; other
     * views are ignored. The method returns false in every case.
     */
    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        GetChatGptUserList.DataDTO mChatGptUserList = mAdapter.getData().get(position);
        if (view.getId() == R.id.txt_my_question) {
            showLongClickDialog(true, mChatGptUserList, position);
        } else if (view.getId() == R.id.txt_chat_gpt_answer) {
            showLongClickDialog(false, mChatGptUserList, position);
        }
        return false;
    }

    /**
     * The dialog is created once and kept. Its listener is replaced on every call, so the actions
     * use the row and position just pressed. Nothing opens while an answer is loading.
     */
    private void showLongClickDialog(boolean isMyQuestion, GetChatGptUserList.DataDTO mChatGptUserList, int position) {
        if (viewModel.isShowLoading.get()) {
            ToastUtils.show(this, R.string.ai_chart_34);
            return;
        }
        if (dialogChatGptLongClick == null) {
            dialogChatGptLongClick = new DialogChatGptLongClick(this);
        }
        dialogChatGptLongClick.setOptionListener(new DialogChatGptLongClick.OnClickOptionListener() {
            @Override
            public void onCopy() {
                ClipboardUtils.copyText(isMyQuestion ? mChatGptUserList.getSendContent() : mChatGptUserList.getReceiveContent());
            }

            // Enters share mode. The share bar replaces the input row, the adapter switches to
            // selectable rows, the pressed bubble starts out selected, and the counter is set to
            // 1.
            @Override
            public void onShare() {
                binding.constraintShare.setVisibility(View.VISIBLE);
                viewModel.inputVisibility.set(View.GONE);
                setPaddingBottom(AiShopChatActivity.this, binding.constraintShare);
                mAdapter.setShare(true);
                RecyclerView.ViewHolder viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(position);
                if (viewHolder != null) {
                    if (isMyQuestion) {
                        mChatGptUserList.setSendContentSelected(true);
                        viewHolder.itemView.findViewById(R.id.tv_send_share).setSelected(mChatGptUserList.isSendContentSelected());
                    } else {
                        mChatGptUserList.setReceiveContentSelected(true);
                        viewHolder.itemView.findViewById(R.id.tv_content_share).setSelected(mChatGptUserList.isReceiveContentSelected());
                    }
                }
                updateSelectedNum(1);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDelete() {
                // The deletion goes through the ViewModel. The deletePosition observer removes the
                // row afterwards.
                viewModel.deleteChat(mChatGptUserList.getId(), position);
            }
        });

        if (!dialogChatGptLongClick.isShowing()) {
            dialogChatGptLongClick.showDialog();
        }
    }

    // state is a TelephonyManager call state (0 idle, 1 ringing, 2 offhook)
    private void initState(int state) {
        // Only the case equal to IS_CANCEL (2) does anything: an active voice recording is stopped
        // with a toast. The other two states are only logged.
        switch (state) {
            case IS_CANCEL:
                KLog.d("接听");
                KLog.d("isVoiceRecording = " + isVoiceRecording);
                if (isVoiceRecording) {
                    ToastUtils.show(getString(R.string.ai_chat_37));
                    stopSpeech();
                }
                break;
            case IS_RECORD:
                KLog.d("响铃");
                break;
            case RECORD_TIME:
                KLog.d("挂断");
                break;
        }
    }


    RotateAnimation rotateAnimation;

    /**
     * Caches the decor view, the content view and the navigation bar height used by
     * onGlobalLayout, then registers this activity as the decor view's global layout listener.
     * onDestroy removes it again.
     */
    private void initFitKeyBoard() {
        mDecorView = getWindow().getDecorView();
        mContentView = mDecorView.findViewById(android.R.id.content);
        navigationBarHeight = ImmersionBar.getNavigationBarHeight(this);
        KLog.d("navigationBarHeight = " + navigationBarHeight);
        mDecorView.getViewTreeObserver().addOnGlobalLayoutListener(this);

    }

    /**
     * The list and the refresh layout are both mirrored vertically, and the footer arrow is
     * flipped to match. Pull-to-refresh is off, so only load-more remains. canLoadMore answers
     * with the adapter's canRefresh test so that it fits the mirrored layout.
     */
    private void initRefresh() {
        binding.recyclerView.setScaleY(-1f);
        binding.footer.findViewById(ClassicsFooter.ID_IMAGE_ARROW).setScaleY(-1);
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableAutoLoadMore(false);//开启列表滚动到底部后根据 setEnableLoadMore 属性自动触发 onLoadMore 回调
        binding.refreshLayout.setEnableNestedScroll(false);//是否启用嵌套滚动
        binding.refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        binding.refreshLayout.getLayout().setScaleY(-1);
        binding.refreshLayout.setScrollBoundaryDecider(new ScrollBoundaryDeciderAdapter() {
            @Override
            public boolean canLoadMore(View content) {
                return super.canRefresh(content);
            }
        });
        binding.ivScrollBottom.setVisibility(View.GONE);

        // The scroll listener adds up scroll distance to decide when the jump-to-bottom button
        // shows.
        binding.recyclerView.addOnScrollListener(onScrollListener);
    }

    /**
     * Both the hold-to-speak button and the record icon send their raw touches to onTouch.
     */
    private void initTouchListener() {
        binding.btnHoldAndSpeak.setOnTouchListener(this);
        binding.ivQuestionRecord.setOnTouchListener(this);
    }

    /**
     * Prepares one voice session. It clears the result buffer and the question text, shows the
     * voice panel with its animation, resets recordTime, starts speech capture when speechType is
     * 0, and schedules the first countdown tick one second later.
     */
    private void initRecord() {
        resultBuffer = new StringBuffer();
        binding.etQuestion.setText("");
        mImmersionBar
                .statusBarColorInt(Color.TRANSPARENT)
                .navigationBarColorInt(Color.TRANSPARENT)
                .statusBarDarkFont(true)
                .fullScreen(true)
                .init();

        showRecord();
        viewModel.ivRecordVisibility.set(View.VISIBLE);
        startRecordAnim();
        viewModel.etQuestionVisibility.set(View.GONE);
        viewModel.ivRecordGifVisibility.set(View.VISIBLE);

        recordTime = 0;
        isSpeaking = false;
        // isSpeaking is cleared just before this check, because startSpeech returns early while it
        // is true.
        if (speechType == 0) {
            startSpeech();
            viewModel.ivRecordVisibility.set(View.VISIBLE);
        } else {
            viewModel.ivRecordVisibility.set(View.GONE);
        }
        myHandler.sendEmptyMessageDelayed(RECORD_TIME, 1000);
    }

    public void showRecord() {
        viewModel.inputVisibility.set(View.GONE);
        viewModel.recordVisibility.set(View.VISIBLE);
    }

    /**
     * Any touch on the list hides the keyboard. Returning false lets scrolling and item clicks
     * carry on as normal.
     */
    private void initRv() {
        binding.recyclerView.setOnTouchListener((view, motionEvent) -> {
            hideSoftInput();
            return false;
        });

        binding.recyclerView.addOnLayoutChangeListener(this);
    }

    /**
     * The send field's window token is the token of the whole window, so this also closes a
     * keyboard opened for etQuestion in the same window.
     */
    public void hideSoftInput() {
        mInputManager.hideSoftInputFromWindow(binding.etSendMessage.getWindowToken(), 0);
    }

    /**
     * Tells the ViewModel which app and type to use, then loads the first page. The commonList
     * observer treats page 1 as a full reload.
     */
    private void initData() {
        viewModel.setType(type, gptAppId);
        viewModel.getPageData(1);
    }

    /**
     * Static, so every instance of this activity shares the same 300 ms window.
     */
    public static long lastTime;//上次点击的时间

    /**
     * Returns true when called within 300 ms of the previous call, and records the new time either
     * way. Calls at 1000 ms and 1250 ms return false, then true. The very first call compares
     * against 0 and returns false.
     */
    public boolean onDoubClick() {
        long currentTime = System.currentTimeMillis();//当前系统时间
        boolean isClick;//是否视为双击

        isClick = (currentTime - lastTime) < 300;

        lastTime = currentTime;
        return isClick;
    }

    private void setOnEditorActionListener() {
        // The keyboard's Send action sends the typed text and consumes the event. Other editor
        // actions fall through.
        binding.etSendMessage.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEND) {
                sendText();
                return true;
            }
            return false;
        });

        // Touching the question text on the voice panel switches to edit mode on the down event.
        // Returning false lets the field handle the touch normally.
        binding.etQuestion.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                editQuestion();
            }

            return false;
        });
    }

    private void sendText() {
        // The text is trimmed, so input made only of spaces is rejected by askQuestion.
        askQuestion(binding.etSendMessage.getText().toString().trim());
    }

    /**
     * The guards run in order: blank text; an empty list while viewModel.isFirst() holds; an
     * answer already loading; and a missing conversation id, which also asks the ViewModel for
     * one. Once past them, a placeholder row with the loading text and any pending image URL is
     * appended and isShowLoading is set. When online, the question streams through createSse; when
     * offline, the row is marked failed at once.
     */
    private void askQuestion(String question) {
        if (TextUtils.isEmpty(question)) {
            ToastUtils.show(getString(R.string.ai_chat_10));
            return;
        }

        // An empty list together with viewModel.isFirst() blocks sending, with the same toast as a
        // missing conversation id.
        if (mAdapter.getData().size() == 0 && viewModel.isFirst()) {
            ToastUtils.show(getString(R.string.ai_chart_35));
            return;
        }

        if (viewModel.isShowLoading.get()) {
            ToastUtils.show(this, R.string.ai_chart_34);
            return;
        }

        if (TextUtils.isEmpty(conversationId)) {
            ToastUtils.show(this, R.string.ai_chart_35);
            viewModel.generateConversationId(false);
            return;
        }

        GetChatGptUserList.DataDTO dataDTO = new GetChatGptUserList.DataDTO();
        KLog.d("done = " + dataDTO.isDone());
        dataDTO.setShowLoading(true);
        dataDTO.setReceiveContent(getString(R.string.ai_chart_34));
        dataDTO.setConversationId(conversationId);
        dataDTO.setSendContent(question);
        dataDTO.setImgUrl(viewModel.supportImageRecognition.second);
        mAdapter.addData(dataDTO);
        mAdapter.notifyDataSetChanged();
        viewModel.isShowLoading.set(true);

        //判断有无网络
        boolean connect = !NetworkUtil.isNetDisconnected(getApplicationContext());
        //网络断开连接
        if (!connect) {
            // requestFailure(-1) finds the new placeholder itself by scanning from the end for a
            // row that is loading or not done.
            hideSoftInput();
            binding.etSendMessage.setText("");
            viewModel.isShowLoading.set(false);
            requestFailure(-1);
            scrollBottom();
            return;
        } else {
            viewModel.createSse(dataDTO.getSendContent());
            binding.etSendMessage.setText("");
            hideSoftInput();
            scrollBottom();
            if (viewModel.supportImageRecognition.first) {
                viewModel.getPicVisibility.set(View.GONE);
                viewModel.showPicVisibility.set(View.GONE);
                chooseImage.clear();
            }
        }
        // The greeting header is hidden after the first question is sent.
        if (binding.includeHeader.getRoot().getVisibility() == View.VISIBLE) {
            missHeader();
        }
    }


    private void addTextChangedListener() {
        binding.etSendMessage.addTextChangedListener(this);

    }

    /**
     * Results from other activities are forwarded to the Weibo share manager.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        weBoManager.onActivityResult(data);
    }

    /**
     * Reports the stay time under the title text and releases the share managers. It then undoes
     * the registrations made in initView and its helpers, and stops any running animation or
     * recording, before calling super.
     */
    @Override
    protected void onDestroy() {
        KLog.d("onDestroy");
        FirebaseEventRecordUtil.getInstance().recordScreenStayTime(System.currentTimeMillis() - activityOnLineTime, binding.txtTitle.getText().toString());
        weChatManager.onDestroy();
        weBoManager.onDestroy();
        EventBusUtil.unRegister(this);
        binding.recyclerView.removeOnScrollListener(onScrollListener);
        ViewTreeObserver viewTreeObserver = mDecorView.getViewTreeObserver();
        viewTreeObserver.removeOnGlobalLayoutListener(this);
        myHandler.removeCallbacksAndMessages(null);
        stopRecordAnim();
        stopRotation();
        stopSpeech();
        binding.recyclerView.removeOnLayoutChangeListener(this);
        binding.etSendMessage.removeTextChangedListener(this);
        super.onDestroy();
    }

    int changeLength = 0;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Any non-blank text shows the send button and closes the image picker panel; blank text hides
     * send. changeLength keeps the raw length including spaces, or 0 when the text is blank.
     */
    @Override
    public void afterTextChanged(Editable g) {
        if (!TextUtils.isEmpty(g.toString().trim())) {
            changeLength = g.length();
            viewModel.sendVisibility.set(View.VISIBLE);
            viewModel.getPicVisibility.set(View.GONE);
        } else {
            changeLength = 0;
            viewModel.sendVisibility.set(View.GONE);
        }
    }

    private int scrollRange = 0;

    /**
     * When the list's bottom edge moves up, as it does when the keyboard opens, the list is
     * scrolled by its whole scroll range once layout settles. This keeps the end of the list in
     * view, except in share mode.
     */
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

    /**
     * RecyclerView clamps Integer.MAX_VALUE to the end of its content. Afterwards the jump button
     * is hidden.
     */
    private void scrollBottom() {
        binding.recyclerView.scrollBy(0, Integer.MAX_VALUE);
        // scrollY is zeroed after scrollBy, because that call reports its own dy through
        // onScrolled.
        scrollY = 0;
        if (binding.ivScrollBottom.getVisibility() == View.VISIBLE) {
            binding.ivScrollBottom.setVisibility(View.GONE);
        }
    }

    int scrollY = 0;

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // scrollY sums every dy since the last scrollBottom, in either direction. The button
            // shows once its absolute value exceeds onPageHeight. Example: with a 1600 px page,
            // scrolling 1700 px away shows it, and scrolling 200 px back hides it again.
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
    };

    private boolean isVoiceRecording = false;
    private AudioRecorder recorder;

    private boolean isStartRightAnim = false;

    public static String getMacAddress(Context context) {
        // 获取mac地址：
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo().getMacAddress();
    }


    private void stopSpeechNoStatus() {
        stopRecord();
    }

    private void destroyRecord() {
        stopRecord();

        recorder = null;
        KLog.d(TAG, "destroy is Done!");
    }

    private void stopRecordAnim() {
        if (recordGifDrawable.isRunning()) {
            recordGifDrawable.stop();
        }

    }

    /**
     * Attaches the large recording GIF and restarts it from its first frame only when it is not
     * already running, so repeated calls do not make the animation jump.
     */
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

    /**
     * Skipped entirely while isStartRightAnim is set. initSpeechAction clears that flag for each
     * new session.
     */
    private void startRightRecordAnim() {
        if (!isStartRightAnim) {
            binding.ivRightRecordGif.setImageDrawable(recordSmallGifDrawable);

            if (!recordSmallGifDrawable.isRunning()) {
                recordSmallGifDrawable.reset();
                recordSmallGifDrawable.start();
            }
        }

    }

    private boolean hasManageExternalStoragePermission() {
        return Environment.isExternalStorageManager();
    }

    private boolean isSpeaking = false;
    private int speechType = 0;

    /**
     * A press starts a voice session and a release stops it. Returning true claims the whole
     * gesture for these views. Without the record permission, the press asks for it instead and
     * does not start recording.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                speechType = 0;

                int result = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
                if (result == PackageManager.PERMISSION_GRANTED) {
                    initSpeechAction();
                } else {
                    requiresPermission();
                }
                break;
            case MotionEvent.ACTION_UP:
                stopSpeech();
                break;
        }
        return true;
    }

    /**
     * Presses while offline are ignored without any message.
     */
    private void initSpeechAction() {
        //网络断开连接
        if (NetworkUtil.isNetDisconnected(getApplicationContext())) {
            return;
        }

        // Pending handler work is cleared before the session starts, so an old countdown tick
        // cannot run alongside the new one.
        myHandler.removeCallbacksAndMessages(null);
        isVoiceRecording = true;
        isStartRightAnim = false;

        initRecord();
    }

    int position;


    /**
     * The keyboard is hidden first, and the dialog opens 300 ms later through myHandler. A
     * stopSpeech in between removes that pending runnable.
     */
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
        myHandler.postDelayed(() -> {
            showAgainOpenChatVip();
        }, 300);

    }

    /**
     * startTime is set in initDelete; endTime is set in onDelete. The two are compared for the
     * spinner delay.
     */
    private long startTime;
    private long endTime;

    /**
     * Called when the ViewModel finishes clearing the chat. History is reloaded. If the reply came
     * within 400 ms of initDelete, stopping the spinner is held back another 400 ms; for example,
     * a reply after 150 ms stops it at 550 ms.
     */
    @Override
    public void onDelete(int position) {
        endTime = System.currentTimeMillis();
        initData();
        if (endTime - startTime <= 400) {
            myHandler.postDelayed(() -> {
                stopRotation();
            }, 400);
        } else {
            stopRotation();
        }

    }

    /**
     * The position passed in is only a fallback. The list is scanned from the end for the last row
     * that is still loading or not done, and that row gets the error state. With three rows where
     * the last is loading, row 2 is marked. If no row matches and the fallback is out of range, as
     * -1 is, nothing changes.
     */
    @Override
    public void requestFailure(int itemPosition) {

        for (int i = mAdapter.getData().size() - 1; i >= 0; i--) {
            if (mAdapter.getData().get(i).isShowLoading() || !mAdapter.getData().get(i).isDone()) {
                KLog.d("position = " + i + " content = " + mAdapter.getData().get(i).getSendContent());
                itemPosition = i;
                break;
            }
        }

        if (itemPosition < mAdapter.getData().size() && itemPosition >= 0) {
            GetChatGptUserList.DataDTO dataDTO = mAdapter.getData().get(itemPosition);
            dataDTO.setShowErr(true);
            dataDTO.setShowLoading(false);
            mAdapter.notifyItemChanged(itemPosition);
        }
    }

    @Override
    public void requestSuccess() {

    }

    /**
     * Only the ask-chat error code opens the dialog, which shows the server's message. Other
     * failure codes are ignored here.
     */
    @Override
    public void sseFailure(SseResult failureResult) {
        if (Objects.equals(failureResult.getCode(), Constant.NETWORK_RESULT_ASK_AI_CHAT_ERROR)) {
            showDialogDeleteUserChat(failureResult.getMsg());
        }
    }

    DialogCalmevikAiDeleteUserChat dialogDeleteUserChat;

    /**
     * The dialog is built once. Confirming starts loading and requests a new conversation id with
     * the true flag. The title is set after showDialog, so each call shows the current message.
     */
    public void showDialogDeleteUserChat(String content) {
        if (dialogDeleteUserChat == null) {
            dialogDeleteUserChat = new DialogCalmevikAiDeleteUserChat(this);
            dialogDeleteUserChat.setOnConfirmListener(new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    if (viewModel.isShowLoading.get()) {
                        ToastUtils.show(AiShopChatActivity.this, R.string.ai_chart_34);
                        return;
                    }
                    viewModel.isShowLoading.set(true);
                    viewModel.generateConversationId(true);
                }
            });
        }
        dialogDeleteUserChat.showDialog();
        dialogDeleteUserChat.setTitle(content);
    }


    /**
     * Opens the voice chat activity only after the record-audio permission is granted. A denial
     * shows a toast.
     */
    private void goAIChatActivity() {
        getRecordAudioPermission(new OnPermissionListener() {
            @Override
            public void onPermissionGranted(PermissionType permissionType) {
                AiShopChatActivity.this.startActivity(new Intent(AiShopChatActivity.this, AIChatActivity.class));
            }

            @Override
            public void onPermissionDenied(PermissionType permissionType) {
                ToastUtils.show(getString(R.string.permission_record_audio_tips));
            }
        }, getString(R.string.permission_tip_speech));
    }

    private DialogChatGptLongClick dialogChatGptLongClick;
    private DialogMessageShare dialogMessageShare;
    private WeChatManager weChatManager;
    private WeBoManager weBoManager;
    BottomSheetDialogCalmevikAiChatSearch bottomSheetDialogAiChatSearch;

    /**
     * Asks for confirmation before clearing the whole conversation. Confirming runs initDelete and
     * closes the dialog; cancelling only closes it. A new dialog is inflated on every call.
     */
    private void showDeleteDialog() {
        View view1 = View.inflate(this, R.layout.dialog_commom_title_content, null);
        CommonDialog dialog = new CommonDialog(this, view1);
        dialog.setGravity(Gravity.CENTER);
        dialog.setWidth(R.dimen.dp_310);
        dialog.showDialog();
        dialog.setCancelable(true);
        TextView tv_confirm = view1.findViewById(R.id.tv_confirm);
        TextView tv_cancel = view1.findViewById(R.id.tv_cancel);
        TextView tv_title = view1.findViewById(R.id.tv_title);
        TextView tv_content = view1.findViewById(R.id.tv_content);
        tv_title.setText(getString(R.string.ai_chart_45));
        tv_content.setText(getString(R.string.ai_chart_46));
        tv_confirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                //删除AI问答
                initDelete();
                dialog.dismissDialog();
            }
        });
        tv_cancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                dialog.dismissDialog();
            }
        });
    }

    /**
     * Leaves share mode. It hides the share bar, restores the input row, turns off adapter
     * selection and rebinds every row, and moves the bottom padding back to bottomShadow.
     */
    private void setDefualt() {
        binding.constraintShare.setVisibility(View.GONE);
        viewModel.inputVisibility.set(View.VISIBLE);
        mAdapter.setShare(false);
        mAdapter.notifyDataSetChanged();
        setPaddingBottom(this, binding.bottomShadow);
    }

    /**
     * Both dialog actions pass the rendered bitmap through requestPermission and then leave share
     * mode. The selected rows, in list order, are collected into the reused list field and handed
     * to the dialog after it is shown. A row counts when either its question or its answer is
     * selected.
     */
    private void showMessageShareDialog() {
        if (dialogMessageShare == null) {
            dialogMessageShare = new DialogMessageShare(this);
        }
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
        // Gives the dialog's window a transparent status bar with dark icons and a white
        // navigation bar.
        ImmersionBar
                .with(this, dialogMessageShare)
                .statusBarColorInt(Color.TRANSPARENT)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fullScreen(true)
                .init();

        if (!dialogMessageShare.isShowing()) {
            dialogMessageShare.show();
        }
        list.clear();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            GetChatGptUserList.DataDTO mChatGptUserList = mAdapter.getData().get(i);
            if (mChatGptUserList.isSendContentSelected() || mChatGptUserList.isReceiveContentSelected()) {
                list.add(mChatGptUserList);
            }
        }
        dialogMessageShare.setMessage(list);

    }

    /**
     * An empty type saves to the gallery. WE_CHAT and WE_CHAT_CIRCLE share through WeChatManager
     * with false and true respectively, and WEI_BO shares through WeBoManager. Any other value
     * does nothing.
     */
    private void initShare(Bitmap bitmap, String type) {
        if (type.isEmpty()) {
            savePngImageToGallery(this, bitmap);
        } else {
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
    }

    /**
     * Inserts a MediaStore image row and writes the bitmap into it as PNG; the quality argument
     * has no effect for PNG. It then broadcasts a media-scan request for the new URI and shows a
     * toast. On an IOException it prints the trace and returns before the broadcast and the toast.
     */
    public void savePngImageToGallery(Context context, Bitmap imageBitmap) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "聊天分享");
        values.put(MediaStore.Images.Media.DESCRIPTION, "");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = null;
        try {
            uri = context.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                OutputStream out = context.getContentResolver().openOutputStream(uri);
                if (out != null) {
                    imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Intent local = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        local.setData(uri);
        context.sendBroadcast(local);
        Toast.makeText(this, getString(com.calmevik.common.R.string.ai_callTrans_34), Toast.LENGTH_SHORT).show();
    }

    /**
     * The activity is started by an action string, but setPackage limits resolution to this app's
     * own components.
     */
    private void goBottomSheetActivity() {
        Intent intent = new Intent();
        intent.setAction("com.fenmelor.calmevik.newui.aishop.BottomSheetActivity");
        intent.setPackage(getPackageName());

        startActivity(intent);
    }

    /**
     * The sheet is created and wired only once. Picking an entry finishes this screen and starts a
     * fresh one that carries the entry under the data extra. isShowSearchDialog stays true while
     * the sheet is open, and onGlobalLayout reads it to skip keyboard padding.
     */
    public void showSortEntryDialog() {
        if (bottomSheetDialogAiChatSearch == null) {
            bottomSheetDialogAiChatSearch = new BottomSheetDialogCalmevikAiChatSearch(this);
            bottomSheetDialogAiChatSearch.setOnStartAiChatListener(new BottomSheetDialogCalmevikAiChatSearch.OnStartAiChatListener() {
                @Override
                public void onStart(GetChatGptClassifyIdListResult.DataDTO dataDTO) {
                    if (bottomSheetDialogAiChatSearch != null) {
                        bottomSheetDialogAiChatSearch.dismissDialog();
                    }
                    finish();
                    startActivity(new Intent(AiShopChatActivity.this, AiShopChatActivity.class).putExtra("data", dataDTO));
                }
            });
            bottomSheetDialogAiChatSearch.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    isShowSearchDialog = false;
                }
            });
        }
        if (!bottomSheetDialogAiChatSearch.isShowing()) {
            hideSoftInput();
            bottomSheetDialogAiChatSearch.showDialog();
            isShowSearchDialog = true;
        }
    }

    /**
     * Needs a conversation id; without one it requests an id the same way askQuestion does. With
     * rows present, it starts the spinner, records startTime for onDelete's 400 ms check, and asks
     * the ViewModel to clear the chat for gptAppId. An empty list does nothing.
     */
    private void initDelete() {
        if (TextUtils.isEmpty(conversationId)) {
            ToastUtils.show(this, R.string.ai_chart_35);
            viewModel.generateConversationId(false);
            return;
        }
        //刷新到原始状态
        if (mAdapter.getData().size() > 0) {
            startRotation();
            startTime = System.currentTimeMillis();
            viewModel.refreshDeleteChat(gptAppId);
        }
    }


    private boolean isVipDialogShowing = false;

    /**
     * isVipDialogShowing keeps a second dialog from stacking on the first, and is cleared on
     * dismiss. The dialog cannot be cancelled, so one of its buttons must be used. Positive opens
     * the member center first. Both buttons then try to finish through finishAction, which stays
     * on screen while an answer is loading.
     */
    public void showOpenChatVip() {
        if (isDestroyed()) return;
        if (isVipDialogShowing) return;
        isVipDialogShowing = true;

        new AppV2ActionDialog.Builder(this)
                .setTitle(getString(R.string.ai_prompt))
                .setMessage(getString(R.string.ai_chart_50))
                .setNegativeText(getString(R.string.ai_chart_52))
                .setPositiveText(getString(R.string.ai_chart_51))
                .setPositiveTextColor(getColor(R.color.orange_FFEA70))
                .setPanelHeightDp(253)
                .setCancelable(false)
                .setOnDismissListener(dialog -> isVipDialogShowing = false)
                .setOnPositiveClick(() -> {
                    goSubscriptionCenter();
                    finishAction();
                })
                .setOnNegativeClick(this::finishAction)
                .build()
                .show();
    }

    private void goSubscriptionCenter() {
        Intent intent = new Intent(this, FragmentContentActivity.class);
        intent.putExtra("h5_route", "/memberCenterIndex?themeMode=dark");
        intent.putExtra("fragment_tag", 22);
        startActivity(intent);
    }

    public void showAgainOpenChatVip() {
        showOpenChatVip();
    }

    @Override
    protected boolean userTransparentImmersionBar() {
        return false;
    }


    /**
     * Read from shared preferences on every call, defaulting to false.
     */
    public boolean isAiuiHidden() {
        return (boolean) SharePreferenceUtils.get(MyApplication.getInstance(), "aiuiHidden", false);
    }

    /**
     * ivRecord's selected state records the current mode: selected means voice mode, so a tap
     * switches back to the keyboard. Switching to voice hides the keyboard and clears the typed
     * text. The switch is abandoned before the state flips when the aiuiHidden preference is set.
     */
    private void showRecordOrKeyboard() {
        if (binding.ivRecord.isSelected()) {//显示键盘
            viewModel.recordOrKeyboard.set(R.drawable.ic_ai_chat_record);
            viewModel.groupInputVisibility.set(View.VISIBLE);
            viewModel.holdAndSpeakVisibility.set(View.GONE);
        } else {//显示录音
            hideSoftInput();
            if (isAiuiHidden()) {
                ToastUtils.show("");
                return;
            }
            binding.etSendMessage.setText("");
            viewModel.recordOrKeyboard.set(R.drawable.ic_chat_keyboard);
            viewModel.groupInputVisibility.set(View.GONE);
            viewModel.holdAndSpeakVisibility.set(View.VISIBLE);
        }

        binding.ivRecord.setSelected(!binding.ivRecord.isSelected());
    }

    /**
     * Bound into the layout as the click handler, and dispatches by view id.
     */
    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View view) {
            if (view.getId() == R.id.iv_back) {
                finishAction();
            } else if (view.getId() == R.id.iv_send) {
                sendText();
            } else if (view.getId() == R.id.iv_record) {

            } else if (view.getId() == R.id.iv_refresh) {
                if (viewModel.isShowLoading.get()) {
                    ToastUtils.show(AiShopChatActivity.this, R.string.ai_chart_34);
                    return;
                }
                showDeleteDialog();
            } else if (view.getId() == R.id.view_record_without || view.getId() == R.id.iv_cancel
                    || view.getId() == R.id.txt_cancel) {
                // Cancel and send on the voice panel are ignored while a recording is active.
                if (isVoiceRecording) {
                    return;
                }
                dismissRecord();
            } else if (view.getId() == R.id.iv_question_send || view.getId() == R.id.txt_send) {
                if (isVoiceRecording) {
                    return;
                }

                sendQuestion();
            } else if (view.getId() == R.id.card_view) {
                editQuestion();
            } else if (view.getId() == R.id.iv_sorting_entry) {
                goBottomSheetActivity();
            } else if (view.getId() == R.id.iv_scroll_bottom) {
                scrollBottom();
            } else if (view.getId() == R.id.txt_cancel_share) {
                setDefualt();
            } else if (view.getId() == R.id.btn_share) {
                showMessageShareDialog();
            } else if (view.getId() == R.id.iv_gpt_feedback) {
                showGPTFeedbackDialog();
            } else if (view.getId() == R.id.iv_add_pic) {
                // The add-picture icon toggles the camera/album panel open and closed.
                if (viewModel.getPicVisibility.get() == View.VISIBLE) {
                    viewModel.getPicVisibility.set(View.GONE);
                } else {
                    viewModel.getPicVisibility.set(View.VISIBLE);
                }

            } else if (view.getId() == R.id.ll_get_camera) {
                openCamera();

            } else if (view.getId() == R.id.ll_get_album) {
                getPic();

            } else if (view.getId() == R.id.iv_del_pic) {
                // Removing the preview drops the chosen image and resets the pair to (app flag,
                // null), so the next question carries no image.
                chooseImage.clear();
                viewModel.supportImageRecognition = new Pair<>(gptAppVOBean.getSupportImageRecognition() == 1, null);
                viewModel.showPicVisibility.set(View.GONE);
            } else if (view.getId() == R.id.et_send_message) {
                viewModel.getPicVisibility.set(View.GONE);
            }
        }
    }

    /**
     * Closes the voice panel, restores the text input row and the transparent bars, and hides the
     * keyboard.
     */
    public void dismissRecord() {

        mImmersionBar
                .statusBarColorInt(Color.TRANSPARENT)
                .navigationBarColorInt(Color.TRANSPARENT)
                .statusBarDarkFont(true)
                .fullScreen(true)
                .init();
        viewModel.inputVisibility.set(View.VISIBLE);
        viewModel.recordVisibility.set(View.GONE);
        hideSoftInput();
    }


    public static final String save = "save";
    private String mType;
    ArrayList<GetChatGptUserList.DataDTO> list = new ArrayList<>();
    private boolean isShowSearchDialog = false;

    /**
     * Ignored while recording. Otherwise it stops capture, shows the editable question field, and
     * 300 ms later focuses the field, hides the record icons and forces the keyboard open. The
     * delay runs on myHandler, so a stopSpeech within that window cancels it.
     */
    private void editQuestion() {
        if (isVoiceRecording) {
            return;
        }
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

    /**
     * Sends the question text from the voice panel and then closes the panel. The panel closes
     * even when askQuestion rejects blank text.
     */
    private void sendQuestion() {
        question = binding.etQuestion.getText().toString().trim();
        hideSoftInput();
        question = binding.etQuestion.getText().toString().trim();
        askQuestion(question);
        dismissRecord();
    }

    /**
     * Does nothing while isSpeaking is true. Otherwise it empties the partial-result buffer and
     * asrResult before recording starts.
     */
    private void startSpeech() {
        if (isSpeaking) {
            return;
        }

        if (stringBuffer.length() > 0) {
            stringBuffer.delete(0, stringBuffer.length());
        }

        asrResult = "";

        startRecord();
    }

    /**
     * Resets all recording flags, animations and countdown indicators. Repeated calls leave the
     * same state.
     */
    private void stopSpeech() {
        isVoiceRecording = false;
        // removeCallbacksAndMessages(null) drops every pending item on myHandler, not only the
        // countdown tick. That includes the delayed VIP dialogs and the editQuestion focus step.
        myHandler.removeCallbacksAndMessages(null);

        stopRightRecordAnim();
        stopRecordAnim();
        viewModel.recordRightVisibility.set(View.GONE);
        viewModel.recordRightGifVisibility.set(View.GONE);
        viewModel.recordTimeVisibility.set(View.GONE);
        isSpeaking = false;
        stopSpeechNoStatus();
    }

    DidoCommonDialog didoCommonDialog;

    /**
     * The same dialog instance is also used by showRequestPhoneStateDialog, showSpeechToTextWhy
     * and showWhyDialog. Each call replaces the listener before showing the dialog and sets the
     * texts after.
     */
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
        didoCommonDialog.setTitle(getString(R.string.permission_speech));
        didoCommonDialog.setMessage(getString(2132018685), true);
        didoCommonDialog.setConfirmTxt(getString(R.string.permission_allow));
        didoCommonDialog.setCancelTxt(getString(R.string.permission_deny));
    }

    private void showRequestPhoneStateDialog() {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                // Confirming hands the speech permission check to
                // AiShopChatActivityPermissionsDispatcher.
                AiShopChatActivityPermissionsDispatcher.showSpeechToTextWithPermissionCheck(AiShopChatActivity.this);
            }

            @Override
            public void onCancel() {

            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setTitle(com.calmevik.common.R.string.permission_speech);
        didoCommonDialog.setMessage(getString(com.calmevik.common.R.string.permission_tip_phone), true);
        didoCommonDialog.setConfirmTxt(getString(com.calmevik.common.R.string.permission_allow));
        didoCommonDialog.setCancelTxt(getString(com.calmevik.common.R.string.permission_deny));
    }

    private void requiresPermission() {
        getRecordPermission();
    }

    /**
     * A grant calls initRecorder. A denial shows a toast about the record-audio permission.
     */
    private void getRecordPermission() {
        getRecordAudioPermission(new OnPermissionListener() {
            @Override
            public void onPermissionGranted(PermissionType permissionType) {
                initRecorder();
            }

            @Override
            public void onPermissionDenied(PermissionType permissionType) {
                ToastUtils.show(getString(R.string.permission_record_audio_tips));
            }
        }, getString(R.string.permission_tip_speech));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    public void showSpeechToText() {
    }

    /**
     * Permission results are forwarded to AiShopChatActivityPermissionsDispatcher after the base
     * class has handled them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AiShopChatActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Rationale dialog. Confirm continues the pending request; cancel shows a toast.
     */
    public void showSpeechToTextWhy(final PermissionRequest request) {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onCancel() {
                ToastUtils.show(getString(R.string.permission_record_audio_fail_tips));
            }

            @Override
            public void onConfirm() {
                request.proceed();
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setMessage(getString(R.string.permission_speech), false);
        didoCommonDialog.setConfirmTxt(getString(R.string.permission_allow));
        didoCommonDialog.setCancelTxt(getString(R.string.permission_deny));
    }

    public void onSpeechToTextDenied() {
        ToastUtils.show(getString(R.string.permission_record_audio_fail_tips));
    }

    /**
     * A permanent denial leads to the dialog that sends the user to system settings.
     */
    public void onSpeechToTextAskAgain() {
        showMissingPermissionDialog();
    }


    DidoCommonDialog mDidoCommonDialog;

    /**
     * 缺失权限弹框
     */
    private void showMissingPermissionDialog() {

        // Uses its own dialog instance, separate from didoCommonDialog. Confirm opens this app's
        // details page in system settings; cancel shows a toast.
        if (mDidoCommonDialog == null) {
            mDidoCommonDialog = new DidoCommonDialog(this);
        }
        mDidoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onCancel() {
                ToastUtils.show(getString(R.string.permission_record_audio_tips));
            }

            @Override
            public void onConfirm() {
                startAppSettings();
            }
        });
        mDidoCommonDialog.showDialog();
        mDidoCommonDialog.setTitle(getString(R.string.dialog_tip));
        mDidoCommonDialog.setMessage(getString(R.string.permission_tip_manual), true);
        mDidoCommonDialog.setConfirmTxt(getString(R.string.go_to_setting));
        mDidoCommonDialog.setCancelTxt(getString(R.string.permission_deny));

    }

    /**
     * 启动系统应用设置界面
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    private void initSDK() {
        binding.getRoot().postDelayed(() -> {
            if (isFinishing() || isDestroyed()) {
                return;
            }

        }, 300);// 延迟 0.3 秒
    }


    private void initRecorder() {

    }

    private void startRecord() {

    }

    private void stopRecord() {

    }

    public void startRotation() {

    }

    public void stopRotation() {

    }

    /**
     * No permission is requested here. It stores the bitmap and share type for checkReadImages and
     * checkReadWriteExternalStorage, then saves or shares straight away through initShare.
     */
    private void requestPermission(Bitmap bitmap, String type) {
        this.bitmap = bitmap;
        this.shareType = type;
        initShare(bitmap, type);
    }

    private Bitmap bitmap;
    private String shareType;
    private int selectedNum = 0;

    /**
     * When mType equals save, the bitmap goes through viewModel.savePicture into the Calmevik/
     * folder. Otherwise the stored share type is replayed through initShare.
     */
    public void checkReadImages() {
        if (mType.equals(save)) {
            viewModel.savePicture(this, bitmap, "Calmevik/");
        } else {
            initShare(bitmap, shareType);
        }
    }

    public void checkReadImagesWhy(final PermissionRequest request) {
        showWhyDialog(request);
    }

    public void onCheckReadImagesDenied() {
        ToastUtils.show(getString(R.string.permission_record_audio_tips));
    }

    public void onCheckReadImagesAskAgain() {
        showMissingPermissionDialog();
    }

    /**
     * Same branch as checkReadImages, reached through the storage permission path.
     */
    public void checkReadWriteExternalStorage() {
        if (mType.equals(save)) {
            viewModel.savePicture(this, bitmap, "Calmevik/");
        } else {
            initShare(bitmap, shareType);
        }
    }

    public void checkReadWriteExternalStorageWhy(final PermissionRequest request) {
        showWhyDialog(request);

    }

    public void onCheckReadWriteExternalStorageDenied() {
        ToastUtils.show(getString(com.calmevik.common.R.string.permission_record_audio_tips));
    }

    public void onCheckReadWriteExternalStorageAskAgain() {
        showMissingPermissionDialog();
    }

    /**
     * Rationale dialog shared by both storage checks. Confirm lets the pending request proceed.
     */
    private void showWhyDialog(PermissionRequest request) {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onCancel() {
                ToastUtils.show(getString(com.calmevik.common.R.string.permission_record_audio_tips));
            }

            @Override
            public void onConfirm() {
                request.proceed();
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setMessage(getString(R.string.permission_speech), false);
        didoCommonDialog.setConfirmTxt(getString(R.string.permission_allow));
        didoCommonDialog.setCancelTxt(getString(R.string.permission_deny));
    }

    /**
     * Offers ten preset reasons as labels, plus a free-text field, in a new dialog on each call.
     */
    private void showGPTFeedbackDialog() {

        List<String> list = new ArrayList<>();
        list.add(getString(com.calmevik.common.R.string.ai_fb_1));
        list.add(getString(com.calmevik.common.R.string.ai_fb_2));
        list.add(getString(com.calmevik.common.R.string.ai_fb_3));
        list.add(getString(com.calmevik.common.R.string.ai_fb_4));
        list.add(getString(com.calmevik.common.R.string.ai_fb_5));
        list.add(getString(com.calmevik.common.R.string.ai_fb_6));
        list.add(getString(com.calmevik.common.R.string.ai_fb_7));
        list.add(getString(com.calmevik.common.R.string.ai_fb_8));
        list.add(getString(com.calmevik.common.R.string.ai_fb_9));
        list.add(getString(com.calmevik.common.R.string.ai_fb_10));
        View view2 = View.inflate(this, R.layout.dialog_gpt_feedback, null);
        CommonDialog dialog = new CommonDialog(this, view2);
        dialog.setGravity(Gravity.CENTER);
        dialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.showDialog();
        LabelsView labelsView = view2.findViewById(R.id.tag_group_shop);
        labelsView.setLabels(list);
        EditText et_text = view2.findViewById(R.id.et_text);
        AppCompatButton apply = view2.findViewById(R.id.btn_submit);
        apply.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                List<String> stringList = labelsView.getSelectLabelDatas();
                String content = et_text.getText().toString();

                // At least one label is required. The chosen labels are joined with commas, so A
                // and B become A,B, and sent together with the text, which may be empty.
                if (stringList.size() > 0) {
                    String feedbackType = "";
                    for (String tag : stringList) {
                        if (!feedbackType.isEmpty()) {
                            feedbackType += ",";
                        }
                        feedbackType += tag;
                    }
                    submitFeedback(feedbackType, content);
                    dialog.dismissDialog();
                } else {
                    ToastUtils.show(com.calmevik.common.R.string.ai_fb_11);
                }
            }
        });
    }

    private void submitFeedback(String feedbackType, String content) {
        viewModel.insertAiChatFeedback(feedbackType, content);
    }

    /**
     * The current image selection. The gallery allows at most maxSelectNum (1). uploadMultiFile
     * reads it, and sending an image clears it.
     */
    private ArrayList<LocalMedia> chooseImage = new ArrayList<>();
    private int maxSelectNum = 1;

    /**
     * Takes a portrait photo and compresses it with Luban, which skips files under 100 KB; a
     * failed compression passes a null path to the callback. The result replaces chooseImage, its
     * first item is shown as a preview, and the upload starts. A cancelled capture changes nothing
     * beyond the initial clear.
     */
    public void openCamera() {
        chooseImage.clear();

        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setSelectedData(chooseImage)
                .setCompressEngine((CompressFileEngine) (context, source, call) -> Luban.with(context).load(source).ignoreBy(100)
                        .setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                if (call != null) {
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                if (call != null) {
                                    call.onCallback(source, null);
                                }
                            }
                        }).launch())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        chooseImage = result;
                        String realPath = result.get(0).getAvailablePath();
                        GlideUtil.loadImg(AiShopChatActivity.this, realPath, binding.ivShowPic);
                        uploadMultiFile();
                        viewModel.getPicVisibility.set(View.GONE);
                        viewModel.showPicVisibility.set(View.VISIBLE);

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Gallery version with the same compression. Compared with openCamera, it adds the selector
     * style, the Glide image engine and the one-image limit.
     */
    public void getPic() {
        chooseImage.clear();
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setSelectorUIStyle(selectorStyle)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(maxSelectNum)
                .setSelectedData(chooseImage)
                .setCompressEngine((CompressFileEngine) (context, source, call) -> Luban.with(context).load(source).ignoreBy(100)
                        .setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                if (call != null) {
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                if (call != null) {
                                    call.onCallback(source, null);
                                }
                            }
                        }).launch())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        chooseImage = result;
                        String realPath = result.get(0).getAvailablePath();
                        GlideUtil.loadImg(AiShopChatActivity.this, realPath, binding.ivShowPic);
                        viewModel.getPicVisibility.set(View.GONE);
                        viewModel.showPicVisibility.set(View.VISIBLE);
                        uploadMultiFile();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    ArrayList<File> fileList = new ArrayList<>();
    ArrayList<String> keyList = new ArrayList<>();

    /**
     * Builds two parallel lists with one file key per image, preferring the compressed path and
     * falling back to the real path. Every file goes to the ai_help/ catalogue. The result reaches
     * uploadFileLiveData, whose observer stores the URL for the next question.
     */
    private void uploadMultiFile() {
        fileList.clear();
        keyList.clear();
        Map<String, String> params = new HashMap<>();//添加commen参数
        params.put("catalogue", "ai_help/");
        //file名字
        for (int i = 0; i < chooseImage.size(); i++) {
            keyList.add("file");
            // A null or empty compressed path means the original file is uploaded instead.
            if (chooseImage.get(i).getCompressPath() != null && !chooseImage.get(i).getCompressPath().isEmpty()) {
                fileList.add(new File(chooseImage.get(i).getCompressPath()));
            } else {
                fileList.add(new File(chooseImage.get(i).getRealPath()));
            }
        }

        viewModel.uploadMultiFile(params, keyList, fileList);
    }

    /**
     * As a static nested class it has no implicit reference to the outer activity. The activity is
     * taken from the weak reference once, at construction, and kept in a plain field.
     */
    public static class MyHandler extends Handler {
        AiShopChatActivity aiChatGptActivity;

        public MyHandler(WeakReference<AiShopChatActivity> weakReference) {
            aiChatGptActivity = weakReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            // Each RECORD_TIME tick adds one second. At maxRecordTime the recording stops, and the
            // question is sent when speechType is 1; otherwise the next tick is scheduled a second
            // later.
            if (what == RECORD_TIME) {
                if (aiChatGptActivity == null) {
                    return;
                }
                AiChatViewModel model = aiChatGptActivity.viewModel;
                aiChatGptActivity.recordTime++;
                if (aiChatGptActivity.recordTime >= aiChatGptActivity.maxRecordTime) {
                    aiChatGptActivity.stopSpeech();
                    if (aiChatGptActivity.speechType == 1) {
                        KLog.d("sendQuestion");
                        aiChatGptActivity.sendQuestion();
                    }
                } else {
                    int remainTime = aiChatGptActivity.maxRecordTime - aiChatGptActivity.recordTime;
                    // With a 60 s limit: at 50 s the remaining 10 triggers a 600 ms vibration.
                    // From 51 to 59 s the countdown text shows 9 down to 1, and on the first of
                    // those seconds the right-side indicators switch from the GIF to the time.
                    if (remainTime <= 10) {
                        if (remainTime == 10) {
                            VibrateUtils.vibrate(600);
                        } else {
                            if (model.recordTimeVisibility.get() == View.GONE) {
                                aiChatGptActivity.stopRightRecordAnim();
                                model.recordRightVisibility.set(View.VISIBLE);
                                model.recordRightGifVisibility.set(View.GONE);
                                model.recordTimeVisibility.set(View.VISIBLE);
                            }
                            model.txtRecordTime.set(aiChatGptActivity.getString(com.calmevik.common.R.string.ai_chart_43, remainTime));
                        }
                    }
                    sendEmptyMessageDelayed(RECORD_TIME, 1000);
                }
            } else if (what == IS_RECORD || what == IS_CANCEL) {
                // IS_RECORD and IS_CANCEL both stop recording and send whatever question text the
                // panel holds.
                KLog.d("IS_RECORD");
                aiChatGptActivity.stopSpeech();
                aiChatGptActivity.sendQuestion();
            }
        }
    }

    /**
     * Forwards call-state changes from the older PhoneStateListener API to initState.
     */
    public class MyPhoneStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            super.onCallStateChanged(state, phoneNumber);
            initState(state);
        }
    }

    /**
     * Does the same forwarding for the TelephonyCallback API, which Android 12 added.
     */
    public class CallStateListener extends TelephonyCallback implements TelephonyCallback.CallStateListener {
        @Override
        public void onCallStateChanged(int state) {
            initState(state);
        }
    }

}
