/*
 * Handles messages posted on EventBus, delivered on the main thread, and routes each event code to
 * the shared view model or the bound service control. Some codes carry data in the message itself,
 * such as song JSON, play state, seek position or fragment type. Others read from or act on the
 * service binder directly.
 */
package com.fenmelor.calmevik.ui.music;

import android.os.Bundle;

import com.fenmelor.calmevik.base.MessageWrap;
import com.calmevik.common.util.AppUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 处理AIUI服务通过EventBus发来的消息
 */
public class AIUIServiceEventDealwithActivity extends AIUIKugouMusicBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        int eventCode;
        eventCode = messageWrap.getEventCode();

        switch (eventCode) {
            case 5000:
                musicCommonViewModel.getPlayingSongInfo().postValue(messageWrap.getmJsonObject());
                try {
                    // The playing song id is read from the message's "itemid" field. If that key
                    // is missing, the JSONException is caught and the id LiveData is not updated.
                    String itemid = (String) messageWrap.getmJsonObject().get("itemid");
                    musicCommonViewModel.getPlayingSongId().postValue(itemid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 5100:
                musicCommonViewModel.getPlayStateMutableLiveData().setValue(messageWrap.getPlayState());
                break;
            case 5006:
                // Codes 5006, 5007, 5008, 5111, 5001 and 7000 call musicControl directly, so they
                // depend on the service having connected.
                musicCommonViewModel.getGetDurationData().setValue(musicControl.getDuration());
                break;
            case 5007:
                musicCommonViewModel.getGetCurrentPosData().setValue(musicControl.getCurrentPos());
                break;
            case 5008:
                // The message id is passed to the service as the seek position.
                musicControl.seekTo(messageWrap.getMessageId());
                break;
            case 5111:
                musicCommonViewModel.getPlayList().setValue(musicControl.getMPlayList());

                break;
            case 5110:
                musicCommonViewModel.getPlayingSongId().setValue(messageWrap.getSong().getSongId());
                break;
            case 5001:
                musicControl.controlPauseOrResume();
                break;
            case 7000:
                musicControl.startVoiceNlp();
                break;
            case 6000:
                // Navigation for code 6000 happens only while the app is in the foreground;
                // otherwise the event is dropped.
                if (AppUtil.isForeground(this)) {
                    setFragment(messageWrap.getFragmentType());
                }
                break;
            default:
                break;
        }
    }

}
