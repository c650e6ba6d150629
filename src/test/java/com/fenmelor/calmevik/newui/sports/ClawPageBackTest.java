/*
 * Checks that back on the Claw web page is first offered to the page's script. A back press must
 * evaluate a script that calls window.onBackPressed when it exists. The test then answers the
 * script callback itself: "true" keeps the activity open and "false" lets it finish.
 */
package com.fenmelor.calmevik.newui.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.FragmentContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The Claw home page: back asks the page first; the page keeps it when it handles back, otherwise the page closes. */
@RunWith(RobolectricTestRunner.class)
public class ClawPageBackTest {

    @Test
    public void backStaysWhenThePageHandlesItAndClosesOtherwise() throws Exception {
        // As the AI home page's Claw label opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentContentActivity.class)
                .putExtra("h5_route", "/calmevikClawIndex").putExtra("fragment_tag", 22);
        // setup() takes the activity through create, start and resume, so its back callback and
        // WebView exist.
        FragmentContentActivity page = Robolectric.buildActivity(FragmentContentActivity.class, intent).setup().get();
        AppHost.settle(200);
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.h5_page_webview));

        // Goes through the dispatcher, as a system back would, so the activity's registered
        // callback runs.
        page.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("window.onBackPressed ? window.onBackPressed() : false", web.getLastEvaluatedJavascript());
        // No script engine runs, so the page's answer is fed to the stored callback by hand as the
        // string "true".
        web.getLastEvaluatedJavascriptCallback().onReceiveValue("true");
        assertFalse(page.isFinishing());

        // Each press evaluates the script again, so the callback answered here is the one from
        // this second press.
        page.getOnBackPressedDispatcher().onBackPressed();
        web.getLastEvaluatedJavascriptCallback().onReceiveValue("false");
        assertTrue(page.isFinishing());
    }
}
