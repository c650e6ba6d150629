/*
 * Runs a runtime-permission check before the import screen reads audio, using one of two
 * permission sets: READ_MEDIA_AUDIO alone, or write plus read external storage. Each check method
 * either calls the activity's guarded method at once, asks the activity to show a rationale, or
 * starts a system request. The activity must forward its permission results to
 * onRequestPermissionsResult, which matches them to a check by request code. The request code is
 * the only state that links a check to its later result.
 */
package com.calmevik.magic_voice.ui.importaudio;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AiTransferImportFileActivityPermissionsDispatcher {
    private static final String[] PERMISSION_CHECKREADMEDIAAUDIO = new String[] {"android.permission.READ_MEDIA_AUDIO"};

    /**
     * Request codes 0 and 1 are how onRequestPermissionsResult tells which check a system result
     * belongs to, so they must stay distinct.
     */
    private static final int REQUEST_CHECKREADMEDIAAUDIO = 0;

    private static final String[] PERMISSION_CHECKREADWRITEEXTERNALSTORAGE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    private static final int REQUEST_CHECKREADWRITEEXTERNALSTORAGE = 1;

    private AiTransferImportFileActivityPermissionsDispatcher() {
    }

    /**
     * Three outcomes: if the permission is already held, checkReadMediaAudio runs right away. If
     * the platform says a rationale should be shown, the activity gets a PermissionRequest whose
     * proceed or cancel decides what happens next. Otherwise the system dialog is shown directly.
     */
    static void checkReadMediaAudioWithPermissionCheck(AiTransferImportFileActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKREADMEDIAAUDIO)) {
            target.checkReadMediaAudio();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKREADMEDIAAUDIO)) {
                target.checkReadMediaAudioWhy(new AiTransferImportFileActivityCheckReadMediaAudioPermissionRequest
                    (target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADMEDIAAUDIO, REQUEST_CHECKREADMEDIAAUDIO);
            }
        }
    }

    static void checkReadWriteExternalStorageWithPermissionCheck(AiTransferImportFileActivity target) {
        // hasSelfPermissions is given both storage permissions, so the guarded method runs here
        // only when both are held.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE
        )) {
            target.checkReadWriteExternalStorage();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target,
                PERMISSION_CHECKREADWRITEEXTERNALSTORAGE)) {
                target.checkReadWriteExternalStorageWhy(new
                    AiTransferImportFileActivityCheckReadWriteExternalStoragePermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE,
                    REQUEST_CHECKREADWRITEEXTERNALSTORAGE);
            }
        }
    }

    /**
     * grantResults must come from the result callback for a request started by this class. Unknown
     * request codes are ignored.
     */
    static void onRequestPermissionsResult(AiTransferImportFileActivity target, int requestCode,
                                           int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CHECKREADMEDIAAUDIO:
                // verifyPermissions needs every entry granted, so for the storage pair one denial
                // counts as a denial of both.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkReadMediaAudio();
                } else {
                    // After a denial, a false rationale flag is treated as "ask again" and routed
                    // to onCheckReadMediaAudioAskAgain. A true flag is routed to the plain denied
                    // callback.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target,
                        PERMISSION_CHECKREADMEDIAAUDIO)) {
                        target.onCheckReadMediaAudioAskAgain();
                    } else {
                        target.onReadMediaAudioDenied();
                    }
                }
                break;
            case REQUEST_CHECKREADWRITEEXTERNALSTORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkReadWriteExternalStorage();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target,
                        PERMISSION_CHECKREADWRITEEXTERNALSTORAGE)) {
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
     * Holds only a weak reference to the activity, so a pending rationale prompt does not keep a
     * finished activity alive. If the activity has been collected, proceed and cancel do nothing.
     */
    private static final class AiTransferImportFileActivityCheckReadMediaAudioPermissionRequest implements PermissionRequest {
        private final WeakReference<AiTransferImportFileActivity> weakTarget;

        private AiTransferImportFileActivityCheckReadMediaAudioPermissionRequest(AiTransferImportFileActivity target) {
            this.weakTarget = new WeakReference<AiTransferImportFileActivity>(target);
        }

        @Override
        public void proceed() {
            AiTransferImportFileActivity target = weakTarget.get();
            if (target == null) return;
            // Reuses the same request code as the direct path, so the result comes back through
            // the same branch of onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADMEDIAAUDIO,
                REQUEST_CHECKREADMEDIAAUDIO);
        }

        @Override
        public void cancel() {
            AiTransferImportFileActivity target = weakTarget.get();
            if (target == null) return;
            // Declining the rationale goes to the same denied callback as a system denial while
            // the rationale flag is set.
            target.onReadMediaAudioDenied();
        }
    }

    private static final class AiTransferImportFileActivityCheckReadWriteExternalStoragePermissionRequest implements PermissionRequest {
        private final WeakReference<AiTransferImportFileActivity> weakTarget;

        private AiTransferImportFileActivityCheckReadWriteExternalStoragePermissionRequest(AiTransferImportFileActivity target) {
            this.weakTarget = new WeakReference<AiTransferImportFileActivity>(target);
        }

        @Override
        public void proceed() {
            AiTransferImportFileActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE,
                REQUEST_CHECKREADWRITEEXTERNALSTORAGE);
        }

        @Override
        public void cancel() {
            AiTransferImportFileActivity target = weakTarget.get();
            if (target == null) return;
            // Declining the storage rationale ends at onCheckReadWriteExternalStorageDenied. No
            // system dialog is shown.
            target.onCheckReadWriteExternalStorageDenied();
        }
    }
}
