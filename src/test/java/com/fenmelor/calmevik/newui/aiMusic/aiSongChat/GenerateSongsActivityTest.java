/*
 * Exercises AI song making against one Backend shared by the class. The flows covered are: the
 * lyrics chat handing its lyrics to GenerateSongsActivity, the lyrics editor, making a song that
 * spends points, then listing, renaming, commenting on, liking and playing it through
 * AiMusicPlayerService and its notification. The refusals for an empty title and for too few
 * points are covered as well. open signs an account in, gives it 30 points the first time it is
 * used, and waits until the screen holds what the generate button reads; generate then types a
 * title and taps that button. Every screen built is recorded and torn down after each test, and
 * the backend is stopped after the class.
 */
package com.fenmelor.calmevik.newui.aiMusic.aiSongChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.AiMusicCreationsResult;
import com.fenmelor.calmevik.network.result.CommentListResult;
import com.fenmelor.calmevik.newui.aiMusic.AIMusicMainViewModel;
import com.fenmelor.calmevik.newui.aiMusic.bean.AiMusicInfoBean;
import com.fenmelor.calmevik.newui.aiMusic.my.AiMusicMyActivity;
import com.fenmelor.calmevik.newui.aiMusic.my.vm.MusicCreateViewModel;
import com.fenmelor.calmevik.newui.aiMusic.musicPlay.vm.AiMusicCommentViewVM;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.AiMusicPlayerService;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.PlayListDataFromWhere;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** Tab 2's AI song making: the song is made by the replacement, spends points, is listed and played. */
@RunWith(RobolectricTestRunner.class)
public class GenerateSongsActivityTest {

    /**
     * Started once before the class and stopped once after it, so accounts and their data outlive
     * a single test; each test therefore uses its own account number.
     */
    private static Backend backend;
    /**
     * Static, so an account opened twice within the class, as in the empty-title test, keeps what
     * it has spent instead of being topped up again.
     */
    private static final java.util.Set<String> given = new java.util.HashSet<>();
    /** Screens opened, stopped after each test: the app counts visible screens in a static field. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once, before any test in the class.
        backend = AppHost.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void closeScreens() {
        // Each screen is paused, stopped and destroyed in that order, as the system takes a screen
        // down, so its lifecycle callbacks run before the next test.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    /** As AiMusicChatActivity hands on the lyrics the user chose, for a signed-in user. */
    private GenerateSongsActivity open(String account) throws Exception {
        Context app = MyApplication.getInstance();
        // The environment is pointed at this backend on every call, because the failed-stream test
        // points it elsewhere.
        AppHost.pointBackendAt(app, backend.baseUrl() + "mystery/");
        AppHost.signIn(app, backend, account);
        // HashSet.add returns true only the first time an account is seen, so the 30 points are
        // set once per account per class run.
        if (given.add(account)) {
            // Points come from a paid points order, which only a test may mark: each account gets 30 once.
            backend.users.find(account).points = 30;
        }
        Intent intent = new Intent(app, GenerateSongsActivity.class);
        // Lyrics given in the shape the chat hands on: a [verse] header, the lines, and a trailing
        // line break.
        intent.putExtra(GenerateSongsActivity.LYRICS_TV, "[verse]\nla la la\n");
        // setup() runs create, start, resume and the rest of the launch callbacks, so the screen's
        // requests go out here.
        ActivityController<GenerateSongsActivity> screen = Robolectric.buildActivity(GenerateSongsActivity.class, intent).setup();
        screens.add(screen);
        GenerateSongsActivity activity = screen.get();
        // The generate button reads the styles, models and points the replacement answers: all in first.
        AiSongViewModel songs = org.robolectric.util.ReflectionHelpers.getField(activity, "viewModel");
        // Waits until the points have arrived and both private ids differ from -1; tapping
        // generate before that would read ids that are not yet set.
        assertTrue(AppHost.settleUntil(() -> songs.mCreationPointsData.getValue() != null
                && org.robolectric.util.ReflectionHelpers.<Integer>getField(activity, "styleCategoryId") != -1
                && org.robolectric.util.ReflectionHelpers.<Integer>getField(activity, "aiModelId") != -1, 15_000));
        return activity;
    }

