/*
 * Hosts a single fragment inside R.id.fragment_container, chosen by an int tag passed in the
 * launching Intent. The static starters build that Intent, optionally with a device MAC. onCreate
 * reads the tag and hands it to loadFragment, which maps it to a fragment; a missing tag selects
 * EmptyDeviceFragment.
 */
package com.fenmelor.calmevik.newui.sanagdevice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.newui.aibox.BluetoothBoxAlarmFragment;
import com.fenmelor.calmevik.newui.aibox.BluetoothBoxAlarmListFragment;
import com.fenmelor.calmevik.newui.aibox.BluetoothBoxDisFragment;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.AudioPlayTestFragment;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.DeviceInstructionFragment;
import com.fenmelor.calmevik.newui.spaceAudio.SpaceModelFragment;
import com.fenmelor.calmevik.newui.spaceAudio.SpaceMusicFragment;
import com.fenmelor.calmevik.newui.spaceAudio.SpaceSportFragment;
import com.fenmelor.calmevik.newui.spaceAudio.SpaceVideoFragment;

public class DeviceFragmentContentActivity extends BaseActivity {
    private static final String TAG = "DeviceFragmentContentActivity";
    /**
     * Intent extra key carrying the int tag that selects the fragment.
     */
    public static final String FRAGMENT_TAG = "fragment_tag";
    /**
     * No case matches this value, so it falls through to the default and loads CalmevikHomeFragment.
     */
    public static final int DEF_FRAGMENT_TAG = 255;
    public static final int EMPTY_DEVICE_FRAGMENT_TAG = 0;
    public static final int SCAN_DEVICE_FRAGMENT_TAG = 1;
    public static final int CONNECTED_FRAGMENT_TAG = 2;
    public static final int CONNECT_GUIDER_FRAGMENT_TAG = 3;
    public static final int SPACE_MODEL_FRAGMENT_TAG = 4;
    public static final int SPACE_MUSIC_FRAGMENT_TAG = 5;
    public static final int SPACE_SPORT_FRAGMENT_TAG = 6;
    public static final int SPACE_VIDEO_FRAGMENT_TAG = 7;
    public static final int BLUETOOTH_BOX_DIS_FRAGMENT_TAG = 8;
    public static final int BLUETOOTH_BOX_ALARM_FRAGMENT_TAG = 9;
    public static final int BLUETOOTH_BOX_ALARM_LIST_FRAGMENT_TAG = 10;

    /**
     * Extra key written only by the three-argument starter; neither onCreate nor loadFragment
     * reads it.
     */
    public static final String DEVICE_MAC = "device_mac";

    /**
     * These two tags use 256 and 257, outside the 0–10 range of the others.
     */
    public static final int AUDIO_TEST_FRAGMENT_TAG = 256;

    public static final int DEVICE_INSTRUCTION_FRAGMENT_TAG = 257;


    /**
     * Starts the given Intent unchanged; the caller must set FRAGMENT_TAG itself, or the
     * empty-device fragment is shown.
     */
    public static void staDeviceFragmentContentActivity(Activity activity,Intent intent){
        activity.startActivity(intent);
    }

    public static void staDeviceFragmentContentActivity(Activity activity,int fragment_tag){

        Intent intent=new Intent(activity,DeviceFragmentContentActivity.class);
        intent.putExtra(FRAGMENT_TAG,fragment_tag);
        activity.startActivity(intent);

    }
    /**
     * Same as the tag-only starter, plus the device MAC under DEVICE_MAC.
     */
    public static void staDeviceFragmentContentActivity(Activity activity,int fragment_tag,String device_mac){

        Intent intent=new Intent(activity,DeviceFragmentContentActivity.class);
        intent.putExtra(FRAGMENT_TAG,fragment_tag);
        intent.putExtra(DEVICE_MAC,device_mac);
        activity.startActivity(intent);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_content);
        // An Intent without FRAGMENT_TAG falls back to EMPTY_DEVICE_FRAGMENT_TAG, so
        // EmptyDeviceFragment is shown.
        int fragment_tag=getIntent().getIntExtra(FRAGMENT_TAG,EMPTY_DEVICE_FRAGMENT_TAG);
        // On recreation the fragment manager restores the existing fragment. Loading again would
        // replace it with a fresh instance and lose its state.
        if (savedInstanceState == null)
            loadFragment(fragment_tag);

    }

    private void loadFragment(int fragment_tag){
        BaseFragment fragment;

        switch (fragment_tag){
            case SCAN_DEVICE_FRAGMENT_TAG:

                fragment=new ScanDeviceFragment();
                break;

            case CONNECTED_FRAGMENT_TAG:
                fragment=new ConnectedFragment();
                break;

            case SPACE_MODEL_FRAGMENT_TAG:
                fragment=new SpaceModelFragment();
                break;

            case SPACE_MUSIC_FRAGMENT_TAG:
                fragment=new SpaceMusicFragment();
                break;

            case SPACE_SPORT_FRAGMENT_TAG:
                fragment=new SpaceSportFragment();
                break;

            case SPACE_VIDEO_FRAGMENT_TAG:
                fragment=new SpaceVideoFragment();
                break;

            case BLUETOOTH_BOX_DIS_FRAGMENT_TAG:
                fragment=new BluetoothBoxDisFragment();
                break;

            case BLUETOOTH_BOX_ALARM_FRAGMENT_TAG:
                fragment=new BluetoothBoxAlarmFragment();
                break;

            case BLUETOOTH_BOX_ALARM_LIST_FRAGMENT_TAG:
                fragment=new BluetoothBoxAlarmListFragment();
                break;

                /**sanag版V2*/
            case AUDIO_TEST_FRAGMENT_TAG:
                fragment=new AudioPlayTestFragment();
                break;

            case DEVICE_INSTRUCTION_FRAGMENT_TAG:
                fragment=new DeviceInstructionFragment();
                break;

            case EMPTY_DEVICE_FRAGMENT_TAG:
                fragment=new EmptyDeviceFragment();
                break;

            case CONNECT_GUIDER_FRAGMENT_TAG:
                fragment=new ConnectGuiderFragment();
                break;

                // Any unrecognised tag, including DEF_FRAGMENT_TAG, shows CalmevikHomeFragment.
                default:
                    fragment=new CalmevikHomeFragment();
                    break;

        }

        // replace removes any fragment already in the container. commit is asynchronous, so the
        // fragment is attached on a later main-thread pass.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,fragment).commit();

    }
}
