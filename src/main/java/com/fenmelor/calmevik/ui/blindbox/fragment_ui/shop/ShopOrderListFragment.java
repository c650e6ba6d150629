/*
 * Shows one tab of the shop order list. A ShopOrderViewModel owned by this fragment loads orders,
 * filtered by the type passed to newInstance and by a query name that comes from a
 * ShopHomeOrderViewModel shared through the host activity. Each row's two buttons act on the
 * order's status: they open payment, logistics, the blind-box screen or a customer service dialer,
 * or ask for confirmation before the view model cancels an order, confirms receipt or deletes it.
 * Tapping a row opens the order details. The list reloads on each resume, on each query name
 * change, after each confirmed dialog action, and on the EventBus message with code 7002.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.FragmentOrderListBinding;
import com.fenmelor.calmevik.network.result.OrderListResult;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.homepage.OpenBoxActivity;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.adapter.ShopOrderListAdapter;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.ShopHomeOrderViewModel;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.ShopOrderViewModel;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.DateUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.PriceUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;
import com.calmevik.common.widget.ItemSpacingDecoration;
import com.calmevik.galaxy.base.BaseFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own row click listener, while clicks on the buttons inside a row go through
 * mOnItemChildClickListener.
 */
public class ShopOrderListFragment extends BaseFragment implements OnItemClickListener {

    /**
     * Argument key for the tab type; newInstance writes it and initData reads it back.
     */
    private static final String KEY_TYPE = "type";
    private FragmentOrderListBinding binding;
    private ShopOrderListAdapter mAdapter;
    private ShopOrderViewModel viewModel;
    private ShopHomeOrderViewModel homeOrderViewModel;

    /**
     * Inflated once in onResume and given to the adapter whenever the loaded list arrives null or
     * empty.
     */
    private View mEmptyView;

    /**
     * Keeps the type in the arguments bundle so it survives re-creation of the fragment, which a
     * constructor argument would not.
     */
    public static ShopOrderListFragment newInstance(int type) {
        ShopOrderListFragment fragment = new ShopOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(CommonMessageWrap message) {
        // Only code 7002 triggers a reload; every other CommonMessageWrap delivered here is
        // ignored.
        if (message.getEventCode() == 7002) {
            viewModel.loadData(false);
        }

    }

    protected int layoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initView(final View view) {

        mBinding = binding = FragmentOrderListBinding.bind(view);
        binding.setLifecycleOwner(this);
        binding.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new ItemSpacingDecoration(getContext(), 0, 0, 0, 11));
        mAdapter = new ShopOrderListAdapter();
        mAdapter.setOnItemClickListener(this);
        binding.setAdapter(mAdapter);

        viewModel = new ViewModelProvider(this).get(ShopOrderViewModel.class);
        // Scoped to the host activity rather than to this fragment, so every fragment in the same
        // activity gets the same instance and sees the same queryName.
        homeOrderViewModel = new ViewModelProvider(requireActivity()).get(ShopHomeOrderViewModel.class);
        binding.setVm(viewModel);
        // The view model itself is the refresh and load-more listener, so pull-to-refresh and
        // paging are handled there.
        binding.setOnRefreshLoadMoreListener(viewModel);
        mAdapter.setOnItemChildClickListener(mOnItemChildClickListener);

    }

