/*
 * Routes two actions of MagicVoiceNoteActivity through Android's runtime permission flow: one
 * needs read access to media images, and the other needs read and write access to external
 * storage. Each check method runs the action at once if every permission in its group is held.
 * Otherwise it either gives the activity a request object so it can show a rationale, or asks the
 * system directly. The system's answer must be forwarded to onRequestPermissionsResult, where the
 * request code picks which group's granted, denied or ask-again callback runs.
 */
package com.calmevik.magic_voice.ui.home;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MagicVoiceNoteActivityPermissionsDispatcher {

    /**
     * The request codes tag each system prompt, so they must differ from each other and from any
     * other codes the activity uses, or results would reach the wrong branch.
     */
    private static final int REQUEST_CHECKREADIMAGES = 13;

    private static final int REQUEST_CHECKREADWRITEEXTERNALSTORAGE = 14;

    private static final String[] PERMISSION_CHECKREADIMAGES = new String[]{"android.permission.READ_MEDIA_IMAGES"};

    /**
     * The two storage permissions are checked and requested as one group, so the action runs only
     * when both are granted.
     */
    private static final String[] PERMISSION_CHECKREADWRITEEXTERNALSTORAGE = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    private MagicVoiceNoteActivityPermissionsDispatcher() {
    }

    /**
     * If the permission is missing, the action does not run here; it runs later from
     * onRequestPermissionsResult, once the user grants it.
     */
    static void checkReadImagesWithPermissionCheck(@NonNull MagicVoiceNoteActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKREADIMAGES)) {
            target.checkReadImages();
        } else {
            // A rationale is due when the user refused before without blocking further prompts.
            // The activity then chooses, through proceed or cancel, whether the system prompt
            // appears.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKREADIMAGES)) {
                target.checkReadImagesWhy(new MagicVoiceNoteActivityCheckReadImagesPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADIMAGES, REQUEST_CHECKREADIMAGES);
            }
        }
    }

    static void checkReadWriteExternalStorageWithPermissionCheck(@NonNull MagicVoiceNoteActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE)) {
            target.checkReadWriteExternalStorage();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE)) {
                target.checkReadWriteExternalStorageWhy(new MagicVoiceNoteActivityCheckReadWriteExternalStoragePermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE, REQUEST_CHECKREADWRITEEXTERNALSTORAGE);
            }
        }
    }

    /**
     * Codes other than the two defined here fall to default and are ignored, so other requests
     * from the same activity can share this entry point.
     */
    static void onRequestPermissionsResult(@NonNull MagicVoiceNoteActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CHECKREADIMAGES:
                // Success needs every entry in grantResults to be granted, so for the storage pair
                // a single refusal counts as failure.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkReadImages();
                } else {
                    // After a refusal, a false rationale check means the system will no longer
                    // prompt, for example because the user chose not to be asked again. That case
                    // is reported apart from an ordinary denial.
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

    private static final class MagicVoiceNoteActivityCheckReadImagesPermissionRequest implements PermissionRequest {

        /**
         * The reference is weak so that a rationale dialog outliving the activity does not keep it
         * in memory.
         */
        private final WeakReference<MagicVoiceNoteActivity> weakTarget;

        private MagicVoiceNoteActivityCheckReadImagesPermissionRequest(MagicVoiceNoteActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            MagicVoiceNoteActivity target = weakTarget.get();
            // If the activity has already been collected, the user's choice is dropped without any
            // callback.
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADIMAGES, REQUEST_CHECKREADIMAGES);
        }

        @Override
        public void cancel() {
            MagicVoiceNoteActivity target = weakTarget.get();
            if (target == null) return;
            // Cancelling the rationale is reported as a plain denial, never as the ask-again case.
            target.onCheckReadImagesDenied();
        }
    }

    private static final class MagicVoiceNoteActivityCheckReadWriteExternalStoragePermissionRequest implements PermissionRequest {

        private final WeakReference<MagicVoiceNoteActivity> weakTarget;

        private MagicVoiceNoteActivityCheckReadWriteExternalStoragePermissionRequest(MagicVoiceNoteActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            MagicVoiceNoteActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE, REQUEST_CHECKREADWRITEEXTERNALSTORAGE);
        }

        @Override
        public void cancel() {
            MagicVoiceNoteActivity target = weakTarget.get();
            if (target == null) return;
            target.onCheckReadWriteExternalStorageDenied();
        }
    }
}
