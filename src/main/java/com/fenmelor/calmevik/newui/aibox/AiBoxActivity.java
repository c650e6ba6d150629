/*
 * Runs a screen that combines a connected-device panel, three picture banners loaded from the
 * network, a two-row scrolling comment strip, a tab-linked ViewPager and a bottom music control
 * bar. Banners and comments come from an activity-scoped AiBoxViewModel, device and Bluetooth
 * state from application-scoped view models, and playback state from the inherited
 * musicCommonViewModel; initObserver wires each LiveData to its views. Playback commands leave as
 * MessageWrap events on the default EventBus, and playback updates arrive through onGetMessage on
 * the main thread. A one-second Timer polls the inherited musicControl for duration and position
 * to move the progress bar.
 */
package com.fenmelor.calmevik.newui.aibox;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.MyBannerImageAdapter;
import com.fenmelor.calmevik.base.FragmentType;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.base.PlayListSong;
import com.fenmelor.calmevik.base.Song;
import com.fenmelor.calmevik.bean.DataBean;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.databinding.ActivityAiBoxBinding;
import com.fenmelor.calmevik.network.result.BannerPicResult;
import com.fenmelor.calmevik.ui.music.AIUIKugouMusicBaseActivity;
import com.fenmelor.calmevik.util.ArrayListToJsonArray;
import com.fenmelor.calmevik.widget.HistoryBottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.iflytek.aiui.player.players.TmeKugouAlbumSong;
import com.iflytek.aiui.player.players.TmeKugouAlbumSongList;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.LogUtil;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;
import com.to.aboomy.pager2banner.ScaleInTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AiBoxActivity extends AIUIKugouMusicBaseActivity {

    /**
     * Created in initBinding and used by nearly every other method, so it must exist before
     * setContentView and before any init step touches a view.
     */
    private ActivityAiBoxBinding binding;
    private AiBoxViewModel aiBoxViewModel;
    private CommonViewModel commonViewModel;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;

    private String devicePic = "";
    /**
     * The Timer runs its task on its own background thread and is cancelled in onDestroy.
     */
    private Timer timer = new Timer();
    /**
     * Last duration received from the duration LiveData, kept so that each position update can
     * become a fraction; it stays 0 until the first duration arrives.
     */
    private long mDurationTime;
    /**
     * Scheduled in onCreate to run once a second. The Timer thread is not the main thread, so the
     * values are set through runOnUiThread, because LiveData.setValue may only be called on the
     * main thread.
     */
    private TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // Both fields come from the base class; while either is still null the tick does
            // nothing.
            if (musicControl != null && musicCommonViewModel != null) {
                runOnUiThread(() -> {
                    musicCommonViewModel.getGetDurationData().setValue(musicControl.getDuration());
                    musicCommonViewModel.getGetCurrentPosData().setValue(musicControl.getCurrentPos());
                });
            }
        }
    };
    /**
     * Holds the play-list dialog only while it is open; the dismiss listener clears it so each
     * menu tap builds a new one.
     */
    private HistoryBottomSheetDialog historyBottomSheetDialog;

    /**
     * One listener shared by the menu, play/pause, control bar and back views, dispatching on the
     * clicked view's id.
     */
    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_play_menu:
                    historyBottomSheetDialog = null;
                    // Each tap builds a new dialog bound to the shared music view model, so it
                    // works from the same playback state as this screen.
                    historyBottomSheetDialog = new HistoryBottomSheetDialog(AiBoxActivity.this, musicCommonViewModel);
                    historyBottomSheetDialog.setDismissListener(dialogInterface -> {
                        if (historyBottomSheetDialog != null) {
                            historyBottomSheetDialog = null;
                        }
                    });
                    historyBottomSheetDialog.showDialog();
                    break;

                case R.id.layout_play_or_pause:
                    // isFirstStart is inherited. The first tap publishes 5005 and later taps
                    // publish 5001; the play-state observer clears the flag once PLAYING or PAUSED
                    // is reported, so every tap after that publishes 5001.
                    if (isFirstStart) {
                        isFirstStart = false;
                        publishMusicControlToAIUIService(5005);
                    } else {
                        publishMusicControlToAIUIService(5001);
                    }
                    break;
                case R.id.ll_music_control:
                    setFragment(FragmentType.MUSIC_DETAILS);
                    break;
                case R.id.iv_back:
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the binding and the view models must exist before initData, initView
        // and initObserver use them, and the views must be in place before the timer starts
        // setting LiveData values.
        initBinding();
        setContentView(binding.getRoot());
        initData();
        initView();
        initObserver();
        // A delay of 0 and a period of 1000 ms give one poll right away and then one each second.
        timer.schedule(task, 0, 1000);
        initKuGouMusic();
        setPaddingBottom(this, binding.getRoot());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 显示弹幕
        if (currentLayoutPosition == 0) {
            binding.frameLayoutDanmuView.setVisibility(View.VISIBLE);
        } else binding.frameLayoutDanmuView.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Stops the polling task before the activity is torn down; a cancelled Timer cannot be
        // scheduled again, which is fine because this instance is being destroyed.
        timer.cancel();
        super.onDestroy();
    }

    private void initBinding() {
        binding = ActivityAiBoxBinding.inflate(getLayoutInflater());
        // AiBoxViewModel is scoped to this activity and survives configuration changes. The other
        // two are taken from the application instance, so their state is shared with other screens
        // that use the same owner.
        aiBoxViewModel = new ViewModelProvider(this).get(AiBoxViewModel.class);
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
    }

    private void initData() {
        // Three banner requests plus one comment request; their results arrive through the four
        // LiveData fields observed in initObserver.
        aiBoxViewModel.getBannerPic(3);
        aiBoxViewModel.getBannerPic(4);
        aiBoxViewModel.getBannerPic(5);
        aiBoxViewModel.getDanmuOnNet();
        // The play-list query runs on a plain background thread. Its result is posted back through
        // the root view so that the LiveData write and the view updates happen on the main thread.
        // Only the first saved entry pre-fills the control bar, and a null or empty list leaves
        // the bar as it is.
        new Thread(() -> {
            List<PlayListSong> playListSongs = musicCommonViewModel.queryPlayListSongsUnsafe();
            if (playListSongs != null && playListSongs.size() > 0) {
                PlayListSong data = playListSongs.get(0);
                binding.getRoot().post(() -> {
                    musicCommonViewModel.getPlayingSong().setValue(new Song(data.getItemid(), data.getSongname(), data.getSingernames()));
                    upDateMusicControlBar(
                            data.getAlbum_img(),
                            data.getSongname(),
                            data.getSingernames(),
                            data.getItemid()
                    );
                });
            }
        }).start();
    }

    private void initView() {
        initDanmu();
        setMyBannerShow();
        // 创建 TabLayout
        initTabLayout();
        // 创建对应的 ViewPager
        initViewPager();
        // The bar takes a fraction between 0 and 1 (see the position observer), so 0 means empty.
        binding.progressBar.setProgress(0);
        binding.ivPlayMenu.setOnClickListener(onClickEvent);
        binding.layoutPlayOrPause.setOnClickListener(onClickEvent);
        binding.llMusicControl.setOnClickListener(onClickEvent);
        binding.ivBack.setOnClickListener(onClickEvent);
        binding.tvTitle.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
            }
        });
        // Fills the title and icon from the current Bluetooth connection, if there is one.
        updateDeviceMessage();
    }

    /**
     * 获取连接的设备名称
     * 更新设备信息
     */
    private void updateDeviceMessage() {
        // Only while connected. The name sets the title and is also used as the key into the
        // product list. When no product matches, the lookup returns null and no icon is loaded.
        // This method runs again whenever a non-empty device list arrives.
        if (BluetoothDeviceViewModel.isConnected()) {
            String name = BluetoothDeviceViewModel.connectingDevice.getName();
            binding.tvTitle.setText(name);
            CalmevikProductBean.ChildrenBean deviceMessageByProductListName = commonViewModel.getDeviceMessageByProductListName(name);
            if (deviceMessageByProductListName != null) {
                GlideUtil.loadImg(AiBoxActivity.this, deviceMessageByProductListName.getIcon(), binding.ivConnectedDevice);
            }
        }
    }

    private void initObserver() {
        // 绑定数据
        aiBoxViewModel.sleepBannerPicsLiveData.observe(this, dataDTOS -> {
            if (dataDTOS != null && dataDTOS.size() > 0)
                initBanner(binding.banner1, bannerPicResult2DataBeans(dataDTOS));
        });
        aiBoxViewModel.musicBannerPicsLiveData.observe(this, dataDTOS -> {
            if (dataDTOS != null && dataDTOS.size() > 0)
                initBanner(binding.banner2, bannerPicResult2DataBeans(dataDTOS));
        });
        aiBoxViewModel.childrenBannerPicsLiveData.observe(this, dataDTOS -> {
            if (dataDTOS != null && dataDTOS.size() > 0)
                initBanner(binding.banner3, bannerPicResult2DataBeans(dataDTOS));
        });
        aiBoxViewModel.danmuLiveData.observe(this, danmuMessageBeans -> {
            if (danmuMessageBeans != null && danmuMessageBeans.size() > 0) {
                binding.danmuView.setModels(danmuMessageBeans, true);
            }
        });
        /**
         * 获取正在播放的歌曲信息
         */
        musicCommonViewModel.getPlayingSongInfo().observe(AiBoxActivity.this, songInfo -> getPlayingSongInfoToUpdateUI(songInfo));
        // The cached duration is later used as the divisor in the position observer.
        musicCommonViewModel.getGetDurationData().observe(AiBoxActivity.this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                mDurationTime = aLong;
            }
        });
        musicCommonViewModel.getGetCurrentPosData().observe(AiBoxActivity.this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                long mCurrentTime = aLong;
                // The guard avoids dividing by zero before a duration is known. For example, a
                // position of 30000 with a duration of 120000 sets the progress to 0.25.
                if (mDurationTime > 0) {
                    binding.progressBar.setProgress((float) mCurrentTime / mDurationTime);
                }
            }
        });
        // Only PLAYING and PAUSED change the icon's selected state; any other state leaves the
        // icon and isFirstStart as they are.
        musicCommonViewModel.getPlayStateMutableLiveData().observe(this, (playState) -> {
            switch (playState) {
                case PLAYING:
                    binding.ivPlayPause.setSelected(true);
                    isFirstStart = false;
                    break;
                case PAUSED:
                    binding.ivPlayPause.setSelected(false);
                    isFirstStart = false;
                    break;
            }
        });
        // Any non-null disconnect event closes the screen; the event is not compared with the
        // device shown in the title.
        bluetoothDeviceViewModel.onDisConnected.observe(this, bleDevice -> {
            if (bleDevice != null) {
                LogUtil.e("test==>onDisConnected,设备断开，结束界面");
                finish();
            }
        });
        commonViewModel.deviceListResultData.observe(this, deviceBeanResult -> {
            if (deviceBeanResult != null && !deviceBeanResult.isEmpty()) {
                updateDeviceMessage();
            }
        });

    }

    /**
     * Reads four string fields. A missing key throws JSONException and a non-string value throws
     * ClassCastException; both are caught and logged, and the control bar stays as it was.
     */
    private void getPlayingSongInfoToUpdateUI(JSONObject object) {
        try {
            String mSongId = (String) object.get("itemid");
            String mSongName = (String) object.get("songname");
            String mSinger = (String) object.get("singernames");
            String mAlbumImg = (String) object.get("album_img");
            LogUtil.d("test=======>1" + mSongName);
            upDateMusicControlBar(mAlbumImg, mSongName, mSinger, mSongId);
        } catch (JSONException | ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新 activity 底部音乐控制栏，图片地址为空时先查询歌曲信息
     */
    private void upDateMusicControlBar(
            String imgUrl,
            String songName,
            String singer,
            String songId
    ) {
        // An empty image URL means the song details are incomplete, so a remote lookup by id runs
        // instead of drawing. That lookup either republishes the song info with an image, which
        // comes back here through the observer, or calls this method again with "-" as the URL.
        if (imgUrl.isEmpty()) {
            getSongInfo(songId);
            return;
        }
        // RoundedCorners takes its radius in pixels, so this is 20 px at every screen density.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(AiBoxActivity.this)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)//设置缓存
                .dontAnimate()//不使用加载动画
                .centerCrop()
                .apply(options)
                .placeholder(R.drawable.ic_default_playing)//设置加载中的图片
                .error(R.drawable.ic_default_playing)//设置加载失败的图片
                .into(binding.ivMusicControl);
        binding.tvSongName.setText(songName);
        binding.tvSingerName.setText(singer);
        // The bar is made visible only here, once a song with an image URL has been applied.
        binding.llMusicControl.setVisibility(View.VISIBLE);
    }

    /**
     * Asynchronous lookup through the remote music service; errors are swallowed because errorFun
     * returns null.
     */
    private void getSongInfo(String songId) {
        Function2 errorFun = (code, msg) -> null;
        Function1 successFun = new Function1<TmeKugouAlbumSongList, Unit>() {
            @Override
            public Unit invoke(TmeKugouAlbumSongList tmeKugouAlbumSongList) {
                // An empty result changes nothing, so the bar keeps whatever it showed before.
                if (tmeKugouAlbumSongList.getSongs().isEmpty()) {
                    return null;
                }
                TmeKugouAlbumSong tmeKugouAlbumSong = tmeKugouAlbumSongList.getSongs().get(0);
                // With a large album image, the song is converted to a JSON object and set as the
                // playing-song info, and the observer then refreshes the bar through
                // getPlayingSongInfoToUpdateUI.
                if (!tmeKugouAlbumSong.getAlbum_img_large().isEmpty()) {
                    LogUtil.d("test=======>2" + tmeKugouAlbumSong.getSong_name());
                    musicCommonViewModel.getPlayingSongInfo().setValue(ArrayListToJsonArray.toJSONObject(tmeKugouAlbumSong));
                } else {
                    LogUtil.d("test=======>3" + tmeKugouAlbumSong.getSong_name());
                    // "-" is not empty, so this call draws instead of starting another lookup;
                    // Glide cannot load "-" and shows the error drawable, while the name and
                    // singer still appear.
                    upDateMusicControlBar(
                            "-",
                            tmeKugouAlbumSong.getSong_name(),
                            tmeKugouAlbumSong.getSinger_name(),
                            tmeKugouAlbumSong.getSong_id()
                    );
                }
                return null;
            }
        };
        musicCommonViewModel.getmTMERemote().kugouBatchGetSongInfo(
                songId,
                successFun,
                errorFun
        );
    }

    /**
     * Keeps the input order and maps each banner URL and creation time into a DataBean with a
     * fixed third argument of 1; an empty input gives an empty list.
     */
    private List<DataBean> bannerPicResult2DataBeans(List<BannerPicResult.DataDTO> orgData) {
        List<DataBean> res = new ArrayList<>();
        for (BannerPicResult.DataDTO dataDTO : orgData) {
            res.add(new DataBean(
                    dataDTO.getBannerUrl(),
                    dataDTO.getCreateTime(),
                    1
            ));
        }
        return res;
    }

    private void publishMusicControlToAIUIService(int state) {
        // Wraps the requested state in a MessageWrap on the default EventBus so that a subscriber
        // outside this method can act on it.
        EventBus.getDefault().post(new MessageWrap(5243135,
                state));
    }

    /***
     * 初始化弹幕
     */
    private void initDanmu() {
        // Two rows.
        binding.danmuView.setRow(2);    //设置行数
    }

    /**
     * 初始化 banner
     */
    private void initBanner(Banner banner, List<DataBean> myData) {
        // Runs on every non-empty banner emission, so each call replaces the adapter and indicator
        // with new ones.
        MyBannerImageAdapter imageAdapter = new MyBannerImageAdapter(this, myData);
        IndicatorView indicator = new IndicatorView(this);
        // dip2px converts 20 dp to pixels for the indicator's bottom margin.
        indicator.getParams().bottomMargin = indicator.dip2px(20);
        banner.setIndicator(indicator);
        banner.setAutoPlay(true);
        banner.postDelayed(() -> banner.addPageTransformer(new ScaleInTransformer()), 300L);
        banner.setAdapter(imageAdapter);
        banner.setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });
    }

    /**
     * Index of the selected tab, 0 to 3, written by the tab listener and read by setMyBannerShow
     * and onStart.
     */
    private int currentLayoutPosition = 0;
    // 初始化 TabLayout
    private void initTabLayout() {
        TabLayout tabLayout = binding.tabLayout;
        // 添加 Tab 标签
        tabLayout.addTab(tabLayout.newTab().setText("控制"));
        tabLayout.addTab(tabLayout.newTab().setText("睡眠"));
        tabLayout.addTab(tabLayout.newTab().setText("音乐"));
        tabLayout.addTab(tabLayout.newTab().setText("儿童"));
        // 给 tabLayout设置 tab 切换监听器
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // 监听tab选项的选择
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Records the position and refreshes the panels; keeping the ViewPager in step
                // with the tabs is handled by the listeners added in initViewPager.
                int position = tab.getPosition();
                currentLayoutPosition = position;
                setMyBannerShow();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
    }

    /**
     * 根据选择的 Tab 的位置，展示对应的组件
     */
    private void setMyBannerShow() {
        // Everything is hidden first and then only the views for the current position are shown; a
        // position outside 0 to 3 leaves all of them hidden.
        binding.frameLayoutDevice.setVisibility(View.GONE);
        binding.banner1.setVisibility(View.GONE);
        binding.banner2.setVisibility(View.GONE);
        binding.banner3.setVisibility(View.GONE);
        binding.frameLayoutDanmuView.setVisibility(View.GONE);
        switch (currentLayoutPosition) {
            case 0: {
                binding.frameLayoutDanmuView.setVisibility(View.VISIBLE);
                binding.frameLayoutDevice.setVisibility(View.VISIBLE);
            }
            break;
            case 1: {
                binding.banner1.setVisibility(View.VISIBLE);
            }
            break;
            case 2: {
                binding.banner2.setVisibility(View.VISIBLE);
            }
            break;
            case 3: {
                binding.banner3.setVisibility(View.VISIBLE);
            }
            break;
        }
    }


    /**
     * 初始化 ViewPager
     */
    private void initViewPager() {
        // The pager and the tabs are linked both ways: swiping updates the selected tab, and
        // selecting a tab changes the page. A swipe therefore also reaches the listener from
        // initTabLayout and switches the banners.
        AiBoxFragmentStateAdapter aiBoxFragmentStateAdapter = new AiBoxFragmentStateAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(aiBoxFragmentStateAdapter);
        // 给 ViewPager 添加一个页改变监听器
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        // 给 tabLayout 添加 Tab 改变时 ViewPager 的页面选择监听器
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));
    }


    /**
     * 接收通过EventBus传递过来的消息，更新音乐播放状态与界面
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        // Dispatches on the event code, and codes not listed are ignored. Delivery on the main
        // thread is what allows the setValue calls below.
        int eventCode = messageWrap.getEventCode();
        switch (eventCode) {
            case 5000:
                // 更新正在播放的歌曲信息
                musicCommonViewModel.getPlayingSongInfo().postValue(messageWrap.getmJsonObject());
                getPlayingSongInfoToUpdateUI(messageWrap.getmJsonObject());
                try {
                    String itemId = (String) messageWrap.getmJsonObject().get("itemid");
                    musicCommonViewModel.getPlayingSongId().postValue(itemId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // 暂停或继续播放
            case 5001:
                musicControl.controlPauseOrResume();
                break;
            case 5100:
                // Forwards the reported play state; its observer sets the play icon and clears
                // isFirstStart.
                musicCommonViewModel.getPlayStateMutableLiveData().setValue(messageWrap.getPlayState());
                break;
            case 6000:
                // The fragment switch happens only while the app is in the foreground; otherwise
                // the event is dropped.
                boolean isForeground = AppUtil.isForeground(this);
                if (isForeground) {
                    setFragment(messageWrap.getFragmentType());
                }
                break;
            case 5111:
                // 获取原始播放列表
                musicCommonViewModel.getPlayList().setValue(musicControl.getMPlayList());
                break;
            case 5110:
                musicCommonViewModel.getPlayingSongId().setValue(messageWrap.getSong().getSongId());
                break;
            // 获取歌曲的 duration
            case 5006:
                // Gives the same value as the timer poll, on demand.
                musicCommonViewModel.getGetDurationData().setValue(musicControl.getDuration());
                break;
            // 获取歌曲的当前播放位置
            case 5007:
                musicCommonViewModel.getGetCurrentPosData().setValue(musicControl.getCurrentPos());
                break;
            // 设置歌曲的跳转
            case 5008:
                // The seek target is carried in the message's id field.
                musicControl.seekTo(messageWrap.getMessageId());
                break;
            // 音乐点歌
            case 7000:
                // Starts voice input for requesting a song.
                musicControl.startVoiceNlp();
                break;
        }
    }
}
