/*
 * Response model for a two-level list. data holds CategoryItem entries, each with an id, a name
 * and a list of ToolItem entries, and each ToolItem carries an id, name, description and icon. All
 * fields are read through getters only.
 */
package com.fenmelor.calmevik.appV2.aiBrain.result;

import com.fenmelor.calmevik.network.result.BaseResult;

import java.util.List;

/**
 * 获取智库列表结果
 */
public class ThinkTankListResult extends BaseResult {
    
    /**
     * Boxed Integer that may be null, so check it before unboxing.
     */
    private Integer code;
    private String msg;
    /**
     * May be null, and each CategoryItem's list may be null as well, so check both levels before
     * iterating.
     */
    private List<CategoryItem> data;
    
    public Integer getCode() {
        return code;
    }
    
    public String getMsg() {
        return msg;
    }
    
    public List<CategoryItem> getData() {
        return data;
    }
    
    /**
     * 分类项
     */
    public static class CategoryItem {
        /**
         * Primitive int, so an absent value reads as 0 rather than null.
         */
        private int id;
        private String name;
        private List<ToolItem> list;
        
        public int getId() {
            return id;
        }
        
        public String getName() {
            return name;
        }
        
        public List<ToolItem> getList() {
            return list;
        }
    }
    
    /**
     * AI工具项
     */
    public static class ToolItem {
        /**
         * ToolItem ids are primitive ints too, so a missing id reads as 0.
         */
        private int id;
        private String name;
        private String desc;
        private String icon;
        
        public int getId() {
            return id;
        }
        
        public String getName() {
            return name;
        }
        
        public String getDesc() {
            return desc;
        }
        
        public String getIcon() {
            return icon;
        }
    }
}
