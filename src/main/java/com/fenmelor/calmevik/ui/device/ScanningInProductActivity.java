/*
 * Shows a screen with a back button and a ScanningFragment placed in its fragment container, and
 * on creation passes code 106 to the inherited publishMessage after the fragment transaction is
 * committed.
 */
package com.fenmelor.calmevik.ui.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.calmevik.common.base.OnClickEvent;

public class ScanningInProductActivity extends BaseActivity {
    private static final String TAG = "ScanningInProductActivity";

    /**
     * Only starts the given intent, so the caller must build an intent that targets this activity.
     */
    public static void staScanningInProductActivity(Activity context, Intent intent) {
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scannning_in_product);
        findViewById(R.id.iv_back).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        loadFragment();
        // The fragment transaction committed just before is scheduled rather than run at once, so
        // the fragment may not be attached yet when this message goes out.
        publishMessage(106);
    }

    private void loadFragment() {
        ScanningFragment fragment = new ScanningFragment();
        // replace leaves exactly one fragment in the container.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }
}
