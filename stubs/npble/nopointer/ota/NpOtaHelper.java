// Stand-in for the npble OTA library (npble.nopointer.ota): the vendor's update protocol is not
// rebuilt here, so each update ends with onFailure.
package npble.nopointer.ota;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import npble.nopointer.ota.callback.NpOtaCallback;

public final class NpOtaHelper {
    /** Failure code of an update that cannot run here. */
    public static final int ERROR_NOT_AVAILABLE = -1;
    private static final NpOtaHelper INSTANCE = new NpOtaHelper();

    private NpOtaHelper() {
    }

    public static NpOtaHelper getInstance() {
        return INSTANCE;
    }

    public void startOTA(Context context, String filePath, String mac, NpFirmType firmType, NpOtaCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onFailure(ERROR_NOT_AVAILABLE, "The " + firmType + " update protocol is not available"));
    }
}
