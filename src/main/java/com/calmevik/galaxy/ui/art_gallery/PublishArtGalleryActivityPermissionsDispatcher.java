/*
 * Gates the activity's image-picking actions behind Android runtime permissions, using two
 * permission sets, each with its own request code. A WithPermissionCheck method runs the activity
 * action at once when all permissions in its set are held. If they are not held, it either hands
 * the activity a PermissionRequest for a rationale dialog or asks the system directly.
 * onRequestPermissionsResult then sends the grant result to the matching action, ask-again or
 * denied callback.
 */
package com.calmevik.galaxy.ui.art_gallery;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PublishArtGalleryActivityPermissionsDispatcher {

  /**
   * Request codes 14 and 15 only need to be distinct from each other, because
   * onRequestPermissionsResult uses them to choose which set's callbacks to run.
   */
  private static final int REQUEST_CHECKREADIMAGES = 14;

  /**
   * Set used with the media-images permission; it also includes the camera.
   */
  private static final String[] PERMISSION_CHECKREADIMAGES = {"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA"};

  private static final int REQUEST_CHECKREADWRITEEXTERNALSTORAGE = 15;

  /**
   * Set based on the legacy external storage permissions; it also includes the camera.
   */
  private static final String[] PERMISSION_CHECKREADWRITEEXTERNALSTORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private PublishArtGalleryActivityPermissionsDispatcher() {
  }

  /**
   * hasSelfPermissions requires every permission in the set, so a single missing one leads to the
   * rationale dialog or the system request.
   */
  static void checkReadImagesWithPermissionCheck(PublishArtGalleryActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKREADIMAGES)) {
      target.checkReadImages();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKREADIMAGES)) {
        target.checkReadImagesWhy(new PublishArtGalleryActivityCheckReadImagesPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADIMAGES, REQUEST_CHECKREADIMAGES);
      }
    }
  }

  static void checkReadWriteExternalStorageWithPermissionCheck(PublishArtGalleryActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE)) {
      target.checkReadWriteExternalStorage();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE)) {
        target.checkReadWriteExternalStorageWhy(new PublishArtGalleryActivityCheckReadWriteExternalStoragePermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE, REQUEST_CHECKREADWRITEEXTERNALSTORAGE);
      }
    }
  }

  /**
   * Codes other than 14 and 15 fall through to the default case and trigger no callback.
   */
  static void onRequestPermissionsResult(PublishArtGalleryActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CHECKREADIMAGES:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.checkReadImages();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKREADIMAGES)) {
          target.onCheckReadImagesAskAgain();
        } else {
          target.onCheckReadImagesDenied();
        }
        break;
      case REQUEST_CHECKREADWRITEEXTERNALSTORAGE:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.checkReadWriteExternalStorage();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE)) {
          target.onCheckReadWriteExternalStorageAskAgain();
        } else {
          target.onCheckReadWriteExternalStorageDenied();
        }
        break;
      default:
        break;
    }
  }

  /**
   * Handed to the activity's rationale dialog. It keeps only a WeakReference to the activity, so
   * holding the request does not keep a finished activity in memory.
   */
  private static final class PublishArtGalleryActivityCheckReadImagesPermissionRequest implements PermissionRequest {
    private final WeakReference<PublishArtGalleryActivity> weakTarget;

    private PublishArtGalleryActivityCheckReadImagesPermissionRequest(PublishArtGalleryActivity target) {
      this.weakTarget = new WeakReference<PublishArtGalleryActivity>(target);
    }

    @Override
    public void proceed() {
      PublishArtGalleryActivity target = weakTarget.get();
      // If the activity has already been collected, proceed and cancel do nothing.
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADIMAGES, REQUEST_CHECKREADIMAGES);
    }

    @Override
    public void cancel() {
      PublishArtGalleryActivity target = weakTarget.get();
      if (target == null) return;
      target.onCheckReadImagesDenied();
    }
  }

  private static final class PublishArtGalleryActivityCheckReadWriteExternalStoragePermissionRequest implements PermissionRequest {
    private final WeakReference<PublishArtGalleryActivity> weakTarget;

    private PublishArtGalleryActivityCheckReadWriteExternalStoragePermissionRequest(PublishArtGalleryActivity target) {
      this.weakTarget = new WeakReference<PublishArtGalleryActivity>(target);
    }

    @Override
    public void proceed() {
      PublishArtGalleryActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE, REQUEST_CHECKREADWRITEEXTERNALSTORAGE);
    }

    @Override
    public void cancel() {
      PublishArtGalleryActivity target = weakTarget.get();
      if (target == null) return;
      target.onCheckReadWriteExternalStorageDenied();
    }
  }
}
