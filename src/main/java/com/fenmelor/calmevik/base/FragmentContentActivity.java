/*
 * Shows one screen chosen by an int in the launching intent. Callers put FRAGMENT_TAG into the
 * intent, plus the route, param data and auto-sync extras when they open the web page. onCreate
 * inflates the container layout and, on first creation only, calls loadFragment. loadFragment
 * passes the tag to createFragment, which maps it to a new fragment instance, and then swaps that
 * instance into R.id.fragment_container. enterVipPage builds and starts such an intent for the
 * member-center web route.
 */
package com.fenmelor.calmevik.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.aiBrain.AiMoreFunctionFragment;
import com.fenmelor.calmevik.appV2.ring.AiRingHealthDataPriorityDetailFragment;
import com.fenmelor.calmevik.appV2.ring.AiRingHealthDataPriorityFragment;
import com.fenmelor.calmevik.newui.aishop.LanguageFragment;
import com.fenmelor.calmevik.newui.aishop.life.LifeSuggestFragment;
import com.fenmelor.calmevik.newui.aishop.life.WeMediaSuggestFragment;
import com.fenmelor.calmevik.newui.aishop.role.ResetPhotoFragment;
import com.fenmelor.calmevik.newui.aishop.role.RoleCopyFragment;
import com.fenmelor.calmevik.newui.aishop.role.RoleCustomFragment;
import com.fenmelor.calmevik.newui.aishop.role.RoleVoiceSetFragment;
import com.fenmelor.calmevik.newui.mine.DeviceVideoFragment;
import com.fenmelor.calmevik.newui.mine.FunctionSettingFragment;
import com.fenmelor.calmevik.newui.mine.SecureFragment;
import com.fenmelor.calmevik.newui.mine.infoChange.ChangeInfoFragment;
import com.fenmelor.calmevik.newui.mine.infoChange.MyInfoFragment;
import com.fenmelor.calmevik.newui.mine.notify.NotifyDetailsFragment;
import com.fenmelor.calmevik.newui.mine.notify.NotifyListFragment;
import com.fenmelor.calmevik.newui.sports.H5PageFragment;
import com.fenmelor.calmevik.newui.sports.device.DeviceBenefitInfoFragment;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.ShopHomeFragment;
import com.fenmelor.calmevik.ui.sleephelp.SleepAppraisalFragment;
import com.calmevik.common.util.LogUtil;

/**
 * Single container activity that shows one fragment chosen by the FRAGMENT_TAG int extra. The
 * hosted fragments read their own extras from this activity's intent. An unknown tag finishes.
 */
public class FragmentContentActivity extends BaseActivity {

    /**
     * Intent extra keys. The three H5 keys are read only when FRAGMENT_TAG is
     * H5_PAGE_FRAGMENT_TAG.
     */
    public static final String FRAGMENT_TAG = "fragment_tag";
    public static final String H5_ROUTE = "h5_route";
    public static final String H5_PARAM_DATA = "h5_param_data";
    public static final String H5_NEED_AUTO_SYNC = "h5_need_auto_sync";

    /**
     * Tag values are not contiguous: 3, 5, 6, 9, 19 and 24 have no case in createFragment, so an
     * intent carrying one of them closes the activity. A new tag needs a distinct value, because
     * Java rejects duplicate case labels, and it needs its own case in createFragment.
     */
    public static final int SHOP_HOME_FRAGMENT_TAG = 0;
    public static final int DEVICE_VIDEO_FRAGMENT_TAG = 1;
    public static final int SETTING_FRAGMENT_TAG = 2;
    public static final int TRANSLATE_LANGUAGE_FRAGMENT_TAG = 4;
    public static final int MY_INFO_FRAGMENT_TAG = 7;
    public static final int CHANGE_INFO_FRAGMENT_TAG = 8;
    public static final int NOTIFY_LIST_FRAGMENT_TAG = 10;
    public static final int NOTIFY_DETAILS_FRAGMENT_TAG = 11;
    public static final int SLEEP_APPRAISAL_FRAGMENT_TAG = 12;
    public static final int ROLE_COPY_FRAGMENT_TAG = 13;
    public static final int LIFE_SUGGEST_FRAGMENT_TAG = 14;
    public static final int WE_MEDIA_SUGGEST_FRAGMENT_TAG = 15;
    public static final int ROLE_VOICE_SET_FRAGMENT_TAG = 16;
    public static final int ROLE_CUSTOM_FRAGMENT_TAG = 17;
    public static final int RESET_PHOTO_FRAGMENT_TAG = 18;
    public static final int APP_LANGUAGE_FRAGMENT_TAG = 20;
    public static final int DEVICE_BENEFIT_INFO_FRAGMENT_TAG = 21;
    public static final int H5_PAGE_FRAGMENT_TAG = 22;
    public static final int FUNCTION_SETTING_FRAGMENT_TAG = 23;
    public static final int AI_MORE_FUNCTION_FRAGMENT_TAG = 25;
    public static final int RING_HEALTH_DATA_PRIORITY_FRAGMENT_TAG = 26;
    public static final int RING_HEALTH_DATA_PRIORITY_DETAIL_FRAGMENT_TAG = 27;