    /** The chat's replies (the replacement's stream), this many come whole. */
    private static boolean answered(AiMusicChatActivity chat, int replies) {
        // Reads the messages straight from the chat list's adapter.
        List<ChatMessage> messages = ((ChatAdapter) ((androidx.recyclerview.widget.RecyclerView) chat.findViewById(R.id.recycler_view)).getAdapter()).getMessages();
        // A reply counts only if it comes from the assistant, has finished streaming and has
        // non-empty content. For example, with one finished reply and a second still streaming,
        // the count is 1.
        return messages.stream().filter(m -> m.getType() == ChatMessage.TYPE_ASSISTANT && !m.isStreaming()
                && m.getActualContent() != null && !m.getActualContent().isEmpty()).count() >= replies;
    }

    private static void generate(GenerateSongsActivity activity, String title) throws Exception {
        ((TextView) activity.findViewById(R.id.et_input)).setText(title);
        activity.findViewById(R.id.ai_generate).performClick();
        AppHost.settle(400);
    }

    @Test
    public void lyricsChatHandsItsLyricsToSongMaking() throws Exception {
        Context app = MyApplication.getInstance();
        AppHost.pointBackendAt(app, backend.baseUrl() + "mystery/");
        AppHost.signIn(app, backend, "13800000006");
        // As AiSongFragment's lyrics button opens it with no keyword typed: a prompt is picked.
        Intent intent = new Intent(app, AiMusicChatActivity.class).putExtra("aiContent", "");
        ActivityController<AiMusicChatActivity> screen = Robolectric.buildActivity(AiMusicChatActivity.class, intent).setup();
        screens.add(screen);
        AiMusicChatActivity chat = screen.get();
        AiSongViewModel prompts = org.robolectric.util.ReflectionHelpers.getField(chat, "viewModel");
        // Waits for the prompt suggestions, since ai_song_tv1 shows one of them.
        assertTrue(AppHost.settleUntil(() -> prompts.mPromptLiveDataList.getValue() != null && !prompts.mPromptLiveDataList.getValue().isEmpty(), 15_000));
        // Sending the first prompt brings back the assistant's first full reply.
        chat.findViewById(R.id.ai_song_tv1).performClick();
        assertTrue(AppHost.settleUntil(() -> answered(chat, 1), 15_000));
        // song_start_tv asks for the lyrics, which arrive as the second full reply.
        chat.findViewById(R.id.song_start_tv).performClick();
        assertTrue(AppHost.settleUntil(() -> answered(chat, 2), 15_000));
        // song_use_tv starts GenerateSongsActivity, carrying the lyrics.
        chat.findViewById(R.id.song_use_tv).performClick();

        Intent next = Shadows.shadowOf(chat).getNextStartedActivity();
        assertEquals(GenerateSongsActivity.class.getName(), next.getComponent().getClassName());
        // The expected lyrics are built from the prompt text shown: a [verse] header, that text,
        // and a trailing line break, the same shape open() passes.
        String prompt = ((TextView) chat.findViewById(R.id.ai_song_tv1)).getText().toString();
        assertEquals("[verse]\n" + prompt + "\n", next.getStringExtra(GenerateSongsActivity.LYRICS_TV));
    }

    @Test
    public void failedLyricsStreamEndsTheLoadingReply() throws Exception {
        Context app = MyApplication.getInstance();
        AppHost.pointBackendAt(app, backend.baseUrl() + "mystery/");
        AppHost.signIn(app, backend, "13800000007");
        Intent intent = new Intent(app, AiMusicChatActivity.class).putExtra("aiContent", "");
        ActivityController<AiMusicChatActivity> screen = Robolectric.buildActivity(AiMusicChatActivity.class, intent).setup();
        screens.add(screen);
        AiMusicChatActivity chat = screen.get();
        AiSongViewModel prompts = org.robolectric.util.ReflectionHelpers.getField(chat, "viewModel");
        assertTrue(AppHost.settleUntil(() -> prompts.mPromptLiveDataList.getValue() != null && !prompts.mPromptLiveDataList.getValue().isEmpty(), 15_000));
        // The server can no longer be reached when the lyrics are asked for: nothing listens on port 1.
        AppHost.pointBackendAt(app, "http://127.0.0.1:1/mystery/");
        chat.findViewById(R.id.ai_song_tv1).performClick();
        // btn_send being enabled again is taken as the sign that the failed request has been
        // handled.
        assertTrue(AppHost.settleUntil(() -> chat.findViewById(R.id.btn_send).isEnabled(), 15_000));
        List<ChatMessage> messages = ((ChatAdapter) ((androidx.recyclerview.widget.RecyclerView) chat.findViewById(R.id.recycler_view)).getAdapter()).getMessages();
        // The reply's loading stops once the request has failed.
        assertFalse(messages.get(messages.size() - 1).isStreaming());
    }

