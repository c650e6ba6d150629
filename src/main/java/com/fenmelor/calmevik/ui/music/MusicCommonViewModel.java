/*
 * Keeps the music screens' shared state as LiveData and starts the music remote SDK that state
 * depends on. The constructor fetches two Room DAOs, whose queries run on new threads and post
 * their lists to observers. initSDK builds a static parameter string and then creates the remote
 * once. It then asks whether the device is activated: if so it fetches the bound user's info, and
 * if not it activates first and fetches the info on success. The user-info result reaches screens
 * through loginRequest, so initSDK must run before queryIsActivated or any other method that uses
 * mTMERemote.
 */
package com.fenmelor.calmevik.ui.music;

import android.provider.Settings;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.base.PlayListSong;
import com.fenmelor.calmevik.base.PlaySongMenu;
import com.fenmelor.calmevik.base.Song;
import com.fenmelor.calmevik.room.MyDataBase;
import com.fenmelor.calmevik.room.PlayListSongDao;
import com.fenmelor.calmevik.room.PlaySongMenuDao;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.iflytek.aiui.player.core.PlayState;
import com.iflytek.aiui.player.players.TmeKugouBondedInfo;
import com.iflytek.aiui.player.players.TmeKugouCategory;
import com.iflytek.aiui.player.players.TmeKugouPlaylist;
import com.iflytek.aiui.player.players.TmeMusicRemote;
import com.calmevik.common.aiuikugou.engine.EngineConstants;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screens usually share one instance, so the LiveData fields below act as common state that any
 * observer of the same instance sees.
 */
public class MusicCommonViewModel extends ViewModel {
    private final String TAG = "MusicCommonViewModel";
    private final MutableLiveData<TmeKugouPlaylist> currentTmeKugouPlaylist =
        new MutableLiveData<>();
    private final MutableLiveData<Boolean> isThemeCategory = new MutableLiveData<>();
    private final MutableLiveData<TmeKugouCategory> currentCategory = new MutableLiveData<>();
    private final MutableLiveData<PlayMode> playModeData = new MutableLiveData<>();
    private final MutableLiveData<Long> getDurationData = new MutableLiveData<>();
    private final MutableLiveData<Long> getCurrentPosData = new MutableLiveData<>();
    private final MutableLiveData<PlayState> playStateMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<JSONObject> playingSongInfo = new MutableLiveData<>();
    private final MutableLiveData<Song> playingSong = new MutableLiveData<>();
    private final MutableLiveData<String> playingSongId = new MutableLiveData<>();
    /**
     * Starts at 0, which matches neither LOGIN_REQUEST nor LOGIN_REQUEST_FINISH, so observers can
     * tell that no user-info result has arrived yet.
     */
    private final MutableLiveData<Integer> loginRequest = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> playListIndex =   new MutableLiveData<>();
    private final MutableLiveData<JSONArray> playList = new MutableLiveData<>();
    private final MutableLiveData<List<PlayListSong>> playListSongDates = new MutableLiveData<>();
    private final MutableLiveData<List<PlaySongMenu>> playSongMenusData = new MutableLiveData<>();

    private static String tmeSDKParams;

     /**
      * Both DAOs are set by init() in the constructor, so they are non-null before any query
      * method can run.
      */
     PlayListSongDao playListSongDao;//播放列表歌曲dao
     PlaySongMenuDao playSongMenuDao;//播放歌单dao

    /**
     * Set to true only by a positive queryIsActivated result; activate() reads it to skip a second
     * activation.
     */
    public boolean isActivated = false;
    /**
     * Posted on loginRequest when the user-info call fails with code 40006.
     */
    public static final int LOGIN_REQUEST = 100;
    /**
     * Posted on loginRequest when the user-info call succeeds.
     */
    public static final int LOGIN_REQUEST_FINISH = 200;

    private TmeMusicRemote mTMERemote = null;
    /**
     * Receives 100 once, when createTMEMusicRemote builds the remote for the first time.
     */
    private final MutableLiveData<Integer> initTMEMusicRemoteSucceed = new MutableLiveData<>();

