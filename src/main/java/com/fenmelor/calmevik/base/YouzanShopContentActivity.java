package com.fenmelor.calmevik.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.youzan.YouzanFragment;

/**
 * Activity that hosts one fragment, chosen by an int extra under FRAGMENT_TAG and placed in the
 * layout's fragment container. Tag 19 builds the shop fragment from the "KEY_URL" extra.
 */
public class YouzanShopContentActivity extends BaseActivity {
    private static final String TAG = YouzanShopContentActivity.class.getSimpleName();
    /**
     * Callers put this value under FRAGMENT_TAG to select the shop fragment.
     */
    public static final  int    YOUZAN_FRAGMENT_TAG = 19;
    public static final String FRAGMENT_TAG         = "fragment_tag";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_content);
        loadFragment();
        // Runs after setContentView, so findViewById can find the container.
        setPaddingBottom2(this, findViewById(R.id.fragment_container));
    }

    private void loadFragment() {
        // An absent extra reads as 0, which matches no case.
        int intExtra = getIntent().getIntExtra(FRAGMENT_TAG, 0);
        String url = getIntent().getStringExtra("KEY_URL");
        Fragment fragment = null;
        switch (intExtra) {
            case YOUZAN_FRAGMENT_TAG:
                // The URL is passed on as given and is null if the intent has no "KEY_URL" extra.
                fragment = YouzanFragment.newInstance(url);
                break;
        }
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }
}
