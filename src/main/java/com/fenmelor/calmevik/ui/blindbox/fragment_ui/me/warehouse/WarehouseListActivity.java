/*
 * Shows the user's warehouse goods in a paged list filtered by four status tabs, and updates rows
 * after delete and exchange requests. getWarehouseList turns the selected tab and page number into
 * request parameters for WarehouseViewModel. The list observer appends each returned page to the
 * shared beans list and hands it to the adapter. Separate observers react to delete and exchange
 * results using the row index the adapter reported through removeItem. Tab switches reset the
 * paging state, and scrolling to the bottom requests the next page.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.warehouse;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.adapter.WarehouseAdapter;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityWarehouseListBinding;
import com.fenmelor.calmevik.network.result.WarehouseListResult;
import com.google.android.material.tabs.TabLayout;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemRemoveListener;
import com.calmevik.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WarehouseListActivity extends BaseActivity {
    private ActivityWarehouseListBinding binding;
    private WarehouseViewModel viewModel;
    private WarehouseAdapter adapter;
    private TabLayout tabLayout;
    /**
     * Set when a page comes back empty; getWarehouseList then sends no more requests until a tab
     * switch clears it.
     */
    private boolean isEndData=false;
    /**
     * Page number sent to the server, starting at 1; raised by one each time the list is scrolled
     * to its last row.
     */
    private int pageCurrent=1;
    /**
     * Server filter derived from orderTag in getWarehouseList, where -1 requests every status.
     */
    private int goodsStatus=-1;
    /**
     * Rows of every page loaded for the current tab; the same list is given to the adapter's
     * constructor and cleared on tab switch.
     */
    private List<WarehouseListResult.DataDTO> beans=new ArrayList<>();
    private int orderTag =0;//选择了第几个标签
    /**
     * Written by the adapter's remove listener before a delete or exchange; the result observers
     * use it as the row to update.
     */
    private int removeItem=-1;//移除了某一项（删除或兑换）
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityWarehouseListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel=new ViewModelProvider(this).get(WarehouseViewModel.class);
        // initData runs first, but LiveData only delivers to observers once the activity is
        // started, which comes after initView has created the adapter they use.
        initData();
        initView();
        setPaddingBottom(this,binding.getRoot());
    }
    private void initData(){
        // Index of the tab to open with, defaulting to 0, the "all" tab.
        orderTag=getIntent().getIntExtra("orderTag",0);
        getWarehouseList();
        viewModel.getWarehouseListResultData().observe(this, new Observer<WarehouseListResult>() {
            @Override
            public void onChanged(WarehouseListResult bean) {
                // A null value is the ViewModel's initial state, and 200 is the success code.
                if(bean!=null&&bean.getCode()==200){
                    // An empty page marks the end, e.g. if page 3 returns no items, later
                    // scroll-to-bottom loads return early.
                    if(bean.getData().size()==0){
                        isEndData=true;
                        ToastUtils.show("没有更多数据了");
                        return;
                    }
                    // Pages are appended, so page 2's rows follow page 1's.
                    beans.addAll( bean.getData());
                    adapter.setBeans(beans);
                }
            }
        });
        //兑换
        viewModel.getConversionIntegralData().observe(this,(result)->{
            if(result!=null&&result.getCode()==200){
                // This local list shadows the field and is the adapter's own list.
                List<WarehouseListResult.DataDTO> beans= adapter.getBeans();
                // On the "all" tab the exchanged row stays and its status becomes 3, the
                // "exchanged" filter value; on the filtered tabs the row is removed.
                if(orderTag==0){
                    WarehouseListResult.DataDTO data=beans.get(removeItem);
                    data.setGoodsStatus(3);
                    adapter.notifyItemChanged(removeItem,data);
                }else{
                    beans.remove(removeItem);
                    adapter.notifyItemRemoved(removeItem);
                    ToastUtils.show(result.getData());
                }
                // Cleared so a later result cannot reuse an old index.
                removeItem =-1;
            }
        });
        //删除
        viewModel.getDeleteWarehouseData().observe(this, (result)->{
            if (result!=null&&result.getCode()==200){
                // A deleted row is removed on every tab.
                adapter.getBeans().remove(removeItem);
                adapter.notifyItemRemoved(removeItem);
                ToastUtils.show(2132018429);
            }

        });
    }
    //测试数据
    private List<WarehouseListResult.DataDTO> testData(){
        List<WarehouseListResult.DataDTO> testData=new ArrayList<>();
        for (int i=0;i<5;i++){
            WarehouseListResult.DataDTO item=new   WarehouseListResult.DataDTO ();
            item.setCommodityName("苹果手机");
            item.setPrice(1);
            item.setCreateTime("2022/10/25 11:10:12");
            item.setGoodsStatus(i%2);
            item.setCoverImg("https://images.example/commodity/sample.jpg");
            testData.add(item);
        }
        return testData;
    }
    //获取仓库列表
    private void getWarehouseList(){
        if(isEndData){
            return;
        }
        // Maps tab index to the server filter: 0→-1, 1→1, 2→2, 3→3; any other index leaves the
        // previous goodsStatus in place.
        switch (orderTag){
            case 0:
                //全部
                goodsStatus=-1;
                break;
            case 1:
                //未提取
                goodsStatus=1;
                break;
            case 2:
                //已提取
                goodsStatus=2;
                break;
            case 3:
                //已兑换
                goodsStatus=3;
                break;
        }
        // Both values go as strings, e.g. page 2 of tab 1 sends pageCurrent "2" and goodsStatus
        // "1".
        Map<String,String> params=new HashMap<>();
        params.put("pageCurrent",""+pageCurrent);
        params.put("goodsStatus",""+goodsStatus);
       viewModel.getWarehouseList(params);
    }
    private void initView(){
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                finish();
            }
        });
        binding.tvTitle.setText("我的仓库");
        //tabLayout
        tabLayout=binding.tabLayout;
        // Tab order must match the cases in getWarehouseList.
        tabLayout.addTab( tabLayout.newTab().setText("全部"));
        tabLayout.addTab( tabLayout.newTab().setText("未提取"));
        tabLayout.addTab( tabLayout.newTab().setText("已提取"));
        tabLayout.addTab( tabLayout.newTab().setText("已兑换"));
        // The tab is selected before the listener is attached, so this does not trigger a second
        // load; initData has already requested the first page.
        if(orderTag<=3){
            tabLayout.getTabAt(orderTag).select();
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A new tab starts over: the end flag is reset, the rows are cleared and page 1 is
                // fetched.
                orderTag =tab.getPosition();
                isEndData=false;
                beans.clear();
                adapter.setBeans(beans);
                pageCurrent=1;
                getWarehouseList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //recyclerView
        RecyclerView recyWarehouse=binding.recyWarehouse;
        recyWarehouse.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the shared row list and the ViewModel.
        adapter=new WarehouseAdapter(beans,this,viewModel);
        adapter.setOnItemRemoveListener(new OnItemRemoveListener() {
            @Override
            public void onItemRemoveClick(View view, int position) {
                // Keeps the tapped position for the delete and exchange observers.
                removeItem=position;
            }
        });
        recyWarehouse.setAdapter(adapter);
        recyWarehouse.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager= (LinearLayoutManager) recyclerView.getLayoutManager ();
                int itemCount=recyclerView.getAdapter().getItemCount();
                int lastPosition=layoutManager.findLastVisibleItemPosition ();
                int childCount = recyclerView.getChildCount();
                // The next page loads only when scrolling has stopped with the last row visible,
                // e.g. 10 rows with row 9 visible raises the page from 1 to 2.
                if(newState==RecyclerView.SCROLL_STATE_IDLE&& lastPosition==itemCount-1&& childCount>0){
                    Log.d("test", "到底了");
                    pageCurrent++;
                    getWarehouseList();
                }
            }
        });
    }
}
