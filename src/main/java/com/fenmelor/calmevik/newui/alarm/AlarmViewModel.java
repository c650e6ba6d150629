/*
 * Sends the alarm list, modify and delete requests through RetrofitRequest and reports each reply
 * to one AlarmListener. Every reply follows the same rule: code 200 goes to the matching listener
 * method. Any other code shows the server's msg as a toast, and the listener is not called. Each
 * handler is built with the application instance rather than a screen context, and the
 * onAfterFailure and onBeforeResult overrides here are empty.
 */
package com.fenmelor.calmevik.newui.alarm;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.DeleteAlarmRequest;
import com.fenmelor.calmevik.network.request.ModifyAlarmRequest;
import com.fenmelor.calmevik.network.result.CollectFmResult;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.ToastUtils;

import java.util.Map;

public class AlarmViewModel extends BaseDidoViewModel {

    /**
     * Read when each reply arrives, not when the request is sent, so setting it after a call but
     * before the reply still delivers the result. A null listener drops successful results
     * silently.
     */
    private AlarmListener alarmListener;

    public void getAlarmList(Map<String, String> request) {
        // The map is passed as-is to RetrofitRequest, and the reply is parsed into AlarmBean.
        RetrofitRequest.getAlarmList(request, AlarmBean.class, new RetrofitRequest.ResultHandler<AlarmBean>(MyApplication.getInstance()) {
            @Override
            public void onResult(AlarmBean result) {
                if(result.getCode() == 200 ) {
                    if(alarmListener != null) {
                        alarmListener.onAlarmGetList(result);
                    }
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {

            }

            @Override
            public void onBeforeResult() {

            }
        });
    }

    public void modifyAlarm(ModifyAlarmRequest modifyAlarmRequest) {
        // On code 200 the parsed ModifyAlarmBean is passed on whole to onModifyAlarm.
        RetrofitRequest.modifyAlarm(modifyAlarmRequest, ModifyAlarmBean.class, new RetrofitRequest.ResultHandler<ModifyAlarmBean>(MyApplication.getInstance()) {
            @Override
            public void onResult(ModifyAlarmBean result) {
                if(result.getCode()==200){
                    if(alarmListener != null){
                        alarmListener.onModifyAlarm(result);
                    }
                }else {
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {

            }

            @Override
            public void onBeforeResult() {

            }
        });
    }

    public void deleteAlarm(DeleteAlarmRequest deleteAlarmRequest) {
        // The delete reply is parsed as CollectFmResult and only its code and msg are read.
        // onDeleteAlarmList gets no data, so the caller learns only that the delete succeeded.
        RetrofitRequest.deleteAlarm(deleteAlarmRequest, CollectFmResult.class, new RetrofitRequest.ResultHandler<CollectFmResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CollectFmResult result) {
                // Checks for failure first and returns early, the reverse order of the other two
                // handlers, with the same result.
                if(result.getCode()!=200){
                    ToastUtils.show(result.getMsg());
                    return;
                }
                if(alarmListener!=null){
                    alarmListener.onDeleteAlarmList();
                }
            }

            @Override
            public void onAfterFailure() {

            }

            @Override
            public void onBeforeResult() {

            }
        });
    }

    public void setAlarmListener(AlarmListener alarmListener) {
        this.alarmListener = alarmListener;
    }

    public interface AlarmListener{
        void onAlarmGetList(AlarmBean result);

        void onModifyAlarm(ModifyAlarmBean result);

        void onDeleteAlarmList();
    }

}
