/*
 * Controls access to the activity's showSpeechToText through the READ_PHONE_STATE runtime
 * permission. The check entry point runs the feature straight away when the permission is held. If
 * not, it shows the activity's rationale through a PermissionRequest or requests the permission
 * directly. The activity passes the system result to onRequestPermissionsResult, which decides
 * between running the feature, the ask-again callback and the denied callback.
 */
package com.fenmelor.calmevik.ui.chat;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AIChatActivityLightPermissionsDispatcher {
  /**
   * Request code 1 marks results that belong to this flow; onRequestPermissionsResult drops
   * results with any other code.
   */
  private static final int REQUEST_SHOWSPEECHTOTEXT = 1;

  private static final String[] PERMISSION_SHOWSPEECHTOTEXT = new String[] {"android.permission.READ_PHONE_STATE"};

  private AIChatActivityLightPermissionsDispatcher() {
  }

  static void showSpeechToTextWithPermissionCheck(AIChatActivityLight target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSPEECHTOTEXT)) {
      target.showSpeechToText();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWSPEECHTOTEXT)) {
        target.showSpeechToTextWhy(new AIChatActivityLightShowSpeechToTextPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWSPEECHTOTEXT, REQUEST_SHOWSPEECHTOTEXT);
      }
    }
  }

  static void onRequestPermissionsResult(AIChatActivityLight target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWSPEECHTOTEXT:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showSpeechToText();
      } else {
        // A false rationale flag after refusal means the user chose not to be asked again, so
        // onSpeechToTextAskAgain runs; otherwise the refusal is reported through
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

  private static final class AIChatActivityLightShowSpeechToTextPermissionRequest implements PermissionRequest {
    /**
     * A weak reference lets the activity be collected while the rationale is pending; both
     * callbacks return early when it is gone.
     */
    private final WeakReference<AIChatActivityLight> weakTarget;

    private AIChatActivityLightShowSpeechToTextPermissionRequest(AIChatActivityLight target) {
      this.weakTarget = new WeakReference<AIChatActivityLight>(target);
    }

    @Override
    public void proceed() {
      AIChatActivityLight target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWSPEECHTOTEXT, REQUEST_SHOWSPEECHTOTEXT);
    }

    @Override
    public void cancel() {
      AIChatActivityLight target = weakTarget.get();
      if (target == null) return;
      target.onSpeechToTextDenied();
    }
  }
}
