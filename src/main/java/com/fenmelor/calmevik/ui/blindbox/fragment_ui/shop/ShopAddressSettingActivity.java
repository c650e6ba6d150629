/*
 * Edits a shipping address, either creating a new one or updating an existing one depending on the
 * "isAdd" extra. onCreate binds the layout and gets the ShopAddressViewModel, then initData reads
 * the extras and starts observing, then initView fills and wires the form; initView must run
 * second because it reads the fields initData sets. The region picker writes the province, city
 * and district names and codes into shared fields. The save button reads those fields and the
 * typed text, validates them, builds an AddressRequestBody and sends it to the view model. The
 * screen closes when the view model reports a successful update.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityShopAddressEditBinding;
import com.fenmelor.calmevik.network.request.AddressRequestBody;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.ShopAddressViewModel;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.ToastUtils;

public class ShopAddressSettingActivity extends BaseActivity {
    private ActivityShopAddressEditBinding binding;
    private ShopAddressViewModel viewModel;

    /**
     * Stays false unless extras are present; when extras exist but lack the key, the read defaults
     * to true, so the screen opens in add mode.
     */
    private boolean isAdd;
    /**
     * Sent only in edit mode, together with state, to identify the address being updated.
     */
    private int addressId = 0;
    private int state = 0;
    private String contactPerson = "";
    private String phone = "";
    private String provinceName = "";
    private String cityName = "";
    private String regionName = "";
    /**
     * -1 means no region has been chosen yet; save refuses to submit while any of the three codes
     * is still -1, so in add mode the picker must be used first.
     */
    private int provinceCode = -1;
    private int cityCode = -1;
    private int regionCode = -1;
    private String detailedAddress = "";
    private int defaultState = 1; // 2 是默认地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShopAddressEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(ShopAddressViewModel.class);
        initData();
        initView();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isAdd=bundle.getBoolean("isAdd", true);
        }
        // In edit mode every field is preloaded from the extras, so the region codes are no longer
        // -1 and saving works without reopening the picker.
        if (!isAdd) {
            provinceCode = bundle.getInt("provinceCode");
            cityCode = bundle.getInt("cityCode");
            regionCode = bundle.getInt("regionCode");
            contactPerson = bundle.getString("contactPerson");
            phone = bundle.getString("phone");
            provinceName = bundle.getString("provinceName");
            cityName = bundle.getString("cityName");
            regionName = bundle.getString("regionName");
            detailedAddress = bundle.getString("detailedAddress");
            defaultState = bundle.getInt("defaultState");
            addressId = bundle.getInt("addressId");
            state = bundle.getInt("state");
        }
        // Finishes the screen only when the view model emits true; a false value keeps the form
        // open so the user can try again.
        viewModel.getUpdateAddressData().observe(this, isUpdate -> {
            if (isUpdate) {
                finish();
            }
        });
    }

    private void initView() {
        binding.titleBar.setTitleName(isAdd?"新建地址":"地址编辑");
        binding.titleBar.setOnBackClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });

        binding.etArea.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                hideInput();
                showAddressDialog();
            }
        });

        if (!isAdd) {
            binding.etName.setText(contactPerson);
            binding.etPhone.setText(phone);
            // Shows the region as province, city and district joined by hyphens, the same format
            // the picker writes, e.g. names A, B and C display as A-B-C.
            binding.etArea.setText(provinceName + "-" + cityName + "-" + regionName);
            binding.etStreet.setText(detailedAddress);
            // Only the value 1 leaves the toggle off; any other loaded value turns it on.
            if (defaultState == 1) {
                binding.toggleDefault.setChecked(false);
            } else {
                binding.toggleDefault.setChecked(true);
            }
        }

        // Keeps defaultState in step with the toggle, so the value sent on save is 2 when checked
        // and 1 when not, whatever value was loaded.
        binding.toggleDefault.setOnCheckedChangeListener((buttonView, isChecked) -> defaultState = isChecked ? 2 : 1);

        binding.btnSave.setOnClickListener(new OnClickEvent() {

            @Override
            public void singleClick(View v) {
                AddressRequestBody addressRequestBody = new AddressRequestBody();
                // Re-reads the typed fields on every tap so that edits made after loading are what
                // get saved; the checks run in the order name, phone, street, region and stop at
                // the first failure with a toast.
                contactPerson = binding.etName.getText().toString().trim();
                phone = binding.etPhone.getText().toString().trim();
                detailedAddress = binding.etStreet.getText().toString().trim();
                if (contactPerson.isEmpty()) {
                    ToastUtils.show("姓名不能为空");
                    return;
                }
                if (phone.isEmpty()) {
                    ToastUtils.show("手机号不能为空");
                    return;
                } else if (!AppUtil.isValidPhoneNumber(phone)) {
                    ToastUtils.show(getString(R.string.phone_error));
                    return;
                }
                if (detailedAddress.isEmpty()) {
                    ToastUtils.show("地址不能为空");
                    return;
                }
                if (provinceCode == -1 || cityCode == -1 || regionCode == -1) {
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
                addressRequestBody.setDefaultState(defaultState);
                // Address id and state are attached only for an update; a new address is sent
                // without them.
                if (isAdd) {
                    viewModel.insertAddress(addressRequestBody);
                } else {
                    addressRequestBody.setAddressId(addressId);
                    addressRequestBody.setState(state);
                    viewModel.updateAddress(addressRequestBody);
                }
            }
        });
    }

    /**
     * Closes the soft keyboard before the picker opens; when the window has no decor view yet,
     * nothing is hidden.
     */
    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        View decorView = getWindow().peekDecorView();
        if (null != decorView) {
            inputMethodManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }
    }

    /**
     * Opens a three-level province, city and district picker; a new picker instance is built on
     * each tap of the area field.
     */
    private void showAddressDialog() {
        JDCityPicker cityPicker = new JDCityPicker();
        JDCityConfig config = new JDCityConfig.Builder().build();
        config.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
        cityPicker.init(this);
        cityPicker.setConfig(config);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                Log.d("test", "城市选择结果：\n" + province.getName() + "(" + province.getId() + ")\n"
                        + city.getName() + "(" + city.getId() + ")\n"
                        + district.getName() + "(" + district.getId() + ")");
                provinceName = province.getName();
                cityName = city.getName();
                regionName = district.getName();
                // The picker's ids are parsed as ints, so they must be numeric strings or parseInt
                // throws; the parsed codes replace any values loaded for editing.
                provinceCode = Integer.parseInt(province.getId());
                cityCode = Integer.parseInt(city.getId());
                regionCode = Integer.parseInt(district.getId());
                binding.etArea.setText(provinceName + "-" + cityName + "-" + regionName);
            }

            @Override
            public void onCancel() {

            }
        });
        cityPicker.showCityPicker();
    }
}
