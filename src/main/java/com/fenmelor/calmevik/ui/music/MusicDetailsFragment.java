/*
 * Shows the now-playing screen: it fills cover art, title, singer and lyrics for the current song
 * and drives playback by posting MessageWrap events on the default EventBus. Song updates arrive
 * two ways: as a 5000 event carrying a JSON object, and as a song id from the shared
 * MusicCommonViewModel. Both paths end in remote lookups that fill the views and the lyric list.
 * Duration, position, play state and play mode reach the page through the view model's LiveData,
 * while a Timer posts events asking for duration and position every second. EventBus registration
 * and the Timer start in onCreateView and stop in onDestroyView, and the lookup success callbacks
 * check that the binding still exists.
 */
package com.fenmelor.calmevik.ui.music;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.FragmentType;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.FragmentMusicDetailsBinding;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.fenmelor.calmevik.widget.HistoryBottomSheetDialog;
import com.iflytek.aiui.player.core.PlayState;
import com.iflytek.aiui.player.players.TmeKugouAlbumSong;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.widget.EasyPickerView;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 音乐播放详情页fragment
 */
public class MusicDetailsFragment extends Fragment {

    private FragmentMusicDetailsBinding binding;
    private HistoryBottomSheetDialog historyBottomSheetDialog;
    /**
     * Set from the is_vip_song flag of the last song-info lookup. When true, dropping the seek bar
     * past 60 seconds sends the same control as the next button instead of seeking.
     */
    boolean isVip = false;

    /**
     * Taken from the application-scoped ViewModelProvider in onCreateView, so it is shared with
     * any screen that obtains it the same way. It also supplies the remote client for lyric and
     * song-info lookups.
     */
    private MusicCommonViewModel musicCommonViewModel;
    private long mDurationTime;

