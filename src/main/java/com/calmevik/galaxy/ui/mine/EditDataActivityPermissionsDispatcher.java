/*
 * Runs the profile screen's image permission checks. Each entry point calls the granted callback
 * at once, hands the activity a PermissionRequest so it can explain first, or asks the system;
 * onRequestPermissionsResult then maps the reply to the matching EditDataActivity callback. The
 * two flows differ only in their permission set and request code, and both include CAMERA. The
 * request objects hold the activity weakly, so a pending rationale does not keep a finished
 * activity alive.
 */
package com.calmevik.galaxy.ui.mine;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class EditDataActivityPermissionsDispatcher {

  /**
   * These codes are how onRequestPermissionsResult tells the two sets apart; any other code is
   * ignored.
   */
  private static final int REQUEST_CHECKREADIMAGES = 10;
  private static final int REQUEST_CHECKREADWRITEEXTERNALSTORAGE = 11;

  private static final String[] PERMISSION_CHECKREADIMAGES = {"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA"};
  private static final String[] PERMISSION_CHECKREADWRITEEXTERNALSTORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private EditDataActivityPermissionsDispatcher() {
  }

  /**
   * If all permissions are held, checkReadImages runs; if a rationale is due, the activity gets a
   * request object; otherwise the system dialog opens with code 10.
   */
  static void checkReadImagesWithPermissionCheck(@NonNull EditDataActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKREADIMAGES)) {
      target.checkReadImages();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKREADIMAGES)) {
        target.checkReadImagesWhy(new EditDataActivityCheckReadImagesPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADIMAGES, REQUEST_CHECKREADIMAGES);
      }
    }
  }

  /**
   * Same three-way check for the storage set, using code 11.
   */
  static void checkReadWriteExternalStorageWithPermissionCheck(@NonNull EditDataActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE)) {
      target.checkReadWriteExternalStorage();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE)) {
        target.checkReadWriteExternalStorageWhy(new EditDataActivityCheckReadWriteExternalStoragePermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE, REQUEST_CHECKREADWRITEEXTERNALSTORAGE);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull EditDataActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CHECKREADIMAGES:
      // verifyPermissions needs every result granted, so allowing images but refusing the camera
      // still counts as a denial.
      if (PermissionUtils.verifyPermissions(grantResults)) {
            target.checkReadImages();
      } else {
            // After a denial, no rationale means the user chose not to be asked again, so the
            // settings dialog is shown; otherwise a denial toast appears.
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
   * Passed to checkReadImagesWhy; proceed repeats the system request with code 10, and cancel
   * reports a denial.
   */
  private static final class EditDataActivityCheckReadImagesPermissionRequest implements PermissionRequest {
    private final WeakReference<EditDataActivity> weakTarget;

    private EditDataActivityCheckReadImagesPermissionRequest(@NonNull EditDataActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      EditDataActivity target = weakTarget.get();
      // The activity has already been collected, so there is nothing left to notify.
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADIMAGES, REQUEST_CHECKREADIMAGES);
    }

    @Override
    public void cancel() {
      EditDataActivity target = weakTarget.get();
      if (target == null) return;
      target.onCheckReadImagesDenied();
    }
  }

  /**
   * Counterpart for the storage set and code 11.
   */
  private static final class EditDataActivityCheckReadWriteExternalStoragePermissionRequest implements PermissionRequest {
    private final WeakReference<EditDataActivity> weakTarget;

    private EditDataActivityCheckReadWriteExternalStoragePermissionRequest(
        @NonNull EditDataActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      EditDataActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE, REQUEST_CHECKREADWRITEEXTERNALSTORAGE);
    }

    @Override
    public void cancel() {
      EditDataActivity target = weakTarget.get();
      if (target == null) return;
      target.onCheckReadWriteExternalStorageDenied();
    }
  }
}
