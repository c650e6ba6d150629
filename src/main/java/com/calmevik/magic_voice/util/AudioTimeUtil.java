/*
 * Reads an audio file's length from its metadata and returns whole seconds.
 */
package com.calmevik.magic_voice.util;

import android.media.MediaMetadataRetriever;

import java.io.IOException;

public class AudioTimeUtil {

    /**
     * 读取音频时长，单位：秒。读不到时长时抛出异常
     */
    public static int getDuration(String filePath) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration == null) {
                throw new IOException("no duration: " + filePath);
            }
            // Milliseconds are truncated, so 2999 ms gives 2 and anything under 1000 ms gives 0;
            // non-numeric text throws NumberFormatException.
            return (int) (Long.parseLong(duration) / 1000);
        } finally {
            // Released in finally so that failures free it too.
            retriever.release();
        }
    }
}
