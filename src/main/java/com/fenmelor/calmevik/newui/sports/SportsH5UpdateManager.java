/*
 * Checks a remote H5 package config on one background thread, downloads and MD5-verifies the zip,
 * and has SportsH5Storage unpack it and stage it as pending. A pending package becomes current
 * only when the main H5 fragment is inactive and no registered secondary activity is alive. A
 * main-activity resume runs the whole chain: recover, promote built-in assets, check the remote
 * config, then apply. Fragment-inactive and secondary-state callbacks run only the apply step.
 * State written on the main thread and read on the executor is kept in volatile fields or a list
 * guarded by its own monitor, and after a switch the fragment is told on the main thread to
 * reload.
 */
package com.fenmelor.calmevik.newui.sports;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calmevik.common.network.env.EnvConfig;
import com.calmevik.common.network.env.EnvStore;
import com.calmevik.common.util.LogUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 体育 H5 热更新管理器。
 *
 * <p>负责请求远端 H5 配置、下载 ZIP、校验 MD5、暂存解包，并在没有活跃 H5 页面时应用 pending 包。</p>
 */
public final class SportsH5UpdateManager {
    private static final String TAG = "SportsH5Update";
    /**
     * Compared against the remote minAndroidVersion in checkRemote; a package requiring 2 is
     * skipped, while one requiring 0 or 1 passes.
     */
    private static final int NATIVE_BRIDGE_VERSION = 1;
    private static final int CONNECT_TIMEOUT_MS = 10_000;
    private static final int READ_TIMEOUT_MS = 20_000;

    /**
     * A single worker runs every check and apply task one after another, so two tasks never touch
     * the same storage directories at once.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Only stops a second resume from queuing another full check; apply-only tasks ignore it.
     */
    private final AtomicBoolean checking = new AtomicBoolean(false);
    /**
     * Held weakly so that registering does not keep an activity alive; dead entries are pruned
     * lazily under this list's lock.
     */
    private final List<WeakReference<Activity>> secondaryActivities =
            new ArrayList<WeakReference<Activity>>();
    /**
     * Volatile because it is replaced on the main thread and read on the executor thread when a
     * switch finishes.
     */
    private volatile WeakReference<H5PageFragment> mainFragmentRef =
            new WeakReference<H5PageFragment>(null);
    /**
     * True blocks any pending switch; it is set only through onMainH5Active.
     */
    private volatile boolean mainH5Active;

    private static final SportsH5UpdateManager INSTANCE = new SportsH5UpdateManager();

    private static void logDebug(@NonNull String message) {
        LogUtil.d(TAG + " " + message);
    }

    private static void logWarn(@NonNull String message) {
        LogUtil.w(TAG + " " + message);
    }

