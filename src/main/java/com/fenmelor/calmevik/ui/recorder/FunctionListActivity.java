/*
 * Shows a list of AI functions for a connected device and opens the screen for the tapped entry.
 * onCreate builds the view models and adapter, fills the list, then observes device and
 * cloud-space state, and the screen closes itself once the device is no longer connected. A tap
 * only navigates after the cloud-space details have loaded, and onResume requests them each time
 * the screen returns. The call-recording entry first goes through a permission chain: an explain
 * dialog, the permission request, and a dialog leading to app settings on permanent denial. Only
 * then does it choose between the in-call recorder and the plain recorder.
 */
package com.fenmelor.calmevik.ui.recorder;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.AIFunctionListAdapter;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.bean.AiFunctionListBean;
import com.fenmelor.calmevik.databinding.ActivityFunctionListBinding;
import com.fenmelor.calmevik.network.result.UserCloudDetailsResult;
import com.fenmelor.calmevik.newui.mine.AITranslateVideoActivity;
import com.fenmelor.calmevik.newui.mine.CloudSpaceViewModel;
import com.fenmelor.calmevik.ui.translate.socketVersion.SocketAudioTranslatingActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.device.CalmevikDeviceCommunicationViewModel;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.Constant;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.dialog.DidoCommonDialog;
import com.calmevik.magic_voice.MyApplication;
import com.calmevik.magic_voice.ui.home.MagicVoiceHomeActivity;

import java.util.ArrayList;
import java.util.List;

