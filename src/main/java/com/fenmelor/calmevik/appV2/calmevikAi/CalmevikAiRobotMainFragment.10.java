package com.fenmelor.calmevik.appV2.calmevikAi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.fastblelib.data.BleDevice;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.aiBrain.RecordingSummaryActivity;
import com.fenmelor.calmevik.appV2.ring.RingDeviceFragmentContentActivity;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.FunctionTagListResult;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.databinding.LayoutCalmevikAiRobotMainBinding;
import com.fenmelor.calmevik.newui.aiMusic.CustomDrawerLayout;
import com.fenmelor.calmevik.newui.fm.BluetoothSpeakerActivity;
import com.fenmelor.calmevik.newui.mine.AITranslateVideoActivity;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.DeviceFragmentContentActivityV2;
import com.fenmelor.calmevik.ui.device.BluetoothControlActivity;
import com.fenmelor.calmevik.ui.device.EarphoneWithChargingbinActivity;
import com.fenmelor.calmevik.ui.device.ScanOrShowProductActivity;
import com.fenmelor.calmevik.ui.device.chargingbin.ChargingbinControlActivity;
import com.fenmelor.calmevik.ui.translate.AudioTranslatingRecordActivity;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.Constant;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.util.UmengManageUtil;
import com.calmevik.galaxy.ui.chat.AiChatModelListActivity;
import com.calmevik.galaxy.ui.vincent_diagram.CreativeDrawingActivity;
import com.calmevik.magic_voice.ui.tts.TTSRobotActivityV2;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CalmevikAiRobotMainFragment extends BaseFragment {
    /**
     * Static, so it is shared by every instance. While it is true, the device icon opens the scan
     * page instead of the device page.
     */
    public static boolean isUserDeviceHistoryEmpty = true;
    private static final int DEEP_DOWN_BUTTON_SHOW_THRESHOLD_DP = 50;

    private CommonViewModel commonViewModel;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;

    private LayoutCalmevikAiRobotMainBinding binding;
    private CustomDrawerLayout drawerLayout;
    private RecyclerView contentRecyclerView;
    private CalmevikAiRobotAdapter contentAdapter;
    private View layoutBottomBar;
    private RecyclerView bottomLabelRecyclerView;
    private CalmevikAiRobotBottomLabelAdapter bottomLabelAdapter;

    private boolean isThinkChipSelected;
    private boolean isContentRecyclerUserScrolling;
    /**
     * 首页底部标签显隐标志，默认可见。
     */
    private boolean isClawChipVisible = true; 
    private boolean isThinkChipVisible = true;
    /**
     * 当前用于底部标签栏展示的 functionTagList。
     */
    private final List<FunctionTagListResult.FunctionTagItem> currentFunctionTagList = new ArrayList<>();


    private final android.os.Handler chatAutoScrollHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    private Runnable pendingChatAutoScrollVerifyRunnable;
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

}