    /**
     * LogUtil.e is given a single string here, so the stack trace is printed into the message
     * itself.
     */
    private static void logError(@NonNull String message, @NonNull Throwable throwable) {
        StringWriter stackTrace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stackTrace));
        LogUtil.e(TAG + " " + message + "\n" + stackTrace);
    }

    private SportsH5UpdateManager() {
    }

    @NonNull
    public static SportsH5UpdateManager getInstance() {
        return INSTANCE;
    }

    /**
     * 主 Activity 恢复时检查远端更新，并在安全时应用已暂存的 pending 包。
     */
    public void checkOnMainActivityResume(@NonNull Context context,
                                          @Nullable H5PageFragment fragment) {
        // A null fragment keeps the previously recorded reference instead of clearing it.
        if (fragment != null) {
            mainFragmentRef = new WeakReference<H5PageFragment>(fragment);
        }
        // Only the caller that flips false to true queues a task; the finally block resets the
        // flag even when the task throws, so later resumes are not blocked.
        if (!checking.compareAndSet(false, true)) {
            logDebug("更新检查跳过：已有检查任务正在执行");
            return;
        }
        // The application context is captured so the queued task does not hold the activity.
        final Context appContext = context.getApplicationContext();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String environment = resolveEnvironment(appContext);
                    SportsH5Storage storage = new SportsH5Storage(appContext);
                    // recover runs before promotion and the remote check, so those steps read
                    // storage only after it returns.
                    storage.recover(environment);
                    if (storage.promoteAssetsIfVersionHigher(environment)) {
                        logDebug("内置 H5 包已提升为 current：environment=" + environment);
                    }
                    checkRemote(appContext, storage, environment);
                    // Runs even when checkRemote returned early, so a package staged by an earlier
                    // run can still be applied; if checkRemote throws, applying waits for a later
                    // trigger.
                    applyPendingIfSafe(appContext, environment, storage);
                } catch (Exception e) {
                    logError("更新检查失败：type=" + e.getClass().getSimpleName()
                            + ", message=" + e.getMessage(), e);
                } finally {
                    checking.set(false);
                }
            }
        });
    }

    /**
     * Each call replaces the fragment reference. Going inactive schedules an apply attempt 300 ms
     * later on the main handler, which then queues the work on the executor.
     */
    public void onMainH5Active(@NonNull H5PageFragment fragment, boolean active) {
        mainFragmentRef = new WeakReference<H5PageFragment>(fragment);
        mainH5Active = active;
        if (!active) {
            // 主 H5 不再活跃后，稍作延迟再尝试应用 pending 包。
            Context context = fragment.getContext();
            // A detached fragment has no context, so no attempt is scheduled; a later resume or
            // secondary state change can still apply the package.
            if (context != null) {
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        applyPendingAsync(context.getApplicationContext());
                    }
                }, 300);
            }
        }
    }

    /**
     * Entries are compared by identity, so registering the same activity twice adds it once. An
     * entry leaves only when its activity is collected or reports isDestroyed.
     */
    public void registerSecondaryActivity(@NonNull Activity activity) {
        synchronized (secondaryActivities) {
            cleanSecondaryActivitiesLocked();
            for (WeakReference<Activity> reference : secondaryActivities) {
                if (reference.get() == activity) {
                    return;
                }
            }
            secondaryActivities.add(new WeakReference<Activity>(activity));
        }
    }

    /**
     * Any state change just queues an apply attempt, which decides safety itself from the current
     * flags and the list.
     */
    public void onSecondaryActivityStateChanged(@NonNull Context context) {
        applyPendingAsync(context.getApplicationContext());
    }

    @NonNull
    public String resolveRuntimeUrl(@NonNull Context context, @Nullable String route) {
        return new SportsH5Storage(context)
                .getCurrentIndexUrl(resolveEnvironment(context), route);
    }

    /**
     * Does not take the checking flag, so it can queue behind a running full check and then runs
     * after it.
     */
    private void applyPendingAsync(final Context appContext) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    applyPendingIfSafe(appContext, resolveEnvironment(appContext),
                            new SportsH5Storage(appContext));
                } catch (Exception e) {
                    logError("应用 pending 包失败：type=" + e.getClass().getSimpleName()
                            + ", message=" + e.getMessage(), e);
                }
            }
        });
    }

    /**
     * Stops without downloading when the remote package is online-only, needs a newer bridge, or
     * has the same MD5 as current. Otherwise it downloads, verifies, unpacks and stages, and any
     * failure propagates as an exception to the resume task's catch.
     */
    private void checkRemote(@NonNull Context context,
                             @NonNull SportsH5Storage storage,
                             @NonNull String environment) throws IOException {
        String remoteConfigUrl = SportsH5EnvironmentResolver.resolveConfigUrl(environment);
        logDebug("开始请求远端 H5 配置：environment=" + environment
                + ", url=" + remoteConfigUrl);
        SportsH5PackageInfo remote = SportsH5PackageInfo.parse(
                readUrl(remoteConfigUrl));
        logDebug("远端 H5 配置解析完成：" + remote);
        if (remote.isOnlineOnly()) {
            logWarn("远端包标记为 online-only，忽略本地热更新：environment=" + environment);
            return;
        }
        if (NATIVE_BRIDGE_VERSION < remote.getMinAndroidVersion()) {
            logWarn("Native Bridge 版本不足，忽略远端包：bridgeVersion="
                    + NATIVE_BRIDGE_VERSION + ", required=" + remote.getMinAndroidVersion());
            return;
        }
        SportsH5PackageInfo local = storage.readCurrentInfo(environment);
        logDebug("本地 current 包元数据：" + local);
        // With no current metadata, local is null and the download always proceeds.
        if (local != null && local.hasSameMd5(remote)) {
            logDebug("本地与远端 MD5 一致，不下载：md5=" + remote.getMd5());
            return;
        }
        String zipUrl = SportsH5EnvironmentResolver.resolveZipUrl(environment);
        File tempZip = storage.createTempZipFile(environment);
        logDebug("检测到远端新包，开始下载：localMd5="
                + (local == null ? "null" : local.getMd5())
                + ", remoteMd5=" + remote.getMd5()
                + ", url=" + zipUrl
                + ", destination=" + tempZip.getAbsolutePath());
        download(zipUrl, tempZip);
        String actualMd5 = SportsH5Storage.calculateMd5(tempZip);
        logDebug("ZIP 下载完成，开始校验 MD5："
                + "expected=" + remote.getMd5()
                + ", actual=" + actualMd5
                + ", bytes=" + tempZip.length());
        // Compares ignoring case, so an upper-case hex digest in the config still matches a
        // lower-case computed one; on a mismatch nothing is unpacked or staged.
        if (!remote.getMd5().equalsIgnoreCase(actualMd5)) {
            throw new IOException("H5 zip md5 不匹配：expected="
                    + remote.getMd5() + ", actual=" + actualMd5);
        }
        // Unpacking happens only after the digest matched, and staging records the remote metadata
        // alongside the unpacked directory.
        File stageDir = storage.unzipToTemp(environment, tempZip);
        storage.stagePending(environment, stageDir, remote);
        logDebug("远端 H5 包已暂存为 pending：environment=" + environment
                + ", md5=" + remote.getMd5());
    }

    private void applyPendingIfSafe(@NonNull Context context,
                                    @NonNull String environment,
                                    @NonNull SportsH5Storage storage) throws IOException {
        // The liveness check also prunes dead activities as a side effect.
        boolean secondaryActive = hasAliveSecondaryActivity();
        boolean pending = storage.hasPending(environment);
        // Any live page or a missing pending package blocks the switch; a blocked attempt is not
        // retried by this method and waits for the next trigger.
        if (mainH5Active || secondaryActive || !pending) {
            logDebug("pending 包暂不应用：environment=" + environment
                    + ", mainH5Active=" + mainH5Active
                    + ", hasSecondaryActivity=" + secondaryActive
                    + ", hasPending=" + pending);
            return;
        }
        if (storage.applyPending(environment)) {
            logDebug("pending 包已切换为 current：environment=" + environment);
            // The fragment may already be collected, in which case nothing reloads and the new
            // package is used on the next load.
            H5PageFragment fragment = mainFragmentRef.get();
            if (fragment != null) {
                // The reload touches UI, so it is posted to the main looper rather than run on the
                // executor.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        fragment.reloadAfterH5PackageSwitched();
                    }
                });
            }
        } else {
            logWarn("pending 包应用返回 false：environment=" + environment);
        }
    }

    private boolean hasAliveSecondaryActivity() {
        synchronized (secondaryActivities) {
            cleanSecondaryActivitiesLocked();
            return !secondaryActivities.isEmpty();
        }
    }

    /**
     * Callers must hold the secondaryActivities lock; the explicit iterator allows removal while
     * walking the list.
     */
    private void cleanSecondaryActivitiesLocked() {
        for (Iterator<WeakReference<Activity>> iterator = secondaryActivities.iterator();
             iterator.hasNext(); ) {
            Activity activity = iterator.next().get();
            if (activity == null || activity.isDestroyed()) {
                iterator.remove();
            }
        }
    }

    @NonNull
    private String resolveEnvironment(@NonNull Context context) {
        // A missing stored config passes null as the name, and SportsH5EnvironmentResolver decides
        // the result from that and its fallback arguments.
        EnvConfig config = EnvStore.load(context);
        return SportsH5EnvironmentResolver.resolveEnvironmentName(
                config == null ? null : config.getEnvName(), false, "release");
    }

    @NonNull
    private static String readUrl(@NonNull String urlValue) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(urlValue).openConnection();
        connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
        connection.setReadTimeout(READ_TIMEOUT_MS);
        connection.setRequestMethod("GET");
        try {
            // getResponseCode sends the request, so the timeouts must already be set above.
            int code = connection.getResponseCode();
            logDebug("H5 文本请求响应：url=" + urlValue
                    + ", code=" + code
                    + ", contentLength=" + connection.getContentLength());
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("H5 JSON 请求失败: " + code);
            }
            try (InputStream input = new BufferedInputStream(connection.getInputStream())) {
                ByteArrayOutputStream builder = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int count;
                while ((count = input.read(buffer)) != -1) {
                    builder.write(buffer, 0, count);
                }
                return builder.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Streams the response body into targetFile with an 8 KB buffer, replacing any earlier
     * contents; a non-200 status throws before the file is opened.
     */
    private static void download(@NonNull String urlValue, @NonNull File targetFile)
            throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(urlValue).openConnection();
        connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
        connection.setReadTimeout(READ_TIMEOUT_MS);
        connection.setRequestMethod("GET");
        try {
            int code = connection.getResponseCode();
            logDebug("H5 ZIP 请求响应：url=" + urlValue
                    + ", code=" + code
                    + ", contentLength=" + connection.getContentLength());
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("H5 zip 下载失败: " + code);
            }
            // Try-with-resources flushes and closes the file before disconnecting, so the MD5
            // computed afterwards sees every written byte.
            try (InputStream input = new BufferedInputStream(connection.getInputStream());
                 BufferedOutputStream output =
                         new BufferedOutputStream(new FileOutputStream(targetFile))) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = input.read(buffer)) != -1) {
                    output.write(buffer, 0, count);
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
