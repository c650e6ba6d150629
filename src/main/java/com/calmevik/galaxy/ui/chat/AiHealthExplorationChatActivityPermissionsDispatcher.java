/*
 * Runs the same runtime-permission flow for the health exploration chat activity, covering two
 * actions: reading images and reading and writing external storage. A check method either calls
 * the action right away, passes a rationale request to the activity, or opens the system dialog.
 * The activity must forward the system's answer to onRequestPermissionsResult, where codes 4 and 5
 * select the permission array to judge. Rationale requests keep only a weak reference, so they
 * become no-ops if the activity has been collected.
 */
package com.calmevik.galaxy.ui.chat;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AiHealthExplorationChatActivityPermissionsDispatcher {
  /**
   * These codes are how results are routed back, so each must stay unique among the request codes
   * this activity forwards here.
   */
  private static final int REQUEST_CHECKREADIMAGES = 4;

  private static final int REQUEST_CHECKREADWRITEEXTERNALSTORAGE = 5;

  private static final String[] PERMISSION_CHECKREADIMAGES = new String[]{"android.permission.READ_MEDIA_IMAGES"};

  /**
   * Both storage permissions must be granted together. One missing entry counts as not granted for
   * the whole group.
   */
  private static final String[] PERMISSION_CHECKREADWRITEEXTERNALSTORAGE = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE"};

  private AiHealthExplorationChatActivityPermissionsDispatcher() {
  }

  /**
   * Already granted means checkReadImages runs synchronously. A rationale flag from the system
   * means the activity first explains and later proceeds or cancels. Otherwise the system dialog
   * opens and the answer comes back under code 4.
   */
  static void checkReadImagesWithPermissionCheck(AiHealthExplorationChatActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKREADIMAGES)) {
      target.checkReadImages();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKREADIMAGES)) {
        target.checkReadImagesWhy(new AiHealthExplorationChatActivityCheckReadImagesPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADIMAGES, REQUEST_CHECKREADIMAGES);
      }
    }
  }

  static void checkReadWriteExternalStorageWithPermissionCheck(AiHealthExplorationChatActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE)) {
      target.checkReadWriteExternalStorage();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE)) {
        target.checkReadWriteExternalStorageWhy(new AiHealthExplorationChatActivityCheckReadWriteExternalStoragePermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE, REQUEST_CHECKREADWRITEEXTERNALSTORAGE);
      }
    }
  }

  /**
   * Any code other than 4 or 5 is ignored. Success requires every entry in grantResults to be
   * granted, and then the action runs just as in the granted branch of the check methods.
   */
  static void onRequestPermissionsResult(AiHealthExplorationChatActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CHECKREADIMAGES:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.checkReadImages();
      } else {
        // No rationale after a denial means the system will not show the dialog again, so the
        // AskAgain callback is used. Otherwise the answer is reported as an ordinary denial.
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
   * The activity decides when to call proceed, which reopens the dialog under code 4, or cancel,
   * which reports a denial without asking the system.
   */
  private static final class AiHealthExplorationChatActivityCheckReadImagesPermissionRequest implements PermissionRequest {
    /**
     * The weak reference stops a pending rationale from pinning a destroyed activity in memory.
     */
    private final WeakReference<AiHealthExplorationChatActivity> weakTarget;

    private AiHealthExplorationChatActivityCheckReadImagesPermissionRequest(AiHealthExplorationChatActivity target) {
      this.weakTarget = new WeakReference<AiHealthExplorationChatActivity>(target);
    }

    @Override
    public void proceed() {
      AiHealthExplorationChatActivity target = weakTarget.get();
      // If the activity is already gone, nothing is requested and no callback fires.
      if (target == null) {
        return;
      }
      ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADIMAGES, REQUEST_CHECKREADIMAGES);
    }

    @Override
    public void cancel() {
      AiHealthExplorationChatActivity target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.onCheckReadImagesDenied();
    }
  }

  /**
   * Same contract for the storage group. Proceed asks for both permissions again under code 5, and
   * cancel reports the denial.
   */
  private static final class AiHealthExplorationChatActivityCheckReadWriteExternalStoragePermissionRequest implements PermissionRequest {
    private final WeakReference<AiHealthExplorationChatActivity> weakTarget;

    private AiHealthExplorationChatActivityCheckReadWriteExternalStoragePermissionRequest(AiHealthExplorationChatActivity target) {
      this.weakTarget = new WeakReference<AiHealthExplorationChatActivity>(target);
    }

    @Override
    public void proceed() {
      AiHealthExplorationChatActivity target = weakTarget.get();
      if (target == null) {
        return;
      }
      ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE, REQUEST_CHECKREADWRITEEXTERNALSTORAGE);
    }

    @Override
    public void cancel() {
      AiHealthExplorationChatActivity target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.onCheckReadWriteExternalStorageDenied();
    }
  }
}
