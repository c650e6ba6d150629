/*
 * Requests the preset list and preset deletion from the server, and reports successes to an
 * optional AudioDeleteListener. A non-OK response shows the server's message as a toast. Transport
 * failures do nothing, so the listener hears only about successes.
 */
package com.fenmelor.calmevik.newui.sound;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.DeleteAudioRequest;
import com.fenmelor.calmevik.network.result.CollectFmResult;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.ToastUtils;

import java.util.Map;

public class AudioDeleteViewModel extends BaseDidoViewModel {
    private AudioDeleteListener audioDeleteListener;


    public void getAudioList(Map<String, String> map) {
        RetrofitRequest.getAudioList(map, SoundBean.class,
                new RetrofitRequest.ResultHandler<SoundBean>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(SoundBean result) {
                        // The list code is compared as an int with 200, while deleteAudio compares
                        // its code with Constant.NETWORK_RESULT_OK through equals.
                        if (result.getCode() == 200) {
                            if (audioDeleteListener != null) {
                                audioDeleteListener.onAudioGetList(result);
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


    public void deleteAudio(DeleteAudioRequest deleteAudioRequest) {
        RetrofitRequest.deleteAudio(deleteAudioRequest, CollectFmResult.class,
                new RetrofitRequest.ResultHandler<CollectFmResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(CollectFmResult result) {
                        // The listener field is read when the response arrives, so a listener set
                        // after the call still gets this callback.
                        if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                            if (audioDeleteListener != null) {
                                audioDeleteListener.onDeleteList();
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
     * Replaces any earlier listener; passing null stops callbacks for both requests.
     */
    public void setAudioDeleteListener(AudioDeleteListener mAudioDeleteListener) {
        audioDeleteListener = mAudioDeleteListener;
    }

    public interface AudioDeleteListener {


        void onAudioGetList(SoundBean audioList);

        void onDeleteList();


    }
}
