/*
 * Lists the user's box-opening history page by page, using LiveData from BlindBoxViewModel. Page 1
 * is requested at start. When scrolling stops with the last row visible, the next page is
 * requested, until an empty page marks the end. Each page is appended to one list that the adapter
 * shares. Deleting a row queues it and asks the view model to delete the order. The delete
 * observer then takes rows off the queue in tap order, one per server answer, and removes a row
 * only when the answer's code is 200.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.UserOpenBoxAdapter;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityUserOpenBoxListBinding;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.network.result.UserOpenBoxListResult;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemRemoveListener;
import com.calmevik.common.util.ToastUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * @Description • 用户开盒历史记录
 */
public class UserOpenBoxListActivity extends BaseActivity {

    private ActivityUserOpenBoxListBinding binding;
    private BlindBoxViewModel viewModel;
    private UserOpenBoxAdapter adapter;
    /**
     * The same list object is given to the adapter and passed again on each setBeans call, so
     * appended pages become visible rows.
     */
    private List<UserOpenBoxListResult.DataDTO> beans = new ArrayList<>();
    /**
     * Set once a page comes back empty; after that, reaching the bottom requests nothing more.
     */
    private boolean isEndData = false;
    /**
     * Number of the last page requested, sent as a string; it starts at 1 and is incremented
     * before each load-more request.
     */
    private int pageCurrent = 1;
    /**
     * Rows whose delete request has been sent but not yet answered, oldest first, so each server
     * answer is matched to the tap that caused it.
     */
    private final Deque<UserOpenBoxListResult.DataDTO> pendingRemovals = new ArrayDeque<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserOpenBoxListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(BlindBoxViewModel.class);

        // The view model must exist before initData calls it. The LiveData observers only fire
        // once the activity is started, after initView has created the adapter they use.
        initData();
        initView();

        setPaddingBottom(this,binding.getRoot());
    }

    private void initView() {
        View root = binding.getRoot();
        ImageView ivBack = root.findViewById(R.id.iv_back);
        TextView tvTitle = root.findViewById(R.id.tv_title);
        tvTitle.setText("开盒记录");
        ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                finish();
            }
        });

        RecyclerView recyUserOpenBox = binding.recyUserOpenBox;
        recyUserOpenBox.setLayoutManager(new LinearLayoutManager(this));

        adapter = new UserOpenBoxAdapter(beans, this, viewModel);
        recyUserOpenBox.setAdapter(adapter);

        // 上拉加载
        recyUserOpenBox.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int itemCount = recyclerView.getAdapter().getItemCount();

                int findLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition(); // 最后一条可见的item视图
                int childCount = recyclerView.getChildCount();
                // All three must hold: scrolling has stopped, the last visible position is the
                // final index, and rows are present. With 10 rows, last visible position 9
                // triggers a load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && findLastVisibleItemPosition == (itemCount - 1)
                        && childCount > 0) {
                    Log.d("test", "到底了");
                    if (isEndData) {
                        return;
                    }
                    pageCurrent++;
                    viewModel.getUserOpenBoxList(pageCurrent + "");
                }
            }
        });

        // 删除开盒记录
        adapter.setOnItemRemoveListener(new OnItemRemoveListener() {
            @Override
            public void onItemRemoveClick(View view, int position) {
                // Each tapped row is queued; the delete observer removes the oldest queued row
                // when the server answers.
                pendingRemovals.add(adapter.getBeans().get(position));
                // Uses the row at the tapped position at the time of the tap; the order id is sent
                // as a string.
                viewModel.deleteBoxOrder(adapter.getBeans().get(position).getOrderId() + "");
            }
        });

    }

    private void initData() {
        viewModel.getUserOpenBoxList(pageCurrent + "");

        viewModel.getUserOpenBoxListResultData().observe(this, new Observer<List<UserOpenBoxListResult.DataDTO>>() {
            @Override
            public void onChanged(List<UserOpenBoxListResult.DataDTO> dataDTOS) {
                // A null value is ignored and leaves isEndData and the list unchanged.
                if (dataDTOS == null) {
                    return;
                }
                // An empty page means there is nothing further to load, so isEndData is set and no
                // rows are added.
                if (dataDTOS.size() == 0) {
                    isEndData = true;
                    ToastUtils.show("没有更多数据了");
                    return;
                }
                beans.addAll(dataDTOS);
                adapter.setBeans(beans);
            }
        });

        viewModel.getDeleteBoxOrderData().observe(this, new Observer<CommonResult>() {
            @Override
            public void onChanged(CommonResult commonResult) {
                // Polled before the code is checked, so a failed delete still uses up its queued
                // row and later answers stay matched to later taps.
                UserOpenBoxListResult.DataDTO removed = pendingRemovals.poll();
                if (commonResult.getCode() == 200) {
                    // Found by indexOf instead of the tapped position, because earlier removals
                    // may have shifted rows. If the row is no longer in the list, indexOf returns
                    // -1 and nothing is removed.
                    int removeItem = adapter.getBeans().indexOf(removed);
                    if (removeItem >= 0) {
                        adapter.getBeans().remove(removeItem);
                        adapter.notifyItemRemoved(removeItem);
                    }
                    ToastUtils.show(2132018429);
                }
            }
        });
    }

}
