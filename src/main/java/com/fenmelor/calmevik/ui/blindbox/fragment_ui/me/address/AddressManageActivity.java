/*
 * Lists the user's saved addresses and lets them be added, edited in place or picked for an order.
 * onCreate wires the AddressViewModel observers before it builds the list. The list is fetched
 * again in onResume, so it reflects changes made in AddressSettingActivity. A successful update or
 * delete triggers another fetch, whose result replaces the adapter's data. When the screen is
 * opened with from_order_confirmation set to 1, tapping an address posts it on EventBus and closes
 * the screen.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.AddressListAdapter;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.ActivityAddressManageBinding;
import com.fenmelor.calmevik.network.request.AddressRequestBody;
import com.fenmelor.calmevik.network.result.AddressListResult;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.common.util.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressManageActivity extends BaseActivity {

    private ActivityAddressManageBinding binding;
    private AddressViewModel viewModel;
    private AddressListAdapter adapter;
    private List<AddressListResult.DataDTO> beans;
    /**
     * 1 means the screen was opened from order confirmation. It stays 0 when the extra is missing.
     */
    private int from_order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddressManageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // ViewModelProvider(this) scopes the ViewModel to this activity, so it is not shared with
        // AddressSettingActivity.
        viewModel = new ViewModelProvider(this).get(AddressViewModel.class);
        // initData registers observers before initView creates the adapter. LiveData delivers only
        // once the activity is at least started, which comes after onCreate returns, so adapter is
        // already set when the first callback runs.
        initData();
        initView();
        setPaddingBottom(AddressManageActivity.this, binding.getRoot());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again on every resume, including after returning from the add/edit screen.
        viewModel.getAddressList();
    }

    private void initView() {
        View rootView = binding.getRoot();
        ImageView iv_back = rootView.findViewById(R.id.iv_back);
        TextView tv_title = rootView.findViewById(R.id.tv_title);
        tv_title.setText("地址管理");

        iv_back.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        binding.llAddAddress.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                Intent intent = new Intent(AddressManageActivity.this, AddressSettingActivity.class);
                startActivity(intent);
            }
        });
        RecyclerView recy_manage_address = binding.recyManageAddress;
        recy_manage_address.setLayoutManager(new LinearLayoutManager(AddressManageActivity.this));

        // beans is still null at this point. The list observer later passes the fetched list in
        // through setBeans.
        adapter = new AddressListAdapter(beans, AddressManageActivity.this, viewModel);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Selection only takes effect in order-confirmation mode. Otherwise a tap does
                // nothing.
                if (from_order == 1) {
                    // The order confirmation screen receives code 1000 and the chosen DataDTO
                    // through EventBus.
                    MessageWrap messageWrap = new MessageWrap(1000, "更换地址",beans.get(position));
                    publishMessageToOrderConfirmation(messageWrap);
                    finish();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        adapter.setOnItemDetailedClickListener(new AddressListAdapter.OnItemDetailedClickListener() {
            @Override
            public void onItemDetailedClick(View view, int position) {
                // Copies every field of the tapped address into a request and sends it as an
                // update. The updateAddressData observer then reloads the list.
                AddressListResult.DataDTO dto = adapter.getBeans().get(position);
                AddressRequestBody addressRequestBody = new AddressRequestBody();
                addressRequestBody.setContactPerson(dto.getContactPerson());
                addressRequestBody.setPhone(dto.getPhone());
                addressRequestBody.setDetailedAddress(dto.getDetailedAddress());
                addressRequestBody.setProvinceCode(dto.getProvinceCode());
                addressRequestBody.setProvinceName(dto.getProvinceName());
                addressRequestBody.setCityCode(dto.getCityCode());
                addressRequestBody.setCityName(dto.getCityName());
                addressRequestBody.setRegionCode(dto.getRegionCode());
                addressRequestBody.setRegionName(dto.getRegionName());
                addressRequestBody.setAddressId(dto.getAddressId());
                addressRequestBody.setState(dto.getState());
                addressRequestBody.setDefaultState(dto.getDefaultState());
                viewModel.updateAddress(addressRequestBody);
            }
        });
        recy_manage_address.setAdapter(adapter);
    }

    //通知订单确认页更换地址
    private void publishMessageToOrderConfirmation(MessageWrap messageWrap) {
        EventBus.getDefault().post(messageWrap);
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 for a missing key, which leaves selection mode off.
            from_order = bundle.getInt("from_order_confirmation");
        }

        viewModel.getAddressList();
        viewModel.getGetAddressListData().observe(this, new Observer<List<AddressListResult.DataDTO>>() {
            @Override
            public void onChanged(List<AddressListResult.DataDTO> dataDTOS) {
                // The LiveData starts out holding null, so the first delivery can be null and is
                // skipped.
                if (dataDTOS != null) {
                    // Keeps the activity's own reference in step, because item clicks read beans
                    // rather than the adapter's list.
                    beans = dataDTOS;
                    adapter.setBeans(beans);
                }
            }
        });

        viewModel.getDelAddressData().observe(this, new Observer<CommonResult>() {
            @Override
            public void onChanged(CommonResult commonResult) {
                // The ViewModel only posts results with code 200. This check also skips the
                // initial null.
                if (commonResult != null && commonResult.getCode() == 200) {
                    viewModel.getAddressList();
                    ToastUtils.show(R.string.delete_address_success);
                }
            }
        });
        viewModel.getUpdateAddressData().observe(this, new Observer<CommonResult>() {
            @Override
            public void onChanged(CommonResult commonResult) {
                if (commonResult != null && commonResult.getCode() == 200) {
                    viewModel.getAddressList();
                }
            }
        });
    }
}
