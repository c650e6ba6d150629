package com.fenmelor.calmevik.appV2.aiBrain;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.text.TextUtils;

public final class RecordingSummaryFileUtils {

    private RecordingSummaryFileUtils() {
    }

    public static String getDisplayName(Context context, Uri uri) {
        // Only the display-name column is requested; a null cursor skips straight to the generated
        // name.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    // getColumnIndex gives -1 when the provider omits the column, so the index is
                    // checked before reading.
                    if (index >= 0) {
                        String name = cursor.getString(index);
                        if (!TextUtils.isEmpty(name)) {
                            return name;
                        }
                    }
                }
            } finally {
                // Closing in finally frees the cursor both on the early return and on
                // fall-through.
                cursor.close();
            }
        }
        // Used whenever no non-empty name came back; a clock reading of 12345 yields
        // "audio_12345.m4a".
        return "audio_" + System.currentTimeMillis() + ".m4a";
    }

    public static long getFileSize(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.SIZE);
                    if (index >= 0) {
                        long size = cursor.getLong(index);
                        // A reported size of zero is treated like an unknown size, so callers see
                        // -1 for both.
                        if (size > 0) {
                            return size;
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return -1;
    }

    /**
     * 获取音频时长（毫秒），失败返回 -1。
     * 三段回退：MediaMetadataRetriever(Context,Uri) -> 文件描述符 -> MediaPlayer 判时长。
     */
    public static long getAudioDurationMs(Context context, Uri uri) {
        // 1) MediaMetadataRetriever(Context, Uri)
        long duration = getDurationByRetriever(context, uri);
        // Only a strictly positive duration ends the chain; zero or -1 moves on to the next
        // reader.
        if (duration > 0) {
            return duration;
        }
        // 2) MediaMetadataRetriever(FileDescriptor)，从 content:// 打开 fd
        duration = getDurationByFileDescriptor(context, uri);
        if (duration > 0) {
            return duration;
        }
        // 3) MediaPlayer 读时长
        return getDurationByMediaPlayer(context, uri);
    }

    /**
     * Lets the retriever resolve the Uri itself through the context; any exception, including a
     * duration string that is not a number, ends in -1.
     */
    private static long getDurationByRetriever(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            String dur = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (!TextUtils.isEmpty(dur)) {
                long ms = Long.parseLong(dur);
                if (ms > 0) return ms;
            }
        } catch (Exception ignored) {
            // fall through
        } finally {
            // Release is wrapped so that an error while freeing the retriever cannot replace the
            // value already returned.
            try { retriever.release(); } catch (Exception ignored) { }
        }
        return -1;
    }

    /** 从 content uri 拿 FileDescriptor 后交给 MediaMetadataRetriever */
    private static long getDurationByFileDescriptor(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        ParcelFileDescriptor pfd = null;
        try {
            pfd = context.getContentResolver().openFileDescriptor(uri, "r");
            // A null descriptor ends this stage at once; the finally block still releases the
            // retriever.
            if (pfd == null) return -1;
            retriever.setDataSource(pfd.getFileDescriptor());
            String dur = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (!TextUtils.isEmpty(dur)) {
                long ms = Long.parseLong(dur);
                if (ms > 0) return ms;
            }
        } catch (Exception ignored) {
            // fall through
        } finally {
            try { retriever.release(); } catch (Exception ignored) { }
            // The retriever is released before the descriptor it reads from is closed.
            if (pfd != null) try { pfd.close(); } catch (Exception ignored) { }
        }
        return -1;
    }

    /** 用 MediaPlayer 判时长 */
    private static long getDurationByMediaPlayer(Context context, Uri uri) {
        MediaPlayer mp = null;
        AssetFileDescriptor afd = null;
        try {
            // An asset descriptor lets the player read the Uri by offset and length; if the
            // resolver gives null, the player resolves the Uri through the context instead.
            afd = context.getContentResolver().openAssetFileDescriptor(uri, "r");
            mp = new MediaPlayer();
            if (afd != null) {
                mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } else {
                mp.setDataSource(context, uri);
            }
            // prepare runs synchronously and must come before getDuration; a non-positive duration
            // is reported as -1.
            mp.prepare();
            int dur = mp.getDuration();
            return dur > 0 ? dur : -1;
        } catch (Exception ignored) {
            return -1;
        } finally {
            if (mp != null) try { mp.release(); } catch (Exception ignored) { }
            if (afd != null) try { afd.close(); } catch (Exception ignored) { }
        }
    }

    public static String getExtension(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        int index = fileName.lastIndexOf('.');
        // "Song.MP3" gives "mp3", while "notes." and "README" give "" because nothing follows the
        // dot or there is no dot.
        if (index < 0 || index == fileName.length() - 1) {
            return "";
        }
        return fileName.substring(index + 1).toLowerCase();
    }

    public static String trimTitle(String fileName, int maxLength) {
        if (TextUtils.isEmpty(fileName)) {
            // An empty name becomes the current time in milliseconds as a decimal string, so the
            // title is never empty.
            return String.valueOf(System.currentTimeMillis());
        }
        if (fileName.length() <= maxLength) {
            return fileName;
        }
        // Cuts by character count without keeping the extension: "meeting.m4a" with maxLength 4
        // gives "meet".
        return fileName.substring(0, maxLength);
    }

}
