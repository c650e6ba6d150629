/*
 * Keeps the H5 package on disk under files/sportshealth_runtime/<environment>, with a current
 * directory and its meta.json, a pending directory with pending.json, a tmp area, and a backup
 * used during swaps. recover repairs a swap that was cut short. promoteAssetsIfVersionHigher
 * installs the package bundled in assets when current is unusable or older. A downloaded zip can
 * be written to the path from createTempZipFile, hashed with calculateMd5, and extracted by
 * unzipToTemp into tmp/unzip. stagePending moves that result to pending, and applyPending swaps it
 * into current. Every swap goes through replaceCurrent, which keeps the old current as backup
 * until the new metadata is committed. Most public methods synchronize on the instance.
 * createTempZipFile, unzipToTemp and calculateMd5 do not.
 */
package com.fenmelor.calmevik.newui.sports;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.calmevik.common.util.LogUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * H5 包文件与元数据存储。
 *
 * <p>current 是当前使用的包；pending 是待切换的包。</p>
 */
public final class SportsH5Storage {

    private static final String TAG = "SportsH5Storage";

    private static final String ROOT_DIR = "sportshealth_runtime";
    private static final String ASSET_ROOT = "sportsH5";
    private static final String ASSET_META = ASSET_ROOT + "/" + SportsH5PackageInfo.PACKAGE_NAME + ".json";

    private static final String CURRENT_DIR = "current";
    private static final String PENDING_DIR = "pending";
    private static final String TMP_DIR = "tmp";
    private static final String BACKUP_DIR = "backup";
    private static final String META_FILE = "meta.json";
    private static final String PENDING_META_FILE = "pending.json";
    private static final String INDEX_FILE = "index.html";

    /**
     * The application context is kept so the storage does not hold on to an activity.
     */
    private final Context appContext;

    private static void logDebug(String message) {
        LogUtil.d(TAG + " " + message);
    }

    private static void logWarn(String message) {
        LogUtil.w(TAG + " " + message);
    }

