/*
 * Opens the magic-voice home through the full activity lifecycle and checks that its option list
 * holds exactly two entries, import audio first and text to speech second, with titles taken from
 * string resources.
 */
package com.calmevik.magic_voice.ui.home;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.calmevik.magic_voice.MyApplication;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.adapter.MagicVoiceHomeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The magic-voice home offers its two jobs: import audio and text to speech. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MagicVoiceHomeActivityTest {
    @Test
    public void opensWithImportAndTextToSpeechOptions() {
        // Try-with-resources closes the controller at the end of the test.
        try (ActivityController<MagicVoiceHomeActivity> controller =
                     Robolectric.buildActivity(MagicVoiceHomeActivity.class).setup()) {
            MagicVoiceHomeActivity activity = controller.get();
            RecyclerView options = activity.findViewById(R.id.recyclerView);
            MagicVoiceHomeAdapter adapter = (MagicVoiceHomeAdapter) options.getAdapter();
            assertEquals(2, adapter.getItemCount());
            // Order matters: the import entry is expected at position 0.
            assertEquals(activity.getString(R.string.ai_voiceThome_11), adapter.getData().get(0).getTitle());
            assertEquals(activity.getString(R.string.ai_voiceThome_5), adapter.getData().get(1).getTitle());
        }
    }
}
