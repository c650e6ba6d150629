package com.fenmelor.calmevik.newui.aiMusic.aiSongChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.AiMusicCreationsResult;
import com.fenmelor.calmevik.newui.aiMusic.my.AiMusicMyActivity;
import com.fenmelor.calmevik.newui.aiMusic.my.AiMusicMyCreationsFragment;
import com.fenmelor.calmevik.newui.aiMusic.my.vm.MusicCreateViewModel;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.AiMusicPlayerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** A created song extended from a chosen line: my creations → more → expansion, kept by the replacement. */
@RunWith(RobolectricTestRunner.class)
public class ExpansionActivityTest {

    @Test
    public void songIsExtendedFromTheChosenLine() throws Exception {
        Backend backend = AppHost.startBackend();
        Context app = MyApplication.getInstance();
        AppHost.pointBackendAt(app, backend.baseUrl() + "mystery/");
        AppHost.signIn(app, backend, "13800000021");
        // Points come from a paid points order, which only a test may mark.
        backend.users.find("13800000021").points = 30;
        new AiSongViewModel().lyricsCreationSong(new LyricsCreationSongRequest(12, 1, 1, "Night sea", "[verse]\nwaves come\nwaves go\nstars stay", 1));
        assertTrue(AppHost.settleUntil(() -> backend.users.find("13800000021").points == 20, 15_000));
        // The player service runs, as the home page starts it.
        AiMusicPlayerService player = Robolectric.buildService(AiMusicPlayerService.class).create().get();

        ActivityController<AiMusicMyActivity> mine = Robolectric.buildActivity(AiMusicMyActivity.class).setup();
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(AppHost.settleUntil(() -> (list[0] = rows(mine.get())) != null && list[0].getAdapter().getItemCount() > 0, 15_000));
        // The list is given a screen's room (the pager lays its pages out at no height here), so its row is shown.
        list[0].measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        list[0].layout(0, 0, 320, 470);
        list[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_more).performClick();
        AppHost.settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_relarge).performClick();
        Intent intent = Shadows.shadowOf(mine.get()).getNextStartedActivity();

        ActivityController<ExpansionActivity> screen = Robolectric.buildActivity(ExpansionActivity.class, intent).setup();
        ExpansionActivity expansion = screen.get();
        RecyclerView lyrics = expansion.findViewById(R.id.rv_lyric);
        assertTrue(AppHost.settleUntil(() -> lyrics.getAdapter().getItemCount() == 4, 15_000));
        // The song's style, handed on from my creations, is chosen.
        GenerateAdapter styles = (GenerateAdapter) ((RecyclerView) expansion.findViewById(R.id.ry_style)).getAdapter();
        assertTrue(AppHost.settleUntil(() -> styles.currentPos == 1, 15_000));

        // A finger taps the middle of the song (1 s of 2): the lines up to "waves go" stay.
        View slider = expansion.findViewById(R.id.wave_mask_slider);
        long now = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, slider.getWidth() / 2f, 5, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, slider.getWidth() / 2f, 5, 0));
        AppHost.settle(300);
        expansion.findViewById(R.id.tv_ai_expansion).performClick();
        AppHost.settle(300);
        // A finger's next tap comes later than the app's double-tap guard (300 ms of the real clock).
        com.calmevik.common.base.OnClickEvent.lastTime = 0;
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_buy).performClick();

        assertTrue(AppHost.settleUntil(expansion::isFinishing, 15_000));
        // The extended song is kept with the user's creations, and spent the points creation spends.
        MusicCreateViewModel kept = new MusicCreateViewModel();
        kept.getList(1);
        assertTrue(AppHost.settleUntil(() -> kept.contentList.getValue() != null && kept.contentList.getValue().size() == 2, 15_000));
        AiMusicCreationsResult.DataBean.ListBean song = (AiMusicCreationsResult.DataBean.ListBean) kept.contentList.getValue().get(0);
        assertEquals("Night sea", song.getTitle());
        assertEquals(3, song.getSourceType());
        assertEquals(10, backend.users.find("13800000021").points);
        screen.pause().stop().destroy();
        mine.pause().stop().destroy();
        player.onDestroy();
        backend.stop();
    }

    /** The creations tab's list. */
    private static RecyclerView rows(AiMusicMyActivity mine) {
        for (androidx.fragment.app.Fragment page : mine.getSupportFragmentManager().getFragments()) {
            if (page instanceof AiMusicMyCreationsFragment && page.getView() != null) {
                return page.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }
}