    /**
     * The Timer runs its task on its own background thread. A cancelled Timer, or a TimerTask that
     * was already scheduled, cannot be scheduled again, so each view gets a new Timer and a
     * new wrapper task.
     */
    private Timer timer = new Timer();
    // 每秒请求一次歌曲总时长和当前播放进度
    private TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // Runs on the Timer thread, so these events are posted off the main thread; each
            // subscriber's thread mode decides where they are handled.
            publishMessageToMusicActivity(5006,"获取歌曲总时长");
            publishMessageToMusicActivity(5007,"获取当前播放时长");
        }
    };

    //播放模式
    private PlayMode mPlayMode;
    /**
     * Shared single-click handler for the previous, next, play/pause and history buttons. The
     * three transport buttons post a control code through publishMusicControlToAIUIService.
     */
    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            switch (v.getId()) {
                //播放上一首歌
                case R.id.iv_last:
                    publishMusicControlToAIUIService(5004);
                    break;
                //播放下一首歌
                case R.id.iv_next:
                    publishMusicControlToAIUIService(5003);
                    break;
                //播放或暂停
                case R.id.iv_play_pause:
                    // The first press while MusicActivity.isFirstStart is set sends 5005 instead
                    // of the plain toggle 5001 and clears the flag. The play-state observer also
                    // clears it once PLAYING or PAUSED is reported.
                    if (MusicActivity.isFirstStart) {
                        publishMusicControlToAIUIService(5005);
                        MusicActivity.isFirstStart = false;
                    } else {
                        publishMusicControlToAIUIService(5001);
                    }
                    break;
                //弹出历史播放框
                case R.id.iv_history:
                    showHistoryBottomSheetDialog();
                    break;
            }
        }
    };
    private List<LrcEntity> lrcEntityList = new ArrayList<>();


    /**
     * Blurs the activity's content root into the given BlurView at radius 25. It needs the
     * fragment attached to an activity, and is called from initView during onCreateView.
     */
    private void initBlurView(BlurView mBlurView) {
        View decorView = getActivity().getWindow().getDecorView();
        //ViewGroup you want to start blur from. Choose root as close to BlurView in hierarchy as possible.
        ViewGroup rootView = decorView.findViewById(android.R.id.content);
        //Set drawable to draw in the beginning of each blurred frame (Optional).
        //Can be used in case your layout has a lot of transparent space and your content
        //gets kinda lost after after blur is applied.
        Drawable windowBackground = decorView.getBackground();


        mBlurView.setupWith(rootView, new RenderScriptBlur(getContext()))
                .setFrameClearDrawable(windowBackground) // Optional
                .setBlurRadius(25f);
    }


    /**
     * Delivered on the main thread. Only event 5000, which carries the playing song's JSON, is
     * handled; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        int eventCode = messageWrap.getEventCode();
        switch (eventCode) {
            case 5000:
                getPlayingSongInfoToUpdateUI(messageWrap.getmJsonObject());
                break;
        }
    }

    /**
     * 根据正在播放的歌曲信息更新界面
     *
     * @param mJsonObject 歌曲信息
     */
    private void getPlayingSongInfoToUpdateUI(JSONObject mJsonObject) {
        // Each field is read with get and cast to String. A missing key throws JSONException and a
        // non-string value throws ClassCastException; both are printed and the whole update is
        // dropped.
        try {
            String song_id = (String) mJsonObject.get("itemid");
            String songname = (String) mJsonObject.get("songname");
            String singernames = (String) mJsonObject.get("singernames");
            String album_img = (String) mJsonObject.get("album_img");

            // Lyrics are requested before the cover check. So when album_img is empty, a lyric
            // lookup runs here and again from kugouBatchGetSongInfo's success path, using that
            // lookup's song id.
            kugouGetLyric(song_id);

            // An empty album_img sends the page to the remote song-info lookup, which also
            // refreshes isVip. Otherwise the JSON fields are shown directly and isVip keeps its
            // earlier value.
            if (album_img.isEmpty()) {
                kugouBatchGetSongInfo(song_id);
            } else {
                upDateUI(album_img, songname, singernames);
            }
        } catch (JSONException | ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化bindingView
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so 5000 events are received only while this
        // view exists.
        EventBus.getDefault().register(this);
        binding = FragmentMusicDetailsBinding.inflate(inflater, container, false);//获得FragmentMusicDetailsBinding对象
        musicCommonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(MusicCommonViewModel.class);

        FrameLayout root = binding.getRoot();
        // Observers are attached before initView wires the listeners. Being LiveData observers,
        // they receive each source's latest value once the view lifecycle is started.
        initData();
        initView();

        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                task.run();
            }
        }, 0, 1000);


        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the binding nulled, lyric and song-info callbacks that return later see that the
        // view is gone and skip their view updates.
        binding = null;

        if (timer !=null){
            timer.cancel();
            timer = null;
        }

        EventBus.getDefault().unregister(this);

    }

    private void initView() {
        initBlurView(binding.blurView);
        // Tapping the details area hides it and shows the lyric frame; tapping the picker swaps
        // them back.
        binding.llMusicDetails.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                binding.llMusicDetails.setVisibility(View.GONE);
                binding.frameLayoutSongLyric.setVisibility(View.VISIBLE);
            }
        });

        binding.pickerView.setOnClickListener(new EasyPickerView.OnClickListener() {
            @Override
            public void onClick() {
                binding.llMusicDetails.setVisibility(View.VISIBLE);
                binding.frameLayoutSongLyric.setVisibility(View.GONE);
            }
        });
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                getActivity().onBackPressed();
            }
        });

        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the position label here, so the label follows the thumb
                // before the drop is sent.
                if (fromUser) {
                    binding.tvRightTime.setText(AppUtil.generateTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {//拖动completed
                // Dividing by 1000 turns the millisecond progress into whole seconds. A drop at
                // 75400 gives 75, which for a VIP song is over 60 and skips to the next song. A
                // drop at 60999 gives 60 and is sent as a normal seek.
                int ss = seekBar.getProgress() / 1000;
                if (isVip && ss > 60) {
                    LogUtil.d("test==>vip歌曲 超过60秒，无法播放,正为您播放下一首");
                    publishMusicControlToAIUIService(5003);
                } else {
                    // Sends the dropped position as the int argument of event 5008.
                    publishMessageToMusicActivity(5008, seekBar.getProgress());
                }
            }
        });

        // Fills the picker with whatever lyrics the list holds now, which is empty on first
        // creation; lyric lookups refill it later.
        binding.pickerView.setDataList(getPickerData(lrcEntityList));
        binding.ivLast.setOnClickListener(onClickEvent);
        binding.ivNext.setOnClickListener(onClickEvent);
        binding.ivPlayPause.setOnClickListener(onClickEvent);
        binding.ivHistory.setOnClickListener(onClickEvent);
        binding.ivPlayMode.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                //三种播放模式，切换播放模式
                switch (mPlayMode) {

                    case SEQUENCE:
                        mPlayMode = PlayMode.RANDOM;
                        break;
                    case RANDOM:
                        mPlayMode = PlayMode.SINGLE;
                        break;
                    case SINGLE:
                        mPlayMode = PlayMode.SEQUENCE;
                        break;
                }
                updatePlayMode(mPlayMode);
                musicCommonViewModel.getPlayModeData().setValue(mPlayMode);
            }
        });
    }

    /**
     * 切换部分图标
     */
    private void updatePlayMode(PlayMode sPlayMode) {
        //根据不同的播放模式去更新图标
        switch (sPlayMode) {
            //顺序播放
            case SEQUENCE:
                // Persists the mode as 0 for sequence, 1 for random and 2 for single loop,
                // together with the matching icon.
                DidoUserManager.getInstance().setMusicPlayMode(0);
                binding.ivPlayMode.setImageResource(R.drawable.ic_bofang_shunxu);
                break;
            //随机播放
            case RANDOM:
                DidoUserManager.getInstance().setMusicPlayMode(1);
                binding.ivPlayMode.setImageResource(R.drawable.v1_suiji);
                break;
            //单曲循环
            case SINGLE:
                DidoUserManager.getInstance().setMusicPlayMode(2);
                binding.ivPlayMode.setImageResource(R.drawable.v1_xunhuan);
                break;
        }
    }

    /**
     * Keeps list order, so picker row i is lyric entry i; upDateLrc relies on this when it calls
     * moveTo(i).
     */
    private List<String> getPickerData(List<LrcEntity> list) {
        List<String> mList = new ArrayList<>();
        for (LrcEntity m : list) {
            mList.add(m.text);
        }
        return mList;
    }


    /**
     * 初始化数据
     */
    private void initData() {
        musicCommonViewModel.getPlayingSongId().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A new song id triggers a full song-info lookup, which updates the cover, title,
                // singer, VIP flag and lyrics.
                kugouBatchGetSongInfo(s);
            }
        });

        musicCommonViewModel.getGetDurationData().observe(getViewLifecycleOwner(), new Observer<Long>() {
            @Override
            public void onChanged(Long value) {
                // tvLeftTime shows the total duration and becomes the seek bar's max.
                // Math.toIntExact throws ArithmeticException for a value outside int range.
                binding.tvLeftTime.setText(AppUtil.generateTime(value));
                binding.seekbar.setMax(Math.toIntExact(value));
                mDurationTime = value;
            }
        });

        musicCommonViewModel.getGetCurrentPosData().observe(getViewLifecycleOwner(), new Observer<Long>() {
            @Override
            public void onChanged(Long value) {
                binding.tvRightTime.setText(AppUtil.generateTime(value));
                binding.seekbar.setProgress(Math.toIntExact(value));
                // Each position update also selects the matching lyric line.
                upDateLrc(value);
            }
        });

        musicCommonViewModel.getPlayStateMutableLiveData().observe(getViewLifecycleOwner(), new Observer<PlayState>() {
            @Override
            public void onChanged(PlayState playState) {
                // Only PLAYING and PAUSED change the icon; any other state leaves the button and
                // isFirstStart as they are.
                switch (playState) {
                    //播放
                    case PLAYING:
                        binding.ivPlayPause.setImageResource(R.drawable.ic_baseline_pause_white_24);
                        MusicActivity.isFirstStart = false;
                        break;
                    case PAUSED:
                        binding.ivPlayPause.setImageResource(R.drawable.ic_baseline_play_arrow_white_24);
                        MusicActivity.isFirstStart = false;
                        break;
                }
            }
        });

        // Keeps mPlayMode in step with the shared value, which the play-mode button reads to pick
        // the next mode.
        musicCommonViewModel.getPlayModeData().observe(getViewLifecycleOwner(), playMode -> {
            mPlayMode = playMode;
            updatePlayMode(playMode);
        });
    }

    private void upDateUI(String album_img, String songname, String singernames) {
        // The cover gets a center crop and 50-pixel rounded corners, while the background image
        // below is loaded without them. Both fall back to the same remote default cover when
        // loading fails.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(50));

        Glide.with(this).load(album_img).diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .centerCrop()
                .apply(options)
                .error("https://music-assets.example/configuration/default_cover.png")
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.ivPic);

        Glide.with(this).load(album_img)
                .transition(DrawableTransitionOptions.withCrossFade())
                .error("https://music-assets.example/configuration/default_cover.png")
                .into(binding.ivBgSet);

        binding.tvSongName.setText(songname);
        binding.tvSinger.setText(singernames);
    }

    /**
     * 根据时间自动加载歌词
     *
     * @param position 当前播放位置（毫秒）
     */
    private void upDateLrc(long position) {
        if (lrcEntityList == null) return;
        // Matches at whole-second resolution: position 12345 ms gives 12 and matches a line timed
        // at 12900 ms. The first match becomes the current line and picker row, and the following
        // line, if any, fills tvLyric. Position 0 or an empty list changes nothing, and when no
        // line falls in the current second the old text stays.
        if (lrcEntityList.size() > 0 && position > 0) {
            for (int i = 0; i < lrcEntityList.size(); i++) {
                if ((int) position / 1000 == (int) lrcEntityList.get(i).timeLong / 1000) {
                    binding.tvLyricNow.setText(lrcEntityList.get(i).text);
                    binding.pickerView.moveTo(i);
                    // i now points to the following line; the return below ends the loop, so i is
                    // not used as a loop index again.
                    i += 1;
                    if (i < lrcEntityList.size()) {
                        binding.tvLyric.setText(lrcEntityList.get(i).text);
                    }
                    return;
                }
            }

        }
    }

    private void showHistoryBottomSheetDialog() {
        // Each call builds a new dialog over the shared view model, and the dismiss listener drops
        // the reference once the dialog closes.
        historyBottomSheetDialog = null;
        historyBottomSheetDialog = new HistoryBottomSheetDialog(getActivity(), musicCommonViewModel);
        historyBottomSheetDialog.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // dialog消失后收到通知
                if (historyBottomSheetDialog != null) {
                    historyBottomSheetDialog = null;
                }
            }
        });
        historyBottomSheetDialog.showDialog();
    }


    private void publishMessageToMusicActivity(int eventCode,int arg1) {
        EventBus.getDefault().post(new MessageWrap(eventCode,arg1));
    }
    private void publishMessageToMusicActivity(int eventCode, String  obj) {
        EventBus.getDefault().post(new MessageWrap(eventCode,obj));
    }
    private void publishMessageToMusicActivity(int eventCode, FragmentType  obj) {
        EventBus.getDefault().post(new MessageWrap(eventCode,obj));
    }
    /**
     * Every playback control is wrapped in one fixed event code, with the control value as the int
     * argument.
     */
    private void publishMusicControlToAIUIService(int musicControlState){
        EventBus.getDefault().post(new MessageWrap(5243135,musicControlState));
    }



    private void kugouGetLyric(String song_id) {
        // Clears the shown lyrics and the list before the request, so the previous song's lines
        // are not shown while the new ones load.
        binding.tvLyric.setText("");
        binding.tvLyricNow.setText("");
        lrcEntityList.clear();
        binding.pickerView.setDataList(getPickerData(lrcEntityList));
        Log.d("test", "获取歌词");

        musicCommonViewModel.getmTMERemote().kugouGetLyric(song_id, tmeKougouLyric -> {
            // The parsed list replaces the field even when the view is gone; only the picker
            // update is skipped then.
            lrcEntityList = LrcEntity.parseLrc(tmeKougouLyric.getLyric());
            if (binding == null) {
                return null;
            }

            binding.pickerView.setDataList(getPickerData(lrcEntityList));
            return null;
        }, (code, msg) -> {
            // On failure one placeholder line is appended. Any exception, including one from a
            // binding already cleared, is logged instead of thrown.
            try {
                if (lrcEntityList == null) {
                    lrcEntityList = new ArrayList<>();
                }
                lrcEntityList.add(new LrcEntity("暂无歌词解析"));
                binding.pickerView.setDataList(getPickerData(lrcEntityList));
                Log.e("test", msg);
            } catch (Exception e) {
                LogUtil.e(e.toString());
            }

            return null;
        });

    }

    private void kugouBatchGetSongInfo(String songId) {

        musicCommonViewModel.getmTMERemote().kugouBatchGetSongInfo(songId, tmeKugouAlbumSong -> {
            if (binding == null) {
                return null;
            }
            // Uses only the first song of the response, and isVip is true only when is_vip_song
            // equals "1".
            TmeKugouAlbumSong song = tmeKugouAlbumSong.getSongs().get(0);
            isVip = song.is_vip_song().equals("1");
            upDateUI(song.getAlbum_img_large(), song.getSong_name(), song.getSinger_name());
            kugouGetLyric(song.getSong_id());
            return null;
        }, (code, msg) -> {
            // A failed lookup is ignored, so the screen keeps the previous song's details.
            return null;
        });

    }

}
