/*
 * Walks from the audio track page to its advanced EQ web page, then plays the page's part by
 * calling the EQBridge object directly. A change call must send the connected speaker a frame
 * beginning aa9a0a. A save call must finish the page. The page's result is then handed back to the
 * track page by hand, and the track page must show the curve's last q value. The backend is
 * started and stopped inside the test rather than once per class.
 */
package com.fenmelor.calmevik.newui.sound;

import static com.fenmelor.calmevik.ui.device.DeviceTesting.next;
import static com.fenmelor.calmevik.ui.device.DeviceTesting.open;
import static com.fenmelor.calmevik.ui.device.DeviceTesting.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.device.DeviceTesting;
import com.calmevik.common.base.OnClickEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import backend.Backend;
import backend.StandInDevice;

/** The speaker's advanced EQ page: the page's EQBridge calls set the speaker as the page changes and hand the saved curve back to the track page. */
@RunWith(RobolectricTestRunner.class)
public class SoundWebViewActivityTest {
    /**
     * Ten gains and ten q values. Only the tenth q, 2.5, differs from the rest, so seeing it on
     * the track page shows that the saved curve itself was applied.
     */
    private static final String EQ = "{\"gains\":[1,2,3,4,5,-1,-2,-3,-4,-5],\"qValues\":[1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,1.5,2.5]}";

    @After
    public void closeScreens() {
        DeviceTesting.closeScreens();
    }

    @Test
    public void thePagesChangesReachTheSpeakerAndItsSaveReturnsTheCurve() throws Exception {
        Backend backend = AppHost.startBackend();
        DeviceTesting.signedIn(backend);
        StandInDevice speaker = DeviceTesting.connected("Calmevik Speaker");
        // As the speaker's sound page opens its custom style.
        BluetoothAudioTrackActivity track = open(BluetoothAudioTrackActivity.class, new Intent(RuntimeEnvironment.getApplication(), BluetoothAudioTrackActivity.class));
        run(1000);
        // A new user's first custom preset, from the list's add tile (which reads the replacement's list).
        RecyclerView presets = track.findViewById(R.id.audio_track_ry);
        // The adapter's list is null until the presets load, so the test waits for it before
        // laying the list out.
        assertTrue(AppHost.settleUntil(() -> ((AudioTracksAdapter) presets.getAdapter()).getItemDataList() != null, 15_000));
        // The list is measured and laid out by hand at 1080 pixels wide and up to 1920 tall, so
        // that position 0 has a view holder whose footer can be clicked.
        presets.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        presets.layout(0, 0, 1080, 1920);
        presets.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.footer_view).performClick();
        // Two or more items means the add tile produced a preset beside it. The wait here is up to
        // 30 s.
        AppHost.settleUntil(() -> presets.getAdapter().getItemCount() >= 2, 30_000);
        assertEquals(View.VISIBLE, track.findViewById(R.id.advanced_settings).getVisibility());
        // Reset, as the other tests here do before a quick second tap, so the advanced settings
        // tap is not held back by the footer tap just before it.
        OnClickEvent.lastTime = 0;
        track.findViewById(R.id.advanced_settings).performClick();
        Intent pageIntent = next(track);
        SoundWebViewActivity page = open(SoundWebViewActivity.class, pageIntent);
        WebView web = page.findViewById(R.id.sound_webview);
        assertEquals("https://app.audio-vendor.example/audio_equalizer/index_en.html", shadowOf(web).getLastLoadedUrl());
        // The page as it loads and calls the bridge.
        shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        // The bridge object the activity registered on the WebView under the name EQBridge.
        SoundWebViewActivity.WebViewJavaScriptInterface bridge = (SoundWebViewActivity.WebViewJavaScriptInterface) shadowOf(web).getJavascriptInterface("EQBridge");
        speaker.received.clear();

        bridge.onEQDataChange(EQ);
        // The EQ write is asynchronous, so the test polls for up to 30 s.
        AppHost.settleUntil(() -> speaker.received.stream().anyMatch(f -> f.startsWith("aa9a0a")), 30_000);
        assertTrue(speaker.received.toString(), speaker.received.stream().anyMatch(f -> f.startsWith("aa9a0a")));
        bridge.onEQSave(EQ);
        assertTrue(page.isFinishing());

        ShadowActivity shadowPage = shadowOf(page);
        // Robolectric does not deliver the finished page's result by itself, so receiveResult
        // passes the page's result code and intent to the track page's result handling.
        shadowOf(track).receiveResult(pageIntent, shadowPage.getResultCode(), shadowPage.getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowPage.getResultCode());
        // The 16k q label shows the tenth q of the saved JSON, 2.5.
        assertEquals("2.5", ((TextView) track.findViewById(R.id.seekbar_q_16k_tv)).getText().toString());
        backend.stop();
    }
}
