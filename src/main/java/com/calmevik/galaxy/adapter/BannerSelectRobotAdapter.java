/*
 * Shows robot avatars in a banner and plays a short video over the item at playPosition, with one
 * player and one Surface shared by all items. setVideoPlaying records the position and notifies
 * that item. Rebinding that position releases the old player, stores the robot name and installs a
 * SurfaceTexture listener on the item's texture view. When that surface becomes available and the
 * name still matches, a new Surface and player are built for the item's video URL, which streams
 * through a shared cache. When playback ends, the texture view is hidden. destroy releases the
 * surface and player and is public, so the owner can call it when leaving the screen.
 */
package com.calmevik.galaxy.adapter;

import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.CacheManager;
import com.calmevik.common.util.FoldableUtils;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.bean.BannerSelectRobotBean;
import com.calmevik.galaxy.databinding.ItemBannerRobotSelectBinding;
import com.calmevik.galaxy.ui.vincent_diagram.RoundedImageView;
import com.calmevik.galaxy.ui.vincent_diagram.RoundedTextureView;

public class BannerSelectRobotAdapter extends BaseDidoQuickAdapter<BannerSelectRobotBean, BaseDidoDataBindingHolder<ItemBannerRobotSelectBinding>> {

    /**
     * -1 means no item is chosen for playback. Only setVideoPlaying with true changes it, and a
     * later call with false never resets it.
     */
    private int playPosition = -1;
    /**
     * Wraps the SurfaceTexture of the item being played. It is created in
     * onSurfaceTextureAvailable and released in destroy.
     */
    private Surface mSurface;
    /**
     * The texture view last prepared for playback. The end-of-playback handler hides this view,
     * and a destroyed surface releases the player only if it belongs to this view.
     */
    private RoundedTextureView mRoundedTextureView;
    private SimpleExoPlayer player;
    private String videoUrl;
    /**
     * Name of the robot at playPosition when it was last bound. Surface callbacks compare against
     * it so that only that robot's view starts a video.
     */
    private String robotName;
    /**
     * Time of the last accepted setVideoPlaying call, used for a 500 ms debounce.
     */
    private long setVideoDuration = 0;
    private boolean isFinish = false;

    public BannerSelectRobotAdapter() {
        super(R.layout.item_banner_robot_select);
    }

    /**
     * Passes the bean as the change payload. position must be inside the data list, or get throws
     * IndexOutOfBoundsException.
     */
    public void setSpeaking(int position, boolean speaking) {
        BannerSelectRobotBean bean = getData().get(position);
        bean.setSpeaking(speaking);
        notifyItemChanged(position, bean);
    }

    public void setVideoPlaying(int position, boolean videoPlaying) {
        // Any call within 500 ms of the last accepted one is dropped entirely, including calls
        // with false. For example, if a call is accepted at t=1000, a call at 1300 is ignored and
        // a call at 1600 is accepted.
        if (System.currentTimeMillis() - setVideoDuration < 500) {
            LogUtil.i("test===>setVideoPlaying-");
        } else {
            setVideoDuration = System.currentTimeMillis();
            if (videoPlaying) {
                playPosition = position;
            }

            BannerSelectRobotBean bean = getData().get(position);
            bean.setPlaying(videoPlaying);
            notifyItemChanged(position, bean);
            LogUtil.d("test===>setVideoPlaying");
        }

    }

    @Override
    public void onBindViewHolder(BaseDidoDataBindingHolder<ItemBannerRobotSelectBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        // Rebinding the play position releases any running player and surface first, so at most
        // one video is prepared at a time.
        if (playPosition == position) {
            destroy();
            robotName = getData().get(playPosition).getRobotName();
            RoundedTextureView mTextureView = holder.getView(R.id.rounded_texture_view);
            initTextureView(mTextureView, getData().get(playPosition));
        }

        RoundedImageView rivPic = holder.getView(R.id.iv_pic);
        RoundedTextureView mTextureView = holder.getView(R.id.rounded_texture_view);
        // On wide screens, both the texture view and the image are fixed to 400 dp. Otherwise both
        // use -1, which is MATCH_PARENT. Either way, both views must sit in a FrameLayout for the
        // casts to succeed.
        if (FoldableUtils.isWideScreen(mTextureView.getContext())) {

            FrameLayout.LayoutParams layoutParamsTextureView = (FrameLayout.LayoutParams) mTextureView.getLayoutParams();
            layoutParamsTextureView.width = FoldableUtils.dp2px(mTextureView.getContext(), 400);
            mTextureView.setLayoutParams(layoutParamsTextureView);

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rivPic.getLayoutParams();
            layoutParams.width = FoldableUtils.dp2px(rivPic.getContext(), 400);
            rivPic.setLayoutParams(layoutParams);
        } else {
            FrameLayout.LayoutParams layoutParamsTextureView = (FrameLayout.LayoutParams) mTextureView.getLayoutParams();
            layoutParamsTextureView.width = -1;
            mTextureView.setLayoutParams(layoutParamsTextureView);

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rivPic.getLayoutParams();
            layoutParams.width = -1;
            rivPic.setLayoutParams(layoutParams);
        }


    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemBannerRobotSelectBinding> holder, BannerSelectRobotBean item) {
        ItemBannerRobotSelectBinding binding = holder.getDataBinding();
        RoundedImageView rivPic = holder.getView(R.id.iv_pic);
        // Only the avatar is loaded here. Video setup happens in onBindViewHolder.
        GlideUtil.loadImg(rivPic, item.getAvatarUrl(), rivPic);
        binding.executePendingBindings();
    }


