package com.calmevik.common.base.permission;

import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;

import com.calmevik.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The why-dialog before a permission request: each prompt the app asks for is shown. */
@RunWith(RobolectricTestRunner.class)
public class PermissionManageActivityTest {

    @Test
    public void aPromptConfirmedWhilePermissionsAreHeldLetsTheNextPromptShow() {
        // The user has allowed Bluetooth and location, but Bluetooth is off.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BluetoothAdapter.getDefaultAdapter().disable();
        PermissionManageActivity screen = Robolectric.buildActivity(PermissionManageActivity.class).setup().get();
        OnPermissionListener listener = new OnPermissionListener() {
            @Override
            public void onPermissionGranted(PermissionType permissionType) {
            }

            @Override
            public void onPermissionDenied(PermissionType permissionType) {
            }
        };
        screen.getBluetoothPermission(listener, "why");
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        first.findViewById(R.id.txt_confirm).performClick();
        // Bluetooth is still off when the user comes back: asked again, the prompt shows again.
        ShadowDialog.reset();
        screen.getBluetoothPermission(listener, "why");
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second != null && second.isShowing());
    }
}
