/*
 * Wraps one ExoPlayer for white-noise playback and mirrors its state into LiveData. initExoPlayer
 * must run first, because it builds the player and registers this object as its analytics
 * listener. The play methods and playOrPause use player without a null check. Player callbacks
 * keep isPlaying in step and fire playComplete when playback ends. musicUrl remembers the last
 * source so playOrPause can rebuild it after the end, and clearing the view model releases the
 * player through destroy.
 */
package com.fenmelor.calmevik.ui.sleephelp.vm;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.base.BaseViewModel;
import com.socks.library.KLog;

public class WhiteNoisePlayerVM extends BaseViewModel implements AnalyticsListener {
    private ExoPlayer player;

    public MutableLiveData<Boolean> isPlaying = new MutableLiveData<>();
    public MutableLiveData<Integer> progress = new MutableLiveData<>();
    //是否播放完毕
    public MutableResult<Boolean> playComplete = new MutableResult<>();

    //音乐地址
    private String musicUrl;


    /**
     * Registering this object lets onIsPlayingChanged and onPlayerStateChanged receive the
     * player's events.
     */
    public void initExoPlayer(Context context) {
        player = new ExoPlayer.Builder(context).build();
        player.addAnalyticsListener(WhiteNoisePlayerVM.this);
    }

    /**
     * Stops and clears any current item before loading the URL, so exactly one item is queued;
     * repeat-one makes that item loop.
     */
    public void play(String audioUrl) {
        KLog.d("播放音乐：" + audioUrl);
        player.stop();
        player.clearMediaItems();
        musicUrl = audioUrl;
        MediaItem mediaItem = MediaItem.fromUri(audioUrl);
        player.addMediaItem(mediaItem);
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        player.prepare();
        // Resets the flag until onIsPlayingChanged reports that playback has actually started.
        isPlaying.setValue(false);
        player.play();
    }

    /**
     * Builds an android.resource URI from the raw resource's package, type and entry names, then
     * prepares it without starting playback. Unlike the URL overload, it neither stops the player
     * nor changes the repeat mode.
     */
    public void play(int raw, Context context) {

        Resources resources = context.getResources();
        Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                resources.getResourcePackageName(raw) + '/' +
                resources.getResourceTypeName(raw) + '/' +
                resources.getResourceEntryName(raw));
        musicUrl = uri.toString();
        MediaItem mediaItem = MediaItem.fromUri(uri);
        player.clearMediaItems();
        player.addMediaItem(mediaItem);
        player.prepare();
        isPlaying.setValue(false);
    }

    /**
     * Decides from the mirrored isPlaying flag. When the flag is true it pauses. Otherwise it
     * plays from the ready state, or rebuilds the item from musicUrl and plays from the ended
     * state. In any other state, such as idle or buffering, the call does nothing.
     */
    public void playOrPause() {
        final Boolean value = isPlaying.getValue();
        if (Boolean.TRUE.equals(value)) {
            player.pause();
        } else {
            if (player.getPlaybackState() == Player.STATE_READY) {
                player.play();
            } else if (player.getPlaybackState() == Player.STATE_ENDED) {
                player.stop();
                player.clearMediaItems();
                MediaItem mediaItem = MediaItem.fromUri(musicUrl);
                player.addMediaItem(mediaItem);
                player.prepare();


                player.play();
                // progress is reset to 0 here only after a restart from the ended state.
                progress.setValue(0);
            }
        }
    }

    @Override
    public void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
        AnalyticsListener.super.onPlayerStateChanged(eventTime, playWhenReady, playbackState);
        KLog.d("playbackState = " + playbackState);
        // Other states are only logged.
        if (playbackState == Player.STATE_ENDED) {
            //播放完毕
            playComplete.setValue(true);
        }


    }

    @Override
    public void onIsPlayingChanged(EventTime eventTime, boolean isPlaying) {
        AnalyticsListener.super.onIsPlayingChanged(eventTime, isPlaying);
        this.isPlaying.setValue(isPlaying);
    }

    @Override
    protected void onCleared() {
        destroy();
        super.onCleared();
    }

    /**
     * Detaches the listener before stopping, so the stop and release send no events into the
     * LiveData. Does nothing if initExoPlayer never ran.
     */
    public void destroy() {
        if (player != null) {
            player.removeAnalyticsListener(WhiteNoisePlayerVM.this);
            pause();
            player.stop();
            player.release();
        }
    }

    /**
     * Pauses only when a player exists and the mirrored flag is true; with an unset or false flag
     * it does nothing.
     */
    public void pause() {
        if (player != null && Boolean.TRUE.equals(isPlaying.getValue())) {
            player.pause();
        }

    }
}