    private void playVideo() {
        if (player != null) {
            if (isFinish) {
                seekTo(0);
                isFinish = false;
            } else
                player.play();
        }
    }


    private void seekTo(long mPosition) {
        if (player != null) {
            player.seekTo(mPosition);
        }
    }

    /**
     * Stores the URL for initExoPlayer. A null or empty URL is logged and no player is built, so
     * the item keeps its still image.
     */
    private void initPlay(String videoUrl) {
        this.videoUrl = videoUrl;
        if (videoUrl == null || videoUrl.isEmpty()) {
            LogUtil.e("test==>videoUrl 为空");
        } else {
            initExoPlayer(mSurface);
        }
    }


    /**
     * Builds a new player on every call. The callers release the previous one first, through
     * destroy in onSurfaceTextureAvailable.
     */
    private void initExoPlayer(Surface mSurface) {
        //播放器
        player = new SimpleExoPlayer.Builder(MyApplication.getInstance()).build();

        player.setVideoSurface(mSurface);

        Cache cache = CacheManager.getInstance(MyApplication.getInstance()).getCache();

        // Reads go through the shared cache first, then fall back to DefaultDataSource for the
        // actual URI, so replaying the same URL can be served from the cache.
        CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(new DefaultDataSource.Factory(MyApplication.getInstance()));
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(videoUrl));
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(mediaItem);

        player.setMediaSource(videoSource);
        // Repeat is off, so playback reaches STATE_ENDED and the listener can hide the video view.
        player.setRepeatMode(Player.REPEAT_MODE_OFF);
        player.prepare();
        player.play();
        player.setVolume(0.75f);
        player.setPlaybackParameters(player.getPlaybackParameters().withSpeed(1f));
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_ENDED) {
                    // 播放结束，进行处理
                    System.out.println("播放结束");
                    // Marks the video as finished and hides the last prepared texture view once it
                    // stops.
                    isFinish = true;
                    if (null != mRoundedTextureView) {
                        mRoundedTextureView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // 播放错误，进行处理
                System.err.println("播放错误: " + error.getMessage());
            }

            @Override
            public void onRenderedFirstFrame() {
                //首帧回调
            }
        });

    }


    private void initTextureView(RoundedTextureView mTextureView, BannerSelectRobotBean bean) {
        // Remembered so the end-of-playback and surface-destroyed callbacks act on this view.
        mRoundedTextureView = mTextureView;
        if (null != mRoundedTextureView)
            mRoundedTextureView.setVisibility(View.VISIBLE);
        mTextureView.setRADIUS(0);
        // Drops a listener left from an earlier bind of this recycled view before installing one
        // for the current bean.
        if (mTextureView.getSurfaceTextureListener() != null) {
            mTextureView.setSurfaceTextureListener(null);
        }
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // A recycled view whose bean is not the robot stored at bind time does not start
                // playback. This keeps stale surfaces from starting the wrong video.
                if (robotName.equals(bean.getRobotName())) {
                    // Releases any previous surface and player before wrapping this texture in a
                    // new Surface.
                    destroy();
                    mSurface = new Surface(surface);
                    initPlay(bean.getOpenMouthAudioVideoUrl());
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // The player is released only when this listener's view is the current one, so a
                // stale view's surface going away does not stop the active video. Returning true
                // lets the TextureView release the SurfaceTexture itself.
                if (player != null && mRoundedTextureView == mTextureView) {
                    player.release();
                    player = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }


    /**
     * Releases the surface before the player. The player reference is cleared so a later init
     * builds a fresh one.
     */
    public void destroy() {

        if (mSurface != null) {
            mSurface.release();
        }
        if (player != null) {
            player.release();
            player = null;
        }

    }

}
