package com.fenmelor.calmevik.newui.calmevikDeviceV2;

import com.fenmelor.calmevik.AppHost;
import static com.fenmelor.calmevik.ui.device.DeviceTesting.firstList;
import static com.fenmelor.calmevik.ui.device.DeviceTesting.next;
import static com.fenmelor.calmevik.ui.device.DeviceTesting.open;
import static com.fenmelor.calmevik.ui.device.DeviceTesting.run;
import static com.fenmelor.calmevik.ui.device.DeviceTesting.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmevik.common.base.OnClickEvent;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.ota.CheckOtaActivity;
import com.fenmelor.calmevik.newui.ota.OtaActivity;
import com.fenmelor.calmevik.ui.device.DeviceTesting;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;
import backend.StandInDevice;

/** The V2 device page (the home's device card for a V2 product): its EQ, key function and sleep pages and its settings' firmware entry. */
@RunWith(RobolectricTestRunner.class)
public class DeviceFragmentContentActivityV2Test {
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

    /** The device page as the home's card opens it, then the page its entry leads to. */
    private static DeviceFragmentContentActivityV2 pageBehind(StandInDevice device, int entry) throws InterruptedException {
        return open(DeviceFragmentContentActivityV2.class, entryOf(device, entry));
    }

    /** The device page as the home's card opens it; what its entry starts, at once or on the device's answer. */
    private static Intent entryOf(StandInDevice device, int entry) throws InterruptedException {
        Intent intent = DeviceTesting.devicePage(DeviceFragmentContentActivityV2.class, device);
        intent.putExtra("fragment_tag", 256);
        DeviceFragmentContentActivityV2 display = open(DeviceFragmentContentActivityV2.class, intent);
        OnClickEvent.lastTime = 0;
        display.findViewById(entry).performClick();
        AppHost.settleUntil(() -> org.robolectric.Shadows.shadowOf(display).peekNextStartedActivity() != null, 15_000);
        return next(display);
    }

    @Test
    public void anEqPresetIsWrittenToTheDeviceAndMarkedWhenItAnswers() throws Exception {
        // The phone answers the app's running task with the screen in front (the key functions page shows its dialog only then).
        AppHost.keepRunningTask(org.robolectric.RuntimeEnvironment.getApplication());
        DeviceTesting.signedIn(backend);
        StandInDevice sleep = DeviceTesting.connected("Calmevik Sleep");
        DeviceFragmentContentActivityV2 eq = pageBehind(sleep, R.id.ll_eq_set);
        RecyclerView presets = firstList(eq.findViewById(R.id.rv_eq_set));
        assertEquals(3, presets.getAdapter().getItemCount());

        OnClickEvent.lastTime = 0;
        tapItem(presets, 1);
        // The device's answer marks the preset.
        AppHost.settleUntil(() -> {
            presets.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            presets.layout(0, 0, 1080, 1920);
            return sleep.received.stream().anyMatch(f -> f.startsWith("aa390101"))
                    && presets.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.eq_choice).isSelected();
        }, 15_000);