    @Test
    public void lyricsEditorLeavesUnchangedAtOnceAndHandsBackAnEdit() throws Exception {
        GenerateSongsActivity activity = open("13800000004");
        activity.findViewById(R.id.song_edit).performClick();
        // getNextStartedActivityForResult keeps the request code with the intent, so the same
        // intent can be handed back with receiveResult below.
        Intent edit = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        // Unchanged lyrics (the chat's end with a line break): back leaves at once.
        ActivityController<SongAdjustmentActivity> screen = Robolectric.buildActivity(SongAdjustmentActivity.class, edit).setup();
        screens.add(screen);
        // Lets the editor's posted work run before back is tapped.
        AppHost.settle(400);
        screen.get().findViewById(R.id.iv_back).performClick();
        // With unchanged text, back finishes the editor without showing a dialog.
        assertTrue(screen.get().isFinishing());

        // Edited: back asks, and keeping the edit hands it back to song making.
        screen = Robolectric.buildActivity(SongAdjustmentActivity.class, edit).setup();
        screens.add(screen);
        ((TextView) screen.get().findViewById(R.id.song_edit_tv)).setText("new words");
        AppHost.settle(400);
        screen.get().findViewById(R.id.iv_back).performClick();
        AppHost.settle(400);
        // txt_confirm on the dialog keeps the edit.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm).performClick();
        assertTrue(screen.get().isFinishing());
        // Robolectric does not pass a result between activities by itself, so the editor's result
        // code and intent are fed to the song screen by hand.
        Shadows.shadowOf(activity).receiveResult(edit, Shadows.shadowOf(screen.get()).getResultCode(), Shadows.shadowOf(screen.get()).getResultIntent());
        assertEquals("new words", ((TextView) activity.findViewById(R.id.song_lyrics_tv)).getText().toString());
    }

