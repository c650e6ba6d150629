/*
 * Shows the receipt for one points order. onCreate reads the order id from the intent, asks
 * PointsCenterViewModel for that order, and binds the first returned record whenever pointsSuccess
 * changes. It also closes itself when an EventBus message with event code 400 arrives, and lets
 * the user copy the shown order id to the clipboard.
 */
package com.fenmelor.calmevik.newui.points;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ClipboardUtils;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.ActivityPointsSuccessBinding;
import com.calmevik.common.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PointsSuccessActivity extends BaseActivity {
    private ActivityPointsSuccessBinding binding;
    private CommonViewModel commonViewModel;
    private PointsCenterViewModel pointsCenterViewModel;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private final String TAG = PointsSuccessActivity.class.getSimpleName();
    /**
     * Stays -1 when the launching intent carries no Points_OrderId extra.
     */
    private int pointsOrderId = -1;

    /**
     * Runs on the main thread through EventBus. Event code 400 shows the cd_main_1 string and
     * closes the screen.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap msgWrap) {
        super.onGetMessage(msgWrap);
        int eventCode = msgWrap.getEventCode();
        if (eventCode == 400) {
            ToastUtils.show(getString(R.string.cd_main_1));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPointsSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        pointsCenterViewModel = new ViewModelProvider(this).get(PointsCenterViewModel.class);
        // Read before initView, which sends this id in the request. A missing extra sends "-1".
        pointsOrderId = getIntent().getIntExtra("Points_OrderId", -1);
        initView();
        // The observer is added after the request starts. LiveData hands its latest value to a
        // newly active observer, so a result that arrives first is still bound.
        initData();
        initEvent();
    }

    private void initView() {
        Map<String, String> param = new HashMap<>();
        param.put("orderId", String.valueOf(pointsOrderId));
        pointsCenterViewModel.getPointsSuccess(param);

    }

    private void initData() {
        pointsCenterViewModel.pointsSuccess.observe(this, new Observer<PointsSuccessBean.DataBean>() {
            @Override
            public void onChanged(PointsSuccessBean.DataBean dataBean) {
                bindUI(dataBean);
            }
        });
    }

    private void bindUI(PointsSuccessBean.DataBean dataBean) {
        // Only the first record is shown. A null DataBean or an empty list leaves the views as
        // laid out.
        if (dataBean != null && !dataBean.getRecords().isEmpty()) {
            PointsSuccessBean.DataBean.RecordsBean recordsBean = dataBean.getRecords().get(0);
            // A null currency code falls back to "CNY". So code "USD" with amount 9.9 reads "USD
            // 9.9", and a null code reads "CNY 9.9".
            String currencyCode = recordsBean.getCurrencyCode() == null ? "CNY" : recordsBean.getCurrencyCode();
            binding.pSuccessDetails.setText(recordsBean.getOrderStatusDesc());
            // The same currency text fills both the paid and the actual amount fields.
            binding.pSuccessMoney.setText(currencyCode + " " + recordsBean.getCurrencyAmount());
            binding.pStarsMoney.setText(String.format(getString(R.string.points_mode_26), recordsBean.getAmount()));
            binding.pActualMoney.setText(currencyCode + " " + recordsBean.getCurrencyAmount());
            // Joining with an empty string turns the id into text, which the copy button later
            // reads back.
            binding.pOrderId.setText(recordsBean.getId()+"");
            binding.pPayType.setText(recordsBean.getRechargeChannelDesc());
            binding.pTime.setText(recordsBean.getPayTime());
        }
    }


    private void initEvent() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.copyIv.setOnClickListener(v -> {
            // Copies the displayed order id, trimmed of surrounding whitespace, rather than
            // reading pointsOrderId.
            ClipboardUtils.copyText(binding.pOrderId.getText().toString().trim());
            ToastUtils.show(getString(2132017979));
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
