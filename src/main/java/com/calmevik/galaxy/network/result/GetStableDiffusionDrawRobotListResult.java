/*
 * Response envelope of an int code, a msg and a list of DataDTO entries under data; a missing code
 * reads as 0.
 */
package com.calmevik.galaxy.network.result;

import java.util.List;

public class GetStableDiffusionDrawRobotListResult extends BaseResult {

    private int code;
    private String msg;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
    }
}
