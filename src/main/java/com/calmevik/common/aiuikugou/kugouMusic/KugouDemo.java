/*
 * Runs a demo screen that plays music through an AIUIPlayer backed by a TmeMusicRemote, with voice
 * wake-up and recording. onCreate only sets up the layout, asks for permissions and copies assets.
 * Pressing the init button calls initSDK once RECORD_AUDIO is granted, and initSDK creates the
 * remote, the player, the AIUI agent, the wake-up engine and the recorder in that order. The
 * player listener keeps the control buttons in step with the play state. The static fields
 * mPlayList and playListIndex carry the queue and the current position between the listener and
 * the play methods.
 */
package com.calmevik.common.aiuikugou.kugouMusic;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.iflytek.aiui.player.common.data.MetaItem;
import com.iflytek.aiui.player.core.AIUIPlayer;
import com.iflytek.aiui.player.core.PlayState;
import com.iflytek.aiui.player.core.PlayerListener;
import com.iflytek.aiui.player.players.TmeMusicRemote;
import com.calmevik.common.R;
import com.calmevik.common.aiuiFix.AIUIAgent;
import com.calmevik.common.aiuiFix.AIUIListener;
import com.calmevik.common.aiuiFix.AIUIMessage;
import com.calmevik.common.aiuikugou.engine.AiuiEngine;
import com.calmevik.common.aiuikugou.engine.EngineConstants;
import com.calmevik.common.aiuikugou.engine.WakeupEngine;
import com.calmevik.common.aiuikugou.engine.WakeupListener;
import com.calmevik.common.aiuikugou.recorder.AudioRecorder;
import com.calmevik.common.aiuikugou.recorder.RecorderFactory;
import com.calmevik.common.aiuikugou.recorder.SystemRecorder;
import com.calmevik.common.aiuikugou.utils.CopyAssetsUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * 酷狗音乐（TME）播放与语音唤醒演示<p>
 */
public class KugouDemo extends Activity implements View.OnClickListener{
    /**
     * Log tag for every Log call in this class; the permission callback logs under its own tag
     * instead.
     */
    private final static String TAG = KugouDemo.class.getSimpleName();
    /**
     * Set by initSDK just before initAIUI passes it to AiuiEngine.getInstance, so it is empty
     * until init runs.
     */
    private static String aiuiCfgPath = "";
    private AIUIAgent mAIUIAgent = null;
    private TmeMusicRemote mTMERemote = null;
    private AIUIPlayer mAIUIPlayer = null;

    private Button ActivatedBtn;
    private Button LoginBtn;
    private Button LogoutBtn;
    private Button PreBtn;
    private Button NextBtn;
    private Button PlayOrStopBtn;
    private Button PauseOrResumeBtn;
    private Button EnableWakeupBtn;

    private EditText mNlpText;
    private Toast mToast;
    private AudioRecorder recorder;

    /**
     * Filled by the queryIsActivated callback; activate() reads it to skip a second activation.
     */
    private boolean isActivated = false;
    /**
     * Starts true; each press of the wake-up button flips it and sets the button label and
     * SystemRecorder.AUDIO_TYPE_ASR to match.
     */
    private boolean EnableWakeup = true;
    private WakeupEngine wakeupEngine;
    /**
     * Comma-separated key=value string built in initSDK. It must be set before
     * createTMEMusicRemote and createAIUIPlayer, because both pass it to their constructors.
     */
    private static String tmeSDKParams;
    /**
     * Static, so the queue outlives this activity instance; releaseSDK sets it back to null.
     */
    private static JSONArray mPlayList;
    /**
     * Start position handed to play(). onMediaChange updates it from the current title, so a
     * restart after COMPLETE begins at the track that just played.
     */
    private static int playListIndex = 0;

    /**
     * Stops any running TTS before appending the wake-up angle, beam, score and word to the log
     * view.
     */
    private WakeupListener wakeupListener = (angle, beam, score, word) -> {
        AiuiEngine.TTS_stop();
        setText(mNlpText,"唤醒成功,angle:" + angle + " beam:" + beam + " score=" + score, false);
        setText(mNlpText, "唤醒词" + word, false);
    };

