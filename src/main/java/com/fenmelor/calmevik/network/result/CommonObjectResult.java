/*
 * Holds only a boxed Integer code, which reads null when never set.
 */
package com.fenmelor.calmevik.network.result;

public class CommonObjectResult extends BaseResult {
    private Integer code;

    public Integer getCode() {
        return code;
    }
}
