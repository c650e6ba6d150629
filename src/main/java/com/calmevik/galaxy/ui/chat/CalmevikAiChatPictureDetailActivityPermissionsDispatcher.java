/*
 * Runs runtime permission checks for the picture detail activity and routes each outcome back to a
 * named method on it. A check method calls the grant method at once if every permission is held.
 * Otherwise it hands a PermissionRequest to the activity's rationale method when the system
 * advises one, or else asks the system directly. onRequestPermissionsResult matches the request
 * code and chooses between the grant, denied and ask-again callbacks. The request objects hold the
 * activity weakly and do nothing once it has been collected.
 */
package com.calmevik.galaxy.ui.chat;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class CalmevikAiChatPictureDetailActivityPermissionsDispatcher {
    /**
     * The two request codes are how onRequestPermissionsResult tells the requests apart; any other
     * code falls to default and is ignored.
     */
    private static final int REQUEST_CHECKREADIMAGES = 16;

    private static final int REQUEST_CHECKREADWRITEEXTERNALSTORAGE = 17;

    private static final String[] PERMISSION_CHECKREADIMAGES = new String[]{"android.permission.READ_MEDIA_IMAGES"};

    /**
     * Both storage permissions are checked together. hasSelfPermissions needs both to be held, and
     * a result counts as granted only when both entries are granted.
     */
    private static final String[] PERMISSION_CHECKREADWRITEEXTERNALSTORAGE = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * Only static members; the class is never instantiated.
     */
    private CalmevikAiChatPictureDetailActivityPermissionsDispatcher() {
    }

    static void checkReadImagesWithPermissionCheck(@NonNull CalmevikAiChatPictureDetailActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKREADIMAGES)) {
            target.checkReadImages();
        } else {
            // A rationale is advised after an earlier refusal without "don't ask again". In that
            // case the activity explains first, and the system request waits for
            // PermissionRequest.proceed.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKREADIMAGES)) {
                target.checkReadImagesWhy(new CalmevikAiChatPictureDetailActivityCheckReadImagesPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADIMAGES, REQUEST_CHECKREADIMAGES);
            }
        }
    }

    static void checkReadWriteExternalStorageWithPermissionCheck(@NonNull CalmevikAiChatPictureDetailActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE)) {
            target.checkReadWriteExternalStorage();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE)) {
                target.checkReadWriteExternalStorageWhy(new CalmevikAiChatPictureDetailActivityCheckReadWriteExternalStoragePermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE, REQUEST_CHECKREADWRITEEXTERNALSTORAGE);
            }
        }
    }

    static void onRequestPermissionsResult(@NonNull CalmevikAiChatPictureDetailActivity target, int requestCode,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CHECKREADIMAGES:
                // verifyPermissions needs every result granted, so refusing one of the requested
                // permissions counts as a denial.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkReadImages();
                } else {
                    // After a refusal, no advised rationale means the system will no longer
                    // prompt, so the ask-again path (settings) runs; otherwise it was a plain
                    // denial.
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
            default:
                break;
        }
    }

    /**
     * proceed re-issues the system request with the same code, so its answer comes back through
     * onRequestPermissionsResult; cancel reports a denial. If the activity is gone, both return
     * without doing anything.
     */
    private static final class CalmevikAiChatPictureDetailActivityCheckReadImagesPermissionRequest implements PermissionRequest {
        private final WeakReference<CalmevikAiChatPictureDetailActivity> weakTarget;

        private CalmevikAiChatPictureDetailActivityCheckReadImagesPermissionRequest(CalmevikAiChatPictureDetailActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        public void proceed() {
            CalmevikAiChatPictureDetailActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADIMAGES, REQUEST_CHECKREADIMAGES);
        }

        public void cancel() {
            CalmevikAiChatPictureDetailActivity target = weakTarget.get();
            if (target == null) return;
            target.onCheckReadImagesDenied();
        }
    }

    /**
     * Same as the images request, but for the storage pair and request code 17.
     */
    private static final class CalmevikAiChatPictureDetailActivityCheckReadWriteExternalStoragePermissionRequest implements PermissionRequest {
        private final WeakReference<CalmevikAiChatPictureDetailActivity> weakTarget;

        private CalmevikAiChatPictureDetailActivityCheckReadWriteExternalStoragePermissionRequest(CalmevikAiChatPictureDetailActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        public void proceed() {
            CalmevikAiChatPictureDetailActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE, REQUEST_CHECKREADWRITEEXTERNALSTORAGE);
        }

        public void cancel() {
            CalmevikAiChatPictureDetailActivity target = weakTarget.get();
            if (target == null) return;
            target.onCheckReadWriteExternalStorageDenied();
        }
    }
}
