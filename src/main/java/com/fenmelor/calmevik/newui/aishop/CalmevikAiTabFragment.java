/*
 * Builds an AI tools tab that shows a horizontal theme list, a vertical function list and two tool
 * slots, all filled from the command-list data held by ToolsClassifyViewModel. initBinding gets
 * the view binding and the view models, initView wires the adapters and hides the root view, and
 * initData starts the data requests and registers observers whose first non-empty command list
 * makes the root view visible. Item and button clicks are routed by numeric id, either to an
 * activity or to FragmentContentActivity with a fragment_tag extra. EventBus messages, registered
 * from onCreate to onDestroy, trigger reloads. payV2 runs a blocking PayTask on a worker thread
 * and posts the result map to MyHandler, which updates the membership flags on the main thread.
 */
package com.fenmelor.calmevik.newui.aishop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.CalmevikAiTabFunctionListAdapter;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.base.PermissionDealwithFragment;
import com.fenmelor.calmevik.bean.GptAppVOBean;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.databinding.FragmentCalmevikAiTabBinding;
import com.fenmelor.calmevik.network.result.AiChatCommandListResult;
import com.fenmelor.calmevik.network.result.AiChatCommandListResult.DataBean.ListBean;
import com.fenmelor.calmevik.network.result.ChatRoleListResult;
import com.fenmelor.calmevik.newui.aishop.roleChat.AiRoleChatActivity;
import com.fenmelor.calmevik.newui.chat.AiShopChatActivity;
import com.fenmelor.calmevik.newui.mine.AITranslateVideoActivity;
import com.fenmelor.calmevik.newui.mine.CloudSpaceViewModel;
import com.fenmelor.calmevik.newui.socketAI.SocketAIChatActivity;
import com.fenmelor.calmevik.ui.translate.AudioTranslatingRecordActivity;
import com.fenmelor.calmevik.ui.webview.WebViewActivity;
import com.fenmelor.calmevik.widget.DialogVipDialogToShop;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.PayListener;
import com.calmevik.common.base.permission.OnPermissionListener;
import com.calmevik.common.base.permission.PermissionManageActivity;
import com.calmevik.common.base.permission.PermissionType;
import com.calmevik.common.util.Constant;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;
import com.calmevik.galaxy.network.result.AuthResult;
import com.calmevik.galaxy.network.result.GetChatGptClassifyIdListResult;
import com.calmevik.galaxy.network.result.PayResult;
import com.calmevik.galaxy.ui.chat.AiChatGptXinActivity;
import com.calmevik.galaxy.ui.chat.AiChatModelListActivity;
import com.calmevik.galaxy.ui.chat.dialog.DialogCalmevikAiOpenChatVip;
import com.calmevik.galaxy.ui.galaxy_chat.view_model.GalaxyChatViewModel;
import com.calmevik.galaxy.ui.vincent_diagram.CreativeDrawingActivity;
import com.calmevik.magic_voice.ui.home.MagicVoiceHomeActivityCopyNew;
import com.calmevik.magic_voice.ui.importaudio.ImportFileActivity;
import com.calmevik.magic_voice.ui.tts.TTSRobotActivityV2;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalmevikAiTabFragment extends PermissionDealwithFragment implements PayListener {

    public static final int Notify_update = 1000;
    /**
     * 1000 * 60 * 15 = 900,000 ms, which is 15 minutes.
     */
    public int payTime = 1000 * 60 * 15;
    private static final int UPDATE_PAY_TIME = 3;
    /**
     * 1000 * 60 * 60 * 24 * 7 = 604,800,000 ms (seven days). This is still below the int maximum
     * of 2,147,483,647, so the int multiplication does not overflow before the value is widened to
     * long.
     */
    private static final long SUPPORT_VALID_DURATION = 1000 * 60 * 60 * 24 * 7;  // 支持有效时长

    private FragmentCalmevikAiTabBinding binding;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private CloudSpaceViewModel cloudSpaceViewModel;
    private ToolsClassifyViewModel viewModel;
    private GalaxyChatViewModel galaxyChatViewModel;
    private ChatThemeAdapter mAdapter;
    private CalmevikAiTabFunctionListAdapter mFunctionAdapter;
    private CommonViewModel commonViewModel;

    private MyHandler myHandler;
    /**
     * Set from the network membership check observed in initObserver, and set to true by MyHandler
     * after a successful payment.
     */
    private boolean isWitticsmMember = false;
    /**
     * The msg.what codes that MyHandler switches on: pay results from payV2 use SDK_PAY_FLAG, and
     * auth results use SDK_AUTH_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Both flags are recomputed from the connected device's product entry by
     * getIsSupportParameter.
     */
    boolean isSupportEarTranslation = false;
    boolean isSupportAudioTranscription = false;
    /**
     * Written by goTagViewById for id 8 just before goLanguageFragment reads them, so that order
     * must be kept or the opened screen gets stale values.
     */
    private String languageFragmentIcon;
    private String languageFragmentTitle;

    @Override
    protected int layoutId() {
        return R.layout.fragment_calmevik_ai_tab;
    }

    /**
     * 界面元素事件
     */
    private final OnClickEvent onClickEvent = new OnClickEvent() {
        // Every click first publishes event 4013 with an empty payload, even for view ids the
        // switch does not handle.
        @Override
        public void singleClick(View v) {
            CommonMessageWrap.publishMessage(4013, "");
            Intent intent;
            switch (v.getId()) {
                case R.id.layout_new_model_chat:
                    intent = new Intent(getActivity(), AiChatModelListActivity.class);
                    startActivity(intent);
                    break;
                case R.id.go_chat:
                    // An empty question opens the chat without a prefilled prompt; the same entry
                    // point can take a question string.
                    goToChat("");
                    break;
                case R.id.layout_gpt_chat:
                    goAIChat();
                    break;
                case R.id.iv_vip:
                    // Opens the member centre through FragmentContentActivity, which takes an
                    // h5_route path plus fragment_tag 22.
                    intent = new Intent(getActivity(), FragmentContentActivity.class);
                    intent.putExtra("h5_route", "/memberCenterIndex?themeMode=dark");
                    intent.putExtra("fragment_tag", 22);
                    startActivity(intent);
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CommonMessageWrap message) {
        switch (message.getEventCode()) {
            case 8000:
                // viewModel and cloudSpaceViewModel are assigned together in initBinding, which
                // runs during initView. Registration happens earlier in onCreate, so an event can
                // arrive before the view exists, and this check skips it.
                if (viewModel != null) {
                    viewModel.getAiChatCommandList();
                    cloudSpaceViewModel.getUserCloudDetails();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {
        // UI线程执行
        switch (message.getEventCode()) {
            case 403:
                setUIVisible();
                break;
            case 8016:
                // The reload is posted 50 ms later on the root view's queue and is dropped if the
                // fragment has been detached by the time it runs.
                binding.getRoot().postDelayed(() -> {
                    if (isDetached()) return;

                    viewModel.getAiChatCommandList();
                }, 50);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created in onCreate, on the thread that runs it, so the handler exists before any payV2
        // worker thread posts to it, and its messages are handled on that thread's looper.
        myHandler = new MyHandler(new WeakReference<>(this));
        // Registered here and removed in onDestroy, so events are delivered for the whole fragment
        // lifetime, including times when no view exists.
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unRegister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setUIVisible() {
    }

    /**
     * Both flags are reset to false first, so a disconnected headset, a missing connecting device
     * or an unknown product all leave them false. Each flag becomes true only when the product's
     * value is exactly 1; for example, ear translation 1 and audio transcription 0 give true and
     * false.
     */
    private void getIsSupportParameter() {
        isSupportEarTranslation = false;
        isSupportAudioTranscription = false;
        if (BluetoothDeviceViewModel.isConnected()) {
            if (BluetoothDeviceViewModel.connectingDevice == null) {
                return;
            }
            // The product entry is looked up by the Bluetooth device name in the shared
            // CommonViewModel.
            CalmevikProductBean.ChildrenBean deviceMessageByProductListName = commonViewModel.getDeviceMessageByProductListName(BluetoothDeviceViewModel.connectingDevice.getName());
            if (deviceMessageByProductListName == null) {
                LogUtil.e("test==>无法获取设备信息，无法更新当前UI");
            } else {
                isSupportEarTranslation = deviceMessageByProductListName.getSupportEarTranslation() == 1;
                isSupportAudioTranscription = deviceMessageByProductListName.getSupportAudioTranscription() == 1;
            }
        }
    }

    @Override
    protected void initView(View v) {
        // This must run first, because every later step uses the binding and the view models it
        // creates.
        initBinding(v);

        mAdapter = new ChatThemeAdapter();
        binding.recyGptChatTheme.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.recyGptChatTheme.setAdapter(mAdapter);
        // Theme items are cast to ListBean and routed through jumpLinkByAiChatCommandListResult,
        // which prefers the matching hot-list entry over the clicked one.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            //运营数据和工具id绑定传入
            AiChatCommandListResult.DataBean.ListBean listBean = (ListBean) adapter.getItem(position);
            jumpLinkByAiChatCommandListResult(listBean);
        });

        // The animated drawable is loaded as a GIF, and RESOURCE caches its decoded form on disk.
        Glide.with(this).asGif().load(R.drawable.gpt).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(binding.ivNew);

        setUIVisible();

        RecyclerView recyFunctionList = binding.recyFunctionList;
        recyFunctionList.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyFunctionList.setAdapter(mFunctionAdapter = new CalmevikAiTabFunctionListAdapter());

        // Function-list callbacks go to doFunctionItemOnClick with the tapped ListBean.
        mFunctionAdapter.setOnChangeListener(CalmevikAiTabFragment.this::doFunctionItemOnClick);

        // The tab stays hidden until the command-list observer receives a non-empty result and
        // makes it visible.
        binding.getRoot().setVisibility(View.GONE);
    }

    /**
     * Maps the item id to a screen. Ids 17, 6 and 7 open creative drawing in modes 0, 1 and 2. Ids
     * 8, 13, 14 and 15 are passed to goTagViewById. Id 16 opens role chat only when a chat role is
     * attached. Any other id does nothing.
     */
    private void doFunctionItemOnClick(ListBean data) {
        if (data.getId() == 1) {
            Intent intent = new Intent(getActivity(), AITranslateVideoActivity.class);
            // These extras mark the video translation screen as opened from the device tab, with
            // details face 1.
            intent.putExtra(Constant.IS_START_FROM_DEVICE, true);
            intent.putExtra(Constant.IS_START_DEVICE_DETAILS_FACE, 1);
            startActivity(intent);
        } else if (data.getId() == 2) {
            startActivity(new Intent(getContext(), AudioTranslatingRecordActivity.class));
        } else if (data.getId() == 3) {
            Intent intent = new Intent(getContext(), MagicVoiceHomeActivityCopyNew.class);
            intent.putExtra(Constant.IS_START_FROM_DEVICE, true);
            // The magic voice home screen opens at entry index 0, flagged as started from the
            // device.
            intent.putExtra(Constant.MAGIC_VOICE_HOME_ACTIVITY_ENTRY_INDEX, 0);
            startActivity(intent);
        } else if (data.getId() == 4) {
            ImportFileActivity.startImportFileActivity(requireActivity());
        } else if (data.getId() == 5) {
            TTSRobotActivityV2.startTTSRobotActivity(requireActivity());
        } else if (data.getId() == 17) {
            CreativeDrawingActivity.intentToCreativeDrawing(getContext(), 0);
        } else if (data.getId() == 6) {
            CreativeDrawingActivity.intentToCreativeDrawing(getContext(), 1);
        } else if (data.getId() == 7) {
            CreativeDrawingActivity.intentToCreativeDrawing(getContext(), 2);
        } else if (data.getId() == 8 || data.getId() == 13 || data.getId() == 14 || data.getId() == 15) {
            // The clicked bean itself is passed here, unlike theme clicks, which look up the
            // hot-list copy first.
            goTagViewById(data.getId(), data);
        } else if (data.getId() == 16) {
            ChatRoleListResult.DataBean chatRoleBean = data.getChatRoleBean();
            if (chatRoleBean == null){
                LogUtil.e("test==>找不到 chatRoleBean");
                return;
            }
            AiRoleChatActivity.goAiRoleChatActivity(getActivity(), chatRoleBean, true);
        }
    }

    private void jumpLinkByAiChatCommandListResult(ListBean listBean) {
        // If the last command group holds an entry with the same id, that entry's icon and title
        // are used; otherwise the clicked bean is used. For example, a clicked id 14 present in
        // the hot list opens with the hot list's title.
        ListBean currentBean = getHotBeanById(listBean.getId());
        goTagViewById(listBean.getId(), currentBean != null ? currentBean : listBean);
    }

    /**
     * Fills the two tool slots (icon, title, description) from the first command group's tool
     * list. Any exception while reading the data is only logged, which can leave the slots partly
     * filled.
     */
    private void initUIText(List<AiChatCommandListResult.DataBean> aiChatCommandListResultData){
        try {
            if (aiChatCommandListResultData == null){
                LogUtil.e("test===>initUIText===>接口数据不匹配");
                return;
            }
            AiChatCommandListResult.DataBean dataBean = aiChatCommandListResultData.get(0);
            if (dataBean!=null ){
                List<AiChatCommandListResult.DataBean.ToolList> toolList = dataBean.getToolList();
                // Fewer than two tools leaves both slots with whatever they showed before.
                if (toolList == null || toolList.isEmpty() || toolList.size() <= 1) {
                    return;
                }
                AiChatCommandListResult.DataBean.ToolList toolBean1 = toolList.get(0);
                AiChatCommandListResult.DataBean.ToolList toolBean2 = toolList.get(1);
                if (toolBean1 != null && toolBean2 != null) {
                    // 设置图标
                    if (toolBean1.getIcon() != null) {
                        // Icons are loaded only when non-null, so a missing icon keeps the
                        // previous image.
                        GlideUtil.loadImg(binding.getRoot(), toolBean1.getIcon(), binding.ivAiChatLogo);
                    }
                    if (toolBean2.getIcon() != null) {
                        GlideUtil.loadImg(binding.getRoot(), toolBean2.getIcon(), binding.ivNewChatLogo);
                    }

                    // 设置标题和描述
                    binding.tvToolTitle1.setText(!TextUtils.isEmpty(toolBean1.getTitle()) ? toolBean1.getTitle() : "");
                    binding.tvToolTitle2.setText(!TextUtils.isEmpty(toolBean2.getTitle()) ? toolBean2.getTitle() : "");

                    binding.tvToolDescription1.setText(!TextUtils.isEmpty(toolBean1.getDescription()) ? toolBean1.getDescription() : "");
                    binding.tvToolDescription2.setText(!TextUtils.isEmpty(toolBean2.getDescription()) ? toolBean2.getDescription() : "");
                }
            }
        } catch (Exception e) {
            LogUtil.e("test===>initUIText===>" + e.getMessage());
        }
    }

    @Override
    protected void initData(Context context) {
        // A fetch is scheduled only when no tool list has arrived yet. After 800 ms the value is
        // checked again, so a result that came in during the delay prevents a second request, and
        // a detached fragment skips the request entirely.
        if (viewModel.mToolListLiveData.getValue() == null) {
            binding.getRoot().postDelayed(() -> {
                if (isDetached()) return;

                if (viewModel.mToolListLiveData.getValue() == null)
                    viewModel.getAiChatCommandList();
            }, 800);
        }

        // Membership and cloud usage are requested on every initData call. Their results arrive
        // through the observers registered just below.
        galaxyChatViewModel.checkWitticsmMemberOnNet();
        cloudSpaceViewModel.getUserCloudDetails();

        initObserver();
    }

    private void initObserver() {
        // This observer is bound to the view lifecycle, so it stops with the view. An empty result
        // is ignored; otherwise the first group feeds the theme adapter and the tool slots, and
        // the root view is shown.
        viewModel.mAiChatCommandLiveData.observe(getViewLifecycleOwner(), new Observer<List<AiChatCommandListResult.DataBean>>() {
            @Override
            public void onChanged(List<AiChatCommandListResult.DataBean> aiChatCommandListResultData) {
                if (aiChatCommandListResultData.isEmpty()){
                    return;
                }
                List<ListBean> dataBeans = aiChatCommandListResultData.get(0).getList();
                mAdapter.setList(dataBeans);
                initUIText(aiChatCommandListResultData);
                binding.getRoot().setVisibility(View.VISIBLE);
            }
        });

        // This one is bound to the fragment rather than its view. Exactly one tool hides the
        // new-model entry, while zero or two or more tools show it; for example, a size of 0 makes
        // it VISIBLE.
        viewModel.mToolListLiveData.observe(this, toolLists -> {
            LogUtil.d("test=====>toolLists.size:" + toolLists.size());
            if (toolLists.size() == 1 ){
                binding.layoutNewModelChat.setVisibility(View.GONE);
            }else {
                binding.layoutNewModelChat.setVisibility(View.VISIBLE);
            }
        });

        viewModel.mOtherListBeanLiveData.observe(getViewLifecycleOwner(), new Observer<List<AiChatCommandListResult.DataBean>>() {
            @Override
            public void onChanged(List<AiChatCommandListResult.DataBean> dataBeans) {
                // An empty list is ignored, so the function adapter keeps its earlier items rather
                // than being cleared.
                if (dataBeans.isEmpty()){
                    return;
                }
                mFunctionAdapter.setList(dataBeans);
            }
        });

        // Copies the membership value from the resource's data into the field.
        galaxyChatViewModel.isWitticsmMemberResultLiveData.observe(getViewLifecycleOwner(), isWitticsmMemberResultResource -> isWitticsmMember = isWitticsmMemberResultResource.getData().getIsWitticsmMember());

        // Each non-null successful connection refetches the user's cloud storage details; a null
        // device is ignored.
        bluetoothDeviceViewModel.onConnectSuccess.observe(this, connectingDevice -> {
            if (connectingDevice == null) {
                return;
            }
            // 请求一次用户当前已用存储空间
            cloudSpaceViewModel.getUserCloudDetails();
        });
    }

    private void initBinding(View view) {
        binding = FragmentCalmevikAiTabBinding.bind(view);
        binding.setOnClick(onClickEvent);
        // The tool, chat and cloud view models are scoped to this fragment and recreated with it.
        // CommonViewModel and BluetoothDeviceViewModel come from the application-level store and
        // are shared with other screens.
        viewModel = new ViewModelProvider(this).get(ToolsClassifyViewModel.class);
        galaxyChatViewModel = new ViewModelProvider(this).get(GalaxyChatViewModel.class);
        cloudSpaceViewModel = new ViewModelProvider(this).get(CloudSpaceViewModel.class);
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()
        ).get(BluetoothDeviceViewModel.class);
    }

    private void goToChat(String question) {
        // The chat screen reads this DTO (type 1, id 1, plus the question) from the "data" extra,
        // and isDeepSeek false selects the regular mode.
        GetChatGptClassifyIdListResult.DataDTO data = new GetChatGptClassifyIdListResult.DataDTO();
        data.setType(1);
        data.setId(1);
        data.setExtrasQuestion(question);
        Intent intent = new Intent(getContext(), AiChatGptXinActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("isDeepSeek", false);
        startActivity(intent);
    }

    private void goToDeepSeekChat() {
        // Requires at least one theme item, because the first item's content becomes the chat
        // name; with an empty list nothing opens.
        if (mAdapter.getData().isEmpty()) {
            return;
        }

        GetChatGptClassifyIdListResult.DataDTO data = new GetChatGptClassifyIdListResult.DataDTO();
        data.setType(1);
        data.setId(1);
        data.setExtrasQuestion("");
        data.setName(mAdapter.getData().get(0).getContent());
        Intent intent = new Intent(getContext(), AiChatGptXinActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("isDeepSeek", true);
        startActivity(intent);
    }

    // 获取当前热门tool类 运营数据
    private AiChatCommandListResult.DataBean getHotBean() {
        // The hot group is the last group of the command data, and the method returns null when
        // nothing has loaded yet.
        List<AiChatCommandListResult.DataBean> aiChatCommandListResultData = viewModel.mAiChatCommandLiveData.getValue();
        if (aiChatCommandListResultData != null) {
            return aiChatCommandListResultData.get(aiChatCommandListResultData.size() - 1);
        }
        return null;
    }

    /**
     * 跳转至翻译配置fragment界面
     */
    private void goLanguageFragment() {
        // fragment_tag 4 selects the translation settings page, with the title and icon taken from
        // the fields set in goTagViewById.
        Intent intent = new Intent(getActivity(), FragmentContentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", languageFragmentTitle);
        bundle.putString("icon", languageFragmentIcon);
        bundle.putInt("fragment_tag", 4);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void goToAiChatActivity(GptAppVOBean gptAppVOBean, String icon) {
        // The icon comes from the list entry, not from the app object; the other values come from
        // gptAppVOBean, followed by the fixed flags true and false.
        AiShopChatActivity.goAiChatActivity(getActivity(),
                gptAppVOBean.getId(),
                gptAppVOBean.getBackgroundUrl(),
                icon,
                gptAppVOBean.getWelcomeMessage(),
                gptAppVOBean.getAppName(),
                true,
                false);
    }

    /**
     * 按位置打开热门列表中对应的 AI 应用
     */
    private void goToTargetActivity(int position) {
        try {
            // position indexes the hot group's list. An out-of-range position or malformed data
            // raises an exception, which is caught and logged below.
            AiChatCommandListResult.DataBean hotBean = getHotBean();
            if (hotBean != null) {
                String picUrl = hotBean.getList().get(position).getIcon();
                GptAppVOBean gptAppVO = hotBean.getList().get(position).getGptAppVO();
                // Only entries carrying an app object open the AI app chat screen.
                if (gptAppVO != null) {
                    goToAiChatActivity(gptAppVO, picUrl);
                } else {
                    hotBean.getList().get(position).getId();
                }
            }
        }catch (Exception e){
            LogUtil.e("服务端返回数据不匹配：" + e.getMessage());
        }
    }

    private void goTagViewById(int id, ListBean item) {
        // Id 8 stores the icon and title and opens translation settings. 13 opens fragment_tag 14,
        // 14 opens tag 15 with the item's title, and 15 opens tag 13. 16 opens role chat if the
        // item has a role. Every other id is ignored.
        switch (id) {
            case 8:
                languageFragmentIcon = item.getIcon();
                languageFragmentTitle = item.getTitle();
                goLanguageFragment();
                break;
            case 13:
                Intent intent2 = new Intent(getActivity(), FragmentContentActivity.class);
                intent2.putExtra("fragment_tag", 14);
                startActivity(intent2);
                break;
            case 14:
                Intent intent3 = new Intent(getActivity(), FragmentContentActivity.class);
                intent3.putExtra("title", item.getTitle());
                intent3.putExtra("fragment_tag", 15);
                startActivity(intent3);
                break;
            case 15:
                Intent intent4 = new Intent(getActivity(), FragmentContentActivity.class);
                intent4.putExtra("fragment_tag", 13);
                startActivity(intent4);
                break;
            case 16:
                ChatRoleListResult.DataBean chatRoleBean = item.getChatRoleBean();
                if (chatRoleBean == null){
                    LogUtil.e("test==>找不到 chatRoleBean");
                    return;
                }
                AiRoleChatActivity.goAiRoleChatActivity(getActivity(), chatRoleBean, true);
                break;
            default:
                break;
        }
    }


    private ListBean getTopBeanById(int id) {
        // Linear search of the first command group for the id, returning null when nothing
        // matches.
        List<ListBean> topListBean = viewModel.mAiChatCommandLiveData.getValue().get(0).getList();
        for (ListBean listBean : topListBean) {
            if (listBean.getId() == id)
                return listBean;
        }

        return null;
    }

    /**
     *  获取目标 id 的 Bean
     */
    private ListBean getHotBeanById(int id) {
        // Searches the last command group and returns null when that group is null or no entry
        // matches. With a single group, first and last are the same group, so this matches
        // getTopBeanById.
        List<AiChatCommandListResult.DataBean> aiChatCommandListResultData = viewModel.mAiChatCommandLiveData.getValue();
        AiChatCommandListResult.DataBean aDataBean = aiChatCommandListResultData.get(aiChatCommandListResultData.size() - 1);
        if (aDataBean == null){
            return null;
        }
        List<ListBean> hotListBean = aDataBean.getList();
        for (ListBean listBean : hotListBean) {
            if (listBean.getId() == id)
                return listBean;
        }

        return null;
    }

    /**
     * 提示购买耳机
     */
    private void showTOShopDialog() {
        // Shows the dialog that prompts buying the headset.
        DialogVipDialogToShop dialog = new DialogVipDialogToShop(getActivity());
        dialog.showDialog();
    }

    /**
     * 点击耳机图的提示
     */
    private void showConnectGuideDialog() {
        // The guide dialog is centred, 288dp wide and ignores outside touches, so it closes only
        // through its two buttons.
        View showVIew = View.inflate(getContext(), R.layout.dialog_unsupported_device_guide, null);
        CommonDialog dialog = new CommonDialog(getContext(), showVIew);
        dialog.setGravity(Gravity.CENTER);
        dialog.setWidth(R.dimen.dp_288);
        dialog.setCanceledOnTouchOutside(false);
        dialog.showDialog();

        showVIew.findViewById(R.id.tv_confirm).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });
        showVIew.findViewById(R.id.tv_go_web).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The guide page address is built from the language_code string resource, so each
                // locale opens its own page.
                String url = "https://app.vendor.example/translateHeadphones_" + getString(R.string.language_code) + ".html";
                Intent intent3 = new Intent(getActivity(), WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("URL", url);
                bundle.putString("title", getString(com.calmevik.common.R.string.ai_home_18));
                intent3.putExtras(bundle);
                startActivity(intent3);
                dialog.dismissDialog();
            }
        });
    }

    private void goAIChat() {
        // The host activity must be a PermissionManageActivity, and a null activity (fragment
        // detached) makes this a no-op.
        PermissionManageActivity activity = ((PermissionManageActivity) getActivity());
        if (activity == null)
            return;
        // The socket AI chat opens only after the record-audio permission is granted; a denial
        // shows a toast instead.
        activity.getRecordAudioPermission(new OnPermissionListener() {
            @Override
            public void onPermissionGranted(PermissionType permissionType) {
                Intent intent = new Intent(getContext(), SocketAIChatActivity.class);
                startActivity(intent);
            }

            @Override
            public void onPermissionDenied(PermissionType permissionType) {
                ToastUtils.show(getString(R.string.PermissionTipMessage));
            }
        }, getString(R.string.microphonePermission));
    }

    /**
     * 显示讯飞会员界面
     */
    DialogCalmevikAiOpenChatVip dialogOpenChatVip;
    public void showXunFeiVip() {
        // Does nothing when the fragment is not attached. The dialog is created once and then
        // reused, and its confirm button asks the chat view model to create a membership order.
        if (!isAdded()){return;}

        if (dialogOpenChatVip == null) {
            dialogOpenChatVip = new DialogCalmevikAiOpenChatVip(getActivity());

            dialogOpenChatVip.setTxt("一次性付费开通功能使用", "此功能为一次性付费，仅提供Acme付费用户使用");

            dialogOpenChatVip.setOnConfirmListener(() -> {
                galaxyChatViewModel.createWitticismMemberOrder();
            });
        }
        dialogOpenChatVip.showDialog();
    }

    /**
     * Runs on the looper of the thread that created it in onCreate. It turns pay and auth result
     * maps into toasts, membership flags and an event.
     */
    public static class MyHandler extends Handler {
        private CalmevikAiTabFragment fragment;

        public MyHandler(WeakReference<CalmevikAiTabFragment> weakReference) {
            // The fragment is read from the weak reference once, here, and that instance is used
            // for every later message.
            fragment = weakReference.get();
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (fragment != null) {
                            // On success the fragment's member flag and the global
                            // Constant.isFullCloudSpace are both set, and event 178 is published.
                            // A null fragment skips all four steps.
                            fragment.isWitticsmMember = true;
                            Constant.isFullCloudSpace = true;
                            ToastUtils.show("支付成功");
                            CommonMessageWrap.publishMessage(178,"支付成功");
                        }
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.show("auth_success:" + authResult);
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.show("auth_failed:" + authResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void payV2(final String orderInfo) {
        // PayTask.payV2 blocks until the payment ends, so it runs on this new thread and the
        // result reaches the UI only through myHandler.
        Runnable payRunnable = () -> {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(getActivity());
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Log.i("msp", result.toString());
            // The raw result map is posted tagged with SDK_PAY_FLAG, so the toast and the flag
            // changes happen on the handler's thread, not on the worker.
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            myHandler.sendMessage(msg);
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
