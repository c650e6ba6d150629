/*
 * Response for a collect list: the shared base result plus a list of CollectItem entries in data.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.netWork.result;

import com.fenmelor.calmevik.network.result.BaseCommonResult;
import java.util.List;

public class CollectListResult extends BaseCommonResult {
    private List<CollectItem> data;

    public List<CollectItem> getData() {
        return data;
    }
}
