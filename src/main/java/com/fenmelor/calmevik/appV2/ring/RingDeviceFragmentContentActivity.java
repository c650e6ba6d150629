/*
 * Hosts one ring screen per launch. onCreate reads the int fragment_tag extra, maps it to a
 * fragment, places it in fragment_container, and sets the static fragType to a matching code. An
 * unknown tag logs the tag and finishes the activity. The activity also closes itself with a toast
 * when the ring is not connected at creation, or when event code 400 arrives while the ring is
 * still disconnected.
 */
package com.fenmelor.calmevik.appV2.ring;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.ring.alarm.AiRingAlarmEditFragment;
import com.fenmelor.calmevik.appV2.ring.alarm.AiRingAlarmFragment;
import com.fenmelor.calmevik.appV2.ring.manager.RingConnectionManager;
import com.fenmelor.calmevik.appV2.ring.notify.AiRingKeepAliveSettingFragment;
import com.fenmelor.calmevik.appV2.ring.notify.AiRingMessageNoticeFragment;
import com.fenmelor.calmevik.appV2.ring.warning.AiRingWarningRecordFragment;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.ActivityFragmentContentBinding;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 戒指控制页宿主。只通过 fragment_tag 切换具体页面。
 */
public class RingDeviceFragmentContentActivity extends BaseActivity {
    /**
     * Intent extra key for the screen selector. AiRingSettingFragment.openBenefitDetail also uses
     * this key name.
     */
    public static final String FRAGMENT_TAG = "fragment_tag";

    public static final int RING_CONTROL_FRAGMENT_TAG = 6;
    public static final int RING_SETTING_FRAGMENT_TAG = 7;
    public static final int RING_WARNING_RECORD_FRAGMENT_TAG = 8;
    public static final int RING_ALARM_EDIT_FRAGMENT_TAG = 9;
    public static final int RING_ALARM_FRAGMENT_TAG = 10;
    public static final int RING_MESSAGE_NOTICE_FRAGMENT_TAG = 11;
    public static final int RING_KEEP_ALIVE_SETTING_FRAGMENT_TAG = 12;
    public static final String EXTRA_RING_ALARM_ID = "extra_ring_alarm_id";
    public static final String EXTRA_RING_ALARM_TIME = "extra_ring_alarm_time";
    public static final String EXTRA_RING_ALARM_NAME = "extra_ring_alarm_name";
    public static final String EXTRA_RING_ALARM_REPEATS = "extra_ring_alarm_repeats";
    public static final String EXTRA_RING_ALARM_OPEN = "extra_ring_alarm_open";
    public static final String EXTRA_RING_ALARM_IS_NEW = "extra_ring_alarm_is_new";
    public static final String EXTRA_RING_ALARM_DURATION = "extra_ring_alarm_duration";
    public static final String EXTRA_RING_WARNING_RECORD_TYPE = "extra_ring_warning_record_type";
    /**
     * Shared by all instances: each loadFragment overwrites it and each onDestroy sets it back to
     * 1.
     */
    public static int fragType = 1;

    private static final String TAG = "RingDeviceFragmentContentActivity";
    private ActivityFragmentContentBinding binding;

    /**
     * Sends only the tag extra. The alarm-edit and warning-record screens read further extras, so
     * they need the Intent overload.
     */
    public static void staDeviceFragmentContentActivity(Activity activity, int fragmentTag) {
        Intent intent = new Intent(activity, RingDeviceFragmentContentActivity.class);
        intent.putExtra(FRAGMENT_TAG, fragmentTag);
        activity.startActivity(intent);
    }

    /**
     * Starts the given intent as it is; the caller must set the target class and FRAGMENT_TAG
     * itself.
     */
    public static void staDeviceFragmentContentActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityFragmentContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing tag reads as 0, which reaches the default branch and finishes the activity.
        int fragmentTag = getIntent().getIntExtra(FRAGMENT_TAG, 0);
        loadFragment(fragmentTag);

        setPaddingBottom(this, findViewById(R.id.fragment_container));

        // Checked after the fragment transaction has been committed, so even a disconnected start
        // creates the screen before finishing.
        if (!RingConnectionManager.isConnected()) {
            finishWhenRingDisconnected();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onGetMessage(MessageWrap messageWrap) {
        super.onGetMessage(messageWrap);
        if (messageWrap != null
                && messageWrap.getEventCode() == 400
                && !RingConnectionManager.isConnected()) {
            finishWhenRingDisconnected();
        }
    }

    /**
     * Each known tag sets fragType to the tag plus two; for example, tag 7 gives fragType 9 and
     * AiRingSettingFragment. Only alarm edit receives all intent extras as arguments, while
     * warning record receives just its type, defaulting to 0.
     */
    private void loadFragment(int fragmentTag) {
        Fragment fragment;
        switch (fragmentTag) {
            case RING_CONTROL_FRAGMENT_TAG:
                fragType = 8;
                fragment = new AiRingControlFragment();
                break;
            case RING_SETTING_FRAGMENT_TAG:
                fragType = 9;
                fragment = new AiRingSettingFragment();
                break;
            case RING_WARNING_RECORD_FRAGMENT_TAG:
                fragType = 10;
                fragment = AiRingWarningRecordFragment.newInstance(
                        getIntent().getIntExtra(EXTRA_RING_WARNING_RECORD_TYPE, 0));
                break;
            case RING_ALARM_EDIT_FRAGMENT_TAG:
                fragType = 11;
                fragment = new AiRingAlarmEditFragment();
                fragment.setArguments(getIntent().getExtras());
                break;
            case RING_ALARM_FRAGMENT_TAG:
                fragType = 12;
                fragment = new AiRingAlarmFragment();
                break;
            case RING_MESSAGE_NOTICE_FRAGMENT_TAG:
                fragType = 13;
                fragment = new AiRingMessageNoticeFragment();
                break;
            case RING_KEEP_ALIVE_SETTING_FRAGMENT_TAG:
                fragType = 14;
                fragment = new AiRingKeepAliveSettingFragment();
                break;
            default:
                // fragType is reset and finish is called before logging, then the method returns
                // without any transaction.
                fragType = 1;
                finish();
                LogUtil.e(TAG + " loadFragment error fragment_tag:" + fragmentTag);
                return;
        }
        if (fragment == null) {
            return;
        }
        // replace drops any fragment already in the container, and the transaction is not added to
        // the back stack. A hosted fragment's back handling, such as
        // AiRingSettingFragment.navigateBack, therefore finishes the activity unless other entries
        // exist.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reset after super so later code does not see this screen's code.
        fragType = 1;
    }

    /**
     * runOnUiThread lets this be called from any thread. The finishing and destroyed check stops a
     * second toast and finish when both the onCreate check and the event path fire.
     */
    private void finishWhenRingDisconnected() {
        runOnUiThread(() -> {
            if (!isFinishing() && !isDestroyed()) {
                ToastUtils.show(getString(R.string.cd_main_1));
                finish();
            }
        });
    }
}
