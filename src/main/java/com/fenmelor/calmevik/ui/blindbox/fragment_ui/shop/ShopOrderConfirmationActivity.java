/*
 * Drives an order confirmation screen. It reads the selected commodities from the launching
 * intent, totals units, prices in hundredths and integrals, picks an express fee from the unit
 * count, and renders each line item. The user can choose an address, a remark, and either one
 * coupon or a full integral deduction, never both; each choice recomputes the shown total into
 * viewModel.sumPrice. On submit, createOrder validates and fills the spec list, then insertOrder
 * builds the request and routes it to one of three view-model calls. Observers registered in
 * initData react to the results by opening the pay or result screen and finishing.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.bean.CommodityOrderMessage;
import com.fenmelor.calmevik.bean.OrderConfirmationBean;
import com.fenmelor.calmevik.databinding.ActivityShopOrderConfirmationBinding;
import com.fenmelor.calmevik.network.request.InsertOrderRequest;
import com.fenmelor.calmevik.network.result.AddressListResult;
import com.fenmelor.calmevik.network.result.SystemConfigResult;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.address.AddressViewModel;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.adapter.CouponsListAdapter;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.AddressBean;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.CouposListBean;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.ShopStoreViewModel;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.PriceUtil;
import com.calmevik.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Mutable state (sums, orderType, coupon id, address and remark) is written by click handlers and
 * dialogs and read when the request is built, so it reflects the user's last choices at submit
 * time.
 */
public class ShopOrderConfirmationActivity extends BaseActivity {
    private ActivityShopOrderConfirmationBinding binding;
    private OrderConfirmationBean orderConfirmationBean;
    private ShopStoreViewModel viewModel;
    private AddressViewModel addressViewModel;
    private static final String KEY_COMMODITY_TYPE = "commodity_type";
    List<CommodityOrderMessage> messageList;
    /**
     * Total units across all line items; drives the express fee tier.
     */
    private int sumTotal = 0;
    /**
     * Sum of count times price, in hundredths of the currency unit, as the division by 100 before
     * display shows.
     */
    private int sumPrices = 0;
    /**
     * Integrals needed to pay for the whole order, compared with the user's balance when the
     * integral option is turned on.
     */
    private int sumIntegrals = 0;
    private int couponsDiscountNum = 0; //优惠券金额
    private Integer couponsDiscountId = null; //优惠券id
    /**
     * Never changed here; only forwarded to the pay screen.
     */
    private int payType = 2;
    private int orderType = 1; //1 普通订单，3 使用金砖抵扣
    private String addressInfo; //订单地址
    private String remark; //备注
    //订单详情列表
    private List<InsertOrderRequest.OrderSpecListDTO> orderSpecList = new ArrayList<>();
    //仓库列表
    private List<InsertOrderRequest.WarehouseListDTO> warehouseList = new ArrayList<>();

    /**
     * Coupon list from the last emission, with a placeholder inserted at index 0; also handed to
     * the adapter when the coupon dialog is first built.
     */
    private List<CouposListBean.DataDao> mCouposListBean;

    /**
     * Read from the intent, -1 when absent; value 2 hides the address block, zeroes the fee and
     * routes to the virtual order call.
     */
    private int mType; //商品类型

    private CouponsListAdapter mCouponsListAdapter;
    /**
     * Both dialogs are created lazily on first use and then reused, so their views and listeners
     * are set up only once.
     */
    private BottomSheetDialog dialog, remarkDialog;

