/*
 * Checks DownloadDao's status and count queries against an in-memory Room database that is built
 * fresh for every test and closed after it. Two song tasks are inserted and moved to different
 * states. The counts are then checked before and after resetDownloadingStatusToPaused and after a
 * delete.
 */
package com.fenmelor.calmevik.room.aimusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadDaoTest {

    private DownloadDatabase database;
    private DownloadDao dao;

    @Before
    public void open() {
        // allowMainThreadQueries lets the synchronous DAO calls run on the test thread; Room
        // otherwise throws for queries on the main thread.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DownloadDatabase.class)
                .allowMainThreadQueries()
                .build();
        dao = database.dao();
    }

    @After
    public void close() {
        database.close();
    }

    /**
     * Only songId, a name built from it, and status are set; every other field keeps its default.
     */
    private static DownloadTaskEntity task(long songId, DownloadStatus status) {
        DownloadTaskEntity task = new DownloadTaskEntity();
        task.songId = songId;
        task.songName = "song " + songId;
        task.status = status;
        return task;
    }

    @Test
    public void tracksStatusAndProgressBySong() {
        dao.insert(task(1, DownloadStatus.WAITING));
        dao.insert(task(2, DownloadStatus.WAITING));
        // No row exists for song 3, so getStatus returns null rather than throwing.
        assertNull(dao.getStatus(3));

        dao.updateProgress(1, 1000, 400, DownloadStatus.DOWNLOADING);
        dao.updateStatus(2, DownloadStatus.COMPLETED);
        assertEquals(DownloadStatus.DOWNLOADING, dao.getStatus(1));
        // Song 1 is now downloading and song 2 completed, which gives one downloading task and one
        // uncompleted task.
        assertEquals(1, dao.getDownloadingCountSync());
        assertEquals(1, dao.getUnCompletedCountSync());

        // An interrupted download is paused, and a paused one still counts as uncompleted.
        dao.resetDownloadingStatusToPaused();
        assertEquals(DownloadStatus.PAUSED, dao.getStatus(1));
        assertEquals(0, dao.getDownloadingCountSync());
        assertEquals(1, dao.getUnCompletedCountSync());

        // Deletion is by song id and leaves song 2's row as it was.
        dao.delete(1);
        assertNull(dao.getStatus(1));
        assertEquals(DownloadStatus.COMPLETED, dao.getStatus(2));
    }
}
