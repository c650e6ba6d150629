package com.fenmelor.calmevik.ui.skill;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The skill tips screen, as the settings' skill entry opens it: its tip list, and a tip's details over it. */
@RunWith(RobolectricTestRunner.class)
public class SkillTipsActivityTest {

    @Test
    public void theTipListOfAScreenTurnedIsShownOnce() {
        ActivityController<SkillTipsActivity> tips = Robolectric.buildActivity(SkillTipsActivity.class).setup();
        tips.recreate();
        ShadowLooper.idleMainLooper();
        assertEquals(1, tips.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TipsListFragment).count());
        tips.pause().stop().destroy();
    }
}
