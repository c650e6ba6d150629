/*
 * Lists the products under one product type and hands the chosen one to AddDeviceActivity. The
 * type index and title come from the launching Intent. The product list comes from
 * commonViewModel.deviceListResultData, whose child list both fills the adapter and is indexed by
 * the click handler. Opening search, picking a product, or a successful BLE connection reported by
 * the shared ViewModel all finish this screen.
 */
package com.fenmelor.calmevik.ui.device;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.adapter.DeviceSearchAdapter;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.databinding.ActivityProductListShowBinding;
import com.calmevik.common.base.OnClickEvent;

import java.util.ArrayList;
import java.util.List;

public class ProductListShowActivity extends BaseActivity {
    private ActivityProductListShowBinding binding;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private DeviceSearchAdapter mAdapter;
    private int deviceTypePosition;
    private List<CalmevikProductBean.ChildrenBean> childrenDTOS=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductListShowBinding.inflate(getLayoutInflater());
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        setContentView(binding.getRoot());
        // initData runs before initView. This works because LiveData delivers to these observers
        // only once the activity is started, and by then initView has set deviceTypePosition and
        // created mAdapter.
        initData();
        initView();
        setPaddingBottom(this,binding.getRoot());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView(){
        // Defaults to 0, the first type, when the extra is absent.
        deviceTypePosition = getIntent().getIntExtra("deviceTypePosition",0);
        String title = getIntent().getStringExtra("title");
        binding.tvTitle.setText(title);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.ivToSearch.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                startActivity(new Intent(ProductListShowActivity.this, SearchDeviceInProducesActivity.class));
                finish();
            }
        });

        RecyclerView recyDevices = binding.recyDevices;
        recyDevices.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DeviceSearchAdapter();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent=new Intent(this, AddDeviceActivity.class);
            Bundle bundle=new Bundle();
            bundle.putInt("pid",childrenDTOS.get(position).getPid());
            // Uses the webp image when present and falls back to the gif when webp is null or
            // empty.
            bundle.putString("url_gif",TextUtils.isEmpty(childrenDTOS.get(position).getWebp())?childrenDTOS.get(position).getGif():childrenDTOS.get(position).getWebp());
            bundle.putString("device_name",childrenDTOS.get(position).getProductName());
            bundle.putString("show_name",childrenDTOS.get(position).getBtName());
            bundle.putSerializable("CalmevikProductBeanChildren",childrenDTOS.get(position));
            intent.putExtras(bundle);
            startActivity(intent);
            // Because this screen closes here, going back from AddDeviceActivity skips the list.
            finish();
        });
        recyDevices.setAdapter(mAdapter);
    }
    private void initData(){
        commonViewModel.deviceListResultData.observe(this,list->{
               if (list!=null){
                   // deviceTypePosition must be within the list, or this throws. Replacing
                   // childrenDTOS keeps click positions aligned with the rows the adapter shows.
                   childrenDTOS = list.get(deviceTypePosition).getChildren();
                   mAdapter.setList(childrenDTOS);
               }
        });

        bluetoothDeviceViewModel.onConnectSuccess.observe(this,bleDevice->{
            // Any non-null connected device closes the list, including a connection made from
            // another screen sharing the application-scoped ViewModel.
            if (bleDevice!=null){
                finish();
            }
        });
    }
}
