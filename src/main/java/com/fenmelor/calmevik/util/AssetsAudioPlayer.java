/*
 * Plays one of two bundled prompt sounds, chosen by language, and ignores play requests while that
 * sound is still in progress. A single app-wide instance holds one MediaPlayer and a set of paths
 * in progress. play adds the path before asynchronous preparation. Completion, error, stop and a
 * failed asset open each remove it, and only then can the sound play again.
 */
package com.fenmelor.calmevik.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.calmevik.common.util.LanguageUtil;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * Assets 音频播放器
 * 支持同一音频同时只能播放一次
 */
public class AssetsAudioPlayer {

    /**
     * Declared volatile so the double-checked lazy creation in getInstance publishes a fully built
     * object.
     */
    private static volatile AssetsAudioPlayer instance;
    private final Context context;
    private MediaPlayer mediaPlayer;
    private final Set<String> playingSet = new HashSet<>();
    private String currentAssetPath;

    private AssetsAudioPlayer(Context context) {
        // Holding the application context keeps this long-lived object from holding on to the
        // caller's Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used; contexts passed later are ignored.
     */
    public static AssetsAudioPlayer getInstance(Context context) {
        if (instance == null) {
            synchronized (AssetsAudioPlayer.class) {
                if (instance == null) {
                    instance = new AssetsAudioPlayer(context);
                }
            }
        }
        return instance;
    }

    /**
     * 播放 assets 中的音频
     */
    public synchronized void play() {
        // 如果这个文件已经在播放，则直接返回
        String assetPath = "";
        // Simplified Chinese uses a file at the assets root, and every other language uses the
        // English file under audio/.
        if (LanguageUtil.isSimpleZh()) {
            assetPath = "xiaohe_exception_audio_url.mp3";
        } else {
            assetPath = "audio/offline_en.mp3";
        }
        // The path stays in the set from here until completion, error or stop, and that is what
        // blocks overlapping playback.
        if (playingSet.contains(assetPath)) {
            return;
        }

        try {
            // 添加到正在播放集合中
            playingSet.add(assetPath);
            currentAssetPath = assetPath;

            // 打开 assets 文件
            AssetFileDescriptor fileDescriptor = context.getAssets().openFd(assetPath);

            // 初始化 MediaPlayer
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            // Per Android's MediaPlayer contract, the descriptor may be closed once setDataSource
            // returns.
            fileDescriptor.close();
            String finalAssetPath = assetPath;
            mediaPlayer.setOnPreparedListener(mp -> {
                mp.start();
                // 播放完毕后移除标记
                mp.setOnCompletionListener(completionMp -> {
                    playingSet.remove(finalAssetPath);
                    releaseMediaPlayer();
                });
            });

            // 播放错误时移除标记并释放资源
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                playingSet.remove(finalAssetPath);
                releaseMediaPlayer();
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            });

            // 开始异步准备
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // Removing the mark when the asset cannot be opened lets a later call try again.
            playingSet.remove(assetPath);
            e.printStackTrace();
        }
    }

    /**
     * 停止播放
     */
    public synchronized void stop() {
        // Acts only while sound is playing; a player that is still preparing is not touched here.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            playingSet.remove(currentAssetPath);
            releaseMediaPlayer();
        }
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            currentAssetPath = null;
        }
    }

    /**
     * 释放资源
     */
    public synchronized void release() {
        // Calls releaseMediaPlayer after stop so that a player that was not playing is freed too,
        // then drops all marks.
        stop();
        releaseMediaPlayer();
        playingSet.clear();
    }
}
