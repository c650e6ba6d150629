/*
 * Backs the TTS authoring screen: it loads the text of a source document, asks the server whether
 * a proposed file name is taken, fetches the available speakers and submits text for synthesis.
 * Each database or network result is published through its own LiveData or MutableResult field,
 * which the screen observes. Network callbacks publish with postValue, so they may arrive on any
 * thread, while the local document load is delivered on the main thread.
 */
package com.calmevik.magic_voice.ui.tts.view_model;

import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.base.BaseViewModel;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.magic_voice.MyApplication;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.bean.FileBean;
import com.calmevik.magic_voice.database.repository.FileRepository;
import com.calmevik.magic_voice.network.RetrofitRequest;
import com.calmevik.magic_voice.network.request.TTSSubmitRequestBody;
import com.calmevik.magic_voice.network.result.BaseCommonResult;
import com.calmevik.magic_voice.network.result.SameResult;
import com.calmevik.magic_voice.network.result.TTSSpeakerListResult;
import com.calmevik.magic_voice.util.Constant;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.List;

public class TTSRobotViewModel extends BaseViewModel {
    public MutableLiveData<String> title = new MutableLiveData<>();
    public MutableLiveData<String> content = new MutableLiveData<>();

    public MutableResult<Boolean> isExistSameFileName = new MutableResult<>();

    public MutableLiveData<List<TTSSpeakerListResult.DataBean>> ttsSpeakerListLiveData = new MutableLiveData<>();

    public MutableResult<Pair<Boolean, Pair<Integer, String>>> submitResultLiveData = new MutableResult<>();

    /**
     * Picks the text source in this order: converted text already stored on the item, then a toast
     * with no update if the file is gone, and otherwise the latest content saved in the local
     * database.
     */
    public void getDocContent(FileBean item) {
        String transferTextStr = item.getTransferTextStr();
        String filePath = item.getFilePath();
        File file = new File(filePath);
        if (!TextUtils.isEmpty(transferTextStr)) {
            content.setValue(item.getTransferTextStr());
        } else if (!file.exists()) {
            //文件不存在提示
            ToastUtils.show(MyApplication.getInstance().getString(R.string.voice_file_not_found));
        } else {
            //查询数据库获取最新保存的内容
            getDocFromLocal(filePath);
        }
    }

    private void getDocFromLocal(String filePath) {
        // The result is delivered on the main thread so setValue is legal. Errors are ignored, so
        // content keeps its previous value.
        register(FileRepository.getInstance().getDocContentAsync(filePath)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> content.setValue(s), throwable -> {
                }));
    }

    public void checkFileNameExists(String fileName) {
        // The server is asked about the full .wav name, so "intro" is checked as "intro.wav".
        // Audio type 1 is sent with every check.
        String title = fileName + ".wav";
        int audioType = 1;
        RetrofitRequest.checkAudioFileNameExists(title, audioType, BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>() {
            @Override
            public void onResult(BaseCommonResult result) {
                // Only these two codes produce a value. Any other code, or a failed request,
                // leaves isExistSameFileName untouched, so observers receive nothing.
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    isExistSameFileName.postValue(false);//不重复
                } else if (result.getCode().equals(Constant.CONFLICT)) {
                    isExistSameFileName.postValue(true);//重复
                }
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {

            }
        });


    }

    public void getTTSSpeakerList() {
        String url = "https://app.vendor.example/mystery/audio-file/tts/voice";
        RetrofitRequest.sendGetRequest(url, TTSSpeakerListResult.class, new RetrofitRequest.ResultHandler<TTSSpeakerListResult>() {
            @Override
            public void onResult(TTSSpeakerListResult result) {
                int code = result.getCode();
                // The speaker list is published only on code 200; other codes post nothing and
                // keep the previous list.
                if (code == 200) {
                    ttsSpeakerListLiveData.postValue(result.getData());
                }
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    public void submitTTSContent(String title, String content, int voiceId, TTSSpeakerListResult.DataBean ttsRobotBean) {
        // ttsRobotBean must be non-null, because its rate, pitch and volume are copied into the
        // request alongside the title, content and chosen voice id.
        TTSSubmitRequestBody requestBody = new TTSSubmitRequestBody(title, content, voiceId);
        requestBody.setRate(ttsRobotBean.getRate());
        requestBody.setPitch(ttsRobotBean.getPitch());
        requestBody.setVolume(ttsRobotBean.getVolume());
        String url = "https://app.vendor.example/mystery/audio-file/tts";
        RetrofitRequest.sendPostBodyRequest(url, requestBody, SameResult.class, new RetrofitRequest.ResultHandler<SameResult>() {
            @Override
            public void onResult(SameResult result) {
                int code = result.getCode();
                String msg = result.getMsg();
                // Observers get (success, (code, message)), so after a rejected submit they still
                // see the server's code and text.
                if (code == 200) {
                    submitResultLiveData.postValue(new Pair<>(true, new Pair<>(code, msg)));
                } else {
                    submitResultLiveData.postValue(new Pair<>(false, new Pair<>(code, msg)));
                }
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {
                // A request that never produced a server result is reported with code -1 and an
                // empty message.
                submitResultLiveData.postValue(new Pair<>(false, new Pair<>(-1, "")));
            }
        });
    }
}
