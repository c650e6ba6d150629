/*
 * Builds the "me" screen. On view creation it asks MeViewModel for the user's points summary and
 * observes two LiveData streams: one fills the counters and badges, the other reports the result
 * of the business-cooperation message form. The summary is requested again in every onResume, so
 * the counters refresh whenever the screen comes back to the foreground. updateUI keeps the last
 * points and commodity counts in fields so it can skip header text updates that would change
 * nothing. Clicks go through two shared OnClickEvent listeners that switch on the view id: one
 * opens the order list with an order_tag, the other opens other screens or dialogs.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.me;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.databinding.FragmentMeBinding;
import com.fenmelor.calmevik.network.request.AddMessageRequest;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.network.result.UserIntegralMapResult;
import com.fenmelor.calmevik.ui.blindbox.BlindBoxActivity;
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

public class MeFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it may only be used while the
     * fragment's view exists.
     */
    private FragmentMeBinding binding;
    private MeViewModel viewModel;
    /**
     * Last points value written to the header; it starts at 0, so initView shows "0" until the
     * first response arrives.
     */
    private int integral;
    private int commodityCount;
    /**
     * Orders in progress and awaiting payment, taken from the latest summary; a null count from
     * the server is stored as 0.
     */
    private int conductCount=0;
    private int paymentCount=0;
    /**
     * Kept as a field so the addMessage observer can close the dialog that submitted the form; it
     * is replaced each time the dialog opens.
     */
    private CommonDialog businessDialog;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the ViewModel and its LiveData outlive configuration changes
        // for as long as the fragment does.
        viewModel =
                new ViewModelProvider(this).get(MeViewModel.class);

        binding = FragmentMeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        // initData and initView both use binding, which is why inflation must come first.
        initData();
        initView();

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume; together with the call in initData, the first display sends
        // two requests, and the observer handles each response.
        viewModel.getUserIntegralMap();
    }

    private void initData(){
        viewModel.getUserIntegralMap();
        // The view lifecycle owner removes these observers at onDestroyView, so they never touch
        // the cleared binding. The ViewModel starts this LiveData at null, and the null check
        // skips that initial value.
        viewModel.getUserIntegralMapData().observe(getViewLifecycleOwner(), new Observer<UserIntegralMapResult.DataDTO>() {
            @Override
            public void onChanged(UserIntegralMapResult.DataDTO dataDTO) {
                if (dataDTO!=null){
                    updateUI(dataDTO);
                }
            }
        });
        viewModel.getAddMessageData().observe(getViewLifecycleOwner(), new Observer<CommonResult>() {
            @Override
            public void onChanged(CommonResult commonResult) {
                if (commonResult!=null){
                    // The ViewModel's addMessage posts only results whose code is 200, so a posted
                    // result shows its data as a toast and then closes the form dialog.
                    ToastUtils.show(commonResult.getData());
                    if (commonResult.getCode() == 200){
                        businessDialog.dismissDialog();
                    }
                }
            }
        });
    }

    private void updateUI(UserIntegralMapResult.DataDTO dataDTO) {
        // The header texts are rewritten only when points or commodity count change. For example,
        // a first response with integral 0 and commodityCount 0 matches the field defaults, so
        // nothing is set and the "0" written by initView stays.
        if (integral != dataDTO.getIntegral() || commodityCount != dataDTO.getCommodityCount()) {
            integral = dataDTO.getIntegral();
            commodityCount = dataDTO.getCommodityCount();
            binding.tvMeIntegral.setText(dataDTO.getIntegral() + "");
            binding.tvMeShop.setText(dataDTO.getCommodityCount() + "");
        }
        // A null count hides the badge instead of showing 0. Any non-null value, including 0,
        // makes the badge visible with that number.
        if (dataDTO.getConductCount()==null){
            conductCount = 0;
            binding.tvInProgressTips.setVisibility(View.GONE);
        }else {
            conductCount = dataDTO.getConductCount();
            binding.tvInProgressTips.setVisibility(View.VISIBLE);
            binding.tvInProgressTips.setText(conductCount+"");
        }
        if (dataDTO.getPaymentCount()==null){
            paymentCount = 0;
            binding.tvUnPayTips.setVisibility(View.GONE);
        }else {
            paymentCount = dataDTO.getPaymentCount();
            binding.tvUnPayTips.setVisibility(View.VISIBLE);
            binding.tvUnPayTips.setText(paymentCount+"");
        }
    }

    private void initView(){
        // A view holds one click listener, so this empty listener is replaced further down, where
        // llAddress gets onItemClickEvent.
        binding.llAddress.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {

            }
        });
        // Shows the stored phone number when it is non-empty, otherwise the stored email, which
        // falls back to an empty string when neither was saved.
        String phoneNumber = String.valueOf(SharePreferenceUtils.get(MyApplication.getInstance(), "phone_number", ""));
        String email = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "email", "");

        if (TextUtils.isEmpty(phoneNumber)){
            binding.tvPhone.setText(email);
        }else {
            binding.tvPhone.setText(phoneNumber);
        }

        // All five order entries share onClickEvent, which maps each view id to an order_tag for
        // MyOrderActivity.
        binding.tvAllOrder.setOnClickListener(onClickEvent);
        binding.llMeUnPay.setOnClickListener(onClickEvent);
        binding.llMeInProgress.setOnClickListener(onClickEvent);
        binding.llFinish.setOnClickListener(onClickEvent);
        binding.llCancelOrder.setOnClickListener(onClickEvent);
        binding.llWarehouse.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                Intent in = new Intent(getActivity(), WarehouseListActivity.class);
                startActivity(in);
            }
        });
        binding.llOpenRecord.setOnClickListener(onItemClickEvent);
        binding.llCoupon.setOnClickListener(onItemClickEvent);
        binding.llAddress.setOnClickListener(onItemClickEvent);
        binding.llCollection.setOnClickListener(onItemClickEvent);
        binding.llCooperation.setOnClickListener(onItemClickEvent);
        binding.llCustomer.setOnClickListener(onItemClickEvent);
        binding.llFeedback.setOnClickListener(onItemClickEvent);


        // Loads the font from the app's assets each time the view is created; the fragment is
        // attached during onCreateView, so getActivity() is available here.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "calmevik_text.ttf");
        binding.tvMeIntegral.setTypeface(typeface);
        binding.tvMeShop.setTypeface(typeface);
        binding.tvMeIntegral.setText(integral + "");
        binding.tvMeShop.setText(commodityCount + "");
        binding.ivMeIntegral.setOnClickListener(onItemClickEvent);
        binding.llMeIntegral.setOnClickListener(onItemClickEvent);
    }

    /**
     * Dispatches by view id; ids not listed in the switch do nothing. The points row and its icon
     * both open the same shop screen.
     */
    private OnClickEvent onItemClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            switch (v.getId()){
                case R.id.ll_open_record:
                    Intent intent = new Intent(getActivity(), UserOpenBoxListActivity.class);
                    startActivity(intent);
                    break;
                case R.id.ll_coupon:
                    Intent coupon = new Intent(getActivity(), CouponActivity.class);
                    startActivity(coupon);
                    break;
                case R.id.ll_address:
                    Intent address = new Intent(getActivity(), ShopAddressManageActivity.class);
                    startActivity(address);
                    break;
                case R.id.ll_collection:
                    Intent collection = new Intent(getActivity(), MyCollectActivity.class);
                    startActivity(collection);
                    break;
                case R.id.ll_cooperation:
                    businessDialog();
                    break;
                case R.id.ll_customer:
                    serviceDialog();
                    break;
                case R.id.ll_feedback:
                    Intent feedback = new Intent(getActivity(), FeedbackActivity.class);
                    startActivity(feedback);
                    break;
                case R.id.ll_me_integral:
                case R.id.iv_me_integral:
                    toShopHomeFragmentActivity();
                    break;
            }
        }
    };

    private OnClickEvent onClickEvent = new OnClickEvent() {

        @Override
        public void singleClick(View v) {

            // The intent and bundle are built on every click but started only in a matching case.
            // The tag follows the tapped view: tv_all_order 0, ll_me_un_pay 1, ll_me_in_progress
            // 2, ll_finish 3, ll_cancel_order 4.
            Intent mIntent = new Intent(getActivity(), MyOrderActivity.class);
            //向下个界面传数据
            Bundle mBundle = new Bundle();

            switch (v.getId()){
                case R.id.tv_all_order:
                    mBundle.putInt("order_tag",0);
                    mIntent.putExtras(mBundle);
                    startActivity(mIntent);
                    break;
                case R.id.ll_me_un_pay:
                    mBundle.putInt("order_tag",1);
                    mIntent.putExtras(mBundle);
                    startActivity(mIntent);
                    break;
                case R.id.ll_me_in_progress:
                    mBundle.putInt("order_tag",2);
                    mIntent.putExtras(mBundle);
                    startActivity(mIntent);
                    break;
                case R.id.ll_finish:
                    mBundle.putInt("order_tag",3);
                    mIntent.putExtras(mBundle);
                    startActivity(mIntent);
                    break;
                case R.id.ll_cancel_order:
                    mBundle.putInt("order_tag",4);
                    mIntent.putExtras(mBundle);
                    startActivity(mIntent);
                    break;
            }

        }
    };

    /**
     * 去商城
     * */
    private void toShopHomeFragmentActivity(){
        // The cast requires the host to be BlindBoxActivity. Launching through its
        // requestDataLauncher means the activity, not this fragment, receives the result;
        // fragment_tag 0 is passed to FragmentContentActivity.
        BlindBoxActivity blindBoxActivity = (BlindBoxActivity) getActivity();
        Intent intent = new Intent(getActivity(), FragmentContentActivity.class);
        intent.putExtra("fragment_tag",0);
        blindBoxActivity.requestDataLauncher.launch(intent);
    }

    /**
     * Opens WebViewActivity with a fixed address and title, passed in the bundle under the keys
     * URL and title.
     */
    private void toHOW_TO_PLAY_web(){
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("URL", "https://203.0.113.10/play%20Instructions.html");
        bundle.putString("title","玩法规则说明");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 添加消息留言
     * */
    private void addMessage(AddMessageRequest addMessageRequest){
        viewModel.addMessage(addMessageRequest);
    }

    private void businessDialog(){
        // A new view and dialog are built on every tap, so the form always opens empty.
        View view = View.inflate(getActivity(), R.layout.dialog_business, null);
        businessDialog = new CommonDialog(getActivity(), view);

        EditText et_name = (EditText) view.findViewById(R.id.et_name);
        EditText et_phone = (EditText) view.findViewById(R.id.et_phone);
        EditText et_remark = (EditText) view.findViewById(R.id.et_remark);
        AppCompatButton btn_save = (AppCompatButton) view.findViewById(R.id.btn_save);
        btn_save.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                String name = et_name.getText().toString().trim();
                String phone = et_phone.getText().toString().trim();
                String remark = et_remark.getText().toString().trim();
                // The checks run in order and stop at the first failure: an empty name, then an
                // empty phone, then a phone that AppUtil.isValidPhoneNumber rejects. Each failure
                // shows a toast and leaves the dialog open.
                if (name.isEmpty()){
                    ToastUtils.show("姓名不能为空");
                    return;
                }
                if (phone.isEmpty()){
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
                // The remark is already a trimmed, non-null string and may be empty; appending ""
                // leaves it unchanged.
                addMessageRequest.setRemark(remark+"");

                // The dialog stays open until the observer in initData receives the posted success
                // result and dismisses it.
                addMessage(addMessageRequest);
            }
        });

        businessDialog.setGravity(Gravity.CENTER);
        businessDialog.showDialog();
    }
    private void serviceDialog(){
        View view = View.inflate(getActivity(), R.layout.dialog_to_service, null);
        // Unlike businessDialog this dialog is a local; both buttons capture it so they can
        // dismiss it.
        CommonDialog serviceDialog = new CommonDialog(getActivity(), view);
        serviceDialog.setGravity(Gravity.CENTER);

        TextView tv_number = (TextView) view.findViewById(R.id.tv_number);
        TextView tv_affirm = (TextView) view.findViewById(R.id.tv_affirm);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancer);
        tv_number.setText(Constant.SERVICE_TEL);
        tv_affirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + Constant.SERVICE_TEL);
                intent.setData(data);
                startActivity(intent);
                serviceDialog.dismissDialog();
            }
        });
        tv_cancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                serviceDialog.dismissDialog();
            }
        });
        serviceDialog.showDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // instance lives on.
        binding = null;
    }
}
