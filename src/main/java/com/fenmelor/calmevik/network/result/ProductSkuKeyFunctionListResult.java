/*
 * Holds an int code and a list of DataBean. Each DataBean holds its own list of functions as id
 * and name pairs, so reading them takes two nested loops with a null check at each level.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class ProductSkuKeyFunctionListResult extends BaseResult {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null or empty lists can occur per DataBean, independent of the outer list.
         */
        private List<DataBean.FunctionListBean> functionList;

        public List<DataBean.FunctionListBean> getFunctionList() {
            return functionList;
        }

        public static class FunctionListBean {
            /**
             * Primitive int, so a missing id reads as 0.
             */
            private int functionId;
            private String functionName;

            public int getFunctionId() {
                return functionId;
            }

            public String getFunctionName() {
                return functionName;
            }
        }
    }
}