    public MusicCommonViewModel() {
        init();
    }

    public MutableLiveData<TmeKugouPlaylist> getCurrentTmeKugouPlaylist() {
        return currentTmeKugouPlaylist;
    }

    public MutableLiveData<Boolean> getIsThemeCategory() {
        return isThemeCategory;
    }

    public MutableLiveData<TmeKugouCategory> getCurrentCategory() {
        return currentCategory;
    }

    public MutableLiveData<PlayMode> getPlayModeData() {
        return playModeData;
    }

    public MutableLiveData<Long> getGetDurationData() {
        return getDurationData;
    }

    public MutableLiveData<Long> getGetCurrentPosData() {
        return getCurrentPosData;
    }

    public MutableLiveData<PlayState> getPlayStateMutableLiveData() {
        return playStateMutableLiveData;
    }

    @Deprecated
    public MutableLiveData<Song> getPlayingSong() {
        return playingSong;
    }

    public MutableLiveData<JSONObject> getPlayingSongInfo() {
        return playingSongInfo;
    }

    public MutableLiveData<String> getPlayingSongId() {
        return playingSongId;
    }

    public MutableLiveData<Integer> getLoginRequest() {
        return loginRequest;
    }

    public MutableLiveData<Integer> getPlayListIndex() {
        return playListIndex;
    }

    public MutableLiveData<JSONArray> getPlayList() {
        return playList;
    }

    public MutableLiveData<List<PlayListSong>> getPlayListSongDates() {
        return playListSongDates;
    }

    /**
     * Each call starts a new thread for the DAO query, and postValue hands the list to observers
     * on the main thread.
     */
    public void queryPlayListSongs() {
        new Thread(() -> playListSongDates.postValue(playListSongDao.getAllPlayListSongList())).start();
    }

    /**
     * Runs the query on the caller's thread and returns the list directly, so the caller's thread
     * blocks until Room answers.
     */
    public List<PlayListSong> queryPlayListSongsUnsafe() {
        return playListSongDao.getAllPlayListSongList();
    }

    //获取歌单
    public MutableLiveData<List<PlaySongMenu>> getPlaySongMenusData() {
        return playSongMenusData;
    }

    //查询歌单
    public void queryPlaySongMenuList(){
        // Like queryPlayListSongs, this runs the query off the caller's thread and delivers the
        // result through playSongMenusData.
        new Thread(new Runnable() {
            @Override
            public void run() {
                playSongMenusData.postValue(playSongMenuDao.getAllPlaySongMenuList());
            }
        }).start();
    }

    /**
     * Runs from the constructor, so the DAOs come from the app-wide database before any screen can
     * call a query method.
     */
    private void init(){
        MyDataBase myDataBase = MyDataBase.getMyDataBase();
        playListSongDao = myDataBase.mPlayListSongDao();
        playSongMenuDao = myDataBase.mPlaySongMenuDao();
    }

