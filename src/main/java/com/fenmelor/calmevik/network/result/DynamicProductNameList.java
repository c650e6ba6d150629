/*
 * Carries an int status code, a message and a list of entries that each hold only a product name
 * string.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class DynamicProductNameList extends BaseResult {
    /**
     * Primitive int, so it reads 0 when the value was never assigned.
     */
    private int code;
    private List<DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String productName;

        public String getProductName() {
            return productName;
        }
    }
}