    /**
     * 会员中心
     */
    public static final String MEMBER_CENTER_ROUTE = "/memberCenterIndex?themeMode=dark";

    /**
     * Opens the member center, where a user whose quota has run out can buy more.
     */
    public static void enterVipPage(Context context) {
        // Only FRAGMENT_TAG and H5_ROUTE are set here, so createFragment passes null param data
        // and an auto-sync flag of false to H5PageFragment.newInstance.
        Intent intent = new Intent(context, FragmentContentActivity.class);
        intent.putExtra(FRAGMENT_TAG, H5_PAGE_FRAGMENT_TAG);
        intent.putExtra(H5_ROUTE, MEMBER_CENTER_ROUTE);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_content);
        // On recreation the FragmentManager restores the fragment it already holds, so loading
        // again would put a second copy over the first.
        if (savedInstanceState == null) {
            loadFragment();
        }
    }

    private void loadFragment() {
        // A missing extra reads as -1, which falls to the default branch of createFragment and so
        // ends the activity.
        int fragmentTag = getIntent().getIntExtra(FRAGMENT_TAG, -1);
        Fragment fragment = createFragment(fragmentTag);
        if (fragment == null) {
            // Finishing avoids leaving an empty container on screen.
            LogUtil.d("FragmentContentActivity: 未知的 fragment_tag=" + fragmentTag);
            finish();
            return;
        }
        // replace leaves only this one fragment in the container. commit is asynchronous, so the
        // fragment is attached after onCreate returns.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }

    /**
     * Each call builds a fresh instance. An unmatched tag returns null, and loadFragment treats
     * null as its signal to finish.
     */
    private Fragment createFragment(int fragmentTag) {
        switch (fragmentTag) {
            case SHOP_HOME_FRAGMENT_TAG:
                return new ShopHomeFragment();
            case DEVICE_VIDEO_FRAGMENT_TAG:
                return new DeviceVideoFragment();
            case SETTING_FRAGMENT_TAG:
                // The mine page's settings: sign out, close the account, the system permissions.
                return new SecureFragment();
            case TRANSLATE_LANGUAGE_FRAGMENT_TAG:
                return new LanguageFragment();
            case MY_INFO_FRAGMENT_TAG:
                return new MyInfoFragment();
            case CHANGE_INFO_FRAGMENT_TAG:
                return new ChangeInfoFragment();
            case NOTIFY_LIST_FRAGMENT_TAG:
                return new NotifyListFragment();
            case NOTIFY_DETAILS_FRAGMENT_TAG:
                return new NotifyDetailsFragment();
            case SLEEP_APPRAISAL_FRAGMENT_TAG:
                return new SleepAppraisalFragment();
            case ROLE_COPY_FRAGMENT_TAG:
                return new RoleCopyFragment();
            case LIFE_SUGGEST_FRAGMENT_TAG:
                return new LifeSuggestFragment();
            case WE_MEDIA_SUGGEST_FRAGMENT_TAG:
                return new WeMediaSuggestFragment();
            case ROLE_VOICE_SET_FRAGMENT_TAG:
                return new RoleVoiceSetFragment();
            case ROLE_CUSTOM_FRAGMENT_TAG:
                return new RoleCustomFragment();
            case RESET_PHOTO_FRAGMENT_TAG:
                return new ResetPhotoFragment();
            case APP_LANGUAGE_FRAGMENT_TAG:
                // This is fully qualified because the imported LanguageFragment is the aishop one,
                // used for TRANSLATE_LANGUAGE_FRAGMENT_TAG; the mine-package class of the same
                // name serves the app language.
                return new com.fenmelor.calmevik.newui.mine.LanguageFragment();
            case DEVICE_BENEFIT_INFO_FRAGMENT_TAG:
                return new DeviceBenefitInfoFragment();
            case H5_PAGE_FRAGMENT_TAG:
                // The arguments come from this activity's own intent. A missing route or param
                // reads as null, and a missing auto-sync flag reads as false.
                return H5PageFragment.newInstance(getIntent().getStringExtra(H5_ROUTE),
                        getIntent().getStringExtra(H5_PARAM_DATA),
                        getIntent().getBooleanExtra(H5_NEED_AUTO_SYNC, false));
            case FUNCTION_SETTING_FRAGMENT_TAG:
                return new FunctionSettingFragment();
            case AI_MORE_FUNCTION_FRAGMENT_TAG:
                return new AiMoreFunctionFragment();
            case RING_HEALTH_DATA_PRIORITY_FRAGMENT_TAG:
                return new AiRingHealthDataPriorityFragment();
            case RING_HEALTH_DATA_PRIORITY_DETAIL_FRAGMENT_TAG:
                return new AiRingHealthDataPriorityDetailFragment();
            default:
                return null;
        }
    }
}
