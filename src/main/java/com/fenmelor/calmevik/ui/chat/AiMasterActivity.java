/*
 * Shows the user's expert account: name, rank, balance, earnings, invite and fan counts, referral
 * code, plus a paged list of invitation records. Details are fetched in onCreate, again every 10
 * seconds by a self-reposting Handler, and again in onRestart. The invitation list loads the next
 * page when it is scrolled to the bottom and comes to rest. isEndData and the view model's
 * pageCurrent decide whether results replace or extend the list. The referral code from the latest
 * details response is kept in generatedCode and used to share a web page to WeChat through the
 * registered IWXAPI. onDestroy unregisters the WeChat refresh receiver and drops pending Handler
 * messages, which stops the refresh loop.
 */
package com.fenmelor.calmevik.ui.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.AiMasterInvitationAdapter;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.ActivityAiMasterBinding;
import com.fenmelor.calmevik.network.result.GetExpertDetailsResult;
import com.fenmelor.calmevik.ui.chat.dialog.DialogRecommendShare;
import com.fenmelor.calmevik.ui.chat.view_model.AiMasterViewModel;
import com.fenmelor.calmevik.ui.withdrawal.WithdrawalActivity;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmStringListener;
import com.calmevik.common.util.BigDecimalUtil;
import com.calmevik.common.util.BitmapUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Objects;

/**
 * @Description: 专家权益
 */
public class AiMasterActivity extends BaseActivity {


    private AiMasterViewModel viewModel;

    private ActivityAiMasterBinding binding;

    private MyHandler myHandler;

    /**
     * 1000 * 10 ms = 10 seconds between automatic detail refreshes.
     */
    private static final int UPDATE_TIME = 1000 * 10;

    /**
     * The what value MyHandler answers to.
     */
    private static final int UPDATE = 0;

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private AiMasterInvitationAdapter mAdapter;

    /**
     * Set by the invitation observer; while true, reaching the bottom of the list requests no
     * further pages.
     */
    private boolean isEndData = false;

    private IWXAPI api;

    CommonDialog dialog;



