/*
 * Settings screen with two switches, voice wakeup and background voice wakeup, each backed by a
 * flag in DidoUserManager. onCreate installs the switch listeners, loads the stored flags into the
 * switches, then asks for record permission and binds OnlyWakeupService. The listeners use the
 * bound MyBinder in mBinder to initialize the wakeup engine, stop recording and toggle the
 * foreground notification, checking it for null since it stays null until the service connects.
 */
package com.fenmelor.calmevik.newui.mine;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityVoiceWakeupSettingBinding;
import com.fenmelor.calmevik.newui.socketAI.AppAudioSocketService;
import com.fenmelor.calmevik.service.OnlyWakeupService;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.permission.OnPermissionListener;
import com.calmevik.common.base.permission.PermissionType;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;

public class VoiceWakeupSettingActivity extends BaseActivity  {
    private ActivityVoiceWakeupSettingBinding binding;
    private OnlyWakeupServiceConnection mConnection;
    private OnlyWakeupService.MyBinder mBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        setContentView(binding.getRoot());
        // initView runs before initData, so initData's setChecked fires the main switch listener
        // whenever the stored flag differs from the layout state; mBinder is still null then, so
        // that run skips the binder steps.
        initView();
        initData();
        bindWakeupService();
    }



    /**
     * Both the grant and denial callbacks are empty, so the switch flow goes on whatever the
     * answer is.
     */
    private void getAIUIRecordPermission() {
        getAIUIRecordPermission(new OnPermissionListener() {
            @Override
            public void onPermissionGranted(PermissionType permissionType) {
            }

            @Override
            public void onPermissionDenied(PermissionType permissionType) {

            }
        }, getString(R.string.txt_aiui_mic_request));
    }

    private void initBinding() {
        binding = ActivityVoiceWakeupSettingBinding.inflate(getLayoutInflater());
    }

    private void initView() {
        binding.titleBar.setOnBackClickListener(view -> finish());
        binding.switchVoiceWakeup.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                DidoUserManager.getInstance().setIsToggleVoiceWakeup(true);
                // The off branch clears the background flag, so turning wakeup back on shows the
                // background switch from that stored flag.
                binding.switchBackgroundVoiceWakeup.setChecked(DidoUserManager.getInstance().isToggleBackgroundVoiceWakeup());
                binding.clBackground.setVisibility(View.VISIBLE);
                binding.tv3.setVisibility(View.VISIBLE);
                getAIUIRecordPermission();
                // Runs on a new thread rather than the UI thread; reading mBinder once into a
                // local keeps the null check and the call on one reference.
                new Thread(() -> {
                    OnlyWakeupService.MyBinder binder = mBinder;
                    if (binder != null) {
                        binder.initWakeupNecessaryEngine();
                    }
                }).start();
                Intent intent =  new Intent(this, AppAudioSocketService.class);
                startService(intent);
            } else {
                DidoUserManager.getInstance().setIsToggleVoiceWakeup(false);
                DidoUserManager.getInstance().setIsToggleBackgroundVoiceWakeup(false);
                binding.clBackground.setVisibility(View.GONE);
                binding.tv3.setVisibility(View.GONE);
                if (mBinder != null) {
                    mBinder.stopRecording();
                    mBinder.stopServiceForegroundNotification();
                }
                Intent intent =  new Intent(this, AppAudioSocketService.class);
                stopService(intent);
            }
        });
        binding.switchBackgroundVoiceWakeup.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // 只响应用户手动切换
            if(!buttonView.isPressed()) return;
            if (!isChecked) {
                DidoUserManager.getInstance().setIsToggleBackgroundVoiceWakeup(false);
                if (mBinder != null) {
                    mBinder.stopServiceForegroundNotification();
                }
            } else {
                // The switch already shows checked while the non-cancelable dialog asks; the flag
                // is written only on confirm.
                View inflate = View.inflate(this, R.layout.dialog_voice_wakeup_setting, null);
                CommonDialog dialog = new CommonDialog(this, inflate);
                dialog.setGravity(Gravity.CENTER);
                dialog.setWidth(R.dimen.dp_329);
                dialog.showDialog();
                dialog.setCancelable(false);
                TextView tvConfirm = inflate.findViewById(R.id.tv_confirm);
                TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
                tvConfirm.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View view) {
                        binding.switchBackgroundVoiceWakeup.setChecked(true);
                        DidoUserManager.getInstance().setIsToggleBackgroundVoiceWakeup(true);
                        dialog.dismissDialog();
                        if (mBinder != null) {
                            mBinder.startServiceForegroundNotification();
                        }
                    }
                });
                tvCancel.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View view) {
                        dialog.dismissDialog();
                        // The flag was never set, so reverting the switch is all cancel must undo.
                        binding.switchBackgroundVoiceWakeup.setChecked(false);
                    }
                });
            }
        });
    }

    private void initData() {
        boolean toggleVoiceWakeup = DidoUserManager.getInstance().isToggleVoiceWakeup();
        binding.switchVoiceWakeup.setChecked(toggleVoiceWakeup);
        if (toggleVoiceWakeup) {
            binding.clBackground.setVisibility(View.VISIBLE);
            binding.tv3.setVisibility(View.VISIBLE);
        } else {
            binding.clBackground.setVisibility(View.GONE);
            binding.tv3.setVisibility(View.GONE);
        }
        boolean toggleBackgroundVoiceWakeup = DidoUserManager.getInstance().isToggleBackgroundVoiceWakeup();
        binding.switchBackgroundVoiceWakeup.setChecked(toggleBackgroundVoiceWakeup);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only unbinds; services started with startService are not stopped here.
        unbindServiceOnly();
    }

    private void bindWakeupService() {
        // On denial a toast is shown and mConnection and mBinder stay null for the life of the
        // screen, so every binder step is skipped.
        getRecordAudioPermission(new OnPermissionListener() {
            @Override
            public void onPermissionGranted(PermissionType permissionType) {
                Intent intent = new Intent(VoiceWakeupSettingActivity.this, OnlyWakeupService.class);
                mConnection = new OnlyWakeupServiceConnection();
                bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
            }

            @Override
            public void onPermissionDenied(PermissionType permissionType) {
                ToastUtils.show(getString(R.string.txt_permission_record_audio_denied));
            }
        }, getString(R.string.txt_permission_record_audio_request));

    }

    private void unbindServiceOnly() {
        try {
            // mConnection is null when permission was denied; any exception from unbindService is
            // dropped.
            if (mConnection != null) unbindService(mConnection);
        } catch (Exception ignored) {
        }
    }

    private class OnlyWakeupServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // If background wakeup is already on, the foreground notification starts as soon as
            // the connection is made.
            mBinder = (OnlyWakeupService.MyBinder) service;
            if (DidoUserManager.getInstance().isToggleBackgroundVoiceWakeup()){
                mBinder.startServiceForegroundNotification();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }
}
