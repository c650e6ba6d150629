package com.fenmelor.calmevik.appV2.ring;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.appV2.ring.manager.RingConnectionManager;
import com.fenmelor.calmevik.appV2.ring.manager.RingHealthHistorySyncManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import backend.Backend;
import backend.StandInRing;

/**
 * The app finds the ring by its address, connects it over the GATT, binds (70 70) and reads
 * its call reminder and its health warning thresholds; the stand-in ring answers.
 */
@RunWith(RobolectricTestRunner.class)
public class RingJobTest {

    private static final String PHONE = "13800000021";
    private static Backend backend;
    private StandInRing ring;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void signInWithRingInRange() {
        Application app = RuntimeEnvironment.getApplication();
        RingTesting.signIn(app, backend, PHONE);
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN");
        RingConnectionManager.clearState();
        RingConnectionManager.clearLastConnectedRing();
        ring = StandInRing.putInRange();
    }

    /** The ring's link is static in the SDK: it is dropped so that later tests start unconnected. */
    @org.junit.After
    public void disconnect() throws InterruptedException {
        RingTesting.closeScreens();
        RingConnectionManager.disconnectIfConnected();
        AppHost.settleUntil(() -> !RingConnectionManager.isConnected(), 20_000);
        // the sync managers keep the view models of the application they were made in: none runs into a later test
        RingHealthHistorySyncManager.getInstance().resetSession();
        org.robolectric.util.ReflectionHelpers.setStaticField(RingHealthHistorySyncManager.class, "sInstance", null);
        org.robolectric.util.ReflectionHelpers.setStaticField(com.fenmelor.calmevik.newui.sports.manager.HealthHistorySyncManager.class, "sInstance", null);
    }

    private boolean ringWasAsked(int first, int second) {
        synchronized (ring.requests) {
            return ring.requests.stream().anyMatch(p -> p.length > 1 && (p[0] & 0xFF) == first && (p[1] & 0xFF) == second);
        }
    }

    /**
     * Connects the ring as the device list does: by its address, through BluetoothDeviceViewModel, and waits for the
     * SDK's bind (70 70). RingConnectionManager counts the ring connected once its link is up, before the bind, whose
     * answer must come within 3 s of wall-clock time: a page opened meanwhile keeps the main looper, which hands the
     * answer over, busy for longer on a loaded machine, and the SDK drops the ring.
     */
    private static void connectRing() throws InterruptedException {
        BluetoothDeviceViewModel devices = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        devices.startScanAndConnect(StandInRing.MAC, BluetoothDeviceViewModel.DEVICE_CODE_RING_SDK, StandInRing.NAME);
        if (!AppHost.settleUntil(com.obdevex.ringsdk.be.DeviceManager.INSTANCE::isConnect, 20_000)) {
            // the bind's answer came too late all the same: the user tries again
            devices.startScanAndConnect(StandInRing.MAC, BluetoothDeviceViewModel.DEVICE_CODE_RING_SDK, StandInRing.NAME);
        }
        assertTrue("the ring did not bind", AppHost.settleUntil(com.obdevex.ringsdk.be.DeviceManager.INSTANCE::isConnect, 20_000));
        assertTrue("the ring did not connect", RingConnectionManager.isConnected());
    }

