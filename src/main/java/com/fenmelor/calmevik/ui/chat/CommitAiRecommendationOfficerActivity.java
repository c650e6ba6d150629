/*
 * Lets the user enter a referral code, submits it, and routes on the server's answer. Only the
 * commit button runs commit(), through MyLongClickEvent with a duration of 3000. commit() trims
 * the input, rejects an empty code, hides the keyboard and sends an EnterReferralCodeRequest. The
 * result observer saves roleId to shared preferences on success. Role 3 opens the officer screen;
 * any other role opens the subscription center, and role 2 also posts message 8000. Result code
 * 402 shows the Plus dialog instead.
 */
package com.fenmelor.calmevik.ui.chat;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityCommitAiRecommendationOfficerBinding;
import com.fenmelor.calmevik.network.request.EnterReferralCodeRequest;
import com.fenmelor.calmevik.network.result.EnterReferralCodeResult;
import com.fenmelor.calmevik.ui.chat.dialog.DialogPlusVip;
import com.fenmelor.calmevik.ui.chat.view_model.CommitAiRecommendationOfficerViewModel;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickCustomEvent;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;

import java.util.Objects;

public class CommitAiRecommendationOfficerActivity extends BaseActivity {

    private ActivityCommitAiRecommendationOfficerBinding binding;
    private CommitAiRecommendationOfficerViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCommitAiRecommendationOfficerBinding.inflate(getLayoutInflater());
        binding.setOnClick(new MyOnClickEvent());
        setContentView(binding.getRoot());
        initImmersionBar(0, Color.BLACK, false);
        viewModel = new ViewModelProvider(this).get(CommitAiRecommendationOfficerViewModel.class);
        observe();
        myHandler = new MyHandler();
        MyLongClickEvent myLongClickEvent = new MyLongClickEvent();
        myLongClickEvent.setDuration(3000);
        // The commit button gets its own listener here; the binding's MyOnClickEvent handles only
        // the back icon.
        binding.btnCommit.setOnClickListener(myLongClickEvent);
    }

    private void observe() {
        viewModel.result.observe(this, result -> {
            // The outer code reports whether the request itself succeeded. The inner resultCode
            // then separates 200 (success), 402 (Plus required) and any other answer, which only
            // shows the server message.
            if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                EnterReferralCodeResult.DataDTO data = result.getData();
                if (data.getResultCode() == 200) {
                    // roleId is stored before navigating, so screens opened next read the new
                    // role.
                    SharePreferenceUtils.put(CommitAiRecommendationOfficerActivity.this, "roleId", data.getRoleId());
                    if (data.getRoleId() == 3) {
                        startActivity(new Intent(CommitAiRecommendationOfficerActivity.this, AiRecommendationOfficerActivity.class));
                    } else {
                        // Role 2 posts an EventBus message with code 8000 before the subscription
                        // center opens.
                        if (data.getRoleId() == 2) {
                            EventBusUtil.postMessage(new CommonMessageWrap(8000, ""));
                        }
                        startActivity(new Intent(CommitAiRecommendationOfficerActivity.this, AiChatSubscriptionCenterActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    }
                    ToastUtils.show(result.getData().getMsg());
                } else if (data.getResultCode() == 402) {
                    showPlusDialog();
                } else {
                    ToastUtils.show(result.getData().getMsg());
                }
            } else {
                // A failed request shows the outer message, since data may be absent.
                ToastUtils.show(result.getMsg());
            }
        });
    }

    private void commit() {
        String inputCodes = binding.etInputCode.getText().toString().trim();
        // Input is trimmed first, so a code of only spaces counts as empty and gets the prompt
        // toast.
        if (TextUtils.isEmpty(inputCodes)) {
            ToastUtils.show("请输入推荐码");
            return;
        }
        // The keyboard is hidden only after the input passes the empty check.
        AppUtil.hideKeyboard(binding.getRoot());
        viewModel.enterReferralCode(new EnterReferralCodeRequest(inputCodes));
    }

    DialogPlusVip dialogPlusVip;

    private void showPlusDialog() {
        // As on the officer screen, nothing is shown after destruction, and the dialog is built
        // once and reused.
        if (isDestroyed()) {
            return;
        }
        if (dialogPlusVip == null) {
            dialogPlusVip = new DialogPlusVip(this);
            dialogPlusVip.setOnConfirmListener(() -> startActivity(new Intent(CommitAiRecommendationOfficerActivity.this, AiChatSubscriptionCenterActivity.class).putExtra("openPlus", true).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)));
        }
        dialogPlusVip.showDialog();
    }

    public class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    private MyHandler myHandler;

    public class MyLongClickEvent extends OnClickCustomEvent {

        @Override
        public void singleClick(View v) {
            // The id check limits this listener to the commit button even if it is attached
            // elsewhere.
            if (v.getId() == R.id.btn_commit) {
                commit();
            }
        }
    }

    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            if (v.getId() == R.id.iv_back) {
                // The back icon simply finishes this screen, returning to whatever is below it.
                finish();
            }
        }
    }

    @Override
    protected boolean userTransparentImmersionBar() {
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
