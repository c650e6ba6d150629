/*
 * A screen with two tabs over a ViewPager, a scanning page and a product-type page. onCreate
 * registers with the event bus, inflates the binding, fetches a BluetoothDeviceViewModel, and then
 * builds the tabs and pager. Tab selection and page swipes are kept in sync. Moving to the second
 * page cancels the Bluetooth scan. A bus event with code 106 closes the screen, and onDestroy
 * unregisters from the bus.
 */
package com.fenmelor.calmevik.ui.device;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.databinding.ActivityScanOrShowProductBinding;
import com.google.android.material.tabs.TabLayout;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanOrShowProductActivity extends BaseActivity {


    private List<CalmevikProductBean> dataDTOS = new ArrayList<>();

    private List<CalmevikProductBean.ChildrenBean> childrenDTOS  = new ArrayList<>();;


    private BluetoothDeviceViewModel bluetoothDeviceViewModel;

    private ActivityScanOrShowProductBinding binding;



    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap event) {
        // Only code 106 is acted on; every other event code is ignored here.
        if (event.getEventCode() == 106) {

            LogUtil.d("test===>finish--》关闭ScanOrShowProductActivity");
            finish();
        }
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration is paired with unRegister in onDestroy, so the bus stops delivering to this
        // activity once it is destroyed.
        EventBusUtil.register(this);
        binding = ActivityScanOrShowProductBinding.inflate(getLayoutInflater());
        // The provider is built on the application instance rather than the activity, so the view
        // model comes from an application-wide store and outlives this screen.
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);

        setContentView(binding.getRoot());
        initData();
        initView();

        setPaddingBottom(this,binding.getRoot());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unRegister(this);
    }







    private void initView() {

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initTabLayout();
        initViewPager();
    }

    /**
     * Tabs are added by hand in title order, so index 0 must stay the scanning page and index 1
     * the product page to match the adapter positions.
     */
    private void initTabLayout() {


        TabLayout tabLayout = binding.tabLayout;

        // 设置Tab标题
        String[] titles = new String[]{getString(R.string.h_main_29),getString(R.string.h_main_30)};

        for (  String title : titles) {
            TabLayout.Tab tab = tabLayout.newTab();
            View customView = createCustomTabView(title);
            tab.setCustomView(customView);
            tabLayout.addTab(tab);
        }

        // 设置Tab点击监听
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                updateTabSelection(tab, true);

                // Index 1 is the product page, so leaving the scanning page stops the scan.
                // Returning to tab 0 does not restart the scan here.
                if (position == 1){
                    bluetoothDeviceViewModel.cancelScan();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabSelection(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // 可选：处理重新点击已选中的Tab
            }
        });

        // 初始化第一个Tab为选中状态
        if (tabLayout.getTabCount() > 0) {
            TabLayout.Tab firstTab = tabLayout.getTabAt(0);
            if (firstTab != null) {
                updateTabSelection(firstTab, true);
            }
        }


    }

    private View createCustomTabView(String title) {
        View customView = getLayoutInflater().inflate(R.layout.item_tab_scan_or_show, null);
        TextView tvTabTitle = customView.findViewById(R.id.tv_tab_title);
        tvTabTitle.setText(title);
        return customView;
    }


    /**
     * setSelected on the custom view lets the tab layout's state-based styling show the selection;
     * tabs without a custom view are left unchanged.
     */
    private void updateTabSelection(TabLayout.Tab tab, boolean isSelected) {
        View customView = tab.getCustomView();
        if (customView != null) {
            customView.setSelected(isSelected);

        }
    }

    private void initViewPager() {
        // 初始化ViewPager和Adapter等
        ScanOrProductFragmentStateAdapter pagerAdapter = new ScanOrProductFragmentStateAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);


        // 关联ViewPager和TabLayout
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));

    }




    private void initData() {


        // Observing with this activity as owner ties delivery to its lifecycle, so the observer is
        // removed on destroy.
        commonViewModel.deviceListResultData.observe(this,list -> {
        });


    }


}
