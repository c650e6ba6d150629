/*
 * Hosts a single fragment chosen by an int tag read from the launching intent's FRAGMENT_TAG
 * extra. The tag BLUETOOTH_BOX_ALARM_LIST_FRAGMENT_TAG selects BluetoothBoxAlarmListFragment. The
 * static starter puts the given tag into an intent aimed at DeviceFragmentContentActivity.
 */
package com.fenmelor.calmevik.newui.aibox;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.newui.sanagdevice.DeviceFragmentContentActivity;

public class DeviceFragmentAlarmActivity extends BaseActivity {
    private static final String TAG = "DeviceFragmentAlarmActivity";

    public static final int BLUETOOTH_BOX_ALARM_LIST_FRAGMENT_TAG = 0x0a;

    public static final int DEF_FRAGMENT_TAG = 0xff;
    public static final String FRAGMENT_TAG = "fragment_tag";
    public static final String DEVICE_MAC = "device_mac";

    public static void staDeviceFragmentContentActivity(Activity context, int fragmentTag) {
        Intent intent = new Intent(context, DeviceFragmentContentActivity.class);
        intent.putExtra(FRAGMENT_TAG, fragmentTag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_content);

        // The tag defaults to 0 when the intent has no such extra.
        loadFragment(getIntent().getIntExtra(FRAGMENT_TAG, 0));
    }

    private void loadFragment(int fragmentTag) {
        Fragment fragment = null;
        switch (fragmentTag) {
            case BLUETOOTH_BOX_ALARM_LIST_FRAGMENT_TAG:
                fragment = new BluetoothBoxAlarmListFragment();
                break;
        }

        // replace swaps out any fragment already in fragment_container, so recreating the activity
        // shows a fresh instance rather than a second copy.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }
}
