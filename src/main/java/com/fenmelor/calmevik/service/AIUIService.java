/*
 * Plays a JSON playlist one entry at a time and relays voice-assistant events to the screens.
 * Screens give the list, index and mode through MyBinder, then send commands through the binder or
 * EventBus; playAt stores the index and hands the player a one-item list. When a song completes,
 * playNextByMode picks the next index from the mode. onMediaChange then reads the entry at
 * playListIndex to build the Song it posts, so mPlayList, playListIndex and playerMode together
 * define what is playing. Voice understanding goes through the app-wide AiUiViewModel.
 */
package com.fenmelor.calmevik.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.base.Song;
import com.fenmelor.calmevik.floatingwindow.FloatingAIUIChatService;
import com.fenmelor.calmevik.ui.music.PlayMode;
import com.iflytek.aiui.player.core.AIUIPlayer;
import com.iflytek.aiui.player.common.data.MetaItem;
import com.iflytek.aiui.player.core.PlayState;
import com.iflytek.aiui.player.core.PlayerListener;
import com.calmevik.common.aiuiFix.AIUIListener;
import com.calmevik.common.aiuikugou.engine.AiuiEngine;
import com.calmevik.common.aiuikugou.engine.EngineConstants;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.AiUiViewModel;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import java.util.Random;

/**
 * AIUI 音乐服务: plays the music playlist (Kugou songs through the AIUIPlayer) for the music screens
 * and the voice assistant, and starts voice understanding (NLP) on request.
 *
 * Screens control it through its binder and through event 5243135, whose argument is the command:
 * 5001 play/pause, 5003 next, 5004 previous, 5005 play the list from its index. It reports through
 * events 5100 (play state), 5110 (the song), 5000 (the song's JSON) and 5111 (list changed).
 * It hands the assistant's events (162) on to the screens: woken, it listens (7001) in its window
 * (FloatingAIUIChatService) until its recording stops (7002); an understood command's intent is
 * shown there as a skill (176) with its text (177).
 */
public class AIUIService extends Service {

    private static final String TAG = "AIUIService==>";
    /**
     * The service name passed with every song to player.play.
     */
    private static final String MUSIC_SERVICE = "musicX";

    private final MyBinder binder = new MyBinder();
    private AIUIPlayer player;
    private AiUiViewModel aiUiViewModel;
    /**
     * Null until setmPlayList runs; each entry is a JSON object whose itemid, songname and
     * singernames fields become the posted Song.
     */
    private JSONArray mPlayList;
    /**
     * Set without a bounds check through setPlayListIndex; playAt ignores any index outside the
     * list.
     */
    private int playListIndex = 0;
    private PlayMode playerMode = PlayMode.SEQUENCE;
    private Song playingSong;

    /**
     * 语音助手的发音人
     */
    public static void setVCNRobot(String vcn) {
        // A static field, so the voice set here applies to the view model's later speech wherever
        // it is used.
        AiUiViewModel.TTS_ROBOT = vcn;
    }

