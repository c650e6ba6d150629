/*
 * Hosts four top-level fragments behind a bottom navigation bar driven by a Navigation-component
 * NavController, and starts on the store destination. Tab taps, results from activities started
 * through requestDataLauncher, and main-thread event bus messages all end in changeFragment, which
 * is the one place that switches destinations. A destination listener swaps the container
 * background to match whichever destination becomes current. navController is assigned only in
 * initView, so changeFragment depends on initView having run first.
 */
package com.fenmelor.calmevik.ui.blindbox;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.ActivityBlindBoxBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlindBoxActivity extends BaseActivity {


    /**
     * View binding for the activity layout, set in onCreate and read by initView and the
     * destination listener.
     */
    private ActivityBlindBoxBinding binding;
    /**
     * Null until initView assigns it.
     */
    NavController navController;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBlindBoxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();

        // Must come after initView, because changeFragment reads navController; if store is
        // already current, the call does nothing.
        changeFragment(R.id.blindbox_navigation_store);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {


        BottomNavigationView navView = binding.navView;
        // A null tint list makes the bar draw each icon in its own colours instead of tinting
        // them.
        navView.setItemIconTintList(null);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.blindbox_navigation_homepage, R.id.blindbox_navigation_invite,
                R.id.blindbox_navigation_store, R.id.blindbox_navigation_me)
                .build();
        // The controller is found through the nav host fragment in the inflated layout, so
        // setContentView must have run before this lookup.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_blind_box);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(binding.navView, navController);

        // Runs on every destination change, whatever caused it, so the background always follows
        // the current destination: plain app colour for store and invite, an image for homepage
        // and me. Any other destination id leaves the background as it was.
        navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @Override
            public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination, @Nullable Bundle arguments) {
                switch (destination.getId()) {
                    case R.id.blindbox_navigation_store:
                        binding.container.setBackgroundResource(R.color.app_bg);
                        break;
                    case R.id.blindbox_navigation_homepage:
                        binding.container.setBackgroundResource(R.mipmap.ic_homepage_bg);
                        break;
                    case R.id.blindbox_navigation_invite:
                        binding.container.setBackgroundResource(R.color.app_bg);
                        break;
                    case R.id.blindbox_navigation_me:
                        binding.container.setBackgroundResource(R.mipmap.ic_my_bg);
                        break;
                }
            }
        });




        // The bar's first child is its menu view, and the item views are found inside it by their
        // menu ids.
        View menuView = navView.getChildAt(0);


        // Returning true marks each long press as handled, so the item's own long-press handling
        // does not run.
        menuView.findViewById(R.id.blindbox_navigation_homepage).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        menuView.findViewById(R.id.blindbox_navigation_invite).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        menuView.findViewById(R.id.blindbox_navigation_store).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        menuView.findViewById(R.id.blindbox_navigation_me).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });



        // A view holds one click listener, so these replace whatever each item view had and every
        // tab tap goes through changeFragment; tapping the tab that is already current does
        // nothing.
        menuView.findViewById(R.id.blindbox_navigation_homepage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeFragment(R.id.blindbox_navigation_homepage);
            }
        });

        menuView.findViewById(R.id.blindbox_navigation_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeFragment(R.id.blindbox_navigation_invite);
            }
        });
        menuView.findViewById(R.id.blindbox_navigation_store).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeFragment(R.id.blindbox_navigation_store);
            }
        });
        menuView.findViewById(R.id.blindbox_navigation_me).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeFragment(R.id.blindbox_navigation_me);
            }
        });


    }


    /**
     * Switches to fragmentId unless it is already current or there is no current destination. It
     * first tries popBackStack(fragmentId, false), which returns to an existing back-stack entry
     * for that id and removes the entries above it. It calls navigate, adding a new entry, only
     * when that pop returns false because no such entry exists. Example: the current destination
     * is store and homepage is not on the stack, so the pop fails and navigate(homepage) runs.
     */
    public void changeFragment(int fragmentId) {

        NavDestination navDestination = navController.getCurrentDestination();

        if (navDestination != null) {
            if ((navDestination.getId() != fragmentId)) {

                if (!navController.popBackStack(fragmentId, false)) {
                    navController.navigate(fragmentId);
                }

            }
        }
    }


    /**
     * Registered in a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires. Only a RESULT_OK result with non-null data whose int extra
     * "blindbox_navigation_homepage" equals 4001 switches to homepage; a missing extra reads as
     * the default 1 and changes nothing.
     */
    public ActivityResultLauncher<Intent> requestDataLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {

        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                int resultInt = intent.getIntExtra("blindbox_navigation_homepage", 1);

                if (resultInt == 4001) {
                    changeFragment(R.id.blindbox_navigation_homepage);

                }
            }

        }

    });


    /**
     * Runs on the main thread because of ThreadMode.MAIN. Code 2000 switches at once, while 4000,
     * 4001 and 4003 post their switch to the main looper 50 or 51 ms later; any other code is
     * ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap msg) {

        switch (msg.getEventCode()) {
            case 2000:
                changeFragment(R.id.blindbox_navigation_invite);
                break;
            case 4000:
                // A Handler built without a looper uses the current thread's looper, which here is
                // the main one.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        changeFragment(R.id.blindbox_navigation_homepage);
                    }
                }, 50);
                break;

            case 4003:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        changeFragment(R.id.blindbox_navigation_store);
                    }
                }, 50);
                break;
            case 4001:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        changeFragment(R.id.blindbox_navigation_homepage);
                    }
                }, 51);
                break;


        }
    }

}
