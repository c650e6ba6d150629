package com.fenmelor.calmevik.network.result;

public class ReceiveCouponResult extends BaseResult {
    public static class ReceiveCouponResultData {
        private String boxName;

        public String getBoxName() {
            return boxName;
        }
    }
}
