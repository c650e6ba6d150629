package com.calmevik.galaxy.ui.vincent_diagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calmevik.galaxy.R;
import com.fenmelor.calmevik.AppHost;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;

import backend.Backend;

/** Drawing: text to image as the home page's drawing label opens it, against the replacement. */
@RunWith(RobolectricTestRunner.class)
public class CreativeDrawingActivityTest {

    private static Backend server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startBackend();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static CreativeDrawingActivity open(String phone) throws Exception {
        AppHost.pointBackendAt(RuntimeEnvironment.getApplication(), server.baseUrl() + "mystery/");
        AppHost.signIn(RuntimeEnvironment.getApplication(), server, phone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreativeDrawingActivity.class);
        intent.putExtra("current_ui_type", 1);
        CreativeDrawingActivity activity = Robolectric.buildActivity(CreativeDrawingActivity.class, intent).setup().get();
        AppHost.settle(1000);
        return activity;
    }

    private static Intent draw(CreativeDrawingActivity activity, String prompt) throws Exception {
        ((EditText) activity.findViewById(R.id.et_keyword)).setText(prompt);
        activity.findViewById(R.id.btn_start_writing).performClick();
        AppHost.settle(1500);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aPromptBecomesAPictureInTheRecordsAndOpensInTheResult() throws Exception {
        CreativeDrawingActivity activity = open("13900000021");
        Intent records = draw(activity, "a red fox");
        assertEquals(DrawingRecordActivity.class.getName(), records.getComponent().getClassName());

        DrawingRecordActivity list = Robolectric.buildActivity(DrawingRecordActivity.class, records).setup().get();
        AppHost.settle(1000);
        RecyclerView rv = findRecycler(list.getWindow().getDecorView());
        assertNotNull(rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent result = shadowOf(list).getNextStartedActivity();
        assertEquals(CreativeDrawingResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("a red fox", result.getStringExtra("prompt"));
        try (InputStream png = new URL(result.getStringExtra("GeneratePath")).openStream()) {
            byte[] head = png.readNBytes(4);
            assertEquals('P', head[1]);
        }
    }

    @Test
    public void afterTheFreeDrawingsAUserWithoutPointsIsOfferedCoins() throws Exception {
        CreativeDrawingActivity activity = open("13900000022");
        for (int i = 0; i < 3; i++) {
            assertNotNull(draw(activity, "free " + i));
        }
        activity = open("13900000022");
        assertEquals(null, draw(activity, "one more"));
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    private static RecyclerView findRecycler(android.view.View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findRecycler(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}
