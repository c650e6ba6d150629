/*
 * Routes the chat screen's three permission-gated actions (speech to text, reading images and
 * storage access) through the PermissionsDispatcher library flow. Each ...WithPermissionCheck
 * method runs the action on the Activity at once if every permission in its array is held. If the
 * system says a rationale should be shown, it passes a PermissionRequest to the Activity's ...Why
 * method; otherwise it asks the system directly. The Activity must forward its
 * onRequestPermissionsResult callback here, where the request code is mapped back to the action,
 * the denied handler or the ask-again handler.
 */
package com.fenmelor.calmevik.newui.chat;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AiShopChatActivityPermissionsDispatcher {
    /**
     * Request codes 3, 4 and 5 are repeated as literals in the requestPermissions calls and in the
     * result switch, so each code must stay in step with those literals.
     */
    private static final int REQUEST_CHECKREADIMAGES = 3;
    private static final String[] PERMISSION_CHECKREADIMAGES = new String[]{"android.permission.READ_MEDIA_IMAGES"};
    private static final int REQUEST_CHECKREADWRITEEXTERNALSTORAGE = 4;
    /**
     * The storage action runs only when both entries are granted, because the checks require every
     * permission in the array.
     */
    private static final String[] PERMISSION_CHECKREADWRITEEXTERNALSTORAGE = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    private static final int REQUEST_SHOWSPEECHTOTEXT = 5;
    private static final String[] PERMISSION_SHOWSPEECHTOTEXT = new String[]{"android.permission.READ_PHONE_STATE"};

    private AiShopChatActivityPermissionsDispatcher() {
    }

    /**
     * Chooses between running showSpeechToText now, letting the Activity explain through
     * showSpeechToTextWhy with a request it can proceed or cancel, or requesting READ_PHONE_STATE
     * under code 5. The answer to that request returns through onRequestPermissionsResult.
     */
    static void showSpeechToTextWithPermissionCheck(AiShopChatActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSPEECHTOTEXT)) {
            target.showSpeechToText();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWSPEECHTOTEXT)) {
            target.showSpeechToTextWhy(new AiShopChatActivityShowSpeechToTextPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWSPEECHTOTEXT, 5);
        }
    }

    /**
     * Same three-way choice for images, using code 3.
     */
    static void checkReadImagesWithPermissionCheck(AiShopChatActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKREADIMAGES)) {
            target.checkReadImages();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKREADIMAGES)) {
            target.checkReadImagesWhy(new AiShopChatActivityCheckReadImagesPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADIMAGES, 3);
        }
    }

    /**
     * Same three-way choice for the two storage permissions, using code 4.
     */
    static void checkReadWriteExternalStorageWithPermissionCheck(AiShopChatActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE)) {
            target.checkReadWriteExternalStorage();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE)) {
            target.checkReadWriteExternalStorageWhy(new AiShopChatActivityCheckReadWriteExternalStoragePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE, 4);
        }
    }

    /**
     * If the request was granted, the action runs. If it was refused and the system no longer
     * offers a rationale, the ask-again handler is called; otherwise the denied handler is called.
     * Example: code 3 with a refusal while shouldShowRequestPermissionRationale is false calls
     * onCheckReadImagesAskAgain. Codes other than 3, 4 and 5 do nothing.
     */
    static void onRequestPermissionsResult(AiShopChatActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 3:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkReadImages();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKREADIMAGES)) {
                    target.onCheckReadImagesAskAgain();
                } else {
                    target.onCheckReadImagesDenied();
                }
                break;
            case 4:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkReadWriteExternalStorage();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE)) {
                    target.onCheckReadWriteExternalStorageAskAgain();
                } else {
                    target.onCheckReadWriteExternalStorageDenied();
                }
                break;
            case 5:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showSpeechToText();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWSPEECHTOTEXT)) {
                    target.onSpeechToTextAskAgain();
                } else {
                    target.onSpeechToTextDenied();
                }
            default:
                break;
        }

    }

    /**
     * Passed to showSpeechToTextWhy so the rationale UI can resume or abandon the request. The
     * Activity is held weakly, so a pending rationale does not keep it alive; once it is
     * collected, proceed and cancel do nothing.
     */
    private static final class AiShopChatActivityShowSpeechToTextPermissionRequest implements PermissionRequest {
        private final WeakReference<AiShopChatActivity> weakTarget;

        private AiShopChatActivityShowSpeechToTextPermissionRequest(AiShopChatActivity target) {
            this.weakTarget = new WeakReference(target);
        }

        /**
         * Re-issues the request under code 5, so the outcome again arrives through
         * onRequestPermissionsResult.
         */
        public void proceed() {
            AiShopChatActivity target = (AiShopChatActivity) this.weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, AiShopChatActivityPermissionsDispatcher.PERMISSION_SHOWSPEECHTOTEXT, 5);
            }

        }

        /**
         * Cancelling is reported as a plain denial, never as the ask-again case.
         */
        public void cancel() {
            AiShopChatActivity target = (AiShopChatActivity) this.weakTarget.get();
            if (target != null) {
                target.onSpeechToTextDenied();
            }

        }
    }

    /**
     * Same pattern for images: proceed re-requests under code 3, and cancel reports
     * onCheckReadImagesDenied.
     */
    private static final class AiShopChatActivityCheckReadImagesPermissionRequest implements PermissionRequest {
        private final WeakReference<AiShopChatActivity> weakTarget;

        private AiShopChatActivityCheckReadImagesPermissionRequest(AiShopChatActivity target) {
            this.weakTarget = new WeakReference(target);
        }

        public void proceed() {
            AiShopChatActivity target = (AiShopChatActivity) this.weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, AiShopChatActivityPermissionsDispatcher.PERMISSION_CHECKREADIMAGES, 3);
            }

        }

        public void cancel() {
            AiShopChatActivity target = (AiShopChatActivity) this.weakTarget.get();
            if (target != null) {
                target.onCheckReadImagesDenied();
            }

        }
    }

    /**
     * Same pattern for storage: proceed uses code 4, and cancel reports
     * onCheckReadWriteExternalStorageDenied.
     */
    private static final class AiShopChatActivityCheckReadWriteExternalStoragePermissionRequest implements PermissionRequest {
        private final WeakReference<AiShopChatActivity> weakTarget;

        private AiShopChatActivityCheckReadWriteExternalStoragePermissionRequest(AiShopChatActivity target) {
            this.weakTarget = new WeakReference(target);
        }

        public void proceed() {
            AiShopChatActivity target = (AiShopChatActivity) this.weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, AiShopChatActivityPermissionsDispatcher.PERMISSION_CHECKREADWRITEEXTERNALSTORAGE, 4);
            }

        }

        public void cancel() {
            AiShopChatActivity target = (AiShopChatActivity) this.weakTarget.get();
            if (target != null) {
                target.onCheckReadWriteExternalStorageDenied();
            }

        }
    }
}
