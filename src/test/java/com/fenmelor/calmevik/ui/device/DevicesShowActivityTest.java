package com.fenmelor.calmevik.ui.device;

import com.fenmelor.calmevik.AppHost;
import static com.fenmelor.calmevik.ui.device.DeviceTesting.firstList;
import static com.fenmelor.calmevik.ui.device.DeviceTesting.next;
import static com.fenmelor.calmevik.ui.device.DeviceTesting.open;
import static com.fenmelor.calmevik.ui.device.DeviceTesting.run;
import static com.fenmelor.calmevik.ui.device.DeviceTesting.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.MyConnectedDevicesResult;
import com.fenmelor.calmevik.newui.sports.guide.WelcomeGuideViewModel;
import com.fenmelor.calmevik.ui.home.HomeViewModel;
import com.obveria.transferprotocolsdk.ble.BleCore;
import com.obveria.transferprotocolsdk.ble.BleTransferManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import backend.Backend;
import backend.StandInDevice;

/** The product list, the scan that finds a device, binding it to the user, the home's list, unbinding. */
@RunWith(RobolectricTestRunner.class)
public class DevicesShowActivityTest {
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
    public void scanFindsTheDeviceAndBindsItToTheUser() throws Exception {
        DeviceTesting.signedIn(backend);
        StandInDevice buds = StandInDevice.switchOn("Calmevik Buds");

        // The home's device list shows it; unbinding it there removes it.
        HomeViewModel home = bindFromTheProductList(0, 0);
        List<MyConnectedDevicesResult.DataDTO> listed = home.getMyConnectedDevices().getValue();
        assertEquals(1, listed.size());
        assertEquals(buds.device.getAddress(), listed.get(0).getId());
        assertEquals("Calmevik Buds", listed.get(0).getName());
        assertEquals(Integer.valueOf(1), listed.get(0).getCode());

        home.delDevice(String.valueOf(listed.get(0).getDeviceId()), listed.get(0));
        run(1000);
        AppHost.settleUntil(() -> home.getDelDeviceCode().getValue() != null, 15_000);
        assertEquals(Integer.valueOf(200), home.getDelDeviceCode().getValue().first);
        home.getUserDeviceList();
        run(1000);
        AppHost.settleUntil(() -> home.getMyConnectedDevices().getValue().isEmpty(), 15_000);
        assertEquals(0, home.getMyConnectedDevices().getValue().size());
    }

    /**
     * The charging bin links through the transfer SDK (BleCore), whose blank UUIDs throw at its service
     * discovery; the system logs that and the link stays: the bin is bound to the user as a bin (code 5).
     */
    @Test
    public void theChargingBinIsBoundThroughItsOwnLink() throws Exception {
        DeviceTesting.signedIn(backend);
        StandInDevice bin = StandInDevice.switchOn("Calmevik Bin");
        try {
            List<MyConnectedDevicesResult.DataDTO> listed = bindFromTheProductList(1, 0).getMyConnectedDevices().getValue();
            assertEquals(1, listed.size());
            assertEquals(bin.device.getAddress(), listed.get(0).getId());
            assertEquals(Integer.valueOf(5), listed.get(0).getCode());
        } finally {
            ReflectionHelpers.setStaticField(BleTransferManager.class, "instance", null);
            ReflectionHelpers.setStaticField(BleCore.class, "bleCore", null);
        }
    }

