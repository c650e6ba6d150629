/*
 * Shows a referral officer's earnings and invite records, and lets Plus users share an invitation
 * link to WeChat. onCreate builds the binding and view model, then observes two LiveData streams
 * and registers the app with the WeChat SDK. Next it requests the officer details and attaches a
 * paging scroll listener. The details result fills the earnings texts and caches generatedCode,
 * which shareWebpage needs for its title. Invite results replace or extend the adapter list and
 * set isEndData, which stops further page requests. The receiver registered in regToWx is
 * unregistered in onDestroy, and the details are fetched again on each restart.
 */
package com.fenmelor.calmevik.ui.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.AiRecommendationInvitationAdapter;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityAiRecommendationOfficerBinding;
import com.fenmelor.calmevik.network.result.GetReferralOfficerDetailsResult;
import com.fenmelor.calmevik.ui.chat.dialog.DialogPlusVip;
import com.fenmelor.calmevik.ui.chat.dialog.DialogRecommendShare;
import com.fenmelor.calmevik.ui.chat.view_model.AiRecommendationOfficerViewModel;
import com.fenmelor.calmevik.ui.withdrawal.WithdrawalActivity;
import com.fenmelor.calmevik.util.Constant;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmStringListener;
import com.calmevik.common.util.BigDecimalUtil;
import com.calmevik.common.util.BitmapUtil;
import com.calmevik.common.util.PriceUtil;
import com.calmevik.common.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Objects;

