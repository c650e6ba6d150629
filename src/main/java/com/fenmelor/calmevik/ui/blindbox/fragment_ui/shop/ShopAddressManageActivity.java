/*
 * Lists the user's shipping addresses and handles four per-row actions: delete after a confirm
 * dialog, edit in ShopAddressSettingActivity, toggle the default flag by sending a full update,
 * and copy a formatted text to the clipboard. When opened with from_order_confirmation set to 1,
 * tapping a row posts the chosen address over EventBus with code 1000 and closes the screen. It
 * reloads the list when a CommonMessageWrap with code 7001 arrives. initData runs before initView,
 * yet its observers use adapter. This works because LiveData calls observers only after the
 * activity is started, by which time initView has created the adapter.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.ActivityShopAddressManageBinding;
import com.fenmelor.calmevik.network.request.AddressRequestBody;
import com.fenmelor.calmevik.network.result.AddressListResult;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.adapter.ShopAddressListAdapter;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.ShopAddressViewModel;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;
import com.calmevik.common.widget.ItemSpacingDecoration;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopAddressManageActivity extends BaseActivity {
    private ActivityShopAddressManageBinding binding;
    private ShopAddressViewModel viewModel;
    private ShopAddressListAdapter adapter;
    /**
     * 1 turns on select mode; Bundle.getInt gives 0 when the extra is absent.
     */
    private int from_order;//是否从订单确认界面进入

    public static void intentToAddressManageActivity(Context context) {
        context.startActivity(new Intent(context, ShopAddressManageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShopAddressManageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(ShopAddressViewModel.class);
        binding.setOnClick(new MyOnClickEvent());
        mBinding = binding;
        initData();
        initView();
        // Paired with unRegister in onDestroy so the 7001 reload events only reach a live
        // activity.
        EventBusUtil.register(this);
    }

    private void initView() {
        binding.titleBar.setOnBackClickListener(v -> finish());
        RecyclerView recyManageAddress = binding.recyManageAddress;
        recyManageAddress.setLayoutManager(new LinearLayoutManager(this));
        recyManageAddress.addItemDecoration(new ItemSpacingDecoration(
                this, 0, 0, 0, 11));
        adapter = new ShopAddressListAdapter();
        recyManageAddress.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {

            // The listener's adapter is untyped, so the row's DataDTO is cast out of the adapter's
            // data by position.
            AddressListResult.DataDTO dataDTO
                    = (AddressListResult.DataDTO) adapter.getData().get(position);

            switch (view.getId()) {
                case R.id.tv_delete://删除地址
                    showConfirmDialog(dataDTO.getAddressId(), position);
                    break;
                case R.id.tv_edit://编辑地址
                    Intent intent = new Intent(ShopAddressManageActivity.this, ShopAddressSettingActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("provinceCode", dataDTO.getProvinceCode());
                    bundle.putInt("cityCode", dataDTO.getCityCode());
                    bundle.putInt("regionCode", dataDTO.getRegionCode());
                    bundle.putString("contactPerson", dataDTO.getContactPerson());
                    bundle.putString("phone", dataDTO.getPhone());
                    bundle.putString("provinceName", dataDTO.getProvinceName());
                    bundle.putString("cityName", dataDTO.getCityName());
                    bundle.putString("regionName", dataDTO.getRegionName());
                    bundle.putString("detailedAddress", dataDTO.getDetailedAddress());
                    bundle.putInt("defaultState", dataDTO.getDefaultState());
                    bundle.putInt("addressId", dataDTO.getAddressId());
                    bundle.putInt("state", dataDTO.getState());
                    // Every field of the row is copied into extras so the setting screen can
                    // prefill the form and update this addressId.
                    bundle.putBoolean("isAdd", false);//false为修改

                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                case R.id.tv_default://默认地址
                    updateDefault(dataDTO);
                    break;
                case R.id.tv_copy://复制地址
                    String s1 = "收货人: " + dataDTO.getContactPerson() + "\n";
                    String s2 = "手机号码: " + dataDTO.getPhone() + "\n";
                    String s3 = "所在地区: " + dataDTO.getProvinceName() + "省"
                            + dataDTO.getCityName() + "市" + dataDTO.getRegionName() + "区\n";
                    String s4 = "详细地址: " + dataDTO.getDetailedAddress();
                    // Builds the text by appending 省, 市 and 区 to the stored names, one labelled
                    // line per field.
                    ClipboardUtils.copyText(s1 + s2 + s3 + s4);
                    ToastUtils.show(this, "复制成功");
                    break;
            }
        });
        //设置item点击事件 选择地址
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Outside select mode, row taps do nothing.
            if (from_order != 1) return;
            AddressListResult.DataDTO dataDTO
                    = (AddressListResult.DataDTO) adapter.getData().get(position);
            // Code 1000 with the DataDTO as payload; finish returns to the screen that started
            // this one.
            EventBusUtil.postMessage(new MessageWrap(1000, "更换地址", dataDTO));
            finish();
        });
    }

    /**
     * 修改默认地址
     */
    private void updateDefault(AddressListResult.DataDTO dataDTO) {
        // 1 marks the default address and 2 a non-default one; the list item itself is changed
        // before the request is sent.
        if (dataDTO.getDefaultState() == 1) {//当前是默认地址，设为非默认地址
            dataDTO.setDefaultState(2);
        } else {//当前为非默认地址地址，设为默认地址
            dataDTO.setDefaultState(1);
        }
        // The update request takes the whole address, so every field is copied over with only
        // defaultState changed.
        AddressRequestBody requestBody = new AddressRequestBody();
        requestBody.setAddressId(dataDTO.getAddressId());
        requestBody.setContactPerson(dataDTO.getContactPerson());
        requestBody.setPhone(dataDTO.getPhone());
        requestBody.setProvinceCode(dataDTO.getProvinceCode());
        requestBody.setProvinceName(dataDTO.getProvinceName());
        requestBody.setCityCode(dataDTO.getCityCode());
        requestBody.setCityName(dataDTO.getCityName());
        requestBody.setRegionCode(dataDTO.getRegionCode());
        requestBody.setRegionName(dataDTO.getRegionName());
        requestBody.setDetailedAddress(dataDTO.getDetailedAddress());
        requestBody.setState(dataDTO.getState());
        requestBody.setDefaultState(dataDTO.getDefaultState());
        viewModel.updateAddress(requestBody);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(CommonMessageWrap messageWrap) {
        // 7001 asks for a fresh list, for example after an address is saved on another screen.
        if (messageWrap.getEventCode() == 7001) {//列表重新请求数据
            viewModel.getAddressList();
        }
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            from_order = bundle.getInt("from_order_confirmation");
        }
        viewModel.getGetAddressListData().observe(this, list -> {
            adapter.setList(list);
        });

        // Only a success toast is shown here; the list is not reloaded in this callback.
        viewModel.getDelAddressData().observe(this, aBoolean -> {
            if (aBoolean) {
                ToastUtils.show(R.string.text_del_success);
            }
        });
        viewModel.getAddressList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again on each resume, so the empty-state layout shows whenever the list is empty.
        adapter.setEmptyView(R.layout.layout_empty_view_address);
    }

    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            // Opens the setting screen in add mode, with no address fields prefilled.
            if (v.getId() == R.id.tv_add) {
                Intent intent = new Intent(ShopAddressManageActivity.this, ShopAddressSettingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isAdd", true);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    private void showConfirmDialog(int addId, int i) {
        View dialogView = View.inflate(this, R.layout.dialog_confirm, null);
        CommonDialog dialog = new CommonDialog(this, dialogView);
        dialog.setGravity(Gravity.CENTER);

        TextView tv_confirm = dialogView.findViewById(R.id.tv_confirm);
        TextView tv_cancer = dialogView.findViewById(R.id.tv_cancer);
        TextView tv_message = dialogView.findViewById(R.id.tv_message);
        tv_message.setText("确认删除该地址吗");

        tv_confirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The delete request is sent and the dialog is closed at once, without waiting for
                // the result.
                viewModel.delAddress(addId);
                dialog.dismissDialog();
            }
        });

        tv_cancer.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });
        dialog.showDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unRegister(this);
    }
}
