/*
 * Hosts the music screens as fragments in one container and links them to the playback service.
 * setFragment hides every known fragment and then adds or shows the chosen one. It records the
 * previous screen so onBackPressed can step back one level. After the permissions are granted,
 * assets are copied and the SDK is set up on a worker thread, and then the service is started and
 * bound on the main thread. Once bound, the LiveData observers in initData and the EventBus cases
 * in onGetMessage pass values between the shared MusicCommonViewModel and the service binder,
 * which is null until the connection arrives.
 */
package com.fenmelor.calmevik.ui.music;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.FragmentType;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.base.PlayListSong;
import com.fenmelor.calmevik.base.PlaySongMenu;
import com.fenmelor.calmevik.databinding.ActivityMusicBinding;
import com.fenmelor.calmevik.service.AIUIService;
import com.fenmelor.calmevik.util.ArrayListToJsonArray;
import com.fenmelor.calmevik.widget.ShowAIUITipsDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.iflytek.aiui.player.players.TmeKugouCategory;
import com.iflytek.aiui.player.players.TmeKugouPlaylist;
import com.calmevik.common.aiuikugou.utils.CopyAssetsUtils;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 音乐主逻辑
 */
public class MusicActivity extends BaseActivity {

    /**
     * Static, so it is shared by every instance and outlives the activity. It is set to true when
     * the play list is rebuilt from the saved history and to false when it is copied from a
     * service that already holds a list.
     */
    public static boolean isFirstStart = true; //是否是界面打开后第一次启动播放器
    public static List<PlayListSong> mPlayListSongs = new ArrayList<>();

    private ActivityMusicBinding binding;
    /**
     * Obtained from the application's ViewModel store, not this activity's, so its values outlive
     * this screen and reach a new instance.
     */
    private MusicCommonViewModel musicCommonViewModel;
    /**
     * Created on the first 7001 message and reused after that.
     */
    private ShowAIUITipsDialog showAIUITipsDialog;

    /**
     * One field per screen, each null until that screen is first shown or restored by its tag in
     * onCreate. A new screen also needs a tag lookup in onCreate, a hide in hideFragments and a
     * case in setFragment.
     */
    private RecommendFragment recommendFragment;
    private MySongMenuFragment mySongMenuFragment;
    private TopSongFragment topSongFragment;
    private ThemeClassificationDetailsFragment themeClassificationDetailsFragment;
    private MusicDetailsFragment musicDetailsFragment;
    private DiscoverFragment discoverFragment;
    private DayRecommendFragment dayRecommendFragment;
    private NewSongFragment newSongFragment;
    private ClassificationSongsFragment classificationSongsFragment;
    private ClassificationSongsDetailsFragment classificationSongsDetailsFragment;

    /**
     * Set by every setFragment call, and onBackPressed switches on it, so it must be non-null
     * before the first back press; onCreate ensures this.
     */
    private FragmentType currentFragment;
    /**
     * Only one step of history is kept: each setFragment call, including one made by a back press,
     * moves the screen being left into this field.
     */
    private FragmentType lastFragment = FragmentType.DISCOVER;

