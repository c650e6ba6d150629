/*
 * Stores a DownloadStatus as its constant name; reading back an unknown name throws
 * IllegalArgumentException.
 */
package com.fenmelor.calmevik.room.aimusic;

import androidx.room.TypeConverter;

public class DownloadConverter {
    @TypeConverter
    public static String fromStatus(DownloadStatus status) {
        return status.name();
    }

    @TypeConverter
    public static DownloadStatus toStatus(String value) {
        return DownloadStatus.valueOf(value);
    }

}