    /**
     * Binding, both view models and the click handler are set before initData, because initData
     * registers observers on those view models and initView writes into the binding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShopOrderConfirmationBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        viewModel = new ViewModelProvider(this).get(ShopStoreViewModel.class);
        addressViewModel = new ViewModelProvider(this).get(AddressViewModel.class);
        binding.setVm(viewModel);
        binding.setLifecycleOwner(this);
        binding.setOnClick(new MyOnClickEvent());


        // initData can call finish when the intent holds no list, so initView is guarded by the
        // same null check to avoid iterating a null list.
        initData();
        if (messageList != null) {
            initView();
        }
        setPaddingBottom(this, binding.getRoot());
    }

    private void initData() {

        // Expects the extras bundle to carry the parcelable under this key.
        orderConfirmationBean = getIntent().getExtras().getParcelable("OrderConfirmationBean");
        mType = getIntent().getIntExtra(KEY_COMMODITY_TYPE, -1);
        messageList = this.orderConfirmationBean.getCommodityOrderMessageList();
        if (messageList != null) {
            for (CommodityOrderMessage item : messageList
            ) {
                sumTotal += item.getTradeCount();
                sumPrices += item.getTradeCount() * item.getPrice();
                sumIntegrals += (item.getTradeCount() * item.getIntegrals());
            }
            SystemConfigResult.DataDTO systemConfig = DidoUserManager.getInstance().getSystemConfig();
            // Fee tiers by unit count: three or more are free, one uses deliveryFee and two use
            // twoDeliveryFee, both converted from hundredths. For example two items of one unit
            // each give sumTotal 2 and the second tier. An empty list leaves the fee unchanged.
            if (sumTotal >= 3) {
                viewModel.setExpressFee(0f);
            } else if (sumTotal == 1) {
                viewModel.setExpressFee(Float.parseFloat(PriceUtil.getDoublePrice((float) systemConfig.getDeliveryFee() / 100)));
            } else if (sumTotal == 2) {
                viewModel.setExpressFee(Float.parseFloat(PriceUtil.getDoublePrice((float) systemConfig.getTwoDeliveryFee() / 100)));
            }


            // Observers are registered before the fetches below start, so the first results are
            // handled.
            addressViewModel.getGetAddressListData().observe(this, dataDTOS -> getAddressInfo(dataDTOS));

            // Keeps orderType in step with the integral toggle: checked means type 3, otherwise
            // type 1.
            viewModel.integralsChecked.observe(this, integralsChecked -> {
                if (integralsChecked) {
                    orderType = 3;
                } else {
                    orderType = 1;
                }
            });
            viewModel.getInsertOrderData().observe(this, data -> {
                if (data != null) {
                    // A response without a code is judged only by its message; one lacking
                    // "success" is shown as insufficient integrals and the screen stays open.
                    if (data.getCode() == null) {
                        if (!data.getMsg().contains("success")) {
                            ToastUtils.show("金砖不足请使用现金购买");
                        }
                    } else {
                        if (data.getCode() == 200) {
                            ToastUtils.show( "订单提交成功");
                            Intent intent = new Intent(this, ShopPayActivity.class);
                            Bundle bundle = new Bundle();
                            if (orderType != 1) {
                                sumPrices = 0;
                            }
                            // Sends the text currently shown in tvSumPrice rather than sumPrices,
                            // so the pay screen receives the displayed total.
                            bundle.putString("prices",binding.tvSumPrice.getText().toString());
                            bundle.putInt("orderId", data.getData().getOrderId());
                            bundle.putInt("payType", payType);
                            bundle.putString("payTime", data.getData().getCreateTime());
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtils.show( this, data.getMsg());
                        }
                    }
                }

            });

            // On a true result, opens the result screen with the integrals spent and closes this
            // one.
            viewModel.getInsertFreeOrderData().observe(this, bt -> {
                if (bt){
                    Intent intent = new Intent(this, ShopOrderResultActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("gold", sumIntegrals);
                    startActivity(intent);
                    finish();
                }
            });
            viewModel.getUserIntegralMap();
            addressViewModel.getAddressList();
            viewModel.getCuponsList();
            viewModel.couponsListData.observe(this, couponsListBean -> {
                // Non-empty lists get a placeholder at index 0 that serves as the no-coupon row in
                // the dialog; position 0 is also what the integral toggle reselects.
                if (couponsListBean == null || couponsListBean.size() == 0) {
                    binding.tvKdNameV.setText("暂无优惠券");
                    binding.tvKdNameV.setTextColor(Color.parseColor("#FF333333"));
                } else {
                    binding.tvKdNameV.setText("有可用优惠券");
                    binding.tvKdNameV.setTextColor(Color.parseColor("#FF333333"));
                    couponsListBean.add(0, new CouposListBean.DataDao(-1, 0));
                }
                mCouposListBean = couponsListBean;
            });


        } else {
            ToastUtils.show( this, "未选中商品");
            finish();
        }
    }

    private void initView() {
        binding.titleBar.setOnBackClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        // Passes false, so nothing is marked selected at start.
        setCheckUI(Pair.create(false, 1));


        LinearLayout llIncludeOrders = binding.llIncludeOrders;
        for (CommodityOrderMessage item : messageList
        ) {
            // One inflated row per line item, appended in list order; the price is converted from
            // hundredths for display.
            View view = View.inflate(this, R.layout.item_shop_order_commodity, null);
            ImageView ivOrderPic = view.findViewById(R.id.iv_order_pic);
            TextView tvOrderCommodityName = view.findViewById(R.id.tv_order_commodity_name);
            TextView tvSpecificationName = view.findViewById(R.id.tv_specification_name);
            TextView tvPrice = view.findViewById(R.id.tv_price);
            TextView tvIntegrals = view.findViewById(R.id.tv_integrals);
            TextView tvAmount = view.findViewById(R.id.tv_amount);
            Glide.with(view).load(item.getCoverImg()).dontAnimate().centerCrop().into(ivOrderPic);
            tvOrderCommodityName.setText(item.getCommodityName());
            tvSpecificationName.setText(item.getSpecificationName());
            tvPrice.setText("¥" + PriceUtil.getDoublePrice((float) item.getPrice() / 100));
            tvIntegrals.setText("金砖:" + item.getIntegrals());
            tvAmount.setText("x"+item.getTradeCount());
            llIncludeOrders.addView(view);
        }

        // Runs before the total is computed so a type 2 order shows no express fee in the total.
        updateOrderUiByType(mType);
        // Initial total is goods plus fee; e.g. sumPrices 3998 with a fee of 8 gives 39.98 + 8 =
        // 47.98 before formatting.
        viewModel.sumPrice.setValue(PriceUtil.getDoublePrice((float) sumPrices / 100 + viewModel.getExpressFeeV()));
    }


    private void updateOrderUiByType(int type) {
        if (type == 2) {
            binding.llAddress.setVisibility(View.GONE);

            viewModel.setExpressFee(0);
        }
    }

    /**
     * 设置选中后的属性
     */
    private void setCheckUI(Pair<Boolean, Integer> data) {
        if (data.first) {
            binding.ivJzCheck.setSelected(true);
        }
    }


