/*
 * Reply listing collected FM entries; Gson's SerializedName maps the JSON key "data" onto the
 * field dataX, which getDataX returns.
 */
package com.fenmelor.calmevik.newui.fm;

import com.fenmelor.calmevik.network.result.BaseResult;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class FmServerBean extends BaseResult {
    private int code;
    @SerializedName("data")
    private List<FmCollectBean> dataX;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<FmCollectBean> getDataX() {
        return dataX;
    }

    public String getMsg() {
        return msg;
    }
}
