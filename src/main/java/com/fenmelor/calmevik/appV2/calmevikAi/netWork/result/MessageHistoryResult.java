package com.fenmelor.calmevik.appV2.calmevikAi.netWork.result;

import com.fenmelor.calmevik.network.result.BaseCommonResult;
import java.util.List;

public class MessageHistoryResult extends BaseCommonResult {
    private List<MessageItem> data;

    public List<MessageItem> getData() {
        return data;
    }

    public static class MessageItem {
    }

    public static class StructuredDataItem {
    }
}
