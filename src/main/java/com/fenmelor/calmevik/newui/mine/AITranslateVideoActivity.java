/*
 * Either forwards straight to the face-to-face translation screen or shows an introduction page
 * with a video and usage text. The forward happens in onCreate when the connected Bluetooth device
 * is not found to support earphone translation, or when the caller set the device-details flag to
 * 1. Otherwise the page requests its content over HTTP, fills the texts and the cover from the
 * reply, and builds a cached ExoPlayer that renders onto a TextureView. The player and the Surface
 * are shared fields: whichever of player creation and surface availability happens second links
 * them, and destroying the surface or the activity releases the player.
 */
package com.fenmelor.calmevik.newui.mine;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Bundle;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.bluetooth.OneClickConnectionUtils;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.WitticismFunctionResult;
import com.fenmelor.calmevik.ui.translate.socketVersion.SocketFaceToFaceTranslateActivity;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.CacheManager;
import com.calmevik.common.util.Constant;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.magic_voice.databinding.LayoutUsageVideoShowBinding;
import com.calmevik.magic_voice.widget.RoundedTextureView;

import java.util.List;

public class AITranslateVideoActivity extends BaseActivity {

    private LayoutUsageVideoShowBinding binding;

    private SimpleExoPlayer player;
    private Surface mSurface;
    private String videoUrl;
    private RoundedTextureView roundedTextureView;
    private boolean isStartFromDevice = false;//是否从设备启动

    /**
     * Int extra that defaults to 0; a value of 1 forces the forward to the translation screen even
     * when the connected device supports earphone translation.
     */
    private int startFromDevice = 0;

    @Override
    public void onResume() {
        super.onResume();

    }

