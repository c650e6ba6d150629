/*
 * Declares the Room queries and writes for t_doc: the list and single-row lookups return
 * Observables, while the path, URL and name lookups run once and return their result directly.
 * Writes replace rows that share an id.
 */
package com.calmevik.magic_voice.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.calmevik.magic_voice.database.entity.DocEntity;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/**
 * Room DAO for t_doc. The Observable queries emit again whenever t_doc changes.
 */
@Dao
public interface DocDao {

    @Query("select * from t_doc")
    Observable<List<DocEntity>> loadDocLists();

    /**
     * Filters on the stored integer uploadState equal to 1; rows with any other value are left
     * out.
     */
    @Query("select * from t_doc where uploadState = 1")
    Observable<List<DocEntity>> loadUnloadFileList();

    /**
     * Matched with LIKE, so the caller must add any wildcards, for example "%memo%" for names
     * containing memo; a bare string matches only equal names, ignoring ASCII case.
     */
    @Query("select * from t_doc where file_name like :matchStr")
    Observable<List<DocEntity>> loadDocListsByName(String matchStr);

    /**
     * The Observable emits nothing while no row has this id, rather than emitting null.
     */
    @Query("select * from t_doc where id = :id")
    Observable<DocEntity> loadDocById(long id);

    /**
     * Returns the first matching row, or null when none matches.
     */
    @Query("select * from t_doc where filePath = :filePath")
    DocEntity loadDocByFilePath(String filePath);

    @Query("select * from t_doc where fileUrl = :fileUrl")
    List<DocEntity> loadDocByFileUrl(String fileUrl);

    /**
     * The returned value is the row's rowid; since id is the integer primary key this equals the
     * entity's id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertDoc(DocEntity doc);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDocList(List<DocEntity> list);

    /**
     * An entity whose id has no row changes nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateDoc(DocEntity doc);

    @Query("delete from t_doc where id = :id")
    void deleteDoc(long id);

    /**
     * Returns a count of rows whose name equals the argument exactly, not a boolean; 0 means the
     * name is free.
     */
    @Query("select count(*) from t_doc where file_name = :name")
    int checkNameExists(String name);
}
