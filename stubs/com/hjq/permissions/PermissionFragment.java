// Stand-in for XXPermissions (com.hjq.permissions): the invisible fragment that runs one request
// through the Activity and Settings, then reports to the callback.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Build;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 0x5A17;

    private List<String> wanted = new ArrayList<>();
    private OnPermissionCallback callback;
    private final List<String> pendingSpecial = new ArrayList<>();
    private boolean started;

    static void launch(Activity activity, List<String> wanted, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.wanted = new ArrayList<>(wanted);
        fragment.callback = callback;
        fragment.setRetainInstance(true);
        activity.getFragmentManager().beginTransaction().add(fragment, fragment.toString()).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (started) {
            return;
        }
        started = true;
        Set<String> runtime = new LinkedHashSet<>();
        for (String name : wanted) {
            if (XXPermissions.isGranted(getActivity(), name)) {
                continue;
            }
            if (XXPermissions.isSpecial(name)) {
                pendingSpecial.add(name);
            } else if (Build.VERSION.SDK_INT < XXPermissions.addedIn(name)) {
                // READ_MEDIA_* before Android 13 is granted through the older storage permission.
                runtime.add(Permission.READ_EXTERNAL_STORAGE);
            } else {
                runtime.add(name);
            }
        }
        if (runtime.isEmpty()) {
            nextSpecial();
        } else {
            requestPermissions(runtime.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            nextSpecial();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            nextSpecial();
        }
    }

    /** Sends the user to the Settings page of the next special permission, or finishes. */
    private void nextSpecial() {
        if (!pendingSpecial.isEmpty()) {
            List<String> one = new ArrayList<>();
            one.add(pendingSpecial.remove(0));
            startActivityForResult(XXPermissions.settingsIntent(getActivity(), one), REQUEST_CODE);
            return;
        }
        finish();
    }

    private void finish() {
        Activity activity = getActivity();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (String name : wanted) {
            if (XXPermissions.isGranted(activity, name)) {
                granted.add(name);
            } else {
                denied.add(name);
                if (!XXPermissions.isSpecial(name) && !shouldShowRequestPermissionRationale(name)) {
                    doNotAskAgain = true;
                }
            }
        }
        activity.getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (callback == null) {
            return;
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, doNotAskAgain);
        }
    }
}
