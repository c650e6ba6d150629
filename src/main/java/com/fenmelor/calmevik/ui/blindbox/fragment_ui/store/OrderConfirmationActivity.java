/*
 * Shows an order summary from an OrderConfirmationBean passed in the Intent, lets the user choose
 * cash or gold-brick payment, and submits the order through StoreViewModel. initData reads the
 * bean, totals item counts and prices, picks an express fee, loads addresses through
 * AddressViewModel and registers observers for the submit results. initView builds the item rows
 * and click handlers and must run after initData, because it reads messageList, sumTotal,
 * sumPrices, expressFee and orderType. On submit, createOrder rebuilds the shared request lists,
 * and then insertOrder chooses the endpoint. Address changes made on other screens come back
 * through an event-bus message.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.bean.CommodityOrderMessage;
import com.fenmelor.calmevik.bean.OrderConfirmationBean;
import com.fenmelor.calmevik.databinding.ActivityOrderConfirmationBinding;
import com.fenmelor.calmevik.network.request.InsertOrderRequest;
import com.fenmelor.calmevik.network.result.AddressListResult;
import com.fenmelor.calmevik.network.result.InsertOrderResult;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.address.AddressManageActivity;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.address.AddressSettingActivity;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.address.AddressViewModel;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.warehouse.WarehouseListActivity;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.ShopPayActivity;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.PriceUtil;
import com.calmevik.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Prices from the bean are in cents and are divided by 100 for display, while expressFee is added
 * as whole yuan.
 */
public class OrderConfirmationActivity extends BaseActivity {

    private ActivityOrderConfirmationBinding binding;
    private StoreViewModel viewModel;
    private OrderConfirmationBean orderConfirmationBean;
    private AddressViewModel addressViewModel;
    List<CommodityOrderMessage> messageList;
    /**
     * Passed unchanged to ShopPayActivity; nothing in this class reassigns it.
     */
    private int payType = 2;

    private int expressFee = 0;
    /**
     * Mirrors the payment toggle; setCheckUI turns it into orderType 1 (cash) or 3 (gold bricks).
     */
    private boolean isCashBuy = true;
    /**
     * sumTotal counts items and sumPrices is the cash total in cents; both accumulate with +=, so
     * getSumTotalAndPrices must run only once.
     */
    private int orderType, sumTotal = 0,sumPrices= 0 ;
    /**
     * The text sent as the order address; createOrder refuses to submit while it is empty.
     */
    private String addressInfo = "",remark;
    /**
     * Set by getAddressInfo or by an event-bus message; when null, the "reset address" button
     * opens the address-setting screen instead of the address list.
     */
    private AddressListResult.DataDTO defaultStateAddress;
    /**
     * Rebuilt by createOrder on every submit and handed to the request by insertOrder.
     */
    private List<InsertOrderRequest.OrderSpecListDTO> orderSpecList = new ArrayList<>();
    private List<InsertOrderRequest.WarehouseListDTO> warehouseList = new ArrayList<>();
    List<AddressListResult.DataDTO> addressList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderConfirmationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both ViewModels are scoped to this activity, so the observers registered in initData
        // live as long as the screen does.
        viewModel = new ViewModelProvider(this).get(StoreViewModel.class);
        addressViewModel = new ViewModelProvider(this).get(AddressViewModel.class);
        // initData must come first: it fills the totals, fee and order type that initView renders.
        initData();
        initView();
        setPaddingBottom(this, binding.getRoot());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        orderConfirmationBean = bundle.getParcelable("OrderConfirmationBean");
        messageList = orderConfirmationBean.getCommodityOrderMessageList();
      // Any type other than 1 starts with gold-brick payment selected.
      orderType=  orderConfirmationBean.getOrderType();
      if(orderType==1){
          isCashBuy=true;
      }else {
          isCashBuy=false;
      }