public class FunctionListActivity extends BaseActivity {
    private ActivityFunctionListBinding binding;
    private CloudSpaceViewModel cloudSpaceViewModel;
    private RecorderUIViewModel viewModel;
    /**
     * initData sets these flags to true before building the list, so their starting false values
     * never gate anything.
     */
    private boolean isSupportCallTranslation = false;
    private boolean isSupportEarTranslation = false;
    private boolean isSupportAudioTranscription = false;
    /**
     * Entries in the order initData adds them. goTagActivity indexes this list by entry id, so
     * each entry's position must equal its id.
     */
    List<AiFunctionListBean> aiFunctionListBeans = new ArrayList<>();
    /**
     * Obtained from the application-scoped store in initBinding, so its LiveData is not tied to
     * this activity's ViewModel store.
     */
    private CalmevikDeviceCommunicationViewModel calmevikDeviceCommunicationViewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initBinding must run first, because it creates the binding, the view models and mAdapter
        // that initView, initData and observe all use.
        super.onCreate(savedInstanceState);
        initBinding();
        setContentView(binding.getRoot());
        initView();
        initData();
        observe();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes cloud-space details on every return to the screen. goTagActivity refuses to
        // navigate until this result is non-null.
        cloudSpaceViewModel.getUserCloudDetails();
    }

    private void observe() {
        calmevikDeviceCommunicationViewModel.bluetoothDeviceNotifyLiveData.observe(this, bleNotifyResult -> {
        });

        // Any change in connection state is checked against the static connection flag, and the
        // screen closes when the device is no longer connected.
        calmevikDeviceCommunicationViewModel.calmevikDeviceConnectState.observe(this, bs -> {
            if (!BluetoothDeviceViewModel.isConnected()) {
                finish();
            }
        });

        cloudSpaceViewModel.mUserCloudDetailsResult.observe(this,dto->{
            dealWithUserCloudDetails(dto);
        });
    }

    private void dealWithUserCloudDetails(UserCloudDetailsResult.DataDTO dataDTO) {
    }



    private void initBinding() {
        binding = ActivityFunctionListBinding.inflate(getLayoutInflater());
        // Scoped to the application instance rather than to this activity. The same instance
        // outlives this screen and is returned to any other screen that asks the same store.
        calmevikDeviceCommunicationViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CalmevikDeviceCommunicationViewModel.class);
        viewModel = new ViewModelProvider(this).get(RecorderUIViewModel.class);
        cloudSpaceViewModel = new ViewModelProvider(this).get(CloudSpaceViewModel.class);
        binding.setVm(viewModel);
        binding.setLifecycleOwner(this);
        mAdapter = new AIFunctionListAdapter();
        binding.setAdapter(mAdapter);
        binding.setLayoutManager(new LinearLayoutManager(this));
        // Also hands the binding to the base class field.
        mBinding = binding;
    }

    private AIFunctionListAdapter mAdapter;

    private void initView() {
        binding.includeTitle.tvTitle.setText(getString(com.calmevik.common.R.string.ai_function_3));
        binding.includeTitle.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        // The tapped row's id, not its position, is passed on, and goTagActivity turns it back
        // into a list index.
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            goTagActivity(mAdapter.getData().get(i).getId());
        });
    }

    private void goTagActivity(int id) {
        // The id is used as an index, which works because initData adds ids 0 to 4 in order. For
        // example, a tap on id 3 reads element 3, whose id is also 3.
        AiFunctionListBean bean = aiFunctionListBeans.get(id);
        // Until the cloud details have loaded, a tap only starts another fetch and opens nothing.
        // The user has to tap again once the result has arrived.
        if (cloudSpaceViewModel.mUserCloudDetailsResult.getValue() == null) {
            cloudSpaceViewModel.getUserCloudDetails();
            return;
        }
        switch (bean.getId()) {
            case 0:
                Intent intent0= new Intent(this, MagicVoiceHomeActivity.class);
                // Marks the target screen as opened from the device flow.
                intent0.putExtra(Constant.IS_START_FROM_DEVICE, true);
                startActivity(intent0);
                break;
            case 1://同声传译
                Intent intent1 = new Intent(this, SocketAudioTranslatingActivity.class);
                startActivity(intent1);
                break;
            case 2:
                // Call recording needs phone-state and microphone permission, so this goes through
                // the permission chain before a recorder screen is chosen.
                showPermissionRequiresDialog();
                break;
            case 3:
                Intent intent = new Intent(this, RecorderRecordActivity.class);
                // enterType 2 marks entry from this item. The call-recording path in
                // checkCallingStateToGo uses 1.
                intent.putExtra("enterType", 2);
                startActivity(intent);
                break;
            case 4:
                Intent intent2 = new Intent(this, AITranslateVideoActivity.class);
                intent2.putExtra(Constant.IS_START_FROM_DEVICE, true);
                startActivity(intent2);
                break;
        }
    }


    private void initData() {
        // Requests the language lists through the base class view model. Nothing in this class
        // waits for them.
        commonViewModel.getBaiduTranslationLanguageList();
        commonViewModel.getIatLanguageList();

        isSupportCallTranslation = true;
        isSupportEarTranslation = true;
        isSupportAudioTranscription = true;

        // Entry 0 is added unconditionally. With all flags true the list ends up holding ids 0 to
        // 4 in order, which goTagActivity relies on.
        aiFunctionListBeans.add(new AiFunctionListBean(0, getString(com.calmevik.common.R.string.ai_function_4), getString(com.calmevik.common.R.string.ai_function_5)));
        if (isSupportEarTranslation)
            aiFunctionListBeans.add(new AiFunctionListBean(1, getString(com.calmevik.common.R.string.ai_function_6), getString(com.calmevik.common.R.string.ai_function_7)));
        if (isSupportCallTranslation) {
            aiFunctionListBeans.add(new AiFunctionListBean(2, getString(com.calmevik.common.R.string.ai_function_8), getString(com.calmevik.common.R.string.ai_function_9)));
            aiFunctionListBeans.add(new AiFunctionListBean(3, getString(com.calmevik.common.R.string.ai_function_10), getString(com.calmevik.common.R.string.ai_function_11)));
        }
        if (isSupportEarTranslation)
            aiFunctionListBeans.add(new AiFunctionListBean(4, getString(com.calmevik.common.R.string.ai_function_12), getString(com.calmevik.common.R.string.ai_function_13)));

        viewModel.setCommonList(aiFunctionListBeans);
    }

    /**
     * Sends the fixed command only while the device is connected. Otherwise it shows a toast and
     * sends nothing.
     */
    private void getPhoneNumber() {
        if (BluetoothDeviceViewModel.isConnected()) {
            calmevikDeviceCommunicationViewModel.sendDateToCalmevikDevice("AA550100");
        } else {
            ToastUtils.show(getString(com.calmevik.common.R.string.ai_function_14));
        }
    }

    /**
     * One dialog instance shared by showWhyDialog and showRequestPermissionExplainDialog. Each
     * call replaces its listener and texts.
     */
    DidoCommonDialog didoCommonDialog;

    private void showPermissionRequiresOnlyDialog() {
        if (!XXPermissions.isGranted(this, Permission.READ_PHONE_STATE, Permission.RECORD_AUDIO)) {
            showRequestPermissionExplainDialog(true);
        }
    }

    private void showPermissionRequiresDialog() {
        // Both permissions must already be granted to skip the explain dialog. If either one is
        // missing, the user sees the dialog first.
        if (!XXPermissions.isGranted(this, Permission.READ_PHONE_STATE, Permission.RECORD_AUDIO)) {
            showRequestPermissionExplainDialog(false);
        } else {
            checkCallingStateToGo();
        }
    }

    private void requiresAIUIAndRecordPermissionOnly() {
        XXPermissions.with(this)
                .permission(Permission.READ_PHONE_STATE, Permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {


                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never means the system will no longer prompt, so the user gets a dialog
                        // offering app settings. An ordinary denial shows a warning and closes
                        // this screen.
                        if (never) {
                            showWhyDialog();
                        } else {
                            ToastUtils.show(getString(R.string.permission_warning));
                            finish();
                        }
                    }
                });
    }


    private void checkCallingStateToGo() {

        // The in-call recorder opens only when a call is in progress and the cloud-space flag is
        // set. Every other case opens the plain recorder with enterType 1.
        if (AppUtil.isInCall(this) && Constant.isFullCloudSpace) {
            CallingRecordingActivity.startCallingRecordingActivity(this, new Intent(this, CallingRecordingActivity.class));
        } else {
            Intent intent = new Intent(this, RecorderRecordActivity.class);
            intent.putExtra("enterType", 1);
            startActivity(intent);
            LogUtil.d("test==>当前无通话");
        }
    }

    private void requiresAIUIAndRecordPermissionToGoCallingActivity() {
        XXPermissions.with(this)
                .permission(Permission.READ_PHONE_STATE, Permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Checks both permissions again, because onGranted can report a partial
                        // grant with all false, and the recorder needs both.
                        if (XXPermissions.isGranted(FunctionListActivity.this, Permission.READ_PHONE_STATE, Permission.RECORD_AUDIO)) {
                            checkCallingStateToGo();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            showWhyDialog();
                        } else {
                            ToastUtils.show(getString(R.string.permission_warning));
                            finish();
                        }
                    }
                });
    }

    private void showWhyDialog() {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        // Confirm opens this app's system settings page. Cancel only shows a toast and leaves the
        // screen open.
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onCancel() {
                ToastUtils.show(getString(R.string.permission_warning));
            }

            @Override
            public void onConfirm() {
                startAppSettings();
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setPrimaryColor(getColor(R.color.purple_700));
        didoCommonDialog.setMessage(getString(R.string.de_permissions_description), false);
        didoCommonDialog.setConfirmTxt(getString(R.string.go_grant));
        didoCommonDialog.setCancelTxt(getString(R.string.cancel));
    }


    //权限说明弹窗
    private void showRequestPermissionExplainDialog(boolean isOnlyRequestPermission) {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                // The flag decides what confirm does. True only requests the permissions, while
                // false also opens a recorder once both are granted. Cancel does nothing.
                if (isOnlyRequestPermission) {
                    requiresAIUIAndRecordPermissionOnly();
                } else {
                    requiresAIUIAndRecordPermissionToGoCallingActivity();
                }
            }

            @Override
            public void onCancel() {
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setPrimaryColor(getColor(R.color.purple_700));
        didoCommonDialog.setTitle(getString(R.string.request_calling_permission));
        didoCommonDialog.setMessage(getString(R.string.permission_call_translate_explain), true);
        didoCommonDialog.setConfirmTxt(getString(R.string.go_grant));
        didoCommonDialog.setCancelTxt(getString(R.string.cancel));
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI opens the settings screen on this app's own details page, where
        // permanently denied permissions can be turned on.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

}
