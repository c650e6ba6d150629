/*
 * Drives the feedback screen under Robolectric against one backend, started before the class's
 * tests and stopped after them. Before each test the user signs in, the help page's question row
 * is clicked, and the intent it starts is used to build the feedback screen, so the form gets
 * whatever the row put in that intent. Each test fills the text field and submits through a helper
 * that clears the click filter and old toasts. It then checks the latest toast and whether the
 * screen is finishing.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.mine.HelpAndFeedbackActivity;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.ui.SystemPhotoPickerActivity;

import backend.Backend;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Help and feedback → the feedback form, sent to the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    /**
     * Static so the one server serves every test in the class; each test signs in against it again
     * in openForm.
     */
    private static Backend backend;
    /**
     * Rebuilt by openForm before each test; the tests read its views and its finishing state.
     */
    private Activity feedback;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = AppHost.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Signed in, opens the form from the help page's question row as the app does. */
    @Before
    public void openForm() throws Exception {
        // The base URL is set before signIn, and signIn is handed the same backend.
        AppHost.pointBackendAt(MyApplication.getInstance(), backend.baseUrl() + "mystery/");
        AppHost.signIn(MyApplication.getInstance(), backend, "13800000002");
        Activity help = Robolectric.buildActivity(HelpAndFeedbackActivity.class).setup().get();
        // Clears the click filter's last time so this click is not dropped for coming too soon
        // after an earlier one.
        OnClickEvent.lastTime = 0;
        help.findViewById(R.id.ll_question).performClick();
        // The row only starts an activity; the started intent is read from the shadow and used to
        // build the screen, so any extras the row set reach it.
        Intent next = Shadows.shadowOf(help).getNextStartedActivity();
        feedback = Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
        // Gives the form's startup work time to run before a test touches its views.
        AppHost.settle(300);
    }

    @Test
    public void feedbackIsSentAndThanked() throws Exception {
        ((TextView) feedback.findViewById(R.id.et_context)).setText("The volume resets after a call");
        submit();
        // A fixed wait, then polling for up to 15 seconds until the screen finishes, so the toast
        // read afterwards is the one shown on the way out.
        AppHost.settle(1500);
        AppHost.settleUntil(() -> feedback.isFinishing(), 15_000);

        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void pickedPictureIsUploadedAndSentWithTheFeedback() throws Exception {
        RecyclerView pictures = feedback.findViewById(R.id.recycler_view);
        // The add tile, shown in the list, opens the system's picker, which hands back a picture of the gallery.
        pictures.getChildAt(pictures.getChildCount() - 1).performClick();
        // The picker is built from the intent the add tile started; once set up, it starts its own
        // request for a result.
        Activity picker = Robolectric.buildActivity(SystemPhotoPickerActivity.class,
                Shadows.shadowOf(feedback).getNextStartedActivity()).setup().get();
        // A real 40x30 PNG in the picker's cache directory, so the URI handed back points at a
        // file that decodes.
        File picture = new File(picker.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = Shadows.shadowOf(picker).getNextStartedActivityForResult().intent;
        // The picker's pending request is answered with RESULT_OK and the file's URI as data, as
        // the gallery would answer it.
        Shadows.shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppHost.settle(300);
        ((TextView) feedback.findViewById(R.id.et_context)).setText("Crackling in the left earbud");
        submit();
        AppHost.settle(1500);
        AppHost.settleUntil(() -> feedback.isFinishing(), 15_000);

        // The feedback is saved only once the upload has answered with the picture's address.
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void emptyTextIsRefusedWithTheAppsMessage() throws Exception {
        ((TextView) feedback.findViewById(R.id.et_context)).setText("  ");
        // Text of two spaces only, which the form is expected to refuse as empty.
        submit();
        AppHost.settle(500);

        // The toast must be the app's own string resource, and the form must stay open.
        assertEquals(feedback.getString(R.string.m_fb_7), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }

    /**
     * Resets the click filter and earlier toasts, so the toast read after submitting comes from
     * this click alone.
     */
    private void submit() {
        OnClickEvent.lastTime = 0;
        ShadowToast.reset();
        feedback.findViewById(R.id.btn_submit).performClick();
    }
}
