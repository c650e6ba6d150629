/*
 * A typed response of the document list, whose data is a DataBean with a total count and a list of
 * RecordsBean entries. Each record keeps a long id, the file name, its stored location, a
 * creation-time string and an int size. These correspond to the file fields that
 * DocFileRequestBody carries.
 */
package com.calmevik.magic_voice.network.result;

import java.util.List;

public class DocFileListResult extends BaseCommonResult<DocFileListResult.DataBean> {

    public static class DataBean {
        private int total;
        /**
         * The list starts as null until it is set, so it needs a null check before iterating.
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

        public static class RecordsBean {
            /**
             * The id is a long, while DocFileRequestBody carries its id as an Integer, so sending
             * it back requires converting it to int.
             */
            private long id;
            private String fileName;
            private String fileUrl;
            private String fileCreateTime;
            /**
             * Size is an int here, against the boxed Integer of the request, so an unset size
             * reads as 0.
             */
            private int size;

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

            public int getSize() {
                return size;
            }

            public void setSize(int size) {
                this.size = size;
            }
        }
    }
}
