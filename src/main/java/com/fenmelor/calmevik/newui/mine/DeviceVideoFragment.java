/*
 * Plays the operation video for the connected Bluetooth device and keeps a step-progress view in
 * sync with it. The ExoPlayer is created only once the TextureView's surface becomes available. It
 * takes the video URL from the application-scoped CommonViewModel, streams through a cache, and is
 * released when the surface or the fragment is destroyed. A Handler loop reads the playback
 * position once a second and highlights the matching step, while touching a step seeks the player
 * to that step's start time. Tapping the play icon starts playback and tapping the video pauses
 * it; a captured first frame serves as a cover until play is tapped.
 */
package com.fenmelor.calmevik.newui.mine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.FragmentDeviceVideoPlayBinding;
import com.fenmelor.calmevik.network.result.DeviceOperationVideoStepList;
import com.fenmelor.calmevik.util.TimeUtil;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.CacheManager;
import com.calmevik.magic_voice.widget.RoundedTextureView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DeviceVideoFragment extends BaseFragment {
    private FragmentDeviceVideoPlayBinding binding;
    private SimpleExoPlayer player;
    private CommonViewModel viewModel;
    /**
     * Snapshot of the first rendered frame, shown in ivPic as a still image until the user starts
     * playback.
     */
    private Bitmap firstFrameBitmap;
    private String videoUrl;
    /**
     * Replaced wholesale by each step-list emission; it starts empty, so the progress view has no
     * tags until the list arrives.
     */
    private List<DeviceOperationVideoStepList.DataDTO> progressTagList = new ArrayList<>();
    private RoundedTextureView roundedTextureView;
    private VideoPlayProgressView videoPlayProgressView;
    /**
     * Message code MyHandler uses to recognise a position-poll message.
     */
    private static final int COUNT_DOWN_TIME = 1;
    private MyHandler myHandler;
    /**
     * Wraps the TextureView's SurfaceTexture; kept so it can be released together with the player
     * when the texture is destroyed.
     */
    private Surface videoSurface;

    private void startTimer() {
        // A new handler is made on each call; the first poll runs one second after the player is
        // prepared.
        myHandler = new MyHandler(new WeakReference<>(this));
        myHandler.postDelayed(timerRunnable, 1000);
    }

    private final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable only sends a message; the position update and the rescheduling happen
            // in MyHandler.handleMessage.
            myHandler.sendEmptyMessage(COUNT_DOWN_TIME);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setPlayViewVisible(boolean b) {
        if (b) {
            binding.ivPlay.setVisibility(View.VISIBLE);
        } else {
            binding.ivPlay.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initView(View view) {
        initBinding(view);
        binding.tvTitle.setText(R.string.m_main_12);
        binding.ivBack.setOnClickListener(view1 -> {
            // Finishes the host activity rather than popping the fragment.
            getActivity().finish();
        });

        binding.ivPlay.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // playVideo does nothing if the surface has not yet produced a player, but the
                // icon and the cover are hidden either way.
                playVideo();
                setPlayViewVisible(false);
                binding.ivPic.setVisibility(View.GONE);
            }
        });

        binding.roundedTextureView.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Tapping the video pauses it and brings back the play icon for resuming.
                pauseVideo();
                setPlayViewVisible(true);
            }
        });

        // 获取RoundedTextureView
        roundedTextureView = binding.roundedTextureView;


        // 设置TextureView的监听器
        roundedTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // SurfaceTexture可用时，将其作为视频播放的Surface
                videoSurface = new Surface(surface);
                // The player is built here rather than in initView because it needs this surface
                // to render into.
                initExoPlayer(videoSurface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Releases the player before the surface it draws to.
                if (player != null) {
                    player.release();
                    player = null;
                }
                if (videoSurface != null) {
                    videoSurface.release();
                    videoSurface = null;
                }
                // Returning true lets the TextureView release the SurfaceTexture itself, since
                // nothing renders into it after this point.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }

        });


        videoPlayProgressView = binding.videoPlayProgressView;
        // Highlights the tag at position 0 before any playback.
        videoPlayProgressView.setCheckedTag(0);

        videoPlayProgressView.setOnTouchItemListener((dataDTO, y) -> {
            // Posts the seek to the root view's queue, so it runs on the main thread after the
            // current touch handling.
            binding.getRoot().post(() -> {
                // Converts the step's start-time text to milliseconds, the unit the player's
                // seekTo expects.
                long mPosition = TimeUtil.convertTimeToMilliseconds(dataDTO.getStartTime());
                seekTo(mPosition);
            });

        });

    }


    private void initExoPlayer(Surface videoSurface) {
        // 创建ExoPlayer实例
        player = new SimpleExoPlayer.Builder(getActivity()).build();
        player.setVideoSurface(videoSurface);

        // 获取缓存
        Cache cache = CacheManager.getInstance(getActivity()).getCache();

        // 创建一个 CacheDataSource Factory，用于处理缓存
        CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(new DefaultDataSource.Factory(getActivity()));

        // 创建媒体项
        videoUrl = viewModel.getDeviceMessageByProductListName(BluetoothDeviceViewModel.connectingDevice.getName()).getOperationVideo();
        // The URL set just above comes from the product entry matching the connected device's
        // name, so connectingDevice must be set by the time the surface appears.
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(videoUrl));

        // 创建媒体源
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                .createMediaSource(mediaItem);
        // 设置媒体源
        player.setMediaSource(mediaSource);

        // 准备播放器
        player.prepare();

        // Polling starts right after prepare; prepare alone does not begin playback, so until play
        // is tapped the loop only reschedules itself.
        startTimer();

        // Pins playback to normal speed.
        player.setPlaybackParameters(player.getPlaybackParameters().withSpeed(1.0f));

        player.addListener(new com.google.android.exoplayer2.Player.Listener() {
            @Override
            public void onRenderedFirstFrame() {
                // getBitmap needs an available TextureView; otherwise no cover image is set.
                if (roundedTextureView.isAvailable()){
                    firstFrameBitmap = roundedTextureView.getBitmap();
                    binding.ivPic.setImageBitmap(firstFrameBitmap);
                }
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                // 播放状态改变时触发
                if (state == Player.STATE_ENDED) {
                    // 播放结束
                    System.out.println("播放结束");
                    // At the end the play icon returns, and playVideo then seeks back to 0 to
                    // restart.
                    setPlayViewVisible(true);
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                System.err.println("播放错误: " + error.getMessage());
            }
        });


    }


    // 播放视频
    private void playVideo() {
        if (player != null) {
            // Calling play() on an ended player would not replay the video, so the position is
            // reset to the start first.
            if (player.getPlaybackState() == Player.STATE_ENDED) {
                player.seekTo(0);
            }
            player.play();
        }
    }

    // 暂停视频
    private void pauseVideo() {
        if (player != null) {
            player.pause();
        }
    }

    // seekTo视频
    private void seekTo(long mPosition) {
        // Ignored when no player exists, for example before the surface is ready or after it was
        // destroyed.
        if (player != null) {
            player.seekTo(mPosition);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also released here in case the fragment is destroyed while the surface still holds a
        // player.
        if (player != null) {
            player.release();
            player = null;
        }
        if (myHandler != null) {
            // Removes the pending runnable, which ends the once-a-second poll loop.
            myHandler.removeCallbacks(timerRunnable);
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColorInt(getContext().getColor(R.color.app_bg))
                .navigationBarColorInt(getContext().getColor(R.color.app_bg))
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initData(Context applicationContext) {
        // Step tags are requested only while a device is connected; otherwise the progress view
        // keeps its empty list.
        if (BluetoothDeviceViewModel.isConnected()) {
            viewModel.getDeviceOperationVideoStepList(BluetoothDeviceViewModel.connectingDevice.getName());
        }
        // The observer is registered either way, so a list already held by the shared ViewModel is
        // still delivered.
        initObserver();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_device_video_play;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    private void initObserver() {
        // Observes with the fragment as lifecycle owner, so updates stop once the fragment is
        // destroyed.
        viewModel.mDeviceOperationVideoStepListLiveData.observe(this, operationVideoList -> {
            progressTagList = operationVideoList;
            binding.videoPlayProgressView.setProgressTagList(progressTagList);
        });
    }

    private void initBinding(View root) {
        binding = FragmentDeviceVideoPlayBinding.bind(root);
        // Scoped to the application instance, so this ViewModel and its data are shared with any
        // other screen using the same owner.
        viewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
    }


    private void publishMessageToChangeBlindBox(int messageCode) {
        // Posts a MessageWrap with the given code and -1 as its second value on the default
        // EventBus.
        EventBus.getDefault().post(new MessageWrap(messageCode, -1));
    }

    private static class MyHandler extends Handler {
        /**
         * Holds the fragment taken from the weak reference at construction time.
         */
        DeviceVideoFragment fragment;

        public MyHandler(WeakReference<DeviceVideoFragment> weakReference) {
            fragment = weakReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == COUNT_DOWN_TIME) {
                // Updates the highlighted step only while the video is playing; when playback is
                // paused or has ended, the last tag stays highlighted.
                if (fragment.player != null && fragment.player.isPlaying()) {
                    long currentPosition = fragment.player.getCurrentPosition();
                    System.out.println("当前播放进度: " + currentPosition + " 毫秒");
                    // Passes the position in milliseconds, for example 12,500 at twelve and a half
                    // seconds in.
                    fragment.videoPlayProgressView.setCheckedTag(currentPosition);
                }
                // Schedules the next poll, so the loop repeats every second until onDestroy
                // removes the runnable.
                fragment.myHandler.postDelayed(fragment.timerRunnable, 1000);
            }
        }
    }


}
