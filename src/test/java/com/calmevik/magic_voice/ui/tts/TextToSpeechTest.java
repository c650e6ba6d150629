/*
 * Robolectric tests for the text-to-speech screens against AppHost's in-process backend.
 * Submitting a title and text on TTSRobotActivityV2 starts TTSContentActivityCopy, whose list
 * shows the new file. Playing that file sets an address the test fetches. One test uses the
 * backend object's own state to mark one user's characters as used up, and another checks the
 * empty folder list. Private fields such as binding, adapter and currentMusic are read through
 * ReflectionHelpers.
 */
package com.calmevik.magic_voice.ui.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.adapter.TTSFileAdapter;
import com.calmevik.magic_voice.bean.FileBean;
import com.calmevik.magic_voice.databinding.ActivityTtsRobotBinding;
import com.calmevik.magic_voice.ui.home.MagicVoiceHomeActivity;
import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.SpeechSession;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;

import backend.Backend;

/** Text to speech: a text sent with the first speaker comes back listed as a speech file, played from the object store. */
@RunWith(RobolectricTestRunner.class)
public class TextToSpeechTest {

    /**
     * Shared by the class's tests, like the import tests' server.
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

    @After
    public void closeScreens() {
        SpeechSession.close();
    }

    @Test
    public void aTextBecomesAListedSpeechFile() throws Exception {
        SpeechSession.signIn(backend, "13800000005");
        // As AiBrainFragment opens it.
        TTSRobotActivityV2 robot = SpeechSession.open(TTSRobotActivityV2.class,
                new Intent(MyApplication.getInstance(), TTSRobotActivityV2.class));
        AppHost.settle(1000);
        // The screen keeps its view binding in a private field, so reflection is used to reach the
        // fields and the submit button.
        ActivityTtsRobotBinding binding = ReflectionHelpers.getField(robot, "binding");
        binding.etInputTitle.setText("Evening");
        binding.etContent.setText("Good evening, time to rest");
        binding.btnSubmit.performClick();
        // The wait's result is not asserted. If nothing starts, the next line gets null and fails
        // there.
        AppHost.settleUntil(() -> Shadows.shadowOf(robot).peekNextStartedActivity() != null, 15_000);
        Intent next = Shadows.shadowOf(robot).getNextStartedActivity();
        assertEquals(TTSContentActivityCopy.class.getName(), next.getComponent().getClassName());
        // Opened with the very intent the robot screen built, so its extras reach the listing
        // screen.
        TTSContentActivityCopy records = SpeechSession.open(TTSContentActivityCopy.class, next);
        TTSFileAdapter adapter = ReflectionHelpers.getField(records, "adapter");
        AppHost.settleUntil(() -> !adapter.getData().isEmpty() && adapter.getData().get(0) != null, 15_000);
        // Exactly one file: the one just submitted.
        assertEquals(1, adapter.getData().size());
        FileBean file = adapter.getData().get(0);
        // The file is named after the title, "Evening", with ".wav" added.
        assertEquals("Evening.wav", file.getFileName());
        assertEquals(1, file.getFrontState());

        // Played: the file's object key is signed into an address the object store serves.
        RecyclerView list = adapter.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        // Laid out so that position 0 has a view holder whose play button can be clicked.
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_audio_play).performClick();
        AppHost.settleUntil(() -> ReflectionHelpers.getField(records, "currentMusic") != null, 15_000);
        Pair<Integer, String> played = ReflectionHelpers.getField(records, "currentMusic");
        // Reading the address proves the server serves it. A WAV file starts with the four bytes
        // "RIFF", and try-with-resources closes the stream.
        try (InputStream in = new URL(played.second).openStream()) {
            assertEquals("RIFF", new String(in.readNBytes(4)));
        }
    }

    @Test
    public void withTheCharactersUsedUpTheQuotaDialogLeadsToTheMemberCentre() throws Exception {
        SpeechSession.signIn(backend, "13800000008");
        // The replacement's account of this user: all of the text-to-speech characters used.
        Class<?> type = Class.forName("backend.TranslateRoutes$TranslateState");
        @SuppressWarnings("unchecked")
        Object state = backend.users.find("13800000008").state((Class<Object>) type, () -> ReflectionHelpers.callConstructor(type));
        // Sets the used count to the static total, so the user's remaining characters come to
        // zero.
        ReflectionHelpers.setField(state, "ttsUsedChars", ReflectionHelpers.getStaticField(Class.forName("backend.TranslateRoutes"), "TTS_TOTAL_CHARS"));
        TTSRobotActivityV2 robot = SpeechSession.open(TTSRobotActivityV2.class,
                new Intent(MyApplication.getInstance(), TTSRobotActivityV2.class));
        AppHost.settle(1000);
        ActivityTtsRobotBinding binding = ReflectionHelpers.getField(robot, "binding");
        binding.etInputTitle.setText("Night");
        binding.etContent.setText("Good night, sleep well");
        binding.btnSubmit.performClick();
        // The quota case shows an AppV2ActionDialog, not the next screen.
        assertTrue(AppHost.settleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.calmevik.common.appV2.AppV2ActionDialog, 15_000));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.calmevik.common.R.id.tv_positive).performClick();
        Intent next = Shadows.shadowOf(robot).getNextStartedActivity();
        assertEquals("com.fenmelor.calmevik.base.FragmentContentActivity", next.getAction());
        // The positive button starts an intent whose action names FragmentContentActivity and
        // whose h5_route extra holds the member centre route.
        assertEquals("/memberCenterIndex?themeMode=dark", next.getStringExtra("h5_route"));
    }

    @Test
    public void theMagicVoiceHomeFolderOpensOnItsEmptyTextTab() throws Exception {
        SpeechSession.signIn(backend, "13800000006");
        MagicVoiceHomeActivity home = SpeechSession.open(MagicVoiceHomeActivity.class,
                new Intent(MyApplication.getInstance(), MagicVoiceHomeActivity.class));
        home.findViewById(R.id.ll_home_folder).performClick();
        // Opens the folder screen from the intent the home click started.
        TTSContentActivity folder = SpeechSession.open(TTSContentActivity.class, Shadows.shadowOf(home).getNextStartedActivity());
        RecyclerView list = folder.findViewById(R.id.rv_tts);
        // A new user has no text files: the list shows its empty view (in the adapter's frame), laid out.
        assertTrue(AppHost.settleUntil(() -> ((TTSFileAdapter) list.getAdapter()).hasEmptyView() && list.getChildCount() == 1, 15_000));
        // The list's only child is the adapter's frame. The empty layout is the frame's first
        // child.
        assertEquals(R.id.empty_layout, ((ViewGroup) list.getChildAt(0)).getChildAt(0).getId());
    }
}