        assertTrue(sleep.received.toString(), sleep.received.stream().anyMatch(f -> f.startsWith("aa390101")));
        presets.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        presets.layout(0, 0, 1080, 1920);
        assertTrue(presets.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.eq_choice).isSelected());
        assertFalse(presets.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.eq_choice).isSelected());

        // The key functions page names the left double tap's function as the replacement lists the device's functions.
        DeviceFragmentContentActivityV2 keys = pageBehind(sleep, R.id.ll_key_function_set);
        TextView doubleTap = keys.findViewById(R.id.tv_key_function1);
        java.util.List<String> listed = java.util.List.of("Play/Pause", "Previous track", "Next track", "Volume up", "Volume down", "Calmevik AI", "None");
        AppHost.settleUntil(() -> {
            OnClickEvent.lastTime = 0;
            keys.findViewById(R.id.btn_left_earphone).performClick();
            return listed.contains(String.valueOf(doubleTap.getText()));
        }, 15_000);
        assertTrue(String.valueOf(doubleTap.getText()), listed.contains(String.valueOf(doubleTap.getText())));
        // Its choice dialog on the double tap row: the function picked is written to the device and shown.
        OnClickEvent.lastTime = 0;
        keys.findViewById(R.id.layout_double_click).performClick();
        android.app.Dialog choice = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(choice != null && choice.isShowing());
        OnClickEvent.lastTime = 0;
        choice.findViewById(R.id.layout_down_voice).performClick();
        AppHost.settleUntil(() -> sleep.received.stream().anyMatch(f -> f.startsWith("aa350104")), 15_000);
        assertTrue(sleep.received.toString(), sleep.received.stream().anyMatch(f -> f.startsWith("aa350104")));
        assertEquals("Volume down", String.valueOf(doubleTap.getText()));

        // Sleep started on the device page, the device's answer opens the sleep page on the first of its tracks.
        Intent toSleep = entryOf(sleep, R.id.ll_start_sleep);
        org.robolectric.Shadows.shadowOf(com.fenmelor.calmevik.MyApplication.getInstance()).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(com.fenmelor.calmevik.MyApplication.getInstance(), com.fenmelor.calmevik.ui.sleephelp.SleepClockMusicService.class),
                Robolectric.buildService(com.fenmelor.calmevik.ui.sleephelp.SleepClockMusicService.class).create().get().onBind(null));
        TextView track = open(com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice.SleepClockMusicPlayActivity2.class, toSleep).findViewById(R.id.tv_music_name);
        AppHost.settleUntil(() -> "Rain on leaves".contentEquals(track.getText()), 15_000);
        assertEquals("Rain on leaves", String.valueOf(track.getText()));
    }

    /** The settings' firmware entry asks the device whether it can update; a device that can opens the firmware check. */
    @Test
    public void theFirmwareEntryOpensTheFirmwareCheckWhenTheDeviceIsReady() throws Exception {
        DeviceTesting.signedIn(backend);
        StandInDevice sleep = DeviceTesting.connected("Calmevik Sleep");
        DeviceFragmentContentActivityV2 settings = pageBehind(sleep, R.id.iv_title_right_2);

        OnClickEvent.lastTime = 0;
        settings.findViewById(R.id.ll_layout_1).performClick();
        AppHost.settleUntil(() -> sleep.received.stream().anyMatch(f -> f.startsWith("aaa50100"))
                && org.robolectric.Shadows.shadowOf(settings).peekNextStartedActivity() != null, 15_000);

        assertTrue(sleep.received.toString(), sleep.received.stream().anyMatch(f -> f.startsWith("aaa50100")));
        Intent toCheck = next(settings);
        assertEquals(CheckOtaActivity.class.getName(), toCheck.getComponent().getClassName());

        // The check page asks the device its version and batteries, then the replacement: a newer firmware is offered.
        CheckOtaActivity check = open(CheckOtaActivity.class, toCheck);
        AppHost.settleUntil(() -> check.findViewById(R.id.updata_version).getVisibility() == View.VISIBLE, 15_000);
        assertEquals(View.VISIBLE, check.findViewById(R.id.updata_version).getVisibility());
        check.findViewById(R.id.check_update).performClick();
        AppHost.settleUntil(() -> org.robolectric.Shadows.shadowOf(check).peekNextStartedActivity() != null, 15_000);
        Intent toOta = org.robolectric.Shadows.shadowOf(check).getNextStartedActivity();
        assertEquals(OtaActivity.class.getName(), toOta.getComponent().getClassName());

        // The update page downloads the firmware from the replacement and starts handing it to the device.
        OtaActivity ota = open(OtaActivity.class, toOta);
        TextView state = ota.findViewById(R.id.update_tv1);
        AppHost.settleUntil(() -> state.getText().toString().equals(ota.getString(R.string.ota_device_20)), 15_000);
        assertEquals(ota.getString(R.string.ota_device_20), state.getText().toString());
    }

    /** The firmware check of a connected device whose name is no product's: its version shown, the page's loading goes. */
    @Test
    public void theFirmwareCheckOfADeviceOfNoProductIsNotLeftLoading() throws Exception {
        DeviceTesting.signedIn(backend);
        DeviceTesting.connected("Other Buds");
        CheckOtaActivity check = open(CheckOtaActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CheckOtaActivity.class));
        TextView version = check.findViewById(R.id.ota_version_number);
        AppHost.settleUntil(() -> String.valueOf(StandInDevice.FIRMWARE).contentEquals(version.getText()), 15_000);
        assertEquals(String.valueOf(StandInDevice.FIRMWARE), String.valueOf(version.getText()));

        run(6000);
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertFalse("the loading stays", shown instanceof com.fenmelor.calmevik.newui.ota.MyOtaLoadingDialog && shown.isShowing());
    }

    /** The firmware update's exit dialog, its texts set before it is shown, shows them. */
    @Test
    public void theUpdatesExitDialogShowsTheTextsSetBeforeItIsShown() throws Exception {
        android.app.Activity page = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.fenmelor.calmevik.newui.ota.OtaExitDialog exit = new com.fenmelor.calmevik.newui.ota.OtaExitDialog(page);
        exit.setTitle("Leave the update?");
        exit.setConfirmTxt("Leave");
        exit.showDialog();

        assertEquals("Leave the update?", String.valueOf(((TextView) exit.findViewById(R.id.txt_title)).getText()));
        assertEquals("Leave", String.valueOf(((TextView) exit.findViewById(R.id.txt_confirm)).getText()));
        exit.dismissDialog();
    }

    /** Double connect switched on in its page is written to the device, and the phones it holds are listed from its answer. */
    @Test
    public void doubleConnectSwitchedOnListsThePhonesTheDeviceHolds() throws Exception {
        DeviceTesting.signedIn(backend);
        StandInDevice sleep = DeviceTesting.connected("Calmevik Sleep");
        DeviceFragmentContentActivityV2 manager = pageBehind(sleep, R.id.ll_double_device);
        AppHost.settleUntil(() -> sleep.received.stream().anyMatch(f -> f.startsWith("aa8901ff")), 15_000);
        android.widget.CompoundButton onOff = manager.findViewById(R.id.switch_double_connect_function);
        assertFalse(onOff.isChecked());

        OnClickEvent.lastTime = 0;
        onOff.performClick();
        RecyclerView phones = manager.findViewById(R.id.recy);
        AppHost.settleUntil(() -> phones.getAdapter().getItemCount() != 0, 15_000);

        assertTrue(sleep.received.toString(), sleep.received.stream().anyMatch(f -> f.startsWith("aa890100")));
        assertEquals(1, phones.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, phones.getVisibility());
    }

    /**
     * A sleep alarm added on the device's alarm page is written to the device; its acceptance closes the alarm page,
     * and the list, read again from the device on return, shows it; deleted there, it is gone from the device too.
     */
    @Test
    public void aSleepAlarmSavedIsListedFromTheDeviceOnReturnAndGoneOnceDeleted() throws Exception {
        DeviceTesting.signedIn(backend);
        StandInDevice sleep = DeviceTesting.connected("Calmevik Sleep");
        ActivityController<DeviceFragmentContentActivityV2> list = DeviceTesting.opened(
                Robolectric.buildActivity(DeviceFragmentContentActivityV2.class, entryOf(sleep, R.id.ll_sleep_alarm)).setup());
        DeviceFragmentContentActivityV2 alarms = list.get();
        RecyclerView rows = alarms.findViewById(R.id.rv_alarm);
        OnClickEvent.lastTime = 0;
        alarms.findViewById(R.id.iv_add_alarm).performClick();
        Intent toAlarm = next(alarms);
        list.pause();
        DeviceFragmentContentActivityV2 alarm = open(DeviceFragmentContentActivityV2.class, toAlarm);

        OnClickEvent.lastTime = 0;
        alarm.findViewById(R.id.tv_save_alarm).performClick();
        AppHost.settleUntil(() -> alarm.isFinishing(), 15_000);
        assertTrue(sleep.received.toString(), sleep.received.stream().anyMatch(f -> f.startsWith("aa8107")));
        assertTrue(alarm.isFinishing());

        list.resume();
        AppHost.settleUntil(() -> rows.getAdapter().getItemCount() == 1, 15_000);
        assertTrue(sleep.received.toString(), sleep.received.stream().anyMatch(f -> f.startsWith("aa830100")));
        assertEquals(1, rows.getAdapter().getItemCount());

        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.right_delete).performClick();
        AppHost.settleUntil(() -> rows.getAdapter().getItemCount() == 0, 15_000);
        assertTrue(sleep.received.toString(), sleep.received.stream().anyMatch(f -> f.startsWith("aa850100")));
        assertEquals(0, rows.getAdapter().getItemCount());

        // Read again from the device: it holds none.
        int asked = sleep.received.size();
        list.pause();
        list.resume();
        AppHost.settleUntil(() -> sleep.received.subList(asked, sleep.received.size()).stream().anyMatch(f -> f.startsWith("aa8201ff")), 15_000);
        run(1000);
        assertTrue(sleep.received.toString(), sleep.received.subList(asked, sleep.received.size()).stream().anyMatch(f -> f.startsWith("aa8201ff")));
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    /** A sleep alarm saved with its switch turned off is written to the device off (switch byte 00). */
    @Test
    public void aSleepAlarmSavedSwitchedOffIsWrittenOff() throws Exception {
        DeviceTesting.signedIn(backend);
        StandInDevice sleep = DeviceTesting.connected("Calmevik Sleep");
        DeviceFragmentContentActivityV2 alarms = pageBehind(sleep, R.id.ll_sleep_alarm);
        OnClickEvent.lastTime = 0;
        alarms.findViewById(R.id.iv_add_alarm).performClick();
        DeviceFragmentContentActivityV2 alarm = open(DeviceFragmentContentActivityV2.class, next(alarms));

        OnClickEvent.lastTime = 0;
        alarm.findViewById(R.id.switch_alarm).performClick();
        OnClickEvent.lastTime = 0;
        alarm.findViewById(R.id.tv_save_alarm).performClick();
        AppHost.settleUntil(() -> sleep.received.stream().anyMatch(f -> f.startsWith("aa8107")), 15_000);
        String frame = sleep.received.stream().filter(f -> f.startsWith("aa8107")).findFirst().orElse("");
        assertEquals(frame, "00", frame.substring(8, 10));
    }
}
