/*
 * Sends three alarm requests through RetrofitRequest: fetch the sound list, add an alarm and
 * change an alarm. Each successful answer goes to one AlarmVoiceListener. A response counts as
 * success only when its code is 200; any other code shows the server's msg as a toast and the
 * listener is not called. The listener is read when the answer arrives, so a listener set or
 * cleared between request and answer decides who gets it. With no listener set, a successful
 * answer is dropped. Each ResultHandler is built with the application instance rather than a
 * screen.
 */
package com.fenmelor.calmevik.newui.alarm;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.ModifyAlarmRequest;
import com.fenmelor.calmevik.network.request.SaveAlarmRequest;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.ToastUtils;

public class AlarmVoiceViewModel extends BaseDidoViewModel {

    /**
     * 本地需要自定义事件
     */
    private AlarmVoiceListener alarmVoiceListener;

    /**
     * 获取提示音列表
     */
    public void getVoiceList(){
        // The answer is parsed as AlarmVoice and, on code 200, handed over whole; the caller reads
        // the list from it.
        RetrofitRequest.getVoiceList(AlarmVoice.class,
                new RetrofitRequest.ResultHandler<AlarmVoice>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(AlarmVoice result) {
                        int code = result.getCode();
                        if (code == 200) {
                            if (alarmVoiceListener !=null){
                                alarmVoiceListener.onVoiceGetList(result);
                            }
                        } else {
                            ToastUtils.show(result.getMsg());
                        }
                    }

                    // The failure and before-result hooks add nothing here, and the listener gets
                    // no call when a request fails.
                    @Override
                    public void onAfterFailure() {

                    }

                    @Override
                    public void onBeforeResult() {

                    }
                });
    }
    /**
     * 新增闹钟
     */
    public void saveAlarm(SaveAlarmRequest saveAlarmRequest){
        // The request object is sent as given, and on code 200 the listener receives the
        // SaveAlarmBean.
        RetrofitRequest.saveAlarm(saveAlarmRequest,SaveAlarmBean.class,
                new RetrofitRequest.ResultHandler<SaveAlarmBean>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(SaveAlarmBean result) {
                        int code = result.getCode();
                        if (code == 200) {
                            if (alarmVoiceListener !=null){
                                alarmVoiceListener.onSaveAlarm(result);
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


    /**
     * Same flow as saveAlarm but for an existing alarm; the ModifyAlarmBean answer goes to
     * onModifyAlarm.
     */
    public void modifyAlarm(ModifyAlarmRequest modifyAlarmRequest){
        RetrofitRequest.modifyAlarm(modifyAlarmRequest,ModifyAlarmBean.class,
                new RetrofitRequest.ResultHandler<ModifyAlarmBean>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(ModifyAlarmBean result) {
                        int code = result.getCode();
                        if (code == 200) {
                            if (alarmVoiceListener !=null){
                                alarmVoiceListener.onModifyAlarm(result);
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


    /**
     * Replaces any earlier listener. Null is allowed, since every handler checks for it before
     * calling.
     */
    public void setAlarmVoiceListener(AlarmVoiceListener mAlarmVoiceListener) {
        this.alarmVoiceListener = mAlarmVoiceListener;
    }

    /**
     * 本地相关数据的监听回调
     */
    public interface AlarmVoiceListener {
        /**
         * Each method matches one request above and is called only on code 200.
         */
        void onVoiceGetList(AlarmVoice alarmVoice);

        void onSaveAlarm(SaveAlarmBean saveAlarmBean);

        void onModifyAlarm(ModifyAlarmBean modifyAlarmBean);
    }
}
