/*
 * Response with a code, a message and a list of module entries, each an icon, an image, a name and
 * an int sportType; all fields are only read here.
 */
package com.fenmelor.calmevik.newui.sports.bean;

import com.fenmelor.calmevik.network.result.BaseResult;
import java.util.List;

public class SportsTypeResult extends BaseResult {
    /**
     * Integer rather than int, so a missing code is null, and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer code;
    private List<DataBean> data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String moduleIcon;
        private String moduleImage;
        private String moduleName;
        private int sportType;

        public String getModuleIcon() {
            return moduleIcon;
        }

        public String getModuleImage() {
            return moduleImage;
        }

        public String getModuleName() {
            return moduleName;
        }

        public int getSportType() {
            return sportType;
        }
    }
}
