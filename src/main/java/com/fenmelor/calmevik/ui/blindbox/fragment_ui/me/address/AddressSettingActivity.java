/*
 * A form that either adds a new address or edits an existing one, depending on whether an
 * addressId came in the intent extras. initData registers the insert and update observers and
 * copies any extras into fields. initView then prefills the inputs from those fields when
 * defaultState is non-zero. Province, city and district can only be set through a JDCityPicker
 * dialog, which writes both their names and their numeric codes. Saving validates the inputs, then
 * calls insertAddress when addressId is 0 or updateAddress otherwise, and the screen closes once
 * the ViewModel reports code 200.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.address;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityAddressEditBinding;
import com.fenmelor.calmevik.network.request.AddressRequestBody;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.ToastUtils;

public class AddressSettingActivity extends BaseActivity {

    private ActivityAddressEditBinding binding;
    private AddressViewModel viewModel;
    /**
     * 0 means a new address. Any other value is sent as the id of the address to update.
     */
    private int addressId = 0;
    private int state = 0;
    private String contactPerson = "";
    private String phone = "";
    private String provinceName = "";
    private String cityName = "";
    private String regionName = "";
    /**
     * -1 marks a level that has not been chosen yet. Save is refused while any of the three codes
     * is still -1.
     */
    private int provinceCode = -1;
    private int cityCode = -1;
    private int regionCode = -1;
    private String detailedAddress = "";
    /**
     * 0 means not set. 1 and 2 correspond to the switch being off and on.
     */
    private int defaultState = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddressEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(AddressViewModel.class);
        // Must run before initView, which reads the fields filled from the extras to prefill the
        // form.
        initData();
        initView();
        setPaddingBottom(AddressSettingActivity.this, binding.getRoot());
    }

    private void initView() {
        View rootView = binding.getRoot();
        ImageView iv_back = rootView.findViewById(R.id.iv_back);
        TextView tv_title = rootView.findViewById(R.id.tv_title);
        tv_title.setText("地址编辑");

        iv_back.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        binding.etArea.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Closes any open soft keyboard before the region picker appears.
                hideInput();
                showAddressDialog();
            }
        });
        // The form is prefilled only for an address passed with a non-zero defaultState. A fresh
        // form keeps its inputs empty.
        if (defaultState != 0) {
            binding.etName.setText(contactPerson);
            binding.etPhone.setText(phone);
            binding.etArea.setText(provinceName + "-" + cityName + "-" + regionName);
            binding.etStreet.setText(detailedAddress);
            // 1 shows the switch off and any other non-zero value shows it on, matching the
            // mapping in the listener below.
            if (defaultState == 1) {
                binding.mySwitchCompat.setChecked(false);
            } else {
                binding.mySwitchCompat.setChecked(true);
            }
        }
        // This listener is registered after the prefill's setChecked call, so prefilling does not
        // trigger it.
        binding.mySwitchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    defaultState = 2;
                else
                    defaultState = 1;
            }
        });
        binding.btnSave.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                AddressRequestBody addressRequestBody = new AddressRequestBody();
                // Inputs are trimmed, so input made only of spaces counts as empty.
                contactPerson = binding.etName.getText().toString().trim();
                phone = binding.etPhone.getText().toString().trim();
                detailedAddress = binding.etStreet.getText().toString().trim();
                // Checks stop at the first failure with a single toast, in this order: name, phone
                // present, phone format, street, then the province, city and district codes.
                if (contactPerson.isEmpty()) {
                    ToastUtils.show("姓名不能为空");
                    return;
                }
                if (phone.isEmpty()) {
                    ToastUtils.show("手机号不能为空");
                    return;
                }
                if (!AppUtil.isValidPhoneNumber(phone)){
                    ToastUtils.show(getString(R.string.phone_error));
                    return;
                }
                if (detailedAddress.isEmpty()) {
                    ToastUtils.show("地址不能为空");
                    return;
                }
                if (provinceCode == -1) {
                    ToastUtils.show("请选择所在地区");
                    return;
                }
                if (cityCode == -1) {
                    ToastUtils.show("请选择所在地区");
                    return;
                }
                if (regionCode == -1) {
                    ToastUtils.show("请选择所在地区");
                    return;
                }
                addressRequestBody.setContactPerson(contactPerson);
                addressRequestBody.setPhone(phone);
                addressRequestBody.setDetailedAddress(detailedAddress);
                addressRequestBody.setProvinceCode(provinceCode);
                addressRequestBody.setProvinceName(provinceName);
                addressRequestBody.setCityCode(cityCode);
                addressRequestBody.setCityName(cityName);
                addressRequestBody.setRegionCode(regionCode);
                addressRequestBody.setRegionName(regionName);
                // The insert request carries no addressId or state. The update request carries
                // both, taken from the extras.
                if (addressId == 0) {
                    addressRequestBody.setDefaultState(defaultState);
                    viewModel.insertAddress(addressRequestBody);
                } else {
                    addressRequestBody.setAddressId(addressId);
                    addressRequestBody.setState(state);
                    addressRequestBody.setDefaultState(defaultState);
                    viewModel.updateAddress(addressRequestBody);
                }
            }
        });
    }

    private void initData() {
        // These observers are in place before any save can run. The toast shows the result's data
        // text, and the screen closes only on code 200.
        viewModel.getInsertAddressData().observe(this, new Observer<CommonResult>() {
            @Override
            public void onChanged(CommonResult commonResult) {
                if (commonResult != null) {
                    ToastUtils.show(commonResult.getData());
                    if (commonResult.getCode() == 200) {
                        finish();
                    }
                }
            }
        });
        viewModel.getUpdateAddressData().observe(this, new Observer<CommonResult>() {
            @Override
            public void onChanged(CommonResult commonResult) {
                if (commonResult != null) {
                    ToastUtils.show(commonResult.getData());
                    if (commonResult.getCode() == 200) {
                        finish();
                    }
                }
            }
        });
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle returns 0 for a missing int key and null for a missing string key.
            addressId = bundle.getInt("addressId");
            state = bundle.getInt("state");
            contactPerson = bundle.getString("contactPerson");
            phone = bundle.getString("phone");
            provinceName = bundle.getString("provinceName");
            cityName = bundle.getString("cityName");
            regionName = bundle.getString("regionName");
            detailedAddress = bundle.getString("detailedAddress");
            defaultState = bundle.getInt("defaultState");
            provinceCode = bundle.getInt("provinceCode");
            cityCode = bundle.getInt("cityCode");
            regionCode = bundle.getInt("regionCode");
        }
    }

    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null until the window's decor view exists. In that case there is
        // no keyboard to hide.
        View v = this.getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    private void showAddressDialog() {
        // A new picker is built on each tap and initialised with this activity before its config
        // is applied.
        JDCityPicker cityPicker = new JDCityPicker();

        JDCityConfig cityConfig = new JDCityConfig.Builder().build();
        //显示省市区
        cityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);

        cityPicker.init(this);
        cityPicker.setConfig(cityConfig);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                Log.d("test", "城市选择结果：\n" +
                        province.getName() + "(" + province.getId() + ")\n" +
                        city.getName() + "(" + city.getId() + ")\n" +
                        district.getName() + "(" + district.getId() + ")");
                provinceName = province.getName();
                cityName = city.getName();
                regionName = district.getName();
                // Integer.parseInt throws NumberFormatException if a picker id is not a plain
                // integer string.
                provinceCode = Integer.parseInt(province.getId());
                cityCode = Integer.parseInt(city.getId());
                regionCode = Integer.parseInt(district.getId());
                // Uses the same "province-city-district" text format as the prefill in initView.
                binding.etArea.setText(provinceName + "-" + cityName + "-" + regionName);
            }

            @Override
            public void onCancel() {

            }
        });
        cityPicker.showCityPicker();
    }
}
