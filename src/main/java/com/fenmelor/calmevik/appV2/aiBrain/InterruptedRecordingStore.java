/*
 * Persists at most one recording record, as a JSON string under a single key in a multi-process
 * MMKV store, so each save overwrites the previous one. save writes the record, read rebuilds it
 * with defaults for missing fields, and clear deletes it. A record with an empty localPath is
 * neither saved nor returned.
 */
package com.fenmelor.calmevik.appV2.aiBrain;

import android.text.TextUtils;

import com.calmevik.common.util.LogUtil;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public final class InterruptedRecordingStore {
    private static final String KEY_MMKV_ID = "ai_brain_interrupted_recording";
    private static final String KEY_RECORD = "record";
    public static final String PLACEHOLDER_FILE_ID = "interrupted_recording_placeholder";
    public static final int LOCAL_RECORD_TYPE_INTERRUPTED = 1;
    public static final int LOCAL_RECORD_TYPE_OFFLINE = 2;

    private InterruptedRecordingStore() {
    }

    public static void save(Record record) {
        // Skips records without a path, which matches read treating an empty path as no record.
        if (record == null || TextUtils.isEmpty(record.localPath)) {
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("localPath", record.localPath);
            object.put("displayName", record.displayName);
            object.put("fileType", record.fileType);
            object.put("durationSec", record.durationSec);
            object.put("createTime", record.createTime);
            object.put("sourceType", record.sourceType);
            object.put("localRecordType", record.localRecordType);
            object.put("updatedAt", record.updatedAt);
            object.put("fileId", record.fileId);
            // Any JSON error lands in the empty catch block, and the save is silently dropped.
            MMKV.mmkvWithID(KEY_MMKV_ID, MMKV.MULTI_PROCESS_MODE).encode(KEY_RECORD, object.toString());
        } catch (Exception ignored) {
        }
    }

    public static Record read() {
        MMKV mmkv = MMKV.mmkvWithID(KEY_MMKV_ID, MMKV.MULTI_PROCESS_MODE);
        // The empty default makes a missing key return null.
        String json = mmkv.decodeString(KEY_RECORD, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            Record record = new Record();
            record.localPath = object.optString("localPath");
            record.displayName = object.optString("displayName");
            record.fileType = object.optString("fileType");
            // The duration is clamped to at least one second: a stored 0 reads as 1, and so does a
            // missing value.
            record.durationSec = Math.max(1L, object.optLong("durationSec", 1L));
            record.createTime = object.optString("createTime");
            record.sourceType = object.optInt("sourceType", 1);
            // A record without this field is read as the offline type, value 2.
            record.localRecordType = object.optInt("localRecordType", LOCAL_RECORD_TYPE_OFFLINE);
            // A missing timestamp falls back to the time of reading.
            record.updatedAt = object.optLong("updatedAt", System.currentTimeMillis());
            record.fileId = object.optString("fileId");
            if (TextUtils.isEmpty(record.localPath)) {
                return null;
            }
            return record;
        } catch (Exception ignored) {
            return null;
        }
    }

    public static void clear() {
        LogUtil.d("InterruptedRecordingStore>>clear");
        // Removes only the record key; the store itself remains.
        MMKV.mmkvWithID(KEY_MMKV_ID, MMKV.MULTI_PROCESS_MODE).removeValueForKey(KEY_RECORD);
    }

    public static class Record {
        public String localPath;
        public String displayName;
        public String fileType;
        public long durationSec;
        public String createTime;
        public int sourceType;
        public int localRecordType;
        public long updatedAt;
        public String fileId;
    }
}
