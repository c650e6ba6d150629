package com.fenmelor.calmevik.appV2.calmevikAi.netWork.result;

import com.fenmelor.calmevik.network.result.BaseCommonResult;
import java.util.List;

public class FunctionTagListResult extends BaseCommonResult {
    private List<FunctionTagItem> data;

    public List<FunctionTagItem> getData() {
        return data;
    }

    public static class FunctionTagItem {
        private int sort;

        public int getSort() {
            return sort;
        }
    }
}
