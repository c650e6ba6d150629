/*
 * Holds a reply listing id and name pairs under data.list.
 */
package com.fenmelor.calmevik.ui.sleephelp.result;

import com.fenmelor.calmevik.network.result.BaseResult;
import java.util.List;

public class MediaClassifyResult extends BaseResult {
    /**
     * Unlike the sibling replies, code is a primitive int here, so a reply without a code reads as
     * 0 instead of null.
     */
    private int code;
    private DataDao data;

    public int getCode() {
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
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