    /**
     * Null until onServiceConnected runs, and never set while the permissions are not all granted.
     * The observers check for null, but the EventBus cases that use it do not.
     */
    private AIUIService.MyBinder musicControl;
    /**
     * Non-null only once the service has been bound, which is what onDestroy checks before
     * unbinding.
     */
    private MyConnection conn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).transparentBar()         //全透明状态栏
                .statusBarDarkFont(false)                 //浅色字体
                .init();
        binding = ActivityMusicBinding.inflate(getLayoutInflater());
        // MyApplication must be a ViewModelStoreOwner for this call, so the fragments and later
        // instances of this activity can read the same values.
        musicCommonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(MusicCommonViewModel.class);
        setContentView(binding.getRoot());
        // After a recreation (a rotation) the fragment manager has restored the fragments; they are
        // taken up again, so setFragment shows and hides them instead of adding new ones.
        recommendFragment = (RecommendFragment) getSupportFragmentManager().findFragmentByTag("recommendFragment");
        mySongMenuFragment = (MySongMenuFragment) getSupportFragmentManager().findFragmentByTag("mySongMenuFragment");
        topSongFragment = (TopSongFragment) getSupportFragmentManager().findFragmentByTag("topSongFragment");
        themeClassificationDetailsFragment = (ThemeClassificationDetailsFragment) getSupportFragmentManager().findFragmentByTag("themeClassificationDetailsFragment");
        musicDetailsFragment = (MusicDetailsFragment) getSupportFragmentManager().findFragmentByTag("musicDetailsFragment");
        discoverFragment = (DiscoverFragment) getSupportFragmentManager().findFragmentByTag("discoverFragment");
        dayRecommendFragment = (DayRecommendFragment) getSupportFragmentManager().findFragmentByTag("dayRecommendFragment");
        newSongFragment = (NewSongFragment) getSupportFragmentManager().findFragmentByTag("newSongFragment");
        classificationSongsFragment = (ClassificationSongsFragment) getSupportFragmentManager().findFragmentByTag("classificationSongsFragment");
        classificationSongsDetailsFragment = (ClassificationSongsDetailsFragment) getSupportFragmentManager().findFragmentByTag("classificationSongsDetailsFragment");

        // The request runs asynchronously, so the service binds after onCreate has returned and
        // the observers registered in initData see a null musicControl at first.
        requiresPermission();
        //默认显示发现页
        setFragment(FragmentType.DISCOVER);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped when the permissions were never fully granted, because then nothing was bound.
        if (conn != null) {
            unbindService(conn);
        }
        // The service was started as well as bound, so unbinding alone would leave it running.
        stopService(new Intent(MusicActivity.this,AIUIService.class));
    }

    @Override
    public void onBackPressed() {
        // Example: DISCOVER, then CLASSIFICATION_SONGS_DETAILS, then MUSIC_DETAILS. Back shows the
        // details list again and sets lastFragment to MUSIC_DETAILS. Without the MUSIC_DETAILS
        // checks, the next back would return to the song page, so the two screens would alternate.
        // Instead it goes to CLASSIFICATION_SONGS or DISCOVER.
        switch (currentFragment) {
            case DISCOVER:
                // The discover page is the root, so a back press here closes the activity, and
                // onDestroy then stops the service.
                this.finish();
                break;
            case THEME_CLASSIFICATION_DETAILS:
                if (lastFragment == FragmentType.MUSIC_DETAILS) {
                    setFragment(FragmentType.CLASSIFICATION_SONGS);
                } else {
                    setFragment(lastFragment);
                }
                break;
            case MUSIC_DETAILS:
                setFragment(lastFragment);
                break;
            case CLASSIFICATION_SONGS_DETAILS:
                if (lastFragment == FragmentType.MUSIC_DETAILS) {
                    // This flag is cleared by initData when the screen was opened from outside.
                    // That case returns to DISCOVER, not to a category list that was never shown.
                    if (ClassificationSongsDetailsFragment.isFromClassificationSongFragment) {
                        setFragment(FragmentType.CLASSIFICATION_SONGS);
                    } else {
                        setFragment(FragmentType.DISCOVER);
                    }
                } else {
                    setFragment(lastFragment);
                }
                break;
            // Every other screen, such as NEW_SONG, TOP_SONG, RECOMMEND or CLASSIFICATION_SONGS,
            // goes straight back to the discover page.
            default:
                setFragment(FragmentType.DISCOVER);
                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 3 is the request code that login() passes when it opens the Kugou login screen. A
        // cancelled or failed login shows nothing.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            ToastUtils.show("Kugou登录成功");
        }
    }

    private void initData() {
        //依据上一个Activity得到intent进而进行相应转接
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The calling screen chooses the first page with FRAGMENT_TAB. The playlist, category
            // and theme flag are optional and are read only for the tab that needs them.
            boolean isThemeCategory = extras.getBoolean("IsThemeCategory");
            TmeKugouPlaylist tmeKugouPlaylist = extras.getParcelable("CurrentTmeKugouPlaylist");
            String fragmentTab = extras.getString("FRAGMENT_TAB");
            TmeKugouCategory tmeKugouCategory = extras.getParcelable("CurrentCategory");

            if(fragmentTab.equals("CLASSIFICATION_SONGS_DETAILS")){
                // These values are written before the fragment is shown, so the details screen
                // finds them in the shared ViewModel when it starts.
                musicCommonViewModel.getIsThemeCategory().setValue(isThemeCategory);
                musicCommonViewModel.getCurrentTmeKugouPlaylist().setValue(tmeKugouPlaylist);
                ClassificationSongsDetailsFragment.isFromClassificationSongFragment = false;//是从DiscoverFragment过来的而不是ClassificationSongsFragment
                setFragment(FragmentType.CLASSIFICATION_SONGS_DETAILS);
            }else if(fragmentTab.equals("RECOMMEND")){
                // A tab value other than the three handled here leaves the discover page shown.
                setFragment(FragmentType.RECOMMEND);
            }else if(fragmentTab.equals("CLASSIFICATION_SONGS")){
                musicCommonViewModel.getCurrentCategory().setValue(tmeKugouCategory);
                setFragment(FragmentType.CLASSIFICATION_SONGS);
            }
        }
        //登录请求逻辑
        musicCommonViewModel.getLoginRequest().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // 100 is the only value that opens the Kugou login screen. Other values are
                // ignored.
                if(integer == 100){
                    login();
                }
            }
        });

        //更新播放列表索引
        musicCommonViewModel.getPlayListIndex().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Values set before the service is bound are dropped here. onServiceConnected and
                // the history path below set them again once musicControl exists.
                if(musicControl != null){
                    musicControl.setPlayListIndex(integer);
                }
            }
        });

        // Each new play list replaces the service's list. Setting this LiveData from the code
        // below or from onServiceConnected therefore also writes it back to the service.
        musicCommonViewModel.getPlayList().observe(this, new Observer<JSONArray>() {
            @Override
            public void onChanged(JSONArray jsonArray) {
                if(musicControl != null){
                    musicControl.setmPlayList(jsonArray);
                }
            }
        });

        // Forwards the play mode chosen in the UI to the service once it is bound.
        musicCommonViewModel.getPlayModeData().observe(this, new Observer<PlayMode>() {
            @Override
            public void onChanged(PlayMode playMode) {
                if(musicControl != null){
                    musicControl.setPlayerMode(playMode);
                }

            }
        });

        // Every pass of the loop does the same work with the whole list, so the outcome matches a
        // single pass, and an empty list changes nothing. The loop variable is used only for
        // logging.
        musicCommonViewModel.getPlaySongMenusData().observe(this, new Observer<List<PlaySongMenu>>() {
            @Override
            public void onChanged(List<PlaySongMenu> playSongMenus) {
                if(musicControl == null){
                    return;
                }
                for(PlaySongMenu playSongMenu : playSongMenus){
                    Log.d(TAG,"播放历史歌单："+playSongMenu.getSongname());
                    if(playSongMenus.size() == 0){
                        return;
                    }
                    // If the service has no play list, the list is rebuilt from the history songs
                    // and the saved index. Otherwise the service's list and index are mirrored.
                    // A saved index outside the history list falls back to 0: with 5 songs a
                    // saved 2 picks the third song, a saved 5 the first.
                    if(musicControl.getMPlayList() == null){
                        // Writing the play list and index here also triggers the two observers
                        // above, which push them into the service.
                        musicCommonViewModel.getPlayList().setValue(ArrayListToJsonArray.toJsonArray4(playSongMenus));
                        // last_song_index is the saved position within the history list. It is
                        // read as an int with a default of 0.
                        int songIndex = (int)SharePreferenceUtils.get(MyApplication.getInstance(), "last_song_index",0);
                        if(songIndex >= playSongMenus.size()){
                            songIndex = 0;
                        }
                        musicCommonViewModel.getPlayListIndex().setValue(songIndex);
                        PlaySongMenu song = playSongMenus.get(songIndex);
                        musicCommonViewModel.getPlayingSongInfo().setValue(ArrayListToJsonArray.toJSONObject(song));
                        musicCommonViewModel.getPlayingSongId().setValue(song.getItemid());
                        // Marks that the service will start playback from a list rebuilt in the
                        // UI, not from one it already holds.
                        isFirstStart = true;
                    }else{
                        musicCommonViewModel.getPlayList().setValue(musicControl.getMPlayList());
                        musicCommonViewModel.getPlayListIndex().setValue(musicControl.getPlayListIndex());
                        //将JsonArray转成List再获取，依据得到的索引值直接拿出来对应的值，将其变成JSONObject
                        List<?> playListSongs = ArrayListToJsonArray.jsonArray2List(musicControl.getMPlayList());
                        // The cast requires jsonArray2List to return PlayListSong elements. An index
                        // outside that list leaves the playing song unchanged.
                        if(playListSongs.size() <= musicControl.getPlayListIndex()){
                            return;
                        }
                        PlayListSong song = (PlayListSong) playListSongs.get(musicControl.getPlayListIndex());
                        musicCommonViewModel.getPlayingSongInfo().setValue(ArrayListToJsonArray.toJSONObject(song));
                        musicCommonViewModel.getPlayingSongId().setValue(song.getItemid());
                        // The service already held a list, so the next playback is not the first
                        // start.
                        isFirstStart = false;
                    }
                }
            }
        });
    }

    //选择显示Fragment
    public void setFragment(FragmentType index) {

        // Every fragment is hidden in the same transaction before one is added or shown. As a
        // result, only the chosen screen is visible after the commit.
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        hideFragments(beginTransaction);

        switch (index) {
            case DISCOVER:
                if (discoverFragment == null) {
                    discoverFragment = new DiscoverFragment();
                    // The tag must match the one looked up in onCreate, or a recreated activity
                    // would add a second copy over the restored one.
                    beginTransaction.add(R.id.fragment_container, discoverFragment,
                            "discoverFragment");
                } else {
                    beginTransaction.show(discoverFragment);
                }
                //沉浸式
                ImmersionBar.with(this).transparentBar()          //全透明状态栏
                        .statusBarDarkFont(true)                 //手动设置黑色字体
                        .init();
                break;
            case NEW_SONG:
                if (newSongFragment == null) {
                    newSongFragment = new NewSongFragment();
                    //如果实例化后不在容器中没有，还是需要添加
                    beginTransaction.add(R.id.fragment_container, newSongFragment,
                            "newSongFragment");
                } else {
                    beginTransaction.show(newSongFragment);
                }
                //沉浸式
                ImmersionBar.with(this).transparentBar()
                        .statusBarDarkFont(true)
                        .init();
                break;
            case TOP_SONG:
                if (topSongFragment == null) {
                    topSongFragment = new TopSongFragment();
                    beginTransaction.add(R.id.fragment_container, topSongFragment,
                            "topSongFragment");
                } else {
                    beginTransaction.show(topSongFragment);
                }
                //沉浸式
                ImmersionBar.with(this).transparentBar()
                        .statusBarDarkFont(false)
                        .init();
                break;
            case MUSIC_DETAILS:
                if (musicDetailsFragment == null) {
                    musicDetailsFragment = new MusicDetailsFragment();
                    beginTransaction.add(R.id.fragment_container, musicDetailsFragment,
                            "musicDetailsFragment");
                } else {
                    beginTransaction.show(musicDetailsFragment);
                }
                //沉浸式
                ImmersionBar.with(this).transparentBar()
                        .statusBarDarkFont(false)
                        .init();
                break;
            case THEME_CLASSIFICATION_DETAILS:
                if (themeClassificationDetailsFragment == null) {
                    themeClassificationDetailsFragment = new ThemeClassificationDetailsFragment();
                    beginTransaction.add(R.id.fragment_container, themeClassificationDetailsFragment,
                            "themeClassificationDetailsFragment");
                } else {
                    beginTransaction.show(themeClassificationDetailsFragment);
                }
                //沉浸式
                ImmersionBar.with(this).transparentBar()
                        .statusBarDarkFont(false)
                        .init();
                break;
            case RECOMMEND:
                if (recommendFragment == null) {
                    recommendFragment = new RecommendFragment();
                    beginTransaction.add(R.id.fragment_container, recommendFragment,
                            "recommendFragment");
                } else {
                    beginTransaction.show(recommendFragment);
                }
                //沉浸式
                ImmersionBar.with(this).transparentBar()
                        .statusBarDarkFont(true)
                        .init();
                break;
            case MY_SONG_MENU:
                if (mySongMenuFragment == null) {
                    mySongMenuFragment = new MySongMenuFragment();
                    beginTransaction.add(R.id.fragment_container, mySongMenuFragment,
                            "mySongMenuFragment");
                } else {
                    beginTransaction.show(mySongMenuFragment);
                }
                //沉浸式
                ImmersionBar.with(this).transparentBar()
                        .statusBarDarkFont(true)
                        .init();
                break;
            case DAY_RECOMMEND:
                if (dayRecommendFragment == null) {
                    dayRecommendFragment = new DayRecommendFragment();
                    //如果实例化后不在容器中没有，还是需要添加
                    beginTransaction.add(R.id.fragment_container, dayRecommendFragment,
                            "dayRecommendFragment");
                } else {
                    beginTransaction.show(dayRecommendFragment);
                }
                //沉浸式
                ImmersionBar.with(this).transparentBar()
                        .statusBarDarkFont(false)
                        .init();
                break;
            case CLASSIFICATION_SONGS:
                if(classificationSongsFragment == null){
                    classificationSongsFragment = new ClassificationSongsFragment();
                    //如果实例化后不在容器中没有，还是需要添加
                    beginTransaction.add(R.id.fragment_container,classificationSongsFragment,
                            "classificationSongsFragment");
                }else{
                    beginTransaction.show(classificationSongsFragment);
                }
                ImmersionBar.with(this).transparentBar()
                        .statusBarDarkFont(true)
                        .init();
                break;
            case CLASSIFICATION_SONGS_DETAILS:
                if(classificationSongsDetailsFragment == null){
                    classificationSongsDetailsFragment = new ClassificationSongsDetailsFragment();
                    beginTransaction.add(R.id.fragment_container,classificationSongsDetailsFragment,
                            "classificationSongsDetailsFragment");
                }else{
                    beginTransaction.show(classificationSongsDetailsFragment);
                }
                ImmersionBar.with(this).transparentBar()
                        .statusBarDarkFont(false)
                        .init();
                break;
            // FragmentType values without a case here still hide every screen and become
            // currentFragment, so the container shows nothing.
            default:
                break;
        }
        // Unlike commit(), this does not throw if the activity has already saved its state. Such a
        // change may then be lost when the state is restored.
        beginTransaction.commitAllowingStateLoss();

        // Updated after the commit, so showing the same screen twice makes lastFragment equal
        // currentFragment.
        lastFragment = currentFragment;
        currentFragment = index;
    }

    //隐藏所有的Fragment
    private void hideFragments(FragmentTransaction beginTransaction) {

        // Hiding the fragment that is about to be shown is harmless, because the show call later
        // in the same transaction makes it visible again.
        if (recommendFragment != null) {
            beginTransaction.hide(recommendFragment);
        }
        if (mySongMenuFragment != null) {
            beginTransaction.hide(mySongMenuFragment);
        }
        if (topSongFragment != null) {
            beginTransaction.hide(topSongFragment);
        }
        if (themeClassificationDetailsFragment != null) {
            beginTransaction.hide(themeClassificationDetailsFragment);
        }
        if (musicDetailsFragment != null) {
            beginTransaction.hide(musicDetailsFragment);
        }
        if (discoverFragment != null) {
            beginTransaction.hide(discoverFragment);
        }
        if (dayRecommendFragment != null) {
            beginTransaction.hide(dayRecommendFragment);
        }
        if (newSongFragment != null) {
            beginTransaction.hide(newSongFragment);
        }
        if (classificationSongsFragment != null){
            beginTransaction.hide(classificationSongsFragment);
        }
        if(classificationSongsDetailsFragment != null){
            beginTransaction.hide(classificationSongsDetailsFragment);
        }
    }

    //请求需要的权限
    private void requiresPermission(){
        // Asks for audio recording, notifications and changing system settings together. Only a
        // full grant starts the service, and a partial grant or a denial leaves the screen without
        // playback control.
        XXPermissions.with(this)
                .permission(Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.POST_NOTIFICATIONS,
                        Manifest.permission.WRITE_SETTINGS)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            Log.d("test","获取权限成功");
                            //一旦有权限就将相关文件拷贝到响应位置
                            new Thread(()->{
                                CopyAssetsUtils.portingFile(MusicActivity.this);
                                musicCommonViewModel.initSDK();
                                // Started and bound on the main thread, and only while the screen
                                // is open, so that onDestroy unbinds and stops what was started.
                                runOnUiThread(()->{
                                    // The activity may have been closed while the worker thread
                                    // ran. Starting the service then would leave it bound to a
                                    // dead activity and never stopped.
                                    if (isDestroyed()) {
                                        return;
                                    }
                                    Intent intent = new Intent(MusicActivity.this,AIUIService.class);
                                    conn = new MyConnection();
                                    startService(intent);
                                    bindService(intent,conn,BIND_AUTO_CREATE);
                                });
                            }).start();
                        } else {
                            Log.d("test","获取部分权限成功，但部分权限未正常授予");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                    }
                });
    }
    private class MyConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast requires the service to run in this process and to return
            // AIUIService.MyBinder from onBind.
            musicControl = (AIUIService.MyBinder) service;
            //如果服务在播放，则直接使用服务中的播放内容，如果服务没有播放则依据数据库中的内容进行填充界面
            if(musicControl.isPlaying()){
                musicCommonViewModel.getPlayingSong().setValue(musicControl.getPlayingSong());
                musicCommonViewModel.getPlayStateMutableLiveData().setValue(musicControl.getCurrentState());
                musicCommonViewModel.getPlayList().setValue(musicControl.getMPlayList());
            }
            if(musicControl.getMPlayList() == null){
                // With no list in the service, the UI is refilled from stored history. The
                // playSongMenus observer in initData then rebuilds the list and index.
                musicCommonViewModel.queryPlayListSongs();//查询数据库中的数据计算需要填充的内容
            }else{
                try {
                    JSONArray mPlayList = musicControl.getMPlayList();
                    //得到的就是最新的歌曲
                    musicCommonViewModel.getPlayingSongInfo().setValue(mPlayList.getJSONObject(musicControl.getPlayListIndex()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    private void login() {
        Intent intent = new Intent(MusicActivity.this, LoginKugouActivity.class);
        // The request code 3 must match the one checked in onActivityResult.
        startActivityForResult(intent,3);
    }


    private void publishMessageToFragment(MessageWrap messageWrap) {
        // Posts to the default EventBus, so every registered subscriber for MessageWrap receives
        // it, this activity included.
        EventBus.getDefault().post(messageWrap);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        switch (messageWrap.getEventCode()) {
            case 7001://显示AIUI提示框
                // The tips dialog is shown only while the app is in the foreground. A 7001 message
                // that arrives in the background is dropped, not deferred.
                if (AppUtil.isForeground(this)) {
                    if (showAIUITipsDialog == null){
                        showAIUITipsDialog = new ShowAIUITipsDialog(this);
                    }
                    showAIUITipsDialog.showDialog();
                }
                break;
            case 7002://关闭AIUI提示框
                if(showAIUITipsDialog != null){
                    showAIUITipsDialog.dismissDialog();
                }
                break;
            case 5111:
                //刷新列表
                Log.d(TAG,messageWrap.getMessage());
                // This case and 5006, 5007, 5008, 5001 and 7000 all read or drive musicControl, so
                // they require the service to already be bound.
                musicCommonViewModel.getPlayList().setValue(musicControl.getMPlayList());
                break;
            case 5110://获取当前正在播放的歌曲ID
                musicCommonViewModel.getPlayingSong().setValue(messageWrap.getSong());//通知活动界面
                musicCommonViewModel.getPlayingSongId().setValue(messageWrap.getSong().getSongId());
                break;
            case 6000://切换显示的Fragment
                setFragment(messageWrap.getFragmentType());
                break;
            case 5006://获取当前歌曲时长
                musicCommonViewModel.getGetDurationData().setValue(musicControl.getDuration());
                break;
            case 5007://获取当前歌曲进度
                musicCommonViewModel.getGetCurrentPosData().setValue(musicControl.getCurrentPos());
                break;
            case 5008://拖动改变播放进度
                // For 5008 the message ID carries the new playback position, not an identifier.
                musicControl.seekTo(messageWrap.getMessageId());//这里的意义为进度改变int值
                break;

            case 5001:
                musicControl.controlPauseOrResume();//播放或者暂停操作
                break;
            case 5000://内部改变音源，所以获取到的数据也不一样
                //先获取数据再获取ID
                musicCommonViewModel.getPlayingSongInfo().postValue(messageWrap.getmJsonObject());
                try {
                    // A missing itemid key throws JSONException, which is logged and leaves the
                    // song ID unchanged. The cast requires the value to be a string.
                    String itemid = (String) messageWrap.getmJsonObject().get("itemid");
                    musicCommonViewModel.getPlayingSongId().postValue(itemid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 5100://更新播放状态
                musicCommonViewModel.getPlayStateMutableLiveData().setValue(messageWrap.getPlayState());
                break;
            case 7000://开始语音识别
                musicControl.startVoiceNlp();
                break;

            // Any other event code is ignored.
            default:
                break;

        }
    }
}
