/*
 * Hosts one fragment chosen by the int extra under FRAGMENT_TAG. Only tag 0, which is also the
 * default, maps to CalmevikCategoryDisplayFragment. The fragment is added only on a fresh start,
 * since after recreation the FragmentManager restores it.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;

public class ShopFragmentContentActivity extends BaseActivity {
    public static final int CALMEVIK_CATEGORY_DISPLAY_FRAGMENT = 0;
    public static final String FRAGMENT_TAG = "fragment_tag";
    private static final String TAG = "ShopFragmentContentActivity";

    /**
     * Starts whatever Intent it is given. The caller is responsible for setting the target class
     * and the FRAGMENT_TAG extra.
     */
    public static void startShopFragmentContentActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_content);
        if (savedInstanceState == null)
            loadFragment();
    }

    /**
     * Any tag value other than 0 leaves fragment null before the replace transaction.
     */
    private void loadFragment() {
        int fragmentTag = getIntent().getIntExtra(FRAGMENT_TAG, CALMEVIK_CATEGORY_DISPLAY_FRAGMENT);
        Fragment fragment = null;
        if (fragmentTag == CALMEVIK_CATEGORY_DISPLAY_FRAGMENT) {
            fragment = new CalmevikCategoryDisplayFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

}
