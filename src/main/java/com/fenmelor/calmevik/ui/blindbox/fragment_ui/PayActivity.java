/*
 * Shows an order's price and pays for it through Alipay in two steps. On submit it sends the order
 * id and pay type to the server for a pre-pay string, then hands that string to PayTask on a
 * background thread. The SDK's result map is posted to mHandler, which runs on the main thread.
 * There it turns the submit button back on and, on a successful status, opens either the
 * box-opening screen or the blind-box screen depending on payType. The button's enabled state
 * keeps a second payment from starting while one is in progress.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityPayBinding;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.AuthResult;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.network.result.PayResult;
import com.fenmelor.calmevik.ui.blindbox.BlindBoxActivity;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.homepage.OpenBoxActivity;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class PayActivity extends BaseActivity {

    private ActivityPayBinding binding;
    /**
     * Shown as-is after a ¥ sign and never parsed, so it must already be formatted by whoever
     * starts this activity.
     */
    private String prices;
    private int orderId;
    /**
     * Like orderId, read with Bundle.getInt, which gives 0 when the extra is missing.
     */
    private int payType; //支付类型（1:开盒）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initData must run first because initView builds the price text from prices; in the other
        // order the label would read "¥null".
        initData();
        initView();

        setPaddingBottom(this, binding.getRoot());
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        prices = bundle.getString("prices");
        orderId = bundle.getInt("orderId");
        payType = bundle.getInt("payType");
    }

    /**
     * 盲盒预支付
     */
    private void beforeCommodityPay() {
        // Both values are sent as decimal strings, e.g. orderId 42 and payType 1 become "42" and
        // "1".
        Map<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderId));
        map.put("payType", String.valueOf(payType));
        Log.d("test_PayActivity", "orderId:" + orderId + " payType:" + payType);
        RetrofitRequest.beforeCommodityPay(map, CommonResult.class, new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CommonResult result) {
                // Only code 200 means getData holds the pre-pay string; any other code re-enables
                // the button so the user can tap again.
                if (result.getCode() == 200) {
                    Log.d("test", "预支付码：" + result.getData());
                    //拿到预支付码
                    payV2(result.getData());
                } else {
                    binding.btnSubmitOrder.setEnabled(true);
                }
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {
                // A network failure also re-enables the button, since no payment was started.
                binding.btnSubmitOrder.setEnabled(true);
            }
        });
    }

    private void initView() {
        //设置开盒金额
        binding.tvPrices.setText("¥" + prices);
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                finish();
            }
        });
        binding.btnSubmitOrder.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                // Disabled before the request so repeated taps cannot start a second pre-pay; a
                // failed pre-pay or the SDK_PAY_FLAG branch turns it back on.
                binding.btnSubmitOrder.setEnabled(false);
                // 盲盒支付
                beforeCommodityPay();
            }
        });
    }

    /**
     * Values for Message.what, telling mHandler which SDK result map msg.obj holds.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Created while the activity is constructed on the main thread, so it is bound to the main
     * looper and handleMessage may touch views even though the pay thread sends the message.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Re-enabled before the status is checked, so a cancelled or failed payment
                    // still lets the user retry.
                    binding.btnSubmitOrder.setEnabled(true);
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Log.d("test_PayAty", "支付成功 : " + payResult);
                        ToastUtils.show("支付成功");
                        // For payType 1 it opens OpenBoxActivity with open_type 1 and this order
                        // id, then finishes this screen; any other type opens BlindBoxActivity.
                        if (payType == 1){
                            Intent intent = new Intent(PayActivity.this, OpenBoxActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("open_type",1);
                            bundle.putInt("orderId",orderId);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        }else {
                            startActivity(new Intent(PayActivity.this, BlindBoxActivity.class));
                        }
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.show("您未完成支付");
                        Log.d("test_PayAty", "支付未成功" + payResult);
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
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

    /**
     * 支付宝支付
     * ：orderInfo 为服务端返回的预支付信息
     */
    public void payV2(String orderInfo) {

        // PayTask.payV2 blocks until the Alipay flow returns its result map, which is why it runs
        // on its own thread and reports back through mHandler instead of touching views.
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                // Wraps the SDK map as msg.obj under SDK_PAY_FLAG, the case that re-enables the
                // button and routes to the next screen.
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
