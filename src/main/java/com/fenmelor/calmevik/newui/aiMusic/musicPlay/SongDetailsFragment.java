/*
 * Runs the now-playing screen for the current track: it shows the title, creator and cover, keeps
 * a seek bar and time labels in step with playback, and highlights and scrolls the lyric line that
 * matches the play position. The player service instance is fetched only after the shared
 * ViewModel reports it as bound, and from then on its LiveData streams drive the view. Lyric
 * details are requested through the ViewModel under a 10-second timeout and arrive through its
 * musicDetailLiveData observer, which matches each reply against the pending id. Position updates
 * re-request the details whenever the cached details belong to another track. EventBus messages,
 * the back key and taps switch between the details-only view and the lyric overlay.
 */
package com.fenmelor.calmevik.newui.aiMusic.musicPlay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.SeekBar;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.FragmentSongDetailsBinding;
import com.fenmelor.calmevik.network.result.AiMusicDetailResult;
import com.fenmelor.calmevik.newui.aiMusic.AIMusicMainViewModel;
import com.fenmelor.calmevik.newui.aiMusic.bean.AiMusicInfoBean;
import com.fenmelor.calmevik.newui.aiMusic.bean.TimedLyricBean;
import com.fenmelor.calmevik.newui.aiMusic.musicPlay.dialog.PlayListBottomDialog;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.AiMusicPlayerService;
import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.NetworkUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SongDetailsFragment extends BaseFragment {
    /**
     * How long a details request may stay unanswered before the timeout runnable marks it as timed
     * out and shows the network-error layout.
     */
    private static final long MUSIC_DETAIL_LOAD_TIMEOUT_MS = 10_000;
    private AIMusicMainViewModel aiMusicMainViewModel;
    private OnBackPressedCallback onBackPressedCallback;
    private AiMusicDetailResult.DataBean currentMusicDetail;
    private FragmentSongDetailsBinding binding;

    private int showType = 0;//0 为详情页面，1为歌词页面
    private MusicLrcAdapter mAdapter;
    private long mMusicId;
    private AiMusicPlayerService playerService;
    /**
     * True from startMusicDetailLoadTimeout until the reply for the pending id arrives, the
     * timeout is cancelled, or the timeout fires. While it is true, the details observer drops
     * replies for other ids.
     */
    private boolean isMusicDetailLoading = false;
    /**
     * Once set, this keeps the error layout visible through updateNetworkErrorState until a new
     * request or a matching reply clears it.
     */
    private boolean isMusicDetailLoadTimedOut = false;
    /**
     * The id the details observer expects a reply for. It is assigned only when a timeout is
     * armed.
     */
    private long pendingMusicDetailId = 0;
    /**
     * Bound to the main looper, so the timeout runnable runs on the UI thread and can touch views
     * directly.
     */
    private final Handler musicDetailLoadTimeoutHandler = new Handler(Looper.getMainLooper());
    private final Runnable musicDetailLoadTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // Does nothing if the load already finished or was cancelled, or if there is no
            // binding.
            if (!isMusicDetailLoading || binding == null) {
                return;
            }
            isMusicDetailLoading = false;
            isMusicDetailLoadTimedOut = true;
            binding.layoutNetError.setVisibility(View.VISIBLE);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CommonMessageWrap mEvent) {
        // Code 211 opens the lyric overlay, and code 212 re-requests details for the last recorded
        // music id.
        if (mEvent.getEventCode() == 211) {
            showType = 1;
            showUIByType();
        } else if (mEvent.getEventCode() == 212) {
            requestMusicDetail(mMusicId);
        }
    }

    public static SongDetailsFragment newInstance() {
        SongDetailsFragment fragment = new SongDetailsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int layoutId() {
        return R.layout.fragment_song_details;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView(View view) {
        ImmersionBar.with(this)
                .statusBarColorInt(Color.TRANSPARENT) // 设置状态栏颜色
                .navigationBarColorInt(Color.BLACK) // 设置导航栏颜色
                .statusBarDarkFont(false) // 状态栏字体颜色，true表示黑色，false表示白色
                .fullScreen(true) // 是否全屏
                .init();
        EventBusUtil.register(this);
        binding = FragmentSongDetailsBinding.bind(view);
        setPaddingBottom2(requireActivity(), binding.layoutMusicControl);

        // The application instance is the store owner, so this fragment gets the same ViewModel
        // instance as anything else that asks with that owner.
        aiMusicMainViewModel = new ViewModelProvider(MyApplication.getInstance()).get(AIMusicMainViewModel.class);
        // In play mode 0 the screen opens straight on the lyric overlay, and goBack and the back
        // key finish the activity instead of closing the overlay.
        if (aiMusicMainViewModel.getCurMusicPlayMode() == 0) {
            showType = 1;
        }
        showUIByType();
        mAdapter = new MusicLrcAdapter();
        // Tapping any lyric row behaves like the close button.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                goBack();
            }
        });
        // Tells taps on the list's empty area apart from scrolls. The down point is stored, and
        // the gesture counts as a scroll once either axis moves past the touch slop. With a slop
        // of 8 px, a 3 px wobble still counts as a tap. An UP with no scroll and no row under the
        // finger calls goBack and consumes the event.
        binding.rvLrc.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            private float downX, downY;
            private boolean isScrolling = false;

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = e.getX();
                        downY = e.getY();
                        isScrolling = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = Math.abs(e.getX() - downX);
                        float dy = Math.abs(e.getY() - downY);
                        int touchSlop = ViewConfiguration.get(requireContext()).getScaledTouchSlop();
                        if (dx > touchSlop || dy > touchSlop) {
                            isScrolling = true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!isScrolling && rv.findChildViewUnder(e.getX(), e.getY()) == null) {
                            goBack();
                            return true;
                        }
                        break;
                }
                return false;
            }
        });
        // The listener returns false, so it never consumes a touch on this view.
        binding.viewLrc.setOnTouchListener((v, event) -> false);

        binding.rvLrc.setAdapter(mAdapter);
        binding.rvLrc.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for user drags and for the programmatic setProgress calls made by the
                // position observer.
                binding.tvStartTime.setText(getTimeStr(progress));//更新时间
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The player seeks only when the thumb is released. The lyrics are then updated
                // from the released value right away, without waiting for the next position
                // emission.
                if (playerService != null) {
                    playerService.seekTo(seekBar.getProgress());
                }
                //更新歌词
                updateLrcUi(seekBar.getProgress());
            }
        });

        binding.ivClose.setOnClickListener(onClickEvent);
        binding.ivBack.setOnClickListener(onClickEvent);
        binding.ivPlayPauce.setOnClickListener(onClickEvent);
        binding.ivPlayModeSet.setOnClickListener(onClickEvent);
        binding.ivPlayList.setOnClickListener(onClickEvent);
        binding.btnRetryLoad.setOnClickListener(v -> retryLoadSongDetail());
        // Registered here because the callback is tied to the view lifecycle owner, which exists
        // only once the view is created.
        registerBackPressCallback();
        // Shows the error layout at once if the device starts offline.
        updateNetworkErrorState();
    }

    /**
     * Ignores non-positive ids. The id is stored before the connectivity check, so a retry can
     * reuse it. When offline, any pending timeout is dropped, the timed-out flag is cleared and
     * the error layout shows because of the offline state, and no request is made. When online,
     * the timeout is armed before the ViewModel call, so the pending id is already set when the
     * reply reaches the observer.
     */
    private void requestMusicDetail(long musicId) {
        if (musicId <= 0) {
            return;
        }
        mMusicId = musicId;
        if (isNetworkDisconnected()) {
            cancelMusicDetailLoadTimeout();
            isMusicDetailLoadTimedOut = false;
            updateNetworkErrorState();
            return;
        }
        startMusicDetailLoadTimeout(musicId);
        updateNetworkErrorState();
        aiMusicMainViewModel.getMusicDetail(musicId);
    }

    /**
     * Falls back to the current track's id when no id has been recorded yet, so a retry works even
     * before the first request.
     */
    private void retryLoadSongDetail() {
        if (isNetworkDisconnected()) {
            updateNetworkErrorState();
            return;
        }
        long musicId = mMusicId;
        if (musicId <= 0 && playerService != null && playerService.getCurrentTrackLiveData().getValue() != null) {
            musicId = playerService.getCurrentTrackLiveData().getValue().getId();
        }
        requestMusicDetail(musicId);
    }

    private boolean isNetworkDisconnected() {
        // A detached fragment with no context counts as offline, so no request is made without a
        // context.
        return getContext() == null || NetworkUtil.isNetDisconnected(getContext());
    }

    private void updateNetworkErrorState() {
        if (binding == null) {
            return;
        }
        // Being offline and a timed-out load both show the same error layout.
        binding.layoutNetError.setVisibility(isNetworkDisconnected() || isMusicDetailLoadTimedOut ? View.VISIBLE : View.GONE);
    }

    private void startMusicDetailLoadTimeout(long musicId) {
        if (binding == null) {
            return;
        }
        // Cancelling first means the single shared runnable is queued at most once, so the 10 s
        // countdown restarts with every request.
        cancelMusicDetailLoadTimeout();
        pendingMusicDetailId = musicId;
        isMusicDetailLoading = true;
        isMusicDetailLoadTimedOut = false;
        musicDetailLoadTimeoutHandler.postDelayed(musicDetailLoadTimeoutRunnable, MUSIC_DETAIL_LOAD_TIMEOUT_MS);
    }

    /**
     * Clears only the loading flag. Callers reset the timed-out flag themselves when they need to.
     */
    private void cancelMusicDetailLoadTimeout() {
        isMusicDetailLoading = false;
        musicDetailLoadTimeoutHandler.removeCallbacks(musicDetailLoadTimeoutRunnable);
    }

    /**
     * A reply counts as usable if it has a title, a file URL or a cover URL, or a non-empty lyric
     * list. A bean with only an id fails this check, so the observer ignores it and the timeout
     * keeps running.
     */
    private boolean isValidMusicDetail(AiMusicDetailResult.DataBean dataBean) {
        if (dataBean == null) {
            return false;
        }
        if (dataBean.getTitle() != null || dataBean.getFileUrl() != null || dataBean.getCoverUrl() != null) {
            return true;
        }
        return dataBean.getParsedTimedLyrics() != null && !dataBean.getParsedTimedLyrics().isEmpty();
    }

    private void registerBackPressCallback() {
        if (requireActivity() instanceof OnBackPressedDispatcherOwner) {
            onBackPressedCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    handleBackPress();
                }
            };
            // Tied to the view lifecycle. It is also removed by hand in onDestroyView.
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), onBackPressedCallback);
        }
    }

    /**
     * Same outcome as goBack, except that with the overlay already closed the activity finishes
     * instead of redrawing the details view.
     */
    private void handleBackPress() {
        if (aiMusicMainViewModel.getCurMusicPlayMode() == 0) {
            getActivity().finish();
        } else if (showType == 1) {
            showType = 0;
            showUIByType();
        } else {
            requireActivity().finish();
        }
    }

    @Override
    protected void initData(Context context) {
        observe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a queued timeout from running after the view is gone. The EventBus unregister
        // pairs with the register in initView.
        cancelMusicDetailLoadTimeout();
        EventBusUtil.unRegister(this);
        if (onBackPressedCallback != null) {
            onBackPressedCallback.remove();
        }
    }

    private void observe() {
        aiMusicMainViewModel.bgGradientLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String gradient)
            {
                dealWithGradientBackground(gradient);
            }
        });

        aiMusicMainViewModel.isServiceBoundLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean)
            {
                // The service singleton is fetched only after the bound flag turns true, so
                // playerService stays null, and the play, seek and mode controls do nothing, until
                // then.
                if (aBoolean) {
                    playerService = AiMusicPlayerService.getInstance();
                    listenPlayerStatus();
                }
            }
        });

        // A reply for the pending id must pass isValidMusicDetail; it then stops the timeout and
        // clears the timed-out state. A reply for any other id is dropped while a load is running
        // and accepted otherwise. Example: with id 42 pending, a reply for id 7 is dropped, and a
        // reply for id 42 that has a title is shown. An accepted reply replaces the lyric list,
        // clears the highlight and scrolls back to the first row.
        aiMusicMainViewModel.musicDetailLiveData.observe(this, currentMusicDetail -> {
            if (currentMusicDetail == null) {
                return;
            }
            if (pendingMusicDetailId != 0 && currentMusicDetail.getId() == pendingMusicDetailId) {
                if (!isValidMusicDetail(currentMusicDetail)) {
                    return;
                }
                cancelMusicDetailLoadTimeout();
                isMusicDetailLoadTimedOut = false;
            } else if (isMusicDetailLoading) {
                return;
            }
            updateNetworkErrorState();
            this.currentMusicDetail = currentMusicDetail;
            mAdapter.setList(currentMusicDetail.getParsedTimedLyrics());
            mAdapter.setSelectedPosition(-1);
            binding.rvLrc.scrollToPosition(0);
        });
    }

    /**
     * Despite the name, both steps jump instantly rather than animate. The first step is a coarse
     * jump based on the visible window, and the final call aligns the selected row to the top.
     * Example with 30 rows and rows 0 to 9 visible (visibleCount 10): position 5 is below 9, so it
     * jumps to 0; position 26 is at least 30 - 5 = 25, so it jumps to 20; position 15 jumps to 15
     * - 5 = 10.
     */
    private void smoothScrollToPositionWithTopOffset(int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvLrc.getLayoutManager();
        if (layoutManager == null) return;

        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        int visibleCount = lastVisible - firstVisible + 1;
        int itemCount = mAdapter.getItemCount();

        if (position < lastVisible - firstVisible) {
            // 前几个 item 滚动到顶部
            binding.rvLrc.scrollToPosition(0);
        } else if (position >= itemCount - visibleCount / 2) {
            // 最后几个，滚到底，只滚动剩余空间
            binding.rvLrc.scrollToPosition(itemCount - visibleCount);
        } else {
            // 中间项，滚动使其居中
            int scrollIndex = Math.max(0, position - visibleCount / 2);
            binding.rvLrc.scrollToPosition(scrollIndex);
        }

        // 偏移当前选中项到顶部
        layoutManager.scrollToPositionWithOffset(position, 0); // 0 表示顶部对齐
    }

    private void listenPlayerStatus() {
        // Each track change re-requests details for the new id. The try block means a null track
        // makes no request.
        playerService.getCurrentTrackLiveData().observe(this, new Observer<AiMusicInfoBean>() {
            @Override
            public void onChanged(AiMusicInfoBean aiMusicInfoBean)
            {
                try {
                    mMusicId = aiMusicInfoBean.getId();
                    requestMusicDetail(mMusicId);
                }catch (Exception ignored){}
            }
        });

        playerService.getIsPlayingLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isPlaying)
            {
                try {
                    // The icon is set 200 ms later from the latest stored value rather than the
                    // emitted one, so quick toggles settle on the final state.
                    binding.getRoot().postDelayed(()->{
                        boolean isPlaying2 = playerService.getIsPlayingLiveData().getValue();
                        binding.ivPlayPauce.setImageResource(isPlaying2 ? R.drawable.icon_ai_pause : R.drawable.icon_ai_play);
                    },200);
                }catch (Exception ignored){}
            }
        });

        playerService.getDurationLiveData().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long duration)
            {
                try{
                    // toIntExact throws for durations above Integer.MAX_VALUE ms. That exception
                    // is caught, and the seek bar and end label are left as they were.
                    int durationT = Math.toIntExact(duration);
                    binding.seekBar.setMax(durationT);
                    binding.tvStartEnd.setText(getTimeStr(durationT));
                }catch (Exception ignored){}
            }
        });

        playerService.getCurrentPositionLiveData().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long currentPosition)
            {
                try {
                    // Each position tick updates the seek bar, the elapsed label and the lyric
                    // highlight.
                    int currentPositionT = Math.toIntExact(currentPosition);
                    binding.seekBar.setProgress(currentPositionT);
                    binding.tvStartTime.setText("" + getTimeStr(currentPositionT));
                    updateLrcUi(currentPositionT);
                } catch (Exception e) { e.printStackTrace(); }
            }
        });

        // A second observer on the same track stream. This one fills the title, creator and both
        // cover images, with no network request.
        playerService.getCurrentTrackLiveData().observe(this, new Observer<AiMusicInfoBean>() {
            @Override
            public void onChanged(AiMusicInfoBean bean) {
                if (bean != null) {
                    binding.tvSongName.setText(bean.getTitle());
                    binding.tvSingerName.setText(bean.getCreatorName());
                    GlideUtil.loadImg(getActivity(),bean.getCoverUrl(),binding.ivSmallIcon);
                    Glide.with(requireContext())
                            .load(bean.getCoverUrl())
                            .diskCacheStrategy(DiskCacheStrategy.ALL) // 缓存策略
                            .dontAnimate() // 禁止过渡动画
                            .centerCrop()
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(binding.ivMusicPic);
                }
            }
        });

        playerService.getCurrentPlayModeLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer currentPlayMode)
            {
                // Only modes 0 and 1 have icons, so any other value leaves the current icon in
                // place.
                switch (currentPlayMode) {
                    case 0:
                        binding.ivPlayModeSet.setImageResource(R.drawable.ic_music_mode_1);
                        break;
                    case 1:
                        binding.ivPlayModeSet.setImageResource(R.drawable.ic_music_mode_2);
                        break;
                }
            }
        });
    }

    // 返回 true 表示本次不更新歌词
    private boolean checkToReGetMusicDetail(int durationTime){
        // Also returns true when there is no service, the time is not positive, or there is no
        // cached detail or current track. If the cached detail has no lyrics or a different id,
        // the cache is cleared and details are requested for the playing track. Example: cached id
        // 7 while track 9 plays sets currentMusicDetail to null and requests id 9. The local
        // mMusicId shadows the field, and requestMusicDetail then updates the field.
        if(playerService == null || durationTime <= 0 || currentMusicDetail == null){
            return true;
        }
        AiMusicInfoBean currentTrack = playerService.getCurrentTrackLiveData().getValue();
        if(currentTrack == null){
            return true;
        }
        long mMusicId = currentTrack.getId();
        if(currentMusicDetail.getParsedTimedLyrics() == null || currentMusicDetail.getId() != mMusicId){
            currentMusicDetail = null;
            requestMusicDetail(mMusicId);
            LogUtil.d("test====>"+TAG+" 对比当前播放歌曲与当前获取到的歌曲详情信息，获取歌曲详情:"+mMusicId+" durationTime:"+durationTime);
            return true;
        }
        return false;
    }

    /**
     * With nothing cached, this falls back to the ViewModel's last details value before the track
     * check.
     */
    private void updateLrcUi(int durationTime) {
        if(currentMusicDetail == null){
            currentMusicDetail = aiMusicMainViewModel.musicDetailLiveData.getValue();
        }
        if(checkToReGetMusicDetail(durationTime)){
            return;
        }
        if (currentMusicDetail == null) {
            return;
        }
        long currentTime = durationTime;//当前歌词的进度（毫秒）
        currentTime += 600;
        currentTime /= 1000;
        List<TimedLyricBean> lyrics = currentMusicDetail.getParsedTimedLyrics();
        if (lyrics == null || lyrics.isEmpty()) {
            if(mAdapter!=null){
                mAdapter.setSelectedPosition(-1);
            }
            return;
        }
        // Returns -1 while playback is before the first line's start time.
        int index = findNearestLyricIndex(lyrics, currentTime);
        if (index >= 0 && index < lyrics.size()) {
            TimedLyricBean current = lyrics.get(index);
            TimedLyricBean next = index + 1 < lyrics.size() ? lyrics.get(index + 1) : null;
        }

        if (mAdapter != null) {
            // 更新高亮选中
            mAdapter.setSelectedPosition(index);
            if (index >= 0) {
                smoothScrollToPositionWithTopOffset(index);
            }
        }
    }

    /**
     * Binary search for the last line whose start second is at or below currentTime. The list must
     * be sorted by start time in ascending order. Example: with starts [0, 4, 9, 15] and a time of
     * 10, it checks mid 1 (4 ≤ 10), then mid 2 (9 ≤ 10), then mid 3 (15 > 10), and returns 2. With
     * equal starts, the last of them wins.
     */
    private int findNearestLyricIndex(List<TimedLyricBean> lyrics, long currentTime) {
        int left = 0;
        int right = lyrics.size() - 1;
        int result = -1;
        while (left <= right) {
            int mid = left + (right - left) / 2;
            if ((long) lyrics.get(mid).getStartS() <= currentTime) {
                result = mid;
                left = mid + 1;
            } else {
                right = mid - 1;
            }
        }
        return result;
    }

    /**
     * Converts milliseconds to mm:ss. Minutes are not capped at 59, so 3 725 000 ms gives "62:05".
     */
    private String getTimeStr(long time) {
        int seconds = (int) (time / 1000);
        int minutes = seconds / 60;
        seconds = seconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            switch (v.getId()){
                case R.id.iv_close:
                    goBack();
                    break;
                case R.id.iv_play_pauce:
                    if(playerService != null){
                        playerService.playOrPause();
                    }
                    break;
                case R.id.iv_play_list:
                    // Opens the play list as a bottom dialog over this activity.
                    new PlayListBottomDialog(getActivity(),true).showDialog();
                    break;
                case R.id.iv_play_mode_set:
                    //切换对应播放模式（循环播放、顺序播放）
                    if(playerService != null){
                        // Changes the mode through the ViewModel. The icon changes only when the
                        // service's play mode LiveData emits.
                        aiMusicMainViewModel.togglePlayMode();
                    }
                    break;
                case R.id.iv_back:
                    // Unlike the close button, back always finishes the activity, whatever the
                    // overlay state.
                    requireActivity().finish();
                    break;
                case R.id.iv_music_pic:
                    showType = 1;
                    showUIByType();
                    break;
            }
        }
    };

    /**
     * Mode 1 lays the lyric layout over the details, which stay visible. Any other value leaves
     * both layouts as they were.
     */
    private void showUIByType(){
        switch (showType){
            case 0:
                binding.layoutSongDetails.setVisibility(View.VISIBLE);
                binding.layoutSongLyric.setVisibility(View.GONE);
                break;
            case 1:
                binding.layoutSongDetails.setVisibility(View.VISIBLE);
                binding.layoutSongLyric.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Strips brackets and double quotes, then splits on commas. For example, ["FF112233","334455"]
     * becomes "#FF112233" and "#334455" and is drawn as a two-colour gradient. One value gives a
     * solid colour. The input "[]" cleans to an empty string, which splits into one empty item and
     * becomes "#". parseColor rejects that, and the catch falls back to the default colour.
     */
    private void dealWithGradientBackground(String gradient) {
        // 验证输入是否有效
        if (gradient == null || gradient.isEmpty()) {
            applyGradientBackground("#66000000");
            return;
        }

        try {
            // 移除可能的多余字符（如方括号、引号等）
            String cleanGradient = gradient.replaceAll("[\\[\\]\"]", "");

            // 按逗号分割，提取两种颜色
            String[] colors = cleanGradient.split(",");

            if (colors.length >= 2) {
                // 提取背景A和背景B的颜色值
                String color1 = colors[0].trim();
                String color2 = colors[1].trim();

                // 处理颜色值格式（添加#前缀）
                color1 = color1.startsWith("#") ? color1 : "#" + color1;
                color2 = color2.startsWith("#") ? color2 : "#" + color2;

                applyGradientBackground(color1, color2);
            } else if (colors.length == 1) {
                String color1 = colors[0].trim();
                applyGradientBackground(color1.startsWith("#") ? color1 : "#" + color1);
            }

        } catch (Exception e) {
            // 发生错误时使用默认背景
            applyGradientBackground("#66000000");
        }
    }

    /**
     * 获取比输入颜色更浅的颜色
     * @param hexColor 颜色值，如 "#000000"
     * @return 比输入浅的颜色值，格式为 #RRGGBB
     */
    private String getLighterColor(String hexColor) {
        try {
            int color = Color.parseColor(hexColor);

            // 分离RGB分量
            int r = Color.red(color);
            int g = Color.green(color);
            int b = Color.blue(color);

            // 使颜色变浅 - 增加每个颜色通道的值
            // 这里我们向255靠近来使颜色变浅
            int factor = 2; // 控制颜色变浅的程度

            r = (r + 255 * factor) / (factor + 1);
            g = (g + 255 * factor) / (factor + 1);
            b = (b + 255 * factor) / (factor + 1);

            // 转换回十六进制字符串
            return String.format("#%02X%02X%02X", r, g, b);

        } catch (IllegalArgumentException e) {
            // 处理无效颜色值
            return "#FFFFFF"; // 返回白色作为默认浅色
        }
    }
    /**
     * 设置默认渐变背景
     */
    private void applyDefaultGradientBackground() {
        // A top-to-bottom gradient between two fixed colours, used in place of a colour taken from
        // the data.
        GradientDrawable drawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {Color.parseColor("#00EEEEEE"), Color.parseColor("#66666666")}
        );
        binding.getRoot().setBackground(drawable);
    }

    /**
     * 应用单色背景
     */
    private void applyGradientBackground(String startColorHex) {
        // parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException for anything
        // else. dealWithGradientBackground catches that exception.
        binding.getRoot().setBackgroundColor(Color.parseColor(startColorHex));
    }

    /**
     * 应用渐变背景色
     */
    private void applyGradientBackground(String startColorHex, String endColorHex) {
        GradientDrawable gradientDrawable1 = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{
                        Color.parseColor(startColorHex),
                        Color.parseColor(endColorHex)
                });

        // 创建第二个渐变（透明灰色到半透明黑色）
        GradientDrawable gradientDrawable2 = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{
                        Color.parseColor("#00EEEEEE"),
                        Color.parseColor("#66000000")
                });

        // 将两个渐变叠加
        Drawable[] layers = {gradientDrawable1, gradientDrawable2};
        // Layers draw in array order, so the fixed overlay gradient sits on top of the track
        // colours and darkens the bottom of the screen.
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        binding.getRoot().setBackground(layerDrawable);
    }

    /**
     * 设置viewLrc的渐变背景
     */
    private void setViewLrcGradient(String startColorHex, String endColorHex) {
        // Expects six-digit #RRGGBB input. Inserting 00 gives a fully transparent start and
        // inserting ff gives an opaque end. Eight-digit input would grow to ten digits, which
        // parseColor rejects.
        String startColorHex2 = startColorHex.replace("#", "#00");//透明度
        String startColorHex3 = endColorHex.replace("#", "#ff");
        // 创建渐变 drawable
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);

        // 创建渐变颜色数组（从透明到不透明）
        int[] colors = {
                Color.parseColor(startColorHex2),
                Color.parseColor(startColorHex3),
        };

        gradientDrawable.setColors(colors);

        // 应用到 viewLrc
        binding.viewLrc.setBackground(gradientDrawable);
    }

    /**
     * Used by the close button, by taps on lyric rows and by taps on the list's empty area. In
     * play mode 0 it finishes the activity; otherwise it closes the lyric overlay.
     */
    private void goBack(){
        if (aiMusicMainViewModel.getCurMusicPlayMode() == 0) {
            getActivity().finish();
        } else {
            showType = 0;
            showUIByType();
        }
    }
}
