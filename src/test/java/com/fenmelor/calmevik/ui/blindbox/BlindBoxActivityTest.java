package com.fenmelor.calmevik.ui.blindbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.homepage.BoxDetailsActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import backend.Backend;

/** Job Q, blind box: the box page lists the replacement's boxes; a box's details show its prices and title. */
@RunWith(RobolectricTestRunner.class)
public class BlindBoxActivityTest {

    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = AppHost.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void boxDetailsShowThePricesOfTheListedBox() throws InterruptedException {
        MyApplication app = MyApplication.getInstance();
        AppHost.pointBackendAt(app, backend.baseUrl() + "mystery/");
        AppHost.signIn(app, backend, "13800000071");
        // As the box page's banner opens the box it shows.
        Activity details = Robolectric.buildActivity(BoxDetailsActivity.class,
                new Intent(app, BoxDetailsActivity.class).putExtra("boxId", 1)).setup().get();
        TextView title = details.findViewById(R.id.tv_title);
        for (int i = 0; i < 100 && !String.valueOf(title.getText()).startsWith("Sleep box"); i++) {
            AppHost.settle(100);
        }
        assertEquals("Sleep box盲盒详情", String.valueOf(title.getText()));
        assertTrue(String.valueOf(((TextView) details.findViewById(R.id.tv_box_price1)).getText()).startsWith("279"));
    }
}
