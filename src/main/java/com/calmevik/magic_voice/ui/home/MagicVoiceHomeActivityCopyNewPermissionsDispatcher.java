/*
 * Gates three actions of MagicVoiceHomeActivityCopyNew behind runtime permissions:
 * showRecordDialog and checkReadWriteExternalStorage need RECORD_AUDIO, and onOpenNotifications
 * needs POST_NOTIFICATIONS. Each WithPermissionCheck method runs the action at once when the
 * permission is held. Otherwise it either hands the activity a PermissionRequest for its rationale
 * prompt or asks the system directly. The activity must forward its onRequestPermissionsResult
 * here, where the request code decides whether the action, a denial callback or a never-ask-again
 * callback runs.
 */
package com.calmevik.magic_voice.ui.home;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MagicVoiceHomeActivityCopyNewPermissionsDispatcher {
    /**
     * Codes 6, 7 and 8 tag each system request so the result switch can route the answer. They
     * must differ from each other and from any other code this activity requests with, or a result
     * would trigger the wrong action.
     */
    private static final int REQUEST_CHECKREADWRITEEXTERNALSTORAGE = 6;

    private static final int REQUEST_ONOPENNOTIFICATIONS = 7;

    private static final int REQUEST_SHOWRECORDDIALOG = 8;

    /**
     * Both this array and the record-dialog array hold RECORD_AUDIO, so a grant through either
     * request also passes the other's hasSelfPermissions check.
     */
    private static final String[] PERMISSION_CHECKREADWRITEEXTERNALSTORAGE = new String[] {"android.permission.RECORD_AUDIO"};

    private static final String[] PERMISSION_ONOPENNOTIFICATIONS = new String[] {"android.permission.POST_NOTIFICATIONS"};

    private static final String[] PERMISSION_SHOWRECORDDIALOG = new String[] {"android.permission.RECORD_AUDIO"};

    private MagicVoiceHomeActivityCopyNewPermissionsDispatcher() {
    }

    /**
     * If already granted, the dialog is shown straight away. If not, the next step depends on
     * whether Android says a rationale is due.
     */
    static void showRecordDialogWithPermissionCheck(@NonNull MagicVoiceHomeActivityCopyNew target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWRECORDDIALOG)) {
            target.showRecordDialog();
        } else {
            // A rationale is due after an earlier plain denial. The activity's
            // checkReadWriteExternalStorageWhy explains the need and later calls proceed or cancel
            // on the request object, and this callback is shared with the storage-check path.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWRECORDDIALOG)) {
                target.checkReadWriteExternalStorageWhy(new MagicVoiceHomeActivityCopyNewShowRecordDialogPermissionRequest(target));
            } else {
                // On a first request or after a permanent denial, the system is asked directly,
                // and the answer returns through onRequestPermissionsResult with code 8.
                ActivityCompat.requestPermissions(target, PERMISSION_SHOWRECORDDIALOG, REQUEST_SHOWRECORDDIALOG);
            }
        }
    }

    /**
     * Same three-way flow for RECORD_AUDIO under code 6, ending in checkReadWriteExternalStorage.
     */
    static void checkReadWriteExternalStorageWithPermissionCheck(@NonNull MagicVoiceHomeActivityCopyNew target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE)) {
            target.checkReadWriteExternalStorage();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE)) {
                target.checkReadWriteExternalStorageWhy(new MagicVoiceHomeActivityCopyNewCheckReadWriteExternalStoragePermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE, REQUEST_CHECKREADWRITEEXTERNALSTORAGE);
            }
        }
    }

    /**
     * Same flow for POST_NOTIFICATIONS under code 7, with its own rationale callback
     * onOpenNotificationsWhy.
     */
    static void onOpenNotificationsWithPermissionCheck(@NonNull MagicVoiceHomeActivityCopyNew target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONOPENNOTIFICATIONS)) {
            target.onOpenNotifications();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONOPENNOTIFICATIONS)) {
                target.onOpenNotificationsWhy(new MagicVoiceHomeActivityCopyNewOnOpenNotificationsPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_ONOPENNOTIFICATIONS, REQUEST_ONOPENNOTIFICATIONS);
            }
        }
    }

    /**
     * Called from the activity with the system's requestCode and grantResults. Codes this class
     * does not own reach default and are ignored.
     */
    static void onRequestPermissionsResult(@NonNull MagicVoiceHomeActivityCopyNew target,
                                           int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CHECKREADWRITEEXTERNALSTORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkReadWriteExternalStorage();
                } else {
                    // After a refusal, the rationale flag separates the two kinds of denial. False
                    // means the user chose not to be asked again, so the AskAgain callback runs;
                    // true means a plain denial, handled by the Denied callback.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE)) {
                        target.onCheckReadWriteExternalStorageAskAgain();
                    } else {
                        target.onCheckReadWriteExternalStorageDenied();
                    }
                }
                break;
            case REQUEST_ONOPENNOTIFICATIONS:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onOpenNotifications();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONOPENNOTIFICATIONS)) {
                        target.onOpenNotificationsNeverAskAgain();
                    } else {
                        target.onOpenNotificationsDenied();
                    }
                }
                break;
            // A refused record-dialog request is reported through the storage-check callbacks.
            case REQUEST_SHOWRECORDDIALOG:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showRecordDialog();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWRECORDDIALOG)) {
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
     * Passed to the activity's rationale prompt. It holds the activity only weakly, so a pending
     * prompt does not keep a destroyed activity alive, and both methods do nothing once the
     * activity has been collected.
     */
    private static final class MagicVoiceHomeActivityCopyNewCheckReadWriteExternalStoragePermissionRequest implements PermissionRequest {
        private final WeakReference<MagicVoiceHomeActivityCopyNew> weakTarget;

        private MagicVoiceHomeActivityCopyNewCheckReadWriteExternalStoragePermissionRequest(MagicVoiceHomeActivityCopyNew target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            MagicVoiceHomeActivityCopyNew target = weakTarget.get();
            if (target == null) return;
            // Asks again under code 6 so the answer lands in the matching case of
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE, REQUEST_CHECKREADWRITEEXTERNALSTORAGE);
        }

        @Override
        public void cancel() {
            MagicVoiceHomeActivityCopyNew target = weakTarget.get();
            if (target == null) return;
            // The user declined at the rationale step, so no system dialog appears and the denial
            // callback runs directly.
            target.onCheckReadWriteExternalStorageDenied();
        }
    }

    /**
     * Same weak-reference pattern for notifications: proceed asks again under code 7, and cancel
     * reports onOpenNotificationsDenied.
     */
    private static final class MagicVoiceHomeActivityCopyNewOnOpenNotificationsPermissionRequest implements PermissionRequest {
        private final WeakReference<MagicVoiceHomeActivityCopyNew> weakTarget;

        private MagicVoiceHomeActivityCopyNewOnOpenNotificationsPermissionRequest(MagicVoiceHomeActivityCopyNew target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            MagicVoiceHomeActivityCopyNew target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_ONOPENNOTIFICATIONS, REQUEST_ONOPENNOTIFICATIONS);
        }

        @Override
        public void cancel() {
            MagicVoiceHomeActivityCopyNew target = weakTarget.get();
            if (target == null) return;
            target.onOpenNotificationsDenied();
        }
    }

    /**
     * Rationale answer for the record dialog: proceed asks again under code 8, while cancel
     * reports through the storage-check denial callback.
     */
    private static final class MagicVoiceHomeActivityCopyNewShowRecordDialogPermissionRequest implements PermissionRequest {
        private final WeakReference<MagicVoiceHomeActivityCopyNew> weakTarget;

        private MagicVoiceHomeActivityCopyNewShowRecordDialogPermissionRequest(MagicVoiceHomeActivityCopyNew target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            MagicVoiceHomeActivityCopyNew target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWRECORDDIALOG, REQUEST_SHOWRECORDDIALOG);
        }

        @Override
        public void cancel() {
            MagicVoiceHomeActivityCopyNew target = weakTarget.get();
            if (target == null) return;
            target.onCheckReadWriteExternalStorageDenied();
        }
    }
}
