/*
 * Body of the delete request: type 1 deletes the given ids, type 2 deletes all records of
 * warningType with null ids.
 */
package com.fenmelor.calmevik.appV2.ring.warning;

import java.util.List;

class DeleteWarningRecordRequest {

    private final int type;
    private final int warningType;
    private final List<Long> ids;

    public DeleteWarningRecordRequest(int type, int warningType, List<Long> ids) {
        this.type = type;
        this.warningType = warningType;
        this.ids = ids;
    }
}
