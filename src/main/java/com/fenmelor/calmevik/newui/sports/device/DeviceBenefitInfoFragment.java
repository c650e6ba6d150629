/*
 * Shows the benefit details of a bound device. On load it sends a page exposure analytics event
 * once, asks the application-wide WelcomeGuideViewModel for the device detail, and fills the
 * receive time, package name, serial and account rows when the detail LiveData emits. The
 * ViewModel is held by the application, so its LiveData may already hold a detail, and that value
 * is delivered as soon as the observer becomes active. Errors from the same ViewModel appear as
 * toasts, and the back button finishes the host activity.
 */
package com.fenmelor.calmevik.newui.sports.device;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.FragmentDeviceInfoBinding;
import com.fenmelor.calmevik.network.result.SportsSnDetailResult;
import com.fenmelor.calmevik.newui.sports.guide.WelcomeGuideViewModel;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.util.UmengManageUtil;

/**
 * 设备权益信息Fragment
 */
public class DeviceBenefitInfoFragment extends BaseFragment {
    
    private static final String TAG = "DeviceInfoFragment";
    /**
     * Created in initView and cleared in onDestroyView. The LiveData observers use the view
     * lifecycle owner, so they stop before this becomes null.
     */
    private FragmentDeviceInfoBinding binding;
    private WelcomeGuideViewModel welcomeGuideViewModel;
    /**
     * Limits the exposure event to one per fragment instance, even if initData runs again on the
     * same instance.
     */
    private boolean hasReportedPageExposure = false;
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    
    @Override
    protected int layoutId() {
        return R.layout.fragment_device_info;
    }

    @Override
    protected void initView(View contentView) {
        binding = FragmentDeviceInfoBinding.bind(contentView);

        // 初始化ViewModel - 使用Application作用域
        welcomeGuideViewModel = new ViewModelProvider(MyApplication.getInstance()).get(WelcomeGuideViewModel.class);

        setupClickListeners();
    }
    
    private void setupClickListeners() {
        // The null check covers a click that arrives after the fragment has been detached from its
        // activity.
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    protected void initData(Context context) {
        // 上报页面曝光事件（只上报一次）
        if (!hasReportedPageExposure) {
            hasReportedPageExposure = true;
            UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_benefit_claim_detail_page_exposure");
        }
        // The request starts before the observers attach. The result is still seen, because
        // LiveData hands its latest value to an observer when that observer becomes active.
        welcomeGuideViewModel.getDeviceDetail();
        observeViewModel();
    }

    private void observeViewModel() {
        welcomeGuideViewModel.deviceDetailLD.observe(getViewLifecycleOwner(), bean -> {
            // A null detail is ignored, and the rows keep whatever they already show.
            if (bean == null) {
                return;
            }
            SportsSnDetailResult.DeviceInfoBean deviceInfoBean = bean;
            // Each nested object is checked on its own. A missing part leaves only its own row
            // unchanged while the other rows still update.
            if (deviceInfoBean.getClaimChatgptMemberPackageVO() != null) {
                binding.tvReceiveTimeValue.setText(deviceInfoBean.getClaimChatgptMemberPackageVO().getStartTime());
            }
            if (deviceInfoBean.getChatgptMemberPackageVO() != null) {
                String name = deviceInfoBean.getChatgptMemberPackageVO().getName();
                // 若 newPackageName 有值，则使用此名，否则兜底用老 name；
                String packageName = !TextUtils.isEmpty(deviceInfoBean.getChatgptMemberPackageVO().getNewPackageName())
                        ? deviceInfoBean.getChatgptMemberPackageVO().getNewPackageName()
                        : name;
                binding.tvVipNameValue.setText(packageName);
            }
            // Set even when the serial is empty or null; TextView then shows nothing.
            binding.tvProductSnValue.setText(deviceInfoBean.getSn());
            // A SN containing ':' is treated as a MAC. Every "SN" in the label text is replaced,
            // so "Product SN" becomes "Product MAC". Any other SN switches the label back from
            // "MAC" to "SN".
            if (!TextUtils.isEmpty(deviceInfoBean.getSn()) && deviceInfoBean.getSn().contains(":")){
                String title = binding.tvProductSnLabel.getText().toString().replaceAll("SN", "MAC");
                binding.tvProductSnLabel.setText(title);
            } else {
                String title = binding.tvProductSnLabel.getText().toString().replaceAll("MAC", "SN");
                binding.tvProductSnLabel.setText(title);
            }

            if (deviceInfoBean.getClaimUserInfo() != null) {
                binding.tvAccountValue.setText(deviceInfoBean.getClaimUserInfo().getInfo());
            }
        });
        // Every error string posted by the shared ViewModel is shown as a toast while this view is
        // alive.
        welcomeGuideViewModel.getErrorMsg().observe(getViewLifecycleOwner(), s -> {
            ToastUtils.show(s);
        });
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped after super so the view tree can be collected. Nothing here uses it later,
        // because the observers are bound to the view lifecycle.
        binding = null;
    }
}
