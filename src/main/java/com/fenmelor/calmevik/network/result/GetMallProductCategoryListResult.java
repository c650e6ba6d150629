/*
 * Carries a boxed status code, a message and a list of Category objects; Category has no import,
 * so it resolves from this same package.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class GetMallProductCategoryListResult extends BaseResult {
    private Integer code;
    private List<Category> data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public List<Category> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
