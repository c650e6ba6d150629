/*
 * Drives the function-settings screen inside FragmentContentActivity under Robolectric. The first
 * test checks that tapping the health row selects type 1 and shows its tick, and that picking a
 * language from the language page stores its code and restarts MainActivity with a cleared task.
 * It then checks that picking the language already in use only shows a toast. The second test runs
 * under the zh-rHK locale with no stored language and checks the language label the screen shows.
 * Each screen is built through open, which sets the activity up and then lets queued work settle
 * before any view is read.
 */
package com.fenmelor.calmevik.newui.mine;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.calmevik.common.util.SharePreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Function setting (FragmentContentActivity 23), opened from the mine page's ll_func: home type and language. */
@RunWith(RobolectricTestRunner.class)
public class FunctionSettingFragmentTest {

    @Test
    public void healthHomeTypeIsKeptAndTheChosenLanguageRestartsTheApp() throws Exception {
        Activity settings = open(new Intent(MyApplication.getInstance(), FragmentContentActivity.class).putExtra("fragment_tag", 23));
        settings.findViewById(R.id.rl_health).performClick();
        assertEquals(1, FunctionSettingFragment.getSelectedType(settings));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.iv_health_check).getVisibility());

        settings.findViewById(R.id.ll_language).performClick();
        // The language row starts its page through startActivity, so the intent is taken from the
        // shadow and kept, because the same page is built from it twice.
        Intent toLanguage = Shadows.shadowOf(settings).getNextStartedActivity();
        Activity language = open(toLanguage);
        RecyclerView rows = language.findViewById(R.id.rv_language);
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // Calls the adapter's click listener directly, so no row view has to be laid out; position
        // 4 is the row the next assertion expects to store "ko".
        list.getOnItemClickListener().onItemClick(list, rows, 4);
        assertEquals("ko", SharePreferenceUtils.get(MyApplication.getInstance(), "sava_language", ""));
        Intent restart = Shadows.shadowOf(language).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The mask keeps only the clear-task bit, so any other flags on the restart intent do not
        // affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Choosing the language in use again changes nothing.
        language = open(toLanguage);
        rows = language.findViewById(R.id.rv_language);
        list = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // "ko" is already stored from the first pick, so the same position now gives the no-change
        // path: a toast and no activity started.
        list.getOnItemClickListener().onItemClick(list, rows, 4);
        assertEquals(language.getString(R.string.m_main_9), ShadowToast.getTextOfLatestToast());
        assertEquals(null, Shadows.shadowOf(language).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "zh-rHK")
    public void withNoLanguageChosenAHongKongPhoneIsShownTraditionalChinese() throws Exception {
        Activity settings = open(new Intent(MyApplication.getInstance(), FragmentContentActivity.class).putExtra("fragment_tag", 23));
        assertEquals(settings.getString(R.string.P_v1_24_0center_26),
                String.valueOf(((TextView) settings.findViewById(R.id.tv_language)).getText()));
    }

    private static Activity open(Intent intent) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(FragmentContentActivity.class, intent).setup().get();
        // Lets posted work such as the fragment's setup run, so callers read filled views rather
        // than ones still waiting on the looper.
        AppHost.settle(500);
        return activity;
    }
}
