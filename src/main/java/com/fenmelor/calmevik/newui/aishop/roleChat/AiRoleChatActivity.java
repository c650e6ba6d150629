/*
 * Runs the chat screen for one AI role. It reads the role from the launching intent and loads
 * paged history through AiRoleChatViewModel. Typed or voice-edited questions go to a bound
 * AppAudioSocketService, and streamed text comes back through the view model into onChange. The
 * adapter list is shared state: askQuestion and retryAskQuestion put the pending question last,
 * and onChange keeps overwriting that last item, while isShowLoading marks a reply in flight.
 * MyHandler drives a one-second recording tick and a fifteen-second reply timeout. The service is
 * bound only after record-audio permission is granted, and onDestroy unregisters every listener
 * before tearing the service down.
 */
package com.fenmelor.calmevik.newui.aishop.roleChat;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.MediaStore;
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
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Observer;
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
import com.fenmelor.calmevik.databinding.ActivityAiRoleChatBinding;
import com.fenmelor.calmevik.network.result.ChatRoleListResult;
import com.fenmelor.calmevik.newui.aishop.role.CallingSocketActivity;
import com.fenmelor.calmevik.newui.socketAI.AppAudioSocketService;
import com.fenmelor.calmevik.newui.socketAI.SocketToAppState;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.donkingliang.labels.LabelsView;
import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.aiuikugou.recorder.SystemRecorder;
import com.calmevik.common.appV2.AppV2ActionDialog;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.DeleteListener;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmListener;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.base.permission.OnPermissionListener;
import com.calmevik.common.base.permission.PermissionType;
import com.calmevik.common.mySocket.AudioSocketManager;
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
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.base.BaseActivity;
import com.calmevik.galaxy.base.RequestFailureListener;
import com.calmevik.galaxy.network.result.ChatgptChatSpeakerListResult;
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
import com.calmevik.magic_voice.ui.home.view_model.ExoPlayerAudioModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.socks.library.KLog;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.io.IOException;
import java.io.OutputStream;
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

/**
 * PermissionsDispatcher generates AiRoleChatActivityPermissionsDispatcher from the annotated
 * methods below. The activity implements many listener interfaces so it can register itself
 * directly as the text watcher, layout listener, touch handler, adapter click handler and
 * view-model callback.
 */
