/*
 * Runs the runtime storage-permission checks for SleepMusicPlayEndActivity. Both entry points
 * check the same write and read storage permissions. If they are already held, it calls the
 * activity's success method at once. If the system says a rationale should be shown, it hands the
 * activity a PermissionRequest to resume or abandon; otherwise it asks the system directly under
 * its own request code. The activity must forward onRequestPermissionsResult here so each code is
 * matched back to its flow and the right handler is called.
 */
package com.fenmelor.calmevik.ui.sleephelp;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SleepMusicPlayEndActivityPermissionsDispatcher {

    /**
     * Separate codes let onRequestPermissionsResult tell the two flows apart, even though both ask
     * for the same permissions.
     */
    private static final int REQUEST_CHECKREADWRITEEXTERNALSTORAGE = 8;
    private static final int REQUEST_SAVEPICTURE = 9;

    private static final String[] PERMISSION_CHECKREADWRITEEXTERNALSTORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private static final String[] PERMISSION_SAVEPICTURE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private SleepMusicPlayEndActivityPermissionsDispatcher() {
    }

    static void savePictureWithPermissionCheck(@NonNull SleepMusicPlayEndActivity target) {
        String[] PERMISSIONS = PERMISSION_SAVEPICTURE;
        // Every listed permission must already be held to take the direct path.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
            target.savePicture();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                target.checkReadWriteExternalStorageWhy(new SleepMusicPlayEndActivitySavePicturePermissionRequest(target));
            } else {
                // No rationale is needed, for example on a first request, so the system dialog is
                // shown at once.
                ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_SAVEPICTURE);
            }
        }
    }

    static void checkReadWriteExternalStorageWithPermissionCheck(@NonNull SleepMusicPlayEndActivity target) {
        String[] PERMISSIONS = PERMISSION_CHECKREADWRITEEXTERNALSTORAGE;
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
            target.checkReadWriteExternalStorage();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                target.checkReadWriteExternalStorageWhy(new SleepMusicPlayEndActivityCheckReadWriteExternalStoragePermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CHECKREADWRITEEXTERNALSTORAGE);
            }
        }
    }

    /**
     * Request codes other than these two are ignored.
     */
    static void onRequestPermissionsResult(@NonNull SleepMusicPlayEndActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CHECKREADWRITEEXTERNALSTORAGE:
                // Counts as granted only when every entry in the result array is granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkReadWriteExternalStorage();
                } else {
                    // After a denial, a false rationale flag means the user chose not to be asked
                    // again, so the settings prompt is shown. Otherwise the plain denial message
                    // is shown.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE)) {
                        target.onCheckReadWriteExternalStorageAskAgain();
                    } else {
                        target.onCheckReadWriteExternalStorageDenied();
                    }
                }
                break;
            case REQUEST_SAVEPICTURE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.savePicture();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SAVEPICTURE)) {
                        // Both flows share the same denied and ask-again handlers on the activity.
                        target.onCheckReadWriteExternalStorageAskAgain();
                    } else {
                        target.onCheckReadWriteExternalStorageDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds the activity weakly so a pending rationale dialog does not keep a finished activity
     * alive. If the activity has been collected, proceed and cancel do nothing.
     */
    private static final class SleepMusicPlayEndActivitySavePicturePermissionRequest implements PermissionRequest {
        private final WeakReference<SleepMusicPlayEndActivity> weakTarget;

        private SleepMusicPlayEndActivitySavePicturePermissionRequest(SleepMusicPlayEndActivity target) {
            this.weakTarget = new WeakReference<SleepMusicPlayEndActivity>(target);
        }

        @Override
        public void proceed() {
            SleepMusicPlayEndActivity target = weakTarget.get();
            if (target == null) return;
            // Asks again under the save-picture code so the result returns to that branch of
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, PERMISSION_SAVEPICTURE, REQUEST_SAVEPICTURE);
        }

        @Override
        public void cancel() {
            SleepMusicPlayEndActivity target = weakTarget.get();
            if (target == null) return;
            target.onCheckReadWriteExternalStorageDenied();
        }
    }

    private static final class SleepMusicPlayEndActivityCheckReadWriteExternalStoragePermissionRequest implements PermissionRequest {
        private final WeakReference<SleepMusicPlayEndActivity> weakTarget;

        private SleepMusicPlayEndActivityCheckReadWriteExternalStoragePermissionRequest(SleepMusicPlayEndActivity target) {
            this.weakTarget = new WeakReference<SleepMusicPlayEndActivity>(target);
        }

        @Override
        public void proceed() {
            SleepMusicPlayEndActivity target = weakTarget.get();
            if (target == null) return;
            // Uses the storage-check code so the result reaches that branch and then
            // checkReadWriteExternalStorage.
            ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE, REQUEST_CHECKREADWRITEEXTERNALSTORAGE);
        }

        @Override
        public void cancel() {
            SleepMusicPlayEndActivity target = weakTarget.get();
            if (target == null) return;
            target.onCheckReadWriteExternalStorageDenied();
        }
    }
}
