/*
 * Shows one blind box. It reads the box id and display flags from the launching intent, asks
 * BlindBoxViewModel for the box details, and when they arrive fills a header (box image, bubble
 * pictures, prices, tier rates) and the commodity list below it. Three click targets each open
 * BoxOrderConfirmActivity with a fixed price entry, number and order type, passing on the box
 * name, image and the isBluetoothControl and isMain flags received at launch. When the intent sets
 * isMarch, the normal bottom bar is hidden and an offer panel filled from intent strings is shown
 * instead.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.homepage;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.BoxDetailsAdapter;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityBoxDetailsBinding;
import com.fenmelor.calmevik.network.result.BoxDetailsResult;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.BlindBoxViewModel;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.store.CommodityActivity;
import com.fenmelor.calmevik.widget.BubbleView;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.common.util.PriceUtil;
import com.calmevik.common.widget.HeaderView.HeaderRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 盲盒详情
 */
public class BoxDetailsActivity extends BaseActivity {

    private ActivityBoxDetailsBinding binding;
    private BlindBoxViewModel viewModel;
    private BoxDetailsAdapter adapter;
    /**
     * Id of the box shown; it stays 0 when the intent has no extras or no boxId key, and it is
     * sent to the view model as a string.
     */
    private int boxId;
    /**
     * Set from the isMarch extra; it selects the offer panel instead of the bottom buy bar.
     */
    private boolean isMarch = false;
    /**
     * The three detailBottomPopup strings are only read from the intent in isMarch mode and stay
     * null otherwise.
     */
    private String detailBottomPopupImg;
    private String detailBottomPopupPrice;
    private String detailBottomPopupText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this activity, so its LiveData only carries the details loaded for this box.
        viewModel = new ViewModelProvider(this).get(BlindBoxViewModel.class);
        binding = ActivityBoxDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // In isMarch mode only visibility changes: the bottom bar is hidden, the offer panel is
        // shown and filled from the three popup extras, and Glide loads its background image
        // asynchronously.
        isMarch = getIntent().getBooleanExtra("isMarch", false);
        if (isMarch) {
            binding.llBottomView.setVisibility(View.GONE);
            binding.constraintMarchOpen.setVisibility(View.VISIBLE);
            detailBottomPopupImg = getIntent().getStringExtra("detailBottomPopupImg");
            Glide.with(this).load(detailBottomPopupImg).into(binding.ivMarchBg);
            detailBottomPopupText = getIntent().getStringExtra("detailBottomPopupText");
            detailBottomPopupPrice = getIntent().getStringExtra("detailBottomPopupPrice");
            binding.txtMarchMoney.setText(detailBottomPopupPrice);
            binding.txtMarchTip.setText(detailBottomPopupText);

        }
        // initData registers the observer before initView creates the adapter and header views.
        // This still works because LiveData only delivers to an observer once the activity is
        // started, which is after onCreate returns.
        initData();
        initView();