    /**
     * Fills the shown address: a null or empty list clears it, otherwise the item with
     * defaultState 2 is used, falling back to the first item.
     */
    private void getAddressInfo(List<AddressListResult.DataDTO> dataDTOS) {
        AddressListResult.DataDTO dataDTO = null;
        if (dataDTOS == null || dataDTOS.size() <= 0) {
            viewModel.addressBean.set(null);

        } else {
            // The loop does not break, so if several items have defaultState 2 the last one wins.
            for (AddressListResult.DataDTO item : dataDTOS
            ) {
                if (item.getDefaultState() == 2) {
                    dataDTO = item;
                }
            }
            if (dataDTO == null) {
                dataDTO = dataDTOS.get(0);
            }
            viewModel.addressBean.set(new AddressBean(dataDTO.getContactPerson(), dataDTO.getPhone(), dataDTO.getProvinceName() + dataDTO.getCityName() + dataDTO.getRegionName(), dataDTO.getDetailedAddress()));
        }


    }

    /**
     * 创建订单
     */
    private int createOrder() {
        // Returns 0 when the order may proceed and -1 when the address is required but absent;
        // only non-type-2 orders stop on a missing address, and for type 2 addressInfo keeps its
        // previous value.
        AddressBean addressBean = viewModel.addressBean.get();
        if (addressBean == null) {
            ToastUtils.show( "请选择收货地址");
            if (mType != 2) {
                return -1;
            }
        } else {
            // Joined as name, phone, then region plus detail with no separator between the last
            // two.
            addressInfo = addressBean.name + "," + addressBean.phone + "," + addressBean.city + addressBean.address;
        }
        // Cleared first because this runs on every submit tap; without it repeated taps would
        // duplicate entries.
        orderSpecList.clear();
        warehouseList.clear();
        for (CommodityOrderMessage messageBean : messageList) {
            InsertOrderRequest.OrderSpecListDTO specListDTO = new InsertOrderRequest.OrderSpecListDTO();
            specListDTO.setSpecId(messageBean.getSpecId());
            specListDTO.setCommodityId(messageBean.getCommodityId());
            specListDTO.setTradeCount(messageBean.getTradeCount());
            orderSpecList.add(specListDTO);
        }

        return 0;
    }

