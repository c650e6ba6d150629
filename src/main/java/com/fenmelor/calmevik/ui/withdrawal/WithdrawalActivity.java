/*
 * Runs the withdrawal screen for one of two account kinds, chosen by the "identity" extra: "1"
 * uses the referral-officer requests on the view model, and any other value uses the expert
 * requests. Details arrive through LiveData observers, which show the balance, today's remaining
 * withdrawals and the bound Alipay account. A withdrawal is checked against the last loaded
 * details before it is sent, and success opens the result screen. Binding an account goes through
 * a bind dialog, then a confirmation dialog, then a request, and a successful bind reloads the
 * details. The amount field is filtered by this activity's own TextWatcher callbacks.
 */
package com.fenmelor.calmevik.ui.withdrawal;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityWithdrawalBinding;
import com.fenmelor.calmevik.network.request.BindAlipayAccountRequest;
import com.fenmelor.calmevik.network.request.WithdrawalRequest;
import com.fenmelor.calmevik.network.result.GetExpertDetailsResult;
import com.fenmelor.calmevik.network.result.GetReferralOfficerDetailsResult;
import com.fenmelor.calmevik.ui.withdrawal.dialog.BindAlipayDialog;
import com.fenmelor.calmevik.ui.withdrawal.view_model.WithdrawalViewModel;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.BigDecimalUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.dialog.DidoCommonDialog;

import java.math.BigDecimal;
import java.util.regex.Pattern;

public class WithdrawalActivity extends BaseActivity implements TextWatcher {