    /**
     * Dispatches first by button id and then by orderStatus; a status that matches no branch does
     * nothing. For btn_cancel_pay, statuses 3 to 5 open the service dialog, status 2 may confirm
     * receipt, and status 1 starts payment unless the order has timed out.
     */
    private final OnItemChildClickListener mOnItemChildClickListener = (adapter, view, position) -> {

        OrderListResult.DataDTO dataDTO = (OrderListResult.DataDTO) adapter.getData().get(position);
        int id = view.getId();
        if (id == R.id.btn_cancel_pay) {
            if (dataDTO.getOrderStatus() == 4 || dataDTO.getOrderStatus() == 5) {
                // 联系客服
                serviceDialog();
            } else if (dataDTO.getOrderStatus() == 3) {
                // 联系客服
                serviceDialog();
            } else if (dataDTO.getOrderStatus() == 2) {
                //盲盒为已发货
                if (dataDTO.getPayOrderType() == null) {
                    //商城不支持
                } else {
                    // Reached only when payOrderType is set. A null or empty logistics number
                    // sends the user to customer service instead of confirming receipt.
                    if (TextUtils.isEmpty(dataDTO.getLogisticsNo())) {
                        //盲盒物流信息为空,联系客服
                        serviceDialog();
                    } else {
                        //支持
                        showConfirmDialog(position, "确认收货？", 1);
                    }
                }
            } else if (dataDTO.getOrderStatus() == 1) {
                //判断时间是否超时
                String createTime = dataDTO.getCreateTime();
                // With no creation time, the current time in the same pattern is used, so the gap
                // is computed from now instead of from a null or empty string.
                String gapTime = TextUtils.isEmpty(createTime)
                        ? DateUtil
                        .getDateToString(System.currentTimeMillis(),
                                "yyyy-MM-dd HH:mm:ss") : createTime;

                String gap = DateUtil.getMinuteGapCurrent(gapTime);

                // A gap of "-1" shows the timeout toast and returns before goPay, so that order
                // cannot reach the payment screen from here.
                if ("-1".equalsIgnoreCase(gap)) {
                    ToastUtils.show("订单超时");
                    return;
                }

                goPay(dataDTO);

            }
        } else if (id == R.id.btn_continue_pay) {
            // For btn_continue_pay, statuses 3 to 5 ask to delete the order and status 1 asks to
            // cancel it. Status 2 opens the blind-box screen when payOrderType is null and shop
            // logistics otherwise.
            if (dataDTO.getOrderStatus() == 3 || dataDTO.getOrderStatus() == 4
                    || dataDTO.getOrderStatus() == 5) {
                //删除
                showConfirmDialog(position, "确认删除该订单吗", 2);
            } else if (dataDTO.getOrderStatus() == 2) {
                //判断是不是本地购买的
                if (dataDTO.getPayOrderType() == null) {
                    //盲盒为已发货
                    //盲盒物流信息
                    Intent intent = new Intent(getContext(), OpenBoxActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("open_type", 1);
                    bundle.putInt("orderId", dataDTO.getOrderId());
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);
                    // The host activity finishes after OpenBoxActivity starts, so going back from
                    // there does not return to this list.
                    getActivity().finish();
                } else {
                    //查看物流 商场
                    Intent intent = new Intent(getContext(), ShopLogisticsInformationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", dataDTO.getOrderId());
                    // The trade number is sent under the key "tranNo", not "tradeNo".
                    bundle.putString("tranNo", dataDTO.getTradeNo());
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);

                }
            } else if (dataDTO.getOrderStatus() == 1) {
                //待支付  取消订单
                showConfirmDialog(position, "确认取消该订单吗", 0);
            }
        }

    };


    @Override
    public void onResume() {
        super.onResume();


        // The null check makes this block run once per fragment instance; without it each resume
        // would inflate another empty view and add another observer on contentList.
        if (mEmptyView == null) {
            mEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view_order, binding.recyclerView, false);

            viewModel.contentList.observe(this, goodsDTOList -> {

                // A null or empty emission installs the empty view on the adapter; a non-empty
                // list leaves the adapter untouched here.
                if (goodsDTOList == null || goodsDTOList.isEmpty()) {
                    mAdapter.setEmptyView(mEmptyView);
                }
            });
        }

