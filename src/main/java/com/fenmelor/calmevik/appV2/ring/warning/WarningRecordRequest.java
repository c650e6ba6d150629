/*
 * Body of the page request: the warning type and threshold the records are filtered by, plus the
 * page number and page size chosen by the view model.
 */
package com.fenmelor.calmevik.appV2.ring.warning;

public class WarningRecordRequest {

    private final int warningType;
    private final float thresholdValue;
    private final int pageNo;
    private final int pageSize;

    public WarningRecordRequest(int warningType, float thresholdValue, int pageNo, int pageSize) {
        this.warningType = warningType;
        this.thresholdValue = thresholdValue;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
