/*
 * Lists blind boxes in a two-column grid and opens BoxDetailsActivity for the tapped box. Every
 * fetch goes through getBoxList, which builds a filter map from the current search name, page,
 * sort field and direction and asks HomepageViewModel for the list. The observed result replaces
 * the whole list and refreshes the sort arrows. Taps on the price and sales-volume headers flip
 * that field's direction and refetch, and the search button refetches with the trimmed input as
 * the name filter.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.ClassifyBoxAdapter;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityClassifyBoxBinding;
import com.fenmelor.calmevik.network.result.BoxListResult;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 盲盒分类界面
 */

public class ClassifyBoxActivity extends BaseActivity {

    private ActivityClassifyBoxBinding binding;
    private HomepageViewModel viewModel;
    private ClassifyBoxAdapter adapter;
    private String boxName = "";//盒子名称搜索
    /**
     * Page number sent with every request; it starts at 1.
     */
    private int pageCurrent = 1;
    /**
     * sortType and desc start as sales volume, descending; desc is set to "desc" when the active
     * field is descending and to an empty string otherwise.
     */
    private String sortType = "sales_volume";
    private String desc = "desc";
    /**
     * Once true, getBoxList returns without sending a request.
     */
    private boolean isEndData = false;
    /**
     * Which sort field is active, plus the last direction chosen for each field; each field keeps
     * its own direction when the user switches between them.
     */
    private boolean isSalesVolume = true;
    private boolean isDescSalesVolume = true;
    private boolean isDescPrice = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityClassifyBoxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(HomepageViewModel.class);
        initData();
        initView();

        setPaddingBottom(this, binding.getRoot());
    }

    /**
     * The boxName key is only added when a name is set, so an empty search sends no name filter.
     */
    private void getBoxList() {
        if (isEndData) return;
        Map<String, Object> map = new HashMap<>();
        if (!boxName.isEmpty()) map.put("boxName", boxName);
        map.put("pageCurrent", pageCurrent);
        map.put("sortType", sortType);
        map.put("desc", desc);
        viewModel.getBoxList(map);

    }

    /**
     * Resets all four arrows to normal, then highlights exactly one: the down or up arrow of the
     * active field, according to that field's direction flag. It runs when data arrives, so the
     * arrows change only after a new list is delivered.
     */
    private void upDateDescUI() {
        binding.ivSalesVolumeUp.setImageResource(R.mipmap.ic_up_normal);
        binding.ivSalesVolumeDown.setImageResource(R.mipmap.ic_down_normal);
        binding.ivPriceUp.setImageResource(R.mipmap.ic_up_normal);
        binding.ivPriceDown.setImageResource(R.mipmap.ic_down_normal);
        if (isSalesVolume) {
            if (isDescSalesVolume) {
                binding.ivSalesVolumeDown.setImageResource(R.mipmap.ic_down_select);
            } else {
                binding.ivSalesVolumeUp.setImageResource(R.mipmap.ic_up_select);
            }
        } else {
            if (isDescPrice) {
                binding.ivPriceDown.setImageResource(R.mipmap.ic_down_select);
            } else {
                binding.ivPriceUp.setImageResource(R.mipmap.ic_up_select);
            }
        }
    }


    private List<BoxListResult.DataDTO> beans = new ArrayList<>();

    /**
     * Sends the first request before initView creates the adapter; the observer can still use the
     * adapter because LiveData only delivers once the activity is started, after onCreate.
     */
    private void initData() {
        getIntent().getExtras();
        getBoxList();
        viewModel.getBoxListData().observe(this, new Observer<List<BoxListResult.DataDTO>>() {
            @Override
            public void onChanged(List<BoxListResult.DataDTO> dataDTOS) {
                if (dataDTOS != null) {
                    // The list is replaced, not appended to, and the click handler reads beans, so
                    // tap positions index the latest list.
                    beans = dataDTOS;
                    adapter.setBeans(beans);
                    upDateDescUI();
                }
            }
        });
    }

    private void initView() {
        /* 价格排序 */
        binding.tvPrice.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Price tap: switches to price sorting and flips its direction; since isDescPrice
                // starts true, the first tap sorts ascending and the second descending.
                isSalesVolume = false;
                isDescPrice = !isDescPrice;
                sortType = "price";
                if (isDescPrice) {
                    desc = "desc";
                } else {
                    desc = "";
                }
                getBoxList();
            }
        });
        /*销量排序*/
        binding.tvSalesVolume.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Sales-volume tap works the same way; because sales volume is already the default
                // descending sort, the first tap switches it to ascending.
                isSalesVolume = true;
                isDescSalesVolume = !isDescSalesVolume;
                sortType = "sales_volume";
                if (isDescSalesVolume) {
                    desc = "desc";
                } else {
                    desc = "";
                }
                getBoxList();
            }
        });

        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        binding.btnSearch.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Non-blank input becomes the trimmed name filter, and blank input clears it; both
                // cases refetch with the current sort.
                if (!binding.etInput.getText().toString().trim().isEmpty()) {
                    boxName = binding.etInput.getText().toString().trim();
                    getBoxList();
                } else {
                    boxName = "";
                    getBoxList();
                }

            }
        });
        RecyclerView recyClassifyCommodity = binding.recyClassifyCommodity;
        // GridLayoutManager extends LinearLayoutManager, which is why the cast in the scroll
        // listener succeeds.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyClassifyCommodity.setLayoutManager(gridLayoutManager);
        adapter = new ClassifyBoxAdapter(beans);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the id under the boxId key, which is the key BoxDetailsActivity reads.
                int boxId = beans.get(position).getBoxId();
                Intent intent = new Intent(ClassifyBoxActivity.this, BoxDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("boxId", boxId);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        recyClassifyCommodity.setAdapter(adapter);
        recyClassifyCommodity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 总条数
                int itemCount = recyclerView.getAdapter().getItemCount();
                // 最后一条可见数据项的position
                int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // The bottom check fires when scrolling stops with the last adapter item visible.
                // With 20 items, --itemCount makes 19, which matches a last visible position of
                // 19, and childCount > 0 excludes an empty list. Reaching the bottom only logs a
                // debug message.
                int childCount = recyclerView.getChildCount();
                //SCROLL_STATE_IDLE：视图未滚动，没有触摸操作，之前的滚动已处理完成。
                //SCROLL_STATE_DRAGGING：正在滚动，手指正在屏幕上划动。
                //SCROLL_STATE_SETTLING：自动滚动，抬起手指后的自动惯性滑动。
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisiblePosition == --itemCount &&
                        childCount > 0) {
                    //停止滚动，且是滑动到列表底部
                    Log.d("test", "ClassifyBoxList到底了");

                }
            }
        });
    }

}
