package com.fenmelor.calmevik.appV2.calmevikAi;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Space;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.calmevikAi.collect.CollectViewModel;
import com.fenmelor.calmevik.appV2.calmevikAi.dialog.CalmevikAiLongClickOutputDialog;
import com.fenmelor.calmevik.appV2.calmevikAi.dialog.CalmevikAiRobotFeedbackDialog;
import com.fenmelor.calmevik.appV2.calmevikAi.dialog.ShareFileDialog;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.ConversationListResult;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.FeedbackReasonListResult;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.FunctionTagListResult;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.MessageHistoryResult;
import com.fenmelor.calmevik.appV2.calmevikAi.calmevikAiSocket.CalmevikAiSocketService;
import com.fenmelor.calmevik.appV2.calmevikAi.calmevikAiSocket.CalmevikAiSocketVM;
import com.fenmelor.calmevik.appV2.calmevikAi.widget.CalmevikAiSelectionHandleOverlayView;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.databinding.LayoutCalmevikAiRobotMainBinding;
import com.fenmelor.calmevik.network.result.GetUserInfoResult;
import com.fenmelor.calmevik.newui.aiMusic.AIMusicMainViewModel;
import com.fenmelor.calmevik.newui.aiMusic.CustomDrawerLayout;
import com.fenmelor.calmevik.payment.NewMemberViewModel;
import com.fenmelor.calmevik.ui.setting.SettingViewModel;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.util.LogUtil;
import com.calmevik.magic_voice.ui.home.view_model.MagicVoiceTurnResultViewModel;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.content.Context;
import androidx.lifecycle.ViewModelProvider;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.FragmentNavigationCalmevikAiRobotBinding;
import com.fenmelor.calmevik.network.result.SystemConfigResult;
import com.fenmelor.calmevik.newui.aiMusic.bean.AiMusicInfoBean;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.AiMusicPlayerService;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LanguageUtil;
import androidx.core.content.ContextCompat;
import com.calmevik.common.util.DateUtil;
import com.calmevik.common.util.ToastUtils;
import java.io.File;
import java.text.ParseException;
import java.util.Date;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import androidx.annotation.NonNull;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.HomeRecommendationResult;
import com.fenmelor.calmevik.payment.NewMemberDataBean;
import com.calmevik.common.appV2.AppV2LoadingDialog;
import com.calmevik.common.util.NetworkUtil;
import android.graphics.Rect;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.ArrowKeyMovementMethod;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import com.fenmelor.calmevik.appV2.calmevikAi.widget.CalmevikAiSelectionTextView;
import com.calmevik.common.util.AppUtil;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import androidx.annotation.Nullable;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.CollectCreateRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.MessageFeedbackRequest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.Layout;
import com.fenmelor.calmevik.base.BaseActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.calmevik.common.appV2.AppV2Toast;
import com.calmevik.common.base.permission.OnPermissionListener;
import com.calmevik.common.base.permission.PermissionType;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.SystemPhotoPickerUtil;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.fenmelor.calmevik.appV2.calmevikAi.calling.CalmevikAiReplyToneDataProvider;
import com.fenmelor.calmevik.appV2.calmevikAi.calling.CalmevikAiReplyToneItem;
import com.fenmelor.calmevik.appV2.calmevikAi.setting.CalmevikAiSettingCache;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.UploadFileResult;
import com.calmevik.common.base.permission.PermissionManageActivity;
import android.os.Bundle;
import androidx.drawerlayout.widget.DrawerLayout;
import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.fastblelib.data.BleDevice;
import com.fenmelor.calmevik.appV2.aiBrain.RecordingSummaryActivity;
import com.fenmelor.calmevik.appV2.ring.RingDeviceFragmentContentActivity;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.newui.fm.BluetoothSpeakerActivity;
import com.fenmelor.calmevik.newui.mine.AITranslateVideoActivity;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.DeviceFragmentContentActivityV2;
import com.fenmelor.calmevik.ui.device.BluetoothControlActivity;
import com.fenmelor.calmevik.ui.device.EarphoneWithChargingbinActivity;
import com.fenmelor.calmevik.ui.device.ScanOrShowProductActivity;
import com.fenmelor.calmevik.ui.device.chargingbin.ChargingbinControlActivity;
import com.fenmelor.calmevik.ui.translate.AudioTranslatingRecordActivity;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.Constant;
import com.calmevik.common.util.UmengManageUtil;
import com.calmevik.galaxy.ui.chat.AiChatModelListActivity;
import com.calmevik.galaxy.ui.vincent_diagram.CreativeDrawingActivity;
import com.calmevik.magic_voice.ui.tts.TTSRobotActivityV2;
import java.util.Collections;
import java.util.Comparator;
import android.content.res.Configuration;
import android.view.ViewConfiguration;
import com.bumptech.glide.Glide;
import com.calmevik.common.util.SharePreferenceUtils;
import android.os.Build;
import androidx.core.view.GravityCompat;
import com.fenmelor.calmevik.appV2.calmevikAi.dialog.CalmevikAiRobotAddActionDialog;
import android.annotation.SuppressLint;
import com.fenmelor.calmevik.appV2.calmevikAi.dialog.CalmevikAiHistoryActionDialog;
import com.fenmelor.calmevik.appV2.calmevikAi.dialog.CalmevikAiInputTextBottomDialog;
import com.fenmelor.calmevik.appV2.calmevikAi.dialog.CalmevikAiLongClickInputDialog;
import com.fenmelor.calmevik.appV2.calmevikAi.dialog.CalmevikAiReNameDialog;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.ConversationUpdateRequest;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.ShopPictureDetailActivity;
import com.calmevik.common.appV2.AppV2ActionDialog;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.text.TextPaint;
import androidx.core.content.FileProvider;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.MessageHistoryRequest;
import com.calmevik.common.util.StorageUtil;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.TimeZone;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.ConversationCreateRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.HomeRecommendationRequest;
import com.fenmelor.calmevik.network.result.MyConnectedDevicesResult;
import java.util.Objects;
import com.fenmelor.calmevik.appV2.calmevikAi.netSearch.NetSearchSourceItem;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import com.fenmelor.calmevik.appV2.calmevikAi.netSearch.NetShowDialogV2Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.InputFilter;
import android.view.ViewTreeObserver;

/**
 * Hosts the main robot chat screen and keeps pending feedback state between submitting feedback
 * and receiving its result.
 *
 * Chat page fragment that streams socket replies into the message list. Each request is tracked by
 * its requestId from the moment it is sent until it finishes or is cancelled.
 *
 * CalmevikAi 智能体首页片段。
 *
 * desc : 智友会话页面
 *
 * 智友 AI 机器人主页
 *
 * CalmevikAI 机器人首页 Fragment。
 *
 * Calmevik AI 主页面
 *
 * Chat screen that holds the message list, a cache of collect state per message id, and at most
 * one pending like or unlike request.
 */
public class CalmevikAiRobotMainFragment extends BaseFragment {
    /**
     * Immutable pair of a message's collected flag and its collect id, stored per message id in
     * messageCollectStateMap.
     *
     * Fixed pair of collected flag and collectId for one message; a change means a new instance.
     */
    private static class MessageCollectState {
        private final boolean collected;
        private final long collectId;

        MessageCollectState(boolean collected, long collectId) {
            this.collected = collected;
            this.collectId = collectId;
        }
    }

    private SettingViewModel settingViewModel;

    private static final String TAG = "CalmevikAiRobotMainFragment";

    private static final int CHAT_INPUT_MAX_LENGTH = 10000;
    private static final int CONVERSATION_PAGE_SIZE = 50;
    private static final long HOME_COLLECT_TYPE = 1L;

    private static final long SHARE_HISTORY_PAGE_SIZE = 1000L;

    /**
     * JSON array holding a single colour string, used as the fallback gradient.
     */
    private static final String DEFAULT_AI_MUSIC_BG_GRADIENT = "[\"#E8EAF4\"]";
    private static final float DRAWER_NAV_HIDE_THRESHOLD = 0.01f;
    private static final long DRAWER_SEARCH_DEBOUNCE_MS = 300L;

    /**
     * 历史会话分页：首页一次拉取的消息条数。
     */
    private static final long HISTORY_FIRST_PAGE_SIZE = 50L;

    /**
     * 历史会话分页：加载更多时每页的消息条数。
     */
    private static final long HISTORY_MORE_PAGE_SIZE = 50L;

    /**
     * 分页加载触发阈值。
     */
    private static final int HISTORY_LOAD_TRIGGER_POSITION = 2;

    private static final long CHAT_AUTO_SCROLL_VERIFY_DELAY_MS = 80L;
    private static final int CHAT_BOTTOM_NEAR_THRESHOLD_DP = 50;
    private static final long SOCKET_CHAT_UI_THROTTLE_MS = 120L;
    private static final String TEXT_ERROR_CODE_QUOTA_EXCEEDED = "TEXT_CHAT_QUOTA_EXCEEDED";

    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    /**
     * 会员信息 ViewModel：用于首页 drawer 展示当前会员名称。
     */
    private NewMemberViewModel newMemberViewModel;

    /**
     * Static, so the value is shared by all instances and outlives a single fragment.
     *
     * Static, so it is shared by every instance and outlives the view; onDestroyView never resets
     * it. It starts as true, so until something clears it, only an online device lets the
     * recommend header show.
     *
     * 用户设备历史列表是否为空，初始为 true。
     *
     * Static, so it is shared by every instance. While it is true, the device icon opens the scan
     * page instead of the device page.
     *
     * 当前用户的对话历史是否为空
     *
     * This is static, so it is shared by every instance of this fragment.
     */
    public static boolean isUserDeviceHistoryEmpty = true;

    private View exploreCard;
    private View addDeviceCard;
    /**
     * 底部输入区控件
     */
    private View layoutBottomBar;
    TextView greetingView;

    /**
     * 聊天内容列表
     */
    private RecyclerView contentRecyclerView;
    private RecyclerView bottomLabelRecyclerView;
    private RecyclerView drawerHistoryRecyclerView;

    private NavigationView navView;
    /**
     * 左侧抽屉控件
     */
    //拖拽操作UI
    private CustomDrawerLayout drawerLayout;
    //音乐相关
    private AIMusicMainViewModel aiMusicMainViewModel;

    private ImageView drawerPrivateIconView;
    private TextView drawerPrivateTextView;

    private InputMethodManager imm;
    /**
     * 收藏相关 ViewModel：消息列表中的收藏与取消收藏。
     */
    private CollectViewModel collectViewModel;
    private View drawerPrivateChatLayout;


    private View rootView;


    /**
     * 当前已连接并可操作的首页 Socket 服务。
     *
     * Socket服务
     */
    private CalmevikAiSocketService calmevikAiSocketService;

    private OnBackPressedCallback onBackPressedCallback;
    /**
     * 当前反馈弹窗实例，null 表示没有显示
     */
    private CalmevikAiRobotFeedbackDialog feedbackDialog;
    private MagicVoiceTurnResultViewModel magicVoiceTurnResultViewModel;
    private ShareFileDialog shareFileDialog;
    private CommonViewModel commonViewModel;

    private int askBarContentTextColor;
    private int askBarHintTextColor;
    /**
     * 页面布局绑定对象
     * 可以直接操作 layout_calmevik_ai_robot_main.xml 中的控件。
     */
    private LayoutCalmevikAiRobotMainBinding binding;
    private CalmevikAiRobotBottomLabelAdapter bottomLabelAdapter;
    private long chatImageUploadGeneration;
    /**
     * 消息列表适配器
     *
     * 聊天内容列表适配器
     *
     * 正文内容列表适配器
     */
    private CalmevikAiRobotAdapter contentAdapter;
    /**
     * 首页当前选中的会话 id
     *
     * 当前会话ID
     */
    private long currentConversationId;
    private CalmevikAiLongClickOutputDialog currentLongClickOutputDialog;
    /**
     * 首页当前会话是否为隐私模式。
     *
     * 当前是否为隐私对话模式，true/false
     *
     * Copied onto every card built here, and blocks the recommend header while set.
     */
    private boolean currentPrivateMode;
    /**
     * 当前正在原位选字的输出文本控件
     */
    private TextView currentSelectingOutputTextView;
    /**
     * 侧边栏历史会话列表适配器
     */
    private CalmevikAiRobotDrawerAdapter drawerAdapter;
    /**
     * drawer 中展示会员名称的视图
     */
    //顶部展示的新对话名称UI
    private TextView drawerUpgradeNameView;
    private TextView drawerUpgradeTimeView;
    /**
     * 标记“下一次推荐返回后需要展示首页推荐头”
     */
    private boolean forceShowRecommendHeaderOnNextRecommendation;
    private LinearLayout headerContainer;
    private View headerRootView;
    private Space headerTopSpace;
    private boolean isAiMusicPlayerObserverAttached;
    /**
     * 当前是否在浏览历史会话
     */
    private boolean isBrowsingHistoryConversation;
    private boolean isContentRecyclerUserScrolling;
    /**
     * 是否正在等待导出分享历史消息完成。
     */
    private boolean isExportingShareHistory;
    /**
     * 是否正在请求会话列表下一页
     */
    private boolean isLoadingConversationMore;
    /**
     * 是否正在请求历史消息下一页
     */
    private boolean isLoadingHistoryMore;
    /**
     * 是否正在恢复历史消息的滚动位置。
     */
    private boolean isRestoringHistoryScroll;
    /**
     * 记录是否已经安排下一次流式节流刷新
     */
    private boolean isSocketChatUiThrottleScheduled;
    /**
     * 是否已经注册当前页面的网络状态监听。
     */
    private boolean isSocketNetworkCallbackRegistered;
    private boolean isSocketObserverAttached;
    /**
     * 当前 Fragment 是否已经成功绑定 Socket 服务。
     *
     * 记录Socket服务是否处于绑定态
     */
    private boolean isSocketServiceBound;
    /**
     * 记录当前是否开启深度思考
     */
    private boolean isThinkChipSelected;
    private boolean isUploadingChatImages;
    /**
     * 当前首页复用的是 MainActivity 的全局 Socket 服务。
     */
    private boolean isUsingMainActivitySocketService;
    private long lastHistoryLoadTimeMs;
    private EditText mEditView;
    /**
     * 当前已加载的最老一条历史消息 id。
     */
    private long oldestHistoryMessageId;
    private PopupWindow outputSelectionActionPopup;
    private CalmevikAiSelectionHandleOverlayView outputSelectionHandleOverlayView;
    private Integer pendingCallingToneIndex;
    /**
     * 取消收藏请求当前针对的 CalmevikAiRobotUiModel.id，请求成功或失败后清空。
     *
     * 待取消收藏的消息ID
     *
     * handleOutputCollect sets one of these two ids and nulls the other, so at most one collect
     * direction is pending at a time.
     */
    private Long pendingCancelCollectMessageId;
    private Runnable pendingChatAutoScrollRunnable;
    private Runnable pendingChatAutoScrollVerifyRunnable;
    /**
     * 清理私密会话成功后是否进入普通会话启动态
     *
     * 标记隐私对话删除成功后是否还需要立即退出隐私模式，true/false
     * true：用户从“隐私对话 -> 未开启新对话”触发，删除成功后需要切回普通模式，并刷新推荐问题
     * false：普通删除或非隐私删除，不需要退出隐私模式
     */
    private boolean pendingClearPrivacyOnSuccess;
    /**
     * 收藏请求当前针对的 CalmevikAiRobotUiModel.id，请求成功或失败后清空。
     *
     * 待收藏的消息ID
     */
    private Long pendingCollectMessageId;
    private Runnable pendingDrawerSearchRunnable;
    /**
     * 标记当前探索按钮发起跳转请求，等待 navigateUrls 返回后再解析跳转。
     */
    private boolean pendingExploreNavigationRequest;
    /**
     * 0 means no message is pending feedback. Message ids of 0 or below are treated as absent
     * elsewhere in this class.
     *
     * 待提交反馈的消息ID
     *
     * 当前反馈的 AIMessageId
     *
     * Zero means nothing is pending; applyPendingFeedbackResult returns early for ids of zero or
     * below.
     */
    private long pendingFeedbackMessageId;
    /**
     * 侧边栏中当前正在被重命名或删除的历史会话
     */
    private CalmevikAiRobotDrawerItem.HistoryItem pendingHistoryActionItem;
    private boolean pendingOpenConversationAfterRefresh;
    /**
     * 待朗读的消息ID
     */
    private Long pendingReadAloudMessageId;
    /**
     * 创建会话成功后是否需要刷新首页推荐
     *
     * 标记新建会话后是否需要刷新推荐列表，true/false
     */
    private boolean pendingRefreshRecommendationAfterCreate;
    /**
     * 待重新生成的输出卡片
     */
    private CalmevikAiRobotUiModel pendingRegenerateOutputItem;
    private long pendingResumeConversationId;
    // 待定位目标消息 id
    private long pendingResumeTargetMessageId;
    /**
     * 导出分享历史时使用的临时观察者，失败时移除。
     */
    private Observer<List<MessageHistoryResult.MessageItem>> pendingShareHistoryObserver;
    /**
     * 待执行的流式刷新任务
     */
    private Runnable pendingSocketChatUiThrottleRunnable;
    private String pendingSocketQuestion;
    /**
     * CalmevikAi 业务 ViewModel：首页推荐、侧边栏会话列表、消息历史、会话管理。
     *
     * 智友 AI 聊天 ViewModel
     */
    // ========= View / Adapter / ViewModel / Service =========
    //viewModel
    private CalmevikAiChatViewModel calmevikAiChatViewModel;
    /**
     * 用于注册网络状态监听的 ConnectivityManager。
     */
    private ConnectivityManager socketConnectivityManager;
    /**
     * Socket 当前网络状态回调，保留引用后才能正确注销，避免重复注册或泄漏。
     */
    private ConnectivityManager.NetworkCallback socketNetworkCallback;
    //长文本输入达到字数上限时统一展示的提示文案
    private String CHAT_INPUT_LIMIT_TOAST = "\u5b57\u6570\u8d85\u51fa10000\u5b57\u4e0a\u9650";
    private final Gson gson = new Gson();
    private boolean isThinkChipVisible = true;
    /**
     * This starts as true. On the first check the bottom label list is rebuilt only when the chip
     * must be hidden.
     *
     * 首页底部标签显隐标志，默认可见。
     */
    private boolean isClawChipVisible = true;
    /**
     * 当前列表头模型
     *
     * 当前头部列表数据源
     * 每次切换头部状态时都会重新设置这里的数据。
     */
    private final List<CalmevikAiRobotHeaderModel> currentHeaderModels = new ArrayList<>();
    /**
     * 首页底部功能标签列表
     *
     * 当前用于底部标签栏展示的 functionTagList。
     */
    private final List<FunctionTagListResult.FunctionTagItem> currentFunctionTagList = new ArrayList<>();
    /**
     * 当前点踩反馈原因列表，每项格式：{@link FeedbackReasonListResult.ReasonItem}
     */
    private final List<FeedbackReasonListResult.ReasonItem> feedbackReasonList = new ArrayList<>();
    /**
     * 侧边栏会话列表的原始数据，分页结果合并在这里。
     *
     * The pin count is taken from this list, not from the drawer items. It must therefore hold the
     * current conversations for the limit check to be accurate.
     */
    // ========= Conversation State =========
    // 缓存最近一次会话列表、正文列表与 socket 消息索引
    private final List<ConversationListResult.RecordItem> conversationSourceList = new ArrayList<>();
    /**
     * 当前消息列表数据
     *
     * 正文内容列表的消息数据源
     *
     * Source of truth for the chat list. The adapter only ever receives copies of it.
     */
    private final List<CalmevikAiRobotUiModel> messageSourceList = new ArrayList<>();
    private final ArrayList<LocalMedia> chooseImage = new ArrayList<>();
    //图片列表
    private final List<String> images = new ArrayList<>();
    private final List<String> uploadedChatImageUrls = new ArrayList<>();
    private final List<String> pendingSocketImageUrls = new ArrayList<>();
    /**
     * 会话列表是否还有下一页
     *
     * Starts true so the first scroll to the end of the drawer can request a page.
     */
    private boolean hasMoreConversation = true;
    /**
     * 历史消息是否还有下一页
     *
     * Starts true so the first page can be requested before any server response.
     */
    private boolean hasMoreHistory = true;
    /**
     * -1 means no feedback is pending. It is reset after every non-null submit result, whether the
     * submit succeeded or failed.
     *
     * 待提交的反馈值
     *
     * Stays -1 until a feedback request is submitted from this screen.
     *
     * 当前反馈状态，2 表示点踩，-1 表示无反馈上下文
     *
     * Stays -1 until the first submitLikeFeedback call.
     */
    private int pendingFeedbackValue = -1;
    /**
     * This holds -1 while no output long-press dialog is open, and a messageId while one is.
     */
    private long currentLongClickOutputDialogMessageId = -1L;
    /**
     * 当前正在原位选字的回复消息ID
     */
    private long currentSelectingOutputMessageId = -1L;
    /**
     * 底部输入框文本缓存。
     */
    private String askBarDisplayText = "";
    /**
     * All three handlers use the main looper, so posted runnables may touch views directly.
     *
     * 主线程 Handler，网络状态回调也通过它切回主线程。
     */
    private final Handler drawerSearchHandler = new Handler(Looper.getMainLooper());
    /**
     * 主线程节流 Handler
     */
    private final Handler socketChatUiThrottleHandler = new Handler(Looper.getMainLooper());
    private final Handler chatAutoScrollHandler = new Handler(Looper.getMainLooper());
    private String lastDrawerSearchKeyword = "";
    /**
     * LinkedHashMap keeps insertion order, so iteration follows the order in which socket messages
     * first arrived.
     *
     * Holds only requests still streaming. The placeholder is put here when the chat starts and
     * removed on cancel or finish, so size() is the number of chats in flight.
     *
     * requestId 对应的流式回复卡片
     *
     * 缓存 Socket 文本聊天中的占位 IA 卡片
     * key：requestId，value：占位 IA 卡片 UI 模型
     *
     * Socket 推送的聊天条目
     *
     * Keyed by socket requestId. Replacing a card must update both this map and messageSourceList.
     */
    // 正在进行中的文本聊天回复，非空时表示存在流式回复
    private final Map<String, CalmevikAiRobotUiModel> socketChatItemMap = new LinkedHashMap<>();
    /**
     * 保存流式转发期间的待刷新事件
     */
    private final Map<String, CalmevikAiSocketVM.ChatMessageEvent> pendingSocketChatUiEventMap = new LinkedHashMap<>();
    /**
     * 消息收藏状态
     *
     * Collect state per message id; resolveCollectIdForOutputItem falls back to it when an item
     * carries no collectId of its own.
     *
     * Collect state kept by message id so rebuilt or late-arriving models can be restored through
     * applyCollectStateToUiModel. Cleared entries are reset to (false, 0), not removed, so a
     * cached "not collected" still overrides the model's own values.
     */
    private final Map<Long, MessageCollectState> messageCollectStateMap = new LinkedHashMap<>();

    /**
     * Socket 服务绑定：绑定成功后建立首页连接，并处理绑定前暂存的提问、朗读、通话和重新生成请求。
     */
    private final ServiceConnection socketServiceConnection = new ServiceConnection() {
        // Pending requests are replayed in a fixed order once the binder arrives: question,
        // read-aloud, call page, then regenerate. Each pending field is read into a local and
        // cleared before its handler runs. So if a handler stashes a new request, it is not wiped,
        // and the same request is never sent twice.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Any binder that is not this service's LocalBinder is logged and ignored. The service
            // stays unbound and every pending request stays queued.
            if (!(service instanceof CalmevikAiSocketService.LocalBinder)) {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi\uff1aSocket \u670d\u52a1\u7ed1\u5b9a\u5931\u8d25\uff0cbinder \u7c7b\u578b\u4e0d\u5339\u914d");
                return;
            }
            CalmevikAiSocketService.LocalBinder binder = (CalmevikAiSocketService.LocalBinder) service;
            // The service reference and bound flag are set before the pending requests below are
            // replayed, so those handlers see a live service.
            calmevikAiSocketService = binder.getService();
            isSocketServiceBound = true;
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi\uff1aSocket \u670d\u52a1\u7ed1\u5b9a\u6210\u529f");
            calmevikAiSocketService.prepareHomeSocketConnection();
            attachSocketServiceObservers();
            if (!TextUtils.isEmpty(pendingSocketQuestion)) {
                String question = pendingSocketQuestion;
                pendingSocketQuestion = null;
                // The image list is copied before clear(), because the send call must receive the
                // URLs that were stashed with the question.
                List<String> imageUrls = new ArrayList<>(pendingSocketImageUrls);
                pendingSocketImageUrls.clear();
                sendSocketTextChatInternal(question, imageUrls);
            }
            // A stashed read-aloud id is replayed only when it is positive.
            if (pendingReadAloudMessageId != null && pendingReadAloudMessageId > 0L) {
                long messageId = pendingReadAloudMessageId;
                pendingReadAloudMessageId = null;
                toggleReadAloudByMessageId(messageId);
            }
            // A tone index of 0 is still replayed; only null means no pending call.
            if (pendingCallingToneIndex != null) {
                int toneIndex = pendingCallingToneIndex;
                pendingCallingToneIndex = null;
                openCallingPageAfterReadAloudCheck(toneIndex);
            }
            if (pendingRegenerateOutputItem != null) {
                CalmevikAiRobotUiModel item = pendingRegenerateOutputItem;
                pendingRegenerateOutputItem = null;
                handleOutputRetry(item);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi\uff1aSocket \u670d\u52a1\u8fde\u63a5\u65ad\u5f00");
            calmevikAiSocketService = null;
            isSocketServiceBound = false;
        }
    };
    private String userName = "";
    /**
     * 输入弹窗关闭时是否需要把内容回填到底部输入框
     */
    private boolean isNeedDeelWithDissmiss = false;
    //软键盘监听
    private boolean isKeyboardShowing = false;
    private int keyboardHeight = 0;


    public static CalmevikAiRobotMainFragment newInstance() {
        return new CalmevikAiRobotMainFragment();
    }

    /**
     * Delivered on the main thread. Only event code 226 is handled, and it just refreshes the
     * greeting text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CommonMessageWrap mEvent) {
        if (mEvent.getEventCode() == 226) {
            GetUserInfoResult.DataDTO data = (GetUserInfoResult.DataDTO) mEvent.getObject();
            setGreetingViewText();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The restore flag is consumed, so it fires only on the first resume after it is set.
        // Normal mode is restored before the conversation resume state is handled.
        if (CalmevikAiConversationCoordinator.consumePendingRestoreNormalMode()) {
            restoreNormalModeForVoiceCallIfNeed("通话后返回首页");
        }
        handleResumeConversationStateIfNeed();
        newMemberViewModel.getMemberInfo();
        List<FunctionTagListResult.FunctionTagItem> value = calmevikAiChatViewModel.functionTagListLiveData.getValue();
        // Function tags are fetched only when nothing is loaded yet; an empty list counts as not
        // loaded.
        if (value == null || value.size() == 0) {
            calmevikAiChatViewModel.getFunctionTagList();
        }
        // Refreshes the device area on every resume without requesting device history.
        setDeviceVisible(false);
    }

    /**
     * 设置连接设备的电量和信息
     */
    private void setDeviceVisible(boolean forceRequestUserDeviceHistory) {

        try {

            // The update runs 500 ms later. isAdded() is checked first because the fragment may
            // have been detached during the delay.
            binding.getRoot().postDelayed(() -> {
                if (!isAdded()) {
                    return;
                }
                boolean connectValue = BluetoothDeviceViewModel.isAnyDeviceConnected();
                if (connectValue) {
                    binding.flDeviceState.setVisibility(View.VISIBLE);
                    binding.ivDeviceCenter.setVisibility(View.GONE);
                    CalmevikProductBean.ChildrenBean connectedProduct = getCurrentConnectedProduct();
                    String deviceName = getCurrentConnectedDeviceName(connectedProduct);
                    LogUtil.d(">>>test 连接名称" + deviceName);
                    if (!TextUtils.isEmpty(deviceName)) {
                        // Both brand spellings are stripped and one leading space is removed, e.g.
                        // "Calmevik Buds" becomes " Buds" and then "Buds". Only the first space is
                        // removed, so "Calmevik  X" keeps one leading space.
                        deviceName = deviceName.replace("Calmevik", "").replace("calmevik", "");
                        if (deviceName.startsWith(" ")) {
                            deviceName = deviceName.replaceFirst(" ", "");
                        }

                        // When the name is empty, the label keeps whatever text it showed before.
                        binding.tvDeviceName.setText(deviceName);
                    }
                    // A failed bind takes precedence over battery. It shows a yellow dot and a
                    // status string instead of a percentage.
                    if (isCurrentConnectedDeviceBindFailed()) {
                        setDeviceDotColor("#FFD547");
                        binding.tvDeviceBattery.setText(getString(R.string.sport_mode_136));
                    } else {
                        setDeviceDotColor("#0088FF");
                        updateConnectedDeviceBatteryText(connectedProduct);
                    }
                } else {
                    binding.flDeviceState.setVisibility(View.GONE);
                    binding.ivDeviceCenter.setVisibility(View.VISIBLE);
                }
                // The device history request happens only inside the delayed block, after the
                // device area has been refreshed.
                if (forceRequestUserDeviceHistory) {
                    requestUserDeviceHistory();
                }
            }, 500);


        } catch (Exception e) {

        }

    }

    /**
     * 获取当前连接的设备：戒指优先，其次为已连接设备信息，最后按正在连接的设备名称匹配产品。
     */
    private CalmevikProductBean.ChildrenBean getCurrentConnectedProduct() {
        // Priority: ring product, then the connected device's product, then a product-list lookup
        // by the connecting device's name. Returns null when none apply.
        if (BluetoothDeviceViewModel.isRingConnected()) {
            return BluetoothDeviceViewModel.ringCalmevikProduct;
        }
        if (BluetoothDeviceViewModel.calmevikDeviceMessageBean != null && BluetoothDeviceViewModel.calmevikDeviceMessageBean.getCalmevikProduct() != null) {
            return BluetoothDeviceViewModel.calmevikDeviceMessageBean.getCalmevikProduct();
        }
        // The name lookup needs commonViewModel. Until it is set, this branch is skipped and null
        // is returned.
        if (BluetoothDeviceViewModel.connectingDevice != null && !TextUtils.isEmpty(BluetoothDeviceViewModel.connectingDevice.getName()) && commonViewModel != null) {
            return commonViewModel.getDeviceMessageByProductListName(BluetoothDeviceViewModel.connectingDevice.getName());
        }
        return null;
    }

    /**
     * 判断设备是否绑定失败
     */
    private boolean isCurrentConnectedDeviceBindFailed() {
        if (getActivity() instanceof MainActivity) {
            return ((MainActivity) getActivity()).isCurrentConnectedDeviceBindFailed();
        }
        return false;
    }

    /**
     * 更新首页设备圆点颜色。
     */
    private void setDeviceDotColor(String color) {
        // Returns quietly when the view binding is gone, so the dot is not updated after the view
        // is destroyed.
        if (binding == null || binding.viewDot == null) {
            return;
        }
        // Color.parseColor throws on malformed input. Callers here pass only "#RRGGBB" literals.
        binding.viewDot.setLayoutBackground(Color.parseColor(color));
    }

    /**
     * 获取当前连接设备名称，戒指优先展示自身连接名称。
     */
    private String getCurrentConnectedDeviceName(CalmevikProductBean.ChildrenBean calmevikProduct) {
        // Ring name fallback chain: live connection name, ring product Bluetooth name, ring
        // product name, then the passed product's Bluetooth name and product name. The result can
        // still be empty.
        if (BluetoothDeviceViewModel.isRingConnected()) {
            String ringName = BluetoothDeviceViewModel.getRingConnectedName();
            if (TextUtils.isEmpty(ringName) && BluetoothDeviceViewModel.ringCalmevikProduct != null) {
                ringName = BluetoothDeviceViewModel.ringCalmevikProduct.getBtName();
                if (TextUtils.isEmpty(ringName)) {
                    ringName = BluetoothDeviceViewModel.ringCalmevikProduct.getProductName();
                }
            }
            if (TextUtils.isEmpty(ringName) && calmevikProduct != null) {
                ringName = calmevikProduct.getBtName();
                if (TextUtils.isEmpty(ringName)) {
                    ringName = calmevikProduct.getProductName();
                }
            }
            return ringName;
        }
        if (calmevikProduct == null) {
            return "";
        }
        String deviceName = calmevikProduct.getBtName();
        // An empty Bluetooth name falls back to the product name.
        return TextUtils.isEmpty(deviceName) ? calmevikProduct.getProductName() : deviceName;
    }

    /**
     * 更新首页设备状态区域的电量文案。
     */
    private void updateConnectedDeviceBatteryText(CalmevikProductBean.ChildrenBean calmevikProduct) {
        if (binding == null || binding.tvDeviceBattery == null) {
            return;
        }
        // A displayPower of 0, or no product, hides the battery text entirely instead of showing a
        // placeholder.
        if (calmevikProduct == null || calmevikProduct.getDisplayPower() == 0) {
            binding.tvDeviceBattery.setVisibility(View.GONE);
            return;
        }
        binding.tvDeviceBattery.setVisibility(View.VISIBLE);
        // A ring connection is checked before the TWS test, so a connected ring always shows its
        // own single battery level.
        if (BluetoothDeviceViewModel.isRingConnected()) {
            updateSingleDeviceBatteryText(BluetoothDeviceViewModel.getRingBatteryLevel());
            return;
        }
        // TWS devices show both sides, e.g. left 80 and right unknown gives "L:80% R:--".
        if (isTwsDevice(calmevikProduct)) {
            Integer rightBattery = BluetoothDeviceViewModel.calmevikDeviceMessageBean == null ? null : BluetoothDeviceViewModel.calmevikDeviceMessageBean.getRightBattery();
            Integer leftBattery = BluetoothDeviceViewModel.calmevikDeviceMessageBean == null ? null : BluetoothDeviceViewModel.calmevikDeviceMessageBean.getLeftBattery();
            binding.tvDeviceBattery.setText(String.format(Locale.getDefault(), "L:%s R:%s", formatBatteryPercent(leftBattery), formatBatteryPercent(rightBattery)));
        } else {
            Integer singleBattery = BluetoothDeviceViewModel.calmevikDeviceMessageBean == null ? null : BluetoothDeviceViewModel.calmevikDeviceMessageBean.getSingleBattery();
            updateSingleDeviceBatteryText(singleBattery);
        }
    }

    /**
     * 判断当前是否为 TWS 设备。
     */
    private boolean isTwsDevice(CalmevikProductBean.ChildrenBean calmevikProduct) {
        // A match on either field is enough to treat the product as TWS.
        return calmevikProduct != null && (calmevikProduct.getPid() == 39 || calmevikProduct.getCode() == 8);
    }

    /**
     * 更新普通设备电量文案。
     */
    private void updateSingleDeviceBatteryText(Integer battery) {
        // getString needs an attached context, so the text is left unchanged while the fragment is
        // detached.
        if (binding == null || binding.tvDeviceBattery == null || !isAdded()) {
            return;
        }
        binding.tvDeviceBattery.setText(getString(R.string.calmevik_ai_robot_battery_single, formatBatteryPercent(battery)));
    }

    /**
     * 格式化电量值；电量未知或为空时展示占位符。
     */
    private String formatBatteryPercent(Integer battery) {
        // Null, zero and negative levels all show "--"; 55 shows "55%".
        return battery != null && battery > 0 ? battery + "%" : "--";
    }

    @Override
    protected void initView(View rootView) {

        // This replaces the literal default with the string resource. The literal is used only if
        // the toast is needed before initView runs.
        CHAT_INPUT_LIMIT_TOAST = getString(R.string.aiChat_model_213);
        // Registration here is paired with unRegister in onDestroyView, so each view instance
        // subscribes exactly once.
        EventBusUtil.register(this);
        binding = FragmentNavigationCalmevikAiRobotBinding.bind(rootView).layoutMainContent;
        outputSelectionHandleOverlayView = binding.viewOutputSelectionHandles;
        if (outputSelectionHandleOverlayView != null) {
            // Drags from a text view that is no longer the current selection target, or has lost
            // its selection, are ignored.
            outputSelectionHandleOverlayView.setOnHandleDragListener((textView, isStartHandle) -> {
                if (currentSelectingOutputTextView != textView || !textView.hasActiveSelection()) {
                    return;
                }

                showOutputSelectionActionPopup(textView);
                syncOutputSelectionHandleOverlay();
            });
        }
        drawerLayout = rootView.findViewById(R.id.drawer_layout);
        navView = rootView.findViewById(R.id.nav_view);
        contentRecyclerView = rootView.findViewById(R.id.rv_calmevik_ai_content);
        drawerHistoryRecyclerView = navView.findViewById(R.id.rv_drawer_history);
        drawerPrivateChatLayout = navView.findViewById(R.id.ll_private_chat);
        drawerPrivateIconView = navView.findViewById(R.id.iv_private);
        drawerPrivateTextView = navView.findViewById(R.id.tv_private_chat);
        layoutBottomBar = rootView.findViewById(R.id.layout_bottom_bar);
        mEditView = binding.etAskInput;
        installChatInputLengthFilter(mEditView);
        // These colors are read before any text is entered, so they hold the layout's own
        // defaults.
        askBarHintTextColor = binding.tvAskBarHint.getCurrentTextColor();
        askBarContentTextColor = binding.etAskInput.getCurrentTextColor();
        // 输入框配图预览默认隐藏。
        binding.layoutAskInputPic.setVisibility(View.GONE);
        // 关闭预览按钮：清除已选图片。
        binding.ivClosePic.setOnClickListener(view -> clearSelectedImages());
        // 监听输入框内容变化。
        addTextChangedListener();
        initDrawer();
        bindDrawerSearchInput();
        initFixedLayout(rootView);
        bindThinkChipState(rootView);
        bindAddActionEntry(rootView.findViewById(R.id.iv_ask_bar_add), "顶部加号入口");
        bindAddActionEntry(binding.ivAskInputAdd, "输入区加号入口");
        // 点击 hint 文案时展开键盘。
        binding.tvAskBarHint.setOnClickListener(view -> showKeyboard());
        // 发送按钮提交当前输入框内容。
        binding.ivAskBarSend.setOnClickListener(view -> submitSocketQuestionFromAskBar());
        // 中断按钮点击后中止当前正在输出的任务。
        binding.ivAskBarBreak.setOnClickListener(view -> interruptTextChatFromAskBar());
        binding.ivChangeEditTextHeight.setOnClickListener(v -> showInputDialog());
        binding.ivSendTextToWeb.setOnClickListener(v -> submitSocketQuestionFromInput());
        bindOutputSelectionDismissTouch(binding.layoutTopBar);
        bindOutputSelectionDismissTouch(binding.layoutBottomBar);
        bindOutputSelectionDismissTouch(binding.layoutBottomInput);
        bindOutputSelectionDismissTouch(binding.ivOpenDrawer);
        bindOutputSelectionDismissTouch(binding.flDeviceState);
        bindOutputSelectionDismissTouch(binding.ivDeviceCenter);
        bindOutputSelectionDismissTouchDeep(binding.layoutBottomLabel);
        bindOutputSelectionDismissTouch(binding.ivAskBarAdd);
        bindOutputSelectionDismissTouch(binding.tvAskBarHint);
        bindOutputSelectionDismissTouch(binding.ivAskBarSend);
        bindOutputSelectionDismissTouch(binding.ivAskBarBreak);
        bindOutputSelectionDismissTouch(binding.ivAskInputAdd);
        bindOutputSelectionDismissTouch(binding.layoutAskInput);
        bindOutputSelectionDismissTouch(binding.ivChangeEditTextHeight);
        bindOutputSelectionDismissTouch(binding.ivSendTextToWeb);
        bindOutputSelectionDismissTouch(binding.ivClosePic);
        bindActivityBottomNavigationDismissTouch();
        updateAskBarDisplayText("");
        syncPrivateConversationUiState();
        initRecyclerView();
        initDeepDownButton();
        initDrawerRecyclerView();
        // 抽屉页入口统一在这里绑定。
        bindDrawerActionClick();
        setupKeyboardListener();
        setupBackPressedCallback();
        LogUtil.d("智友主页：界面初始化完成");
    }

    @Override
    protected void initData(Context ctx) {
        // 通用事件走应用级 ViewModel。
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        // 蓝牙设备消息同样挂在应用级 ViewModel 上。
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        // CalmevikAi 的会话业务操作由页面级 ViewModel 承担，Fragment 负责展示和交互转发。
        calmevikAiChatViewModel = new ViewModelProvider(this).get(CalmevikAiChatViewModel.class);
        aiMusicMainViewModel = new ViewModelProvider(MyApplication.getInstance()).get(AIMusicMainViewModel.class);
        // 收藏/取消收藏走应用级收藏 ViewModel。
        collectViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CollectViewModel.class);
        // 用户信息与 Activity 共用同一份 ViewModel。
        settingViewModel = new ViewModelProvider(requireActivity()).get(SettingViewModel.class);
        magicVoiceTurnResultViewModel = new ViewModelProvider(this).get(MagicVoiceTurnResultViewModel.class);
        newMemberViewModel = new ViewModelProvider(this).get(NewMemberViewModel.class);
        warmUpAiMusicPlayerService();
        observeAiMusicPlayerState();
        observeCalmevikAiData();
        observeCalmevikAiBusinessData();
        observeSettingUserInfoData();
        observeShareFileResult();
        observeCollectBusinessData();
        observeFeedbackSubmitState();
        observeNewMemberState();

        // Every device message hides the device area. Only events 300 and 400 in onMessage show it
        // again.
        bluetoothDeviceViewModel.calmevikDeviceMessageBeanLiveData.observe(getViewLifecycleOwner(),
                calmevikDeviceMessageBean -> setDeviceVisible(false)
        );
        bindSocketServiceIfNeed();
        registerSocketNetworkCallbackIfNeed();
        resetHomeConversationState();
        calmevikAiChatViewModel.getFeedbackReasons();
        calmevikAiChatViewModel.getFunctionTagList();
        settingViewModel.getUserInfo();
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：页面初始化，开始请求点踩理由列表");
        refreshConversationList(false);
        requestUserDeviceHistory();
        // Neither adapter is created in this method, so both must already exist when initData
        // runs.
        contentAdapter.setList(new ArrayList<>());
        drawerAdapter.submitList(new ArrayList<>());
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：页面初始化完成，开始请求会话列表、推荐头和反馈理由");
        LogUtil.d("智友主页：示例数据加载完成，数量=" + contentAdapter.getData().size());

        checkClawEnabled();
    }

    private void checkClawEnabled() {
        SystemConfigResult.DataDTO data = DidoUserManager.getInstance().getSystemConfig();
        // The chip shows only when a system config exists, getClawEnabled is 1, the language is
        // simplified Chinese, and getEnvCode is not 4.
        boolean show = data != null && data.getClawEnabled() == 1 && LanguageUtil.isSimpleZh() && data.getEnvCode() != 4;
        if (isClawChipVisible != show) {
            isClawChipVisible = show;
            // The flag is updated even when the adapter does not exist yet, so a later label build
            // can use the new value.
            if (bottomLabelAdapter != null) {
                refreshBottomLabelList();
            }
        }
        // Drawer entry visibility is applied on every call, not only when the flag changes.
        navView.findViewById(R.id.layout_drawer_claw).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        // The chat ViewModel is fragment-scoped and can outlive this view. Private conversation
        // data is therefore cleared on every view teardown, and not only when the fragment itself
        // is destroyed.
        if (currentPrivateMode && calmevikAiChatViewModel != null) {
            calmevikAiChatViewModel.clearPrivacyConversation();
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：页面销毁时清理私密会话");
        }
        // 视图销毁时清掉 Handler 里挂着的延迟 Runnable，避免回调打到已销毁页面。
        drawerSearchHandler.removeCallbacksAndMessages(null);
        pendingDrawerSearchRunnable = null;
        socketChatUiThrottleHandler.removeCallbacksAndMessages(null);
        pendingSocketChatUiThrottleRunnable = null;
        chatAutoScrollHandler.removeCallbacksAndMessages(null);
        pendingChatAutoScrollRunnable = null;
        pendingChatAutoScrollVerifyRunnable = null;
        pendingSocketChatUiEventMap.clear();
        // This must be reset along with the cleared handler. Otherwise a leftover true flag would
        // make the next socket event assume a flush is already queued, and none would ever be
        // posted.
        isSocketChatUiThrottleScheduled = false;
        lastDrawerSearchKeyword = "";
        clearPendingShareHistoryObserver();
        if (shareFileDialog != null && shareFileDialog.isShowing()) {
            shareFileDialog.dismiss();
        }
        shareFileDialog = null;
        pendingSocketQuestion = null;
        pendingSocketImageUrls.clear();
        uploadedChatImageUrls.clear();
        isUploadingChatImages = false;
        pendingRegenerateOutputItem = null;
        pendingReadAloudMessageId = null;
        clearOutputTextSelectionState(false);
        images.clear();
        // Observers bound to getViewLifecycleOwner are removed when the view dies. Clearing this
        // flag lets the next view attach fresh ones instead of being skipped by the guard.
        isAiMusicPlayerObserverAttached = false;
        socketChatItemMap.clear();
        refreshAskBarActionViews();
        // 解注册网络回调并解绑 Socket 服务。
        unregisterSocketNetworkCallbackIfNeed();
        unbindSocketServiceIfNeed();
        // Cleared for the same reason as the music flag: the next view must re-attach its socket
        // observers.
        isSocketObserverAttached = false;
        EventBusUtil.unRegister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageWrap messageWrap) {
        // This is delivered on the main thread. Code 300 also swaps a HOME header for the
        // recommend header; 400 only shows the device area. Other codes are ignored.
        switch (messageWrap.getEventCode()) {
            case 300:
                switchHomeHeaderToRecommendIfNeed();
                setDeviceVisible(true);
                break;
            case 400:
                setDeviceVisible(true);
                break;
        }
    }

    /**
     * 设备连接成功时，主页列表仍停留在 HOME 态头部则切回推荐头。
     */
    private void switchHomeHeaderToRecommendIfNeed() {
        // With no header shown there is nothing to switch. Only a HOME header at index 0 is
        // replaced.
        if (currentHeaderModels.isEmpty()) {
            return;
        }

        CalmevikAiRobotHeaderModel oldHeaderModel = currentHeaderModels.get(0);
        if (oldHeaderModel.getHeaderType() != CalmevikAiRobotHeaderType.HOME) {
            return;
        }

        // 标记下一次推荐刷新强制展示推荐头。
        forceShowRecommendHeaderOnNextRecommendation = true;

        // 先用当前已有的推荐数据展示推荐头。
        showRecommendHeader(calmevikAiChatViewModel == null ? null
                : calmevikAiChatViewModel.homeRecommendationLiveData.getValue());
        // 再重新请求推荐数据。
        requestHomeRecommendation();
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：设备连接成功，HOME列表头切换为推荐头，forceShowRecommendHeaderOnNextRecommendation="
                + forceShowRecommendHeaderOnNextRecommendation);
    }

    /**
     * 推荐头展示前的统一兜底判定：
     * 1. 当前是否有在线设备可展示；
     * 2. 当前是否存在历史账户里已绑定过的设备。
     * 只要这两个条件里任意一个命中，就允许展示推荐头。
     */
    private boolean shouldShowRecommendHeaderByDeviceState() {
        // Either condition alone is enough: a currently active device, or a device history that is
        // not empty.
        return !buildActiveDeviceInfoList().isEmpty() || !isUserDeviceHistoryEmpty;
    }

    private void observeAiMusicPlayerState() {
        if (aiMusicMainViewModel == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：监听音乐播放器状态失败，AIMusicMainViewModel 为空");
            return;
        }
        // Any value other than TRUE, including null, clears the chat play state to songId -1 and
        // not playing.
        aiMusicMainViewModel.isServiceBoundLiveData.observe(getViewLifecycleOwner(), isBound -> {
            if (Boolean.TRUE.equals(isBound)) {
                attachAiMusicPlayerObserversIfNeed();
                // getInstance is checked for null at each use, because the service instance can be
                // missing even while the bound flag is true.
                syncChatMusicPlayState(
                        AiMusicPlayerService.getInstance() == null ? null : AiMusicPlayerService.getInstance().getCurrentTrack(),
                        AiMusicPlayerService.getInstance() != null && Boolean.TRUE.equals(AiMusicPlayerService.getInstance().getIsPlayingLiveData().getValue())
                );
            } else {
                syncChatMusicPlayState(null, false);
            }
        });
    }

    /**
     * 主页只把当前音乐播放状态同步给聊天列表。
     */
    private void attachAiMusicPlayerObserversIfNeed() {
        // 观察者只按当前 view owner 挂一次。
        if (isAiMusicPlayerObserverAttached || !isAdded()) {
            return;
        }

        AiMusicPlayerService service = AiMusicPlayerService.getInstance();
        if (service == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：绑定音乐播放器观察者失败，AiMusicPlayerService 为空");
            return;
        }

        // Each observer reads the other value straight from the service, so a track change and a
        // play/pause change both push a complete, consistent state.
        service.getCurrentTrackLiveData().observe(getViewLifecycleOwner(), currentTrack ->
                syncChatMusicPlayState(currentTrack, Boolean.TRUE.equals(service.getIsPlayingLiveData().getValue())));
        service.getIsPlayingLiveData().observe(getViewLifecycleOwner(), isPlaying ->
                syncChatMusicPlayState(service.getCurrentTrack(), Boolean.TRUE.equals(isPlaying)));
        isAiMusicPlayerObserverAttached = true;
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：已绑定音乐播放器状态观察者");
    }

    /**
     * 把当前播放的 songId 和播放状态同步给聊天列表，驱动消息里的播放图标刷新。
     *
     * @param currentTrack 当前正在播放的音乐对象
     * @param isPlaying    当前是否处于播放态
     */
    private void syncChatMusicPlayState(AiMusicInfoBean currentTrack, boolean isPlaying) {
        if (contentAdapter == null) {
            return;
        }
        // A null track maps to songId -1, so no message shows as playing.
        long currentPlayingSongId = currentTrack == null ? -1L : currentTrack.getId();
        contentAdapter.setCurrentPlayingSongState(currentPlayingSongId, isPlaying);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：同步聊天音乐播放状态，songId=" + currentPlayingSongId + "，isPlaying=" + isPlaying);
    }

    /**
     * 把当前朗读状态映射到聊天列表；未在朗读时消息 id 传 -1。
     */
    private void syncChatReadAloudState(long currentMessageId, boolean isSpeaking) {
        if (contentAdapter == null) {
            return;
        }
        // When not speaking, -1 is always passed, whatever id the event carried.
        contentAdapter.setCurrentReadAloudState(isSpeaking ? currentMessageId : -1L, isSpeaking);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：同步聊天朗读状态，messageId=" + currentMessageId + "，isPlaying=" + isSpeaking);
    }

    /**
     * 把朗读状态同步到长按弹窗；只有弹窗对应的消息正在朗读时才显示朗读中。
     */
    private void syncLongClickOutputDialogReadAloudState(long currentMessageId, boolean isSpeaking) {
        if (currentLongClickOutputDialog == null) {
            return;
        }
        // The id must be greater than 0, so the default of -1 (no dialog target) never matches an
        // event. Any other message being read aloud turns the dialog's speaking state off.
        boolean isTargetDialog = currentLongClickOutputDialogMessageId > 0
                && currentLongClickOutputDialogMessageId == currentMessageId;
        currentLongClickOutputDialog.updateVoiceActionState(isTargetDialog && isSpeaking);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：同步长按弹窗朗读状态，dialogMessageId="
                + currentLongClickOutputDialogMessageId + "，eventMessageId=" + currentMessageId + "，isPlaying=" + isSpeaking);
    }

    /**
     * 当前输入框 hint 文案随隐私模式切换。
     */
    private String getCurrentChatInputHintText() {
        // The hint follows currentPrivateMode, so it must be re-read after each mode switch.
        return getString(currentPrivateMode ? R.string.aiChat_model_287 : R.string.aiChat_model_46);
    }

    private static final int DRAWER_PRIVATE_CHAT_ACTIVE_TEXT_COLOR_RES = android.R.color.white;

    private static final int DRAWER_PRIVATE_CHAT_ACTIVE_ICON_COLOR_RES = android.R.color.white;

    private static final String READ_ALOUD_STATE_STREAM_COMPLETED = "stream_completed";

    private static final String READ_ALOUD_STATE_STARTING = "starting";

    private static final String READ_ALOUD_STATE_STARTED = "started";

    private static final String READ_ALOUD_STATE_PLAYING = "playing";

    private static final String READ_ALOUD_STATE_STREAMING = "streaming";

    /**
     * Re-applies the drawer and input styling from currentPrivateMode. It returns early without a
     * context because requireContext would throw. Each view is skipped when null.
     */
    private void syncPrivateConversationUiState() {
        if (getContext() == null) {
            return;
        }
        if (this.drawerPrivateChatLayout != null) {
            this.drawerPrivateChatLayout.setBackgroundResource(currentPrivateMode
                    ? R.drawable.bg_calmevik_ai_robot_secondary_action2
                    : R.drawable.bg_calmevik_ai_robot_secondary_action);
        }
        if (this.drawerPrivateIconView != null) {
            this.drawerPrivateIconView.setColorFilter(ContextCompat.getColor(
                    requireContext(),
                    currentPrivateMode
                            ? DRAWER_PRIVATE_CHAT_ACTIVE_ICON_COLOR_RES
                            : 2131100888
            ));
        }
        if (this.drawerPrivateTextView != null) {
            this.drawerPrivateTextView.setTextColor(ContextCompat.getColor(
                    requireContext(),
                    currentPrivateMode
                            ? DRAWER_PRIVATE_CHAT_ACTIVE_TEXT_COLOR_RES
                            : R.color.calmevik_ai_robot_secondary_btn_text
            ));
        }

        if (binding != null) {
            if (binding.etAskInput != null) {
                binding.etAskInput.setHint(getCurrentChatInputHintText());
            }
            // The ask bar is refreshed only when it shows nothing, so existing display text is
            // kept.
            if (TextUtils.isEmpty(askBarDisplayText)) {
                updateAskBarDisplayText("");
            }
        }

        // Private mode forces the think chip visible, but leaving private mode does not hide it
        // here.
        if (currentPrivateMode) {
            setThinkChipVisible(true);
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：同步隐私对话界面状态，currentPrivateMode=" + currentPrivateMode);
    }

    private boolean isReadAloudPlayingForMessage(long messageId) {
        // Ids of 0 or below and a missing service both count as not playing.
        if (messageId <= 0 || calmevikAiSocketService == null) {
            return false;
        }
        return calmevikAiSocketService.isReadAloudActiveForMessage(messageId);
    }

    private boolean isReadAloudUiActive(CalmevikAiSocketVM.ReadAloudStateEvent event) {
        if (event == null || event.messageId == null || event.messageId <= 0) {
            return false;
        }
        // The active flag wins. Otherwise any in-progress state still counts as active even when
        // active is false. A null or unknown state yields false, since equals is called on the
        // constant.
        if (event.active) {
            return true;
        }
        return READ_ALOUD_STATE_STARTING.equals(event.state)
                || READ_ALOUD_STATE_STARTED.equals(event.state)
                || READ_ALOUD_STATE_PLAYING.equals(event.state)
                || READ_ALOUD_STATE_STREAMING.equals(event.state)
                || READ_ALOUD_STATE_STREAM_COMPLETED.equals(event.state);
    }

    private void observeCalmevikAiData() {
        calmevikAiChatViewModel.feedbackReasonLiveData.observe(getViewLifecycleOwner(), reasons -> {
            // Each emission replaces the list, and a null emission leaves it empty. An open dialog
            // receives the same list.
            feedbackReasonList.clear();
            if (reasons != null) {
                feedbackReasonList.addAll(reasons);
            }
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：收到点踩理由列表，数量=" + feedbackReasonList.size());
            if (feedbackDialog != null) {
                feedbackDialog.setFeedbackReasons(feedbackReasonList);
            }
        });

        calmevikAiChatViewModel.feedbackSubmitResult.observe(getViewLifecycleOwner(), success -> {
            if (success == null) {
                return;
            }
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：点踩反馈提交结果=" + success + pendingFeedbackValue);
            if (success) {
                // Only feedback values 1 and 2 show the success toast. This reads
                // pendingFeedbackValue, which observeFeedbackSubmitState resets to -1 on the same
                // result, so this observer must run before that one.
                if (pendingFeedbackValue == 1 || pendingFeedbackValue == 2) {
                    ToastUtils.show(getString(R.string.aiChat_model_214));
                }
            } else {
                // Falls back to the generic failure string when the view model has no error text.
                String errorMessage = calmevikAiChatViewModel.errorMessageLiveData.getValue();
                ToastUtils.show((errorMessage == null || errorMessage.isEmpty())
                        ? getString(R.string.aiChat_model_215)
                        : errorMessage);
            }
        });

    }

    private void observeSettingUserInfoData() {
        if (settingViewModel == null) {
            return;
        }
        settingViewModel.userInfoData.observe(getViewLifecycleOwner(), userInfoDto -> {
            if (userInfoDto == null) {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：会员信息为空，保持默认展示");
                return;
            }
            // An empty nickname falls back to the uid.
            userName = TextUtils.isEmpty(userInfoDto.getPetName())
                    ? String.valueOf(userInfoDto.getUid())
                    : userInfoDto.getPetName();
            updateHeaderGreetingText();
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：更新用户昵称，userName=" + userName);
            if (drawerUpgradeTimeView != null) {
                String expireTime = userInfoDto.getChatgptMemberExpirationTime();
                // An empty expiry clears the label instead of leaving the previous user's value.
                if (TextUtils.isEmpty(expireTime)) {
                    drawerUpgradeTimeView.setText("");
                } else {
                    try {
                        // Reformats "yyyy-MM-dd HH:mm:ss" to "yyyy.MM.dd" and drops the time. On a
                        // parse failure the raw string is shown.
                        Date expireDate = DateUtil.getStringToDate(expireTime, "yyyy-MM-dd HH:mm:ss");
                        String formattedTime = DateUtil.getDateToString(expireDate.getTime(), "yyyy.MM.dd");
                        drawerUpgradeTimeView.setText(formattedTime);
                    } catch (ParseException e) {
                        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：会员到期时间解析失败，raw="
                                + expireTime + "，error=" + e.getMessage());
                        drawerUpgradeTimeView.setText(expireTime);
                    }
                }
            }
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：更新会员信息，packageName="
                    + userInfoDto.getChatgptMemberPackageName()
                    + "，expire=" + userInfoDto.getChatgptMemberExpirationTime());
        });
    }

    private void observeShareFileResult() {
        if (magicVoiceTurnResultViewModel == null) {
            return;
        }
        magicVoiceTurnResultViewModel.toastMsgRes.observe(getViewLifecycleOwner(), msgResId -> {
            if (msgResId != null) {
                ToastUtils.show(getString(msgResId));
            }
        });
        magicVoiceTurnResultViewModel.toastMsg.observe(getViewLifecycleOwner(), msg -> {
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.show(msg);
            }
        });
        magicVoiceTurnResultViewModel.needShareFilePath.observe(getViewLifecycleOwner(), result -> {
            // A null result, an empty path and a missing file all show the same failure toast.
            // Otherwise the file is shared with the .docx MIME type.
            if (result != null && !TextUtils.isEmpty(result.second)) {
                File file = new File(result.second);
                if (!file.exists()) {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：Word 文件不存在，path=" + file.getAbsolutePath());
                    ToastUtils.show(getString(R.string.aiChat_model_194));
                    return;
                }
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：Word 文件生成完成，准备调用系统分享，path=" + file.getAbsolutePath());
                shareGeneratedFile(file, "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
                return;
            }
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：Word 文件生成失败，path为空");
            ToastUtils.show(getString(R.string.aiChat_model_194));
        });
    }

    private void observeFeedbackSubmitState() {
        calmevikAiChatViewModel.feedbackSubmitResult.observe(getViewLifecycleOwner(), success -> {
            if (success == null) {
                return;
            }
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：反馈提交结果监听，success=" + success);
            if (success) {
                applyPendingFeedbackResult();
            }

            // Cleared after any non-null result, but the feedback is applied only on success.
            pendingFeedbackMessageId = 0;
            pendingFeedbackValue = -1;
        });
    }

    /**
     * 初始化 CalmevikAi 首页业务数据监听。
     */
    private void observeCalmevikAiBusinessData() {
        calmevikAiChatViewModel.conversationListLiveData.observe(getViewLifecycleOwner(), data -> {
            // Cleared before the null check, so a null result still lets the next page be
            // requested.
            isLoadingConversationMore = false;
            if (data == null) {
                return;
            }
            // -------- 分页合并 --------
            if (calmevikAiChatViewModel.getPageCurrent() <= 1) {
                conversationSourceList.clear();
            }
            if (data.getRecords() != null) {
                conversationSourceList.addAll(data.getRecords());
            }
            hasMoreConversation = data.isHasMore();

            drawerAdapter.submitList(buildDrawerHistoryListFromNetwork());


            // -------- 待打开会话处理 --------
            openPendingConversationIfNeed();

            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：会话列表返回成功，page=" + calmevikAiChatViewModel.getPageCurrent() + "，records=" + (data.getRecords() != null ? data.getRecords().size() : 0) + "，hasMore=" + data.isHasMore());
        });

        // 创建会话结果
        calmevikAiChatViewModel.createConversationLiveData.observe(getViewLifecycleOwner(), data -> {
            if (data == null) {
                return;
            }
            currentConversationId = data.getId();
            isBrowsingHistoryConversation = false;
            syncCurrentConversationToSocket();
            // Type 1 means private, and a null type counts as normal. This is assigned after
            // syncCurrentConversationToSocket, so the sync runs while it still holds the previous
            // conversation's value.
            currentPrivateMode = data.getConversationType() != null && data.getConversationType() == 1;
            // 通知新建的会话已经被选中
            refreshDrawerHistorySelectionState();
            // 新建会话后清空消息列表，避免沿用上一个会话的内容
            messageSourceList.clear();
            contentAdapter.setList(new ArrayList<>());
            updateDeepDownButtonVisibility();
            // A new conversation has no history, so load-more has nothing to fetch.
            oldestHistoryMessageId = 0L;
            hasMoreHistory = false;
            if (currentPrivateMode) {
                showPrivateDialogueHeader();
            } else if (pendingRefreshRecommendationAfterCreate) {
                // 创建新会话后，根据设备状态决定新会话初始态：
                // 需要时显示推荐头，否则显示默认对话头。
                pendingRefreshRecommendationAfterCreate = false;
                boolean shouldShowRecommendHeader = shouldShowRecommendHeaderByDeviceState();
                // When true, the next recommendation result shows the recommend header without
                // checking the device state again. When false, that result is checked against the
                // device state again.
                forceShowRecommendHeaderOnNextRecommendation = shouldShowRecommendHeader;
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：创建新会话后准备展示列表头，shouldShowRecommendHeader=" + shouldShowRecommendHeader + "，isUserDeviceHistoryEmpty=" + isUserDeviceHistoryEmpty + "，activeDeviceSize=" + buildActiveDeviceInfoList().size());
                if (shouldShowRecommendHeader) {
                    // Shows the cached recommendation right away. requestHomeRecommendation below
                    // brings a fresh one, which replaces it while the message list is still empty.
                    showRecommendHeader(calmevikAiChatViewModel.homeRecommendationLiveData.getValue());
                } else {
                    showHomeDialogueHeader();
                }
                requestHomeRecommendation();
            } else {
                showNoneHeader();
            }
            // 同步会话列表并关闭抽屉
            refreshConversationList(false);
            closeDrawer();
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：创建会话成功，conversationId=" + currentConversationId + "，private=" + currentPrivateMode);
        });

        // 更新会话结果
        calmevikAiChatViewModel.updateConversationLiveData.observe(getViewLifecycleOwner(), data -> {
            if (data == null) {
                return;
            }
            refreshConversationList(false);
            if (pendingHistoryActionItem != null) {
                // An empty returned title keeps the title already shown.
                pendingHistoryActionItem.setTitle(TextUtils.isEmpty(data.getTitle()) ? pendingHistoryActionItem.getTitle() : data.getTitle());
            }
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：更新会话成功");
            pendingHistoryActionItem = null;
        });

        // 删除会话结果
        calmevikAiChatViewModel.deleteConversationResult.observe(getViewLifecycleOwner(), data -> {
            if (data == null) {
                return;
            }
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：删除会话结果=" + data);
            if (data) {
                // 如果删除的会话是当前显示的会话
                if (pendingHistoryActionItem != null && pendingHistoryActionItem.getConversationId() == currentConversationId) {
                    resetHomeConversationState();
                    currentPrivateMode = false;
                    messageSourceList.clear();
                    contentAdapter.setList(new ArrayList<>());
                    updateDeepDownButtonVisibility();
                    showRecommendHeader();
                }
                refreshConversationList(false);
            }
            // Cleared on failure as well, so a failed delete does not stick to the next rename or
            // delete.
            pendingHistoryActionItem = null;
        });

        // 清理隐私会话结果
        calmevikAiChatViewModel.clearPrivacyConversationResult.observe(getViewLifecycleOwner(), data -> {
            if (data == null) {
                return;
            }
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：清理私密会话结果=" + data);
            if (data) {
                currentPrivateMode = false;
                refreshConversationList(false);
                // When clearing was started to leave private mode, the normal start state is
                // entered and the private UI sync is skipped.
                if (pendingClearPrivacyOnSuccess) {
                    pendingClearPrivacyOnSuccess = false;
                    enterNormalStartChatMode();
                    // 退出隐私模式清理成功后，回到正常启动态。
                    return;
                }
                syncPrivateConversationUiState();
            }
            // Also resets the flag when clearing failed.
            pendingClearPrivacyOnSuccess = false;
        });

        // 设备历史列表结果用于判断首页初始态和推荐请求条件。
        calmevikAiChatViewModel.userDeviceHistoryLiveData.observe(getViewLifecycleOwner(), data -> {
            // A null list counts as empty. The field is static, so the value is shared by every
            // instance of this fragment.
            isUserDeviceHistoryEmpty = data == null || data.isEmpty();
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：收到用户设备历史列表，isEmpty=" + isUserDeviceHistoryEmpty + "，size=" + (data == null ? 0 : data.size()));
            // 当前已展示推荐问题头时不再请求推荐，否则用最新的 isEmpty 重新请求一次推荐。
            if (!currentHeaderModels.isEmpty()
                    && currentHeaderModels.get(0).getHeaderType() == CalmevikAiRobotHeaderType.RECOMMEND_QUESTION) {
                return;
            }
            requestHomeRecommendation();
        });

        // 底部功能标签结果
        calmevikAiChatViewModel.functionTagListLiveData.observe(getViewLifecycleOwner(), data -> {
            currentFunctionTagList.clear();
            if (data != null) {
                currentFunctionTagList.addAll(data);
            }
            refreshBottomLabelList();
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：底部功能标签列表刷新，size=" + currentFunctionTagList.size());
        });

        // 探索跳转地址请求完成
        calmevikAiChatViewModel.navigateUrlsLiveData.observe(getViewLifecycleOwner(), navigateUrls -> {
            // LiveData hands its latest value to a newly attached observer. This flag keeps a
            // replayed or unrelated navigateUrls value from opening the explore page when the
            // button did not ask for it.
            if (!pendingExploreNavigationRequest) {
                return;
            }
            pendingExploreNavigationRequest = false;
            openExplorePage(navigateUrls);
        });

        // 首页推荐结果，仅在消息列表为空时更新推荐头
        calmevikAiChatViewModel.homeRecommendationLiveData.observe(getViewLifecycleOwner(), new Observer<HomeRecommendationResult.Data>() {
            @Override
            public void onChanged(HomeRecommendationResult.Data data) {
                // Once messages exist, a recommendation result never replaces the header.
                if (!messageSourceList.isEmpty()) {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：已有消息列表数据，跳过推荐头更新，messageSize=" + messageSourceList.size());
                    return;
                }
                // 已标记强制展示推荐头时直接更新
                if (forceShowRecommendHeaderOnNextRecommendation) {
                    forceShowRecommendHeaderOnNextRecommendation = false;
                    showRecommendHeader(data);
                    return;
                }
                boolean shouldShowRecommendHeader = shouldShowRecommendHeaderByDeviceState();
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：推荐头展示条件判断，shouldShowRecommendHeader=" + shouldShowRecommendHeader + "，isUserDeviceHistoryEmpty=" + isUserDeviceHistoryEmpty + "，activeDeviceSize=" + buildActiveDeviceInfoList().size());
                if (!shouldShowRecommendHeader) {
                    showHomeDialogueHeader();
                } else {
                    showRecommendHeader(data);
                }
            }
        });

        // 历史消息分页结果
        calmevikAiChatViewModel.messageHistoryLiveData.observe(getViewLifecycleOwner(), data -> {
            // Read the flag before handling the result, so the result counts as a load-more page
            // or a first page by the state when it arrived. Only a first page calls
            // finishHistoryLoadMoreIfNeed from here after rendering.
            boolean loadMoreRequest = isLoadingHistoryMore;
            if (data == null) {
                finishHistoryLoadMoreIfNeed(loadMoreRequest, "historyDataNull");
                return;
            }
            handleMessageHistoryResult(data, loadMoreRequest);
            if (!loadMoreRequest) {
                finishHistoryLoadMoreIfNeed(false, "firstPageRendered");
            }
        });

        // 首页错误提示
        calmevikAiChatViewModel.errorMessageLiveData.observe(getViewLifecycleOwner(), message -> {
            if (message == null) {
                return;
            }
            // The error stream does not say which request failed, so every in-flight flag is
            // cleared to let paging and scroll restoring start again.
            isLoadingConversationMore = false;
            isLoadingHistoryMore = false;
            isRestoringHistoryScroll = false;
            // The temporary share observer is removed only while an export is waiting, so a later
            // share result cannot arrive at a stale observer.
            if (isExportingShareHistory && pendingShareHistoryObserver != null) {
                calmevikAiChatViewModel.shareMessageHistoryLiveData.removeObserver(pendingShareHistoryObserver);
                pendingShareHistoryObserver = null;
                isExportingShareHistory = false;
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：导出历史消息失败，error=" + message);
            }
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：首页请求错误=" + message);

        });
    }

    /**
     * 初始化收藏业务监听，管理消息列表里的收藏和取消收藏请求。
     */
    private void observeCollectBusinessData() {
        collectViewModel.createCollectResultLiveData.observe(getViewLifecycleOwner(), data -> {
            if (data == null) {
                return;
            }
            // Only code 0 or 200 counts as success. A null code is a failure.
            boolean success = data.getCode() != null && (data.getCode() == 0 || data.getCode() == 200);
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：收藏提交返回，success=" + success + "，data=" + data.getData() + "，msg=" + data.getMsg());
            if (success) {
                // A null collect id is stored as 0.
                long collectId = data.getData() == null ? 0L : data.getData();
                // Only a positive pending message id is updated. A null or non-positive id ends
                // the request without touching any message.
                if (pendingCollectMessageId != null && pendingCollectMessageId > 0L) {
                    applyCollectStateToMessage(pendingCollectMessageId, true, collectId);
                }
                pendingCollectMessageId = null;
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：收藏成功，collectId=" + collectId);
                //收藏成功提示
                showLoadingDialogDelayTime(AppV2LoadingDialog.State.SUCCESS, getString(R.string.aiTools_model_168));
            } else {
                // 失败时清空待收藏消息，允许用户重试。
                pendingCollectMessageId = null;
            }
        });

        collectViewModel.deleteCollectResultLiveData.observe(getViewLifecycleOwner(), data -> {
            if (data == null) {
                return;
            }
            boolean success = data.getCode() != null && (data.getCode() == 0 || data.getCode() == 200);
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：取消收藏返回，success=" + success + "，data=" + data.getData() + "，msg=" + data.getMsg());
            if (success) {
                if (pendingCancelCollectMessageId != null && pendingCancelCollectMessageId > 0L) {
                    applyCollectStateToMessage(pendingCancelCollectMessageId, false, 0L);
                    // The success dialog appears only when a pending message was actually updated.
                    showLoadingDialogDelayTime(AppV2LoadingDialog.State.SUCCESS, getString(R.string.ai_brain_uncollected));
                }
            }
            // Cleared whether the cancel succeeded or failed, so the user can retry.
            pendingCancelCollectMessageId = null;
        });
        collectViewModel.collectDeleteEventLiveData.observe(getViewLifecycleOwner(), event -> {
            // Events without a positive collect id are ignored.
            if (event == null || event.getCollectId() <= 0L) {
                return;
            }
            clearCollectStateByCollectId(event.getCollectId());
        });

        collectViewModel.errorMessageLiveData.observe(getViewLifecycleOwner(), message -> {
            if (TextUtils.isEmpty(message)) {
                return;
            }
            // Either request may have failed, so both pending ids are cleared.
            pendingCollectMessageId = null;
            pendingCancelCollectMessageId = null;
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：收藏请求失败，error=" + message);
        });

    }

    /**
     * 监听首页 drawer 会员信息，按 packageId 控制文案和颜色。
     */
    private void observeNewMemberState() {
        // This observes with the fragment itself, not getViewLifecycleOwner(), so it can fire
        // while no view exists. That is why drawerUpgradeNameView is null-checked below.
        newMemberViewModel.newMemberLivaData.observe(this, new Observer<NewMemberDataBean>() {
            @Override
            public void onChanged(NewMemberDataBean newMemberDataBean) {
                if (newMemberDataBean == null || newMemberDataBean.getData() == null) {
                    return;
                }
                NewMemberDataBean.DataBean memberData = newMemberDataBean.getData();
                if (drawerUpgradeNameView == null) {
                    return;
                }
                // packageId<=1 展示默认文案，否则展示接口返回的会员名称。
                if (memberData.getChatgptMemberPackageId() <= 1) {
                    drawerUpgradeNameView.setText(getString(R.string.aiChat_model_100));
                    drawerUpgradeNameView.setTextColor(getContext().getColor(R.color.color_ai_calmevik_actioned));
                } else {
                    String packageName = TextUtils.isEmpty(memberData.getChatgptMemberPackageName()) ? getString(R.string.aiChat_model_100) : memberData.getChatgptMemberPackageName();
                    drawerUpgradeNameView.setText(packageName);
                    drawerUpgradeNameView.setTextColor(Color.parseColor("#FFCF90"));
                }
            }
        });
    }

    /**
     * 绑定 CalmevikAi Socket 后台服务。
     *
     * <p>优先复用 MainActivity 的全局 Socket 服务，没有时再绑定服务。</p>
     */
    private void bindSocketServiceIfNeed() {
        // 页面已经不在当前宿主中或已绑定时，不再绑定。
        if (!isAdded() || isSocketServiceBound) {
            return;
        }
        // Fragment 优先复用 MainActivity 创建好的全局 Socket 服务。
        if (getActivity() instanceof MainActivity) {
            CalmevikAiSocketService activityService = ((MainActivity) getActivity()).getCalmevikAiSocketService();
            if (activityService != null) {
                calmevikAiSocketService = activityService;
                isSocketServiceBound = true;
                isUsingMainActivitySocketService = true;
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：优先复用 MainActivity 全局 Socket 服务");
                // 首页进入即预连接 Socket
                calmevikAiSocketService.prepareHomeSocketConnection();
                attachSocketServiceObservers();
                return;
            }
        }
        // Used only when no shared service exists. This call does not set the bound flag.
        boolean bindResult = CalmevikAiSocketService.bindSocketService(requireContext(), socketServiceConnection);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：请求绑定 Socket 服务，bindResult=" + bindResult);
    }

    /**
     * 解绑 CalmevikAi Socket 服务。
     */
    private void unbindSocketServiceIfNeed() {
        // When not bound or not attached, only local state is reset. requireContext() would throw
        // once the fragment is detached.
        if (!isSocketServiceBound || !isAdded()) {
            calmevikAiSocketService = null;
            isSocketServiceBound = false;
            isUsingMainActivitySocketService = false;
            return;
        }
        // 复用 MainActivity 的全局服务时，Fragment 只释放本地引用，不主动 unbind 共享 Service。
        if (isUsingMainActivitySocketService) {
            calmevikAiSocketService = null;
            isSocketServiceBound = false;
            isUsingMainActivitySocketService = false;
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：当前复用 MainActivity 全局 Socket 服务，Fragment 销毁时不主动解绑");
            return;
        }
        // unbindService throws when the connection is not registered. The failure is logged so
        // leaving the page still proceeds.
        try {
            requireContext().unbindService(socketServiceConnection);
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：已解绑 Socket 服务");
        } catch (Exception exception) {
            // 解绑异常只记录日志，不影响页面退出。
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：解绑 Socket 服务异常，error=" + exception.getMessage());
        }
        // Local state is reset whether unbinding succeeded or not.
        calmevikAiSocketService = null;
        isSocketServiceBound = false;
        isUsingMainActivitySocketService = false;
    }

    /**
     * 注册首页网络状态监听。
     *
     * <p>网络恢复时重试首页 Socket，网络断开时更新首页头部的 Socket 状态。</p>
     */
    private void registerSocketNetworkCallbackIfNeed() {
        if (!isAdded() || isSocketNetworkCallbackRegistered) {
            return;
        }
        // Looked up once and reused. If the lookup returns null, the method stops without setting
        // the registered flag, so a later call can try again.
        if (socketConnectivityManager == null) {
            socketConnectivityManager = (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        if (socketConnectivityManager == null) {
            return;
        }
        // The same callback instance is kept so it can be unregistered later.
        if (socketNetworkCallback == null) {
            socketNetworkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                    // Network callbacks arrive on a background thread, so the work is posted to
                    // the main thread.
                    drawerSearchHandler.post(() -> retryHomeSocketIfNetworkAvailable());
                }

                @Override
                public void onLost(@NonNull Network network) {
                    drawerSearchHandler.post(() -> {
                        // Losing one network does not mean the device is offline. The header is
                        // marked disconnected only when no network remains. isAdded guards a
                        // runnable that runs after the fragment is detached.
                        if (!isAdded() || !NetworkUtil.isNetDisconnected(requireContext())) {
                            return;
                        }
                        updateHomeHeaderSocketState(true);
                    });
                }
            };
        }
        try {
            NetworkRequest request = new NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .build();
            socketConnectivityManager.registerNetworkCallback(request, socketNetworkCallback);
            // Set only after registration succeeds, so a failed attempt can be retried on the next
            // call.
            isSocketNetworkCallbackRegistered = true;
        } catch (Exception exception) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：注册首页 Socket 网络监听失败，error=" + exception.getMessage());
        }
    }

    /**
     * Safe to call repeatedly. The flag is cleared in finally, so an unregister that throws is not
     * retried on the next call.
     */
    private void unregisterSocketNetworkCallbackIfNeed() {
        if (!isSocketNetworkCallbackRegistered || socketConnectivityManager == null || socketNetworkCallback == null) {
            return;
        }
        try {
            socketConnectivityManager.unregisterNetworkCallback(socketNetworkCallback);
        } catch (Exception e) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：注销首页 Socket 网络监听失败，error=" + e.getMessage());
        } finally {
            isSocketNetworkCallbackRegistered = false;
        }
    }

    /**
     * Does nothing while detached or offline. An unbound service is rebound. A live connection
     * only resets the header. Otherwise a reconnect is requested.
     */
    private void retryHomeSocketIfNetworkAvailable() {
        if (!isAdded() || NetworkUtil.isNetDisconnected(requireContext())) {
            return;
        }
        if (calmevikAiSocketService == null || !isSocketServiceBound) {
            bindSocketServiceIfNeed();
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：网络恢复，Socket 服务未绑定，重新绑定并预连接");
            return;
        }
        CalmevikAiSocketVM socketVM = calmevikAiSocketService.getSocketViewModel();
        if (socketVM != null && socketVM.isSocketConnected()) {
            updateHomeHeaderSocketState(false);
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：网络恢复，Socket 已连接，无需重连");
            return;
        }
        calmevikAiSocketService.prepareHomeSocketConnection();
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：网络恢复，Socket 未连接，触发重连");
    }

    private void attachSocketServiceObservers() {
        if (isSocketObserverAttached || calmevikAiSocketService == null || !isAdded()) {
            return;
        }
        CalmevikAiSocketVM socketVM = calmevikAiSocketService.getSocketViewModel();
        if (socketVM == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：Socket ViewModel 为空，暂不挂载监听");
            return;
        }

        // Set after the ViewModel null check, so a call made while the ViewModel is missing can be
        // retried later.
        isSocketObserverAttached = true;
        // 首页空聊天态下挂载监听时，清空 Socket 中的旧会话 ID。
        if (!isBrowsingHistoryConversation && messageSourceList.isEmpty()) {
            // Keeps the next question from the empty home page out of a conversation left in the
            // shared socket ViewModel.
            socketVM.setCurrentConversationId(null);
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：首页空会话态绑定 Socket 后，主动清空旧会话 ID");
        }
        // Only true updates the header here. The failure state comes solely from
        // socketConnectFailedLiveData.
        socketVM.socketConnectedLiveData.observe(getViewLifecycleOwner(), connected -> {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：Socket 连接状态变化，connected=" + connected);
            if (Boolean.TRUE.equals(connected)) {
                updateHomeHeaderSocketState(false);
            }
        });
        socketVM.socketConnectFailedLiveData.observe(getViewLifecycleOwner(), connectFailed -> {
            if (Boolean.TRUE.equals(connectFailed)) {
                updateHomeHeaderSocketState(true);
            } else {
                updateHomeHeaderSocketState(false);
            }
        });
        socketVM.conversationEventLiveData.observe(getViewLifecycleOwner(), event -> {
            // Events with a missing or non-positive conversation id are ignored.
            if (event == null || event.conversationId == null || event.conversationId <= 0L) {
                return;
            }
            // 当前页面状态不接受会话事件时直接忽略。
            if (!shouldAcceptSocketConversationEvent()) {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：忽略首页空会话态下的 Socket 会话事件，conversationId="
                        + event.conversationId + "，title=" + event.title);
                return;
            }
            currentConversationId = event.conversationId;
            syncDrawerConversationTitleFromSocketEvent(event.conversationId, event.title, event.titleStatus);
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：收到 Socket 会话事件，conversationId="
                    + currentConversationId + "，title=" + event.title + "，titleStatus=" + event.titleStatus);
        });
        socketVM.chatMessageLiveData.observe(getViewLifecycleOwner(), event -> {
            if (event == null) {
                return;
            }
            // Other request kinds are not shown by this page.
            if (event.requestKind != CalmevikAiSocketVM.RequestKind.TEXT_CHAT
                    && event.requestKind != CalmevikAiSocketVM.RequestKind.REGENERATE) {
                return;
            }
            dispatchSocketChatUiUpdate(event);
        });
        socketVM.readAloudStateLiveData.observe(getViewLifecycleOwner(), event -> {
            if (event == null) {
                return;
            }
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：朗读状态变化，messageId=" + event.messageId
                    + "，state=" + event.state + "，active=" + event.active + "，sessionId=" + event.sessionId);
            // A missing message id becomes -1, which matches no positive message id.
            long targetMessageId = event.messageId == null ? -1L : event.messageId;
            syncChatReadAloudState(targetMessageId, isReadAloudUiActive(event));
            syncLongClickOutputDialogReadAloudState(targetMessageId, isReadAloudUiActive(event));
        });
        socketVM.errorLiveData.observe(getViewLifecycleOwner(), event -> {
            if (event == null) {
                return;
            }
            handleSocketChatError(event);
        });
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：Socket 页面监听挂载完成");
    }

    /**
     * No-op once the view binding is gone.
     */
    private void updateHomeHeaderSocketState(boolean isFailed) {
        if (binding == null || binding.tvAddDeviceDesc == null) {
            return;
        }

        binding.tvAddDeviceDesc.setText(getString(isFailed ? R.string.aiChat_network_connect_failed : R.string.aiChat_model_288));
        binding.tvAddDeviceDesc.setTextColor(getResources().getColor(isFailed ? com.calmevik.common.R.color.mine_text_red : R.color.mine_text_blue));
    }

    private void submitSocketQuestionFromInput() {
        if (mEditView == null) {
            return;
        }

        // The text is trimmed. An empty question still goes through when images are selected.
        String question = mEditView.getText() == null ? "" : mEditView.getText().toString().trim();
        if (TextUtils.isEmpty(question) && images.isEmpty()) {
            ToastUtils.show(getString(R.string.aiChat_model_216));
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：发送文本聊天失败，输入内容为空");
            return;
        }

        clearChatInputText();
        hideKeyboard();
        sendSocketTextChat(question);
    }

    /**
     * 兼容外部直接提交文本的场景。
     */
    private void submitSocketQuestionFromInput(String question) {
        if (TextUtils.isEmpty(question) && images.isEmpty()) {
            ToastUtils.show(getString(R.string.aiChat_model_216));
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：发送文本聊天失败，输入内容为空");
            return;
        }

        clearChatInputText();
        hideKeyboard();
        sendSocketTextChat(question);
    }

    /**
     * 处理顶部发送按钮的发送逻辑，问题取自底部输入框文本缓存。
     */
    private void submitSocketQuestionFromAskBar() {
        // Uses the cached ask-bar text and ignores images, so text is required. The keyboard is
        // not hidden on this path.
        String question = TextUtils.isEmpty(askBarDisplayText) ? "" : askBarDisplayText.trim();
        if (TextUtils.isEmpty(question)) {
            ToastUtils.show(getString(R.string.aiChat_model_216));
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：顶部发送失败，假输入框内容为空");
            return;
        }

        clearChatInputText();
        sendSocketTextChat(question);
    }

    /**
     * 处理顶部按钮的打断操作，没有进行中的文本聊天时只刷新按钮状态。
     */
    private void interruptTextChatFromAskBar() {
        if (!isTextChatInProgress()) {
            refreshAskBarActionViews();
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：当前没有文本聊天进行中，忽略打断操作");
            return;
        }

        // Local copy, so the null check and the call use the same instance.
        CalmevikAiSocketService service = calmevikAiSocketService;
        if (service != null && isSocketServiceBound) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：点击顶部打断文本聊天，requestId="
                    + service.stopCurrentTextChat() + "，activeChatCount=" + socketChatItemMap.size());
        } else {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：打断文本聊天失败，Socket 服务未绑定");
        }
    }

    /**
     * Checks run in order: upload in progress, uploaded URLs ready, images awaiting upload,
     * service unbound. pendingSocketQuestion holds one question, so a later one overwrites it.
     */
    private void sendSocketTextChat(String question) {
        if (TextUtils.isEmpty(question.trim()) && images.isEmpty()) {
            return;
        }

        // Runs before the early returns, so the header changes even when the question is only
        // cached.
        showNoneHeader();
        if (isUploadingChatImages) {
            pendingSocketQuestion = question;
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：图片正在上传，已缓存聊天问题，question=" + question);
            return;
        }

        if (!uploadedChatImageUrls.isEmpty()) {
            // Passes a copy, so the list given to the service does not follow later changes to
            // uploadedChatImageUrls.
            sendSocketTextChatInternal(question, new ArrayList<>(uploadedChatImageUrls));
            return;
        }

        if (!images.isEmpty()) {
            pendingSocketQuestion = question;
            uploadChatImagesIfNeed();
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：检测到已选图片但尚未获得上传地址，先执行上传并缓存问题，question=" + question);
            return;
        }

        if (calmevikAiSocketService == null || !isSocketServiceBound) {
            pendingSocketQuestion = question;
            bindSocketServiceIfNeed();
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：Socket 服务未就绪，先绑定服务后发送文本聊天，question=" + question);
            return;
        }

        sendSocketTextChatInternal(question, new ArrayList<>());
    }

    private void sendSocketTextChatInternal(String question) {
        sendSocketTextChatInternal(question, new ArrayList<>());
    }

    /**
     * Only a null service is handled here; the bound flag is not checked. The question and a copy
     * of the URLs are cached for a retry.
     */
    private void sendSocketTextChatInternal(String question, List<String> chatImageUrls) {
        if (calmevikAiSocketService == null) {
            pendingSocketQuestion = question;
            pendingSocketImageUrls.clear();
            pendingSocketImageUrls.addAll(chatImageUrls);
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：发送文本聊天失败，Socket 服务为空，已缓存问题和图片 URL 重试，question="
                    + question + "，imageCount=" + chatImageUrls.size());
            return;
        }

        // The chip state is read once, so the flag sent matches this request.
        boolean deepThink = isThinkChipSelected;
        // Runs before startTextChat so the request is sent under the current conversation.
        syncCurrentConversationToSocket();
        // Must run before clearSelectedImages below, because it reads images.get(0).
        String questionImagePreviewPath = buildQuestionImagePreviewPath(chatImageUrls);
        String requestId = calmevikAiSocketService.startTextChat(question, chatImageUrls, deepThink, currentPrivateMode);
        // Needs the requestId returned by startTextChat, which is the key later stream events are
        // matched against.
        appendSocketThinkingItem(requestId, question, questionImagePreviewPath);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：已发起文本聊天，requestId=" + requestId
                + "，deepThink=" + deepThink + "，privacy=" + currentPrivateMode
                + "，localImageCount=" + images.size()
                + "，uploadImageCount=" + chatImageUrls.size());
        // Selections are cleared only after the request is started and its preview path is taken.
        if (!chatImageUrls.isEmpty() || !images.isEmpty() || !chooseImage.isEmpty()) {
            clearSelectedImages();
        }
    }

    /**
     * 文本聊天发出后，先插入一条“正在思考”占位 Item 承接流式回包。
     */
    private void appendSocketThinkingItem(String requestId, String question, String questionImagePreviewPath) {
        CalmevikAiRobotUiModel thinkingModel = new CalmevikAiRobotUiModel(CalmevikAiRobotUiType.THINKING_STATUS)
                .setQuestion(question)
                .setQuestionImageUrl(questionImagePreviewPath)
                .setTitle(getString(isThinkChipSelected ? R.string.aiChat_model_212 : R.string.h_main_31))
                .setContent("")
                .setProcessTitle("")
                .setProcessContent("")
                .setStreaming(true)
                .setExpanded(false)
                .setPrivacyMode(currentPrivateMode);
        // The same object goes into the map and the list, so stream updates through the map change
        // the visible row.
        socketChatItemMap.put(requestId, thinkingModel);
        messageSourceList.add(thinkingModel);
        // The adapter gets a copy, so later additions to messageSourceList need another setList.
        contentAdapter.setList(new ArrayList<>(messageSourceList));
        refreshAskBarActionViews();
        scrollChatListToBottom();
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：已追加流式聊天占位 Item，requestId=" + requestId
                + "，currentSize=" + messageSourceList.size()
                + "，questionImagePreviewPath=" + questionImagePreviewPath);
    }

    /**
     * Prefers the local image path over the uploaded URL, and returns null when neither is
     * present.
     */
    private String buildQuestionImagePreviewPath(List<String> chatImageUrls) {
        if (!images.isEmpty() && !TextUtils.isEmpty(images.get(0))) {
            return images.get(0);
        }
        if (!chatImageUrls.isEmpty() && !TextUtils.isEmpty(chatImageUrls.get(0))) {
            return chatImageUrls.get(0);
        }
        return null;
    }

    /**
     * 按照 requestId 把纯文本 / 重新生成流式状态更新到对应 Item。<br/>
     * 完成时替换为完整结果 Item，取消时写入取消提示。
     */
    private void updateSocketThinkingItem(CalmevikAiSocketVM.ChatMessageEvent event) {
        // Events for requests already finished or cancelled, or never started here, have no entry
        // and are dropped.
        CalmevikAiRobotUiModel targetModel = socketChatItemMap.get(event.requestId);
        if (targetModel == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：未找到对应的流式消息 Item，requestId=" + event.requestId);
            return;
        }

        // The stored auxiliary text holds the progressTool of an earlier event. Passing it keeps
        // the health-card state for events that omit the tool.
        boolean isHealthCardProgress = isHealthProgressTool(firstNonEmpty(event.progressTool, targetModel.getAuxiliaryText()));

        // With progress text, a health tool turns the row into a SLEEP card titled by that text.
        // Otherwise it shows thinking status. Without progress text, the row becomes a SLEEP card
        // or a thinking result.
        if (!event.progressText.isEmpty()) {
            targetModel.setProgressText(event.progressText);
            if (isHealthCardProgress) {
                targetModel.setTitle(event.progressText);
                targetModel.setUiType(CalmevikAiRobotUiType.SLEEP);
            } else {
                targetModel.setUiType(CalmevikAiRobotUiType.THINKING_STATUS);
            }
        } else if (isHealthCardProgress) {
            targetModel.setUiType(CalmevikAiRobotUiType.SLEEP);
            if (TextUtils.isEmpty(targetModel.getTitle()) && !TextUtils.isEmpty(targetModel.getProgressText())) {
                targetModel.setTitle(targetModel.getProgressText());
            }
        } else {
            targetModel.setUiType(CalmevikAiRobotUiType.THINKING_RESULT);
        }
        // Stored only after the type choice above, and never overwritten with an empty tool.
        if (!TextUtils.isEmpty(event.progressTool)) {
            targetModel.setAuxiliaryText(event.progressTool);
        }

        // 流式事件中带有会话 ID 时，同步到当前会话。
        if (event.conversationId != null && event.conversationId > 0L) {
            currentConversationId = event.conversationId;
            targetModel.setConversationId(event.conversationId);
        }
        if (event.messageId != null && event.messageId > 0L) {
            targetModel.setMessageId(event.messageId);
        }

        // Empty fields never clear earlier output. Non-empty content replaces the previous text
        // rather than appending to it.
        if (!TextUtils.isEmpty(event.thinking)) {
            targetModel.setProcessContent(event.thinking);
        }

        if (!TextUtils.isEmpty(event.content)) {
            targetModel.setContent(event.content);
        }

        CalmevikAiRobotUiModel activeUiModel;
        // The title depends on the chip state at cancel time, not at send time.
        if (event.cancelled) {
            // 取消时保留已输出内容，并清空思考区标题。
            targetModel.setTitle(getString(isThinkChipSelected ? R.string.aiChat_model_179 : R.string.aiChat_model_277));
            if (!TextUtils.isEmpty(targetModel.getProcessContent())) {
                targetModel.setProcessTitle("");
            }
            targetModel.setStreaming(false);
            // Removing the entry makes any later events for this requestId no-ops.
            socketChatItemMap.remove(event.requestId);
            activeUiModel = targetModel;
        } else if (event.finished) {
            // Message and conversation ids fall back to the placeholder's values when the final
            // event lacks them. Process content also comes from the placeholder.
            CalmevikAiRobotUiModel finalModel = buildAssistantUiModel(
                    targetModel.getQuestion(),
                    event.messageId == null ? targetModel.getMessageId() : event.messageId.longValue(),
                    event.conversationId == null ? targetModel.getConversationId() : event.conversationId.longValue(),
                    targetModel.getFeedback(),
                    event.content,
                    targetModel.getProcessContent(),
                    event.messageType,
                    parseStructuredDataItems(event.structuredData),
                    targetModel.getProgressText(),
                    targetModel.getAuxiliaryText(),
                    targetModel.isExpanded()
            );
            // 用完整结果 Item 替换占位 Item，并保留提问图片。
            finalModel.setQuestionImageUrl(targetModel.getQuestionImageUrl());
            // Swapped while the entry still exists, then removed, so the final row no longer
            // receives stream updates.
            replaceSocketChatUiModel(event.requestId, targetModel, finalModel);
            finalModel.setStreaming(false);
            socketChatItemMap.remove(event.requestId);
            // 回复完成后刷新会话列表。
            refreshConversationList(false);
            activeUiModel = finalModel;
        } else {
            if (targetModel.getUiType() == CalmevikAiRobotUiType.SLEEP
                    && !TextUtils.isEmpty(targetModel.getProgressText())) {
                targetModel.setTitle(targetModel.getProgressText());
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：健康卡片流式阶段保留进度标题，requestId="
                        + event.requestId + "，title=" + targetModel.getTitle());
            }
            if (!TextUtils.isEmpty(targetModel.getProcessContent())) {
                // 思考内容流式输出中，设置固定的思考区标题。
                targetModel.setProcessTitle(getString(R.string.aiChat_model_170));
            }
            targetModel.setStreaming(true);
            activeUiModel = targetModel;
        }
        // Called after the map change above, so the ask-bar buttons see the remaining in-flight
        // chats.
        refreshAskBarActionViews();

        // Rows are mutated in place rather than replaced through setList, so a full refresh is
        // used.
        contentAdapter.notifyDataSetChanged();
        // This is -1 if the row is not in the list. For REGENERATE that counts as not being the
        // bottom row, so no scroll happens.
        int targetPosition = messageSourceList.indexOf(activeUiModel);
        // 重新生成的目标消息不在列表底部时，不自动滚动到底部。
        if (event.requestKind == CalmevikAiSocketVM.RequestKind.REGENERATE && targetPosition != messageSourceList.size() - 1) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：重新生成流式回包不是列表底部消息，跳过自动贴底，requestId="
                    + event.requestId + "，targetPosition=" + targetPosition + "，lastPosition=" + (messageSourceList.size() - 1));
        } else {
            scrollChatListToBottom();
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：更新流式回复 Item，requestId=" + event.requestId
                + "，finished=" + event.finished
                + "，cancelled=" + event.cancelled
                + "，messageId=" + event.messageId);
    }

    /**
     * Final events (finished or cancelled) skip the throttle and are drawn at once. All other
     * events are coalesced per requestId and drawn at most once per 120ms window.
     */
    private void dispatchSocketChatUiUpdate(CalmevikAiSocketVM.ChatMessageEvent event) {
        if (event.finished || event.cancelled) {
            // The pending event is removed, not just read, so the flush below cannot apply it a
            // second time before the merged final event.
            CalmevikAiSocketVM.ChatMessageEvent pendingEvent = pendingSocketChatUiEventMap.remove(event.requestId);
            if (pendingEvent != null) {
                event = mergePendingSocketChatUiEvent(pendingEvent, event);
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：结束前合并待刷新流式事件，requestId=" + event.requestId
                        + "，progressText=" + event.progressText
                        + "，progressTool=" + event.progressTool);
            }
            // Any other requests still waiting are drawn now, and the scheduled runnable is
            // cancelled, before the final event is applied.
            flushPendingSocketChatUiEvents();
            updateSocketThinkingItem(event);
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：流式结束事件立即刷新，requestId=" + event.requestId
                    + "，finished=" + event.finished
                    + "，cancelled=" + event.cancelled);
            return;
        }
        CalmevikAiSocketVM.ChatMessageEvent pendingEvent = pendingSocketChatUiEventMap.get(event.requestId);
        if (pendingEvent != null) {
            event = mergePendingSocketChatUiEvent(pendingEvent, event);
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：合并流式事件，requestId=" + event.requestId
                    + "，progressText=" + event.progressText
                    + "，progressTool=" + event.progressTool);
        }
        // On a LinkedHashMap, put on an existing key keeps that key's first position, so flush
        // order follows each request's first pending event.
        pendingSocketChatUiEventMap.put(event.requestId, event);
        // Only one delayed flush is outstanding at a time. Events arriving inside the window only
        // replace the map entry.
        if (isSocketChatUiThrottleScheduled) {
            return;
        }
        isSocketChatUiThrottleScheduled = true;
        pendingSocketChatUiThrottleRunnable = this::flushPendingSocketChatUiEvents;
        // 普通流式事件最小刷新间隔 120ms
        socketChatUiThrottleHandler.postDelayed(
                pendingSocketChatUiThrottleRunnable,
                120L
        );
    }

    /**
     * Merges two events of the same request. conversationId and messageId take the new value
     * unless it is null. Text fields go through firstNonEmpty with the new event first. requestId,
     * requestKind, finished and cancelled always come from the new event.
     */
    private CalmevikAiSocketVM.ChatMessageEvent mergePendingSocketChatUiEvent(
            CalmevikAiSocketVM.ChatMessageEvent oldEvent,
            CalmevikAiSocketVM.ChatMessageEvent newEvent) {
        Long mergedConversationId = newEvent.conversationId != null ? newEvent.conversationId : oldEvent.conversationId;
        Long mergedMessageId = newEvent.messageId != null ? newEvent.messageId : oldEvent.messageId;
        String mergedContent = firstNonEmpty(newEvent.content, oldEvent.content);
        String mergedThinking = firstNonEmpty(newEvent.thinking, oldEvent.thinking);
        String mergedMessageType = firstNonEmpty(newEvent.messageType, oldEvent.messageType);
        String mergedStructuredData = firstNonEmpty(newEvent.structuredData, oldEvent.structuredData);
        String mergedProgressText = firstNonEmpty(newEvent.progressText, oldEvent.progressText);
        String mergedProgressTool = firstNonEmpty(newEvent.progressTool, oldEvent.progressTool);
        return new CalmevikAiSocketVM.ChatMessageEvent(
                newEvent.requestId,
                newEvent.requestKind,
                mergedConversationId,
                mergedMessageId,
                mergedContent,
                mergedThinking,
                newEvent.finished,
                newEvent.cancelled,
                mergedMessageType,
                mergedStructuredData,
                mergedProgressText,
                mergedProgressTool
        );
    }

    /**
     * Cancels any scheduled flush and clears the flag first, so the next ordinary event can
     * schedule a new window. Does nothing more when the map is empty.
     */
    private void flushPendingSocketChatUiEvents() {
        // When run by the delayed runnable itself, removeCallbacks finds nothing to remove. When
        // called early by a final event, it cancels the pending delay.
        if (pendingSocketChatUiThrottleRunnable != null) {
            socketChatUiThrottleHandler.removeCallbacks(pendingSocketChatUiThrottleRunnable);
            pendingSocketChatUiThrottleRunnable = null;
        }
        isSocketChatUiThrottleScheduled = false;
        if (pendingSocketChatUiEventMap.isEmpty()) {
            return;
        }
        // The values are copied and the map cleared before the loop. Events put into the map while
        // the loop runs wait for the next flush and do not change this iteration.
        List<CalmevikAiSocketVM.ChatMessageEvent> pendingEventList = new ArrayList<>(pendingSocketChatUiEventMap.values());
        pendingSocketChatUiEventMap.clear();
        for (CalmevikAiSocketVM.ChatMessageEvent pendingEvent : pendingEventList) {
            updateSocketThinkingItem(pendingEvent);
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：批量刷新流式回复 UI，eventCount=" + pendingEventList.size());
    }

    private void handleSocketChatError(CalmevikAiSocketVM.ErrorEvent event) {
        String requestId = event.requestId;
        // 未带 requestId 时取最近一个流式请求
        if (TextUtils.isEmpty(requestId) && socketChatItemMap.isEmpty() == false) {
            for (String mapRequestId : socketChatItemMap.keySet()) {
                requestId = mapRequestId;
            }
        }
        if (TextUtils.isEmpty(requestId)) {
            return;
        }
        // The offline check comes before the quota check, so with no network the retry card wins
        // over the quota handling.
        if (AppUtil.isNetDisconnected()) {
            handleSocketNoNetworkErrorEvent(requestId, event);
            return;
        }
        if (TextUtils.equals("TEXT_CHAT_QUOTA_EXCEEDED", event.code)) {
            handleTextQuotaExceededEvent(requestId, event);
            return;
        }
        // Removing the card here means later events for this requestId no longer find it.
        CalmevikAiRobotUiModel thinkingItem = socketChatItemMap.remove(requestId);
        if (thinkingItem == null) {
            return;
        }
        thinkingItem.setTitle(getString(R.string.aiChat_model_217));
        thinkingItem.setContent(TextUtils.isEmpty(event.message) ? getString(R.string.aiChat_model_219) : event.message);
        thinkingItem.setProcessTitle(getString(R.string.aiChat_model_218));
        thinkingItem.setProcessContent(TextUtils.isEmpty(event.message) ? getString(R.string.aiChat_model_219) : event.message);
        thinkingItem.setStreaming(false);
        thinkingItem.setExpanded(true);
        refreshAskBarActionViews();
        contentAdapter.notifyDataSetChanged();
        scrollChatListToBottom();
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：流式回复失败，requestId=" + requestId + "，message=" + event.message);
        if (!TextUtils.isEmpty(event.message)) {
            ToastUtils.show(event.message);
        }
    }

    private void handleSocketNoNetworkErrorEvent(String requestId, CalmevikAiSocketVM.ErrorEvent event) {
        CalmevikAiRobotUiModel oldUiModel = socketChatItemMap.remove(requestId);
        if (oldUiModel == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：无网络错误事件未找到占位消息，requestId=" + requestId);
            return;
        }
        CalmevikAiRobotUiModel retryItem = buildSocketNoNetworkUiModel(oldUiModel, event);
        replaceSocketChatUiModel(requestId, oldUiModel, retryItem);
        socketChatItemMap.remove(requestId);
        refreshAskBarActionViews();
        contentAdapter.notifyDataSetChanged();
        scrollChatListToBottom();
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：检测到无网络，切换文本聊天重试卡片，requestId="
                + requestId
                + "，message="
                + event.message);
    }

    private void handleOutputRetry(CalmevikAiRobotUiModel item) {
        // Regeneration needs a positive messageId. Zero or negative only shows a toast.
        if (item.getMessageId() <= 0L) {
            ToastUtils.show(getString(R.string.aiChat_model_220));
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：重新生成失败，messageId无效，question=" + item.getQuestion());
            return;
        }
        // An active read-aloud is stopped before the card's content is replaced.
        stopReadAloudBeforeOutputRetry(item);
        if (calmevikAiSocketService != null && isSocketServiceBound) {
            CalmevikAiSocketVM socketViewModel = calmevikAiSocketService.getSocketViewModel();
            if (socketViewModel != null) {
                // The item's own conversation id is preferred, then the fragment's. If neither is
                // positive, the view model's conversation id is left unchanged.
                if (item.getConversationId() > 0L) {
                    socketViewModel.setCurrentConversationId(item.getConversationId());
                } else if (currentConversationId > 0L) {
                    socketViewModel.setCurrentConversationId(currentConversationId);
                }
                socketViewModel.setCurrentAssistantMessageId(item.getMessageId());
            }
            String requestId = calmevikAiSocketService.regenerateLastAssistantMessage(isThinkChipSelected);
            // With an empty requestId, the item is kept in pendingRegenerateOutputItem and the
            // card itself is not modified.
            if (TextUtils.isEmpty(requestId)) {
                pendingRegenerateOutputItem = item;
                ToastUtils.show(getString(R.string.aiChat_model_220));
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：重新生成失败，requestId为空，messageId=" + item.getMessageId());
                return;
            }
            pendingRegenerateOutputItem = null;
            // The same card is reused in place. It is reset to a streaming thinking state and
            // registered under the new requestId, so incoming stream events fill it.
            resetOutputInteractiveStateBeforeRetry(item);
            item.setUiType(CalmevikAiRobotUiType.THINKING_STATUS);
            item.setTitle(getString(isThinkChipSelected ? R.string.aiChat_model_221 : R.string.aiChat_model_222));
            item.setContent("");
            item.setProcessTitle("");
            item.setProcessContent("");
            item.setStreaming(true);
            item.setExpanded(false);
            item.getSourceItems().clear();
            socketChatItemMap.put(requestId, item);
            refreshAskBarActionViews();
            if (contentAdapter != null) {
                contentAdapter.notifyDataSetChanged();
            }
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：已发起重新生成，requestId=" + requestId + "，messageId=" + item.getMessageId());
            return;
        }
        // The service is not bound or is missing. The item is cached and a bind is requested.
        pendingRegenerateOutputItem = item;
        bindSocketServiceIfNeed();
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：Socket服务未绑定，已缓存重新生成请求，messageId=" + item.getMessageId());
    }

    private void stopReadAloudBeforeOutputRetry(CalmevikAiRobotUiModel retryItem) {
        if (calmevikAiSocketService == null || !isSocketServiceBound || !calmevikAiSocketService.hasActiveReadAloud()) {
            return;
        }
        Long previousMessageId = calmevikAiSocketService.getCurrentReadAloudMessageId();
        calmevikAiSocketService.stopReadAloud();
        // Only a positive message id is synced back to the list. Null or non-positive ids are
        // skipped.
        if (previousMessageId != null && previousMessageId > 0L) {
            syncChatReadAloudState(previousMessageId, false);
        }
        pendingReadAloudMessageId = null;
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：重新生成前检测到朗读中，已先停止朗读"
                + "，retryMessageId=" + retryItem.getMessageId()
                + "，currentReadAloudMessageId=" + previousMessageId);
    }

    /**
     * Clears feedback and collect state on the card. Also drops the collect-state entry and any
     * pending feedback, collect or cancel-collect marker for this message. Feedback markers reset
     * to 0 and -1, the values used for none.
     */
    private void resetOutputInteractiveStateBeforeRetry(CalmevikAiRobotUiModel item) {
        long messageId = item.getMessageId();
        item.setFeedback(0);
        item.setCollected(false);
        item.setCollectId(0L);
        if (messageId > 0L) {
            messageCollectStateMap.remove(messageId);
        }
        if (pendingFeedbackMessageId == messageId) {
            pendingFeedbackMessageId = 0L;
            pendingFeedbackValue = -1;
        }
        if (pendingCollectMessageId != null && pendingCollectMessageId.longValue() == messageId) {
            pendingCollectMessageId = null;
        }
        if (pendingCancelCollectMessageId != null && pendingCancelCollectMessageId.longValue() == messageId) {
            pendingCancelCollectMessageId = null;
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：重新生成前重置本地交互状态"
                + "，messageId=" + messageId
                + "，feedback=" + item.getFeedback()
                + "，collected=" + item.isCollected()
                + "，collectId=" + item.getCollectId());
    }

    private void handleOutputCopy(CalmevikAiRobotUiModel item) {
        String copyText = buildOutputCopyText(item);
        boolean copySuccess = copyTextToClipboard(copyText);
        if (copySuccess) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：输出消息复制成功，messageId=" + item.getMessageId()
                    + "，length=" + copyText.length());
            return;
        }
        ToastUtils.show("暂无可复制内容");
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：输出消息复制失败，messageId=" + item.getMessageId());
    }

    private void handleOutputSelectText(CalmevikAiRobotUiModel item, View anchorView, float clickX, float clickY) {
        boolean enterSelectModeSuccess = startOutputTextSelection(item, anchorView, clickX, clickY);
        if (enterSelectModeSuccess) {
            return;
        }
        ToastUtils.show(getString(R.string.aiChat_model_223));
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：输出消息进入原位选字失败，messageId=" + item.getMessageId()
                + "，anchorView=" + (anchorView == null ? "null" : anchorView.getClass().getSimpleName()));
    }

    /**
     * Returns false, changing nothing, when no TextView can be resolved or its text is empty. The
     * selection is applied in a post so the view has laid out first.
     */
    private boolean startOutputTextSelection(CalmevikAiRobotUiModel item, View anchorView, float clickX, float clickY) {
        TextView targetTextView = resolveOutputSelectionView(anchorView);
        if (targetTextView == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：原位选字失败，锚点不是可选文本控件，messageId=" + item.getMessageId());
            return false;
        }
        CharSequence contentText = targetTextView.getText();
        String contentString = contentText == null ? "" : contentText.toString();
        if (TextUtils.isEmpty(contentString)) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：原位选字失败，控件内容为空，messageId=" + item.getMessageId());
            return false;
        }
        // The previous selection is cleared first, because clearing nulls the current-view and id
        // fields set just below.
        clearOutputTextSelectionState(false);
        currentSelectingOutputTextView = targetTextView;
        currentSelectingOutputMessageId = item.getMessageId();
        prepareOutputSelectionView(targetTextView, true);
        String selectedText = buildSelectedOutputText(item, targetTextView, clickX, clickY);
        targetTextView.post(() -> {
            // If another selection started, or this one was cleared before the post ran, the
            // posted work is skipped.
            if (currentSelectingOutputTextView != targetTextView) {
                return;
            }
            applyOutputSelection(targetTextView, clickX, clickY, selectedText);
            showOutputSelectionActionPopup(targetTextView);
            syncOutputSelectionHandleOverlay();
        });
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：已进入回复内容原位选字，messageId=" + item.getMessageId()
                + "，fullLength=" + contentString.length()
                + "，previewLength=" + selectedText.length());
        return true;
    }

    /**
     * Takes the anchor itself if it is a TextView. Otherwise takes the first visible direct child
     * TextView; nested children are not searched. Returns null in all other cases.
     */
    private TextView resolveOutputSelectionView(View anchorView) {
        if (anchorView instanceof TextView) {
            return (TextView) anchorView;
        }
        if (anchorView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) anchorView;
            for (int index = 0; index < viewGroup.getChildCount(); index++) {
                View childView = viewGroup.getChildAt(index);
                if (childView instanceof TextView && childView.getVisibility() == View.VISIBLE) {
                    return (TextView) childView;
                }
            }
        }
        return null;
    }

    /**
     * Both modes drop the long-click and touch listeners. restoreOutputTextLongClick puts
     * long-click back when selection ends.
     */
    private void prepareOutputSelectionView(TextView targetTextView, boolean selectMode) {
        targetTextView.setOnLongClickListener(null);
        targetTextView.setOnTouchListener(null);
        if (targetTextView instanceof CalmevikAiSelectionTextView) {
            CalmevikAiSelectionTextView selectionTextView = (CalmevikAiSelectionTextView) targetTextView;
            // Callbacks from a view that is no longer current, or that has no active selection,
            // are ignored.
            selectionTextView.setOnSelectionChangeListener(selectMode ? (view, handled) -> {
                if (currentSelectingOutputTextView != view || !view.hasActiveSelection()) {
                    return;
                }
                showOutputSelectionActionPopup(view);
                syncOutputSelectionHandleOverlay();
            } : null);
            selectionTextView.setSelectionModeEnabled(selectMode);
            // The custom view disables long-click while selecting. A plain TextView below enables
            // it instead, together with setTextIsSelectable.
            targetTextView.setLongClickable(!selectMode);
            if (!selectMode) {
                syncOutputSelectionHandleOverlay();
            }
            return;
        }
        targetTextView.setTextIsSelectable(selectMode);
        targetTextView.setLongClickable(selectMode);
        targetTextView.setMovementMethod(selectMode ? ArrowKeyMovementMethod.getInstance() : null);
        if (selectMode) {
            targetTextView.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    // Returning true lets the action mode start, which keeps the system selection
                    // alive. The menu is never changed and no item is handled.
                    return true;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                    // Clearing is posted so it runs after the action mode has finished tearing
                    // down, not inside the callback.
                    targetTextView.post(() -> clearOutputTextSelectionState(true));
                }
            });
        } else {
            targetTextView.setCustomSelectionActionModeCallback(null);
        }
    }

    /**
     * The fields are reset and the popup and overlay dismissed even when nothing was selected. The
     * old view and id are captured first for the restore and refresh below.
     */
    private void clearOutputTextSelectionState(boolean needRefreshList) {
        TextView selectedTextView = currentSelectingOutputTextView;
        long selectedMessageId = currentSelectingOutputMessageId;
        currentSelectingOutputTextView = null;
        currentSelectingOutputMessageId = -1L;
        dismissOutputSelectionActionPopup();
        clearOutputSelectionHandleOverlay();
        if (selectedTextView == null) {
            return;
        }
        if (selectedTextView instanceof CalmevikAiSelectionTextView) {
            ((CalmevikAiSelectionTextView) selectedTextView).clearSelection();
        } else {
            CharSequence contentText = selectedTextView.getText();
            if (contentText instanceof Spannable) {
                Selection.removeSelection((Spannable) contentText);
            }
        }
        prepareOutputSelectionView(selectedTextView, false);
        selectedTextView.clearFocus();
        restoreOutputTextLongClick(selectedTextView, selectedMessageId);
        // The deep-down button is only refreshed when requested, the message id is positive, and
        // both the adapter and list exist.
        if (needRefreshList && contentAdapter != null && selectedMessageId > 0L && contentRecyclerView != null) {
            contentRecyclerView.post(this::updateDeepDownButtonVisibility);
        }
    }

    private void handleOutsideOutputSelectionTouch(float rawX, float rawY) {
        TextView selectedTextView = currentSelectingOutputTextView;
        if (selectedTextView == null) {
            return;
        }
        Rect selectedBounds = resolveActiveOutputSelectionBounds(selectedTextView);
        // Raw screen coordinates are rounded to pixels. An empty bounds rect, or a touch outside
        // it, ends the selection.
        if (selectedBounds.isEmpty() || !selectedBounds.contains(Math.round(rawX), Math.round(rawY))) {
            clearOutputTextSelectionState(false);
        }
    }

    /**
     * CalmevikAI 导出文件格式。
     */
    private enum ShareFileType {
        WORD,
        PDF
    }

    /**
     * The listener only clears the selection on ACTION_DOWN and returns false, so the touched view
     * still handles the event normally.
     */
    private void bindOutputSelectionDismissTouch(View touchView) {
        if (touchView == null) {
            return;
        }
        touchView.setOnTouchListener((view, event) -> {
            if (event == null) {
                return false;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                forceClearOutputSelectionStateIfNeed();
            }
            return false;
        });
    }

    /**
     * Binds every descendant as it exists now; views added later get no listener. A view holds a
     * single OnTouchListener, so any earlier one on these views is replaced.
     */
    private void bindOutputSelectionDismissTouchDeep(View rootView) {
        if (rootView == null) {
            return;
        }
        bindOutputSelectionDismissTouch(rootView);
        if (rootView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) rootView;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                bindOutputSelectionDismissTouchDeep(viewGroup.getChildAt(i));
            }
        }
    }

    /**
     * Binds the host activity's bottom navigation, so touching it also clears a live output
     * selection.
     */
    private void bindActivityBottomNavigationDismissTouch() {
        if (getActivity() == null) {
            return;
        }
        View bottomNavigationView = getActivity().findViewById(R.id.nav_view);
        bindOutputSelectionDismissTouchDeep(bottomNavigationView);
    }

    /**
     * Does nothing when no output text is being selected.
     */
    private void forceClearOutputSelectionStateIfNeed() {
        if (currentSelectingOutputTextView == null) {
            return;
        }
        clearOutputTextSelectionState(false);
    }

    /**
     * Uses the text's interaction bounds, grows them to include the handle bounds, and falls back
     * to the visible rect of the view only when both are empty.
     */
    @NonNull
    private Rect resolveActiveOutputSelectionBounds(@NonNull TextView activeTextView) {
        Rect selectionBounds = new Rect();
        if (activeTextView instanceof CalmevikAiSelectionTextView) {
            RectF interactionBounds = ((CalmevikAiSelectionTextView) activeTextView).getSelectionInteractionBoundsOnScreen();
            if (!interactionBounds.isEmpty()) {
                selectionBounds.set(
                        Math.round(interactionBounds.left),
                        Math.round(interactionBounds.top),
                        Math.round(interactionBounds.right),
                        Math.round(interactionBounds.bottom)
                );
            }
        }
        if (outputSelectionHandleOverlayView != null) {
            RectF handleBounds = outputSelectionHandleOverlayView.getHandleInteractionBoundsOnScreen();
            if (!handleBounds.isEmpty()) {
                if (selectionBounds.isEmpty()) {
                    selectionBounds.set(
                            Math.round(handleBounds.left),
                            Math.round(handleBounds.top),
                            Math.round(handleBounds.right),
                            Math.round(handleBounds.bottom)
                    );
                } else {
                    // Union so touches on handles drawn outside the text bounds still count as
                    // inside the selection.
                    selectionBounds.union(
                            Math.round(handleBounds.left),
                            Math.round(handleBounds.top),
                            Math.round(handleBounds.right),
                            Math.round(handleBounds.bottom)
                    );
                }
            }
        }
        if (selectionBounds.isEmpty()) {
            activeTextView.getGlobalVisibleRect(selectionBounds);
        }
        return selectionBounds;
    }

    /**
     * Order matters: with no selection or no visible text, both the popup and the handles are
     * removed. Otherwise the handles are refreshed and the popup is only repositioned if already
     * showing; this never opens it.
     */
    private void syncOutputSelectionActionPopup() {
        if (currentSelectingOutputTextView == null) {
            clearOutputSelectionHandleOverlay();
            return;
        }
        if (currentSelectingOutputTextView instanceof CalmevikAiSelectionTextView
                && !((CalmevikAiSelectionTextView) currentSelectingOutputTextView).hasActiveSelection()) {
            dismissOutputSelectionActionPopup();
            clearOutputSelectionHandleOverlay();
            return;
        }
        Rect textBounds = new Rect();
        if (!currentSelectingOutputTextView.getGlobalVisibleRect(textBounds) || textBounds.isEmpty()) {
            dismissOutputSelectionActionPopup();
            clearOutputSelectionHandleOverlay();
            return;
        }
        syncOutputSelectionHandleOverlay();
        if (outputSelectionActionPopup != null && outputSelectionActionPopup.isShowing()) {
            showOutputSelectionActionPopup(currentSelectingOutputTextView);
        }
    }

    /**
     * Handles are drawn only for a CalmevikAiSelectionTextView with an active selection; otherwise
     * they are cleared.
     */
    private void syncOutputSelectionHandleOverlay() {
        if (outputSelectionHandleOverlayView == null) {
            return;
        }
        if (!(currentSelectingOutputTextView instanceof CalmevikAiSelectionTextView)) {
            clearOutputSelectionHandleOverlay();
            return;
        }
        CalmevikAiSelectionTextView selectionTextView = (CalmevikAiSelectionTextView) currentSelectingOutputTextView;
        if (!selectionTextView.hasActiveSelection()) {
            clearOutputSelectionHandleOverlay();
            return;
        }
        outputSelectionHandleOverlayView.bindSelectionTextView(selectionTextView);
    }

    private void clearOutputSelectionHandleOverlay() {
        if (outputSelectionHandleOverlayView != null) {
            outputSelectionHandleOverlayView.clearSelectionHandles();
        }
    }

    private void showOutputSelectionActionPopup(@NonNull TextView targetTextView) {
        if (binding == null || getContext() == null) {
            return;
        }
        // Built lazily. Dismissing nulls the field, so the next show builds a fresh popup.
        if (outputSelectionActionPopup == null || outputSelectionActionPopup.getContentView() == null) {
            View popupView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.layout_calmevik_ai_output_select_actions, null, false);
            TextView tvSelectAll = popupView.findViewById(R.id.tv_output_select_all);
            TextView tvCopy = popupView.findViewById(R.id.tv_output_select_copy);
            tvSelectAll.setOnClickListener(v -> handleOutputSelectionSelectAll());
            tvCopy.setOnClickListener(v -> handleOutputSelectionCopy());

            // Not focusable, so showing it does not take focus from the screen.
            outputSelectionActionPopup = new PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    false
            );
            outputSelectionActionPopup.setTouchable(true);
            outputSelectionActionPopup.setOutsideTouchable(false);
            // Clipping is off because the position is computed and clamped in screen pixels below.
            outputSelectionActionPopup.setClippingEnabled(false);
        }

        View popupView = outputSelectionActionPopup.getContentView();
        // A WRAP_CONTENT popup has no size before it is shown, so it is measured unconstrained to
        // get its natural width and height for placement.
        popupView.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );
        int popupWidth = popupView.getMeasuredWidth();
        int popupHeight = popupView.getMeasuredHeight();
        int[] location = resolveOutputSelectionPopupLocation(targetTextView, popupWidth, popupHeight);
        int x = location[0];
        int y = location[1];

        // An open popup is moved and resized in place rather than shown a second time.
        if (outputSelectionActionPopup.isShowing()) {
            outputSelectionActionPopup.update(x, y, popupWidth, popupHeight);
            return;
        }
        outputSelectionActionPopup.showAtLocation(binding.getRoot(), Gravity.NO_GRAVITY, x, y);
    }

    @NonNull
    private int[] resolveOutputSelectionPopupLocation(@NonNull TextView targetTextView, int popupWidth, int popupHeight) {
        Rect anchorBounds = new Rect();
        if (targetTextView instanceof CalmevikAiSelectionTextView) {
            CalmevikAiSelectionTextView selectionTextView = (CalmevikAiSelectionTextView) targetTextView;
            RectF selectionBoundsF = selectionTextView.getSelectionBoundsOnScreen();
            if (!selectionBoundsF.isEmpty()) {
                anchorBounds.set(
                        Math.round(selectionBoundsF.left),
                        Math.round(selectionBoundsF.top),
                        Math.round(selectionBoundsF.right),
                        Math.round(selectionBoundsF.bottom)
                );
            }

            // With all text selected, the anchor is only the first visible line, e.g. top 300,
            // line height 48, 8dp at density 3 = 24 gives a bottom of min(visible bottom, 372), so
            // a long reply does not push the popup off screen.
            if (selectionTextView.isAllTextSelected()) {
                Rect textVisibleBounds = new Rect();
                selectionTextView.getGlobalVisibleRect(textVisibleBounds);
                if (!textVisibleBounds.isEmpty()) {
                    int firstLineBottom = Math.min(
                            textVisibleBounds.bottom,
                            textVisibleBounds.top + selectionTextView.getLineHeight() + dpToPx(8)
                    );
                    anchorBounds.set(
                            textVisibleBounds.left,
                            textVisibleBounds.top,
                            textVisibleBounds.right,
                            firstLineBottom
                    );
                }
            }
        }
        // Last fallback: the whole view's on-screen rect.
        if (anchorBounds.isEmpty()) {
            int[] anchorLocation = new int[2];
            targetTextView.getLocationOnScreen(anchorLocation);
            anchorBounds.set(
                    anchorLocation[0],
                    anchorLocation[1],
                    anchorLocation[0] + targetTextView.getWidth(),
                    anchorLocation[1] + targetTextView.getHeight()
            );
        }

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int safeMargin = dpToPx(16);
        // Centers over the anchor, then clamps into the margins, e.g. width 1080, popup 400,
        // margin 48 gives x within [48, 632]. If the popup is wider than the space, the outer max
        // pins it to the left margin.
        int rawX = anchorBounds.centerX() - popupWidth / 2;
        int x = Math.max(safeMargin, Math.min(rawX, screenWidth - popupWidth - safeMargin));

        int offset = dpToPx(10);
        int safeTop = resolveOutputSelectionPopupSafeTop(safeMargin, offset);
        int safeBottom = resolveOutputSelectionPopupSafeBottom(screenHeight, safeMargin, offset);
        // Prefers placing it above the anchor and flips below only when above would cross safeTop.
        int preferredY = anchorBounds.top - popupHeight - offset;
        if (preferredY < safeTop) {
            preferredY = anchorBounds.bottom + offset;
        }
        // maxY is never above safeTop, so when the space is too small the popup sits at safeTop
        // even if it overlaps the bottom bar.
        int maxY = Math.max(safeTop, safeBottom - popupHeight);
        int y = Math.max(safeTop, Math.min(preferredY, maxY));
        return new int[]{x, y};
    }

    /**
     * Keeps the popup below the top bar plus the offset, and never higher than the screen margin.
     */
    private int resolveOutputSelectionPopupSafeTop(int safeMargin, int offset) {
        int safeTop = safeMargin;
        if (binding != null && binding.layoutTopBar != null) {
            Rect topBarBounds = new Rect();
            if (binding.layoutTopBar.getGlobalVisibleRect(topBarBounds) && !topBarBounds.isEmpty()) {
                safeTop = Math.max(safeTop, topBarBounds.bottom + offset);
            }
        }
        return safeTop;
    }

    private int resolveOutputSelectionPopupSafeBottom(int screenHeight, int safeMargin, int offset) {
        int safeBottom = screenHeight - safeMargin;
        if (binding == null) {
            return safeBottom;
        }
        Rect bottomBarBounds = new Rect();
        // The input area takes precedence when visible; otherwise the bottom bar bounds the popup.
        View activeBottomView = binding.layoutBottomInput != null
                && binding.layoutBottomInput.getVisibility() == View.VISIBLE
                ? binding.layoutBottomInput
                : binding.layoutBottomBar;
        if (activeBottomView != null
                && activeBottomView.getVisibility() == View.VISIBLE
                && activeBottomView.getGlobalVisibleRect(bottomBarBounds)
                && !bottomBarBounds.isEmpty()) {
            safeBottom = Math.min(safeBottom, bottomBarBounds.top - offset);
        }
        return safeBottom;
    }

    private void dismissOutputSelectionActionPopup() {
        if (outputSelectionActionPopup == null) {
            return;
        }
        outputSelectionActionPopup.dismiss();
        outputSelectionActionPopup = null;
    }

    private void handleOutputSelectionSelectAll() {
        if (currentSelectingOutputTextView == null) {
            return;
        }
        if (currentSelectingOutputTextView instanceof CalmevikAiSelectionTextView) {
            ((CalmevikAiSelectionTextView) currentSelectingOutputTextView).selectAllText();
            return;
        }
        // Plain TextView path: the system select-all is tried first; a direct Selection is the
        // fallback, and non-Spannable text is left unselected.
        boolean handled = currentSelectingOutputTextView.onTextContextMenuItem(android.R.id.selectAll);
        if (!handled) {
            CharSequence text = currentSelectingOutputTextView.getText();
            if (text instanceof Spannable) {
                Selection.setSelection((Spannable) text, 0, text.length());
            }
        }
    }

    private void handleOutputSelectionCopy() {
        if (currentSelectingOutputTextView == null) {
            return;
        }
        String selectedText = getSelectedOutputText(currentSelectingOutputTextView);
        if (TextUtils.isEmpty(selectedText)) {
            ToastUtils.show(getString(R.string.aiChat_model_223));
            return;
        }
        if (copyTextToClipboard(selectedText)) {
            // The selection is cleared only after a successful copy. A failed copy shows the same
            // toast as an empty selection.
            clearOutputTextSelectionState(true);
        } else {
            ToastUtils.show(getString(R.string.aiChat_model_223));
        }
    }

    @NonNull
    private String getSelectedOutputText(@NonNull TextView targetTextView) {
        if (targetTextView instanceof CalmevikAiSelectionTextView) {
            return ((CalmevikAiSelectionTextView) targetTextView).getSelectedText();
        }
        CharSequence content = targetTextView.getText();
        if (!(content instanceof Spannable)) {
            return content == null ? "" : content.toString().trim();
        }
        int start = Selection.getSelectionStart(content);
        int end = Selection.getSelectionEnd(content);
        if (start < 0 || end < 0) {
            return content == null ? "" : content.toString().trim();
        }
        // Start and end can be reversed when the selection was dragged backwards, so they are
        // ordered first.
        int safeStart = Math.min(start, end);
        int safeEnd = Math.max(start, end);
        if (safeEnd <= safeStart || safeEnd > content.length()) {
            return content == null ? "" : content.toString().trim();
        }
        return content.subSequence(safeStart, safeEnd).toString().trim();
    }

    private void applyOutputSelection(@NonNull TextView targetTextView, float touchX, float touchY,
                                      @Nullable String previewText) {
        if (targetTextView instanceof CalmevikAiSelectionTextView) {
            ((CalmevikAiSelectionTextView) targetTextView).setSelectionFromTouch(touchX, touchY, previewText);
            return;
        }
        Spannable spannable = ensureSelectableSpannable(targetTextView);
        // Selects the first occurrence of the preview text, or the whole text when the preview is
        // empty or not found. E.g. "abc abc" with "abc" gives [0, 3]; empty text gives [0, 0].
        int[] range = resolveOutputSelectionRange(spannable.toString(), previewText);
        // A failed initial selection is only logged and leaves the text unselected.
        try {
            Selection.setSelection(spannable, range[0], range[1]);
        } catch (Exception e) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：设置回复初始选区失败，error=" + e.getMessage());
        }
    }

    @NonNull
    private int[] resolveOutputSelectionRange(@NonNull String rawText, @Nullable String selectedOutputText) {
        int selStart = 0;
        int selEnd = rawText.length();
        if (!TextUtils.isEmpty(selectedOutputText)) {
            int index = rawText.indexOf(selectedOutputText);
            if (index >= 0) {
                selStart = index;
                selEnd = Math.min(rawText.length(), selStart + selectedOutputText.length());
            }
        }
        if (selEnd <= selStart) {
            selStart = 0;
            selEnd = rawText.length();
        }
        return new int[]{selStart, selEnd};
    }

    @NonNull
    private Spannable ensureSelectableSpannable(@NonNull TextView targetTextView) {
        CharSequence content = targetTextView.getText();
        if (content instanceof Spannable) {
            return (Spannable) content;
        }
        // Rewrites the text as SPANNABLE so a selection can be set; throws if the view still does
        // not hold a Spannable.
        targetTextView.setText(content, TextView.BufferType.SPANNABLE);
        CharSequence spannableContent = targetTextView.getText();
        if (spannableContent instanceof Spannable) {
            return (Spannable) spannableContent;
        }
        throw new IllegalStateException("Selectable text is not spannable");
    }

    private void restoreOutputTextLongClick(@NonNull TextView textView, long messageId) {
        CalmevikAiRobotUiModel targetItem = findOutputItemByMessageId(messageId);
        // With no matching item, both listeners are removed so the view keeps no handler for
        // another message.
        if (targetItem == null) {
            textView.setOnTouchListener(null);
            textView.setOnLongClickListener(null);
            return;
        }
        // Last touch point, used to anchor the long-press dialog
        float[] touchPoint = new float[]{-1f, -1f};
        // Records the touch and returns false, so long-press detection still runs.
        textView.setOnTouchListener((v, event) -> {
            if (event != null) {
                touchPoint[0] = event.getX();
                touchPoint[1] = event.getY();
            }
            return false;
        });
        textView.setOnLongClickListener(v -> {
            // Values of 0 or below, including the initial -1, fall back to the view center; a
            // touch exactly on the left or top edge also does.
            float anchorX = touchPoint[0] > 0 ? touchPoint[0] : v.getWidth() / 2f;
            float anchorY = touchPoint[1] > 0 ? touchPoint[1] : v.getHeight() / 2f;
            showLongClickOutputDialog(targetItem, v, anchorX, anchorY);
            return true;
        });
        textView.setLongClickable(true);
    }

    @Nullable
    private CalmevikAiRobotUiModel findOutputItemByMessageId(long messageId) {
        // Ids of 0 or below never match any item.
        if (messageId <= 0 || messageSourceList.isEmpty()) {
            return null;
        }
        for (CalmevikAiRobotUiModel item : messageSourceList) {
            if (item == null) {
                continue;
            }
            if (item.getMessageId() == messageId) {
                return item;
            }
        }
        return null;
    }

    private void handleOutputCollect(@NonNull CalmevikAiRobotUiModel item) {
        if (collectViewModel == null) {
            ToastUtils.show(getString(R.string.aiChat_model_225));
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：收藏失败，CollectViewModel 未初始化，messageId=" + item.getMessageId());
            return;
        }
        if (item.isCollected()) {
            long collectId = resolveCollectIdForOutputItem(item);
            // Cancelling needs a positive collectId; without one the tap only logs.
            if (collectId <= 0) {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：取消收藏失败，未找到有效 collectId，messageId=" + item.getMessageId());
                return;
            }
            pendingCancelCollectMessageId = item.getMessageId();
            pendingCollectMessageId = null;
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：点击输出收藏，开始取消收藏，messageId=" + item.getMessageId()
                    + "，collectId=" + collectId + "，collectType=1");
            // Collect type 1, the same value written to the log above.
            collectViewModel.deleteCollect(collectId, 1L);
            return;
        }
        CollectCreateRequest request = buildCollectCreateRequest(item);
        // A null request ends the tap with no pending state set.
        if (request == null) {
            return;
        }
        pendingCollectMessageId = item.getMessageId();
        pendingCancelCollectMessageId = null;
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：点击输出收藏，开始提交收藏，messageId=" + request.getMessageId()
                + "，type=" + request.getType()
                + "，title=" + request.getTitle());
        collectViewModel.createCollect(request);
    }

    private long resolveCollectIdForOutputItem(@NonNull CalmevikAiRobotUiModel item) {
        // The item's own collectId wins. The cache fallback also writes collectId and collected
        // back into the item.
        if (item.getCollectId() > 0) {
            return item.getCollectId();
        }
        long messageId = item.getMessageId();
        if (messageId <= 0) {
            return 0;
        }
        MessageCollectState state = messageCollectStateMap.get(messageId);
        if (state == null || state.collectId <= 0) {
            return 0;
        }
        item.setCollectId(state.collectId);
        item.setCollected(state.collected);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：从本地缓存恢复收藏记录，messageId=" + messageId
                + "，collectId=" + state.collectId
                + "，collected=" + state.collected);
        return state.collectId;
    }

    private void handleOutputVoice(@NonNull CalmevikAiRobotUiModel item) {
        toggleReadAloud(item);
    }

    private void handleOutputShare(@NonNull CalmevikAiRobotUiModel item) {
        showShareFileDialog(buildOutputShareSubtitle(item), new ShareFileDialog.OnShareFileTypeClickListener() {
            @Override
            public void onWordClick() {
                startOutputShareExport(item, ShareFileType.WORD);
            }

            @Override
            public void onPdfClick() {
                startOutputShareExport(item, ShareFileType.PDF);
            }
        });
    }

    private void handleOutputLike(@NonNull CalmevikAiRobotUiModel item) {
        submitLikeFeedback(item);
    }

    private void handleOutputDislike(@NonNull CalmevikAiRobotUiModel item) {
        if (item.getMessageId() <= 0) {
            ToastUtils.show(getString(R.string.aiChat_model_226));
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：点踩失败，messageId无效，question=" + item.getQuestion());
            return;
        }
        // When the feedback is already 2, a second tap sends 0 instead of opening the dialog; the
        // pending id and value are recorded before submitting.
        if (item.getFeedback() != 2) {
            showFeedbackDialog(item.getMessageId());
            return;
        }
        MessageFeedbackRequest request = new MessageFeedbackRequest();
        request.setMessageId(item.getMessageId());
        request.setFeedback(0);
        pendingFeedbackMessageId = item.getMessageId();
        pendingFeedbackValue = request.getFeedback();
        calmevikAiChatViewModel.submitMessageFeedback(request);
    }

    /**
     * Returns false without touching the clipboard for empty text or a detached fragment. On
     * success it also shows the success dialog.
     */
    private boolean copyTextToClipboard(CharSequence text) {
        if (getContext() == null || TextUtils.isEmpty(text)) {
            return false;
        }
        ClipboardManager clipboardManager = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：复制失败，ClipboardManager为空");
            return false;
        }
        clipboardManager.setPrimaryClip(ClipData.newPlainText("CalmevikAi", text));
        showLoadingDialogDelayTime(AppV2LoadingDialog.State.SUCCESS, getString(R.string.aiChat_model_36));
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：已复制到剪贴板，length=" + text.length());
        return true;
    }

    /**
     * Returns the first non-empty field, in priority order: content, process content, question,
     * title. Returns "" when all are empty.
     */
    private String buildOutputCopyText(CalmevikAiRobotUiModel item) {
        if (!TextUtils.isEmpty(item.getContent())) {
            return item.getContent();
        }
        if (!TextUtils.isEmpty(item.getProcessContent())) {
            return item.getProcessContent();
        }
        if (!TextUtils.isEmpty(item.getQuestion())) {
            return item.getQuestion();
        }
        if (!TextUtils.isEmpty(item.getTitle())) {
            return item.getTitle();
        }
        return "";
    }

    private String buildSelectedOutputText(CalmevikAiRobotUiModel item, View anchorView, float touchX, float touchY) {
        if (anchorView instanceof TextView) {
            TextView textView = (TextView) anchorView;
            CharSequence content = textView.getText();
            if (!TextUtils.isEmpty(content)) {
                Layout layout = textView.getLayout();
                if (layout != null) {
                    // Maps the touch into layout coordinates by removing padding and adding
                    // scroll. It is then clamped to 0..height-1 so a touch above or below the text
                    // still resolves to the first or last line.
                    int textViewY = (int) (touchY - textView.getTotalPaddingTop() + textView.getScrollY());
                    int layoutHeight = Math.max(0, textView.getHeight() - 1);
                    textViewY = Math.max(0, Math.min(textViewY, layoutHeight));
                    int line = layout.getLineForVertical(textViewY);

                    float textViewX = touchX - textView.getTotalPaddingLeft() + textView.getScrollX();
                    // Clamps x to the line's drawn extent, so a tap in the margin selects the
                    // nearest character instead of an offset on another line.
                    float safeX = Math.max(layout.getLineLeft(line), Math.min(textViewX, layout.getLineRight(line)));
                    int offset = layout.getOffsetForHorizontal(line, safeX);

                    int lineStart = layout.getLineStart(line);
                    int lineEnd = layout.getLineEnd(line);
                    // Guards against a layout that no longer matches the current text length
                    // before taking the substring.
                    if (lineEnd > lineStart && lineEnd <= content.length()) {
                        String lineText = content.subSequence(lineStart, lineEnd).toString();
                        // Relative offset is kept within 0..lineText.length()-1, so the tap always
                        // points at a real character of this line.
                        int relativeOffset = Math.max(0, Math.min(offset - lineStart, Math.max(0, lineText.length() - 1)));
                        String selectedSegment = extractSelectedTextSegment(lineText, relativeOffset);
                        if (!TextUtils.isEmpty(selectedSegment)) {
                            return selectedSegment;
                        }
                    }
                }

                // Used when there is no layout yet or no segment was found: the whole trimmed text
                // of the view.
                String fallbackText = content.toString().trim();
                if (!TextUtils.isEmpty(fallbackText)) {
                    return fallbackText;
                }
            }
        }

        return buildOutputCopyText(item);
    }

    /**
     * Grows a word outward from the tapped character until a boundary on each side. Example:
     * "hello world" at offset 7 gives start 6 and end 11, so "world". Because end starts at offset
     * + 1, the tapped character is always included, even when it is itself a boundary.
     */
    private String extractSelectedTextSegment(String lineText, int offset) {
        if (TextUtils.isEmpty(lineText)) {
            return "";
        }

        int safeOffset = Math.max(0, Math.min(offset, lineText.length() - 1));
        int start = safeOffset;
        while (start > 0 && !isTextBoundary(lineText.charAt(start - 1))) {
            start--;
        }

        int end = safeOffset + 1;
        while (end < lineText.length() && !isTextBoundary(lineText.charAt(end))) {
            end++;
        }

        String segment = lineText.substring(start, end).trim();
        if (!TextUtils.isEmpty(segment)) {
            return segment;
        }

        // Reached when the tap lands on whitespace or punctuation only. Falls back to a window of
        // up to 20 characters on each side of the offset.
        int fallbackStart = Math.max(0, safeOffset - 20);
        int fallbackEnd = Math.min(lineText.length(), safeOffset + 20);
        return lineText.substring(fallbackStart, fallbackEnd).trim();
    }

    private boolean isTextBoundary(char ch) {
        return Character.isWhitespace(ch)
                || ch == '。' || ch == '！' || ch == '？' || ch == '；'
                || ch == '，' || ch == '、' || ch == '：'
                || ch == '.' || ch == '!' || ch == '?' || ch == ';' || ch == ','
                || ch == ':' || ch == '（' || ch == '）' || ch == '(' || ch == ')'
                || ch == '【' || ch == '】' || ch == '[' || ch == ']'
                || ch == '{' || ch == '}' || ch == '—' || ch == '-'
                || ch == '…' || ch == '·' || ch == '/' || ch == '／';
    }

    private void openCalmevikAiImageSelector(boolean fromCamera) {
        // An existing selection blocks opening the picker again and shows a notice instead.
        if (!chooseImage.isEmpty()) {
            AppV2Toast.showText(requireActivity(), getString(R.string.aiChat_model_227), false);
            return;
        }
        if (getContext() == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：当前上下文为空，无法打开图片选择器");
            return;
        }
        // 每次都重新发起选图，不复用旧选择结果。
        chooseImage.clear();
        if (fromCamera) {
            getPermissionGoCamera();
        } else {
            getPermissionGoAlbum();
        }
    }

    private void getPermissionGoCamera() {
        ((BaseActivity) getActivity()).getCameraPermission(new OnPermissionListener() {
            @Override
            public void onPermissionGranted(PermissionType permissionType) {
                openCamera();
            }

            @Override
            public void onPermissionDenied(PermissionType permissionType) {

            }
        }, getString(R.string.permission_camera));
    }

    private void getPermissionGoAlbum() {
        openImage();
    }

    private void openCamera() {
        PictureSelector.create(CalmevikAiRobotMainFragment.this)
                .openCamera(SelectMimeType.ofImage())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setSelectedData(chooseImage)
                .setCompressEngine((CompressFileEngine) (context, source, call) ->
                        Luban.with(context)
                                .load(source)
                                .ignoreBy(100)
                                .setCompressListener(new OnNewCompressListener() {
                                    @Override
                                    public void onStart() {
                                        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：图片压缩开始，source=" + source);
                                    }

                                    @Override
                                    public void onSuccess(String source, File compressFile) {
                                        if (call != null) {
                                            call.onCallback(source, compressFile == null ? null : compressFile.getAbsolutePath());
                                        }
                                    }

                                    @Override
                                    public void onError(String source, Throwable e) {
                                        if (call != null) {
                                            call.onCallback(source, null);
                                        }
                                        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：图片压缩失败，source=" + source + "，error=" + (e == null ? "" : e.getMessage()));
                                    }
                                }).launch())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        handleSelectedImageResult(result);
                    }

                    @Override
                    public void onCancel() {
                        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：图片选择已取消");
                    }
                });
    }

    private void openImage() {
        SystemPhotoPickerUtil.pick(
                CalmevikAiRobotMainFragment.this,
                SystemPhotoPickerUtil.PhotoPickerRequest.singleImage(),
                new SystemPhotoPickerUtil.OnPhotoPickerResultListener() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        handleSelectedImageResult(result);
                    }

                    @Override
                    public void onCancel() {
                        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：图片选择已取消");
                    }
                }
        );
    }

    /**
     * Any failing image aborts the whole result before state is touched, so the previous selection
     * stays intact. Null entries and entries without a path are skipped silently.
     */
    private void handleSelectedImageResult(ArrayList<LocalMedia> result) {
        if (!isSelectedImageUiAvailable(true)) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：页面已销毁，忽略选图结果回调");
            return;
        }
        if (result == null || result.isEmpty()) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：未选择图片");
        } else {
            List<String> selectedImagePaths = new ArrayList<>();
            for (LocalMedia media : result) {
                if (media == null) {
                    continue;
                }
                String originPath = media.getAvailablePath();
                if (TextUtils.isEmpty(originPath)) {
                    originPath = media.getPath();
                }
                if (TextUtils.isEmpty(originPath)) {
                    continue;
                }
                if (isUnsupportedImageFormat(originPath)) {
                    ToastUtils.show(getString(R.string.aiChat_model_228));
                    return;
                }
                String imagePath = ensureLocalImagePath(originPath);
                if (TextUtils.isEmpty(imagePath)) {
                    ToastUtils.show(getString(R.string.aiChat_model_191));
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：图片路径转换失败，originPath=" + originPath);
                    return;
                }
                // 文件大小校验
                File imageFile = new File(imagePath);
                // 10 * 1024 * 1024 = 10485760 bytes. Only checked when the file exists locally.
                if (imageFile.exists() && imageFile.length() > 10 * 1024 * 1024L) {
                    ToastUtils.show(getString(R.string.aiChat_model_229));
                    return;
                }
                // 像素限制校验（最长边不超过4096）
                int w = media.getWidth();
                int h = media.getHeight();
                // Uses the dimensions reported by the picker. A width or height of 0 skips
                // resizing entirely.
                if (Math.max(w, h) > 4096) {
                    // 压缩到4096以内
                    String compressedPath = compressToMaxDimension(imagePath, 4096);
                    if (compressedPath == null) {
                        ToastUtils.show("图片过大，请更换后重试");
                        return;
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(compressedPath, options);
                    int newW = options.outWidth;
                    int newH = options.outHeight;
                    // Decodes bounds only, to confirm the written file is readable and within the
                    // limit. A 0 side means it could not be decoded.
                    if (Math.max(newW, newH) > 4096 || newW == 0 || newH == 0) {
                        ToastUtils.show("图片过大，请更换后重试");
                        return;
                    }
                    imagePath = compressedPath;
                }
                selectedImagePaths.add(imagePath);
            }

            // 重新选图前把旧图的上传状态、待发问题和旧结果一起清掉。

            pendingSocketQuestion = null;
            pendingSocketImageUrls.clear();
            uploadedChatImageUrls.clear();
            isUploadingChatImages = false;
            // chooseImage receives the raw picker result, while images receives only the paths
            // that passed validation and possible resizing.
            chooseImage.clear();
            chooseImage.addAll(result);
            images.clear();
            images.addAll(selectedImagePaths);

            // Checked again because the copying and resizing above run on this thread and can take
            // long enough for the page to go away.
            if (!isSelectedImageUiAvailable(true)) {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：页面已销毁，忽略图片预览刷新");
                return;
            }

            updateSelectedImagePreview();

            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：已选择图片，count=" + images.size() + "，previewPath=" + (images.isEmpty() ? "" : images.get(0)));
            uploadChatImagesIfNeed();
        }
    }

    /**
     * 按最长边等比压缩图片到maxDimension以内，结果写入缓存目录的新文件
     */
    private String compressToMaxDimension(String imagePath, int maxDimension) {
        try {
            android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            android.graphics.BitmapFactory.decodeFile(imagePath, options);
            int w = options.outWidth;
            int h = options.outHeight;
            int maxEdge = Math.max(w, h);
            if (maxEdge <= maxDimension) return imagePath;
            int inSampleSize = 1;
            while (maxEdge / inSampleSize > maxDimension * 2) inSampleSize *= 2;
            android.graphics.BitmapFactory.Options decodeOptions = new android.graphics.BitmapFactory.Options();
            decodeOptions.inSampleSize = inSampleSize;
            android.graphics.Bitmap bmp = android.graphics.BitmapFactory.decodeFile(imagePath, decodeOptions);
            if (bmp == null) return null;
            float scale = (float) maxDimension / maxEdge;
            // Target size comes from the original bounds, not the subsampled bitmap, so the ratio
            // matches the source. Each side is at least 1 pixel.
            int newW = Math.max(1, Math.round(w * scale));
            int newH = Math.max(1, Math.round(h * scale));
            android.graphics.Bitmap scaled = android.graphics.Bitmap.createScaledBitmap(bmp, newW, newH, true);
            // createScaledBitmap can return the same instance when the size is unchanged.
            // Recycling it here would break the compress step.
            if (scaled != bmp) bmp.recycle();
            java.io.File outFile = new java.io.File(getContext().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
            java.io.FileOutputStream fos = null;
            try {
                fos = new java.io.FileOutputStream(outFile);
                boolean ok = scaled.compress(android.graphics.Bitmap.CompressFormat.JPEG, 85, fos);
                fos.flush();
                if (!ok || !outFile.exists() || outFile.length() == 0) {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：分辨率压缩写入失败，compressResult=" + ok + "，fileExists=" + outFile.exists() + "，fileSize=" + outFile.length());
                    return null;
                }
                return outFile.getAbsolutePath();
            } finally {
                scaled.recycle();
                if (fos != null) {
                    try { fos.close(); } catch (java.io.IOException ignore) { }
                }
            }
        } catch (Exception e) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：分辨率压缩失败，error=" + e.getMessage());
            return null;
        }
    }

    /**
     * MIME type is checked first, and only content URIs produce one. After that the extension
     * decides. Example: "a.TIF" is rejected, while "a." or a path with no dot is accepted.
     */
    private boolean isUnsupportedImageFormat(String originPath) {
        String mimeType = resolveMimeType(originPath);
        if (!TextUtils.isEmpty(mimeType)) {
            String targetMimeType = mimeType.toLowerCase(Locale.ROOT);
            if (targetMimeType.contains("bmp")
                    || targetMimeType.contains("avif")
                    || targetMimeType.contains("tiff")
                    || targetMimeType.endsWith("/tif")) {
                return true;
            }
        }

        int dotIndex = originPath.lastIndexOf('.');
        if (dotIndex < 0 || dotIndex >= originPath.length() - 1) {
            return false;
        }

        String suffix = originPath.substring(dotIndex + 1);
        return "bmp".equalsIgnoreCase(suffix)
                || "avif".equalsIgnoreCase(suffix)
                || "tiff".equalsIgnoreCase(suffix)
                || "tif".equalsIgnoreCase(suffix);
    }

    /**
     * Non-content paths are returned as-is. Content URIs are copied into the cache dir under a
     * timestamped name. Returns null on a detached fragment, a null stream, an I/O error or an
     * empty copy.
     */
    private String ensureLocalImagePath(String originPath) {
        if (!isContentUriPath(originPath)) {
            return originPath;
        }
        if (getContext() == null) {
            return null;
        }
        Uri sourceUri = Uri.parse(originPath);

        // contentUri 先复制到缓存目录，再使用本地文件路径。
        String mimeType = resolveMimeType(originPath);
        // Only chooses the file name extension; the bytes are copied unchanged. Unknown or missing
        // types default to "jpg".
        String extension = guessImageExtensionByMimeType(mimeType);
        File outputFile = new File(getContext().getCacheDir(), "ai_chat_image_" + System.currentTimeMillis() + "." + extension);
        try (java.io.InputStream inputStream = getContext().getContentResolver().openInputStream(sourceUri);
             java.io.FileOutputStream fileOutputStream = new java.io.FileOutputStream(outputFile)) {
            if (inputStream == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, len);
            }
            fileOutputStream.flush();
            return outputFile.exists() && outputFile.length() > 0 ? outputFile.getAbsolutePath() : null;
        } catch (Exception e) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：contentUri 转本地文件失败，path=" + originPath + "，error=" + e.getMessage());
            return null;
        }
    }

    private boolean isContentUriPath(String originPath) {
        if (TextUtils.isEmpty(originPath)) {
            return false;
        }
        try {
            Uri uri = Uri.parse(originPath);
            return uri != null && "content".equalsIgnoreCase(uri.getScheme());
        } catch (Exception ignore) {
            return false;
        }
    }

    private String guessImageExtensionByMimeType(String mimeType) {
        if (TextUtils.isEmpty(mimeType)) {
            return "jpg";
        }
        String targetMimeType = mimeType.toLowerCase(Locale.ROOT);
        if (targetMimeType.contains("png")) {
            return "png";
        }
        if (targetMimeType.contains("webp")) {
            return "webp";
        }
        if (targetMimeType.contains("gif")) {
            return "gif";
        }
        if (targetMimeType.contains("heic")) {
            return "heic";
        }
        return "jpg";
    }

    /**
     * Returns null for anything that is not a content URI, and when the fragment is detached.
     */
    private String resolveMimeType(String originPath) {
        try {
            Uri uri = Uri.parse(originPath);
            if (uri != null && "content".equalsIgnoreCase(uri.getScheme())) {
                if (getContext() == null) {
                    return null;
                }
                return getContext().getContentResolver().getType(uri);
            }
        } catch (Exception e) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：读取图片 mimeType 失败，path=" + originPath + "，error=" + e.getMessage());
        }
        return null;
    }

    private void updateSelectedImagePreview() {
        if (!isSelectedImageUiAvailable()) {
            return;
        }
        boolean hasImages = !images.isEmpty();
        binding.layoutAskInputPic.setVisibility(hasImages ? View.VISIBLE : View.GONE);
        // The send button shows when there is either trimmed text or a selected image.
        binding.ivSendTextToWeb.setVisibility(!TextUtils.isEmpty(mEditView.getText().toString().trim()) || !images.isEmpty() ? View.VISIBLE : View.GONE);

        if (!hasImages) {
            binding.ivAddPic.setImageDrawable(null);
            return;
        }

        // Only the first selected image is previewed.
        String previewPath = images.get(0);
        GlideUtil.loadImg(binding.ivAddPic, previewPath, binding.ivAddPic);
    }

    private boolean isSelectedImageUiAvailable() {
        return isSelectedImageUiAvailable(false);
    }

    /**
     * The page counts as usable only when attached, bound and inside an activity that is neither
     * finishing nor destroyed. The toast is shown only when the caller asks for it.
     */
    private boolean isSelectedImageUiAvailable(boolean showDestroyedToast) {
        boolean available = isAdded()
                && binding != null
                && getContext() != null
                && getActivity() != null
                && !getActivity().isFinishing()
                && !getActivity().isDestroyed();
        if (!available && showDestroyedToast) {
            ToastUtils.show(MyApplication.getInstance(), R.string.aiChat_model_229);
        }
        return available;
    }

    private void clearSelectedImages() {
        int beforeCount = images.size();
        chooseImage.clear();
        images.clear();
        uploadedChatImageUrls.clear();
        pendingSocketImageUrls.clear();
        pendingSocketQuestion = null;
        isUploadingChatImages = false;
        // Bumping the generation turns every pending upload callback stale, so cleared images
        // cannot reappear as uploaded URLs.
        chatImageUploadGeneration++;
        updateSelectedImagePreview();
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：已清除已选图片，beforeCount=" + beforeCount);
    }

    private void uploadChatImagesIfNeed() {
        if (images.isEmpty()) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：当前没有需要上传的图片");
            return;
        }
        // Only one upload runs at a time. The flag is reset only by a current-generation callback
        // or by clearSelectedImages.
        if (isUploadingChatImages) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：图片正在上传中，忽略重复上传请求，imageCount=" + images.size());
            return;
        }
        // Pre-increment gives this upload a fresh generation. Callbacks compare against it, so
        // clearSelectedImages (which also increments) makes any in-flight result be ignored.
        final long uploadGeneration = ++chatImageUploadGeneration;
        // Snapshot the selection so later edits to images do not change what this request sends.
        final List<String> currentImages = new ArrayList<>(images);
        Map<String, String> params = new LinkedHashMap<>();
        ArrayList<String> typeList = new ArrayList<>();
        ArrayList<File> object = new ArrayList<>();
        params.put("catalogue", "ai_help/");
        // Empty paths and paths that are not existing regular files are skipped, so object may
        // hold fewer entries than images.
        for (String imagePath : currentImages) {
            if (TextUtils.isEmpty(imagePath)) {
                continue;
            }
            File imageFile = new File(imagePath);
            if (imageFile.exists() && imageFile.isFile()) {
                typeList.add("file");
                object.add(imageFile);
            } else {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：图片文件不存在或无效，path=" + imagePath);
            }
        }
        // Nothing valid to send: the flag was never set, so the user can pick images and retry.
        if (object.isEmpty()) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：没有可上传的有效图片文件，imageCount=" + currentImages.size());
            ToastUtils.show(getString(R.string.aiChat_model_191));
            return;
        }
        isUploadingChatImages = true;
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：开始上传聊天图片，generation=" + uploadGeneration + "，imageCount=" + object.size());
        RetrofitRequest.ResultHandler<UploadFileResult> handler = new RetrofitRequest.ResultHandler<UploadFileResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：聊天图片上传请求已发起，generation=" + uploadGeneration + "，imageCount=" + object.size());
            }

            @Override
            public void onResult(UploadFileResult result) {
                // A newer upload or a clear has happened since this request started. Leave all
                // state to that newer generation.
                if (uploadGeneration != chatImageUploadGeneration) {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：收到过期的图片上传回调，已忽略，generation=" + uploadGeneration + "，currentGeneration=" + chatImageUploadGeneration);
                    return;
                }
                isUploadingChatImages = false;
                // The response yields a single fileUrl, and it replaces any earlier uploaded URL
                // even when several files were sent.
                String fileUrl = result != null && result.getData() != null ? result.getData().getFileUrl() : null;
                if (TextUtils.isEmpty(fileUrl)) {
                    uploadedChatImageUrls.clear();
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：图片上传成功但未返回有效地址，generation=" + uploadGeneration);
                    ToastUtils.show(CalmevikAiRobotMainFragment.this.getString(R.string.aiChat_model_191));
                    return;
                }
                uploadedChatImageUrls.clear();
                uploadedChatImageUrls.add(fileUrl);
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：图片上传成功，generation=" + uploadGeneration + "，fileUrl=" + fileUrl);
                // A question typed while the upload was running is sent now with the uploaded URL.
                // It is nulled before sending so a later callback cannot send it twice.
                if (!TextUtils.isEmpty(pendingSocketQuestion)) {
                    String queuedQuestion = pendingSocketQuestion;
                    pendingSocketQuestion = null;
                    List<String> queuedImageUrls = new ArrayList<>(uploadedChatImageUrls);
                    pendingSocketImageUrls.clear();
                    sendSocketTextChatInternal(queuedQuestion, queuedImageUrls);
                } else if (binding != null && binding.etAskInput != null) {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：图片上传成功后准备弹出软键盘，generation=" + uploadGeneration);
                    showKeyboard();
                }
            }

            @Override
            public void onAfterFailure() {
                // Same stale-generation rule as onResult: an outdated failure must not reset the
                // flag of a newer upload.
                if (uploadGeneration != chatImageUploadGeneration) {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：收到过期的图片上传失败回调，已忽略，generation=" + uploadGeneration + "，currentGeneration=" + chatImageUploadGeneration);
                    return;
                }
                isUploadingChatImages = false;
                uploadedChatImageUrls.clear();
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：图片上传失败，generation=" + uploadGeneration + "，imageCount=" + object.size());
                ToastUtils.show(CalmevikAiRobotMainFragment.this.getString(R.string.aiChat_model_191));
            }
        };
        RetrofitRequest.uploadMultiFile(params, typeList, object, UploadFileResult.class, handler);
    }

    /**
     * 智能体首页入口：
     * 先申请录音权限，通过后再判断是否存在默认回复音色。
     */
    private void openReplyToneOrCallingPage() {
        // The host must be a PermissionManageActivity; any other host throws ClassCastException
        // here.
        PermissionManageActivity activity = (PermissionManageActivity) getActivity();
        if (activity == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：申请录音权限失败，宿主 Activity 为空");
            return;
        }
        activity.getRecordAudioPermission(new OnPermissionListener() {
            @Override
            public void onPermissionGranted(PermissionType permissionType) {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：录音权限已授权可以跳转到打电话界面");
                // The grant may arrive after the fragment is detached. Checking getContext first
                // keeps requireContext below from throwing.
                if (getContext() == null) {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：当前上下文为空，无法跳转回复音色或通话页");
                    return;
                }
                // A saved reply voice id above 0 counts as a chosen tone; otherwise the user picks
                // one first.
                if (CalmevikAiSettingCache.getReplyVoiceId(requireContext()) > 0L) {
                    openCallingPageAfterReadAloudCheck(resolveCurrentToneIndex(requireContext()));
                } else {
                    openReplyTonePage();
                }
            }

            @Override
            public void onPermissionDenied(PermissionType permissionType) {
                ToastUtils.show(CalmevikAiRobotMainFragment.this.getString(R.string.permissionTip));
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：录音权限被拒绝，permissionType=" + permissionType);
            }
        }, getString(R.string.permission_hint_recording_text));
    }

    /**
     * 跳转到回复音色页，并展示“通话”入口。
     */
    private void openReplyTonePage() {
        Intent intent = new Intent(requireContext(), CalmevikAiFragmentContentActivity.class);
        intent.putExtra("fragment_tag", 5);
        intent.putExtra("extra_show_reply_tone_call", true);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：从首页跳转到回复音色页，展示通话入口");
        startActivity(intent);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：跳转到回复音色页");
    }

    /**
     * 直接跳转到指定音色索引对应的通话页。
     */
    private void openCallingPage(int toneIndex) {
        Intent intent = new Intent(requireContext(), CalmevikAiFragmentContentActivity.class);
        intent.putExtra("fragment_tag", 6);
        intent.putExtra("extra_reply_tone_index", toneIndex);
        startActivity(intent);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：跳转到通话页，toneIndex=" + toneIndex);
    }

    /**
     * 打电话前先处理朗读态，避免切页后语音继续在后台播放。
     */
    private void openCallingPageAfterReadAloudCheck(int toneIndex) {
        if (!isAdded()) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：启动通话前页面未附着，取消跳转，toneIndex=" + toneIndex);
            return;
        }
        // The tone index is stored before binding. It is checked again afterwards because the
        // service may already be usable once bindSocketServiceIfNeed returns.
        if (calmevikAiSocketService == null || !isSocketServiceBound) {
            pendingCallingToneIndex = toneIndex;
            bindSocketServiceIfNeed();
            if (calmevikAiSocketService == null || !isSocketServiceBound) {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：启动通话前 Socket 服务未就绪，等待绑定完成后继续处理，toneIndex=" + toneIndex);
                return;
            }
        }
        // Cleared before navigating so a pending index cannot start the calling page a second
        // time.
        pendingCallingToneIndex = null;
        if (calmevikAiSocketService.hasActiveReadAloud()) {
            calmevikAiSocketService.stopReadAloud();
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：启动通话前检测到朗读中，已先停止朗读，toneIndex=" + toneIndex);
        } else {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：启动通话前未检测到朗读，直接进入通话页，toneIndex=" + toneIndex);
        }
        restoreNormalModeForVoiceCallIfNeed("首页点击进入通话");
        openCallingPage(toneIndex);
    }

    /**
     * 将当前保存的音色名称映射成音色列表中的真实索引。
     */
    private int resolveCurrentToneIndex(Context context) {
        // Matching is by tone title. An empty list or an unmatched name both fall back to index 0,
        // the first tone.
        String voiceName = CalmevikAiSettingCache.getReplyVoiceName(context);
        List<CalmevikAiReplyToneItem> toneList = CalmevikAiReplyToneDataProvider.createToneList();
        if (toneList.isEmpty()) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：回复音色列表为空，默认使用0");
            return 0;
        }
        for (int i = 0; i < toneList.size(); i++) {
            CalmevikAiReplyToneItem item = toneList.get(i);
            if (item != null && TextUtils.equals(voiceName, item.getTitle())) {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：已匹配当前回复音色下标，voiceName=" + voiceName + "，index=" + i);
                return i;
            }
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：未匹配到回复音色下标，voiceName=" + voiceName + "，默认使用0");
        return 0;
    }

    /**
     * 切换指定回复消息的朗读状态。
     */
    private void toggleReadAloud(CalmevikAiRobotUiModel item) {
        long messageId = item.getMessageId();
        // An id of 0 or below means the reply has no server message id yet, so read-aloud cannot
        // be requested.
        if (messageId <= 0L) {
            ToastUtils.show("当前回复还未生成完成，暂不支持朗读");
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：点击朗读失败，messageId 无效，question=" + item.getQuestion());
            return;
        }
        toggleReadAloudByMessageId(messageId);
    }

    /**
     * 根据消息 id 切换朗读状态。
     * 这里同时处理未绑定服务前的兜底缓存和当前消息的开始/停止切换。
     */
    private void toggleReadAloudByMessageId(long messageId) {
        if (messageId <= 0L) {
            return;
        }
        // Only the latest request is kept while unbound; an earlier pending message id is
        // overwritten.
        if (calmevikAiSocketService == null || !isSocketServiceBound) {
            pendingReadAloudMessageId = messageId;
            bindSocketServiceIfNeed();
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：Socket 服务未就绪，缓存朗读请求，messageId=" + messageId);
            return;
        }
        // A second tap on the message already being read stops it instead of restarting it.
        if (calmevikAiSocketService.isReadAloudActiveForMessage(messageId)) {
            calmevikAiSocketService.stopReadAloud();
            syncChatReadAloudState(messageId, false);
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：停止朗读，messageId=" + messageId);
            return;
        }
        Long previousMessageId = calmevikAiSocketService.getCurrentReadAloudMessageId();
        // previousMessageId is unboxed for the != test, so ids are compared by value, not by Long
        // identity. The previous item's UI flag is cleared before the new one is set.
        if (previousMessageId != null && previousMessageId > 0L && previousMessageId != messageId && calmevikAiSocketService.hasActiveReadAloud()) {
            calmevikAiSocketService.stopReadAloud();
            syncChatReadAloudState(previousMessageId, false);
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：切换朗读，先停止上一条，previousMessageId=" + previousMessageId + "，nextMessageId=" + messageId);
        }
        calmevikAiSocketService.startReadAloud(messageId, null);
        syncChatReadAloudState(messageId, true);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：开始朗读，messageId=" + messageId);
    }

    /**
     * 在主线程投递一次自动贴底，用户手动滚动时跳过。
     */
    private void scrollChatListToBottom() {
        if (contentRecyclerView == null || contentAdapter == null) {
            return;
        }
        if (isContentRecyclerUserScrolling) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：消息列表正在手动滚动，跳过自动贴底");
            return;
        }
        // Each call replaces the queued runnable, so several calls before the next main-loop pass
        // scroll only once.
        if (pendingChatAutoScrollRunnable != null) {
            chatAutoScrollHandler.removeCallbacks(pendingChatAutoScrollRunnable);
        }
        pendingChatAutoScrollRunnable = () -> {
            if (contentRecyclerView == null || contentAdapter == null) {
                return;
            }
            // Checked again when the runnable runs, because the user may start dragging between
            // post and execution.
            if (isContentRecyclerUserScrolling) {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：自动贴底执行前检测到手动滚动，取消本次贴底");
                return;
            }
            alignChatListToBottom(false);
            // The bottom is checked again after the jump, because item heights can still change
            // once laid out.
            scheduleChatBottomVerify();
            updateDeepDownButtonVisibility();
        };
        chatAutoScrollHandler.post(pendingChatAutoScrollRunnable);
    }

    /**
     * 首屏历史回显后，取消待执行的自动贴底并立即对齐到最后一条消息。
     */
    private void scrollChatListToBottomImmediately() {
        if (contentRecyclerView == null || contentAdapter == null) {
            return;
        }
        int itemCount = contentAdapter.getItemCount();
        // With no items there is nothing to align, but the jump-to-bottom button still has to
        // reflect the empty list.
        if (itemCount <= 0) {
            updateDeepDownButtonVisibility();
            return;
        }
        // Queued smooth-scroll tasks and any running fling are cancelled first so they cannot pull
        // the list away from the jump.
        cancelPendingChatAutoScrollTasks();
        contentRecyclerView.stopScroll();
        LinearLayoutManager layoutManager = getContentLinearLayoutManager();
        if (layoutManager != null) {
            // Offset 0 puts the top of the last item at the top of the list. For example,
            // itemCount 5 targets position 4.
            layoutManager.scrollToPositionWithOffset(itemCount - 1, 0);
        } else {
            contentRecyclerView.scrollToPosition(itemCount - 1);
        }
        // Posted so the final alignment runs after the jump has been laid out.
        contentRecyclerView.post(() -> {
            alignChatListToBottom(false);
            updateDeepDownButtonVisibility();
        });
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：首屏历史消息立即贴底，itemCount=" + itemCount);
    }

    private static final int DEEP_DOWN_BUTTON_SHOW_THRESHOLD_DP = 50;

    private void scheduleChatBottomVerify() {
        // Debounce: each call cancels the check still pending, so a burst of calls runs only one
        // check, 80 ms after the last call.
        if (pendingChatAutoScrollVerifyRunnable != null) {
            chatAutoScrollHandler.removeCallbacks(pendingChatAutoScrollVerifyRunnable);
        }
        pendingChatAutoScrollVerifyRunnable = () -> {
            if (contentRecyclerView == null || contentAdapter == null) {
                return;
            }
            // Never pulls the list while the user is dragging it, so the automatic scroll doesn't
            // fight the finger.
            if (isContentRecyclerUserScrolling) {
                return;
            }
            int itemCount = contentAdapter.getItemCount();
            // An empty list or one already within the threshold is left where it is; only the
            // button visibility is refreshed.
            if (itemCount <= 0 || isChatListNearBottom()) {
                updateDeepDownButtonVisibility();
                return;
            }
            // 逻辑说明：只修正消息列表内部垂直偏移，自动落到底部。
            alignChatListToBottom(true);
            updateDeepDownButtonVisibility();
        };
        chatAutoScrollHandler.postDelayed(pendingChatAutoScrollVerifyRunnable, 80L);
    }

    /**
     * 中文注释：按“当前可视区内容底部”到“列表视觉底部”的剩余距离做一次精确补齐，避免固定上移强拉。
     */
    private void alignChatListToBottom(boolean fromVerify) {
        if (contentRecyclerView == null || contentAdapter == null) {
            return;
        }
        int itemCount = contentAdapter.getItemCount();
        if (itemCount <= 0) {
            return;
        }
        int remainDistancePx = computeChatListRemainDistancePx();
        if (remainDistancePx <= 0) {
            // 已在底部时不做无效滚动
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：消息列表已在底部，无需补齐，fromVerify=" + fromVerify + "，itemCount=" + itemCount);
            return;
        }
        // Stops any fling in progress first, so it can't carry the list past the exact offset
        // given next.
        contentRecyclerView.stopScroll();
        // Scrolls by the measured remaining distance rather than a fixed amount, so the last item
        // lands flush with the bottom edge.
        contentRecyclerView.scrollBy(0, remainDistancePx);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：按剩余距离自动补齐到底部，fromVerify=" + fromVerify + "，itemCount=" + itemCount + "，remainDistancePx=" + remainDistancePx);
    }

    /**
     * 中文注释：初始化消息列表“回到最新消息”按钮，提供手动快速回底能力。
     */
    private void initDeepDownButton() {
        if (binding == null || binding.ivDeepDown == null) {
            return;
        }
        // Hidden until the first visibility check decides otherwise.
        binding.ivDeepDown.setVisibility(View.GONE);
        binding.ivDeepDown.setOnClickListener(v -> {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：点击回到底部按钮");
            scrollChatListToBottomDirect();
        });
    }

    /**
     * 中文注释：点击按钮时平滑滚动到最新消息。
     */
    private void scrollChatListToBottomDirect() {
        if (contentRecyclerView == null || contentAdapter == null || contentAdapter.getItemCount() <= 0) {
            return;
        }
        int lastIndex = contentAdapter.getItemCount() - 1;
        contentRecyclerView.smoothScrollToPosition(lastIndex);
        // smoothScrollToPosition returns before the animation moves the list, so visibility is
        // checked again after 120 ms instead of right away.
        contentRecyclerView.postDelayed(this::updateDeepDownButtonVisibility, 120L);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：手动滚动消息列表到底部，itemCount=" + contentAdapter.getItemCount());
    }

    /**
     * 中文注释：按“列表距离底部阈值”控制回底按钮显隐。
     */
    private void updateDeepDownButtonVisibility() {
        if (binding == null || binding.ivDeepDown == null || contentRecyclerView == null || contentAdapter == null) {
            return;
        }
        int itemCount = contentAdapter.getItemCount();
        // An empty list always hides the button.
        if (itemCount <= 0) {
            binding.ivDeepDown.setVisibility(View.GONE);
            return;
        }
        boolean isNearBottom = isChatListNearBottom();
        int targetVisibility = isNearBottom ? View.GONE : View.VISIBLE;
        binding.ivDeepDown.setVisibility(targetVisibility);
    }

    private boolean isChatListNearBottom() {
        int remainDistancePx = computeChatListRemainDistancePx();
        // Near bottom means at most 50 dp of scroll is left. If that converts to 150 px, 300 px
        // left shows the button and 120 px hides it.
        return remainDistancePx <= dpToPx(DEEP_DOWN_BUTTON_SHOW_THRESHOLD_DP);
    }

    /**
     * Returns how many pixels the list can still scroll down: range minus extent minus offset,
     * e.g. 3000 - 1200 - 1500 = 300 px. Zero or less means the list is at the bottom, and a
     * missing RecyclerView also counts as being at the bottom.
     */
    private int computeChatListRemainDistancePx() {
        if (contentRecyclerView == null) {
            return 0;
        }
        int range = contentRecyclerView.computeVerticalScrollRange();
        int extent = contentRecyclerView.computeVerticalScrollExtent();
        int offset = contentRecyclerView.computeVerticalScrollOffset();
        return range - extent - offset;
    }

    private void initDrawer() {
        // Locked closed, so an edge swipe can't open the drawer; openDrawer() is the only way in.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setScrimColor(ContextCompat.getColor(requireContext(), R.color.color_000000_40));
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                // The flag is true as soon as the drawer moves at all, not only when it is fully
                // open.
                MainActivity.isShowingAIMusicNavigation = slideOffset > 0f;
                syncBottomNavigationWithDrawerSlide(slideOffset);
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Unlocked while open so the user can swipe it shut, and locked again once it is
                // closed.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                LogUtil.d("智友主页：抽屉已打开");
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // 抽屉关闭后恢复锁定。
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                MainActivity.isShowingAIMusicNavigation = false;
                // The bottom navigation and bottom bar are always restored when the drawer is
                // closed, whatever the slide sync left them as.
                setBottomNavigationVisible(true);
                layoutBottomBar.setVisibility(View.VISIBLE);
                LogUtil.d("智友主页：抽屉已关闭");
            }
        });
    }

    private void initFixedLayout(@NonNull View rootView) {
        ImageView ivOpenDrawer = rootView.findViewById(R.id.iv_open_drawer);
        ImageView ivDeviceCenter = rootView.findViewById(R.id.iv_device_center);
        View flDeviceState = rootView.findViewById(R.id.fl_device_state);
        View layoutAskBar = rootView.findViewById(R.id.layout_ask_bar);
        (rootView.findViewById(R.id.tv_ask_bar_hint)).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {

            }
        });

        initBottomLabelList(rootView);
        ivOpenDrawer.setOnClickListener(v -> openDrawer());
        ivDeviceCenter.setOnClickListener(v -> {
            // 无设备历史时直接跳扫描页，否则跳设备中心二级页面
            LogUtil.d("智友主页：点击了顶部设备入模块入口");
            if (isUserDeviceHistoryEmpty) {
                toScanning();
            } else {
                openCalmevikAiDevicePage();
            }
        });
        flDeviceState.setOnClickListener(v -> {
            LogUtil.d("智友主页：点击了顶部设备状态入口");
            openCalmevikAiDevicePage();
        });
        layoutAskBar.setOnClickListener(v -> {
            LogUtil.d("智友主页：点击了底部输入栏");
        });

    }

    private void openCalmevikAiDevicePage() {
        Intent intent = new Intent(requireContext(), CalmevikAiFragmentContentActivity.class);
        intent.putExtra("fragment_tag", 10);
        startActivity(intent);
    }

    /**
     * 首页顶部设备状态点击后，如果当前已经有连接设备，直接跳到对应的设备控制页，
     * 否则进入设备二级页。
     */
    private void startToConnectedDeviceDetail() {
        // Order matters: a failed bind always goes to the device page, a connected ring goes to
        // its own page before the classic Bluetooth checks, and any missing data falls back to the
        // device page.
        if (isCurrentConnectedDeviceBindFailed()) {
            openCalmevikAiDevicePage();
            return;
        }
        if (BluetoothDeviceViewModel.isRingConnected()) {
            RingDeviceFragmentContentActivity.staDeviceFragmentContentActivity(requireActivity(), 6);
            return;
        }
        if (BluetoothDeviceViewModel.isConnected()
                && BluetoothDeviceViewModel.connectingDevice != null
                && !TextUtils.isEmpty(BluetoothDeviceViewModel.connectingDevice.getName())) {
            if (commonViewModel == null) {
                openCalmevikAiDevicePage();
                return;
            }
            CalmevikProductBean.ChildrenBean deviceMessage = commonViewModel.getDeviceMessageByProductListName(
                    BluetoothDeviceViewModel.connectingDevice.getName()
            );
            if (deviceMessage == null) {
                openCalmevikAiDevicePage();
                return;
            }
            if (BluetoothDeviceViewModel.calmevikDeviceMessageBean != null
                    && BluetoothDeviceViewModel.calmevikDeviceMessageBean.isTemporaryBindFailed()) {
                openCalmevikAiDevicePage();
                return;
            }

            // 进入控制页前先停止扫描。
            try {
                BleManager.getInstance().cancelScan();
            } catch (Exception e) {
                e.printStackTrace();
            }

            Intent intent = null;
            int productCode = deviceMessage.getCode();
            // Product codes are matched before the UI version, so codes 5 to 9 always get their
            // own page even when getUiVersionNum() is 2.
            if (productCode == 5 || productCode == 6 || productCode == 7) {
                intent = new Intent(getActivity(), ChargingbinControlActivity.class);
            } else if (productCode == 8) {
                intent = new Intent(getActivity(), EarphoneWithChargingbinActivity.class);
            } else if (productCode == 9) {
                intent = new Intent(getActivity(), BluetoothSpeakerActivity.class);
            } else if (deviceMessage.getUiVersionNum() == 2) {
                intent = new Intent(getActivity(), DeviceFragmentContentActivityV2.class);
                intent.putExtra("fragment_tag", 256);
                // Only this path records the connected MAC as the current device id.
                commonViewModel.currentDeviceId.setValue(BluetoothDeviceViewModel.connectingDevice.getMac());
            } else {
                intent = new Intent(getActivity(), BluetoothControlActivity.class);
            }

            BleDevice device = BluetoothDeviceViewModel.connectingDevice;
            Bundle bundle = new Bundle();
            bundle.putString("title", device.getName());
            bundle.putString("MAC", device.getMac());
            bundle.putString("show_name", deviceMessage.getBtName());
            intent.putExtras(bundle);
            startActivity(intent);
            return;
        }

        openCalmevikAiDevicePage();
    }

    /**
     * 初始化底部标签 RecyclerView 的布局和 Adapter，标签内容由 functionTagList 驱动。
     */
    private void initBottomLabelList(@NonNull View rootView) {
        bottomLabelRecyclerView = rootView.findViewById(R.id.layout_bottom_label);
        bottomLabelAdapter = new CalmevikAiRobotBottomLabelAdapter(this::handleBottomLabelClick);
        bottomLabelRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        // No item animator, so list replacements and selection toggles redraw without change
        // animations.
        bottomLabelRecyclerView.setItemAnimator(null);
        bottomLabelRecyclerView.setAdapter(bottomLabelAdapter);
        refreshBottomLabelList();
    }

    /**
     * 根据当前持有的 functionTagList 重新构建底部标签列表。
     * 若 functionTagList 为空或不包含任何可用项，则保持空列表。
     */
    private void refreshBottomLabelList() {
        if (bottomLabelAdapter == null) {
            return;
        }
        List<CalmevikAiRobotBottomLabelItem> list = createBottomLabelListFromFunctionTags(currentFunctionTagList);
        bottomLabelAdapter.setList(list);
        // Reapplies the deep thinking selection after the list has been replaced.
        bottomLabelAdapter.setThinkSelected(isThinkChipSelected);
    }

    /**
     * 依据 functionTagList 构造底部标签列表。
     * - 只展示 state=1 且 deleted!=1 的项；
     * - 按 sort 升序排序（数字越小排序越靠前）。
     */
    private List<CalmevikAiRobotBottomLabelItem> createBottomLabelListFromFunctionTags(
            @Nullable List<FunctionTagListResult.FunctionTagItem> tags
    ) {
        List<CalmevikAiRobotBottomLabelItem> result = new ArrayList<>();
        // A null or empty tag list gives an empty, modifiable list, which clears the bar.
        if (tags == null || tags.isEmpty()) {
            return result;
        }

        // Sorts a copy so the caller's list keeps its order. The sort is stable, so tags with
        // equal sort values keep their incoming order.
        List<FunctionTagListResult.FunctionTagItem> sortedTags = new ArrayList<>(tags);
        Collections.sort(sortedTags, Comparator.comparingInt(FunctionTagListResult.FunctionTagItem::getSort));

        for (FunctionTagListResult.FunctionTagItem tag : sortedTags) {
            CalmevikAiRobotBottomLabelItem item = createBottomLabelItemFromFunctionTag(tag);
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }

    private CalmevikAiRobotBottomLabelItem createBottomLabelItemFromFunctionTag(
            @Nullable FunctionTagListResult.FunctionTagItem tag
    ) {
        if (tag == null) {
            return null;
        }
        if (tag.getState() != 1 || tag.getDeleted() == 1) {
            return null;
        }
        if (TextUtils.isEmpty(tag.getName())) {
            return null;
        }

        // The tag id doubles as the click action: 1 is the deep thinking toggle and 2 opens the
        // sanagclaw page, and each can be hidden through its visibility flag.
        int action = tag.getId();
        if (action == 1 && !isThinkChipVisible) {
            return null;
        }
        if (action == 2 && !isClawChipVisible) {
            return null;
        }

        CalmevikAiRobotBottomLabelItem item =
                new CalmevikAiRobotBottomLabelItem(action, tag.getName(), tag.getIcon());
        // Only action 1 carries a selected state; every other label is a plain entry.
        if (action == 1) {
            item.setSelected(isThinkChipSelected);
        }
        return item;
    }

    /**
     * 底部标签点击统一入口，根据 action 分发不同逻辑。
     */
    private void handleBottomLabelClick(@NonNull CalmevikAiRobotBottomLabelItem item) {
        // Ignores clicks after the fragment has been detached, since the calls below use
        // requireContext() and requireActivity(), which throw then.
        if (!isAdded() || getActivity() == null) {
            return;
        }
        LogUtil.d("智友主页：点击了底部标签 " + item.getName());
        // Tracked before dispatch. An action missing from trackHomeAiTagClick sends no event, and
        // one missing from this switch does nothing.
        trackHomeAiTagClick(item);

        switch (item.getAction()) {
            case 1:
                // Toggles only local state and the chip highlight; nothing is opened.
                isThinkChipSelected = !isThinkChipSelected;
                if (bottomLabelAdapter != null) {
                    bottomLabelAdapter.setThinkSelected(isThinkChipSelected);
                }
                LogUtil.d("智友主页：切换深度思考状态，当前选中=" + isThinkChipSelected);
                break;
            case 2:
                openCalmevikClawPage();
                break;
            case 4:
                openAiMusicTab();
                break;
            case 3:
                RecordingSummaryActivity.start(requireContext());
                break;
            case 6:
                Intent faceToFaceIntent = new Intent(requireContext(), AITranslateVideoActivity.class);
                faceToFaceIntent.putExtra(Constant.IS_START_FROM_DEVICE, true);
                faceToFaceIntent.putExtra(Constant.IS_START_DEVICE_DETAILS_FACE, 1);
                startActivity(faceToFaceIntent);
                break;
            case 7:
                startActivity(new Intent(requireContext(), AudioTranslatingRecordActivity.class));
                break;
            case 8:
                TTSRobotActivityV2.startTTSRobotActivity(requireActivity());
                break;
            case 9:
                CreativeDrawingActivity.intentToCreativeDrawing(getContext(), 0);
                break;
            case 5:
                startActivity(new Intent(requireActivity(), AiChatModelListActivity.class));
                break;
            case 10:
                Intent moreIntent = new Intent(requireContext(), FragmentContentActivity.class);
                moreIntent.putExtra("fragment_tag", 25);
                startActivity(moreIntent);
                break;
            default:
                break;
        }
    }

    /**
     * 首页 AI 功能标签点击埋点。
     * <p>事件名：Home_AI_tag_click；参数值：标签
     * （深度思考、sanagclaw、AI作歌、AI录音纪要、面对面翻译、同声听译、文字转语音、灵感绘画、AI新模型、更多功能）。</p>
     */
    private void trackHomeAiTagClick(@NonNull CalmevikAiRobotBottomLabelItem item) {
        String label;
        // These cases must stay in step with handleBottomLabelClick, or clicks go untracked.
        // Unknown actions send no event.
        switch (item.getAction()) {
            case 1:
                label = "深度思考";
                break;
            case 2:
                label = "sanagclaw";
                break;
            case 4:
                label = "AI作歌";
                break;
            case 3:
                label = "AI录音纪要";
                break;
            case 6:
                label = "面对面翻译";
                break;
            case 7:
                label = "同声听译";
                break;
            case 8:
                label = "文字转语音";
                break;
            case 9:
                label = "灵感绘画";
                break;
            case 5:
                label = "AI新模型";
                break;
            case 10:
                label = "更多功能";
                break;
            default:
                return;
        }
        UmengManageUtil.sendEvent(requireContext(), "Home_AI_tag_click", label);
    }

    /**
     * sanagclaw 入口：使用 {@link FragmentContentActivity} 承载 sanagclaw H5。
     */
    private void openCalmevikClawPage() {
        Intent intent = new Intent(getActivity(), FragmentContentActivity.class);
        intent.putExtra("h5_route", "/calmevikClawIndex");
        intent.putExtra("fragment_tag", 22);
        startActivity(intent);
    }

    /**
     * “AI 音乐”标签点击逻辑：
     * 当前由 {@link MainActivity} 承载且 {@link MainActivity#showAiMusicRecommendTab()} 返回 true 时，
     * 再通过 EventBus 广播显示 AI 作歌入口的消息。
     */
    private void openAiMusicTab() {
        // Nothing happens unless the host is MainActivity and showAiMusicRecommendTab() returns
        // true.
        if (getActivity() instanceof MainActivity
                && ((MainActivity) getActivity()).showAiMusicRecommendTab()) {
            // 通过 EventBus 通知显示 AI 作歌 Tab。
            EventBusUtil.postMessage(new CommonMessageWrap(227, "1"));
        }
    }

    private void toScanning() {
        // 产品列表为空时提示并重新下载
        if (commonViewModel.deviceListResultData.getValue() == null || commonViewModel.deviceListResultData.getValue().isEmpty()) {
            ToastUtils.show(getString(R.string.product_abnormal_please_be_sure_to_wait));
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                mainActivity.initProduct();
            }
            return;
        }
        // A null onStartConnect means no connection is in progress. Only then is any running scan
        // cancelled and the scan page opened.
        if (bluetoothDeviceViewModel.onStartConnect.getValue() == null) {
            // 如果没有设备在连接状态，则允许跳转至扫描页面进行扫描连接
            bluetoothDeviceViewModel.cancelScan();
            startActivity(new Intent(getActivity(), ScanOrShowProductActivity.class));
        } else {
            // 如果设备正在连接，则提示稍等
            ToastUtils.show(getString(R.string.ad_main_10));
        }
    }

    /**
     * 把深度思考的选中状态同步到底部标签。
     */
    private void bindThinkChipState(@NonNull View rootView) {
        if (bottomLabelAdapter != null) {
            bottomLabelAdapter.setThinkSelected(isThinkChipSelected);
        }
    }

    /**
     * 控制“深度思考”标签是否可见：
     * visible=false 时，底部标签列表将直接移除该项。
     */
    private void setThinkChipVisible(boolean visible) {
        // An unchanged value returns early to skip a rebuild. When the adapter doesn't exist yet,
        // the new flag is applied by the first refreshBottomLabelList() call from
        // initBottomLabelList.
        if (isThinkChipVisible == visible) {
            return;
        }
        isThinkChipVisible = visible;
        if (bottomLabelAdapter != null) {
            // 重新渲染标签列表，按照 isThinkChipVisible 的新状态来增减“深度思考”标签。
            refreshBottomLabelList();
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：深度思考标签可见性切换，visible=" + visible);
    }

    private void initRecyclerView() {
        contentAdapter = new CalmevikAiRobotAdapter((actionType, messageModel) -> {
            LogUtil.d("智友主页：" + actionType + "，类型=" + messageModel.getUiType().name());
            // Each constant is compared with equals on the literal, so a null actionType passes
            // these checks and reaches the null-guarded prefix checks below.
            if ("result_source".equals(actionType)) {
                showSourceDialog(messageModel);
                return;
            }
            if ("result_dislike".equals(actionType)) {
                handleOutputDislike(messageModel);
                return;
            }
            if ("result_like".equals(actionType)) {
                handleOutputLike(messageModel);
                return;
            }
            if ("result_refresh".equals(actionType)) {
                handleOutputRetry(messageModel);
                return;
            }
            if ("result_copy".equals(actionType)) {
                handleOutputCopy(messageModel);
                return;
            }
            if ("result_collect".equals(actionType)) {
                handleOutputCollect(messageModel);
                return;
            }
            if ("result_share".equals(actionType)) {
                handleOutputShare(messageModel);
                return;
            }
            if ("result_voice".equals(actionType)) {
                handleOutputVoice(messageModel);
                return;
            }
            if ("question_image_preview".equals(actionType)) {
                openQuestionImageDetail(messageModel);
                return;
            }
            if ("socket_text_retry".equals(actionType)) {
                handleSocketTextRetry(messageModel);
                return;
            }
            if ("text_quota_buy_package".equals(actionType)) {
                handleTextQuotaBuyPackage(messageModel);
                return;
            }
            if ("memory_manage".equals(actionType)) {
                openMemoryManagePage();
                return;
            }
            // Both music prefixes go to the same handler with the full actionType, so the handler
            // can tell them apart.
            if (actionType != null && actionType.startsWith("music_play:")) {
                handleMusicCardPlay(messageModel, actionType);
                return;
            }
            if (actionType != null && actionType.startsWith("music_item:")) {
                handleMusicCardPlay(messageModel, actionType);
            }
        });
        contentAdapter.setOnItemLongActionListener((actionType, messageModel, anchorView, touchX, touchY) -> {
            LogUtil.d("智友主页：长按消息操作=" + actionType + "，类型=" + messageModel.getUiType().name());
            if ("long_click_input".equals(actionType)) {
                showLongClickInputDialog(messageModel.getQuestion(), anchorView, touchY);
                return;
            }
            if ("long_click_output".equals(actionType)) {
                showLongClickOutputDialog(messageModel, anchorView, touchX, touchY);
            }
        });
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Without an item animator, item updates are redrawn in place instead of being animated.
        contentRecyclerView.setItemAnimator(null);
        contentRecyclerView.setAdapter(contentAdapter);
        contentRecyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            // The listener only watches touches and always returns false, so rows still get every
            // event. A release counts as a tap only if the finger never moved more than touchSlop
            // pixels from the down point on either axis. For example, with a slop of 8, a 5 pixel
            // drift is still a tap. Raw screen coordinates are used, so scrolling during the
            // gesture does not shift the reference point.
            private final int touchSlop = ViewConfiguration.get(requireContext()).getScaledTouchSlop();
            private float downRawX;
            private float downRawY;
            private boolean moved;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        moved = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (!moved && (Math.abs(event.getRawX() - downRawX) > touchSlop
                                || Math.abs(event.getRawY() - downRawY) > touchSlop)) {
                            moved = true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!moved) {
                            handleOutsideOutputSelectionTouch(event.getRawX(), event.getRawY());
                        }
                        moved = false;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        moved = false;
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        contentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateDeepDownButtonVisibility();
                syncOutputSelectionActionPopup();
                syncOutputSelectionHandleOverlay();
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Only an upward scroll toward older messages can load history, and it starts once
                // the first visible position is 2 or less, so older items are requested a few rows
                // before the very top is reached.
                if (!(layoutManager instanceof LinearLayoutManager) || dy >= 0) {
                    return;
                }
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition <= 2) {
                    tryLoadMoreHistory("onScrolled:firstVisible=" + firstVisibleItemPosition + ",dy=" + dy);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging and settling both count as user scrolling; only the idle state clears
                // it.
                isContentRecyclerUserScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                updateDeepDownButtonVisibility();
                syncOutputSelectionActionPopup();
                syncOutputSelectionHandleOverlay();
                // When the list already sits at the top, a drag produces no scroll and so no
                // onScrolled call; this branch covers pulling down at the top.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING
                        && !recyclerView.canScrollVertically(-1)) {
                    tryLoadMoreHistory("onScrollStateChanged:reachTopWhileDragging");
                }
            }
        });
        // Inflating against the list but not attaching it gives the header the list's layout
        // params while the adapter decides where it is placed.
        headerRootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_calmevik_ai_robot_header, contentRecyclerView, false);
        headerTopSpace = headerRootView.findViewById(R.id.space_header_top);
        headerContainer = headerRootView.findViewById(R.id.ll_header_content);
        contentAdapter.setHeaderView(headerRootView);
        // Only a change in width or height resizes the header, for example when the list shrinks,
        // not a pure move.
        contentRecyclerView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if ((right - left) != (oldRight - oldLeft) || (bottom - top) != (oldBottom - oldTop)) {
                requestHeaderLayoutUpdate();
            }
        });
    }

    private void initDrawerRecyclerView() {
        drawerAdapter = new CalmevikAiRobotDrawerAdapter((section, historyItem) -> {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：点击会话历史，group=" + section.getSectionTitle() + "，title=" + historyItem.getTitle());
            openConversation(historyItem);
            closeDrawer();
        });
        drawerAdapter.setOnDrawerItemLongClickListener((section, historyItem, anchorView) -> {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：长按会话历史，group=" + section.getSectionTitle() + "，title=" + historyItem.getTitle());
            showLongClickHistoryDialog(anchorView, historyItem);
        });
        drawerHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        drawerHistoryRecyclerView.setAdapter(drawerAdapter);
        // Nested scrolling is off, so the drawer list does not pass its scroll on to a scrolling
        // parent.
        drawerHistoryRecyclerView.setNestedScrollingEnabled(false);
        drawerHistoryRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (!(layoutManager instanceof LinearLayoutManager)) {
                    return;
                }
                if (dy <= 0) {
                    return;
                }
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // The next page loads when the last row is visible, but only while no load is
                // running and more pages remain. Upward or zero scrolls are ignored.
                if (lastVisibleItemPosition >= drawerAdapter.getItemCount() - 1 && !isLoadingConversationMore && hasMoreConversation) {
                    refreshConversationList(true);
                }
            }
        });
    }

    private void renderHeader() {
        if (headerContainer == null || headerRootView == null) {
            return;
        }
        // Every render rebuilds the header views from currentHeaderModels.
        headerContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (CalmevikAiRobotHeaderModel headerModel : currentHeaderModels) {
            int layoutId = getHeaderLayoutId(headerModel.getHeaderType());
            // A header type with no layout is skipped and adds no view.
            if (layoutId == -1) {
                continue;
            }
            View headerItemView = inflater.inflate(getHeaderLayoutId(headerModel.getHeaderType()), headerContainer, false);
            bindHeaderView(headerItemView, headerModel);
            headerContainer.addView(headerItemView);
        }
        requestHeaderLayoutUpdate();
    }

    private void requestHeaderLayoutUpdate() {
        // The first model's type decides how the whole header is laid out, so an empty list has
        // nothing to size.
        if (headerRootView == null || currentHeaderModels.isEmpty()) {
            LogUtil.e("CalmevikAiRobotMainFragmenttest==>CalmevikAi：请求更新列表头布局失败，headerRootView=" + headerRootView + "，currentHeaderModels=" + currentHeaderModels);
            return;
        }
        CalmevikAiRobotHeaderType headerType = currentHeaderModels.get(0).getHeaderType();

        if (headerType == CalmevikAiRobotHeaderType.HOME) {
            // 首页先隐藏，等高度计算好后再显示。
            headerRootView.setVisibility(View.INVISIBLE);
        } else {
            // 其它头部类型直接显示。
            headerRootView.setVisibility(View.VISIBLE);
        }
        // Posting defers measurement until after the current layout pass, when getHeight returns
        // real values.
        headerRootView.post(() -> {
            try {
                updateHeaderLayout();
            } catch (Exception e) {
            }
        });
    }

    private void updateHeaderLayout() {
        if (headerTopSpace == null || headerContainer == null || contentRecyclerView == null || currentHeaderModels.isEmpty()) {
            return;
        }
        CalmevikAiRobotHeaderType headerType = currentHeaderModels.get(0).getHeaderType();
        boolean shouldVerticalCenter = headerType == CalmevikAiRobotHeaderType.HOME || headerType == CalmevikAiRobotHeaderType.PRIVATE_DIALOGUE;
        // 将 dp 转换为 px
        int baseTopSpaceHeight = dpToPx(10);
        if (shouldVerticalCenter) {
            // Space 高度按内容可视高度（去掉 RecyclerView 内边距）计算。
            int recyclerContentHeight = contentRecyclerView.getHeight()
                    - contentRecyclerView.getPaddingTop()
                    - contentRecyclerView.getPaddingBottom();
            int headerContentHeight = headerContainer.getHeight();
            // Zero heights mean layout has not run yet. The re-request posts another attempt, so
            // this repeats each frame until both heights are positive.
            if (recyclerContentHeight <= 0 || headerContentHeight <= 0) {
                // 高度尚未就绪时先隐藏，稍后重新计算。
                headerRootView.setVisibility(View.INVISIBLE);
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：列表头布局未准备完成，延后展示"
                        + "，headerType=" + headerType
                        + "，recyclerContentHeight=" + recyclerContentHeight
                        + "，headerContentHeight=" + headerContentHeight);
                requestHeaderLayoutUpdate();
                return;
            }
            // The space takes whatever height the header content leaves in the visible area. For
            // example, a 1800 px list with 100 px padding top and bottom and a 600 px header gives
            // 1000 px. A header taller than the area gives 0, never a negative height.
            baseTopSpaceHeight = Math.max(0, recyclerContentHeight - headerContentHeight);
        }
        ViewGroup.LayoutParams layoutParams = headerTopSpace.getLayoutParams();
        // Layout params are set only when the height differs, so an unchanged height does not
        // request another layout.
        if (layoutParams.height != baseTopSpaceHeight) {
            layoutParams.height = baseTopSpaceHeight;
            headerTopSpace.setLayoutParams(layoutParams);
        }

        // 高度计算完成后再把视图显示出来。
        headerRootView.setVisibility(View.VISIBLE);
    }

    private int getHeaderLayoutId(CalmevikAiRobotHeaderType headerType) {
        switch (headerType) {
            case HOME:
                return R.layout.layout_calmevik_ai_robot_header_home;
            case RECOMMEND_QUESTION:
                return R.layout.layout_calmevik_ai_robot_header_recommend;
            case PRIVATE_DIALOGUE:
                return R.layout.layout_calmevik_ai_robot_header_private;
            default:
                return -1;
        }
    }

    private void bindHeaderView(View headerItemView, CalmevikAiRobotHeaderModel headerModel) {
        bindHeaderGreeting(headerItemView);
        if (headerModel.getHeaderType() == CalmevikAiRobotHeaderType.HOME) {
            bindHomeHeader(headerItemView);
            return;
        }
        if (headerModel.getHeaderType() == CalmevikAiRobotHeaderType.PRIVATE_DIALOGUE) {
            TextView privateTitleView = headerItemView.findViewById(R.id.tv_private_dialogue_title);
            TextView privateDescView = headerItemView.findViewById(R.id.tv_private_dialogue_desc);

            privateTitleView.setText(headerModel.getTitle());
            privateDescView.setText(headerModel.getContent());
            return;
        }
        // A non-empty list whose first suggestion is blank triggers a new request and leaves the
        // recommend views unbound. An empty list still falls through and binds normally.
        if (!headerModel.getSuggestionList().isEmpty() && TextUtils.isEmpty(headerModel.getSuggestionList().get(0))) {
            //如果第一个推荐建议为空，请求一下推荐建议
            requestHomeRecommendation();
            LogUtil.i("CalmevikAiRobotMainFragmenttest==>CalmevikAi：无推荐建议，重新获取中... model=" + headerModel);
            return;
        }
        TextView titleView = headerItemView.findViewById(R.id.tv_recommend_title);
        ImageView sceneView = headerItemView.findViewById(R.id.iv_recommend_scene);
        LinearLayout suggestionContainer = headerItemView.findViewById(R.id.ll_recommend_suggestion_container);
        bindRecommendScene(sceneView, headerModel);
        titleView.setText(headerModel.getTitle());
        renderRecommendSuggestions(suggestionContainer, headerModel.getSuggestionList());
    }

    /**
     * 初始化顶部场景图。
     * <p>
     * 仅在有可用的场景图地址时显示。
     * </p>
     */
    private void bindRecommendScene(ImageView sceneView, CalmevikAiRobotHeaderModel headerModel) {
        if (sceneView == null) {
            return;
        }
        if (headerModel == null) {
            sceneView.setVisibility(View.GONE);
            return;
        }
        //按当前主题选择场景图地址
        String iconUrl = resolveRecommendSceneIcon(headerModel);
        if (TextUtils.isEmpty(iconUrl)) {
            // 图标缺失时清空图片并隐藏控件。
            Glide.with(sceneView).clear(sceneView);
            sceneView.setVisibility(View.GONE);
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：推荐头场景图为空，隐藏控件，scene=" + headerModel.getScene());
            return;
        }
        sceneView.setVisibility(View.VISIBLE);
        Glide.with(sceneView).load(iconUrl).into(sceneView);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：加载推荐头场景图，isDarkTheme=" + isRecommendHeaderDarkTheme() + "，iconUrl=" + iconUrl + "，scene=" + headerModel.getScene());
    }

    /**
     * 按当前主题选择推荐头场景图。
     */
    private String resolveRecommendSceneIcon(CalmevikAiRobotHeaderModel headerModel) {
        if (isRecommendHeaderDarkTheme()) {
            // Dark mode uses the plain icon and light mode uses the Black variant. A missing value
            // becomes an empty string, which hides the view.
            return !TextUtils.isEmpty(headerModel.getAiTipIcon()) ? headerModel.getAiTipIcon() : "";
        }
        return !TextUtils.isEmpty(headerModel.getAiTipIconBlack()) ? headerModel.getAiTipIconBlack() : "";
    }

    /**
     * 判断当前列表头是否处于深色模式。
     */
    private boolean isRecommendHeaderDarkTheme() {
        // The night bits are masked out of uiMode so other mode flags do not affect the result.
        return (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    private void bindHeaderGreeting(View headerItemView) {
        // Only the most recently bound header's greeting view is kept; updateHeaderGreetingText
        // refreshes every header child.
        greetingView = headerItemView.findViewById(R.id.tv_header_greeting);
        setGreetingViewText();
    }

    private void setGreetingViewText() {
        if (greetingView == null) {
            return;
        }
        String userName = getHeaderGreetingText();
        greetingView.setText(userName);
    }

    private void updateHeaderGreetingText() {
        if (headerContainer == null || headerContainer.getChildCount() == 0) {
            return;
        }
        String userName = getHeaderGreetingText();
        for (int index = 0; index < headerContainer.getChildCount(); index++) {
            View childView = headerContainer.getChildAt(index);
            TextView titleView = childView.findViewById(R.id.tv_header_greeting);
            if (titleView != null) {
                titleView.setText(userName);
            }
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：刷新头部昵称文案，greeting=" + userName);
    }

    private String getHeaderGreetingText() {
        // The name is read again on every call, so a changed name appears on the next refresh. If
        // none is stored, an empty name is formatted into the greeting.
        userName = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "petName", "");
        return String.format(getString(R.string.aiChat_model_2), userName);
    }

    private void bindHomeHeader(View headerItemView) {
        ImageView closeAddDeviceView = headerItemView.findViewById(R.id.iv_add_device_close);
        ImageView closeExploreView = headerItemView.findViewById(R.id.iv_explore_close);
        TextView addDeviceActionView = headerItemView.findViewById(R.id.tv_add_device_action);
        TextView exploreActionView = headerItemView.findViewById(R.id.tv_explore_action);
        addDeviceCard = headerItemView.findViewById(R.id.card_add_device);
        addDeviceCard.setOnClickListener(v -> {
            LogUtil.d("test==>CalmevikAi:智友主页：点击了顶部设备入模块入口");
            toScanning();
        });
        exploreCard = headerItemView.findViewById(R.id.card_explore_ai);
        exploreCard.setOnClickListener(v -> requestExploreNavigation());
        closeAddDeviceView.setOnClickListener(v -> {
            // INVISIBLE keeps the card's space, so the layout does not jump. The switch check
            // treats any non-VISIBLE card as closed.
            addDeviceCard.setVisibility(View.INVISIBLE);
            trySwitchHomeHeaderToRecommend();
            LogUtil.d("智友主页：关闭了添加设备卡片");
        });
        closeExploreView.setOnClickListener(v -> {
            exploreCard.setVisibility(View.INVISIBLE);
            trySwitchHomeHeaderToRecommend();
            LogUtil.d("智友主页：关闭了探索 Calmevik AI 卡片");
        });
    }

    /**
     * 首页卡片全部关闭后，自动切换为推荐问题列表头。
     */
    private void trySwitchHomeHeaderToRecommend() {
        if (addDeviceCard == null || exploreCard == null || currentHeaderModels.isEmpty()) {
            return;
        }
        // Switching to the recommend header applies only while the header is HOME.
        if (currentHeaderModels.get(0).getHeaderType() != CalmevikAiRobotHeaderType.HOME) {
            return;
        }
        boolean isAddDeviceClosed = addDeviceCard.getVisibility() != View.VISIBLE;
        boolean isExploreClosed = exploreCard.getVisibility() != View.VISIBLE;
        if (!isAddDeviceClosed || !isExploreClosed) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：首页卡片未全部关闭，暂不切换推荐头"
                    + "，addDeviceClosed=" + isAddDeviceClosed
                    + "，exploreClosed=" + isExploreClosed);
            return;
        }
        // The latest recommendation value is passed even if it is null or the view model is
        // missing.
        showRecommendHeader(calmevikAiChatViewModel == null ? null : calmevikAiChatViewModel.homeRecommendationLiveData.getValue());
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：首页卡片全部关闭，列表头切换为推荐问题头");
    }

    /**
     * 绑定抽屉中各入口的点击事件。
     */
    private void bindDrawerActionClick() {
        bindDrawerViewClick(R.id.tv_drawer_search, "点击了抽屉搜索");
        // The search text and its surrounding layout both open search.
        bindDrawerViewClick(R.id.layout_drawer_search, "点击了抽屉搜索");
        bindDrawerViewClick(R.id.iv_drawer_tool, "点击了抽屉工具入口");

        bindDrawerViewClick(R.id.layout_drawer_upgrade, "点击了升级订阅");
        bindDrawerViewClick(R.id.layout_drawer_claw, "点击了 Calmevik Claw");
        bindDrawerViewClick(R.id.layout_drawer_collection, "点击了我的收藏");
        bindDrawerViewClick(R.id.ll_start_chat, "点击了开启新对话");
        bindDrawerViewClick(R.id.ll_private_chat, "点击了隐私对话");
    }

    /**
     * styleTag is a view id looked up inside navView. Ids missing from the drawer layout get no
     * listener and are skipped silently.
     */
    private void bindDrawerViewClick(int styleTag, String logText) {
        View drawerView = navView.findViewById(styleTag);
        if (null == drawerView) {
            return;
        }
        drawerView.setOnClickListener(v -> {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：" + logText);
            if (styleTag == R.id.layout_drawer_search
                    || styleTag == R.id.tv_drawer_search) {
                openConversationListPage();
            } else if (styleTag == R.id.ll_private_chat) {
                // Private mode is set before the UI sync and createConversation(true), so both see
                // it as true.
                currentPrivateMode = true;
                syncPrivateConversationUiState();
                createConversation(true);
            } else if (styleTag == R.id.ll_start_chat) {
                /**
                 * 而且用户当前对话历史(本地缓存的那个)是空的，就没必要新建了
                 */
                if (null != contentAdapter
                        && contentAdapter.getData().isEmpty()
                        && !currentPrivateMode) {
                    ToastUtils.show(getString(R.string.aiChat_model_286));
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：新建会话对话，列表为空,不必另外新建会话");
                    closeDrawer();
                    // The HOME header comes back only when the first header is the
                    // recommend-question one and the static history flag is still empty.
                    if (!currentHeaderModels.isEmpty()
                            && currentHeaderModels.get(0).getHeaderType() == CalmevikAiRobotHeaderType.RECOMMEND_QUESTION
                            && isUserDeviceHistoryEmpty) {
                        showHomeDialogueHeader();
                    }
                } else {
                    // This flag is set before either branch, so the result of the create or clear
                    // can refresh recommendations.
                    pendingRefreshRecommendationAfterCreate = true;
                    if (currentPrivateMode) {
                        // This flag is set before the clear call, so the success result also
                        // leaves private mode. Normal mode switches directly.
                        pendingClearPrivacyOnSuccess = true;
                        calmevikAiChatViewModel.clearPrivacyConversation();
                    } else {
                        enterNormalStartChatMode();
                    }
                }
            } else if (styleTag == R.id.layout_drawer_collection) {
                openCollectPage();
            } else if (styleTag == R.id.iv_drawer_tool) {
                openSettingPage();
            } else if (styleTag == R.id.layout_drawer_upgrade) {
                openMemberCenterPage();
            } else if (styleTag == R.id.layout_drawer_claw) {
                openClawPage();
            }
        });
    }

    /**
     * 切换为无头部对话模式
     */
    private void showNoneHeader() {
        currentHeaderModels.clear();
        currentHeaderModels.add(new CalmevikAiRobotHeaderModel(CalmevikAiRobotHeaderType.NONE));
        renderHeader();
        syncPrivateConversationUiState();
        closeDrawer();
        LogUtil.d("智友主页：已切换为不显示对话头部");
    }

    /**
     * 切换为隐私对话头部
     */
    private void showPrivateDialogueHeader() {
        currentHeaderModels.clear();
        currentHeaderModels.add(new CalmevikAiRobotHeaderModel(CalmevikAiRobotHeaderType.PRIVATE_DIALOGUE)
                .setTitle(getString(R.string.aiChat_model_11))
                .setContent(getString(R.string.aiChat_model_12))
        );
        renderHeader();
        syncPrivateConversationUiState();
        LogUtil.d("智友主页：已切换为隐私对话头部");
    }

    /**
     * 切换为推荐提问头部
     */
    private void showRecommendHeader() {
        currentHeaderModels.clear();
        currentHeaderModels.add(new CalmevikAiRobotHeaderModel(CalmevikAiRobotHeaderType.RECOMMEND_QUESTION)
                .setTitle("")
                .addSuggestion("")
                .addSuggestion("")
                .addSuggestion("")
        );
        renderHeader();
        LogUtil.d("智友主页：已切换为推荐提问头部");
    }

    /**
     * 切换为未连接设备头部
     */
    private void showHomeDialogueHeader() {
        // The HOME header is never shown in private mode, and the current header list stays
        // unchanged.
        if (currentPrivateMode) {
            return;
        }
        // When HOME is already the only header, re-rendering is skipped, but the think chip is
        // still shown and the drawer closed.
        if (isCurrentSingleHeaderType(CalmevikAiRobotHeaderType.HOME)) {
            setThinkChipVisible(true);
            closeDrawer();
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：当前已是HOME列表头，跳过重复刷新");
            return;
        }
        currentHeaderModels.clear();
        currentHeaderModels.add(new CalmevikAiRobotHeaderModel(CalmevikAiRobotHeaderType.HOME));
        renderHeader();
        setThinkChipVisible(true);
        syncPrivateConversationUiState();
        closeDrawer();
        LogUtil.d("智友主页：已切换为无设备连接头部");
    }

    private boolean isCurrentSingleHeaderType(CalmevikAiRobotHeaderType headerType) {
        // This is true only for exactly one header. A list holding HOME plus others does not
        // count.
        return currentHeaderModels.size() == 1
                && currentHeaderModels.get(0).getHeaderType() == headerType;
    }

    /**
     * 打开左侧抽屉栏
     */
    private void openDrawer() {
        hideKeyboard();
        // The drawer is unlocked and the MainActivity flag set right away. The open itself runs
        // 150 ms later, after the keyboard has been asked to hide.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        MainActivity.isShowingAIMusicNavigation = true;
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：准备打开抽屉栏");
        drawerLayout.postDelayed(() -> {
            drawerLayout.openDrawer(GravityCompat.START);
        }, 150);
    }

    private void syncBottomNavigationWithDrawerSlide(float slideOffset) {
        // slideOffset runs from 0 (closed) to 1 (open). Anything past 1%, e.g. 0.02, counts as
        // open, so the bottom navigation hides as soon as dragging starts.
        boolean isDrawerVisuallyOpen = slideOffset > 0.01f;
        /**
         * 主导航栏：一旦抽屉开始滑动，立刻隐藏。
         */
        setBottomNavigationVisible(!isDrawerVisuallyOpen);
        /**
         * 输入区：使用 INVISIBLE 而不是 GONE。
         */
        if (layoutBottomBar != null) {
            // INVISIBLE keeps the input bar's layout space, so the chat content does not reflow
            // while the drawer slides. GONE would release that space.
            layoutBottomBar.setVisibility(isDrawerVisuallyOpen ? View.INVISIBLE : View.VISIBLE);
        }
    }

    private void closeDrawer() {
        // Close is called only when the drawer is open. The keyboard is hidden either way, using
        // whatever view currently has focus.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        if (getActivity() != null) {
            hideKeyboard(getActivity().getCurrentFocus());
        }
    }

    private void setBottomNavigationVisible(boolean visible) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setBottomNavigationViewVisibility(visible);
        }
    }

    /**
     * Android10：键盘打开时底部导航栏需要跟随键盘状态隐藏。
     */
    private void syncBottomNavigationForAndroid10(boolean keyboardVisible) {
        // This applies only on API 29 exactly. Other versions leave the bottom navigation to the
        // drawer logic.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.Q) {
            return;
        }
        if (keyboardVisible) {
            setBottomNavigationVisible(false);
            return;
        }
        // When the keyboard hides, the navigation comes back only if the drawer is closed. A null
        // drawerLayout counts as closed.
        boolean isDrawerOpen = drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START);
        setBottomNavigationVisible(!isDrawerOpen);
    }

    private void showAddActionDialog() {
        if (getContext() == null) {
            LogUtil.d("智友主页：当前上下文为空，无法显示加号弹窗");
            return;
        }
        LogUtil.d("智友主页：点击了加号按钮，准备显示底部弹窗");
        CalmevikAiRobotAddActionDialog actionDialog = new CalmevikAiRobotAddActionDialog(requireActivity());
        actionDialog.setOnActionClickListener(new CalmevikAiRobotAddActionDialog.OnActionClickListener() {
            @Override
            public void onCameraClick() {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：选择了相机入口，准备打开图片选择器");
                openCalmevikAiImageSelector(true);
            }

            @Override
            public void onAlbumClick() {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：选择了相册入口，准备打开图片选择器");
                openCalmevikAiImageSelector(false);
            }

            @Override
            public void onCallClick() {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：选择了打电话入口，准备跳转到通话页");
                openReplyToneOrCallingPage();
            }
        });
        actionDialog.show();
    }

    private void bindAddActionEntry(View addActionView, String title) {
        addActionView.setOnClickListener(v -> {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：点击了" + title + "，准备显示加号快捷弹窗");
            showAddActionDialog();
        });
    }

    /**
     * 显示点踩反馈弹窗
     *
     * @param messageId     当前反馈关联的 AIMessageId
     */
    private void showFeedbackDialog(long messageId) {
        if (getContext() == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：当前上下文为空，无法显示点踩反馈弹窗");
            return;
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：打开点踩反馈弹窗，messageId=" + messageId);
        // Each call replaces the field, and the dismiss listener sets it back to null.
        feedbackDialog = new CalmevikAiRobotFeedbackDialog(requireActivity());
        feedbackDialog.setFeedbackReasons(feedbackReasonList);
        feedbackDialog.setOnSubmitListener((reasons, suggestion) -> {
            MessageFeedbackRequest messageFeedbackRequest = new MessageFeedbackRequest();
            messageFeedbackRequest.setMessageId(messageId);
            // 2 marks a dislike, matching pendingFeedbackValue.
            messageFeedbackRequest.setFeedback(2);
            messageFeedbackRequest.setFeedbackReasons(reasons);
            messageFeedbackRequest.setFeedbackSuggestion(suggestion);
            // The message id and value are stored just before submitting, so the submit result can
            // be matched to this message.
            pendingFeedbackMessageId = messageId;
            pendingFeedbackValue = 2;
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：提交点踩反馈，messageId=" + messageFeedbackRequest.getMessageId()
                    + "?feedback=" + messageFeedbackRequest.getFeedback()
                    + "?feedbackReasons=" + messageFeedbackRequest.getFeedbackReasons()
                    + "?feedbackSuggestion=" + messageFeedbackRequest.getFeedbackSuggestion());
            calmevikAiChatViewModel.submitMessageFeedback(messageFeedbackRequest);
        });
        feedbackDialog.setOnDismissListener(dialog -> {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：点踩反馈弹窗关闭");
            feedbackDialog = null;
        });
        // The dialog was already given the current list, which may be empty. The fetch is started
        // here, before show.
        if (feedbackReasonList.isEmpty()) {
            /**
             * 重新请求服务端数据
             */
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：点踩理由为空，重新请求服务端数据");
            calmevikAiChatViewModel.getFeedbackReasons();
        }
        feedbackDialog.show();
    }

    private void openCollectPage() {
        if (getContext() == null) {
            LogUtil.d("智友主页：当前上下文为空，无法打开收藏页面");
            return;
        }
        LogUtil.d("智友主页：打开收藏页面");
        // Collection, search and settings all open CalmevikAiFragmentContentActivity, and the page is
        // chosen by the int "fragment_tag".
        Intent intent = new Intent(requireContext(), CalmevikAiFragmentContentActivity.class);
        /**
         * 收藏页
         */
        intent.putExtra("fragment_tag", 1);
        startActivity(intent);
    }

    private void openConversationListPage() {
        if (getContext() == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：当前上下文为空，无法打开会话搜索页");
            return;
        }
        Intent intent = new Intent(requireContext(), CalmevikAiFragmentContentActivity.class);
        /**
         * 会话搜索列表页
         */
        intent.putExtra("fragment_tag", 11);
        startActivity(intent);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：跳转会话搜索页成功");
    }

    private void openSettingPage() {
        if (getContext() == null) {
            LogUtil.d("智友主页：当前上下文为空，无法打开智友设置页面");
            return;
        }
        LogUtil.d("智友主页：打开智友设置页面");
        Intent intent = new Intent(requireContext(), CalmevikAiFragmentContentActivity.class);
        /**
         * 智友设置页
         */
        intent.putExtra("fragment_tag", 3);
        startActivity(intent);
    }

    /**
     * 处理文本聊天额度用尽事件
     *
     * @param requestId 当前聊天请求标识
     * @param errorEvent Socket 业务错误
     */
    private void handleTextQuotaExceededEvent(String requestId, CalmevikAiSocketVM.ErrorEvent errorEvent) {
        // Removing the placeholder here means a second quota event for the same requestId finds
        // nothing, logs and returns without touching the list.
        CalmevikAiRobotUiModel oldItem = socketChatItemMap.remove(requestId);
        if (oldItem == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：文本额度用尽事件未找到占位消息，requestId=" + requestId);
            return;
        }
        // The quota card copies the question, image URL, conversation id and message id from the
        // placeholder, so the buy handler can still read the message and conversation ids.
        CalmevikAiRobotUiModel quotaItem = buildTextQuotaExceededUiModel(oldItem, errorEvent);
        replaceSocketChatUiModel(requestId, oldItem, quotaItem);
        socketChatItemMap.remove(requestId);
        refreshAskBarActionViews();
        // A full notifyDataSetChanged runs after the replacement and the ask bar refresh, then the
        // list scrolls to the new last item.
        contentAdapter.notifyDataSetChanged();
        scrollChatListToBottom();
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：文本聊天额度已用完，切换额度用尽卡片，requestId=" + requestId + "，message=" + errorEvent.message);
    }

    /**
     * 处理无网络重试点击
     *
     * @param itemModel 当前无网络卡片
     */
    private void handleSocketTextRetry(CalmevikAiRobotUiModel itemModel) {
        String question = itemModel.getQuestion();
        // A null or empty question ends here without changing the list or sending anything.
        if (TextUtils.isEmpty(question)) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：无网络重试失败，问题内容为空");
            return;
        }
        // The network check comes before removing the card, so tapping retry while offline leaves
        // the error card in place.
        if (AppUtil.isNetDisconnected()) {
            ToastUtils.show("当前网络不可用，请检查网络后重试");
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：无网络重试被拦截，当前仍处于断网状态");
            return;
        }
        // The error card is dropped before resending. The resend still happens when the card was
        // not in the list (removed == false); the adapter is just not reset in that case.
        boolean removed = messageSourceList.remove(itemModel);
        if (removed && null != contentAdapter) {
            // The adapter gets a copy, so later changes to messageSourceList do not reach it until
            // setList is called again.
            contentAdapter.setList(new ArrayList<>(messageSourceList));
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：点击无网络错误图标，重新发送文本聊天，question=" + question + "，removed=" + removed);
        sendSocketTextChatInternal(question, new ArrayList<>());
    }

    /**
     * 构建文本聊天额度用尽卡片
     *
     * @param oldItem 原占位 IA 卡片
     * @param errorEvent Socket 业务错误
     * @return 额度用尽 UI 模型
     */
    private CalmevikAiRobotUiModel buildTextQuotaExceededUiModel(CalmevikAiRobotUiModel oldItem, CalmevikAiSocketVM.ErrorEvent errorEvent) {
        // A null or empty server message falls back to the local string.
        String message = TextUtils.isEmpty(errorEvent.message)
                ? getString(R.string.aiChat_model_230)
                : errorEvent.message;
        return new CalmevikAiRobotUiModel(CalmevikAiRobotUiType.TEXT_QUOTA_EXCEEDED)
                .setQuestion(oldItem.getQuestion())
                .setQuestionImageUrl(oldItem.getQuestionImageUrl())
                .setConversationId(oldItem.getConversationId())
                .setMessageId(oldItem.getMessageId())
                .setContent(message)
                .setStreaming(false)
                .setExpanded(false)
                .setPrivacyMode(currentPrivateMode);
    }

    /**
     * 构建无网络错误 UI 模型
     *
     * @param oldItem 原占位 IA 卡片
     * @param errorEvent Socket 业务错误事件
     * @return 无网络错误 UI 模型
     */
    private CalmevikAiRobotUiModel buildSocketNoNetworkUiModel(CalmevikAiRobotUiModel oldItem, CalmevikAiSocketVM.ErrorEvent errorEvent) {
        // A null or empty server message falls back to the local string. The title always comes
        // from resources.
        String description = TextUtils.isEmpty(errorEvent.message)
                ? getString(R.string.h_main_18)
                : errorEvent.message;
        return new CalmevikAiRobotUiModel(CalmevikAiRobotUiType.NO_NETWORK_ERROR)
                .setQuestion(oldItem.getQuestion())
                .setQuestionImageUrl(oldItem.getQuestionImageUrl())
                .setConversationId(oldItem.getConversationId())
                .setMessageId(oldItem.getMessageId())
                .setTitle(getString(R.string.aiChat_model_231))
                .setContent(description)
                .setStreaming(false)
                .setExpanded(false)
                .setPrivacyMode(currentPrivateMode);
    }

    /**
     * 处理文本额度用尽卡片内的购买入口点击
     *
     * @param itemModel 额度用尽卡片
     */
    private void handleTextQuotaBuyPackage(CalmevikAiRobotUiModel itemModel) {
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：点击文本额度用尽购买入口，messageId=" + itemModel.getMessageId() + "，conversationId=" + itemModel.getConversationId());
        goVipFragment();
    }

    private void goVipFragment(){
        Intent intent = new Intent(getActivity(), FragmentContentActivity.class);
        // Tag 22 together with "h5_route" opens the member center route with a dark theme.
        // openMemberCenterPage uses the same tag with a different route.
        intent.putExtra("h5_route",
                "/memberCenterIndex?themeMode=" + "dark");
        intent.putExtra("fragment_tag", 22);
        startActivity(intent);
    }

    /**
     * 打开会员中心页面（我的权益）
     */
    private void openMemberCenterPage() {
        if (getActivity() == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：当前 Activity 为空，无法打开会员中心页面");
            return;
        }
        Intent intent = new Intent(getActivity(), FragmentContentActivity.class);
        intent.putExtra("h5_route", "/userEquityPage");
        intent.putExtra("fragment_tag", 22);
        startActivity(intent);

        /**
         * 关闭抽屉栏
         */
        try {
            // The drawer is closed 500 ms after the activity starts, posted on the root view.
            binding.getRoot().postDelayed(() -> closeDrawer(), 500);
        } catch (Exception e) {
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：跳转我的权益页面成功");
    }

    /**
     * 打开问题图片详情页。
     */
    private void openQuestionImageDetail(@NonNull CalmevikAiRobotUiModel item) {
        // The context is checked before requireContext() is called below, which would throw when
        // the fragment is detached.
        if (getContext() == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：当前上下文为空，无法打开问题图片详情页");
            return;
        }
        // A null or empty image URL ends here without opening the detail page.
        if (TextUtils.isEmpty(item.getQuestionImageUrl())) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：问题图片URL为空，无法打开详情页，messageId=" + item.getMessageId());
            return;
        }
        ShopPictureDetailActivity.intentToShopPictureDetailActivity(requireContext(), item.getQuestionImageUrl());
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：打开问题图片详情页，messageId=" + item.getMessageId()
                + "，imageUrl=" + item.getQuestionImageUrl());
    }

    /**
     * 通过 FragmentContentActivity 打开 Calmevik Claw 页面，并延迟收起抽屉。
     */
    private void openClawPage() {
        if (getActivity() == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：当前 Activity 为空，无法打开 Calmevik Claw 页面");
            return;
        }
        Intent intent = new Intent(getActivity(), FragmentContentActivity.class);
        intent.putExtra("h5_route", "/calmevikClawIndex");
        // The route and tag extras select the page that FragmentContentActivity shows.
        intent.putExtra("fragment_tag", 22);
        startActivity(intent);
        try {
            // The drawer is closed 500 ms after the new activity starts. Any exception from
            // posting is ignored, and the success log still runs.
            binding.getRoot().postDelayed(this::closeDrawer, 500);
        } catch (Exception e) {
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：跳转 Calmevik Claw 页面成功");
    }

    /**
     * 展示历史会话长按操作弹窗。
     */
    private void showLongClickHistoryDialog(View itemView, CalmevikAiRobotDrawerItem.HistoryItem historyItem) {
        if (getContext() == null) {
            return;
        }
        new CalmevikAiHistoryActionDialog.Builder(requireContext())
                .setAnchorView(itemView)
                .setPreviewText(historyItem.getTitle())
                .setPinned(historyItem.isPinned())
                .setPinText(getString(historyItem.isPinned() ? R.string.aiChat_model_185 : R.string.aiChat_model_105))
                .setOnPinClick(() -> {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：点击置顶会话，conversationId=" + historyItem.getConversationId());
                    // The item is recorded before the limit check, so it is set even when the
                    // limit check returns without sending a request.
                    pendingHistoryActionItem = historyItem;
                    if (!historyItem.isPinned()) {
                        int pinnedCount = getPinnedConversationCount();
                        // The limit of 10 is checked only when pinning. Unpinning an already
                        // pinned item is never blocked.
                        if (pinnedCount >= 10) {
                            ToastUtils.show(getString(R.string.aiChat_model_285));
                            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：置顶会话失败，当前置顶数量已达上限，pinnedCount=" + pinnedCount);
                            return;
                        }
                    }
                    ConversationUpdateRequest request = new ConversationUpdateRequest();
                    request.setId(historyItem.getConversationId());
                    // This toggles the current state: a pinned item is sent 0 and an unpinned one
                    // is sent 1.
                    request.setPinned(historyItem.isPinned() ? 0 : 1);
                    calmevikAiChatViewModel.updateConversation(request);
                })
                .setOnRenameClick(() -> {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：点击重命名会话，conversationId=" + historyItem.getConversationId());
                    showRenameDialog(historyItem);
                })
                .setOnShareClick(() -> {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：点击分享会话，conversationId=" + historyItem.getConversationId());
                    showShareFileDialog(
                            TextUtils.isEmpty(historyItem.getTitle()) ? getString(R.string.aiChat_model_232) : historyItem.getTitle(),
                            new ShareFileDialog.OnShareFileTypeClickListener() {
                                @Override
                                public void onWordClick() {
                                    // The chosen format is passed with the same history item that
                                    // was long-pressed.
                                    startHistoryShareExport(historyItem, ShareFileType.WORD);
                                }

                                @Override
                                public void onPdfClick() {
                                    startHistoryShareExport(historyItem, ShareFileType.PDF);
                                }
                            }
                    );
                })
                .setOnDeleteClick(() -> {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：点击删除会话，conversationId=" + historyItem.getConversationId());
                    showAffirmDeleteDialog(historyItem);
                })
                .build()
                .show();
    }

    /**
     * 统计当前会话列表里已置顶的数量，用于在点击置顶前做 10 条上限校验。
     */
    private int getPinnedConversationCount() {
        int pinnedCount = 0;
        for (ConversationListResult.RecordItem recordItem : conversationSourceList) {
            // Null records and records with a null pinned value are skipped. Only a value of
            // exactly 1 counts as pinned.
            if (recordItem == null || recordItem.getPinned() == null) {
                continue;
            }
            if (recordItem.getPinned() == 1) {
                pinnedCount++;
            }
        }
        return pinnedCount;
    }

    /**
     * 展示删除会话确认弹窗。
     */
    private void showAffirmDeleteDialog(CalmevikAiRobotDrawerItem.HistoryItem historyItem) {
        // The dialog cannot be cancelled, so it closes only through the negative or positive
        // button.
        new AppV2ActionDialog.Builder(requireContext())
                .setTitle(getString(R.string.aiChat_model_233))
                .setNegativeText(getString(R.string.aiChat_model_110))
                .setPositiveText(getString(R.string.aiChat_model_155))
                .setPositiveTextColor(requireContext().getColor(R.color.color_FF5B77))
                .setPanelHeightDp(180)
                .setCancelable(false)
                .setOnNegativeClick(() -> LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：用户取消放弃会话删除"))
                .setOnPositiveClick(() -> {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：用户确认删除会话");
                    // The item is recorded only after the user confirms. Cancelling leaves the
                    // pending item unchanged.
                    pendingHistoryActionItem = historyItem;
                    calmevikAiChatViewModel.deleteConversation(historyItem.getConversationId());
                })
                .build()
                .show();
    }

    /**
     * 展示重命名会话弹窗。
     */
    private void showRenameDialog(CalmevikAiRobotDrawerItem.HistoryItem historyItem) {
        new CalmevikAiReNameDialog.Builder(requireContext())
                .setInputText(historyItem.getTitle())
                .setMaxInputLength(40)
                .setOnNegativeClick(() -> LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：取消重命名会话，conversationId=" + historyItem.getConversationId()))
                .setOnPositiveClick(title -> {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：确认重命名会话，conversationId=" + historyItem.getConversationId() + "，title=" + title);
                    // The pending item is set before the update request, so it is already in place
                    // when the request is sent.
                    pendingHistoryActionItem = historyItem;
                    ConversationUpdateRequest request = new ConversationUpdateRequest();
                    request.setId(historyItem.getConversationId());
                    request.setTitle(title);
                    calmevikAiChatViewModel.updateConversation(request);
                })
                .build()
                .show();
    }

    /**
     * 展示输入消息长按弹窗。
     */
    private void showLongClickInputDialog(String questionText, @NonNull View itemView, float touchY) {
        if (getContext() == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：当前上下文为空，无法显示输入长按弹窗");
            return;
        }
        float anchorScreenY = resolveAnchorScreenY(itemView, touchY);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：显示输入消息长按弹窗，touchY=" + touchY + "，anchorScreenY=" + anchorScreenY);
        new CalmevikAiLongClickInputDialog.Builder(requireContext())
                .setPreviewText(questionText)
                .setAnchorScreenY(anchorScreenY)
                .setAnchorView(itemView)
                .setOnCopyClick(text -> {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：输入长按点击复制，内容长度=" + (TextUtils.isEmpty(text) ? 0 : text.length()));
                    copyTextToClipboard(text);
                })
                .setOnEditClick(text -> {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：输入长按点击编辑，准备回填输入框");
                    // The binding can be null if the view is gone by the time the dialog callback
                    // runs.
                    if (binding == null) {
                        return;
                    }
                    // The display text is updated together with the EditText so that both hold the
                    // same edited question.
                    askBarDisplayText = text;
                    binding.etAskInput.setText(text);
                    // This puts the cursor at the end of the text. Null or empty text puts it at
                    // 0.
                    binding.etAskInput.setSelection(TextUtils.isEmpty(text) ? 0 : text.length());
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：输入长按编辑完成，准备弹出软键盘");
                    showKeyboard();
                    // A second keyboard request is made 160 ms later, and only when the bottom
                    // input bar is visible.
                    if (binding.layoutBottomInput.getVisibility() == View.VISIBLE) {
                        binding.etAskInput.postDelayed(() -> {
                            // The binding is checked again because the view may be destroyed
                            // during the delay.
                            if (binding != null && binding.etAskInput != null) {
                                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：输入长按编辑触发软键盘补偿拉起");
                                showKeyboard(binding.etAskInput);
                            }
                        }, 160);
                    }
                })
                .build()
                .show();
    }

    /**
     * 将长按触点映射为屏幕坐标，保证输入消息弹窗可以基于触点和中心点贴边计算位置。
     */
    private float resolveAnchorScreenY(@Nullable View itemView, float touchY) {
        if (itemView == null) {
            // Without an anchor view, the dialog is anchored at mid-screen, for example 1200 on a
            // 2400 px tall display.
            return getResources().getDisplayMetrics().heightPixels / 2f;
        }
        int[] location = new int[2];
        itemView.getLocationOnScreen(location);
        // A touchY of 0 or less falls back to the item's vertical centre. The sum is then clamped
        // to the screen height. For example, an item at screen y=300 touched at 50 gives 350. With
        // a 2000 px screen, a sum of 2100 becomes 2000.
        float localY = touchY > 0f ? touchY : itemView.getHeight() / 2f;
        return Math.max(0f, Math.min(location[1] + localY, getResources().getDisplayMetrics().heightPixels));
    }

    /**
     * 展示输出消息长按弹窗。
     */
    private void showLongClickOutputDialog(CalmevikAiRobotUiModel item, View anchorView, float touchX, float touchY) {
        if (getContext() == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：当前上下文为空，无法显示输出长按弹窗");
            return;
        }
        // Any existing text selection is cleared before the new output dialog is built.
        clearOutputTextSelectionState(false);
        // The voice state is read once at build time. The dialog shows whether this message was
        // being read aloud when it opened.
        boolean isReadAloudPlaying = isReadAloudPlayingForMessage(item.getMessageId());
        CalmevikAiLongClickOutputDialog dialog = new CalmevikAiLongClickOutputDialog.Builder(requireContext())
                .setCollected(item.isCollected())
                .setPrivacyMode(currentPrivateMode)
                .setFeedback(item.getFeedback())
                .setVoiceReading(isReadAloudPlaying)
                .setOnRetryClick(() -> {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：输出长按点击重试，messageId=" + item.getMessageId());
                    handleOutputRetry(item);
                })
                .setOnSelectTextClick(() -> {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：输出长按点击选取文字，messageId=" + item.getMessageId());
                    // 延迟 160ms 再处理选取文字
                    if (contentRecyclerView != null) {
                        // Posting through the RecyclerView ties the callback to that view. The
                        // Handler fallback uses the looper of the calling thread.
                        contentRecyclerView.postDelayed(() -> handleOutputSelectText(item, anchorView, touchX, touchY), 160);
                    } else {
                        new Handler().postDelayed(() -> handleOutputSelectText(item, anchorView, touchX, touchY), 160);
                    }
                })
                .setOnCopyClick(() -> {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：输出长按点击复制，messageId=" + item.getMessageId());
                    handleOutputCopy(item);
                })
                .setOnCollectClick(() -> {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：输出长按点击收藏，messageId=" + item.getMessageId());
                    handleOutputCollect(item);
                })
                .setOnVoiceClick(() -> {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：输出长按点击朗读，messageId=" + item.getMessageId());
                    handleOutputVoice(item);
                })
                .setOnShareClick(() -> {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：输出长按点击分享，messageId=" + item.getMessageId());
                    handleOutputShare(item);
                })
                .setOnLikeClick(() -> {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：输出长按点击喜欢，messageId=" + item.getMessageId());
                    handleOutputLike(item);
                })
                .setOnDislikeClick(() -> {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：输出长按点击不喜欢，messageId=" + item.getMessageId());
                    handleOutputDislike(item);
                })
                .build();
        // These two fields track the one output dialog that is open. The dismiss listener resets
        // them, so -1 together with null always means no output dialog is showing.
        currentLongClickOutputDialog = dialog;
        currentLongClickOutputDialogMessageId = item.getMessageId();
        dialog.setOnDismissListener(dialogInterface -> {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：输出长按弹窗关闭，messageId=" + currentLongClickOutputDialogMessageId);
            currentLongClickOutputDialog = null;
            currentLongClickOutputDialogMessageId = -1L;
        });
        dialog.show();
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：显示输出长按弹窗，messageId=" + item.getMessageId() + "，isReadAloudPlaying=" + isReadAloudPlaying);
    }

    /**
     * 临时展示加载态，800ms 后自动关闭。
     */
    private void showLoadingDialogDelayTime(final AppV2LoadingDialog.State state, String tips) {
        AppV2LoadingDialog syncWxLoadingDialog = new AppV2LoadingDialog(requireActivity());
        syncWxLoadingDialog.setMessageStr(tips);
        syncWxLoadingDialog.showState(state);
        try {
            // The dialog is dismissed 800 ms later only if it is still showing, so an earlier
            // dismissal does not trigger a second one.
            new Handler().postDelayed(() -> {
                if (syncWxLoadingDialog.isShowing()) {
                    syncWxLoadingDialog.dismiss();
                }
            }, 800);
        } catch (Exception e) {
        }
    }

    /**
     * 输入框弹窗
     */
    private void showInputDialog() {
        CalmevikAiInputTextBottomDialog calmevikAiInputTextBottomDialog = new CalmevikAiInputTextBottomDialog(requireActivity());
        // Style 0 is passed as is to the dialog.
        calmevikAiInputTextBottomDialog.setDialogStyle(0);
        @SuppressLint("InflateParams")
        View sheet_view = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_input_text, null, false);
        // The sheet opens with the current contents of the bottom input.
        calmevikAiInputTextBottomDialog.setText(binding.etAskInput.getText().toString());
        calmevikAiInputTextBottomDialog.setSheetContent(sheet_view);
        sheet_view.findViewById(R.id.iv_send_text_to_web).setOnClickListener(v -> {
            // This must be cleared before dismiss() below, because dismiss() runs the listener
            // synchronously with the flag still read. If the order were reversed, the sent text
            // would also be written back into the bottom input.
            isNeedDeelWithDissmiss = false;
            String strSend = ((EditText) sheet_view.findViewById(R.id.et_ask_input)).getText().toString();
            submitSocketQuestionFromInput(strSend);
            calmevikAiInputTextBottomDialog.dismiss();
        });
        calmevikAiInputTextBottomDialog.setOnDismissListener(dialog -> {
            // When the flag is false (the sheet closed through the send button), the bottom input
            // keeps its current text.
            if (!isNeedDeelWithDissmiss) {
                return;
            }
            askBarDisplayText = ((EditText) sheet_view.findViewById(R.id.et_ask_input)).getText().toString();
            binding.etAskInput.setText(askBarDisplayText);
            binding.etAskInput.setSelection(binding.etAskInput.getText().length());
            showKeyboard();
        });


        calmevikAiInputTextBottomDialog.show();
        // The flag is raised only after show(), so the dismiss listener writes the sheet text back
        // to the bottom input for every close except a send. The send button clears the flag
        // first.
        isNeedDeelWithDissmiss = true;
    }

    /**
     * 展示 CalmevikAI 分享文件弹窗，等待用户选择 Word 或 PDF 后再触发导出逻辑。
     */
    private void showShareFileDialog(String fileName, @Nullable ShareFileDialog.OnShareFileTypeClickListener onShareFileTypeClickListener) {
        if (getActivity() == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：当前 Activity 为空，无法显示导出弹窗");
            return;
        }
        // Only one share dialog is kept. One that is still showing is dismissed before it is
        // replaced.
        if (shareFileDialog != null && shareFileDialog.isShowing()) {
            shareFileDialog.dismiss();
        }
        shareFileDialog = new ShareFileDialog(requireActivity(), fileName);
        shareFileDialog.setOnShareFileTypeClickListener(onShareFileTypeClickListener);
        shareFileDialog.show();
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：显示导出弹窗，subtitle=" + fileName);
    }

    private static final int CONVERSATION_SHARE_PAGE_SIZE = 1000;

    // A4 page size in PostScript points.
    private static final int PDF_PAGE_WIDTH = 595;

    private static final int PDF_PAGE_HEIGHT = 842;

    private static final int PDF_PAGE_MARGIN = 48;

    /**
     * 595 - 2 * 48 = 499 points of usable line width.
     */
    private static final int PDF_CONTENT_WIDTH = PDF_PAGE_WIDTH - PDF_PAGE_MARGIN * 2;

    private static final int PDF_CONTENT_BOTTOM = PDF_PAGE_HEIGHT - PDF_PAGE_MARGIN;

    private static final String SHARE_FILE_TIME_FORMAT = "yyyyMMdd_HHmm";

    private static final int FILE_BASE_NAME_MAX_LENGTH = 40;

    private static final String HISTORY_SHARE_USER_ROLE = "用户";

    private static final String HISTORY_SHARE_AI_ROLE = "AI";

    private void startHistoryShareExport(@NonNull CalmevikAiRobotDrawerItem.HistoryItem item, @NonNull ShareFileType shareFileType) {
        if (NetworkUtil.isNetDisconnected(requireActivity())) {
            ToastUtils.show(getString(R.string.aiChat_model_194));
            return;
        }
        if (calmevikAiChatViewModel == null || magicVoiceTurnResultViewModel == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：导出失败，导出组件未初始化");
            ToastUtils.show(getString(R.string.aiChat_model_194));
            return;
        }
        String sharedTitle = resolveConversationShareTitle(item.getTitle());
        String fileBaseName = buildShareFileBaseName(sharedTitle);
        // Only one history export listens at a time. Starting a new one detaches the previous
        // observer and its callback is dropped.
        clearPendingShareHistoryObserver();
        isExportingShareHistory = true;
        pendingShareHistoryObserver = messageItems -> {
            // Null is the reset value set just before observing. It is skipped without removing
            // the observer, so the observer keeps waiting for the real result.
            if (messageItems == null) {
                return;
            }
            if (messageItems.isEmpty()) {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：历史消息导出结果为空，conversationId=" + item.getConversationId());
                clearPendingShareHistoryObserver();
                ToastUtils.show(getString(R.string.aiChat_model_193));
                return;
            }
            String sourceContent = buildHistoryShareContent(sharedTitle, messageItems);
            if (TextUtils.isEmpty(sourceContent.trim())) {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：历史消息导出内容为空，conversationId=" + item.getConversationId());
                clearPendingShareHistoryObserver();
                ToastUtils.show(getString(R.string.aiChat_model_193));
                return;
            }
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：历史消息导出内容准备完成，conversationId=" + item.getConversationId() + "，type=" + shareFileType.name() + "，size=" + messageItems.size());
            if (shareFileType == ShareFileType.WORD) {
                magicVoiceTurnResultViewModel.createDocFile(fileBaseName, sourceContent);
            } else {
                createPdfAndShare(fileBaseName, sharedTitle, sourceContent);
            }
            // The observer is one-shot: it is removed once a non-empty result has been handled, so
            // later emissions do not export again.
            clearPendingShareHistoryObserver();
        };
        // Clears any list left from an earlier export before observing. LiveData delivers its
        // current value to a new observer at once, so without this reset an old result would be
        // exported under the new title.
        calmevikAiChatViewModel.shareMessageHistoryLiveData.setValue(null);
        calmevikAiChatViewModel.shareMessageHistoryLiveData.observe(getViewLifecycleOwner(), pendingShareHistoryObserver);
        MessageHistoryRequest request = new MessageHistoryRequest();
        request.setConversationId(item.getConversationId());
        // One request fetches up to 1000 messages. No further pages are requested for the export.
        request.setSize((long) CONVERSATION_SHARE_PAGE_SIZE);
        calmevikAiChatViewModel.getMessageHistoryForShare(request);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：开始导出历史会话，conversationId=" + item.getConversationId()
                + "，type=" + shareFileType.name()
                + "，title=" + sharedTitle);
    }

    /**
     * Exports a single message synchronously from the model already shown. Unlike history export,
     * it does not check the network.
     */
    private void startOutputShareExport(@NonNull CalmevikAiRobotUiModel item, @NonNull ShareFileType shareFileType) {
        if (magicVoiceTurnResultViewModel == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：导出失败，导出组件未初始化");
            ToastUtils.show(getString(R.string.aiChat_model_194));
            return;
        }
        String sharedTitle = buildSingleMessageShareTitle();
        String sourceContent = buildOutputShareContent(item);
        if (TextUtils.isEmpty(sourceContent.trim())) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：当前输出内容为空，无法导出");
            ToastUtils.show(getString(R.string.aiChat_model_193));
            return;
        }
        String fileBaseName = buildShareFileBaseName(sharedTitle);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：开始导出当前输出，type=" + shareFileType.name() + "，title=" + sharedTitle + "，messageId=" + item.getMessageId());
        if (shareFileType == ShareFileType.WORD) {
            magicVoiceTurnResultViewModel.createDocFile(fileBaseName, sourceContent);
        } else {
            createPdfAndShare(fileBaseName, sharedTitle, sourceContent);
        }
    }

    /**
     * Safe to call with nothing pending. It also clears the export-in-progress flag, so every exit
     * path of the observer must call it.
     */
    private void clearPendingShareHistoryObserver() {
        if (pendingShareHistoryObserver != null && calmevikAiChatViewModel != null) {
            calmevikAiChatViewModel.shareMessageHistoryLiveData.removeObserver(pendingShareHistoryObserver);
        }
        pendingShareHistoryObserver = null;
        isExportingShareHistory = false;
    }

    @NonNull
    private String buildOutputShareSubtitle(@NonNull CalmevikAiRobotUiModel item) {
        if (!TextUtils.isEmpty(item.getTitle())) {
            return item.getTitle();
        }
        if (!TextUtils.isEmpty(item.getQuestion())) {
            return item.getQuestion();
        }
        return getString(R.string.aiChat_model_232);
    }

    @NonNull
    private String buildHistoryShareContent(@NonNull String sharedTitle, @NonNull List<MessageHistoryResult.MessageItem> messageItems) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(sharedTitle)) {
            builder.append(sharedTitle).append("\n\n");
        }
        for (MessageHistoryResult.MessageItem messageItem : messageItems) {
            appendHistoryMessage(builder, messageItem);
        }
        // The trim drops the trailing blank lines appended after the last message.
        return builder.toString().trim();
    }

    private void appendHistoryMessage(@Nullable StringBuilder builder, @Nullable MessageHistoryResult.MessageItem messageItem) {
        if (builder == null || messageItem == null) {
            return;
        }
        // Any role other than "assistant", including null, is labelled as the user.
        String roleLabel = "assistant".equals(messageItem.getRole()) ? HISTORY_SHARE_AI_ROLE : HISTORY_SHARE_USER_ROLE;
        builder.append(roleLabel).append("：");
        if (!TextUtils.isEmpty(messageItem.getCreateTime())) {
            builder.append("[").append(messageItem.getCreateTime()).append("]");
        }
        builder.append("\n");
        // Thinking content is written only for assistant messages, between the header line and the
        // reply.
        if ("assistant".equals(messageItem.getRole()) && !TextUtils.isEmpty(messageItem.getThinkingContent())) {
            builder.append("思考过程：").append("\n").append(messageItem.getThinkingContent()).append("\n");
        }
        if (!TextUtils.isEmpty(messageItem.getContent())) {
            builder.append(messageItem.getContent());
        }
        builder.append("\n\n");
    }

    @NonNull
    private String buildOutputShareContent(@NonNull CalmevikAiRobotUiModel item) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(item.getQuestion())) {
            builder.append("问题\n").append(item.getQuestion()).append("\n\n");
        }
        if (!TextUtils.isEmpty(item.getContent())) {
            builder.append(TextUtils.isEmpty(item.getTitle()) ? "AI 回复" : item.getTitle()).append("\n").append(item.getContent()).append("\n\n");
        }
        return builder.toString().trim();
    }

    @NonNull
    private String buildSingleMessageShareTitle() {
        return "单条消息分享";
    }

    @NonNull
    private String resolveConversationShareTitle(@Nullable String title) {
        if (!TextUtils.isEmpty(title)) {
            return title.trim();
        }
        return "未命名对话";
    }

    @NonNull
    private String buildShareFileTimestamp() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(SHARE_FILE_TIME_FORMAT, Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getDefault());
        return dateFormat.format(new Date());
    }

    @NonNull
    private String buildShareFileBaseName(@Nullable String rawName) {
        String normalizedRawName = TextUtils.isEmpty(rawName) ? "未命名对话" : rawName.trim();
        // Replace characters that are not allowed in file names.
        String baseName = normalizedRawName.replaceAll("[\\\\/:*?\"<>|]", "_");
        // Collapses runs of whitespace, including newlines, into one space. A name that becomes
        // empty falls back to the default below.
        baseName = baseName.trim().replaceAll("\\s+", " ");
        if (TextUtils.isEmpty(baseName)) {
            baseName = "未命名对话";
        }

        // Keeps at most the first 40 characters, then trims again in case the cut lands after a
        // space. The minute-precision timestamp is appended after the cut. The same title exported
        // twice within one minute gives the same file name.
        if (baseName.length() > FILE_BASE_NAME_MAX_LENGTH) {
            baseName = baseName.substring(0, FILE_BASE_NAME_MAX_LENGTH).trim();
        }

        String timestamp = buildShareFileTimestamp();
        String fileBaseName = baseName + "_" + timestamp;
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：生成导出文件名，rawName=" + rawName + "，fileBaseName=" + fileBaseName);
        return fileBaseName;
    }

    private void createPdfAndShare(@NonNull String fileBaseName, @NonNull String title, @NonNull String content) {
        // Rendering and file writing run off the main thread. The toast and the share intent are
        // posted back through the main-looper handler.
        new Thread(() -> {
            File pdfFile = new File(StorageUtil.getDocDirFile(), fileBaseName + ".pdf");
            boolean written = writePdfFile(pdfFile, title, content);
            if (!written) {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：PDF 导出失败，file=" + pdfFile.getAbsolutePath());
                drawerSearchHandler.post(() -> ToastUtils.show(getString(R.string.calmevik_ai_robot_share_prepare_failed)));
                return;
            }
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：PDF 文件生成完成，准备分享，path=" + pdfFile.getAbsolutePath());
            drawerSearchHandler.post(() -> shareGeneratedFile(pdfFile, "application/pdf"));

        }).start();

    }

    private boolean writePdfFile(@NonNull File pdfFile, @NonNull String title, @NonNull String content) {
        PdfDocument pdfDocument = new PdfDocument();
        try {
            // The mkdirs result is ignored. If the directory cannot be created, the
            // FileOutputStream below throws an IOException and the method returns false.
            if (pdfFile.getParentFile() != null && !pdfFile.getParentFile().exists()) {
                //noinspection all
                pdfFile.getParentFile().mkdirs();
            }

            TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            titlePaint.setColor(Color.BLACK);
            titlePaint.setTextSize(spToPx(18f));
            titlePaint.setFakeBoldText(true);
            TextPaint contentPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            contentPaint.setColor(Color.BLACK);
            contentPaint.setTextSize(spToPx(12f));
            String pdfContent = removeDuplicatePdfSubtitle(title, content);
            List<String> titleLines = wrapPdfText(title, titlePaint, PDF_CONTENT_WIDTH);
            List<String> contentLines = wrapPdfText(pdfContent, contentPaint, PDF_CONTENT_WIDTH);
            int pageNumber = 1;
            int contentLineIndex = 0;
            float contentLineHeight = contentPaint.getFontSpacing() + 6f;
            float titleLineHeight = titlePaint.getFontSpacing() + 8f;

            // The title goes on the first page only; content lines flow onto further pages.
            while (contentLineIndex < contentLines.size() || pageNumber == 1) {
                PdfDocument.Page page = pdfDocument.startPage(new PdfDocument.PageInfo.Builder(PDF_PAGE_WIDTH, PDF_PAGE_HEIGHT, pageNumber).create());
                Canvas canvas = page.getCanvas();
                float y = PDF_PAGE_MARGIN;
                if (pageNumber == 1) {
                    Iterator<String> titleIterator = titleLines.iterator();
                    while (titleIterator.hasNext()) {
                        // y is the top of the line. ascent() is negative, so y - ascent() is the
                        // baseline that puts the text's top at y.
                        canvas.drawText(titleIterator.next(), PDF_PAGE_MARGIN, y - titlePaint.ascent(), titlePaint);
                        y += titleLineHeight;
                    }
                    y += 14f;
                }
                // A line is drawn only if its full height fits above PDF_CONTENT_BOTTOM (842 - 48
                // = 794). Otherwise it moves to the next page, which starts again at y = 48.
                while (contentLineIndex < contentLines.size() && y + contentLineHeight <= PDF_CONTENT_BOTTOM) {
                    canvas.drawText(contentLines.get(contentLineIndex), PDF_PAGE_MARGIN, y - contentPaint.ascent(), contentPaint);
                    y += contentLineHeight;
                    contentLineIndex++;
                }
                pdfDocument.finishPage(page);
                pageNumber++;
                // With no content lines, this stops after the first, title-only page.
                if (contentLines.isEmpty() && pageNumber > 1) {
                    break;
                }
            }
            try (FileOutputStream outputStream = new FileOutputStream(pdfFile)) {
                pdfDocument.writeTo(outputStream);
                outputStream.flush();
            }
            return true;
        } catch (IOException e) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：PDF 写入失败，error=" + e.getMessage());
            return false;
        } finally {
            // Runs on success and on IOException, so the document is always closed. Other
            // exceptions still propagate.
            pdfDocument.close();
        }
    }

    @NonNull
    private String removeDuplicatePdfSubtitle(@Nullable String title, @Nullable String content) {
        String normalizedTitle = emptyIfNull(title).trim();
        String normalizedContent = emptyIfNull(content);
        if (TextUtils.isEmpty(normalizedTitle) || TextUtils.isEmpty(normalizedContent)) {
            return normalizedContent;
        }

        String normalizedContentForCheck = normalizedContent.replace("\r\n", "\n");
        if (!normalizedContentForCheck.startsWith(normalizedTitle)) {
            return normalizedContent;
        }

        // Content built by buildHistoryShareContent starts with the title, which the PDF already
        // draws in the title style. For example, title "Trip" with content "Trip\n\nDay 1" leaves
        // "Day 1". Content whose start does not match is returned with its original line endings.
        String pdfContent = normalizedContentForCheck.substring(normalizedTitle.length());
        while (pdfContent.startsWith("\n")) {
            pdfContent = pdfContent.substring(1);
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：PDF 正文首行与标题重复，已移除次级标题，title=" + normalizedTitle);
        return pdfContent;
    }

    @NonNull
    private List<String> wrapPdfText(@Nullable String text, @NonNull TextPaint paint, int maxWidth) {
        List<String> lines = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return lines;
        }
        // The -1 limit keeps trailing empty strings, so blank lines, including those at the end,
        // become empty output lines.
        String[] sourceLines = text.replace("\r", "").split("\n", -1);
        for (String sourceLine : sourceLines) {
            if (TextUtils.isEmpty(sourceLine)) {
                lines.add("");
                continue;
            }
            int start = 0;
            while (start < sourceLine.length()) {
                int count = paint.breakText(sourceLine.substring(start), true, maxWidth, null);
                // breakText can return 0 when even one character is wider than maxWidth. Emitting
                // a single character keeps start advancing, so the loop always ends.
                if (count <= 0) {
                    // Always advance by at least one character.
                    lines.add(sourceLine.substring(start, start + 1));
                    start++;
                } else {
                    lines.add(sourceLine.substring(start, start + count));
                    start += count;
                }
            }
        }
        return lines;
    }

    private float spToPx(float spValue) {
        // PDF canvas units are points, so no screen density is applied; fontScale is the user's
        // font scale, so PDF text sizes follow the system font setting.
        return spValue * MyApplication.getInstance().getResources().getConfiguration().fontScale;
    }

    private void shareGeneratedFile(@NonNull File file, @NonNull String mimeType) {
        // The posted share can run after the fragment is detached, so it checks that the fragment
        // is still attached before using context or activity.
        if (!isAdded() || getContext() == null || getActivity() == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：当前页面不可用，无法分享文件");
            return;
        }
        if (!file.exists()) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：待分享文件不存在，path=" + file.getAbsolutePath());
            ToastUtils.show(getString(R.string.aiChat_model_194));
            return;
        }
        try {
            // The authority must match the FileProvider entry declared as package name plus
            // ".provider", or getUriForFile throws and the catch below reports failure.
            Uri fileUri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".provider", file);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType(mimeType);
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Putting the URI in ClipData as well as the extra lets the read grant reach the app
            // picked in the chooser.
            shareIntent.setClipData(ClipData.newRawUri(file.getName(), fileUri));
            Intent chooserIntent = Intent.createChooser(shareIntent, getString(R.string.aiChat_model_234));
            chooserIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(chooserIntent);
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：系统分享面板已唤起，path=" + file.getAbsolutePath() + "，mimeType=" + mimeType);
        } catch (Exception e) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：调起系统分享失败，path=" + file.getAbsolutePath() + "，error=" + e.getMessage());
            ToastUtils.show(getString(R.string.aiChat_model_194));

        }
    }

    private int dpToPx(int dpValue) {
        return AppUtil.dp2px(requireContext(), dpValue);
    }

    private void refreshConversationList(boolean loadMore) {
        if (loadMore) {
            // Ignores a load-more while one is running or after the end was reached.
            if (isLoadingConversationMore || !hasMoreConversation) {
                return;
            }
            isLoadingConversationMore = true;
            calmevikAiChatViewModel.loadData(true);
        } else {
            // A full refresh resets paging state and the page size before loading from the start.
            isLoadingConversationMore = false;
            hasMoreConversation = true;
            calmevikAiChatViewModel.setPageSize(CONVERSATION_PAGE_SIZE);
            calmevikAiChatViewModel.loadData(false);
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：请求会话列表，loadMore=" + loadMore);
    }

    private void requestUserDeviceHistory() {
        calmevikAiChatViewModel.getUserDeviceList();
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：先请求用户设备历史列表");
    }

    private void handleResumeConversationStateIfNeed() {
        // All three coordinator values are read unconditionally on every call, before any branch.
        long socketResumeConversationId = CalmevikAiConversationCoordinator.consumePendingOpenConversationId();
        long socketResumeTargetMessageId = CalmevikAiConversationCoordinator.consumePendingOpenTargetMessageId();
        // Only a positive id replaces the stored target, so an earlier pending target survives a
        // call that brings none.
        if (socketResumeTargetMessageId > 0L) {
            pendingResumeTargetMessageId = socketResumeTargetMessageId;
        }
        boolean socketNeedRefreshConversationList = CalmevikAiConversationCoordinator.consumeConversationListDirty();
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：检查页面回前台后的会话恢复状态，consumedConversationId=" + socketResumeConversationId + "，consumeTargetMessageId=" + socketResumeTargetMessageId + "，needRefreshConversationList=" + socketNeedRefreshConversationList + "，currentConversationId=" + currentConversationId);
        if (socketResumeConversationId > 0L) {
            closeDrawer();
            pendingResumeConversationId = socketResumeConversationId;

        }
        // Without a list refresh, any pending conversation is opened straight away.
        if (!socketNeedRefreshConversationList) {
            if (pendingResumeConversationId > 0L) {
                openPendingConversationIfNeed();
            }
            return;
        }
        // When a refresh is needed, the socket's current conversation, if positive, overrides the
        // id taken from the coordinator.
        long socketConversationId = resolveLatestSocketConversationId();
        if (socketConversationId > 0L) {
            pendingResumeConversationId = socketConversationId;
        }
        // The pending conversation is opened only after the refreshed list arrives, not now.
        pendingOpenConversationAfterRefresh = pendingResumeConversationId > 0L;
        refreshConversationList(false);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：页面回前台触发会话刷新，pendingResumeConversationId=" + pendingResumeConversationId + "，pendingOpenConversationAfterRefresh=" + pendingOpenConversationAfterRefresh);
    }

    /**
     * Returns 0 when there is no socket service, socket view model or current conversation id.
     * Callers treat 0 as none.
     */
    private long resolveLatestSocketConversationId() {
        if (calmevikAiSocketService == null) {
            return 0L;
        }
        CalmevikAiSocketVM socketViewModel = calmevikAiSocketService.getSocketViewModel();
        if (socketViewModel == null || socketViewModel.getCurrentConversationId() == null) {
            return 0L;
        }
        return socketViewModel.getCurrentConversationId();
    }

    private void openPendingConversationIfNeed() {
        long targetConversationId = pendingResumeConversationId;
        if (targetConversationId <= 0L) {
            return;
        }

        // When the pending id is already the current conversation, only its history is reloaded.
        // The list is not cleared first.
        if (targetConversationId == currentConversationId) {
            refreshCurrentConversationHistory(false);
            pendingResumeConversationId = 0L;
            pendingOpenConversationAfterRefresh = false;
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：待恢复会话已是当前会话，直接刷新历史，conversationId=" + currentConversationId);
            return;
        }

        CalmevikAiRobotDrawerItem.HistoryItem historyItem = findHistoryItemByConversationId(targetConversationId);
        if (historyItem != null) {
            // This reads the same value as targetConversationId. The pending state is cleared
            // before opening, so nothing resumes twice.
            long resumeId = pendingResumeConversationId;
            pendingResumeConversationId = 0L;
            pendingOpenConversationAfterRefresh = false;
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：命中待恢复会话，准备打开历史，conversationId=" + resumeId);
            openConversation(historyItem);
            return;
        }

        // 会话列表中找不到对应历史项时，直接按会话ID恢复。
        long resumeId = pendingResumeConversationId;
        pendingResumeConversationId = 0L;
        pendingOpenConversationAfterRefresh = false;
        openConversationDirect(resumeId);
    }

    /**
     * Returns a history item built from the first matching record only. Ids of 0 or less never
     * match.
     */
    private CalmevikAiRobotDrawerItem.HistoryItem findHistoryItemByConversationId(long conversationId) {
        if (conversationId <= 0L) {
            return null;
        }
        for (ConversationListResult.RecordItem recordItem : conversationSourceList) {
            if (recordItem == null || recordItem.getId() != conversationId) {
                continue;
            }
            return buildHistoryItemFromRecord(recordItem);
        }
        return null;
    }

    private void openConversationDirect(long conversationId) {
        if (conversationId <= 0L) {
            return;
        }
        currentConversationId = conversationId;
        isBrowsingHistoryConversation = true;
        // The private flag is assumed false because there is no record to say otherwise.
        currentPrivateMode = false;
        syncCurrentConversationToSocket();
        closeDrawer();
        refreshDrawerHistorySelectionState();
        showNoneHeader();
        messageSourceList.clear();
        contentAdapter.setList(new ArrayList<>());
        updateDeepDownButtonVisibility();
        oldestHistoryMessageId = 0L;
        hasMoreHistory = true;
        isLoadingHistoryMore = false;
        isRestoringHistoryScroll = false;
        refreshCurrentConversationHistory(false);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：按会话ID直接恢复历史消息，conversationId=" + conversationId);
    }

    private void requestExploreNavigation() {
        pendingExploreNavigationRequest = true;
        calmevikAiChatViewModel.getNavigateUrls();
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：点击探索卡片，请求导航URL列表");
    }

    private void openExplorePage(List<CalmevikAiChatViewModel.NavigateUrlItem> navigateUrls) {
        if (navigateUrls == null || navigateUrls.isEmpty()) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：探索页地址列表为空");
            return;
        }
        // 取data[0]的explore url
        String exploreUrl = navigateUrls.get(0).getUrl();
        navigateUrls.get(0).getName();
        if (TextUtils.isEmpty(exploreUrl)) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：未找到 explore 对应的导航URL");
            return;
        }

        Intent intent = new Intent(getActivity(), FragmentContentActivity.class);
        intent.putExtra("h5_route", exploreUrl);
        intent.putExtra("fragment_tag", 22);

        startActivity(intent);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：打开探索页，url=" + exploreUrl);
    }

    private void requestHomeRecommendation() {
        HomeRecommendationRequest request = new HomeRecommendationRequest();
        request.setTimezone(TimeZone.getDefault().getID());
        request.setClientTimestamp(System.currentTimeMillis());
        request.setHistoricalDevices(buildHistoricalDeviceInfoList());
        request.setActiveDevices(buildActiveDeviceInfoList());
        // The key is the current millisecond, so back-to-back requests get distinct keys unless
        // they fall in the same millisecond. It comes from a separate clock read than
        // clientTimestamp.
        request.setCacheKey(System.currentTimeMillis() + "");
        calmevikAiChatViewModel.getHomeRecommendation(request);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：请求首页推荐数据，activeSize=" + request.getActiveDevices().size() + "，historySize=" + request.getHistoricalDevices().size() + "，timezone=" + request.getTimezone());
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：请求首页推荐数据");
    }

    private List<HomeRecommendationRequest.DeviceInfo> buildActiveDeviceInfoList() {
        List<HomeRecommendationRequest.DeviceInfo> deviceInfoList = new ArrayList<>();
        CalmevikProductBean.ChildrenBean currentDevice = BluetoothDeviceViewModel.calmevikDeviceMessageBean.getCalmevikProduct();
        boolean hasConnectedDevice = BluetoothDeviceViewModel.isAnyDeviceConnected();
        // Only a connected device with a known product is sent, so the list holds zero or one
        // entry.
        if (hasConnectedDevice && currentDevice != null) {
            // Falls back to the numeric id when the device has no Bluetooth name.
            String deviceId = TextUtils.isEmpty(currentDevice.getBtName()) ? String.valueOf(currentDevice.getId()) : currentDevice.getBtName();
            deviceInfoList.add(new HomeRecommendationRequest.DeviceInfo(deviceId, Integer.valueOf(currentDevice.getPid()), currentDevice.getProductName()));
        }
        return deviceInfoList;
    }

    private List<HomeRecommendationRequest.DeviceInfo> buildHistoricalDeviceInfoList() {
        List<HomeRecommendationRequest.DeviceInfo> deviceInfoList = new ArrayList<>();
        // With no view model or no history, an empty list is sent rather than null.
        List<MyConnectedDevicesResult.DataDTO> lastConnectedDevices = calmevikAiChatViewModel == null ? null : calmevikAiChatViewModel.userDeviceHistoryLiveData.getValue();
        if (lastConnectedDevices == null || lastConnectedDevices.isEmpty()) {
            return deviceInfoList;
        }
        for (MyConnectedDevicesResult.DataDTO device : lastConnectedDevices) {
            if (device == null) {
                continue;
            }
            deviceInfoList.add(new HomeRecommendationRequest.DeviceInfo(device.getId(), device.getPid(), device.getName()));
        }
        return deviceInfoList;
    }

    private boolean shouldAcceptSocketConversationEvent() {
        // Socket conversation events are taken only while a history conversation is open or
        // something is already on screen. On the empty home state with nothing shown, they are
        // ignored.
        return isBrowsingHistoryConversation || !socketChatItemMap.isEmpty() || !messageSourceList.isEmpty();
    }

    private void resetHomeConversationState() {
        currentConversationId = 0L;
        isBrowsingHistoryConversation = false;
        // With no real conversation there is nothing to page, so load-more stays off until a
        // conversation is opened.
        hasMoreHistory = false;
        oldestHistoryMessageId = 0L;
        isLoadingHistoryMore = false;
        isRestoringHistoryScroll = false;
        if (calmevikAiSocketService == null) {
            return;
        }
        CalmevikAiSocketVM socketViewModel = calmevikAiSocketService.getSocketViewModel();
        if (socketViewModel == null) {
            return;
        }
        // The socket id is set to null rather than 0, because syncCurrentConversationToSocket
        // would never send a non-positive id.
        socketViewModel.setCurrentConversationId(null);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：重置首页新会话态，已清空 Socket 当前会话");
    }

    /**
     * 普通新对话进入首页时，只做“空会话态重置”，不主动创建真实会话。
     */
    private void enterNormalStartChatMode() {
        currentPrivateMode = false;
        resetHomeConversationState();
        messageSourceList.clear();
        contentAdapter.setList(new ArrayList<>());
        updateDeepDownButtonVisibility();

        // The recommendation refresh is one-shot. The flag is consumed here and set again by
        // callers such as restoreNormalModeForVoiceCallIfNeed.
        if (pendingRefreshRecommendationAfterCreate) {
            pendingRefreshRecommendationAfterCreate = false;
            boolean shouldShowRecommend = shouldShowRecommendHeaderByDeviceState();
            // Makes the next recommendation result honour the header decision taken now.
            forceShowRecommendHeaderOnNextRecommendation = shouldShowRecommend;
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：切换普通新对话空会话态，shouldShowRecommendHeader=" + shouldShowRecommend
                    + "，isUserDeviceHistoryEmpty=" + isUserDeviceHistoryEmpty
                    + "，activeDeviceSize=" + buildActiveDeviceInfoList().size());
            if (shouldShowRecommend) {
                // The cached recommendation is shown at once, possibly null, while a fresh one is
                // requested below.
                showRecommendHeader(calmevikAiChatViewModel == null ? null : calmevikAiChatViewModel.homeRecommendationLiveData.getValue());
            } else {
                showHomeDialogueHeader();
            }
            requestHomeRecommendation();
        } else {
            showNoneHeader();
        }

        closeDrawer();
        refreshDrawerHistorySelectionState();
        syncPrivateConversationUiState();

        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：普通新对话不再主动调用创建会话接口");
    }

    /**
     * 进入通话前，如果当前仍是隐私模式，先恢复到普通对话，并清理私密会话。
     */
    private void restoreNormalModeForVoiceCallIfNeed(String source) {
        if (!currentPrivateMode) {
            return;
        }

        // This must be set before enterNormalStartChatMode so that the switch also refreshes
        // recommendations.
        pendingRefreshRecommendationAfterCreate = true;
        pendingClearPrivacyOnSuccess = false;
        enterNormalStartChatMode();
        if (calmevikAiChatViewModel != null) {
            // The private conversation is cleared after the UI has already switched to normal
            // mode.
            calmevikAiChatViewModel.clearPrivacyConversation();
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：进入通话前已恢复普通模式，并异步清理私密会话，source=" + source);
        } else {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：进入通话前已恢复普通模式，但会话 ViewModel 为空，无法清理私密会话，source=" + source);
        }
    }

    private void refreshDrawerHistorySelectionState() {
        if (drawerAdapter == null) {
            return;
        }
        drawerAdapter.submitList(buildDrawerHistoryListFromNetwork());
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：刷新抽屉历史选中态，currentConversationId=" + currentConversationId);
    }

    private void syncDrawerConversationTitleFromSocketEvent(long conversationId, String title, Integer titleStatus) {
        if (conversationId <= 0L) {
            return;
        }

        // A title is applied only when it is non-empty and differs, and titleStatus only when it
        // is non-null and differs. The drawer is rebuilt only if something actually changed.
        boolean changed = false;
        for (ConversationListResult.RecordItem recordItem : conversationSourceList) {
            if (recordItem == null || recordItem.getId() != conversationId) {
                continue;
            }

            if (!TextUtils.isEmpty(title) && !TextUtils.equals(title, recordItem.getTitle())) {
                recordItem.setTitle(title);
                changed = true;
            }

            if (titleStatus != null && !Objects.equals(titleStatus, recordItem.getTitleStatus())) {
                recordItem.setTitleStatus(titleStatus);
                changed = true;
            }
            // Only the first record with this id is updated.
            break;
        }

        if (!changed) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：Socket 会话事件未命中抽屉标题更新，conversationId=" + conversationId
                    + "，title=" + title + "，titleStatus=" + titleStatus);
            return;
        }

        refreshDrawerHistorySelectionState();
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：已根据 Socket 会话事件刷新抽屉历史标题，conversationId=" + conversationId
                + "，title=" + title + "，titleStatus=" + titleStatus);
    }

    private void createConversation(boolean privateConversation) {
        // Private mode is set before the server confirms creation.
        currentPrivateMode = privateConversation;
        ConversationCreateRequest request = new ConversationCreateRequest();
        // 1 为私密会话，0 为普通会话
        request.setConversationType(privateConversation ? 1 : 0);
        if (privateConversation) {
            // Memory is switched off only for private conversations. Normal ones leave it unset.
            request.setMemoryEnabled(0);
        }
        calmevikAiChatViewModel.createConversation(request);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：创建会话，privateMode=" + privateConversation);
    }

    private void openConversation(CalmevikAiRobotDrawerItem.HistoryItem historyItem) {
        currentConversationId = historyItem.getConversationId();
        isBrowsingHistoryConversation = true;
        // 切换历史前先取消待执行的自动滚动任务。
        cancelPendingChatAutoScrollTasks();
        // The socket is pointed at the new conversation before its history is requested.
        syncCurrentConversationToSocket();
        currentPrivateMode = historyItem.isPrivateDialogue();
        refreshDrawerHistorySelectionState();
        if (currentPrivateMode) {
            showPrivateDialogueHeader();
        } else {
            showNoneHeader();
        }
        // The old messages are cleared and paging is reset before the first page is requested, so
        // the reply lands in an empty list.
        messageSourceList.clear();
        contentAdapter.setList(new ArrayList<>());
        updateDeepDownButtonVisibility();
        oldestHistoryMessageId = 0L;
        hasMoreHistory = true;
        isLoadingHistoryMore = false;
        isRestoringHistoryScroll = false;
        refreshCurrentConversationHistory(false);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：打开会话，conversationId=" + currentConversationId + "，private=" + currentPrivateMode);
    }

    /**
     * 将当前会话ID同步到 Socket 层。
     */
    private void syncCurrentConversationToSocket() {
        // Ids of 0 or less are skipped, so the socket keeps its previous id. Clearing it to null
        // happens only in resetHomeConversationState.
        if (currentConversationId <= 0) {
            return;
        }
        if (calmevikAiSocketService == null) {
            return;
        }
        CalmevikAiSocketVM socketViewModel = calmevikAiSocketService.getSocketViewModel();
        if (socketViewModel == null) {
            return;
        }
        socketViewModel.setCurrentConversationId(currentConversationId);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：同步当前会话到Socket，conversationId=" + currentConversationId);
    }

    private void refreshCurrentConversationHistory(boolean loadMore) {
        if (currentConversationId <= 0) {
            return;
        }
        MessageHistoryRequest request = new MessageHistoryRequest();
        request.setConversationId(currentConversationId);
        // A loadMore with no known oldest id falls back to a plain first-page request. Both
        // branches ask for 50 messages.
        if (loadMore && oldestHistoryMessageId > 0L) {
            request.setLastMessageId(oldestHistoryMessageId);
            request.setSize(50L);
        } else {
            request.setSize(50L);
        }
        calmevikAiChatViewModel.getMessageHistory(request);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：请求历史消息，conversationId=" + currentConversationId + "，loadMore=" + loadMore + "，lastMessageId=" + request.getLastMessageId());
    }

    private void handleMessageHistoryResult(List<MessageHistoryResult.MessageItem> historyItems, boolean loadMore) {
        // A null result still ends any load-more in progress, so paging is not left stuck.
        if (historyItems == null) {
            finishHistoryLoadMoreIfNeed(loadMore, "historyItemsNull");
            return;
        }

        // The previous size is kept so the number of inserted rows can be worked out after the
        // merge.
        int previousSize = messageSourceList.size();
        int anchorPosition = -1;
        int anchorTop = 0;
        LinearLayoutManager contentLayoutManager = null;
        if (loadMore) {
            contentLayoutManager = getContentLinearLayoutManager();
            if (contentLayoutManager != null) {
                // The anchor is captured before the list is replaced. If nothing is visible the
                // position is -1, no view is found and anchorTop stays 0.
                anchorPosition = contentLayoutManager.findFirstVisibleItemPosition();
                View anchorView = contentLayoutManager.findViewByPosition(anchorPosition);
                if (anchorView != null) {
                    anchorTop = anchorView.getTop();
                }
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：历史分页前记录锚点，anchorPosition=" + anchorPosition + "，anchorTop=" + anchorTop + "，previousSize=" + previousSize);
            }
        }

        List<CalmevikAiRobotUiModel> uiModels = mapMessageHistoryItems(historyItems);
        if (!historyItems.isEmpty()) {
            // This takes the first item as the oldest message, so it relies on the server
            // returning each page oldest first. The next loadMore pages back from this id.
            oldestHistoryMessageId = historyItems.get(0).getId();
        }
        // Only a full page of 50 implies more history. When exactly 50 remain, one more request
        // comes back short and clears the flag.
        hasMoreHistory = historyItems.size() >= 50L;
        if (loadMore) {
            mergeHistoryUiModels(uiModels, true);
        } else {
            mergeHistoryUiModels(uiModels, false);
        }
        if (loadMore) {
            // This stays set until the restore callback runs finishHistoryLoadMoreIfNeed.
            isRestoringHistoryScroll = true;
        }
        // A copy is handed over so the adapter never holds messageSourceList itself.
        contentAdapter.setList(new ArrayList<>(messageSourceList));
        // Posted so the button visibility is measured after the new list has been laid out.
        contentRecyclerView.post(this::updateDeepDownButtonVisibility);
        if (loadMore) {
            // This is the count of rows inserted above the anchor. For example, 30 rows before and
            // 80 after gives 50. Math.max keeps it from going negative if the merge shrank the
            // list.
            restoreHistoryScrollPosition(anchorPosition, anchorTop, Math.max(0, messageSourceList.size() - previousSize), () -> {
                finishHistoryLoadMoreIfNeed(true, "restoreHistoryScrollFinish");
                handlePendingResumeTargetMessageIfNeed("historyLoadMore");
            });
        } else {
            // A pending resume target takes priority, and the list jumps to the bottom only when
            // there is none.
            boolean handledPendingResumeTarget = handlePendingResumeTargetMessageIfNeed("historyFirstPage");
            if (!handledPendingResumeTarget) {
                scrollChatListToBottomImmediately();
            }
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：渲染历史消息完成，size=" + messageSourceList.size() + "，hasMoreHistory=" + hasMoreHistory);
    }

    /**
     * Removes queued tasks and nulls the references so no stale auto-scroll runs later on the main
     * thread.
     */
    private void cancelPendingChatAutoScrollTasks() {
        if (pendingChatAutoScrollRunnable != null) {
            chatAutoScrollHandler.removeCallbacks(pendingChatAutoScrollRunnable);
            pendingChatAutoScrollRunnable = null;
        }
        if (pendingChatAutoScrollVerifyRunnable != null) {
            chatAutoScrollHandler.removeCallbacks(pendingChatAutoScrollVerifyRunnable);
            pendingChatAutoScrollVerifyRunnable = null;
        }
    }

    /**
     * Returns true when the target was found and a scroll was scheduled, or when another history
     * page was requested. The pending id is cleared on a hit or when giving up. While a page is
     * still loading it stays set, so this method can be called again once the page merges.
     */
    private boolean handlePendingResumeTargetMessageIfNeed(String source) {
        if (pendingResumeTargetMessageId <= 0L) return false;

        int targetPosition = findMessagePositionById(pendingResumeTargetMessageId);
        if (targetPosition >= 0) {
            // Keep a copy because the field is cleared before the scroll and the log use the id.
            long targetMessageId = pendingResumeTargetMessageId;
            pendingResumeTargetMessageId = 0L;
            scrollToMessagePosition(targetPosition, targetMessageId);

            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：定位目标消息成功，source=" + source
                    + "，targetMessageId=" + targetMessageId
                    + "，targetPosition=" + targetPosition);
            return true;
        }

        // The request can still be refused by its own guards, for example when a load is already
        // running. In that case the code falls through and ends the search instead of waiting.
        if (hasMoreHistory && requestMoreHistoryForPendingTarget(source)) {
            return true;
        }

        long originalTargetMessageId = pendingResumeTargetMessageId;
        pendingResumeTargetMessageId = 0L;
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：未命中目标消息且无更多历史，结束定位，source=" + source
                + "，targetMessageId=" + originalTargetMessageId);
        return false;
    }

    private boolean requestMoreHistoryForPendingTarget(String source) {
        if (isLoadingHistoryMore || isRestoringHistoryScroll || !hasMoreHistory
                || currentConversationId <= 0 || !isBrowsingHistoryConversation) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：跳过目标消息补拉历史，source=" + source
                    + "，isLoadingHistoryMore=" + isLoadingHistoryMore
                    + "，isRestoringHistoryScroll=" + isRestoringHistoryScroll
                    + "，hasMoreHistory=" + hasMoreHistory
                    + "，currentConversationId=" + currentConversationId
                    + "，isBrowsingHistoryConversation=" + isBrowsingHistoryConversation);
            return false;
        }

        // Set the flag and timestamp before the request so scroll-triggered loads are rejected
        // meanwhile. This path skips the 500 ms debounce but still stamps the time, so
        // tryLoadMoreHistory waits 500 ms after it.
        isLoadingHistoryMore = true;
        lastHistoryLoadTimeMs = System.currentTimeMillis();
        refreshCurrentConversationHistory(true);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：目标消息未命中，继续补拉历史，source=" + source
                + "，targetMessageId=" + pendingResumeTargetMessageId
                + "，oldestHistoryMessageId=" + oldestHistoryMessageId);
        return true;
    }

    /**
     * Returns the first index whose messageId matches, or NO_POSITION. Ids of zero or less never
     * match.
     */
    private int findMessagePositionById(long targetMessageId) {
        if (targetMessageId <= 0 || messageSourceList.isEmpty()) {
            return RecyclerView.NO_POSITION;
        }
        for (int i = 0; i < messageSourceList.size(); i++) {
            CalmevikAiRobotUiModel uiModel = messageSourceList.get(i);
            if (uiModel != null && uiModel.getMessageId() == targetMessageId) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    private void scrollToMessagePosition(int targetPosition, long targetMessageId) {
        if (targetPosition < 0 || contentRecyclerView == null) return;

        // Deferred until the RecyclerView has processed pending updates. The list may shrink
        // before this runs, hence the clamp below. For example, target 12 with 10 items scrolls to
        // 9.
        contentRecyclerView.post(() -> {
            if (contentAdapter == null || contentAdapter.getItemCount() <= 0) return;
            LinearLayoutManager layoutManager = getContentLinearLayoutManager();
            if (layoutManager == null) return;

            // 命中消息距顶部留出 60dp 偏移
            int safeTargetPosition = Math.min(targetPosition, contentAdapter.getItemCount() - 1);
            layoutManager.scrollToPositionWithOffset(safeTargetPosition, dpToPx(60));
            updateDeepDownButtonVisibility();

            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：滚动到目标消息位置，messageId=" + targetMessageId
                    + "，position=" + safeTargetPosition);
        });
    }

    private void tryLoadMoreHistory(String triggerSource) {
        long now = System.currentTimeMillis();
        // Debounce example: last load at 10000 ms and now at 10300 ms gives 300 < 500, so the
        // trigger is dropped.
        if (now - lastHistoryLoadTimeMs < 500) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：历史分页加载防抖拦截，triggerSource=" + triggerSource
                    + "，距上次加载时间=" + (now - lastHistoryLoadTimeMs) + "ms");
            return;
        }

        // Only logs. The actual skip happens in the combined check below.
        if (isRestoringHistoryScroll) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：历史分页滚动位置恢复中，跳过新的分页触发，triggerSource=" + triggerSource);
        }
        if (isLoadingHistoryMore || isRestoringHistoryScroll || !hasMoreHistory
                || currentConversationId <= 0 || !isBrowsingHistoryConversation) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：跳过历史分页触发，triggerSource=" + triggerSource
                    + "，isLoadingHistoryMore=" + isLoadingHistoryMore
                    + "，isRestoringHistoryScroll=" + isRestoringHistoryScroll
                    + "，hasMoreHistory=" + hasMoreHistory
                    + "，currentConversationId=" + currentConversationId);
            return;
        }

        isLoadingHistoryMore = true;
        lastHistoryLoadTimeMs = now;
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：触发历史分页加载，triggerSource=" + triggerSource
                + "，oldestHistoryMessageId=" + oldestHistoryMessageId);
        refreshCurrentConversationHistory(true);
    }

    private void finishHistoryLoadMoreIfNeed(boolean loadMore, String reason) {
        // Returns early only when there is nothing to reset. Both flags are always cleared
        // together, so a scroll restore never outlives its load.
        if (!loadMore && !isLoadingHistoryMore && !isRestoringHistoryScroll) return;
        isLoadingHistoryMore = false;

        isRestoringHistoryScroll = false;

        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：结束历史分页状态，fromLoadMore=" + loadMore
                + "，reason=" + reason);
    }

    /**
     * 非分页刷新用本页历史覆盖本地缓存；加载更多时把历史插到前面并保留本地已有消息，按 messageId 去重。
     */
    private void mergeHistoryUiModels(List<CalmevikAiRobotUiModel> historyUiModelList, boolean shouldKeepLocalMessages) {
        List<CalmevikAiRobotUiModel> mergedList = new ArrayList<>();
        if (shouldKeepLocalMessages) {
            // History goes in first and the first copy of a messageId wins, so on a duplicate the
            // server copy replaces the local one. In non-paging mode local-only messages are
            // discarded.
            appendUniqueUiModels(mergedList, historyUiModelList);
            appendUniqueUiModels(mergedList, messageSourceList);
        } else {
            appendUniqueUiModels(mergedList, historyUiModelList);
        }
        // Clear only after mergedList is built. appendUniqueUiModels reads messageSourceList
        // above, so clearing first would drop every local message.
        messageSourceList.clear();
        messageSourceList.addAll(mergedList);

        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：合并历史消息完成，prependHistory=" + shouldKeepLocalMessages
                + "，historySize=" + historyUiModelList.size()
                + "，mergedSize=" + mergedList.size());
    }

    private void appendUniqueUiModels(List<CalmevikAiRobotUiModel> targetList, List<CalmevikAiRobotUiModel> sourceList) {
        if (sourceList == null || sourceList.isEmpty()) {
            return;
        }
        for (CalmevikAiRobotUiModel uiModel : sourceList) {
            if (uiModel == null || containsSameMessageId(targetList, uiModel)) {
                continue;
            }
            targetList.add(uiModel);
        }
    }

    private boolean containsSameMessageId(List<CalmevikAiRobotUiModel> sourceList, CalmevikAiRobotUiModel currentUiModel) {
        // Ids of zero or less are never treated as duplicates, so any number of local messages
        // without a server id are all kept. The lookup is a linear scan, so a merge costs roughly
        // history size times list size.
        if (currentUiModel.getMessageId() <= 0L) {
            return false;
        }
        for (CalmevikAiRobotUiModel uiModel : sourceList) {
            if (uiModel == null) {
                continue;
            }
            if (uiModel.getMessageId() == currentUiModel.getMessageId()) {
                return true;
            }
        }
        return false;
    }

    private LinearLayoutManager getContentLinearLayoutManager() {
        if (contentRecyclerView == null) {
            return null;
        }
        RecyclerView.LayoutManager layoutManager = contentRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return (LinearLayoutManager) layoutManager;
        }
        return null;
    }

    /**
     * 历史分页插入顶部后，按锚点位置加上插入条数恢复视觉位置。
     */
    private void restoreHistoryScrollPosition(int anchorPosition, int anchorTop, int insertedCount, Runnable finishAction) {
        // finishAction runs exactly once on every path, either at once or inside the posted task.
        // Callers depend on it to reset paging state, and it must not be null.
        if (anchorPosition == RecyclerView.NO_POSITION || insertedCount <= 0 || contentRecyclerView == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：历史分页无需恢复锚点，anchorPosition=" + anchorPosition + "，insertedCount=" + insertedCount);
            finishAction.run();
            return;
        }

        // Posted so the scroll runs after the adapter has laid out the inserted rows.
        contentRecyclerView.post(() -> {
            LinearLayoutManager layoutManager = getContentLinearLayoutManager();
            if (layoutManager == null || contentAdapter == null) {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：历史分页恢复锚点失败，layoutManager 或 adapter 为空");
                finishAction.run();
                return;
            }
            // Items inserted above the anchor shift it down by insertedCount. For example, anchor
            // 3 with top -40 and 20 inserted scrolls to position 23 at offset -40. The max(0, ...)
            // keeps an empty adapter at 0 instead of -1.
            int targetPosition = Math.min(anchorPosition + insertedCount, Math.max(0, contentAdapter.getItemCount() - 1));
            layoutManager.scrollToPositionWithOffset(targetPosition, anchorTop);
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：恢复历史分页锚点成功，targetPosition=" + targetPosition
                    + "，anchorTop=" + anchorTop + "，insertedCount=" + insertedCount);
            finishAction.run();
        });
    }

    private List<CalmevikAiRobotUiModel> mapMessageHistoryItems(List<MessageHistoryResult.MessageItem> messageItemList) {
        List<CalmevikAiRobotUiModel> resultList = new ArrayList<>();
        for (MessageHistoryResult.MessageItem item : messageItemList) {
            if (item == null) continue;

            // Roles other than "user" and "assistant" are dropped. User messages always use
            // QUESTION_IMAGE, with a null URL when there is no image, and only the first image is
            // shown.
            if ("user".equals(item.getRole())) {
                String questionImageUrl = item.getImages() == null || item.getImages().isEmpty() ? null : item.getImages().get(0);
                resultList.add(new CalmevikAiRobotUiModel(CalmevikAiRobotUiType.QUESTION_IMAGE)
                        .setMessageId(item.getId())
                        .setConversationId(item.getConversationId())
                        .setQuestionImageUrl(questionImageUrl)
                        .setQuestion(item.getContent()));

                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：映射历史用户消息，messageId=" + item.getId()
                        + "，messageType=" + item.getMessageType()
                        + "，imageCount=" + (item.getImages() == null ? 0 : item.getImages().size())
                        + "，questionImageUrl=" + questionImageUrl);
                continue;
            }

            if ("assistant".equals(item.getRole())) {
                // Prefers the server's progress title and falls back to one built from the
                // progress status.
                String progressTitle = item.getLastProgress() == null ? null : firstNonEmpty(item.getLastProgress().getTitle(), buildHealthProgressTitle(item.getLastProgress().getStatus(), null));
                String progressTool = item.getLastProgress() == null ? null : item.getLastProgress().getTool();
                // The builder already applies collect state, but before collected and collectId
                // are set here. That is why it is applied again below.
                CalmevikAiRobotUiModel assistantUiModel = buildAssistantUiModel(null, item.getId(), item.getConversationId(),
                        item.getFeedback() == null ? 0 : item.getFeedback(),
                        item.getContent(), item.getThinkingContent(), item.getMessageType(), item.getStructuredData(), progressTitle, progressTool, false);
                // 历史消息收藏状态回显：使用服务端返回的 collected / collectId。
                assistantUiModel.setCollected(item.getCollected() == 1);
                assistantUiModel.setCollectId(item.getCollectId());
                // 先写入收藏状态，再统一应用到 UI。
                applyCollectStateToUiModel(assistantUiModel);
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：映射历史助手消息收藏状态，messageId=" + item.getId()
                        + "，collected=" + assistantUiModel.isCollected()
                        + "，collectId=" + assistantUiModel.getCollectId()
                        + "，progressTitle=" + progressTitle
                        + "，progressTool=" + progressTool);
                resultList.add(assistantUiModel);
            }
        }
        return resultList;
    }

    private void appendSourceItems(CalmevikAiRobotUiModel uiModel, List<MessageHistoryResult.StructuredDataItem> structuredDataList) {
        if (structuredDataList == null) return;
        for (MessageHistoryResult.StructuredDataItem item : structuredDataList) {
            // Only "search_sources" items, matched case-insensitively, are read. data must be a
            // Map whose "items" is a List of Maps, which is how Gson represents untyped JSON
            // objects and arrays. Anything else is skipped silently.
            if (item == null || !"search_sources".equalsIgnoreCase(item.getType()) || !(item.getData() instanceof Map)) {
                continue;
            }

            Object sourceItemsObj = ((Map<?, ?>) item.getData()).get("items");
            if (!(sourceItemsObj instanceof List)) {
                continue;
            }

            for (Object sourceItemObj : (List<?>) sourceItemsObj) {
                if (!(sourceItemObj instanceof Map)) {
                    continue;
                }
                Map<?, ?> sourceItemMap = (Map<?, ?>) sourceItemObj;
                NetSearchSourceItem sourceItem = new NetSearchSourceItem();
                sourceItem.setTitle(safeString(sourceItemMap.get("title")));
                sourceItem.setSummary(safeString(sourceItemMap.get("summary")));
                // The server key "siteName" fills sourceName.
                sourceItem.setSourceName(safeString(sourceItemMap.get("siteName")));

                sourceItem.setUrl(safeString(sourceItemMap.get("url")));
                sourceItem.setIcon(safeString(sourceItemMap.get("icon")));
                uiModel.addSourceItem(sourceItem);

                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：解析网页来源条目，siteName=" + sourceItem.getSourceName()
                        + "，title=" + sourceItem.getTitle()
                        + "，icon=" + sourceItem.getIcon());
            }
        }
    }

    /**
     * Never returns null. Empty input, a JSON null or any parse error all yield an empty list, so
     * the message renders as plain text.
     */
    private List<MessageHistoryResult.StructuredDataItem> parseStructuredDataItems(String structuredDataJson) {
        if (TextUtils.isEmpty(structuredDataJson)) {
            return new ArrayList<>();
        }
        try {
            Type listType = new TypeToken<List<MessageHistoryResult.StructuredDataItem>>() {
            }.getType();
            List<MessageHistoryResult.StructuredDataItem> resultList = gson.fromJson(structuredDataJson, listType);
            return resultList == null ? new ArrayList<>() : resultList;
        } catch (Exception e) {
            LogUtil.e("CalmevikAiRobotMainFragmenttest==>CalmevikAi：解析 structuredData 失败，error=" + e.getMessage());
            return new ArrayList<>();
        }
    }

    private CalmevikAiRobotUiModel buildAssistantUiModel(String question, long messageId, long conversationId, int feedback, String content, String thinkingContent, String messageType, List<MessageHistoryResult.StructuredDataItem> structuredDataList, String progressTitle, String progressTool, boolean expanded) {
        CalmevikAiRobotUiModel structuredUiModel = buildStructuredCardUiModel(question, messageId, conversationId, feedback, content, structuredDataList, progressTitle, progressTool);
        // A structured card takes precedence over the text model. The thinking content and sources
        // below are then not used.
        if (structuredUiModel != null) {
            // 结构化卡片同样应用收藏状态。
            applyCollectStateToUiModel(structuredUiModel);
            return structuredUiModel;
        }

        CalmevikAiRobotUiModel resultModel = new CalmevikAiRobotUiModel(CalmevikAiRobotUiType.THINKING_RESULT)
                .setQuestion(question)
                .setMessageId(messageId)
                .setConversationId(conversationId)
                .setFeedback(feedback)
                .setTitle(getString(R.string.aiChat_model_188))
                .setContent(emptyIfNull(content))
                .setExpanded(expanded)
                .setPrivacyMode(currentPrivateMode);

        if (!TextUtils.isEmpty(thinkingContent)) {
            resultModel.setProcessTitle(getString(R.string.aiChat_model_180));
            resultModel.setProcessContent(thinkingContent);
        }
        appendSourceItems(resultModel, structuredDataList);
        // 返回前统一应用收藏状态。
        applyCollectStateToUiModel(resultModel);
        // "AI:" replaces the default title only for non-empty text messages.
        if ("text".equalsIgnoreCase(messageType) && !TextUtils.isEmpty(content)) {
            resultModel.setTitle("AI:");
        }
        return resultModel;
    }

    private CalmevikAiRobotUiModel buildStructuredCardUiModel(String question, long messageId, long conversationId, int feedback, String content, List<MessageHistoryResult.StructuredDataItem> structuredDataList, String progressTitle, String progressTool) {
        if (structuredDataList == null || structuredDataList.isEmpty()) {
            // With no structured data, only the health text path can still produce a card. Null
            // means a plain text model.
            return buildHealthTextUiModelIfNeed(question, messageId, conversationId, feedback, content, progressTitle, progressTool);
        }

        for (MessageHistoryResult.StructuredDataItem item : structuredDataList) {
            if (item == null) continue;

            String structuredType = emptyIfNull(item.getType()).toLowerCase();
            // The first item with a recognized type decides the card. Check order matters when
            // several types are present. Unrecognized items are skipped.
            if ("todo".equals(structuredType)) {
                return buildTodoUiModel(question, messageId, conversationId, feedback, content, item);
            }
            if ("music".equals(structuredType)) {
                return buildMusicUiModel(question, messageId, conversationId, feedback, content, item);
            }
            if (isMemoryStructuredType(structuredType)) {
                // A null from a builder returns immediately. Later items are not tried, and the
                // caller falls back to the plain text model.
                return buildMemoryUiModel(question, messageId, conversationId, feedback, content, item);
            }
            if (isSleepStructuredType(structuredType)) {
                return buildSleepUiModel(question, messageId, conversationId, feedback, content, item);
            }
            if (isHealthStructuredType(structuredType)) {
                return buildHealthUiModel(question, messageId, conversationId, feedback, content, item, progressTitle);
            }
        }
        // Null tells buildAssistantUiModel to build the THINKING_RESULT text model.
        return null;
    }

    private CalmevikAiRobotUiModel buildMemoryUiModel(String question, long messageId, long conversationId, int feedback, String content, MessageHistoryResult.StructuredDataItem structuredDataItem) {
        Map<?, ?> dataMap = extractDataMap(structuredDataItem);
        String action = emptyIfNull(safeString(dataMap.get("action"))).toLowerCase();
        if ("list".equals(action)) {
            return buildMemoryListUiModel(question, messageId, conversationId, feedback, content, structuredDataItem);
        }
        // Any other action, including an empty one, yields no memory card.
        if ("create".equals(action) || "update".equals(action) || "delete".equals(action)) {
            return buildMemoryManageUiModel(question, messageId, conversationId, feedback, content, structuredDataItem, action);
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：未识别的记忆结构化 action，messageId=" + messageId
                + "，action=" + action);
        return null;
    }

    private CalmevikAiRobotUiModel buildMemoryListUiModel(String question, long messageId, long conversationId, int feedback, String content, MessageHistoryResult.StructuredDataItem structuredDataItem) {
        List<Map<?, ?>> itemMapList = extractItemMapList(structuredDataItem);
        // 优先使用结构化条目拼接内容，其次 summary，最后默认文案
        String memoryContent = firstNonEmpty(
                buildMemoryItemContent(itemMapList, content, true),
                structuredDataItem.getSummary(),
                getString(R.string.aiChat_model_280)
        );

        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：构建记忆列表卡片，messageId=" + messageId
                + "，memoryCount=" + itemMapList.size());
        return new CalmevikAiRobotUiModel(CalmevikAiRobotUiType.PERSONAL_MEMORY_LIST)
                .setPrivacyMode(currentPrivateMode)
                .setQuestion(question)
                .setMessageId(messageId)
                .setConversationId(conversationId)
                .setFeedback(feedback)
                .setTitle(firstNonEmpty(structuredDataItem.getTitle(), getString(R.string.aiChat_model_281)))
                .setContent(memoryContent);
    }

    // 构造个人记忆管理卡片
    private CalmevikAiRobotUiModel buildMemoryManageUiModel(
            String question,
            long messageId,
            long conversationId,
            int feedback,
            String content,
            MessageHistoryResult.StructuredDataItem structuredDataItem,
            String action
    ) {
        List<Map<?, ?>> itemMaps = extractItemMapList(structuredDataItem);
        // Passing null serverContent means the text always comes from the items. Example: items
        // "a" and "b" give "a\nb".
        String memoryContent = buildMemoryItemContent(itemMaps, null, false);
        if (TextUtils.isEmpty(memoryContent)) {
            memoryContent = firstNonEmpty(content, structuredDataItem.getSummary(), "暂无记忆内容");
        }
        // The card body prefers the content argument over the item text. The item text is still
        // kept separately as auxiliary text.
        String cardContent = firstNonEmpty(content, memoryContent, structuredDataItem.getSummary(), "记忆已更新");
        CalmevikAiRobotUiType uiType = resolveMemoryUiType(action);
        String title = buildMemoryManageTitle(action);
        String desc = buildMemoryManageDesc(action);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：构建记忆管理卡片，messageId=" + messageId
                + "，action=" + action
                + "，memoryCount=" + itemMaps.size()
                + "，uiType=" + uiType.name());
        return new CalmevikAiRobotUiModel(uiType)
                .setPrivacyMode(currentPrivateMode)
                .setQuestion(question)
                .setMessageId(messageId)
                .setConversationId(conversationId)
                .setFeedback(feedback)
                .setTitle(title)
                .setContent(cardContent)
                .setAuxiliaryText(memoryContent)
                .setExtraContent(desc)
                .setActionText(getString(R.string.aiChat_model_39))
                .setDeletedStyle("delete".equals(action))
                .setExpanded(false);
    }

    // 拼接记忆卡片中的具体内容文本
    private String buildMemoryItemContent(List<Map<?, ?>> itemMaps, String serverContent, boolean appendBulletPrefix) {
        if (!TextUtils.isEmpty(serverContent)) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：记忆卡片优先展示服务端返回的 content");
            return serverContent;
        }
        List<String> contentList = new ArrayList<>();
        for (Map<?, ?> map : itemMaps) {
            String content = safeString(map.get("content"));
            if (!TextUtils.isEmpty(content)) {
                contentList.add(appendBulletPrefix ? " " + content : content);
            }
        }
        return TextUtils.join("\n", contentList);
    }

    // 根据 action 解析记忆卡片类型
    private CalmevikAiRobotUiType resolveMemoryUiType(String action) {
        // Matching is exact and case-sensitive. Null or any other action falls through to the
        // general manage type.
        if ("create".equals(action)) {
            return CalmevikAiRobotUiType.PERSONAL_MEMORY_CREATE;
        }
        if ("update".equals(action)) {
            return CalmevikAiRobotUiType.PERSONAL_MEMORY_UPDATE;
        }
        if ("delete".equals(action)) {
            return CalmevikAiRobotUiType.PERSONAL_MEMORY_DELETE;
        }
        return CalmevikAiRobotUiType.PERSONAL_MEMORY_MANAGE;
    }

    // 生成记忆卡片标题
    private String buildMemoryManageTitle(String action) {
        if ("create".equals(action)) {
            return getString(R.string.aiChat_model_273);
        }
        if ("update".equals(action)) {
            return getString(R.string.aiChat_model_274);
        }
        if ("delete".equals(action)) {
            return getString(R.string.aiChat_model_275);
        }
        return getString(R.string.aiChat_model_276);
    }

    // 记忆卡片描述，目前为空
    private String buildMemoryManageDesc(String action) {
        return "";
    }

    // 构造待办卡片
    private CalmevikAiRobotUiModel buildTodoUiModel(
            String question,
            long messageId,
            long conversationId,
            int feedback,
            String content,
            MessageHistoryResult.StructuredDataItem structuredDataItem
    ) {
        List<Map<?, ?>> itemMaps = extractItemMapList(structuredDataItem);
        List<String> contentList = new ArrayList<>();
        for (Map<?, ?> map : itemMaps) {
            String itemContent = safeString(map.get("content"));
            if (!TextUtils.isEmpty(itemContent)) {
                contentList.add(itemContent);
            }
        }
        String todoContent = TextUtils.join("\n", contentList);
        // Success depends only on whether some item has non-blank content. The content argument
        // becomes the title on success and the body on failure.
        boolean success = !TextUtils.isEmpty(todoContent);
        CalmevikAiRobotUiModel model = new CalmevikAiRobotUiModel(success ? CalmevikAiRobotUiType.TODO_SUCCESS : CalmevikAiRobotUiType.TODO_FAILED)
                .setQuestion(question)
                .setMessageId(messageId)
                .setConversationId(conversationId)
                .setFeedback(feedback)
                .setPrivacyMode(currentPrivateMode);
        if (success) {
            model.setTitle(firstNonEmpty(content, structuredDataItem.getTitle(), getString(R.string.aiChat_model_235)))
                    .setContent(todoContent);
        } else {
            model.setTitle(firstNonEmpty(structuredDataItem.getTitle(), ""))
                    .setContent(firstNonEmpty(content, structuredDataItem.getSummary(), getString(R.string.aiChat_model_209)));
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：构建待办卡片，messageId=" + messageId + "，todoCount=" + contentList.size());
        return model;
    }

    // 构造音乐卡片
    private CalmevikAiRobotUiModel buildMusicUiModel(
            String question,
            long messageId,
            long conversationId,
            int feedback,
            String content,
            MessageHistoryResult.StructuredDataItem structuredDataItem
    ) {
        CalmevikAiRobotUiModel model = new CalmevikAiRobotUiModel(CalmevikAiRobotUiType.MUSIC)
                .setPrivacyMode(currentPrivateMode)
                .setQuestion(question)
                .setMessageId(messageId)
                .setConversationId(conversationId)
                .setFeedback(feedback)
                .setContent(firstNonEmpty(content, structuredDataItem.getTitle(), "为你推荐以下音乐"));
        // Every map entry becomes a song even when all its fields are blank. A missing or
        // non-integer id becomes 0.
        for (Map<?, ?> map : extractItemMapList(structuredDataItem)) {
            model.addSongItem(new CalmevikAiRobotUiModel.SongItem()
                    .setSongId(parseLong(map.get("id")))
                    .setSongName(firstNonEmpty(safeString(map.get("title")), safeString(map.get("name"))))
                    .setSongType(safeString(map.get("styleNames")))
                    .setModelName(safeString(map.get("modelName")))
                    .setFileUrl(safeString(map.get("fileUrl")))
                    .setCoverUrl(safeString(map.get("coverUrl")))
                    .setCoverUrlLarge(firstNonEmpty(safeString(map.get("coverUrlLarge")), safeString(map.get("coverUrl"))))
                    .setLyricsUrl(safeString(map.get("lyricsUrl")))
                    .setCreatorName(safeString(map.get("creatorName")))
                    .setBgGradient(firstNonEmpty(safeString(map.get("bgGradient")), "[\"#E8EAF4\"]")));
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：构建音乐卡片，messageId=" + messageId + "，musicCount=" + model.getSongList().size());
        return model;
    }

    // 构造睡眠卡片
    private CalmevikAiRobotUiModel buildSleepUiModel(
            String question,
            long messageId,
            long conversationId,
            int feedback,
            String content,
            MessageHistoryResult.StructuredDataItem structuredDataItem
    ) {
        List<Map<?, ?>> itemMaps = extractItemMapList(structuredDataItem);
        List<String> sleepLines = new ArrayList<>();
        for (Map<?, ?> map : itemMaps) {
            String line = firstNonEmpty(
                    safeString(map.get("content")),
                    safeString(map.get("summary")),
                    safeString(map.get("title"))
            );
            if (!TextUtils.isEmpty(line)) {
                sleepLines.add(line);
            }
        }
        // A non-empty content argument replaces the item lines entirely.
        String sleepContent = firstNonEmpty(content, TextUtils.join("\n", sleepLines), structuredDataItem.getSummary(), "暂无睡眠数据");
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：构建睡眠卡片，messageId=" + messageId + "，lineCount=" + sleepLines.size());
        return new CalmevikAiRobotUiModel(CalmevikAiRobotUiType.SLEEP)
                .setPrivacyMode(currentPrivateMode)
                .setQuestion(question)
                .setMessageId(messageId)
                .setConversationId(conversationId)
                .setFeedback(feedback)
                .setTitle(firstNonEmpty(structuredDataItem.getTitle(), "睡眠结果"))
                .setContent(sleepContent);
    }

    private CalmevikAiRobotUiModel buildHealthUiModel(
            String question,
            long messageId,
            long conversationId,
            int feedback,
            String content,
            MessageHistoryResult.StructuredDataItem structuredDataItem,
            String progressText
    ) {
        Map<?, ?> healthDataMap = extractDataMap(structuredDataItem);
        String status = safeString(healthDataMap.get("status"));
        String statusTitle = safeString(healthDataMap.get("title"));
        String tool = safeString(healthDataMap.get("tool"));
        String cardTitle = firstNonEmpty(
                statusTitle,
                buildHealthProgressTitle(status, progressText),
                structuredDataItem.getTitle(),
                "健康结果"
        );
        String cardContent = buildHealthStructuredContent(content, structuredDataItem, healthDataMap, status, statusTitle, tool);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：构建健康卡片，messageId=" + messageId
                + "，status=" + status
                + "，title=" + statusTitle
                + "，tool=" + tool);
        // Health cards use the SLEEP ui type, so they render with the same layout as sleep cards.
        return new CalmevikAiRobotUiModel(CalmevikAiRobotUiType.SLEEP)
                .setPrivacyMode(currentPrivateMode)
                .setQuestion(question)
                .setMessageId(messageId)
                .setConversationId(conversationId)
                .setFeedback(feedback)
                .setTitle(cardTitle)
                .setContent(cardContent);
    }

    private CalmevikAiRobotUiModel buildHealthTextUiModelIfNeed(
            String question,
            long messageId,
            long conversationId,
            int feedback,
            String content,
            String progressText,
            String progressTool
    ) {
        // Returns null for any other tool, so callers must check for null. A null tool is read as
        // "" and matching ignores case.
        if (!isHealthProgressTool(progressTool)) {
            return null;
        }
        // Status is passed as "", so only progressText can supply the title here.
        String cardTitle = firstNonEmpty(buildHealthProgressTitle("", progressText), "健康结果");
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：命中健康文本兜底卡片，messageId=" + messageId
                + "，progressText=" + progressText
                + "，progressTool=" + progressTool);
        return new CalmevikAiRobotUiModel(CalmevikAiRobotUiType.SLEEP)
                .setPrivacyMode(currentPrivateMode)
                .setQuestion(question)
                .setMessageId(messageId)
                .setConversationId(conversationId)
                .setFeedback(feedback)
                .setTitle(cardTitle)
                .setContent(firstNonEmpty(content, "暂无健康数据"));
    }

    private String buildHealthStructuredContent(
            String content,
            MessageHistoryResult.StructuredDataItem structuredDataItem,
            Map<?, ?> healthDataMap,
            String status,
            String statusTitle,
            String tool
    ) {
        List<String> contentList = new ArrayList<>();
        String normalizedStatus = normalizeHealthStatus(status);
        if (!TextUtils.isEmpty(normalizedStatus)) {
            // Example: status "running", title "Sleep", tool "health_search" and a field
            // "score"=80 give "进度：进行中", "标题：Sleep", "工具：health_search", "score：80".
            contentList.add("进度：" + normalizedStatus);
        }
        if (!TextUtils.isEmpty(statusTitle)) {
            contentList.add("标题：" + statusTitle);
        }
        if (!TextUtils.isEmpty(tool)) {
            contentList.add("工具：" + tool);
        }
        // Extra fields follow the map's own iteration order. The four keys handled above or
        // holding the item list are skipped here, so they are not printed twice.
        for (Map.Entry<?, ?> entry : healthDataMap.entrySet()) {
            String key = safeString(entry.getKey());
            if (shouldSkipHealthStructuredField(key)) {
                continue;
            }
            String value = safeString(entry.getValue());
            if (!TextUtils.isEmpty(value)) {
                contentList.add(key + "：" + value);
            }
        }
        // Fallback order is built lines, then summary, then the content argument, then the raw
        // data as text, then the placeholder. Content is reached only when the map yields no
        // non-blank field.
        return firstNonEmpty(TextUtils.join("\n", contentList),
                structuredDataItem.getSummary(),
                content,
                safeString(structuredDataItem.getData()),
                "暂无健康数据");
    }

    private String buildHealthProgressTitle(String status, String progressText) {
        // Progress text wins over status. Status is turned into "进度：…" only when there is no
        // progress text.
        if (!TextUtils.isEmpty(progressText)) {
            return progressText;
        }
        String normalizedStatus = normalizeHealthStatus(status);
        if (!TextUtils.isEmpty(normalizedStatus)) {
            return "进度：" + normalizedStatus;
        }
        return "";
    }

    /**
     * Matching ignores case, so "RUNNING" gives 进行中. Any unknown status such as "pending" is
     * returned unchanged, not blanked.
     */
    private String normalizeHealthStatus(String status) {
        if (TextUtils.isEmpty(status)) {
            return "";
        }
        if ("running".equalsIgnoreCase(status)) {
            return "进行中";
        }
        if ("completed".equalsIgnoreCase(status) || "success".equalsIgnoreCase(status)) {
            return "已完成";
        }
        if ("failed".equalsIgnoreCase(status) || "error".equalsIgnoreCase(status)) {
            return "失败";
        }
        return status;
    }

    // 判断是否是睡眠结构化类型
    private boolean isSleepStructuredType(String structuredType) {
        return "sleep".equals(structuredType) || "sleep_result".equals(structuredType);
    }

    // 判断是否是个人记忆结构化类型
    private boolean isMemoryStructuredType(String structuredType) {
        return "memory".equals(structuredType);
    }

    /**
     * This match is exact and case-sensitive, unlike isHealthProgressTool.
     */
    private boolean isHealthStructuredType(String structuredType) {
        return "health".equals(structuredType) || "health_search".equals(structuredType);
    }

    private boolean isHealthProgressTool(String progressTool) {
        return "health_search".equalsIgnoreCase(emptyIfNull(progressTool));
    }

    private boolean shouldSkipHealthStructuredField(String key) {
        return "status".equalsIgnoreCase(key)
                || "title".equalsIgnoreCase(key)
                || "tool".equalsIgnoreCase(key)
                || "items".equalsIgnoreCase(key);
    }

    // 跳转到个人记忆管理页
    private void openMemoryManagePage() {
        // requireContext throws when the fragment is detached, so availability is checked first.
        if (!isAdded() || getContext() == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：当前页面不可用，无法跳转记忆管理页");
            return;
        }
        Intent intent = new Intent(requireContext(), CalmevikAiFragmentContentActivity.class);
        intent.putExtra("fragment_tag", 7);
        startActivity(intent);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：跳转记忆管理页");
    }

    // 替换 socket 场景下对应消息卡片位置与缓存
    private void replaceSocketChatUiModel(String requestId, CalmevikAiRobotUiModel oldModel, CalmevikAiRobotUiModel newModel) {
        // Keeps the old question image when the replacement has none, so swapping the card does
        // not drop the image shown with the user's question.
        if (TextUtils.isEmpty(newModel.getQuestionImageUrl()) && !TextUtils.isEmpty(oldModel.getQuestionImageUrl())) {
            newModel.setQuestionImageUrl(oldModel.getQuestionImageUrl());
        }
        // Matching uses equals. If the old model is not in the list, the list and adapter stay
        // unchanged, but the map below is still repointed to the new model.
        int index = messageSourceList.indexOf(oldModel);
        if (index >= 0) {
            messageSourceList.set(index, newModel);
            if (contentAdapter != null) {
                // The adapter gets a copy, so later edits to messageSourceList reach the screen
                // only through another setList call.
                contentAdapter.setList(new ArrayList<>(messageSourceList));
            }
        }
        socketChatItemMap.put(requestId, newModel);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：替换实时消息卡片，requestId=" + requestId
                + "，oldType=" + oldModel.getUiType().name()
                + "，newType=" + newModel.getUiType().name()
                + "，questionImageUrl=" + newModel.getQuestionImageUrl());
    }

    // 安全提取 data.items 列表
    private List<Map<?, ?>> extractItemMapList(MessageHistoryResult.StructuredDataItem structuredDataItem) {
        // Returns a new empty list when data is not a map or "items" is not a list. Non-map
        // entries are dropped. The maps themselves are the original objects, not copies.
        if (!(structuredDataItem.getData() instanceof Map)) {
            return new ArrayList<>();
        }
        Map<?, ?> dataMap = (Map<?, ?>) structuredDataItem.getData();
        Object itemsObj = dataMap.get("items");
        if (!(itemsObj instanceof List)) {
            return new ArrayList<>();
        }
        List<Map<?, ?>> result = new ArrayList<>();
        for (Object item : (List<?>) itemsObj) {
            if (item instanceof Map) {
                result.add((Map<?, ?>) item);
            }
        }
        return result;
    }

    /**
     * Returns the live data map when it is one, so callers here only read from it. Otherwise they
     * get a fresh empty map.
     */
    private Map<?, ?> extractDataMap(MessageHistoryResult.StructuredDataItem structuredDataItem) {
        if (structuredDataItem.getData() instanceof Map) {
            return (Map<?, ?>) structuredDataItem.getData();
        }
        return new LinkedHashMap<>();
    }

    // 从对象中安全取字符串
    private String safeString(Object object) {
        // Both null and the literal text "null" in any letter case come back as "", so a field
        // whose value is that word is treated as missing.
        return object == null ? "" : String.valueOf(object).equalsIgnoreCase("null") ? "" : String.valueOf(object);
    }

    private String emptyIfNull(String value) {
        return value == null ? "" : value;
    }

    // 返回第一个非空字符串
    private String firstNonEmpty(String... values) {
        // Null and "" are both skipped. The result is "" when nothing qualifies, so it never
        // returns null.
        if (values == null) {
            return "";
        }
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }

    // 安全取 long
    private long parseLong(Object object) {
        if (object == null) {
            return 0L;
        }
        try {
            // Anything whose String.valueOf is not a plain integer gives 0. A number held as a
            // Double prints as "12.0", which Long.parseLong rejects, so it also becomes 0.
            return Long.parseLong(String.valueOf(object));
        } catch (Exception ignored) {
            return 0L;
        }
    }

    // 从原始会话列表构建抽屉历史数据
    private List<CalmevikAiRobotDrawerItem> buildDrawerHistoryListFromNetwork() {
        // Sections keep the order in which each first appears in conversationSourceList. Records
        // of one section are grouped even when not adjacent in the source.
        Map<String, CalmevikAiRobotDrawerItem> sectionMap = new LinkedHashMap<>();
        for (ConversationListResult.RecordItem record : conversationSourceList) {
            String section = CalmevikAiTimeUtils.formatDrawerSection(record);
            CalmevikAiRobotDrawerItem item = sectionMap.get(section);
            if (item == null) {
                item = new CalmevikAiRobotDrawerItem(section);
                sectionMap.put(section, item);
            }
            item.addHistoryItem(buildHistoryItemFromRecord(record));
        }
        return new ArrayList<>(sectionMap.values());
    }

    // 将会话记录转换为抽屉 item
    private CalmevikAiRobotDrawerItem.HistoryItem buildHistoryItemFromRecord(ConversationListResult.RecordItem record) {
        CalmevikAiRobotDrawerItem.HistoryItem historyItem = new CalmevikAiRobotDrawerItem.HistoryItem(
                record.getId(),
                record.getTitle(),
                record.getConversationType() != null && record.getConversationType() == 1
        );
        historyItem.setPinned(record.getPinned() != null && record.getPinned() == 1);
        // Marks the drawer entry of the conversation currently open.
        historyItem.setSelected(record.getId() == currentConversationId);
        historyItem.setUpdateTime(record.getUpdateTime());
        return historyItem;
    }

    // 根据首页推荐接口结果构建推荐问题头部
    private void showRecommendHeader(HomeRecommendationResult.Data recommendData) {
        // In private mode the header is left exactly as it was, and currentHeaderModels is not
        // cleared.
        if (currentPrivateMode) {
            return;
        }
        if (recommendData == null) {
            showRecommendHeader();
            return;
        }
        // The header always ends up with exactly one recommend model, replacing whatever was
        // there.
        currentHeaderModels.clear();
        CalmevikAiRobotHeaderModel recommendModel = new CalmevikAiRobotHeaderModel(CalmevikAiRobotHeaderType.RECOMMEND_QUESTION)
                .setScene(recommendData.getScene())
                .setTitle(TextUtils.isEmpty(recommendData.getAiTip()) ? "" : recommendData.getAiTip());
        recommendModel.setAiTipIcon(recommendData.getAiTipIcon());
        recommendModel.setAiTipIconBlack(recommendData.getAiTipIconBlack());
        if (recommendData.getSuggestions() != null) {
            for (HomeRecommendationResult.SuggestionItem item : recommendData.getSuggestions()) {
                recommendModel.addSuggestion(item.getText());
            }
        }
        currentHeaderModels.add(recommendModel);
        renderHeader();
    }

    // 显示参考来源弹窗（复用 net 弹窗组件）
    private void showSourceDialog(CalmevikAiRobotUiModel model) {
        // Nothing opens when there are no sources. The dialog gets its own copy of the list.
        if (model == null || model.getSourceItems().isEmpty()) {
            return;
        }
        ArrayList sourceItems = new ArrayList<>(model.getSourceItems());
        NetShowDialogV2Fragment.newInstance(sourceItems).showDialog(requireActivity());
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：打开引用来源弹窗，size=" + sourceItems.size());
    }

    /**
     * Plays only the tapped song, not the whole card list. The checks run from cheapest to
     * costliest. An unmatched name falls back to the first song, and a null or URL-less target
     * shows the same "no song" toast as an empty list.
     */
    private void handleMusicCardPlay(CalmevikAiRobotUiModel item, String operationContent) {
        if (aiMusicMainViewModel == null) {
            ToastUtils.show("音乐播放暂不可用");
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：音乐播放失败，AIMusicMainViewModel 未初始化");
            return;
        }

        if (!ensureAiMusicPlayerServiceReady()) {
            ToastUtils.show("播放器初始化中，请稍后再试");
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：音乐播放失败，AiMusicPlayerService 未准备完成");
            return;
        }


        List<CalmevikAiRobotUiModel.SongItem> songList = item.getSongList();
        if (songList == null || songList.isEmpty()) {
            ToastUtils.show("暂无可播放歌曲");
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：音乐播放失败，songList 为空，messageId=" + item.getMessageId());
            return;
        }


        CalmevikAiRobotUiModel.SongItem targetSongItem = findTargetSongItem(songList, operationContent);
        AiMusicInfoBean targetSong = buildMusicInfoBean(targetSongItem);
        if (targetSong == null) {
            ToastUtils.show("暂无可播放歌曲");
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：音乐播放失败，点击歌曲不可播放，messageId=" + item.getMessageId());
            return;
        }

        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi: move chat music to recommend first, messageId=" + item.getMessageId() + ", songId=" + targetSong.getId() + ", action=" + operationContent);
        notifyAiMusicServiceBoundState(true);
        aiMusicMainViewModel.bgGradientLiveData.postValue(firstNonEmpty(targetSong.getBgGradient(), "[\"#E8EAF4\"]"));
        aiMusicMainViewModel.playChatSongInRecommendFirst(targetSong);
        syncChatMusicPlayState(targetSong, true);

        // Switches tabs only when hosted by MainActivity. Playback has already started, so a
        // failed switch is only logged.
        if (requireActivity() instanceof MainActivity) {
            boolean switched = ((MainActivity) requireActivity()).showAiMusicRecommendTab();
            if (!switched) {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi: failed to switch to AI music tab");
            }
        }
    }

    /**
     * findMusicPlayIndex returns only indexes inside a non-empty list, so in practice this returns
     * null only for an empty list.
     */
    private CalmevikAiRobotUiModel.SongItem findTargetSongItem(List<CalmevikAiRobotUiModel.SongItem> songList, String operationContent) {
        int targetIndex = findMusicPlayIndex(songList, operationContent);
        if (targetIndex < 0 || targetIndex >= songList.size()) {
            return null;
        }
        return songList.get(targetIndex);
    }

    /**
     * Toggles only when a "music_play:" action targets the song already loaded in the player.
     * False tells the caller to start fresh playback instead. Ids of zero or below count as no id.
     */
    private boolean handleMusicPlayToggleIfNeed(String operationContent, CalmevikAiRobotUiModel.SongItem targetSongItem) {
        if (TextUtils.isEmpty(operationContent)
                || !operationContent.startsWith("music_play:")
                || targetSongItem == null) {
            return false;
        }

        AiMusicPlayerService playerService = AiMusicPlayerService.getInstance();
        if (playerService == null) {
            return false;
        }

        long targetSongId = targetSongItem.getSongId();
        if (targetSongId <= 0) {
            return false;
        }

        AiMusicInfoBean currentTrack = playerService.getCurrentTrack();
        if (currentTrack == null || currentTrack.getId() != targetSongId) {
            return false;
        }

        playerService.playOrPause();
        boolean isPlaying = Boolean.TRUE.equals(playerService.getIsPlayingLiveData().getValue());
        syncChatMusicPlayState(currentTrack, isPlaying);

        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：切换聊天音乐播放状态，songId=" + targetSongId + "，isPlaying=" + isPlaying);
        return true;
    }

    /**
     * startService is asynchronous, so getInstance can still return null right after it. The
     * result is then false and the caller asks the user to retry. A later call, such as the
     * warm-up, usually finds the instance.
     */
    private boolean ensureAiMusicPlayerServiceReady() {
        AiMusicPlayerService playerService = AiMusicPlayerService.getInstance();
        if (playerService != null) {
            notifyAiMusicServiceBoundState(true);
            return true;
        }

        Context context = getContext();
        if (context == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：启动音乐服务失败，context 为空");
            return false;
        }

        try {
            Intent intent = new Intent(context, AiMusicPlayerService.class);
            context.startService(intent);
            playerService = AiMusicPlayerService.getInstance();
            boolean ready = playerService != null;
            notifyAiMusicServiceBoundState(ready);
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：尝试启动音乐服务，ready=" + ready);
            return ready;
        } catch (Exception e) {
            LogUtil.e("CalmevikAiRobotMainFragmenttest==>CalmevikAi：启动音乐服务异常，error=" + e.getMessage());
            return false;
        }
    }

    /**
     * Skips the post when the LiveData already holds the same value, so observers are not
     * triggered again. A null current value always posts.
     */
    private void notifyAiMusicServiceBoundState(boolean ready) {
        if (aiMusicMainViewModel == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：同步音乐服务绑定状态失败，AIMusicMainViewModel 为空，ready=" + ready);
            return;
        }
        Boolean currentState = aiMusicMainViewModel.isServiceBoundLiveData.getValue();
        if (currentState != null && currentState == ready) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：忽略重复的音乐服务绑定状态同步，ready=" + ready);
            return;
        }
        aiMusicMainViewModel.isServiceBoundLiveData.postValue(ready);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：同步音乐服务绑定状态，ready=" + ready);
    }

    /**
     * Starts the service ahead of the first card tap so that tap is more likely to find it ready.
     */
    private void warmUpAiMusicPlayerService() {
        boolean ready = ensureAiMusicPlayerServiceReady();
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：预热音乐播放器服务完成，ready=" + ready);
    }

    /**
     * Null songs and songs without a file URL are skipped, so the result can be shorter than
     * songList. Indexes taken from songList then no longer line up with it.
     */
    private List<AiMusicInfoBean> buildMusicPlayList(List<CalmevikAiRobotUiModel.SongItem> songList) {
        List<AiMusicInfoBean> musicInfoList = new ArrayList<>();
        for (CalmevikAiRobotUiModel.SongItem songItem : songList) {
            if (songItem == null || TextUtils.isEmpty(songItem.getFileUrl())) {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：跳过不可播放歌曲，title=" + (songItem == null ? "" : songItem.getSongName()));
                continue;
            }

            AiMusicInfoBean musicInfoBean = new AiMusicInfoBean(
                    songItem.getSongId(),
                    songItem.getSongName(),
                    firstNonEmpty(songItem.getCreatorName(), "CALMEVIK NEX"),
                    songItem.getFileUrl()
            );
            // Small and large covers fall back to each other, so one available cover fills both
            // fields.
            musicInfoBean.setCoverUrl(firstNonEmpty(songItem.getCoverUrl(), songItem.getCoverUrlLarge()));
            musicInfoBean.setCoverUrlLarge(firstNonEmpty(songItem.getCoverUrlLarge(), songItem.getCoverUrl()));
            musicInfoBean.setLyricsUrl(songItem.getLyricsUrl());
            musicInfoBean.setStyleNames(songItem.getSongType());
            musicInfoBean.setModelName(songItem.getModelName());
            musicInfoBean.setBgGradient(firstNonEmpty(songItem.getBgGradient(), "[\"#E8EAF4\"]"));
            musicInfoList.add(musicInfoBean);
        }
        return musicInfoList;
    }

    /**
     * Builds a single song with the same mapping as buildMusicPlayList; keep the two in step.
     * Returns null for a null song or an empty file URL.
     */
    private AiMusicInfoBean buildMusicInfoBean(CalmevikAiRobotUiModel.SongItem songItem) {
        if (songItem == null || TextUtils.isEmpty(songItem.getFileUrl())) {
            return null;
        }

        AiMusicInfoBean musicInfoBean = new AiMusicInfoBean(
                songItem.getSongId(),
                songItem.getSongName(),
                firstNonEmpty(songItem.getCreatorName(), "CALMEVIK NEX"),
                songItem.getFileUrl()
        );
        musicInfoBean.setCoverUrl(firstNonEmpty(songItem.getCoverUrl(), songItem.getCoverUrlLarge()));
        musicInfoBean.setCoverUrlLarge(firstNonEmpty(songItem.getCoverUrlLarge(), songItem.getCoverUrl()));
        musicInfoBean.setLyricsUrl(songItem.getLyricsUrl());
        musicInfoBean.setStyleNames(songItem.getSongType());
        musicInfoBean.setModelName(songItem.getModelName());
        musicInfoBean.setBgGradient(firstNonEmpty(songItem.getBgGradient(), "[\"#E8EAF4\"]"));
        return musicInfoBean;
    }

    private void updateAiMusicBackgroundGradient(List<AiMusicInfoBean> musicList, int playIndex) {
        if (aiMusicMainViewModel == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：同步音乐背景渐变失败，AIMusicMainViewModel 为空");
            return;
        }
        if (musicList.isEmpty()) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：同步音乐背景渐变失败，playList 为空");
            return;
        }

        // An out-of-range index falls back to the first song; for example, index 5 on three songs
        // uses index 0.
        int safeIndex = playIndex >= 0 && playIndex < musicList.size() ? playIndex : 0;
        String bgGradient = firstNonEmpty(musicList.get(safeIndex).getBgGradient(), "[\"#E8EAF4\"]");
        aiMusicMainViewModel.bgGradientLiveData.postValue(bgGradient);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：同步音乐背景渐变，playIndex=" + safeIndex + "，bgGradient=" + bgGradient);
    }

    /**
     * Accepts "music_play:<name>", "music_item:<name>" or a bare name, and matches song names
     * exactly; the first match wins. Empty input or no match gives 0. For example,
     * "music_item:Rain" against [Sun, Rain] gives 1.
     */
    private int findMusicPlayIndex(List<CalmevikAiRobotUiModel.SongItem> songList, String operationContent) {
        if (TextUtils.isEmpty(operationContent)) {
            return 0;
        }

        String targetContent = operationContent;
        if (operationContent.startsWith("music_play:")) {
            targetContent = operationContent.substring("music_play:".length());
        } else if (operationContent.startsWith("music_item:")) {
            targetContent = operationContent.substring("music_item:".length());
        }

        for (int i = 0; i < songList.size(); i++) {
            CalmevikAiRobotUiModel.SongItem songItem = songList.get(i);
            if (songItem != null && TextUtils.equals(targetContent, songItem.getSongName())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Ids of zero or below are ignored. The cache is written even when no listed message matches,
     * so a model added later still picks up the state.
     */
    private void applyCollectStateToMessage(long messageId, boolean collected, long collectId) {
        if (messageId <= 0) {
            return;
        }

        messageCollectStateMap.put(messageId, new MessageCollectState(collected, collectId));

        boolean messageExists = false;
        for (CalmevikAiRobotUiModel uiModel : messageSourceList) {
            if (uiModel != null && uiModel.getMessageId() == messageId) {
                uiModel.setCollected(collected);
                uiModel.setCollectId(collectId);
                messageExists = true;
            }
        }
        if (messageExists && contentAdapter != null) {
            contentAdapter.notifyDataSetChanged();
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：同步消息收藏状态，messageId=" + messageId + "，collected=" + collected + "，collectId=" + collectId + "，changed=" + messageExists);
    }

    /**
     * Clears every message sharing this collectId. The cache is matched through stored state, and
     * the list is matched through each model's own collectId.
     */
    private void clearCollectStateByCollectId(long collectId) {
        if (collectId <= 0) {
            return;
        }

        List<Long> messageIds = new ArrayList<>();
        for (Map.Entry<Long, MessageCollectState> entry : messageCollectStateMap.entrySet()) {
            MessageCollectState state = entry.getValue();
            if (state != null && state.collectId == collectId) {
                messageIds.add(entry.getKey());
            }
        }
        for (Long messageId : messageIds) {
            messageCollectStateMap.put(messageId, new MessageCollectState(false, 0L));
        }

        boolean changed = false;
        for (CalmevikAiRobotUiModel uiModel : messageSourceList) {
            if (uiModel != null && uiModel.getCollectId() == collectId) {
                uiModel.setCollected(false);
                uiModel.setCollectId(0L);
                changed = true;
            }
        }
        if (changed && contentAdapter != null) {
            contentAdapter.notifyDataSetChanged();
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：根据 collectId 清理收藏状态，collectId=" + collectId + "，messageCount=" + messageIds.size() + "，changed=" + changed);
    }

    /**
     * Models without a cached entry keep whatever collect state they arrived with.
     */
    private void applyCollectStateToUiModel(CalmevikAiRobotUiModel uiModel) {
        if (uiModel == null || uiModel.getMessageId() <= 0) {
            return;
        }

        MessageCollectState collectState = messageCollectStateMap.get(uiModel.getMessageId());
        if (collectState == null) {
            return;
        }
        uiModel.setCollected(collectState.collected);
        uiModel.setCollectId(collectState.collectId);
    }

    private CollectCreateRequest buildCollectCreateRequest(CalmevikAiRobotUiModel uiModel) {
        if (uiModel == null || uiModel.getMessageId() <= 0) {
            ToastUtils.show(getString(R.string.aiChat_model_192));
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：收藏参数无效，item为空或messageId无效");
            return null;
        }

        // Title falls back from title to question to "AI收藏". Summary falls back from content to
        // process content to the title.
        String title = safeCollectText(uiModel.getTitle(), uiModel.getQuestion(), "AI收藏");
        String summary = safeCollectText(uiModel.getContent(), uiModel.getProcessContent(), title);
        safeCollectText(uiModel.getQuestion(), "", "");

        CollectCreateRequest requestParam = new CollectCreateRequest();
        requestParam.setMessageId(uiModel.getMessageId());
        requestParam.setType(1L);
        requestParam.setTitle(title);
        requestParam.setContentSummary(summary);

        return requestParam;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both fall through to the next value.
     */
    private String safeCollectText(String primary, String secondary, String fallback) {
        if (!TextUtils.isEmpty(primary)) {
            return primary;
        }
        if (!TextUtils.isEmpty(secondary)) {
            return secondary;
        }
        return fallback;
    }

    private void submitLikeFeedback(CalmevikAiRobotUiModel uiModel) {
        if (uiModel == null || uiModel.getMessageId() <= 0) {
            return;
        }

        MessageFeedbackRequest requestParam = new MessageFeedbackRequest();
        requestParam.setMessageId(uiModel.getMessageId());
        // Toggle rule: a current value of 1 sends 0, and any other value, including -1, sends 1.
        requestParam.setFeedback(uiModel.getFeedback() == 1 ? 0 : 1);
        // Only one request is tracked at a time; a second tap before the result arrives overwrites
        // these values.
        pendingFeedbackMessageId = uiModel.getMessageId();
        pendingFeedbackValue = requestParam.getFeedback();
        calmevikAiChatViewModel.submitMessageFeedback(requestParam);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：提交点赞反馈，messageId=" + requestParam.getMessageId() + "，feedback=" + requestParam.getFeedback());
    }

    private void renderRecommendSuggestions(LinearLayout suggestionsLayout, List<String> suggestionList) {
        if (suggestionsLayout == null) {
            return;
        }
        // Views are cleared before the empty check, so an empty list also removes old suggestions.
        suggestionsLayout.removeAllViews();
        if (suggestionList == null || suggestionList.isEmpty()) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：首页推荐建议为空");
            return;
        }

        for (int i = 0; i < suggestionList.size(); i++) {
            String suggestion = suggestionList.get(i);
            if (TextUtils.isEmpty(suggestion)) {
                continue;
            }
            // The index comes from the source list, so skipped empty entries can still give the
            // first visible view a top margin.
            TextView suggestionView = buildRecommendSuggestionView(suggestionsLayout, suggestion, i);
            suggestionsLayout.addView(suggestionView);
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：渲染首页推荐建议完成，size=" + suggestionsLayout.getChildCount());
    }

    private TextView buildRecommendSuggestionView(LinearLayout suggestionsLayout, String suggestion, int index) {
        TextView suggestionView = new TextView(suggestionsLayout.getContext());
        suggestionView.setText(suggestion);
        suggestionView.setTextColor(getResources().getColor(R.color.calmevik_ai_robot_suggest_text));
        suggestionView.setTextSize(14f);
        suggestionView.setBackgroundResource(R.drawable.bg_calmevik_ai_robot_suggestion);
        suggestionView.setPadding(dpToPx(16), dpToPx(12), dpToPx(16), dpToPx(12));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Adds spacing only between items, not above the first.
        if (index > 0) {
            layoutParams.topMargin = dpToPx(10);
        }
        suggestionView.setLayoutParams(layoutParams);
        suggestionView.setOnClickListener(view -> {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：点击首页推荐建议，index=" + index + "，text=" + suggestion);
            // Tapping sends the suggestion as a chat message right away instead of putting it in
            // the input.
            sendSocketTextChat(suggestion);
        });
        return suggestionView;
    }

    private void fillSuggestionToInput(String suggestion) {
        if (mEditView == null) {
            return;
        }
        mEditView.setText(suggestion);
        Editable editable = mEditView.getText();
        // Puts the cursor after the inserted text.
        mEditView.setSelection(editable == null ? 0 : editable.length());
    }

    /**
     * Updates only the first message with the pending id. The pending values are left as they are
     * afterwards.
     */
    private void applyPendingFeedbackResult() {
        if (pendingFeedbackMessageId <= 0) {
            return;
        }

        for (CalmevikAiRobotUiModel uiModel : messageSourceList) {
            if (uiModel.getMessageId() == pendingFeedbackMessageId) {
                uiModel.setFeedback(pendingFeedbackValue);
                contentAdapter.notifyDataSetChanged();
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：同步消息反馈状态成功，messageId=" + pendingFeedbackMessageId + "，feedback=" + pendingFeedbackValue);
                return;
            }
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：未找到需要同步反馈状态的消息，messageId=" + pendingFeedbackMessageId);
    }

    private void addTextChangedListener() {
        mEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInputLineCount(s);
            }
        });
    }

    private void installChatInputLengthFilter(EditText editText) {
        if (editText == null) {
            return;
        }
        //主输入框增加兜底字数限制，真正输入时按当前可写长度裁剪，保证替换选中文本也不会超过10000字
        final int maxChatInputLength = 10000;
        InputFilter[] oldFilters = editText.getFilters();
        int oldFilterCount = oldFilters == null ? 0 : oldFilters.length;
        InputFilter[] newFilters = new InputFilter[oldFilterCount + 1];
        if (oldFilterCount > 0) {
            System.arraycopy(oldFilters, 0, newFilters, 0, oldFilterCount);
        }
        // Returning null keeps the input unchanged, "" drops it, and a shorter sequence replaces
        // it. Earlier filters keep their order and this limit runs last.
        newFilters[oldFilterCount] = (source, start, end, dest, dstart, dend) -> {
            // Pure deletions have an empty source and always pass, so the user can still delete
            // text at the limit.
            if (source == null || start >= end) {
                return null;
            }
            int replacedLength = dend - dstart;
            int currentLength = dest.length();
            // Length after the edit is the existing text minus the replaced selection. With 9998
            // chars and 3 selected, 10000 - (9998 - 3) = 5 chars may still be written.
            int remainCount = maxChatInputLength - (currentLength - replacedLength);
            if (remainCount <= 0) {
                ToastUtils.show(CHAT_INPUT_LIMIT_TOAST);
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：主输入框字数超限，已拦截继续输入，currentLength=" + currentLength);
                return "";
            }
            int appendLength = end - start;
            if (remainCount >= appendLength) {
                return null;
            }
            //末尾追加/替换超限时只保留仍可写入的前缀字符
            ToastUtils.show(CHAT_INPUT_LIMIT_TOAST);
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：主输入框字数超限，已截断输入，currentLength=" + currentLength
                    + "，appendLength=" + appendLength + "，remainCount=" + remainCount);
            // Only the leading remainCount chars are kept. Pasting 12 chars with 5 left keeps the
            // first 5, or 4 where the fifth is the first half of a surrogate pair.
            int keepLength = remainCount;
            if (Character.isHighSurrogate(source.charAt(start + keepLength - 1))) {
                keepLength--;
            }
            return source.subSequence(start, start + keepLength);
        };
        editText.setFilters(newFilters);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // The send button hides only when the trimmed text is empty and no images are
            // attached. Whitespace alone counts as empty.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入过程中和清空输入框后，都根据当前文本和图片状态实时切换发送按钮的显示状态
                binding.ivSendTextToWeb.setVisibility(TextUtils.isEmpty(mEditView.getText()
                        .toString()
                        .trim()) && images.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void checkInputLineCount(Editable editable) {
        if (editable == null) {
            return;
        }
        if (editable.toString().isEmpty()) {
            binding.ivChangeEditTextHeight.setVisibility(View.GONE);
            return;
        }
        // The height toggle appears only beyond 5 lines, and never for empty text.
        if (mEditView.getLineCount() > 5) {
            binding.ivChangeEditTextHeight.setVisibility(View.VISIBLE);
        } else {
            binding.ivChangeEditTextHeight.setVisibility(View.GONE);
        }
    }

    private void bindDrawerSearchInput() {
        if (navView == null) {
            return;
        }
        drawerUpgradeNameView = navView.findViewById(R.id.tv_upgrade_name);
        drawerUpgradeTimeView = navView.findViewById(R.id.tv_upgrade_time);
        if (drawerUpgradeNameView != null) drawerUpgradeNameView.setText(R.string.aiChat_model_100);
        drawerUpgradeNameView.setTextColor(getContext().getColor(R.color.gold));
        if (drawerUpgradeTimeView != null) {
            drawerUpgradeTimeView.setText("");
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：抽屉搜索输入框绑定完成");
    }

    private void scheduleDrawerSearch(String keyword) {
        // Debounce: each call cancels the pending search, so only the last keyword within 300 ms
        // runs.
        if (pendingDrawerSearchRunnable != null) {
            drawerSearchHandler.removeCallbacks(pendingDrawerSearchRunnable);
        }
        // Null becomes "" and surrounding spaces are trimmed, so " a " and "a" count as the same
        // keyword.
        final String finalKeyword = keyword == null ? "" : keyword.trim();
        pendingDrawerSearchRunnable = () -> {
            // The runnable can fire after the fragment has been detached.
            if (!isAdded() || calmevikAiChatViewModel == null) {
                return;
            }
            // An unchanged keyword does not reload the list.
            if (TextUtils.equals(lastDrawerSearchKeyword, finalKeyword)) {
                return;
            }
            lastDrawerSearchKeyword = finalKeyword;
            calmevikAiChatViewModel.setConversationKeyword(finalKeyword);
            refreshConversationList(false);
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：抽屉搜索关键字变化，keyword=" + finalKeyword + "，已重置第一页");
        };
        drawerSearchHandler.postDelayed(pendingDrawerSearchRunnable, 300);
    }

    private void setupBackPressedCallback() {
        if (getActivity() == null) {
            return;
        }
        onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                //首页抽屉打开时优先消费返回键并关闭抽屉，抽屉关闭后再执行主页面退出
                if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    closeDrawer();
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：返回键关闭抽屉栏");
                    return;
                }
                // The callback disables itself so the activity's back press goes to the next
                // handler instead of re-entering here. It is re-enabled so the next back press can
                // close the drawer again.
                setEnabled(false);
                getActivity().onBackPressed();
                setEnabled(true);
            }
        };
        // 使用当前 Fragment 生命周期 owner 绑定返回键监听，退出页面时自动解绑
        getActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), onBackPressedCallback);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：已注册返回键监听");
    }

    /**
     * MainActivity 返回键兜底：首页抽屉打开时先消费返回事件并关闭抽屉。
     */
    public boolean handleBackPressedForDrawerIfNeed() {
        // Returns true only when the drawer was open and has now been closed.
        if (!isAdded() || drawerLayout == null) {
            return false;
        }
        boolean isOpen = drawerLayout.isDrawerOpen(GravityCompat.START);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：检查首页抽屉是否消费返回事件，isDrawerOpen=" + isOpen);
        if (!isOpen) {
            return false;
        }
        closeDrawer();
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：MainActivity 返回键兜底关闭首页抽屉");
        return true;
    }

    //隐藏输入框
    private void hideKeyboard() {
        hideKeyboard(binding == null ? null : binding.etAskInput);
    }

    private void hideKeyboard(View focusView) {
        if (imm != null && focusView != null) {
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
        // The bottom bar swap happens even when the IME manager or the view is null.
        binding.layoutBottomInput.setVisibility(View.GONE);
        binding.layoutBottomBar.setVisibility(View.VISIBLE);
    }

    private void showKeyboard() {
        if (binding == null || binding.etAskInput == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：显示软键盘失败，输入框为空");
            return;
        }
        // The keyboard is not opened while a streamed text reply is in progress.
        if (isTextChatInProgress()) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：显示软键盘失败，当前存在正在进行中的文本聊天流式回复");
            return;
        }
        // Ask bar text is copied into the editor before the input is shown.
        syncMainInputWithAskBarDisplay();
        binding.layoutBottomInput.setVisibility(View.VISIBLE);
        binding.layoutBottomBar.setVisibility(View.GONE);
        // Posting defers focus and the IME request until after the visibility change above has
        // been processed.
        binding.etAskInput.post(() -> {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：请求显示软键盘，使用主输入框");
            showKeyboard(binding.etAskInput);
        });
        binding.ivSendTextToWeb.setVisibility(TextUtils.isEmpty(mEditView.getText()
                .toString()
                .trim()) && images.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void showKeyboard(View focusView) {
        if (imm != null && focusView != null) {
            // 请求焦点
            focusView.requestFocus();
            // 显示输入法
            imm.showSoftInput(focusView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 设置软键盘监听器
     */
    private void setupKeyboardListener() {
        // Needs an attached activity. The initial state shows the bottom bar and hides the input.
        imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        binding.layoutBottomInput.setVisibility(View.GONE);
        binding.layoutBottomBar.setVisibility(View.VISIBLE);
        binding.ivChangeEditTextHeight.setVisibility(View.GONE);
        rootView = getActivity().getWindow().getDecorView();

        ViewTreeObserver.OnGlobalLayoutListener listener =
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener sits on the activity's decor view and can fire while the
                        // fragment is not added.
                        if (!isAdded() || getContext() == null) {
                            return;
                        }
                        Rect rect = new Rect();
                        rootView.getWindowVisibleDisplayFrame(rect);
                        int screenHeight = rootView.getRootView().getHeight();
                        // The keyboard height is the screen height minus the bottom of the visible
                        // frame. On a 2400 px screen with the visible bottom at 1500, that is 900,
                        // which is above the 360 px threshold (15%), so the keyboard counts as
                        // shown.
                        int keyboardHeightNow = screenHeight - rect.bottom;

                        // 判断键盘是否显示（高度超过屏幕的15%认为键盘弹出）
                        if (keyboardHeightNow > screenHeight * 0.15) {
                            // This runs on every layout pass while the keyboard is up, not only on
                            // changes.
                            syncBottomNavigationForAndroid10(true);
                            int targetKeyboardHeight = resolveKeyboardOffset(keyboardHeightNow);
                            // Global layout fires often, so the animation only restarts when the
                            // state or the height changes.
                            if (!isKeyboardShowing || keyboardHeight != targetKeyboardHeight) {
                                isKeyboardShowing = true;
                                keyboardHeight = targetKeyboardHeight;
                                onKeyboardShow(keyboardHeight);
                            }

                        } else {
                            // The hide path runs once per show, because it is guarded by the
                            // showing flag.
                            if (isKeyboardShowing) {
                                isKeyboardShowing = false;
                                keyboardHeight = 0;
                                syncBottomNavigationForAndroid10(false);
                                onKeyboardHide();
                            }
                        }
                    }
                };

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    /**
     * 兼容 Android 10 至 Android 12 不同系统版本下的键盘偏移量计算。
     * 这里扣除底部导航条高度（最多80dp）并额外留出间距。
     */
    private int resolveKeyboardOffset(int rawKeyboardHeight) {
        // On Android 10 the raw height is used without subtracting anything.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            return Math.max(rawKeyboardHeight, 0);
        }

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S) {
            // The navigation bar value is capped at 80 before dpToPx converts it. Only the
            // subtraction is clamped at 0, so removing the 5 dp gap can still give a negative
            // result.
            int correctedHeight = Math.max(rawKeyboardHeight - dpToPx(Math.min(getNavigationBarHeight(), 80)), 0);
            // 额外留出一截贴边空间
            return correctedHeight - dpToPx(5);
        }

        // On every version other than 10 and 12, a 14 dp gap is subtracted instead.
        int correctedHeight = Math.max(rawKeyboardHeight - dpToPx(Math.min(getNavigationBarHeight(), 80)), 0);
        // 给底部输入框额外留一点空间
        int extraGap = dpToPx(14);
        return correctedHeight - extraGap;
    }

    /**
     * 处理软键盘弹出
     */
    private void onKeyboardShow(int keyboardHeight) {
        // 使用属性动画直接设置平移
        int targetKeyboardHeight = keyboardHeight;
        // A negative translation lifts the input bar and the list by the keyboard offset.
        binding.layoutBottomInput.animate()
                .translationY(-targetKeyboardHeight)
                .setDuration(200)
                .start();

        binding.rvCalmevikAiContent.animate()
                .translationY(-targetKeyboardHeight)
                .setDuration(200)
                .start();
        // 键盘弹出时只保留软键盘态，避免顶部和底部按钮同时显示。
        binding.layoutBottomInput.setVisibility(View.VISIBLE);
        binding.layoutBottomBar.setVisibility(View.GONE);
    }

    /**
     * 处理软键盘收起
     */
    private void onKeyboardHide() {
        binding.layoutBottomInput.animate()
                .translationY(0)
                .setDuration(200)
                .start();

        binding.rvCalmevikAiContent.animate()
                .translationY(0)
                .setDuration(200)
                .start();
        // 键盘收起时恢复底部按钮卡片，输入框继续保持隐藏。
        binding.layoutBottomInput.setVisibility(View.GONE);
        binding.layoutBottomBar.setVisibility(View.VISIBLE);
        // Closing the keyboard copies the editor text back into the ask bar, so the two stay in
        // sync.
        syncAskBarDisplayWithMainInput();
    }

    /**
     * 获取导航栏高度
     */
    private int getNavigationBarHeight() {
        if (getContext() == null) {
            return 0;
        }
        // Returns 0 when the platform has no such dimen, which gives no navigation bar offset.
        int resourceId = getContext().getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId <= 0) {
            return 0;
        }
        return getContext().getResources().getDimensionPixelSize(resourceId);
    }

    private void syncAskBarDisplayWithMainInput() {
        if (mEditView == null) {
            return;
        }
        CharSequence editText = mEditView.getText();
        updateAskBarDisplayText(editText == null ? "" : editText.toString());
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：底部输入框内容已同步到顶部假输入框，length=" + askBarDisplayText.length());
    }

    private void syncMainInputWithAskBarDisplay() {
        if (mEditView == null) {
            return;
        }
        CharSequence editText = mEditView.getText();
        String currentText = editText == null ? "" : editText.toString();
        // Skipping equal text avoids resetting the cursor and firing the text watchers for no
        // change.
        if (TextUtils.equals(currentText, askBarDisplayText)) {
            return;
        }
        // setText also passes through the editor's input filters, including the length limit.
        mEditView.setText(askBarDisplayText);
        // The cursor moves to the end of the restored text.
        mEditView.setSelection(TextUtils.isEmpty(askBarDisplayText) ? 0 : askBarDisplayText.length());
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：顶部假输入框内容已同步到底部输入框，length=" + askBarDisplayText.length());
    }

    private void updateAskBarDisplayText(CharSequence text) {
        askBarDisplayText = text == null ? "" : text.toString();
        if (binding == null || binding.tvAskBarHint == null || binding.ivAskBarSend == null) {
            return;
        }
        boolean hasContent = !TextUtils.isEmpty(askBarDisplayText);
        // Empty text shows the hint string in the hint color. Otherwise the text itself is shown
        // in the content color.
        binding.tvAskBarHint.setText(hasContent ? askBarDisplayText : getCurrentChatInputHintText());
        binding.tvAskBarHint.setTextColor(hasContent ? askBarContentTextColor : askBarHintTextColor);
        refreshAskBarActionViews();
    }

    private void refreshAskBarActionViews() {
        if (binding == null || binding.ivAskBarSend == null || binding.ivAskBarBreak == null) {
            return;
        }
        boolean hasContent = !TextUtils.isEmpty(askBarDisplayText);
        boolean isChatting = isTextChatInProgress();
        // 发送和终止同一时刻只允许显示一个动作
        binding.ivAskBarSend.setVisibility(!isChatting && hasContent ? View.VISIBLE : View.GONE);
        binding.ivAskBarBreak.setVisibility(isChatting ? View.VISIBLE : View.GONE);
        binding.ivAskBarBreak.setEnabled(isChatting);
    }

    private boolean isTextChatInProgress() {
        // Any entry in the map counts as a reply in progress.
        return !socketChatItemMap.isEmpty();
    }

    private void clearChatInputText() {
        if (mEditView != null) {
            mEditView.setText("");
        }
        // Both the editor and the ask bar are cleared, so neither restores old text on the next
        // sync.
        updateAskBarDisplayText("");
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：已清空聊天输入框内容");
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_navigation_calmevik_ai_robot;
    }

    // 以非受检方式重新抛出任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
