/*
 * Drives the sleep widget through Robolectric's app-widget shadow. A widget is created from the
 * provider and its layout, and its view is read back. A broadcast is then handed to a provider
 * instance, and the view is read again before its container is clicked. The view is fetched anew
 * after the broadcast rather than reused, so the checks see the views as they stand after the
 * update.
 */
package com.fenmelor.calmevik.ui.sleephelp.widget;

import static org.junit.Assert.assertEquals;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.sleephelp.SleepClockMusicPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The home widget: placed, it shows the app's line; an update broadcast changes it; a tap opens the sleep clock. */
@RunWith(RobolectricTestRunner.class)
public class MusicWidgetProviderTest {

    @Test
    public void placedWidgetShowsUpdatesAndOpensTheSleepClock() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(app));
        // createWidget returns the new widget's id, and that id is used for every later read; the
        // first title checked comes from the widget as first placed.
        int id = widgets.createWidget(MusicWidgetProvider.class, R.layout.sleep_widget);
        View widget = widgets.getViewFor(id);
        assertEquals("Calmevik", ((TextView) widget.findViewById(R.id.tv_title)).getText().toString());

        // The update goes straight to onReceive with the action and the SONG_TITLE and ARTIST_NAME
        // extras. It uses a fresh provider instance, so the shown result cannot rest on fields of
        // the one that placed the widget.
        new MusicWidgetProvider().onReceive(app, new Intent("com.example.UPDATE_WIDGET")
                .putExtra("SONG_TITLE", "Rain").putExtra("ARTIST_NAME", "Nature"));
        widget = widgets.getViewFor(id);
        assertEquals("Rain", ((TextView) widget.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Nature", ((TextView) widget.findViewById(R.id.tv_content)).getText().toString());

        // Clicking the container fires the intent set on it; Robolectric records the activity
        // start rather than running it, and the next line reads that record.
        widget.findViewById(R.id.widget_container).performClick();
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(SleepClockMusicPlayActivity.class.getName(), opened.getComponent().getClassName());
    }
}
