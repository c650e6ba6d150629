/*
 * Plays a muted, endlessly looping video from a URL onto a SurfaceView and hides a cover image
 * once the player is ready. Calls must come in order: initExoPlayer builds the player,
 * initExoMediaPlayer attaches the surface and registers this object as listener, and playMedia
 * then starts a source. onPause, onResume and onDestroy follow the screen lifecycle. The last URL
 * is kept so onResume can rebuild the item after playback has ended.
 */
package com.fenmelor.calmevik.ui.sleephelp.vm;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.calmevik.common.base.BaseViewModel;

public class ExoMediaVM extends BaseViewModel implements Player.Listener {
    /**
     * The last URL given to playMedia, which onResume reuses to reload after the ended state.
     */
    private String url = "";
    private ExoPlayer player;
    private AppCompatImageView ivImg;

    public void setCover(AppCompatImageView ivImg) {
        this.ivImg = ivImg;
    }

    public void initExoPlayer(Context context) {
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(
                context);
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(
                context)
                .setDataSourceFactory(dataSourceFactory);
        player = new ExoPlayer.Builder(context)
                .setMediaSourceFactory(mediaSourceFactory)
                .build();
    }

    public void initExoMediaPlayer(SurfaceView surfaceView) {
        player.setVideoSurfaceView(surfaceView);
        // Without this registration onPlaybackStateChanged never fires and the cover stays
        // visible.
        player.addListener(this);
    }

    public void playMedia(String url) {
        this.url = url;
        // Stop and clear first so the previous item is dropped before the new one is set.
        player.stop();
        player.clearMediaItems();
        // Repeat-one together with zero volume gives a silent loop.
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        player.setVolume(0f);
        MediaItem mediaItem = MediaItem.fromUri(url);
        player.setMediaItem(mediaItem);
        player.prepare();
        player.play();
    }

    public void onPause() {
        player.pause();
    }

    public void onResume() {
        // Ready just resumes, and ended rebuilds the item from the stored URL; idle or buffering
        // states are left alone.
        if (player.getPlaybackState() == Player.STATE_READY) {
            player.play();
        } else if (player.getPlaybackState() == Player.STATE_ENDED) {
            player.stop();
            player.clearMediaItems();
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
            MediaItem mediaItem = MediaItem.fromUri(url);
            player.setMediaItem(mediaItem);
            player.prepare();
            player.play();
        }
    }

    public void onDestroy() {
        player.removeListener(this);
        player.pause();
        player.release();
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_READY && ivImg != null) {
            ivImg.setVisibility(View.GONE);
        }
    }
}
