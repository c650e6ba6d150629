/*
 * Shows the outcome of a submitted withdrawal, using the amount and account passed as extras, and
 * masks the account to its last four characters. The complete button returns to the officer or
 * expert screen according to identity. It uses clear-top flags, so an existing instance of that
 * screen comes to the front and the activities above it, including this one, are finished.
 */
package com.fenmelor.calmevik.ui.withdrawal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityWithdrawalResultBinding;
import com.fenmelor.calmevik.ui.chat.AiMasterActivity;
import com.fenmelor.calmevik.ui.chat.AiRecommendationOfficerActivity;
import com.calmevik.common.base.OnClickEvent;

/**
 * 提现结果页
 */
public class WithdrawalResultActivity extends BaseActivity {

    private ActivityWithdrawalResultBinding binding;
    private String identity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        setContentView(binding.getRoot());
        initWhiteNavigationBar();
        Bundle extras = getIntent().getExtras();
        identity = extras.getString("identity", "1");
        // Missing extras fall back to "0" and an empty account.
        String money = extras.getString("money", "0");
        String alipayAccount = extras.getString("alipayAccount", "");
        binding.txtMoney.setText("¥ " + money);
        // Shows only the tail, so "abcdef123" (length 9) becomes substring(5), "f123". Shorter
        // values are shown whole.
        if (alipayAccount.length() >= 4) {
            binding.txtAccount.setText("账号尾号 " + alipayAccount.substring(alipayAccount.length() - 4));
        } else {
            binding.txtAccount.setText("账号尾号 " + alipayAccount);
        }

    }

    private void initBinding() {
        binding = ActivityWithdrawalResultBinding.inflate(getLayoutInflater());
        binding.setLifecycleOwner(this);
        binding.setOnClick(new MyOnClickEvent());
        mBinding = binding;
    }

    @Override
    protected boolean isUserTransparentImmersionBar() {
        return false;
    }

    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View view) {
            if (view.getId() == R.id.iv_back) {
                finish();
            } else if (view.getId() == R.id.btn_complete) {
                // With CLEAR_TOP and SINGLE_TOP, an instance already in the task gets the intent
                // through onNewIntent instead of being created again.
                if (identity.equals("1")) {
                    startActivity(new Intent(WithdrawalResultActivity.this, AiRecommendationOfficerActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                } else {
                    startActivity(new Intent(WithdrawalResultActivity.this, AiMasterActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                }
            }
        }
    }
}
