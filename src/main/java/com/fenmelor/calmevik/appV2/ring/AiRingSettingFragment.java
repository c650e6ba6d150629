/*
 * Shows the connected ring's model, MAC and firmware version, and sends each settings row to its
 * action. Reboot and factory reset each check the connection, then ask for confirmation before
 * sending a device-set subtype. Firmware upgrade, guide and benefit detail open other screens.
 * Delete is split across calls: the dialog's confirm records a pending state and asks the server
 * to unbind. Observers registered in initData then either run the local clean-up and open
 * MainActivity, or drop the pending state and show the error. initData reads
 * isSupportSnSingleBind, which initView sets, so it relies on initView having run first.
 */
package com.fenmelor.calmevik.appV2.ring;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.ring.guide.RingGuideDialog;
import com.fenmelor.calmevik.appV2.ring.manager.RingConnectionManager;
import com.fenmelor.calmevik.appV2.ring.manager.RingGuideTipsPreferenceManager;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.databinding.FragmentAiRingSettingBinding;
import com.fenmelor.calmevik.newui.sports.guide.WelcomeGuideViewModel;
import com.fenmelor.calmevik.util.AutoReconnectBlockManager;
import com.fenmelor.calmevik.util.SportGuidePreferenceUtil;
import com.obdevex.ringsdk.ServiceSdkCommandV2;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.util.UmengManageUtil;
import com.calmevik.common.widget.CommonDialog;

/**
 * 智能戒指设置页。
 *
 * <p>保留重启/恢复出厂设置 SDK 命令；删除设备会在服务端解绑成功后
 * 断开戒指连接并返回主页。</p>
 */
public class AiRingSettingFragment extends BaseFragment {

    /** 重启戒指；需要戒指已建立连接。 */
    private static final int SUBTYPE_REBOOT = 4;
    /** 恢复出厂设置；需要戒指已建立连接。 */
    private static final int SUBTYPE_FACTORY_RESET = 1;

    /**
     * Set in initView and nulled in onDestroyView; the claim-status observer returns early while
     * it is null.
     */
    private FragmentAiRingSettingBinding binding;
    private CommonViewModel commonViewModel;
    private WelcomeGuideViewModel welcomeGuideViewModel;
    /**
     * True only between the delete dialog's confirm and the first FALSE bind state or non-empty
     * error after it. Both observers check it, so updates to the shared view model that this page
     * did not start are ignored.
     */
    private boolean pendingDeleteUnbind;
    /**
     * MAC captured at confirm time, so the clean-up after a successful unbind still knows which
     * ring to block and forget. Null when no delete is pending.
     */
    private String pendingDeleteRingMac;
    /**
     * Stays false when no ring name is known, when the product is not found, or when its flag is
     * not 1.
     */
    private boolean isSupportSnSingleBind;

    @Override
    protected int layoutId() {
        return R.layout.fragment_ai_ring_setting;
    }

    @Override
    protected boolean isUserTransparentImmersionBar() {
        return true;
    }

