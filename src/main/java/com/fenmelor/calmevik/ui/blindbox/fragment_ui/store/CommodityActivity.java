/*
 * Shows one commodity's detail page and lets the user pick a specification and quantity before
 * ordering. Details requested from StoreViewModel by the intent's commodityId arrive through a
 * LiveData observer, which fills the banner, the detail image list, the price and the collect
 * icon. The buy button opens a bottom sheet with one row of labels per specification group. A
 * complete label selection is matched against each entry's skuArr to find its price and stock, and
 * a valid choice is packed into an OrderConfirmationBean for OrderConfirmationActivity.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.store;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.bean.CommodityOrderMessage;
import com.fenmelor.calmevik.bean.DataBean;
import com.fenmelor.calmevik.bean.OrderConfirmationBean;
import com.fenmelor.calmevik.databinding.ActivityCommoditysBinding;
import com.fenmelor.calmevik.network.result.CommodityDetailsResult;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.ui.blindbox.BlindBoxActivity;
import com.fenmelor.calmevik.util.Constant;
import com.donkingliang.labels.LabelsView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.PriceUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class CommodityActivity extends BaseActivity {

    private ActivityCommoditysBinding binding;
    private Banner banner;
    /**
     * Starts as the split test_pic_url list and is replaced by the commodity's detailImg URLs on
     * each details update.
     */
    private List<String> detailsImgUrl = new ArrayList<>();
    private LinearLayout llDetails;
    /**
     * Views that upDateUI added to llDetails, kept so the next update can remove exactly those and
     * leave any other children alone.
     */
    private final List<ImageView> detailImageViews = new ArrayList<>();

    private String test_pic_url = "https://images.example/20220317/0066ef.png,https://images.example/20220317/8fb2d0.jpg,https://images.example/20220317/9364f3.jpg,https://images.example/20220317/17c042.jpg,https://images.example/20220317/6ea354.jpg,https://images.example/20220317/080f95.jpg,https://images.example/20220317/fd683f.jpg,https://images.example/20220317/94706d.jpg,https://images.example/20220317/5ce2ba.jpg,https://images.example/20220317/f6b0de.jpg,https://images.example/20220317/a7811a.jpg";

    private BottomSheetDialog dialog;

    private StoreViewModel viewModel;

    /**
     * Overwritten per group while the dialog is built, so it ends up holding the last group's
     * specs.
     */
    private List<CommodityDetailsResult.DataDTO.CommodityDTO.SpecsListDTO.SpecListDTO> childSpecList;
    private LinearLayout linearLayoutSpecsList;

    /**
     * One LabelsView per specification group, in specsList order; getSelectLabels reads them in
     * this order.
     */
    List<LabelsView> labelsViews = new ArrayList<>();
    /**
     * Reused by getSelectLabels, which clears and refills this same list on every call.
     */
    List<String> selectLabels = new ArrayList<>();

    ImageView ivCommodity;
    TextView tvCommodity_price, tvCommodityName;
    TextView tvIntegrals, tvAmount;


    private CommodityDetailsResult.DataDTO.CommodityDTO myCommodityDTO;
    private int commodityId;

    /**
     * Toasts the label text, its new selected state and its index.
     */
    private LabelsView.OnLabelSelectChangeListener onLabelSelectChangeListener = new LabelsView.OnLabelSelectChangeListener() {
        @Override
        public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
            ToastUtils.show(" data:" + data.toString() + " isSelect:" + isSelect + " position:" + position);
        }
    };

    /**
     * Specification groups from the last details update; upDateSpecsListUI builds the dialog rows
     * from it.
     */
    private List<CommodityDetailsResult.DataDTO.CommodityDTO.SpecsListDTO> specsList;
    /**
     * Quantity for the order, reset to 1 each time the dialog opens; the minus button can lower it
     * to 0.
     */
    private int amount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCommoditysBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The view model must exist before initData, which both requests details and observes its
        // LiveData.
        viewModel = new ViewModelProvider(this).get(StoreViewModel.class);

        // initData runs before initView, which sets llDetails, but LiveData delivers values only
        // once the activity is started, after onCreate returns, so upDateUI already finds
        // llDetails set.
        initData();
        initView();
        setPaddingBottom(this, binding.getRoot());
    }

    //测试创建的一个不规则的规格列表，这个假数据现在用不到
    private List<CommodityDetailsResult.DataDTO.CommodityDTO.SpecsListDTO> testCreateSpecsList() {
        // Two groups with two specs each. All four specs share one third-level list, so adding the
        // three strings at the end still shows up in every spec.
        List<CommodityDetailsResult.DataDTO.CommodityDTO.SpecsListDTO> specsList = new ArrayList<>();
        List<CommodityDetailsResult.DataDTO.CommodityDTO.SpecsListDTO.SpecListDTO> specListDTO1 = new ArrayList<>();
        List<CommodityDetailsResult.DataDTO.CommodityDTO.SpecsListDTO.SpecListDTO> specListDTO2 = new ArrayList<>();
        List<String> specList = new ArrayList<>();

        CommodityDetailsResult.DataDTO.CommodityDTO.SpecsListDTO specsListDTO1 = new CommodityDetailsResult.DataDTO.CommodityDTO.SpecsListDTO();
        specsListDTO1.setSpecList(specListDTO1);
        specsListDTO1.setHeadName("颜色");
        specsList.add(specsListDTO1);

        CommodityDetailsResult.DataDTO.CommodityDTO.SpecsListDTO specsListDTO2 = new CommodityDetailsResult.DataDTO.CommodityDTO.SpecsListDTO();
        specsListDTO2.setSpecList(specListDTO2);
        specsListDTO2.setHeadName("规格");
        specsList.add(specsListDTO2);


        CommodityDetailsResult.DataDTO.CommodityDTO.SpecsListDTO.SpecListDTO specListDTO3 = new CommodityDetailsResult.DataDTO.CommodityDTO.SpecsListDTO.SpecListDTO();
        specListDTO3.setSpecList(specList);
        specListDTO3.setHeadName("青轴白色");
        specListDTO1.add(specListDTO3);

        CommodityDetailsResult.DataDTO.CommodityDTO.SpecsListDTO.SpecListDTO specListDTO4 = new CommodityDetailsResult.DataDTO.CommodityDTO.SpecsListDTO.SpecListDTO();
        specListDTO4.setSpecList(specList);
        specListDTO4.setHeadName("茶轴白色");
        specListDTO1.add(specListDTO4);


        CommodityDetailsResult.DataDTO.CommodityDTO.SpecsListDTO.SpecListDTO specListDTO5 = new CommodityDetailsResult.DataDTO.CommodityDTO.SpecsListDTO.SpecListDTO();
        specListDTO5.setSpecList(specList);
        specListDTO5.setHeadName("蜻蜓点水 国风");
        specListDTO2.add(specListDTO5);

        CommodityDetailsResult.DataDTO.CommodityDTO.SpecsListDTO.SpecListDTO specListDTO6 = new CommodityDetailsResult.DataDTO.CommodityDTO.SpecsListDTO.SpecListDTO();
        specListDTO6.setSpecList(specList);
        specListDTO6.setHeadName("筑石红有 国风");
        specListDTO2.add(specListDTO6);

        specList.add("三级标签1");
        specList.add("三级标签2");
        specList.add("三级标签3");
        return specsList;
    }

    private void initData() {

        // Gives detailsImgUrl a value before the first network result arrives.
        detailsImgUrl = getPicUrl(test_pic_url);

        // Expects the launching intent to carry extras with an int under "commodityId"; getInt
        // yields 0 when the key is absent.
        Bundle bundle = getIntent().getExtras();
        commodityId = bundle.getInt("commodityId");
        viewModel.getCommodityDetails(commodityId);
        // A null value is ignored. Otherwise the spec entries, commodity and groups are cached for
        // the dialog before the page is redrawn.
        viewModel.getCommodityDetailsData().observe(this, new Observer<CommodityDetailsResult.DataDTO>() {
            @Override
            public void onChanged(CommodityDetailsResult.DataDTO dataDTO) {
                if (dataDTO == null) {
                    return;
                }
                specificationList = dataDTO.getSpecificationList();
                myCommodityDTO = dataDTO.getCommodity();
                specsList = dataDTO.getCommodity().getSpecsList();
                upDateUI(dataDTO);
            }
        });
        // Collect and uncollect share one endpoint. The icon is chosen from the returned message
        // text, not from a separate flag.
        viewModel.getAddOrCancelCollectData().observe(this, new Observer<CommonResult>() {
            @Override
            public void onChanged(CommonResult commonResult) {
                if (commonResult == null) {
                    return;
                }
                if (commonResult.getCode() == 200) {
                    ToastUtils.show(commonResult.getData());
                    // Only the success-collect message sets the selected icon. Any other message
                    // with code 200 is taken as an uncollect.
                    if (commonResult.getData().equals("收藏成功")) {
                        binding.ivGoCollection.setImageResource(R.mipmap.ic_collection_select);
                    } else {
                        binding.ivGoCollection.setImageResource(R.mipmap.ic_collection_normal);
                    }
                }
            }
        });

    }

    /**
     * Every sellable combination, each with its skuArr of label names, price, stock and ids; set
     * by the details observer.
     */
    private List<CommodityDetailsResult.DataDTO.SpecificationListDTO> specificationList;

    /*
     * 根据所选规格标签名称查找skuArr包含它们的规格
     * */
    private CommodityDetailsResult.DataDTO.SpecificationListDTO getSpecificationListDTO(List<String> commoditySpecsList) {
        // Returns the first entry whose skuArr holds every selected name, whatever the order. An
        // empty selection matches the first entry, since containsAll of an empty list is true.
        if (commoditySpecsList == null) {
            return null;
        }
        // Requires specificationList to have been set by a details update.
        for (CommodityDetailsResult.DataDTO.SpecificationListDTO specificationListDTO : specificationList) {
            List<String> skuId = specificationListDTO.getSkuArr();
            if (skuId.containsAll(commoditySpecsList)) {
                return specificationListDTO;
            }
        }
        return null;
    }

    /**
     * Looks up the same entry as getSpecificationListDTO and compares the wanted amount to its
     * stock. With stock 2 and amount 3 it toasts and returns true; an amount equal to the stock
     * passes.
     */
    private boolean isOutRepertory(List<String> commoditySpecsList, int commodityAmount) {
        CommodityDetailsResult.DataDTO.SpecificationListDTO specificationListDTO = getSpecificationListDTO(commoditySpecsList);
        if (commodityAmount > specificationListDTO.getStockNumber()) {
            ToastUtils.show("所选商品库存不足");
            return true;
        }
        return false;
    }

    /**
     * Same containsAll rule as getSpecificationListDTO, but only answers whether any entry
     * matches, logging both lists for each entry checked.
     */
    private boolean isExist(List<String> commoditySpecsList) {
        for (CommodityDetailsResult.DataDTO.SpecificationListDTO specificationListDTO : specificationList) {
            List<String> skuId = specificationListDTO.getSkuArr();


            for (String str : commoditySpecsList) {
                Log.d("isExist", "commoditySpecsList:" + str);
            }
            for (String str : skuId) {
                Log.d("isExist", "getSkuArr:" + str);
            }

            if (skuId.containsAll(commoditySpecsList)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the first selected label of every group. If any group has no selection it toasts and
     * returns null, so callers treat null as an incomplete choice.
     */
    private List<String> getSelectLabels() {
        selectLabels.clear();
        for (LabelsView label : labelsViews) {
            if (label.getSelectLabelDatas().size() > 0) {
                // The cast holds because upDateSpecsListUI gives each LabelsView a list of String
                // labels.
                String selectLabel = (String) label.getSelectLabelDatas().get(0);
                selectLabels.add(selectLabel);
            } else {
                ToastUtils.show("请选择您需要的商品规格");
                return null;
            }
        }
        return selectLabels;
    }

    /**
     * Redraws the page from one details result. It can run more than once, since the observer
     * fires on every new value.
     */
    private void upDateUI(CommodityDetailsResult.DataDTO data) {
        String commodityImg = data.getCommodity().getCommodityImg();
        String detailImg = data.getCommodity().getDetailImg();

        Log.d("test commodityImg", commodityImg);
        Log.d("test detailImg", detailImg);


        // Old detail views are removed before new ones are added, so repeated updates do not stack
        // duplicate images.
        detailsImgUrl = getPicUrl(detailImg);
        // Each call replaces the image views that an earlier call added to llDetails.
        for (ImageView oldView : detailImageViews) {
            llDetails.removeView(oldView);
        }
        detailImageViews.clear();
        for (int i = 0; i < detailsImgUrl.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            llDetails.addView(imageView);
            detailImageViews.add(imageView);
            Glide.with(this).load(detailsImgUrl.get(i)).into(imageView);
        }


        // The banner gets one DataBean per comma-separated cover URL, replacing the initial
        // adapter data.
        List<String> commodityImgUrl = getPicUrl(commodityImg);

        List<DataBean> dataBeans = new ArrayList<>();
        for (String url : commodityImgUrl) {
            dataBeans.add(new DataBean(url, null, 1));
        }
        binding.bannerCommodity.setDatas(dataBeans);
        binding.tvCommodityName.setText(data.getCommodity().getCommodityName());
        binding.tvIntegrals.setText("金砖：" + data.getCommodity().getIntegrals());
        // The price is divided by 100 before formatting, so a raw price of 1990 is passed to
        // PriceUtil as 19.9.
        binding.tvPrice.setText("¥" + PriceUtil.getDoublePrice(data.getCommodity().getPrice() / 100f));
        // Status 1 shows the normal icon and 2 the selected one; any other value leaves the icon
        // as it was.
        if (data.getCommodity().getCollectStatus() == 1) {
            binding.ivGoCollection.setImageResource(R.mipmap.ic_collection_normal);
        } else if (data.getCommodity().getCollectStatus() == 2) {
            binding.ivGoCollection.setImageResource(R.mipmap.ic_collection_select);
        }

        // The buy bar is shown only for value 1; other values keep the visibility the layout gives
        // it.
        if (data.getCommodity().getIsShoppingMall()==1){
            binding.llBuy.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Splits a comma-separated URL string. The string must be non-null. Without a comma the whole
     * string is the only element.
     */
    private List<String> getPicUrl(String allredUrl) {
        List<String> detailsImgUrl = new ArrayList<>();
        if (!allredUrl.contains(",")) {
            detailsImgUrl.add(allredUrl);
        } else {
            // 去掉末尾多余的逗号
            String str = allredUrl.endsWith(",") ? allredUrl.substring(0, allredUrl.length() - 1) : allredUrl;
            System.out.println(str);
            // "a,b," loses its last comma first and splits into [a, b].
            String[] str1 = str.split(",");

            for (String embeded : str1) {
                detailsImgUrl.add(embeded);
                System.out.println("数据-->>>" + embeded);
            }
        }
        return detailsImgUrl;

    }

    /**
     * Builds a fresh bottom sheet on every open. The selection state, label views and amount are
     * reset first, so nothing carries over from a dismissed sheet.
     */
    public void onDialog() {
        labelsViews.clear();
        selectLabels.clear();
        amount = 1;
        View root = View.inflate(this, R.layout.dialog_commodity, null);

        linearLayoutSpecsList = root.findViewById(R.id.ll_include_specsList);

        // linearLayoutSpecsList must point into this new root before upDateSpecsListUI adds rows
        // to it.
        dialog = new BottomSheetDialog(this, R.style.TrasnsparentBottomSheetDialog);
        dialog.setContentView(root);
        dialog.show();
        // The label handlers added here use tvCommodity_price and tvAmount, which are only
        // assigned below. That works because the handlers run later, on a user click.
        upDateSpecsListUI();

        ImageView ivClose = root.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                dialog.dismiss();
            }
        });

        ivCommodity = root.findViewById(R.id.iv_commodity);
        tvCommodityName = root.findViewById(R.id.tv_commodity_name);
        tvIntegrals = root.findViewById(R.id.tv_integrals);
        tvCommodity_price = root.findViewById(R.id.tv_commodity_price);
        tvAmount = root.findViewById(R.id.tv_amount);
        TextView tvAdd = root.findViewById(R.id.tv_add);
        TextView tvSubtract = root.findViewById(R.id.tv_subtract);

        tvAmount.setText("" + amount);

        // Plus requires a full selection that matches an entry. It increments only while amount is
        // below that entry's stock, so with stock 3 the amount goes 1, 2, 3 and the next press
        // only toasts.
        tvAdd.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                if (getSelectLabels() == null) {
                    return;
                }
                CommodityDetailsResult.DataDTO.SpecificationListDTO specificationListDTO = getSpecificationListDTO(getSelectLabels());
                if (specificationListDTO == null) {
                    ToastUtils.show("该商品库存不足了");
                    return;
                }

                if (amount < specificationListDTO.getStockNumber()) {
                    amount++;
                    tvAmount.setText("" + amount);
                } else {
                    ToastUtils.show("该商品库存不足了");
                }
            }
        });

        tvSubtract.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                // Minus stops at 0 and also requires a full selection. It does not check stock.
                if (amount == 0) {
                    return;
                }
                if (getSelectLabels() == null) {
                    return;
                }
                amount--;
                tvAmount.setText("" + amount);
            }
        });

        // Uses the commodity-level price and data, because no spec is chosen yet. Opening the
        // dialog therefore needs a details result already stored in myCommodityDTO.
        tvCommodity_price.setText("¥" + PriceUtil.getDoublePrice(myCommodityDTO.getPrice() / 100f));
        tvIntegrals.setText("金砖：" + myCommodityDTO.getIntegrals());
        Glide.with(this).load(myCommodityDTO.getCoverImg()).into(ivCommodity);
        tvCommodityName.setText(myCommodityDTO.getCommodityName());

        AppCompatButton btnBuy = root.findViewById(R.id.btn_buy_dialog);
        btnBuy.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                // Checks run in order: full selection, nonzero amount, a matching combination,
                // then enough stock. Only when all pass is the order screen started and the sheet
                // closed.
                if (getSelectLabels() == null) {
                    return;
                }
                if (amount == 0) {
                    ToastUtils.show("请选择商品订购数量");
                    return;
                }
                // No toast here: when the selection is incomplete getSelectLabels has already
                // shown one.
                if (!isExist(getSelectLabels())) {
                    return;
                }
                if (isOutRepertory(getSelectLabels(), amount)) {
                    return;
                }
                goOrderConfirmation();
                dialog.dismiss();

            }
        });

    }

    private void goOrderConfirmation() {

        // Builds a single-item order from the current selection and amount and passes it to
        // OrderConfirmationActivity as a Parcelable under the key "OrderConfirmationBean".
        Intent intent = new Intent(CommodityActivity.this, OrderConfirmationActivity.class);
        Bundle bundle = new Bundle();
        // Called only after the buy checks have found a matching entry, so the spec lookup here
        // repeats that same match.
        CommodityDetailsResult.DataDTO.SpecificationListDTO specificationListDTO = getSpecificationListDTO(getSelectLabels());
        OrderConfirmationBean orderConfirmationBean = new OrderConfirmationBean();
        List<CommodityOrderMessage> commodityOrderMessageList = new ArrayList<>();
        CommodityOrderMessage commodityOrderMessage = new CommodityOrderMessage();
        commodityOrderMessage.setCommodityId(specificationListDTO.getCommodityId());
        commodityOrderMessage.setCommodityName(myCommodityDTO.getCommodityName());
        commodityOrderMessage.setCoverImg(myCommodityDTO.getCoverImg());
        commodityOrderMessage.setIntegrals(myCommodityDTO.getIntegrals());
        // Price, spec id and name come from the chosen combination; name, cover image and
        // integrals come from the commodity.
        commodityOrderMessage.setPrice(specificationListDTO.getPrice());
        commodityOrderMessage.setSpecId(specificationListDTO.getSpecificationId());
        commodityOrderMessage.setSpecificationName(specificationListDTO.getSpecificationName());
        commodityOrderMessage.setTradeCount(amount);
        commodityOrderMessageList.add(commodityOrderMessage);

        orderConfirmationBean.setRemark("");
        // Order type 1 with an empty remark, the values used for buying from this page.
        orderConfirmationBean.setOrderType(1);
        orderConfirmationBean.setCommodityOrderMessageList(commodityOrderMessageList);
        bundle.putParcelable("OrderConfirmationBean", orderConfirmationBean);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    private void upDateSpecsListUI() {

        // With no groups, no label rows are added. labelsViews then stays empty, so
        // getSelectLabels returns an empty list, which matches the first spec entry.
        if (specsList == null || specsList.size() <= 0) {
            return;
        }
        // Each group becomes one row: its head name as the title and its specs' head names as
        // selectable labels.
        for (CommodityDetailsResult.DataDTO.CommodityDTO.SpecsListDTO specsListDTO : specsList) {
            View item = View.inflate(this, R.layout.item_specs_list, null);

            TextView tvHeadName = item.findViewById(R.id.tv_specs);
            tvHeadName.setText("" + specsListDTO.getHeadName());

            LabelsView labelsView = item.findViewById(R.id.tag_group);
            labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                @Override
                public void onLabelClick(TextView label, Object data, int position) {
                    // 点击的标签事件
                    Log.d("test", " data:" + data.toString() + " position:" + position);
                    // Each click re-reads every group. Until all groups have a selection
                    // getSelectLabels toasts its prompt, so picking the first of two groups
                    // already shows it.
                    if (getSelectLabels() != null) {
                        if (isExist(getSelectLabels())) {
                            CommodityDetailsResult.DataDTO.SpecificationListDTO specificationListDTO = getSpecificationListDTO(getSelectLabels());
                            tvCommodity_price.setText("¥" + PriceUtil.getDoublePrice(specificationListDTO.getPrice() / 100f));
                            Log.d("getStockNumber", "商品库存:" + specificationListDTO.getStockNumber() + " amount:" + amount);
                            // With a complete, existing combination the shown price switches to
                            // that spec. The amount is reset to 1 only when it has stock;
                            // otherwise the old amount stays and a toast is shown.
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
                }
            });
            linearLayoutSpecsList.addView(item);


            // The labels are the head names of this group's specs, and these names are what gets
            // matched against skuArr.
            childSpecList = specsListDTO.getSpecList();
            List<String> labels = new ArrayList<>();


            for (CommodityDetailsResult.DataDTO.CommodityDTO.SpecsListDTO.SpecListDTO data : childSpecList) {
                labels.add(data.getHeadName());
            }

            labelsView.setLabels(labels);

            // Added in the same order as specsList, so the selection list follows group order.
            labelsViews.add(labelsView);
        }
    }

    /**
     * Only wires listeners and views. The page data comes later through the observers set in
     * initData.
     */
    private void initView() {
        binding.btnBuy.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                onDialog();
            }
        });


        // The banner gets its adapter and indicator here; upDateUI later swaps its data with
        // setDatas.
        banner = binding.bannerCommodity;
        useBanner();

        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                finish();
            }
        });

        // llDetails is the container upDateUI fills with one ImageView per detail URL.
        llDetails = binding.llCommodityDetails;


        binding.llGoShop.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                Intent intent=new Intent(CommodityActivity.this, BlindBoxActivity.class);
                startActivity(intent);
            }
        });
        binding.llGoService.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                serviceDialog();
            }
        });
        binding.llCollection.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                // The result comes back through the addOrCancelCollect observer in initData, which
                // updates the icon.
                viewModel.addOrCancelCollect(commodityId);
            }
        });

    }


    private void useBanner() {
        // The adapter starts with the list from DataBean.getTestData4() and loads each item's
        // imageUrl with Glide. The banner is tied to this activity's lifecycle and shows a circle
        // indicator.
        banner.setAdapter(new BannerImageAdapter<DataBean>(DataBean.getTestData4()) {
                    @Override
                    public void onBindView(BannerImageHolder holder, DataBean data, int position, int size) {
                        Glide.with(holder.itemView)
                                .load(data.imageUrl)
                                .into(holder.imageView);
                    }
                }).addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(this));
        // Starts the banner right away with the initial data; later setDatas calls replace what it
        // shows.
        banner.start();
    }

    /**
     * Shows Constant.SERVICE_TEL in a centered dialog. Confirm opens the dialer with that number
     * filled in and closes the dialog; cancel only closes it.
     */
    private void serviceDialog() {
        View dialogView = View.inflate(this, R.layout.dialog_to_service, null);
        CommonDialog dialog = new CommonDialog(this, dialogView);
        dialog.setGravity(Gravity.CENTER);

        TextView tvNumber = dialogView.findViewById(R.id.tv_number);
        tvNumber.setText(Constant.SERVICE_TEL);

        TextView tvConfirm = dialogView.findViewById(R.id.tv_affirm);
        tvConfirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                // ACTION_DIAL only pre-fills the dialer, so no call permission is needed and the
                // user still places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + Constant.SERVICE_TEL));
                startActivity(intent);
                dialog.dismissDialog();
            }
        });

        TextView tvCancer = dialogView.findViewById(R.id.tv_cancer);
        tvCancer.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                dialog.dismissDialog();
            }
        });

        dialog.showDialog();
    }
}