    //已连接设备支持耳机翻译且有已配对的连接设备时返回true
    private boolean isSupportTTSVoiceByFirstFace() {
        if (BluetoothDeviceViewModel.isConnected()) {//蓝牙是连接的
            CalmevikProductBean.ChildrenBean childrenBean = commonViewModel.getDeviceMessageByProductListName(BluetoothDeviceViewModel.connectingDevice.getName());
            List<BluetoothDevice> connectedDeviceInPaired = OneClickConnectionUtils.getInstance().getConnectedDeviceInPaired();
            boolean isPair = false;
            if (connectedDeviceInPaired != null && !connectedDeviceInPaired.isEmpty()) {
                isPair = true;
            }
            if (childrenBean != null && childrenBean.getSupportEarTranslation() == 1 && isPair) {
                //连接的设备支持耳机使用方式
                return true;
            }
        }

        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startFromDevice = getIntent().getIntExtra(Constant.IS_START_DEVICE_DETAILS_FACE, 0);
        // Forward case: both extras are passed on, and returning right after finish() skips
        // binding, content and listener setup for a screen that will not be shown.
        if (!isSupportTTSVoiceByFirstFace() || startFromDevice==1) {
            isStartFromDevice = getIntent().getBooleanExtra(Constant.IS_START_FROM_DEVICE, false);
            Intent intent = new Intent(AITranslateVideoActivity.this, SocketFaceToFaceTranslateActivity.class);
            intent.putExtra(Constant.IS_START_FROM_DEVICE, isStartFromDevice);
            intent.putExtra(Constant.IS_START_DEVICE_DETAILS_FACE, startFromDevice);
            startActivity(intent);
            finish();
            return;
        }
        initBinding();
        setContentView(binding.getRoot());
        isStartFromDevice = getIntent().getBooleanExtra(Constant.IS_START_FROM_DEVICE, false);
        initData();
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        binding.tvGo.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Rereads the start flag from the intent and forwards both extras the same way as
                // the early redirect, then closes this page.
                isStartFromDevice = getIntent().getBooleanExtra(Constant.IS_START_FROM_DEVICE, false);
                Intent intent = new Intent(AITranslateVideoActivity.this, SocketFaceToFaceTranslateActivity.class);
                intent.putExtra(Constant.IS_START_FROM_DEVICE, isStartFromDevice);
                intent.putExtra(Constant.IS_START_DEVICE_DETAILS_FACE, startFromDevice);
                startActivity(intent);
                finish();
            }
        });
        binding.ivPlay.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Starts or resumes playback, then hides the play button and the cover image so
                // the video surface shows; tapping the video pauses it and brings back the play
                // button, but the cover stays hidden.
                playVideo();
                setPlayViewVisible(false);
                binding.ivPic.setVisibility(View.GONE);
            }
        });
        binding.roundedTextureView.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                pauseVideo();
                setPlayViewVisible(true);
            }
        });
        roundedTextureView = binding.roundedTextureView;
        float dp = 0f;
        roundedTextureView.setRADIUS(dp);
        binding.ivPic.setRadius(dp);
        roundedTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // If the player was built before the surface existed, it received a null surface
                // and is linked here; if the player is built later, initPlay passes mSurface to it
                // directly.
                mSurface = new Surface(surface);
                if (player != null) {
                    player.setVideoSurface(mSurface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Releases the player and the Surface along with the view; returning true lets the
                // TextureView release the SurfaceTexture itself. After this the player is null, so
                // play and pause taps do nothing.
                if (player != null) {
                    player.release();
                    player = null;
                }
                if (mSurface != null) {
                    mSurface.release();
                    mSurface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });

    }

    /**
     * Remembers the URL; a null or empty URL is only logged, so no player is built and the play
     * button has no effect.
     */
    private void initPlay(String videoUrl) {
        this.videoUrl = videoUrl;
        if (videoUrl == null || videoUrl.isEmpty()) {
            LogUtil.e("test==>videoUrl 为空");
            return;
        }
        initExoPlayer(mSurface);
    }

    private void setPlayViewVisible(boolean isShow) {
        if (isShow) {
            binding.ivPlay.setVisibility(View.VISIBLE);
        } else {
            binding.ivPlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player if the surface callback has not already done so; the null check
        // keeps it from being released twice.
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void initObserver() {

    }

    private void initData() {
        getWitticismFunction(1);
        initObserver();
    }

    private void initBinding() {
        binding = LayoutUsageVideoShowBinding.inflate(getLayoutInflater());
    }

    /**
     * Builds the player to read through the shared cache: cached data is served from it and the
     * rest is fetched by the default data source. prepare() loads the media without starting it,
     * so playback begins only when playVideo calls play().
     */
    private void initExoPlayer(Surface surface) {
        player = new SimpleExoPlayer.Builder(this).build();
        player.setVideoSurface(surface);
        //加缓存
        Cache cache = CacheManager.getInstance(this).getCache();
        CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(new DefaultDataSource.Factory(this));
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(videoUrl));
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(mediaItem);
        player.setMediaSource(mediaSource);
        player.prepare();
        float speed = 1f;
        player.setPlaybackParameters(player.getPlaybackParameters().withSpeed(speed));
        //播放完成
        player.addListener(new Player.Listener() {
            @Override
            public void onRenderedFirstFrame() {

            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // When the end is reached, the play button reappears and isFinish tells the next
                // playVideo call to restart from the beginning.
                if (playbackState == Player.STATE_ENDED) {
                    System.out.println("播放结束");
                    setPlayViewVisible(true);
                    isFinish = true;
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                System.err.println("播放错误: " + error.getMessage());
            }
        });

    }

    private boolean isFinish = false;

    private void playVideo() {
        if (player != null) {
            // After the end, seeking to 0 is enough to restart, because playWhenReady is still set
            // from the earlier play() call; for example, the video ends, the user taps play, the
            // player seeks to 0, isFinish becomes false and the video plays again from the start.
            if (isFinish) {
                seekTo(0L);
                isFinish = false;
            } else {
                player.play();
            }
        }
    }

    private void pauseVideo() {
        if (player != null) {
            player.pause();
        }
    }

    private void seekTo(long timeMills) {
        if (player != null) {
            player.seekTo(timeMills);
        }
    }

    private void updateUI(WitticismFunctionResult.DataBean data) {
        // The reply can arrive after the page has started closing; this check skips the view
        // updates in that case.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        GlideUtil.loadImg(binding.getRoot(), data.getVideoCoverImgUrl(), binding.ivPic);
        initPlay(data.getVideoUrl());
        binding.tvFunctionTitle.setText(data.getDescriptionTitle());
        binding.tvFunctionDetails.setText(data.getDescription());
        binding.tvUsageTitle.setText(data.getInstructionsTitle());
        binding.tvUsageTips.setText(data.getInstructions());
    }

    private void getWitticismFunction(int type) {
        String wistFunctionUrl = "http://app.service-host.example/mystery/witticsmFunction/getWitticismFunction?type=" + type;
        RetrofitRequest.sendGetRequest(wistFunctionUrl, WitticismFunctionResult.class, new RetrofitRequest.ResultHandler<WitticismFunctionResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(WitticismFunctionResult witticismFunctionResult) {
                // Success is decided by comparing the reply's code with NETWORK_RESULT_OK; any
                // other code shows the reply's message as a toast and leaves the page without
                // content or a player.
                if (com.fenmelor.calmevik.util.Constant.NETWORK_RESULT_OK.equals(witticismFunctionResult.getCode())) {
                    updateUI(witticismFunctionResult.getData());
                } else {
                    ToastUtils.show(witticismFunctionResult.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }
}
