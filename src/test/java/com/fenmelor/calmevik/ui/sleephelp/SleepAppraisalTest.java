/*
 * Takes a signed-in user through the sleep appraisal that FragmentContentActivity hosts under
 * fragment_tag 12. The test waits for step 1/3, answers three questions by tapping each one's
 * first option, and submits. It then reads the result dialog, continues, and waits for the screen
 * to finish and a toast to appear. open points the app at the Backend's mystery/ path and signs in
 * before the activity is built, so both take effect before setup runs. answer lays out the option
 * list by hand and polls the fragment's questionTag field to know when the next question has
 * arrived.
 */
package com.fenmelor.calmevik.ui.sleephelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.FragmentContentActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.Backend;

/** The sleep appraisal (page 2's test card): questions answered, the scored result and its plan from the replacement. */
@RunWith(RobolectricTestRunner.class)
public class SleepAppraisalTest {

    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** As FragmentSleepHome's test card opens it for a user without a plan. */
    private static ActivityController<FragmentContentActivity> open(String account) throws Exception {
        // Both the backend address and the sign-in go through the application object, so they
        // apply to the activity built below.
        Context app = MyApplication.getInstance();
        AppHost.pointBackendAt(app, backend.baseUrl() + "mystery/");
        AppHost.signIn(app, backend, account);
        Intent intent = new Intent(app, FragmentContentActivity.class).putExtra("fragment_tag", 12);
        ActivityController<FragmentContentActivity> screen = Robolectric.buildActivity(FragmentContentActivity.class, intent).setup();
        AppHost.settle(1000);
        return screen;
    }

    /** Taps the question's first option; the next question follows. */
    private static void answer(FragmentContentActivity activity) throws Exception {
        RecyclerView options = activity.findViewById(R.id.rv_sleep_test);
        // Robolectric draws no layout pass by itself; without this measure and layout to a
        // 1080x1920 frame, the RecyclerView has no children and getChildAt(0) returns null.
        options.measure(0, 0);
        options.layout(0, 0, 1080, 1920);
        SleepAppraisalFragment appraisal = (SleepAppraisalFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SleepAppraisalFragment).findFirst().get();
        // Recorded before the tap, so the wait below needs questionTag to grow past this value
        // rather than merely be set.
        int shown = ReflectionHelpers.getField(appraisal, "questionTag");
        options.getChildAt(0).performClick();
        // The app moves on 600 ms of its clock later (which settle's clock reaches later on a busy machine).
        assertTrue(AppHost.settleUntil(() -> ReflectionHelpers.<Integer>getField(appraisal, "questionTag") > shown, 15_000));
    }

    @Test
    public void answeredAppraisalShowsTheResultAndReceivesItsPlan() throws Exception {
        ActivityController<FragmentContentActivity> screen = open("13800000004");
        FragmentContentActivity activity = screen.get();
        // The wait's result is ignored here; the assertion on the next line reports a timeout as a
        // text mismatch.
        AppHost.settleUntil(() -> "1/3".equals(((TextView) activity.findViewById(R.id.tv_step)).getText().toString()), 15_000);
        assertEquals("1/3", ((TextView) activity.findViewById(R.id.tv_step)).getText().toString());
        // Three answers to match the "1/3" counter, one call per question.
        for (int i = 0; i < 3; i++) {
            answer(activity);
        }
        // The submit button is expected only after the last question has been answered.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_submit).getVisibility());
        activity.findViewById(R.id.tv_submit).performClick();
        AppHost.settle(1000);
        // The result dialog is found by its fragment tag, which is also what the next line looks
        // up.
        AppHost.settleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("SleepTestResultDialogFragment") != null, 15_000);

        DialogFragment result = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SleepTestResultDialogFragment");
        // "Good sleep" is the level shown after every first option has been chosen.
        assertEquals("Good sleep", ((TextView) result.requireView().findViewById(R.id.tv_sleep_level_1)).getText().toString());
        result.requireView().findViewById(R.id.btn_continue).performClick();
        // The screen closes at once; the replacement's answer brings the toast.
        AppHost.settleUntil(() -> activity.isFinishing() && ShadowToast.getTextOfLatestToast() != null, 15_000);
        // The plan is the user's now: the home page's test card opens it.
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // Checked again after the combined wait, since settleUntil's result is not asserted.
        assertTrue(activity.isFinishing());
        // Destroying the screen leaves no running activity behind for later tests in the class.
        screen.pause().stop().destroy();
    }
}
