/*
 * Sends the track screen's preset requests to the server: list, add, use and modify. Each success
 * goes to the optional AudioTrackListener, and a non-OK response shows the server's message as a
 * toast. Only modifyAudio also reports failures, through onModifyFailed, both for a non-OK
 * response and for a transport failure. The other calls do nothing on transport failure.
 */
package com.fenmelor.calmevik.newui.sound;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.AddAudioRequest;
import com.fenmelor.calmevik.network.request.DeleteAudioRequest;
import com.fenmelor.calmevik.network.request.ModifyAudioRequest;
import com.fenmelor.calmevik.network.result.CollectFmResult;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.ToastUtils;

import java.util.Map;

public class AudioTrackViewModel extends BaseDidoViewModel {

    private AudioTrackListener audioTrackListener;


    public void getAudioList(Map<String, String> map) {
        RetrofitRequest.getAudioList(map, SoundBean.class,
                new RetrofitRequest.ResultHandler<SoundBean>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(SoundBean result) {
                        // The list code is compared as an int with 200; the other three calls
                        // compare with Constant.NETWORK_RESULT_OK through equals.
                        if (result.getCode() == 200) {
                            if (audioTrackListener != null) {
                                audioTrackListener.onAudioTrackList(result);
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

    public void addAudio(AddAudioRequest request) {
        RetrofitRequest.addAudio(request, CollectFmResult.class,
                new RetrofitRequest.ResultHandler<CollectFmResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(CollectFmResult result) {
                        if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                            if (audioTrackListener != null) {
                                audioTrackListener.onAddAudioResult();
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
     * Takes the same request type as deletion, and success is reported through onUseAudioResult.
     */
    public void useAudio(DeleteAudioRequest deleteAudioRequest) {
        RetrofitRequest.useAudio(deleteAudioRequest, CollectFmResult.class,
                new RetrofitRequest.ResultHandler<CollectFmResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(CollectFmResult result) {
                        if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                            if (audioTrackListener != null) {
                                audioTrackListener.onUseAudioResult();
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
     * type chooses the success callback: 1 passes result.getData() to onModifyAudioResult, and any
     * other value calls onModifyPartAudioResult with no data. For example, type 2 ends in
     * onModifyPartAudioResult.
     */
    public void modifyAudio(ModifyAudioRequest request, int type) {
        RetrofitRequest.modifyAudio(request, CollectFmResult.class,
                new RetrofitRequest.ResultHandler<CollectFmResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(CollectFmResult result) {
                        if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                            if (type == 1) {
                                if (audioTrackListener != null) {
                                    audioTrackListener.onModifyAudioResult(result.getData());
                                }
                            } else {
                                if (audioTrackListener != null) {
                                    audioTrackListener.onModifyPartAudioResult();
                                }
                            }

                        } else {
                            // Unlike the other calls, a rejected modify also reaches the listener,
                            // through onModifyFailed after the toast.
                            ToastUtils.show(result.getMsg());
                            if (audioTrackListener != null) {
                                audioTrackListener.onModifyFailed();
                            }

                        }
                    }

                    // Transport failures reach onModifyFailed as well, so a set listener hears
                    // about both rejected and failed modify requests.
                    @Override
                    public void onAfterFailure() {
                        if (audioTrackListener != null) {
                            audioTrackListener.onModifyFailed();
                        }
                    }

                    @Override
                    public void onBeforeResult() {

                    }

                });
    }

    /**
     * Replaces any earlier listener; every callback reads this field when its response arrives.
     */
    public void setAudioListener(AudioTrackListener mAudioTrackListener) {
        audioTrackListener = mAudioTrackListener;
    }

    /**
     * One callback per request outcome; onModifyAudioResult receives the data string of the modify
     * response, named audioId here.
     */
    public interface AudioTrackListener {
        void onAddAudioResult();


        void onUseAudioResult();

        void onAudioTrackList(SoundBean audioList);

        void onModifyAudioResult(String audioId);

        void onModifyPartAudioResult();

        void onModifyFailed();


    }
}
