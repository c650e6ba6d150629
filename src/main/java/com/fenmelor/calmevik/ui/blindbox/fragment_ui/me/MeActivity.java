/*
 * Shows the signed-in user's profile screen. Points, item count and order badges come from
 * MeViewModel's user integral map, and the contact line comes from shared preferences. onCreate
 * inflates the binding, initData then registers observers and requests the map, and initView wires
 * the clicks. Order rows open MyOrderActivity with an order_tag, while other rows open their own
 * screens or dialogs. The cooperation dialog posts an AddMessageRequest; its result, observed in
 * initData, shows a toast and can close the dialog held in businessDialog.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.me;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.FragmentMeCopyBinding;
import com.fenmelor.calmevik.network.request.AddMessageRequest;
import com.fenmelor.calmevik.network.result.UserIntegralMapResult;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.UserOpenBoxListActivity;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.order.MyOrderActivity;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.warehouse.WarehouseListActivity;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.ShopAddressManageActivity;
import com.fenmelor.calmevik.ui.webview.WebViewActivity;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;

public class MeActivity extends BaseActivity {


    private FragmentMeCopyBinding binding;
    private MeViewModel viewModel;
    /**
     * Cached badge counts. A null count from the server is stored as 0 and hides its badge.
     */
    private int conductCount = 0;
    private int paymentCount = 0;
    /**
     * Last points and item count written to the header. updateUI compares against these to skip
     * repeated text updates, and initView first displays them as 0.
     */
    private int integral;
    private int commodityCount;

    @Override
    protected boolean isUserTransparentImmersionBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model and binding both exist before initData runs, because its observers write
        // into binding views.
        viewModel = new ViewModelProvider(this).get(MeViewModel.class);
        binding = FragmentMeCopyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, and again each time the screen returns to the
        // foreground. Each run fetches the map again and pushes a new value through the observer
        // registered in initData.
        viewModel.getUserIntegralMap();
    }

    private void initData() {
        viewModel.getUserIntegralMap();
        viewModel.getUserIntegralMapData().observe(this, dto -> {
            // Null values are ignored, so the figures already on screen stay as they are.
            if (dto != null) {
                updateUI(dto);
            }
        });
        viewModel.getAddMessageData().observe(this, commonResult -> {
            if (commonResult != null) {
                // The toast shows the result's data whatever the code is. Only code 200 closes the
                // cooperation dialog; otherwise it stays open with the entered text.
                ToastUtils.show(commonResult.getData());
                if (commonResult.getCode() == 200 && businessDialog != null) {
                    businessDialog.dismissDialog();
                }
            }
        });
    }

    /**
     * Rewrites the header only when points or item count differ from the cached values. With a
     * cache of 0/0 and a result of 0 points and 3 items, both texts become "0" and "3" and the
     * cache becomes 0/3. An identical later result changes nothing in the header.
     */
    private void updateUI(UserIntegralMapResult.DataDTO dataDTO) {
        if (integral != dataDTO.getIntegral() || commodityCount != dataDTO.getCommodityCount()) {
            integral = dataDTO.getIntegral();
            commodityCount = dataDTO.getCommodityCount();
            binding.tvMeIntegral.setText(dataDTO.getIntegral() + "");
            binding.tvMeShop.setText(dataDTO.getCommodityCount() + "");
        }

        // A count of zero still shows a visible "0" badge; only a null count hides it.
        if (dataDTO.getConductCount() == null) {
            conductCount = 0;
            binding.tvInProgressTips.setVisibility(View.GONE);
        } else {
            conductCount = dataDTO.getConductCount();
            binding.tvInProgressTips.setVisibility(View.VISIBLE);
            binding.tvInProgressTips.setText(conductCount + "");
        }

        if (dataDTO.getPaymentCount() == null) {
            paymentCount = 0;
            binding.tvUnPayTips.setVisibility(View.GONE);
        } else {
            paymentCount = dataDTO.getPaymentCount();
            binding.tvUnPayTips.setVisibility(View.VISIBLE);
            binding.tvUnPayTips.setText(paymentCount + "");
        }
    }


    private void initView() {
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        binding.llAddress.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {

            }
        });
        // The phone number goes through String.valueOf, while the email is cast directly. When the
        // phone text is empty, the email is shown in its place.
        String numberId = String.valueOf( SharePreferenceUtils.get(MyApplication.getInstance(),"phone_number",""));
        String email = (String) SharePreferenceUtils.get(MyApplication.getInstance(),"email","");

        if (TextUtils.isEmpty(numberId)){
            binding.tvPhone.setText(email);
        }else {
            binding.tvPhone.setText(numberId);
        }
        // The five order entries share onClickEvent, which turns each view into an order_tag.
        binding.tvAllOrder.setOnClickListener(onClickEvent);
        binding.llMeUnPay.setOnClickListener(onClickEvent);
        binding.llMeInProgress.setOnClickListener(onClickEvent);
        binding.llFinish.setOnClickListener(onClickEvent);
        binding.llCancelOrder.setOnClickListener(onClickEvent);
        binding.llWarehouse.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                Intent intent = new Intent(MeActivity.this, WarehouseListActivity.class);
                startActivity(intent);
            }
        });
        // This replaces the empty listener set on llAddress earlier, so tapping the address row
        // opens ShopAddressManageActivity.
        binding.llOpenRecord.setOnClickListener(onClickEvent2);
        binding.llAddress.setOnClickListener(onClickEvent2);
        binding.llCooperation.setOnClickListener(onClickEvent2);
        binding.llCustomer.setOnClickListener(onClickEvent2);
        binding.llFeedback.setOnClickListener(onClickEvent2);

        // The font is loaded from assets on each creation and applied only to the two header
        // numbers. Those numbers then show the cached values, which are 0 until the first update
        // arrives.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "calmevik_text.ttf");
        binding.tvMeIntegral.setTypeface(typeface);
        binding.tvMeShop.setTypeface(typeface);
        binding.tvMeIntegral.setText(integral + "");
        binding.tvMeShop.setText(commodityCount + "");

        binding.ivMeIntegral.setOnClickListener(onClickEvent2);
        binding.llMeIntegral.setOnClickListener(onClickEvent2);
    }

    /**
     * Routes profile rows by view id. The integral icon and the integral row share one case that
     * opens the rules web page, and ids with no case do nothing.
     */
    private OnClickEvent onClickEvent2 = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_me_integral:
                case R.id.ll_me_integral:
                    toHOW_TO_PLAY_web();
                    break;
                case R.id.ll_open_record:
                    Intent openRecordIntent = new Intent(MeActivity.this, UserOpenBoxListActivity.class);
                    startActivity(openRecordIntent);
                    break;
                case R.id.ll_collection:
                    Intent collectionIntent = new Intent(MeActivity.this, MyCollectActivity.class);
                    startActivity(collectionIntent);
                    break;
                case R.id.ll_coupon:
                    Intent couponIntent = new Intent(MeActivity.this, CouponActivity.class);
                    startActivity(couponIntent);
                    break;
                case R.id.ll_address:
                    Intent addressIntent = new Intent(MeActivity.this, ShopAddressManageActivity.class);
                    startActivity(addressIntent);
                    break;
                case R.id.ll_feedback:
                    Intent feedbackIntent = new Intent(MeActivity.this, FeedbackActivity.class);
                    startActivity(feedbackIntent);
                    break;
                case R.id.ll_cooperation:
                    businessDialog();
                    break;
                case R.id.ll_customer:
                    serviceDialog();
                    break;

            }
        }
    };
    private void toHOW_TO_PLAY_web() {
        // The URL and title travel as extras in a bundle for WebViewActivity.
        Intent intent = new Intent(this, WebViewActivity.class);
        Bundle bundle  = new Bundle();
        bundle.putString("URL", "https://203.0.113.10/CALMEVIK_play%20Instructions.html");
        bundle.putString("title", "玩法规则说明");
        intent.putExtras(bundle );
        startActivity(intent);
    }
    private void toShopHomeFragmentActivity() {
    }

    private void addMessage(AddMessageRequest addMessageRequest) {
        viewModel.addMessage(addMessageRequest);
    }

    private CommonDialog businessDialog;

    /**
     * Each call inflates a fresh dialog and overwrites businessDialog. The add-message observer
     * therefore dismisses only the most recently opened one.
     */
    private void businessDialog() {
        View view = View.inflate(this, R.layout.dialog_business, null);
        businessDialog = new CommonDialog(this, view);

        EditText etName = view.findViewById(R.id.et_name);
        EditText etPhone = view.findViewById(R.id.et_phone);
        EditText etRemark = view.findViewById(R.id.et_remark);
        AppCompatButton btnSave = view.findViewById(R.id.btn_save);
        btnSave.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String remark = etRemark.getText().toString().trim();

                // Checks run in order and stop at the first failure with a toast: empty name, then
                // empty phone, then a phone that AppUtil.isValidPhoneNumber rejects. The remark is
                // not checked and may be empty.
                if (name.isEmpty()) {
                    ToastUtils.show("姓名不能为空");
                    return;
                }
                if (phone.isEmpty()) {
                    ToastUtils.show("手机号码不能为空");
                    return;
                }
                if (!AppUtil.isValidPhoneNumber(phone)) {
                    ToastUtils.show(getString(R.string.phone_error));
                    return;
                }
                AddMessageRequest addMessageRequest = new AddMessageRequest();
                addMessageRequest.setCompellation(name);
                addMessageRequest.setPhone(phone);
                addMessageRequest.setRemark(remark + "");
                // The dialog stays open at this point. The add-message observer closes it once the
                // server answers with code 200.
                addMessage(addMessageRequest);
            }
        });
        businessDialog.setGravity(Gravity.CENTER);
        businessDialog.showDialog();
    }
    private void serviceDialog(){
        View view = View.inflate(this, R.layout.dialog_to_service, null);
        // Kept local because its own listeners capture it to dismiss it; nothing outside this
        // method refers to it.
        CommonDialog serviceDialog = new CommonDialog(this, view);
        serviceDialog.setGravity(Gravity.CENTER);
        TextView serviceNum = view.findViewById(R.id.tv_number);
        serviceNum.setText(Constant.SERVICE_TEL);
        TextView serviceDial = view.findViewById(R.id.tv_affirm);
        serviceDial.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // 跳转到系统拨号
                Intent dialIntent =  new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call. The dialog is then dismissed.
                dialIntent.setData(Uri.parse("tel:" + Constant.SERVICE_TEL));
                startActivity(dialIntent);
                serviceDialog.dismissDialog();
            }
        });
        TextView serviceDismiss = view.findViewById(R.id.tv_cancer);
        serviceDismiss.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                serviceDialog.dismissDialog();
            }
        });

        serviceDialog.showDialog();
    }

    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            // A new intent and bundle are built for each click, so a tag from an earlier tap never
            // carries over.
            Intent meOrderIntent = new Intent(MeActivity.this, MyOrderActivity.class);
            Bundle bundle = new Bundle();
            switch (v.getId()) {
                // The order_tag values are tv_all_order 0, ll_me_un_pay 1, ll_me_in_progress 2,
                // ll_finish 3 and ll_cancel_order 4. Every case passes the same key, so only the
                // value tells the views apart.
                case R.id.tv_all_order:
                    bundle.putInt("order_tag", 0);
                    meOrderIntent.putExtras(bundle);
                    startActivity(meOrderIntent);
                    break;
                case R.id.ll_me_un_pay:
                    bundle.putInt("order_tag", 1);
                    meOrderIntent.putExtras(bundle);
                    startActivity(meOrderIntent);
                    break;
                case R.id.ll_me_in_progress:
                    bundle.putInt("order_tag", 2);
                    meOrderIntent.putExtras(bundle);
                    startActivity(meOrderIntent);
                    break;
                case R.id.ll_finish:
                    bundle.putInt("order_tag", 3);
                    meOrderIntent.putExtras(bundle);
                    startActivity(meOrderIntent);
                    break;
                case R.id.ll_cancel_order:
                    bundle.putInt("order_tag", 4);
                    meOrderIntent.putExtras(bundle);
                    startActivity(meOrderIntent);
                    break;


            }
        }
    };

}
