/*
 * Checks the Room store behind ChatMessageDao, using an in-memory ChatAppDatabase that is built
 * before each test and closed after it. One test writes a message with its answer, reasoning,
 * thinking time and search results converted by Converters, then reads it back by id. The other
 * checks the per-user page query, deletion of one row and deleting all rows.
 */
package com.calmevik.galaxy.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import com.calmevik.galaxy.network.result.OnlineSearchResultListResult;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The local store of online-search answers, as the chat view models write and read it. */
@RunWith(RobolectricTestRunner.class)
public class ChatAppDatabaseTest {

    private ChatAppDatabase db;
    private ChatMessageDao dao;

    @Before
    public void open() {
        // An in-memory database is empty for each test and is not kept between tests.
        // allowMainThreadQueries lets the DAO run on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ChatAppDatabase.class)
                .allowMainThreadQueries()
                .build();
        dao = db.chatMessageDao();
    }

    @After
    public void close() {
        db.close();
    }

    /**
     * Builds a message with only its id, uid and sent text set. Tests add any other fields
     * themselves.
     */
    private static ChatMessage message(int id, int uid, String send) {
        ChatMessage message = new ChatMessage();
        message.setId(id);
        message.setUid(uid);
        message.setSendContent(send);
        return message;
    }

    @Test
    public void anAnswerComesBackWithItsSearchResults() {
        // Gson parses a single search result from JSON, and it goes into a one-element list.
        OnlineSearchResultListResult page = new Gson().fromJson(
                "{\"rank\":1,\"title\":\"Tides\",\"url\":\"http://example.org/tides\"}", OnlineSearchResultListResult.class);
        ChatMessage message = message(42, 3, "When is high tide?");
        message.setReceiveContent("At noon.");
        message.setReasonContent("Looked it up.");
        message.setThinkingTime(4);
        message.setOnlineSearchResults(new Converters().fromOnlineSearchResultList(java.util.Collections.singletonList(page)));
        dao.insert(message);

        ChatMessage read = dao.getMessageById(42);
        assertEquals("When is high tide?", read.getSendContent());
        assertEquals("At noon.", read.getReceiveContent());
        assertEquals("Looked it up.", read.getReasonContent());
        assertEquals(4, read.getThinkingTime());
        List<OnlineSearchResultListResult> pages = new Converters().toOnlineSearchResultList(read.getOnlineSearchResults());
        assertEquals("http://example.org/tides", pages.get(0).getUrl());
    }

    @Test
    public void aPageHoldsOneUsersNewestMessagesAndDeleteRemovesOne() {
        dao.insert(message(1, 3, "a"));
        dao.insert(message(2, 3, "b"));
        dao.insert(message(3, 9, "other user"));
        dao.insert(message(4, 3, "c"));

        // Of uid 3's rows (ids 1, 2 and 4), the call with arguments 1, 2 and 3 returns ids 2 and
        // then 1, newest first. This leaves out id 4 and the uid 9 row.
        List<ChatMessage> page = dao.getChatMessagesByPage(1, 2, 3);
        assertEquals(2, page.size());
        assertEquals("b", page.get(0).getSendContent());
        assertEquals("a", page.get(1).getSendContent());

        // The deleted object is a new one that shares only id 2 and uid 3 with the stored row, and
        // its text is null.
        dao.delete(message(2, 3, null));
        assertNull(dao.getMessageById(2));
        // deleteAll clears the rows of every user, including uid 9.
        dao.deleteAll();
        assertEquals(0, dao.getAllChatMessages().size());
    }
}
