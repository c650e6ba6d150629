/*
 * Lists product categories next to the products of the selected category, and opens the add-device
 * screen for a tapped product. The category list arrives through the shared view model's LiveData.
 * Each update replaces both data lists and shows the first category's products. A category tap
 * swaps the right-hand list, and a product tap copies that product's fields into the extras for
 * AddDeviceActivity.
 */
package com.fenmelor.calmevik.ui.device;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.adapter.DevicesShowAdapter;
import com.fenmelor.calmevik.adapter.ProduceTypeAdapter;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.databinding.ActivityDevicesShowBinding;
import com.calmevik.common.base.OnClickLongTimeEvent;
import com.calmevik.common.base.OnItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DevicesShowActivity extends BaseActivity {

    private ActivityDevicesShowBinding binding;

    private RecyclerView recyDeviceType;
    private RecyclerView recyDevices;
    private ProduceTypeAdapter adapter;
    private DevicesShowAdapter adapter2;
    /**
     * Both lists are replaced whole by later updates and are not changed in place. The adapters
     * start with these empty lists, and the click handlers always index the current field value.
     */
    private List<CalmevikProductBean> dataDTOS = new ArrayList<>();
    private List<CalmevikProductBean.ChildrenBean> childrenDTOS = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDevicesShowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The observer is registered before the adapters exist. This works because LiveData only
        // delivers values once the activity is started, which happens after initView has run.
        initData();
        initView();
        setPaddingBottom(this,binding.getRoot());
    }

    private void initView() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.tvTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        recyDeviceType = binding.recyDeviceType;
        recyDeviceType.setLayoutManager(new LinearLayoutManager(this));
        recyDeviceType.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new ProduceTypeAdapter(dataDTOS, this);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reassigning the field makes the product click handler index the list now on
                // screen. Without this, a tap would read a product from the old category.
                childrenDTOS = dataDTOS.get(position).getChildren();
                adapter2.setBeans(childrenDTOS);
                adapter.setCheckedPosition(position);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        recyDeviceType.setAdapter(adapter);

        recyDevices = binding.recyDevices;
        recyDevices.setLayoutManager(new LinearLayoutManager(this));
        recyDevices.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter2 = new DevicesShowAdapter(childrenDTOS);
        adapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(DevicesShowActivity.this, AddDeviceActivity.class);
                Bundle bundle=new Bundle();
                bundle.putInt("pid",childrenDTOS.get(position).getPid());
                // TextUtils.isEmpty treats null and "" alike, so an item with no webp falls back
                // to the gif URL.
                bundle.putString("url_gif",TextUtils.isEmpty(childrenDTOS.get(position).getWebp())?childrenDTOS.get(position).getGif():childrenDTOS.get(position).getWebp());
                bundle.putString("device_name",childrenDTOS.get(position).getProductName());
                bundle.putString("show_name",childrenDTOS.get(position).getBtName());
                // The cast fails at runtime unless ChildrenBean implements Serializable.
                bundle.putSerializable("CalmevikProductBeanChildren",(Serializable) childrenDTOS.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        recyDevices.setAdapter(adapter2);
        binding.ivToSearch.setOnClickListener(new OnClickLongTimeEvent() {
            @Override
            public void singleClick(View v) {
                startActivity(new Intent(DevicesShowActivity.this, SearchDeviceInProducesActivity.class));
            }
        });
    }

    private void initData() {
        commonViewModel.deviceListResultData.observe(this, dataDTOS -> {
            if (dataDTOS != null) {
                // 直接更新数据和UI
                this.dataDTOS = dataDTOS;
                adapter.setBeans(dataDTOS);
                // An empty list leaves no products shown. Otherwise the first category's products
                // are shown by default.
                this.childrenDTOS = dataDTOS.isEmpty() ? new ArrayList<>() : dataDTOS.get(0).getChildren();
                adapter2.setBeans(childrenDTOS);
            }
        });
    }
}
