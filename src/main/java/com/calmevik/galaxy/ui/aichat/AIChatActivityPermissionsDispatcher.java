/*
 * Guards showSpeechToText behind the READ_PHONE_STATE runtime permission.
 * showSpeechToTextWithPermissionCheck runs it at once if the permission is held, hands the
 * activity a rationale request if one should be shown, or otherwise asks the system. The activity
 * must forward its onRequestPermissionsResult here so the user's answer reaches the same
 * callbacks.
 */
package com.calmevik.galaxy.ui.aichat;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

@SuppressWarnings({"PMD", "unchecked"})
final class AIChatActivityPermissionsDispatcher {
  private static final String[] PERMISSION_SHOWSPEECHTOTEXT = new String[] {
      android.Manifest.permission.READ_PHONE_STATE};

  private static final int REQUEST_SHOWSPEECHTOTEXT = 0;

  private AIChatActivityPermissionsDispatcher() {
  }

  static void showSpeechToTextWithPermissionCheck(AIChatActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSPEECHTOTEXT)) {
      target.showSpeechToText();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWSPEECHTOTEXT)) {
        target.showSpeechToTextWhy(new AIChatActivityShowSpeechToTextPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWSPEECHTOTEXT, REQUEST_SHOWSPEECHTOTEXT);
      }
    }
  }

  // Only REQUEST_SHOWSPEECHTOTEXT (0) is handled; any other request code falls to the default
  // branch and does nothing.
  static void onRequestPermissionsResult(AIChatActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWSPEECHTOTEXT:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showSpeechToText();
        } else {
          // After a denial, a false rationale flag means the system will not show the prompt
          // again, so the activity gets onSpeechToTextAskAgain instead of onSpeechToTextDenied.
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

  private static final class AIChatActivityShowSpeechToTextPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale request does not keep a finished activity alive; proceed
     * and cancel do nothing once the activity has been collected.
     */
    private final WeakReference<AIChatActivity> weakTarget;

    private AIChatActivityShowSpeechToTextPermissionRequest(AIChatActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      AIChatActivity target = weakTarget.get();
      if (target == null) {
        return;
      }
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWSPEECHTOTEXT, REQUEST_SHOWSPEECHTOTEXT);
    }

    @Override
    public void cancel() {
      AIChatActivity target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.onSpeechToTextDenied();
    }
  }
}