    @Test
    public void createdSongIsListedAndPlayed() throws Exception {
        GenerateSongsActivity activity = open("13800000001");
        generate(activity, "Night sea");
        // generate shows a confirmation dialog, and tv_buy on it sends the creation request.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_buy).performClick();
        // Waits for the screen to start another activity, which it does once the creation has
        // answered; peek leaves the intent for the next line to take.
        assertTrue(AppHost.settleUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null, 15_000));

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(AiMusicMyActivity.class.getName(), next.getComponent().getClassName());
        // The creations list, with the player service running as MusicModeFragment starts it.
        AiMusicPlayerService player = Robolectric.buildService(AiMusicPlayerService.class).create().get();
        MusicCreateViewModel list = new MusicCreateViewModel();
        list.getList(1);
        // A fixed 1 s settle is followed by a wait that is not asserted; the reads below fail if
        // the list never filled.
        AppHost.settle(1000);
        AppHost.settleUntil(() -> list.contentList.getValue() != null && !list.contentList.getValue().isEmpty(), 15_000);
        // The newest creation is expected first in the list.
        AiMusicCreationsResult.DataBean.ListBean song = (AiMusicCreationsResult.DataBean.ListBean) list.contentList.getValue().get(0);
        assertEquals("Night sea", song.getTitle());
        // Renamed from the creation's edit: the replacement keeps the new name.
        list.editMusic(song.getMusicId(), "Night tide", song.getCoverUrl(), 0);
        // updateResult being set shows that the rename call has answered.
        assertTrue(AppHost.settleUntil(() -> list.updateResult.getValue() != null, 15_000));
        // The list is fetched again, so the title is read from the server's copy rather than the
        // local bean.
        list.getList(1);
        assertTrue(AppHost.settleUntil(() -> !list.contentList.getValue().isEmpty() && "Night tide".equals(((AiMusicCreationsResult.DataBean.ListBean) list.contentList.getValue().get(0)).getTitle()), 15_000));
        // A comment on it is listed as its writer's; a like on it is counted.
        AiMusicCommentViewVM comments = new AiMusicCommentViewVM();
        // init fixes the music id that the comment calls below use.
        comments.init(song.getMusicId());
        comments.addComment("calm waves");
        assertTrue(AppHost.settleUntil(() -> comments.totalNumLD.getValue() != null && comments.totalNumLD.getValue() == 1, 15_000));
        CommentListResult.DataBean.ListBean comment = (CommentListResult.DataBean.ListBean) comments.mCommonList.getValue().get(0);
        assertEquals("calm waves", comment.getContent());
        // The comment's uid must be the backend id of the signed-in account, which shows the
        // server tied the comment to that user.
        assertEquals(backend.users.find("13800000001").id, comment.getUid());
        comments.likeComment(String.valueOf(comment.getId()));
        assertTrue(AppHost.settleUntil(() -> comments.commentLikeStatusLD.getValue() != null, 15_000));
        // The comments are reloaded, so the like count is read back from the server.
        comments.loadData(false);
        assertTrue(AppHost.settleUntil(() -> !comments.mCommonList.getValue().isEmpty() && ((CommentListResult.DataBean.ListBean) comments.mCommonList.getValue().get(0)).getLikeCount() == 1, 15_000));

