/*
 * Exercises the my-info screen against an in-process Backend that is kept for the whole class,
 * with the same phone signed in before each test. Each test opens the screen through open, which
 * also waits until SettingViewModel holds the user's info. Sub-pages are reached by tapping a row
 * and building an activity from the intent the shadow recorded. Results are checked both on screen
 * and in the backend's user record. tap resets the click debounce and the toast log, so each toast
 * assertion sees only what that tap caused.
 */
package com.fenmelor.calmevik.newui.mine.infoChange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.ui.SystemPhotoPickerActivity;
import com.yalantis.ucrop.UCropActivity;

import backend.Backend;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** My info (FragmentContentActivity 7) → the nickname page (8), against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class MyInfoFragmentTest {

    /**
     * Every test signs in this one account, so a nickname or avatar stored by one test remains in
     * the backend for the next.
     */
    private static final String PHONE = "13800000001";
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = AppHost.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void signIn() {
        // Routes the app's API calls to the backend under its "mystery/" path, then signs the
        // phone in there.
        AppHost.pointBackendAt(MyApplication.getInstance(), backend.baseUrl() + "mystery/");
        AppHost.signIn(MyApplication.getInstance(), backend, PHONE);
    }

    @Test
    public void changedNicknameIsKeptAndShownOnReturn() throws Exception {
        Activity myInfo = open(null, FragmentContentActivity.MY_INFO_FRAGMENT_TAG);
        Activity changeName = tapAndOpen(myInfo, R.id.ll_name);
        ((TextView) changeName.findViewById(R.id.et_input)).setText("Lin");
        tap(changeName, R.id.tv_confirm);
        AppHost.settle(1500);
        // settle gives the save request time to start; settleUntil then polls for up to 15 s until
        // both the success toast and the stored nickname appear, and the asserts after it report
        // which of the two failed.
        AppHost.settleUntil(() -> myInfo.getString(R.string.fd_main_28).equals(ShadowToast.getTextOfLatestToast()) && "Lin".equals(backend.users.find(PHONE).nickname), 15_000);

        assertEquals(myInfo.getString(R.string.fd_main_28), ShadowToast.getTextOfLatestToast());
        assertEquals("Lin", backend.users.find(PHONE).nickname);
        // Finishing the nickname page returns to my info, which is expected to show the new name;
        // the wait allows for that refresh.
        changeName.finish();
        AppHost.settle(300);
        AppHost.settleUntil(() -> "Lin".equals(((TextView) myInfo.findViewById(R.id.tv_name)).getText().toString()), 15_000);
        assertEquals("Lin", ((TextView) myInfo.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void emptyNicknameIsRefusedWithTheAppsMessage() throws Exception {
        Activity myInfo = open(null, FragmentContentActivity.MY_INFO_FRAGMENT_TAG);
        // Read before the attempt, so the check below holds whatever nickname earlier tests left
        // stored.
        String before = backend.users.find(PHONE).nickname;
        Activity changeName = tapAndOpen(myInfo, R.id.ll_name);
        ((TextView) changeName.findViewById(R.id.et_input)).setText("");
        tap(changeName, R.id.tv_confirm);
        AppHost.settle(500);

        // The expected message is a string from the magic_voice module's resources, not from the
        // app's own R.
        assertEquals(myInfo.getString(com.calmevik.magic_voice.R.string.ai_voiceTai_51), ShadowToast.getTextOfLatestToast());
        assertEquals(before, backend.users.find(PHONE).nickname);
    }

    @Test
    public void pickedAvatarIsCroppedUploadedAndKept() throws Exception {
        Activity myInfo = open(null, FragmentContentActivity.MY_INFO_FRAGMENT_TAG);
        tap(myInfo, R.id.ll_photo);
        // Tag 0 is passed so that open skips the user-info wait, which applies only to the my-info
        // tag.
        Activity changeAvatar = open(Shadows.shadowOf(myInfo).getNextStartedActivity(), 0);
        tap(changeAvatar, R.id.layout_get_pic);
        // The picture source is chosen in a dialog, so the click goes to a view in the latest
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_get_pic).performClick();
        Activity picker = Robolectric.buildActivity(SystemPhotoPickerActivity.class,
                Shadows.shadowOf(changeAvatar).getNextStartedActivity()).setup().get();
        // The system's picker hands back a picture of the gallery.
        File picture = new File(picker.getCacheDir(), "picked.png");
        // A 40x30 bitmap saved as PNG gives the picker a real image file to hand on to cropping.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = Shadows.shadowOf(picker).getNextStartedActivityForResult().intent;
        // receiveResult feeds the file URI to the picker as a successful result, as the system
        // picker would; the picker then starts the crop activity for result.
        Shadows.shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = Shadows.shadowOf(picker).getNextStartedActivityForResult().intent;
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        AppHost.settle(500);
        // The crop activity is built for real, and its result code and intent are passed back to
        // the picker by hand to complete the start-for-result round trip.
        Shadows.shadowOf(picker).receiveResult(crop, Shadows.shadowOf(cropper).getResultCode(), Shadows.shadowOf(cropper).getResultIntent());
        AppHost.settle(1500);
        AppHost.settleUntil(() -> backend.users.find(PHONE).avatarUrl != null && myInfo.getString(R.string.fd_main_28).equals(ShadowToast.getTextOfLatestToast()), 15_000);

        String avatar = backend.users.find(PHONE).avatarUrl;
        // The avatar is expected to be stored as a URL under the backend's files/ path; the URL
        // itself is the failure message.
        assertTrue(avatar, avatar.startsWith(backend.baseUrl() + "files/"));
        assertEquals(myInfo.getString(R.string.fd_main_28), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void genderAndBirthdayFromThePickersAreKeptAndShown() throws Exception {
        Activity myInfo = open(null, FragmentContentActivity.MY_INFO_FRAGMENT_TAG);
        tap(myInfo, R.id.ll_sex);
        // Confirms the picker with its default selection; the expected values below (P_person_14
        // and today's date) depend on those defaults.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        AppHost.settle(1500);
        tap(myInfo, R.id.ll_birthday);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        AppHost.settle(1500);

        // LocalDate.toString gives the ISO yyyy-MM-dd form, which is the text the birthday label
        // is expected to show.
        String today = java.time.LocalDate.now().toString();
        AppHost.settleUntil(() -> myInfo.getString(R.string.P_person_14).equals(((TextView) myInfo.findViewById(R.id.tv_sex)).getText().toString()) && today.equals(((TextView) myInfo.findViewById(R.id.tv_birthday)).getText().toString()), 15_000);
        assertEquals(myInfo.getString(R.string.P_person_14), ((TextView) myInfo.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals(today, ((TextView) myInfo.findViewById(R.id.tv_birthday)).getText().toString());
    }

    /** Opens FragmentContentActivity with the tag, as MineNewUIFragment does (or the intent given). */
    private static Activity open(Intent intent, int tag) throws InterruptedException {
        // A null intent means: build the launch intent for the given tag, as the mine page does.
        if (intent == null) {
            intent = new Intent(MyApplication.getInstance(), FragmentContentActivity.class).putExtra("fragment_tag", tag);
        }
        Activity activity = Robolectric.buildActivity(FragmentContentActivity.class, intent).setup().get();
        AppHost.settle(1500);
        // Waits for up to 15 s until the application-scoped SettingViewModel holds user info; the
        // assertTrue fails the test if it never arrives.
        if (tag == FragmentContentActivity.MY_INFO_FRAGMENT_TAG) {
            // Its rows open their pages with the user's info, which the replacement answers.
            assertTrue(AppHost.settleUntil(() -> new androidx.lifecycle.ViewModelProvider(MyApplication.getInstance())
                    .get(com.fenmelor.calmevik.ui.setting.SettingViewModel.class).userInfoData.getValue() != null, 15_000));
        }
        return activity;
    }

    private static Activity tapAndOpen(Activity activity, int id) throws InterruptedException {
        tap(activity, id);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        // Every row opened through tapAndOpen must lead to the change-info page tag.
        assertEquals(FragmentContentActivity.CHANGE_INFO_FRAGMENT_TAG, next.getIntExtra("fragment_tag", 0));
        return open(next, 0);
    }

    /** A tap; the screens ignore a second tap within a short time, a user's taps are further apart. */
    private static void tap(Activity activity, int id) {
        // Zeroing OnClickEvent.lastTime defeats the screens' double-tap guard, so back-to-back
        // taps in a test all register.
        OnClickEvent.lastTime = 0;
        // Clearing the toast log means a later read of the latest toast can only see one raised
        // after this tap.
        ShadowToast.reset();
        activity.findViewById(id).performClick();
    }
}
