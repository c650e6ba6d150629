/*
 * Decides for the drawing activity whether to run the image-picking action, show an explanation
 * first, or ask the system for permissions, and later routes the system's answer back to the
 * matching activity method. Each flow pairs a permission array with a request code. The code sent
 * with requestPermissions is the one matched in onRequestPermissionsResult. When a rationale is
 * due, a request object is handed to the activity, which calls proceed to re-ask or cancel to
 * report denial. Those objects hold the activity weakly and do nothing once it is gone.
 */
package com.calmevik.galaxy.ui.vincent_diagram;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class GalaxyCreativeDrawingActivityPermissionsDispatcher {
  /**
   * The two request codes must stay distinct, because the result switch tells the flows apart only
   * by this value.
   */
  private static final int REQUEST_CHECKREADIMAGES = 12;

  /**
   * Asked on API 33 and up. Every entry must be granted for the action to run.
   */
  private static final String[] PERMISSION_CHECKREADIMAGES = new String[] {"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA"};

  private static final int REQUEST_CHECKREADWRITEEXTERNALSTORAGE = 13;

  /**
   * Asked below API 33 and, like the other set, granted all-or-nothing.
   */
  private static final String[] PERMISSION_CHECKREADWRITEEXTERNALSTORAGE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private GalaxyCreativeDrawingActivityPermissionsDispatcher() {
  }

  static void checkReadImagesWithPermissionCheck(@NonNull GalaxyCreativeDrawingActivity target) {
    // When the permissions are already granted, the action runs at once with no prompt.
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKREADIMAGES)) {
      target.checkReadImages();
    } else {
      // When a rationale is due, control goes to the activity's Why method instead of straight to
      // the system prompt.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKREADIMAGES)) {
        target.checkReadImagesWhy(new GalaxyCreativeDrawingActivityCheckReadImagesPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADIMAGES, REQUEST_CHECKREADIMAGES);
      }
    }
  }

  static void checkReadWriteExternalStorageWithPermissionCheck(@NonNull GalaxyCreativeDrawingActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE)) {
      target.checkReadWriteExternalStorage();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE)) {
        target.checkReadWriteExternalStorageWhy(new GalaxyCreativeDrawingActivityCheckReadWriteExternalStoragePermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE, REQUEST_CHECKREADWRITEEXTERNALSTORAGE);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull GalaxyCreativeDrawingActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CHECKREADIMAGES:
      // The result counts as a grant only when every entry is granted.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.checkReadImages();
      } else {
        // After a refusal, the absence of a pending rationale is treated as don't-ask-again and
        // leads to the settings dialog; otherwise it is a plain denial.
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
      // Codes from any other request are ignored.
      break;
    }
  }

  private static final class GalaxyCreativeDrawingActivityCheckReadImagesPermissionRequest implements PermissionRequest {
    /**
     * The weak reference lets the activity be collected while a dialog still holds this request.
     */
    private final WeakReference<GalaxyCreativeDrawingActivity> weakTarget;

    private GalaxyCreativeDrawingActivityCheckReadImagesPermissionRequest(GalaxyCreativeDrawingActivity target) {
      this.weakTarget = new WeakReference<GalaxyCreativeDrawingActivity>(target);
    }

    @Override
    public void proceed() {
      GalaxyCreativeDrawingActivity target = weakTarget.get();
      // If the activity is gone, the request is dropped without any callback; the storage request
      // below behaves the same way.
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADIMAGES, REQUEST_CHECKREADIMAGES);
    }

    @Override
    public void cancel() {
      GalaxyCreativeDrawingActivity target = weakTarget.get();
      if (target == null) return;
      target.onCheckReadImagesDenied();
    }
  }

  private static final class GalaxyCreativeDrawingActivityCheckReadWriteExternalStoragePermissionRequest implements PermissionRequest {
    private final WeakReference<GalaxyCreativeDrawingActivity> weakTarget;

    private GalaxyCreativeDrawingActivityCheckReadWriteExternalStoragePermissionRequest(GalaxyCreativeDrawingActivity target) {
      this.weakTarget = new WeakReference<GalaxyCreativeDrawingActivity>(target);
    }

    @Override
    public void proceed() {
      GalaxyCreativeDrawingActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE, REQUEST_CHECKREADWRITEEXTERNALSTORAGE);
    }

    @Override
    public void cancel() {
      GalaxyCreativeDrawingActivity target = weakTarget.get();
      if (target == null) return;
      target.onCheckReadWriteExternalStorageDenied();
    }
  }
}
