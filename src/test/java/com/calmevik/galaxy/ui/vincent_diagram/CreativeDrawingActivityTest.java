/*
 * Runs the drawing screens against one Backend started for the class, using a different signed-in
 * number in each test. open starts CreativeDrawingActivity in mode 1 (text to image). draw fills
 * in the prompt and taps start, then uses started to wait for the next screen that has a
 * component. Tests follow the records list to the result page and redraw from there, open an
 * inspiration example, refuse an empty prompt, offer coins once the free drawings are used up, and
 * redraw a picked photo in mode 2 after face detection. Every controller is added to opened so
 * that close can end it after the test.
 */
package com.calmevik.galaxy.ui.vincent_diagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calmevik.common.ui.SystemPhotoPickerActivity;
import com.calmevik.galaxy.R;
import com.fenmelor.calmevik.AppHost;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** Drawing: text to image as the home page's drawing label opens it, against the replacement. */
@RunWith(RobolectricTestRunner.class)
public class CreativeDrawingActivityTest {

    /**
     * Started once for the class, so records and counts saved by the backend carry from one test
     * to the next.
     */
    private static Backend server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startBackend();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Controllers from one test, including pickers and follow-on pages, closed together after it.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void close() {
        // The app's visibility count is one for the process.
        for (ActivityController<?> controller : opened) {
            // Closing each controller ends the activity's lifecycle, so the shared visibility
            // count returns to where it started before the next test.
            controller.close();
        }
    }

    /**
     * Each call builds a new activity for the signed-in number. The one-second settle gives its
     * first requests time to answer.
     */
    private CreativeDrawingActivity open(String phone) throws Exception {
        AppHost.pointBackendAt(RuntimeEnvironment.getApplication(), server.baseUrl() + "mystery/");
        AppHost.signIn(RuntimeEnvironment.getApplication(), server, phone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreativeDrawingActivity.class);
        intent.putExtra("current_ui_type", 1);
        ActivityController<CreativeDrawingActivity> controller = Robolectric.buildActivity(CreativeDrawingActivity.class, intent).setup();
        opened.add(controller);
        CreativeDrawingActivity activity = controller.get();
        AppHost.settle(1000);
        return activity;
    }

    private static Intent draw(CreativeDrawingActivity activity, String prompt) throws Exception {
        ((EditText) activity.findViewById(R.id.et_keyword)).setText(prompt);
        // Resetting lastTime stops the click guard from dropping this tap as too soon after an
        // earlier one.
        com.calmevik.common.base.OnClickCustomEvent.lastTime = 0;
        activity.findViewById(R.id.btn_start_writing).performClick();
        return started(activity);
    }