        // Reloads on every resume, the first included, so coming back from the payment, details or
        // logistics screens shows current statuses.
        viewModel.loadData(false);

    }


    @Override
    protected void initData(Context context) {

        int type = getArguments().getInt(KEY_TYPE);
        // A type of 0 reaches the view model as -1 and any other value passes unchanged; for
        // example, newInstance(0) leads to setOrderType(-1) and newInstance(3) to setOrderType(3).
        if (type == 0) {
            type = -1;
        }

        viewModel.setOrderType(type);
        // Each query name the shared view model emits is stored and triggers a reload; the
        // observer is tied to this fragment's lifecycle.
        homeOrderViewModel.queryName.observe(this, s -> {
            viewModel.setQueryName(s);
            viewModel.loadData(false);
        });

        // Paired with the unRegister call in onDestroy.
        EventBusUtil.register(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {


        OrderListResult.DataDTO dataDTO = (OrderListResult.DataDTO) adapter.getData().get(position);

        // Rows with no order id or with no spec items ignore taps, and the null check also guards
        // the unboxing of getOrderId below.
        if (dataDTO.getOrderId() == null || dataDTO.getOrderSpecList() == null
                || dataDTO.getOrderSpecList().size() == 0) {
            return;
        }

        int orderId = dataDTO.getOrderId();

        Intent intent = new Intent(getContext(), ShopOrderDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", orderId);
        intent.putExtras(bundle);
        this.startActivity(intent);
    }


    private void goPay(OrderListResult.DataDTO bean) {

        Intent intent = new Intent(getContext(), ShopPayActivity.class);
        Bundle bundle = new Bundle();
        // receivedTotal is divided by 100 as a float before formatting; for example, 1999 becomes
        // 19.99f, which is passed to PriceUtil.getDoublePrice.
        bundle.putString("prices", PriceUtil.getDoublePrice(bean.getReceivedTotal() / (float) 100));
        bundle.putInt("orderId", bean.getOrderId());
        // orderType goes under "payType" and the creation time under "payTime", the same keys
        // ShopOrderResultActivity uses when it retries payment.
        bundle.putInt("payType", bean.getOrderType());
        bundle.putString("payTime", bean.getCreateTime());
        intent.putExtras(bundle);
        getContext().startActivity(intent);

    }

    /**
     * 弹出框
     */
    private void showConfirmDialog(final int position, String name, final int type) {
        // type picks the action on confirm: 0 cancels, 1 confirms receipt, 2 deletes. The order is
        // looked up by position at the moment the dialog opens.
        View view = View.inflate(getContext(), R.layout.dialog_confirm, null);
        final OrderListResult.DataDTO selected = mAdapter.getData().get(position);
        final CommonDialog dialog = new CommonDialog(getContext(), view);
        dialog.setGravity(Gravity.CENTER);
        dialog.showDialog();


        TextView tvMessage = view.findViewById(R.id.tv_message);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvCancer = view.findViewById(R.id.tv_cancer);
        tvMessage.setText(name);
        tvConfirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The order was captured when the dialog opened, so a reload since then does
                // not change which order is acted on.
                OrderListResult.DataDTO dataDTO = selected;
                if (type == 0) {
                    Map<String, String> param = new HashMap<>();
                    param.put("orderId", String.valueOf(dataDTO.getOrderId()));
                    param.put("orderType", String.valueOf(dataDTO.getOrderType()));
                    viewModel.cancelOrder(param);
                    dialog.dismissDialog();
                } else if (type == 1) {
                    viewModel.confirmReceipt(dataDTO.getOrderId() + "");
                    dialog.dismissDialog();
                } else if (type == 2) {
                    Map<String, String> param = new HashMap<>();
                    param.put("orderId", String.valueOf(dataDTO.getOrderId()));
                    param.put("orderType", String.valueOf(dataDTO.getOrderType()));
                    viewModel.deleteOrder(param);
                    dialog.dismissDialog();
                }
                // The reload runs on every confirm click, whatever the type, straight after the
                // request call.
                viewModel.loadData(false);
            }
        });
        tvCancer.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });
    }

    private void serviceDialog() {
        // Builds the customer service dialog; both listeners are attached before showDialog at the
        // end.
        View view = View.inflate(getContext(), R.layout.dialog_to_service, null);
        final CommonDialog dialog = new CommonDialog(getContext(), view);
        dialog.setGravity(Gravity.CENTER);

        TextView tvNumber = view.findViewById(R.id.tv_number);
        TextView tvAffirm = view.findViewById(R.id.tv_affirm);
        TextView tvCancer = view.findViewById(R.id.tv_cancer);
        tvNumber.setText(Constant.SERVICE_TEL);
        tvAffirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL with a tel: URI opens the dialer with the number filled in but does
                // not place the call, so no call permission is needed.
                Uri data = Uri.parse("tel:" + Constant.SERVICE_TEL);
                intent.setData(data);
                startActivity(intent);
                dialog.dismissDialog();
            }
        });

        tvCancer.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });

        dialog.showDialog();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus stops delivering messages to a destroyed fragment.
        EventBusUtil.unRegister(this);
    }

}
