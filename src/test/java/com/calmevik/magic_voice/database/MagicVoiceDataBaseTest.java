/*
 * Exercises the app's Room database through its DAOs and its file repository. Each test gets a
 * fresh in-memory database built in open() and closed in close(), so no rows carry from one test
 * to the next. The file tests insert rows made by file(), which varies only id, name, file type
 * and upload state, then check the name, type, state and page filters, renaming and deleting. The
 * last test subscribes to a document query and checks that it emits again after a later insert.
 */
package com.calmevik.magic_voice.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import com.calmevik.magic_voice.database.dao.DocDao;
import com.calmevik.magic_voice.database.dao.FileDao;
import com.calmevik.magic_voice.database.entity.DocEntity;
import com.calmevik.magic_voice.database.entity.FileEntity;
import com.calmevik.magic_voice.database.repository.FileRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import io.reactivex.rxjava3.observers.TestObserver;

/** The local file and document tables that the import and text-to-speech lists read. */
@RunWith(RobolectricTestRunner.class)
public class MagicVoiceDataBaseTest {
    private MagicVoiceDataBase dataBase;

    @Before
    public void open() {
        // In memory, so nothing outlives the test; main-thread queries are allowed because the
        // tests call the DAOs directly on the test thread.
        dataBase = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MagicVoiceDataBase.class)
                .allowMainThreadQueries()
                .build();
    }

    @After
    public void close() {
        dataBase.close();
    }

    /**
     * Paths are derived from the name, so each row's paths differ whenever the names differ.
     */
    private static FileEntity file(long id, String name, int fileType, int uploadState) {
        return new FileEntity(id, name, "/f/" + name, "/o/" + name, 10, "2024-01-01 00:00:00", "", fileType, "", uploadState, 5);
    }

    @Test
    public void fileFiltersMatchNameStateAndTypeAndPage() {
        FileDao fileDao = dataBase.fileDao();
        // Ids 1 and 2 match "meeting" with upload state 1, id 3 matches with state 2, and id 4
        // does not match the name.
        fileDao.insertFileList(Arrays.asList(
                file(1, "meeting a", 1, 1), file(2, "meeting b", 2, 1), file(3, "meeting c", 1, 2), file(4, "call", 1, 1)));

        // Only ids 1 and 2 have state 1 among the "meeting" rows, giving 2.
        List<FileEntity> waiting = fileDao.loadFileListsByNameAndUploadState("%meeting%", 1, 10, 0);
        assertEquals(2, waiting.size());
        // Leaving out file type 2 drops id 2 and keeps only "meeting a".
        List<FileEntity> otherTypes = fileDao.loadFileListsByNameAndUploadStateBeyondFileType("%meeting%", 1, 2, 10, 0);
        assertEquals(1, otherTypes.size());
        assertEquals("meeting a", otherTypes.get(0).getFileName());
        assertEquals(1, fileDao.loadFileListsByNameAndType(1, "%meeting%", 1, 1).size());
        // Three of the four rows are counted, the same number as have upload state 1.
        assertEquals(3, fileDao.loadUnloadFileList().size());

        fileDao.updateFileName(4, "renamed");
        assertEquals("renamed", fileDao.loadFileById(4).getFileName());
        assertEquals(1, fileDao.checkNameExists("renamed"));
        fileDao.deleteFile(4);
        assertNull(fileDao.loadFileById(4));
    }

    @Test
    public void filesMadeInOneLoopAreAllKept() {
        List<FileEntity> files = new java.util.ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Ids come from generateId in quick succession; the count of three below shows that no
            // row is lost among them.
            files.add(file(FileEntity.generateId(), "import " + i, 2, 1));
        }
        dataBase.fileDao().insertFileList(files);
        assertEquals(3, dataBase.fileDao().loadUnloadFileList().size());
    }

    @Test
    public void anUploadThatKeepsTheIdKeepsTheFile() throws InterruptedException {
        // The app's database takes no queries on the main thread.
        Thread upload = new Thread(() -> {
            // FileRepository uses the app's own database, not the in-memory one above, so this
            // runs on a worker thread.
            FileRepository.getInstance().insertFile(file(21, "kept", 2, 0));
            FileRepository.getInstance().updateFileUrl(21, 0, "http://x/kept.wav", 0, 2);
        });
        upload.start();
        upload.join();
        FileEntity[] kept = new FileEntity[1];
        // The one-slot array carries the row out of the lambda; join() makes the write visible to
        // the test thread.
        Thread read = new Thread(() -> kept[0] = FileRepository.getInstance().loadFileById(21));
        read.start();
        read.join();
        assertNotNull(kept[0]);
        assertEquals("http://x/kept.wav", kept[0].getFileUrl());
    }

    @Test
    public void docListByNameEmitsAgainAfterAnInsert() throws InterruptedException {
        DocDao docDao = dataBase.docDao();
        docDao.insertDoc(new DocEntity(7, "notes one", "", "2024-01-01", "", "http://x/1.docx", 2));

        TestObserver<List<DocEntity>> observer = docDao.loadDocListsByName("%notes%").test();
        // The first emission is awaited before inserting, so it holds only the one existing row.
        observer.awaitCount(1);
        docDao.insertDoc(new DocEntity(8, "notes two", "", "2024-01-02", "", "http://x/2.docx", 2));
        // The insert of id 8 triggers the second emission, which lists both rows.
        observer.awaitCount(2);

        observer.assertValueCount(2);
        assertEquals(1, observer.values().get(0).size());
        assertEquals(2, observer.values().get(1).size());
        assertEquals("http://x/2.docx", docDao.loadDocByFileUrl("http://x/2.docx").get(0).getFileUrl());
        observer.dispose();
    }
}