    /**
     * The screen the drawing opens once the replacement has answered (up to fifteen seconds), or
     * null. The app's one list of started screens also holds the photo picker's system request.
     */
    private static Intent started(CreativeDrawingActivity activity) throws Exception {
        // 75 rounds of 200 ms add up to the fifteen seconds in the comment above.
        for (int i = 0; i < 75; i++) {
            AppHost.settle(200);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Intents with no component, such as the picker's system request, are consumed here
            // and skipped.
            if (next != null && next.getComponent() != null) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void aPromptBecomesAPictureInTheRecordsAndOpensInTheResult() throws Exception {
        CreativeDrawingActivity activity = open("13900000021");
        Intent records = draw(activity, "a red fox");
        assertEquals(DrawingRecordActivity.class.getName(), records.getComponent().getClassName());

        ActivityController<DrawingRecordActivity> recordsPage = Robolectric.buildActivity(DrawingRecordActivity.class, records).setup();
        opened.add(recordsPage);
        DrawingRecordActivity list = recordsPage.get();
        RecyclerView rv = findRecycler(list.getWindow().getDecorView());
        assertNotNull(rv);
        // Waits until the list has a row and its view holder is laid out, so the row can be
        // tapped.
        assertTrue(AppHost.settleUntil(() -> rv.getAdapter().getItemCount() > 0 && rv.findViewHolderForAdapterPosition(0) != null, 15_000));
        // Exactly one record exists for this number after one drawing.
        assertEquals(1, rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent result = shadowOf(list).getNextStartedActivity();
        assertEquals(CreativeDrawingResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("a red fox", result.getStringExtra("prompt"));
        // GeneratePath is a URL that can be read directly, and the picture is fetched from the
        // backend.
        try (InputStream png = new URL(result.getStringExtra("GeneratePath")).openStream()) {
            byte[] head = png.readNBytes(4);
            // The second byte of a PNG signature is 'P', so this checks that the bytes are a PNG.
            assertEquals('P', head[1]);
        }

        // Drawn again from the result page: the new drawing takes the old one's place in the records.
        ActivityController<CreativeDrawingResultActivity> resultPage = Robolectric.buildActivity(CreativeDrawingResultActivity.class, result).setup();
        opened.add(resultPage);
        com.calmevik.common.base.OnClickCustomEvent.lastTime = 0;
        resultPage.get().findViewById(R.id.btn_regenerate).performClick();
        // peek leaves the intent in the queue, so the next line can still take it with
        // getNextStartedActivity.
        assertTrue(AppHost.settleUntil(() -> shadowOf(resultPage.get()).peekNextStartedActivity() != null, 15_000));
        ActivityController<DrawingRecordActivity> again = Robolectric.buildActivity(DrawingRecordActivity.class, shadowOf(resultPage.get()).getNextStartedActivity()).setup();
        opened.add(again);
        DrawingRecordAdapter redrawn = (DrawingRecordAdapter) findRecycler(again.get().getWindow().getDecorView()).getAdapter();
        // The new record must replace the old one: there is one row, and its id differs from
        // item_id. Without that extra, the default -1 would be used.
        assertTrue(AppHost.settleUntil(() -> redrawn.getItemCount() == 1 && redrawn.getItem(0).getId() != result.getIntExtra("item_id", -1), 15_000));
    }

    @Test
    public void anInspirationExampleFromTheReplacementOpensItsDetail() throws Exception {
        CreativeDrawingActivity activity = open("13900000025");
        RecyclerView demos = activity.findViewById(R.id.recy_demo_show);
        assertTrue(AppHost.settleUntil(() -> demos.findViewHolderForAdapterPosition(0) != null, 15_000));
        demos.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = started(activity);
        assertEquals(DrawPictureDemoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("A quiet lake at dawn", detail.getStringExtra("prompt"));
    }

    @Test
    public void anEmptyPromptIsRefusedWithTheAppsMessage() throws Exception {
        CreativeDrawingActivity activity = open("13900000024");
        com.calmevik.common.base.OnClickCustomEvent.lastTime = 0;
        activity.findViewById(R.id.btn_start_writing).performClick();
        // No text is set, so the prompt is empty. The toast must match the app's string resource
        // exactly.
        assertEquals(activity.getString(R.string.ai_tci_2), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterTheFreeDrawingsAUserWithoutPointsIsOfferedCoins() throws Exception {
        CreativeDrawingActivity activity = open("13900000022");
        // Each of the three drawings must open a screen, which shows they are all accepted.
        for (int i = 0; i < 3; i++) {
            assertNotNull(draw(activity, "free " + i));
        }
        // A new activity is opened after the drawings, so it loads the updated counts.
        activity = open("13900000022");
        // The free drawings used up, the app asks for the user's points: the check reads them.
        com.calmevik.galaxy.ui.vincent_diagram.vm.CreativeDrawViewModel drawing = org.robolectric.util.ReflectionHelpers.getField(activity, "viewModel");
        // Waits for the points to load, because the check on this tap reads them.
        assertTrue(AppHost.settleUntil(() -> drawing.pointsData.getValue() != null, 15_000));
        ((EditText) activity.findViewById(R.id.et_keyword)).setText("one more");
        com.calmevik.common.base.OnClickCustomEvent.lastTime = 0;
        activity.findViewById(R.id.btn_start_writing).performClick();
        // The result is not checked here. The assertion on the next line reports the failure
        // instead.
        AppHost.settleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 15_000);
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // No screen opens: the coins dialog takes the place of the drawing.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aPickedPictureIsRedrawnInTheChosenStyle() throws Exception {
        AppHost.pointBackendAt(RuntimeEnvironment.getApplication(), server.baseUrl() + "mystery/");
        AppHost.signIn(RuntimeEnvironment.getApplication(), server, "13900000023");
        // The think tank's picture-to-picture entry (mode 2), then its change-style tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreativeDrawingActivity.class).putExtra("current_ui_type", 2);
        ActivityController<CreativeDrawingActivity> controller = Robolectric.buildActivity(CreativeDrawingActivity.class, intent).setup();
        opened.add(controller);
        CreativeDrawingActivity activity = controller.get();
        AppHost.settle(1000);
        // A photo with a skin-toned square: picture to picture finds its face there, and the face is chosen.
        File photo = new File(activity.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // The whole 64 by 64 picture is filled with the background colour first.
        bitmap.eraseColor(0xFF4A90C2);
        int[] skin = new int[32 * 24];
        java.util.Arrays.fill(skin, 0xFFE0AC69);
        // Writes a 32 by 24 block of the skin colour with its top-left corner at (16, 16), with a
        // row stride of 32.
        bitmap.setPixels(skin, 0, 32, 16, 16, 32, 24);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Saved as PNG at quality 100. PNG is lossless, so the pixel colours are kept exactly.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pick(activity, photo);
        com.calmevik.galaxy.ui.vincent_diagram.vm.CreativeDrawViewModel drawing = org.robolectric.util.ReflectionHelpers.getField(activity, "viewModel");
        // Face detection answers asynchronously, so the test waits for its list.
        assertTrue(AppHost.settleUntil(() -> drawing.faceDetectionListLD.getValue() != null, 15_000));
        com.calmevik.galaxy.network.result.FaceDetectionResult.DataBean.FaceListBean.LocationBean face = drawing.faceDetectionListLD.getValue().get(0).getLocation();
        // The first face found must match the painted block: left 16, top 16, width 32, height 24.
        assertEquals("16 16 32 24", face.getLeft() + " " + face.getTop() + " " + face.getWidth() + " " + face.getHeight());
        assertNotNull(org.robolectric.util.ReflectionHelpers.getField(activity, "mSelectedFaceUrl"));

        // The entry opened again, its change-style tab first.
        ActivityController<CreativeDrawingActivity> again = Robolectric.buildActivity(CreativeDrawingActivity.class, intent).setup();
        opened.add(again);
        CreativeDrawingActivity styled = again.get();
        AppHost.settle(1000);
        // The first tab, tv_pic_to_pic_tab_1, is the change-style tab, and it is selected before
        // the photo is picked.
        styled.findViewById(R.id.tv_pic_to_pic_tab_1).performClick();
        pick(styled, photo);

        Intent records = draw(styled, "in watercolour");
        assertEquals(DrawingRecordActivity.class.getName(), records.getComponent().getClassName());
        ActivityController<DrawingRecordActivity> recordsPage = Robolectric.buildActivity(DrawingRecordActivity.class, records).setup();
        opened.add(recordsPage);
        RecyclerView rv = findRecycler(recordsPage.get().getWindow().getDecorView());
        assertTrue(AppHost.settleUntil(() -> rv.findViewHolderForAdapterPosition(0) != null, 15_000));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The record's item opens its screen with current_ui_type 3, not the 2 this entry was
        // opened with.
        assertEquals(3, shadowOf(recordsPage.get()).getNextStartedActivity().getIntExtra("current_ui_type", 0));
    }

    /** The upload area tapped and the system's photo picker handing back the photo. */
    private void pick(CreativeDrawingActivity activity, File photo) throws Exception {
        // Resetting lastTime again stops the click guard from dropping the tap on the upload area.
        com.calmevik.common.base.OnClickCustomEvent.lastTime = 0;
        activity.findViewById(R.id.cl_pic_to_pic).performClick();
        // The tap starts SystemPhotoPickerActivity. The picker page is built from that intent and
        // added to opened.
        ActivityController<SystemPhotoPickerActivity> picker = Robolectric.buildActivity(SystemPhotoPickerActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        opened.add(picker);
        // The picker's own request for a result is answered with RESULT_OK and the file's URI, as
        // the system picker would answer it.
        shadowOf(picker.get()).receiveResult(shadowOf(picker.get()).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The wait ends when the chosen photo is shown. Its result is not checked, so later steps
        // fail if the photo never appears.
        AppHost.settleUntil(() -> activity.findViewById(R.id.iv_show).getVisibility() == View.VISIBLE, 15_000);
    }

    /**
     * Searches the view tree depth first in child order. It returns the first RecyclerView found,
     * or null if there is none.
     */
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
