package com.fenmelor.calmevik.newui.aiMusic.playerManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.media.session.MediaButtonReceiver;

/**
 * Forwards notification actions and media-button intents to the running player service. Nothing
 * happens while no service instance exists. Unknown actions are ignored.
 */
public class AiMusicPlayerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        AiMusicPlayerService service = AiMusicPlayerService.getInstance();

        // A null or media-button action is treated as a media-button intent and goes to the
        // service's media session, not the switch below.
        if (action == null || Intent.ACTION_MEDIA_BUTTON.equals(action)) {
            // Chuyển tiếp các intent từ MediaButton (tai nghe, bluetooth...)
            if (service != null) {
                MediaButtonReceiver.handleIntent(service.getMediaSession(), intent);
            }
            return;
        }

        if (service == null) return;

        switch (action) {
            case "ACTION_PLAY":
                service.play();
                break;
            case "ACTION_PAUSE":
                service.pause();
                break;
            case "ACTION_PREVIOUS":
                service.skipToPrevious();
                break;
            case "ACTION_NEXT":
                service.skipToNext();
                break;
        }
    }
}
