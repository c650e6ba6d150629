/*
 * Response wrapper whose data field holds a single CollectItem on top of the common result fields.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.netWork.result;

import com.fenmelor.calmevik.network.result.BaseCommonResult;

public class CollectDetailResult extends BaseCommonResult {
    private CollectItem data;

    public CollectItem getData() {
        return data;
    }

    public void setData(CollectItem data) {
        this.data = data;
    }
}
