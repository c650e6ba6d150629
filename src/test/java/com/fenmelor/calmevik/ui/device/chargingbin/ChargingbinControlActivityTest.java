package com.fenmelor.calmevik.ui.device.chargingbin;

import static com.fenmelor.calmevik.ui.device.DeviceTesting.open;
import static com.fenmelor.calmevik.ui.device.DeviceTesting.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.MyConnectedDevicesResult;
import com.fenmelor.calmevik.ui.device.DeviceTesting;
import com.fenmelor.calmevik.ui.home.HomeViewModel;
import com.fenmelor.fastblelib.data.BleDevice;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Backend;
import backend.StandInDevice;

/** Job C, the charging bin: bound through the transfer SDK's link, saved to the user, its page opened as the home's card opens it. */
@RunWith(RobolectricTestRunner.class)
public class ChargingbinControlActivityTest {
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
    public void theBinBindsToTheUserAndItsPageOpens() throws Exception {
        DeviceTesting.signedIn(backend);
        StandInDevice bin = StandInDevice.switchOn("Calmevik Bin");
        CommonViewModel common = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class)
                .connect(new BleDevice(bin.device), common.getCodeByProductListName(bin.name));

        HomeViewModel home = new HomeViewModel();
        List<MyConnectedDevicesResult.DataDTO> listed = null;
        for (int i = 0; i < 30 && (listed == null || listed.isEmpty() || bin.received.isEmpty()); i++) {
            run(500);
            home.getUserDeviceList();
            run(500);
            listed = home.getMyConnectedDevices().getValue();
        }
        assertEquals(1, listed.size());
        assertEquals(bin.device.getAddress(), listed.get(0).getId());
        assertEquals(Integer.valueOf(5), listed.get(0).getCode());
        // Its set-up commands, written once it is linked, reach it.
        assertFalse(bin.received.isEmpty());

        ChargingbinControlActivity page = open(ChargingbinControlActivity.class, DeviceTesting.devicePage(ChargingbinControlActivity.class, bin));
        assertFalse(page.isFinishing());
        assertEquals("Calmevik Bin", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
    }
}