@RuntimePermissions
public class AiRoleChatActivity extends BaseActivity
        implements TextWatcher, View.OnLayoutChangeListener, View.OnTouchListener,
        AiRoleChatViewModel.OnOpenOrAgainOpenListener, DeleteListener, RequestFailureListener,
        ViewTreeObserver.OnGlobalLayoutListener, AiRoleChatViewModel.OnReceiveContentListener,
        OnItemChildClickListener, OnItemChildLongClickListener {
    /**
     * Built in initDefaultImmersionBar and reapplied with the same transparent settings whenever
     * the keyboard hides or the record panel opens or closes, so the bars return to full screen
     * after each change.
     */
    ImmersionBar mImmersionBar;
    private ActivityAiRoleChatBinding binding;
    /**
     * Comes from the application's view model store (see initBinding), so one instance is shared
     * across visits to this screen and survives the activity; initView resets many of its fields,
     * and onDestroy calls onCleared by hand.
     */
    private AiRoleChatViewModel viewModel;
    /**
     * Always set to 3 in initView and initIntent before it is passed to viewModel.setType.
     */
    private int type;
    private String avatarUrl;
    private String bgUrl;
    private String title;
    private String mWelcomeMessage;
    private AiRoleChatAdapter mAdapter;
    /**
     * Read only in initIntent from the "gptAppId" extra, default 0, so on a first launch through
     * onCreate it stays 0; it is passed to setType and to refreshDeleteChat.
     */
    private int gptAppId;
    /**
     * Height of flContainer, measured after the first layout pass; the scroll listener uses it as
     * the distance past which the jump-to-bottom button appears.
     */
    private int onPageHeight;
    private int mAnimContinueTime = 200;
    /**
     * Last keyboard-shown state worked out in onGlobalLayout.
     */
    private boolean isPopup;
    /**
     * Filled from the conversation-id observers and stamped on every message item built here.
     */
    private String conversationId;
    private WeChatManager weChatManager;
    private WeBoManager weBoManager;
    private ObjectAnimator mAnimatorTranslationY;
    String question;
    private long startTime;
    private long endTime;
    /**
     * Makes sure the greeting audio is scheduled at most once, on the first role-details result
     * after the activity is created.
     */
    private boolean isFristCome = true;
    private String extrasQuestion;
    /**
     * Starts at 3. Event 192 shows its toast only when the stored value is below 3, then stores
     * the event's message id; event 193 stores -1, so the next 192 always shows the toast.
     */
    private int showTipsTag = 3;

    private boolean isShowInstruction = false;
    /**
     * Only assigned in initIntent, from an extra whose default is true.
     */
    private boolean isNeedFinishGPTChat = false;
    /**
     * Static, so the 300 ms double-click window in onDoubClick is shared by every instance of this
     * activity.
     */
    public static long lastTime;//防止频繁点击

    private MyOnClickEvent myOnClickEvent;

    /**
     * Created in initView with a weak reference to this activity; it carries the recording tick,
     * the reply timeout and the delayed dialog posts, and onDestroy clears all of them.
     */
    private MyHandler myHandler;
    /**
     * Message codes for MyHandler: RECORD_TIME is the one-second recording tick, IS_RECORD and
     * IS_CANCEL both stop recording and send, and THING_TIMEOUT fires when no reply has started.
     */
    public static final int RECORD_TIME = 0;
    public static final int IS_RECORD = 1;
    public static final int IS_CANCEL = 2;
    public static final int THING_TIMEOUT = 3;

    /**
     * Cleared each time a question is sent and set true by the first streamed chunk in onChange;
     * the timeout only marks a failure while it is still false.
     */
    private boolean isLoadingSSE = false;

    /**
     * Taken from the launching intent and handed to the view model before any data loads.
     */
    private boolean isEnglishStudy = false;

    /**
     * Registered as a field initializer so the registration happens before the activity reaches
     * STARTED, as the Activity Result API requires. Any return from CallingSocketActivity,
     * whatever its result code, reloads the chat through loadData(false).
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                viewModel.loadData(false);
            }
    );


    /**
     * Intent extra keys shared by the launch helpers, initView and initIntent.
     */
    private static final String isEnglishStudyTag = "isEnglishStudyTag";
    private static final String roleBeanTag = "roleBean";

    /**
     * Starts the screen for a role and says whether it runs in English-study mode; the role bean
     * travels as a Serializable extra.
     */
    public static void goAiRoleChatActivity(Activity context, ChatRoleListResult.DataBean roleBean, boolean isEnglishStudy) {
        Intent intent = new Intent(context, AiRoleChatActivity.class);
        intent.putExtra(roleBeanTag, roleBean);
        intent.putExtra(isEnglishStudyTag, isEnglishStudy);
        context.startActivity(intent);
    }

    /**
     * Same as the overload above without the study flag, so initView reads the default false.
     */
    public static void goAiRoleChatActivity(Activity context, ChatRoleListResult.DataBean roleBean) {
        Intent intent = new Intent(context, AiRoleChatActivity.class);
        intent.putExtra(roleBeanTag, roleBean);
        context.startActivity(intent);
    }


    /**
     * EventBus delivers these on the main thread. Each event code maps to one action: refresh the
     * user detail (8000), reload the list (183), reload the role (184), tell the socket to clear
     * its context (189), or handle one of the connection results that close the loading dialog
     * (190, 192 and 193).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CommonMessageWrap mEvent) {
        if (mEvent.getEventCode() == 8000) {
            viewModel.getUserChatgptDetail();
        } else if (mEvent.getEventCode() == 183) {
            viewModel.loadData(false);
        } else if (mEvent.getEventCode() == 184) {
            viewModel.getRoleById();
        } else if (mEvent.getEventCode() == 189) {
            viewModel.sendSocketCMDCleanContext();
        } else if (mEvent.getEventCode() == 192) {
            // A toast is shown only for a repeat result: the first 192 after launch finds
            // showTipsTag at 3 and stays silent.
            if (showTipsTag < 3) {
                ToastUtils.show(getString(R.string.ai_websoket_14));
            }
            dismissMyLoadingDialog();
            // The message id carried by the event becomes the value tested by the next 192 event.
            showTipsTag = mEvent.getMessageId();
        } else if (mEvent.getEventCode() == 190) {
            dismissMyLoadingDialog();
            showNetworkErrorDialog();
        } else if (mEvent.getEventCode() == 193) {
            dismissMyLoadingDialog();
            showTipsTag = -1;
        }

    }

    @Override
    protected void initImmersionBar() {
        initDefaultImmersionBar();
    }

    /**
     * deleteVisibility is set to 0, the value of View.VISIBLE.
     */
    private void updateIntentUi() {
        viewModel.deleteVisibility.set(0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initIntent(intent);
    }

    /**
     * Reapplies a role from a reused intent. Without a role bean it returns at once and leaves the
     * current role, history and header untouched.
     */
    private void initIntent(Intent intent) {
        ChatRoleListResult.DataBean roleBean = (ChatRoleListResult.DataBean) intent.getSerializableExtra(roleBeanTag);
        if (roleBean == null) {
            return;
        }
        mRoleBean = roleBean;

        // The study flag is read again, so a reused intent without it switches the view model back
        // to false.
        isEnglishStudy = intent.getBooleanExtra(isEnglishStudyTag, false);
        viewModel.setIsEnglishStudy(isEnglishStudy);


        if (mRoleBean != null) {
            avatarUrl = mRoleBean.getRoleAvatarUrl();
            bgUrl = mRoleBean.getChatBackendUrl();
            title = mRoleBean.getRoleName();
            mWelcomeMessage = mRoleBean.getGreetingContent();
            viewModel.setRoleId(mRoleBean.getId());
        }


        // Only this path reads these extras; initView does not, so a first launch keeps the field
        // defaults.
        gptAppId = intent.getIntExtra("gptAppId", 0);
        isShowInstruction = intent.getBooleanExtra("isShowInstruction", true);
        isNeedFinishGPTChat = getIntent().getBooleanExtra("isNeedFinishGPTChat", true);
        // The role screen always uses type 3; initData passes it to the view model together with
        // gptAppId.
        type = 3;
        updateIntentUi();
        // Reloads page 1 and the role, and runs the permission check again, which binds and starts
        // the audio service once more when permission is granted.
        initData();

        initIvContainerBg();
        initHeader();
    }


    /**
     * The role being chatted with. It is set from the intent in initView and initIntent, and its
     * id is used as the key for the greeting-played flag.
     */
    private ChatRoleListResult.DataBean mRoleBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static flag raised for the whole lifetime of this screen and lowered again in onDestroy.
        SystemRecorder.AiRoleChatActivityIsRunning = true;//记录对话界面活动状态
        KLog.d("onCreate");
        initBinding();
        setContentView(binding.getRoot());

        initView();
        initData();
        observe();
        weChatManager = new WeChatManager(this);
        weBoManager = new WeBoManager(this);
        // The callback is enabled from the start and tied to this activity's lifecycle, so it
        // replaces the default back behaviour.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishAction();
            }
        });

        setPaddingBottom(this, binding.bottomShadow);
        applyBottomInset();
    }

    /**
     * Refuses to finish while isShowLoading is set and shows the busy toast instead; the back
     * button, the back icon and both VIP dialog buttons all go through here.
     */
    private void finishAction() {

        if (viewModel.isShowLoading.get()) {
            ToastUtils.show(this, R.string.chatgpt_error_2);
            return;
        }
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the view model's UI type to 0 for this screen.
        viewModel.presentUIType = 0;
        viewModel.setOutAiRoleChatActivity(false);
        viewModel.getUserChatgptDetail();

        // The stored preference wins over whatever isAudioOn held, because the view model is
        // shared with other visits.
        boolean isAudioOn = DidoUserManager.getInstance().isAudioOn();
        binding.ivAudioSet.setSelected(isAudioOn);
        viewModel.isAudioOn.setValue(isAudioOn);
        if (isAudioOn) {
            viewModel.getAudioFocus();
        }

        // On the first resume the service is usually not bound yet; in that case serviceConnection
        // does this setup when the connection arrives.
        if (audioSocketService != null) {
            audioSocketService.setChatType(false);
            audioSocketService.setIS_AI_CHAT_MODE(false);
            audioSocketService.setIsPlayAudio(viewModel.isAudioOn.getValue());

            //添加socket播放完成回调
            audioSocketService.setOnAudioPlaybackCompleteListener(() -> {
                LogUtil.d(TAG + " 播放完了1");
            });
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Hides the chat background image while the keyboard is visible and shows it again when the
     * keyboard hides.
     */
    private void onKeyboardVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            binding.ivContainerBg.setVisibility(View.INVISIBLE);
            // 软键盘弹出时的逻辑
        } else {
            binding.ivContainerBg.setVisibility(View.VISIBLE);
            // 软键盘隐藏时的逻辑
        }
    }

    /**
     * keyboardHeight holds the last computed height minus the navigation bar, clamped at 0.
     * mTempKeyboardHeight holds the raw value, so layout passes with no change are ignored.
     */
    private int keyboardHeight;
    private int mTempKeyboardHeight;
    private int navigationBarHeight;

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        mDecorView.getWindowVisibleDisplayFrame(rect);
        int keyboardHeight = mContentView.getHeight() - rect.bottom;
        this.keyboardHeight = keyboardHeight;
        // Only a change in the raw height is acted on, so repeated layout passes with the same
        // keyboard state do nothing.
        if (keyboardHeight != mTempKeyboardHeight) {
            mTempKeyboardHeight = keyboardHeight;
            // The assignment inside the condition also stores the navigation-bar-adjusted height
            // in the field before the comparison.
            boolean isPopupTemp = (this.keyboardHeight = keyboardHeight - navigationBarHeight) > navigationBarHeight;
            if (isPopupTemp && viewModel.recordVisibility.get() == View.VISIBLE) {
                //如果是录音界面情况下，弹出键盘
                viewModel.inputVisibility.set(View.GONE);
            }
            // Without a keyboard the adjusted value can be negative, for example a raw 0 minus a
            // 130 px bar, so it is clamped to 0.
            if (this.keyboardHeight < 0) {
                this.keyboardHeight = 0;
            }
            // When the keyboard is gone, the transparent bars are restored and the screen returns
            // to the text input bar with the record panel closed.
            if (!isPopupTemp) {
                mImmersionBar.statusBarColorInt(0).navigationBarColorInt(0).statusBarDarkFont(true).fullScreen(true).init();
                viewModel.inputVisibility.set(View.VISIBLE);
                viewModel.recordVisibility.set(View.GONE);
            }
            isPopup = isPopupTemp;
        }
    }

    /**
     * Pushes the bottom shadow and the content frame up by the navigation bar or keyboard inset,
     * whichever is larger. Example: a base margin of 20 with a 48 px bar gives 68, and with a 900
     * px keyboard it gives 920.
     */
    private void applyBottomInset() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.bottomShadow.getLayoutParams();
        FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) binding.flContent.getLayoutParams();
        // The base margins are captured once, outside the listener, so each inset pass adds to the
        // original values instead of stacking on the last result.
        int px = params.bottomMargin;
        int px2 = contentParams.bottomMargin;
        // Runs on each insets dispatch. After moving the views it scrolls to the last message now,
        // and again 200 ms after the shadow's next layout, so the list ends up at the bottom even
        // though the new margin takes effect on a later pass.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
            int bottom = systemBars.bottom;
            // The keyboard inset is used only while the keyboard is reported visible; otherwise
            // only the navigation bar counts.
            if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
                bottom = Math.max(imeInsets.bottom, bottom);
            }
            params.bottomMargin = px + bottom;
            contentParams.bottomMargin = px2 + bottom;
            binding.bottomShadow.setLayoutParams(params);
            binding.flContent.setLayoutParams(contentParams);

            // This is the adapter's live list, so the size read in the posted scrolls is the size
            // at the time they run.
            List<GetChatGptUserList.DataDTO> data = mAdapter.getData();
            if (!data.isEmpty()) {
                // 滚动到最后一条
                binding.recyclerView.post(() -> binding.recyclerView.scrollToPosition(data.size() - 1));
            }
            // The one-shot listener removes itself on the first layout change, so each insets pass
            // adds at most one delayed scroll.
            binding.bottomShadow.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    binding.bottomShadow.removeOnLayoutChangeListener(this);
                    if (!data.isEmpty()) {
                        binding.recyclerView.postDelayed(() -> binding.recyclerView.scrollToPosition(data.size() - 1), 200);
                    }
                }
            });
            return insets;
        });
        // Asks for a first dispatch so the margins are applied without waiting for a system
        // change.
        ViewCompat.requestApplyInsets(binding.getRoot());
    }

    /**
     * Connects the view model's LiveData to the list, the header and the audio service; every
     * observer is bound to this activity's lifecycle.
     */
    private void observe() {
        // A conversation id from this source replaces the current one and reloads history from
        // page 1.
        viewModel.conversationIdResult.observe(this, generateConversationIdResult -> {
            conversationId = generateConversationIdResult.getData();
            viewModel.setConversationId(conversationId);
            viewModel.getPageData(1);
        });

        // A conversation id from this source replaces the current one and resends the last item of
        // the list, which is the question that was pending.
        viewModel.xinConversationIdResult.observe(this, generateConversationIdResult -> {
            conversationId = generateConversationIdResult.getData();
            viewModel.setConversationId(conversationId);
            retryAskQuestion(mAdapter.getData().size() - 1);
        });


        // Handles every page of history. Page 1 decides whether more can be loaded by comparing
        // the page's size with the page size: 20 items with a page size of 20 leaves load-more on,
        // while 12 turns it off. Page 1 also empties the list first; a later empty page marks no
        // more data.
        viewModel.commonList.observe(this, getChatGptUserList -> {
            if (viewModel.getPageCurrent() == 1) {
                if (getChatGptUserList.size() < viewModel.getPageSize()) {
                    binding.refreshLayout.setEnableLoadMore(false);
                } else {
                    binding.refreshLayout.setEnableLoadMore(true);
                }
                // Clearing happens before the insert below, so page 1 replaces the list, while
                // later pages are added to what is already shown.
                mAdapter.setList(new ArrayList<>());
                scrollBottom();
            } else if (getChatGptUserList.size() == 0) {
                binding.refreshLayout.setNoMoreData(true);
            }
            binding.refreshLayout.finishLoadMore(true);
            // The page is reversed and inserted at position 0, so each older page lands above the
            // messages already on screen.
            Collections.reverse(getChatGptUserList);
            mAdapter.addData(0, getChatGptUserList);
            // 判断mAdapter中所有条目的条数，如果大于0，则隐藏Header，否则显示Header
            if (!mAdapter.getData().isEmpty()) {
                binding.includeHeader.getRoot().setVisibility(View.GONE);
            } else {
                binding.includeHeader.getRoot().setVisibility(View.VISIBLE);
            }

        });
        // When loading fails, the footer is closed and marked unsuccessful so the user can pull
        // again.
        viewModel.setOnLoadMoreListener(() -> binding.refreshLayout.finishLoadMore(false));
        // Runs after a delete succeeds for the given adapter position. The adapter list is written
        // back to mCommonList so the view model's copy matches, and the welcome header returns
        // when no message is left.
        viewModel.deletePosition.observe(this, integer -> {
            mAdapter.removeAt(integer);
            viewModel.mCommonList.setValue(mAdapter.getData());
            if (mAdapter.getData().isEmpty()) {//如果没数据，初始化header
                initHeader();
            } else {
                missHeader();
            }
        });

        // Each role-details result rebuilds the voice settings from viewModel.chatSocketBean and
        // hands them to the service. The settings are kept in mDataBean so onServiceConnected can
        // apply them if the service binds later. The background image is reloaded with the new
        // URLs.
        viewModel.roleDetailsLiveData.observe(this, roleDetailsResult -> {
            if (roleDetailsResult != null) {
                // The speed is converted from a boxed number to float before it is set.
                mDataBean = new ChatgptChatSpeakerListResult.DataBean();
                mDataBean.setId(mRoleBean.getId());
                mDataBean.setTimbreCode(viewModel.chatSocketBean.getTimbreCode());
                mDataBean.setEmotion(viewModel.chatSocketBean.getEmotion());
                mDataBean.setSpeed(viewModel.chatSocketBean.getSpeed().floatValue());
                mDataBean.setPitch(viewModel.chatSocketBean.getPitch());
                mDataBean.setVolume(viewModel.chatSocketBean.getVolume());


                if (audioSocketService != null) {
                    audioSocketService.setChatgptChatSpeakerListResult(mDataBean);
                }

                avatarUrl = roleDetailsResult.getRoleAvatarUrl();
                bgUrl = roleDetailsResult.getChatBackendUrl();
                initIvContainerBg();

                // The greeting audio is scheduled only once per activity and only while the audio
                // toggle is on; isFristCome is cleared even if the delayed check later decides not
                // to play.
                if (isFristCome && binding.ivAudioSet.isSelected()) {
                    binding.getRoot().postDelayed(() -> {
                        if (isDestroyed()) {
                            return;
                        }

                        // After 600 ms the greeting plays only when the chat has no messages and
                        // this role's greeting has never been played. The played flag is then
                        // stored for that role id, so it plays once per role.
                        boolean isEmpty = mAdapter.getData().isEmpty();
                        boolean isPlayedHelloMessage = DidoUserManager.getInstance().isPlayedHelloMessage(mRoleBean.getId());
                        if (isEmpty && !isPlayedHelloMessage) {
                            exoPlayerAudioModel.play(mRoleBean.getGreetingAudioUrl());
                            exoPlayerAudioModel.playAudio();
                            DidoUserManager.getInstance().isPlayedHelloMessageSet(mRoleBean.getId(), true);
                        }
                    }, 600L);
                    isFristCome = false;
                }
            }
        });

        // Keeps the service's playback flag in step with the audio toggle whenever it changes.
        viewModel.isAudioOn.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                if (audioSocketService != null) {
                    audioSocketService.setIsPlayAudio(b);
                }
            }
        });
    }


    /**
     * Activity-scoped player used for the role's greeting audio; clicks and the record button stop
     * it.
     */
    private ExoPlayerAudioModel exoPlayerAudioModel;

    /**
     * Builds the binding and the two view models before anything reads them. The layout manager
     * stacks from the end, so a short chat sits at the bottom. Every clickable in the layout
     * shares one MyOnClickEvent. Tapping the root view hides the keyboard.
     */
    private void initBinding() {
        binding = ActivityAiRoleChatBinding.inflate(getLayoutInflater());
        // The player is scoped to this activity but initialized with the application context.
        exoPlayerAudioModel = new ViewModelProvider(this).get(ExoPlayerAudioModel.class);
        exoPlayerAudioModel.initExoPlayer(MyApplication.getInstance());
        // Uses the application as the view-model store owner, so this view model is shared and is
        // not cleared when the activity finishes.
        viewModel = new ViewModelProvider(MyApplication.getInstance()).get(AiRoleChatViewModel.class);
        viewModel.enableRefresh.set(false);
        viewModel.askQuestionVisibility.set(View.VISIBLE);
        mBinding = binding;
        binding.setLifecycleOwner(this);
        binding.setVariable(BR.vm, viewModel);
        binding.setVariable(BR.view, viewModel);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setStackFromEnd(true);
        binding.setVariable(BR.layoutManager, layoutManager);
        mAdapter = new AiRoleChatAdapter(this);
        binding.setVariable(BR.adapter, mAdapter);
        myOnClickEvent = new MyOnClickEvent();
        binding.setVariable(BR.onClick, myOnClickEvent);
        viewModel.setOnReceiveContentListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemChildLongClickListener(this);
        binding.getRoot().setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                hideSoftInput();
            }
        });


    }


    /**
     * Resends the question at pos. It first checks the send quota, the 300 ms double-click guard
     * and the network. The item is then moved to the end of the list in loading state, because
     * onChange always writes into the last item. The question goes through the socket, with a
     * fresh 15-second timeout.
     */
    private void retryAskQuestion(int pos) {
        // Without quota the loading flag set by the caller is cleared before the VIP dialog is
        // shown.
        if (!viewModel.checkIsSendTextUsable()) {
            viewModel.isShowLoading.set(false);
            showOpenVip();
            return;
        }
        //连续快速点击会导致多次触发，进行拦截
        if (onDoubClick()) {
            viewModel.isShowLoading.set(false);
            return;
        }

        // This first network check fails before the list is touched, and requestFailure(-1) then
        // marks the newest unfinished item.
        if (NetworkUtil.isNetDisconnected(getApplicationContext())) {
            ToastUtils.show(AiRoleChatActivity.this, R.string.aiAssistant10);
            viewModel.isShowLoading.set(false);
            requestFailure(-1);
            return;
        }

        // The item keeps its question text and gets the current conversation id plus the loading
        // placeholder, so the retry is shown exactly like a new question.
        GetChatGptUserList.DataDTO dataDTO = mAdapter.getData().get(pos);
        dataDTO.setConversationId(conversationId);
        dataDTO.setReceiveContent(getString(R.string.chatgpt_error_2));
        dataDTO.setShowLoading(true);
        dataDTO.setShowErr(false);
        viewModel.sendContent = dataDTO.getSendContent();
        // Removing and re-adding moves the item to the end; for an item already last this leaves
        // the order unchanged.
        mAdapter.removeAt(pos);
        mAdapter.addData(dataDTO);
        mAdapter.notifyDataSetChanged();
        scrollBottom();

        // This second check also requires a connected socket; the item stays at the end, and
        // requestFailure flips it back to the error state.
        if (NetworkUtil.isNetDisconnected(getApplicationContext()) || !AudioSocketManager.getInstance().isConnected()) {
            hideSoftInput();
            binding.etSendMessage.setText("");
            viewModel.isShowLoading.set(false);
            requestFailure(-1);
            scrollBottom();
            return;
        }

        //开启十五秒的timeout，期间没有收到回调则判定请求失败
        myHandler.removeMessages(THING_TIMEOUT);
        myHandler.sendEmptyMessageDelayed(THING_TIMEOUT, 15 * 1000);
        // Cleared so the timeout fires unless streaming starts within 15 seconds.
        isLoadingSSE = false;


        // When the service is not bound yet, nothing is sent and the timeout later marks the item
        // failed.
        if (audioSocketService != null) {
            audioSocketService.sendChatText(dataDTO.getSendContent());
        }
    }


    /**
     * Assigned in onServiceConnected and set back to null in onServiceDisconnected; the callers in
     * this class check it for null before use.
     */
    private AppAudioSocketService audioSocketService;

    /**
     * Initializes the screen once per creation. It registers for EventBus and loads the two
     * recording GIFs, reads the role from the intent, and resets many view-model fields because
     * the view model may carry state from an earlier visit. It then wires the input, list, touch,
     * refresh and keyboard handling, and draws the background and welcome header.
     */
    private void initView() {

        EventBusUtil.register(this);

        // A missing GIF resource stops creation with a RuntimeException instead of leaving the
        // drawables null.
        try {
            recordGifDrawable = new GifDrawable(getResources(), R.drawable.gif_chat_gpt_record);
            recordSmallGifDrawable = new GifDrawable(getResources(), R.drawable.gif_chat_gpt_small_record);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // Posted so the height is read after the first layout; reading it any earlier would give
        // 0.
        binding.getRoot().post(() -> onPageHeight = binding.flContainer.getHeight());

        Intent intent = getIntent();
        // The same role and study-flag reading as initIntent, done here because initIntent runs
        // only for reused intents.
        mRoleBean = (ChatRoleListResult.DataBean) intent.getSerializableExtra(roleBeanTag);
        isEnglishStudy = intent.getBooleanExtra(isEnglishStudyTag, false);
        viewModel.setIsEnglishStudy(isEnglishStudy);

        if (mRoleBean != null) {
            avatarUrl = mRoleBean.getRoleAvatarUrl();
            bgUrl = mRoleBean.getChatBackendUrl();
            title = mRoleBean.getRoleName();
            mWelcomeMessage = mRoleBean.getGreetingContent();
            viewModel.setRoleId(mRoleBean.getId());
        }

        type = 3;
        updateIntentUi();

        // When set, event 179 is published 1.5 seconds after creation.
        if (isNeedFinishGPTChat) {
            binding.getRoot().postDelayed(() -> {
                CommonMessageWrap.publishMessage(179, "");
            }, 1500);
        }

        // Must exist before initRecord, the timeout logic and the VIP dialog posts, all of which
        // use it.
        myHandler = new MyHandler(new WeakReference<>(this));
        mInputManager = ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE));
        // The toggle shows whatever the shared view model holds; onResume then overrides it with
        // the stored preference.
        binding.ivAudioSet.setSelected(viewModel.isAudioOn.getValue());
        // These resets clear state left in the shared view model by an earlier session.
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

        viewModel.recordOrKeyboard.set(R.drawable.ic_ai_chat_record);

        //语音输入，语音说话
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
     * Sets both blur views to blur the activity's content root at radius 20, clearing each frame
     * with the window background.
     */
    private void initBlurView(BlurView blurView1, BlurView blurView2) {
        View decorView = getWindow().getDecorView();
        ViewGroup rootView = decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();
        blurView1.setupWith(rootView, new RenderScriptBlur(this))
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(20f);


        blurView2.setupWith(rootView, new RenderScriptBlur(this))
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(20f);
    }

    /**
     * Loads the role's chat background with full disk caching; it runs again whenever role details
     * change bgUrl.
     */
    private void initIvContainerBg() {
        Glide.with(this).load(bgUrl).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().transition(DrawableTransitionOptions.withCrossFade()).into(binding.ivContainerBg);
    }

    /**
     * Shows the welcome header with the role's greeting in the blurred bubble and fades it in over
     * 1200 ms. It is called on start, on a reused intent and when the last message is deleted.
     */
    private void initHeader() {
        binding.includeHeader.getRoot().setVisibility(View.VISIBLE);
        binding.includeHeader.txtChatGptWelcome.setVisibility(View.GONE);
        binding.includeHeader.flWelcomeBubble.setVisibility(View.VISIBLE);

        binding.includeHeader.txtChatGptWelcome1.setText(mWelcomeMessage);

        // 给binding.includeHeader.blurViewOpeningGreeting1设置背景高斯模糊
        initSingleBlurView(binding.includeHeader.blurViewOpeningGreeting1);

        // 给binding.includeHeader.getRoot()一个alpha从0-1的渐变动画
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.includeHeader.getRoot(), "alpha", 0f, 1f);
        animator.setDuration(1200);
        animator.start();
    }

    /**
     * The single-view version of initBlurView, used for the greeting bubble.
     */
    private void initSingleBlurView(BlurView blurView1) {
        View decorView = getWindow().getDecorView();
        ViewGroup rootView = decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();
        blurView1.setupWith(rootView, new RenderScriptBlur(this))
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(20f);
    }

    /**
     * Hides the welcome header once the chat has messages.
     */
    private void missHeader() {
        binding.includeHeader.getRoot().setVisibility(View.GONE);
    }


    @Override
    public void onChange(boolean done, InsertChatResult insertChatResult) {
        // Marks that a reply has started, so the pending timeout leaves the request alone.
        isLoadingSSE = true;
        if (done) {
            //获取焦点
            if (viewModel.isAudioOn.getValue()) {
                viewModel.getAudioFocus();
            }

        }

        // A fresh item is built each time, so loading is off, the done flag is current and the
        // server id is attached once the insert result carries one.
        GetChatGptUserList.DataDTO dataDTO = new GetChatGptUserList.DataDTO();
        dataDTO.setShowLoading(false);
        dataDTO.setDone(done);
        dataDTO.setConversationId(conversationId);
        dataDTO.setSendContent(viewModel.sendContent);
        dataDTO.setReceiveContent(viewModel.stringBuffer.toString());
        if (insertChatResult != null) {
            if (insertChatResult.getData() != null) {
                dataDTO.setId(insertChatResult.getData().getId());
            }
        }
        //替换掉最后一个pos
        if (!mAdapter.getData().isEmpty()) {
            // Replaces the pending item that askQuestion or retryAskQuestion put last. With an
            // empty list nothing is replaced, and the holder lookup at index -1 finds nothing, so
            // only the scroll runs.
            mAdapter.getData().set(mAdapter.getData().size() - 1, dataDTO);
        }

        // When the last row is off screen there is no holder, and the new text is shown the next
        // time that row is bound from the data just written.
        RecyclerView.ViewHolder viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(mAdapter.getData().size() - 1);
        if (viewHolder != null) {
            TextView txtChatGptAnswer = viewHolder.itemView.findViewById(R.id.txt_chat_gpt_answer);
            // The loading and finger views are hidden once, on the first chunk, when they are
            // still visible.
            if (viewHolder.itemView.findViewById(R.id.iv_loading).getVisibility() == View.VISIBLE) {
                viewHolder.itemView.findViewById(R.id.iv_loading).setVisibility(View.GONE);
                viewHolder.itemView.findViewById(R.id.finger_img).setVisibility(View.GONE);
            }

            txtChatGptAnswer.setText(dataDTO.getReceiveContent());
            // The check runs just before the next draw, when the new line count is known. It
            // scrolls only when the answer grows past the most lines seen so far, so the view does
            // not jump on every chunk.
            txtChatGptAnswer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    txtChatGptAnswer.getViewTreeObserver().removeOnPreDrawListener(this);
                    if (txtChatGptAnswer.getLineCount() > viewModel.lineCount) {
                        viewModel.lineCount = txtChatGptAnswer.getLineCount();
                        scrollBottom();
                    }
                    // Returning false cancels this draw pass; the listener has already removed
                    // itself, so the next frame draws normally.
                    return false;
                }
            });
        } else {
            scrollBottom();
        }

    }


    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        KLog.d("position = " + position);
        if (view.getId() == R.id.txt_retry) {
            viewModel.isShowLoading.set(true);
            retryAskQuestion(position);
        } else if (view.getId() == R.id.fl_question || view.getId() == R.id.multipleImage
                || view.getId() == R.id.txt_my_question || view.getId() == R.id.fl_image_single) {
            //给提问内容设置选中
            if (!mAdapter.share) return;
            GetChatGptUserList.DataDTO dataDTO = mAdapter.getData().get(position);
            if (dataDTO.isSendContentSelected()) {
                // Unselecting lowers the count; the guard keeps it from going negative.
                if (selectedNum > 0) selectedNum--;
                dataDTO.setSendContentSelected(!dataDTO.isSendContentSelected());
            } else {
                // At 20 selected items a new selection is refused with a toast and nothing
                // changes.
                if (selectedNum >= 20) {
                    ToastUtils.show(getString(R.string.chat_gpt_28));
                    return;
                }
                selectedNum++;
                dataDTO.setSendContentSelected(!dataDTO.isSendContentSelected());
            }
            // The visible row's check mark is updated in place; off-screen rows pick up the flag
            // the next time they are bound.
            RecyclerView.ViewHolder viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder != null) {
                viewHolder.itemView.findViewById(R.id.multipleImage).setSelected(dataDTO.isSendContentSelected());


            }
            updateSelectedNum(selectedNum);

        } else if (view.getId() == R.id.fl_answer || view.getId() == R.id.txt_chat_gpt_answer) {
            if (!mAdapter.share) return;
            GetChatGptUserList.DataDTO dataDTO = mAdapter.getData().get(position);
            if (dataDTO.isReceiveContentSelected()) {
                if (selectedNum > 0) selectedNum--;
                dataDTO.setReceiveContentSelected(!dataDTO.isReceiveContentSelected());
            } else {
                if (selectedNum >= 20) {
                    ToastUtils.show(getString(R.string.chat_gpt_28));
                    return;
                }
                selectedNum++;
                dataDTO.setReceiveContentSelected(!dataDTO.isReceiveContentSelected());
            }
            RecyclerView.ViewHolder viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder != null) {
                viewHolder.itemView.findViewById(2131362967).setSelected(dataDTO.isReceiveContentSelected());
            }
            updateSelectedNum(selectedNum);

        }

    }

    /**
     * Number of question and answer bubbles currently selected for sharing; the cap is 20.
     */
    private int selectedNum = 0;

    /**
     * Stores the count and writes it into the selection label; onShare passes 1, while the click
     * handler passes the field itself.
     */
    private void updateSelectedNum(int selectedNum) {
        this.selectedNum = selectedNum;
        binding.txtSelectedMessage.setText(getString(R.string.chat_gpt_27, selectedNum));
    }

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

    private DialogChatGptLongClick dialogChatGptLongClick;

    /**
     * @param question true为提问内容，false为回答内容
     */
    private void showLongClickDialog(final boolean question, GetChatGptUserList.DataDTO dataDTO, int position) {
        if (viewModel.isShowLoading.get()) {
            ToastUtils.show(this, R.string.chatgpt_error_2);
            return;
        }

        // The dialog is reused between presses.
        if (dialogChatGptLongClick == null) dialogChatGptLongClick = new DialogChatGptLongClick(this);
        dialogChatGptLongClick.setOptionListener(new DialogChatGptLongClick.OnClickOptionListener() {
            @Override
            public void onCopy() {
                ClipboardUtils.copyText(question ? dataDTO.getSendContent() : dataDTO.getReceiveContent());
            }

            @Override
            public void onShare() {
                // Share mode hides the input bar, turns on selection in the adapter and preselects
                // the pressed bubble, so the count starts at 1.
                binding.constraintShare.setVisibility(View.VISIBLE);
                viewModel.inputVisibility.set(View.GONE);
                mAdapter.setShare(true);

                RecyclerView.ViewHolder viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(position);
                if (viewHolder != null) {
                    if (question) {
                        dataDTO.setSendContentSelected(true);
                        viewHolder.itemView.findViewById(R.id.multipleImage).setSelected(dataDTO.isSendContentSelected());
                    } else {
                        dataDTO.setReceiveContentSelected(true);
                        viewHolder.itemView.findViewById(2131362967).setSelected(dataDTO.isReceiveContentSelected());

                    }
                }
                updateSelectedNum(1);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDelete() {
                // Deletion uses the server id; the row is removed later, through the
                // deletePosition observer.
                viewModel.deleteChat(dataDTO.getId(), position);
            }
        });

        // Shown only if it is not already showing, so a second long press does not stack dialogs.
        if (!dialogChatGptLongClick.isShowing()) {
            dialogChatGptLongClick.showDialog();
        }
    }


    /**
     * Handles phone call states from both listener classes. Idle and ringing are only logged; when
     * a call is answered during voice recording, the recording is stopped with a toast.
     */
    private void initState(int state) {
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                KLog.d("挂断");
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                KLog.d("响铃");
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                KLog.d("接听");
                KLog.d("isVoiceRecording = " + isVoiceRecording);
                if (isVoiceRecording) {
                    ToastUtils.show(getString(R.string.chat_gpt_41));
                    stopSpeech();
                }
                break;
            default:
                break;
        }
    }

    private View mDecorView;
    private View mContentView;
    private InputMethodManager mInputManager;

    /**
     * Stores the decor and content views and the navigation bar height that onGlobalLayout needs,
     * then registers that listener; onDestroy removes it again.
     */
    private void initFitKeyBoard() {
        mDecorView = getWindow().getDecorView();
        mContentView = mDecorView.findViewById(android.R.id.content);
        navigationBarHeight = ImmersionBar.getNavigationBarHeight(this);
        KLog.d("navigationBarHeight = " + navigationBarHeight);
        mDecorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }


    /**
     * Mirrors the refresh layout vertically and mirrors the list and the footer arrow back again.
     * The load-more footer therefore sits at the visual top, where older history is pulled in.
     * Plain refresh and auto load-more are off, so older pages load only on a pull.
     */
    private void initRefresh() {
        binding.recyclerView.setScaleY(-1);
        binding.footer.findViewById(ClassicsFooter.ID_IMAGE_ARROW).setScaleY(-1);
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableAutoLoadMore(false);
        binding.refreshLayout.setEnableNestedScroll(false);
        binding.refreshLayout.setEnableScrollContentWhenLoaded(true); //加载更多时，是否滚动内容布局 true为滚动（默认）

        binding.refreshLayout.getLayout().setScaleY(-1);
        // Load-more is allowed where the base adapter would allow refresh, which matches the
        // mirrored top edge.
        binding.refreshLayout.setScrollBoundaryDecider(new ScrollBoundaryDeciderAdapter() {
            @Override
            public boolean canLoadMore(View content) {
                return super.canRefresh(content);
            }
        });
        // The jump-to-bottom button starts hidden; the scroll listener shows it.
        binding.ivScrollBottom.setVisibility(View.GONE);
        binding.recyclerView.addOnScrollListener(onScrollListener);
    }

    /**
     * Tracks total vertical scroll since the last scrollBottom. It shows the jump-to-bottom button
     * once that distance exceeds the page height. Example: with a page height of 1800, a total of
     * -2000 has an absolute value of 2000, so the button is shown.
     */
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The signed sum lets scrolling back toward the bottom reduce the distance again.
            scrollY += dy;
            //当前滚动距离scrollY > 页面高度的时候，显示ivScrollBottom
            if (Math.abs(scrollY) > onPageHeight) {
                // Visibility is changed only on a real switch, not on every scroll event.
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

    /**
     * Reset to 0 by scrollBottom, so the distance always counts from the last jump to the bottom.
     */
    int scrollY = 0;

    /**
     * Both the hold-to-speak button and the record icon go to onTouch, so pressing either starts
     * recording.
     */
    private void initTouchListener() {
        binding.btnHoldAndSpeak.setOnTouchListener(this);
        binding.ivQuestionRecord.setOnTouchListener(this);
    }

    /**
     * 进行录音转化和数据的基本初始化
     */
    private void initRecord() {
        resultBuffer = new StringBuffer();
        binding.etQuestion.setText("");
        mImmersionBar.statusBarColorInt(0).navigationBarColorInt(0).statusBarDarkFont(true).fullScreen(true).init();
        showRecord();
        viewModel.ivRecordVisibility.set(View.VISIBLE);
        startRecordAnim();
        viewModel.etQuestionVisibility.set(View.GONE);
        viewModel.ivRecordGifVisibility.set(View.VISIBLE);
        // Starting from 0 gives the full maxRecordTime of 60 ticks before the recording stops
        // itself.
        recordTime = 0;
        isSpeaking = false;
        // onTouch always sets speechType to 0 before this point, so startSpeech runs on a touch
        // start.
        if (speechType == 0) {
            startSpeech();
            viewModel.ivRecordVisibility.set(View.VISIBLE);
        } else {
            viewModel.ivRecordVisibility.set(View.GONE);
        }
        //开启计时
        myHandler.sendEmptyMessageDelayed(RECORD_TIME, 1000);
    }

    /**
     * Swaps the text input bar for the record panel.
     */
    public void showRecord() {
        viewModel.inputVisibility.set(View.GONE);
        viewModel.recordVisibility.set(View.VISIBLE);

    }

    /**
     * Touching the list hides the keyboard but returns false, so scrolling still works. Its layout
     * changes go to onLayoutChange, which keeps the list at the bottom when it shrinks.
     */
    private void initRv() {
        binding.recyclerView.setOnTouchListener((v, event) -> {
            hideSoftInput();
            return false;
        });
        binding.recyclerView.addOnLayoutChangeListener(this);
    }

    /**
     * Hides the keyboard using the send field's window token; it is safe to call when no keyboard
     * is shown.
     */
    public void hideSoftInput() {
        mInputManager.hideSoftInputFromWindow(binding.etSendMessage.getWindowToken(), 0);
    }

    /**
     * Loads the chat: it sets the type and app id, fetches history page 1 and the role details,
     * then runs the permission check that binds the audio service.
     */
    private void initData() {
        // Sets the static multiplier on SystemRecorder to 2.0 for this screen.
        SystemRecorder.mMultiple = 2.0F;
        viewModel.setType(type, gptAppId);
        viewModel.getPageData(1);
        viewModel.getRoleById();
        // This is where the audio service gets started; without record permission no socket is
        // opened and nothing can be sent.
        getPermissionToWork();
    }

    /**
     * Returns true when it is called again within 300 ms of the previous call. Example: calls at
     * 1000 ms and 1200 ms are 200 ms apart, so the second returns true. The time is recorded on
     * every call, so a rapid series keeps returning true.
     */
    public boolean onDoubClick() {
        boolean flag = false;
        long cuTime = System.currentTimeMillis();
        if (cuTime - lastTime < 300) {
            flag = true;
        }
        lastTime = System.currentTimeMillis();
        return flag;
    }


    private void setOnEditorActionListener() {
        // The keyboard's Send action sends the typed text and consumes the event; other actions
        // fall through.
        binding.etSendMessage.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendText();
                return true;
            }
            return false;
        });

        // Touching the recognized-question field switches it to edit mode on touch down. The
        // listener returns false, so the field still gets the touch.
        binding.etQuestion.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                editQuestion();
            }
            return false;
        });
    }

    /**
     * Sends the trimmed text of the input field.
     */
    private void sendText() {
        String content = binding.etSendMessage.getText().toString().trim();
        askQuestion(content);
    }

    /**
     * Sends a question. It rejects empty text, an answer still loading and a used-up quota, in
     * that order. It then appends a placeholder item in loading state, which onChange later fills.
     * A missing network or socket turns that item into an error at once; otherwise the text is
     * sent with a 15-second timeout.
     */
    private void askQuestion(String content) {
        // Covers both empty and all-space input, because the callers trim first.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(getString(R.string.ai_chengyu_felid));
            return;
        }

        // Only one question can be in flight; a second send gets the busy toast.
        if (viewModel.isShowLoading.get()) {
            ToastUtils.show(this, R.string.chatgpt_error_2);
            return;
        }
        if (!viewModel.checkIsSendTextUsable()) {
            showOpenVip();
            return;
        }

        // The placeholder keeps the question text, the current conversation id and any image URL
        // from supportImageRecognition; its answer shows the loading string until chunks arrive.
        GetChatGptUserList.DataDTO pageTempDataDTO = new GetChatGptUserList.DataDTO();
        KLog.d("done = " + pageTempDataDTO.isDone());
        pageTempDataDTO.setShowLoading(true);
        pageTempDataDTO.setReceiveContent(getString(R.string.chatgpt_error_2));
        pageTempDataDTO.setConversationId(conversationId);
        pageTempDataDTO.setSendContent(content);
        pageTempDataDTO.setImgUrl(viewModel.supportImageRecognition.second);
        mAdapter.addData(pageTempDataDTO);
        mAdapter.notifyItemChanged(mAdapter.getData().size() - 1);
        viewModel.isShowLoading.set(true);
        // onChange reads this to fill the question side of every streamed item.
        viewModel.sendContent = content;

        //无网络或socket没有连接成功时，不能进行发送，标记请求失败
        if (NetworkUtil.isNetDisconnected(getApplicationContext()) || !AudioSocketManager.getInstance().isConnected()) {
            // On this path the input is still cleared, so the user sees the failed bubble with a
            // retry button instead of the typed text.
            hideSoftInput();
            binding.etSendMessage.setText("");
            viewModel.isShowLoading.set(false);
            requestFailure(-1);
            scrollBottom();
            return;
        }

        // 增加一个延时处理机制，延时15秒，这段时间若没有收到SSE回调，判定请求失败
        myHandler.removeMessages(THING_TIMEOUT);
        // Any earlier timeout is removed first, so only the newest question is timed.
        myHandler.sendEmptyMessageDelayed(THING_TIMEOUT, 15 * 1000);
        isLoadingSSE = false;


        // If the service is not bound, nothing goes out and the timeout then fails the item.
        if (audioSocketService != null) {
            audioSocketService.sendChatText(content);
        }
        binding.etSendMessage.setText("");
        hideSoftInput();
        scrollBottom();

        // When image recognition is on, the picture panels close after sending.
        if (viewModel.supportImageRecognition.first) {
            viewModel.getPicVisibility.set(View.GONE);
            viewModel.showPicVisibility.set(View.GONE);
        }

        // The welcome header is hidden as soon as the first question is added.
        if (binding.includeHeader.getRoot().getVisibility() == View.VISIBLE) {
            missHeader();
        }
    }

    private void addTextChangedListener() {
        binding.etSendMessage.addTextChangedListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        weBoManager.onActivityResult(data);

    }

    @Override
    protected void onDestroy() {
        if (audioSocketService != null) {
            audioSocketService.setChatType(true);
        }
        KLog.d("onDestroy");
        weChatManager.onDestroy();
        weBoManager.onDestroy();
        EventBusUtil.unRegister(this);
        binding.recyclerView.removeOnScrollListener(onScrollListener);
        mDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);


        // Passing null removes every pending tick, timeout and delayed dialog post, so none of
        // them runs against a destroyed screen.
        myHandler.removeCallbacksAndMessages(null);
        stopRecordAnim();
        stopSpeech();
        binding.recyclerView.removeOnLayoutChangeListener(this);
        binding.etSendMessage.removeTextChangedListener(this);
        // Called directly because the view model lives in the application's store and would not be
        // cleared with this activity.
        viewModel.onCleared();
        SystemRecorder.AiRoleChatActivityIsRunning = false;//记录对话界面活动状态

        destroyAudioSocketService();

        super.onDestroy();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s.toString().trim())) {
            changeLength = s.length();
            viewModel.sendVisibility.set(View.VISIBLE);
            viewModel.getPicVisibility.set(View.GONE);
        } else if (TextUtils.isEmpty(s.toString().trim())) {
            changeLength = 0;
            viewModel.sendVisibility.set(View.GONE);
        }
    }

    @Override
    public void requestSuccess() {

    }

    /**
     * Length of the last non-blank input, or 0 when the input is blank.
     */
    int changeLength = 0;
    private int scrollRange = 0;

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only shrinking is handled; growing layouts and empty lists are left alone.
        if (bottom < oldBottom) {
            if (mAdapter.getItemCount() > 0) {//当条目数大于0的话才允许执行此指令
                binding.recyclerView.post(() -> {
                    scrollRange = binding.recyclerView.computeVerticalScrollRange();
                    // In share mode the list is left where the user put it, so selections are not
                    // scrolled away.
                    if (binding.constraintShare.getVisibility() != View.VISIBLE) {//隐藏状态才能进行滑动到底，否则不能
                        binding.recyclerView.scrollBy(0, scrollRange);
                    }

                });
            }
        }
    }

    /**
     * Scrolling by Integer.MAX_VALUE lets RecyclerView clamp to its end. The scroll counter is
     * reset so the jump-to-bottom button hides until the user scrolls a page away again.
     */
    private void scrollBottom() {
        binding.recyclerView.scrollBy(0, Integer.MAX_VALUE);
        scrollY = 0;
        if (binding.ivScrollBottom.getVisibility() == View.VISIBLE) {
            binding.ivScrollBottom.setVisibility(View.GONE);
        }
    }

    GifDrawable recordGifDrawable;
    GifDrawable recordSmallGifDrawable;

    /**
     * Stops the large record GIF only if it is running.
     */
    private void stopRecordAnim() {
        if (recordGifDrawable.isRunning()) {
            recordGifDrawable.stop();
        }
    }

    /**
     * Shows the large record GIF and restarts it from its first frame when it is not already
     * running.
     */
    private void startRecordAnim() {
        binding.ivRecordGif.setImageDrawable(recordGifDrawable);
        if (!recordGifDrawable.isRunning()) {
            // The reset makes each recording start the animation from the beginning.
            recordGifDrawable.reset();
            recordGifDrawable.start();
        }
    }

    private void stopRightRecordAnim() {
        if (recordSmallGifDrawable.isRunning()) {
            recordSmallGifDrawable.stop();
        }
    }

    //是否开始右侧录音动画
    private boolean isStartRightAnim = false;

    /**
     * Shows the small countdown GIF and restarts it; it returns early while isStartRightAnim is
     * set.
     */
    private void startRightRecordAnim() {
        if (isStartRightAnim) return;
        binding.ivRightRecordGif.setImageDrawable(recordSmallGifDrawable);
        if (!recordSmallGifDrawable.isRunning()) {
            recordSmallGifDrawable.reset();
            recordSmallGifDrawable.start();
        }
    }

    /**
     * Value of mType that tells the permission-checked methods to save the image instead of
     * sharing it.
     */
    public static final String save = "save";
    private String mType;

    /**
     * Reports whether the app holds all-files access, using Environment.isExternalStorageManager.
     */
    private boolean hasManageExternalStoragePermission() {
        return Environment.isExternalStorageManager();
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Marks the recording as started by touch, which initRecord uses to start speech.
                speechType = 0;
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    //权限已授予
                    initSpeechAction();
                } else {
                    // Only asks for permission; recording does not start automatically after a
                    // grant, so the user has to press again.
                    requiresPermission();
                }
                //停止播放
                if (audioSocketService != null) {
                    audioSocketService.sendEventInterruptData();
                    audioSocketService.stopAndReleasePlayback();
                }
                // The greeting player is stopped as well as the socket playback.
                exoPlayerAudioModel.stop();

                break;
            // Release and cancel are handled the same way, so sliding off the button also ends the
            // recording.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopSpeech();
                break;
        }
        // Consuming every event keeps the whole gesture on this view.
        return true;
    }

    /**
     * Starts a recording when the network is available; otherwise it returns silently and no panel
     * opens.
     */
    private void initSpeechAction() {
        if (NetworkUtil.isNetDisconnected(getApplicationContext())) {
            //当前无网络
            return;
        }
        // Pending recording ticks are dropped before a new recording begins, so ticks from an
        // earlier recording cannot carry on counting.
        myHandler.removeMessages(RECORD_TIME);
        myHandler.removeMessages(IS_RECORD);
        myHandler.removeMessages(IS_CANCEL);
        // Marks the recording as active; dismissRecord, sendQuestion and editQuestion stay blocked
        // until stopSpeech clears it.
        isVoiceRecording = true;
        isStartRightAnim = false;
        initRecord();
    }

    /**
     * Sets transparent status and navigation bars with dark status icons in full-screen mode, and
     * keeps the instance for later re-inits.
     */
    private void initDefaultImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .statusBarColorInt(0)
                .navigationBarColorInt(0)
                .statusBarDarkFont(true)
                .fullScreen(true)
                .init();
    }

    @Override
    protected boolean userTransparentImmersionBar() {
        return false;
    }

    @Override
    public void showOpenVip() {
        hideSoftInput();
        myHandler.postDelayed(this::showOpenChatVip, 300L);
    }

    @Override
    public void showAgainOpenVip() {
        hideSoftInput();
        myHandler.postDelayed(this::showAgainOpenChatVip, 300);
    }

    @Override
    public void onDelete(int pos) {
        endTime = System.currentTimeMillis();
        initData();
    }

    @Override
    public void requestFailure(int pos) {
        for (int i = mAdapter.getData().size() - 1; i >= 0; i--) {
            if (mAdapter.getData().get(i).isShowLoading() || !mAdapter.getData().get(i).isDone()) {
                KLog.d("position = " + i + " content = " + mAdapter.getData().get(i).getSendContent());
                pos = i;
                break;
            }
        }
        // The bounds check makes an out-of-range pos, such as the -1 sent by timeouts, a no-op.
        if (pos < mAdapter.getData().size() && pos >= 0) {
            mAdapter.getData().get(pos).setShowErr(true);
            mAdapter.getData().get(pos).setShowLoading(false);
            mAdapter.notifyItemChanged(pos);
        }
    }

    @Override
    public void sseFailure(SseResult sseResult) {
        if (Objects.equals(sseResult.getCode(), Constant.NETWORK_RESULT_ASK_AI_CHAT_ERROR)) {
            showDialogDeleteUserChat(sseResult.getMsg());
        }
    }

    DialogCalmevikAiDeleteUserChat dialogDeleteUserChat;

    /**
     * Shows the server message with an option to start a new conversation. The dialog and its
     * listener are created once; the title is set after showing, on each call.
     */
    public void showDialogDeleteUserChat(String msg) {
        if (dialogDeleteUserChat == null) {
            dialogDeleteUserChat = new DialogCalmevikAiDeleteUserChat(this);
            dialogDeleteUserChat.setOnConfirmListener(new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // Refused while another request is loading; otherwise the loading flag is set
                    // before a new conversation id is requested.
                    if (viewModel.isShowLoading.get()) {
                        ToastUtils.show(AiRoleChatActivity.this, R.string.chatgpt_error_2);
                        return;
                    }
                    viewModel.isShowLoading.set(true);
                    viewModel.generateConversationId(true);// 创建新的会话Id
                }
            });

        }
        dialogDeleteUserChat.showDialog();
        dialogDeleteUserChat.setTitle(msg);

    }

    /**
     * Asks for record permission and opens AIChatActivity only when it is granted.
     */
    private void goAIChatActivity() {
        getRecordAudioPermission(new OnPermissionListener() {
            @Override
            public void onPermissionGranted(PermissionType permissionType) {
                startActivity(new Intent(AiRoleChatActivity.this, AIChatActivity.class));
            }

            @Override
            public void onPermissionDenied(PermissionType permissionType) {
                ToastUtils.show(getString(R.string.string_recorder_permission_error));
            }
        }, getString(R.string.string_record_permission));
    }


    /**
     * Confirms clearing the chat; confirming runs initDelete and cancelling only closes the
     * dialog.
     */
    private void showDeleteDialog() {
        View deleteView = View.inflate(this, R.layout.dialog_chat_gpt_delete_chat, null);
        CommonDialog pauseDialog = new CommonDialog(this, deleteView);
        pauseDialog.setGravity(Gravity.CENTER);
        pauseDialog.setWidth(R.dimen.dp_310);
        pauseDialog.showDialog();
        pauseDialog.setCancelable(true);
        TextView tv_confirm = (TextView) deleteView.findViewById(R.id.tv_confirm);
        TextView tv_cancel = (TextView) deleteView.findViewById(R.id.tv_cancel);
        TextView tv_title = (TextView) deleteView.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) deleteView.findViewById(R.id.tv_content);
        tv_title.setText(getString(R.string.chat_gpt_26));
        tv_content.setText(getString(R.string.chat_gpt_25));

        tv_confirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                //清除会话id
                initDelete();
                pauseDialog.dismissDialog();
            }
        });
        tv_cancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                pauseDialog.dismissDialog();
            }
        });
    }


    /**
     * Leaves share mode: it hides the share bar, brings back the input bar and rebinds every row
     * without check marks.
     */
    private void setDefualt() {
        binding.constraintShare.setVisibility(View.GONE);
        viewModel.inputVisibility.set(View.VISIBLE);
        mAdapter.setShare(false);
        mAdapter.notifyDataSetChanged();
    }

    private DialogMessageShare dialogMessageShare;

    /**
     * Opens the share preview with every bubble the user selected. The dialog is reused, but its
     * listener is set again on each call. Saving or sharing first records mType, then hands over
     * the rendered bitmap and leaves share mode.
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
            public void onShare(Bitmap bitmap, String shareWay) {
                mType = "share";
                requestPermission(bitmap, shareWay);
                setDefualt();
            }
        });
        // Applies the immersion settings to the dialog window itself, with a white navigation bar.
        ImmersionBar
                .with(this, dialogMessageShare)
                .statusBarColorInt(0)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fullScreen(true)
                .init();
        if (!dialogMessageShare.isShowing()) {
            dialogMessageShare.show();
        }
        // The shared list is rebuilt from the current selection each time; an item counts if
        // either its question or its answer is selected.
        list.clear();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            GetChatGptUserList.DataDTO dataDTO = mAdapter.getData().get(i);
            if (dataDTO.isSendContentSelected() || dataDTO.isReceiveContentSelected()) {
                list.add(dataDTO);
            }
        }
        dialogMessageShare.setMessage(list);
    }

    private Bitmap bitmap;
    private String shareType;

    /**
     * An empty share way saves to the gallery. The three known keys share to Weibo, a WeChat chat
     * or a WeChat moments post. Any other value does nothing.
     */
    private void initShare(Bitmap bitmap, String shareWay) {
        if (shareWay.isEmpty()) {
            savePngImageToGallery(this, bitmap);
        } else {
            switch (shareWay) {
                case "WEI_BO":
                    weBoManager.shareImage(bitmap);
                    break;
                case "WE_CHAT":
                    weChatManager.shareImage(bitmap, false);
                    break;
                case "WE_CHAT_CIRCLE":
                    weChatManager.shareImage(bitmap, true);
                    break;
            }
        }
    }

    /**
     * Inserts a new PNG row into MediaStore's external images, writes the bitmap into it and
     * announces it with a media-scan broadcast and a toast.
     */
    public void savePngImageToGallery(Context context, Bitmap bitmap) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.TITLE, "聊天分享");
        contentValues.put(MediaStore.Images.Media.DESCRIPTION, "");
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = null;
        // An IOException leaves silently after the stack trace, so no toast is shown.
        try {
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (uri != null) {
                OutputStream outputStream = context.getContentResolver().openOutputStream(uri);
                if (outputStream != null) {
                    // PNG is lossless, so the quality argument 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // A failed insert also ends here without the broadcast or toast.
        if (uri == null) {
            return;
        }


        // 保存图片后发送广播通知更新数据库
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        context.sendBroadcast(intent);

        Toast.makeText(this, getString(com.calmevik.common.R.string.ai_callTrans_34), Toast.LENGTH_SHORT).show();
    }


    /**
     * Opens the bottom-sheet screen by its action, limited to this app's package so no other app
     * can answer the intent.
     */
    private void goBottomSheetActivity() {
        Intent intent = new Intent();
        intent.setAction("com.fenmelor.calmevik.newui.aishop.BottomSheetActivity");
        intent.setPackage(getPackageName());
        startActivity(intent);
    }

    BottomSheetDialogCalmevikAiChatSearch bottomSheetDialogAiChatSearch;

    /**
     * Opens the search bottom sheet, creating it and its listeners once. Picking an entry closes
     * this screen and starts a new instance with the pick as the "data" extra. isShowSearchDialog
     * follows the sheet's visible state.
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
                    // This screen is finished before the new one starts, so the back stack keeps
                    // only one chat.
                    finish();
                    Intent intent = new Intent(AiRoleChatActivity.this, AiRoleChatActivity.class);
                    intent.putExtra("data", dataDTO);
                    startActivity(intent);
                }
            });
            bottomSheetDialogAiChatSearch.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    isShowSearchDialog = false;
                }
            });
        }

        // Showing only when hidden keeps repeated taps from stacking the sheet.
        if (!bottomSheetDialogAiChatSearch.isShowing()) {
            hideSoftInput();
            bottomSheetDialogAiChatSearch.showDialog();
            isShowSearchDialog = true;
        }
    }

    /**
     * Reused buffer for the share preview's selected items.
     */
    ArrayList<GetChatGptUserList.DataDTO> list = new ArrayList<>();

    /**
     * 删除当前会话id（创建新的会话id）
     */
    private void initDelete() {
        if (TextUtils.isEmpty(conversationId)) {
            ToastUtils.show(this, R.string.aiAssistant10);
            viewModel.generateConversationId(false);// 创建新的会话Id
        } else {
            // An empty chat with an existing id does nothing.
            if (mAdapter.getData().size() > 0) {
                startTime = System.currentTimeMillis();
                viewModel.refreshDeleteChat(gptAppId);
            }
        }
    }

    /**
     * Guards the VIP dialog against duplicates; the dialog's dismiss listener clears it.
     */
    private boolean isVipDialogShowing = false;

    /**
     * Shows the VIP dialog once at a time. Both buttons try to leave the screen through
     * finishAction, which may refuse while a reply is loading, and mark the user as out of this
     * activity; the positive button also opens the subscription center first.
     */
    private void showOpenChatVip() {
        if (isVipDialogShowing) {
            LogUtil.d(TAG + "test==>CalmevikAi：VIP弹窗已在显示中，忽略重复调用");
            return;
        }
        isVipDialogShowing = true;
        // The dialog cannot be cancelled, so the only ways out are its two buttons.
        new AppV2ActionDialog.Builder(this)
                .setTitle(getString(R.string.aiChat_model_183))
                .setMessage(getString(R.string.string_upgrad_vip_tip_27))
                .setNegativeText(getString(R.string.string_cancel))
                .setPositiveText(getString(R.string.string_open))
                .setPositiveTextColor(getColor(R.color.color_e6b26c))
                .setPanelHeightDp(253)
                .setCancelable(false)
                .setOnDismissListener(di -> isVipDialogShowing = false)
                .setOnNegativeClick(() -> {
                    finishAction();
                    viewModel.setOutAiRoleChatActivity(true);
                })
                .setOnPositiveClick(() -> {
                    goSubscriptionCenter();
                    finishAction();
                    viewModel.setOutAiRoleChatActivity(true);
                })
                .build()
                .show();

    }

    /**
     * 跳转订阅中心
     */
    private void goSubscriptionCenter() {
        // Opens the member center page inside FragmentContentActivity through the h5 route and
        // fragment tag extras.
        Intent intent = new Intent(this, FragmentContentActivity.class);
        intent.putExtra("h5_route", "/memberCenterIndex?themeMode=dark");
        intent.putExtra("fragment_tag", 22);
        startActivity(intent);
    }

    public void showAgainOpenChatVip() {
        // The 300 ms delayed post can arrive after the activity is destroyed, so it returns early
        // in that case.
        if (isDestroyed()) return;
        showOpenChatVip();
    }

    /**
     * Reads the stored "aiuiHidden" flag, false when it was never saved.
     */
    public boolean isAiuiHidden() {
        return (boolean) SharePreferenceUtils.get(MyApplication.getInstance(), "aiuiHidden", false);
    }

    /**
     * Toggles between the text input and the hold-to-speak button, using the record icon's
     * selected state to remember the mode. When the stored hidden flag is set, switching to voice
     * is refused and the icon state stays as it was.
     */
    private void showRecordOrKeyboard() {
        boolean selected = binding.ivRecord.isSelected();
        if (selected) {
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
        // Flipped last, so the branch above always sees the state from before the tap.
        binding.ivRecord.setSelected(!selected);
    }

    /**
     * 发送语音转换的内容，并且收起录音图层
     */
    private void sendQuestion() {
        question = binding.etQuestion.getText().toString().trim();
        hideSoftInput();
        askQuestion(binding.etQuestion.getText().toString().trim());
        dismissRecord();
    }

    /**
     * Closes the record panel, brings back the text input bar, restores the transparent bars and
     * hides the keyboard.
     */
    public void dismissRecord() {
        mImmersionBar.statusBarColorInt(0).navigationBarColorInt(0).statusBarDarkFont(true).fullScreen(true).init();
        viewModel.inputVisibility.set(View.VISIBLE);
        viewModel.recordVisibility.set(View.GONE);
        hideSoftInput();
    }

    /**
     * Switches the recognized text into edit mode. It is ignored while recording, stops any
     * recording and animation, and after 300 ms focuses the field and opens the keyboard.
     */
    private void editQuestion() {
        if (isVoiceRecording) {
            return;
        }
        stopRecordAnim();
        stopSpeech();
        viewModel.etQuestionVisibility.set(View.VISIBLE);
        // The delay gives the field time to become visible before it takes focus and the keyboard
        // is requested.
        myHandler.postDelayed(() -> {
            binding.etQuestion.requestFocus();
            binding.etQuestion.setFocusable(true);
            binding.etQuestion.setFocusableInTouchMode(true);
            if (mInputManager != null) {
                viewModel.ivRecordVisibility.set(View.GONE);
                viewModel.ivRecordGifVisibility.set(View.GONE);
                mInputManager.showSoftInput(binding.etQuestion, 2);
            }
        }, 300);
    }


    /**
     * Recognition buffer; a new one is created at the start of each recording.
     */
    private StringBuffer resultBuffer;

    /**
     * Set while a recognized utterance is still being processed, so startSpeech refuses to begin
     * another.
     */
    private boolean isSpeaking = false;

    /**
     * True from initSpeechAction until stopSpeech; while set, cancel, send and edit actions are
     * ignored and an answered phone call stops the recording.
     */
    private boolean isVoiceRecording = false;

    /**
     * Set to 0 by onTouch; when the time limit is reached, the recorded question is sent only for
     * speechType 1.
     */
    private int speechType = 0;

    /**
     * Seconds recorded so far, counted by RECORD_TIME ticks; maxRecordTime is the limit at which
     * recording stops.
     */
    public int recordTime = 0;
    public int maxRecordTime = 60;
    private StringBuffer stringBuffer = new StringBuffer();
    private String asrResult;

    /**
     * 说话开始
     */
    private void startSpeech() {
        //当还没检测本次说话是否完全转换的话，不允许进行下一次说话
        if (isSpeaking) {
            // Returns without clearing anything while the previous utterance is still being
            // processed.
            return;
        }

        // Clears the text and result left by the previous recording.
        if (stringBuffer.length() > 0) {
            stringBuffer.delete(0, stringBuffer.length());
        }
        asrResult = "";

    }

    /**
     * 暂停说话
     */
    private void stopSpeech() {
        isVoiceRecording = false;
        // Removes the pending recording tick and voice messages; a pending reply timeout is kept.
        myHandler.removeMessages(RECORD_TIME);
        myHandler.removeMessages(IS_RECORD);
        myHandler.removeMessages(IS_CANCEL);
        stopRightRecordAnim();
        stopRecordAnim();
        viewModel.recordRightVisibility.set(View.GONE);
        viewModel.recordRightGifVisibility.set(View.GONE);
        viewModel.recordTimeVisibility.set(View.GONE);
        isSpeaking = false;
    }


    DidoCommonDialog didoCommonDialog;

    /**
     * Explains why record permission is needed and asks for it again on confirm.
     */
    private void showRequestRecordPermissionDialog() {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }

        // The shared dialog gets a new listener on each call, because the same instance is reused
        // for several permission prompts.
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
        didoCommonDialog.setTitle(getString(2132018684));
        didoCommonDialog.setMessage(getString(R.string.ai_chart_record), true);
        didoCommonDialog.setConfirmTxt(getString(R.string.string_confirm_4));
        didoCommonDialog.setCancelTxt(getString(R.string.string_negative));
    }

    /**
     * Explains the phone-state permission and, on confirm, starts the dispatcher's permission
     * check.
     */
    private void showRequestPhoneStateDialog() {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }

        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                AiRoleChatActivityPermissionsDispatcher.showSpeechToTextWithPermissionCheck(AiRoleChatActivity.this);
            }

            @Override
            public void onCancel() {
            }
        });

        didoCommonDialog.showDialog();
        didoCommonDialog.setTitle(2132018684);
        didoCommonDialog.setMessage(getString(R.string.ai_name_permission), true);
        didoCommonDialog.setConfirmTxt(getString(R.string.string_confirm_4));
        didoCommonDialog.setCancelTxt(getString(R.string.string_negative));
    }

    /**
     * Both entry points lead to the record-permission request.
     */
    private void requiresPermission() {
        getRecordPermission();
    }

    /**
     * Requests record permission with an explanation. A grant does nothing more, so recording
     * starts only on the next press; a denial shows a toast.
     */
    private void getRecordPermission() {
        getRecordAudioPermission(new OnPermissionListener() {

            @Override
            public void onPermissionDenied(PermissionType permissionType) {
                ToastUtils.show(getString(R.string.string_recorder_permission_error));
            }

            @Override
            public void onPermissionGranted(PermissionType permissionType) {

            }
        }, getString(R.string.string_record_permission));

    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AiRoleChatActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Runs once READ_PHONE_STATE is granted; the body is empty.
     */
    @NeedsPermission(Manifest.permission.READ_PHONE_STATE)
    public void showSpeechToText() {

    }

    /**
     * Shows the rationale in the shared dialog. Confirm continues the system request, and cancel
     * shows a toast without asking again.
     */
    @OnShowRationale(Manifest.permission.READ_PHONE_STATE)
    public void showSpeechToTextWhy(final PermissionRequest request) {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }

        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                request.proceed();
            }

            @Override
            public void onCancel() {
                ToastUtils.show(getString(R.string.ai_chart_aiName));
            }
        });

        didoCommonDialog.showDialog();
        didoCommonDialog.setMessage(getString(2132018684), false);
        didoCommonDialog.setConfirmTxt(getString(R.string.string_confirm_4));
        didoCommonDialog.setCancelTxt(getString(R.string.string_negative));
    }

    /**
     * Denial only shows a toast.
     */
    @OnPermissionDenied(Manifest.permission.READ_PHONE_STATE)
    public void onSpeechToTextDenied() {
        ToastUtils.show(getString(R.string.ai_chart_aiName));
    }

    /**
     * When the user has chosen never to be asked again, the settings dialog is offered instead.
     */
    @OnNeverAskAgain(Manifest.permission.READ_PHONE_STATE)
    public void onSpeechToTextAskAgain() {
        showMissingPermissionDialog();
    }

    DidoCommonDialog mDidoCommonDialog;

    /**
     * Offers to open the app's system settings after a permanent denial; cancel shows the
     * permission-error toast. It uses its own dialog field, separate from the shared rationale
     * dialog.
     */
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
                ToastUtils.show(getString(R.string.string_recorder_permission_error));
            }
        });

        mDidoCommonDialog.showDialog();
        mDidoCommonDialog.setTitle(getString(R.string.string_permission_dialog_title));
        mDidoCommonDialog.setMessage(getString(R.string.record_permission_deied), true);
        mDidoCommonDialog.setConfirmTxt(getString(R.string.string_setting));
        mDidoCommonDialog.setCancelTxt(getString(R.string.string_negative));
    }

    /**
     * Opens this app's details page in system settings through a package: URI.
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * Returns the MAC address reported by the current Wi-Fi connection info.
     */
    public static String getMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        return info.getMacAddress();
    }


    /**
     * Stores the bitmap and share way for the permission-checked save and share methods, then
     * calls initShare directly with them.
     */
    private void requestPermission(Bitmap bitmap, String shareWay) {
        this.bitmap = bitmap;
        shareType = shareWay;

        initShare(bitmap, shareWay);
    }


    /**
     * Runs after READ_MEDIA_IMAGES is granted. A save goes through the view model's savePicture
     * into the given folder; anything else shares the stored bitmap.
     */
    @NeedsPermission(Manifest.permission.READ_MEDIA_IMAGES)
    public void checkReadImages() {
        if (mType.equals(save)) {
            viewModel.savePicture(this, bitmap, "Calmevik/");
        } else {
            initShare(bitmap, shareType);
        }

    }

    /**
     * Shares the common rationale dialog.
     */
    @OnShowRationale(Manifest.permission.READ_MEDIA_IMAGES)
    public void checkReadImagesWhy(final PermissionRequest request) {
        showWhyDialog(request);
    }

    /**
     * Denial only shows a toast.
     */
    @OnPermissionDenied(Manifest.permission.READ_MEDIA_IMAGES)
    public void onCheckReadImagesDenied() {
        ToastUtils.show(getString(R.string.string_recorder_permission_error));
    }

    @OnNeverAskAgain(Manifest.permission.READ_MEDIA_IMAGES)
    public void onCheckReadImagesAskAgain() {
        showMissingPermissionDialog();
    }


    /**
     * The legacy storage version of checkReadImages, using the same save-or-share rule.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void checkReadWriteExternalStorage() {
        if (mType.equals(save)) {
            viewModel.savePicture(this, bitmap, "Calmevik/");
        } else {
            initShare(bitmap, shareType);
        }
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void checkReadWriteExternalStorageWhy(final PermissionRequest request) {
        showWhyDialog(request);
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onCheckReadWriteExternalStorageDenied() {
        ToastUtils.show(getString(R.string.string_recorder_permission_error));
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onCheckReadWriteExternalStorageAskAgain() {
        showMissingPermissionDialog();
    }


    /**
     * Common rationale dialog for the storage permissions. Confirm continues the pending request;
     * cancel shows the permission-error toast.
     */
    private void showWhyDialog(PermissionRequest request) {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }

        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                request.proceed();
            }

            @Override
            public void onCancel() {
                ToastUtils.show(getString(R.string.string_recorder_permission_error));
            }
        });

        didoCommonDialog.showDialog();
        didoCommonDialog.setMessage(getString(2132018684), false);
        didoCommonDialog.setConfirmTxt(getString(R.string.string_confirm_4));
        didoCommonDialog.setCancelTxt(getString(R.string.string_negative));
    }


    //弹窗判断
    private boolean isShowSearchDialog = false;


    /**
     * GPT反馈弹窗
     */
    private void showGPTFeedbackDialog() {
        List<String> stringList = new ArrayList<>();
        stringList.add(getString(com.calmevik.common.R.string.ai_fb_1));
        stringList.add(getString(com.calmevik.common.R.string.ai_fb_2));
        stringList.add(getString(com.calmevik.common.R.string.ai_fb_3));
        stringList.add(getString(com.calmevik.common.R.string.ai_fb_4));
        stringList.add(getString(com.calmevik.common.R.string.ai_fb_5));
        stringList.add(getString(com.calmevik.common.R.string.ai_fb_6));
        stringList.add(getString(com.calmevik.common.R.string.ai_fb_7));
        stringList.add(getString(com.calmevik.common.R.string.ai_fb_8));
        stringList.add(getString(com.calmevik.common.R.string.ai_fb_9));
        stringList.add(getString(com.calmevik.common.R.string.ai_fb_10));
        // A fresh CommonDialog is inflated on each call, so nothing chosen earlier carries over.
        View addShopView = View.inflate(this, R.layout.dialog_gpt_feedback, null);
        CommonDialog pauseDialog = new CommonDialog(this, addShopView);
        pauseDialog.setGravity(Gravity.CENTER);
        pauseDialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pauseDialog.showDialog();
        LabelsView labelsView = addShopView.findViewById(R.id.tag_group_shop);
        labelsView.setLabels(stringList);
        EditText et_text = addShopView.findViewById(R.id.et_text);
        AppCompatButton btn_submit = addShopView.findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                List<String> selectLabels = labelsView.getSelectLabelDatas();
                String strText = et_text.getText().toString();
                // With labels selected, they are joined with commas, for example "a" and "b"
                // become "a,b".
                if (selectLabels.size() > 0) {
                    String strFeedBack = "";
                    for (String string : selectLabels) {
                        if (!strFeedBack.isEmpty()) {
                            strFeedBack += ",";
                        }
                        strFeedBack += string;
                    }
                    pauseDialog.dismissDialog();
                } else {
                    ToastUtils.show(com.calmevik.common.R.string.ai_fb_11);
                }
            }
        });

    }

    //检查录音权限的情况
    private void getPermissionToWork() {
        getRecordAudioPermission(new OnPermissionListener() {
            @Override
            public void onPermissionGranted(PermissionType permissionType) {
                // The static service flag is cleared before the service starts.
                AppAudioSocketService.isAiChatStartForegroundNotification = false;
                // 权限已授予，启动服务
                Intent intent = new Intent(AiRoleChatActivity.this, AppAudioSocketService.class);
                // Binding gives this screen direct access to the service; starting it as well
                // keeps it running apart from the binding.
                bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
                startService(intent);
                showMyLoadingDialog();
            }

            @Override
            public void onPermissionDenied(PermissionType permissionType) {
                ToastUtils.show(getString(R.string.string_recorder_permission_error));
            }
        }, getString(R.string.string_record_permission));
    }

    /**
     * Shuts the service down in order: it removes the playback listener, sends the interrupt and
     * finish events, releases recording, stops reconnection, closes the socket and leaves
     * foreground. Unbinding follows only if a connection was made.
     */
    private void destroyAudioSocketService() {
        if (audioSocketService != null) {
            audioSocketService.removeOnAudioPlaybackCompleteListener();
            audioSocketService.sendEventInterruptData();
            audioSocketService.sendEventFinishData();
            audioSocketService.destroyRecord();
            // Reconnection is stopped before the socket is destroyed.
            audioSocketService.setMaxReconnectCount();
            audioSocketService.destroySocket();
            audioSocketService.stopForegroundService();
        }

        // isBound stops a second unbind when no connection exists.
        if (isBound) {
            unbindService(serviceConnection);
            isBound = false;
        }
    }

    /**
     * Set when the service connects and cleared on disconnect or unbind.
     */
    private boolean isBound = false;

    /**
     * Voice settings built from role details; when they arrive before the service binds,
     * onServiceConnected applies them.
     */
    private ChatgptChatSpeakerListResult.DataBean mDataBean = null;

    /**
     * Connects this screen to the service. Once bound it applies the stored voice settings and the
     * chat mode and playback flags, opens the socket, watches the socket state and sends streamed
     * text into the view model. Those view-model calls then reach onChange.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            AppAudioSocketService.LocalBinder binder = (AppAudioSocketService.LocalBinder) iBinder;
            isBound = true;
            LogUtil.d(TAG + " Service connected");
            audioSocketService = binder.getService();

            // When role details have not arrived yet, the roleDetailsLiveData observer applies the
            // settings later instead.
            if (mDataBean != null) {
                audioSocketService.setChatgptChatSpeakerListResult(mDataBean);
            } else {
                LogUtil.e(TAG + " mDataBean is null");
            }


            audioSocketService.setChatType(false);
            audioSocketService.setIS_AI_CHAT_MODE(false);
            audioSocketService.setIsPlayAudio(viewModel.isAudioOn.getValue());


            // The socket opens only after mode and playback flags are set, so the first traffic
            // uses them.
            audioSocketService.initSocketByActivity();


            // Observed with this activity as the lifecycle owner, so updates stop when the screen
            // is destroyed.
            audioSocketService.mSocketToAppState.observe(AiRoleChatActivity.this, socketToAppState -> {
                setSocketUI(socketToAppState);
            });

            //添加socket播放完成回调
            audioSocketService.setOnAudioPlaybackCompleteListener(() -> {
                LogUtil.d(TAG + " 播放完了1");
            });

            // Partial and final text both go to the view model, which builds the reply and calls
            // onChange.
            audioSocketService.setOnTextOutputListener(new AppAudioSocketService.OnTextOutputListener() {
                @Override
                public void onTextOutput(String text) {
                    viewModel.dealWithChatSocketMsg(text);
                }

                @Override
                public void onTextOutputComplete(String text) {
                    viewModel.dealWithChatSocketComplete(text);
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            isBound = false;
            audioSocketService = null;
            LogUtil.d(TAG + " Service disconnected");
        }
    };

    /**
     * When the service reports that playback has ended, it either leaves the screen, if the socket
     * state is Service_Exit, or sends the init event when the service is not listening.
     */
    private void checkIsSocketEventIsPlayEnd() {
        if (audioSocketService.isSocketEventIsPlayEnd()) {
            LogUtil.d(TAG + " 播放完了2");
            if (audioSocketService.mSocketToAppState.getValue() == SocketToAppState.Service_Exit) {//退出页面
                audioSocketService.sendEventInterruptData();
                audioSocketService.stopRecord();
                finish();
            } else {
                if (!audioSocketService.isListening) {
                    audioSocketService.sendEventInitJsonData();
                }
                LogUtil.d(TAG + " 播放完了3");
            }
        }
    }

    /**
     * Only Socket_Unconnected is handled: it shows a toast and closes the screen. Every other
     * state is ignored.
     */
    private void setSocketUI(SocketToAppState socketToAppState) {
        switch (socketToAppState) {
            case Socket_Unconnected:
                LogUtil.e("test==>连接异常：SocketAIChatActivity:Socket_Unconnected");
                ToastUtils.show(getString(com.calmevik.common.R.string.ai_websoket_33));
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Shared click handler for the layout. Every click outside the message field first stops the
     * greeting and any socket playback, and then the view id picks the action.
     */
    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            // 点击输入框以外的控件时，先停止当前的播放
            if (v.getId() != R.id.et_send_message) {
                exoPlayerAudioModel.stop();
                if (audioSocketService != null) {
                    audioSocketService.sendEventInterruptData();
                    audioSocketService.stopAndReleasePlayback();
                }
            }
            int id = v.getId();
            // The back icon goes through finishAction, but the user is marked as out of this
            // activity even when the finish is refused.
            if (id == R.id.iv_back) {
                finishAction();
                viewModel.setOutAiRoleChatActivity(true);
            } else if (id == R.id.iv_send) {
                sendText();
            } else if (id == R.id.iv_refresh) {
                if (viewModel.isShowLoading.get()) {
                    ToastUtils.show(AiRoleChatActivity.this, R.string.chatgpt_error_2);
                } else {
                    showDeleteDialog();
                }
            } else if (id == R.id.view_record_without || id == R.id.iv_cancel || id == R.id.txt_cancel) {
                // Cancel and send on the record panel are ignored while a recording is still
                // running.
                if (!isVoiceRecording) {
                    dismissRecord();
                }
            } else if (id == R.id.iv_question_send || id == R.id.txt_send) {
                if (!isVoiceRecording) {
                    sendQuestion();
                }
            } else if (id == R.id.card_view) {
                editQuestion();
            } else if (id == R.id.iv_sorting_entry) {
                goBottomSheetActivity();
            } else if (id == R.id.iv_scroll_bottom) {
                scrollBottom();
            } else if (id == R.id.txt_cancel_share) {
                setDefualt();
            } else if (id == R.id.btn_share) {
                showMessageShareDialog();
            } else if (id == R.id.iv_gpt_feedback) {
                showGPTFeedbackDialog();
            } else if (id == R.id.iv_add_pic) {
                // Toggles the picture panel open and closed.
                if (viewModel.getPicVisibility.get() == View.VISIBLE) {
                    viewModel.getPicVisibility.set(View.GONE);
                } else {
                    viewModel.getPicVisibility.set(View.VISIBLE);
                }
            } else if (id == R.id.iv_call_entry) {
                // Calls need their own quota check; without quota the VIP dialog opens instead.
                if (!viewModel.checkIsCallUsable()) {
                    showOpenVip();
                    return;
                }
                viewModel.setOutAiRoleChatActivity(true);
                Intent intent = new Intent(AiRoleChatActivity.this, CallingSocketActivity.class);
                intent.putExtra("roleId", viewModel.getRoleId());
                // Launched through resultLauncher, so the history reloads when the call screen
                // returns.
                resultLauncher.launch(intent);
            } else if (id == R.id.iv_audio_set) {
                // Flips the audio toggle, its icon, the shared view-model value and the stored
                // preference, and clears the loading flag. Turning audio off also pauses the
                // greeting player.
                boolean isAudioOn = viewModel.isAudioOn.getValue();
                binding.ivAudioSet.setSelected(!isAudioOn);
                viewModel.isAudioOn.setValue(!isAudioOn);
                viewModel.isShowLoading.set(false);
                if (!binding.ivAudioSet.isSelected()) {
                    exoPlayerAudioModel.pause();
                }
                DidoUserManager.getInstance().setAudioOn(!isAudioOn);
            } else if (id == R.id.iv_more) {
                // Opens the role's settings page inside FragmentContentActivity, passing the role
                // id and marking the user as out of this screen.
                viewModel.setOutAiRoleChatActivity(true);
                Intent intent = new Intent(AiRoleChatActivity.this, FragmentContentActivity.class);
                intent.putExtra("fragment_tag", 17);
                intent.putExtra("roleId", viewModel.getRoleId());
                startActivity(intent);
            }
        }
    }

    /**
     * Handles the recording tick, the voice send messages and the reply timeout on the main
     * thread.
     */
    public static class MyHandler extends Handler {
        AiRoleChatActivity aiChatGptActivity;

        /**
         * Keeps the activity taken from the weak reference at construction as a plain field.
         */
        public MyHandler(WeakReference<AiRoleChatActivity> weakReference) {
            aiChatGptActivity = weakReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Counts one second per tick. Example with maxRecordTime 60: at tick 50 the
                // remaining time is 10 and the phone vibrates. At 51 the countdown appears showing
                // 9. At 60 recording stops, and the question is sent when speechType is 1. Each
                // tick before the limit queues the next one.
                case RECORD_TIME:
                    if (aiChatGptActivity != null) {
                        AiRoleChatViewModel model = aiChatGptActivity.viewModel;
                        aiChatGptActivity.recordTime++;
                        if (aiChatGptActivity.recordTime >= aiChatGptActivity.maxRecordTime) {
                            aiChatGptActivity.stopSpeech();
                            if (aiChatGptActivity.speechType == 1) {
                                KLog.d("sendQuestion");
                                aiChatGptActivity.sendQuestion();
                            }
                        } else {
                            // 剩余录音时间
                            int remainTime = aiChatGptActivity.maxRecordTime - aiChatGptActivity.recordTime;
                            if (remainTime <= 10) {
                                if (remainTime == 10) {
                                    VibrateUtils.vibrate(600L);
                                } else {
                                    // The countdown views are switched on once, the first time the
                                    // remaining time drops below 10.
                                    if (model.recordTimeVisibility.get() == View.GONE) {
                                        aiChatGptActivity.stopRightRecordAnim();
                                        model.recordRightVisibility.set(View.VISIBLE);
                                        model.recordRightGifVisibility.set(View.GONE);
                                        model.recordTimeVisibility.set(View.VISIBLE);
                                    }
                                    model.txtRecordTime.set(aiChatGptActivity.getString(com.calmevik.common.R.string.ai_chart_43, remainTime));
                                }
                            }
                            // Re-queued only while under the limit, so the tick chain ends by
                            // itself at maxRecordTime.
                            sendEmptyMessageDelayed(RECORD_TIME, 1000);
                        }
                    }
                    break;
                // Both codes end the recording and send the recognized question.
                case IS_RECORD:
                case IS_CANCEL:
                    KLog.d("IS_RECORD");
                    aiChatGptActivity.stopSpeech();
                    aiChatGptActivity.sendQuestion();
                    break;
                // Fires 15 seconds after a send. It marks the newest item failed only if the
                // request is still loading and no chunk has arrived; once streaming starts, it
                // does nothing.
                case THING_TIMEOUT:
                    // 超时仍未收到回调，判定请求失败
                    if (Boolean.TRUE.equals(aiChatGptActivity.viewModel.isShowLoading.get())
                            && !aiChatGptActivity.isLoadingSSE) {
                        aiChatGptActivity.viewModel.isShowLoading.set(false);
                        aiChatGptActivity.requestFailure(-1);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Older telephony listener that forwards call states to initState.
     */
    public class MyPhoneStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            super.onCallStateChanged(state, phoneNumber);
            initState(state);
        }
    }

    /**
     * TelephonyCallback version of the same call-state forwarding to initState.
     */
    public class CallStateListener extends TelephonyCallback implements TelephonyCallback.CallStateListener {
        @Override
        public void onCallStateChanged(int state) {
            initState(state);
        }
    }

}
