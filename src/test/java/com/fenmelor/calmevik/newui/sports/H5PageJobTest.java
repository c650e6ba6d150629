/*
 * Opens FragmentContentActivity with the H5 fragment tag and a route, finds the H5PageFragment it
 * shows, and calls the SportHealthJsBridge registered on its WebView as the page's script would.
 * The route decides the URL that is loaded. navigateTo opens a new H5 page for an H5 route, shows
 * a tip for the device route when no device is connected, and opens the AI chat screen for the
 * answer route. A backend is started for the class, a fixed number is signed in before each test,
 * and screens are closed after each test.
 */
package com.fenmelor.calmevik.newui.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.appV2.ring.RingTesting;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/**
 * FragmentContentActivity's tag 22 shows H5PageFragment for a route; its WebView loads the
 * route's page and the page's bridge (AndroidInterface) answers as the page calls it.
 */
@RunWith(RobolectricTestRunner.class)
public class H5PageJobTest {

    /**
     * Started once before the class and stopped after it.
     */
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void signIn() {
        Application app = RuntimeEnvironment.getApplication();
        // Signs in again before every test, so each page opens for a signed-in user.
        RingTesting.signIn(app, backend, "13800000022");
    }

    @org.junit.After
    public void closeScreens() {
        RingTesting.closeScreens();
    }

    /**
     * Builds the intent with the tag and route extras, opens it, and lets 300 ms pass so the
     * fragment attaches. It then scans the fragment manager; the last H5PageFragment found is
     * returned, and the test fails if none is found.
     */
    private static H5PageFragment open(String route) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, FragmentContentActivity.class)
                .putExtra(FragmentContentActivity.FRAGMENT_TAG, FragmentContentActivity.H5_PAGE_FRAGMENT_TAG)
                .putExtra(FragmentContentActivity.H5_ROUTE, route);
        FragmentContentActivity activity = RingTesting.open(FragmentContentActivity.class, intent);
        AppHost.settle(300);
        H5PageFragment fragment = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof H5PageFragment) {
                fragment = (H5PageFragment) f;
            }
        }
        assertNotNull("no H5 page shown", fragment);
        return fragment;
    }

    @Test
    public void routeLoadsItsPageAndTheBridgeAnswers() throws Exception {
        H5PageFragment fragment = open("/sportsHealthIndex");
        WebView webView = fragment.getWebView();

        // The route is appended as a hash fragment after index.html under BASE_ASSET_PATH, so
        // "/sportsHealthIndex" gives index.html#/sportsHealthIndex.
        assertEquals(H5PageFragment.BASE_ASSET_PATH + "index.html#/sportsHealthIndex", shadowOf(webView).getLastLoadedUrl());
        SportHealthJsBridge bridge = (SportHealthJsBridge) shadowOf(webView)
                .getJavascriptInterface(SportHealthJsBridge.getBridgeName());
        // Bridge methods take a JSON string argument and return JSON text. "{}" is an empty
        // argument.
        JsonObject info = JsonParser.parseString(bridge.getDeviceInfo("{}")).getAsJsonObject();
        assertEquals("Android", info.get("platform").getAsString());
        assertTrue(info.has("statusBarHeight"));
        JsonObject device = JsonParser.parseString(bridge.getBluetoothDeviceInfo("{}")).getAsJsonObject();
        // No device is connected in this test, so the connect status must be false.
        assertEquals(false, device.get("connectStatus").getAsBoolean());
    }

    /**
     * Looks up the bridge on the fragment's WebView by its name each time, rather than keeping it
     * in a field.
     */
    private static SportHealthJsBridge bridgeOf(H5PageFragment fragment) {
        return (SportHealthJsBridge) shadowOf(fragment.getWebView()).getJavascriptInterface(SportHealthJsBridge.getBridgeName());
    }

    @Test
    public void navigateToOpensAnH5RouteInANewPageAndANativeRouteOnItsScreen() throws Exception {
        H5PageFragment fragment = open("/sportsHealthIndex");
        // An H5 route with a param object.
        bridgeOf(fragment).navigateTo("{\"url\":\"/sleepStageIndexPage\",\"param\":{\"day\":\"2026-12-15\"}}");

        Intent next = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(FragmentContentActivity.class.getName(), next.getComponent().getClassName());
        // The new page carries the H5 tag, 22, the route, and the param object written back out as
        // a JSON string under H5_PARAM_DATA.
        assertEquals(22, next.getIntExtra(FragmentContentActivity.FRAGMENT_TAG, 0));
        assertEquals("/sleepStageIndexPage", next.getStringExtra(FragmentContentActivity.H5_ROUTE));
        assertEquals("{\"day\":\"2026-12-15\"}", next.getStringExtra(FragmentContentActivity.H5_PARAM_DATA));

        // the device page with no device connected: the app says so and opens nothing
        bridgeOf(fragment).navigateTo("{\"url\":\"/app/deviceDetailPage\",\"routeTyape\":2}");
        // Lets the tip dialog be shown before it is read.
        AppHost.settle(200);
        android.app.Dialog tip = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.TextView title = tip.findViewById(com.fenmelor.calmevik.R.id.tip_big_title);
        assertEquals(fragment.getString(com.fenmelor.calmevik.R.string.sport_mode_164), title.getText().toString());
        // Null here shows that the device route started nothing. getNextStartedActivity had
        // already taken the earlier H5 intent off the queue.
        assertEquals(null, shadowOf(fragment.requireActivity()).getNextStartedActivity());

        // the AI answer route: the health ask, suggesting the replacement's questions
        bridgeOf(fragment).navigateTo("{\"url\":\"/app/ai/answer\"}");
        // The intent that the answer route started is opened as the health chat activity.
        android.app.Activity ask = RingTesting.open(com.calmevik.galaxy.ui.chat.AiHealthExplorationChatActivity.class,
                shadowOf(fragment.requireActivity()).getNextStartedActivity());
        android.view.ViewGroup suggested = ask.findViewById(com.calmevik.galaxy.R.id.layout_suggestion_container);
        // Waits for all four suggestions to be added. Only the first one's text is then compared.
        assertTrue(AppHost.settleUntil(() -> suggested.getChildCount() == 4, 15_000));
        assertEquals("How many steps a day keep me healthy?", ((android.widget.TextView) suggested.getChildAt(0)
                .findViewById(com.calmevik.galaxy.R.id.tv_suggestion_text)).getText().toString());
    }

    @Test
    public void tokenInvalidEndsTheSessionAndPayIsNotReady() throws Exception {
        H5PageFragment fragment = open("/memberCenterIndex");
        SportHealthJsBridge bridge = bridgeOf(fragment);

        // Expected false in this test environment.
        assertEquals(false, bridge.isGooglePayReady("{}"));
        // the page's pay start, past the app's 3 s between orders: the member order is made, and stays unpaid
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        bridge.checkPayStart("{\"payType\":1,\"orderType\":1,\"skuId\":1}");
        String unpaid = fragment.getString(com.fenmelor.calmevik.R.string.member_pay_error);
        // Waits for the latest toast to equal member_pay_error, the answer for an order left
        // unpaid.
        assertTrue("no payment answer", AppHost.settleUntil(() -> unpaid.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 15_000));
        bridge.tokenInvalid("{}");
        // Read with "" as the default, so this passes whether the token key was removed or set to
        // empty.
        assertEquals("", com.calmevik.common.util.SharePreferenceUtils.get(RuntimeEnvironment.getApplication(), "token", ""));
    }
}
