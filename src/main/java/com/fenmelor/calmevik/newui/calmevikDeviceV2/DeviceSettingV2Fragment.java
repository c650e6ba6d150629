/*
 * Builds the settings screen for the currently connected device. When the view is created, it
 * looks up the product entry by the connected device's name, derives feature flags and localized
 * manual and maintenance URLs, and shows or hides each row from them. Row clicks start an OTA
 * query over Bluetooth, open web pages, guides or benefit pages, launch a camera scan, or confirm
 * unbinding. Two flags, otaQueryPending and pendingDeleteUnbind, tie each request to its later
 * answer from app-scoped view model LiveData, so replayed or foreign results are ignored. One
 * shared field holds the benefit dialogs and is dismissed when the view is destroyed.
 */
package com.fenmelor.calmevik.newui.calmevikDeviceV2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.fastblelib.data.BleDevice;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.databinding.FragmentDeviceSettingV2Binding;
import com.fenmelor.calmevik.newui.ota.CheckOtaActivity;
import com.fenmelor.calmevik.newui.ota.OtaBean;
import com.fenmelor.calmevik.newui.ota.OtaViewModel;
import com.fenmelor.calmevik.newui.sports.SportsDeviceCommandUtil;
import com.fenmelor.calmevik.newui.sports.guide.WelcomeGuideDialog;
import com.fenmelor.calmevik.newui.sports.guide.WelcomeGuideViewModel;
import com.fenmelor.calmevik.ui.qrScan.QRScanChangeActivity;
import com.fenmelor.calmevik.ui.webview.WebViewActivity;
import com.fenmelor.calmevik.util.AutoReconnectBlockManager;
import com.fenmelor.calmevik.util.SportGuidePreferenceUtil;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.permission.OnPermissionListener;
import com.calmevik.common.base.permission.PermissionType;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.util.UmengManageUtil;
import com.calmevik.common.widget.CommonDialog;

import org.greenrobot.eventbus.EventBus;

public class DeviceSettingV2Fragment extends BaseFragment {

    /**
     * Request code passed to startActivityForResult for the benefit scan; onActivityResult matches
     * on it to decide whether to show the success dialog.
     */
    private static final int REQUEST_DEVICE_BENEFIT_SCAN = 2001;

    private FragmentDeviceSettingV2Binding binding;
    /**
     * Product entry for the connected device. It stays null when no device is connected or no
     * product name matches, which leaves every feature flag false and both URLs empty.
     */
    private CalmevikProductBean.ChildrenBean childrenBean;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private CommonViewModel commonViewModel;
    private WelcomeGuideViewModel welcomeGuideViewModel;
    private OtaViewModel otaViewModel;
    private CommonDialog deviceBenefitDialog;

    private boolean isSupportOTA = false;
    private boolean isSupportDoubleConnect = false;
    private boolean isSupportSportHealth = false;
    private boolean isSupportSnSingleBind = false;
    /**
     * Set only when the user confirms unbinding. The bind-state and error observers act only while
     * it is true and then clear it, so a replayed or unrelated LiveData value does nothing.
     */
    private boolean pendingDeleteUnbind = false;
    /**
     * Set when this screen sends the OTA query and cleared on the first matching reply, so
     * notifications caused elsewhere don't open dialogs here.
     */
    private boolean otaQueryPending = false;

    /**
     * Chosen per language in initView; an empty value hides the matching row and makes its click
     * do nothing.
     */
    String manualUrl = "";
    String maintenanceGuideUrl = "";

    private boolean isSleepDevice = false;

