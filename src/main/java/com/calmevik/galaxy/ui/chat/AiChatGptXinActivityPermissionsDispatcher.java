/*
 * Gates three actions of the chat activity (speech to text, reading images, and reading and
 * writing external storage) behind Android runtime permissions, so each action method runs only
 * once its permission group is granted. Each WithPermissionCheck method does one of three things:
 * it runs the action at once, hands the activity a rationale request object, or asks the system
 * directly. The system's answer must be forwarded by the activity to onRequestPermissionsResult,
 * and the request code maps it back to its permission array. The rationale objects hold the
 * activity weakly, so a late proceed or cancel does nothing once the activity is gone.
 */
package com.calmevik.galaxy.ui.chat;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AiChatGptXinActivityPermissionsDispatcher {
  /**
   * Request codes route each asynchronous answer back to its action. They must not clash with
   * other codes the activity forwards here, or a result would trigger the wrong action.
   */
  private static final int REQUEST_CHECKREADIMAGES = 1;

  private static final int REQUEST_CHECKREADWRITEEXTERNALSTORAGE = 2;

  private static final int REQUEST_SHOWSPEECHTOTEXT = 3;

  private static final String[] PERMISSION_CHECKREADIMAGES = new String[]{"android.permission.READ_MEDIA_IMAGES"};

  /**
   * Both storage permissions are checked as one group. hasSelfPermissions passes only if each
   * entry is granted, so a single missing one sends the flow to the rationale or request branch.
   */
  private static final String[] PERMISSION_CHECKREADWRITEEXTERNALSTORAGE = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE"};

  private static final String[] PERMISSION_SHOWSPEECHTOTEXT = new String[]{"android.permission.READ_PHONE_STATE"};

  private AiChatGptXinActivityPermissionsDispatcher() {
  }

  /**
   * If the permission is already granted, showSpeechToText runs synchronously. If the system
   * reports a rationale should be shown (an earlier denial without "don't ask again"), the
   * activity gets a request object to explain first. Otherwise, including the very first ask, the
   * system dialog opens and the answer arrives later under code 3.
   */
  static void showSpeechToTextWithPermissionCheck(AiChatGptXinActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSPEECHTOTEXT)) {
      target.showSpeechToText();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWSPEECHTOTEXT)) {
        target.showSpeechToTextWhy(new AiChatGptXinActivityShowSpeechToTextPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWSPEECHTOTEXT, REQUEST_SHOWSPEECHTOTEXT);
      }
    }
  }

  static void checkReadImagesWithPermissionCheck(AiChatGptXinActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKREADIMAGES)) {
      target.checkReadImages();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKREADIMAGES)) {
        target.checkReadImagesWhy(new AiChatGptXinActivityCheckReadImagesPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADIMAGES, REQUEST_CHECKREADIMAGES);
      }
    }
  }

  static void checkReadWriteExternalStorageWithPermissionCheck(AiChatGptXinActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE)) {
      target.checkReadWriteExternalStorage();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE)) {
        target.checkReadWriteExternalStorageWhy(new AiChatGptXinActivityCheckReadWriteExternalStoragePermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE, REQUEST_CHECKREADWRITEEXTERNALSTORAGE);
      }
    }
  }

  /**
   * Unknown request codes fall through to default and are ignored, so the activity can forward
   * every permission result here. verifyPermissions succeeds only when every entry in grantResults
   * is granted; the action then runs exactly as if it had been granted up front.
   */
  static void onRequestPermissionsResult(AiChatGptXinActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CHECKREADIMAGES:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.checkReadImages();
      } else {
        // After a denial, a missing rationale means the system will no longer show the dialog, so
        // the AskAgain callback fires. If a rationale is still allowed, this is treated as a plain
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
      case REQUEST_SHOWSPEECHTOTEXT:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showSpeechToText();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWSPEECHTOTEXT)) {
          target.onSpeechToTextAskAgain();
        } else {
          target.onSpeechToTextDenied();
        }
      }
      break;
      default:
      break;
    }
  }

  /**
   * Passed to showSpeechToTextWhy. The activity calls proceed to reopen the system dialog under
   * the same request code, or cancel to report a denial without asking.
   */
  private static final class AiChatGptXinActivityShowSpeechToTextPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a rationale left pending does not keep a finished activity from being
     * collected.
     */
    private final WeakReference<AiChatGptXinActivity> weakTarget;

    private AiChatGptXinActivityShowSpeechToTextPermissionRequest(AiChatGptXinActivity target) {
      this.weakTarget = new WeakReference<AiChatGptXinActivity>(target);
    }

    @Override
    public void proceed() {
      AiChatGptXinActivity target = weakTarget.get();
      // Once the activity has been collected, the request is dropped and no callback on it ever
      // fires.
      if (target == null) {
        return;
      }
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWSPEECHTOTEXT, REQUEST_SHOWSPEECHTOTEXT);
    }

    @Override
    public void cancel() {
      AiChatGptXinActivity target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.onSpeechToTextDenied();
    }
  }

  /**
   * Same proceed and cancel contract as the speech request, for READ_MEDIA_IMAGES under code 1.
   */
  private static final class AiChatGptXinActivityCheckReadImagesPermissionRequest implements PermissionRequest {
    private final WeakReference<AiChatGptXinActivity> weakTarget;

    private AiChatGptXinActivityCheckReadImagesPermissionRequest(AiChatGptXinActivity target) {
      this.weakTarget = new WeakReference<AiChatGptXinActivity>(target);
    }

    @Override
    public void proceed() {
      AiChatGptXinActivity target = weakTarget.get();
      if (target == null) {
        return;
      }
      ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADIMAGES, REQUEST_CHECKREADIMAGES);
    }

    @Override
    public void cancel() {
      AiChatGptXinActivity target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.onCheckReadImagesDenied();
    }
  }

  /**
   * Proceed re-asks for both storage permissions together under code 2, and cancel reports the
   * denial.
   */
  private static final class AiChatGptXinActivityCheckReadWriteExternalStoragePermissionRequest implements PermissionRequest {
    private final WeakReference<AiChatGptXinActivity> weakTarget;

    private AiChatGptXinActivityCheckReadWriteExternalStoragePermissionRequest(AiChatGptXinActivity target) {
      this.weakTarget = new WeakReference<AiChatGptXinActivity>(target);
    }

    @Override
    public void proceed() {
      AiChatGptXinActivity target = weakTarget.get();
      if (target == null) {
        return;
      }
      ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE, REQUEST_CHECKREADWRITEEXTERNALSTORAGE);
    }

    @Override
    public void cancel() {
      AiChatGptXinActivity target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.onCheckReadWriteExternalStorageDenied();
    }
  }
}
