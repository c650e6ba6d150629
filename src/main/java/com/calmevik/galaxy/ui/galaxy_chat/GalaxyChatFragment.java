/*
 * Hosts the galaxy chat tab: it binds the layout to GalaxyChatViewModel, fills the recent-user,
 * hot-room and hit lists, and routes taps to chat, drawing, translation and voice screens.
 * Membership fetched in initData is cached in isWitticsmMember and gates the translation and voice
 * entries; non-members get a paid-feature dialog whose confirm asks the view model to create an
 * order. payV2 runs the payment on a worker thread and posts the result to MyHandler, which
 * handles it on the main thread. The EventBus registration made in onCreate is undone in
 * onDestroy.
 */
package com.calmevik.galaxy.ui.galaxy_chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickCustomEvent;
import com.calmevik.common.base.PayListener;
import com.calmevik.common.base.permission.OnPermissionListener;
import com.calmevik.common.base.permission.PermissionManageActivity;
import com.calmevik.common.base.permission.PermissionType;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.Constant;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.adapter.AiChatTabRecentUserAdapter;
import com.calmevik.galaxy.adapter.HomeHitAdapter;
import com.calmevik.galaxy.adapter.HomeHotRoomAdapter;
import com.calmevik.galaxy.base.BaseFragment;
import com.calmevik.galaxy.base.MessageWrap;
import com.calmevik.galaxy.databinding.FragmentGalaxyChatBinding;
import com.calmevik.galaxy.network.result.AuthResult;
import com.calmevik.galaxy.network.result.GetChatGptClassifyIdListResult.DataDTO;
import com.calmevik.galaxy.network.result.PayResult;
import com.calmevik.galaxy.ui.aichat.AIChatActivity;
import com.calmevik.galaxy.ui.art_gallery.calmevik.HotChatArtGalleryFragment;
import com.calmevik.galaxy.ui.chat.AiChatGptXinActivity;
import com.calmevik.galaxy.ui.chat.dialog.DialogAiIntroduce;
import com.calmevik.galaxy.ui.chat.dialog.DialogCalmevikAiOpenChatVip;
import com.calmevik.galaxy.ui.galaxy_chat.view_model.GalaxyChatViewModel;
import com.calmevik.galaxy.ui.vincent_diagram.CreativeDrawingActivity;