public class AiRecommendationOfficerActivity extends BaseActivity {
    private ActivityAiRecommendationOfficerBinding binding;
    private AiRecommendationOfficerViewModel viewModel;
    private DidoUserManager instance;
    private AiRecommendationInvitationAdapter mAdapter;
    /**
     * Becomes true when page 1 comes back with fewer rows than pageSize, or a later page comes
     * back empty. Once set, the scroll listener stops requesting pages until a full first page
     * resets it.
     */
    private boolean isEndData = false;
    private String generatedCode;
    private IWXAPI api;
    /**
     * Held as a field so that onDestroy unregisters the same instance that regToWx registered.
     */
    private MyBroadcastReceiver myBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initBinding must run before observe, getPageData and initRvListener, because all of them
        // use viewModel or binding. regToWx must run before any share click, since the click
        // handler calls api.
        super.onCreate(savedInstanceState);
        instance = DidoUserManager.getInstance();
        initBinding();
        setContentView(binding.getRoot());
        initImmersionBar(0, Color.BLACK, false);
        observe();
        regToWx();
        getPageData();
        initRvListener();
    }

    private void initRvListener() {
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //判断是否滑倒recyclerView底部
                int total = recyclerView.getAdapter().getItemCount() - 1;
                int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                int visibleItemCount = recyclerView.getChildCount();
                // Loads more only after scrolling settles with the last item visible; with 10
                // items, lastVisiblePosition 9 equals total 9.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition == total && visibleItemCount > 0) {
                    Log.d("test", "到底了");
                    if (isEndData) {
                        return;
                    }
                    // pageCurrent is raised before the request, so the invite observer sees a
                    // value above 1 and appends instead of replacing.
                    viewModel.pageCurrent++;
                    viewModel.getInviteRecordList();

                }
            }
        });
    }

    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        //注册微信刷新广播，收到后重新注册app
        myBroadcastReceiver = new MyBroadcastReceiver();
        // The SDK sends this action when WeChat refreshes; MyBroadcastReceiver then registers the
        // app again.
        registerReceiver(myBroadcastReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), Context.RECEIVER_EXPORTED);
    }

    private void getPageData() {
        // The answer arrives through earningsResultLiveData. This runs on create, on restart, and
        // when share is tapped before the referral code has loaded.
        viewModel.getReferralOfficerDetails();
    }

    private void observe() {
        viewModel.inviteResultLiveData.observe(this, result -> {
            // Results whose code is not OK are ignored, so the list and isEndData stay as they
            // were.
            if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                if (viewModel.pageCurrent == 1) {
                    // With pageSize 10, a first page of 7 marks the end and page 2 is never
                    // requested. A first page of exactly 10 keeps paging on, and if page 2 then
                    // returns 0 rows, the branch below marks the end.
                    if (viewModel.pageSize != result.getData().size()) {
                        isEndData = true;
                    } else {
                        isEndData = false;
                    }
                    mAdapter.setList(result.getData());
                } else {
                    // An empty later page sets the end flag and shows a toast without touching the
                    // adapter. A short but non-empty later page is appended and does not set the
                    // flag, so the next scroll to the bottom requests yet another page.
                    if (result.getData().size() == 0) {
                        isEndData = true;
                        ToastUtils.show("没有更多数据了");
                        return;
                    }
                    mAdapter.addData(result.getData());
                }
            }
        });

        viewModel.earningsResultLiveData.observe(this, result -> {
            if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                GetReferralOfficerDetailsResult.DataDTO data = result.getData();
                // Kept for the share title; until this result arrives the field is null, and
                // sharing waits for it.
                generatedCode = data.getGeneratedCode();
                // Earnings and balance are divided by 100 through BigDecimalUtil, so a stored
                // 12345 is shown as the quotient 123.45.
                binding.txtTitle.setText("累计收益 " + BigDecimalUtil.divisionMethod(data.getEarnings(), 100.0) + " 元");
                binding.txtWithdrawMoney.setText("¥" + BigDecimalUtil.divisionMethod(data.getBalance(), 100.0));
                // The float division runs before getIntPercent; a value of 50 reaches it as 0.5f.
                binding.txtRecommendTitle.setText("今日推荐官贡献" + PriceUtil.getIntPercent(data.getTodayReferralOfficerEarnings() / 100f));
            }
        });
    }

    private void initBinding() {
        binding = ActivityAiRecommendationOfficerBinding.inflate(getLayoutInflater());
        // ViewModelProvider(this) scopes the view model to this activity, so it outlives
        // configuration changes, and setVm exposes it to the layout.
        viewModel = new ViewModelProvider(this).get(AiRecommendationOfficerViewModel.class);
        binding.setVm(viewModel);
        binding.setLifecycleOwner(this);
        binding.setLayoutManager(new LinearLayoutManager(this));
        binding.setOnClick(new MyOnClickEvent());
        mAdapter = new AiRecommendationInvitationAdapter();
        binding.setAdapter(mAdapter);
        // Hands the binding to the base class field mBinding.
        mBinding = binding;
    }

    DialogPlusVip dialogPlusVip;

    private void showPlusDialog() {
        // Showing a dialog on a destroyed activity would fail, so nothing is shown after
        // destruction.
        if (isDestroyed()) {
            return;
        }
        if (dialogPlusVip == null) {
            dialogPlusVip = new DialogPlusVip(this);
            // The dialog is built once and reused. Confirming opens the subscription center with
            // openPlus set, and the clear-top and single-top flags reuse an existing instance
            // rather than stacking a new one.
            dialogPlusVip.setOnConfirmListener(() -> startActivity(new Intent(AiRecommendationOfficerActivity.this, AiChatSubscriptionCenterActivity.class).putExtra("openPlus", true).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)));
        }
        dialogPlusVip.showDialog();
    }

    private void shareWebpage() {
        // Without the code the title would be incomplete, so the user is told to wait, the details
        // are requested again, and the user must tap share again.
        if (generatedCode == null) {
            ToastUtils.show("推荐码加载中，请稍后再试");
            getPageData();
            return;
        }
        // 初始化一个 WXWebpageObject，填写 URL
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = "https://share.example/download/";

        // 构建 WXMediaMessage 对象，设置分享的标题、内容、缩略图等
        WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);
        mediaMessage.title = "DemoAI推荐官邀请你加入，您的推荐码是" + generatedCode;
        mediaMessage.description = "让AI帮助到每一位平凡奋斗的人";

        // 构建一个缩小过的logo
        Bitmap thumbBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_logo);
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(thumbBmp, 150, 150, true);
        // The full-size decoded bitmap is recycled once the 150x150 copy exists; only the copy is
        // turned into thumbData bytes.
        thumbBmp.recycle();
        mediaMessage.thumbData = BitmapUtil.bmpToByteArray(scaledBitmap, true);

        // 构建分享请求对象
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds makes each request's transaction tag distinct.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = mediaMessage;
        // WXSceneSession sends to a chat conversation rather than to a timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession; // 分享到聊天界面

        // 发送请求
        api.sendReq(req);
    }

    DialogRecommendShare dialogRecommendShare;

    public void showDialogRecommendShare() {
        if (dialogRecommendShare == null) {
            dialogRecommendShare = new DialogRecommendShare(this);
            dialogRecommendShare.setOnConfirmListener(new OnConfirmStringListener() {
                @Override
                public void onConfirm(Object data) {
                    if (data.equals("WE_CHAT")) {

                    }
                }
            });
        }
        dialogRecommendShare.showDialog();
    }

    @Override
    protected boolean userTransparentImmersionBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in regToWx, run from onCreate.
        unregisterReceiver(myBroadcastReceiver);
    }

    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            if (v.getId() == R.id.iv_back) {
                onBack();
            } else if (v.getId() == R.id.btn_withdraw) {
                // The withdrawal screen is opened with identity "1".
                startActivity(new Intent(AiRecommendationOfficerActivity.this, WithdrawalActivity.class).putExtra("identity", "1"));
            } else if (v.getId() == R.id.btn_share) {
                // Non-Plus users get the upgrade dialog. Plus users without WeChat installed get a
                // toast and no share.
                if (instance.isPlus()) {
                    if (!api.isWXAppInstalled()) {
                        ToastUtils.show("请先安装微信");
                        return;
                    }
                    shareWebpage();
                } else {
                    showPlusDialog();
                }
            }
        }
    }

    private void onBack() {
        // Both the back icon and the system back press come here, so leaving always lands on the
        // subscription center, brought to the top by clear-top and single-top.
        finish();
        startActivity(new Intent(this, AiChatSubscriptionCenterActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));

    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes the earnings and balance when the user returns from another screen, such as
        // WithdrawalActivity.
        getPageData();
    }

    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Registers the app with the SDK again after each refresh broadcast.
            api.registerApp("YOUR_WECHAT_APP_ID");
        }
    }
}