        setPaddingBottom(this, binding.getRoot());
    }

    TextView title;
    /**
     * Inflated once in initView and added to the list as its header; the widget fields below are
     * looked up from it there and written in updateUI.
     */
    private View headerView;
    View view;
    ImageView ivBoxPic;
    BubbleView bubbleView;
    TextView tvPrice;
    TextView tvMinPrice;
    TextView tv_min_price_1;
    TextView tv_min_price_2;
    TextView tv_qingtong;
    TextView tv_baiyin;
    TextView tv_huangjin;
    TextView tv_bojin;
    TextView tv_zuanshi;

    /**
     * Price entries from the server. updateUI and the buttons read index 0 and index 2, so at
     * least three entries are expected once data has arrived. It starts empty so the button guards
     * return before any data loads.
     */
    private List<BoxDetailsResult.DataDTO.BoxPriceListDTO> boxPriceList = new ArrayList<>();
    private BoxDetailsResult.DataDTO.BoxDetailsDTO boxDetails;
    private List<BoxDetailsResult.DataDTO.ProbabilitysDTO> probabilitys;
    private List<BoxDetailsResult.DataDTO.CommodityListDTO> commodityList;

    /**
     * Reads boxId, starts the details request, then observes the result; each non-null result
     * replaces the four cached fields before updateUI and the adapter read them.
     */
    private void initData() {
        Bundle variables = getIntent().getExtras();
        if (variables != null) {
            boxId = variables.getInt("boxId");
        }
        viewModel.getBoxDetails(boxId + "");
        viewModel.getBoxDetailsResultData().observe(this, new Observer<BoxDetailsResult.DataDTO>() {
            @Override
            public void onChanged(BoxDetailsResult.DataDTO dataDTO) {
                // A null result is ignored, leaving the previous data on screen.
                if (dataDTO != null) {
                    boxDetails = dataDTO.getBoxDetails();
                    probabilitys = dataDTO.getProbabilitys();
                    commodityList = dataDTO.getCommodityList();
                    boxPriceList = dataDTO.getBoxPriceList();
                    updateUI();
                    adapter.setBeans(commodityList);
                }
            }
        });

    }

    /**
     * Launch flags this screen does not use itself; initView reads them and every order click
     * forwards them to the confirm screen.
     */
    boolean isBluetoothControl = false;
    boolean isMain = false;

    /**
     * Sets up the title bar, the header, the list and the three order click targets. It runs once
     * from onCreate, so the headerView null check only keeps the header from being built twice.
     */
    private void initView() {
        view = binding.getRoot();
        ImageView ivBack = view.findViewById(R.id.iv_back);
        title = view.findViewById(R.id.tv_title);
        // Placeholder title until updateUI prefixes it with the box name.
        title.setText("盲盒详情");
        isBluetoothControl = getIntent().getBooleanExtra("isBluetoothControl", false);
        isMain = getIntent().getBooleanExtra("isMain", false);
        ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        if (headerView == null) {
            headerView = View.inflate(this, R.layout.header_view_box_details, null);
            ivBoxPic = headerView.findViewById(R.id.iv_box_pic);
            bubbleView = headerView.findViewById(R.id.bubble_view);
            tvPrice = headerView.findViewById(R.id.tv_price);
            tvMinPrice = headerView.findViewById(R.id.tv_min_price);
            tv_min_price_1 = headerView.findViewById(R.id.tv_min_price_1);
            tv_min_price_2 = headerView.findViewById(R.id.tv_min_price_2);
            tv_qingtong = headerView.findViewById(R.id.tv_qingtong);
            tv_baiyin = headerView.findViewById(R.id.tv_baiyin);
            tv_huangjin = headerView.findViewById(R.id.tv_huangjin);
            tv_bojin = headerView.findViewById(R.id.tv_bojin);
            tv_zuanshi = headerView.findViewById(R.id.tv_zuanshi);
            // The font asset is applied only to the four price views.
            Typeface tf = Typeface.createFromAsset(getAssets(), "calmevik_text.ttf");
            tv_min_price_1.setTypeface(tf);
            tv_min_price_2.setTypeface(tf);
            tvPrice.setTypeface(tf);
            tvMinPrice.setTypeface(tf);
        }

        HeaderRecyclerView recyBox = binding.recyBox;
        recyBox.setLayoutManager(new LinearLayoutManager(this));
        // commodityList is still null here; the observer fills the adapter later through setBeans.
        adapter = new BoxDetailsAdapter(commodityList);
        recyBox.setAdapter(adapter);
        recyBox.addHeaderView(headerView);
        // Because the header takes the first row, a tap on position 3 reads commodityList index 2
        // and opens CommodityActivity with that commodity's id.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position 0 is the header view
                int commodityId = commodityList.get(position - 1).getCommodityId();
                Intent intent = new Intent(BoxDetailsActivity.this, CommodityActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("commodityId", commodityId);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        // Left button: orders the entry at index 2 with number 3 and orderType 1. The guard only
        // returns on a null or empty list, so index 2 expects the server to send at least three
        // entries, and boxDetails expects data to have arrived.
        binding.llBoxLeftBtn.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (boxPriceList == null || boxPriceList.size() == 0) {
                    return;
                }
                BoxDetailsResult.DataDTO.BoxPriceListDTO boxPriceListDTO = boxPriceList.get(2);
                Intent intent = new Intent(BoxDetailsActivity.this, BoxOrderConfirmActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("orderType", 1);
                bundle.putInt("boxId", boxPriceListDTO.getBoxId());
                bundle.putInt("priceId", boxPriceListDTO.getId());
                bundle.putInt("showPrice", boxPriceListDTO.getShowPrice());
                bundle.putString("priceName", boxPriceListDTO.getPriceName());
                bundle.putInt("number", 3);
                bundle.putString("commodityImg", boxDetails.getCommodityImg());
                bundle.putString("boxName", boxDetails.getBoxName());
                bundle.putBoolean("isBluetoothControl", isBluetoothControl);
                bundle.putBoolean("isMain", isMain);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Right button: the same extras as the left one, but with the entry at index 0 and number
        // 1.
        binding.llBoxRightBtn.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (boxPriceList == null || boxPriceList.size() == 0) {
                    return;
                }
                BoxDetailsResult.DataDTO.BoxPriceListDTO boxPriceListDTO = boxPriceList.get(0);
                Intent intent = new Intent(BoxDetailsActivity.this, BoxOrderConfirmActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("orderType", 1);
                bundle.putInt("boxId", boxPriceListDTO.getBoxId());
                bundle.putInt("priceId", boxPriceListDTO.getId());
                bundle.putInt("showPrice", boxPriceListDTO.getShowPrice());
                bundle.putString("priceName", boxPriceListDTO.getPriceName());
                bundle.putInt("number", 1);
                bundle.putString("commodityImg", boxDetails.getCommodityImg());
                bundle.putString("boxName", boxDetails.getBoxName());
                bundle.putBoolean("isBluetoothControl", isBluetoothControl);
                bundle.putBoolean("isMain", isMain);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Offer panel shown in isMarch mode: it uses entry 0 like the right button, but sends
        // orderType 3 and number 5.
        binding.constraintMarchOpen.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (boxPriceList == null || boxPriceList.size() == 0) {
                    return;
                }
                BoxDetailsResult.DataDTO.BoxPriceListDTO boxPriceListDTO = boxPriceList.get(0);
                Intent intent = new Intent(BoxDetailsActivity.this, BoxOrderConfirmActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("orderType", 3);
                bundle.putInt("boxId", boxPriceListDTO.getBoxId());
                bundle.putInt("priceId", boxPriceListDTO.getId());
                bundle.putInt("showPrice", boxPriceListDTO.getShowPrice());
                bundle.putString("priceName", boxPriceListDTO.getPriceName());
                bundle.putInt("number", 5);
                bundle.putString("commodityImg", boxDetails.getCommodityImg());
                bundle.putString("boxName", boxDetails.getBoxName());
                bundle.putBoolean("isBluetoothControl", isBluetoothControl);
                bundle.putBoolean("isMain", isMain);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Runs four animations on binding.test in parallel over 5000 ms: it moves 200 px right and 200
     * px up, grows its Y scale from 0 to full size and fades alpha from 0.5 to 1.
     */
    private void allAnimator() {
        ObjectAnimator translation1 = ObjectAnimator.ofFloat(binding.test, "translationX", 0f, 200f);
        ObjectAnimator translation2 = ObjectAnimator.ofFloat(binding.test, "translationY", 0f, -200f);
        ObjectAnimator scale = ObjectAnimator.ofFloat(binding.test, "scaleY", 0f, 1.0f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(binding.test, "alpha", 0.5f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translation1).with(translation2).with(scale).with(alpha);
        animatorSet.setDuration(5000);
        animatorSet.start();
    }

    /**
     * Only delegates to the default back handling, which finishes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Fills the title and header from the cached fields and the two bottom prices from
     * boxPriceList. It is only called from the observer after all four fields are assigned, and it
     * dereferences each of them.
     */
    private void updateUI() {
        title.setText(boxDetails.getBoxName() + "盲盒详情");
        Glide.with(this).load(boxDetails.getCommodityImg()).into(ivBoxPic);

        List<BoxDetailsResult.DataDTO.CommodityListDTO> commodityList = this.commodityList;
        List<String> data = getBubblePicUriList(commodityList);
        bubbleView.setPicUrlList(data);
        // The price is divided by 100 as a float, so 1990 becomes 19.9 before
        // PriceUtil.getDoublePrice formats it.
        tvPrice.setText(PriceUtil.getDoublePrice(boxDetails.getPrice() / 100f));
        // Divides by the int literal 100; if getMinPrice returns an integer type the fraction is
        // dropped, so 1999 gives 19.
        tvMinPrice.setText(boxDetails.getMinPrice() / 100 + "");
        // tvBoxPrice1 shows entry 2, the one the left button orders, and tvBoxPrice2 shows entry
        // 0, the one the right button orders.
        binding.tvBoxPrice1.setText(PriceUtil.getDoublePrice(boxPriceList.get(2).getShowPrice() / 100f));
        binding.tvBoxPrice2.setText(PriceUtil.getDoublePrice(boxPriceList.get(0).getShowPrice() / 100f));

        // Each probability code from 1 to 5 fills one of the five rate views, and other codes are
        // skipped. probabilityNum is divided by 10000, so 2500 becomes 0.25 before
        // PriceUtil.getPercent formats it.
        for (BoxDetailsResult.DataDTO.ProbabilitysDTO probabilitiesBean : probabilitys) {
            switch (probabilitiesBean.getProbabilityName()) {
                case 1:
                    tv_qingtong.setText(PriceUtil.getPercent(probabilitiesBean.getProbabilityNum() / 10000f));
                    break;
                case 2:
                    tv_baiyin.setText(PriceUtil.getPercent(probabilitiesBean.getProbabilityNum() / 10000f));
                    break;
                case 3:
                    tv_huangjin.setText(PriceUtil.getPercent(probabilitiesBean.getProbabilityNum() / 10000f));
                    break;
                case 4:
                    tv_bojin.setText(PriceUtil.getPercent(probabilitiesBean.getProbabilityNum() / 10000f));
                    break;
                case 5:
                    tv_zuanshi.setText(PriceUtil.getPercent(probabilitiesBean.getProbabilityNum() / 10000f));
                    break;
            }

        }

    }

    /**
     * Collects each commodity's cover image URL in list order for the bubble view. An empty list
     * gives an empty result, while a null list would throw in the loop.
     */
    private List<String> getBubblePicUriList(List<BoxDetailsResult.DataDTO.CommodityListDTO> data) {
        List<String> picUriList = new ArrayList<>();
        for (BoxDetailsResult.DataDTO.CommodityListDTO commodityListBean : data) {
            picUriList.add(commodityListBean.getCoverImg());
        }
        return picUriList;
    }


}