    private ActivityWithdrawalBinding binding;
    private WithdrawalViewModel viewModel;
    /**
     * "1" selects the referral-officer requests and LiveData; every other value selects the expert
     * ones. onCreate sets it to "1" when the extra is absent.
     */
    private String identity;
    /**
     * The balance divided by 100, as text; stays null until a details response has succeeded.
     */
    private String price;//可提现金额
    /**
     * Matches an optional minus sign, digits and an optional fraction, so "-12.5" matches and
     * "12." does not.
     */
    private static Pattern NUMBER_PATTERN = Pattern.compile("-?[0-9]+(\\.[0-9]+)?");
    private BindAlipayDialog bindAlipayDialog;
    /**
     * Filled in withdrawal() before the request goes out, so the result screen is shown the
     * account and amount that were actually submitted.
     */
    private String alipayAccount;
    private String withdrawalMoney;
    /**
     * Hold what the bind dialog returned until the confirmation dialog's confirm button sends
     * them.
     */
    String bindAlipayAccount;
    String bindRealName;
    /**
     * Created on first use in showConfirmDialog and then reused.
     */
    DidoCommonDialog didoCommonDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which needs the inflated root.
        initBinding();
        setContentView(binding.getRoot());
        initWhiteNavigationBar();
        Bundle extras = getIntent().getExtras();
        identity = extras.getString("identity", "1");
        viewModel = new ViewModelProvider(this).get(WithdrawalViewModel.class);
        // Removed again in onDestroy.
        binding.etWithdrawalMoney.addTextChangedListener(this);
        getPageData();
        observe();
    }

    private void observe() {
        // On an OK code this sets price and the header views from the officer details; on any
        // other code it only shows the server message.
        viewModel.earningsResultLiveData.observe(this, referralOfficerDetailsResult -> {
            if (referralOfficerDetailsResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                // The balance is in hundredths of the shown amount, so 12345 is displayed as
                // 123.45.
                price = BigDecimalUtil.divisionMethod(referralOfficerDetailsResult.getData().getBalance(), 100d);
                binding.txtWithdrawalMoney.setText("¥" + price);
                setSpan("今日可提现",String.valueOf(referralOfficerDetailsResult.getData().getTodayWithdrawalsNumber()),"次",binding.txtWithdrawalNum);
                // With no account bound, the bind entry is shown and the account label hidden;
                // once an account exists the bind entry is hidden and cannot be reached.
                if (TextUtils.isEmpty(referralOfficerDetailsResult.getData().getAlipayAccount())) {
                    binding.flBindAlipay.setVisibility(View.VISIBLE);
                    binding.txtAlipayName.setVisibility(View.GONE);
                } else {
                    binding.flBindAlipay.setVisibility(View.GONE);
                    binding.txtAlipayName.setVisibility(View.VISIBLE);
                    binding.txtAlipayName.setText(referralOfficerDetailsResult.getData().getAlipayAccount());
                }
            } else {
                ToastUtils.show(referralOfficerDetailsResult.getMsg());
            }
        });
        // Same handling as above, applied to the expert details.
        viewModel.expertDetailsLiveData.observe(this, expertDetailsResult -> {
            if (expertDetailsResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                price = BigDecimalUtil.divisionMethod(expertDetailsResult.getData().getBalance(), 100d);
                binding.txtWithdrawalMoney.setText("¥" + price);
                setSpan("今日可提现",String.valueOf(expertDetailsResult.getData().getTodayWithdrawalsNumber()),"次",binding.txtWithdrawalNum);
                if (TextUtils.isEmpty(expertDetailsResult.getData().getAlipayAccount())) {
                    binding.flBindAlipay.setVisibility(View.VISIBLE);
                    binding.txtAlipayName.setVisibility(View.GONE);
                } else {
                    binding.flBindAlipay.setVisibility(View.GONE);
                    binding.txtAlipayName.setVisibility(View.VISIBLE);
                    binding.txtAlipayName.setText(expertDetailsResult.getData().getAlipayAccount());
                }
            } else {
                ToastUtils.show(expertDetailsResult.getMsg());
            }
        });
        // A successful bind reloads the details so the new account replaces the bind entry.
        viewModel.bindResult.observe(this, bindAlipayResult -> {
            if (bindAlipayResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                ToastUtils.show(bindAlipayResult.getData());
                getPageData();
            } else {
                ToastUtils.show(bindAlipayResult.getMsg());
            }
        });
        // On success the input is cleared and the result screen is opened. Its extras come from
        // the fields captured in withdrawal(), not from the now-empty input.
        viewModel.withdrawalResult.observe(this, withdrawalResult -> {
            if (withdrawalResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                binding.etWithdrawalMoney.setText("");
                startActivity(new Intent(this, WithdrawalResultActivity.class)
                        .putExtra("identity", identity)
                        .putExtra("money", withdrawalMoney)
                        .putExtra("alipayAccount", alipayAccount));
            } else {
                ToastUtils.show(withdrawalResult.getMsg());
            }
        });
    }

    /**
     * Colours only msg2. For "今日可提现", "3", "次" the span covers characters 5 to 6. With the
     * inclusive start, text inserted at the start of msg2 would also be coloured.
     */
    private void setSpan(String msg1,String msg2, String msg3, TextView txtView) {
        SpannableStringBuilder builder = new SpannableStringBuilder(msg1+msg2+msg3);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#EC807F"));
        builder.setSpan(span, msg1.length(), (msg1+msg2).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        txtView.setText(builder);
    }

    /**
     * Only starts the request; the matching observer in observe() renders the result.
     */
    private void getPageData() {
        if (identity.equals("1")) {
            viewModel.getReferralOfficerDetails();
        } else {
            viewModel.getExpertDetails();
        }
    }

    /**
     * Also assigns mBinding, the binding field this class shares with BaseActivity.
     */
    private void initBinding() {
        binding = ActivityWithdrawalBinding.inflate(getLayoutInflater());
        binding.setOnClick(new MyOnClickEvent());
        binding.setLifecycleOwner(this);
        mBinding = binding;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Keeps at most two decimals: "12.345" has its dot at index 2, and 6 - 2 = 4 > 3, so it
     * becomes "12.34". Text starting with a dot is cleared. Each setText calls this watcher again,
     * but the shortened text passes the checks, so the nesting ends.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        if (text.contains(".")) {
            int index = text.indexOf(".");
            if (text.length() - index > 3) {
                String newText = text.substring(0, index + 3);
                binding.etWithdrawalMoney.setText(newText);
                binding.etWithdrawalMoney.setSelection(newText.length());
            }
            if (index == 0) {
                binding.etWithdrawalMoney.setText("");
                binding.etWithdrawalMoney.setSelection(0);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Removes a leading zero unless a dot follows, so "05" becomes "5" while "0.5" stays.
        // Editing s calls this method again, so "007" ends up as "7".
        if (s.length() > 1) {
            String num = String.valueOf(s.toString().charAt(0));
            if (num.equals("0")) {
                String s1 = String.valueOf(s.toString().charAt(1));
                if (!s1.equals(".")) {
                    s.delete(0, 1);
                }
            }
        }
    }

    /**
     * Dispatches clicks by view id; ids not listed here are ignored.
     */
    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View view) {
            if (view.getId() == R.id.iv_back) {
                finish();
            } else if (view.getId() == R.id.ll_withdrawal_record) {
                startActivity(new Intent(WithdrawalActivity.this, WithdrawalRecordsActivity.class)
                        .putExtra("identity", identity));
            } else if (view.getId() == R.id.btn_withdraw) {
                withdrawal();
            } else if (view.getId() == R.id.fl_bind_alipay) {
                showBindDialog();
            } else if (view.getId() == R.id.txt_all_withdrawal) {
                withdrawalAll();
            }
        }
    }

    /**
     * Fills the input with the whole balance once details for the current identity have loaded and
     * price is set; otherwise it shows a string resource. The text set here also passes through
     * the watcher.
     */
    private void withdrawalAll() {
        if (identity.equals("1")) {
            if (viewModel.earningsResultLiveData.getValue() == null) {
                ToastUtils.show(WithdrawalActivity.this, 2132019997);
                return;
            }
        } else {
            if (viewModel.expertDetailsLiveData.getValue() == null) {
                ToastUtils.show(WithdrawalActivity.this, 2132019997);
                return;
            }
        }
        if (price == null) {
            ToastUtils.show(WithdrawalActivity.this, 2132019997);
            return;
        }
        binding.etWithdrawalMoney.setText(price);
        binding.etWithdrawalMoney.setSelection(price.length());
    }

    /**
     * Skips a destroyed activity. The dialog and its listener are built once, and each bind
     * entered in it is stored and then sent to the confirmation step.
     */
    private void showBindDialog() {
        if (isDestroyed()) {
            return;
        }
        if (bindAlipayDialog == null) {
            bindAlipayDialog = new BindAlipayDialog(this);
            bindAlipayDialog.setOnBindListener((bindAlipayAccount, bindRealName) -> {
                this.bindAlipayAccount = bindAlipayAccount;
                this.bindRealName = bindRealName;
                showConfirmDialog();
            });
        }
        bindAlipayDialog.showDialog();
    }

    /**
     * Both buttons close the bind dialog, but only confirm sends the stored account and name.
     * Title and message are set again on every show.
     */
    private void showConfirmDialog() {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
            didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
                @Override
                public void onCancel() {
                    bindAlipayDialog.dismissDialog();
                }

                @Override
                public void onConfirm() {
                    bindAlipayDialog.dismissDialog();
                    bindAlipay(bindAlipayAccount, bindRealName);
                }
            });
        }
        didoCommonDialog.showDialog();
        didoCommonDialog.setTitle("提示");
        didoCommonDialog.setMessage("您只能绑定一次支付宝账号，是否提交",true);
    }

    /**
     * Sends the same request body to the officer or the expert request, depending on identity.
     */
    private void bindAlipay(String alipayAccount, String realName) {
        if (identity.equals("1")) {
            viewModel.officerBindAlipayAccount(new BindAlipayAccountRequest(alipayAccount, realName));
        } else {
            viewModel.masterBindAlipayAccount(new BindAlipayAccountRequest(alipayAccount, realName));
        }
    }

    /**
     * Checks run in this order, each stopping with a toast: details loaded, amount entered,
     * account bound, withdrawals left today, at least the minimum, at most the balance. Only then
     * is the request sent.
     */
    private void withdrawal() {
        AppUtil.hideKeyboard(binding.getRoot());
        if (identity.equals("1")) {
            if (viewModel.earningsResultLiveData.getValue() == null) {
                ToastUtils.show(WithdrawalActivity.this, 2132019997);
                return;
            }
        } else {
            if (viewModel.expertDetailsLiveData.getValue() == null) {
                ToastUtils.show(WithdrawalActivity.this, 2132019997);
                return;
            }
        }
        // Taken from the field after the watchers have trimmed it to two decimals without a
        // leading zero.
        withdrawalMoney = binding.etWithdrawalMoney.getText().toString();
        if (TextUtils.isEmpty(withdrawalMoney)) {
            ToastUtils.show("请输入提现金额");
            return;
        }
        if (identity.equals("1")) {
            GetReferralOfficerDetailsResult.DataDTO dataDTO = viewModel.earningsResultLiveData.getValue().getData();
            alipayAccount = dataDTO.getAlipayAccount();
            if (TextUtils.isEmpty(alipayAccount)) {
                ToastUtils.show("请先绑定支付宝账号");
                return;
            }
            if (dataDTO.getTodayWithdrawalsNumber() == 0) {
                ToastUtils.show("提现次数已用尽");
                return;
            }
            Integer minimumWithdrawalAmount = dataDTO.getMinimumWithdrawalAmount();
            Integer balance = dataDTO.getBalance();
            // Converts to hundredths exactly through BigDecimal, so "12.34" becomes 1234.0, the
            // same unit as the balance and the minimum.
            Double requestMoney = new BigDecimal(withdrawalMoney).multiply(new BigDecimal(100)).doubleValue();
            // With a minimum of 1000 and input "9.99", 999 - 1000 < 0, so the toast quotes the
            // minimum divided by 100.
            if (BigDecimalUtil.subtractDouble(requestMoney, minimumWithdrawalAmount) < 0) {
                ToastUtils.show("您输入提现金额请大于或者等于最小可提现金额" +
                        BigDecimalUtil.divisionMethod(minimumWithdrawalAmount, 100d));
                return;
            }
            // With a balance of 5000 and input "60", 6000 - 5000 > 0, so the request is refused.
            if (BigDecimalUtil.subtractDouble(requestMoney, balance) > 0) {
                ToastUtils.show("您输入提现金额大于最大可提现金额");
                return;
            }
            // The account and name sent come from the loaded details, and the amount is sent as an
            // integer number of hundredths.
            viewModel.officerInsertWithdrawal(new WithdrawalRequest(dataDTO.getAlipayAccount()
                    , dataDTO.getRealName()
                    , requestMoney.intValue()));
        } else {
            // Same checks as the officer branch, applied to the expert details and sent to the
            // expert request.
            GetExpertDetailsResult.DataDTO dataDTO = viewModel.expertDetailsLiveData.getValue().getData();
            alipayAccount = dataDTO.getAlipayAccount();
            if (TextUtils.isEmpty(alipayAccount)) {
                ToastUtils.show("请先绑定支付宝账号");
                return;
            }
            if (dataDTO.getTodayWithdrawalsNumber() == 0) {
                ToastUtils.show("提现次数已用尽");
                return;
            }
            Integer minimumWithdrawalAmount = dataDTO.getMinimumWithdrawalAmount();
            Integer balance = dataDTO.getBalance();
            Double requestMoney = new BigDecimal(withdrawalMoney).multiply(new BigDecimal(100)).doubleValue();
            if (BigDecimalUtil.subtractDouble(requestMoney, minimumWithdrawalAmount) < 0) {
                ToastUtils.show("您输入提现金额请大于或者等于最小可提现金额" +
                        BigDecimalUtil.divisionMethod(minimumWithdrawalAmount, 100d));
                return;
            }
            if (BigDecimalUtil.subtractDouble(requestMoney, balance) > 0) {
                ToastUtils.show("您输入提现金额大于最大可提现金额");
                return;
            }
            viewModel.masterInsertWithdrawal(new WithdrawalRequest(dataDTO.getAlipayAccount()
                    , dataDTO.getRealName()
                    , requestMoney.intValue()));
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches this activity's own watcher before the base teardown runs.
        binding.etWithdrawalMoney.removeTextChangedListener(this);
        super.onDestroy();
    }

    @Override
    protected boolean userTransparentImmersionBar() {
        return false;
    }

    /**
     * Reloads the details each time the activity returns from being stopped, so the balance and
     * counts reflect any withdrawal made meanwhile.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getPageData();
    }
}
