/*
 * Response for the analysis template list: an Integer code and nested TemplateItem entries of id,
 * name and desc. That nested class shares its simple name with the Parcelable TemplateItem one
 * package up.
 */
package com.fenmelor.calmevik.appV2.aiBrain.result;

import com.fenmelor.calmevik.network.result.BaseResult;
import java.util.List;

public class AnalysisTemplateListResult extends BaseResult {
    private Integer code;
    private List<TemplateItem> data;

    public Integer getCode() {
        return code;
    }

    public List<TemplateItem> getData() {
        return data;
    }

    public static class TemplateItem {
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
