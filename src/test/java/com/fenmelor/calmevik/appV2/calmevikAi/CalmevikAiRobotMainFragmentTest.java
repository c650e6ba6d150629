/*
 * Hosts CalmevikAiRobotMainFragment in a bare FragmentActivity under Robolectric, binds its socket
 * service by hand and checks that questions sent over the socket are answered, listed and managed
 * in the drawer, and that a picked picture travels with a question. The static openHome, ask and
 * texts helpers are also used by CalmevikAiFragmentContentActivityTest to seed and read
 * conversations. openHome waits for the socket manager to connect, ask waits for the quoted reply
 * and for the stop button to go, and tests read the screen by walking view trees for text rather
 * than through adapters. After each test the process-wide socket manager is disconnected and the
 * host activity closed.
 */
package com.fenmelor.calmevik.appV2.calmevikAi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calmevik.common.ui.SystemPhotoPickerActivity;
import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.calmevikAi.calmevikAiSocket.CalmevikAiSocketManager;
import com.fenmelor.calmevik.appV2.calmevikAi.calmevikAiSocket.CalmevikAiSocketService;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** Tab 0, the AI assistant's home page, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class CalmevikAiRobotMainFragmentTest {

    /**
     * Started once for the class and shared by all its tests, which each sign in with their own
     * phone number.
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
     * Set by the instance openHome and closed in close after every test.
     */
    private ActivityController<FragmentActivity> host;

    @After
    public void close() {
        // The socket manager and the app's visibility count are one for the process.
        CalmevikAiSocketManager.getInstance().disconnect();
        host.close();
    }

    /** The home page as MainActivity's pager shows it, its socket service bound as the system binds it. */
    private FragmentActivity openHome(String phone) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.pointBackendAt(app, server.baseUrl() + "mystery/");
        AppHost.signIn(app, server, phone);
        // Kept in the field so the @After method can close it.
        host = openHome(app);
        return host.get();
    }

    static ActivityController<FragmentActivity> openHome(Application app) throws Exception {
        // The service's binder is registered for the exact intent the fragment binds with;
        // Robolectric does not start a service on bindService by itself.
        CalmevikAiSocketService service = Robolectric.buildService(CalmevikAiSocketService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, CalmevikAiSocketService.class),
                new ComponentName(app, CalmevikAiSocketService.class), service.onBind(null));
        // A plain FragmentActivity hosts the fragment; commitNow adds it to android.R.id.content
        // synchronously, so its views exist when this returns.
        ActivityController<FragmentActivity> home = Robolectric.buildActivity(FragmentActivity.class).setup();
        home.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CalmevikAiRobotMainFragment.newInstance()).commitNow();
        // Returns only once the socket is connected, so a question can be sent at once; otherwise
        // it fails after 15 seconds.
        assertTrue(AppHost.settleUntil(() -> CalmevikAiSocketManager.getInstance().isConnected(), 15_000));
        return home;
    }

    static void ask(FragmentActivity activity, String question) throws Exception {
        ((EditText) activity.findViewById(R.id.et_ask_input)).setText(question);
        // Both waits below must pass before the caller goes on, so a caller can collect or ask
        // again knowing the reply is complete.
        activity.findViewById(R.id.iv_send_text_to_web).performClick();
        // The reply quotes the question once the replacement has answered.
        assertTrue(AppHost.settleUntil(() -> texts(activity.getWindow().getDecorView()).stream()
                .anyMatch(t -> t.contains("\u201c" + question + "\u201d") && t.endsWith("from your question.")), 15_000));
        // The reply's message id comes with its last frame, after the text: the stop button goes once it is in.
        assertTrue(AppHost.settleUntil(() -> activity.findViewById(R.id.iv_ask_bar_break).getVisibility() != View.VISIBLE, 15_000));
    }

    @Test
    public void aQuestionIsAnsweredOverTheSocketAndTheConversationIsListed() throws Exception {
        FragmentActivity activity = openHome("13900000001");
        ask(activity, "what is calm?");
        List<String> texts = texts(activity.getWindow().getDecorView());
        // texts.toString() is the failure message, so a failed run prints every shown text.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("You asked: \u201cwhat is calm?\u201d")));

        // The drawer lists the conversation the replacement kept.
        activity.findViewById(R.id.iv_open_drawer).performClick();
        // drawerRow lays the list out on every poll, so rows bound after the drawer opens are
        // seen.
        assertTrue(AppHost.settleUntil(() -> drawerRow(activity, "what is calm?") != null, 15_000));
    }

    @Test
    public void aConversationIsRenamedAndDeletedFromTheDrawer() throws Exception {
        FragmentActivity activity = openHome("13900000003");
        ask(activity, "what is calm?");
        activity.findViewById(R.id.iv_open_drawer).performClick();
        assertTrue(AppHost.settleUntil(() -> drawerRow(activity, "what is calm?") != null, 15_000));

        // A long press on the row offers its actions; rename asks for the new title.
        drawerRow(activity, "what is calm?").performLongClick();
        // The row's actions are in the latest popup the application recorded; rename then opens a
        // dialog whose field and positive button are read from the latest dialog.
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.layout_action_rename).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_name)).setText("calm notes");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        assertTrue(AppHost.settleUntil(() -> drawerRow(activity, "calm notes") != null, 15_000));

        drawerRow(activity, "calm notes").performLongClick();
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.layout_action_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        assertTrue(AppHost.settleUntil(() -> drawerRow(activity, "calm notes") == null, 15_000));
    }

    /** The drawer's history row that shows the title, laid out as on a phone, or null. */
    private static View drawerRow(Activity activity, String title) {
        RecyclerView drawer = activity.findViewById(R.id.rv_drawer_history);
        // Measuring and laying out at 800 by 1600 pixels on each call makes the RecyclerView bind
        // rows for its current data, which polling relies on.
        drawer.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        drawer.layout(0, 0, 800, 1600);
        // Only attached children are searched, so a row below the 1600-pixel height is not found.
        for (int i = 0; i < drawer.getChildCount(); i++) {
            View row = find(drawer.getChildAt(i), title);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    /** The view under root that takes a long press and shows the text. */
    private static View find(View root, String text) {
        // The text must equal one TextView's whole text; collect also counts hidden TextViews,
        // unlike texts.
        if (root.isLongClickable()) {
            List<String> shown = new ArrayList<>();
            collect(root, shown);
            if (shown.contains(text)) {
                return root;
            }
        }
        // A match is checked before the children, so the outermost long-clickable view holding the
        // text is returned.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aPickedPictureIsUploadedAndSentWithTheQuestion() throws Exception {
        FragmentActivity activity = openHome("13900000002");
        activity.findViewById(R.id.iv_ask_input_add).performClick();
        AppHost.settle(300);
        // The add button opens a dialog of sources; its album action starts
        // SystemPhotoPickerActivity, which is built here from the recorded intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_action_album).performClick();
        ActivityController<SystemPhotoPickerActivity> picker = Robolectric.buildActivity(SystemPhotoPickerActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        // The system photo picker answers with a picture the user chose.
        ShadowActivity.IntentForResult system = shadowOf(picker.get()).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_PICK_IMAGES, system.intent.getAction());
        // A 64 by 64 PNG is written to the cache directory so the result carries a file URI the
        // app can open.
        File photo = new File(activity.getCacheDir(), "photo.png");
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivered by hand with RESULT_OK and the file URI as data, since Robolectric does not
        // return results by itself.
        shadowOf(picker.get()).receiveResult(system.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // A question asked while the picture uploads waits for it.
        AppHost.settle(300);
        picker.close();

        ask(activity, "what is in this picture?");
        List<String> texts = texts(activity.getWindow().getDecorView());
        // The reply states the image count, so "1 image(s)" shows the picture went out with this
        // question.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("\u201cwhat is in this picture?\u201d with 1 image(s)")));
    }

    /**
     * Depth-first, it adds the text of every TextView under the view, whether shown or not.
     */
    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Depth-first, it adds the text of each TextView that isShown, so views hidden themselves or
     * through a hidden ancestor are left out; public and static for the other test class.
     */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView && root.isShown()) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }
}