    public SportsH5Storage(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * Repairs one case only: current has no index.html but backup has one. If neither has one,
     * nothing is restored and the backup stays.
     */
    public synchronized void recover(String environment) throws IOException {
        File root = environmentRoot(environment);
        File current = currentDir(environment);
        File backup = backupDir(environment);
        if (!isIndexUsable(current) && isIndexUsable(backup)) {
            deleteRecursively(current);
            moveDirectory(backup, current);
            logWarn("current 包不可用，已从 backup 恢复：environment=" + environment);
        }
        // A leftover backup is removed only once current is known to work, so the last good copy
        // is never deleted while current is broken.
        if (isIndexUsable(current) && backup.exists()) {
            deleteRecursively(backup);
        }
        // Only the extraction folder is cleared here. The zip file and any assets-* copies in tmp
        // are left in place.
        deleteRecursively(new File(tmpDir(environment), "unzip"));
        if (!root.exists() && !root.mkdirs()) {
            throw new IOException("无法创建 H5 运行目录");
        }
    }

    /**
     * Returns true when the bundled package was installed. For example, with assets at 1.2.0 and
     * current at 1.10.0, compareVersion gives -1 and nothing is copied. If current lacks
     * index.html or its meta.json cannot be parsed, the assets are installed whatever their
     * version. A bad asset JSON makes readAssetsInfo throw.
     */
    public synchronized boolean promoteAssetsIfVersionHigher(String environment) throws IOException {
        SportsH5PackageInfo assetsInfo = readAssetsInfo();
        SportsH5PackageInfo currentInfo = readCurrentInfo(environment);
        if (isRuntimeUsable(environment)
                && currentInfo != null
                && SportsH5PackageInfo.compareVersion(assetsInfo.getVersion(), currentInfo.getVersion()) <= 0) {
            return false;
        }
        // The "assets-" prefix is what readSource checks to record the source as "assets".
        // nanoTime keeps the name distinct between calls.
        File temp = new File(tmpDir(environment), "assets-" + System.nanoTime());
        deleteRecursively(temp);
        copyAssetTree(ASSET_ROOT, temp);
        requireIndex(temp);
        replaceCurrent(environment, temp, assetsInfo);
        return true;
    }

    public synchronized boolean isRuntimeUsable(String environment) {
        return isIndexUsable(currentDir(environment)) && readCurrentInfo(environment) != null;
    }

    /**
     * Returns null when there is no usable package. The route becomes the URL fragment: null or ""
     * gives "#/", and "home" gives "#/home".
     */
    public synchronized String getCurrentIndexUrl(String environment, String route) {
        if (!isRuntimeUsable(environment)) {
            return null;
        }
        String safeRoute = route == null || route.isEmpty() ? "/" : route;
        if (!safeRoute.startsWith("/")) {
            safeRoute = "/" + safeRoute;
        }
        return Uri.fromFile(new File(currentDir(environment), INDEX_FILE)).toString() + "#" + safeRoute;
    }

    public synchronized SportsH5PackageInfo readCurrentInfo(String environment) {
        return readInfo(metaFile(environment));
    }

    public synchronized boolean hasPending(String environment) {
        return isIndexUsable(pendingDir(environment)) && readInfo(pendingMetaFile(environment)) != null;
    }

    /**
     * The previous pending package is discarded first. Because the directory is renamed rather
     * than copied, unpackedDirectory no longer exists afterwards.
     */
    public synchronized void stagePending(String environment, File unpackedDirectory, SportsH5PackageInfo info)
            throws IOException {
        requireIndex(unpackedDirectory);
        File pending = pendingDir(environment);
        deleteRecursively(pending);
        moveDirectory(unpackedDirectory, pending);
        writeInfo(pendingMetaFile(environment), info, "remote");
    }

    /**
     * Returns false and changes nothing if pending lacks index.html or pending.json does not
     * parse.
     */
    public synchronized boolean applyPending(String environment) throws IOException {
        File pending = pendingDir(environment);
        SportsH5PackageInfo info = readInfo(pendingMetaFile(environment));
        if (!isIndexUsable(pending) || info == null) {
            return false;
        }
        // replaceCurrent renames the pending directory away, so only pending.json is left to
        // delete.
        replaceCurrent(environment, pending, info);
        deleteRecursively(pendingMetaFile(environment));
        return true;
    }

    /**
     * The path is always the same for an environment, so each download overwrites the previous
     * zip. Only the directory is created; the file itself is not.
     */
    public File createTempZipFile(String environment) throws IOException {
        File temp = tmpDir(environment);
        if (!temp.exists() && !temp.mkdirs()) {
            throw new IOException("无法创建 H5 临时目录");
        }
        return new File(temp, SportsH5PackageInfo.PACKAGE_NAME + ".zip");
    }

    /**
     * Any earlier extraction is wiped first, so the output holds only this archive's entries.
     */
    public File unzipToTemp(String environment, File zipFile) throws IOException {
        File output = new File(tmpDir(environment), "unzip");
        deleteRecursively(output);
        if (!output.mkdirs()) {
            throw new IOException("无法创建 H5 解压目录");
        }
        // The trailing separator stops a sibling such as "unzip2" from passing the prefix check.
        // It also means an entry that resolves to the root itself is rejected.
        String canonicalRoot = output.getCanonicalPath() + File.separator;
        logDebug("开始解压 H5 ZIP：environment=" + environment
                + ", zip=" + zipFile.getAbsolutePath()
                + ", zipBytes=" + zipFile.length());
        int entryCount = 0;
        int fileCount = 0;
        long extractedBytes = 0L;
        try (ZipInputStream input = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)))) {
            ZipEntry entry;
            while ((entry = input.getNextEntry()) != null) {
                entryCount++;
                // Backslash separators become forward slashes, so such names create subdirectories
                // and go through the same path check.
                String entryName = normalizeZipEntryName(entry.getName());
                File target = new File(output, entryName);
                String canonicalTarget = target.getCanonicalPath();
                // An entry such as "../x" resolves outside the output folder and aborts the whole
                // extraction. Files already written stay in tmp/unzip until the next unzip or
                // recover.
                if (!canonicalTarget.startsWith(canonicalRoot)) {
                    throw new IOException("H5 zip 包包含非法路径");
                }
                if (entry.isDirectory()) {
                    if (!target.exists() && !target.mkdirs()) {
                        throw new IOException("无法创建 H5 解压目录");
                    }
                } else {
                    fileCount++;
                    File parent = target.getParentFile();
                    if (parent != null && !parent.exists() && !parent.mkdirs()) {
                        throw new IOException("无法创建 H5 解压父目录");
                    }
                    try (BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(target))) {
                        byte[] buffer = new byte[8192];
                        int count;
                        // ZipInputStream.read returns -1 at the end of the current entry, not the
                        // end of the archive.
                        while ((count = input.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, count);
                            extractedBytes += count;
                        }
                    }
                }
                input.closeEntry();
            }
        }
        // index.html must sit at the archive root; a zip holding only "dist/index.html" fails
        // here.
        requireIndex(output);
        logDebug("H5 ZIP 解压完成：environment=" + environment
                + ", entries=" + entryCount
                + ", files=" + fileCount
                + ", extractedBytes=" + extractedBytes);
        return output;
    }

    static String normalizeZipEntryName(String entryName) {
        return entryName.replace('\\', '/');
    }

    /**
     * Returns 32 lowercase hex characters, the same form parse stores in getMd5.
     */
    public static String calculateMd5(File file) throws IOException {
        try (InputStream input = new BufferedInputStream(new FileInputStream(file))) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                digest.update(buffer, 0, count);
            }
            StringBuilder builder = new StringBuilder(32);
            for (byte value : digest.digest()) {
                // Masking turns each signed byte into 0 to 255, so byte -1 prints as "ff".
                builder.append(String.format(Locale.US, "%02x", value & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException exception) {
            throw new IOException("当前设备不支持 MD5", exception);
        }
    }

    /**
     * The steps run in a fixed order: clear the old backup, rename current to backup, rename
     * staged to current, write meta.json, then drop the backup. If any step after the first rename
     * throws, the partly placed current is deleted, the backup is renamed back, and the exception
     * is rethrown. If the process dies mid-way, recover handles it on the next start.
     */
    private void replaceCurrent(String environment, File staged, SportsH5PackageInfo info) throws IOException {
        File current = currentDir(environment);
        File backup = backupDir(environment);
        // Cleared so the rename of current into backup has a free target.
        deleteRecursively(backup);
        boolean hadCurrent = current.exists();
        if (hadCurrent) {
            moveDirectory(current, backup);
        }
        try {
            moveDirectory(staged, current);
            writeInfo(metaFile(environment), info, readSource(staged));
            // The backup is dropped only after meta.json is committed. Until then the old package
            // can still be restored.
            deleteRecursively(backup);
        } catch (IOException exception) {
            deleteRecursively(current);
            if (hadCurrent && backup.exists()) {
                moveDirectory(backup, current);
                logWarn("current 包替换失败，已回滚 backup：environment=" + environment);
            }
            throw exception;
        }
    }

    /**
     * Decided purely by directory name. The assets copy starts with "assets-", while "pending" and
     * any other name count as "remote".
     */
    private String readSource(File directory) {
        return directory.getName().startsWith("assets-") ? "assets" : "remote";
    }

    private SportsH5PackageInfo readAssetsInfo() throws IOException {
        try (InputStream input = appContext.getAssets().open(ASSET_META)) {
            return SportsH5PackageInfo.parse(readText(input));
        }
    }

    /**
     * Any read or validation failure is logged and becomes null. Callers treat null as "no usable
     * package", so a corrupt meta file makes current count as unusable.
     */
    private SportsH5PackageInfo readInfo(File metaFile) {
        if (!metaFile.isFile()) {
            return null;
        }
        try (FileReader reader = new FileReader(metaFile)) {
            StringBuilder builder = new StringBuilder();
            char[] buffer = new char[2048];
            int count;
            while ((count = reader.read(buffer)) != -1) {
                builder.append(buffer, 0, count);
            }
            return SportsH5PackageInfo.parse(builder.toString());
        } catch (Exception exception) {
            logWarn("读取 H5 元数据失败：file=" + metaFile.getAbsolutePath()
                    + ", message=" + exception.getMessage());
            return null;
        }
    }

    /**
     * Writes the parsed fields plus "source" and "updatedAt", which parse ignores when the file is
     * read back.
     */
    private void writeInfo(File metaFile, SportsH5PackageInfo info, String source) throws IOException {
        File parent = metaFile.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("无法创建 H5 元数据目录");
        }
        JsonObject object = new JsonObject();
        object.addProperty("online-only", info.isOnlineOnly());
        object.addProperty("minAndroidVersion", info.getMinAndroidVersion());
        object.addProperty("minIOSVersion", info.getMinIosVersion());
        object.addProperty("minHarmonyOSVersion", info.getMinHarmonyOsVersion());
        object.addProperty("name", info.getName());
        object.addProperty("md5", info.getMd5());
        object.addProperty("version", info.getVersion());
        object.addProperty("source", source);
        object.addProperty("updatedAt", System.currentTimeMillis());

        // The temp file sits next to the target, so the final renameTo stays within one directory.
        File temp = new File(metaFile.getParentFile(), metaFile.getName() + ".tmp");
        try (FileOutputStream outputStream = new FileOutputStream(temp)) {
            outputStream.write(object.toString().getBytes(StandardCharsets.UTF_8));
            // Syncing before the rename ensures the bytes reach storage before the file takes the
            // real name.
            outputStream.getFD().sync();
        }
        if (metaFile.exists() && !metaFile.delete()) {
            throw new IOException("无法替换 H5 元数据");
        }
        if (!temp.renameTo(metaFile)) {
            throw new IOException("无法提交 H5 元数据");
        }
    }

    /**
     * AssetManager.list gives an empty array for a plain file, so a path with no children is
     * copied as a file. Otherwise it is created as a directory and walked recursively.
     */
    private void copyAssetTree(String path, File target) throws IOException {
        AssetManager assets = appContext.getAssets();
        String[] children = assets.list(path);
        if (children == null || children.length == 0) {
            File parent = target.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("无法创建 H5 assets 目录");
            }
            try (InputStream input = assets.open(path);
                 FileOutputStream outputStream = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = input.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, count);
                }
            }
            return;
        }
        if (!target.exists() && !target.mkdirs()) {
            throw new IOException("无法创建 H5 assets 目录");
        }
        for (String child : children) {
            copyAssetTree(path + "/" + child, new File(target, child));
        }
    }

    /**
     * The environment string is used as a single path segment, so each environment has its own
     * separate tree.
     */
    private File environmentRoot(String environment) {
        return new File(new File(appContext.getFilesDir(), ROOT_DIR), environment);
    }

    private File currentDir(String environment) {
        return new File(environmentRoot(environment), CURRENT_DIR);
    }

    private File pendingDir(String environment) {
        return new File(environmentRoot(environment), PENDING_DIR);
    }

    private File tmpDir(String environment) {
        return new File(environmentRoot(environment), TMP_DIR);
    }

    private File backupDir(String environment) {
        return new File(environmentRoot(environment), BACKUP_DIR);
    }

    private File metaFile(String environment) {
        return new File(environmentRoot(environment), META_FILE);
    }

    private File pendingMetaFile(String environment) {
        return new File(environmentRoot(environment), PENDING_META_FILE);
    }

    /**
     * Only checks that index.html exists as a regular file. A missing directory simply gives
     * false.
     */
    private static boolean isIndexUsable(File directory) {
        return new File(directory, INDEX_FILE).isFile();
    }

    private static void requireIndex(File directory) throws IOException {
        if (!isIndexUsable(directory)) {
            throw new IOException("H5 包根目录缺少 index.html");
        }
    }

    /**
     * File.renameTo does not copy, so from and to must be on the same filesystem. All paths here
     * are under the app's files directory.
     */
    private static void moveDirectory(File from, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("无法创建 H5 目标目录");
        }
        if (!from.renameTo(to)) {
            throw new IOException("无法切换 H5 目录");
        }
    }

    /**
     * Deletes children first because File.delete fails on a non-empty directory. A missing root
     * does nothing, and any undeletable entry throws.
     */
    private static void deleteRecursively(File root) throws IOException {
        if (!root.exists()) {
            return;
        }
        if (root.isDirectory()) {
            File[] children = root.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        if (!root.delete()) {
            throw new IOException("无法删除 H5 临时文件");
        }
    }

    /**
     * Decodes as UTF-8 and closes the given stream when done.
     */
    private static String readText(InputStream input) throws IOException {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(input, StandardCharsets.UTF_8))) {
            char[] buffer = new char[2048];
            int count;
            while ((count = reader.read(buffer)) != -1) {
                builder.append(buffer, 0, count);
            }
        }
        return builder.toString();
    }
}
