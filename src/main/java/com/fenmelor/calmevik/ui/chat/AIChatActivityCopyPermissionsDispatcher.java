/*
 * Runs the target activity's showSpeechToText only once the READ_PHONE_STATE runtime permission is
 * held. showSpeechToTextWithPermissionCheck runs it at once when the permission is granted.
 * Otherwise it either gives the activity a PermissionRequest so it can show a rationale, or asks
 * the system directly. The activity must forward its permission result to
 * onRequestPermissionsResult, which routes it to showSpeechToText, onSpeechToTextAskAgain or
 * onSpeechToTextDenied.
 */
package com.fenmelor.calmevik.ui.chat;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AIChatActivityCopyPermissionsDispatcher {
  /**
   * Request code 0 links the system's result callback back to this flow;
   * onRequestPermissionsResult ignores any other code.
   */
  private static final int REQUEST_SHOWSPEECHTOTEXT = 0;

  private static final String[] PERMISSION_SHOWSPEECHTOTEXT = new String[] {"android.permission.READ_PHONE_STATE"};

  private AIChatActivityCopyPermissionsDispatcher() {
  }

  static void showSpeechToTextWithPermissionCheck(AIChatActivityCopy target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSPEECHTOTEXT)) {
      target.showSpeechToText();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWSPEECHTOTEXT)) {
        target.showSpeechToTextWhy(new AIChatActivityCopyShowSpeechToTextPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWSPEECHTOTEXT, REQUEST_SHOWSPEECHTOTEXT);
      }
    }
  }

  static void onRequestPermissionsResult(AIChatActivityCopy target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWSPEECHTOTEXT:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showSpeechToText();
      } else {
        // After a permanent denial the rationale flag is false, so that case goes to
        // onSpeechToTextAskAgain; a denial that can still be re-asked goes to
        // onSpeechToTextDenied.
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

  private static final class AIChatActivityCopyShowSpeechToTextPermissionRequest implements PermissionRequest {
    /**
     * The weak reference keeps a pending rationale request from holding a finished activity alive;
     * proceed and cancel do nothing once it has been collected.
     */
    private final WeakReference<AIChatActivityCopy> weakTarget;

    private AIChatActivityCopyShowSpeechToTextPermissionRequest(AIChatActivityCopy target) {
      this.weakTarget = new WeakReference<AIChatActivityCopy>(target);
    }

    @Override
    public void proceed() {
      AIChatActivityCopy target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWSPEECHTOTEXT, REQUEST_SHOWSPEECHTOTEXT);
    }

    @Override
    public void cancel() {
      AIChatActivityCopy target = weakTarget.get();
      if (target == null) return;
      target.onSpeechToTextDenied();
    }
  }
}
