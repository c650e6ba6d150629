/*
 * Shows a centered dialog that plays the home video URL from the system config with ExoPlayer on a
 * rounded TextureView, with a seek bar, time labels, a close button and a full-screen toggle. The
 * constructor calls initDialog, which shows the dialog, binds the views and waits for the texture
 * surface. When the surface becomes available, initExoPlayer builds a looping, cache-backed
 * player, and a Runnable on the shared Handler refreshes the seek bar and labels every second.
 * Dismissing the dialog or destroying the surface releases the player and the Surface, and a null
 * player stops the refresh loop.
 */
package com.fenmelor.calmevik.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.SystemConfigResult;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.CacheManager;
import com.calmevik.common.widget.CommonDialog;
import com.calmevik.magic_voice.widget.RoundedTextureView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class NewUserVideoDialog {
    private Context mContext;
    private RoundedTextureView videoView;
    /**
     * Created only in initExoPlayer once a surface exists, and reset to null by destroyPlayer or
     * by surface destruction, so every use checks for null first.
     */
    private SimpleExoPlayer player;
    private CommonDialog dialog;
    private SystemConfigResult mSystemConfigResult;
    private String videoUrl;
    private Surface videoSurface;
    /**
     * Used by setDialogFull as dimension resource ids for the non-full-screen window size; a value
     * of zero means wrap content in that direction.
     */
    private int width;
    private int height;
    SeekBar seekBar;
    TextView startTime;
    TextView endTime;

    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            //进度改变时
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            //开始触摸
        }

        // Progress is in milliseconds because the runnable sets the seek bar max to the duration.
        // The seek only applies while playing, so a drag while paused leaves the position
        // unchanged.
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            //停止触摸 根据停止触摸的时的进度，控制视频播放的进度。
            int progress = seekBar.getProgress();
            if(player != null && player.isPlaying()){
                player.seekTo(progress);
            }
        }
    };
    private Handler handler = new Handler();
    /**
     * Polls once per second: the formatted duration goes to startTime, the current position goes
     * to endTime, and the seek bar max and progress are set in milliseconds. The null check
     * returns before reposting, so the loop ends once the player is released.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if(player == null)return;
            if(player.isPlaying()) {
                startTime.setText(time(player.getDuration()));
                int max = (int) player.getDuration();
                seekBar.setMax(max);
                Log.d("VideoDialog", "runnable max:" + max);
                int c = (int) player.getCurrentPosition();
                Log.d("test", "current:" + (c / 1000));
                seekBar.setProgress(c);

                endTime.setText(time(player.getCurrentPosition()));
            }
            handler.postDelayed(runnable, 1000);
        }
    };
    /**
     * Formats milliseconds as mm:ss with the UTC zone so the local offset does not shift the
     * result, e.g. 75,000 ms gives "01:15". Only minutes within the hour are shown, so 3,725,000
     * ms gives "02:05".
     */
    protected String time(long millionSeconds) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millionSeconds);
        return simpleDateFormat.format(c.getTime());
    }

    /**
     * The dialog appears as soon as this constructor runs, because initDialog calls showDialog.
     */
    public NewUserVideoDialog(Context context, SystemConfigResult systemConfigResult){
        mSystemConfigResult = systemConfigResult;
        mContext = context;
        initDialog();
    }

    private boolean isFull = false;
    /**
     * -1 is MATCH_PARENT and the other branch is 700 dp; the cast requires the video view's parent
     * to be a FrameLayout.
     */
    private void setVideoHeight(boolean full){
        FrameLayout.LayoutParams newParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        if(full){
            newParams.height = -1;
        }else{
            newParams.height = AppUtil.dp2px(mContext, 700);
        }
        videoView.setLayoutParams(newParams);
    }

    private void playVideo() {
        if (player != null) {
            player.play();
        }
    }

    private void pauseVideo() {
        if (player != null) {
            player.pause();
        }
    }

    /**
     * Releases the player before the Surface it renders into, and nulls both so that repeated
     * calls do nothing and the polling runnable stops.
     */
    private void destroyPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (videoSurface != null) {
            videoSurface.release();
            videoSurface = null;
        }
    }

    /**
     * Requires videoUrl to be set. Reads go through CacheDataSource backed by the shared
     * CacheManager cache, the single item loops with REPEAT_MODE_ONE, and prepare is called here
     * while play is left to the first-frame listener.
     */
    private void initExoPlayer(Surface surface){
        player = new SimpleExoPlayer.Builder(mContext).build();
        player.setVideoSurface(surface);

        // 获取缓存实例
        Cache cache = CacheManager.getInstance(mContext).getCache();

        CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(new DefaultDataSource.Factory(mContext));

        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(videoUrl));
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                .createMediaSource(mediaItem);

        player.setMediaSource(mediaSource);
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        player.prepare();

        //设置播放倍速
        PlaybackParameters playbackParameters = player.getPlaybackParameters().withSpeed(1f);
        player.setPlaybackParameters(playbackParameters);

        // 添加播放监听，首帧渲染后开始播放
        player.addListener(new Player.Listener() {

            @Override
            public void onPlaybackStateChanged(int playbackState) {
            }

            @Override
            public void onRenderedFirstFrame() {
                // 首帧渲染完成

                if (videoView.isAvailable()) {
                    playVideo();
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // 处理播放错误
                System.err.println("播放错误: " + error.getMessage());
            }
        });
    }

    /**
     * The surface listener is registered before videoUrl is assigned. This works because the
     * texture becomes available only after layout, by which time the rest of this method has run.
     * If the config is null the method returns early: videoUrl stays null, so no player is built,
     * and no dismiss listener is added.
     */
    private void initDialog(){
        View inflater = View.inflate(mContext, R.layout.dialog_new_user_video, null);
        dialog = new CommonDialog(mContext,inflater);
        dialog.setGravity(Gravity.CENTER);
        dialog.showDialog();
        ProgressBar progressBar = inflater.findViewById(R.id.progress);
        progressBar.setVisibility(View.GONE);

        seekBar = inflater.findViewById(R.id.seekbar);
        seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        startTime = inflater.findViewById(R.id.tv_start_time);
        endTime = inflater.findViewById(R.id.tv_end_time);
        videoView = inflater.findViewById(R.id.video_view);
        videoView.setRADIUS(0);
        videoView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                // Without a URL no Surface or player is created. Otherwise the texture is wrapped
                // in a Surface, the player is built on it and polling starts at once.
                if (videoUrl == null) return;
                videoSurface = new Surface(surface);
                initExoPlayer(videoSurface);
                handler.postDelayed(runnable, 0);
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                // Does the same release as destroyPlayer. Returning true tells TextureView to
                // release the SurfaceTexture itself, and the null player halts the runnable on its
                // next run.
                if (player != null) {
                    player.release();
                    player = null;
                }
                if (videoSurface != null) {
                    videoSurface.release();
                    videoSurface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

            }
        });

        ImageView button = inflater.findViewById(R.id.iv_dismiss);
        button.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });

        ImageView imageFull = inflater.findViewById(R.id.iv_play);
        imageFull.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Each tap flips isFull, swaps the icon and resizes both the window and the video
                // view.
                if(isFull){
                    imageFull.setImageResource(R.drawable.ic_full_yes);
                    isFull = false;
                }else{
                    imageFull.setImageResource(R.drawable.ic_full_no);
                    isFull = true;
                }
                setDialogFull(isFull);
            }
        });
        if(mSystemConfigResult == null)return;
        videoUrl = mSystemConfigResult.getData().getHomeVideo();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The player is released first, then pending polls are removed so that no refresh
                // runs against the released views.
                destroyPlayer();
                handler.removeCallbacks(runnable);
            }
        });

    }
    /**
     * Full screen makes the window and the video view MATCH_PARENT. Otherwise width and height are
     * resolved through getDimensionPixelOffset, or set to -2 (WRAP_CONTENT) when zero, and the
     * video view returns to 700 dp.
     */
    private void setDialogFull(boolean full){
        setVideoHeight(full);
        WindowManager.LayoutParams newParams = dialog.getLayoutParams();
        if(full){
            newParams.height = -1;
            newParams.width = -1;
        }else{
            if(width == 0){
                newParams.width = -2;
            }else {
                newParams.width = mContext.getResources().getDimensionPixelOffset(width);
            }

            if(height == 0){
                newParams.height = -2;
            }else{
                newParams.height =  mContext.getResources().getDimensionPixelOffset(height);
            }
        }
        dialog.setLayoutParams(newParams);
    }
}
