/*
 * A base activity for music screens that keeps a shared view model and a bound music service in
 * step. onCreate gets the view model and registers observers. Once the service is bound, these
 * observers forward play list, index and play mode changes to it. Binding starts only through
 * initKuGouMusic, which runs after the permission dialog's request is fully granted or when a
 * subclass calls it. On connection, the service's current state is copied back into the view
 * model. When the service has no play list, the song-list observers build one from stored songs
 * and push it through the same LiveData path. The class also opens a login screen with request
 * code 3 and maps fragment types to page indexes.
 */
package com.fenmelor.calmevik.ui.music;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.FragmentType;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.base.PlayListSong;
import com.fenmelor.calmevik.base.PlaySongMenu;
import com.fenmelor.calmevik.service.AIUIService;
import com.fenmelor.calmevik.util.ArrayListToJsonArray;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.dialog.DidoCommonDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AIUIKugouMusicBaseActivity extends BaseActivity {
    private final boolean isBoxMode = false;

    /**
     * Obtained from the application-level store, so every activity using this base shares one
     * instance and its LiveData outlives any single activity.
     */
    protected MusicCommonViewModel musicCommonViewModel;
    private MyConnection conn;
    /**
     * Null until onServiceConnected runs; each observer that talks to the service checks it first.
     */
    protected AIUIService.MyBinder musicControl;
    DidoCommonDialog didoCommonDialog;
    /**
     * Static, so shared by every instance. isFirstStart becomes true when the play list was built
     * from stored songs and false when it was taken from the service.
     */
    public static List<PlayListSong> mPlayListSongs = new ArrayList<>();
    public static boolean isFirstStart = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 公共数据模型初始化
         * */
        initData();
        // initData must come before initMusicData, because the observers registered there
        // dereference musicCommonViewModel.
        initView();
        initObserver();
        initMusicData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only resets the wake-up engine when the service is already bound, which is the case when
        // the activity comes back after an earlier bind.
        if (musicControl != null) {
            musicControl.resetAIUIWakeupEngine();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void initData() {
        // ViewModelProvider takes the application as its ViewModelStoreOwner here, so the view
        // model is not cleared when this activity is destroyed.
        musicCommonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(MusicCommonViewModel.class);
    }

    private void initView() {
    }

    private void initObserver() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /**
         * 解绑服务
         * */
        if (conn != null) {
            // conn is set only in initKuGouMusic. Because the service was also started with
            // startService, unbinding alone does not stop it.
            unbindService(conn);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            /**KuGou登录
             */
            case 3:
                // Request code 3 matches loginKuGou. On success the activation flag is set locally
                // before the view model re-queries it.
                if (resultCode == RESULT_OK) {
                    ToastUtils.show("Kugou登录成功");
                    musicCommonViewModel.isActivated = true;
                    musicCommonViewModel.queryIsActivated();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 注册公共数据模型的观察者，把数据同步到音乐服务
     */
    private void initMusicData() {
        // Only the value 100 opens the login screen; other values are ignored.
        musicCommonViewModel.getLoginRequest().observe(this, integer -> {
            if (integer == 100) {
                loginKuGou();
            }
        });
        musicCommonViewModel.getPlayListIndex().observe(this, integer -> {
            // Changes that arrive while the service is unbound are not forwarded here;
            // onServiceConnected pushes the service's own state instead.
            if (musicControl != null) {
                musicControl.setPlayListIndex(integer);
            }
        });
        /**
         * JsonArray类型的播放列表
         */
        musicCommonViewModel.getPlayList().observe(this, array -> {
            if (musicControl != null) {
                musicControl.setmPlayList(array);
            }
        });
        musicCommonViewModel.getPlayModeData().observe(this, new Observer<PlayMode>() {
            @Override
            public void onChanged(PlayMode playMode) {
                if (musicControl != null) {
                    musicControl.setPlayerMode(playMode);
                }
            }
        });
        //对于播放列表为空时的处理，主要是更新界面内 music图标，收藏弹窗的播放歌单信息
        musicCommonViewModel.getPlayListSongDates().observe(this, new Observer<List<PlayListSong>>() {
            @Override
            public void onChanged(List<PlayListSong> playListSongs) {
                if (musicControl == null) {
                    return;
                }
                // Returning on an empty list keeps playListSongs.get(0) below within range.
                if (playListSongs.size() == 0) {
                    return;
                }
                //如果音乐服务中的播放列表为空，
                if (musicControl.getMPlayList() == null) {
                    //赋值播放列表信息到播放列表
                    JSONArray jsonArray = ArrayListToJsonArray.toJsonArray3(playListSongs);
                    // Setting the play list and index here also fires the observers above, which
                    // send the new list and index to the bound service.
                    musicCommonViewModel.getPlayList().setValue(jsonArray);
                    //设置当前歌曲索引位置
                    musicCommonViewModel.getPlayListIndex().setValue(0);
                    //赋值播放列表第一首歌到正在播放的歌
                    PlayListSong playListSong = playListSongs.get(0);
                    JSONObject jsonObject = ArrayListToJsonArray.toJSONObject(playListSong);
                    musicCommonViewModel.getPlayingSongInfo().setValue((jsonObject));
                    //设置当前播放歌曲信息，用于更新界面内的id
                    musicCommonViewModel.getPlayingSongId().setValue(playListSong.getItemid());
                    isFirstStart = true;
                } else {
                    musicCommonViewModel.getPlayList().setValue((musicControl.getMPlayList()));
                    musicCommonViewModel.getPlayListIndex().setValue(musicControl.getPlayListIndex());
                    List<PlayListSong> mPlayList = ArrayListToJsonArray.jsonArray2List(musicControl.getMPlayList());
                    // Bounds check on the service index. For example, with 5 songs and index 5 the
                    // playing song info is left unchanged.
                    if (mPlayList.size() > musicControl.getPlayListIndex()) {
                        //赋值服务中当前索引的歌到正在播放的歌
                        PlayListSong playListSong = mPlayList.get(musicControl.getPlayListIndex());
                        JSONObject jsonObject = ArrayListToJsonArray.toJSONObject(playListSong);
                        musicCommonViewModel.getPlayingSongInfo().setValue((jsonObject));
                        //设置当前播放歌曲信息，用于更新界面内的id
                        musicCommonViewModel.getPlayingSongId().setValue(playListSong.getItemid());
                        isFirstStart = false;
                    }
                }
            }
        });
        // Same restore logic as the play list songs observer, but it uses song-menu history and
        // resumes from the saved index instead of 0.
        musicCommonViewModel.getPlaySongMenusData().observe(this, new Observer<List<PlaySongMenu>>() {
            @Override
            public void onChanged(List<PlaySongMenu> playSongMenus) {
                if (musicControl == null) {
                    return;
                }
                for (PlaySongMenu mPlaySongMenu : playSongMenus) {
                    Log.d(TAG, "播放历史歌单：" + mPlaySongMenu.getSongname());
                    if (playSongMenus.size() == 0) {
                        return;
                    }
                    //如果音乐服务中的播放列表为空，
                    if (musicControl.getMPlayList() == null) {
                        //赋值播放列表信息到播放列表
                        JSONArray jsonArray = ArrayListToJsonArray.toJsonArray4(playSongMenus);
                        musicCommonViewModel.getPlayList().setValue(jsonArray);
                        //设置当前歌曲索引位置
                        int index = (int) SharePreferenceUtils.get(MyApplication.getInstance(), "last_song_index", 0);
                        if (index >= playSongMenus.size()) {
                            index = 0;
                        }
                        musicCommonViewModel.getPlayListIndex().setValue(index);
                        //赋值上次播放索引的歌到正在播放的歌
                        PlaySongMenu playListSong = playSongMenus.get(index);
                        JSONObject jsonObject = ArrayListToJsonArray.toJSONObject(playListSong);
                        musicCommonViewModel.getPlayingSongInfo().setValue((jsonObject));
                        //设置当前播放歌曲信息，用于更新界面内的id
                        musicCommonViewModel.getPlayingSongId().setValue(playListSong.getItemid());
                        isFirstStart = true;

                    } else {
                        // Service already has a list: its list and index are copied into the view
                        // model, as in the observer above.
                        musicCommonViewModel.getPlayList().setValue((musicControl.getMPlayList()));
                        musicCommonViewModel.getPlayListIndex().setValue(musicControl.getPlayListIndex());
                        List<PlayListSong> mPlayList = ArrayListToJsonArray.jsonArray2List(musicControl.getMPlayList());
                        if (mPlayList.size() > musicControl.getPlayListIndex()) {
                            //赋值服务中当前索引的歌到正在播放的歌
                            PlayListSong playListSong = mPlayList.get(musicControl.getPlayListIndex());
                            JSONObject jsonObject = ArrayListToJsonArray.toJSONObject(playListSong);
                            musicCommonViewModel.getPlayingSongInfo().setValue((jsonObject));
                            //设置当前播放歌曲信息，用于更新界面内的id
                            musicCommonViewModel.getPlayingSongId().setValue(playListSong.getItemid());
                            isFirstStart = false;
                        }
                    }
                }
            }
        });

    }

    /**
     * 设置页面
     *
     * @param index
     */
    public void setFragment(FragmentType index) {
        // Each fragment type becomes a page index for the content activity, from RECOMMEND as 0 to
        // CHILDREN_CLASSIFICATION_SONGS as 10. Types not listed open nothing.
        switch (index) {
            case RECOMMEND:
                MusicFragmentContentActivity.staMusicFragmentContentActivity(this, 0);
                break;
            case MY_SONG_MENU:
                MusicFragmentContentActivity.staMusicFragmentContentActivity(this, 1);
                break;
            case TOP_SONG:
                MusicFragmentContentActivity.staMusicFragmentContentActivity(this, 2);
                break;
            case THEME_CLASSIFICATION_DETAILS:
                MusicFragmentContentActivity.staMusicFragmentContentActivity(this, 3);
                break;
            case MUSIC_DETAILS:
                MusicFragmentContentActivity.staMusicFragmentContentActivity(this, 4);
                break;
            case DISCOVER:
                MusicFragmentContentActivity.staMusicFragmentContentActivity(this, 5);
                break;
            case DAY_RECOMMEND:
                MusicFragmentContentActivity.staMusicFragmentContentActivity(this, 6);
                break;
            case NEW_SONG:
                MusicFragmentContentActivity.staMusicFragmentContentActivity(this, 7);
                break;
            case CLASSIFICATION_SONGS:
                MusicFragmentContentActivity.staMusicFragmentContentActivity(this, 8);
                break;
            case CLASSIFICATION_SONGS_DETAILS:
                MusicFragmentContentActivity.staMusicFragmentContentActivity(this, 9);
                break;
            case CHILDREN_CLASSIFICATION_SONGS:
                MusicFragmentContentActivity.staMusicFragmentContentActivity(this, 10);
                break;
            default:
                break;
        }
    }


    /**
     * 检查所有权限
     *
     * @return 是否给所有权限
     */
    protected Boolean checkAIUIMusicPermission() {
        // Both notification and write-settings permissions are checked together; the result is
        // true only when the library reports all of them granted.
        String[] PERMISSIONS = {
                Permission.POST_NOTIFICATIONS, Permission.WRITE_SETTINGS,
        };
        // 获取授权状态
        if (XXPermissions.isGranted(this, PERMISSIONS)) {
            return true;
        }
        return false;
    }

    protected void showRequestAIUIMusicPermissionDialog() {

        // The dialog appears only while the app is in the foreground. The instance is created once
        // and reused on later calls.
        if (!AppUtil.isForeground(this)) {
            return;
        }
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }

        // The listener is replaced on each call. Confirm starts the permission request, and cancel
        // does nothing.
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                requiresPermission();
            }

            @Override
            public void onCancel() {

            }
        });
        // Color, title, message and button texts are applied right after showDialog on the same
        // instance.
        didoCommonDialog.showDialog();
        didoCommonDialog.setPrimaryColor(getColor(2131099827));
        didoCommonDialog.setTitle(getString(R.string.permission_check));
        didoCommonDialog.setMessage("请授予系统设置，用于初始化音乐及系统音乐播放控制", true);
        didoCommonDialog.setConfirmTxt(getString(R.string.confirm));
        didoCommonDialog.setCancelTxt(getString(R.string.cancel));
    }

    private void requiresPermission() {
        String[] PERMISSIONS = {
                Permission.POST_NOTIFICATIONS, Permission.WRITE_SETTINGS,
        };
        XXPermissions.with(this)
                .permission(PERMISSIONS)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Only a full grant continues on to start and bind the service, on a new
                        // thread. A partial grant just logs, and onDenied does nothing.
                        if (!all) {
                            Log.d("test", "获取部分权限成功，但部分权限未正常授予");
                        } else {
                            Log.d("test", "获取权限成功");
                            new Thread(() -> {
                                initKuGouMusic();
                            }).start();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                    }
                });
    }

    /**
     * 初始化SDK，启动并绑定AIUI音乐服务
     */
    protected void initKuGouMusic() {
        // Returns early once a binder is held, so an already connected activity does not start and
        // bind again.
        if (musicControl != null) {
            return;
        }
        initSDKTMEMusicRemote();
        Intent intent = new Intent(this, AIUIService.class);
        conn = new MyConnection();
        // The service is both started and bound, so it keeps running after this activity unbinds
        // in onDestroy.
        startService(intent);
        bindService(intent, conn, BIND_AUTO_CREATE);
    }

    /*
     *
     * 初始化SDK
     * */
    protected void initSDKTMEMusicRemote() {
        // SDK setup is skipped if the view model has not been created yet.
        if (musicCommonViewModel == null) {
            return;
        }
        musicCommonViewModel.initSDK();
    }

    protected void loginKuGou() {
        Intent intent1 = new Intent(AIUIKugouMusicBaseActivity.this, LoginKugouActivity.class);
        // The result comes back to onActivityResult under request code 3.
        startActivityForResult(intent1, 3);

    }

    private void publishMessageToFragment(MessageWrap messageWrap) {
        EventBus.getDefault().post(messageWrap);
    }

    private class MyConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast requires the bound service to return an AIUIService.MyBinder, as an
            // in-process service would.
            musicControl = (AIUIService.MyBinder) service;
            // The playing song, play state and list are copied into the view model only while the
            // service is playing.
            if (musicControl.isPlaying()) {
                musicCommonViewModel.getPlayingSong().setValue(musicControl.getPlayingSong());
                musicCommonViewModel.getPlayStateMutableLiveData().setValue(musicControl.getCurrentState());
                musicCommonViewModel.getPlayList().setValue((musicControl.getMPlayList()));
            }
            if (musicControl.getMPlayList() == null) {
                // With no list in the service, the view model is asked to query the stored play
                // list songs.
                musicCommonViewModel.queryPlayListSongs();
            } else {
                try {
                    JSONArray mPlayList = musicControl.getMPlayList();
                    // getJSONObject throws JSONException when the service index is outside the
                    // list. That exception is caught and printed, leaving the playing song info
                    // unchanged.
                    musicCommonViewModel.getPlayingSongInfo()
                            .setValue(mPlayList.getJSONObject(musicControl.getPlayListIndex())); //获取当前播放得歌曲和获取索引

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Play mode is always taken from the service. Setting it also fires the play mode
            // observer, which sends the same mode back to the service.
            musicCommonViewModel.getPlayModeData().setValue(musicControl.getPlayerMode());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

}
