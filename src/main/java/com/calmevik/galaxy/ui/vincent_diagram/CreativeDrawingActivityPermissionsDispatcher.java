/*
 * Guards two actions of CreativeDrawingActivity behind runtime permission groups: reading images
 * (media images plus camera) and external storage access (write, read, camera). Each
 * WithPermissionCheck method runs the action at once when the group is granted. When a rationale
 * should be shown, it hands the activity a PermissionRequest; otherwise it asks the system. The
 * activity must forward its permission results to onRequestPermissionsResult, which uses the
 * request code to pick the group and then calls the action, the AskAgain callback or the Denied
 * callback. The rationale requests hold the activity weakly and either re-issue the same request
 * or report denial.
 */
package com.calmevik.galaxy.ui.vincent_diagram;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class CreativeDrawingActivityPermissionsDispatcher {

    /**
     * Request codes 8 and 9 are how onRequestPermissionsResult tells the two groups apart, so they
     * must differ from any other request code this activity uses.
     */
    private static final int REQUEST_CHECKREADIMAGES = 8;

    private static final int REQUEST_CHECKREADWRITEEXTERNALSTORAGE = 9;

    private static final String[] PERMISSION_CHECKREADIMAGES = new String[] {"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA"};

    private static final String[] PERMISSION_CHECKREADWRITEEXTERNALSTORAGE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    /**
     * Only static members; never instantiated.
     */
    private CreativeDrawingActivityPermissionsDispatcher() {
    }

    static void checkReadImagesWithPermissionCheck(CreativeDrawingActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKREADIMAGES)) {
            target.checkReadImages();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKREADIMAGES)) {
            // The activity shows its explanation and later calls proceed or cancel on the request
            // it receives.
            target.checkReadImagesWhy(new CreativeDrawingActivityCheckReadImagesPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADIMAGES, REQUEST_CHECKREADIMAGES);
        }
    }

    static void checkReadWriteExternalStorageWithPermissionCheck(CreativeDrawingActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE)) {
            target.checkReadWriteExternalStorage();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE)) {
            target.checkReadWriteExternalStorageWhy(new CreativeDrawingActivityCheckReadWriteExternalStoragePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE, REQUEST_CHECKREADWRITEEXTERNALSTORAGE);
        }
    }

    /**
     * Request codes other than the two above match no case and are ignored.
     */
    static void onRequestPermissionsResult(CreativeDrawingActivity target, int requestCode,
            int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CHECKREADIMAGES:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkReadImages();
                } else {
                    // A denial after which the system no longer offers a rationale goes to the
                    // AskAgain callback; a denial that still offers one goes to the Denied
                    // callback.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKREADIMAGES)) {
                        target.onCheckReadImagesAskAgain();
                    } else {
                        target.onCheckReadImagesDenied();
                    }
                }
                break;
            case REQUEST_CHECKREADWRITEEXTERNALSTORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkReadWriteExternalStorage();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE)) {
                        target.onCheckReadWriteExternalStorageAskAgain();
                    } else {
                        target.onCheckReadWriteExternalStorageDenied();
                    }
                }
                break;
        }
    }

    private static final class CreativeDrawingActivityCheckReadImagesPermissionRequest implements PermissionRequest {

        /**
         * A weak reference lets the activity be collected while the rationale is pending; proceed
         * and cancel then do nothing.
         */
        private final WeakReference<CreativeDrawingActivity> weakTarget;

        private CreativeDrawingActivityCheckReadImagesPermissionRequest(CreativeDrawingActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            CreativeDrawingActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            // Reuses the same request code so the result lands in the matching case of
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADIMAGES, REQUEST_CHECKREADIMAGES);
        }

        @Override
        public void cancel() {
            CreativeDrawingActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            // Declining the rationale is reported as a denial without asking the system.
            target.onCheckReadImagesDenied();
        }
    }

    private static final class CreativeDrawingActivityCheckReadWriteExternalStoragePermissionRequest implements PermissionRequest {

        private final WeakReference<CreativeDrawingActivity> weakTarget;

        private CreativeDrawingActivityCheckReadWriteExternalStoragePermissionRequest(CreativeDrawingActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            CreativeDrawingActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE, REQUEST_CHECKREADWRITEEXTERNALSTORAGE);
        }

        @Override
        public void cancel() {
            CreativeDrawingActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            // As with the image request, cancelling skips the system prompt and reports denial.
            target.onCheckReadWriteExternalStorageDenied();
        }
    }
}
