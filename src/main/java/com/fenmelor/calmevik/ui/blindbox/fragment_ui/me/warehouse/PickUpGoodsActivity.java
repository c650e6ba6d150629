/*
 * Lists warehouse items page by page, lets the user check items, pick a specification for each one
 * in a bottom sheet, and passes the checked items to OrderConfirmationActivity as a pickup order.
 * onCreate runs initData and then initView, and the observers registered in initData drive the
 * rest. Each warehouse page is appended to beans. If a commodityId arrived in the extras, pages
 * keep loading until that item is found, and then it is preselected. A commodity-details result
 * stores the specification data and opens onDialog. Confirming the dialog writes the chosen
 * specification into the row at onItemETClickPosition, and setOrder later reads the checked rows
 * back out of the adapter.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.warehouse;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.PickUpAdapter;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.bean.CommodityOrderMessage;
import com.fenmelor.calmevik.bean.OrderConfirmationBean;
import com.fenmelor.calmevik.databinding.ActivityPickUpGoodsBinding;
import com.fenmelor.calmevik.network.result.CommodityDetailsResult;
import com.fenmelor.calmevik.network.result.WarehouseListResult;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.MeViewModel;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.store.OrderConfirmationActivity;
import com.donkingliang.labels.LabelsView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemETClickListener;
import com.calmevik.common.base.OnSelectClickListener;
import com.calmevik.common.util.PriceUtil;
import com.calmevik.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的仓库-->选择提取商品
 */
public class PickUpGoodsActivity extends BaseActivity {

    private ActivityPickUpGoodsBinding binding;
    private RecyclerView recyclerView;
    private MeViewModel viewModel;
    private PickUpAdapter adapter;
    /**
     * Commodity to preselect when the page opens, with -1 meaning none. It is reset to -1 once
     * found, so pages loaded later do not select it again.
     */
    private int commodityId = -1;
    /**
     * Holds every page loaded so far, appended in order. The adapter is built on this list, and
     * the select-all and checked-count code read it directly.
     */
    private List<WarehouseListResult.DataDTO> beans = new ArrayList<>();
    /**
     * Set once a page comes back empty, and from then on getWarehouseList sends no more requests.
     */
    private boolean isEndData = false;
    /**
     * Number of the next page to request. Callers increment it before asking for a follow-up page.
     */
    private int pageCurrent = 1;
    /**
     * State of the select-all icon. It is only changed by the select-all click handler.
     */
    private boolean isChecked = false;
    /**
     * Index of the row whose specification is being chosen. goOrderConfirmation writes the dialog
     * result into this row.
     */
    private int onItemETClickPosition = -1;
    private int removeItem = -1;

    //最外层list
    private List<CommodityDetailsResult.DataDTO.CommodityDTO.SpecsListDTO> specsList;
    //第二层list
    private List<CommodityDetailsResult.DataDTO.CommodityDTO.SpecsListDTO.SpecListDTO> childSpecList;
    /**
     * Commodity from the latest details response. It fills the dialog header and is copied into
     * the edited row on confirm.
     */
    private CommodityDetailsResult.DataDTO.CommodityDTO myCommodityDTO;

    //动态布局顺序(一个SpecsList对应一个headName，一个headName对应一个LinearLayout)
    private LinearLayout linearLayoutSpecsList;
    /**
     * Purchasable combinations, each with a skuArr of label names, a price and a stock count. The
     * label-matching helpers search this list.
     */
    private List<CommodityDetailsResult.DataDTO.SpecificationListDTO> specificationList;
    private BottomSheetDialog dialog; //底部弹窗

    //控件
    ImageView ivCommodity;
    TextView tvCommodityName;
    TextView tvIntegrals;
    TextView tvCommodity_price;
    TextView tvAmount;
    //购买数量
    private int amount = 1;