    @Override
    protected void initView(View view) {
        binding = FragmentDeviceSettingV2Binding.bind(view);
        // All four view models use the application as store owner, so their state is shared with
        // other screens and outlives this fragment.
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        welcomeGuideViewModel = new ViewModelProvider(MyApplication.getInstance()).get(WelcomeGuideViewModel.class);
        otaViewModel = new ViewModelProvider(MyApplication.getInstance()).get(OtaViewModel.class);


        // The product lookup is keyed by the connected device's name; when nothing is connected,
        // childrenBean stays null.
        if (BluetoothDeviceViewModel.isConnected()) {
            childrenBean = commonViewModel.getDeviceMessageByProductListName(BluetoothDeviceViewModel.connectingDevice.getName());
        }

        if (childrenBean != null) {
            isSupportOTA = childrenBean.getSupportOta() == 1;
            isSupportDoubleConnect = childrenBean.getSupportDualDeviceConnection() == 1;

            // Chinese locales get the default URL fields; every other language gets the English
            // ones.
            if (LanguageUtil.isZh(getActivity())) {
                manualUrl = childrenBean.getManualUrl();
                maintenanceGuideUrl = childrenBean.getMaintenanceGuideUrl();
            } else {
                manualUrl = childrenBean.getManualUrlEn();
                maintenanceGuideUrl = childrenBean.getMaintenanceGuideUrlEn();
            }

            isSupportSportHealth = childrenBean.isSupportSportHealth();
            isSleepDevice = childrenBean.getSupportSleepMode() == 1;
            isSupportSnSingleBind = childrenBean.getSupportSnSingleBind() == 1;

        }

        if (!TextUtils.isEmpty(manualUrl)) {
            view.findViewById(R.id.ll_layout_3).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.ll_layout_3).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(maintenanceGuideUrl)) {
            view.findViewById(R.id.ll_layout_4).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.ll_layout_4).setVisibility(View.GONE);
        }

        // The red dot reflects only the OTA result already cached when the view is built. It is
        // read once, not observed, so later updates don't change it.
        if (isSupportOTA) {
            view.findViewById(R.id.ll_layout_1).setVisibility(View.VISIBLE);
            OtaBean otaBean = otaViewModel.checkOtaLiveData.getValue();
            if (otaBean == null || otaBean.getData() == null) {
                binding.viewRed.setVisibility(View.GONE);
            } else {
                binding.viewRed.setVisibility(View.VISIBLE);
            }
        } else {
            view.findViewById(R.id.ll_layout_1).setVisibility(View.GONE);
        }

        // The guide and benefit-detail rows need both sport health and single SN binding. The
        // claim-status observer in initData can later change row 6 again.
        if (isSupportSportHealth && isSupportSnSingleBind) {
            view.findViewById(R.id.ll_layout_5).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ll_layout_6).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.ll_layout_5).setVisibility(View.GONE);
            view.findViewById(R.id.ll_layout_6).setVisibility(View.GONE);
        }

        updateDeviceBenefitEntry();

        if (isSupportSnSingleBind) {
            binding.llDeleteDevice.setVisibility(View.VISIBLE);
        } else {
            binding.llDeleteDevice.setVisibility(View.GONE);
        }
        binding.llRemoveDevice.setVisibility(View.GONE);

        //back
        view.findViewById(R.id.iv_back).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                getActivity().finish();
            }
        });
        view.findViewById(R.id.ll_layout_1).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The flag is set before sending so the reply, which arrives through
                // bluetoothDeviceNotifyLiveData, is recognised in updateUIOnNotify. When
                // disconnected, the flag is cleared and only a toast is shown.
                if (BluetoothDeviceViewModel.isConnected()) {
                    otaQueryPending = true;
                    bluetoothDeviceViewModel.sendData("aaa50100", true);
                } else {
                    otaQueryPending = false;
                    ToastUtils.show(getString(R.string.cd_main_1));
                }
            }
        });
        view.findViewById(R.id.ll_layout_2).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                DeviceFragmentContentActivityV2.staDeviceFragmentContentActivity(getActivity(), 4);
            }
        });
        view.findViewById(R.id.ll_layout_3).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (!TextUtils.isEmpty(manualUrl)) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    // getManualUrl adds version and locale parameters, unlike the maintenance
                    // link, which is passed as is.
                    String url = getManualUrl();
                    LogUtil.d("Constant.IDENTIFY_URL = " + url);
                    bundle.putString("URL", url);
                    bundle.putString("title", getString(R.string.ota_device_usage_instructions));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });
        view.findViewById(R.id.ll_layout_4).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (!TextUtils.isEmpty(maintenanceGuideUrl)) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("URL", maintenanceGuideUrl);
                    bundle.putString("title", getString(R.string.ota_device_5));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });
        view.findViewById(R.id.ll_layout_5).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // isAdded guards requireActivity, which would throw if the fragment were detached
                // by the time the click runs.
                if (!isAdded()) {
                    return;
                }
                WelcomeGuideDialog.show(requireActivity().getSupportFragmentManager(), 0);
            }
        });

        view.findViewById(R.id.ll_layout_6).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (!isAdded()) {
                    return;
                }
                UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_benefit_claim_detail_entry_click");
                Intent intent = new Intent(getActivity(), FragmentContentActivity.class);
                intent.putExtra("fragment_tag", 21);
                startActivity(intent);
            }
        });

        view.findViewById(R.id.ll_layout_7).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (!isAdded() || getActivity() == null) {
                    return;
                }
                ((BaseActivity) getActivity()).getCameraPermission(new OnPermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionType type) {
                        Intent intent = new Intent(getActivity(), QRScanChangeActivity.class);
                        intent.putExtra("extra_device_benefit_mock", true);
                        intent.putExtra("extra_device_benefit_source_page", "device_setting_v2");
                        startActivityForResult(intent, REQUEST_DEVICE_BENEFIT_SCAN);
                    }

                    @Override
                    public void onPermissionDenied(PermissionType type) {
                        ToastUtils.show(getActivity(), getString(2132018668));
                    }
                }, getString(2132018689));
            }
        });

        binding.ivLayout7Info.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                showDeviceBenefitInstructionDialog();
            }
        });

        view.findViewById(R.id.ll_delete_device).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_unbind_device_confirm_or_cancel_click");
                showDelDialog();
            }
        });
        view.findViewById(R.id.ll_remove_device).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
            }
        });

        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(getViewLifecycleOwner(), new Observer<byte[]>() {
            @Override
            public void onChanged(byte[] bytes) {
                updateUIOnNotify(bytes);
            }
        });

        bluetoothDeviceViewModel.onDisConnected.observe(getViewLifecycleOwner(), new Observer<BleDevice>() {
            @Override
            public void onChanged(BleDevice bleDevice) {
                // Any non-null disconnect event closes the screen, since every action here needs
                // the connected device.
                if (bleDevice != null) getActivity().finish();
            }

        });
    }

    /**
     * Appends query parameters to manualUrl: '&' if a '?' appears after index 0, otherwise '?',
     * then appVersion unless the text already contains it, then locale. For example, 'page?x=1'
     * becomes 'page?x=1&appVersion=V&locale=L', and 'page' becomes 'page?appVersion=V&locale=L',
     * where V is the app version name and L the H5 language code.
     */
    private String getManualUrl() {
        StringBuilder url = new StringBuilder(manualUrl);
        if (url.indexOf("?") > 0) {
            url.append("&");
        } else {
            url.append("?");
        }

        // The check is a plain substring search, so any 'appVersion' text anywhere in the URL,
        // even inside another parameter, skips adding it.
        if (url.indexOf("appVersion") < 0) {
            url.append("appVersion=");
            url.append(AppUtil.getVerName(requireContext()));
            url.append("&");
        }

        url.append("locale=").append(LanguageUtil.getSysLanguageH5());
        return url.toString();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_device_setting_v2;
    }

    @Override
    protected void initData(Context context) {
        // Runs the local cleanup only for a FALSE bind state after a confirmed delete. The flag is
        // cleared first so a second emission can't run the reset twice.
        welcomeGuideViewModel.getBindStateLD().observe(getViewLifecycleOwner(), response -> {
            if (pendingDeleteUnbind && Boolean.FALSE.equals(response)) {
                pendingDeleteUnbind = false;

                ToastUtils.show(getString(R.string.sport_mode_140));

                if (BluetoothDeviceViewModel.connectingDevice != null && isSupportSportHealth) {
                    // Passes the device MAC with 60 * 1000L, that is 60,000 ms or one minute, and
                    // only for sport-health devices.
                    AutoReconnectBlockManager.markBlocked(BluetoothDeviceViewModel.connectingDevice.getMac(), 60 * 1000L);
                }
                LogUtil.d("test==>发送恢复出厂设置");
                // After the reset command, the stored last device and sport guide state are
                // cleared, subscribers are told through EventBus with the device name, and
                // MainActivity is opened.
                SportsDeviceCommandUtil.sendResetDevice();

                SharePreferenceUtils.put(MyApplication.getInstance(), "last_connected_device", "");
                SportGuidePreferenceUtil.resetSportHealthGuideState();
                welcomeGuideViewModel.clearGuideData();

                if (BluetoothDeviceViewModel.connectingDevice != null) {
                    EventBus.getDefault().post(new MessageWrap(401, BluetoothDeviceViewModel.connectingDevice.getName()));
                }

                startActivity(new Intent(requireActivity(), MainActivity.class));
            }
        });

        // A non-empty error message during a pending delete ends that attempt and shows the
        // message; the user can confirm again from a new dialog.
        welcomeGuideViewModel.getErrorMsg().observe(getViewLifecycleOwner(), response -> {
            if (pendingDeleteUnbind && !TextUtils.isEmpty(response)) {
                pendingDeleteUnbind = false;
                ToastUtils.show(response);
            }
        });

        welcomeGuideViewModel.memberClaimStatusLD.observe(getViewLifecycleOwner(), eligible -> {
            // A null status hides the benefit detail row just as false does.
            if (eligible == null) {
                binding.llLayout6.setVisibility(View.GONE);
                return;
            }
            binding.llLayout6.setVisibility(eligible ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses a showing benefit dialog and drops the reference, so no dialog stays attached
        // after the view is gone and the close listeners find null.
        if (deviceBenefitDialog != null && deviceBenefitDialog.isShowing()) {
            deviceBenefitDialog.dismissDialog();
        }
        deviceBenefitDialog = null;
    }

    private void updateDeviceBenefitEntry() {
        // The benefit scan row appears only when the product's SN usage type is 2; a null product
        // hides it.
        if (childrenBean != null && childrenBean.getSnUsageType() == 2) {
            binding.llLayout7.setVisibility(View.VISIBLE);
        } else {
            binding.llLayout7.setVisibility(View.GONE);
        }
    }

    private void showDeviceBenefitInstructionDialog() {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        View contentView = View.inflate(getActivity(), R.layout.dialog_device_benefit_instruction, null);
        // Stores the new dialog in the shared field, replacing any earlier reference without
        // dismissing it.
        deviceBenefitDialog = new CommonDialog(getActivity(), contentView);
        contentView.findViewById(R.id.iv_close).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (deviceBenefitDialog != null) {
                    deviceBenefitDialog.dismissDialog();
                }
            }
        });
        deviceBenefitDialog.setWidth(-1);
        deviceBenefitDialog.setGravity(Gravity.CENTER);
        // Touches outside the dialog don't close it; the close icon dismisses it.
        deviceBenefitDialog.setCanceledOnTouchOutside(false);
        deviceBenefitDialog.showDialog();
    }

    private void showDeviceBenefitSuccessDialog() {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        // The shared field is reused, so any benefit dialog still showing is dismissed before the
        // success dialog replaces it.
        if (deviceBenefitDialog != null && deviceBenefitDialog.isShowing()) {
            deviceBenefitDialog.dismissDialog();
        }
        View contentView = View.inflate(getActivity(), R.layout.dialog_device_benefit_success, null);
        deviceBenefitDialog = new CommonDialog(getActivity(), contentView);
        contentView.findViewById(R.id.tv_view_benefit).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (deviceBenefitDialog != null) {
                    deviceBenefitDialog.dismissDialog();
                }
                // Checked again because the click can come after the fragment is detached. The
                // extras select fragment tag 22 and the '/userEquityPage' route in
                // FragmentContentActivity.
                if (isAdded() && getActivity() != null) {
                    Intent intent = new Intent(getActivity(), FragmentContentActivity.class);
                    intent.putExtra("h5_route", "/userEquityPage");
                    intent.putExtra("fragment_tag", 22);
                    startActivity(intent);
                }
            }
        });
        contentView.findViewById(R.id.tv_later).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (deviceBenefitDialog != null) {
                    deviceBenefitDialog.dismissDialog();
                }
            }
        });
        deviceBenefitDialog.setWidth(-1);
        deviceBenefitDialog.setGravity(Gravity.CENTER);
        // Not cancelable, so the user must pick one of the two buttons.
        deviceBenefitDialog.setCancelable(false);
        deviceBenefitDialog.showDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 200 for the benefit scan request shows the success dialog; any
        // other result does nothing.
        if (requestCode == REQUEST_DEVICE_BENEFIT_SCAN && resultCode == 200) {
            showDeviceBenefitSuccessDialog();
        }
    }

    private void updateUIOnNotify(byte[] data) {
        // Frames shorter than four bytes are ignored because byte index 3 is read below.
        if (data == null || data.length < 4) {
            return;
        }

        // Only frames whose second byte equals -91 are handled; all others pass through untouched.
        if (data[1] == -91) {

            if (!otaQueryPending) {
                // Only react when an OTA query was sent from this screen
                return;
            }
            otaQueryPending = false;
            // A zero in byte 3 shows a tip dialog; any other value opens the OTA check screen.
            if (data[3] == 0) {
                showDialogTips(getString(R.string.more_settings_24), getString(R.string.more_settings_25));
            } else {
                startActivity(new Intent(getActivity(), CheckOtaActivity.class));
            }
        }
    }

    private void showDialogTips(String tips, String tv) {
        View contentView = View.inflate(getContext(), R.layout.dialog_long_key_tips, null);

        // A local dialog, not the shared field, so onDestroyView does not dismiss it.
        CommonDialog dialog = new CommonDialog(getActivity(), contentView);
        TextView tvOk = contentView.findViewById(R.id.tv_ok);
        TextView tvTips = contentView.findViewById(R.id.tv_tips);
        tvTips.setText(tips);
        tvOk.setText(tv);
        tvOk.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });

        dialog.setWidth(R.dimen.dp_320);
        dialog.setGravity(Gravity.CENTER);
        dialog.showDialog();
    }

    /**
     * Shows the unbind confirmation. Only the confirm button starts the unbind, and the outcome is
     * handled by the observers in initData.
     */
    private void showDelDialog() {
        View inflate = View.inflate(getActivity(), R.layout.dialog_delete_sports_device, null);
        CommonDialog showDelDialog = new CommonDialog(getActivity(), inflate);
        showDelDialog.setGravity(Gravity.CENTER);
        showDelDialog.setWidth(-1);
        showDelDialog.showDialog();

        TextView btnConfirm = inflate.findViewById(R.id.btn_confirm);
        TextView btnCancel = inflate.findViewById(R.id.btn_cancel);
        btnConfirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The flag is set before unBindSn so that even an immediate reply is matched; the
                // SN comes from the shared connectingSN.
                pendingDeleteUnbind = true;
                welcomeGuideViewModel.unBindSn(BluetoothDeviceViewModel.connectingSN);
                showDelDialog.dismissDialog();
                UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_unbind_device_confirm_after_popup");
            }
        });
        btnCancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                showDelDialog.dismissDialog();
                UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_unbind_device_cancel_after_popup");
            }
        });
    }

}
