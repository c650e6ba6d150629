/*
 * Builds the shop home screen: an auto-playing banner carousel, a top menu in five columns, a
 * four-column icon grid and a two-column product grid, all wired through data binding. initBinding
 * creates the fragment-scoped HomeShopViewModel and MeViewModel and every adapter. initObserver
 * then feeds banner images and the pending-payment count from those view models into the adapters.
 * onViewCreated and the pull-to-refresh listener ask HomeShopViewModel for banners, categories and
 * the product list, and the user integral map is requested again on each resume. Item clicks open
 * order, collection, address, search, category, product, blind-box or web screens, or show a
 * customer-service dialog.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SizeUtils;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.FragmentHomeShopBinding;
import com.fenmelor.calmevik.ui.blindbox.BlindBoxActivity;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.MeViewModel;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.MyCollectActivity;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.adapter.ShopHomeAdapter;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.adapter.ShopIconAdapter;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.adapter.ShopImageAdapter;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.adapter.ShopTopMenuAdapter;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.HomeListBean;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.TopMenuBean;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.HomeShopViewModel;
import com.fenmelor.calmevik.ui.webview.WebViewActivity;
import com.fenmelor.calmevik.util.Constant;
import com.fenmelor.calmevik.widget.GridDecoration;
import com.fenmelor.calmevik.widget.GridSpacingItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;
import com.to.aboomy.pager2banner.ScaleInTransformer;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ShopHomeFragment extends BaseFragment {

    private ShopHomeAdapter adapter;
    private FragmentHomeShopBinding binding;
    private ImmersionBar mImmersionBar;
    private ShopIconAdapter iconAdapter;
    /**
     * Fragment-scoped instance created in initBinding; its integral map supplies the badge count
     * shown on the first top-menu item.
     */
    private MeViewModel mMeViewModel;
    private ShopImageAdapter myBannerImageAdapter;
    private HomeShopViewModel viewModel;
    private ShopTopMenuAdapter mTopMenuAdapter;


    @Override
    protected int layoutId() {
        return R.layout.fragment_home_shop;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the integral map on every resume, so the badge set in initObserver is refreshed
        // after the user comes back from another screen.
        mMeViewModel.getUserIntegralMap();
    }

    @Override
    protected void initView(View view) {
        initBinding(view);
        useBanner(binding.bannerHome);

        // A pull reloads all four sources: banners, categories, the first page of products and the
        // integral map.
        binding.smartRefresh.setOnRefreshListener(() -> {
            viewModel.getBannerPic();
            viewModel.getClassifyList();
            viewModel.loadData(false);
            mMeViewModel.getUserIntegralMap();
            // The spinner is stopped after a fixed 1000 ms whatever the state of the requests
            // above, because none of them reports completion here.
            binding.smartRefresh.postDelayed(() -> binding.smartRefresh.setRefreshing(false), 1000);
        });
    }

    @Override
    protected void initData(Context context) {
        // Observers are tied to getViewLifecycleOwner(), so they stop receiving updates once the
        // fragment's view is destroyed.
        initObserver();
        mMeViewModel.getUserIntegralMap();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // viewModel must already have been set by initBinding, or these calls throw a
        // NullPointerException.
        viewModel.getBannerPic();
        viewModel.getClassifyList();
        viewModel.loadData(false);
    }


    private void initObserver() {
        viewModel.bannerData.observe(getViewLifecycleOwner(), bannerList -> {
            // The banner adapter starts with an empty list in useBanner and only gets images here.
            myBannerImageAdapter.setBeans(bannerList);
        });
        mMeViewModel.getUserIntegralMapData().observe(getViewLifecycleOwner(), dto -> {
            // A paymentCount of 3 puts 3 on item 0, the order-history entry. A null dto or null
            // count resets it to 0, so a stale badge never stays.
            if (dto != null && dto.getPaymentCount() != null) {
                Integer paymentCount = dto.getPaymentCount();
                TopMenuBean item = mTopMenuAdapter.getData().get(0);
                item.unReadCount = paymentCount;
                // The whole menu is redrawn even though only the first item changed.
                mTopMenuAdapter.notifyDataSetChanged();
            } else {
                TopMenuBean item = mTopMenuAdapter.getData().get(0);
                item.unReadCount = 0;
                mTopMenuAdapter.notifyDataSetChanged();
            }
        });
    }


    private void useBanner(Banner bannerView) {
        // Created with an empty list; the bannerData observer fills it later.
        myBannerImageAdapter = new ShopImageAdapter(getActivity(), new ArrayList<>());
        bannerView.setIndicator(new IndicatorView(getActivity()));
        bannerView.setAutoPlay(true);
        // The scale transformer is attached 300 ms after setup rather than at once.
        bannerView.postDelayed(() -> bannerView.addPageTransformer(new ScaleInTransformer()), 300);
        bannerView.setAdapter(myBannerImageAdapter);
        bannerView.setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {

            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            public void onPageSelected(int position) {

            }
        });
        myBannerImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }


    private void initBinding(View view) {
        binding = FragmentHomeShopBinding.bind(view);
        // ViewModelProvider(this) scopes both view models to this fragment, so this MeViewModel is
        // its own instance, not one shared with the host activity.
        viewModel = new ViewModelProvider(this).get(HomeShopViewModel.class);
        mMeViewModel = new ViewModelProvider(this).get(MeViewModel.class);
        // The view model also acts as the layout's refresh and load-more listener.
        binding.setOnRefreshLoadMoreListener(viewModel);
        binding.setVm(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        mTopMenuAdapter = new ShopTopMenuAdapter();
        binding.rvTop.addItemDecoration(new GridDecoration(5, SizeUtils.dp2px(53)));
        binding.setLayoutManagerTop(new GridLayoutManager(getContext(), 5));
        binding.setAdapterTop(mTopMenuAdapter);
        //跳转界面
        mTopMenuAdapter.setOnItemClickListener((baseAdapter, v, pos) -> {
            // Positions map in order: 0 order history, 1 collection, 2 delivery addresses, 3
            // customer-service dialog, 4 how-to-play page. Any other position does nothing.
            if (pos == 0) {
                //历史订单
                ShopOrderActivity.intentToShopOrderActivity(getContext());
            } else if (pos == 1) {
                //我的收藏
                MyCollectActivity.intentToMyCollectActivity(getContext());
            } else if (pos == 2) {
                //收货地址
                ShopAddressManageActivity.intentToAddressManageActivity(getContext());
            } else if (pos == 3) {
                //联系客服
                serviceDialog();
            } else if (pos == 4) {
                //玩法说明
                toHOW_TO_PLAY_web();
            }
        });

        iconAdapter = new ShopIconAdapter();
        binding.setLayoutManagerIcon(new GridLayoutManager(getContext(), 4));
        binding.rvBottom.addItemDecoration(new GridDecoration(4, SizeUtils.dp2px(73)));
        binding.setAdapterIcon(iconAdapter);
        iconAdapter.setOnItemClickListener((baseAdapter, v, pos) -> {
            TopMenuBean bean = iconAdapter.getData().get(pos);
            // requireContext() below throws when the fragment is detached, so the click is dropped
            // in that case.
            if (!isAdded()) return;
            // Entries flagged isBlind == 1 open the blind-box screen. All others open a category
            // list using the bean's id and des.
            if (bean.isBlind == 1) {
                goBindBoxActivity();
            } else {
                ShopClassifyCommodityActivity.intentToClassifyCommodityActivity(requireContext(), bean.id, bean.des);
            }
        });
        adapter = new ShopHomeAdapter();
        // Item animations are off, so data changes redraw without change animations.
        binding.rvHome.setItemAnimator(null);
        binding.rvHome.addItemDecoration(new GridSpacingItemDecoration(context, SizeUtils.dp2px(10), SizeUtils.dp2px(11)));
        binding.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.setAdapter(adapter);
        adapter.setOnItemClickListener((baseAdapter, v, pos) -> {
            // Opens the product page for the clicked bean, looked up by id.
            HomeListBean bean = (HomeListBean) baseAdapter.getData().get(pos);
            ShopCommodityActivity.intentToCommodityActivity(getContext(), bean.id);

        });
        // Shares this binding through the inherited mBinding field.
        mBinding = binding;
        binding.llSearch.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                ShopSearchCommodityActivity.intentToShopSearchCommodityActivity(getContext());
            }
        });
    }


    private void goBindBoxActivity() {
        // With no network, only a toast is shown and the blind-box screen is not opened.
        if (AppUtil.isNetDisconnected()) {
            ToastUtils.show(getString(R.string.main_aty_net_unavailable));
            return;
        }
        startActivity(new Intent(getActivity(), BlindBoxActivity.class));
    }

    private void publishMessageToChangeBlindBox(int posIndex) {
        EventBus.getDefault().post(new MessageWrap(posIndex, -1));
    }

    private void toHOW_TO_PLAY_web() {
        // WebViewActivity reads the page address from the "URL" extra and its heading from
        // "title".
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("URL", "https://203.0.113.10/app_play%20Instructions.html");
        bundle.putString("title", "玩法规则说明");
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * 联系客服
     */
    private void serviceDialog() {
        // Builds a centered dialog that shows Constant.SERVICE_TEL. Confirming opens the dialer
        // and closes the dialog; cancelling only closes it.
        View root = View.inflate(getContext(), R.layout.dialog_to_service, null);
        CommonDialog serviceDialog = new CommonDialog(getContext(), root);
        serviceDialog.setGravity(Gravity.CENTER);
        ((TextView) root.findViewById(R.id.tv_number)).setText(Constant.SERVICE_TEL);
        ((TextView) root.findViewById(R.id.tv_affirm)).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in. It does not place
                // the call.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + Constant.SERVICE_TEL);
                dialIntent.setData(data);
                startActivity(dialIntent);
                serviceDialog.dismissDialog();
            }
        });
        ((TextView) root.findViewById(R.id.tv_cancer)).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                serviceDialog.dismissDialog();
            }
        });
        serviceDialog.showDialog();
    }

}
