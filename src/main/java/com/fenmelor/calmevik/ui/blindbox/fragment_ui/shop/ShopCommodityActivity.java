/*
 * Shows one shop commodity and lets the user pick a spec and quantity before ordering. Details are
 * fetched through ShopStoreViewModel using the id from the launching Intent, and each LiveData
 * emission fills the cover image, banner, detail image column, price and spec summary. Tapping buy
 * opens a bottom sheet with one LabelsView per spec group and a quantity stepper. The chosen
 * labels are matched against the specification list to find the SKU's price and stock. A choice
 * that passes the stock checks becomes a one-line OrderConfirmationBean for
 * ShopOrderConfirmationActivity. The sheet reads myCommodityDTO and specsList, which only the
 * details observer assigns.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.bean.CommodityOrderMessage;
import com.fenmelor.calmevik.bean.DataBean;
import com.fenmelor.calmevik.bean.OrderConfirmationBean;
import com.fenmelor.calmevik.databinding.ActivityShopCommoditysBinding;
import com.fenmelor.calmevik.network.result.CommodityDetailsResult;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.ShopStoreViewModel;
import com.fenmelor.calmevik.util.Constant;
import com.donkingliang.labels.LabelsView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.PriceUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;
import com.socks.library.KLog;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopCommodityActivity extends BaseActivity {
    /**
     * Intent extra keys. The type key is also reused as the Bundle key when the type is forwarded
     * to the order confirmation screen.
     */
    private static final String KEY_COMMODITY_ID = "commodity_id";
    private static final String KEY_COMMODITY_TYPE = "commodity_type";
    private ActivityShopCommoditysBinding binding;
    private ShopStoreViewModel viewModel;
    private Banner banner;
    private List<String> mBannerUrls;
    private LinearLayout llDetails;
    /**
     * Tracks the image views added to llDetails, so that a repeated details emission can remove
     * them before adding new ones.
     */
    private final List<ImageView> detailImageViews = new ArrayList<>();
    private List<String> detailsImgUrl = new ArrayList<>();
    private CommodityDetailsResult.DataDTO.CommodityDTO myCommodityDTO;
    private BottomSheetDialog dialog;

    /**
     * Holds one LabelsView per spec group, in specsList order. Position i of selectLabels is the
     * label chosen in group i.
     */
    List<LabelsView> labelsViews = new ArrayList<>();

    /**
     * A shared buffer: getSelectLabels clears and refills this same list on every call, so a list
     * it returned earlier changes along with it.
     */
    List<String> selectLabels = new ArrayList<>();
    private List<CommodityDetailsResult.DataDTO.SpecificationListDTO> specificationList;
    private List<CommodityDetailsResult.DataDTO.CommodityDTO.SpecsListDTO> specsList;
    private List<CommodityDetailsResult.DataDTO.CommodityDTO.SpecsListDTO.SpecListDTO> childSpecList;
    private int commodityId;
    private LinearLayout linearLayoutSpecsList;
    /**
     * Quantity chosen in the sheet. It is reset to 1 each time the sheet opens or a spec with
     * stock is picked.
     */
    private int amount = 1;
    ImageView ivCommodity;
    TextView tvCommodityName, tvIntegrals, tvCommodity_price, tvAmount, tvAdd, tvsSubtract;
    /**
     * Commodity type from the launching Intent, or -1 when none was passed. It is forwarded
     * unchanged to the order screen.
     */
    private int mType;

    /**
     * This overload adds no type extra, so mType reads as -1.
     */
    public static void intentToCommodityActivity(Context context, int commodityId) {
        Intent intent = new Intent(context, ShopCommodityActivity.class);
        intent.putExtra(KEY_COMMODITY_ID, commodityId);
        context.startActivity(intent);
    }

    public static void intentToCommodityActivity(Context context, int commodityId, int type) {
        Intent intent = new Intent(context, ShopCommodityActivity.class);
        intent.putExtra(KEY_COMMODITY_ID, commodityId);
        intent.putExtra(KEY_COMMODITY_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShopCommoditysBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // The view model must exist before initData, because the observer and the fetch both use
        // it. setVm exposes it to the layout's bindings.
        viewModel = new ViewModelProvider(this).get(ShopStoreViewModel.class);
        binding.setVm(viewModel);
        // initData registers the observer before initView assigns llDetails. This works because
        // LiveData delivers values only once the activity is started, which is after onCreate
        // returns.
        initData();
        initView();
        initTransparentBar();
        setPaddingBottom(this, binding.getRoot());
    }


    private void initData() {
        // Defaults to -1 when the extra is missing, and that value is passed straight to the
        // details request.
        commodityId = getIntent().getIntExtra(KEY_COMMODITY_ID, -1);
        mType = getIntent().getIntExtra(KEY_COMMODITY_TYPE, -1);
        viewModel.getCommodityDetailsData().observe(this, dto -> {

            // A null emission is ignored, and whatever the page already shows stays in place.
            if (dto == null) {
                return;
            }
            specificationList = dto.getSpecificationList();
            myCommodityDTO = dto.getCommodity();
            specsList = dto.getCommodity().getSpecsList();
            upDateUI(dto);
        });

        viewModel.getCommodityDetails(commodityId);
    }

    /**
     * Returns the first specification whose skuArr contains every selected label, so label order
     * does not matter. For example, ["Red","L"] matches skuArr ["L","Red"]. Null input gives null,
     * and an empty list matches the first entry because containsAll of an empty list is true.
     */
    private CommodityDetailsResult.DataDTO.SpecificationListDTO getSpecificationListDTO(List<String> SkuArr) {
        if (SkuArr == null) {
            return null;
        }
        for (CommodityDetailsResult.DataDTO.SpecificationListDTO specificationListDTO : specificationList) {
            if (specificationListDTO.getSkuArr().containsAll(SkuArr)) {
                return specificationListDTO;
            }
        }
        return null;
    }

    /**
     * Compares the requested count against the matched SKU's stock and shows a toast when it is
     * too high. With stock 3, a count of 3 returns false and a count of 4 returns true.
     */
    private boolean isOutRepertory(List<String> SkuArr, int count) {
        if (count > getSpecificationListDTO(SkuArr).getStockNumber()) {
            ToastUtils.show("所选商品库存不足");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses the same containsAll match as getSpecificationListDTO but only reports whether any
     * specification fits.
     */
    private boolean isExist(List<String> SkuArr) {
        for (CommodityDetailsResult.DataDTO.SpecificationListDTO specificationListDTO : specificationList) {
            if (specificationListDTO.getSkuArr().containsAll(SkuArr)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the first selected label of each group, in order. If any group has no selection, it
     * shows a toast and returns null, leaving selectLabels partly filled. With no groups at all it
     * returns an empty list.
     */
    private List<String> getSelectLabels() {
        selectLabels.clear();
        for (LabelsView labelsView : labelsViews) {
            if (labelsView.getSelectLabelDatas().size() > 0) {
                selectLabels.add((String) labelsView.getSelectLabelDatas().get(0));
            } else {
                ToastUtils.show("请选择您需要的商品规格");
                return null;
            }
        }
        return selectLabels;
    }

    private void upDateUI(CommodityDetailsResult.DataDTO dataDTO) {
        // A collect status of 2 counts as collected.
        viewModel.isShopCollected.set(dataDTO.getCommodity().getCollectStatus() == 2);
        Glide.with(this).load(dataDTO.getCommodity().getCoverImg()).error(R.drawable.ic_empty_order).into(binding.ivMain);
        binding.tvColorK.setText("已售  " + dataDTO.getCommodity().getSalesVolumeCount());
        String commodityImg = dataDTO.getCommodity().getCommodityImg();
        String detailImg = dataDTO.getCommodity().getDetailImg();
        KLog.d("test commodityImg", commodityImg);
        KLog.d("test detailImg", detailImg);
        // detailImg and commodityImg each hold a comma-separated list of image URLs.
        detailsImgUrl = getPicUrl(detailImg);
        // Clears the views from a previous emission so the detail column does not grow on each
        // update.
        for (ImageView oldView : detailImageViews) {
            llDetails.removeView(oldView);
        }
        detailImageViews.clear();
        for (String imageUrl : detailsImgUrl) {
            ImageView imageView = new ImageView(this);
            imageView.setAdjustViewBounds(true);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // When there are fewer than four detail images, each uses MATRIX scaling. Otherwise
            // the ImageView default applies.
            if (detailsImgUrl.size() < 4) {
                imageView.setScaleType(ImageView.ScaleType.MATRIX);
            }
            imageView.setLayoutParams(layoutParams);
            llDetails.addView(imageView);
            detailImageViews.add(imageView);
            Glide.with(this).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }
        mBannerUrls = getPicUrl(commodityImg);
        List<DataBean> bannerList = new ArrayList<>();
        for (String imageUrl : mBannerUrls) {
            // Wraps each URL in a DataBean so the banner adapter can bind it.
            bannerList.add(new DataBean(imageUrl, null, 1));
        }
        binding.bannerCommodity.setDatas(bannerList);
        // Starts the counter at "1/N". After that, onPageSelected keeps it in step with the
        // current page.
        if (bannerList.size() > 0) {
            binding.tvPicNum.setText("1/" + mBannerUrls.size());
        }

        binding.tvCommodityName.setText(dataDTO.getCommodity().getCommodityName());
        binding.tvIntegrals.setText("金砖:" + dataDTO.getCommodity().getIntegrals());
        // Price is stored in hundredths, so 1999 is divided by 100 to give 19.99 before
        // formatting.
        binding.tvPrice.setText(PriceUtil.getDoublePrice((float) dataDTO.getCommodity().getPrice() / 100) + "");
        viewModel.isShopCollected.set(dataDTO.getCommodity().getCollectStatus() == 2);
        // Only an isShoppingMall value of 1 shows the buy bar. Any other value leaves the buy
        // button disabled with its text changed.
        if (dataDTO.getCommodity().getIsShoppingMall() == 1) {
            binding.llBuy.setVisibility(View.VISIBLE);
        } else {
            binding.btnBuy.setText("缺货");
            binding.btnBuy.setEnabled(false);
        }
        // The main page summary is built from the first spec group only.
        upDateSpecsListUI();

    }

    /**
     * Splits on commas. A string without a comma becomes a one-element list holding the whole
     * string, while "a.jpg,b.jpg" becomes ["a.jpg","b.jpg"] backed by the split array.
     */
    private List<String> getPicUrl(String urls) {
        if (!urls.contains(",")) {
            List<String> list = new ArrayList<>();
            list.add(urls);
            return list;
        }
        String[] split = urls.split(",");
        return Arrays.asList(split);
    }

    /**
     * Builds a fresh sheet on every open. Clearing labelsViews and selectLabels drops the previous
     * sheet's groups, so getSelectLabels reads only the current ones.
     */
    public void onDialog() {
        labelsViews.clear();
        selectLabels.clear();
        amount = 1;
        View bottomSheetView = View.inflate(this, R.layout.dialog_shop_commodity, null);
        linearLayoutSpecsList = bottomSheetView.findViewById(R.id.ll_include_specsList);
        dialog = new BottomSheetDialog(this, R.style.TrasnsparentBottomSheetDialog);
        dialog.setContentView(bottomSheetView);
        dialog.show();
        // The page's buy button stays disabled while the sheet is showing and is re-enabled on
        // dismiss, so a second tap cannot stack another sheet.
        binding.btnBuy.setEnabled(false);
        dialog.setOnDismissListener(dialog1 -> binding.btnBuy.setEnabled(true));
        // The spec rows are built before the price and amount views are looked up. This is fine
        // because the label listeners only touch those views when a label is clicked, by which
        // point they are assigned.
        upDateSpecsListUIDialog();
        ImageView imageView = bottomSheetView.findViewById(R.id.iv_close);
        imageView.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                dialog.dismiss();
            }
        });
        ivCommodity = bottomSheetView.findViewById(R.id.iv_commodity);
        tvCommodityName = bottomSheetView.findViewById(R.id.tv_commodity_name);
        tvIntegrals = bottomSheetView.findViewById(R.id.tv_integrals);
        tvCommodity_price = bottomSheetView.findViewById(R.id.tv_price);
        tvAmount = bottomSheetView.findViewById(R.id.tv_amount);
        tvAdd = bottomSheetView.findViewById(R.id.tv_add);
        tvsSubtract = bottomSheetView.findViewById(R.id.tv_subtract);
        tvAmount.setText(String.format("%d", amount));
        tvAdd.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                // Incrementing requires a complete selection and a matching SKU, and stops at that
                // SKU's stock. With stock 2 the amount goes from 1 to 2, and further taps only
                // show a toast.
                if (getSelectLabels() == null) {
                    return;
                }
                CommodityDetailsResult.DataDTO.SpecificationListDTO specificationListDTO = getSpecificationListDTO(getSelectLabels());
                if (specificationListDTO == null) {
                    ToastUtils.show("该商品库存不足了");
                    // isOutOfStock is the flag the sheet's buy button checks before ordering.
                    viewModel.isOutOfStock.set(true);
                    return;
                }
                if (amount < specificationListDTO.getStockNumber()) {
                    amount = amount + 1;
                    tvAmount.setText(String.format("%d", amount));
                    viewModel.isOutOfStock.set(false);
                } else {
                    ToastUtils.show("该商品库存不足了");
                }

            }
        });
        tvsSubtract.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {

                // The quantity never drops below 1.
                if (amount <= 1) {
                    return;
                } else {
                    if (getSelectLabels() == null) {
                        return;
                    }
                    amount = amount - 1;
                    tvAmount.setText(String.format("%d", amount));
                }

            }
        });
        // The sheet first shows the commodity's base price. Clicking a label that resolves to a
        // SKU replaces it with that SKU's price.
        tvCommodity_price.setText(PriceUtil.getDoublePrice(((float) myCommodityDTO.getPrice() / 100)));
        tvIntegrals.setText(String.format("金砖:%d", myCommodityDTO.getIntegrals()));
        Glide.with(this).load(myCommodityDTO.getCoverImg()).error(R.drawable.ic_empty_order).into(ivCommodity);
        tvCommodityName.setText(myCommodityDTO.getCommodityName());
        AppCompatButton appCompatButton = bottomSheetView.findViewById(R.id.btn_buy_dialog);
        appCompatButton.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Checks run in this order: complete selection, the out-of-stock flag, a zero
                // amount, an existing SKU, then stock against amount. The order is placed only
                // after all of them pass.
                if (getSelectLabels() == null) {
                    return;
                }
                if (Boolean.TRUE.equals(viewModel.isOutOfStock.get())) {
                    ToastUtils.show("库存不足");
                    return;
                }
                if (amount == 0) {
                    ToastUtils.show("请选择商品订购数量");
                    return;
                }
                if (isExist(getSelectLabels())) {
                    if (isOutRepertory(getSelectLabels(), amount)) {
                        return;
                    }
                    // The order screen is started before the sheet is dismissed. The dismiss
                    // listener then re-enables the page's buy button.
                    goOrderConfirmation();
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Builds a single-item order. Commodity id, price, spec id and spec name come from the matched
     * SKU, while name, cover and integrals come from the commodity. The current amount becomes the
     * trade count.
     */
    private void goOrderConfirmation() {
        Intent intent = new Intent(ShopCommodityActivity.this, ShopOrderConfirmationActivity.class);
        Bundle bundle = new Bundle();
        CommodityDetailsResult.DataDTO.SpecificationListDTO specificationListDTO = getSpecificationListDTO(getSelectLabels());
        OrderConfirmationBean orderConfirmationBean = new OrderConfirmationBean();
        List<CommodityOrderMessage> commodityOrderMessageList = new ArrayList<>();
        CommodityOrderMessage commodityOrderMessage = new CommodityOrderMessage();
        commodityOrderMessage.setCommodityId(specificationListDTO.getCommodityId());
        commodityOrderMessage.setCommodityName(myCommodityDTO.getCommodityName());
        commodityOrderMessage.setCoverImg(myCommodityDTO.getCoverImg());
        commodityOrderMessage.setIntegrals(myCommodityDTO.getIntegrals());
        commodityOrderMessage.setPrice(specificationListDTO.getPrice());
        commodityOrderMessage.setSpecId(specificationListDTO.getSpecificationId());
        commodityOrderMessage.setSpecificationName(specificationListDTO.getSpecificationName());
        commodityOrderMessage.setTradeCount(amount);
        commodityOrderMessageList.add(commodityOrderMessage);
        orderConfirmationBean.setCommodityOrderMessageList(commodityOrderMessageList);
        bundle.putParcelable("OrderConfirmationBean", orderConfirmationBean);
        bundle.putInt(KEY_COMMODITY_TYPE, mType);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Inflates one row per spec group into the sheet and fills its labels from each entry's
     * headName. The order of labelsViews follows specsList, which the position-based reads in
     * getSelectLabels rely on.
     */
    private void upDateSpecsListUIDialog() {
        List<String> chooseList;
        if (specsList != null && specsList.size() > 0) {
            for (CommodityDetailsResult.DataDTO.CommodityDTO.SpecsListDTO specsListDTO : specsList) {
                View bottomSheetView = View.inflate(this, R.layout.item_shop_specs_list, null);
                TextView tvSpecs = bottomSheetView.findViewById(R.id.tv_specs);
                tvSpecs.setText(String.format("%s", specsListDTO.getHeadName()));
                LabelsView labelsView = bottomSheetView.findViewById(R.id.tag_group);
                // When every group has a selection and a SKU matches, the price is updated. If
                // that SKU has stock, the amount resets to 1 and the out-of-stock flag clears;
                // otherwise the flag is set. A combination with no matching SKU clears only the
                // clicked group and sets the flag.
                labelsView.setOnLabelClickListener((v, label, position) -> {
                    if (getSelectLabels() == null) {
                        return;
                    }
                    if (isExist(getSelectLabels())) {
                        CommodityDetailsResult.DataDTO.SpecificationListDTO specificationListDTO = getSpecificationListDTO(getSelectLabels());
                        tvCommodity_price.setText(PriceUtil.getDoublePrice((float) specificationListDTO.getPrice() / 100));
                        if (specificationListDTO.getStockNumber() > 0) {
                            amount = 1;
                            tvAmount.setText(amount + "");
                            viewModel.isOutOfStock.set(false);
                        } else {
                            ToastUtils.show("该商品库存不足了");
                            viewModel.isOutOfStock.set(true);
                        }
                    } else {
                        labelsView.clearAllSelect();
                        viewModel.isOutOfStock.set(true);
                        ToastUtils.show("所选商品库存不足，请移情别恋");
                    }
                });
                linearLayoutSpecsList.addView(bottomSheetView);
                // This field is overwritten for each group, so after the loop it holds the last
                // group's entries.
                childSpecList = specsListDTO.getSpecList();
                chooseList = new ArrayList<>();
                for (int j = 0; j < childSpecList.size(); j++) {
                    chooseList.add(childSpecList.get(j).getHeadName());
                }
                labelsView.setLabels(chooseList);
                labelsViews.add(labelsView);

            }
        }
    }

    private void upDateSpecsListUI() {
        List<String> chooseList;
        if (specsList != null && specsList.size() > 0) {
            // Counts and lists the first group's entries. For example, three entries set the text
            // to "3 款\n可选".
            List<CommodityDetailsResult.DataDTO.CommodityDTO.SpecsListDTO.SpecListDTO> specList = specsList.get(0).getSpecList();
            chooseList = new ArrayList<>();
            for (CommodityDetailsResult.DataDTO.CommodityDTO.SpecsListDTO.SpecListDTO specListDTO : specList) {
                chooseList.add(specListDTO.getHeadName());
            }
            binding.tvChoose.setText(specList.size() + " 款" + "\n" + "可选");
            binding.tagGroupShop.setLabels(chooseList);
        }
    }

    private void initView() {

        binding.btnBuy.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {

                onDialog();
            }
        });
        // The banner starts out bound to DataBean.getTestData4 until upDateUI calls setDatas with
        // the commodity's images.
        banner = binding.bannerCommodity;
        useBanner();
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                finish();
            }
        });
        // llDetails has to be assigned here, before the first details emission calls upDateUI.
        llDetails = binding.llCommodityDetails;
        binding.llCostumer.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                serviceDialog();
            }
        });
        binding.llCollection.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                // Sends the collect toggle for this page's commodity id to the view model.
                viewModel.addOrCancelCollect(commodityId);
            }
        });
    }

    private void useBanner() {
        // Turns off auto-looping, so pages change only when the user swipes.
        banner.isAutoLoop(false);
        banner.setAdapter(new BannerImageAdapter<DataBean>(DataBean.getTestData4()) {
            @Override
            public void onBindView(BannerImageHolder holder, DataBean data, int position, int size) {
                Glide.with(holder.itemView).load(data.imageUrl).error(R.drawable.ic_empty_order).into(holder.imageView);
                // An image with an empty URL gets no click listener, so tapping it does not open
                // the picture detail screen.
                if (!TextUtils.isEmpty(data.imageUrl)) {
                    holder.imageView.setOnClickListener(view -> ShopPictureDetailActivity.intentToShopPictureDetailActivity(ShopCommodityActivity.this, data.imageUrl));
                }
            }
        }).addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // mBannerUrls stays null until the first details emission, and until then the
                // counter is left as it is.
                if (mBannerUrls != null) {
                    binding.tvPicNum.setText((position + 1) + "/" + mBannerUrls.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        }).addBannerLifecycleObserver(this).start();
    }

    /**
     * Shows the service number from Constant.SERVICE_TEL. Confirm opens the dialer with that
     * number through ACTION_DIAL, which leaves placing the call to the user, then closes the
     * dialog. Cancel only closes it.
     */
    private void serviceDialog() {
        View dialogView = View.inflate(this, R.layout.dialog_to_service, null);
        CommonDialog dialog = new CommonDialog(this, dialogView);
        dialog.setGravity(Gravity.CENTER);
        TextView tvNumber, tvAffirm, tvCancer;
        tvNumber = dialogView.findViewById(R.id.tv_number);
        tvAffirm = dialogView.findViewById(R.id.tv_affirm);
        tvNumber.setText(Constant.SERVICE_TEL);
        tvAffirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + Constant.SERVICE_TEL);
                intent.setData(data);
                startActivity(intent);
                dialog.dismissDialog();
            }
        });
        tvCancer = dialogView.findViewById(R.id.tv_cancer);
        tvCancer.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                dialog.dismissDialog();
            }
        });
        dialog.showDialog();
    }
}
