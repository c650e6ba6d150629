/*
 * Loads the chat speaker list with a GET request and publishes it through chatSpeakerListLiveData.
 * Observers receive nothing when the request fails, the result is null or the code is not 200.
 */
package com.fenmelor.calmevik.newui.socketAI;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.calmevik.common.base.BaseViewModel;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.network.RetrofitRequest;
import com.calmevik.galaxy.network.result.ChatgptChatSpeakerListResult;

import java.util.List;

public class AIChatVM  extends BaseViewModel {
    private static final int NETWORK_RESULT_OK = 200;
    public ObservableField<String> loadingText = new ObservableField<>();
    public MutableLiveData<List<ChatgptChatSpeakerListResult.DataBean>> chatSpeakerListLiveData = new MutableLiveData<>();

    public void getChatSpeakerUrl() {
        RetrofitRequest.sendGetRequest("http://app.example/mystery/chatgpt/getChatgptChatSpeakerList",ChatgptChatSpeakerListResult.class,
                new RetrofitRequest.ResultHandler<ChatgptChatSpeakerListResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(ChatgptChatSpeakerListResult result) {
                        if (result == null){
                            return;
                        }
                        // postValue can be called from any thread, and observers still receive the
                        // list on the main thread.
                        if (result.getCode()==200){
                            chatSpeakerListLiveData.postValue(result.getData());
                        }

                    }

                    // Failures change nothing, so the LiveData keeps whatever value it held
                    // before.
                    @Override
                    public void onAfterFailure() {

                    }

                    @Override
                    public void onBeforeResult() {

                    }
                });

    }

}
