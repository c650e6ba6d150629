/*
 * Runs the confirm-and-pay screen for a blind-box order in one of three modes, picked by the
 * orderType extra. Mode 1 takes its box, price and count from the intent and creates the server
 * order only on submit. Modes 2 and 3 create an order on entry, fill the page from the reply and
 * start a countdown that closes the page when it ends. initData must run before initView, because
 * initView reads orderType, showPrice, number and the other fields that initData copies from the
 * extras. Payment goes through beforeCommodityPay, which branches on the view model's
 * payTypeChecked. One branch is Alipay: a server pre-pay string, then PayTask on a worker thread,
 * then mHandler. The other is WeChat Pay: server order data sent through IWXAPI, with the result
 * coming back as an EventBus MessageWrap. Both branches end in a server order query and then
 * onPaySuccess or onPayFailed, which rely on the orderId, payType and boxId fields set earlier.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.BoxOrderAdapter;
import com.fenmelor.calmevik.adapter.BoxOrderDialogAdapter;
import com.fenmelor.calmevik.adapter.CouponListDialogAdapter;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.bean.CreateFirstDrawBoxOrderBean;
import com.fenmelor.calmevik.databinding.ActivityBoxOrderConfirmBinding;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.CreateBoxOrderBody;
import com.fenmelor.calmevik.network.result.AuthResult;
import com.fenmelor.calmevik.network.result.BaseCommonResult;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.network.result.CreateFirstDrawBoxOrderResult;
import com.fenmelor.calmevik.network.result.GetContentResult;
import com.fenmelor.calmevik.network.result.PayResult;
import com.fenmelor.calmevik.network.result.UserCouponListResult;
import com.fenmelor.calmevik.network.result.WxOrderResult;
import com.fenmelor.calmevik.ui.blindbox.BlindBoxActivity;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.BlindBoxViewModel;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.MeViewModel;
import com.fenmelor.calmevik.ui.device.BluetoothControlActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.PriceUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BoxOrderConfirmActivity extends BaseActivity {
    /**
     * Box sent with a mode 1 order and passed to the open-box screen on success; modes 2 and 3
     * overwrite it with fixed values in initData.
     */
    private int boxId;
    private ActivityBoxOrderConfirmBinding binding;
    /**
     * Read once from the extras by getInt, so it is 0 when the extra is absent; modes 2 and 3
     * share the back-button retention dialog and the server-built order path.
     */
    private int orderType;
    private int clickType;
    /**
     * Total price in the smallest currency unit; every display divides by 100F, so 2990 becomes
     * 29.9 before PriceUtil formats it.
     */
    private int showPrice;
    /**
     * Divisor for the per-unit price shown in initView and updateCouponUI; the division is in
     * float, so a zero count yields Infinity instead of throwing.
     */
    private int number;
    private int priceId;
    private BoxOrderAdapter adapter;
    private String priceName;
    private String boxName;
    private String commodityImg;
    private String prices;
    /**
     * Server order id; stays 0 until an order-creation reply arrives, and beforeCommodityPay
     * refuses to pay while it is 0.
     */
    private int orderId;
    private boolean isBluetoothControl;
    private boolean isMain;
    private IWXAPI mMsgApi;
    private BoxOrderConfirmViewModel mConfirmViewModel;
    /**
     * Sent to the server with every pay and query call; set to 1 whenever an order reply arrives,
     * and 0 blocks payment. The Alipay/WeChat choice is held separately in the view model's
     * payTypeChecked.
     */
    private int payType;
    CommonDialog payDialog;
    /**
     * Created only when a mode 2 or 3 order arrives; onDestroy cancels it so onFinish cannot close
     * the page after it is gone.
     */
    private CountDownTimer timer;
    /**
     * Obtained from the application-scoped ViewModelProvider, so its LiveData outlives this
     * activity; observers reset consumed values to null for that reason.
     */
    private BlindBoxViewModel viewModel;
    private MeViewModel meViewModel;
    /**
     * Coupons for the current box whose discount is below showPrice; filled by the coupon-list
     * observer and shown in the bottom sheet.
     */
    List<UserCouponListResult.DataDTO> couponList = new ArrayList<>();
    /**
     * Starts true and can only be toggled through ivChecked in modes 2 and 3; submit is refused
     * while it is false.
     */
    private boolean isChecked = true;//同意协议
    /**
     * Starts empty and is replaced by the server's list when a mode 2 or 3 order arrives; adapters
     * get the new list through setBeans.
     */
    private List<CreateFirstDrawBoxOrderResult.BoxCommodityList> boxCommodityList = new ArrayList<>();
    /**
     * Set by updateCouponUI together with myCoupon; createBoxOrder reads the id from myCoupon
     * rather than from this field.
     */
    private int couponId = -1;//优惠券ID
    private UserCouponListResult.DataDTO myCoupon;//优惠券对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBoxOrderConfirmBinding.inflate(getLayoutInflater());
        // Application scope lets this view model's order results and exit calls be shared with the
        // other screens of the app.
        viewModel = new ViewModelProvider(MyApplication.getInstance()).get(BlindBoxViewModel.class);
        meViewModel = new ViewModelProvider(this).get(MeViewModel.class);
        mConfirmViewModel = new ViewModelProvider(this).get(BoxOrderConfirmViewModel.class);
        // The layout binds to the confirm view model for the payment-method selection and to
        // MyOnClickEvent for its clicks.
        binding.setVm(mConfirmViewModel);
        binding.setOnClick(new MyOnClickEvent());
        setContentView(binding.getRoot());
        // initData must come first: initView branches on orderType and formats showPrice, number
        // and the other fields that initData sets.
        initData();
        initView();
        setPaddingBottom(this, binding.getRoot());
        // Only mode 1 loads coupons. The other modes hide the page until the server order arrives,
        // and its handlers then make scrollView visible again.
        if (orderType == 1) {
            meViewModel.getUserCouponList(1);
        } else {
            binding.scrollView.setVisibility(View.INVISIBLE);
        }
        // Registration lets onGetMessage receive the WeChat payment result; onDestroy unregisters.
        EventBusUtil.register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Click handler bound through the layout; payTypeChecked 1 selects Alipay and 2 selects
     * WeChat, and beforeCommodityPay and the submit button read that value.
     */
    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            switch (v.getId()) {
                case R.id.ll_alipay:
                    mConfirmViewModel.payTypeChecked.set(1);
                    break;
                case R.id.ll_wechatlipay:
                    mConfirmViewModel.payTypeChecked.set(2);
                    break;
                case R.id.constraint_coupon:
                    showCouponBottomSheetDialog();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mode 1 never creates the timer, so the null check is needed.
        if (timer != null) {
            timer.cancel();
        }
        EventBusUtil.unRegister(this);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // In modes 2 and 3, Back shows the retention dialog instead of closing; returning true
        // consumes the key so the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && (orderType == 2 || orderType == 3)) {
            showCouponDialog();
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    /**
     * 连抽展示的弹层
     */
    private void showCouponDialog() {
        // Mode 1 has no server order to abandon, so it gets no retention dialog.
        if (orderType == 1) {
            return;
        }
        View view = View.inflate(this, R.layout.dialog_show_coupon, null);
        LinearLayout layout = view.findViewById(R.id.ll_new_tip);
        TextView marchTipView = view.findViewById(R.id.txt_march_tip);
        // Mode 3 swaps the new-user tip block for a different tip text; mode 2 shows the block.
        if (orderType == 3) {
            layout.setVisibility(View.GONE);
            marchTipView.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.VISIBLE);
            marchTipView.setVisibility(View.GONE);
        }
        CommonDialog dialog = new CommonDialog(this, view);
        dialog.setGravity(Gravity.CENTER);
        dialog.showDialog();

        RecyclerView firstPlayRecycler = view.findViewById(R.id.recy_user_first_play);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        firstPlayRecycler.setLayoutManager(manager);
        // Shows whatever boxCommodityList holds now: the server's items once the order reply has
        // arrived, or the initial empty list before it.
        firstPlayRecycler.setAdapter(new BoxOrderDialogAdapter(boxCommodityList));
        AppCompatButton btnOut = view.findViewById(R.id.btn_out);
        // Leaving tells the shared view model to exit the server-side order, matching the mode. It
        // then returns to the screen named by the isMain and isBluetoothControl extras and closes
        // this page.
        btnOut.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (orderType == 3) {//三购买二
                    viewModel.exitBuyThreeGetTwoFreeBoxOrder();
                } else {
                    viewModel.EXIT_FIRST_DRAW_BOX_ORDER();
                }

                dialog.dismissDialog();
                if (isMain) {
                    startActivity(new Intent(BoxOrderConfirmActivity.this, MainActivity.class));
                } else {
                    if (isBluetoothControl) {
                        startActivity(new Intent(BoxOrderConfirmActivity.this, BluetoothControlActivity.class));
                    } else {
                        startActivity(new Intent(BoxOrderConfirmActivity.this, BlindBoxActivity.class));
                    }
                }
                initFinish();
            }
        });
        AppCompatButton btnContinue = view.findViewById(R.id.btn_continue_pay);
        // Continue disables submit first so a second tap cannot start another payment, then pays
        // the existing order with the current payment choice.
        btnContinue.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                binding.btnSubmitOrder.setEnabled(false);
                beforeCommodityPay();
                dialog.dismissDialog();
            }
        });
        ImageView ivDialogTip = view.findViewById(R.id.iv_dialog_dismiss);
        ivDialogTip.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });
    }

    /**
     * Every close path in this activity goes through here.
     */
    private void initFinish() {
        finish();
    }

    /**
     * 支付失败弹层
     */
    private void showPayFailedDialog() {
        // Any exception from inflating or showing the dialog is printed and swallowed, so a
        // failure here never propagates to the caller.
        try {
            View view = View.inflate(this, R.layout.dialog_pay_failed, null);
            payDialog = new CommonDialog(this, view);
            payDialog.setBgNull(true);
            payDialog.setGravity(Gravity.CENTER);
            payDialog.showDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Countdown length in milliseconds: 15 * 60 * 1000 = 900000, which is fifteen minutes.
     */
    private int timeStemp = 15 * 60 * 1000;

    /**
     * Kept so the coupon-list observer can refresh an open sheet; null until the sheet is first
     * shown, and replaced each time the sheet opens.
     */
    private CouponListDialogAdapter couponListDialogAdapter;

    /**
     * Applies the coupon at position to the price lines, but only when its box name matches
     * boxName; otherwise it toasts that the coupon does not apply and changes nothing.
     */
    private void updateCouponUI(int position) {
        UserCouponListResult.DataDTO item = couponList.get(position);
        if (boxName.equals(item.getBoxName())) {
            // When the discount reaches the full price, it is capped at showPrice: with showPrice
            // 1000 and a discount of 1500, the page shows a 10-yuan reduction and a payable total
            // of 0.
            if (item.getDiscountsAmount() >= showPrice) {
                binding.tvCouponMessage.setText("-¥" + PriceUtil.getDoublePrice(showPrice / 100F));
                binding.tvCouponMessage.setTextColor(getResources().getColor(R.color.order_text));
                binding.txtCouponMoney.setText("-¥" + PriceUtil.getDoublePrice(showPrice / 100F));
                binding.txtCouponMoney.setTextColor(getResources().getColor(R.color.order_text));
                binding.txtTotalCouponMoney.setText("-¥" + PriceUtil.getDoublePrice(showPrice / 100F));
                if (orderType == 2) {
                    binding.txtContinuousDiscountMoney.setText("-¥" + PriceUtil.getDoublePrice(item.getDiscountsAmount() / 100F));
                }
                binding.tvDiscountFee.setText("已减￥" + PriceUtil.getDoublePrice(showPrice / 100F));
                myCoupon = item;
                couponId = item.getCouponId();
                binding.tvPrice2.setText("¥" + PriceUtil.getDoublePrice((0F)));
                Log.e("testupdateCouponUI", "¥" + PriceUtil.getDoublePrice((0F / number)));
                // The unit price is still derived from the undiscounted showPrice.
                String str_tv_unit_price = "¥" + PriceUtil.getDoublePrice((showPrice / 100F / number));
                binding.tvUnitPrice.setText(str_tv_unit_price);
                ToastUtils.show("使用优惠卷最高优惠" + PriceUtil.getDoublePrice(showPrice / 100F) + "元");
            } else {
                binding.tvCouponMessage.setText("-¥" + PriceUtil.getDoublePrice(item.getDiscountsAmount() / 100F));
                binding.tvCouponMessage.setTextColor(getResources().getColor(R.color.order_text));
                binding.txtCouponMoney.setText("-¥" + PriceUtil.getDoublePrice(item.getDiscountsAmount() / 100F));
                binding.txtCouponMoney.setTextColor(getResources().getColor(R.color.order_text));
                binding.txtTotalCouponMoney.setText("-¥" + PriceUtil.getDoublePrice(item.getDiscountsAmount() / 100F));
                if (orderType == 2) {
                    binding.txtContinuousDiscountMoney.setText("-¥" + PriceUtil.getDoublePrice(item.getDiscountsAmount() / 100F));
                }
                binding.tvDiscountFee.setText("已减￥" + PriceUtil.getDoublePrice(item.getDiscountsAmount() / 100F));
                couponId = item.getCouponId();
                myCoupon = item;
                // The payable total is the difference in cents: with showPrice 1000 and a discount
                // of 300, the total is 700 / 100F = 7.0.
                binding.tvPrice2.setText("¥" + PriceUtil.getDoublePrice((showPrice - item.getDiscountsAmount()) / 100F));
                String str_tv_unit_price = "¥" + PriceUtil.getDoublePrice((showPrice / 100F / number));
                binding.tvUnitPrice.setText(str_tv_unit_price);

            }
        } else {
            ToastUtils.show("该优惠卷不适用");
        }
    }

    private void showCouponBottomSheetDialog() {
        // With no eligible coupons, the sheet is never shown.
        if (couponList.size() == 0) return;
        BottomSheetDialog couponBottomSheetDialog = new BottomSheetDialog(this, R.style.TrasnsparentBottomSheetDialog);
        View view = View.inflate(this, R.layout.dialog_coupon_bottom_sheet, null);
        couponBottomSheetDialog.setContentView(view);
        couponBottomSheetDialog.show();
        View ivDismiss = view.findViewById(R.id.iv_dismiss);
        ivDismiss.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                couponBottomSheetDialog.dismiss();
            }
        });
        RecyclerView couponRecycler = view.findViewById(R.id.recy_coupon);
        couponRecycler.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is built on each opening from the shared couponList, and the field is
        // replaced so later list updates reach the visible sheet.
        couponListDialogAdapter = new CouponListDialogAdapter(couponList);
        couponListDialogAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Choosing an item applies it right away and closes the sheet; the coupon is only
                // sent when createBoxOrder runs.
                updateCouponUI(pos);
                couponBottomSheetDialog.dismiss();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        couponRecycler.setAdapter(couponListDialogAdapter);
    }

    private void initData() {
        Bundle extras = getIntent().getExtras();
        // Without extras there is no order to show, so the page closes immediately and no
        // observers are attached.
        if (extras != null) {
            isBluetoothControl = extras.getBoolean("isBluetoothControl", false);
            isMain = extras.getBoolean("isMain", false);
            // The default of 0 matches none of the branches below, so no order is prepared or
            // requested.
            orderType = extras.getInt("orderType");
            if (orderType == 1) {//普通创建盲盒订单
                boxId = extras.getInt("boxId");
                priceId = extras.getInt("priceId");
                showPrice = extras.getInt("showPrice");
                number = extras.getInt("number");
                priceName = extras.getString("priceName");
                commodityImg = extras.getString("commodityImg");
                boxName = extras.getString("boxName");
            } else if (orderType == 2) {//连抽订单
                clickType = extras.getInt("clickType");
                // Mode 2 uses a fixed box id, which onPaySuccess later passes on.
                boxId = 2;
                // The mode 2 order is requested directly, and its reply is handled in
                // CREATE_FIRST_DRAW_BOX_ORDER.
                CREATE_FIRST_DRAW_BOX_ORDER(new CreateFirstDrawBoxOrderBean(clickType));
            } else if (orderType == 3) {//三购二
                boxId = 18;//默认三购二是18宝盒
                clickType = 1;//连抽默认给1
                // The mode 3 order is requested through the shared view model; its reply arrives
                // through getWrapBindBoxData below.
                viewModel.createBuyThreeGetTwoFreeBoxOrder(new CreateFirstDrawBoxOrderBean(clickType));
            }
            // Fires after createBoxOrder (mode 1): the new order id is stored and payment starts
            // at once. The value is then reset to null, because the application-scoped LiveData
            // would otherwise hand the old order to the next observer.
            viewModel.getCreateBoxOrderResultData().observe(this, item -> {//创建盲盒订单
                if (item != null) {
                    orderId = item.getOrderId();
                    payType = 1;
                    ToastUtils.show("已为您生成订单");
                    beforeCommodityPay();
                    viewModel.getCreateBoxOrderResultData().setValue(null);
                }
            });

            meViewModel.getUserCouponListResultData().observe(this, new Observer<List<UserCouponListResult.DataDTO>>() {
                @Override
                public void onChanged(List<UserCouponListResult.DataDTO> dataDTOS) {//获取用户的优惠券列表数据
                    if (dataDTOS != null) {
                        couponList.clear();
                        for (UserCouponListResult.DataDTO item : dataDTOS) {
                            // With showPrice 1000, a coupon for the same box worth 1000 is dropped
                            // and one worth 999 is kept; coupons for other boxes are never kept.
                            if (item.getBoxName().equals(boxName)) {//符合相同盲盒的优惠券数据，而且优惠券最大减免数小于盲盒价格就允许展示
                                if (showPrice > item.getDiscountsAmount()) {
                                    couponList.add(item);
                                }
                            }
                        }
                        if (couponList.size() > 0) {
                            // The first kept coupon is applied automatically, so the prices shown
                            // already include a discount when the page opens.
                            updateCouponUI(0);//默认为第一个满足条件的优惠券
                        }
                        // If the sheet has been opened before, its adapter is pointed at the
                        // refreshed list.
                        if (couponListDialogAdapter != null) {
                            couponListDialogAdapter.setBeans(couponList);
                        }
                    }
                }
            });
            viewModel.getWrapBindBoxData().observe(this, wrapBlindBoxBean -> {
                if (wrapBlindBoxBean == null) {
                    return;
                }
                // Only the mode 3 order reply is handled here; every other type string is ignored.
                switch (wrapBlindBoxBean.getType()) {
                    case "createBuyThreeGetTwoFreeBoxOrder":
                        CreateFirstDrawBoxOrderResult item = wrapBlindBoxBean.getCreateFirstDrawBoxOrderResult();
                        if (wrapBlindBoxBean.getCreateFirstDrawBoxOrderResult() != null) {
                            binding.scrollView.setVisibility(View.VISIBLE);
                            // Same steps as the mode 2 reply: store the order, show its items,
                            // fill the price lines and start the expiry countdown.
                            orderId = item.getData().getBoxOrder().getOrderId();
                            payType = 1;
                            boxCommodityList = item.getData().getBoxCommodityList();
                            adapter.setBeans(boxCommodityList);
                            updateFirstDrawBoxUI(item);
                            getCountDownTime();
                        } else {
                            ToastUtils.show("订单异常，请重试");
                            // A null result means no order exists to pay, so the page closes.
                            initFinish();
                        }
                        break;
                }
            });
            // The request is sent before the observer is attached, and LiveData hands the latest
            // value to the observer once it is attached; the reply's data is rendered as HTML into
            // tvContent.
            viewModel.getContent();
            viewModel.getGetContentResultMutableLiveData().observe(this, new Observer<GetContentResult>() {
                @Override
                public void onChanged(GetContentResult bean) {
                    binding.tvContent.setText(Html.fromHtml(bean.getData()));
                }
            });
        } else {
            finish();
        }
    }

    private void beforeCommodityPay() {
        // Both values are set only by an order reply, so either being 0 means no order exists yet;
        // submit is re-enabled so the user can retry.
        if (payType == 0 || orderId == 0) {
            ToastUtils.show("无法为您生成订单，设置网络或者联系服务端");
            binding.btnSubmitOrder.setEnabled(true);
            return;
        }
        // Only 1 routes to Alipay; any other payTypeChecked value goes to WeChat.
        if (mConfirmViewModel.payTypeChecked.get() == 1) {
            onAliPay();
        } else {
            // Created lazily here because this path can be reached from the retention dialog
            // without going through submit.
            if (mMsgApi == null) {
                mMsgApi = WXAPIFactory.createWXAPI(this, null);
            }
            if (!mMsgApi.isWXAppInstalled()) {
                ToastUtils.show("请先安装微信");
                binding.btnSubmitOrder.setEnabled(true);
                return;
            }
            wxPay();
        }
    }

    /**
     * 微信支付
     */
    private void wxPay() {
        // The server builds the WeChat prepay order for orderId; a non-200 code only shows the
        // server message.
        RetrofitRequest.wxPayOrder(orderId, payType, WxOrderResult.class, new RetrofitRequest.ResultHandler<WxOrderResult>(MyApplication.getInstance()) {

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(WxOrderResult result) {
                if (result.getCode() == 200) {
                    sendWxReq(result.getData());
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    /**
     * Fills the SDK request from the server's fields and hands it to the WeChat app; the outcome
     * comes back later through onGetMessage.
     */
    private void sendWxReq(WxOrderResult.DataDao data) {
        if (mMsgApi == null) {
            mMsgApi = WXAPIFactory.createWXAPI(this, null);
        }
        mMsgApi.registerApp("WX_APP_ID_PLACEHOLDER");
        PayReq request = new PayReq();
        request.appId = data.getAppid();
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayid();
        request.packageValue = data.getPackageX();
        request.nonceStr = data.getNoncestr();
        request.timeStamp = data.getTimestamp();
        request.sign = data.getSign();
        mMsgApi.sendReq(request);
    }

    private void onAliPay() {
        // The server expects both orderId and payType in the request body.
        Map map = new HashMap();
        map.put("orderId", orderId);
        map.put("payType", payType);
        Log.d("test", "orderId:" + orderId + " payType:" + payType);
        RetrofitRequest.beforeCommodityPay(map, CommonResult.class, new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(CommonResult result) {
                // On code 200 the data is the signed order string that payV2 passes to the Alipay
                // SDK; any other code does nothing further.
                if (result.getCode() == 200) {
                    Log.d("test", "预支付码：" + result.getData());
                    payV2(result.getData());
                }
            }

            @Override
            public void onAfterFailure() {
                // A request failure re-enables submit so the user can try again.
                binding.btnSubmitOrder.setEnabled(true);
            }
        });
    }

    private void initView() {
        // Mode 1 shows one line item built from the extras, with the price tag, count and per-unit
        // price.
        if (orderType == 1) {//盲盒购买
            binding.tvTitle.setText("提交订单");
            binding.llNewUserCommodityList.setVisibility(View.GONE);
            binding.llAgreement.setVisibility(View.GONE);
            binding.tvDiscountFee.setVisibility(View.VISIBLE);
            binding.tvReceivedTotal.setVisibility(View.GONE);
            binding.tvNewUserTip.setVisibility(View.GONE);
            binding.tvTips.setVisibility(View.VISIBLE);
            binding.llCoupon.setVisibility(View.GONE);
            binding.tvBoxTag.setVisibility(View.VISIBLE);
            Glide.with(this).load(commodityImg).into(binding.ivImg);
            binding.tvPrice2.setText("¥" + PriceUtil.getDoublePrice(showPrice / 100F));
            Log.e("initView", "¥" + PriceUtil.getDoublePrice((showPrice / 100F) / number));
            // With showPrice 2990 and number 3, the total is 29.9 and the unit price is 29.9 / 3 ≈
            // 9.9667 before formatting.
            String str_tv_unit_price = "¥" + PriceUtil.getDoublePrice((showPrice / 100F) / number);
            binding.tvUnitPrice.setText(str_tv_unit_price);
            binding.tvBoxTag.setText(priceName);
            binding.tvNewUserTitle.setText(boxName + "盲盒");
            binding.tvTradeCount.setText("X" + number);
        } else {//连抽系列
            // Modes 2 and 3 show the item list, which is filled later from the server reply; mode
            // 3 hides the new-user tip and the received-total text.
            if (orderType == 3) {//三购二专享
                binding.txtExclusive.setText("acme 艾克用户专享");
                binding.tvNewUserTip.setVisibility(View.GONE);//隐藏新手专享
                binding.tvReceivedTotal.setVisibility(View.GONE);//隐藏优惠后多少元展示文案
            } else {
                binding.tvNewUserTip.setVisibility(View.VISIBLE);
                binding.tvReceivedTotal.setVisibility(View.VISIBLE);
            }
            binding.tvTitle.setText("确认订单");
            binding.llAgreement.setVisibility(View.GONE);
            binding.llNewUserCommodityList.setVisibility(View.VISIBLE);
            binding.tvDiscountFee.setVisibility(View.VISIBLE);
            binding.llCoupon.setVisibility(View.GONE);
            binding.tvBoxTag.setVisibility(View.GONE);
            binding.tvTips.setVisibility(View.GONE);
            binding.tvNewUserTitle.setText(boxName + "盲盒");
            // Tapping the check icon flips isChecked and swaps the icon, which controls whether
            // submit is accepted.
            binding.ivChecked.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    if (isChecked) {
                        binding.ivChecked.setImageResource(R.mipmap.ic_address_check);
                        isChecked = false;
                    } else {
                        binding.ivChecked.setImageResource(R.drawable.ic_agree);
                        isChecked = true;
                    }
                }
            });
        }

        // The back arrow follows the same rule as the hardware Back key in onKeyUp.
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (orderType == 2 || orderType == 3) {
                    showCouponDialog();
                } else {
                    initFinish();
                }
            }
        });
        binding.btnSubmitOrder.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (!isChecked) {
                    ToastUtils.show("您未同意盲盒协议");
                    return;
                }
                // The WeChat install check comes before the button is disabled, so a missing app
                // leaves submit usable.
                if (mConfirmViewModel.payTypeChecked.get() == 2) {
                    mMsgApi = WXAPIFactory.createWXAPI(BoxOrderConfirmActivity.this, null);
                    if (!mMsgApi.isWXAppInstalled()) {
                        ToastUtils.show("请先安装微信");
                        return;
                    }
                }
                // Disabled before any network call to block double submission; the failure and
                // result paths re-enable it.
                binding.btnSubmitOrder.setEnabled(false);
                if (orderType == 1) {//购买盲盒
                    // Mode 1 first creates the server order, and payment continues in the
                    // order-result observer set up in initData.
                    createBoxOrder();
                } else if (orderType == 2 || orderType == 3) {//连抽与三购二
                    // Modes 2 and 3 already hold an order from page entry, so payment starts
                    // directly.
                    beforeCommodityPay();
                }
            }
        });
        binding.ivShowCoupon.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                showCouponBottomSheetDialog();
            }
        });
        RecyclerView recyBoxOrder = binding.recyBoxOrder;
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyBoxOrder.setLayoutManager(manager);
        // Created with the initial empty list; the order reply later swaps in the server items
        // through setBeans.
        adapter = new BoxOrderAdapter(boxCommodityList);
        recyBoxOrder.setAdapter(adapter);
    }

    private void getCountDownTime() {
        // Ticks once a second over timeStemp, and the page closes when it runs out.
        timer = new CountDownTimer(timeStemp, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                long surplusTime = millisUntilFinished;
                // Breaks the remaining milliseconds into parts: 754000 ms gives 0 days, 0 hours,
                // 12 minutes and 34 seconds.
                long day = surplusTime / (24 * 60 * 60 * 1000);
                surplusTime = surplusTime - day * 24 * 60 * 60 * 1000;

                long hour = (surplusTime / (60 * 60 * 1000));
                surplusTime = surplusTime - hour * 60 * 60 * 1000;

                long minute = (surplusTime / (60 * 1000));
                surplusTime = surplusTime - minute * (60 * 1000);

                long second = (surplusTime / 1000);
                binding.boxOrderTabView.setVisibility(View.GONE);
                binding.llTimeShowView.setVisibility(View.VISIBLE);
                //格式化转化输出
                binding.tvTime.setText(minute + "分" + second + "秒");
                binding.tvTime2.setVisibility(View.VISIBLE);
                binding.tvTime2.setText("00:" + minute + ":" + second + "后失效");
            }

            @Override
            public void onFinish() {
                ToastUtils.show("订单超时，正在为您关闭页面");
                // When the order expires, the page closes.
                initFinish();
            }
        }.start();
    }

    /**
     * 创建盲盒订单
     */
    private void createBoxOrder() {
        CreateBoxOrderBody body = new CreateBoxOrderBody();
        body.setBoxId(boxId);
        body.setPriceId(priceId);
        // A coupon id is sent only when updateCouponUI has picked a coupon that carries one.
        if (myCoupon != null && myCoupon.getCouponId() != null) {
            body.setCouponId(myCoupon.getCouponId());
        }
        // The reply arrives through getCreateBoxOrderResultData, whose observer starts payment.
        viewModel.createBoxOrder(body);
    }

    private void CREATE_FIRST_DRAW_BOX_ORDER(CreateFirstDrawBoxOrderBean bean) {
        RetrofitRequest.createFirstDrawBoxOrder(bean, CreateFirstDrawBoxOrderResult.class, new RetrofitRequest.ResultHandler<CreateFirstDrawBoxOrderResult>(MyApplication.getInstance()) {

            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onResult(CreateFirstDrawBoxOrderResult item) {
                // A null reply is ignored. Any exception while reading the nested order data, such
                // as a missing data or boxOrder object, closes the page with an error toast.
                if (item != null) {
                    try {
                        binding.scrollView.setVisibility(View.VISIBLE);
                        orderId = item.getData().getBoxOrder().getOrderId();
                        payType = 1;
                        boxCommodityList = item.getData().getBoxCommodityList();
                        adapter.setBeans(boxCommodityList);
                        updateFirstDrawBoxUI(item);
                        getCountDownTime();
                    } catch (Exception e) {
                        ToastUtils.show("订单异常，请重试");
                        initFinish();
                    }
                }
            }

            @Override
            public void onAfterFailure() {
            }
        });
    }

    private void updateFirstDrawBoxUI(CreateFirstDrawBoxOrderResult item) {
        // All amounts in the order are in the smallest currency unit, as with showPrice.
        CreateFirstDrawBoxOrderResult.BoxOrder order = item.getData().getBoxOrder();
        Glide.with(this).load(order.getCommodityImg()).into(binding.ivImg);
        binding.tvTradeCount.setText("X" + order.getTradeCount());
        binding.tvNewUserTitle.setText(item.getData().getBoxOrder().getBoxName() + "盲盒");
        binding.tvDiscountFee.setText("已减￥" + PriceUtil.getDoublePrice((order.getDiscountFee() / 100f)));
        if (orderType == 3) {
            binding.txtContinuousDiscountMoney.setText("-¥" + PriceUtil.getDoublePrice((order.getDiscountFee() / 100f)));
        } else if (orderType == 2) {
            binding.txtContinuousDiscountMoney.setText("-¥" + PriceUtil.getDoublePrice((order.getDiscountFee() / 100f)));
        }
        binding.txtTotalCouponMoney.setText("-¥" + PriceUtil.getDoublePrice((order.getDiscountFee() / 100f)));
        Log.e("updateFirstDrawBoxUI", "￥" + PriceUtil.getDoublePrice((order.getUnitPrice() / 100f) / (order.getTradeCount())));
        // The server's unitPrice is divided by tradeCount: unitPrice 3000 and tradeCount 3 display
        // as 10.0.
        String str_tv_unit_price = "￥" + PriceUtil.getDoublePrice((order.getUnitPrice() / 100f) / (order.getTradeCount()));
        binding.tvUnitPrice.setText(str_tv_unit_price);
        // The payable total comes straight from the server's receivedTotal rather than being
        // computed here.
        binding.tvPrice2.setText("￥" + PriceUtil.getDoublePrice((order.getReceivedTotal() / 100f)));
    }

    /**
     * 支付宝支付订单查询
     */
    private void aliPayOrderQuery() {
        // Confirms the payment with the server after the Alipay SDK reports success; only code 200
        // counts as paid.
        RetrofitRequest.aliPayOrderQuery(orderId, payType, BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(BaseCommonResult item) {
                if (item.getCode() == 200) {
                    onPaySuccess();
                } else {
                    onPayFailed("支付失败");
                }
            }

            @Override
            public void onAfterFailure() {
                onPaySuccess();
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {
        // 8004: WeChat pay response event
        if (message.getEventCode() == 8004) {
            // 0 leads to a server query for the order; 1 is reported as an unfinished payment; any
            // other value is reported as failed.
            int messageId = message.getMessageId();
            if (messageId == 0) {
                // The server query decides the outcome, the same way aliPayOrderQuery does for
                // Alipay.
                RetrofitRequest.wxPayOrderQuery(orderId, payType, BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {

                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onResult(BaseCommonResult item) {
                        if (item.getCode() == 200) {
                            onPaySuccess();
                        } else {
                            onPayFailed("支付失败");
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                        onPaySuccess();
                    }
                });
            } else if (messageId == 1) {
                onPayFailed("您未完成支付");
            } else {
                onPayFailed("支付失败");
            }
        }
    }

    /**
     * Opens the open-box screen with open_type 1, the box and the order, then closes this page.
     */
    private void onPaySuccess() {
        ToastUtils.show("支付成功");
        //进入开盲盒页面
        Intent intent = new Intent(BoxOrderConfirmActivity.this, OpenBoxActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("open_type", 1);
        bundle.putInt("boxId", boxId);
        bundle.putInt("orderId", orderId);
        intent.putExtras(bundle);
        startActivity(intent);
        initFinish();
    }

    private void onPayFailed(String str) {
        ToastUtils.show(str);
        // The one-second delay keeps submit disabled briefly after the failure toast.
        binding.btnSubmitOrder.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.btnSubmitOrder.setEnabled(true);
            }
        }, 1000);
        // Mode 1 closes the page, so a retry starts from a new order; modes 2 and 3 stay open so
        // the same order can be paid again.
        if (orderType == 1) {
            initFinish();
        }
    }

    /**
     * Message codes that tell mHandler which SDK result a message carries.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;


    /**
     * Built while the activity is constructed on the main thread, so messages run on that thread;
     * this lets payV2's worker thread hand its result to code that updates views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Submit is re-enabled as soon as the SDK returns, whatever the outcome.
                    binding.btnSubmitOrder.setEnabled(true);
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功，再向服务端查询订单状态
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Log.d("test_PayAty", "支付成功 : " + payResult);
                        // A client-side success is not final; the server query decides between
                        // success and failure.
                        aliPayOrderQuery();
                    } else {
                        Log.d("test_PayAty", "支付未成功" + payResult);
                        onPayFailed("您未完成支付");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    binding.btnSubmitOrder.setEnabled(true);
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.show("auth_success:" + authResult);
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.show("auth_failed:" + authResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public void payV2(final String orderInfo) {
        /**
         * orderInfo的获取必须来自服务端；
         */
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask.payV2 blocks until the Alipay flow returns, which is why this runs on
                // its own thread; the result map goes back through mHandler with SDK_PAY_FLAG.
                PayTask alipay = new PayTask(BoxOrderConfirmActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