    private static android.app.Activity openRingPage(int tag, int warningType) {
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), RingDeviceFragmentContentActivity.class)
                .putExtra(RingDeviceFragmentContentActivity.FRAGMENT_TAG, tag)
                .putExtra(RingDeviceFragmentContentActivity.EXTRA_RING_WARNING_RECORD_TYPE, warningType);
        return RingTesting.open(RingDeviceFragmentContentActivity.class, intent);
    }

    @Test
    public void ringIsConnectedBoundAndItsSettingsRead() throws Exception {
        connectRing();

        assertEquals(StandInRing.MAC, RingConnectionManager.getConnectedMac());
        assertEquals(StandInRing.NAME, RingConnectionManager.getConnectedName());
        assertTrue("no bind request", AppHost.settleUntil(() -> ringWasAsked(0x70, 0x70), 20_000));
        assertTrue("call reminder not read", AppHost.settleUntil(() -> ringWasAsked(0x16, 0x12), 20_000));
        // the thresholds the ring holds: heart rate high 150, low 40
        assertTrue("thresholds not read", AppHost.settleUntil(() ->
                Float.valueOf(150f).equals(RingHealthHistorySyncManager.getInstance().getWarningThresholdValue(1)), 20_000));
        assertEquals(Float.valueOf(40f), RingHealthHistorySyncManager.getInstance().getWarningThresholdValue(2));
    }

    /** The ring page offers the member package its SN detail shows unclaimed; its settings button opens the settings, which show the connected ring's model and address. */
    @Test
    public void theSettingsPageShowsTheConnectedRing() throws Exception {
        // the product list, as MainActivity loads it
        com.fenmelor.calmevik.ui.device.DeviceTesting.signedIn(backend);
        ring = StandInRing.putInRange();
        connectRing();
        android.app.Activity control = openRingPage(RingDeviceFragmentContentActivity.RING_CONTROL_FRAGMENT_TAG, 0);
        // the ring's SN detail from the replacement: no member package claimed for it, so the page offers one
        com.fenmelor.calmevik.newui.sports.guide.WelcomeGuideViewModel guide = new ViewModelProvider(MyApplication.getInstance())
                .get(com.fenmelor.calmevik.newui.sports.guide.WelcomeGuideViewModel.class);
        assertTrue("no SN detail", AppHost.settleUntil(() -> Boolean.FALSE.equals(guide.memberClaimStatusLD.getValue()), 15_000));
        assertEquals(android.view.View.VISIBLE, control.findViewById(com.fenmelor.calmevik.R.id.cl_get_vip).getVisibility());
        control.findViewById(com.fenmelor.calmevik.R.id.iv_title_right_2).performClick();
        android.app.Activity settings = RingTesting.open(RingDeviceFragmentContentActivity.class, shadowOf(control).getNextStartedActivity());

        android.widget.TextView mac = settings.findViewById(com.fenmelor.calmevik.R.id.tv_setting_mac_value);
        android.widget.TextView model = settings.findViewById(com.fenmelor.calmevik.R.id.tv_setting_model_value);
        assertTrue(mac.getText().toString(), mac.getText().toString().endsWith(StandInRing.MAC));
        assertTrue(model.getText().toString(), model.getText().toString().endsWith(StandInRing.NAME));
    }

    /** The home page's scan: the ring advertises, the catalogue names it a ring, a tap connects and binds it to the user. */
    @Test
    public void theScanPageFindsTheRingAndATapBindsItToTheUser() throws Exception {
        com.fenmelor.calmevik.ui.device.DeviceTesting.signedIn(backend);
        ring = StandInRing.putInRange();
        android.app.Activity scan = RingTesting.open(com.fenmelor.calmevik.ui.device.ScanOrShowProductActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), com.fenmelor.calmevik.ui.device.ScanOrShowProductActivity.class));
        assertTrue("the ring is not listed", AppHost.settleUntil(() -> {
            android.widget.TextView shown = scan.findViewById(com.fenmelor.calmevik.R.id.tv_device_name);
            return shown != null && StandInRing.NAME.equals(shown.getText().toString());
        }, 20_000));
        android.widget.TextView listed = scan.findViewById(com.fenmelor.calmevik.R.id.tv_device_name);
        android.view.View row = listed;
        while (!row.hasOnClickListeners()) {
            row = (android.view.View) row.getParent();
        }
        row.performClick();

        assertTrue("the ring did not connect", AppHost.settleUntil(RingConnectionManager::isConnected, 20_000));
        assertTrue("no bind request", AppHost.settleUntil(() -> ringWasAsked(0x70, 0x70), 20_000));
        com.fenmelor.calmevik.ui.home.HomeViewModel home = new com.fenmelor.calmevik.ui.home.HomeViewModel();
        assertTrue("the ring is not in the user's devices", AppHost.settleUntil(() -> {
            home.getUserDeviceList();
            java.util.List<com.fenmelor.calmevik.network.result.MyConnectedDevicesResult.DataDTO> mine = home.getMyConnectedDevices().getValue();
            return mine != null && mine.size() == 1 && StandInRing.MAC.equals(mine.get(0).getId())
                    && Integer.valueOf(BluetoothDeviceViewModel.DEVICE_CODE_RING_SDK).equals(mine.get(0).getCode());
        }, 20_000));
    }

    /** The ring's own reports: its battery on the ring page, its firmware version on the page its settings open. */
    @Test
    public void theRingsBatteryAndFirmwareVersionAreShown() throws Exception {
        // the product list, as MainActivity loads it
        com.fenmelor.calmevik.ui.device.DeviceTesting.signedIn(backend);
        ring = StandInRing.putInRange();
        connectRing();
        android.app.Activity control = openRingPage(RingDeviceFragmentContentActivity.RING_CONTROL_FRAGMENT_TAG, 0);
        android.widget.TextView battery = control.findViewById(com.fenmelor.calmevik.R.id.tv_chargingbin_quantity);
        assertTrue(battery.getText().toString(), AppHost.settleUntil(() -> (StandInRing.BATTERY + "%").contentEquals(battery.getText()), 20_000));
        assertTrue("no version reported", AppHost.settleUntil(() ->
                StandInRing.FIRMWARE.equals(com.obdevex.ringsdk.ServiceSdkCommandV2.INSTANCE.getFirmwareParams().getFwmVersion()), 20_000));

        control.findViewById(com.fenmelor.calmevik.R.id.iv_title_right_2).performClick();
        android.app.Activity settings = RingTesting.open(RingDeviceFragmentContentActivity.class, shadowOf(control).getNextStartedActivity());
        settings.findViewById(com.fenmelor.calmevik.R.id.row_ring_firmware_upgrade).performClick();
        android.app.Activity firmware = RingTesting.open(AiRingFirmwareUpdateActivity.class, shadowOf(settings).getNextStartedActivity());
        assertEquals(StandInRing.FIRMWARE, ((android.widget.TextView) firmware.findViewById(com.fenmelor.calmevik.R.id.tv_current_version_value)).getText().toString());
    }

    /** The health sync after a bind: the ring's stored heart rates and temperatures are read and kept by the replacement. */
    @Test
    public void theRingsHealthRecordsAreSyncedToTheReplacement() throws Exception {
        com.fenmelor.calmevik.ui.device.DeviceTesting.signedIn(backend);
        ring = StandInRing.putInRange();
        // what MainActivity sets when a device that supports sports and health connects
        com.fenmelor.calmevik.CommonViewModel common = new ViewModelProvider(MyApplication.getInstance()).get(com.fenmelor.calmevik.CommonViewModel.class);
        common.updateCurrentDeviceSupport(true, false);
        android.app.Activity scan = RingTesting.open(com.fenmelor.calmevik.ui.device.ScanOrShowProductActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), com.fenmelor.calmevik.ui.device.ScanOrShowProductActivity.class));
        assertTrue("the ring is not listed", AppHost.settleUntil(() -> scan.findViewById(com.fenmelor.calmevik.R.id.tv_device_name) != null, 20_000));
        android.view.View row = scan.findViewById(com.fenmelor.calmevik.R.id.tv_device_name);
        while (!row.hasOnClickListeners()) {
            row = (android.view.View) row.getParent();
        }
        row.performClick();
        assertTrue("the ring was not added", AppHost.settleUntil(common::isCurrentDeviceSportEnabled, 20_000));
        com.fenmelor.calmevik.newui.sports.manager.HealthHistorySyncManager sync = com.fenmelor.calmevik.newui.sports.manager.HealthHistorySyncManager.getInstance();

        // seven days asked one after another, each with its sleep; while no sync runs and they are not kept, the ring page's
        // pull to refresh: the bind's own sync may come before the ring was added to the user (refused), and a sync whose
        // request the ring SDK dropped unsent (a queued request's 3 s wall-clock wait, run out on a busy machine) ends,
        // failed, only at the app's 60 s request timeout
        assertTrue("heart rates not synced", AppHost.settleUntil(() -> {
            boolean synced = kept(com.fenmelor.calmevik.ui.device.DeviceTesting.PHONE, "heartRate").size() >= ring.health.size();
            if (!synced && !sync.isSyncing()) {
                sync.tryStartSync();
            }
            return synced;
        }, 120_000));
        assertTrue("temperatures not synced", AppHost.settleUntil(() -> !kept(com.fenmelor.calmevik.ui.device.DeviceTesting.PHONE, "temperature").isEmpty(), 20_000));
        java.util.Set<Long> rates = new java.util.TreeSet<>();
        kept(com.fenmelor.calmevik.ui.device.DeviceTesting.PHONE, "heartRate").forEach(record -> rates.add(record.getAsJsonObject().get("value").getAsLong()));
        java.util.Set<Long> onTheRing = new java.util.TreeSet<>();
        ring.health.forEach(record -> onTheRing.add(record[1]));
        assertEquals(onTheRing, rates);
        // last night's sleep, read by the SDK's parsers from the ring's stage points: 8 h, 2 of them deep
        assertTrue("sleep not synced", AppHost.settleUntil(() -> !kept(com.fenmelor.calmevik.ui.device.DeviceTesting.PHONE, "sleep").isEmpty(), 30_000));
        com.google.gson.JsonObject night = kept(com.fenmelor.calmevik.ui.device.DeviceTesting.PHONE, "sleep").get(0).getAsJsonObject();
        assertEquals(night.toString(), 480, night.get("totalDuration").getAsInt());
        int deep = 0;
        for (com.google.gson.JsonElement stage : night.getAsJsonArray("stageSegments")) {
            deep += stage.getAsJsonObject().get("stage").getAsInt() == 2 ? stage.getAsJsonObject().get("duration").getAsInt() : 0;
        }
        assertEquals(night.toString(), 120, deep);
    }

    /** What the replacement keeps for a user: records of one kind, or (kind "sports") the workouts. */
    @SuppressWarnings("unchecked")
    private static java.util.List<com.google.gson.JsonElement> kept(String phone, String kind) {
        Class<Object> type = (Class<Object>) org.robolectric.util.ReflectionHelpers.loadClass(Backend.class.getClassLoader(), "backend.RingRoutes$RingState");
        Object state = backend.users.find(phone).state(type, () -> org.robolectric.util.ReflectionHelpers.callConstructor(type));
        synchronized (state) {
            if ("sports".equals(kind)) {
                return new java.util.ArrayList<>((java.util.List<com.google.gson.JsonElement>) org.robolectric.util.ReflectionHelpers.getField(state, "sports"));
            }
            java.util.Map<String, java.util.List<com.google.gson.JsonElement>> records = org.robolectric.util.ReflectionHelpers.getField(state, "records");
            return new java.util.ArrayList<>(records.getOrDefault(kind, java.util.Collections.emptyList()));
        }
    }

    /** A workout the sports page's script starts on the ring, stopped with a long press: the ring's record of it is saved to the replacement. */
    @Test
    public void aWorkoutStoppedOnItsPageIsSavedFromTheRingsRecord() throws Exception {
        connectRing();
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), AiRingSportsActivity.class)
                .putExtra(AiRingSportsActivity.EXTRA_SPORT_NAME, "Outdoor run")
                .putExtra(AiRingSportsActivity.EXTRA_RING_SPORT_TYPE, 10);
        android.app.Activity page = RingTesting.open(AiRingSportsActivity.class, intent);
        assertTrue("the workout did not start", AppHost.settleUntil(() -> ring.sportStatus() == 1, 20_000));
        ring.walk(300);
        android.widget.TextView steps = page.findViewById(com.fenmelor.calmevik.R.id.tvSteps);
        // the page asks the ring every 5 s
        assertTrue(steps.getText().toString(), AppHost.settleUntil(() -> steps.getText().toString().matches("\\d+") && Long.parseLong(steps.getText().toString()) >= 300, 30_000));

        page.findViewById(com.fenmelor.calmevik.R.id.btnStop).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue("the workout was not saved", AppHost.settleUntil(() -> kept(PHONE, "sports").size() == 1, 20_000));
        com.google.gson.JsonObject saved = kept(PHONE, "sports").get(0).getAsJsonObject();
        assertTrue(saved.toString(), saved.get("totalStep").getAsInt() >= 300 && saved.get("distance").getAsInt() >= 240);
        assertEquals(0, ring.sportStatus());
    }

    /** The sports page's script asks for a heart rate measurement: the ring's reading shows in the app's dialog and, once it closes, the replacement keeps it. */
    @Test
    public void aMeasurementTheSportsPageAsksForShowsTheRingsReadingAndIsKept() throws Exception {
        connectRing();
        android.app.Activity page = RingTesting.open(com.fenmelor.calmevik.base.FragmentContentActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), com.fenmelor.calmevik.base.FragmentContentActivity.class)
                        .putExtra(com.fenmelor.calmevik.base.FragmentContentActivity.FRAGMENT_TAG, com.fenmelor.calmevik.base.FragmentContentActivity.H5_PAGE_FRAGMENT_TAG)
                        .putExtra(com.fenmelor.calmevik.base.FragmentContentActivity.H5_ROUTE, "/sportsHealthIndex"));
        android.webkit.WebView web = find(page.getWindow().getDecorView(), android.webkit.WebView.class);
        ((com.fenmelor.calmevik.newui.sports.SportHealthJsBridge) shadowOf(web).getJavascriptInterface(
                com.fenmelor.calmevik.newui.sports.SportHealthJsBridge.getBridgeName())).measureHealthAction("{\"type\":1}");
        AppHost.settle(100);
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("RingMeasureDialog");
        android.widget.TextView value = dialog.requireView().findViewById(com.fenmelor.calmevik.R.id.tv_heart_rate_value);
        assertTrue("no reading shown", AppHost.settleUntil(() -> "72".contentEquals(value.getText()), 20_000));

        dialog.requireView().findViewById(com.fenmelor.calmevik.R.id.btn_action).performClick();
        assertTrue("the reading was not kept", AppHost.settleUntil(() -> kept(PHONE, "heartRate").stream()
                .anyMatch(record -> record.getAsJsonObject().get("value").getAsInt() == 72), 20_000));
    }

    /** A blood glucose measurement the ring does not start (71 51 08 0) ends at onStartFail: no countdown runs, nothing is thrown. */
    @Test
    public void aBloodGlucoseStartTheRingRefusesEndsAtItsFailure() throws Exception {
        connectRing();
        // what the ring maker's server (not here) hands the SDK: the glucose model and the ring's authority for it
        com.obdevex.ringsdk.base.LocalSave.setGluAuthInfo(new java.util.ArrayList<>(java.util.List.of(new com.obdevex.ringsdk.bean.The3rdAuthInfo(
                "GLU", "", "", "", "", "", "", "", "", "", "1", "", "", 0, 0))));
        com.obdevex.ringsdk.util.DeviceAuthManager.INSTANCE.addAuthorizedMacByType(StandInRing.MAC, com.obdevex.ringsdk.util.DeviceAuthManager.AuthType.GLU);
        java.util.List<Object> steps = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> steps.add(e));
        try {
            com.obdevex.ringsdk.ServiceSdkCommandV2.INSTANCE.startBloodGluMeasure(false, false, new com.obdevex.ringsdk.callback.BloodGluMeasureCallback() {
                public void onStartSuccess() { steps.add("started"); }
                public void onStartFail() { steps.add("not started"); }
                public void onMeasureProgress(int progress) { steps.add("progress " + progress); }
                public void onProcessData() { steps.add("processing"); }
                public void onProcessSuccess(com.obdevex.ringsdk.bean.RiskLevel result) { steps.add(result); }
                public void onProcessFail(Exception e) { steps.add(e); }
                public void result(boolean result) { steps.add(result); }
            });
            assertTrue("no answer to the start", AppHost.settleUntil(() -> !steps.isEmpty(), 15_000));
            AppHost.settle(500);
            // the six minutes a started measurement is given
            org.robolectric.shadows.ShadowLooper.idleMainLooper(7, java.util.concurrent.TimeUnit.MINUTES);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(installed);
        }
        assertEquals(java.util.List.of("not started"), steps);
    }

    /** Message notices: with notification access, the apps chosen on the notice page make the ring vibrate when they post (the listener as the system binds it). */
    @Test
    public void aNoticeFromAChosenAppMakesTheRingVibrate() throws Exception {
        connectRing();
        Application app = RuntimeEnvironment.getApplication();
        android.content.ComponentName listener = new android.content.ComponentName(app, com.fenmelor.calmevik.appV2.ring.notify.RingNotificationListenerService.class);
        android.provider.Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", listener.flattenToString());
        // a chat app installed on the phone, which the notice page offers
        String chat = "org.example.chat";
        android.content.pm.PackageInfo installed = new android.content.pm.PackageInfo();
        installed.packageName = chat;
        installed.applicationInfo = new android.content.pm.ApplicationInfo();
        installed.applicationInfo.packageName = chat;
        installed.applicationInfo.nonLocalizedLabel = "Chat";
        shadowOf(app.getPackageManager()).installPackage(installed);
        android.content.ComponentName main = new android.content.ComponentName(chat, chat + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        android.content.IntentFilter launcher = new android.content.IntentFilter(android.content.Intent.ACTION_MAIN);
        launcher.addCategory(android.content.Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
        android.app.Activity page = openRingPage(RingDeviceFragmentContentActivity.RING_MESSAGE_NOTICE_FRAGMENT_TAG, 0);
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(com.fenmelor.calmevik.R.id.recycler_notice);
        assertTrue("no apps listed", AppHost.settleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 20_000));
        page.findViewById(com.fenmelor.calmevik.R.id.tv_select_all).performClick();
        page.findViewById(com.fenmelor.calmevik.R.id.tv_save).performClick();
        assertTrue(com.fenmelor.calmevik.appV2.ring.notify.RingMessageNotifyHelper.getSelectedPackageNames(app).contains(chat));
        // the tip's link opens the keep-alive page
        android.widget.TextView tip = page.findViewById(com.fenmelor.calmevik.R.id.tv_notice_tip);
        ((android.text.Spanned) tip.getText()).getSpans(0, 1, android.text.style.ClickableSpan.class)[0].onClick(tip);
        assertEquals(RingDeviceFragmentContentActivity.RING_KEEP_ALIVE_SETTING_FRAGMENT_TAG,
                shadowOf(page).getNextStartedActivity().getIntExtra(RingDeviceFragmentContentActivity.FRAGMENT_TAG, 0));

        android.app.Notification notice = new android.app.Notification.Builder(app, "chat").setContentTitle("Dinner at eight").build();
        org.robolectric.Robolectric.buildService(com.fenmelor.calmevik.appV2.ring.notify.RingNotificationListenerService.class).create().get()
                .onNotificationPosted(new android.service.notification.StatusBarNotification(chat, chat, 1, null,
                        android.os.Process.myUid(), 0, notice, android.os.Process.myUserHandle(), null, System.currentTimeMillis()));
        assertTrue("the ring did not vibrate", AppHost.settleUntil(() -> ring.vibrations.contains(5), 20_000));
    }

    /** Health data priority through its host's tag: a module's sources are the user's bound devices the replacement lists, the first preferred. */
    @Test
    @SuppressWarnings("unchecked")
    public void aHealthModulesSourcesAreTheUsersBoundDevices() throws Exception {
        connectRing();
        // the ring bound to the user, as the app's bind keeps it
        Class<Object> type = (Class<Object>) org.robolectric.util.ReflectionHelpers.loadClass(Backend.class.getClassLoader(), "backend.DeviceRoutes$DeviceState");
        Object state = backend.users.find(PHONE).state(type, () -> org.robolectric.util.ReflectionHelpers.callConstructor(type));
        java.util.List<java.util.Map<String, Object>> devices = org.robolectric.util.ReflectionHelpers.getField(state, "devices");
        assertTrue("the ring was not bound", AppHost.settleUntil(() -> !devices.isEmpty(), 20_000));

        android.app.Activity modules = RingTesting.open(com.fenmelor.calmevik.base.FragmentContentActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), com.fenmelor.calmevik.base.FragmentContentActivity.class)
                        .putExtra("fragment_tag", com.fenmelor.calmevik.base.FragmentContentActivity.RING_HEALTH_DATA_PRIORITY_FRAGMENT_TAG));
        com.fenmelor.calmevik.ui.device.DeviceTesting.tapItem(find(modules.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class), 0);
        android.app.Activity sources = RingTesting.open(com.fenmelor.calmevik.base.FragmentContentActivity.class, com.fenmelor.calmevik.ui.device.DeviceTesting.next(modules));
        androidx.recyclerview.widget.RecyclerView list = find(sources.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class);
        assertTrue("the user's devices are not listed", AppHost.settleUntil(() -> list.getAdapter().getItemCount() == devices.size(), 20_000));
        AiRingHealthDataPriorityDetailAdapter.DevicePriorityItem source = ((AiRingHealthDataPriorityDetailAdapter) list.getAdapter()).getData().get(0);
        assertEquals(((Number) devices.get(0).get("deviceId")).longValue(), source.getUserDeviceId());
        assertEquals(sources.getString(com.fenmelor.calmevik.R.string.ai_ring_health_priority_preferred), org.robolectric.util.ReflectionHelpers.getField(source, "tag"));
    }

    private static <T extends android.view.View> T find(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void warningRecordsFromTheReplacementAreListedAndCleared() throws Exception {
        // the sync's upload of three warnings: two heart rate high, one blood oxygen low
        com.google.gson.JsonArray warnings = com.google.gson.JsonParser.parseString("["
                + "{\"warningType\":1,\"warningValue\":162,\"thresholdValue\":150,\"warningTime\":\"2026-12-15 08:00:00\"},"
                + "{\"warningType\":1,\"warningValue\":171,\"thresholdValue\":150,\"warningTime\":\"2026-12-15 09:00:00\"},"
                + "{\"warningType\":3,\"warningValue\":88,\"thresholdValue\":90,\"warningTime\":\"2026-12-15 10:00:00\"}]").getAsJsonArray();
        java.util.concurrent.atomic.AtomicBoolean saved = new java.util.concurrent.atomic.AtomicBoolean();
        com.fenmelor.calmevik.network.RetrofitRequest.sendPostBodyRequest(
                "https://app.ring-health.example/mystery/health-warning/insertRecord", warnings,
                com.fenmelor.calmevik.network.result.BaseCommonResult.class,
                new com.fenmelor.calmevik.network.RetrofitRequest.ResultHandler<com.fenmelor.calmevik.network.result.BaseCommonResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onResult(com.fenmelor.calmevik.network.result.BaseCommonResult result) {
                        saved.set(result.getCode() == 200);
                    }

                    @Override
                    public void onAfterFailure() {
                    }
                });
        assertTrue("warnings not saved", AppHost.settleUntil(saved::get, 20_000));

        connectRing();
        android.app.Activity page = openRingPage(RingDeviceFragmentContentActivity.RING_WARNING_RECORD_FRAGMENT_TAG, 1);
        androidx.recyclerview.widget.RecyclerView list = find(page.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class);
        assertTrue("heart rate warnings not listed", AppHost.settleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 20_000));

        android.view.View clear = page.findViewById(com.fenmelor.calmevik.R.id.tv_clear);
        assertEquals(android.view.View.VISIBLE, clear.getVisibility());
        clear.performClick();
        AppHost.settle(100);
        assertTrue("no confirm dialog", org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.fenmelor.calmevik.R.id.btn_confirm).performClick();
        assertTrue("list not cleared", AppHost.settleUntil(() -> list.getAdapter().getItemCount() == 0, 20_000));
        assertEquals(android.view.View.GONE, clear.getVisibility());
    }

    /**
     * The settings' delete: the replacement unbinds the ring by its SN, its MAC; the ring is told to reset (10 09) and, on its
     * answer, the app drops the link; the home it opens lists no ring.
     */
    @Test
    public void theSettingsDeleteUnbindsTheRingAndDropsItsLink() throws Exception {
        // the product list, as MainActivity loads it: the catalogue's ring is deleted by its SN
        com.fenmelor.calmevik.ui.device.DeviceTesting.signedIn(backend);
        ring = StandInRing.putInRange();
        connectRing();
        com.fenmelor.calmevik.ui.home.HomeViewModel home = new com.fenmelor.calmevik.ui.home.HomeViewModel();
        java.util.function.IntPredicate listed = n -> {
            home.getUserDeviceList();
            return home.getMyConnectedDevices().getValue() != null && home.getMyConnectedDevices().getValue().size() == n;
        };
        assertTrue("the ring was not bound", AppHost.settleUntil(() -> listed.test(1), 20_000));
        android.app.Activity settings = openRingPage(RingDeviceFragmentContentActivity.RING_SETTING_FRAGMENT_TAG, 0);
        settings.findViewById(com.fenmelor.calmevik.R.id.tv_delete_device).performClick();
        // the confirm comes after the app's guard against double taps (OnClickEvent, 300 ms)
        AppHost.settle(500);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.fenmelor.calmevik.R.id.btn_confirm).performClick();

        assertTrue("the ring was not told to reset", AppHost.settleUntil(() -> ringWasAsked(0x10, 0x09), 20_000));
        assertTrue("the link stays", AppHost.settleUntil(() -> !RingConnectionManager.isConnected(), 20_000));
        // as after the ring's answer, the SDK lets the ring's link go (with none, it only disconnects once its wait runs out)
        assertTrue("the SDK keeps the ring's link", AppHost.settleUntil(() -> !com.obdevex.ringsdk.be.BtHelper.INSTANCE.isEquals(StandInRing.MAC), 20_000));
        assertTrue("the home lists the ring", AppHost.settleUntil(() -> listed.test(0), 20_000));
        assertTrue(!BluetoothDeviceViewModel.isAnyDeviceConnected());
        android.content.Intent started = shadowOf(settings).getNextStartedActivity();
        while (started != null && !com.fenmelor.calmevik.MainActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(settings).getNextStartedActivity();
        }
        assertTrue("the home is not opened", started != null);
        // the next test's ring is not kept from reconnecting
        com.fenmelor.calmevik.util.AutoReconnectBlockManager.clear();
    }

    /** The guide the settings open, closed by its skip, takes its pages with it: none stays on the settings page. */
    @Test
    public void aGuideClosedByItsSkipLeavesNoPageOnTheScreenBehindIt() throws Exception {
        // the product list, as MainActivity loads it
        com.fenmelor.calmevik.ui.device.DeviceTesting.signedIn(backend);
        ring = StandInRing.putInRange();
        connectRing();
        androidx.fragment.app.FragmentActivity settings = (androidx.fragment.app.FragmentActivity) openRingPage(RingDeviceFragmentContentActivity.RING_SETTING_FRAGMENT_TAG, 0);
        settings.findViewById(com.fenmelor.calmevik.R.id.row_ring_guide).performClick();
        AppHost.settle(500);
        ((androidx.fragment.app.DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("RingGuideDialog"))
                .requireView().findViewById(com.fenmelor.calmevik.R.id.tv_skip).performClick();
        AppHost.settle(500);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.fenmelor.calmevik.R.id.btn_confirm).performClick();
        AppHost.settle(500);

        assertTrue(settings.getSupportFragmentManager().getFragments().toString(), settings.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof com.fenmelor.calmevik.newui.sports.guide.WelcomePage3Fragment));
    }

    /** The SDK's test screen, once closed, takes no more battery reports from the ring. */
    @Test
    public void aClosedRingTestScreenTakesNoMoreBatteryReports() throws Exception {
        android.app.Activity page = RingTesting.open(RingTestActivity.class, new android.content.Intent(RuntimeEnvironment.getApplication(), RingTestActivity.class));
        android.widget.TextView battery = page.findViewById(com.fenmelor.calmevik.R.id.tvBattery);
        String shown = battery.getText().toString();
        RingTesting.closeScreens();
        com.obdevex.ringsdk.ServiceSdkCommandV2.INSTANCE.sendPowerState(new com.obdevex.ringsdk.battery.PowerState(55, 0));
        AppHost.settle(100);

        assertEquals(shown, battery.getText().toString());
    }

    @Test
    public void aRingPageWithNoRingConnectedClosesWithTheAppsMessage() throws Exception {
        android.app.Activity page = openRingPage(RingDeviceFragmentContentActivity.RING_SETTING_FRAGMENT_TAG, 0);
        AppHost.settle(100);

        assertTrue(page.isFinishing());
        assertEquals(page.getString(com.fenmelor.calmevik.R.string.cd_main_1), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alarmAddedOnItsPageIsSentToTheRing() throws Exception {
        connectRing();
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), RingDeviceFragmentContentActivity.class)
                .putExtra(RingDeviceFragmentContentActivity.FRAGMENT_TAG, RingDeviceFragmentContentActivity.RING_ALARM_EDIT_FRAGMENT_TAG)
                .putExtra(RingDeviceFragmentContentActivity.EXTRA_RING_ALARM_ID, 2)
                .putExtra(RingDeviceFragmentContentActivity.EXTRA_RING_ALARM_IS_NEW, true);
        android.app.Activity page = RingTesting.open(RingDeviceFragmentContentActivity.class, intent);
        android.widget.TextView name = page.findViewById(com.fenmelor.calmevik.R.id.et_alarm_name);
        android.view.View confirm = page.findViewById(com.fenmelor.calmevik.R.id.tv_confirm);

        ((com.shawnlin.numberpicker.NumberPicker) page.findViewById(com.fenmelor.calmevik.R.id.picker_hour)).setValue(7);
        ((com.shawnlin.numberpicker.NumberPicker) page.findViewById(com.fenmelor.calmevik.R.id.picker_minute)).setValue(30);
        name.setText("");
        confirm.performClick();
        assertEquals(page.getString(com.fenmelor.calmevik.R.string.ai_ring_alarm_name_empty), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(ring.alarms.isEmpty());

        name.setText("Wake up");
        confirm.performClick();
        assertTrue("the ring got no alarm", AppHost.settleUntil(() -> ring.alarms.containsKey(2), 20_000));
        byte[] alarm = ring.alarms.get(2);
        assertEquals(7, alarm[3]);
        assertEquals(30, alarm[4]);
        assertEquals(1, alarm[5]);
        assertTrue("the page stays open", AppHost.settleUntil(page::isFinishing, 20_000));
    }

    /** The ring page's pull: a finger drawn down the page, once the bind's own sync has ended, starts the health sync. */
    @Test
    public void aFingerPullingTheRingPageDownStartsTheHealthSync() throws Exception {
        com.fenmelor.calmevik.ui.device.DeviceTesting.signedIn(backend);
        ring = StandInRing.putInRange();
        // what MainActivity sets when a device that supports sports and health connects
        new ViewModelProvider(MyApplication.getInstance()).get(com.fenmelor.calmevik.CommonViewModel.class).updateCurrentDeviceSupport(true, false);
        connectRing();
        // the bind's own sync, 1.5 s after the bind, runs to its end first
        AppHost.settle(3_000);
        RingHealthHistorySyncManager sync = RingHealthHistorySyncManager.getInstance();
        assertTrue("the bind's sync runs on", AppHost.settleUntil(() -> !sync.isSyncing(), 90_000));
        android.app.Activity control = openRingPage(RingDeviceFragmentContentActivity.RING_CONTROL_FRAGMENT_TAG, 0);
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout pull = control.findViewById(com.fenmelor.calmevik.R.id.swipe_refresh);
        assertTrue("the ring page takes no pull", AppHost.settleUntil(pull::isEnabled, 15_000));
        AppHost.settle(1_000);
        assertTrue("a sync runs before the pull", !sync.isSyncing());

        // the page's scrolling column, drawn down a third of the screen
        android.view.View page = (android.view.View) control.findViewById(com.fenmelor.calmevik.R.id.cl_get_vip).getParent().getParent();
        AppHost.drag(page, control.getWindow().getDecorView().getHeight() / 3f);
        assertTrue("the pull started no sync", AppHost.settleUntil(sync::isSyncing, 5_000));
    }

    /** A night whose sleep points were all empty: its end packet is taken, not thrown on. */
    @Test
    public void aSleepEndAfterOnlyEmptyPointsIsTaken() throws Exception {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DAY_OF_MONTH, -10);
        c.set(java.util.Calendar.HOUR_OF_DAY, 3);
        int t = (c.get(java.util.Calendar.YEAR) - 2000) << 26 | (c.get(java.util.Calendar.MONTH) + 1) << 22
                | c.get(java.util.Calendar.DAY_OF_MONTH) << 17 | 3 << 12;
        byte[] detail = {(byte) 0xCC, 0x72, (byte) (t >> 24), (byte) (t >> 16), (byte) (t >> 8), (byte) t, 0, 0, 0, 0, 0, 0, 0, 0};
        com.obdevex.ringsdk.data_parser.BeSleepDataTwoUtil sleep = com.obdevex.ringsdk.data_parser.BeSleepDataTwoUtil.INSTANCE;
        assertEquals(1, sleep.parseSleepDetailPkt(detail));
        byte[] end = new byte[8];
        end[0] = (byte) 0xCC;
        end[1] = 0x74;
        System.arraycopy(com.obdevex.aizo.util.AizoComUtil.INSTANCE.getTimeByte(c.getTimeInMillis()), 0, end, 2, 6);
        Object date = kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> sleep.parseSleepDetailFinishPkt(end, cont));
        assertEquals(com.obdevex.ringsdk.util.TimeUtil.INSTANCE.getSleepDate(c.getTimeInMillis()), date);
    }

    /** A day's 24-hour sleep block (version 1) hands its stages to the sleep listener. */
    @Test
    public void aTwentyFourHourSleepBlockReachesTheSleepListener() throws Exception {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DAY_OF_MONTH, -2);
        int date = (c.get(java.util.Calendar.YEAR) - 2000) << 25 | (c.get(java.util.Calendar.MONTH) + 1) << 21
                | c.get(java.util.Calendar.DAY_OF_MONTH) << 16;
        // two records: light sleep (mode 2) at 01:00, deep sleep (mode 3) at 02:30
        int[] info = {60 << 16 | 2, 150 << 16 | 3};
        byte[] block = new byte[4 + 16];
        block[1] = 2;
        block[2] = 1;
        block[3] = 8;
        for (int i = 0; i < 2; i++) {
            for (int b = 0; b < 4; b++) {
                block[4 + i * 8 + b] = (byte) (date >> (24 - 8 * b));
                block[8 + i * 8 + b] = (byte) (info[i] >> (24 - 8 * b));
            }
        }
        java.util.concurrent.atomic.AtomicReference<java.util.List<com.obdevex.ringsdk.bean.SleepRecord>> got = new java.util.concurrent.atomic.AtomicReference<>();
        com.obdevex.ringsdk.Constant.INSTANCE.getSleepDataCallback().clear();
        com.obdevex.ringsdk.Constant.INSTANCE.getSleepDataCallback().add(got::set);
        long day = com.obdevex.ringsdk.util.TimeUtil.INSTANCE.cleanDay(c.getTimeInMillis());
        // parsed off the main thread, as the ring's data arrives
        kotlinx.coroutines.BuildersKt.async(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, cont) -> com.obdevex.ringsdk.data_parser.BeSleepDataFiveUtil.INSTANCE.parseSleepData(day, block, cont));
        assertTrue("no sleep came", AppHost.settleUntil(() -> got.get() != null, 10_000));
        java.util.List<com.obdevex.ringsdk.bean.SleepStage> stages = got.get().get(0).getSleepDetails();
        assertEquals(2, stages.size());
        assertEquals(3, stages.get(1).getMode());
        assertEquals(day + 150 * 60_000L, stages.get(1).getTime());
    }

    /** The SDK's health assessment answers its callback with a score. */
    @Test
    public void theHealthAssessmentAnswersWithAScore() throws Exception {
        java.util.concurrent.atomic.AtomicReference<Object> score = new java.util.concurrent.atomic.AtomicReference<>();
        java.util.List empty = java.util.Collections.emptyList();
        com.obdevex.ringsdk.ServiceSdkCommandV2.INSTANCE.calcuHealthAssessment(System.currentTimeMillis(), empty, empty, empty, empty, score::set);
        assertTrue("no score came", AppHost.settleUntil(() -> score.get() != null, 10_000));
    }

    /** A day's readings each count by their own rate, and a night with no temperature gets no temperature score. */
    @Test
    public void theHealthAssessmentScoresEachReadingByItsRateAndANightWithoutTemperatureByNone() throws Exception {
        long day = java.time.LocalDate.now().minusDays(3).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        long hour = 3_600_000L;
        java.util.List<com.obdevex.ringsdk.bean.SleepRecord> nights = java.util.Arrays.asList(night(day - 24 * hour), night(day));
        // the night before at 36.5 °C, last night a heart rate only; then 150 bpm at 8:00 and 60 bpm at 8:10 and 8:20
        java.util.List<com.obdevex.ringsdk.bean.HealthRecord> records = java.util.Arrays.asList(
                reading(day - 24 * hour, day - 21 * hour, 60, 36.5f), reading(day, day + 3 * hour, 60, 0f),
                reading(day, day + 8 * hour, 150, 0f), reading(day, day + 8 * hour + 600_000L, 60, 0f), reading(day, day + 8 * hour + 1_200_000L, 60, 0f));
        java.util.concurrent.atomic.AtomicReference<com.obdevex.ringsdk.bean.HealthScore> score = new java.util.concurrent.atomic.AtomicReference<>();
        com.obdevex.ringsdk.ServiceSdkCommandV2.INSTANCE.calcuHealthAssessment(day, nights, records,
                java.util.Collections.emptyList(), java.util.Collections.emptyList(), score::set);
        assertTrue("no score came", AppHost.settleUntil(() -> score.get() != null, 10_000));
        // ten still minutes of the day
        assertEquals(93, score.get().getActivityScore().getStayActivityScore());
        assertEquals(0, score.get().getReadinessScore().getTemperatureScore());
    }

    /** A night of the day that starts at its midnight: from 23:00 the day before to 7:00. */
    private static com.obdevex.ringsdk.bean.SleepRecord night(long day) {
        com.obdevex.ringsdk.bean.SleepRecord night = new com.obdevex.ringsdk.bean.SleepRecord();
        night.setDate(day);
        night.setStartTime(day - 3_600_000L);
        night.setEndTime(day + 7 * 3_600_000L);
        night.setTotalDuration(480);
        return night;
    }

    private static com.obdevex.ringsdk.bean.HealthRecord reading(long day, long time, int hr, float temp) {
        com.obdevex.ringsdk.bean.HealthRecord reading = new com.obdevex.ringsdk.bean.HealthRecord();
        reading.setDate(day);
        reading.setTime(time);
        reading.setHr(hr);
        reading.setTemp(temp);
        return reading;
    }
}
