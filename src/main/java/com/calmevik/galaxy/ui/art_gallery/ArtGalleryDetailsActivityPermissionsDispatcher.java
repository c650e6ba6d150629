/*
 * Puts the activity's image actions behind two runtime permission groups: READ_MEDIA_IMAGES under
 * request code 6, and the external storage read and write pair under code 7. Each check method
 * runs the activity's action when every permission in its group is held. Otherwise it shows the
 * activity's rationale dialog if the system suggests one, or asks the system directly.
 * onRequestPermissionsResult routes the answer by request code to the action, the denial toast or
 * the settings prompt. The request holders keep the activity only weakly, so proceed and cancel do
 * nothing once it is gone.
 */
package com.calmevik.galaxy.ui.art_gallery;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ArtGalleryDetailsActivityPermissionsDispatcher {
  /**
   * The request codes must differ, since onRequestPermissionsResult tells the groups apart only by
   * them.
   */
  private static final int REQUEST_CHECKREADIMAGES = 6;

  private static final String[] PERMISSION_CHECKREADIMAGES = new String[] {
      "android.permission.READ_MEDIA_IMAGES"};

  private static final int REQUEST_CHECKREADWRITEEXTERNALSTORAGE = 7;

  private static final String[] PERMISSION_CHECKREADWRITEEXTERNALSTORAGE = new String[] {
      "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  private ArtGalleryDetailsActivityPermissionsDispatcher() {
  }

  static void checkReadImagesWithPermissionCheck(ArtGalleryDetailsActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKREADIMAGES)) {
      target.checkReadImages();
    } else {
      // A rationale hands the activity a request object whose proceed makes the same system
      // request as the else branch.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKREADIMAGES)) {
        target.checkReadImagesWhy(new ArtGalleryDetailsActivityCheckReadImagesPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADIMAGES, REQUEST_CHECKREADIMAGES);
      }
    }
  }

  static void checkReadWriteExternalStorageWithPermissionCheck(ArtGalleryDetailsActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE)) {
      target.checkReadWriteExternalStorage();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE)) {
        target.checkReadWriteExternalStorageWhy(new ArtGalleryDetailsActivityCheckReadWriteExternalStoragePermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE, REQUEST_CHECKREADWRITEEXTERNALSTORAGE);
      }
    }
  }

  static void onRequestPermissionsResult(ArtGalleryDetailsActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CHECKREADIMAGES:
      // Counts as granted only when every result in the array is granted.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.checkReadImages();
      } else {
        // After a refusal, no rationale usually means the system will not ask again, so the user
        // is pointed to settings; otherwise it is a plain denial.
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
      // Codes from other requests are ignored.
      default:
      break;
    }
  }

  private static final class ArtGalleryDetailsActivityCheckReadImagesPermissionRequest implements PermissionRequest {
    /**
     * Weak, so a pending request does not keep the activity alive.
     */
    private final WeakReference<ArtGalleryDetailsActivity> weakTarget;

    private ArtGalleryDetailsActivityCheckReadImagesPermissionRequest(ArtGalleryDetailsActivity target) {
      this.weakTarget = new WeakReference<ArtGalleryDetailsActivity>(target);
    }

    @Override
    public void proceed() {
      ArtGalleryDetailsActivity target = weakTarget.get();
      // Once the activity is gone, no system request is made.
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADIMAGES, REQUEST_CHECKREADIMAGES);
    }

    @Override
    public void cancel() {
      ArtGalleryDetailsActivity target = weakTarget.get();
      if (target == null) return;
      // Cancelling the rationale counts as a denial.
      target.onCheckReadImagesDenied();
    }
  }

  private static final class ArtGalleryDetailsActivityCheckReadWriteExternalStoragePermissionRequest implements PermissionRequest {
    private final WeakReference<ArtGalleryDetailsActivity> weakTarget;

    private ArtGalleryDetailsActivityCheckReadWriteExternalStoragePermissionRequest(ArtGalleryDetailsActivity target) {
      this.weakTarget = new WeakReference<ArtGalleryDetailsActivity>(target);
    }

    @Override
    public void proceed() {
      ArtGalleryDetailsActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE, REQUEST_CHECKREADWRITEEXTERNALSTORAGE);
    }

    @Override
    public void cancel() {
      ArtGalleryDetailsActivity target = weakTarget.get();
      if (target == null) return;
      target.onCheckReadWriteExternalStorageDenied();
    }
  }
}
