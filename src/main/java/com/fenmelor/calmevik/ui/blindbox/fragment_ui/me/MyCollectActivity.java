/*
 * Shows the user's paged collect list, lets them tick rows, pick a specification and quantity for
 * a row in a bottom sheet, remove rows, and send the ticked rows to order confirmation.
 * MeViewModel feeds three LiveData streams observed in initData: list pages, which are appended to
 * the adapter; commodity details, which fill specificationList, myCommodityDTO and specsList
 * before onDialog builds the sheet; and cancel results, which remove the row captured in
 * pendingCancelBeans. The sheet writes the chosen spec, price and amount back into the clicked
 * row, and setOrder later reads those fields from every ticked row. onDialog must only run after
 * details have arrived, since it reads the cached commodity and spec lists.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.me;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.CollectListAdapterNew;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.bean.CommodityOrderMessage;
import com.fenmelor.calmevik.bean.OrderConfirmationBean;
import com.fenmelor.calmevik.databinding.ActivityMyCollectBinding;
import com.fenmelor.calmevik.network.result.CollectListResult;
import com.fenmelor.calmevik.network.result.CommodityDetailsResult;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.ShopOrderConfirmationActivity;
import com.donkingliang.labels.LabelsView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.PriceUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectActivity extends BaseActivity {
    private ActivityMyCollectBinding binding;
    private View mEmptyView;
    private CollectListAdapterNew adapter;

    /**
     * Filled from the commodity details response; each entry's sku array is matched against the
     * selected labels in getSpecificationListDTO and isExist.
     */
    private List<CommodityDetailsResult.DataDTO.SpecificationListDTO> specificationList;
    private CommodityDetailsResult.DataDTO.CommodityDTO myCommodityDTO;
    /**
     * Only used inside upDateSpecsListUI, where it is overwritten with the current group's options
     * on each pass.
     */
    private List<CommodityDetailsResult.DataDTO.CommodityDTO.SpecsListDTO.SpecListDTO> childSpecList;
    /**
     * Spec groups of the current commodity; upDateSpecsListUI builds one label row per group.
     */
    private List<CommodityDetailsResult.DataDTO.CommodityDTO.SpecsListDTO> specsList;
    /**
     * Bottom sheet kept between openings; onDialog reuses it for the same row and rebuilds it for
     * a different one.
     */
    private BottomSheetDialog dialog;
    private LinearLayout linearLayoutSpecsList;
    ImageView ivCommodity;
    TextView tvCommodityName;
    TextView tvIntegrals;
    TextView tvCommodity_price;
    TextView tvAmount;

    private MeViewModel viewModel;
    /**
     * Row that built the current sheet; -1 forces onDialog to rebuild, which is why it is reset
     * after a removal.
     */
    private int lastPosition = -1;
    /**
     * Set once a page comes back empty; the scroll listener then stops requesting pages.
     */
    private boolean isEndData = false;
    /**
     * Page counter starting at 1, incremented before each further request.
     */
    private int pageCurrent = 1;

    /**
     * Mirrors the select-all icon; onChangeSelectUI sets it true only when every row is ticked and
     * at least one row exists.
     */
    private boolean isChecked = false;
    /**
     * Adapter position whose spec sheet is open; goOrderConfirmation writes the chosen spec back
     * to this index.
     */
    private int onItemETClickPosition = -1;
    /**
     * Maps the position sent with addOrCancelCollect to the row object captured at confirm time,
     * so the result observer can find it.
     */
    private final Map<Integer, CollectListResult.DataDTO> pendingCancelBeans = new HashMap<>();

    public static void intentToMyCollectActivity(Context context) {
        context.startActivity(new Intent(context, MyCollectActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyCollectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(MeViewModel.class);
        // initData runs before initView creates the adapter, but its observers only fire once the
        // activity is started, by which time the adapter exists.
        initData();
        initView();
        setPaddingBottom(this, binding.getRoot());
    }

    private void initData() {
        // Requests page 1; the observer below appends each page as it arrives.
        viewModel.getCollectList(pageCurrent);
        viewModel.getCollectListResultData().observe(this, dataDTOS -> {
            if (dataDTOS != null) {
                // An empty page marks the end of data; a null value is ignored.
                if (dataDTOS.size() == 0) {
                    isEndData = true;
                    ToastUtils.show("没有更多数据了");
                } else {
                    // Appends to the adapter's current list instead of replacing it, so pages
                    // accumulate in the order they arrive.
                    List<CollectListResult.DataDTO> data = adapter.getData();
                    data.addAll(dataDTOS);
                    adapter.setList(data);

                }
            }
        });

        viewModel.getCommodityDetailsData().observe(this, commodityDetailsDataDTO -> {
            if (commodityDetailsDataDTO != null) {
                // Caches the detail parts the sheet reads; onDialog then opens for the row stored
                // by the tv_show_window click.
                specificationList = commodityDetailsDataDTO.getSpecificationList();
                myCommodityDTO = commodityDetailsDataDTO.getCommodity();
                specsList = commodityDetailsDataDTO.getCommodity().getSpecsList();
                onDialog(onItemETClickPosition);
            }
        });
        // Result of cancelling a collect: first is the response, second the item position
        viewModel.getAddOrCancelCollectData().observe(this, pair -> {
            if(pair != null){
                // Only code 200 removes the row. The row is the item captured when the confirm
                // dialog opened, so earlier removals do not shift which item is removed.
                CollectListResult.DataDTO removedBean = pendingCancelBeans.remove(pair.second);
                // The pending entry is removed whatever the code, so a failed cancel leaves the
                // row in the list and its key is not kept.
                if(pair.first.getCode() == 200){
                    ToastUtils.show(R.string.COLLECTED_CANCEL_SUCCESS);
                    List<CollectListResult.DataDTO> data = adapter.getData();
                    // Removes the captured object rather than an index.
                    data.remove(removedBean);
                    // Positions shift after a removal, so the cached sheet is forced to rebuild
                    // the next time it opens.
                    lastPosition = -1;
                    adapter.setList(data);
                    onChangeSelectUI();
                }
            }
        });

    }

    /**
     * Recounts ticked rows and syncs the counter text and select-all icon. Example: 3 rows with 2
     * ticked shows 2 and the grey icon; ticking the third turns the icon black and sets isChecked.
     */
    private void onChangeSelectUI() {
        int checkedNumber = getCheckedNumber(adapter.getData());
        binding.tvNumber.setText("已选" + checkedNumber + "件");
        // The > 0 check keeps an empty list from showing as all selected.
        if (checkedNumber == adapter.getItemCount() && checkedNumber > 0) {
            binding.ivAllWell.setImageResource(R.mipmap.ic_address_checked);
            binding.ivAllWell.setImageTintList(ColorStateList.valueOf(Color.BLACK));
            isChecked = true;
        } else {
            binding.ivAllWell.setImageResource(R.mipmap.ic_address_check);
            binding.ivAllWell.setImageTintList(ColorStateList.valueOf(Color.parseColor("#BEBEBE")));
            isChecked = false;
        }
    }

    private void initView() {
        binding.btnBuyNow.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                setOrder();
            }
        });
        View root = binding.getRoot();
        ImageView ivBack = root.findViewById(R.id.iv_back);
        TextView tvTitle = root.findViewById(R.id.tv_title);
        tvTitle.setText("我的收藏");
        ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = binding.recyMyCollect;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(null);
        adapter = new CollectListAdapterNew();
        recyclerView.setAdapter(adapter);
        // Loads the next page when scrolling stops with the last item visible. Example: 10 rows
        // loaded, last visible position 9, state idle: pageCurrent goes from 1 to 2 and page 2 is
        // requested. visibleItemCount > 0 requires at least one child on screen.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int itemCount = recyclerView.getAdapter().getItemCount();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                int visibleItemCount = recyclerView.getChildCount();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition == itemCount - 1 && visibleItemCount > 0) {
                    Log.d("test", "到底了");
                    // After an empty page no more requests are sent and pageCurrent keeps its last
                    // value.
                    if (isEndData) {
                        return;
                    }
                    pageCurrent++;
                    viewModel.getCollectList(pageCurrent);
                }
            }
        });

        // Row child clicks: the tick toggles a row, tv_show_window fetches details that then open
        // the spec sheet, and tv_del_collect asks for confirmation before cancelling.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            CollectListResult.DataDTO beanAt = (CollectListResult.DataDTO) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.iv_check:
                    // Only this row is redrawn; onChangeSelectUI may also flip the select-all
                    // icon.
                    beanAt.setChecked(!beanAt.isChecked());
                    adapter.notifyItemChanged(position);
                    onChangeSelectUI();
                    break;
                case R.id.tv_show_window:
                    onItemETClickPosition = position;                     // remember which item opened the spec dialog
                    getCommodity(beanAt.getCommodityId());
                    break;
                case R.id.tv_del_collect:
                    showConfirmDialog(beanAt,position);
                    break;
            }
        });
        // isChecked still holds its initial false here, so the grey unticked icon is shown at
        // start.
        if (isChecked) {
            binding.ivAllWell.setImageResource(R.mipmap.ic_address_checked);
            binding.ivAllWell.setImageTintList(ColorStateList.valueOf(Color.BLACK));
        } else {
            binding.ivAllWell.setImageResource(R.mipmap.ic_address_check);
            binding.ivAllWell.setImageTintList(ColorStateList.valueOf(Color.parseColor("#BEBEBE")));
        }
        binding.tvNumber.setText("已选" + getCheckedNumber(adapter.getData()) + "件");
        binding.ivAllWell.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Select-all flips isChecked and applies it to every row; with some rows ticked
                // but not all, isChecked is false, so one press ticks them all.
                if (isChecked) {
                    binding.ivAllWell.setImageResource(R.mipmap.ic_address_check);
                    binding.ivAllWell.setImageTintList(ColorStateList.valueOf(Color.parseColor("#BEBEBE")));
                    isChecked = false;
                } else {
                    binding.ivAllWell.setImageResource(R.mipmap.ic_address_checked);
                    binding.ivAllWell.setImageTintList(ColorStateList.valueOf(Color.BLACK));
                    isChecked = true;
                }
                setAllBeansIsChecked(isChecked);
                adapter.notifyDataSetChanged();
                binding.tvNumber.setText("已选" + getCheckedNumber(adapter.getData()) + "件");
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Inflated again on each resume and set as the adapter's empty view.
        mEmptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view_order, null, false);
        TextView emptyText = (TextView) mEmptyView.findViewById(R.id.txt_empty);
        emptyText.setText("你还没有收藏东西哦～");
        adapter.setEmptyView(mEmptyView);
    }

    /**
     * Opens a centred confirm dialog; only the confirm button sends the cancel request, the other
     * button just closes it.
     */
    private void showConfirmDialog(CollectListResult.DataDTO bean,int position) {
        View view = View.inflate(this, R.layout.dialog_confirm, null);
        CommonDialog dialog = new CommonDialog(this, view);
        dialog.setGravity(Gravity.CENTER);
        dialog.showDialog();

        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tvCancer = (TextView) view.findViewById(R.id.tv_cancer);
        tvConfirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Stored before the request is sent, since the result observer looks it up by the
                // same position that travels with the request.
                pendingCancelBeans.put(position, bean);
                viewModel.addOrCancelCollect(bean.getCommodityId(), position);
                dialog.dismissDialog();
            }
        });
        tvCancer.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });
    }

    /**
     * Opens no screen: it copies the selected specification's commodity id, price, id and name,
     * the commodity's name, cover and integrals, and the current amount into the row at
     * onItemETClickPosition, so setOrder can build an order line from it.
     */
    private void goOrderConfirmation() {
        List<String> selectLabels = getSelectLabels();
        // Only reached from the sheet's confirm button after isExist passed, and both use the same
        // containsAll match, so a specification is found here.
        CommodityDetailsResult.DataDTO.SpecificationListDTO specificationListDTO = getSpecificationListDTO(selectLabels);
        CollectListResult.DataDTO beanAt = adapter.getData().get(onItemETClickPosition);
        beanAt.setCommodityId(specificationListDTO.getCommodityId());
        beanAt.setCommodityName(myCommodityDTO.getCommodityName());
        beanAt.setCoverImg(myCommodityDTO.getCoverImg());
        beanAt.setIntegrals(myCommodityDTO.getIntegrals());
        beanAt.setPrice(specificationListDTO.getPrice());
        beanAt.setSpecId(specificationListDTO.getSpecificationId());
        beanAt.setSpecificationName(specificationListDTO.getSpecificationName());
        beanAt.setTradeCount(amount);
        adapter.getData().set(onItemETClickPosition,beanAt);
        adapter.notifyItemChanged(onItemETClickPosition);
    }

    /**
     * Returns 0 for a null list; otherwise counts ticked rows.
     */
    private int getCheckedNumber(List<CollectListResult.DataDTO> beanList) {
        if (beanList == null) {
            return 0;
        }
        int i = 0;
        for (int j = 0; j < beanList.size(); j++) {
            if (beanList.get(j).isChecked()) {
                i++;
            }
        }
        return i;
    }

    /**
     * Ticks or unticks every loaded row in place, then hands the same list back to the adapter.
     */
    private void setAllBeansIsChecked(boolean isChecked) {
        List<CollectListResult.DataDTO> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            CollectListResult.DataDTO dataDTO = data.get(i);
            dataDTO.setChecked(isChecked);
            data.set(i, dataDTO);
        }
        adapter.setList(data);
    }

    private void getCommodity(int commodityId) {
        viewModel.getCommodityDetails(commodityId);
    }

    private int amount = 1;
    List<CommodityOrderMessage> commodityOrderMessageList = new ArrayList<>();
    List<LabelsView> labelsViews = new ArrayList<>();
    List<String> selectLabels = new ArrayList<>();

    /**
     * Rebuilds the sheet only on the first opening or when opened for a different row; reopening
     * the same row shows the existing sheet with its selected labels and amount kept. A rebuild
     * resets amount to 1, clears labelsViews and selectLabels, and fills the spec rows from
     * specsList.
     */
    public void onDialog(int position) {
        if (position != lastPosition || dialog == null) {
            lastPosition = position;
            labelsViews.clear();
            selectLabels.clear();
            amount = 1;
            View view = View.inflate(this, R.layout.dialog_commodity, null);
            linearLayoutSpecsList = (LinearLayout) view.findViewById(R.id.ll_include_specsList);
            dialog = new BottomSheetDialog(this, R.style.TrasnsparentBottomSheetDialog);
            dialog.setContentView(view);
            // Adds one label row per spec group and registers each LabelsView, which
            // getSelectLabels later reads in that order.
            upDateSpecsListUI();
            ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
            ivClose.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    dialog.dismiss();
                }
            });
            ivCommodity = (ImageView) view.findViewById(R.id.iv_commodity);
            tvCommodityName = (TextView) view.findViewById(R.id.tv_commodity_name);
            tvIntegrals = (TextView) view.findViewById(R.id.tv_integrals);
            tvCommodity_price = (TextView) view.findViewById(R.id.tv_commodity_price);
            tvAmount = (TextView) view.findViewById(R.id.tv_amount);
            TextView tvAdd = (TextView) view.findViewById(R.id.tv_add);
            TextView tvSubtract = (TextView) view.findViewById(R.id.tv_subtract);
            tvAmount.setText("" + amount);
            // Raises amount only while it is below the stock of the specification matching the
            // selected labels. Example: stock 3 and amount 3 keeps 3 and shows a stock toast. With
            // a group unselected, getSelectLabels shows its own toast and nothing changes.
            tvAdd.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    List<String> selectLabels = getSelectLabels();
                    if (selectLabels == null) {
                        return;
                    }
                    CommodityDetailsResult.DataDTO.SpecificationListDTO specificationListDTO = getSpecificationListDTO(getSelectLabels());
                    if (specificationListDTO == null) {
                        ToastUtils.show("该商品库存不足了");
                    } else {
                        if (amount < specificationListDTO.getStockNumber()) {
                            amount++;
                            tvAmount.setText("" + amount);
                        } else {
                            ToastUtils.show("该商品库存不足了");
                        }
                    }
                }
            });
            tvSubtract.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    // Amount never drops below 1 through this button.
                    if (amount <= 1) {
                        return;
                    }
                    List<String> selectLabels = getSelectLabels();
                    if (selectLabels == null) {
                        return;
                    }
                    amount--;
                    tvAmount.setText("" + amount);
                }
            });

            // The base price is divided by 100 before formatting, so a stored 1990 is formatted
            // from 19.9.
            tvCommodity_price.setText("¥" + PriceUtil.getDoublePrice(myCommodityDTO.getPrice() / 100f));
            tvIntegrals.setText("金砖：" + myCommodityDTO.getIntegrals());
            Glide.with(this).load(myCommodityDTO.getCoverImg()).into(ivCommodity);
            tvCommodityName.setText(myCommodityDTO.getCommodityName());

            AppCompatButton btnBuy = (AppCompatButton) view.findViewById(R.id.btn_buy_dialog);
            btnBuy.setText("确认");
            // Requires a label in every group, a specification containing them, and amount within
            // its stock; only then is the choice written back to the row and the sheet closed. A
            // stock failure keeps the sheet open after isOutRepertory's toast.
            btnBuy.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    List<String> selectLabels = getSelectLabels();
                    if (selectLabels == null) {
                        return;
                    }
                    if (amount == 0) {
                        ToastUtils.show("请选择商品订购数量");
                        return;
                    }
                    if (isExist(getSelectLabels())) {
                        if (!isOutRepertory(getSelectLabels(), amount)) {
                            goOrderConfirmation();
                            dialog.dismiss();
                        }
                    }
                }
            });
        }
        dialog.show();
    }


    /**
     * Builds one CommodityOrderMessage per ticked row and passes them to
     * ShopOrderConfirmationActivity as a Parcelable under "OrderConfirmationBean". Unticked rows
     * are skipped; a ticked row with no specification name or a trade count of 0 stops the whole
     * order with a toast, so each ticked row must first go through the spec sheet.
     */
    private void setOrder() {
        Intent intent = new Intent(this, ShopOrderConfirmationActivity.class);
        Bundle bundle = new Bundle();
        OrderConfirmationBean orderConfirmationBean = new OrderConfirmationBean();
        List<CommodityOrderMessage> commodityOrderMessageList = new ArrayList<>();
        List<CollectListResult.DataDTO> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            CollectListResult.DataDTO beanAt = data.get(i);
            if (beanAt.isChecked()) {
                if (beanAt.getSpecificationName() != null && !beanAt.getSpecificationName().isEmpty()) {
                    if(beanAt.getTradeCount() == 0){
                        ToastUtils.show("请选择您要订购的商品数量");
                        return;
                    }
                    CommodityOrderMessage commodityOrderMessage = new CommodityOrderMessage();
                    commodityOrderMessage.setCommodityId(beanAt.getCommodityId());
                    commodityOrderMessage.setCommodityName(beanAt.getCommodityName());
                    commodityOrderMessage.setCoverImg(beanAt.getCoverImg());
                    commodityOrderMessage.setIntegrals(beanAt.getIntegrals());
                    commodityOrderMessage.setPrice(beanAt.getPrice());
                    commodityOrderMessage.setSpecId(beanAt.getSpecId());
                    commodityOrderMessage.setSpecificationName(beanAt.getSpecificationName());
                    commodityOrderMessage.setTradeCount(beanAt.getTradeCount());
                    commodityOrderMessageList.add(commodityOrderMessage);
                } else {
                    ToastUtils.show("请选择您心仪的商品规格");
                    return;
                }
            }
        }
        // No ticked rows gives a toast and no navigation.
        if(commodityOrderMessageList.size() == 0){
            ToastUtils.show("请选择您要订购的商品");
            return;
        }
        orderConfirmationBean.setCommodityOrderMessageList(commodityOrderMessageList);
        bundle.putParcelable("OrderConfirmationBean", orderConfirmationBean);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * Does nothing when specsList is null or empty, leaving labelsViews empty, so getSelectLabels
     * then returns an empty list rather than null.
     */
    private void upDateSpecsListUI() {
        if (specsList != null && specsList.size() > 0) {
            for (CommodityDetailsResult.DataDTO.CommodityDTO.SpecsListDTO specsListDTO : specsList
            ) {
                View view = View.inflate(this, R.layout.item_specs_list, null);

                TextView textView = (TextView) view.findViewById(R.id.tv_specs);
                textView.setText("" + specsListDTO.getHeadName());

                LabelsView labelsView = (LabelsView) view.findViewById(R.id.tag_group);
                labelsView.setOnLabelClickListener(new com.donkingliang.labels.LabelsView.OnLabelClickListener() {
                    @Override
                    public void onLabelClick(TextView label, Object data, int position) {
                        Log.d("test", " data:" + data.toString() + " position:" + position);
                        if (getSelectLabels() == null) return;
                        if (isExist(getSelectLabels())) {
                            CommodityDetailsResult.DataDTO.SpecificationListDTO specificationListDTO = getSpecificationListDTO(getSelectLabels());
                            tvCommodity_price.setText("¥" + PriceUtil.getDoublePrice(specificationListDTO.getPrice() / 100f));
                            if (specificationListDTO.getStockNumber() > 0) {
                                amount = 1;
                                tvAmount.setText("" + amount);
                            } else {
                                ToastUtils.show("该商品库存不足了");
                            }
                        } else {
                            ToastUtils.show("所选商品库存不足，请移情别恋");
                        }
                    }
                });

                linearLayoutSpecsList.addView(view);
                // Overwritten per group; the texts below come from this group's options only.
                childSpecList = specsListDTO.getSpecList();

                List<String> texts = new ArrayList<>();
                for (CommodityDetailsResult.DataDTO.CommodityDTO.SpecsListDTO.SpecListDTO specListDTO
                        : childSpecList
                ) {
                    texts.add(specListDTO.getHeadName());
                }

                labelsView.setLabels(texts);
                labelsViews.add(labelsView);

            }
        }
    }

    /**
     * Returns the first specification whose sku array contains every selected label, or null when
     * none does or the selection is null. Example: selection [red, L] matches sku [red, L] but not
     * [red, M]. An empty selection matches the first entry, since containsAll of an empty list is
     * true.
     */
    private CommodityDetailsResult.DataDTO.SpecificationListDTO getSpecificationListDTO(List<String> strings) {
        if (strings == null) return null;
        CommodityDetailsResult.DataDTO.SpecificationListDTO reDD = null;
        for (CommodityDetailsResult.DataDTO.SpecificationListDTO specificationListDTO
                : specificationList
        ) {
            List<String> skuArr = specificationListDTO.getSkuArr();
            if (skuArr.containsAll(strings)) {
                reDD = specificationListDTO;
                break;
            }
        }
        return reDD;
    }

    /**
     * Returns true with a toast when amount exceeds the matched specification's stock. Example:
     * stock 2, amount 3 gives true; amount 2 gives false. Callers check isExist first so a match
     * exists.
     */
    private boolean isOutRepertory(List<String> strings, int amount) {
        CommodityDetailsResult.DataDTO.SpecificationListDTO specificationListDTO = getSpecificationListDTO(strings);
        if (amount > specificationListDTO.getStockNumber()) {
            ToastUtils.show("所选商品库存不足");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses the same containsAll test as getSpecificationListDTO but only reports whether any
     * specification matches.
     */
    private boolean isExist(List<String> strings) {
        boolean isExistSpecsList = false;
        for (CommodityDetailsResult.DataDTO.SpecificationListDTO specificationListDTO
                : specificationList
        ) {
            List<String> skuArr = specificationListDTO.getSkuArr();
            if (skuArr.containsAll(strings)) {
                isExistSpecsList = true;
                break;
            }
        }
        return isExistSpecsList;
    }


    /**
     * Collects the first selected label of each group, in the order the groups were added, and
     * returns null with a toast as soon as a group has nothing selected. The result is the shared
     * selectLabels field, cleared and refilled on each call, so repeated calls return the same
     * list object with fresh contents.
     */
    private List<String> getSelectLabels() {
        selectLabels.clear();
        for (LabelsView labelsView
                : labelsViews
        ) {
            if (labelsView.getSelectLabelDatas().size() > 0) {
                selectLabels.add((String) labelsView.getSelectLabelDatas().get(0));
            } else {
                ToastUtils.show("请选择您需要的商品规格");
                return null;
            }
        }
        return selectLabels;
    }
}
