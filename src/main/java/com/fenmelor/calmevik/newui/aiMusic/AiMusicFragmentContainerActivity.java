/*
 * Hosts a single fragment chosen by an int tag. startActivity puts the tag into the intent, and
 * onCreate inflates the container layout and calls loadFragment. loadFragment maps the tag to
 * SongFindFragment, SongDetailsFragment or FragmentSleepHome and places it in fragment_container.
 * An unknown or missing tag logs the intent extras and finishes the activity.
 */
package com.fenmelor.calmevik.newui.aiMusic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.ActivityFragmentContentBinding;
import com.fenmelor.calmevik.newui.aiMusic.musicPlay.SongDetailsFragment;
import com.fenmelor.calmevik.newui.aiMusic.songFind.SongFindFragment;
import com.fenmelor.calmevik.ui.sleephelp.FragmentSleepHome;
import com.calmevik.common.util.LogUtil;

/**
 * 说明：主要承载歌曲发现等界面
 */
public class AiMusicFragmentContainerActivity extends BaseActivity {
    private static final String TAG = "AiMusicFragmentContainerActivity";
    /**
     * Intent extra key read by loadFragment; its value must be one of the three tag constants
     * below.
     */
    public static final String FRAGMENT_TAG = "fragment_tag";
    public static final int SONG_FIND_TAG = 0;
    public static final int SONG_DETAILS_TAG = 1;
    public static final int SLEEP_HOME_TAG = 2;


    private ActivityFragmentContentBinding binding;

    public static void startActivity(Activity activity, int fragment_tag) {
        Intent intent = new Intent(activity, AiMusicFragmentContainerActivity.class);
        intent.putExtra(FRAGMENT_TAG, fragment_tag);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFragmentContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadFragment();
    }

    private void loadFragment() {
        BaseFragment mFragment = null;
        // A missing extra gives -1, which falls to the default branch and closes the activity.
        int fragmentTag = getIntent().getIntExtra(FRAGMENT_TAG, -1);
        switch (fragmentTag) {
            case SONG_FIND_TAG:
                mFragment = new SongFindFragment();
                break;
            case SONG_DETAILS_TAG:
                mFragment = SongDetailsFragment.newInstance();
                break;
            case SLEEP_HOME_TAG:
                mFragment = new FragmentSleepHome();
                break;
            default:
                // 未知的fragment_tag时记录日志并结束当前Activity
                LogUtil.e(TAG + " loadFragment unknown fragment_tag:" + fragmentTag
                        + ", extras:" + (getIntent() != null ? getIntent().getExtras() : null));
                finish();
                return;
        }

        // 当mFragment为空时记录日志并结束当前Activity
        if (mFragment == null) {
            LogUtil.e(TAG + " loadFragment mFragment null, fragment_tag:" + fragmentTag
                    + ", extras:" + (getIntent() != null ? getIntent().getExtras() : null));
            finish();
            return;
        }

        // replace swaps out whatever fragment currently sits in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mFragment).commit();
    }
}
