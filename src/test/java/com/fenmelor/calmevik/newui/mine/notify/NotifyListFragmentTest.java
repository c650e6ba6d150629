/*
 * Signs in to an in-process Backend, opens the notice list in FragmentContentActivity and waits
 * for its two rows. Tapping a row starts the detail page, which open builds from the started
 * intent. The first notice is checked as plain text, and its red unread dot must disappear; the
 * second shows its web view instead of the text view. row scrolls a position into place and idles
 * the main looper so that its view holder exists, and rows finds the list by walking the view
 * tree. The finally block closes the screens and stops the backend even when an assertion fails.
 */
package com.fenmelor.calmevik.newui.mine.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.ui.device.DeviceTesting;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The notices (FragmentContentActivity 10) from the replacement: a row opens its detail (11), plain or as a web page by its content type, and is shown read. */
@RunWith(RobolectricTestRunner.class)
public class NotifyListFragmentTest {

    @Test
    public void aNoticeOpensItsDetailByItsContentTypeAndIsShownRead() throws Exception {
        Backend backend = AppHost.startBackend();
        try {
            AppHost.pointBackendAt(MyApplication.getInstance(), backend.baseUrl() + "mystery/");
            AppHost.signIn(MyApplication.getInstance(), backend, "13800000001");
            Activity list = Robolectric.buildActivity(FragmentContentActivity.class, new Intent(MyApplication.getInstance(), FragmentContentActivity.class)
                    .putExtra("fragment_tag", FragmentContentActivity.NOTIFY_LIST_FRAGMENT_TAG)).setup().get();
            RecyclerView rows = rows(list.getWindow().getDecorView());
            // The adapter may not be set yet, so it is null-checked before its items are counted;
            // the backend is expected to list exactly two notices.
            assertTrue(AppHost.settleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2, 15_000));

            // The newest, plain text.
            Activity plain = open(list, rows, 0);
            assertEquals("Device service ending", ((TextView) plain.findViewById(R.id.tv_title)).getText().toString());
            assertEquals("The AI service bound to your device's serial number ends in 7 days. Renew it from the device page.",
                    ((TextView) plain.findViewById(R.id.tv_content)).getText().toString());
            // Polled for up to 15 s rather than asserted at once, so the dot is allowed to change
            // some time after the detail opens.
            assertTrue("not shown read", AppHost.settleUntil(() -> row(rows, 0).findViewById(R.id.view_red).getVisibility() == View.GONE, 15_000));
            // The older one's content is a web page.
            Activity web = open(list, rows, 1);
            assertEquals(View.GONE, web.findViewById(R.id.tv_content).getVisibility());
            assertEquals(View.VISIBLE, web.findViewById(R.id.tv_content_web).getVisibility());
        } finally {
            DeviceTesting.closeScreens();
            backend.stop();
        }
    }

    /** Taps a row's content as a finger would and opens the detail it starts. */
    private static Activity open(Activity list, RecyclerView rows, int position) throws InterruptedException {
        row(rows, position).findViewById(R.id.content).performClick();
        Intent next = Shadows.shadowOf(list).getNextStartedActivity();
        // Confirms that the tap led to the detail tag before the detail page is built from the
        // intent.
        assertEquals(FragmentContentActivity.NOTIFY_DETAILS_FRAGMENT_TAG, next.getIntExtra("fragment_tag", 0));
        Activity detail = Robolectric.buildActivity(FragmentContentActivity.class, next).setup().get();
        AppHost.settle(300);
        return detail;
    }

    private static View row(RecyclerView rows, int position) {
        // scrollToPosition only requests a layout; idling the main looper runs it, so
        // findViewHolderForAdapterPosition returns a holder instead of null for a row that was off
        // screen.
        rows.scrollToPosition(position);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The page's list (its RecyclerView has no id). */
    private static RecyclerView rows(View view) {
        // Depth-first search that returns the first RecyclerView in child order, or null when none
        // lies under the view.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = rows(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
