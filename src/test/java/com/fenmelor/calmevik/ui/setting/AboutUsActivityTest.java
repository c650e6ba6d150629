package com.fenmelor.calmevik.ui.setting;

import static com.fenmelor.calmevik.ui.device.DeviceTesting.open;
import static com.fenmelor.calmevik.ui.device.DeviceTesting.run;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.device.DeviceTesting;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** Job E: About us asks the replacement for a newer app and offers it. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = DeviceTesting.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void aNewerAppVersionIsOffered() throws Exception {
        DeviceTesting.signedIn(backend);
        open(AboutUsActivity.class, new Intent(RuntimeEnvironment.getApplication(), AboutUsActivity.class));
        run(1000);

        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("V1.1", ((TextView) offer.findViewById(R.id.tv_version_name)).getText().toString());
        assertEquals("Faster device binding", ((TextView) offer.findViewById(R.id.tv_update_msg)).getText().toString());
    }
}
