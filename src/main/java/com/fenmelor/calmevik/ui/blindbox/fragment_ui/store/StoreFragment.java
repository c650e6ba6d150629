/*
 * Shows the store screen: a header with the points balance, a search box, a banner, classify tabs
 * and a category grid, above a two-column paged commodity list. UI events set the filter fields
 * (classifyId, categoryId, commodityName, pageCurrent), getCommodityList turns them into a request
 * map for StoreViewModel, and the LiveData observers registered in initData write the results back
 * into beans1, beans2 and beans3 and their adapters. initData runs before initView, but LiveData
 * only delivers to the view-lifecycle owner once it is started, so by then initView has created
 * the tab layout, adapters and header views the observers touch. A value of 10000 in classifyId or
 * categoryId means that filter is left out of the request.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.CategoryAdapter;
import com.fenmelor.calmevik.adapter.CommodityAdapter;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.bean.DataBean;
import com.fenmelor.calmevik.databinding.FragmentStoreBinding;
import com.fenmelor.calmevik.network.result.ClassifyListResult;
import com.fenmelor.calmevik.network.result.CommodityListResult;
import com.fenmelor.calmevik.network.result.UserIntegralMapResult;
import com.google.android.material.tabs.TabLayout;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.HeaderView.HeaderRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreFragment extends Fragment {

    private StoreViewModel viewModel;
    private FragmentStoreBinding binding;
    private Banner banner;
    private CategoryAdapter categoryAdapter;
    private CommodityAdapter commodityAdapter;

    private TabLayout tabLayout;

    /**
     * beans1 holds the classify groups shown as tabs, beans2 is the selected tab's category list
     * backing categoryAdapter, and beans3 accumulates every loaded commodity page backing
     * commodityAdapter.
     */
    private List<ClassifyListResult.DataDTO> beans1 = new ArrayList<>();
    private List<ClassifyListResult.DataDTO.CategoryListDTO> beans2 = new ArrayList<>();
    private List<CommodityListResult.DataDTO> beans3 = new ArrayList<>();
    /**
     * Reference to the last page appended; LiveData redelivers its latest value to a newly
     * registered observer, and comparing by reference keeps that same page from being appended to
     * beans3 twice.
     */
    private List<CommodityListResult.DataDTO> lastCommodityPage;


    private TextView tvMyIntegral;

    /**
     * These are the filters read by getCommodityList; 10000 in either id drops that id from the
     * request, and an empty commodityName drops the name.
     */
    private int classifyId = 1; //默认1
    private int categoryId = 1; //默认1
    private String commodityName = ""; //不传商品名字就默认非搜索

    /**
     * Page number starting at 1; every filter change resets it to 1 and the scroll listener
     * increases it.
     */
    private int pageCurrent = 1; //默认1
    private String sortType = ""; //排序方式
    private String desc = "desc"; //排序方式

    /**
     * Set when an empty page arrives; getCommodityList then sends nothing until a filter change
     * resets it to false.
     */
    private boolean isEndData = false;
    private int integral = 0;

    /**
     * Index into beans1 of the last selected tab, used when an empty search restores that tab's
     * classify filter.
     */
    private int tabPosition = 0;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        viewModel =
                new ViewModelProvider(this).get(StoreViewModel.class);

        // The binding is kept as a field and released in onDestroyView.
        binding = FragmentStoreBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        initData();
        initView();

        return root;
    }

    private int categoryPosition = -1;

    private void initData() {
        // All three requests start on every view creation; their results arrive only through the
        // observers registered below.
        viewModel.getUserIntegralMap();
        viewModel.getBannerPic();
        viewModel.getClassifyList();

        viewModel.getBannerData().observe(getViewLifecycleOwner(), new Observer<List<DataBean>>() {
            @Override
            public void onChanged(List<DataBean> testDataBeans) {
                if (testDataBeans != null) {
                    // An empty or null list leaves the banner's current pictures in place.
                    if (testDataBeans.size() > 0) {
                        //开始轮播
                        banner.setDatas(testDataBeans);
                    }
                }
            }
        });

        viewModel.getClassifyListData().observe(getViewLifecycleOwner(), new Observer<List<ClassifyListResult.DataDTO>>() {
            @Override
            public void onChanged(List<ClassifyListResult.DataDTO> dataDTOList) {
                if (dataDTOList == null) return;

                // Only the first list received is kept, so later emissions, such as the one
                // redelivered after the view is recreated, redraw the tabs from that same list.
                if (beans1.size() == 0) {
                    beans1 = dataDTOList;
                }

                // Adding the first tab to an empty TabLayout selects it, which runs the tab
                // listener and requests the first page for beans1's first classify; this is how
                // the initial commodity list is loaded.
                tabLayout.removeAllTabs();
                for (ClassifyListResult.DataDTO dataDTO : beans1) {
                    tabLayout.addTab(tabLayout.newTab().setText(dataDTO.getClassifyName()));
                }

                // Shows the first classify's categories, matching the tab that was just selected.
                beans2 = beans1.get(0).getCategoryList();
                categoryAdapter.setBeans(beans2);
            }
        });

        viewModel.getCommodityListData().observe(getViewLifecycleOwner(), new Observer<List<CommodityListResult.DataDTO>>() {
            @Override
            public void onChanged(List<CommodityListResult.DataDTO> dataDTOList) {
                if (dataDTOList == null) return;
                if (dataDTOList == lastCommodityPage) return;
                lastCommodityPage = dataDTOList;
                // An empty page marks the end: isEndData blocks further requests and nothing is
                // appended.
                if (dataDTOList.size() == 0) {
                    isEndData = true;
                    ToastUtils.show("没有更多数据了");
                    return;
                }
                // Pages are appended, so page 2's items follow page 1's; every filter change
                // clears beans3 before requesting page 1.
                beans3.addAll(dataDTOList);
                commodityAdapter.setBeans(beans3);
            }
        });

        viewModel.getUserIntegralMapData().observe(getViewLifecycleOwner(), new Observer<UserIntegralMapResult.DataDTO>() {
            @Override
            public void onChanged(UserIntegralMapResult.DataDTO dataDTO) {
                // The balance is also cached in integral, which initView uses for the label's
                // first text.
                if (tvMyIntegral != null && dataDTO != null) {
                    integral = dataDTO.getIntegral();
                    tvMyIntegral.setText(dataDTO.getIntegral() + " 金砖");
                }
            }
        });
    }

    private void initView() {
        //HeaderView 区域
        View headerView = View.inflate(getActivity(), R.layout.header_view_store, null);
        tvMyIntegral = headerView.findViewById(R.id.tv_my_integral);
        tvMyIntegral.setText(integral + "金砖");
        EditText etInput = headerView.findViewById(R.id.et_input);
        AppCompatButton btnSearch = headerView.findViewById(R.id.btn_search);
        btnSearch.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // A non-empty term searches by name across all classifies and categories (both ids
                // set to 10000); an empty term falls back to the current tab's classify with no
                // category or name filter.
                if (!etInput.getText().toString().trim().isEmpty()) {
                    commodityName = etInput.getText().toString().trim();
                    categoryId = 10000;
                    classifyId = 10000;

                    // Each filter change resets paging and the end flag, clears the accumulated
                    // list and shows it empty before requesting page 1.
                    pageCurrent = 1;
                    isEndData = false;

                    beans3.clear();
                    commodityAdapter.setBeans(beans3);
                    getCommodityList();
                } else {
                    // Returns without a request while beans1 has no entry at tabPosition, e.g.
                    // before the classify list has arrived.
                    if (beans1 == null) return;
                    if (beans1.size() <= tabPosition) return;

                    categoryId = 10000;
                    classifyId = beans1.get(tabPosition).getClassifyId();
                    commodityName = "";

                    pageCurrent = 1;
                    isEndData = false;

                    beans3.clear();
                    commodityAdapter.setBeans(beans3);
                    getCommodityList();
                }
            }
        });

        banner = headerView.findViewById(R.id.banner_store);
        useBanner();

        tabLayout = headerView.findViewById(R.id.tab_layout);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (beans2 == null) return;
                if (tab.getPosition() >= beans1.size()) return; //防止报错拦截处理

                // Selecting a tab swaps the category grid to that classify and reloads commodities
                // filtered by classify only; e.g. a tab whose classifyId is 7 sends classifyId=7
                // with pageCurrent=1.
                tabPosition = tab.getPosition();

                beans2 = beans1.get(tab.getPosition()).getCategoryList();
                categoryAdapter.setBeans(beans2);

                classifyId = beans1.get(tab.getPosition()).getClassifyId();
                categoryId = 10000;
                commodityName = "";

                pageCurrent = 1;
                isEndData = false;

                beans3.clear();
                commodityAdapter.setBeans(beans3);
                getCommodityList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        RecyclerView recyCategory = headerView.findViewById(R.id.recy_category);
        // Category grid of five columns, shown inside the header.
        recyCategory.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        categoryAdapter = new CategoryAdapter(beans2);
        categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The categoryId field itself is overwritten, so later page requests from the
                // scroll listener also filter by it until a tab change or search resets it to
                // 10000.
                categoryId = beans2.get(position).getCategoryId();

                // Opens a separate list screen for the chosen classify and category, passing both
                // ids as Bundle extras.
                Intent intent = new Intent(getActivity(), ClassifyCommodityActivity.class);
                //创建 Bundle 对象
                Bundle bundle = new Bundle();
                //将值存入Bundle
                bundle.putInt("classifyId", classifyId);
                bundle.putInt("categoryId", categoryId);
                //将Bundle添加到Intent中
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        recyCategory.setAdapter(categoryAdapter);

        HeaderRecyclerView recyCommodity = binding.recyCommodity;
        recyCommodity.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        commodityAdapter = new CommodityAdapter(beans3);
        commodityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter position is reduced by one before indexing beans3, so position 1
                // maps to the first loaded commodity.
                int commodityId = beans3.get(position - 1).getCommodityId();
                String commodityName = beans3.get(position - 1).getCommodityName();

                Intent intent = new Intent(getActivity(), CommodityActivity.class);
                //创建 Bundle 对象
                Bundle bundle = new Bundle();
                //将值存入Bundle
                bundle.putInt("commodityId", commodityId);
                //将Bundle添加到Intent中
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        recyCommodity.setAdapter(commodityAdapter);
        recyCommodity.addHeaderView(headerView);

        // 滑动到底部加载更多
        recyCommodity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The GridLayoutManager set above is a LinearLayoutManager subclass, so this cast
                // holds.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int itemCount = recyclerView.getAdapter().getItemCount();
                int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                int childCount = recyclerView.getChildCount();
                // Loads the next page when scrolling stops with the last visible position equal to
                // the adapter's item count and children present; pageCurrent still increases after
                // the end is reached, but getCommodityList then returns without a request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition == itemCount && childCount > 0) {
                    Log.d("test", "ClassifyBoxList到底了");
                    pageCurrent++;
                    getCommodityList();
                }
            }
        });
    }

    private void getCommodityList() {
        if (isEndData) return;
        // Builds the query: ids of 10000 and an empty name are left out, while pageCurrent,
        // sortType and desc are always sent; e.g. classifyId 3, categoryId 10000, an empty name
        // and page 2 give classifyId=3, pageCurrent=2 plus sortType and desc.
        Map stringStringMap = new HashMap<>();

        if (classifyId != 10000) stringStringMap.put("classifyId", classifyId);
        if (categoryId != 10000) stringStringMap.put("categoryId", categoryId);
        if (!commodityName.isEmpty()) stringStringMap.put("commodityName", commodityName);

        stringStringMap.put("pageCurrent", pageCurrent);
        stringStringMap.put("sortType", sortType);
        stringStringMap.put("desc", desc);

        viewModel.getCommodityList(stringStringMap);
    }

    private void useBanner() {
        //设置适配器和轮播事件
        //数据源
        BannerImageAdapter<DataBean> mBannerImageAdapter =
                new BannerImageAdapter<DataBean>(DataBean.getTestData4()) {
                    @Override
                    public void onBindView(BannerImageHolder holder, DataBean data, int position, int size) {
                        //图片加载自己实现  这里用GLIDE
                        Glide.with(holder.itemView)
                                .load(data.imageUrl)
                                .into(holder.imageView);
                    }
                };
        //设置监听
        mBannerImageAdapter.setOnBannerListener(new OnBannerListener<DataBean>() {
            @Override
            public void OnBannerClick(DataBean data, int position) {
                // Clicks act only on a Chinese locale and viewType 2, which StoreViewModel assigns
                // when skipUrl is "1"; the host activity finishes and a MessageWrap(8002, 0) is
                // posted through EventBusUtil.
                if (LanguageUtil.isZh(getActivity())) {
                    if (data.getViewType() == 2) {
                        getActivity().finish();
                        EventBusUtil
                                .postMessage(
                                        new MessageWrap(
                                                8002, 0)
                                );
                    }
                }

            }
        });

        // start() is called last, once the adapter and the indicator are in place.
        banner.setAdapter(mBannerImageAdapter)
                .addBannerLifecycleObserver(StoreFragment.this)//添加生命周期自动处理解除轮播
                .setIndicator(new CircleIndicator(getActivity()))
                .start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy; the fragment's lists and
        // filter fields stay until the fragment itself is destroyed.
        binding = null;
    }
}