    private static String SONG_NAME;
    private PlayerListener mPlayListener = new PlayerListener() {

        // With an empty info, only code 200001 is handled: it prints the song name and skips ahead
        // with next(). Any other code with empty info shows nothing. With a non-empty info the
        // text is split on spaces. For example, "a b c d 40004 x" gives errorInfo "40004" and the
        // "device music not activated" message. A one-word info such as "timeout" falls through to
        // the default branch.
        @Override
        public void onError(int code, String info) {
            Log.e(TAG, "播放出错："+code+" ，错误信息为：" + info);
            if(info.isEmpty()) {
                if (code == 200001) {
                    setText(mNlpText, "歌曲\"" + SONG_NAME + "\"播放出错: " + code + "\nINFO：产品未通过酷狗验收,仅支持获取奇数id资源\n", false);
                    mAIUIPlayer.next();
                }
            }
            else {
                // The fifth space-separated word, when present, is taken as the error code matched
                // below; otherwise the whole info text is used.
                String[] a = info.split(" ");
                String errorInfo = a.length > 4 ? a[4] : info;

                // Switching on a String uses equals, so only exact code texts match these cases.
                switch (errorInfo) {
                    case "40001":
                        setText(mNlpText, "播放出错: " + errorInfo + "\n设备激活限制", false);
                        break;
                    case "40004":
                        setText(mNlpText, "播放出错: " + errorInfo + "\n设备音乐未激活", false);
                        break;
                    case "40000":
                        setText(mNlpText, "播放出错: " + errorInfo + "\n设备音乐装机量超限", false);
                        break;
                    case "40006":
                        setText(mNlpText, "播放出错: " + errorInfo + "\n酷狗用户账号未登陆绑定", false);
                        break;
                    case "40007":
                        setText(mNlpText, "播放出错: " + errorInfo + "\n厂商ID与设备当前绑定用户ID不一致", false);
                        break;
                    default:
                        setText(mNlpText, "播放出错: " + errorInfo + "  错误码查询：https://www.yuque.com/iflyaiui/zzoolv/rft07m", false);
                        break;
                }
            }
        }

        // The play state drives the button labels and enabled flags. PlayOrStopBtn's label ("播放"
        // vs "停止") is read back by controlPlayOrStop to decide what a press does.
        @Override
        public void onStateChange(com.iflytek.aiui.player.core.PlayState state) {
            Log.i(TAG, "PlayState is" + state.toString());
            switch (state) {
                case READY:
                    PlayOrStopBtn.setText("播放");
                    PreBtn.setEnabled(false);
                    NextBtn.setEnabled(false);
                    PauseOrResumeBtn.setEnabled(false);
                    break;
                case PLAYING:
                    PlayOrStopBtn.setText("停止");
                    PauseOrResumeBtn.setText("暂停");
                    PreBtn.setEnabled(true);
                    NextBtn.setEnabled(true);
                    PauseOrResumeBtn.setEnabled(true);
                    break;
                case PAUSED:
                    PlayOrStopBtn.setText("停止");
                    PauseOrResumeBtn.setText("继续");
                    break;
                case LOADING:
                    PlayOrStopBtn.setText("停止");
                    break;
                // On completion the whole queue is reset and replayed from playListIndex, which is
                // the index of the track last reported by onMediaChange.
                case COMPLETE:
                    PauseOrResumeBtn.setText("继续");
                    startPlayMusic();
                    break;
                // IDLE also disables PlayOrStopBtn; only onPlayerReady turns it back on.
                case IDLE:
                    PreBtn.setEnabled(false);
                    NextBtn.setEnabled(false);
                    PlayOrStopBtn.setEnabled(false);
                    PauseOrResumeBtn.setEnabled(false);
                    break;
                case ERROR:
                    PlayOrStopBtn.setText("播放");
                    break;
            }
        }

        // Only the title is used for the index lookup. The author call's result is discarded.
        @Override
        public void onMediaChange(MetaItem newMeta) {
            String mediaTitle = newMeta.getTitle();
            newMeta.getAuthor();
            playListIndex = getPlayIndex(mediaTitle);
        }

        @Override
        public void onMediaUrl(JSONObject mediaItem) {

        }

        // Fired when the player is released, so playback controls stay disabled until a new player
        // reports ready.
        @Override
        public void onPlayerRelease() {
            PreBtn.setEnabled(false);
            NextBtn.setEnabled(false);
            PlayOrStopBtn.setEnabled(false);
            PauseOrResumeBtn.setEnabled(false);
        }

        // Enables just play/stop. Previous, next and pause wait for the PLAYING state.
        @Override
        public void onPlayerReady() {
            PlayOrStopBtn.setEnabled(true);
        }
    };
    /**
     * Handed to AiuiEngine.getInstance in initAIUI as the agent's event callback.
     */
    private AIUIListener mAIUIListener = new AIUIListener() {
        @Override
        public void onEvent(AIUIEvent event) {

        }
    };

