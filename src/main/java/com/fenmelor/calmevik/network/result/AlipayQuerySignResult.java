/*
 * Exposes an Integer code and a DataDao whose single field is a string named codeX, separate from
 * the outer numeric code.
 */
package com.fenmelor.calmevik.network.result;

public class AlipayQuerySignResult extends BaseResult {
    private Integer code;
    private DataDao data;

    public Integer getCode() {
        return code;
    }

    public DataDao getData() {
        return data;
    }

    public static class DataDao {
        private String codeX;

        public String getCodeX() {
            return codeX;
        }
    }
}
