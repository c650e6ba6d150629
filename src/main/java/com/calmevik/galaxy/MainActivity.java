/*
 * Hosts the app's main pages in a ViewPager2 that only the four-item bottom navigation bar can
 * switch, with a blurred backdrop behind the bar and the user's avatar as the last tab icon.
 * Creation inflates the binding, sets up the blur and registers with the event bus; the loadView
 * override then wires up the navigation, the pager and the avatar. Event-bus messages drive
 * logout, which restarts at the guide screen in a fresh task, and avatar reloads. Back needs two
 * presses within two seconds to finish the activity.
 */
package com.calmevik.galaxy;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.navigation.NavigationBarView;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.galaxy.adapter.viewpager_adapter.MainViewPagerAdapter;
import com.calmevik.galaxy.base.BaseActivity;
import com.calmevik.galaxy.base.MessageWrap;
import com.calmevik.galaxy.databinding.ActivityMainBinding;
import com.calmevik.galaxy.ui.guide.GuideActivity;
import com.calmevik.galaxy.util.DidoUserManager;

import eightbitlab.com.blurview.RenderScriptBlur;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements View.OnLongClickListener, NavigationBarView.OnItemSelectedListener {
    /**
     * 双击退出
     */
    private static final long INTERNAL_TIME = 2000;
    /**
     * Time of the last back press that showed the hint; starting at 0 means the first press only
     * shows the toast, because the current clock is far past 2000 ms.
     */
    private long exitTime = 0;
    /**
     * Index of the page last picked from the navigation bar, 0 to 3.
     */
    private int currentIndex=0;
    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Inflated before super.onCreate, so binding is already set while the base class's
        // onCreate runs.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        // A null tint keeps the icons' own colours, so the avatar bitmap on the mine tab shows
        // without being recoloured.
        binding.navView.setItemIconTintList(null);
        initBlurView();
        // Registration is undone in onDestroy; without it onMessage would receive no events.
        EventBusUtil.register(this);
    }

    /**
     * The blur samples the activity's content root and clears each frame with the window
     * background, so transparent areas blur over that background; radius 20 sets the strength.
     */
    private void initBlurView() {
        View decorView = getWindow().getDecorView();
        ViewGroup rootView = decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();
        binding.blurView.setupWith(rootView, new RenderScriptBlur(this))
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(20f);
    }

    @Override
    protected void loadView() {
        super.loadView();
        initNavigationView();
    }

    private void initNavigationView() {
        // Long clicks on the four tab views go to onLongClick, which returns true and does
        // nothing, so any default long-press behaviour such as a tooltip is suppressed.
        binding.navView.getChildAt(0).findViewById(R.id.navigation_home).setOnLongClickListener(this);
        binding.navView.getChildAt(0).findViewById(R.id.navigation_room).setOnLongClickListener(this);
        binding.navView.getChildAt(0).findViewById(R.id.navigation_art_gallery).setOnLongClickListener(this);
        binding.navView.getChildAt(0).findViewById(R.id.navigation_mine).setOnLongClickListener(this);

        loadUserAvatar();
        MainViewPagerAdapter mainViewPagerAdapter = new MainViewPagerAdapter(this);
        binding.viewpager2bottom.setAdapter(mainViewPagerAdapter);
        // Swiping is turned off, so only the navigation bar changes the page.
        binding.viewpager2bottom.setUserInputEnabled(false);
        binding.navView.setOnItemSelectedListener(this);
        // Setting the limit to the adapter's page count keeps every page alive off screen, so
        // switching tabs does not recreate them.
        binding.viewpager2bottom.setOffscreenPageLimit(mainViewPagerAdapter.getItemCount());
        initImmersionBar(0, 0xff000000, false);
    }

    private void loadUserAvatar() {
        // Also runs on the 6001 event, so a changed avatar URL replaces the tab icon.
        String avatarUrl = DidoUserManager.getInstance().getAvatarUrl();
        // The bitmap is circle-cropped before it is delivered; both listener callbacks return
        // false, leaving Glide to go on with its normal handling and call the target.
        Glide.with(this)
                .asBitmap()
                .load(avatarUrl)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(new MyCustomTarget(new WeakReference<>(this)));
    }

    /**
     * Static nested target that swaps the mine tab's icon for the loaded bitmap.
     */
    public static class MyCustomTarget extends CustomTarget<Bitmap> {
        MainActivity mainActivity;

        public MyCustomTarget(WeakReference<MainActivity> weakActivity) {
            mainActivity = weakActivity.get();
        }

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            MainActivity activity = mainActivity;
            // This is null when the weak reference was already cleared by the time the target was
            // built.
            if (activity != null) {
                activity.binding.navView.getMenu().findItem(R.id.navigation_mine).setIcon(new BitmapDrawable(resource));
            }
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageWrap messageWrap) {
        // 4012 restarts at the guide screen with NEW_TASK and CLEAR_TASK, which drops every
        // activity in the task, this one included; 6001 reloads the avatar; other codes are
        // ignored.
        switch (messageWrap.getEventCode()) {
            case 4012://登出
                startActivity(new Intent(this, GuideActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                break;
            case 6001://更换头像成功，更换
                loadUserAvatar();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unRegister(this);
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.navigation_home) {
            currentIndex=0;
            // Passing false switches pages without the scroll animation.
            binding.viewpager2bottom.setCurrentItem(0, false);
            initImmersionBar(0, 0xff000000, false);
        } else if (id == R.id.navigation_room) {
            currentIndex=1;
            binding.viewpager2bottom.setCurrentItem(1, false);
            initImmersionBar(0, 0xff000000, false);
        } else if (id == R.id.navigation_art_gallery) {
            currentIndex=2;
            binding.viewpager2bottom.setCurrentItem(2, false);
            initImmersionBar(0, 0xff000000, false);
        } else if (id == R.id.navigation_mine) {
            currentIndex=3;
            binding.viewpager2bottom.setCurrentItem(3, false);
            initImmersionBar(0, 0xff000000, false);
        }
        // Returns true for any id, including ids not matched above, so the tapped item is always
        // shown as selected.
        return true;
    }

    @Override
    public void onBackPressed() {
        this.doubleClickBack();
    }

    /**
     * Example: a first press at time t shows the toast and stores t; a press at t+2000 or t+1500
     * finishes, because the check is strictly greater, while one at t+2500 shows the toast again
     * and resets exitTime.
     */
    private void doubleClickBack() {
        long now = System.currentTimeMillis();
        if ((now - exitTime) > INTERNAL_TIME) {
            Toast.makeText(MainActivity.this, R.string.main_aty_double_click_exit, Toast.LENGTH_SHORT).show();
            exitTime = now;
        } else {
            finish();
        }
    }
}
