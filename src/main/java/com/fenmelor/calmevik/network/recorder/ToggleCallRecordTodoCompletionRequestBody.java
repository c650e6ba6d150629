package com.fenmelor.calmevik.network.recorder;

import com.google.gson.annotations.SerializedName;

public class ToggleCallRecordTodoCompletionRequestBody {
    @SerializedName("id")//列表id
    private Integer id;
    @SerializedName("completionStatus")//已完成状态 1 已完成 0 未完成
    private Integer completionStatus;

    /**
     * Both values are stored unchecked; nothing here limits completionStatus to 0 or 1.
     */
    public ToggleCallRecordTodoCompletionRequestBody(Integer id, Integer completionStatus) {
        this.id = id;
        this.completionStatus = completionStatus;
    }
}