    /**
     * The SDKs are not created here: initialization waits for the init button so the audio
     * permission can be checked first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_kugou_demo);
        requestPermissions();
        initLayout();
        // Copies bundled asset files into place at startup, before any engine that may need them
        // is built.
        CopyAssetsUtils.portingFile(this);
    }


    /**
     * Buttons that need a live SDK are kept in fields so the listener and the destroy methods can
     * change their state. The four fixed buttons only get click handlers.
     */
    private void initLayout() {
        findViewById(R.id.init).setOnClickListener(this);
        findViewById(R.id.destroy).setOnClickListener(this);
        findViewById(R.id.startRecord).setOnClickListener(this);
        findViewById(R.id.stopRecord).setOnClickListener(this);

        ActivatedBtn = findViewById(R.id.activation);
        LoginBtn = findViewById(R.id.login);
        LogoutBtn = findViewById(R.id.logout);
        PreBtn = findViewById(R.id.last_song);
        NextBtn = findViewById(R.id.next_song);
        PlayOrStopBtn = findViewById(R.id.play_stop);
        PauseOrResumeBtn = findViewById(R.id.pause_resume);
        EnableWakeupBtn = findViewById(R.id.enable_wakeup);

        ActivatedBtn.setOnClickListener(this);
        LoginBtn.setOnClickListener(this);
        LogoutBtn.setOnClickListener(this);
        PreBtn.setOnClickListener(this);
        NextBtn.setOnClickListener(this);
        PlayOrStopBtn.setOnClickListener(this);
        PauseOrResumeBtn.setOnClickListener(this);
        EnableWakeupBtn.setOnClickListener(this);

        mNlpText = findViewById(R.id.nlp_text);
    }


