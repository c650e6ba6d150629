/*
 * Host activity that shows one device page chosen by an integer tag carried in its launch intent.
 * The static launch helpers build that intent with the tag and, optionally, a device MAC string.
 * onCreate inflates the shared container layout, reads the tag and hands it to loadFragment, which
 * maps it to a fragment and places it in the container. It also records which page is open in the
 * public static fragType field, and resets that field to 1 when the tag is unknown or the activity
 * is destroyed.
 */
package com.fenmelor.calmevik.newui.calmevikDeviceV2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.ActivityFragmentContentBinding;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.doubleConnect.DoubleConnectGuiderFragment;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.doubleConnect.DoubleConnectManagerFragment;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice.DeviceCallPromptFragment;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice.SleepAlarmDetailFragment;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice.SleepAlarmListFragment;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice.SleepTipsShowFragment;
import com.calmevik.common.util.LogUtil;

/**
 * 根据fragment_tag加载对应的设备页面
 */
public class DeviceFragmentContentActivityV2 extends BaseActivity {

    /**
     * No case in loadFragment handles this value, so launching with it ends in the default branch
     * and finishes the activity.
     */
    public static final int DEF_FRAGMENT_TAG = 0xff;
    public static final int CALMEVIK_DEVICE_DISPLAY_FRAGMENT_TAG = 0x100;
    public static final int DEVICE_GUIDER_FRAGMENT_TAG = 0;
    public static final int DEVICE_SETTING_V2_FRAGMENT_TAG = 1;
    public static final int EQ_SETTING_V2_FRAGMENT_TAG = 2;
    public static final int KEY_FUNCTION_V2_FRAGMENT_TAG = 3;
    public static final int DOUBLE_CONNECT_MANAGER_FRAGMENT_TAG = 4;
    public static final int DOUBLE_CONNECT_GUIDER_FRAGMENT_TAG = 5;
    public static final int CALL_PROMPT_FRAGMENT_TAG = 6;
    public static final int SLEEP_ALARM_LIST_FRAGMENT_TAG = 7;
    public static final int SLEEP_ALARM_DETAIL_FRAGMENT_TAG = 8;
    public static final int SLEEP_TIPS_SHOW_FRAGMENT_TAG = 9;
    public static final int ZERO_WAKE_VOICE_FRAGMENT_TAG = 18;

    private ActivityFragmentContentBinding binding;

    /**
     * Page code of the currently shown fragment, ranging from 0x01 to 0x0c. Because it is static,
     * it is shared by every instance of this activity until onDestroy resets it. Tags and page
     * codes differ; for example, tag 0 gives code 0x02.
     */
    public static int fragType = 0x01;

    private static final String TAG = "DeviceFragmentContentActivityV2";

    public static final String FRAGMENT_TAG = "fragment_tag";
    public static final String DEVICE_MAC = "device_mac";

    /**
     * Starts the caller's intent unchanged, so the caller must set this activity as the target and
     * put FRAGMENT_TAG in it.
     */
    public static void staDeviceFragmentContentActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public static void staDeviceFragmentContentActivity(Activity activity, int fragment_tag) {
        Intent intent = new Intent(activity, DeviceFragmentContentActivityV2.class);
        intent.putExtra(FRAGMENT_TAG, fragment_tag);
        activity.startActivity(intent);
    }

    /**
     * deviceMac is stored under DEVICE_MAC, but nothing in this class reads it back.
     */
    public static void staDeviceFragmentContentActivity(Activity activity, int fragment_tag, String deviceMac) {
        Intent intent = new Intent(activity, DeviceFragmentContentActivityV2.class);
        intent.putExtra(FRAGMENT_TAG, fragment_tag);
        intent.putExtra(DEVICE_MAC, deviceMac);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFragmentContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing extra defaults to 0, which is DEVICE_GUIDER_FRAGMENT_TAG, so an intent without
        // a tag opens the guide page.
        int frag_tag = getIntent().getIntExtra(FRAGMENT_TAG, 0);
        loadFragment(frag_tag);
        setPaddingBottom(this, findViewById(R.id.fragment_container));
    }

    private void loadFragment(int fragTag) {
        BaseFragment frag = null;

        // Each case creates a new fragment and sets its page code; for example, tag 7 gives
        // SleepAlarmListFragment and fragType 0x09.
        switch (fragTag) {
            case CALMEVIK_DEVICE_DISPLAY_FRAGMENT_TAG: {
                frag = new CalmevikDeviceDisPlayFragment();
                fragType = 0x01;
                break;
            }
            case DEVICE_GUIDER_FRAGMENT_TAG: {
                frag = new DeviceGuiderFragment();
                fragType = 0x02;
                break;
            }
            case DEVICE_SETTING_V2_FRAGMENT_TAG: {
                frag = new DeviceSettingV2Fragment();
                fragType = 0x03;
                break;
            }
            case EQ_SETTING_V2_FRAGMENT_TAG: {
                frag = new EQSettingNewV2Fragment();
                fragType = 0x04;
                break;
            }
            case KEY_FUNCTION_V2_FRAGMENT_TAG: {
                frag = new KeyFunctionV2Fragment();
                fragType = 0x05;
                break;
            }
            case DOUBLE_CONNECT_MANAGER_FRAGMENT_TAG: {
                frag = new DoubleConnectManagerFragment();
                fragType = 0x06;
                break;
            }
            case DOUBLE_CONNECT_GUIDER_FRAGMENT_TAG: {
                frag = new DoubleConnectGuiderFragment();
                fragType = 0x07;
                break;
            }
            case CALL_PROMPT_FRAGMENT_TAG: {
                frag = new DeviceCallPromptFragment();
                fragType = 0x08;
                break;
            }
            case SLEEP_ALARM_LIST_FRAGMENT_TAG: {
                frag = new SleepAlarmListFragment();
                fragType = 0x09;
                break;
            }
            case SLEEP_ALARM_DETAIL_FRAGMENT_TAG: {
                frag = new SleepAlarmDetailFragment();
                fragType = 0x0a;
                break;
            }
            case SLEEP_TIPS_SHOW_FRAGMENT_TAG: {
                frag = new SleepTipsShowFragment();
                fragType = 0x0b;
                break;
            }
            case ZERO_WAKE_VOICE_FRAGMENT_TAG: {
                frag = new ZeroWakeVoiceFragment();
                fragType = 0x0c;
                break;
            }
            // An unknown tag finishes the activity and logs the tag. frag stays null, so no
            // transaction follows. finish() does not end onCreate, so setPaddingBottom still runs
            // afterwards.
            default: {
                fragType = 0x01;
                finish();
                LogUtil.e(TAG + " loadFragment error fragment_tag:" + fragTag);
            }
        }

        if (frag == null) {
            return;
        }

        // replace removes any fragment already in the container, so only one page is ever shown.
        // commit is asynchronous, so the fragment attaches after onCreate returns.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, frag)
                .commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Puts the shared page code back to its default of 1 once this screen is closed.
        fragType = 0x01;
    }
}
