/*
 * Checks the firmware query from two sides against one Backend kept for the class. The first test
 * opens the device page for a connected device with fragment tag 256. It waits until the device
 * has received a frame starting "aaa00100", the red dot is visible and OtaViewModel holds a check
 * result, then expects version 101 and a file URL on the backend. The second test calls
 * getCheckOta directly with version 101 and expects a single answer with no data. Screens are
 * closed after each test, and the backend is stopped once at the end.
 */
package com.fenmelor.calmevik.newui.ota;

import com.fenmelor.calmevik.AppHost;
import static com.fenmelor.calmevik.ui.device.DeviceTesting.open;
import static com.fenmelor.calmevik.ui.device.DeviceTesting.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.DeviceFragmentContentActivityV2;
import com.fenmelor.calmevik.ui.device.DeviceTesting;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.StandInDevice;

/** The device page asks the replacement for firmware newer than the device's. */
@RunWith(RobolectricTestRunner.class)
public class OtaViewModelTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void closeScreens() {
        DeviceTesting.closeScreens();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void theDevicePageFindsNewerFirmwareOnTheReplacement() throws Exception {
        DeviceTesting.signedIn(backend);
        StandInDevice sleep = DeviceTesting.connected("Calmevik Sleep");
        Intent page = DeviceTesting.devicePage(DeviceFragmentContentActivityV2.class, sleep);
        page.putExtra("fragment_tag", 256);
        DeviceFragmentContentActivityV2 device = open(DeviceFragmentContentActivityV2.class, page);
        run(2000);
        // All three conditions are awaited together because they may arrive at different times;
        // the asserts below repeat them one by one, so a timeout shows which one was missing.
        AppHost.settleUntil(() -> sleep.received.stream().anyMatch(f -> f.startsWith("aaa00100")) && device.findViewById(R.id.view_red).getVisibility() == View.VISIBLE
                && new ViewModelProvider(MyApplication.getInstance()).get(OtaViewModel.class).checkOtaLiveData.getValue() != null, 15_000);

        assertTrue(sleep.received.toString(), sleep.received.stream().anyMatch(f -> f.startsWith("aaa00100")));
        assertEquals(View.VISIBLE, device.findViewById(R.id.view_red).getVisibility());
        // Taken from the application's ViewModelStore, the same store the wait above polled, so
        // this is the result the check produced.
        OtaBean.DataBean firmware = new ViewModelProvider(MyApplication.getInstance()).get(OtaViewModel.class).checkOtaLiveData.getValue().getData();
        assertEquals(101, firmware.getOtaVersionNum());
        assertTrue(firmware.getOtaFileUrl(), firmware.getOtaFileUrl().startsWith(backend.baseUrl()));
    }

    /** A device already on the newest firmware is offered none. */
    @Test
    public void aDeviceOnTheNewestFirmwareIsOfferedNone() throws Exception {
        DeviceTesting.signedIn(backend);
        OtaViewModel ota = new ViewModelProvider(MyApplication.getInstance()).get(OtaViewModel.class);
        List<OtaBean> answers = new ArrayList<>();
        // Collects each success; onFailure is empty, so a failed request leaves the list empty and
        // the size assertion fails after the wait times out.
        ota.setCheckListener(new OtaViewModel.CheckListener() {
            @Override
            public void onSuccess(OtaBean otaBean) {
                answers.add(otaBean);
            }

            @Override
            public void onFailure() {
            }
        });
        Map<String, Object> params = new HashMap<>();
        params.put("deviceType", "0a0103");
        // 101 is the version the first test found offered, so nothing newer should exist and the
        // answer's data is expected to be null.
        params.put("otaVersionNum", 101);
        ota.getCheckOta(params);
        run(1000);
        AppHost.settleUntil(() -> !answers.isEmpty(), 15_000);

        // Checking for exactly one answer also catches a callback delivered twice.
        assertEquals(1, answers.size());
        assertNull(answers.get(0).getData());
    }
}