    List<CommodityOrderMessage> commodityOrderMessageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPickUpGoodsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The ViewModel is scoped to this activity, and the same instance is handed to
        // PickUpAdapter.
        viewModel = new ViewModelProvider(this).get(MeViewModel.class);
        // initData runs before initView creates adapter and recyclerView, which its observers use.
        // LiveData only delivers values once the activity is started, so the callbacks run after
        // initView.
        initData();
        initView();
        setPaddingBottom(this, binding.getRoot());
    }

    /**
     * 获取仓库列表
     */
    private void getWarehouseList() {
        if (isEndData) {
            return;
        }
        // The result is not returned here. It arrives through getWarehouseListResultData, observed
        // in initData, and all parameters are sent as strings.
        Map<String, String> map = new HashMap<>();
        map.put("pageCurrent", pageCurrent + "");
        map.put("goodsStatus", 1 + "");
        viewModel.getWarehouseList(map);
    }

    private void initData() {
        //接收传过来的值
        Intent intent1 = getIntent();
        Bundle bundle = intent1.getExtras();
        if (bundle != null) {
            // Without extras, commodityId stays -1 and nothing is preselected. Bundle.getInt gives
            // the default -1 when the key is absent.
            commodityId = bundle.getInt("commodityId", -1);
        }

        // The request goes out before the observer is attached. LiveData hands its latest value to
        // a new observer when it becomes active, so the first page is not lost.
        getWarehouseList();
        viewModel.getWarehouseListResultData().observe(this, new Observer<WarehouseListResult>() {
            @Override
            public void onChanged(WarehouseListResult warehouseListResult) {
                if (null != warehouseListResult) {
                    // An empty page is treated as the end of the data. Only non-empty pages are
                    // appended.
                    if (warehouseListResult.getData().size() == 0) {
                        isEndData = true;
                        ToastUtils.show("没有更多数据了");
                    } else {
                        // Appending keeps the checked state and chosen specification of rows
                        // loaded earlier.
                        beans.addAll(warehouseListResult.getData());
                        adapter.setBeans(beans);

                        // Preselect search. Example: commodityId 42 is missing from page 1, so
                        // pageCurrent becomes 2 and page 2 is requested. If 42 then appears at
                        // overall index 25, that row is checked, its details are fetched and the
                        // list scrolls to it.
                        if (commodityId != -1) {
                            if (checkCommodityIdExist(commodityId) != -1) {
                                onItemETClickPosition = checkCommodityIdExist(commodityId);
                                //获取商品详情信息
                                getCommodity(commodityId);
                                WarehouseListResult.DataDTO dataDTO = adapter.getBeans().get(onItemETClickPosition);
                                dataDTO.setChecked(true);
                                adapter.getBeans().set(onItemETClickPosition, dataDTO);
                                adapter.notifyItemChanged(onItemETClickPosition);
                                binding.tvNumber.setText("已选" + getCheckedNumber(adapter.getBeans()) + "件");
                                recyclerView.scrollToPosition(onItemETClickPosition);
                                // Cleared so later pages or scrolling do not repeat the selection.
                                commodityId = -1;
                            } else {
                                pageCurrent++;
                                if (isEndData) {
                                    return;
                                }
                                //如果没有找到该商品重新获取接口
                                getWarehouseList();
                            }
                        }
                    }
                }
            }
        });

        viewModel.getCommodityDetailsData().observe(this, new Observer<CommodityDetailsResult.DataDTO>() {
            @Override
            public void onChanged(CommodityDetailsResult.DataDTO dataDTO) {
                if (dataDTO != null) {
                    // These fields must be set before onDialog, because the dialog header, the
                    // labels and the SKU matching all read them.
                    specificationList = dataDTO.getSpecificationList();
                    myCommodityDTO = dataDTO.getCommodity();
                    specsList = dataDTO.getCommodity().getSpecsList();

                    onDialog();
                }
            }
        });
    }

    //检查商品Id是否存在在仓库中
    private int checkCommodityIdExist(int commodityId) {
        // Linear scan over the adapter's rows that returns the index of the first row with this
        // commodity id, or -1.
        for (int i = 0; i < adapter.getBeans().size(); i++) {
            if (adapter.getBeans().get(i).getCommodityId() == commodityId) {
                return i;
            }
        }
        return -1;
    }

    private void initView() {

        binding.btnBuyNow.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                setOrder();
            }
        });


        View view = binding.getRoot();
        // The title bar views are looked up from the root view rather than taken from the binding.
        ImageView iv_back = view.findViewById(R.id.iv_back);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("选择提取商品");

        iv_back.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });

        recyclerView = binding.recyMyCollect;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new PickUpAdapter(beans, this,viewModel);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //判断是否到底部
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads the next page when scrolling stops with the last row visible. Example:
                // with 20 items, --itemCount gives 19, so a last visible position of 19 triggers a
                // request. childCount > 0 skips an empty list.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int itemCount = recyclerView.getAdapter().getItemCount();
                int lastCompletelyVisibleItemPos = linearLayoutManager.findLastVisibleItemPosition();
                int childCount = recyclerView.getChildCount();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastCompletelyVisibleItemPos == --itemCount && childCount > 0) {
                    Log.d("test", "到底了");
                    // The page counter advances before the end check, so it also grows after the
                    // data has run out.
                    pageCurrent++;
                    if (isEndData) {
                        return;
                    }
                    getWarehouseList();
                }
            }
        });

        //item ET事件
        adapter.setOnItemETClickListener(new OnItemETClickListener() {
            @Override
            public void onItemETClick(View v, int pos) {
                // Remembers which row is being edited, then fetches that row's commodity. The
                // details observer then opens the dialog.
                onItemETClickPosition = pos;
                getCommodity(beans.get(pos).getCommodityId());
            }
        });

        //item 图标事件
        adapter.setOnSelectClickListener(new OnSelectClickListener() {
            @Override
            public void onItemClick(View v, int pos, boolean isChecked) {
                // The adapter has already changed the row's checked flag, so this only recounts.
                binding.tvNumber.setText("已选" + getCheckedNumber(adapter.getBeans()) + "件");
            }
        });


        // isChecked is still false at this point, so the unchecked icon is what is shown.
        if (isChecked) {
            binding.ivAllWell.setImageResource(R.mipmap.ic_address_checked);
        } else {
            binding.ivAllWell.setImageResource(R.mipmap.ic_address_check);
        }
        binding.tvNumber.setText("已选" + getCheckedNumber(beans) + "件");
        binding.ivAllWell.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (isChecked) {
                    binding.ivAllWell.setImageResource(R.mipmap.ic_address_check);
                    isChecked = false;
                } else {
                    binding.ivAllWell.setImageResource(R.mipmap.ic_address_checked);
                    isChecked = true;
                }

                // Flags are changed directly on beans, and then the whole list is redrawn.
                setAllBeansIsChecked(isChecked);
                adapter.setBeans(beans);
                adapter.notifyDataSetChanged();
                binding.tvNumber.setText("已选" + getCheckedNumber(beans) + "件");

            }
        });

    }

    /**
     * Only the dialog's confirm button calls this, after isExist and isOutRepertory have passed,
     * so the SKU lookup finds a match. The row's commodity id, price, spec id and name are
     * replaced by the matched SKU's values. Name, image and integrals come from the commodity, and
     * tradeCount from amount.
     */
    private void goOrderConfirmation() {
        CommodityDetailsResult.DataDTO.SpecificationListDTO specificationListDTO = getSpecificationListDTO(getSelectLabels());

        WarehouseListResult.DataDTO dataDTO = adapter.getBeans().get(onItemETClickPosition);

        dataDTO.setCommodityId(specificationListDTO.getCommodityId());
        dataDTO.setCommodityName(myCommodityDTO.getCommodityName());
        dataDTO.setCoverImg(myCommodityDTO.getCoverImg());
        dataDTO.setIntegrals(myCommodityDTO.getIntegrals());
        dataDTO.setPrice(specificationListDTO.getPrice());
        dataDTO.setSpecId(specificationListDTO.getSpecificationId());//规格Id


        dataDTO.setSpecificationName(specificationListDTO.getSpecificationName());
        dataDTO.setTradeCount(amount);

        adapter.getBeans().set(onItemETClickPosition, dataDTO);
        adapter.notifyItemChanged(onItemETClickPosition);
    }

    /**
     * Counts rows whose checked flag is set, returning 0 for a null list.
     */
    private int getCheckedNumber(List<WarehouseListResult.DataDTO> beanList) {
        int count = 0;
        if (beanList == null) {
            return count;
        }
        for (int i = 0; i < beanList.size(); i++) {
            if (beanList.get(i).isChecked()) {
                count++;
            }
        }

        return count;
    }

    /**
     * Writes the same checked flag into every loaded row, including rows not yet shown.
     */
    private void setAllBeansIsChecked(boolean isChecked) {
        if (beans == null) {
            return;
        }
        for (int i = 0; i < beans.size(); i++) {
            WarehouseListResult.DataDTO dataDTO = beans.get(i);
            dataDTO.setChecked(isChecked);
            beans.set(i, dataDTO);
        }
    }

    //查看商品详情

    private void getCommodity(int commodityId) {
        // The response comes back through getCommodityDetailsData, not as a return value.
        viewModel.getCommodityDetails(commodityId);
    }

    //规格选择
    public void onDialog() {
        //清空list
        labelsViews.clear();
        selectLabels.clear();
        amount = 1;

        //弹窗布局
        View view = View.inflate(this, R.layout.dialog_commodity, null);
        //动态布局初始化
        linearLayoutSpecsList = view.findViewById(R.id.ll_include_specsList);

        // The dialog is shown before its labels are added. The views are filled in while it is
        // already on screen.
        dialog = new BottomSheetDialog(this, R.style.TrasnsparentBottomSheetDialog);
        dialog.setContentView(view);
        dialog.show();
        //动态加载
        upDateSpecsListUI();

        view.findViewById(R.id.iv_close).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismiss();
            }
        });

        //控件
        ivCommodity = view.findViewById(R.id.iv_commodity);
        tvCommodityName = view.findViewById(R.id.tv_commodity_name);
        tvIntegrals = view.findViewById(R.id.tv_integrals);
        tvCommodity_price = view.findViewById(R.id.tv_commodity_price);
        tvAmount = view.findViewById(R.id.tv_amount);
        TextView tvAdd = view.findViewById(R.id.tv_add);
        TextView tvSubtract = view.findViewById(R.id.tv_subtract);
        LinearLayout ll_number = view.findViewById(R.id.ll_number);
        // The quantity row is hidden, so amount normally stays at 1. The +/- handlers below are
        // still attached.
        ll_number.setVisibility(View.GONE);
        tvAmount.setText(amount + "");
        //加
        tvAdd.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Raises amount only while it is below the matched SKU's stock. Example: with
                // stock 3 and amount 3, a toast is shown and amount stays 3.
                if (getSelectLabels() == null) {
                    return;
                }

                CommodityDetailsResult.DataDTO.SpecificationListDTO specificationListDTO = getSpecificationListDTO(getSelectLabels());

                if (specificationListDTO == null) {
                    ToastUtils.show("该商品库存不足了");
                    return;
                }

                if (amount < specificationListDTO.getStockNumber().intValue()) {
                    amount = amount + 1;
                    tvAmount.setText(amount + "");
                } else {
                    ToastUtils.show("该商品库存不足了");
                }

            }
        });
        //减
        tvSubtract.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // amount can fall to 0, and confirm rejects that value.
                if (amount == 0) {
                    return;
                }
                if (getSelectLabels() == null) {
                    return;
                }
                amount = amount - 1;
                tvAmount.setText(amount + "");
            }
        });
        //初始化UI
        tvCommodity_price.setText("¥" + PriceUtil.getDoublePrice((float) myCommodityDTO.getPrice() / 100));
        tvIntegrals.setText("金砖：" + myCommodityDTO.getIntegrals());
        Glide.with(this).load(myCommodityDTO.getCoverImg())
                .into(ivCommodity);
        tvCommodityName.setText(myCommodityDTO.getCommodityName());

        //确认所选规格
        AppCompatButton btnBuyDialog = view.findViewById(R.id.btn_buy_dialog);
        btnBuyDialog.setText("确认");
        btnBuyDialog.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // A null result means some group has no selection, and getSelectLabels has already
                // shown a toast. If no SKU matches the selection, isExist fails and the tap does
                // nothing.
                if (getSelectLabels() == null) {
                    return;
                }
                if (amount == 0) {
                    ToastUtils.show("请选择商品订购数量");
                    return;
                }
                if (isExist(getSelectLabels())) {
                    if (isOutRepertory(getSelectLabels(), amount)) {
                        return;
                    } else {
                        goOrderConfirmation();
                        dialog.dismiss();
                    }
                }
            }
        });
    }

    //立即购买
    private void setOrder() {
        //设置要跳转的页面
        Intent intent = new Intent(PickUpGoodsActivity.this, OrderConfirmationActivity.class);
        Bundle bundle = new Bundle();
        OrderConfirmationBean orderConfirmationBean = new OrderConfirmationBean();

        //获取需要的信息(判空)
        List<CommodityOrderMessage> dataDTOList = new ArrayList<>();

        for (WarehouseListResult.DataDTO dataDTO : adapter.getBeans()) {
            if (dataDTO.isChecked()) {
                if (dataDTO.getSpecificationName() == null || dataDTO.getSpecificationName().isEmpty()) {
                    ToastUtils.show("请选择您心仪的商品规格");
                    return;
                } else {
                    CommodityOrderMessage commodityOrderMessage = new CommodityOrderMessage();
                    commodityOrderMessage.setCommodityId(dataDTO.getCommodityId());
                    commodityOrderMessage.setCommodityName(dataDTO.getCommodityName());
                    commodityOrderMessage.setCoverImg(dataDTO.getCoverImg());
                    commodityOrderMessage.setIntegrals(dataDTO.getIntegrals());
                    commodityOrderMessage.setPrice(dataDTO.getPrice());
                    commodityOrderMessage.setSpecId(dataDTO.getSpecId());
                    commodityOrderMessage.setWarehouseId(dataDTO.getId());
                    commodityOrderMessage.setSpecificationName(dataDTO.getSpecificationName());
                    commodityOrderMessage.setTradeCount(1);
                    dataDTOList.add(commodityOrderMessage);
                }
            }
        }
        // Reached with an empty list only when no row is checked.
        if (dataDTOList.size() == 0) {
            ToastUtils.show("未选择提货商品");
            return;
        }
        orderConfirmationBean.setRemark("");
        orderConfirmationBean.setOrderType(2);
        orderConfirmationBean.setCommodityOrderMessageList(dataDTOList);//订单信息List

        //保存数据
        bundle.putParcelable("OrderConfirmationBean", orderConfirmationBean);
        intent.putExtras(bundle);

        //启动跳转
        startActivity(intent);
        finish();
    }

    /**
     * 初始化全部的SpecsList
     */
    private void upDateSpecsListUI() {
        // Inflates one titled LabelsView per spec group, filled with that group's option names.
        // labelsViews is appended in the order of specsList, which is the order getSelectLabels
        // reads selections in.
        if (specsList != null && specsList.size() > 0) {
            for (CommodityDetailsResult.DataDTO.CommodityDTO.SpecsListDTO specsListDTO : specsList) {

                //标题(要展示的商品UI)
                View specsListView = View.inflate(this, R.layout.item_specs_list, null);
                TextView tvSpecs = specsListView.findViewById(R.id.tv_specs);
                tvSpecs.setText(specsListDTO.getHeadName() + "");

                LabelsView tagGroup = specsListView.findViewById(R.id.tag_group);

                tagGroup.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                    @Override
                    public void onLabelClick(TextView label, Object data, int position) {
                        Log.d("test", " data:" + data.toString() + " position:" + position);
                        if (getSelectLabels() == null) {
                            return;
                        }
                        if (isExist(getSelectLabels())) {
                            CommodityDetailsResult.DataDTO.SpecificationListDTO specificationListDTO = getSpecificationListDTO(getSelectLabels());
                            tvCommodity_price.setText("¥" + PriceUtil.getDoublePrice((float) specificationListDTO.getPrice() / 100));
                            if (specificationListDTO.getStockNumber() > 0) {
                                amount = 1;
                                tvAmount.setText(amount + "");
                            } else {
                                ToastUtils.show("该商品库存不足了");
                            }
                        } else {
                            ToastUtils.show("所选商品库存不足，请移情别恋");
                            return;
                        }
                    }
                });
                linearLayoutSpecsList.addView(specsListView);

                // Overwritten on every pass, so after the loop it holds only the last group's
                // options.
                childSpecList = specsListDTO.getSpecList();

                List<String> labels = new ArrayList<>();
                for (CommodityDetailsResult.DataDTO.CommodityDTO.SpecsListDTO.SpecListDTO specListDTO : childSpecList) {
                    labels.add(specListDTO.getHeadName());
                }

                tagGroup.setLabels(labels);
                labelsViews.add(tagGroup);
            }
        }
    }

    //获取判断
    private CommodityDetailsResult.DataDTO.SpecificationListDTO getSpecificationListDTO(List<String> labels) {
        if (labels == null) {
            return null;
        }
        CommodityDetailsResult.DataDTO.SpecificationListDTO specificationListDTO = null;
        for (CommodityDetailsResult.DataDTO.SpecificationListDTO specificationListDTODto : specificationList) {
            List<String> list = specificationListDTODto.getSkuArr();
            if (list.containsAll(labels)) {
                specificationListDTO = specificationListDTODto;
                return specificationListDTO;
            }
        }
        return null;
    }

    /**
     * The selection is expected to match a SKU, as checked by isExist first. Returns true, with a
     * toast, when amount exceeds that SKU's stock.
     */
    private boolean isOutRepertory(List<String> labels, int amount) {
        CommodityDetailsResult.DataDTO.SpecificationListDTO specificationListDTO = getSpecificationListDTO(labels);
        if (amount > specificationListDTO.getStockNumber()) {
            ToastUtils.show("所选商品库存不足");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses the same containsAll match as getSpecificationListDTO, but only reports whether a match
     * exists.
     */
    private boolean isExist(List<String> labels) {
        for (CommodityDetailsResult.DataDTO.SpecificationListDTO specificationListDTO : specificationList) {
            List<String> list = specificationListDTO.getSkuArr();
            if (list.containsAll(labels)) {
                return true;
            }
        }
        return false;
    }

    /**
     * One LabelsView per spec group of the dialog currently shown.
     */
    List<LabelsView> labelsViews = new ArrayList<>();
    /**
     * Reused buffer that getSelectLabels clears and refills on each call. A list returned earlier
     * changes on the next call.
     */
    List<String> selectLabels = new ArrayList();

    /**
     * Takes the first selected label of each group in order. If any group has no selection it
     * shows a toast and returns null, so callers must check for null.
     */
    private List<String> getSelectLabels() {
        selectLabels.clear();
        for (LabelsView labelsView : labelsViews) {
            List selectList = labelsView.getSelectLabelDatas();
            if (selectList.size() > 0) {
                selectLabels.add((String) selectList.get(0));
            } else {
                ToastUtils.show("请选择您需要的商品规格");

                return null;
            }
        }
        return selectLabels;
    }

}