    private final PlayerListener playerListener = new PlayerListener() {
        @Override
        public void onPlayerReady() {
        }

        @Override
        public void onStateChange(PlayState state) {
            // Every state change is posted; only COMPLETE also moves on to another song.
            EventBusUtil.postMessage(new MessageWrap(5100, state));
            if (state == PlayState.COMPLETE) {
                playNextByMode();
            }
        }

        @Override
        public void onError(int error, String info) {
            LogUtil.e(TAG + "播放出错：" + error + " " + info);
        }

        @Override
        public void onMediaUrl(JSONObject urlJson) {
        }

        @Override
        public void onMediaChange(MetaItem item) {
            // The player only ever holds a one-item list, so the song is looked up by
            // playListIndex, which playAt sets before it starts playback.
            JSONObject songInfo = currentSongInfo();
            if (songInfo == null) {
                return;
            }
            playingSong = new Song(songInfo.optString("itemid"), songInfo.optString("songname"), songInfo.optString("singernames"));
            EventBusUtil.postMessage(new MessageWrap(5110, playingSong));
            EventBusUtil.postMessage(new MessageWrap(5000, songInfo));
        }

        @Override
        public void onPlayerRelease() {
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        String params = "appId=YOUR_TME_APP_ID,appKey=YOUR_TME_APP_KEY"
                + ",serialNumber=" + EngineConstants.serialNumber
                + ",deviceModel=" + EngineConstants.serialNumber
                + ",userId=" + EngineConstants.serialNumber;
        player = new AIUIPlayer(this, params);
        player.addListener(playerListener);
        player.initialize();
        // The view model comes from the application's ViewModelStore, so it is the same instance
        // that other parts of the app get with MyApplication as owner.
        aiUiViewModel = new ViewModelProvider(MyApplication.getInstance()).get(AiUiViewModel.class);
        // Voice understanding (startVoiceNlp, the skill pages' text commands) needs the AIUI agent,
        // made as the voice wake-up service makes it (when that setting is on), not yet woken.
        if (!AiuiEngine.AIUI_Initialized()) {
            aiUiViewModel.initAIUISDKWakeup(this);
        }
        // Registered last, so an event cannot reach the handlers before the player and view model
        // exist.
        EventBusUtil.register(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Unregistered before the player is released, so a late command cannot drive a released
        // player.
        EventBus.getDefault().unregister(this);
        player.release();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        // Only event code 5243135 carries player commands; the message id selects the command.
        if (messageWrap.getEventCode() != 5243135) {
            return;
        }
        switch (messageWrap.getMessageId()) {
            case 5001:
                binder.controlPauseOrResume();
                break;
            case 5003:
                // Steps wrap around the list; in RANDOM mode nextIndex ignores the step, so next
                // and previous both pick at random.
                playAt(nextIndex(1));
                break;
            case 5004:
                playAt(nextIndex(-1));
                break;
            case 5005:
                playAt(playListIndex);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAIUIEvent(CommonMessageWrap message) {
        if (message.getEventCode() != 162 || !(message.getObject() instanceof AIUIListener.AIUIEvent)) {
            return;
        }
        AIUIListener.AIUIEvent event = (AIUIListener.AIUIEvent) message.getObject();
        // Type 4 opens the assistant's window and starts listening (7001), type 12 ends the
        // recording (7002), and type 1 results are handled only when they are NLP results.
        if (event.eventType == 4) {
            // 唤醒: the assistant listens, its window greets until the answer comes
            FloatingAIUIChatService.showFloatingAIUIChatServiceWindow(this);
            EventBusUtil.postMessage(new MessageWrap(7001, ""));
        } else if (event.eventType == 12) {
            EventBusUtil.postMessage(new MessageWrap(7002, ""));
        } else if (event.eventType == 1 && event.info.contains("\"sub\":\"nlp") && event.data != null) {
            try {
                // nlp.text is itself the JSON of the intent, whose fields are a SkillBean's.
                JSONObject nlp = new JSONObject(new String(event.data, StandardCharsets.UTF_8)).getJSONObject("nlp");
                JSONObject intent = new JSONObject(nlp.getString("text")).optJSONObject("intent");
                if (intent != null) {
                    CommonMessageWrap.publishMessage(176, intent.toString());
                    CommonMessageWrap.publishMessage(177, intent.optString("text"));
                }
            } catch (JSONException e) {
                LogUtil.e(TAG + "语义结果解析失败：" + e.getMessage());
            }
        }
    }

    private JSONObject currentSongInfo() {
        // Returns null with no list or with an index outside it; for example, after a shorter list
        // replaces a longer one.
        if (mPlayList == null || playListIndex < 0 || playListIndex >= mPlayList.length()) {
            return null;
        }
        return mPlayList.optJSONObject(playListIndex);
    }

    private int nextIndex(int step) {
        if (mPlayList == null || mPlayList.length() == 0) {
            return -1;
        }
        if (playerMode == PlayMode.RANDOM) {
            // Any index may come up, including the current one.
            return new Random().nextInt(mPlayList.length());
        }
        // Adding the length before the modulo keeps the result non-negative: with 5 songs, index 0
        // and step -1 give (0-1+5)%5=4, and index 4 with step 1 gives 0. An empty list gives -1,
        // which playAt ignores.
        return (playListIndex + step + mPlayList.length()) % mPlayList.length();
    }

    private void playNextByMode() {
        // SINGLE replays the same index; SEQUENCE and RANDOM take nextIndex(1).
        playAt(playerMode == PlayMode.SINGLE ? playListIndex : nextIndex(1));
    }

    private void playAt(int index) {
        if (mPlayList == null || index < 0 || index >= mPlayList.length()) {
            return;
        }
        playListIndex = index;
        // Each song is played as a one-item list, so the play mode, not the player, picks the next.
        JSONArray single = new JSONArray();
        single.put(mPlayList.optJSONObject(index));
        player.play(single, MUSIC_SERVICE, "", false, 0);
    }

    public class MyBinder extends Binder {

        public void controlPauseOrResume() {
            // PLAYING pauses and PAUSED resumes; any other state starts the song at playListIndex
            // again.
            PlayState state = player.getCurrentState();
            if (state == PlayState.PLAYING) {
                player.pause();
            } else if (state == PlayState.PAUSED) {
                player.resume();
            } else {
                playAt(playListIndex);
            }
        }

        public boolean isPlaying() {
            return player.getCurrentState() == PlayState.PLAYING;
        }

        public PlayState getCurrentState() {
            return player.getCurrentState();
        }

        public long getDuration() {
            return player.getDuration();
        }

        public long getCurrentPos() {
            return player.getCurrentPosition();
        }

        public void seekTo(int position) {
            player.seekTo(position);
        }

        public JSONArray getMPlayList() {
            return mPlayList;
        }

        public void setmPlayList(JSONArray playList) {
            // The index is kept as it was, so it may point past a shorter new list, and then
            // playAt does nothing; 5111 tells the screens to reload the list.
            mPlayList = playList;
            EventBusUtil.postMessage(new MessageWrap(5111, "播放列表已更新"));
        }

        public int getPlayListIndex() {
            return playListIndex;
        }

        public void setPlayListIndex(int index) {
            // Only stored; playback moves here only on the next playAt, such as command 5005.
            playListIndex = index;
        }

        public PlayMode getPlayerMode() {
            return playerMode;
        }

        public void setPlayerMode(PlayMode playMode) {
            playerMode = playMode;
        }

        public Song getPlayingSong() {
            return playingSong;
        }

        public void startVoiceNlp() {
            // Starts voice understanding through the shared view model, which needs the AIUI agent
            // that onCreate sets up when the engine is not yet initialized.
            aiUiViewModel.startVoiceNlp();
        }

        public void resetAIUIWakeupEngine() {
            aiUiViewModel.resetWakeup();
        }
    }
}