        // Tapped in the list: played by the player service from the file the replacement serves.
        new ViewModelProvider(MyApplication.getInstance()).get(AIMusicMainViewModel.class)
                .playFindOrHotSong(List.of(AiMusicInfoBean.fromListBean(song)), 0, PlayListDataFromWhere.MY_CREATIONS);
        // 1.5 s lets the service prepare the track; the wait after it is not asserted, because the
        // asserts below check the same state.
        AppHost.settle(1500);
        AppHost.settleUntil(() -> player.getCurrentTrack() != null && Boolean.TRUE.equals(player.getIsPlayingLiveData().getValue()), 15_000);
        assertEquals(song.getFileUrl(), player.getCurrentTrack().getFileUrl());
        assertEquals(Boolean.TRUE, player.getIsPlayingLiveData().getValue());
        // The underlying player reports no error for the served file.
        assertNull(player.getPlayer().getPlayerError());
        // The service was built directly rather than through a binding, so it is torn down by
        // calling onDestroy.
        player.onDestroy();
    }

    @Test
    public void notificationControlsPauseAndGoToTheNextSong() throws Exception {
        // open is called only to sign the account in and give it its points; the screen itself is
        // not used.
        open("13800000003");
        AiSongViewModel songs = new AiSongViewModel();
        for (String title : new String[]{"First", "Second"}) {
            // The LiveData is cleared before each request, so the wait sees this request's TRUE
            // rather than the previous one's.
            songs.mLyricsCreationLiveData.setValue(null);
            songs.lyricsCreationSong(new LyricsCreationSongRequest(11, 1, 1, title, "la", 1));
            assertTrue(AppHost.settleUntil(() -> Boolean.TRUE.equals(songs.mLyricsCreationLiveData.getValue()), 15_000));
        }
        AiMusicPlayerService player = Robolectric.buildService(AiMusicPlayerService.class).create().get();
        // try/finally makes sure the player service is destroyed even when an assertion fails.
        try {
            MusicCreateViewModel list = new MusicCreateViewModel();
            list.getList(1);
            AppHost.settle(1000);
            AppHost.settleUntil(() -> list.contentList.getValue() != null, 15_000);
            List<AiMusicInfoBean> played = new ArrayList<>();
            // Every listed creation becomes a track, in list order, so played.get(0) and
            // played.get(1) are the two songs made above.
            for (Object item : list.contentList.getValue()) {
                played.add(AiMusicInfoBean.fromListBean((AiMusicCreationsResult.DataBean.ListBean) item));
            }
            new ViewModelProvider(MyApplication.getInstance()).get(AIMusicMainViewModel.class)
                    .playFindOrHotSong(played, 0, PlayListDataFromWhere.MY_CREATIONS);
            AppHost.settle(1500);
            android.app.NotificationManager notifications = MyApplication.getInstance().getSystemService(android.app.NotificationManager.class);
            AppHost.settleUntil(() -> !Shadows.shadowOf(notifications).getAllNotifications().isEmpty(), 15_000);
            // Exactly one notification, the player's, is expected.
            assertEquals(1, Shadows.shadowOf(notifications).getAllNotifications().size());

            // The notification's buttons, tapped.
            tap(Shadows.shadowOf(notifications).getAllNotifications().get(0), PlayerNotificationManager.ACTION_PAUSE);
            AppHost.settle(500);
            AppHost.settleUntil(() -> Boolean.FALSE.equals(player.getIsPlayingLiveData().getValue()), 15_000);
            assertEquals(Boolean.FALSE, player.getIsPlayingLiveData().getValue());
            // A song here lasts a second: the player may have gone on by itself before the pause, and goes on again
            // after the tapped next one, so the song followed is the first one after the paused one.
            List<String> heard = new ArrayList<>();
            // observeForever is called back at once with the current value, so heard.get(0) is the
            // track playing when observation starts, and each change adds one more entry.
            player.getCurrentTrackLiveData().observeForever(track -> heard.add(track.getFileUrl()));
            // at is 0 if the first song is still current, and 1 if the player had already moved on
            // to the second.
            int at = heard.get(0).equals(played.get(0).getFileUrl()) ? 0 : 1;
            tap(Shadows.shadowOf(notifications).getAllNotifications().get(0), PlayerNotificationManager.ACTION_NEXT);
            // Waits for one track change after tapping next, with playback running.
            assertTrue(AppHost.settleUntil(() -> heard.size() > 1 && Boolean.TRUE.equals(player.getIsPlayingLiveData().getValue()), 15_000));
            // With two songs, the track after index at is index 1 - at. If the first was current
            // (at 0), played.get(1) follows; if the second was current (at 1), played.get(0)
            // follows.
            assertEquals(played.get(1 - at).getFileUrl(), heard.get(1));
        } finally {
            player.onDestroy();
        }
    }

    /**
     * Sends the pending intent of the notification button whose action matches, as a tap would.
     */
    private static void tap(android.app.Notification notification, String action) throws Exception {
        for (android.app.Notification.Action button : notification.actions) {
            // Robolectric's PendingIntent shadow keeps the intent the PendingIntent was made from,
            // which is how the button's action is read.
            if (action.equals(Shadows.shadowOf(button.actionIntent).getSavedIntent().getAction())) {
                button.actionIntent.send();
                return;
            }
        }
        // Fails the test if the notification has no such button.
        throw new AssertionError("no button " + action);
    }

    @Test
    public void emptyTitleIsRefusedAndTooFewPointsOffersBuying() throws Exception {
        GenerateSongsActivity activity = open("13800000002");
        // A single space counts as an empty title; it is refused with the sound_style_19 toast.
        generate(activity, " ");
        assertEquals(activity.getString(R.string.sound_style_19), ShadowToast.getTextOfLatestToast());

        // Three songs spend the new account's points.
        AiSongViewModel songs = new AiSongViewModel();
        for (int i = 0; i < 3; i++) {
            // The requests are only settled, not awaited, so the reopened screen has to fetch the
            // points that remain.
            songs.lyricsCreationSong(new LyricsCreationSongRequest(11, 1, 1, "Song " + i, "la", 1));
            AppHost.settle(300);
        }
        // Reopening the screen reloads the points; given already holds this account, so it is not
        // topped up again.
        activity = open("13800000002");
        generate(activity, "One more");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog now shows the too-few-points tip, whose text must be exchange_98.
        assertNotNull(dialog.findViewById(R.id.tv_buy_tip));
        assertEquals(activity.getString(R.string.exchange_98), ((TextView) dialog.findViewById(R.id.tv_buy_tip)).getText().toString());
    }
}