    /**
     * 提交订单
     */
    private void insertOrder() {
        // Depends on createOrder having run just before, since addressInfo and orderSpecList are
        // filled there.
        InsertOrderRequest insertOrderRequest = new InsertOrderRequest();
        insertOrderRequest.setOrderType(orderType);
        insertOrderRequest.setAddressInfo(addressInfo);
        insertOrderRequest.setRemark(remark);
        insertOrderRequest.setOrderSpecList(orderSpecList);
        insertOrderRequest.setWarehouseList(warehouseList);
        insertOrderRequest.setMallCouponId(couponsDiscountId);
        if (mType == 2) {
            viewModel.insertVirtualOrder(insertOrderRequest);
        } else {
            // A non-virtual order paid with integrals and with no express fee goes to
            // extractCommodity; any fee or cash payment uses the normal insert.
            if(viewModel.getExpressFeeV() == 0 && orderType == 3){
                viewModel.extractCommodity(insertOrderRequest);

            }else {
                viewModel.insertOrder(insertOrderRequest);

            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        // Event 1000 carries an address chosen elsewhere and replaces the shown one directly,
        // without refetching.
        if (messageWrap.getEventCode() == 1000) {
            AddressListResult.DataDTO addressDTO = messageWrap.getAddress();
            viewModel.addressBean.set(new AddressBean(addressDTO.getContactPerson(), addressDTO.getPhone(), addressDTO.getProvinceName() + addressDTO.getCityName() + addressDTO.getRegionName(), addressDTO.getDetailedAddress()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CommonMessageWrap messageWrap) {
        // Event 7001 triggers a refetch of the address list, whose result flows back through
        // getAddressInfo.
        if (messageWrap.getEventCode() == 7001) {
            addressViewModel.getAddressList();
        }
    }

    /**
     * Dispatches taps by view id; the save path calls insertOrder only when createOrder returns 0.
     */
    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            // With no address yet the user is sent to add one; otherwise to the manage screen,
            // flagged as coming from here.
            if (v.getId() == R.id.ll_address) {
                if (viewModel.addressBean.get() == null) {
                    Intent intent = new Intent(ShopOrderConfirmationActivity.this, ShopAddressSettingActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isAdd", true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ShopOrderConfirmationActivity.this, ShopAddressManageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("from_order_confirmation", 1);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            } else if (v.getId() == R.id.btn_save) {
                if (createOrder() == 0) {
                    insertOrder();
                }
            }else if (v.getId() == R.id.ll_jz) {
                // True for both true and null, so an unset toggle also takes this branch, which
                // turns it off and restores the undiscounted total.
                if (!Boolean.FALSE.equals(viewModel.integralsChecked.getValue())) {
                    if (mCouposListBean == null || mCouposListBean.size() == 0) {
                        binding.tvKdNameV.setText("暂无优惠券");
                    } else {
                        binding.tvKdNameV.setText("有可用优惠券");
                    }
                    viewModel.integralsChecked.setValue(false);
                    binding.tvKdNameV.setTextColor(Color.parseColor("#FF333333"));
                    binding.tvPriceDiscount.setText("");
                    viewModel.sumPrice.setValue(PriceUtil.getDoublePrice((float) sumPrices / 100 + viewModel.getExpressFeeV()));
                } else {
                    int integral = 0;
                    try {
                        // Any failure reading the balance, such as missing data, leaves integral
                        // at 0, which then fails the check below unless sumIntegrals is also 0.
                        integral = viewModel.getUserIntegralMapData().getValue().getIntegral();
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                    }
                    if (integral < sumIntegrals) {
                        ToastUtils.show("金砖不足");
                    } else {
                        // Turning integrals on drops any coupon: the adapter selection goes back
                        // to the placeholder row if the dialog exists, the coupon id and amount
                        // are cleared, and the total becomes the express fee alone.
                        binding.tvKdNameV.setText("不与金砖叠加使用");
                        if (dialog != null) {
                            mCouponsListAdapter.setSelectPosition(0);
                            mCouponsListAdapter.notifyDataSetChanged();
                        }
                        binding.tvKdNameV.setTextColor(Color.parseColor("#FF333333"));
                        viewModel.integralsChecked.setValue(true);
                        binding.tvPriceDiscount.setText("金砖抵扣：" + sumIntegrals);
                        viewModel.sumPrice.setValue(PriceUtil.getDoublePrice(viewModel.getExpressFeeV()));
                        couponsDiscountNum = 0;
                        couponsDiscountId = null;
                    }
                }
            } else if (v.getId() == R.id.edt_ly_name_v || v.getId() == R.id.iv_remark_next) {
                showRemarkDialog();
            } else if (v.getId() == R.id.tv_kd_name_v || v.getId() == R.id.iv_yhq_next) {
                // Coupons cannot be combined with integrals, so the dialog stays closed while
                // integrals are checked.
                if (Boolean.TRUE.equals(viewModel.integralsChecked.getValue())) {
                    ToastUtils.show( ShopOrderConfirmationActivity.this, "不与金砖叠加使用");
                    return;
                }
                showCuponsListDialog();
            }

        }
    }

    private void showCuponsListDialog() {
        // Nothing to show when no list has arrived or it was empty.
        if (mCouposListBean == null || mCouposListBean.size() == 0) {
            return;
        }
        if (dialog == null) {
            View view = View.inflate(this, R.layout.dialog_cupons_list, null);
            dialog = new BottomSheetDialog(this, R.style.TrasnsparentBottomSheetDialog);
            dialog.setContentView(view);
            ImageView ivClose = view.findViewById(R.id.iv_close);
            ivClose.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    dialog.dismiss();
                }
            });
            RecyclerView rv = view.findViewById(R.id.rv);
            mCouponsListAdapter = new CouponsListAdapter();
            rv.setAdapter(mCouponsListAdapter);
            rv.setLayoutManager(new LinearLayoutManager(this));
            mCouponsListAdapter.setList(mCouposListBean);
            mCouponsListAdapter.setOnItemClickListener((adapter, view12, position) -> {
                CouposListBean.DataDao data = (CouposListBean.DataDao) adapter.getData().get(position);
                // A non-positive discount means the placeholder row, which clears the coupon and
                // restores the full total.
                couponsDiscountNum = data.getDiscountsAmount();
                if (couponsDiscountNum <= 0) { //未选中优惠券
                    couponsDiscountId = null;
                    binding.tvKdNameV.setText("不使用优惠券");
                    binding.tvKdNameV.setTextColor(Color.parseColor("#FF333333"));
                    binding.tvPriceDiscount.setText("");
                    viewModel.sumPrice.setValue(PriceUtil.getDoublePrice((float) sumPrices / 100 + viewModel.getExpressFeeV()));
                } else {
                    // A coupon larger than the goods sum is refused and the dialog stays open with
                    // the old selection; e.g. sumPrices 1000 with discount 1200 gives -200 and is
                    // rejected.
                    if (sumPrices - couponsDiscountNum < 0) {//该优惠券抵扣大于应付了额不可选
                        ToastUtils.show(ShopOrderConfirmationActivity.this, "不可选");
                        return;
                    } else {
                        viewModel.integralsChecked.setValue(false);
                        String dis = PriceUtil.getDoublePrice((float) data.getDiscountsAmount() / 100);
                        binding.tvKdNameV.setText("减" + dis);
                        binding.tvKdNameV.setTextColor(Color.parseColor("#FFFC535F"));
                        couponsDiscountId = data.getMallCouponId();
                        // The discount applies to goods only and the fee is added afterwards; e.g.
                        // sumPrices 1000, discount 1000 and no fee format to "0.00", so 0.01 is
                        // shown instead.
                        float sumUp = (float) Math.max(0, sumPrices - couponsDiscountNum) / 100;
                        //应付为零时至少显示 0.01
                        if ("0.00".equals(PriceUtil.getDoublePrice(sumUp +viewModel.getExpressFeeV()))){
                            viewModel.sumPrice.setValue("0.01");
                        }else {
                            viewModel.sumPrice.setValue(PriceUtil.getDoublePrice(sumUp + viewModel.getExpressFeeV()));
                        }
                        binding.tvPriceDiscount.setText("共减￥" + dis);
                    }
                }
                // Reached by both the clear path and an accepted coupon, marking the tapped row
                // and closing the dialog.
                mCouponsListAdapter.setSelectPosition(position);
                mCouponsListAdapter.notifyDataSetChanged();
                dialog.dismiss();
            });
        }
        dialog.show();
    }

    /**
     * Built once and reused, so earlier text stays in the edit field when the sheet is reopened.
     */
    private void showRemarkDialog() {
        if (remarkDialog == null) {
            View view = View.inflate(this, R.layout.dialog_order_remark, null);
            remarkDialog = new BottomSheetDialog(this, R.style.TrasnsparentBottomSheetDialog);
            remarkDialog.setContentView(view);
            ImageView ivClose = view.findViewById(R.id.iv_close);
            ivClose.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    remarkDialog.dismiss();
                }
            });
            EditText etRemark = view.findViewById(R.id.et_remark);
            TextView tcCount = view.findViewById(R.id.tv_count);
            Button btnEnsure = view.findViewById(R.id.btn_ensure);
            btnEnsure.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    // Stored trimmed for the request while the field shows the untrimmed text; an
                    // empty result restores the gray hint text.
                    remark = etRemark.getText().toString().trim();
                    binding.edtLyNameV.setText(etRemark.getText());
                    if (!TextUtils.isEmpty(remark)) {
                        binding.edtLyNameV.setTextColor(getColor(R.color.text_color_333333));
                    } else {
                        binding.edtLyNameV.setText("选填，建议先与商家协商一致");
                        binding.edtLyNameV.setTextColor(getColor(R.color.text_color_999999));
                    }
                    remarkDialog.dismiss();
                }
            });
            etRemark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Counter shows the current length over 200; the limit itself is not enforced
                    // here.
                    tcCount.setText(s.toString().length() + "/200");
                }
            });
        }
        remarkDialog.show();
    }

}
