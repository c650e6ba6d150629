/*
 * Shows the ring's firmware update screen. onCreate inflates the view binding, and initView then
 * wires the back arrow to close the screen and fills the current-version label from the ring SDK's
 * firmware parameters. The two static starters build the same explicit Intent, one from any
 * Context and one from an Activity.
 */
package com.fenmelor.calmevik.appV2.ring;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityAiRingFirmwareUpdateBinding;
import com.obdevex.ringsdk.ServiceSdkCommandV2;

public class AiRingFirmwareUpdateActivity extends BaseActivity {
    private ActivityAiRingFirmwareUpdateBinding binding;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AiRingFirmwareUpdateActivity.class));
    }

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AiRingFirmwareUpdateActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAiRingFirmwareUpdateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        binding.ivBack.setOnClickListener(view -> finish());
        // The version is read once when the view is set up, so a version the SDK reports later is
        // not shown until the screen is opened again.
        binding.tvCurrentVersionValue.setText(getCurrentFirmwareVersion());
        binding.btnCheckUpdate.setOnClickListener(view -> {
        });
    }

    /**
     * The SDK singleton is queried twice, once for the null check and once for the value. When it
     * has no firmware parameters yet, the label gets an empty string instead of throwing.
     */
    private String getCurrentFirmwareVersion() {
        return ServiceSdkCommandV2.INSTANCE.getFirmwareParams() == null
                ? ""
                : ServiceSdkCommandV2.INSTANCE.getFirmwareParams().getFwmVersion();
    }

    @Override
    protected boolean isUserTransparentImmersionBar() {
        return true;
    }
}