    @Override
    protected void initView(View rootView) {
        binding = FragmentAiRingSettingBinding.bind(rootView);
        // Both view models are obtained with the application instance as owner. Their LiveData and
        // state therefore outlive this fragment and are shared with any screen using the same
        // owner.
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        welcomeGuideViewModel = new ViewModelProvider(MyApplication.getInstance()).get(WelcomeGuideViewModel.class);

        // Runs before the listeners and labels are set. It hides the detail row until a claim
        // status arrives and decides whether the delete button is visible.
        initDeviceSupportState();

        binding.ivBack.setOnClickListener(v -> navigateBack());

        binding.rowRingReboot.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                onRebootClick();
            }
        });

        binding.rowRingFactoryReset.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                onFactoryResetClick();
            }
        });

        binding.rowRingFirmwareUpgrade.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                AiRingFirmwareUpdateActivity.startActivity(requireActivity());
            }
        });

        binding.rowRingGuide.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                RingGuideDialog.show(requireActivity().getSupportFragmentManager(), 0);
            }
        });

        binding.rowRingDetail.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                openBenefitDetail();
            }
        });

        binding.tvDeleteDevice.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_unbind_device_confirm_or_cancel_click");
                showDelDialog();
            }
        });

        binding.tvSettingModelValue.setText(getDeviceModelValue());
        binding.tvSettingMacValue.setText(getDeviceMacValue());
        // Firmware params may be null before the ring has reported them; the format string then
        // gets an empty version.
        binding.tvSettingFirmwareValue.setText(getString(
                R.string.ai_ring_setting_firmware_format,
                ServiceSdkCommandV2.INSTANCE.getFirmwareParams() == null
                        ? ""
                        : ServiceSdkCommandV2.INSTANCE.getFirmwareParams().getFwmVersion()));
    }

    @Override
    protected void initData(Context context) {
        observeGuideData();
        // The claim observer is registered before the detail request, so it is already in place
        // for any value posted. Detail is fetched only for products that support single SN
        // binding.
        if (isSupportSnSingleBind) {
            welcomeGuideViewModel.getDeviceDetail();
        }
    }

    /**
     * Pops the parent back stack when it has entries, otherwise finishes the host activity. Does
     * nothing once the fragment is detached from its activity.
     */
    private void navigateBack() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (getParentFragmentManager().getBackStackEntryCount() > 0) {
            getParentFragmentManager().popBackStack();
        } else {
            activity.finish();
        }
    }

    private String getDeviceModelValue() {
        return getString(R.string.ai_ring_setting_model_format, RingConnectionManager.getConnectedName());
    }

    private String getDeviceMacValue() {
        return getString(R.string.ai_ring_setting_mac_format, RingConnectionManager.getConnectedMac());
    }

    /**
     * The detail row is hidden first on every call, so it only becomes visible later through the
     * claim observer.
     */
    private void initDeviceSupportState() {
        binding.rowRingDetail.setVisibility(View.GONE);

        String connectedName = RingConnectionManager.getConnectedName();
        // With no connected ring name it returns early, leaving isSupportSnSingleBind false and
        // the delete button at its layout visibility.
        if (TextUtils.isEmpty(connectedName)) {
            return;
        }
        // Matches against the cached device list value already held by the view model; no request
        // is made here.
        CalmevikProductBean.ChildrenBean product = commonViewModel.findProductByName(
                connectedName,
                commonViewModel.deviceListResultData.getValue());
        isSupportSnSingleBind = product != null && product.getSupportSnSingleBind() == 1;
        binding.tvDeleteDevice.setVisibility(isSupportSnSingleBind ? View.VISIBLE : View.GONE);
    }

    private void observeGuideData() {
        welcomeGuideViewModel.memberClaimStatusLD.observe(getViewLifecycleOwner(), claimed -> {
            if (binding == null) {
                return;
            }
            // A null claim status hides the row just like false; only true shows it.
            if (claimed == null) {
                binding.rowRingDetail.setVisibility(View.GONE);
                return;
            }
            binding.rowRingDetail.setVisibility(claimed ? View.VISIBLE : View.GONE);
        });

        welcomeGuideViewModel.getBindStateLD().observe(getViewLifecycleOwner(), unbound -> {
            // Clean-up runs only while a delete is pending and the value is exactly FALSE; null
            // and TRUE are ignored. The steps are: unbind command to the ring, clear pending,
            // toast, block reconnect and drop guide tips for the saved MAC, forget the last ring,
            // reset the sport guide, clear guide data, open MainActivity.
            if (pendingDeleteUnbind && Boolean.FALSE.equals(unbound)) {
                RingConnectionManager.deviceSetForUnbind();
                String ringMac = pendingDeleteRingMac;
                // The MAC is copied and the flag cleared before the remaining steps, so a repeated
                // FALSE does not run the clean-up twice.
                pendingDeleteUnbind = false;
                ToastUtils.show(getString(R.string.sport_mode_140));
                // Reconnect blocking and tip removal are skipped when no MAC was known at confirm
                // time; the other clean-up steps still run.
                if (!TextUtils.isEmpty(ringMac)) {
                    AutoReconnectBlockManager.markBlocked(ringMac, 60000L);
                    RingGuideTipsPreferenceManager.removeGuideTipsShown(ringMac);
                }
                pendingDeleteRingMac = null;
                RingConnectionManager.clearLastConnectedRing();
                SportGuidePreferenceUtil.resetSportHealthGuideState();
                welcomeGuideViewModel.clearGuideData();
                Intent intent = new Intent(requireActivity(), MainActivity.class);
                startActivity(intent);
            }
        });

        welcomeGuideViewModel.getErrorMsg().observe(getViewLifecycleOwner(), errorMsg -> {
            // An error while a delete is pending aborts it: the pending state is reset and the
            // message shown. Empty messages are ignored and leave the delete pending.
            if (pendingDeleteUnbind && !TextUtils.isEmpty(errorMsg)) {
                pendingDeleteUnbind = false;
                pendingDeleteRingMac = null;
                ToastUtils.show(errorMsg);
            }
        });
    }

    private void openBenefitDetail() {
        UmengManageUtil.sendEvent(MyApplication.getInstance(),
                "apex_benefit_claim_detail_entry_click");
        Intent intent = new Intent(getActivity(), FragmentContentActivity.class);
        // The extra key name is taken from RingDeviceFragmentContentActivity, while the target is
        // FragmentContentActivity. This row is reachable only after the claim observer has shown
        // it.
        intent.putExtra(RingDeviceFragmentContentActivity.FRAGMENT_TAG, 21);
        startActivity(intent);
    }

    private void onRebootClick() {
        // When the ring is not connected, a long toast is shown and no dialog opens.
        if (!RingConnectionManager.isConnected()) {
            ToastUtils.showLong(getString(R.string.ai_ring_not_connected));
            return;
        }
        showRebootDialog();
    }

    private void showRebootDialog() {
        // Reuses the delete-device dialog layout, replacing the title and button texts and hiding
        // the message. The dialog is shown before its views are filled. Confirm dismisses it
        // first, then sends SUBTYPE_REBOOT.
        View v = View.inflate(getActivity(), R.layout.dialog_delete_sports_device, null);
        CommonDialog rebootDialog = new CommonDialog(getActivity(), v);
        rebootDialog.setGravity(Gravity.CENTER);
        rebootDialog.setWidth(-1);
        rebootDialog.showDialog();
        TextView tvTitle = v.findViewById(R.id.tv_title);
        TextView tvMessage = v.findViewById(R.id.tv_message);
        TextView tvConfirm = v.findViewById(R.id.btn_confirm);
        TextView tvCancel = v.findViewById(R.id.btn_cancel);
        tvTitle.setText(R.string.ai_ring_reboot_confirm_title);
        tvMessage.setVisibility(View.GONE);
        tvConfirm.setText(R.string.ai_ring_reboot_confirm);
        tvCancel.setText(2132018656);

        tvConfirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                rebootDialog.dismissDialog();
                RingConnectionManager.deviceSet(SUBTYPE_REBOOT);
            }
        });
        tvCancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                rebootDialog.dismissDialog();
            }
        });
    }

    private void onFactoryResetClick() {
        // Same connection gate as reboot: when disconnected, the user gets a long toast and no
        // dialog.
        if (!RingConnectionManager.isConnected()) {
            ToastUtils.showLong(getString(R.string.ai_ring_not_connected));
            return;
        }
        showFactoryResetDialog();
    }

    private void showFactoryResetDialog() {
        // Same layout as the reboot dialog, but the message stays visible with the reset warning.
        // Confirm dismisses the dialog and then sends SUBTYPE_FACTORY_RESET.
        View v = View.inflate(getActivity(), R.layout.dialog_delete_sports_device, null);
        CommonDialog factoryResetDialog = new CommonDialog(getActivity(), v);
        factoryResetDialog.setGravity(Gravity.CENTER);
        factoryResetDialog.setWidth(-1);
        factoryResetDialog.showDialog();
        TextView tvTitle = v.findViewById(R.id.tv_title);
        TextView tvMessage = v.findViewById(R.id.tv_message);
        TextView tvConfirm = v.findViewById(R.id.btn_confirm);
        TextView tvCancel = v.findViewById(R.id.btn_cancel);
        tvTitle.setText(R.string.ai_ring_factory_reset_confirm_title);
        tvMessage.setText(R.string.ai_ring_factory_reset_confirm_message);
        tvConfirm.setText(R.string.ai_ring_alarm_confirm);
        tvCancel.setText(2132018656);

        tvConfirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                factoryResetDialog.dismissDialog();
                RingConnectionManager.deviceSet(SUBTYPE_FACTORY_RESET);
            }
        });
        tvCancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                factoryResetDialog.dismissDialog();
            }
        });
    }

    private void showDelDialog() {
        // Keeps the layout's own title and message texts unchanged. Each button logs its own
        // analytics event after dismissing or confirming.
        View v = View.inflate(getActivity(), R.layout.dialog_delete_sports_device, null);
        CommonDialog delDialog = new CommonDialog(getActivity(), v);
        delDialog.setGravity(Gravity.CENTER);
        delDialog.setWidth(-1);
        delDialog.showDialog();
        TextView tvConfirm = v.findViewById(R.id.btn_confirm);
        TextView tvCancel = v.findViewById(R.id.btn_cancel);
        tvConfirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The pending flag and MAC are set before unBindSn, so the observers already see
                // the pending state whenever the result is posted. The SN sent is the one held
                // statically in BluetoothDeviceViewModel.
                pendingDeleteUnbind = true;
                pendingDeleteRingMac = RingConnectionManager.getConnectedMac();
                welcomeGuideViewModel.unBindSn(BluetoothDeviceViewModel.connectingSN);
                delDialog.dismissDialog();
                UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_unbind_device_confirm_after_popup");
            }
        });
        tvCancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                delDialog.dismissDialog();
                UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_unbind_device_cancel_after_popup");
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Dropped so the fragment does not keep the destroyed view's hierarchy; the claim
        // observer's null check relies on this.
        binding = null;
        super.onDestroyView();
    }
}
