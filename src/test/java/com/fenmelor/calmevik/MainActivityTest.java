/*
 * Starts MainActivity with a stored token whose expiry times lie a day ahead, then checks which
 * ViewPager page is current, resumed and shown as bottom-navigation tabs are selected or app
 * events are posted. The first test walks the five tabs and then switches the fourth tab's target
 * through a preference and event 225; the second, under English, opens page 2 through event 186.
 * ownView finds the screen's own views, and assertShown checks one page.
 */
package com.fenmelor.calmevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.AiMusicPlayerService;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** A new user on a simplified Chinese phone, signed in: each tab shows its page, and page 5 once the fourth tab is set to sports health. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class MainActivityTest {

    @Test
    public void opensAndShowsEachOfItsSixPages() {
        // As LoginXinViewModel stores a login: token and both expiry times.
        String later = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)));
        // Both expiry times are formatted as yyyy-MM-dd HH:mm:ss one day ahead, so neither passes
        // while the test runs.
        SharePreferenceUtils.put(MyApplication.getInstance(), "token", "token-1");
        SharePreferenceUtils.put(MyApplication.getInstance(), "tokenExpireTime", later);
        SharePreferenceUtils.put(MyApplication.getInstance(), "refreshTokenExpireTime", later);

        // Android creates the music service that the music page starts and binds; Robolectric only
        // records those calls, so the host hands the page the created service's binder.
        Context app = MyApplication.getInstance();
        // buildService().create() makes a real service; its onBind binder is registered for that
        // intent, so a bindService from the music page connects to it.
        AiMusicPlayerService music = Robolectric.buildService(AiMusicPlayerService.class).create().get();
        Intent musicIntent = new Intent(app, AiMusicPlayerService.class);
        Shadows.shadowOf((Application) app).setComponentNameAndServiceForBindServiceForIntent(
                musicIntent, new ComponentName(app, AiMusicPlayerService.class), music.onBind(musicIntent));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The pages hold views of the same ids (a drawer's nav_view): these two are the screen's own.
        ViewGroup screen = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        BottomNavigationView navView = ownView(screen, R.id.nav_view);
        ViewPager viewPager = ownView(screen, R.id.view_pager);
        // A tab's index in this array is the page expected: navigation_box at index 3 shows page 3
        // until the preference below changes it.
        int[] tabs = {R.id.navigation_home, R.id.navigation_chat, R.id.navigation_ai_music,
                R.id.navigation_box, R.id.navigation_setting};
        for (int page = 0; page < tabs.length; page++) {
            navView.setSelectedItemId(tabs[page]);
            // Lets the selection's page switch and fragment transactions finish before the check.
            ShadowLooper.idleMainLooper();
            assertShown(viewPager, page);
        }

        // As FunctionSettingFragment.selectType(1) does: the fourth tab becomes sports health.
        SharePreferenceUtils.put(MyApplication.getInstance(), "nav_fourth_tab_type", 1);
        // With the preference at 1, the same navigation_box tab now leads to page 5, as asserted
        // below.
        EventBusUtil.postMessage(new CommonMessageWrap(225, true));
        navView.setSelectedItemId(R.id.navigation_box);
        ShadowLooper.idleMainLooper();
        assertShown(viewPager, 5);
        controller.pause().stop().destroy();
    }

    /** Outside simplified Chinese page 2 is the sleep page; the home banner's sleep plan (event 186) opens it. */
    @Test
    @Config(qualifiers = "en")
    public void theSleepPlanEventOpensTheSleepPage() {
        String later = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)));
        SharePreferenceUtils.put(MyApplication.getInstance(), "token", "token-1");
        SharePreferenceUtils.put(MyApplication.getInstance(), "tokenExpireTime", later);
        SharePreferenceUtils.put(MyApplication.getInstance(), "refreshTokenExpireTime", later);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup screen = (ViewGroup) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        ViewPager viewPager = ownView(screen, R.id.view_pager);

        // Event 186 with an empty payload, posted through CommonMessageWrap.
        CommonMessageWrap.publishMessage(186, "");
        ShadowLooper.idleMainLooper();
        assertShown(viewPager, 2);
        // The pager's own calls are repeated: instantiateItem returns the fragment at position 2,
        // and finishUpdate closes the adapter's update.
        Object page = viewPager.getAdapter().instantiateItem(viewPager, 2);
        viewPager.getAdapter().finishUpdate(viewPager);
        assertTrue(page instanceof com.fenmelor.calmevik.ui.sleephelp.FragmentSleepHome);
        controller.pause().stop().destroy();
    }

    /**
     * Searches direct children only; an unmatched id fails with an AssertionError naming it, and a
     * view of another type fails at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T ownView(ViewGroup screen, int id) {
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i).getId() == id) {
                return (T) screen.getChildAt(i);
            }
        }
        throw new AssertionError("no view " + id + " on the screen");
    }

    /**
     * Requires the pager at the page, a fragment with a view, that fragment resumed and its view
     * and every ancestor visible.
     */
    private static void assertShown(ViewPager viewPager, int page) {
        assertEquals(page, viewPager.getCurrentItem());
        Fragment fragment = (Fragment) viewPager.getAdapter().instantiateItem(viewPager, page);
        viewPager.getAdapter().finishUpdate(viewPager);
        assertNotNull(fragment.getView());
        assertTrue(fragment.isResumed() && fragment.getView().isShown());
    }
}
