/*
 * Sends JPush's message broadcast to the app with the given notification extras, lets the main
 * looper run, and inspects the activities the receiver started. deliver collects every started
 * intent from the shadow application and reverses them, so index 0 is the first screen started.
 * With a token in shared preferences, the tests expect the main screen first and the push's target
 * above it. With no token, the guide is the only screen started.
 */
package com.fenmelor.calmevik.receiver;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.appV2.aiBrain.AiBrainSummaryDetailActivity;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.ui.guide.GuideActivity;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.galaxy.ui.vincent_diagram.DrawingRecordActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** A push delivered as the system would: a broadcast to the app's push receiver with the push's extras. */
@RunWith(RobolectricTestRunner.class)
public class JPushMessageReceiverTest {

    /**
     * Robolectric builds a fresh application with cleared shared preferences for each test, so the
     * token stored in one test does not reach signedOutPushOpensTheGuide.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void deviceExpiryPushOpensTheNoticeListAboveMain() {
        // A stored token puts the receiver on its signed-in path; the signed-out test stores none.
        SharePreferenceUtils.put(app, "token", "signed-in");
        List<Intent> started = deliver("{\"goUrl\":\"DEVICE_SN_DEACTIVE_GO_URL\"}");

        // The default of 0 in getIntExtra makes a missing fragment_tag extra fail the last
        // assertion.
        assertEquals(2, started.size());
        assertEquals(MainActivity.class.getName(), started.get(0).getComponent().getClassName());
        assertEquals(FragmentContentActivity.class.getName(), started.get(1).getComponent().getClassName());
        assertEquals(FragmentContentActivity.NOTIFY_LIST_FRAGMENT_TAG, started.get(1).getIntExtra("fragment_tag", 0));
    }

    @Test
    public void summaryPushCarriesItsFileAndDrawingPushIsReadFromAndroidGoUrl() {
        SharePreferenceUtils.put(app, "token", "signed-in");
        // The fileId value 42 is expected on the summary screen's intent as the string extra
        // extra_file_id.
        List<Intent> summary = deliver("{\"goUrl\":\"AI_SUMMERY_REMIND_GO_URL\",\"fileId\":\"42\"}");
        assertEquals(AiBrainSummaryDetailActivity.class.getName(), summary.get(1).getComponent().getClassName());
        assertEquals("42", summary.get(1).getStringExtra("extra_file_id"));

        // This push has no goUrl; its target is taken from androidGoUrl, and the drawing record
        // list is the second screen started.
        List<Intent> drawing = deliver("{\"androidGoUrl\":\"IMG_TO_IMG_FAIL_GO_URL\"}");
        assertEquals(DrawingRecordActivity.class.getName(), drawing.get(1).getComponent().getClassName());
    }

    @Test
    public void signedOutPushOpensTheGuide() {
        List<Intent> started = deliver("{\"goUrl\":\"TTS_SUCCESS_GO_URL\"}");

        assertEquals(1, started.size());
        assertEquals(GuideActivity.class.getName(), started.get(0).getComponent().getClassName());
    }

    /** Sends the push's broadcast and returns the screens it started, in order. */
    private List<Intent> deliver(String extras) {
        // setPackage limits the broadcast to receivers in the app's own package.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_RECEIVER_MESSAGE).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_EXTRAS, extras));
        // Broadcasts are delivered on the main looper, so it is idled to run the receiver and
        // anything it posts before the started activities are read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        List<Intent> started = new ArrayList<>();
        // getNextStartedActivity removes and returns the most recently started intent first, so
        // inserting each one at index 0 restores start order.
        for (Intent next; (next = Shadows.shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(0, next);
        }
        return started;
    }
}
