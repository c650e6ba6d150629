/*
 * Room access to chat_messages: an insert that replaces a row with the same id, deletion of one
 * row or all of them, and reads of every row, of one uid's page newest first, or of one row by id.
 */
package com.calmevik.galaxy.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ChatMessageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ChatMessage chatMessage);

    @Delete
    void delete(ChatMessage chatMessage);

    @Query("DELETE FROM chat_messages")
    void deleteAll();

    @Query("SELECT * FROM chat_messages")
    List<ChatMessage> getAllChatMessages();

    /**
     * Offset 20 with number 10 returns the 21st to 30th rows of that uid, ordered by falling id.
     */
    @Query("SELECT * FROM chat_messages WHERE uid = :uid ORDER BY id DESC LIMIT :number OFFSET :offset")
    List<ChatMessage> getChatMessagesByPage(int offset, int number, int uid);

    @Query("SELECT * FROM chat_messages WHERE id = :id")
    ChatMessage getMessageById(int id);
}