    private int tag = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which uses binding.getRoot().
        initBinding();
        setContentView(binding.getRoot());
        initWhiteNavigationBar();
        // The view model must exist before observe() attaches to its LiveData.
        viewModel = new ViewModelProvider(this).get(AiMasterViewModel.class);
        observe();
        regToWx();
        initRvListener();
        getPageData();
        myHandler = new MyHandler();
        // The first automatic refresh comes 10 seconds after creation; MyHandler then reposts
        // itself each time.
        myHandler.sendEmptyMessageDelayed(UPDATE, UPDATE_TIME);
    }


    private void getPageData() {
        viewModel.getExpertDetails();
    }

    private void initRvListener() {
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // itemCount holds the last index. With 20 items it is 19, so the next page loads
                // once position 19 is visible and scrolling has stopped.
                int itemCount = recyclerView.getAdapter().getItemCount() - 1;
                int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                int childCount = recyclerView.getChildCount();
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisiblePosition == itemCount
                        && childCount > 0) {
                    Log.d("test", "到底了");
                    if (isEndData) {
                        return;
                    }
                    // pageCurrent is advanced before the request, and the observer reads it to
                    // decide whether to append or replace.
                    viewModel.pageCurrent++;
                    viewModel.getInviteRecordList();
                }
            }
        });
    }

    private MyBroadcastReceiver myBroadcastReceiver;


    /**
     * Created in onCreate on the main thread, so the no-argument Handler constructor binds it to
     * the main looper.
     */
    public class MyHandler extends Handler {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == UPDATE) {
                // Reposts before fetching, so each refresh schedules the next one and the loop
                // runs until onDestroy removes the messages.
                myHandler.sendEmptyMessageDelayed(UPDATE, UPDATE_TIME);
                getPageData();
            }
        }
    }

    /**
     * 微信注册
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        // 将该app注册到微信
        api.registerApp(APP_ID);
        myBroadcastReceiver = new AiMasterActivity.MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        // RECEIVER_EXPORTED lets the broadcast from the WeChat app reach this receiver, which
        // re-registers the app id. It stays registered until onDestroy.
        this.registerReceiver(myBroadcastReceiver, intentFilter, RECEIVER_EXPORTED);

    }


    private void observe() {
        viewModel.inviteResultLiveData.observe(this, result -> {
            String code = result.getCode();
            if (Objects.equals(code, Constant.NETWORK_RESULT_OK)) {
                // Page 1 replaces the list. A full page (size equal to pageSize) means more may
                // follow. With pageSize 10 and 7 results, isEndData becomes true.
                if (viewModel.pageCurrent == 1) {
                    if (viewModel.pageSize != result.getData().size()) {
                        isEndData = true;
                    } else {
                        isEndData = false;
                    }
                    mAdapter.setList(result.getData());
                } else {
                    // A later page is appended whatever its size, so the end is only detected when
                    // a page comes back empty.
                    if (result.getData().size() != 0) {
                        mAdapter.addData(result.getData());
                    } else {
                        isEndData = true;
                        ToastUtils.show("没有更多数据了");
                    }
                }
            }
        });

        viewModel.expertDetailsLiveData.observe(this, result -> {
            String code = result.getCode();
            if (Objects.equals(code, Constant.NETWORK_RESULT_OK)) {
                GetExpertDetailsResult.DataDTO data = result.getData();

                // Kept for shareWebpage, which refuses to share while this is still null before
                // the first successful response.
                generatedCode = data.getReferralCode();

                binding.txtName.setText(data.getNickName());
                binding.txtRank.setText("第" + data.getRanking() + "名");
                // Amount fields are converted with intValue and divided by 100 for display, so the
                // server sends them in hundredths.
                binding.txtBalance.setText("¥" + BigDecimalUtil.divisionMethod(result.getData().getBalance().intValue(), 100));
                setSpan("成功邀请 ", String.valueOf(data.getInviteUserNumber()), " 人", binding.txtInvite);
                setSpan("累计收益 ", BigDecimalUtil.divisionMethod(result.getData().getEarnings().intValue(), 100), " 元", binding.txtBenefit);
                binding.txtFansNum.setText(String.valueOf(data.getReferralOfficerFanUserNumber()));
                binding.txtFansBenefit.setText("¥" + BigDecimalUtil.divisionMethod(data.getReferralOfficerFanEarnings().intValue(), 100));
                binding.txtXiaoHongShuNum.setText(String.valueOf(data.getXiaohongshuPlatformParticipation()));
                binding.txtDouYinNum.setText(String.valueOf(data.getDouyinPlatformParticipation()));
                binding.txtCode.setText("推荐码：" + data.getReferralCode());
                GlideUtil.loadRoundedImg(binding.civAvatar, data.getAvatarUrl(), binding.civAvatar,35);
            }
        });

    }

    /**
     * Builds head + body + end and styles only body as dark, 1.8x and bold. For "成功邀请 " (5 chars)
     * and body "12", the spans cover indices 5 to 7.
     */
    private void setSpan(String head, String body, String end, TextView txtInvite) {
        String string = head + body + end;
        SpannableStringBuilder builder = new SpannableStringBuilder(string);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#333333")); // 设置颜色为#333333
        builder.setSpan(foregroundColorSpan, head.length(), (head + body).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.8f); // 设置字体大小为1.8倍
        builder.setSpan(sizeSpan, head.length(), (head + body).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        builder.setSpan(boldSpan, head.length(), (head + body).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        txtInvite.setText(builder);
    }

    private void initBinding() {
        binding = ActivityAiMasterBinding.inflate(getLayoutInflater());
        binding.setLifecycleOwner(this);
        // The scroll listener casts the layout manager to LinearLayoutManager, so this type must
        // stay.
        binding.setLayoutManager(new LinearLayoutManager(this));
        binding.setOnClick(new MyOnClickEvent());
        mAdapter = new AiMasterInvitationAdapter();
        binding.setAdapter(mAdapter);
        mBinding = binding;
    }

    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            int viewId = v.getId();
            if (R.id.btn_logout == viewId) {
                finish();
            } else if (R.id.ll_toolbar == viewId) {
                //分享
                if (!api.isWXAppInstalled()) {
                    ToastUtils.show("请先安装微信");
                    return;
                } else {
                    shareWebpage();
                }
            }else if (R.id.btn_withdraw == viewId) {
                // Opens withdrawal with the extra "identity" set to "2".
                startActivity(new Intent(AiMasterActivity.this, WithdrawalActivity.class).putExtra("identity","2"));
            }
        }
    }

    /**
     * Shows a confirmation dialog with the given message. Confirm clears shared preferences and
     * posts a 4011 MessageWrap carrying the logout string; cancel just closes it. The CommonDialog
     * is built once and reused.
     */
    private void showConfirmDialog(String outLogin) {
        View dialogView = View.inflate(this, R.layout.dialog_confirm, null);
        //这里可以继续加一些点击事件
        if (dialog == null)
            dialog = new CommonDialog(this, dialogView);
        dialog.setGravity(Gravity.CENTER);
        dialog.showDialog();
        TextView tv_message = dialogView.findViewById(R.id.tv_message);
        TextView tv_confirm = dialogView.findViewById(R.id.tv_confirm);
        TextView tv_cancer = dialogView.findViewById(R.id.tv_cancer);
        tv_message.setText(outLogin);

        tv_confirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                SharePreferenceUtils.clear(MyApplication.getInstance());
                EventBusUtil.postMessage(new MessageWrap(4011, getString(R.string.setting_logout)));
                dialog.dismissDialog();
            }
        });

        tv_cancer.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });
    }

    String generatedCode;

    private void shareWebpage() {
        // Guards against sharing before the details response has supplied the referral code.
        if (generatedCode == null) {
            ToastUtils.show("推荐码加载中，请稍后再试");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        //TODO 待修改
        webpage.webpageUrl = "https://box.download.example/app_download/";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        //TODO 待修改
        msg.title = "Lumo达人邀请你加入，您的推荐码是" + generatedCode;
        msg.description = "让AI帮助到每一位平凡奋斗的人";

        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_logo);
        // The thumbnail is scaled to 150x150 and the full-size decode is recycled, since only the
        // scaled copy is converted to bytes.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        bmp.recycle();
        msg.thumbData = BitmapUtil.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp gives each share request a distinct transaction id.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = 0;
        api.sendReq(req);
    }

    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 将该app注册到微信
            api.registerApp(APP_ID);
        }
    }

    @Override
    protected boolean isUserTransparentImmersionBar() {
        return false;
    }

    DialogRecommendShare dialogRecommendShare;

    /**
     * Creates the share dialog on first use and reuses it on later calls.
     */
    public void showDialogRecommendShare() {
        if (dialogRecommendShare == null) {
            dialogRecommendShare = new DialogRecommendShare(this);
            dialogRecommendShare.setOnConfirmListener(new OnConfirmStringListener() {
                @Override
                public void onConfirm(Object o) {
                    o.equals("WE_CHAT");
                }
            });
        }
        dialogRecommendShare.showDialog();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering the receiver and removing all Handler messages keeps callbacks from
        // reaching the destroyed activity.
        unregisterReceiver(myBroadcastReceiver);
        myHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes details when returning to this screen, for example after the withdrawal
        // screen.
        getPageData();
    }
}
