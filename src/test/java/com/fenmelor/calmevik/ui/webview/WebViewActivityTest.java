/*
 * Follows the user agreement link from the about screen into the web view and checks the title and
 * the address loaded there. It then fetches the same path from a local backend to confirm that the
 * page is served there, and closes the web view with back.
 */
package com.fenmelor.calmevik.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.setting.AboutUsActivity;
import com.calmevik.common.base.OnClickEvent;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** About us → the user agreement in the web view; the replacement serves the page the app names. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void userAgreementOpensUnderItsTitleAndBackCloses() throws Exception {
        Activity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        OnClickEvent.lastTime = 0;
        about.findViewById(R.id.tv_user_agreement).performClick();
        Intent next = Shadows.shadowOf(about).getNextStartedActivity();
        // The web view is built from the intent the about screen started, so it receives the same
        // extras a real tap sends.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();

        assertEquals(about.getString(R.string.m_about_5), ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        // Robolectric's WebView shadow only records the last URL passed to loadUrl; nothing is
        // fetched at this point.
        String url = Shadows.shadowOf((WebView) web.findViewById(R.id.my_webview)).getLastLoadedUrl();
        assertEquals("https://app.vendor.example/userAgreement_en.html", url);
        // The backend is started only for this check, and it is stopped in finally even when the
        // assertion fails.
        Backend backend = AppHost.startBackend();
        // Only the path of the app's address is kept. substring(1) removes the path's leading
        // slash before it is appended to the backend's base address.
        try (InputStream page = new URL(backend.baseUrl() + URI.create(url).getPath().substring(1)).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<title>User Agreement</title>"));
        } finally {
            backend.stop();
        }

        web.onBackPressed();
        // isFinishing is true once the back press has led the activity to call finish.
        assertTrue(web.isFinishing());
    }
}
