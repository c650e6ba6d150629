/*
 * Holds a reply listing entries under data.list, each with an id, a title, a subTitle and a
 * displayCount.
 */
package com.fenmelor.calmevik.ui.sleephelp.result;

import com.fenmelor.calmevik.network.result.BaseResult;
import java.util.List;

public class SleepModuleListResult extends BaseResult {
    private Integer code;
    private DataDao data;

    public Integer getCode() {
        return code;
    }

    public DataDao getData() {
        return data;
    }

    public static class DataDao {
        private List<DataDao.ListDao> list;

        public List<DataDao.ListDao> getList() {
            return list;
        }

        public static class ListDao {
            /**
             * displayCount is an int, so it reads 0 when the reply omits it; nothing in this class
             * limits or applies it.
             */
            private int displayCount;
            private int id;
            private String subTitle;
            private String title;

            public int getDisplayCount() {
                return displayCount;
            }

            public int getId() {
                return id;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
