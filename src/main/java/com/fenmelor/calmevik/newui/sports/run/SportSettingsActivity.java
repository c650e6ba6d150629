/*
 * Settings screen for a run with two switches, keep screen on and voice broadcast. Each switch is
 * loaded from SportRunSettingsStore and saved back as soon as it is toggled. Callers can hide the
 * voice broadcast row by starting the screen with EXTRA_HIDE_VOICE_BROADCAST set to true.
 */
package com.fenmelor.calmevik.newui.sports.run;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivitySportSettingsBinding;

public class SportSettingsActivity extends BaseActivity {

    public static final String EXTRA_HIDE_VOICE_BROADCAST = "extra_hide_voice_broadcast";

    private ActivitySportSettingsBinding binding;

    /**
     * Without the extra, isHideVoiceBroadcast reads false and both switches are shown.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SportSettingsActivity.class));
    }

    public static void startActivity(Context context, boolean hideVoiceBroadcast) {
        Intent intent = new Intent(context, SportSettingsActivity.class);
        intent.putExtra(EXTRA_HIDE_VOICE_BROADCAST, hideVoiceBroadcast);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySportSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initSwitch runs before initClick, so setting the stored states does not fire the
        // listeners and write the same values back.
        initSwitch();
        initClick();
    }

    private void initSwitch() {
        binding.switchKeepScreenOn.setChecked(SportRunSettingsStore.isKeepScreenOnEnabled(this));
        // When hidden, the switch's parent row is hidden and the early return skips loading its
        // state. initClick likewise skips its listener, so the stored voice setting stays as it
        // was.
        if (isHideVoiceBroadcast()) {
            ((View) binding.switchVoiceBroadcast.getParent()).setVisibility(View.GONE);
            return;
        }
        binding.switchVoiceBroadcast.setChecked(SportRunSettingsStore.isVoiceBroadcastEnabled(this));
    }

    private void initClick() {
        binding.ivBack.setOnClickListener(view -> finish());
        binding.switchKeepScreenOn.setOnCheckedChangeListener((buttonView, isChecked) -> SportRunSettingsStore.setKeepScreenOnEnabled(this, isChecked));
        if (isHideVoiceBroadcast()) {
            return;
        }
        binding.switchVoiceBroadcast.setOnCheckedChangeListener((buttonView, isChecked) -> SportRunSettingsStore.setVoiceBroadcastEnabled(this, isChecked));
    }

    private boolean isHideVoiceBroadcast() {
        return getIntent().getBooleanExtra(EXTRA_HIDE_VOICE_BROADCAST, false);
    }
}