        //  获取商品总个数  总金额
        getSumTotalAndPrices();
        // Express fee by item count: 1 item costs 9, 2 items cost 5, and 3 or more are free. A
        // count of 0 keeps the default of 0.
        if (sumTotal>=3){
            expressFee=0;
        }else if (sumTotal==1){
            expressFee=9;
        }else if (sumTotal==2){
            expressFee=5;
        }
        // The request starts before the observer is attached; a LiveData observer still receives a
        // value that arrives earlier.
        addressViewModel.getAddressList();
        addressViewModel.getGetAddressListData().observe(this, new Observer<List<AddressListResult.DataDTO>>() {
            @Override
            public void onChanged(List<AddressListResult.DataDTO> dataDTOS) {
                if (dataDTOS == null) {
                    return;
                }
                addressList=     dataDTOS;
          // getAddressInfo also sets defaultStateAddress as a side effect. For any non-empty list
          // it is non-null, so updateAddressTv then replaces addressInfo with its contact-first
          // format.
          if (!getAddressInfo(addressList).isEmpty()){
              addressInfo = getAddressInfo(addressList);
              updateAddressTv();
          }else {
              ToastUtils.show("未设置收货地址");
              binding.tvMyAddress.setText("还没填写收货地址，点击添加地址");
              // With no saved address, tapping the address line opens the address list, flagged
              // with from_order_confirmation so that screen knows where it was opened from.
              binding.tvMyAddress.setOnClickListener(new OnClickEvent() {
                  @Override
                  public void singleClick(View v) {
                      Intent intent= new Intent(OrderConfirmationActivity.this,AddressManageActivity.class);
                      Bundle bundle1=new Bundle();
                      bundle1.putInt("from_order_confirmation",1);
                      intent.putExtras(bundle1);
                      startActivity(intent);
                  }
              });
          }
            }
        });
        viewModel.getInsertOrderData().observe(this, new Observer<InsertOrderResult>() {
            @Override
            public void onChanged(InsertOrderResult insertOrderResult) {
                if (insertOrderResult==null){
                    return;
                }
                // A null code is read as a business failure. A message containing "success" is
                // ignored; any other message is shown as insufficient gold bricks.
                if (insertOrderResult.getCode() == null) {
                    if (insertOrderResult.getMsg().contains("success")){

                    }else {
                        ToastUtils.show("金砖不足请使用现金购买");
                    }
                } else if (insertOrderResult.getCode() == 200) {
                    ToastUtils.show("订单提交成功");
                    Intent intent = new Intent(OrderConfirmationActivity.this, ShopPayActivity.class);
                    Bundle bundle = new Bundle();
                    // Non-cash orders pay only the express fee. For example, cash with sumPrices
                    // 2599 and a fee of 9 gives 25.99 + 9 = 34.99, while gold bricks give 9.00.
                    if (orderType!=1){
                        sumPrices=0;
                    }
                    bundle.putString("prices", PriceUtil.getDoublePrice((float) sumPrices / 100 + expressFee));

                    //其他需要传递的信息
                    bundle.putInt("orderId", insertOrderResult.getData().getOrderId());
                    bundle.putInt("payType", payType);
                    bundle.putString("payTime", insertOrderResult.getData().getCreateTime());
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // The confirmation screen is closed so that going back cannot submit the same
                    // order again.
                    finish();

                }
            }
        });
        viewModel.getInsertFreeOrderData().observe(this, new Observer<InsertOrderResult>() {
            @Override
            public void onChanged(InsertOrderResult insertOrderResult) {
                if (insertOrderResult == null) {
                    return;
                }
                Log.d("test_orderConfirmation","白嫖商品"+insertOrderResult.getMsg());
                // A null code means failure, and the server message is shown as it is. Success
                // opens the warehouse list with orderTag 2.
                if (insertOrderResult.getCode() == null) {
                    ToastUtils.show(insertOrderResult.getMsg());
                } else if (insertOrderResult.getCode() == 200) {
                    ToastUtils.show("订单提交成功。");
                    Intent intent=new Intent(OrderConfirmationActivity.this,WarehouseListActivity.class);
                    intent.putExtra("orderTag",2);
                    startActivity(intent);
                    finish();
                }

            }
        });

    }

    private void initView() {
        // Type 2 shows the alternate payment panel and has no cash/gold-brick toggle, so orderType
        // stays 2.
        if (orderType == 2) {
            binding.llPayType1.setVisibility(View.GONE);
            binding.llPayType2.setVisibility(View.VISIBLE);
        } else {
            binding.llPayType1.setVisibility(View.VISIBLE);
            binding.llPayType2.setVisibility(View.GONE);
            //支付方式
            setCheckUI(isCashBuy);
            binding.ivCashBuy.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    isCashBuy = true;
                    setCheckUI(isCashBuy);
                }
            });
            binding.ivIntegralBuy.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    isCashBuy = false;
                    setCheckUI(isCashBuy);
                }
            });
        }
        //返回
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        //提交订单
        binding.btnSubmitOrder.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // createOrder returns -1 after sending the user to pick an address; only 0 leads
                // to a network call.
                int count = createOrder();
                if (count == 0) {
                    insertOrder();
                }
            }
        });

        //判断跳转地址管理页面或设置页面
        binding.tvResetAddress.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                //无默认地址时进入设置页面，否则进入地址管理页面
                if (defaultStateAddress == null) {
                    Intent intent = new Intent(OrderConfirmationActivity.this, AddressSettingActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(OrderConfirmationActivity.this, AddressManageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("from_order_confirmation",1);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        LinearLayout llIncludeOrders = binding.llIncludeOrders;
        // Inflates one row per line item; the price is in cents, so 1999 shows as ¥19.99.
        for (CommodityOrderMessage warehouse : messageList) {
            View view = View.inflate(this, R.layout.item_order_commodity, null);
            ImageView imageView = view.findViewById(R.id.iv_order_pic);
            TextView tvCommodityName = view.findViewById(R.id.tv_order_commodity_name);
            TextView tvSpecificationName = view.findViewById(R.id.tv_specification_name);
            TextView tvPrice = view.findViewById(R.id.tv_price);
            TextView tvIntegrals = view.findViewById(R.id.tv_integrals);
            TextView tvAmount = view.findViewById(R.id.tv_amount);
            Glide.with(view).load(warehouse.getCoverImg()).dontAnimate().centerCrop().into(imageView);
            tvCommodityName.setText(warehouse.getCommodityName());
            tvSpecificationName.setText(warehouse.getSpecificationName());
            tvPrice.setText("¥" + PriceUtil.getDoublePrice((float) warehouse.getPrice() / 100));
            tvIntegrals.setText("金砖：" + warehouse.getIntegrals());
            tvAmount.setText("X" + warehouse.getTradeCount());
            llIncludeOrders.addView(view);
        }
        binding.tvExpressFee.setText(expressFee+"元");
        binding.ivCommodityNumber.setText("X" + sumTotal);
        binding.tvNumber2.setText("共" + sumTotal + "件");
        // This initial total matches the selected payment: for gold bricks, only the express fee.
        binding.tvPriceAll.setText(PriceUtil.getDoublePrice(isCashBuy ? (float) sumPrices / 100+expressFee : expressFee)+"元");

    }

    /**
     * 显示默认收货地址
     */
    private void updateAddressTv() {
        // Does nothing while no address is chosen, leaving addressInfo as it was. Otherwise it
        // rebuilds addressInfo as contact, phone, then province, city, region and detail joined
        // together, which is the string sent with the order.
        if (defaultStateAddress == null) {
            Log.d("test", "还没填写收货地址");
        } else {
            addressInfo = defaultStateAddress.getContactPerson() + "," + defaultStateAddress.getPhone() + "," + defaultStateAddress.getProvinceName() + defaultStateAddress.getCityName() + defaultStateAddress.getRegionName() + defaultStateAddress.getDetailedAddress();

            binding.tvMyAddress.setText(addressInfo);
        }

    }

    /**
     * 获取默认设置的地址的UI显示信息
     */
    private String getAddressInfo(List<AddressListResult.DataDTO> list) {
        // Prefers the entry whose defaultState is 2; with none, it falls back to the first entry.
        // An empty list returns "" and leaves defaultStateAddress untouched.
        if (list.size()>0) {
            for (AddressListResult.DataDTO address : list) {
                //获取默认地址
                if (address.getDefaultState() == 2) {
                    defaultStateAddress = address;
                    return address.getProvinceName() + address.getCityName() + address.getRegionName() + address.getDetailedAddress();
                }
            }
            defaultStateAddress = list.get(0);
            return defaultStateAddress.getRegionName() + "," + defaultStateAddress.getPhone() + "," + defaultStateAddress.getProvinceName() + defaultStateAddress.getCityName() + defaultStateAddress.getRegionName() + defaultStateAddress.getDetailedAddress();
        }
        return "";
    }

    /**
     * 现金、金砖   单选按钮设置
     */
    private void setCheckUI(boolean b) {
        // Both icons are reset to unchecked first so that exactly one shows as checked. The total
        // is refreshed to match: cash adds sumPrices/100 to the fee, gold bricks show the fee
        // alone.
        binding.ivCashBuy.setImageResource(R.mipmap.ic_check);
        binding.ivIntegralBuy.setImageResource(R.mipmap.ic_check);
        if (b) {
            orderType = 1;
            binding.ivCashBuy.setImageResource(R.mipmap.ic_checked);
            binding.tvPriceAll.setText(PriceUtil.getDoublePrice((float) sumPrices / 100+expressFee)+"元");
        } else {
            orderType = 3;
            binding.ivIntegralBuy.setImageResource(R.mipmap.ic_checked);
            binding.tvPriceAll.setText(PriceUtil.getDoublePrice(expressFee)+"元");
        }
    }

    /**
     * Type 2 counts items only and keeps sumPrices at 0. Other types add count × price, so items
     * (2 × 1000) and (1 × 500) give sumTotal 3 and sumPrices 2500. A null list leaves both at 0.
     */
    private void getSumTotalAndPrices() {
        if (messageList!=null){
            if (orderType==2){
                for (CommodityOrderMessage warehouseCommodity : messageList) {
                    sumTotal += warehouseCommodity.getTradeCount();
                    sumPrices=0;
                }
            }else {
                for (CommodityOrderMessage warehouseCommodity : messageList) {
                    sumTotal += warehouseCommodity.getTradeCount();
                    sumPrices+=(warehouseCommodity.getTradeCount() * warehouseCommodity.getPrice());
                }
            }

        }
    }

    /**
     * 生成订单数据
     *
     * @return 状态
     */
    private int createOrder() {
        //地址不存在，跳转到地址管理界面
        if (addressInfo.isEmpty()) {
            // An empty addressInfo blocks submission, and the user is sent to the address list
            // instead.
            ToastUtils.show("找不到默认收货地址");
            Intent intent=new Intent(this,AddressManageActivity.class);
            Bundle bundle=new Bundle();
            bundle.putInt("from_order_confirmation",1);
            intent.putExtras(bundle);
            startActivity(intent);
            return -1;
        }
        // The remark comes from the bean, not from any field on this screen.
        remark = orderConfirmationBean.getRemark();

        // Clearing first keeps repeated taps on submit from piling up duplicate entries in the
        // request.
        orderSpecList.clear();
        warehouseList.clear();
        if (orderType == 1) {
            for (CommodityOrderMessage commodityOrderMessage : messageList) {
                InsertOrderRequest.OrderSpecListDTO orderSpec = new InsertOrderRequest.OrderSpecListDTO();
                orderSpec.setSpecId(commodityOrderMessage.getSpecId());
                orderSpec.setCommodityId(commodityOrderMessage.getCommodityId());
                orderSpec.setTradeCount(commodityOrderMessage.getTradeCount());
                orderSpecList.add(orderSpec);
            }
        } else if (orderType == 2) {
            // Type 2 also adds one warehouse entry per item. The other types send an empty
            // warehouse list, because it was just cleared.
            for (CommodityOrderMessage commodityOrderMessage : messageList) {
                InsertOrderRequest.OrderSpecListDTO orderSpec = new InsertOrderRequest.OrderSpecListDTO();
                orderSpec.setSpecId(commodityOrderMessage.getSpecId());
                orderSpec.setCommodityId(commodityOrderMessage.getCommodityId());
                orderSpec.setTradeCount(commodityOrderMessage.getTradeCount());
                orderSpecList.add(orderSpec);
                //仓库信息
                InsertOrderRequest.WarehouseListDTO warehouse = new InsertOrderRequest.WarehouseListDTO();
                warehouse.setWarehouseId(commodityOrderMessage.getWarehouseId());
                Log.d("test","getWarehouseId :"+commodityOrderMessage.getWarehouseId());

                warehouseList.add(warehouse);
            }
        } else {
            for (CommodityOrderMessage commodityOrderMessage : messageList) {
                InsertOrderRequest.OrderSpecListDTO orderSpec = new InsertOrderRequest.OrderSpecListDTO();
                orderSpec.setSpecId(commodityOrderMessage.getSpecId());
                orderSpec.setCommodityId(commodityOrderMessage.getCommodityId());
                orderSpec.setTradeCount(commodityOrderMessage.getTradeCount());
                orderSpecList.add(orderSpec);
            }
        }
        return 0;
    }

    /**
     * 请求提交订单接口
     */
    private void insertOrder() {

        // Reads the orderType that setCheckUI last set, so the chosen payment decides the request
        // type at submit time.
        InsertOrderRequest insertOrderRequest = new InsertOrderRequest();
        insertOrderRequest.setOrderType(orderType);
        insertOrderRequest.setAddressInfo(addressInfo);

        insertOrderRequest.setRemark(remark);
        insertOrderRequest.setOrderSpecList(orderSpecList);
        insertOrderRequest.setWarehouseList(warehouseList);
        // For types 2 and 3, a zero express fee (three or more items) uses extractCommodity. Type
        // 1, or any order with a fee, uses insertOrder, whose result opens the payment screen.
        if (orderType == 2 || orderType == 3) {
            //运费为 0 时走提货接口，否则走下单接口
            if (expressFee == 0) {
                viewModel.extractCommodity(insertOrderRequest);
            }else {
                viewModel.insertOrder(insertOrderRequest);

            }
        } else {
            viewModel.insertOrder(insertOrderRequest);
        }

    }

    /**
     * Runs on the main thread because it updates views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onGetMessage(MessageWrap message) {
        switch (message.getEventCode()) {
            // Event 1000 carries an address chosen on another screen. updateAddressTv rebuilds
            // addressInfo from it, so a later submit passes the empty-address check.
            case 1000:
                defaultStateAddress = message.getAddress();
                updateAddressTv();
                break;
        }
    }
}
