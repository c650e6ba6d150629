/*
 * Response carrying a title at the top level instead of inside a data field.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.netWork.result;

import com.fenmelor.calmevik.network.result.BaseCommonResult;

public class ConversationUpdateResult extends BaseCommonResult {
    private String title;

    public String getTitle() {
        return title;
    }
}
