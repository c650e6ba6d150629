/*
 * Gives the app one shared access point to the document DAO. It wraps name searches in wildcards,
 * turns match counts into booleans and runs a delete in the background. The DAO reference is
 * fetched when the singleton is built and can be dropped with resetDao, after which the next
 * access fetches it again from DatabaseHelper.
 */
package com.calmevik.magic_voice.database.repository;

import com.calmevik.magic_voice.database.DatabaseHelper;
import com.calmevik.magic_voice.database.dao.DocDao;
import com.calmevik.magic_voice.database.entity.DocEntity;
import com.socks.library.KLog;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class DocRepository {
    private DocDao mDocDao;
    /**
     * Holder class: the instance, and with it the DAO lookup, is created on the first getInstance
     * call.
     */
    private static class SingleHolder {
        private static final DocRepository INSTANCE = new DocRepository();
    }

    public static DocRepository getInstance() {
        return SingleHolder.INSTANCE;
    }
    private DocRepository() {
        this.mDocDao = DatabaseHelper.getInstance().getDataBase().docDao();;
    }

    /**
     * Only clears the reference. The next getDocDao call rebuilds it.
     */
    public void resetDao() {
        mDocDao = null;
    }
    public DocDao getDocDao() {
        DocDao dao = mDocDao;
        if (dao == null) {
            KLog.d("mDocDao = null");
            // Reads the field again under the class lock so that concurrent callers fetch the DAO
            // only once.
            synchronized (DocRepository.class) {
                dao = mDocDao;
                if (dao == null) {
                    dao = DatabaseHelper.getInstance().getDataBase().docDao();
                    mDocDao = dao;
                }
            }
        }
        return dao;
    }

    public Observable<List<DocEntity>> loadDocLists() {
        return  getDocDao().loadDocLists();
    }

    public Observable<List<DocEntity>> loadUnloadFileList() {
        return  getDocDao().loadUnloadFileList();
    }

    public Observable<List<DocEntity>> loadDocListsByName(String name) {
        // Substring match: name "ab" becomes "%ab%". Any % or _ inside name also acts as a
        // wildcard.
        return  getDocDao().loadDocListsByName("%" + name + "%");
    }

    public Observable<DocEntity> loadDocById(long fileId) {
        return getDocDao().loadDocById(fileId);
    }

    public DocEntity loadDocByFilePath(String filePath) {
        return getDocDao( ).loadDocByFilePath(filePath);
    }

    public List<DocEntity> loadDocByFileUrl(String fileUrl) {
        return getDocDao().loadDocByFileUrl(fileUrl);
    }

    public long insertDoc(DocEntity doc) {
        return getDocDao().insertDoc(doc);
    }

    public void insertDocList(List<DocEntity> list) {
        getDocDao().insertDocList(list);
    }

    public void updateDoc(DocEntity file) {
        getDocDao().updateDoc(file);
    }

    public void deleteDoc(long fileId) {
        getDocDao().deleteDoc(fileId);
    }

    public boolean checkNameExists(String name) {
        return getDocDao().checkNameExists(name) > 0;
    }

    /**
     * Returns at once, while the delete runs on an io thread. Its outcome is only logged, so
     * callers get no signal when it fails.
     */
    public void deleteFile(long docId) {
        Completable completable = Completable.create(emitter -> {
            deleteDoc(docId);
            emitter.onComplete();
        });
        completable.subscribeOn(Schedulers.io())
                .subscribe(() -> {
                    KLog.d("删除成功");
                }, throwable -> {
                    KLog.d("删除失败: " + throwable.getMessage());
                });


    }
}
