package com.fenmelor.calmevik.ui.sleephelp.request;

import java.util.Map;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;

public class SleepRequest {
    private Call<ResponseBody> aidMusicDefault;
    private Call<ResponseBody> moduleList;

    public Call<ResponseBody> getAidMusicDefault() {
        return aidMusicDefault;
    }

    public Call<ResponseBody> getModuleList() {
        return moduleList;
    }

    // TODO-NONACCESSOR
    public Call<ResponseBody> getModulePage(Map<String,String> a0) { return null; }

    // TODO-NONACCESSOR
    public Call<ResponseBody> getMusicPage(Map<String,String> a0) { return null; }

    // TODO-NONACCESSOR
    public Call<ResponseBody> getMusicPlanList(Map<String,String> a0) { return null; }

    // TODO-NONACCESSOR
    public Call<ResponseBody> getMusicPlanListById(int a0) { return null; }

    // TODO-NONACCESSOR
    public Call<ResponseBody> getMusicRecordTotal(String a0, String a1) { return null; }

    // TODO-NONACCESSOR
    public Call<ResponseBody> getSleepRecordList(int a0, int a1) { return null; }

    // TODO-NONACCESSOR
    public Call<ResponseBody> getWhiteNoisyType(Map<String,String> a0) { return null; }

    // TODO-NONACCESSOR
    public Call<ResponseBody> postMusicRecord(RequestBody a0) { return null; }

    // TODO-NONACCESSOR
    public Call<ResponseBody> postSleepRecord(RequestBody a0) { return null; }
}
