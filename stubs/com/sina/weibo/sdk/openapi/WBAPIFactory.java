// Stand-in for the Weibo SDK (com.sina.weibo.sdk, sign-in and share service): registration always succeeds; no Weibo client can be reached, so a share ends in an error that
// doResultIntent, the SDK's result path, hands to the WbShareCallback.
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;

public class WBAPIFactory {

    public static IWBAPI createWBAPI(Context context) {
        return new WBAPI(context.getApplicationContext());
    }

    private static class WBAPI implements IWBAPI {
        private static final String WEIBO_PACKAGE = "com.sina.weibo";

        private final Context context;
        private UiError pendingError;

        WBAPI(Context context) {
            this.context = context;
        }

        @Override
        public void registerApp(Context context, AuthInfo authInfo, SdkListener listener) {
            listener.onInitSuccess();
        }

        @Override
        public boolean isWBAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public void shareMessage(Activity activity, WeiboMultiMessage message, boolean clientOnly) {
            pendingError = new UiError(-1, "Weibo client is not installed", WEIBO_PACKAGE + " can't be reached");
        }

        @Override
        public void doResultIntent(Intent data, WbShareCallback callback) {
            if (pendingError == null) return;
            UiError error = pendingError;
            pendingError = null;
            callback.onError(error);
        }
    }
}
