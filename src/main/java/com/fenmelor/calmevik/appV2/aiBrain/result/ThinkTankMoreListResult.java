/*
 * Response for the think-tank "more" list: an Integer code, a message and MoreItem entries. Each
 * entry has id, name and desc, the same three fields as the template items.
 */
package com.fenmelor.calmevik.appV2.aiBrain.result;

import com.fenmelor.calmevik.network.result.BaseResult;
import java.util.List;

public class ThinkTankMoreListResult extends BaseResult {
    private Integer code;
    private List<MoreItem> data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public List<MoreItem> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class MoreItem {
        private String desc;
        private int id;
        private String name;

        public String getDesc() {
            return desc;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
