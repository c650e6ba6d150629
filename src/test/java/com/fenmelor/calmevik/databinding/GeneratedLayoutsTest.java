/*
 * Checks that inflated layouts carry the views their generated binding classes expose, under
 * Robolectric. One test wraps an inflated root in a data-binding implementation by hand, and the
 * other lets a view-binding class inflate itself. Both take their inflater from inflater(), which
 * themes a fresh activity first.
 */
package com.fenmelor.calmevik.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmelor.calmevik.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The generated layouts hold what their binding classes look up. */
@RunWith(RobolectricTestRunner.class)
public class GeneratedLayoutsTest {

    /**
     * The activity is built without create(). Setting AppTheme before inflating lets theme
     * attributes used by the layouts resolve against it instead of the default theme.
     */
    private LayoutInflater inflater() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        activity.setTheme(R.style.AppTheme);
        return LayoutInflater.from(activity);
    }

    @Test
    public void dataBindingLayoutMapsItsViews() {
        View root = inflater().inflate(R.layout.item_shop_address, null);
        ItemShopAddressBindingImpl binding = new ItemShopAddressBindingImpl(null, root);
        assertSame(root, binding.getRoot());
        assertNotNull(binding.tvName);
    }

    @Test
    public void viewBindingLayoutHoldsItsViews() {
        ActivityCouponBinding binding = ActivityCouponBinding.inflate(inflater());
        assertNotNull(binding.tabLayout);
        assertNotNull(binding.recyCoupon);
    }
}
