/*
 * Drives the transcription settings page against a local backend started once for the class. As it
 * starts, the page shows a style dialog whose list loads three styles from the backend. Saving
 * with no style chosen only shows a toast; reopening the dialog and picking the first style lets
 * save finish with RESULT_OK and the choice returned as JSON.
 */
package com.calmevik.magic_voice.ui.importaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.calmevik.common.base.OnClickEvent;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.adapter.StyleContentAdapter;
import com.calmevik.magic_voice.bean.AiTransferSettingConfig;
import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.SpeechSession;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.Backend;

/** Magic voice's transcription settings: the replacement's writing styles, one chosen and handed back. */
@RunWith(RobolectricTestRunner.class)
public class AiTransferSettingActivityTest {

    /**
     * Shared by every test in the class; started before the first and stopped after the last.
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
        // Closes the screens the test opened, after each test.
        SpeechSession.close();
    }

    @Test
    public void aStyleIsNeededThenTheChosenOneIsHandedBack() throws Exception {
        SpeechSession.signIn(backend, "13800000007");
        // As magic voice's home page opens it after a recording is saved.
        AiTransferSettingActivity page = SpeechSession.open(AiTransferSettingActivity.class,
                new Intent(MyApplication.getInstance(), AiTransferSettingActivity.class));
        ManageStyleDialogFragment styles = styles(page);
        StyleContentAdapter adapter = ReflectionHelpers.getField(styles, "mAdapter");
        // The list fills asynchronously from the backend, so its size is polled.
        assertTrue(AppHost.settleUntil(() -> adapter.getData().size() == 3, 15_000));
        // Dismissed without a choice, so the save below has no style.
        styles.dismissAllowingStateLoss();
        AppHost.settle(300);
        // High quality without a style: the app's toast, the page stays.
        OnClickEvent.lastTime = 0;
        page.findViewById(R.id.btn_save).performClick();
        assertEquals(page.getString(R.string.ai_voiceTai_34), ShadowToast.getTextOfLatestToast());

        OnClickEvent.lastTime = 0;
        page.findViewById(R.id.tv_go_custom).performClick();
        AppHost.settle(300);
        // A new dialog is shown, so it is looked up again rather than reusing the dismissed one.
        StyleContentAdapter list = ReflectionHelpers.getField(styles(page), "mAdapter");
        assertTrue(AppHost.settleUntil(() -> list.getData().size() == 3, 15_000));
        // Position 0 is the style titled "Meeting minutes", checked below.
        list.getOnItemClickListener().onItemClick(list, null, 0);
        OnClickEvent.lastTime = 0;
        page.findViewById(R.id.btn_save).performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
        // The chosen settings come back as a Gson JSON string in the "config" extra.
        AiTransferSettingConfig config = new Gson().fromJson(Shadows.shadowOf(page).getResultIntent().getStringExtra("config"),
                AiTransferSettingConfig.class);
        assertEquals("Meeting minutes", config.getStyle().getTitle());
    }

    /** The style dialog the page shows (it opens one as it starts and one a tap). */
    private static ManageStyleDialogFragment styles(AiTransferSettingActivity page) {
        // Returns the last added match, or null if no style dialog is attached.
        ManageStyleDialogFragment shown = null;
        for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
            // isAdded() skips dialogs already dismissed.
            if (f instanceof ManageStyleDialogFragment && f.isAdded()) {
                shown = (ManageStyleDialogFragment) f;
            }
        }
        return shown;
    }
}