    /** The product list's kind and product, its scan, the first device found tapped: bound to the user; the home's list read until it shows. */
    private static HomeViewModel bindFromTheProductList(int kind, int product) throws Exception {
        DevicesShowActivity products = open(DevicesShowActivity.class, new Intent(RuntimeEnvironment.getApplication(), DevicesShowActivity.class));
        tapItem(products.findViewById(R.id.recy_device_type), kind);
        tapItem(products.findViewById(R.id.recy_devices), product);
        AddDeviceActivity add = open(AddDeviceActivity.class, next(products));
        add.findViewById(R.id.tv_go_next).performClick();
        ScanningInProductActivity scanning = open(ScanningInProductActivity.class, next(add));
        run(3500);
        AppHost.settleUntil(() -> firstList(scanning.getWindow().getDecorView()).getAdapter().getItemCount() > 0, 15_000);
        tapItem(firstList(scanning.getWindow().getDecorView()), 0);
        run(8000);

        HomeViewModel home = new HomeViewModel();
        // The binding goes on after the scan page's fixed wait: ask again until it is in.
        for (long end = System.currentTimeMillis() + 15_000; (home.getMyConnectedDevices().getValue() == null || home.getMyConnectedDevices().getValue().isEmpty()) && System.currentTimeMillis() < end; run(1000)) {
            home.getUserDeviceList();
        }
        return home;
    }

    /** A device page's delete goes by the serial number the device advertises, which it was bound under; an SN none is bound under is refused. */
    @Test
    public void theDeviceIsUnboundByTheSerialNumberItAdvertises() throws Exception {
        DeviceTesting.signedIn(backend);
        StandInDevice.switchOn("Calmevik Run");
        HomeViewModel home = bindFromTheProductList(0, 3);
        String sn = home.getMyConnectedDevices().getValue().get(0).getSn();
        assertEquals(12, sn.length());
        assertEquals(sn, BluetoothDeviceViewModel.connectingSN);

        WelcomeGuideViewModel guide = new ViewModelProvider(MyApplication.getInstance()).get(WelcomeGuideViewModel.class);
        guide.unBindSn("000000000000");
        assertTrue(AppHost.settleUntil(() -> "no device bound under this SN".equals(guide.getErrorMsg().getValue()), 15_000));
        guide.unBindSn(sn);
        assertTrue(AppHost.settleUntil(() -> Boolean.FALSE.equals(guide.getBindStateLD().getValue()), 15_000));
        home.getUserDeviceList();
        assertTrue(AppHost.settleUntil(() -> home.getMyConnectedDevices().getValue().isEmpty(), 15_000));
    }

    /** A device not switched on: the scan ends empty and the page says so and offers to scan again. */
    @Test
    public void aScanThatFindsNothingShowsTheEmptyPage() throws Exception {
        DeviceTesting.signedIn(backend);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanningInProductActivity.class);
        intent.putExtra("device_name", "Calmevik Buds");
        ScanningInProductActivity scanning = open(ScanningInProductActivity.class, intent);
        run(13000);

        assertEquals(0, firstList(scanning.getWindow().getDecorView()).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, scanning.findViewById(R.id.tv_empty_text).getVisibility());
        assertEquals(View.VISIBLE, scanning.findViewById(R.id.btn_click).getVisibility());
    }

    /** A scan that finds only a device of no supported product: the empty page, not an empty result list. */
    @Test
    public void aScanThatMatchesNoProductShowsTheEmptyPage() throws Exception {
        DeviceTesting.signedIn(backend);
        StandInDevice.switchOn("Calmevik Lamp");
        ScanningInProductActivity scanning = open(ScanningInProductActivity.class, new Intent(RuntimeEnvironment.getApplication(), ScanningInProductActivity.class));
        run(15000);

        assertEquals(View.VISIBLE, scanning.findViewById(R.id.tv_empty_text).getVisibility());
    }

    /** A product list with no categories: the page shows no products instead of crashing. */
    @Test
    public void anEmptyProductListShowsNoProducts() throws Exception {
        DeviceTesting.signedIn(backend);
        DevicesShowActivity products = open(DevicesShowActivity.class, new Intent(RuntimeEnvironment.getApplication(), DevicesShowActivity.class));
        new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class).deviceListResultData.setValue(new java.util.ArrayList<>());
        run(500);

        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) products.findViewById(R.id.recy_devices)).getAdapter().getItemCount());
    }
}
