/*
 * Guide page that shows the product matching the connected Bluetooth device, setting its display
 * name and playing its guide GIF with Glide.
 */
package com.fenmelor.calmevik.newui.sports.guide;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.databinding.FragmentWelcomePage1Binding;

public class WelcomePage1Fragment extends BaseFragment {

    private CommonViewModel commonViewModel;
    private FragmentWelcomePage1Binding binding;

    @Override
    protected int layoutId() {
        return R.layout.fragment_welcome_page1;
    }

    @Override
    protected void initView(View view) {
        binding = FragmentWelcomePage1Binding.bind(view);
        // Scoped to the application object, so this shares one CommonViewModel instance with other
        // screens.
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
    }

    @Override
    protected void initData(Context context) {
        // 更新UI
        CalmevikProductBean.ChildrenBean device = commonViewModel.getDeviceMessageByProductListName(BluetoothDeviceViewModel.connectingDevice.getName());
        // When no product matches the device name, the name and image keep their layout defaults.
        if (device != null) {
            binding.tvDeviceName.setText(device.getProductName());
            // 用 Glide 加载 GIF
            Glide.with(requireActivity())
                    .asGif()
                    .load(device.getSportHealthGuideGif())
                    .into(binding.ivDevice);
        }
    }
}
