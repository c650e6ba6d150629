/*
 * A typed response of the audio-file list. BaseCommonResult supplies code and msg, and its data is
 * a DataBean holding a total count and one list of records. Each RecordsBean describes one audio
 * record: its name, storage location, two timestamps, size, text content, duration, and title,
 * voice and state values. All record numbers are primitives, so an unset number reads as 0, and
 * every nested class is static, so it can be created without an enclosing instance.
 */
package com.calmevik.magic_voice.network.result;

import java.util.List;

/**
 * Binding T to DataBean makes getData() return the page object directly, without a cast.
 */
public class AudioFileResult extends BaseCommonResult<AudioFileResult.DataBean> {

    public static class DataBean {
        /**
         * The total is stored as its own value and is not computed from the records list, so it
         * can differ from records.size().
         */
        private int total;
        /**
         * The list starts as null until it is set, so callers should null-check it before
         * iterating.
         */
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * A plain record with no checks in any setter, so a null string or a 0 number is kept
         * exactly as it was assigned.
         */
        public static class RecordsBean {
            /**
             * The id is a long, matching the long id taken by AudioFileRenameRequestBody and
             * TTSReTryRequestBody, so it can be passed to either without a cast.
             */
            private long id;
            private String fileName;
            private String fileUrl;
            /**
             * fileCreateTime and createTime are two separate timestamps held as raw strings;
             * neither is parsed or compared in this class.
             */
            private String fileCreateTime;
            private String createTime;
            /**
             * Size is an int here, while AudioFileRequestBody uses a boxed Integer, so a missing
             * size reads as 0 on this side instead of null.
             */
            private int size;
            private String content;
            /**
             * sourceType is the primitive counterpart of the Integer sourceType filter in
             * AudioFileRequestBody.
             */
            private int sourceType;
            /**
             * audioDuration is the primitive counterpart of the Integer audioDuration that
             * AudioFileRequestBody carries for a new file.
             */
            private int audioDuration;
            private int uploadCount;
            /**
             * objUrl is a second location string kept apart from fileUrl; nothing in this class
             * links the two.
             */
            private String objUrl;
            private String descForUser;
            private String title;
            /**
             * voiceId is an int, the same type as voiceModelId in TTSSubmitRequestBody and the id
             * of TTSSpeakerListResult.DataBean entries.
             */
            private int voiceId;
            private int frontState;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }

            public String getFileCreateTime() {
                return fileCreateTime;
            }

            public void setFileCreateTime(String fileCreateTime) {
                this.fileCreateTime = fileCreateTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getSize() {
                return size;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getSourceType() {
                return sourceType;
            }

            public void setSourceType(int sourceType) {
                this.sourceType = sourceType;
            }

            public int getAudioDuration() {
                return audioDuration;
            }

            public void setAudioDuration(int audioDuration) {
                this.audioDuration = audioDuration;
            }

            public int getUploadCount() {
                return uploadCount;
            }

            public void setUploadCount(int uploadCount) {
                this.uploadCount = uploadCount;
            }

            public String getObjUrl() {
                return objUrl;
            }

            public void setObjUrl(String objUrl) {
                this.objUrl = objUrl;
            }

            public String getDescForUser() {
                return descForUser;
            }

            public void setDescForUser(String descForUser) {
                this.descForUser = descForUser;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getVoiceId() {
                return voiceId;
            }

            public void setVoiceId(int voiceId) {
                this.voiceId = voiceId;
            }

            public int getFrontState() {
                return frontState;
            }

            public void setFrontState(int frontState) {
                this.frontState = frontState;
            }
        }
    }
}
