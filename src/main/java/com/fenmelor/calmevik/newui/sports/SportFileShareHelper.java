/*
 * Downloads a file over HTTP on a background pool and opens the system share chooser for it.
 * downLoadFileAndShare validates its inputs, picks a token and submits a task that calls
 * downloadWorkspaceFile. That method requests the URL with filePath appended as a query parameter
 * and streams the body into a file named by createTargetFile. When a non-empty file results and
 * the activity still exists, shareFileWithSystem runs on the UI thread and builds a FileProvider
 * URI and an ACTION_SEND chooser. Each path reports its outcome through notifyCallback.
 */
package com.fenmelor.calmevik.newui.sports;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.fenmelor.calmevik.MyApplication;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SharePreferenceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SportFileShareHelper {

    /**
     * A cached pool creates threads as needed and reuses idle ones, so concurrent downloads are
     * not queued behind each other.
     */
    private static final ExecutorService FILE_DOWNLOAD_EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Sent as the token header when neither the argument nor the stored "token" preference is
     * non-empty.
     */
    private static final String DEFAULT_DOWNLOAD_TOKEN = "YOUR_DOWNLOAD_TOKEN";

    private SportFileShareHelper() {
    }

    public interface DownloadShareCallback {
        void onResult(boolean success);
    }

    public static void downLoadFileAndShare(H5PageFragment fragment,
                                            String fileUrl,
                                            String filePath,
                                            String token,
                                            DownloadShareCallback callback) {
        // Rejected input reports false on the caller's thread before any work is scheduled.
        if (fragment == null || fragment.getActivity() == null || TextUtils.isEmpty(fileUrl) || TextUtils.isEmpty(filePath)) {
            notifyCallback(callback, false);
            return;
        }
        String finalToken = TextUtils.isEmpty(token) ? getDownloadToken() : token;
        FILE_DOWNLOAD_EXECUTOR.execute(() -> {
            try {
                // requireContext throws if the fragment has detached by the time the task runs;
                // the outer catch turns that into a false result.
                File localFile = downloadWorkspaceFile(fragment.requireContext(), fileUrl, filePath, finalToken);
                // A missing or zero-length file, or an activity gone after the download, reports
                // false from the pool thread; only the share attempt and its outcome run on the UI
                // thread.
                if (localFile != null && localFile.exists() && localFile.length() > 0 && fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(() -> {
                        try {
                            shareFileWithSystem(fragment, localFile);
                            notifyCallback(callback, true);
                        } catch (Exception shareError) {
                            LogUtil.e("share file error: " + shareError.getMessage());
                            notifyCallback(callback, false);
                        }
                    });
                } else {
                    notifyCallback(callback, false);
                }
            } catch (Exception e) {
                LogUtil.e("download file error: " + e.getMessage());
                notifyCallback(callback, false);
            }
        });
    }

    private static File downloadWorkspaceFile(Context context,
                                              String fileUrl,
                                              String filePath,
                                              String token) throws Exception {
        // appendQueryParameter percent-encodes filePath, so slashes and spaces in it reach the
        // server as one parameter value, and any query already in fileUrl is kept.
        String finalUrl = Uri.parse(fileUrl)
                .buildUpon()
                .appendQueryParameter("filePath", filePath)
                .build()
                .toString();
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            connection = (HttpURLConnection) new URL(finalUrl).openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Accept", "application/octet-stream");
            if (!TextUtils.isEmpty(token)) {
                connection.setRequestProperty("token", token);
            }
            // getResponseCode performs the request; any status other than 200 throws before a
            // target file is created or touched.
            int responseCode = connection.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("download response code: " + responseCode);
            }
            File targetFile = createTargetFile(context, filePath);
            File targetParent = targetFile.getParentFile();
            if (targetParent != null && !targetParent.exists()) {
                targetParent.mkdirs();
            }
            inputStream = connection.getInputStream();
            // FileOutputStream truncates an existing file of the same name, so downloading the
            // same filePath again overwrites the earlier copy.
            outputStream = new FileOutputStream(targetFile);
            byte[] buffer = new byte[8192];
            int readSize;
            while ((readSize = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, readSize);
            }
            outputStream.flush();
            return targetFile;
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception ignored) {
            }
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception ignored) {
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static File createTargetFile(Context context, String filePath) {
        // getExternalFilesDir returns null when shared storage is unavailable, and the cache
        // directory is used instead.
        File sharedDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (sharedDir == null) {
            sharedDir = context.getCacheDir();
        }
        // Only the last path segment is kept, e.g. "docs/week/report.pdf" becomes "report.pdf"; a
        // path like "/" yields an empty name and falls back to sports_share_ plus the current
        // milliseconds.
        String fileName = new File(filePath).getName();
        if (TextUtils.isEmpty(fileName) || ".".equals(fileName) || "..".equals(fileName)) {
            fileName = "sports_share_" + System.currentTimeMillis();
        }
        return new File(sharedDir, fileName);
    }

    private static void shareFileWithSystem(H5PageFragment fragment, File file) {
        Context context = fragment.requireContext();
        // The authority is the package name plus ".provider"; getUriForFile throws if no provider
        // with that authority covers the chosen directory, and the caller reports that as a failed
        // share.
        Uri shareUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType(resolveMimeType(file));
        sendIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
        // Lets the receiving app open the content URI without any storage permission of its own.
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivity(Intent.createChooser(sendIntent, "分享到"));
    }

    private static String resolveMimeType(File file) {
        // The guess comes from the extension, e.g. "chart.png" gives image/png; names without a
        // known extension, including the generated fallback names, get application/octet-stream.
        String mimeType = URLConnection.guessContentTypeFromName(file.getName());
        return TextUtils.isEmpty(mimeType) ? "application/octet-stream" : mimeType;
    }

    private static String getDownloadToken() {
        String token = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "token", "");
        return TextUtils.isEmpty(token) ? DEFAULT_DOWNLOAD_TOKEN : token;
    }

    private static void notifyCallback(DownloadShareCallback callback, boolean success) {
        if (callback != null) {
            callback.onResult(success);
        }
    }
}
