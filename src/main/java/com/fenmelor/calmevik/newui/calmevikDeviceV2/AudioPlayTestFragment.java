/*
 * Screen of six buttons that drive whatever media is playing on the device: play, pause, next,
 * previous, and music volume up and down. initView wires every button to one shared click
 * listener, which routes each click by view id to a helper. initData must run before any click,
 * because it fetches the AudioManager and tries to pick an active media session controller. Each
 * transport helper uses that controller when one was found and otherwise sends a press-and-release
 * media key pair through AudioManager. It then shows a short toast naming the action.
 */
package com.fenmelor.calmevik.newui.calmevikDeviceV2;

import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.calmevik.common.base.OnClickEvent;

import java.util.List;

public class AudioPlayTestFragment extends BaseFragment {
    private static final String TAG = "AudioPlayTestFragment";
    
    private AudioManager audioManager;
    /**
     * Holds the first active session found in initData, or null when none was active or the lookup
     * threw. While it is null, every transport helper falls back to media-key dispatch.
     */
    private MediaController mediaController;
    
    /**
     * One listener is shared by all six buttons. A click whose view id matches none of the
     * branches does nothing.
     */
    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_play) {
                playMedia();
            } else if (id == R.id.btn_pause) {
                pauseMedia();
            } else if (id == R.id.btn_next) {
                nextTrack();
            } else if (id == R.id.btn_pre) {
                previousTrack();
            } else if (id == R.id.btn_vol_add) {
                adjustVolume(true);
            } else if (id == R.id.btn_vol_sub) {
                adjustVolume(false);
            }
        }
    };
    
    @Override
    protected int layoutId() {
        return R.layout.fragment_audio_play_test;
    }
    
    @Override
    protected void initView(View view) {
        view.findViewById(R.id.btn_play).setOnClickListener(onClickEvent);
        view.findViewById(R.id.btn_pause).setOnClickListener(onClickEvent);
        view.findViewById(R.id.btn_next).setOnClickListener(onClickEvent);
        view.findViewById(R.id.btn_pre).setOnClickListener(onClickEvent);
        view.findViewById(R.id.btn_vol_add).setOnClickListener(onClickEvent);
        view.findViewById(R.id.btn_vol_sub).setOnClickListener(onClickEvent);
    }
    
    @Override
    protected void initData(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        initMediaController(context);
    }
    
    /**
     * Asks MediaSessionManager for the active sessions, passing this class as the component, and
     * keeps only the first controller in the returned list. Any exception, such as a refused
     * session query, is logged and leaves mediaController null, so the key-event fallback applies.
     */
    private void initMediaController(Context context) {
        try {
            MediaSessionManager mediaSessionManager = 
                    (MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE);
            if (mediaSessionManager != null) {
                List<MediaController> controllers = mediaSessionManager.getActiveSessions(
                        new ComponentName(context, AudioPlayTestFragment.class));
                // An empty list means no app currently holds an active session, and the field then
                // stays null.
                if (!controllers.isEmpty()) {
                    mediaController = controllers.get(0);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "initMediaController: ", e);
        }
    }
    
    /**
     * 使用MediaController控制媒体播放，没有时发送媒体按键
     */
    private void playMedia() {
        if (mediaController != null) {
            mediaController.getTransportControls().play();
        } else {
            // A DOWN event followed by an UP event makes one complete key press, the same pair a
            // hardware media button sends.
            audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY));
            audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY));
        }
        // The toast shows on both paths, so it confirms the click, not that any player reacted.
        showToast("播放");
    }
    
    private void pauseMedia() {
        if (mediaController != null) {
            mediaController.getTransportControls().pause();
        } else {
            audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE));
            audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PAUSE));
        }
        showToast("暂停");
    }
    
    private void nextTrack() {
        if (mediaController != null) {
            mediaController.getTransportControls().skipToNext();
        } else {
            audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT));
            audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT));
        }
        showToast("下一曲");
    }
    
    private void previousTrack() {
        if (mediaController != null) {
            mediaController.getTransportControls().skipToPrevious();
        } else {
            audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS));
            audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS));
        }
        showToast("上一曲");
    }
    
    /**
     * 调整音量
     *
     * @param increase true为增加音量，false为减小音量
     */
    private void adjustVolume(boolean increase) {
        // Each click moves the music stream by one step in the chosen direction, and FLAG_SHOW_UI
        // asks the system to show its volume panel. At the stream's maximum or minimum, further
        // clicks leave the level unchanged.
        int direction = increase ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER;
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, AudioManager.FLAG_SHOW_UI);
        showToast(increase ? "音量+" : "音量-");
    }
    
    private void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
