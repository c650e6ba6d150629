/*
 * Carries a boxed status code and a list of entries that pair a product name with a gif string.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class FunctionDeviceResult extends BaseResult {
    /**
     * Boxed, so it is null rather than 0 when never set.
     */
    private Integer code;
    private List<DataDao> data;

    public Integer getCode() {
        return code;
    }

    public List<DataDao> getData() {
        return data;
    }

    public static class DataDao {
        private String gif;
        private String productName;

        public String getGif() {
            return gif;
        }

        public String getProductName() {
            return productName;
        }
    }
}
