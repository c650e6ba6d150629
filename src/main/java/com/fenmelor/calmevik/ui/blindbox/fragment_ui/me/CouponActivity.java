/*
 * Shows the user's coupon list, filtered by four tabs, and lets a tap on an unused coupon send its
 * box name out over EventBus before closing. onCreate requests the list and starts observing the
 * view model's LiveData, then builds the tabs and the adapter in initView. The observer swaps the
 * adapter's beans whenever a non-null list arrives. Selecting a tab stores its position in myTag
 * and requests the list again through getUserCouponList, so the tab position is the only filter
 * state.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.me;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.adapter.CouponListAdapter;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.ActivityCouponBinding;
import com.fenmelor.calmevik.network.result.UserCouponListResult;
import com.google.android.material.tabs.TabLayout;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponActivity extends BaseActivity {

    private MeViewModel viewModel;
    private ActivityCouponBinding binding;
    private TabLayout tabLayout;
    private CouponListAdapter adapter;
    /**
     * Filter value last sent to the view model: -1 for the first tab, otherwise the tab position.
     */
    private int state = -1;
    /**
     * Starts empty so the adapter can be built before the first result arrives; each non-null
     * result replaces it rather than merging into it.
     */
    private List<UserCouponListResult.DataDTO> beans = new ArrayList<>();


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap msg) {
        msg.getEventCode();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCouponBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(MeViewModel.class);

        // initData runs before initView even though its observer uses adapter. LiveData delivers
        // only once the activity is started, which happens after onCreate has created the adapter.
        initData();
        initView();
        setPaddingBottom(this, binding.getRoot());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initData() {
        getUserCouponList();
        viewModel.getUserCouponListResultData().observe(this, new Observer<List<UserCouponListResult.DataDTO>>() {
            @Override
            public void onChanged(List<UserCouponListResult.DataDTO> results) {
                if (results != null) {
                    beans = results;
                    adapter.setBeans(beans);
                }
            }
        });
    }

    private void getUserCouponList() {
        // Maps tab position to request state: position 0 (全部) sends -1, and any other tab sends
        // its own position, e.g. 已使用 at position 2 sends 2.
        if (myTag == 0) {
            state = -1;
        } else {
            state = myTag;
        }
        viewModel.getUserCouponList(state);
    }


    /**
     * Position of the selected tab. It stays 0 until a tab is chosen, so the first load sends -1.
     */
    private int myTag = 0;

    private void initView() {
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });

        binding.tvTitle.setText("优惠券");
        tabLayout = binding.tabLayout;
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        tabLayout.addTab(tabLayout.newTab().setText("未使用"));
        tabLayout.addTab(tabLayout.newTab().setText("已使用"));
        tabLayout.addTab(tabLayout.newTab().setText("已过期"));

        // 添加标签选中监听器
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 当标签被选中时，更新当前选中的Tag
                myTag = tab.getPosition();
                // Every new selection triggers a request; reselecting the current tab does not,
                // because onTabReselected is empty.
                getUserCouponList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 不需要处理
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // 不需要处理
            }
        });

        RecyclerView recyCoupon = binding.recyCoupon;
        recyCoupon.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CouponListAdapter(beans);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads from the adapter's list, which is the list last passed to setBeans.
                UserCouponListResult.DataDTO resultBean = adapter.getBeans().get(position);
                if (resultBean.getCouponState() == 1) {// 未使用
                    // Posts event code 4000 with the box name on the default EventBus, then closes
                    // this screen; taps on coupons in any other state do nothing.
                    publishMessageToChangeBlindBox(4000, resultBean.getBoxName());
                    finish();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        recyCoupon.setAdapter(adapter);
    }

    private void publishMessageToChangeBlindBox(int event, String boxName) {
        EventBus.getDefault().post(new MessageWrap(event, boxName));
    }
}
