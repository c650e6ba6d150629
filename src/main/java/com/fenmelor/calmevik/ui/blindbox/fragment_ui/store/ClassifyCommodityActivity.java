/*
 * Shows a two-column, paged grid of commodities for the classifyId and categoryId passed in the
 * launching intent. onCreate builds the view binding and StoreViewModel, then initData sends the
 * first request and observes the list LiveData, and initView wires the sort headers, search, back
 * button, item clicks and scroll paging. Every filter change resets pageCurrent to 1, empties
 * beans3 and clears isEndData before requesting again, and the observer appends each returned
 * page. The observer uses classifyCommodityAdapter, which initView creates after initData returns.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.ClassifyCommodityAdapter;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityClassifyCommodityBinding;
import com.fenmelor.calmevik.network.result.CommodityListResult;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassifyCommodityActivity extends BaseActivity {

    private ActivityClassifyCommodityBinding binding;
    /**
     * These defaults are overwritten from the intent extras in initData.
     */
    private int classifyId = 1;
    private int categoryId = 1;
    private String commodityName = "";
    private int pageCurrent = 1;
    /**
     * Stays empty until a sort header is tapped, and is still sent as an empty value.
     */
    private String sortType = "";
    private String desc = "desc";
    /**
     * Set when a page comes back empty, and blocks getCommodityList until a sort or search resets
     * it.
     */
    private boolean isEndData = false;

    /**
     * Each header keeps its own direction, and it is flipped before use, so the first tap on a
     * header sends desc as "".
     */
    private boolean isDescSalesVolume = true;
    private boolean isDescPrice = true;

    private ClassifyCommodityAdapter classifyCommodityAdapter;
    /**
     * One list is shared by the observer, the adapter and the item click lookup, so positions in
     * the grid index straight into it.
     */
    private List<CommodityListResult.DataDTO> beans3 = new ArrayList<>();

    private StoreViewModel viewModel;
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityClassifyCommodityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(StoreViewModel.class);
        initData();
        initView();
        setPaddingBottom(this,binding.getRoot());
    }

    /**
     * Builds the query from the current fields; the result arrives later through the LiveData
     * observer, not as a return value.
     */
    private void getCommodityList(){
        if(isEndData){
            return;
        }

        Map<String, String> map = new HashMap<>();
        // An id equal to 10000 is left out of the query, while any other value is sent, for
        // example classifyId 3 gives "classifyId"="3".
        if(classifyId != 10000){
            map.put("classifyId", String.valueOf(classifyId));
        }
        if(categoryId != 10000){
            map.put("categoryId", String.valueOf(categoryId));
        }
        if(!commodityName.isEmpty()){
            map.put("commodityName", commodityName);
        }
        // Page, sort type and direction are sent on every request, even when empty.
        map.put("pageCurrent", String.valueOf(pageCurrent));
        map.put("sortType", String.valueOf(sortType));
        map.put("desc", String.valueOf(desc));
        viewModel.getCommodityList(map);
    }

    /**
     * Resets all four arrows, then highlights one of them from sortType and that header's flag;
     * with an empty sortType none is highlighted.
     */
    private void upDateDescUI(){
        binding.ivSalesVolumeUp.setImageResource(R.mipmap.ic_up_normal);
        binding.ivSalesVolumeDown.setImageResource(R.mipmap.ic_down_normal);
        binding.ivPriceUp.setImageResource(R.mipmap.ic_up_normal);
        binding.ivPriceDown.setImageResource(R.mipmap.ic_down_normal);


        if(sortType.equals("sales_volume")){
            if(isDescSalesVolume){
                binding.ivSalesVolumeDown.setImageResource(R.mipmap.ic_down_select);
            }else{
                binding.ivSalesVolumeUp.setImageResource(R.mipmap.ic_up_select);
            }
        }else if(sortType.equals("price")){
            if(isDescPrice){
                binding.ivPriceUp.setImageResource(R.mipmap.ic_up_select);
            }else{
                binding.ivPriceDown.setImageResource(R.mipmap.ic_down_select);
            }
        }
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt gives 0 for a missing key, and 0 is sent because only 10000 is skipped.
        categoryId = bundle.getInt("categoryId");
        classifyId = bundle.getInt("classifyId");
        getCommodityList();
        viewModel.getCommodityListData().observe(this, new Observer<List<CommodityListResult.DataDTO>>() {
            @Override
            public void onChanged(List<CommodityListResult.DataDTO> dataDTOS) {
                // A null value is ignored; an empty page marks the end and shows a no-more-data
                // toast; otherwise the page is appended and the whole list is passed to the
                // adapter again.
                if(dataDTOS != null){
                    if(dataDTOS.size() == 0){
                        isEndData = true;
                        ToastUtils.show("没有更多数据了");
                    }else{
                        beans3.addAll(dataDTOS);
                        classifyCommodityAdapter.setBeans(beans3);
                        // The arrows change only when a non-empty page arrives, not at the moment
                        // of the tap.
                        upDateDescUI();
                    }
                }
            }
        });
    }

    private void initView() {
        binding.tvPrice.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Starting from true, the first tap gives false and desc "", the second gives true
                // and "desc".
                isDescPrice = !isDescPrice;
                sortType = "price";
                if(isDescPrice){
                    desc = "desc";
                }else{
                    desc = "";
                }
                // The list is cleared before the request so the observer appends the new first
                // page to an empty list.
                beans3.clear();
                classifyCommodityAdapter.setBeans(beans3);
                isEndData = false;
                pageCurrent = 1;
                getCommodityList();
            }
        });

        binding.tvSalesVolume.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                isDescSalesVolume = !isDescSalesVolume;
                sortType = "sales_volume";
                if(isDescSalesVolume){
                    desc = "desc";
                }else{
                    desc = "";
                }
                beans3.clear();
                pageCurrent = 1;
                classifyCommodityAdapter.setBeans(beans3);
                isEndData = false;
                getCommodityList();
            }
        });

        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                ClassifyCommodityActivity.this.finish();
            }
        });
        binding.btnSearch.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // A blank or whitespace-only input clears the name filter, so commodityName is
                // left out of the query.
                if(!binding.etInput.getText().toString().trim().isEmpty()){
                    commodityName = binding.etInput.getText().toString().trim();
                    beans3.clear();
                    classifyCommodityAdapter.setBeans(beans3);
                    isEndData = false;
                    pageCurrent = 1;
                    getCommodityList();
                }else{
                    commodityName = "";
                    beans3.clear();
                    pageCurrent = 1;
                    classifyCommodityAdapter.setBeans(beans3);
                    isEndData = false;
                    getCommodityList();
                }
            }
        });
        RecyclerView recyClassifyCommodity = binding.recyClassifyCommodity;
        // The scroll listener casts this to LinearLayoutManager, which GridLayoutManager extends.
        GridLayoutManager layoutManager3 = new GridLayoutManager(this,2);
        recyClassifyCommodity.setLayoutManager(layoutManager3);

        classifyCommodityAdapter = new ClassifyCommodityAdapter(beans3,this);
        classifyCommodityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CommodityListResult.DataDTO commodityListBean =  beans3.get(position);
                int commodityId = commodityListBean.getCommodityId();
                Intent intent = new Intent(ClassifyCommodityActivity.this, CommodityActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("commodityId", commodityId);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        recyClassifyCommodity.setAdapter(classifyCommodityAdapter);
        recyClassifyCommodity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //判断是否到底
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // This is the last index, so 20 items give 19.
                int allItemCount = recyclerView.getAdapter().getItemCount() - 1;
                int childCount=recyclerView.getChildCount();
                // Loads more only once scrolling stops with the last item visible; with an empty
                // grid, lastVisiblePosition and allItemCount are both -1, so childCount > 0 stops
                // a request.
                if(newState == RecyclerView.SCROLL_STATE_IDLE &&  lastVisiblePosition == allItemCount && childCount > 0){
                    //滑动到最底部
                    Log.d("test","到底了");
                    // The page count still rises after the end is reached, and getCommodityList
                    // then returns early because isEndData is true.
                    pageCurrent+=1;
                    getCommodityList();
                }
            }
        });
    }
}
