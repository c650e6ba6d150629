// Stand-in for the npble OTA library (npble.nopointer.ota.callback): the course of an update.
package npble.nopointer.ota.callback;

public interface NpOtaCallback {
    void onFailure(int code, String message);

    void onSuccess();

    void onProgress(int progress);
}
