/*
 * Base fragment for the bottom music control bar. In onCreate it takes MusicCommonViewModel from a
 * provider scoped to the application instance, so every user of that store shares the same play
 * state, song ID, song info and play list. It observes the play state, which swaps the play/pause
 * icon and drives a rotating-cover animator, and the playing song ID, which starts a song-info
 * lookup whose result fills the bar. Subclasses must call initMusicControlBar on their view,
 * because the bar widgets and the animator exist only after it runs; until then, observer updates
 * skip the widget work. Control requests are posted over EventBus as MessageWrap objects.
 */
package com.fenmelor.calmevik.base;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.music.MusicActivity;
import com.fenmelor.calmevik.ui.music.MusicCommonViewModel;
import com.fenmelor.calmevik.ui.music.MusicFragmentContentActivity;
import com.fenmelor.calmevik.util.ArrayListToJsonArray;
import com.fenmelor.calmevik.widget.HistoryBottomSheetDialog;
import com.iflytek.aiui.player.core.PlayState;
import com.iflytek.aiui.player.players.TmeKugouAlbumSong;
import com.iflytek.aiui.player.players.TmeKugouAlbumSongList;
import com.iflytek.aiui.player.players.TmeKugouPlaylistSong;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.CustomViewToastUtil;
import com.calmevik.common.util.LogUtil;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * @Describe: 音乐底部控制栏页面的基类，包含一些通用的方法，例如使播放内容支持模糊效果等方法
 */
public class BaseMusicControlFragment extends Fragment {

    // 流程 开始播放（正在播放）-->  暂停（停止） --》 继续播放（开始正在播放）-->  停止（暂停）
    public static final int STATE_PLAYING = 0X0001;
    /**
     * Values for mState; STOP is also the state set when the animator is first created and has not
     * run yet.
     */
    public static final int STATE_PAUSE = 0X0002;
    public static final int STATE_STOP = 0X0003;

