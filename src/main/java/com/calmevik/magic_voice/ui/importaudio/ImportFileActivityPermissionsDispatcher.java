/*
 * Runs ImportFileActivity's two runtime permission checks, READ_MEDIA_AUDIO and the external
 * storage pair, through the PermissionsDispatcher library. A WithPermissionCheck call runs the
 * activity's action at once if every permission is held. Otherwise it either passes a
 * PermissionRequest to the activity's rationale method or asks the system directly. The activity
 * must forward its permission results to onRequestPermissionsResult, where request codes 2 and 3
 * tell the two groups apart.
 */
package com.calmevik.magic_voice.ui.importaudio;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ImportFileActivityPermissionsDispatcher {
  /**
   * The request codes must differ so a result can be matched to its permission group.
   */
  private static final int REQUEST_CHECKREADMEDIAAUDIO = 2;

  private static final int REQUEST_CHECKREADWRITEEXTERNALSTORAGE = 3;

  private static final String[] PERMISSION_CHECKREADMEDIAAUDIO = new String[] {"android.permission.READ_MEDIA_AUDIO"};

  /**
   * Both storage permissions are requested together, and hasSelfPermissions passes only if every
   * one is granted.
   */
  private static final String[] PERMISSION_CHECKREADWRITEEXTERNALSTORAGE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  private ImportFileActivityPermissionsDispatcher() {
  }

  static void checkReadMediaAudioWithPermissionCheck(ImportFileActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKREADMEDIAAUDIO)) {
      target.checkReadMediaAudio();
    } else {
      // A rationale is due when the user has denied before without blocking further prompts. The
      // request object lets the activity later proceed or cancel.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKREADMEDIAAUDIO)) {
        target.checkReadMediaAudioWhy(new ImportFileActivityCheckReadMediaAudioPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADMEDIAAUDIO, REQUEST_CHECKREADMEDIAAUDIO);
      }
    }
  }

  static void checkReadWriteExternalStorageWithPermissionCheck(ImportFileActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE)) {
      target.checkReadWriteExternalStorage();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE)) {
        target.checkReadWriteExternalStorageWhy(new ImportFileActivityCheckReadWriteExternalStoragePermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE, REQUEST_CHECKREADWRITEEXTERNALSTORAGE);
      }
    }
  }

  /**
   * verifyPermissions succeeds only if every entry in grantResults is granted.
   */
  static void onRequestPermissionsResult(ImportFileActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CHECKREADMEDIAAUDIO:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.checkReadMediaAudio();
      } else {
        // After a denial, a missing rationale means the system will no longer prompt, so the
        // activity gets the ask-again callback instead of the plain denied one.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKREADMEDIAAUDIO)) {
          target.onCheckReadMediaAudioAskAgain();
        } else {
          target.onReadMediaAudioDenied();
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
   * Holds the activity weakly so a pending rationale does not keep a destroyed activity alive.
   * proceed and cancel do nothing once it has been collected.
   */
  private static final class ImportFileActivityCheckReadMediaAudioPermissionRequest implements PermissionRequest {
    private final WeakReference<ImportFileActivity> weakTarget;

    private ImportFileActivityCheckReadMediaAudioPermissionRequest(ImportFileActivity target) {
      this.weakTarget = new WeakReference<ImportFileActivity>(target);
    }

    @Override
    public void proceed() {
      ImportFileActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADMEDIAAUDIO, REQUEST_CHECKREADMEDIAAUDIO);
    }

    @Override
    public void cancel() {
      ImportFileActivity target = weakTarget.get();
      if (target == null) return;
      // Cancelling the rationale is reported as a plain denial.
      target.onReadMediaAudioDenied();
    }
  }

  private static final class ImportFileActivityCheckReadWriteExternalStoragePermissionRequest implements PermissionRequest {
    private final WeakReference<ImportFileActivity> weakTarget;

    private ImportFileActivityCheckReadWriteExternalStoragePermissionRequest(ImportFileActivity target) {
      this.weakTarget = new WeakReference<ImportFileActivity>(target);
    }

    @Override
    public void proceed() {
      ImportFileActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE, REQUEST_CHECKREADWRITEEXTERNALSTORAGE);
    }

    @Override
    public void cancel() {
      ImportFileActivity target = weakTarget.get();
      if (target == null) return;
      // Reports a cancelled storage rationale as a plain denial.
      target.onCheckReadWriteExternalStorageDenied();
    }
  }
}
