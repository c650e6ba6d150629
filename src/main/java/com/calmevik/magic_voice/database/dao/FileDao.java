/*
 * Declares the Room queries over table t_file that the file repository calls: one reactive query
 * over all rows, paged name searches filtered by type or upload state, existence counts,
 * single-row lookups, replace-style insert and update, single-column updates by id, and deletes.
 * Every method except the Observable one runs synchronously and blocks its caller.
 */
package com.calmevik.magic_voice.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.calmevik.magic_voice.database.entity.FileEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

@Dao
public interface FileDao {

    /**
     * Room runs this again and emits a fresh list whenever t_file changes, so subscribers see
     * later inserts, updates and deletes.
     */
    @Query("select * from t_file")
    Observable<List<FileEntity>> loadFileLists();

    /**
     * matchStr is used as given as a LIKE pattern, and callers add the % wildcards. With no ORDER
     * BY, pageSize 20 and offset 40 return the 41st to 60th rows in whatever order the table
     * yields.
     */
    @Query("select * from t_file where fileType = :fileType and file_name like :matchStr limit :pageSize offset :offset")
    List<FileEntity> loadFileListsByNameAndType(int fileType, String matchStr, int pageSize, int offset);

    @Query("select * from t_file where file_name like :matchStr limit :pageSize  offset :offset")
    List<FileEntity> loadFileListsByName(String matchStr, int pageSize, int offset);


    @Query("select * from t_file where uploadState = :uploadState and file_name like :matchStr limit :pageSize offset :offset")
    List<FileEntity> loadFileListsByNameAndUploadState(String matchStr, int uploadState,  int pageSize, int offset);

    /**
     * Same as the upload-state search, but drops rows whose fileType equals the given one.
     */
    @Query("select * from t_file where uploadState = :uploadState and fileType != :fileType and file_name like :matchStr limit :pageSize offset :offset")
    List<FileEntity> loadFileListsByNameAndUploadStateBeyondFileType(String matchStr, int uploadState, int fileType, int pageSize, int offset);


    @Query("select * from t_file where fileType = :fileType and file_name like :matchStr and uploadState = :uploadState limit :pageSize offset :offset")
    List<FileEntity> loadFileListsByNameAndTypeAndUploadState(int fileType, String matchStr, int uploadState,  int pageSize, int offset);

    /**
     * Only rows whose uploadState is exactly 1, with no paging.
     */
    @Query("select * from t_file where uploadState = 1")
    List<FileEntity> loadUnloadFileList();

    /**
     * Exact, case-sensitive match that returns a count, not a boolean.
     */
    @Query("select count(*) from  t_file where file_name = :name")
    int checkNameExists(String name);

    @Query("select count(*) from  t_file where filePath = :filePath")
    int checkFilePathExists(String filePath);


    /**
     * REPLACE deletes any row with the same id before inserting, so this also works as an upsert.
     * It returns the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertFile(FileEntity file);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFileList(List<FileEntity> list);


    /**
     * Rows are matched by primary key, and an id not in the table changes nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateFile(FileEntity file);

    @Query("update t_file set filePath = :filePath where id = :id")
    void updateFilePath(long id, String filePath);

    @Query("update t_file set file_name = :toFileName where id = :id")
    void updateFileName(long id, String toFileName);

    @Query("update t_file set transferTextStr = :textStr where id = :id")
    void updateTransferTxt(long id, String textStr);


    @Query("delete from t_file where id = :fileId")
    void deleteFile(long fileId);

    @Query("select * from t_file where id = :id")
    FileEntity loadFileById(long id);

    @Query("select * from t_file where file_name = :fileName")
    FileEntity loadFileByName(String fileName);

    @Query("delete from t_file")
    void deleteALLFile();

}