import eightbitlab.com.blurview.RenderScriptBlur;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GalaxyChatFragment extends BaseFragment
        implements ConsecutiveScrollerLayout.OnScrollChangeListener, PayListener {

    private FragmentGalaxyChatBinding binding;
    private GalaxyChatViewModel      viewModel;

    private HomeHotRoomAdapter hotRoomAdapter;
    private HomeHitAdapter     homeHitAdapter;

    /**
     * Scroll threshold in pixels, set in initView from 10dp; onScrollChange shows the blur bar at
     * or past it.
     */
    private       float  height;
    /**
     * Stays false until the membership reply arrives or a payment succeeds, so early taps on
     * translation or voice show the paid dialog.
     */
    private       boolean isWitticsmMember = false;
    private static final int UPDATE_PAY_TIME = 3;
    public        int    payTime           = 1000* 60* 15;
    private AiChatTabRecentUserAdapter mRecentUserAdapter;

    @Override
    protected int layoutId() {
        return R.layout.fragment_galaxy_chat;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        // The handler is built here, before any view exists, so it is ready when payV2 posts
        // results; it is given a weak reference to this fragment.
        myHandler = new MyHandler(new WeakReference<GalaxyChatFragment>(this));
    }

    @Override
    protected void initView(View view) {
        // initBinding must run first, because it creates mRecentUserAdapter and the view model
        // that setAdapterListener and setAIUIVisible then use.
        initBinding(view);
        setAdapterListener();
        height = AppUtil.dp2px(
                getActivity(),  10);
        binding.scrollerLayout.setOnVerticalScrollChangeListener(this);
        initArtGalleryFragment();
        Glide.with(this)
                .asGif()
                .load(R.drawable.new_chat)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(binding.ivNew);
        setAIUIVisible();
    }

     DialogAiIntroduce dialogAiIntroduce;

    public boolean isAiuiHidden() {
        // Reads the stored aiuiHidden flag, defaulting to false so the AIUI entry shows when
        // nothing was saved.
        boolean onlineParamAIUIHidden =
                (boolean) SharePreferenceUtils.get(MyApplication.getInstance(),
                        "aiuiHidden", false);
        return onlineParamAIUIHidden;
    }

    private void setAIUIVisible() {
        if (isAiuiHidden()) {
            viewModel.aiuiShow.set(View.GONE);
        }
        else {
            viewModel.aiuiShow.set(View.VISIBLE);
        }

    }

    private void initArtGalleryFragment() {
        // Uses replace rather than add, so running this again leaves a single
        // HotChatArtGalleryFragment in fl_art_gallery instead of stacking copies.
        FragmentTransaction localFragmentTransaction = getChildFragmentManager().beginTransaction();
        Fragment hotArtGalleryFragment = new HotChatArtGalleryFragment();
        localFragmentTransaction.replace(R.id.fl_art_gallery, hotArtGalleryFragment);
        localFragmentTransaction.commit();
    }
    public void setAdapterListener() {
        // Tapping a recent AI user opens its introduction dialog with that item's description.
        mRecentUserAdapter.setOnItemClickListener((adapter, view, position) -> {
            String description = mRecentUserAdapter.getData()
                    .get(position)
                    .getDescription();

            showDialogAiIntroduce(position, description);
        });
    }

    private void showDialogAiIntroduce(int position, String description) {
        // The dialog is created once and reused; the confirm listener is reset on every show so it
        // captures the latest position.
        if (dialogAiIntroduce == null) {
            dialogAiIntroduce = new DialogAiIntroduce(getActivity());
        }
        dialogAiIntroduce.setOnConfirmListener(() -> {
            // The item is looked up again at confirm time, so it uses whatever the adapter holds
            // at that position then, and it goes to the chat screen as the data extra.
            DataDTO data = mRecentUserAdapter.getData()
                    .get(position);
            Intent intent = new Intent(getContext(),
                    AiChatGptXinActivity.class);
            intent.putExtra("data", data);
            startActivity(intent);
        });
        dialogAiIntroduce.showDialog();
        dialogAiIntroduce.setDescription(description);
    }

    private void initBinding(View view) {
        binding = FragmentGalaxyChatBinding.bind(view);
        binding.setLifecycleOwner(this);
        // Shared with BaseFragment through mBinding.
        this.mBinding       = binding;
        binding.setRecentUserLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));

        mRecentUserAdapter = new AiChatTabRecentUserAdapter(getContext());
        binding.setRecentUserAdapter(mRecentUserAdapter);
        // Scoped to this fragment, so the view model survives configuration changes for as long as
        // the fragment does.
        viewModel = new ViewModelProvider(this).get(GalaxyChatViewModel.class);
        // Registers this fragment as the PayListener, which is how payV2 here receives order info.
        viewModel.setPayListener(this);
        binding.setVm(viewModel);
        binding.setOnClick(new MyOnClickEvent());

        binding.setHotRoomLayoutManager(new LinearLayoutManager(getContext()));
        hotRoomAdapter = new HomeHotRoomAdapter();
        binding.setHotRoomAdapter(hotRoomAdapter);

        binding.setHitLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        homeHitAdapter = new HomeHitAdapter();
        binding.setHitAdapter(homeHitAdapter);
    }

    @Override
    protected void initData(Context context) {
        // Starts the membership check before the observer is attached; a reply that lands first is
        // not lost, since LiveData gives a new observer its latest value.
        viewModel.checkWitticsmMemberOnNet();
        observeData();
    }

    private void observeData() {
        viewModel.isWitticsmMemberResultLiveData.observe(getViewLifecycleOwner(), result -> {
            // Overwrites the cached flag with the server's answer each time the result changes,
            // including after a payment set it to true.
            isWitticsmMember = result.getData().getIsWitticsmMember();
        });
    }

    DialogCalmevikAiOpenChatVip dialogOpenChatVip;

    public void showXunFeiVip() {
        // Skips when detached, since building the dialog needs the host activity.
        if (!isAdded()) {
            return;
        }
        // Built once, so its text and confirm action are set only at creation; each confirm asks
        // the view model for a new order.
        if (dialogOpenChatVip == null) {
            dialogOpenChatVip = new DialogCalmevikAiOpenChatVip(getActivity());
            dialogOpenChatVip.setTxt("一次性付费开通功能使用",
                    "此功能为一次性付费，仅提供Sanag付费用户使用");
            dialogOpenChatVip.setOnConfirmListener(() -> {
                viewModel.createWitticismMemberOrder();
            });
        }
        dialogOpenChatVip.showDialog();
    }




    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hotRoomAdapter.setList(BaseDidoQuickAdapter.createData(3));
        homeHitAdapter.setList(BaseDidoQuickAdapter.createData(10));
        initBlurView();
    }

    private void initBlurView() {
        // Blurs the activity's content view behind blurView, drawing the window background first
        // on each frame so transparent areas are not left blank.
        View decorView = getActivity().getWindow().getDecorView();
        ViewGroup rootView = decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();

        binding.blurView.setupWith(rootView, new RenderScriptBlur(getContext()))
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(20f);


    }

    @Override
    public void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState) {
        // Example: if height is 30px, scrollY 29 hides the blur bar and 30 shows it; the
        // visibility checks avoid setting the same state on every scroll event.
        if (scrollY < height) {
            if (binding.blurView.getVisibility() == View.VISIBLE) {
                binding.blurView.setVisibility(View.GONE);
            }
        }
        else {
            if (binding.blurView.getVisibility() == View.GONE) {
                binding.blurView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void goToChat(String extras_question) {
        // Builds a chat entry with type 1 and id 1 plus the optional preset question, and passes
        // it under the data extra, the same key the introduction dialog uses.
        DataDTO dataBean = new DataDTO();
        dataBean.setType(1);
        dataBean.setId(1);
        dataBean.setExtrasQuestion(extras_question);
        Intent intent = new Intent(getContext(), AiChatGptXinActivity.class);
        intent.putExtra("data", dataBean);
        startActivity(intent);
    }

    public class MyOnClickEvent extends OnClickCustomEvent {

        @Override
        public void singleClick(View view) {
            // Dispatches on the tapped view's id; ids not listed are ignored.
            if (view.getId() == R.id.iv_spiritual_painting) {  //修仙绘卷
                CreativeDrawingActivity.intentToCreativeDrawing(getContext(), true);
            } else if (view.getId() == R.id.iv_galaxy_chat) {
                {
                    // The host must be a PermissionManageActivity; a null activity, as after
                    // detaching, ends the tap here.
                    PermissionManageActivity permissionManageActivity =
                            (PermissionManageActivity) getActivity();
                    if (permissionManageActivity == null) {
                        return;
                    }
                    // The voice chat screen opens only after audio recording permission is
                    // granted; a denial shows a toast and goes nowhere.
                    permissionManageActivity.getRecordAudioPermission(
                            new OnPermissionListener() {
                                @Override
                                public void onPermissionGranted(PermissionType permissionType) {
                                    Intent intent = new Intent(getContext(),
                                            AIChatActivity.class);
                                    startActivity(intent);

                                }

                                @Override
                                public void onPermissionDenied(PermissionType permissionType) {
                                    ToastUtils.show(getString(R.string.translate_get_permission_fail));
                                    return;
                                }
                            }, getString(com.calmevik.common.R.string.app_record_audio_permission_explain));
                }

            } else if (view.getId() == R.id.constraint_galaxy_chat) {
                // Opens chat with an empty preset question.
                goToChat("");
            }
            else if (view.getId() == R.id.iv_tusentu) {
                // Members open the translation screen and non-members see the paid dialog; the
                // flag reflects the latest membership reply or payment.
                if (isWitticsmMember) {
                    //跳转至讯飞翻译页
                    Intent intent = new Intent("com.fenmelor.calmevik.TranslateExplainActivity");
                    // setPackage limits the implicit action to this app, so no other app can
                    // receive it.
                    intent.setPackage(context.getPackageName());
                    startActivity(intent);

                } else {
                    showXunFeiVip();
                }
            }
            else if (view.getId() == R.id.cl_voice) {
                // Same membership gate as above; the action plus the default category resolve to a
                // screen within this app.
                if (isWitticsmMember) {
                    {
                        Intent intent = new Intent();
                        intent.setPackage(context.getPackageName());
                        intent.setAction("com.fenmelor.calmevik.magicvoice.home");
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        startActivity(intent);
                    }

                } else {
                    showXunFeiVip();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageWrap message) {
        message.getEventCode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the onCreate registration, so the bus holds no reference to the fragment past
        // its life.
        EventBusUtil.unRegister(this);
    }

    @Override
    public void payV2(String orderInfo) {
        // PayTask.payV2 blocks while the payment runs, so it is called on a new thread and only
        // the result map is handed to the handler.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(getActivity());
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Log.i("msp", result.toString());
            Message msg = new Message();
            // SDK_PAY_FLAG tells handleMessage to read obj as a payment result map.
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            myHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static final int  SDK_PAY_FLAG  = 1;
    private static final int  SDK_AUTH_FLAG = 2;
    private MyHandler        myHandler;

    /**
     * Runs on the looper of the thread that created it, here the main thread from onCreate, so
     * toasts and fragment fields are touched there.
     */
    public static class MyHandler extends Handler {
        private GalaxyChatFragment fragment;

        public MyHandler(WeakReference<GalaxyChatFragment> bindActivity) {
            // The fragment is taken out of the weak reference once here and kept in a plain field;
            // a reference already cleared leaves it null, which the success branch checks.
            this.fragment = bindActivity.get();
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String         resultInfo   = payResult.getResult();// 同步返回需要
                    // 验签和解释的参数结果
                    String         resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (fragment != null) {
                            // A successful payment unlocks the gated features at once, without
                            // waiting for a new membership reply, and sets the shared cloud-space
                            // flag.
                            fragment.isWitticsmMember = true;
                            Constant.isFullCloudSpace = true;//使用云空间的功能
                            // 提示支付成功
                            ToastUtils.show(com.calmevik.common.R.string.ios_show_key3);
                            // Notifies other subscribers of the payment through CommonMessageWrap
                            // with event code 178.
                            CommonMessageWrap.publishMessage(
                                    178,
                                    "支付成功");
                        }
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.show(com.calmevik.common.R.string.ios_show_key2);
                    }
                    break;
                }
                // Authorization results are read through AuthResult, and a toast shows the whole
                // result for either outcome.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult          authResult      = new AuthResult((Map<String, String>) msg.obj, true);
                    String              resultStatus    = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000")
                            && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.show("auth_success" + ":" + authResult);
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.show("auth_failed" + ":" + authResult);

                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
}
