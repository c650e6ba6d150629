/*
 * Hosts a single music or skill screen in R.id.fragment_container, chosen by an integer tag in the
 * launching intent. The static starters build that intent and can also add an int id under INT_ID.
 * onCreate reads the tag, defaulting to the music details screen when none is given. It loads the
 * fragment only on a first create, then on every create runs initKuGouMusic from the base class
 * and applies bottom padding to the container.
 */
package com.fenmelor.calmevik.ui.music;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.skill.CalmevikAllSkillFragment;
import com.fenmelor.calmevik.ui.skill.CalmevikBestSkillFragment;
import com.fenmelor.calmevik.ui.skill.CalmevikSkillDetailsFragment;

public class MusicFragmentContentActivity extends AIUIKugouMusicBaseActivity {

    private static final String TAG = "MusicFragmentContentActivity";

    public static final String INT_ID = "int_id";
    public static final String FRAGMENT_TAG = "fragment_tag";

    public static final int DEF_FRAGMENT_TAG = 0xff;//默认界面tag
    /**
     * Each tag from here on selects one fragment class in loadFragment. The values must stay
     * distinct because they serve as switch case labels.
     */
    public static final int RECOMMEND_FRAGMENT_TAG = 0x00;
    public static final int MY_SONG_MENU_FRAGMENT_TAG = 0x01;
    public static final int TOP_SONG_FRAGMENT_TAG = 0x02;
    public static final int THEME_CLASSIFICATION_DETAILS_FRAGMENT_TAG = 0x03;
    public static final int MUSIC_DETAILS_FRAGMENT_TAG = 0x04;
    public static final int DISCOVER_FRAGMENT_TAG = 0x05;
    public static final int DAY_RECOMMEND_FRAGMENT_TAG = 0x06;
    public static final int NEW_SONG_FRAGMENT_TAG = 0x07;
    public static final int CLASSIFICATION_SONGS_FRAGMENT_TAG = 0x08;

    public static final int CLASSIFICATION_SONGS_DETAILS_FRAGMENT_TAG = 0x09;
    public static final int CHILDREN_CLASSIFICATION_SONGS_FRAGMENT_TAG = 0x0a;
    public static final int SEARCH_MUSIC_FRAGMENT_TAG = 0x0b;
    public static final int SKILL_DETAIL_FRAGMENT_TAG = 0x0c;
    public static final int SKILL_ALL_FRAGMENT_TAG = 0x0d;
    public static final int SKILL_BEST_FRAGMENT_TAG = 0x0e;




    public static void staMusicFragmentContentActivity(Activity activity, int fragmentTag) {
        Intent intent = new Intent(activity, MusicFragmentContentActivity.class);
        intent.putExtra(FRAGMENT_TAG, fragmentTag);
        activity.startActivity(intent);
    }

    /**
     * Like the two-argument starter but also stores id under INT_ID. loadFragment gives the
     * fragment no arguments, so the id lives only on the activity's intent.
     */
    public static void staMusicFragmentContentActivity(Activity activity, int fragmentTag, int id) {
        Intent intent = new Intent(activity, MusicFragmentContentActivity.class);
        intent.putExtra(FRAGMENT_TAG, fragmentTag);
        intent.putExtra(INT_ID, id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_content);


        Intent intent = getIntent();
        // A missing tag falls back to MUSIC_DETAILS_FRAGMENT_TAG.
        int fragmentTag = intent.getIntExtra(FRAGMENT_TAG,MUSIC_DETAILS_FRAGMENT_TAG);
        if (savedInstanceState == null)
            loadFragment(fragmentTag);

        // Runs on every create, including recreations, unlike loadFragment.
        initKuGouMusic();

        setPaddingBottom(this,findViewById(R.id.fragment_container));

    }
    private void loadFragment(int fragmentTag) {
        // 根据传来的值加载对应的fragment
        Fragment targetFragment;
        // Each fragment is built with no arguments. The default branch catches DEF_FRAGMENT_TAG
        // and any other unlisted value, showing MusicDetailsFragment for them.
        switch (fragmentTag) {
            case RECOMMEND_FRAGMENT_TAG:
                targetFragment = new RecommendFragment();
                break;
            case MY_SONG_MENU_FRAGMENT_TAG:
                targetFragment = new MySongMenuFragment();
                break;
            case TOP_SONG_FRAGMENT_TAG:
                targetFragment = new TopSongFragment();
                break;
            case THEME_CLASSIFICATION_DETAILS_FRAGMENT_TAG:
                targetFragment = new ThemeClassificationDetailsFragment();
                break;
            case MUSIC_DETAILS_FRAGMENT_TAG:
                targetFragment = new MusicDetailsFragment();
                break;
            case DISCOVER_FRAGMENT_TAG:
                targetFragment = new DiscoverFragment();
                break;
            case DAY_RECOMMEND_FRAGMENT_TAG:
                targetFragment = new DayRecommendFragment();
                break;
            case NEW_SONG_FRAGMENT_TAG:
                targetFragment = new NewSongFragment();
                break;
            case CLASSIFICATION_SONGS_FRAGMENT_TAG:
                targetFragment = new ClassificationSongsFragment();
                break;
            case CLASSIFICATION_SONGS_DETAILS_FRAGMENT_TAG:
                targetFragment = new ClassificationSongsDetailsFragment();
                break;

            case CHILDREN_CLASSIFICATION_SONGS_FRAGMENT_TAG:
                targetFragment = new ChildrenClassificationSongsFragment();
                break;

            case SEARCH_MUSIC_FRAGMENT_TAG:
                targetFragment = new SearchMusicFragment();
                break;


            case SKILL_DETAIL_FRAGMENT_TAG:
                targetFragment = new CalmevikSkillDetailsFragment();
                break;
            case SKILL_ALL_FRAGMENT_TAG:
                targetFragment = new CalmevikAllSkillFragment();
                break;
            case SKILL_BEST_FRAGMENT_TAG:
                targetFragment = new CalmevikBestSkillFragment();
                break;


            default:
                targetFragment = new MusicDetailsFragment();
                break;
        }


        // Runs only on a first create; on recreation the restored fragment stays. With no back
        // stack entry, back leaves the activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, targetFragment).commit();
    }

}
