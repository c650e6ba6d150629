/*
 * Shows withdrawal history for the identity passed in the "identity" extra, which defaults to "1".
 * initBinding creates the view model and binds it to the layout, together with the list adapter,
 * layout manager and refresh/load-more listener. The identity is then handed to the view model
 * before loading starts. The header summary arrives through one of two LiveData fields: officer
 * details get a fixed name and the bundled logo, and expert details get the server nickname and
 * avatar. Counts and totals are shown with the middle value enlarged.
 */
package com.fenmelor.calmevik.ui.withdrawal;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.WithdrawalRecordsAdapter;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityWithdrawalRecordsBinding;
import com.fenmelor.calmevik.network.result.GetExpertDetailsResult;
import com.fenmelor.calmevik.network.result.GetReferralOfficerDetailsResult;
import com.fenmelor.calmevik.ui.withdrawal.view_model.WithdrawalRecordViewModel;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.BigDecimalUtil;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.ToastUtils;

public class WithdrawalRecordsActivity extends BaseActivity {
    private ActivityWithdrawalRecordsBinding binding;
    private String identity;
    private WithdrawalRecordViewModel viewModel;
    /**
     * Handed to the layout through the binding; this class never fills it directly.
     */
    private WithdrawalRecordsAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Also creates viewModel, so it must run before setIdentity below.
        initBinding();
        setContentView(binding.getRoot());
        initWhiteNavigationBar();
        Bundle extras = getIntent().getExtras();
        identity = extras.getString("identity", "1");
        // Set before getPageData so that the load which follows already has the identity.
        viewModel.setIdentity(identity);
        getPageData();
        observe();
        // Written to an observable field on the view model rather than to a view.
        viewModel.loadingBgColor.set(ContextCompat.getColor(this, R.color.white));
    }


    private void observe() {
        // On an OK code this fills the header for the officer identity; on any other code it only
        // shows the server message.
        viewModel.earningsResultLiveData.observe(this, referralOfficerDetailsResult -> {
            if (referralOfficerDetailsResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                GetReferralOfficerDetailsResult.DataDTO data = referralOfficerDetailsResult.getData();
                binding.txtName.setText("AI推荐官");
                binding.civAvatar.setImageResource(R.drawable.ic_launcher_logo_round);
                setSpan("共提现 ", String.valueOf(data.getTotalWithdrawalsNumber()), " 次", binding.txtWithdrawalNum);
                // Totals are in hundredths, so 98765 is shown as 987.65 between "累计提现 " and " 元".
                setSpan("累计提现 ", BigDecimalUtil.divisionMethod(referralOfficerDetailsResult.getData().getTotalWithdrawals(), 100d), " 元", binding.txtWithdrawalMoney);
            } else {
                ToastUtils.show(referralOfficerDetailsResult.getMsg());
            }
        });
        // Expert header: name and avatar come from the response, and the totals are scaled the
        // same way as in the officer branch.
        viewModel.expertDetailsLiveData.observe(this, expertDetailsResult -> {
            if (expertDetailsResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                GetExpertDetailsResult.DataDTO data = expertDetailsResult.getData();
                binding.txtName.setText(data.getNickName());
                GlideUtil.loadImg(binding.civAvatar, data.getAvatarUrl(), binding.civAvatar);
                setSpan("共提现 ", String.valueOf(expertDetailsResult.getData().getTotalWithdrawalsNumber()), " 次", binding.txtWithdrawalNum);
                setSpan("累计提现 ", String.valueOf(BigDecimalUtil.divisionMethod(expertDetailsResult.getData().getTotalWithdrawals(), 100d)), " 元", binding.txtWithdrawalMoney);
            } else {
                ToastUtils.show(expertDetailsResult.getMsg());
            }
        });

    }

    /**
     * Enlarges only msg2 to 1.3 times the size. For "共提现 ", "5", " 次" the span covers characters 4
     * to 5.
     */
    private void setSpan(String msg1, String msg2, String msg3, TextView txtView) {
        SpannableStringBuilder builder = new SpannableStringBuilder(msg1 + msg2 + msg3);
        RelativeSizeSpan span = new RelativeSizeSpan(1.3f);
        builder.setSpan(span, msg1.length(), (msg1 + msg2).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        txtView.setText(builder);
    }

    private void getPageData() {
        // Loading and paging are left to the view model, and the observers above render the
        // header.
        viewModel.loadData(false);
    }


    private void initBinding() {
        binding = ActivityWithdrawalRecordsBinding.inflate(getLayoutInflater());
        binding.setOnClick(new MyOnClickEvent());
        binding.setLifecycleOwner(this);
        binding.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WithdrawalRecordsAdapter();
        binding.setAdapter(mAdapter);
        viewModel = new ViewModelProvider(this).get(WithdrawalRecordViewModel.class);
        binding.setVm(viewModel);
        // The view model itself receives the refresh and load-more events.
        binding.setOnRefreshLoadMoreListener(viewModel);
        mBinding = binding;
    }

    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View view) {
            if (view.getId() == R.id.iv_back) {
                finish();
            }
        }
    }

    @Override
    protected boolean userTransparentImmersionBar() {
        return false;
    }

    /**
     * Only delegates to the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();


    }

}