    public void initSDK(){
        // Reads the device's Android ID through the application's content resolver.
        String androidId = Settings.System.getString(
                MyApplication.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        EngineConstants.serialNumber = "calmevik-" + androidId;
        EngineConstants.serialNumber = "calmevik-androidCalmevik" + "123_";// 此处为固定值

        // Comma-separated key=value pairs read by createInstance, so this string must be built
        // before createTMEMusicRemote runs. The serial number fills serialNumber, deviceModel and
        // userId, e.g.
        // "serialNumber=calmevik-androidCalmevik123_,deviceModel=calmevik-androidCalmevik123_,...". The field
        // is static, so every instance shares the string built last.
        tmeSDKParams = "appId=" + "YOUR_TME_APP_ID" + ","
                + "appKey=" + "YOUR_TME_APP_KEY" + ","
                + "serialNumber=" + EngineConstants.serialNumber + ","
                + "deviceModel=" + EngineConstants.serialNumber + ","
                + "userId=" + EngineConstants.serialNumber;
        LogUtil.d("test===>initSDK serialNumber:"+ EngineConstants.serialNumber);
        // Must come after tmeSDKParams is assigned, because createInstance reads that static
        // string.
        createTMEMusicRemote();

    }

    public TmeMusicRemote getmTMERemote() {
        return mTMERemote;
    }

    public MutableLiveData<Integer> getInitTMEMusicRemoteSucceed() {
        return initTMEMusicRemoteSucceed;
    }

    /**
     * Creates the remote only when none exists, so later initSDK calls reuse it and only repeat
     * the activation check.
     */
    private void createTMEMusicRemote(){
        if (mTMERemote == null) {
            mTMERemote = TmeMusicRemote.Companion.createInstance(tmeSDKParams);
            // 开启调试模式
            mTMERemote.setDebug(true);
            if (mTMERemote != null) {
                Log.i(TAG, "TMEMusicRemote 初始化成功");
                initTMEMusicRemoteSucceed.postValue(100);
            }
        }
        // Runs on every call, even when the remote already existed.
        queryIsActivated();
    }

    /**
     * Requires mTMERemote to be set by initSDK first. The callback gets the activation flag, and
     * returning null satisfies the Kotlin Unit return type.
     */
    public void queryIsActivated(){
        mTMERemote.queryIsActivated(b -> {
            if (b) {
                // Only the true case is stored, so isActivated never goes back to false here.
                isActivated = b;
                Log.i(TAG, "TMEMusicRemote 已激活");
                // 获取用户信息
                getUserInfoAPI();
            } else {
                Log.e(TAG, "TMEMusicRemote 尚未激活");
                // activate() is reached only when the SDK reports the device as not activated.
                activate();
            }
            return null;
        });
    }

    /**
     * The chain is queryIsActivated, then activate, then getUserInfoAPI, so a new activation also
     * leads to a user-info fetch.
     */
    private void activate() {
        if(isActivated) {
            Log.i(TAG, "当前设备已激活TME音乐");
            return;
        }

        // The first lambda handles success; the second gets an error code and message, logs them
        // and shows the message as a toast.
        mTMERemote.activate(() -> {
            Log.i(TAG, "激活成功");
            // 获取用户信息
            getUserInfoAPI();
            return null;
        }, (integer, s) -> {
            Log.e(TAG, "激活失败，错误码为：" + integer + " ,信息为： " + s);
            ToastUtils.show(s);
            return null;
        });
    }

    /**
     * Both the success and the failure callback only log; no LiveData or user-manager state
     * changes.
     */
    private void logout(){
        // 酷狗账号退出
        mTMERemote.kugouLogout(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Log.i(TAG, "酷狗账号退出成功");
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

    /**
     * Reports its result only through loginRequest and the user manager, and postValue lets the
     * SDK's callback thread update the LiveData.
     */
    private void getUserInfoAPI(){
        mTMERemote.kugouGetUserInfo(new Function1<TmeKugouBondedInfo, Unit>() {
            @Override
            public Unit invoke(TmeKugouBondedInfo tmeKugouBondedInfo) {
                Log.d(TAG, tmeKugouBondedInfo.getKugou().getImg() + " getNick_name:" + tmeKugouBondedInfo.getKugou().getNick_name());
                // For example, a device bound to a user posts 200, so observers can treat login as
                // finished.
                loginRequest.postValue(LOGIN_REQUEST_FINISH);
                // Marks the user as logged in before the callback returns, for code that reads the
                // user manager instead of loginRequest.
                DidoUserManager.getInstance().setIsLoginKuGou(true);
                return null;
            }
        }, new Function2<Integer, String, Unit>() {
            @Override
            public Unit invoke(Integer integer, String s) {
                // Only code 40006 (no bound user) posts LOGIN_REQUEST (100); any other code leaves
                // loginRequest at its last value.
                if ( integer == 40006) {
                    Log.e(TAG, "設備未綁定酷狗用戶");
                    loginRequest.postValue(LOGIN_REQUEST);

                }
                return null;
            }
        });
    }



    /**
     * A failure callback with the SDK's (code, message) shape that ignores both arguments and
     * returns null.
     */
    private Function2 errorFunction = new Function2<Integer, String, Unit>() {
        @Override
        public Unit invoke(Integer integer, String s) {
            return null;
        }
    };
}
