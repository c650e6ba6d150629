/*
 * Follows AI music downloads in Robolectric. A song found on the find page is downloaded, with
 * DownloadService run from the intent the app started, and read back from DownloadViewModel's
 * completed list. Other tests play a found song with the floating player, pause and resume a
 * queued task in the download list, and rewrite a partly downloaded file. The last test gives the
 * player one downloaded file by path, by file URI and by content URI. Robolectric does not run
 * started services, so each downloading test takes the next started-service intent from the
 * application shadow and builds the service from it. Tests start their own Backend and close the
 * database, service and screens they used.
 */
package com.fenmelor.calmevik.newui.aiMusic.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.aiMusic.AiMusicFragmentContainerActivity;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.AiMusicPlayerService;
import com.fenmelor.calmevik.room.aimusic.DownloadDatabase;
import com.fenmelor.calmevik.room.aimusic.DownloadTaskEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import backend.Backend;

/** A song found by search is downloaded by DownloadService from the file the replacement serves, or played with the floating player shown; an unfinished download is listed, paused and resumed. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    /** The search results list (its layout gives it no id). */
    private static RecyclerView results(android.view.View view) {
        // The list is matched by adapter type because it has no id; the search walks the view tree
        // depth first and returns the first match, or null.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof com.fenmelor.calmevik.newui.aiMusic.songFind.FindSongAdapter) {
            return (RecyclerView) view;
        }
        // Only ViewGroups have children to search.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = results(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Neither this view nor anything under it holds the results list.
        return null;
    }

    @Test
    public void foundSongIsDownloadedAndListedAsCompleted() throws Exception {
        // Each test starts its own backend and stops it at the end.
        Backend backend = AppHost.startBackend();
        MyApplication app = MyApplication.getInstance();
        AppHost.pointBackendAt(app, backend.baseUrl() + "mystery/");
        AppHost.signIn(app, backend, "13800000021");
        // As MusicModeFragment's search icon opens the song find page, with the player it starts.
        AiMusicPlayerService player = Robolectric.buildService(AiMusicPlayerService.class).create().get();
        // No binding happens here, so the player service is marked as bound by hand.
        new androidx.lifecycle.ViewModelProvider(app).get(com.fenmelor.calmevik.newui.aiMusic.AIMusicMainViewModel.class)
                .isServiceBoundLiveData.setValue(true);
        Intent intent = new Intent(app, AiMusicFragmentContainerActivity.class)
                .putExtra(AiMusicFragmentContainerActivity.FRAGMENT_TAG, AiMusicFragmentContainerActivity.SONG_FIND_TAG);
        ActivityController<AiMusicFragmentContainerActivity> screen = Robolectric.buildActivity(AiMusicFragmentContainerActivity.class, intent).setup();
        AiMusicFragmentContainerActivity activity = screen.get();
        ((EditText) activity.findViewById(R.id.search_input)).setText("River");
        RecyclerView results = results(activity.getWindow().getDecorView());
        // Waits until the first result row is bound, which also shows that the search has
        // answered.
        assertTrue(AppHost.settleUntil(() -> results.findViewHolderForAdapterPosition(0) != null, 15_000));
        // The row's more button opens a sheet, and ll_down_song on it asks for the download.
        results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_down_song).performClick();

        // The service the download asks for, run as the system runs a started service.
        Intent[] started = new Intent[1];
        // Polls for the service intent the app asked to start; the one-element array carries it
        // out of the lambda.
        AppHost.settleUntil(() -> (started[0] = Shadows.shadowOf(app).getNextStartedService()) != null, 15_000);
        assertNotNull(started[0]);
        org.robolectric.android.controller.ServiceController<DownloadService> service =
                Robolectric.buildService(DownloadService.class, started[0]).create().startCommand(0, 1);
        LiveData<List<DownloadTaskEntity>> completed = new DownloadViewModel(app).getCompletedList();
        // LiveData is only active while it has an observer, so this empty observer keeps the query
        // running.
        completed.observeForever(list -> { });
        // This wait is not asserted; the get(0) below fails if the list stayed empty.
        AppHost.settleUntil(() -> completed.getValue() != null && !completed.getValue().isEmpty(), 15_000);
        DownloadTaskEntity song = completed.getValue().get(0);
        assertEquals("River Song", song.songName);
        // File.length returns 0 for a missing file, so this check also shows the file exists.
        assertTrue(new File(song.localPath).length() > 44);
        // The service (it watches the tables) and the app-wide database end with the test.
        service.destroy();
        // The app-wide database is closed, so the next test opens it anew.
        DownloadDatabase.get(app).closeDb();
        screen.pause().stop().destroy();
        player.onDestroy();
        backend.stop();
    }

    @Test
    public void foundSongPlayedShowsTheFloatingPlayer() throws Exception {
        Backend backend = AppHost.startBackend();
        MyApplication app = MyApplication.getInstance();
        AppHost.pointBackendAt(app, backend.baseUrl() + "mystery/");
        AppHost.signIn(app, backend, "13800000023");
        AiMusicPlayerService player = Robolectric.buildService(AiMusicPlayerService.class).create().get();
        new androidx.lifecycle.ViewModelProvider(app).get(com.fenmelor.calmevik.newui.aiMusic.AIMusicMainViewModel.class)
                .isServiceBoundLiveData.setValue(true);
        Intent intent = new Intent(app, AiMusicFragmentContainerActivity.class)
                .putExtra(AiMusicFragmentContainerActivity.FRAGMENT_TAG, AiMusicFragmentContainerActivity.SONG_FIND_TAG);
        ActivityController<AiMusicFragmentContainerActivity> screen = Robolectric.buildActivity(AiMusicFragmentContainerActivity.class, intent).setup();
        AiMusicFragmentContainerActivity activity = screen.get();
        ((EditText) activity.findViewById(R.id.search_input)).setText("River");
        RecyclerView results = results(activity.getWindow().getDecorView());
        assertTrue(AppHost.settleUntil(() -> results.findViewHolderForAdapterPosition(0) != null, 15_000));
        // From here frames come as time passes (as in BlindBoxActivityTest): the floating player's endless turn would else keep one idle call going.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // The whole row is tapped, not its more button.
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        // -1 is only the default returned when the fragment extra is absent.
        assertEquals(AiMusicFragmentContainerActivity.SONG_DETAILS_TAG, Shadows.shadowOf(activity).getNextStartedActivity()
                .getIntExtra(AiMusicFragmentContainerActivity.FRAGMENT_TAG, -1));

        // While the found song plays, the find page shows the floating player over its content.
        android.view.View floating = com.fenmelor.calmevik.newui.aiMusic.my.FloatingMusicViewManager.getInstance().getFloatingView();
        // The song must be playing and the floating view visible at the same time.
        assertTrue(AppHost.settleUntil(() -> Boolean.TRUE.equals(player.getIsPlayingLiveData().getValue())
                && floating.getVisibility() == android.view.View.VISIBLE, 15_000));
        // The floating view is attached to the activity's content frame.
        assertEquals(activity.findViewById(android.R.id.content), floating.getParent());
        screen.pause().stop().destroy();
        player.onDestroy();
        backend.stop();
    }

    @Test
    public void unfinishedDownloadIsListedPausedAndResumed() throws Exception {
        Backend backend = AppHost.startBackend();
        MyApplication app = MyApplication.getInstance();
        // 20,000 zero bytes are stored on the backend, and storeFile returns the URL to download
        // them from.
        String url = backend.storeFile("slow.mp3", new byte[20_000]);
        // The downloading list as the "my music" local page's entry opens it.
        ActivityController<AiMusicDownloadListActivity> screen = Robolectric.buildActivity(AiMusicDownloadListActivity.class,
                new Intent(app, AiMusicDownloadListActivity.class)).setup();
        RecyclerView rows = screen.get().findViewById(R.id.recyclerView);
        DownloadAdapter adapter = (DownloadAdapter) rows.getAdapter();
        // A song's download as the find page's sheet asks for it: the task waits for the service.
        new androidx.lifecycle.ViewModelProvider(screen.get()).get(DownloadViewModel.class).addDownload(7, "Slow Song", url,
                MusicFileUtils.getLocalMusicSharePath(app, "7", "Slow Song"),
                null, null, null, null, null, null, 0, 0, 0, null, null);
        // Waits for the row to be bound and for the adapter to hold exactly this one task.
        assertTrue(AppHost.settleUntil(() -> rows.findViewHolderForAdapterPosition(0) != null && adapter.getData().size() == 1, 15_000));

        // Paused, it stays listed with the paused tip; resumed, the service downloads it and it leaves the list.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_status).performClick();
        // The first tap on iv_status pauses the task, after which the tip must read
        // aiMusic_home_76.
        assertTrue(AppHost.settleUntil(() -> rows.findViewHolderForAdapterPosition(0) != null && app.getString(R.string.aiMusic_home_76).equals(
                ((android.widget.TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_tip)).getText().toString()), 15_000));
        // The phone has been up past the service's one-second progress interval, so the first chunk records progress.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        // The second tap resumes the task, which asks for the service to be started.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_status).performClick();
        Intent[] started = new Intent[1];
        assertTrue(AppHost.settleUntil(() -> (started[0] = Shadows.shadowOf(app).getNextStartedService()) != null, 15_000));
        org.robolectric.android.controller.ServiceController<DownloadService> service =
                Robolectric.buildService(DownloadService.class, started[0]).create().startCommand(0, 1);
        LiveData<List<DownloadTaskEntity>> completed = new DownloadViewModel(app).getCompletedList();
        completed.observeForever(list -> { });
        // Done once the downloading list is empty and the completed list holds song 7.
        assertTrue(AppHost.settleUntil(() -> completed.getValue() != null && adapter.getData().isEmpty()
                && completed.getValue().stream().anyMatch(task -> task.songId == 7), 15_000));
        // The progress kept its total as the total: the file's size.
        assertEquals(20_000, completed.getValue().stream().filter(task -> task.songId == 7).findFirst().get().totalBytes);
        // The service is destroyed before the database is closed.
        service.destroy();
        screen.pause().stop().destroy();
        DownloadDatabase.get(app).closeDb();
        backend.stop();
    }

    @Test
    public void partlyDownloadedSongIsDownloadedWhole() throws Exception {
        Backend backend = AppHost.startBackend();
        MyApplication app = MyApplication.getInstance();
        byte[] song = new byte[20_000];
        // The bytes follow a non-zero pattern, so misplaced bytes show up. The old part followed
        // by the song would also be 25,000 bytes long instead of 20,000.
        for (int i = 0; i < song.length; i++) {
            song[i] = (byte) i;
        }
        String url = backend.storeFile("part.mp3", song);
        // An earlier try left the song's first 5,000 bytes on disk; the server sends the whole file again.
        File file = new File(MusicFileUtils.getLocalMusicSharePath(app, "8", "Part Song"));
        // The download folder may not exist yet.
        file.getParentFile().mkdirs();
        // Writes the first 5,000 bytes of the song to the path the task uses.
        java.nio.file.Files.write(file.toPath(), java.util.Arrays.copyOf(song, 5_000));
        // The task points at that same file.
        new DownloadViewModel(app).addDownload(8, "Part Song", url, file.getPath(),
                null, null, null, null, null, null, 0, 0, 0, null, null);
        Intent[] started = new Intent[1];
        assertTrue(AppHost.settleUntil(() -> (started[0] = Shadows.shadowOf(app).getNextStartedService()) != null, 15_000));
        org.robolectric.android.controller.ServiceController<DownloadService> service =
                Robolectric.buildService(DownloadService.class, started[0]).create().startCommand(0, 1);
        LiveData<List<DownloadTaskEntity>> completed = new DownloadViewModel(app).getCompletedList();
        completed.observeForever(list -> { });
        assertTrue(AppHost.settleUntil(() -> completed.getValue() != null
                && completed.getValue().stream().anyMatch(task -> task.songId == 8), 15_000));
        // The file is the song, not the old part followed by the song.
        assertArrayEquals(song, java.nio.file.Files.readAllBytes(file.toPath()));
        service.destroy();
        // Closed after the service, so the next test opens the database anew.
        DownloadDatabase.get(app).closeDb();
        backend.stop();
    }

    @Test
    public void downloadedSongsPlayByPathAndByFileOrContentAddress() throws Exception {
        MyApplication app = MyApplication.getInstance();
        // Only the player's playlist handling is checked here; no backend is needed.
        AiMusicPlayerService player = Robolectric.buildService(AiMusicPlayerService.class).create().get();
        File file = new File(MusicFileUtils.getLocalMusicSharePath(app, "9", "Kept Song"));
        java.nio.file.Files.write(file.toPath(), new byte[1_000]);
        // A content URI for the same file, through the app's FileProvider with the package name
        // plus ".provider" as authority.
        String content = androidx.core.content.FileProvider.getUriForFile(app, app.getPackageName() + ".provider", file).toString();
        List<com.fenmelor.calmevik.newui.aiMusic.bean.AiMusicInfoBean> songs = new java.util.ArrayList<>();
        for (String address : new String[]{file.getPath(), android.net.Uri.fromFile(file).toString(), content}) {
            songs.add(new com.fenmelor.calmevik.newui.aiMusic.bean.AiMusicInfoBean(9, "Kept Song", "me", address));
        }
        player.setPlayList(songs, com.fenmelor.calmevik.newui.aiMusic.playerManager.PlayListDataFromWhere.LOCAL_DOWNLOAD_SONG);
        // All three tracks are kept; first is the track list of the returned pair.
        assertEquals(3, player.getPlayList().first.size());
        player.onDestroy();
    }
}