    protected TextView songName, singer;
    protected ImageView songPic, playOrPause, historyList;
    protected LinearLayout llMusicControlBar;
    private ObjectAnimator mAnimator;
    /**
     * Last state passed to setAnimator, or STOP right after initAnimator.
     */
    public int mState;
    protected MusicCommonViewModel musicCommonViewModel;
    private HistoryBottomSheetDialog historyBottomSheetDialog;
    /**
     * No-op error callback, typed for remote calls that report an integer code and a message.
     */
    protected Function2 errorFunction = new Function2<Integer, String, Unit>() {
        @Override
        public Unit invoke(Integer a, String s) {
            return null;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtil.d("test===>当前界面 " + getClass().getSimpleName());

        if (musicCommonViewModel == null) {
            // The application-scoped provider makes the model outlive this fragment and be shared
            // with other screens. It is only created when the field is still null.
            musicCommonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(MusicCommonViewModel.class);
        }

        // Observers use this fragment as the lifecycle owner, so they get updates only while it is
        // started and are removed when it is destroyed.
        initData();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initData() {
        // 获取当前的播放状态
        musicCommonViewModel.getPlayStateMutableLiveData().observe(this, new Observer<PlayState>() {
            @Override
            public void onChanged(PlayState playState) {

                switch (playState) {
                    case PLAYING:
                        // playOrPause is null until initMusicControlBar runs, so state changes
                        // before that leave the icon, the animator and the first-start flag
                        // untouched.
                        if (playOrPause != null) {
                            playOrPause.setImageResource(R.drawable.ic_baseline_pause_black_24);
                            setAnimator(STATE_PLAYING);

                            // Once a real state has arrived, the next tap on the play button sends
                            // the toggle code 5001 instead of the first-play code 5005.
                            MusicActivity.isFirstStart = false;
                        }
                        break;
                    case PAUSED:
                        if (playOrPause != null) {
                            playOrPause.setImageResource(R.drawable.ic_baseline_play_black_24);
                            setAnimator(STATE_PAUSE);

                            MusicActivity.isFirstStart = false;
                        }
                        break;

                    // 其他状态忽略
                    default:
                        // Any state other than playing or paused leaves the icon and the animation
                        // as they are.
                        break;
                }
            }
        });

        // 获取当前播放歌曲的ID
        musicCommonViewModel.getPlayingSongId().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Each new song ID triggers one remote lookup.
                kugouBatchGetSongInfo(s);
            }
        });
    }

    /**
     * 获取歌曲的详细信息，并更新底部控制栏
     * @param songId 歌曲ID
     */
    private void kugouBatchGetSongInfo(String songId) {
        musicCommonViewModel.getmTMERemote().kugouBatchGetSongInfo(
                songId,
                new Function1<TmeKugouAlbumSongList, Unit>() {
                    @Override
                    public Unit invoke(TmeKugouAlbumSongList tmeKugouAlbumSongList) {
                        // Only the first song in the result is used.
                        TmeKugouAlbumSong album = tmeKugouAlbumSongList.getSongs().get(0);
                        // With a cover URL, the song JSON goes into the shared model before the
                        // bar is updated. Without one, nothing is stored and "-" is passed instead
                        // of the empty string. An empty URL would make upDateMusicControlBar fetch
                        // again, while "-" goes on to the image load and its placeholder or error
                        // image.
                        if (!album.getAlbum_img_large().isEmpty()) {
                            musicCommonViewModel.getPlayingSongInfo().setValue(ArrayListToJsonArray.toJSONObject(album));

                            upDateMusicControlBar(album.getAlbum_img_large(), album.getSong_name(), album.getSinger_name(), album.getSong_id());
                        } else {
                            upDateMusicControlBar("-", album.getSong_name(), album.getSinger_name(), album.getSong_id());
                        }
                        return null;
                    }
                },
                new Function2<Integer, String, Unit>() {
                    @Override
                    public Unit invoke(Integer code, String msg) {
                        // Lookup failures are ignored, so the bar keeps its previous content.
                        return null;
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Gives no layout of its own; subclasses provide the view and call initMusicControlBar on
        // it.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected void initMusicControlBar(View view) {
        songPic = view.findViewById(R.id.iv_music_img);
        songName = view.findViewById(R.id.tv_song_name);
        singer = view.findViewById(R.id.tv_singer);
        playOrPause = view.findViewById(R.id.iv_play_pause);
        llMusicControlBar = view.findViewById(R.id.ll_music_control);

        // Texts stay blank until song info arrives.
        songName.setText("");
        singer.setText("");

        playOrPause.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // 判断是不是第一次开始播放
                if (MusicActivity.isFirstStart) {
                    // The flag is cleared before the request is posted, so the next tap sends the
                    // toggle code.
                    MusicActivity.isFirstStart = false;
                    // 首次播放请求
                    publishMusicControlToAIUIService(5005);
                } else {
                    // 播放/暂停请求
                    publishMusicControlToAIUIService(5001);
                }
            }
        });
        historyList = view.findViewById(R.id.iv_go_song_list);
        historyList.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Each tap builds a new dialog that shares the view model; the dismiss listener
                // below drops the reference again.
                if (null != historyBottomSheetDialog) {
                    historyBottomSheetDialog = null;
                }
                historyBottomSheetDialog = new HistoryBottomSheetDialog(getActivity(), musicCommonViewModel);
                historyBottomSheetDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (null != historyBottomSheetDialog) {
                            historyBottomSheetDialog = null;
                        }
                    }
                });
                historyBottomSheetDialog.showDialog();
            }
        });

        //点击音乐控制器公用容器item事件
        view.findViewById(R.id.ll_music_control).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                MusicFragmentContentActivity.staMusicFragmentContentActivity(getActivity(),4);
            }
        });

        // 初始化动画
        initAnimator();
    }

    /**
     * 通过EventBus向MusicActivity发布消息
     * @param messageCode 消息码
     * @param fragmentType Fragment类型
     */
    protected void publishMessageToMusicActivity(int messageCode, FragmentType fragmentType) {
        // Posted on the default EventBus; every subscriber registered for MessageWrap receives it.
        EventBus.getDefault().post(new MessageWrap(messageCode, fragmentType));
    }

    /**
     * 通过EventBus向MusicActivity发布带字符串参数的消息
     * @param messageCode 消息码
     * @param sid 音频sid
     */
    protected void publishMessageToMusicActivity(int messageCode, String sid) {
        EventBus.getDefault().post(new MessageWrap(messageCode, sid));
    }


    /**
     * 更新底部的控制栏
     *
     * @param picUrl      图片的Url
     * @param name        音乐名称
     * @param singerName  歌手名称
     * @param mixSongInfo 歌曲ID
     */
    protected void upDateMusicControlBar(String picUrl, String name, String singerName, String mixSongInfo) {
        // An empty URL means the caller had no cover, so the song is looked up by ID and this
        // method is called again from the lookup callback with a non-empty URL ("-" or a real
        // one), which ends the cycle.
        if (picUrl.isEmpty()) {
            kugouBatchGetSongInfo(mixSongInfo);
            return;
        }

        // Guards against updates that arrive before initMusicControlBar has looked up the views.
        if (songPic == null) {
            LogUtil.e("test===> "+"底部控件未初始化，songPic为空！");
            return;
        }

        // The cover is cropped to the centre and drawn with 50 px rounded corners.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(50));

        Glide.with(this)
                .load(picUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .centerCrop()
                .apply(options) // 设置圆角图片
                .placeholder(R.drawable.ic_default_playing)
                .error(R.drawable.ic_default_playing)
                .into(songPic);

        songName.setText(name);
        // The singer name is shown with a "~" prefix.
        singer.setText("~" + singerName);
        // The bar becomes visible only after a song has been shown in it.
        llMusicControlBar.setVisibility(View.VISIBLE);
    }

    /**
     * 设置动画
     *
     * @param state 播放器的状态
     */
    protected void setAnimator(int state) {
        // 发生组件未初始化时，直接返回
        if (this.mAnimator == null) {
            return;
        }

        // mState is recorded before dispatch: PLAYING calls start, PAUSE pauses the rotation in
        // place, and STOP calls resume.
        mState = state;
        if (STATE_STOP == state) {
            this.mAnimator.resume();

        } else if (STATE_PAUSE == state) {
            this.mAnimator.pause();

        } else if (STATE_PLAYING == state) {
            this.mAnimator.start();

        }
    }

    /**
     * 初始化动画的开始数值。随着角度开始变化，多了自转的动画效果
     */
    private void initAnimator() {

        // Created only once, with songPic as its target, which is why it runs at the end of
        // initMusicControlBar after the views are found.
        if (this.mAnimator == null) {
            mState = STATE_STOP;

            // 360度旋转 定义属性动画 支持位置\旋转\透明度
            this.mAnimator = ObjectAnimator.ofFloat(songPic, "rotation", 0f, 360f);
            //设置播放时长
            this.mAnimator.setDuration(10 * 1000);

            // 无限重复播放
            this.mAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            // 顺序播放
            this.mAnimator.setRepeatMode(ObjectAnimator.RESTART);
            // 设置动画时间插值，均为匀速转动
            this.mAnimator.setInterpolator(new LinearInterpolator());

        }

    }

    /**
     * 腾讯音乐播放的歌曲用这个方法添加到播放列表
     *
     * @param playSongsDTO 新列表数据
     * @param jsonArray    当前数据的缓存数据
     */
    protected void addSongToPlayList(TmeKugouPlaylistSong playSongsDTO, JSONArray jsonArray) {
        // 把传递进来的数据转Json格式
        ArrayListToJsonArray.toJSONObject(playSongsDTO);
        // 自定义结构数据
        List<PlayListSong> datas = ArrayListToJsonArray.jsonArray2List(jsonArray);

        // A null list means the cached array could not be converted, so nothing is added.
        if (datas == null) {
            return;
        }

        // Duplicates are found by comparing the song ID with each entry's item ID; a match shows a
        // toast and leaves the list unchanged.
        for (int i = 0; i < datas.size(); i++) {
            if (playSongsDTO.getSong_id().equals(datas.get(i).getItemid())) {
                CustomViewToastUtil.show("歌曲已存在播放队列里了");
                return;
            }
        }

        // 添加对象数据
        jsonArray.put(ArrayListToJsonArray.toJSONObject(playSongsDTO));

        // put changes the caller's JSONArray in place, and setting the same instance on the
        // LiveData notifies its observers.
        musicCommonViewModel.getPlayList().setValue(jsonArray);
        CustomViewToastUtil.show("已添加1首歌到播放队列");
    }


    /**
     * 腾讯音乐播放的歌曲用这个方法添加到播放列表
     *
     * @param playSongsDTO 新列表数据
     * @param jsonArray    当前数据的缓存数据
     */
    protected void addSongToPlayList(TmeKugouAlbumSong playSongsDTO, JSONArray jsonArray) {
        // 把传递进来的数据转Json格式
        ArrayListToJsonArray.toJSONObject(playSongsDTO);

        // 自定义结构数据
        List<PlayListSong> datas = ArrayListToJsonArray.jsonArray2List(jsonArray);

        // Same flow as the playlist-song overload, here for album songs: give up on a null list,
        // skip duplicates by ID, then append and publish.
        if (datas == null) {
            return;
        }

        for (int i = 0; i < datas.size(); i++) {
            if (playSongsDTO.getSong_id().equals(datas.get(i).getItemid())) {
                CustomViewToastUtil.show("歌曲已存在播放队列里了");
                return;
            }
        }

        // 添加对象数据
        jsonArray.put(ArrayListToJsonArray.toJSONObject(playSongsDTO));

        musicCommonViewModel.getPlayList().setValue(jsonArray);
        CustomViewToastUtil.show("已添加1首歌到播放队列");
    }


    protected void initBlurView(BlurView blurView) {
        // Needs the fragment to be attached to an activity. The content root is the blur source,
        // the window background clears each frame, and the blur radius is 25.
        View decorView = getActivity().getWindow().getDecorView();
        //ViewGroup you want to start blur from. Choose root as close to BlurView in hierarchy as possible.
        ViewGroup rootView = decorView.findViewById(android.R.id.content);

        Drawable windowBackground = decorView.getBackground();

        float radius = 25f;
        blurView.setupWith(rootView, new RenderScriptBlur(getContext()))
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(radius);
    }

    /**
     * 通过EventBus发送音乐播放控制消息
     *
     * @param state 播放状态
     */
    protected void publishMusicControlToAIUIService(int state) {
        // The state goes out under a fixed message code; the play button sends 5005 for first play
        // and 5001 for the play/pause toggle.
        EventBus.getDefault().post(new MessageWrap(5243135, state));
    }
}
