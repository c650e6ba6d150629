/*
 * Gates three activity actions behind runtime permissions: speech to text, reading images, and
 * reading/writing external storage. Each WithPermissionCheck method runs the action at once if
 * every listed permission is held. Otherwise it either hands the activity a PermissionRequest so
 * it can explain first, or asks the system directly. The system's answer must be forwarded by the
 * activity's own result callback into onRequestPermissionsResult with the same request code. There
 * the action is rerun on a full grant, or the refusal is routed to the activity's Denied or
 * AskAgain handler.
 */
package com.fenmelor.calmevik.newui.aishop.roleChat;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Holds only static members; the private constructor stops instances from being made.
 */
final class AiRoleChatActivityPermissionsDispatcher {

  /**
   * Request codes 0, 1 and 2 must stay distinct, since onRequestPermissionsResult tells the three
   * flows apart only by this number.
   */
  private static final int REQUEST_CHECKREADIMAGES = 0;

  private static final String[] PERMISSION_CHECKREADIMAGES = new String[] {"android.permission.READ_MEDIA_IMAGES"};

  private static final int REQUEST_CHECKREADWRITEEXTERNALSTORAGE = 1;

  /**
   * Both entries must be granted for the storage action to run, because hasSelfPermissions and
   * verifyPermissions check the whole array.
   */
  private static final String[] PERMISSION_CHECKREADWRITEEXTERNALSTORAGE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  private static final int REQUEST_SHOWSPEECHTOTEXT = 2;

  private static final String[] PERMISSION_SHOWSPEECHTOTEXT = new String[] {"android.permission.READ_PHONE_STATE"};

  private AiRoleChatActivityPermissionsDispatcher() {
  }

  /**
   * Three outcomes: if the permission is held, showSpeechToText runs now. If a rationale is due,
   * showSpeechToTextWhy gets a request object and must call proceed or cancel on it. Otherwise the
   * system dialog opens and the result arrives later with code 2.
   */
  static void showSpeechToTextWithPermissionCheck(@NonNull AiRoleChatActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSPEECHTOTEXT)) {
      target.showSpeechToText();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWSPEECHTOTEXT)) {
        target.showSpeechToTextWhy(new AiRoleChatActivityShowSpeechToTextPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWSPEECHTOTEXT, REQUEST_SHOWSPEECHTOTEXT);
      }
    }
  }

  /**
   * Same three-way check as the speech flow, keyed on the image permission and request code 0.
   */
  static void checkReadImagesWithPermissionCheck(@NonNull AiRoleChatActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKREADIMAGES)) {
      target.checkReadImages();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKREADIMAGES)) {
        target.checkReadImagesWhy(new AiRoleChatActivityCheckReadImagesPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADIMAGES, REQUEST_CHECKREADIMAGES);
      }
    }
  }

  /**
   * Same pattern with request code 1; holding only one of the two storage permissions still counts
   * as not granted and leads to a request for both.
   */
  static void checkReadWriteExternalStorageWithPermissionCheck(@NonNull AiRoleChatActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE)) {
      target.checkReadWriteExternalStorage();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE)) {
        target.checkReadWriteExternalStorageWhy(new AiRoleChatActivityCheckReadWriteExternalStoragePermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE, REQUEST_CHECKREADWRITEEXTERNALSTORAGE);
      }
    }
  }

  /**
   * Only the request code and grant array are read, and the permission names are looked up again
   * from the constants, so each code must match the array that was requested with it.
   */
  static void onRequestPermissionsResult(@NonNull AiRoleChatActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CHECKREADIMAGES:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.checkReadImages();
      } else {
        // A denial with no rationale due is treated as a refusal the system will no longer prompt
        // for, so it goes to the AskAgain handler; a denial that still allows a rationale goes to
        // Denied.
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
      // Codes from other permission requests in the activity fall through and are ignored.
      default:
      break;
    }
  }

  /**
   * Given to the rationale UI, which may hold it after the activity is gone; the weak reference
   * avoids keeping the activity alive, and proceed or cancel do nothing once it has been
   * collected.
   */
  private static final class AiRoleChatActivityShowSpeechToTextPermissionRequest implements PermissionRequest {
    private final WeakReference<AiRoleChatActivity> weakTarget;

    private AiRoleChatActivityShowSpeechToTextPermissionRequest(AiRoleChatActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      AiRoleChatActivity target = weakTarget.get();
      if (target == null) return;
      // Reuses code 2 so the answer lands in the speech case of onRequestPermissionsResult.
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWSPEECHTOTEXT, REQUEST_SHOWSPEECHTOTEXT);
    }

    @Override
    public void cancel() {
      AiRoleChatActivity target = weakTarget.get();
      if (target == null) return;
      // Declining the rationale is reported as a plain denial, never as AskAgain.
      target.onSpeechToTextDenied();
    }
  }

  private static final class AiRoleChatActivityCheckReadImagesPermissionRequest implements PermissionRequest {
    private final WeakReference<AiRoleChatActivity> weakTarget;

    private AiRoleChatActivityCheckReadImagesPermissionRequest(AiRoleChatActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      AiRoleChatActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADIMAGES, REQUEST_CHECKREADIMAGES);
    }

    @Override
    public void cancel() {
      AiRoleChatActivity target = weakTarget.get();
      if (target == null) return;
      target.onCheckReadImagesDenied();
    }
  }

  private static final class AiRoleChatActivityCheckReadWriteExternalStoragePermissionRequest implements PermissionRequest {
    private final WeakReference<AiRoleChatActivity> weakTarget;

    private AiRoleChatActivityCheckReadWriteExternalStoragePermissionRequest(AiRoleChatActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      AiRoleChatActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CHECKREADWRITEEXTERNALSTORAGE, REQUEST_CHECKREADWRITEEXTERNALSTORAGE);
    }

    @Override
    public void cancel() {
      AiRoleChatActivity target = weakTarget.get();
      if (target == null) return;
      target.onCheckReadWriteExternalStorageDenied();
    }
  }
}
