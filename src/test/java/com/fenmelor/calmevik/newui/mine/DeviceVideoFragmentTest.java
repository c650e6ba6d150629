/*
 * Checks the operation video page that the settings host activity shows for fragment tag 1, for
 * connected earbuds. A backend runs once for the class, and screens are closed after each test.
 * The test first confirms that the earbuds' video URL points at that backend. It then waits for
 * the page's progress view to hold four steps.
 */
package com.fenmelor.calmevik.newui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.network.result.DeviceOperationVideoStepList;
import com.fenmelor.calmevik.ui.device.DeviceTesting;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import backend.Backend;

/** Device video: the connected earbuds' operation video page (FragmentContentActivity 1), as the mine page's video entry opens it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceVideoFragmentTest {

    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Shared by every test in the class, started once and stopped after the last one.
        backend = AppHost.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void closeScreens() {
        DeviceTesting.closeScreens();
    }

    @Test
    public void theConnectedEarbudsVideoPageListsTheirSteps() throws Exception {
        DeviceTesting.signedIn(backend);
        DeviceTesting.connected("Calmevik Buds");
        CommonViewModel common = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        // The device's video address comes from the backend, so the page's steps are fetched from
        // it as well.
        assertTrue(common.getDeviceMessageByProductListName("Calmevik Buds").getOperationVideo().startsWith(backend.baseUrl()));

        Activity page = DeviceTesting.open(FragmentContentActivity.class,
                new Intent(MyApplication.getInstance(), FragmentContentActivity.class).putExtra("fragment_tag", 1));
        VideoPlayProgressView steps = page.findViewById(R.id.video_play_progress_view);
        // The steps arrive asynchronously. The wait gives up after 15 seconds, and the assert
        // fails with "no steps".
        assertTrue("no steps", AppHost.settleUntil(() -> tags(steps).size() == 4, 15_000));
        DeviceOperationVideoStepList.DataDTO second = tags(steps).get(1);
        assertEquals("00:05", second.getStartTime());
        assertEquals("Put the earbuds in", second.getActionDescription());
    }

    /**
     * Reads the progress view's private step list by reflection, because the view exposes no
     * getter for it.
     */
    private static List<DeviceOperationVideoStepList.DataDTO> tags(VideoPlayProgressView view) {
        return ReflectionHelpers.getField(view, "progressTagList");
    }
}
