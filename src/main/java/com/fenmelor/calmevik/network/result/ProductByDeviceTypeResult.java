/*
 * Carries an int code and a single CalmevikProductBean.ChildrenBean as data, reusing that bean's
 * shape.
 */
package com.fenmelor.calmevik.network.result;

import com.fenmelor.calmevik.bean.CalmevikProductBean;

public class ProductByDeviceTypeResult extends BaseResult {
    private int code;
    private CalmevikProductBean.ChildrenBean data;

    public int getCode() {
        return code;
    }

    public CalmevikProductBean.ChildrenBean getData() {
        return data;
    }
}