    /**
     * The stopRecord button is routed to stopVoiceNlp, which messages the AIUI agent. The recorder
     * itself keeps running.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.init) {
            requiresPermission();
        } else if (viewId == R.id.destroy) {
            releaseSDK();
        } else if (viewId == R.id.startRecord) {
            startRecord();
        } else if (viewId == R.id.stopRecord) {
            stopVoiceNlp();
        } else if (viewId == R.id.activation) {
            activate();
        } else if (viewId == R.id.login) {
            login();
        } else if (viewId == R.id.logout) {
            logout();
        } else if (viewId == R.id.last_song) {
            last();
        } else if (viewId == R.id.next_song) {
            next();
        } else if (viewId == R.id.play_stop) {
            controlPlayOrStop();
        } else if (viewId == R.id.pause_resume) {
            controlPauseOrResume();
        } else if (viewId == R.id.enable_wakeup) {
            changeWakeupStatus();
        }
    }


    /**
     * Runs on the permission callback once all requested permissions are granted. Each create step
     * is guarded by a null check, so pressing init again does not recreate the remote, player or
     * recorder.
     */
    public void initSDK() {
        String uuid = android.provider.Settings.System.getString(this.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        // The device's ANDROID_ID with a "vendor-" prefix becomes the serial number and is reused
        // as deviceModel and userId in tmeSDKParams.
        EngineConstants.serialNumber ="vendor-" + uuid;
        tmeSDKParams = "appId=YOUR_APP_ID,appKey=YOUR_APP_KEY,serialNumber="+EngineConstants.serialNumber+",deviceModel="+EngineConstants.serialNumber+",userId=" + EngineConstants.serialNumber;
        mToast = Toast.makeText(this,"", Toast.LENGTH_SHORT);
        aiuiCfgPath = "cfg/aiui_kugouDemo.cfg";


        // The remote must exist before the player; the player is then given the same params
        // string.
        createTMEMusicRemote();
        createAIUIPlayer();
        initAIUI();

        // Only logs success or failure here; the wake-up engine reports through wakeupListener.
        wakeupEngine = WakeupEngine.getInstance(wakeupListener);
        if (null != wakeupEngine) {
            setText(mNlpText, "wakeupEngine初始化成功", false);
            Log.i(TAG, "wakeupEngine初始化成功");
        } else {
            setText(mNlpText, "wakeupEngine初始化失败", false);
            Log.e(TAG, "wakeupEngine初始化失败");
        }
        // The recorder is fetched only when absent, which also restores it after destroyRecord
        // cleared it on a failed start.
        if (recorder == null) {
            recorder = RecorderFactory.getRecorder();
        }
        if (recorder != null) {
            setText(mNlpText, "录音机初始化成功", false);
        } else {
            setText(mNlpText, "录音机初始化失败", false);
        }
        setText(mNlpText, "---------------------", false);
        setText(mNlpText, "先开启录音，说“小飞小飞”唤醒，再说“我要听刘德华的忘情水”。一次唤醒一次交互", false);
    }

    // 创建 TMe-SDK 初始化
    private void createTMEMusicRemote(){
        // The activation query answers through a Kotlin lambda whose Unit result is satisfied by
        // returning null. The button label reflects that answer.
        if (mTMERemote == null) {
            this.mTMERemote = TmeMusicRemote.Companion.createInstance(tmeSDKParams);
            this.mTMERemote.setDebug(true);
            this.mTMERemote.queryIsActivated((isActivated)->{
                if(isActivated){
                    this.isActivated = isActivated;
                    this.ActivatedBtn.setText("已激活");
                }else{
                    this.ActivatedBtn.setText("点击激活");
                }
                return null;
            });

            // When this check passes, the activate, login and logout buttons are enabled.
            // destroyTMERemote disables them again.
            if (this.mTMERemote != null) {
                setText(mNlpText, "TMEMusicRemote 初始化成功", false);
                this.ActivatedBtn.setEnabled(true);
                this.LoginBtn.setEnabled(true);
                this.LogoutBtn.setEnabled(true);
            }
        }
    }

    // 创建 AIUIPlayer 初始化
    private void createAIUIPlayer(){
        // The listener is added before initialize() so that onPlayerReady and the state callbacks
        // reach the buttons.
        if (mAIUIPlayer == null) {
            mAIUIPlayer = new AIUIPlayer(this,tmeSDKParams);
            // Passes "customAudioFocus" as the string "true" through the player's generic
            // parameter API.
            mAIUIPlayer.setParameter("customAudioFocus", "true");
            mAIUIPlayer.addListener(mPlayListener);
            mAIUIPlayer.setDebug(true);
            mAIUIPlayer.initialize();

            setText(mNlpText, "AIUIPlayer 初始化成功", false);
        }
    }

    /**
     * Clears the shared recording flag before getting the agent, so a fresh agent does not start
     * in a recording state.
     */
    private void initAIUI() {
        EngineConstants.isRecording = false;
        mAIUIAgent = AiuiEngine.getInstance(mAIUIListener, aiuiCfgPath);
        if(mAIUIAgent!=null){
            setText(mNlpText,"AIUI初始化成功",false);
            Log.i(TAG, "AIUI初始化成功");
        }else{
            setText(mNlpText,"AIUI初始化失败",false);
            Log.e(TAG, "AIUI初始化失败");
        }
    }

    /**
     * Clears the queue and the log view, then tears down the remote, the player and the AIUI
     * engine. The wake-up engine and recorder stay alive; onDestroy releases those.
     */
    private void releaseSDK() {
        mPlayList=null;
        setText(mNlpText, "", true);
        destroyTMERemote();
        destroyAIUIPlayer();
        AiuiEngine.destroy();
    }

    // 销毁Remote-SDK
    private void destroyTMERemote(){
        // The field is nulled after destroy so the next initSDK builds a new remote. The button
        // updates go through runOnUiThread.
        if(this.mTMERemote != null){
            this.mTMERemote.destroy();
            this.mTMERemote = null;


            runBtnUiTread(this.ActivatedBtn,false);
            runBtnUiTread(this.LoginBtn,false);
            runBtnUiTread(this.LogoutBtn,false);
            setText(mNlpText,"TMEMusicRemote-SDK 销毁成功\n", false);
        }
    }
    // 销毁AIUI-Player
    private void destroyAIUIPlayer(){
        if(this.mAIUIPlayer != null){
            this.mAIUIPlayer.release();
            this.mAIUIPlayer = null;

            runBtnUiTread(this.PreBtn,false);
            runBtnUiTread(this.NextBtn,false);
            runBtnUiTread(this.PlayOrStopBtn,false);
            runBtnUiTread(this.PauseOrResumeBtn,false);

            setText(mNlpText,"AIUIPlayer-SDK 销毁成功\n", false);
        }
    }


    /**
     * A result of 0 means success. On any result other than 0 or 111111, destroyRecord stops and
     * drops the recorder, so later starts do nothing until initSDK fetches a new one.
     */
    private void startRecord() {
        if (recorder!=null){
            int result = recorder.startRecord();
            if(result == 0){
                setText(mNlpText,"开启录音成功！",false);
            }else if (111111 == result){
                setText(mNlpText,"异常,AlsaRecorder is null ...",false);
            }else {
                setText(mNlpText, "开启录音失败，请查看/dev/snd/下的设备节点是否有777权限！\nAndroid 8.0 以上需要暂时使用setenforce 0 命令关闭Selinux权限！", false);
                destroyRecord();
            }
        }
    }

    /**
     * 向AIUI发送停止语音理解的消息（消息类型 8）
     */
    private void stopVoiceNlp() {
        if (null == mAIUIAgent) {
            showTip("AIUIAgent 为空，请先初始化SDK");
            return;
        }
        Log.i( TAG, "stop voice nlp" );
        AIUIMessage stopNlp = new AIUIMessage( 8, 0, 0, "sample_rate=16000,data_type=audio", null );
        mAIUIAgent.sendMessage( stopNlp );
    }

    /**
     * Stops the recorder first, then drops the reference; onDestroy instead calls the recorder's
     * own destroyRecord.
     */
    private void destroyRecord() {
        stopRecord();
        recorder = null;
        Log.d(TAG, "destroy is Done!");
    }

    private void stopRecord() {
        if (recorder!=null){
            recorder.stopRecord();
            setText(mNlpText,"停止录音",false);
        }
    }

    //激活
    private void activate() {
        // The early return relies on the flag set by queryIsActivated. The success callback only
        // changes the button label.
        if(isActivated){
            showToast("当前设备已激活TME音乐");
            return;
        }
        this.mTMERemote.activate(()->{
            Log.i(TAG, "激活成功");
            ActivatedBtn.setText("已激活");
            return null;
        },(errCode,errInfo)->{
            Log.i(TAG, "激活失败，错误码为：" + errCode + " ,信息为： " + errInfo);
            return null;
        });
    }


    //登录
    private void login() {
        Log.d(TAG, "login");
        // Opens the login screen by its action string, using LOGIN_KUGOU_CODE so onActivityResult
        // can recognise the reply.
        Intent intent = new Intent();
        intent.setAction("com.fenmelor.calmevik.ui.music.LoginKugouActivity");
        startActivityForResult(intent, LOGIN_KUGOU_CODE);
    }

    //登出
    private void logout(){
        // Written with explicit Function0 and Function2 classes because the remote takes Kotlin
        // function types. Returning null satisfies their Unit result.
        this.mTMERemote.kugouLogout(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Log.i(TAG, "酷狗账号退出成功");
                LoginBtn.setText("手机登陆");
                return null;
            }
        }, new Function2<Integer, String, Unit>() {
            @Override
            public Unit invoke(Integer errCode, String errInfo) {
                Log.i(TAG, "酷狗账号退出失败，错误码为：" + errCode + " ,信息为： " + errInfo);
                return null;
            }
        });

    }

    // 播放上一首
    private void last() {
        // previous() returns false when there is no earlier track, which is the only case that
        // shows the toast.
        boolean res = this.mAIUIPlayer.previous();
        if(!res){
            showToast("当前已是第一首");
        }
    }

    // 播放下一首
    private void next() {
        boolean res = this.mAIUIPlayer.next();
        if(!res){
            showToast("当前已是最后一首");
        }
    }

    // 播放/停止
    private void controlPlayOrStop() {
        // The choice depends on the label text that onStateChange sets. "播放" appears after READY
        // or ERROR; any other label means something is loaded and gets stopped.
        if(this.PlayOrStopBtn.getText().equals("播放")){
            startPlayMusic();
        }else{
            this.mAIUIPlayer.stop();
        }
    }

    // 暂停/继续
    private void  controlPauseOrResume() {
        // Only PLAYING pauses. Every other state, including LOADING and PAUSED, sends resume().
        if(this.mAIUIPlayer.getCurrentState() == PlayState.PLAYING){
            this.mAIUIPlayer.pause();
        }else{
            this.mAIUIPlayer.resume();
        }
    }

    // 播放音乐
    private void startPlayMusic(){
        // reset() clears the player before the queue is handed over again from playListIndex. An
        // empty or null queue only shows a toast.
        if (mPlayList != null &&mPlayList.length() != 0) {
            Log.i(TAG, "mPlayList is:\n" + mPlayList.toString());
            this.mAIUIPlayer.reset();
            this.mAIUIPlayer.play(mPlayList, "musicX", "", false, playListIndex);
        } else {
            showToast("播放列表为空");
        }
    }

    /**
     * Builds a one-item queue, with a source, song name and item id, stores it in the shared
     * static queue and then plays it the same way startPlayMusic does.
     */
    private void mockPlayMusic(){
        try {
            JSONArray playList = new JSONArray();
            JSONObject itemData = new JSONObject();
            itemData.put("source", "tme");
            itemData.put("songname", "天地龙鳞");
            itemData.put("itemid", "353833243");
            playList.put(0, itemData);
            mPlayList = playList;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mPlayList != null &&mPlayList.length() != 0) {
            Log.i(TAG, "mPlayList is:\n" + mPlayList.toString());

            this.mAIUIPlayer.reset();
            this.mAIUIPlayer.play(mPlayList, "musicX", "", false, playListIndex);

        } else {
            showToast("播放列表为空");
        }
    }

    /**
     * Matches by substring of each item's whole JSON text, so the title may hit any field. For
     * titles ["A","B"] and title "B", the result is 1. An empty title matches index 0, and no
     * match or a null queue also gives 0.
     */
    private int getPlayIndex(String title) {
        if (null != mPlayList){
            try {
                for (int i = 0;i < mPlayList.length(); i++) {
                    if (mPlayList.getJSONObject(i).toString().contains(title)){
                        return i;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Releases every component initSDK may have created, including the recorder and the wake-up
     * engine that releaseSDK leaves alone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(this.mAIUIPlayer != null){
            this.mAIUIPlayer.release();
            this.mAIUIPlayer = null;
        }
        if(this.mTMERemote != null){
            this.mTMERemote.destroy();
            this.mTMERemote = null;
        }
        if (recorder != null) {
            recorder.destroyRecord();
            recorder = null;
        }
        WakeupEngine.destroy();
        AiuiEngine.destroy();
    }

    /**
     * Reuses one Toast, creating it lazily if initSDK has not run, so a new tip replaces the text
     * of the previous one.
     */
    private void showTip(final String str) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mToast == null) {
                    mToast = Toast.makeText(KugouDemo.this, "", Toast.LENGTH_SHORT);
                }
                mToast.setText(str);
                mToast.show();
            }
        });
    }

    /**
     * Unlike showTip, this creates a new Toast per call, ignores empty or null text, and also logs
     * through Timber.
     */
    private void showToast(String content) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(!TextUtils.isEmpty(content)){
                    Timber.d(content);
                    Toast.makeText(KugouDemo.this, content, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Starting from true, the first press turns wake-up off and sets AUDIO_TYPE_ASR to true; the
     * next press reverses both.
     */
    private void changeWakeupStatus() {
        EnableWakeup = !EnableWakeup;
        if(EnableWakeup) {
            EnableWakeupBtn.setText("语音唤醒已开启");
            SystemRecorder.AUDIO_TYPE_ASR = false;
        }else {
            EnableWakeupBtn.setText("语音唤醒已关闭");
            SystemRecorder.AUDIO_TYPE_ASR = true;
        }
    }
    /**
     * Posts the change with runOnUiThread, since SDK teardown and callbacks may call in from a
     * non-UI thread.
     */
    private void runBtnUiTread(Button btn, Boolean isEnable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                btn.setEnabled(isEnable);
            }
        });
    }
    /**
     * With iFSetText true the view's text is replaced. With false a newline and the text are
     * appended, so every status line starts on its own line.
     */
    private void setText(TextView view,
                         String showText,
                         Boolean iFSetText) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(iFSetText){
                    view.setText(showText);
                }else {
                    view.append("\n");
                    view.append(showText);
                }

            }
        });
    }

    /**
     * Request code shared by login() and onActivityResult; only this code together with RESULT_OK
     * produces the toast.
     */
    private static final int LOGIN_KUGOU_CODE = 3;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == LOGIN_KUGOU_CODE && resultCode == RESULT_OK){
            showToast("手机登录成功");
        }
    }

    /**
     * Asks for storage, audio and internet permissions with request code 16 when the screen opens.
     * Any exception from the request is printed and otherwise ignored.
     */
    private void requestPermissions() {
        try {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.INTERNET}, 16);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests RECORD_AUDIO through XXPermissions. initSDK runs only when isAll is true; a partial
     * grant only logs.
     */
    private void requiresPermission() {
        XXPermissions.with(this)
                .permission(Manifest.permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> granted, boolean isAll) {
                        if (!isAll) {
                            Log.d("test", "获取部分权限成功，但部分权限未正常授予");
                        } else {
                            Log.d("test", "获取权限成功");
                            initSDK();
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedi, boolean doNotAskAgain) {
                    }
                });
    }
}
