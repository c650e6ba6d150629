/*
 * Shows one shop order's details, looked up by the "orderId" extra, and offers only the actions
 * its status allows. onCreate binds the layout and gets a ShopOrderViewModel, then initData starts
 * the detail request and observes five LiveData streams: details, logistics, confirm receipt,
 * delete and cancel. Each action observer refetches the details or closes the page, and all three
 * post a CommonMessageWrap with code 7002 on the event bus. updateUI rebuilds items, totals and
 * buttons from each details result, and for unpaid orders starts a one-second countdown that
 * shares mCreateTime and mUpdateTimeDisposable with updateTimeView.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ClipboardUtils;
import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityShopOrderDetailsBinding;
import com.fenmelor.calmevik.network.result.GetLogisticsResult;
import com.fenmelor.calmevik.network.result.OrderDetailsResult;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.ShopOrderViewModel;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.DateUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.PriceUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

//订单详情
public class ShopOrderDetailsActivity extends BaseActivity {
    private ActivityShopOrderDetailsBinding binding;
    private ShopOrderViewModel viewModel;
    /**
     * Read once from the launching intent and reused for every request and for the pay and
     * logistics screens it opens.
     */
    private int orderId;
    /**
     * Stays null until the first details result reaches updateUI, so the copy button copies null
     * before then.
     */
    private String tradeNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShopOrderDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Scoped to this activity through ViewModelProvider, so its LiveData values outlive
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(ShopOrderViewModel.class);
        // initData must run after the view model is assigned, since it both issues the first
        // request and registers the observers.
        initData();
        initView();
        setPaddingBottom(this, binding.getRoot());
    }

    private void initData() {
        // Falls back to 0 when the extra is absent.
        orderId = getIntent().getExtras().getInt("orderId", 0);
        // The request goes out before the observer below is attached; LiveData hands the latest
        // value to an observer once it becomes active, so an early result is still shown.
        viewModel.getOrderDetails(orderId);
        viewModel.getOrderDetailsResultData().observe(this, dataDTO -> updateUI(dataDTO));
        viewModel.getGetLogisticsResultData().observe(this, dataDTO -> {
            if (dataDTO != null) {
                List<GetLogisticsResult.DataDTO.DataDTO_1> dataDTO1 = dataDTO.getData();
                // Only the first trace entry is shown; with an empty or null list the logistics
                // group keeps its layout visibility.
                if (dataDTO1 != null && dataDTO1.size() > 0) {
                    GetLogisticsResult.DataDTO.DataDTO_1 data = dataDTO1.get(0);
                    binding.groupLogistics.setVisibility(View.VISIBLE);
                    binding.tvKd.setText(data.getContext());
                    binding.tvTime.setText(data.getTime());
                }
            }
        });

        // No null check here, so any emission is treated as success; the refetch makes updateUI
        // redraw the page with the new status.
        viewModel.getConfirmReceiptData().observe(this, commonResult -> {
            ToastUtils.show(this, "确认收货成功");
            //重新请求数据
            viewModel.getOrderDetails(orderId);
            EventBusUtil.postMessage(new CommonMessageWrap(7002, ""));
        });

        // A null result is ignored; otherwise other screens are notified before this page closes.
        viewModel.getDeleteOrderData().observe(this, delResult -> {
            if (delResult != null) {
                EventBusUtil.postMessage(new CommonMessageWrap(7002, ""));
                finish();
            }
        });
        // Cancelling keeps the page open and refetches, so updateUI switches the buttons to the
        // new status.
        viewModel.getCancelOrderData().observe(this, calResult -> {
            if (calResult != null) {
                viewModel.getOrderDetails(orderId);
                EventBusUtil.postMessage(new CommonMessageWrap(7002, ""));
            }
        });
    }

    private void initView() {
        binding.titleBar.setOnBackClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        binding.ivCopy.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                ClipboardUtils.copyText(tradeNo);
                ToastUtils.show(ShopOrderDetailsActivity.this, "复制成功");
            }
        });
        binding.ivNext.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                goLogistics();
            }
        });


    }

    private void updateUI(OrderDetailsResult.DataDTO dataDTO) {
        if (dataDTO == null || dataDTO.getOrderSpecList() == null) {
            return;
        }
        List<OrderDetailsResult.DataDTO.OrderSpecListDTO> list = dataDTO.getOrderSpecList();
        // updateUI runs again after every refetch, so old item rows are cleared first or they
        // would pile up.
        binding.llIncludeOrders.removeAllViews();
        //积分总
        int jfSum = 0;
        //商品总额
        int spZe = 0;
        // Each spec gets its own inflated row; totals are added up in the same pass.
        for (OrderDetailsResult.DataDTO.OrderSpecListDTO specListDTO : list) {
            View inflate = View.inflate(this, R.layout.item_order_detail, null);
            binding.llIncludeOrders.addView(inflate);
            TextView commodityName = inflate.findViewById(R.id.tv_order_commodity_name);
            ImageView ivPic = inflate.findViewById(R.id.iv_order_pic);
            TextView specification = inflate.findViewById(R.id.tv_specification);
            TextView price = inflate.findViewById(R.id.tv_price);
            TextView commodityNumber = inflate.findViewById(R.id.tv_commodity_number);

            commodityNumber.setText("x" + specListDTO.getTradeCount());
            commodityName.setText(specListDTO.getCommodityName());
            // Types 1 and 2 show the unit price in cents divided by 100, type 3 shows its integral
            // count, and any other type leaves the row's price text as the layout defines it.
            if (dataDTO.getOrderType() == 1) {
                price.setText("¥" + PriceUtil.getDoublePrice(specListDTO.getUnitPrice() / 100f));
            } else if (dataDTO.getOrderType() == 3) {
                price.setText("金砖:" + specListDTO.getIntegrals());
            } else if (dataDTO.getOrderType() == 2) {
                price.setText("¥" + PriceUtil.getDoublePrice(specListDTO.getUnitPrice() / 100f));
            }
            specification.setText(specListDTO.getSpecificationName());
            Glide.with(this).load(specListDTO.getCoverImg()).into(ivPic);
            spZe = spZe + specListDTO.getUnitPrice() * specListDTO.getTradeCount();
            jfSum = jfSum + specListDTO.getIntegrals() * specListDTO.getTradeCount();
        }
        //收货人信息
        String addressInfo = dataDTO.getAddressInfo();
        if (!TextUtils.isEmpty(addressInfo)) {
            // Exactly three comma-separated parts fill name, phone and address; any other count,
            // such as an address that holds an extra comma, puts the whole string in the name
            // field.
            String[] split = addressInfo.split(",");
            if (split.length == 3) {
                binding.tvName.setText(split[0]);
                binding.tvPhone.setText(split[1]);
                binding.tvAddressDetail.setText(split[2]);
            } else {
                binding.tvName.setText(addressInfo);
            }
        }

        // Delivery fee arrives in cents like every other amount here.
        binding.tvExpressFee.setText("+¥" + PriceUtil.getDoublePrice(dataDTO.getDeliveryFee() / 100f));

        // The row shows a discount for type 1 and the integral total for type 3, e.g. two items at
        // 50 each give 100. For type 2 it is hidden.
        if (dataDTO.getOrderType() == 1) {
            //优惠
            binding.tvJz.setText("优惠");
            binding.ivIntegralNumber.setText("-¥" + PriceUtil.getDoublePrice(dataDTO.getDiscountFee() / 100f));
        } else if (dataDTO.getOrderType() == 3) {
            binding.tvJz.setText("金砖");
            binding.ivIntegralNumber.setText("" + jfSum);
        } else if (dataDTO.getOrderType() == 2) {
            binding.tvJz.setVisibility(View.GONE);
            binding.ivIntegralNumber.setVisibility(View.GONE);
        }

        binding.ivCommodityPrice.setText("¥" + PriceUtil.getDoublePrice(spZe / 100f));
        //订单号
        tradeNo = dataDTO.getTradeNo();
        binding.tvOrderNumber.setText("订单编号：" + dataDTO.getTradeNo());
        // Kept in a field because the countdown ticks read it after updateUI returns.
        mCreateTime = dataDTO.getCreateTime();
        binding.tvCreateTime.setText("下单时间：" + mCreateTime);

        binding.tvFkPrice.setText("¥" + PriceUtil.getDoublePrice(dataDTO.getReceivedTotal() / 100f));

        int orderStatus = dataDTO.getOrderStatus();
        //1: 待付款 3: 已完成 4: 已取消 5: 已退款, 其余为待收货
        if (orderStatus == 1) {
            //1.待支付 1.取消订单 2.支付
            binding.titleBar.setTitleName("待付款");
            binding.tvFkState.setText("待付款");
            binding.llPayStatus.setVisibility(View.VISIBLE);
            binding.button1.setVisibility(View.VISIBLE);
            // A missing create time is replaced by the current time, so the countdown is measured
            // from now.
            if (TextUtils.isEmpty(mCreateTime)) {
                mCreateTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            }
            // The ticker starts before the timeout check, so the check below can dispose it right
            // away.
            updatePayTime();
            String minuteGapCurrent = DateUtil.getMinuteGapCurrent(mCreateTime);
            // The code treats "-1" from getMinuteGapCurrent as the pay window having run out;
            // stopping the ticker leaves the page open in a timeout state with only the cancel
            // button.
            if ("-1".equalsIgnoreCase(minuteGapCurrent)) {
                mUpdateTimeDisposable.dispose();
                ToastUtils.show("订单超时");
                //文字
                binding.tvFkState.setText("订单超时");
                //按钮
                binding.button2.setVisibility(View.GONE);
            } else {
                //按钮
                binding.button2.setVisibility(View.VISIBLE);
            }
            binding.button1.setText("取消订单");
            binding.button2.setText("去支付");

            //待支付
            binding.ivState.setImageResource(R.drawable.ic_shop_to_pay);
            binding.button1.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    showConfirmDialog("确认取消该订单吗", 0);
                }
            });
            binding.button2.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    goPay();
                }
            });
        } else if (orderStatus == 4 || orderStatus == 5) {
            // The ticker is only created for unpaid orders, so it can still be null here.
            if (mUpdateTimeDisposable != null) {
                mUpdateTimeDisposable.dispose();
            }
            //1.删除订单
            binding.llPayStatus.setVisibility(View.GONE);
            binding.titleBar.setTitleName(orderStatus == 4 ? "已取消" : "已退款");
            binding.button1.setText("删除订单");
            binding.button1.setVisibility(View.VISIBLE);
            binding.button1.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    showConfirmDialog("确认删除该订单吗", 1);
                }
            });
            binding.button2.setText("联系客服");
            binding.button2.setVisibility(View.VISIBLE);
            binding.button2.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    serviceDialog();
                }
            });
        } else if (orderStatus == 3) {
            // Completed orders fetch the logistics trace and hide the whole pay state card.
            viewModel.getLogistics("" + orderId);
            binding.cardPayState.setVisibility(View.GONE);
            binding.titleBar.setTitleName("已完成");
            binding.button1.setText("删除订单");
            binding.button1.setVisibility(View.VISIBLE);
            binding.button1.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    showConfirmDialog("确认删除该订单吗", 1);
                }
            });
            binding.button2.setText("联系客服");
            binding.button2.setVisibility(View.VISIBLE);
            binding.button2.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    serviceDialog();
                }
            });
        } else {
            // Any status other than 1, 3, 4 and 5 is handled as awaiting receipt.
            binding.llPayStatus.setVisibility(View.GONE);
            binding.titleBar.setTitleName("待收货");
            // A logistics number enables viewing logistics and confirming receipt; without one the
            // only action is contacting service.
            if (!TextUtils.isEmpty(dataDTO.getLogisticsNo())) {
                //获取物流轨迹
                viewModel.getLogistics("" + orderId);
                binding.button2.setVisibility(View.VISIBLE);
                binding.button1.setText("查看物流");
                binding.button2.setText("确认收货");
                binding.button1.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        goLogistics();
                    }
                });
                binding.button2.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        showConfirmReceiptDialog("确认收货？");
                    }
                });
            } else {
                binding.button1.setVisibility(View.GONE);
                binding.button2.setVisibility(View.VISIBLE);
                binding.button2.setText("联系客服");
                binding.button2.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        serviceDialog();
                    }
                });
            }
        }

    }

    /**
     * Created by updatePayTime and disposed on timeout or when the order turns cancelled or
     * refunded.
     */
    private Disposable mUpdateTimeDisposable;
    /**
     * Source time for the countdown, set from the order's create time or, when that is empty, the
     * time updateUI ran.
     */
    private String mCreateTime;

    private void updatePayTime() {
        // Emits 0, 1, 2 and so on every second with no initial delay; observeOn moves each tick to
        // the main thread so it can touch views.
        mUpdateTimeDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> updateTimeView());
        // Handed to register, a BaseActivity method, in addition to the field kept for manual
        // disposal.
        register(mUpdateTimeDisposable);
    }

    private void updateTimeView() {
        String minuteGapCurrent = DateUtil.getMinuteGapCurrent(mCreateTime);
        // On timeout the ticker stops and the page closes, unlike the check in updateUI, which
        // keeps the page open.
        if ("-1".equalsIgnoreCase(minuteGapCurrent)) {
            mUpdateTimeDisposable.dispose();
            ToastUtils.show("订单超时");
            finish();
        } else {
            // Converts an "mm:ss" gap into "mm分ss秒" text.
            String formatConversion = DateUtil.formatConversion("mm:ss", "mm分ss秒", minuteGapCurrent);
            String context = "支付剩余" + formatConversion + "，超时将取消订单";
            SpannableString spannableString = new SpannableString(context);
            // The spans color the two characters before 分 and before 秒. Example: gap "05:30" gives
            // "支付剩余05分30秒，超时将取消订单"; 分 is at index 6, so 4..6 covers "05", and 秒 is at 9, so 7..9
            // covers "30". This relies on two digits in each field.
            int index = context.indexOf("分");
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFC900")), index - 2, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int index1 = context.indexOf("秒");
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFC900")), index1 - 2, index1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvPayTime.setText(spannableString);
        }
    }

    /**
     * Reads the amount and create time from the details LiveData's current value instead of
     * fields, then closes this page so going back from payment does not return here.
     */
    private void goPay() {
        //去支付
        Intent intent = new Intent(this, ShopPayActivity.class);
        Bundle bundle = new Bundle();
        // The received total is in cents, divided by 100 before formatting.
        String prices = PriceUtil.getDoublePrice(viewModel.getOrderDetailsResultData().getValue().getReceivedTotal() / 100f);

        bundle.putString("prices", prices);
        bundle.putInt("orderId", orderId);
        // Tells the pay screen the payment comes from this order page; the value 2 is passed as
        // is.
        bundle.putInt("payType", 2);
        bundle.putString("payTime", viewModel.getOrderDetailsResultData().getValue().getCreateTime());
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Builds a confirm dialog whose confirm button sends a cancel or delete request; the result
     * comes back through the observers set in initData.
     */
    private void showConfirmDialog(String hint, int type) {
        View inflate = View.inflate(this, R.layout.dialog_confirm, null);
        CommonDialog dialog = new CommonDialog(this, inflate);
        dialog.setGravity(Gravity.CENTER);

        // The dialog is shown before its text and listeners are set; they apply because the same
        // inflated view is used.
        dialog.showDialog();

        TextView message = inflate.findViewById(R.id.tv_message);
        TextView tv_confirm = inflate.findViewById(R.id.tv_confirm);
        TextView cancer = inflate.findViewById(R.id.tv_cancer);

        message.setText(hint);
        tv_confirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                //确定 type:0 为取消订单  1为删除订单
                if (type == 0) {
                    Map<String, String> map = new HashMap<>();
                    map.put("orderId", String.valueOf(orderId));
                    // Both requests send orderType "2" whatever type the loaded order has.
                    map.put("orderType", "2");
                    viewModel.cancelOrder(map);
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("orderId", String.valueOf(orderId));
                    map.put("orderType", "2");
                    viewModel.deleteOrder(map);
                }
                // The dialog closes right after the request goes out, before any result arrives.
                dialog.dismissDialog();
            }
        });
        cancer.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });
    }

    /**
     * Asks before confirming receipt; on success the observer in initData shows a toast, refetches
     * and notifies other screens.
     */
    private void showConfirmReceiptDialog(String hint) {
        View inflate = View.inflate(this, R.layout.dialog_confirm, null);
        CommonDialog dialog = new CommonDialog(this, inflate);
        dialog.setGravity(Gravity.CENTER);

        dialog.showDialog();

        TextView message = inflate.findViewById(R.id.tv_message);
        TextView tv_confirm = inflate.findViewById(R.id.tv_confirm);
        TextView cancer = inflate.findViewById(R.id.tv_cancer);

        message.setText(hint);
        tv_confirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {

                // The order id is sent as a string, unlike the integer passed to the detail
                // request.
                viewModel.confirmReceipt("" + orderId);

                dialog.dismissDialog();
            }
        });
        cancer.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });
    }

    //查看物流
    private void goLogistics() {
        // Opens the logistics page with the order id and tradeNo, passed under the key "tranNo".
        Intent intent = new Intent(this, ShopLogisticsInformationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", orderId);
        bundle.putString("tranNo", tradeNo);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //联系客服
    private void serviceDialog() {
        // Shows the service number from Constant.SERVICE_TEL with a dial button and a cancel
        // button.
        View inflate = View.inflate(this, R.layout.dialog_to_service, null);
        CommonDialog dialog = new CommonDialog(this, inflate);
        dialog.setGravity(Gravity.CENTER);

        TextView number = inflate.findViewById(R.id.tv_number);
        // The same constant is both shown and dialed, so the displayed number always matches the
        // call.
        number.setText(Constant.SERVICE_TEL);
        TextView tv_affirm = inflate.findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in. It places no call
                // and needs no call permission.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri uri = Uri.parse("tel:" + Constant.SERVICE_TEL);
                intent.setData(uri);
                startActivity(intent);
                dialog.dismissDialog();
            }
        });
        TextView tv_cancer = inflate.findViewById(R.id.tv_cancer);
        tv_cancer.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });
        // Unlike the confirm dialogs, this one is shown only after its text and listeners are set.
        dialog.showDialog();
    }
}
