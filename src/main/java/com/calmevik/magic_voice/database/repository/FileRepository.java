/*
 * Wraps the file DAO for the app and syncs the local file table with the server's audio list.
 * Local calls pass straight through, adding % wildcards on both sides of search names and choosing
 * a query by file type. fetchAndUpdateDB and its twin page through the remote list on io threads
 * and collect every record into one list. They insert that list in a single replace batch, then
 * post an event. The class also extracts text from a .docx archive and downloads a remote file
 * after fetching temporary storage credentials.
 */
package com.calmevik.magic_voice.database.repository;

import android.util.ArrayMap;

import com.calmevik.common.BaseApp;
import com.calmevik.common.R;
import com.calmevik.common.oss.DownloadCallback;
import com.calmevik.common.oss.OssUploadUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.magic_voice.MyApplication;
import com.calmevik.magic_voice.base.MessageWrap;
import com.calmevik.magic_voice.database.DatabaseHelper;
import com.calmevik.magic_voice.database.dao.FileDao;
import com.calmevik.magic_voice.database.entity.FileEntity;
import com.calmevik.magic_voice.network.RetrofitRequest;
import com.calmevik.magic_voice.network.request.AudioFileRequestBody;
import com.calmevik.magic_voice.network.result.AudioFileResult;
import com.calmevik.magic_voice.network.result.BaseCommonResult;
import com.calmevik.magic_voice.network.result.GetCredentialResult;
import com.calmevik.magic_voice.util.Constant;
import com.socks.library.KLog;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.zip.ZipFile;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class FileRepository {
    private FileDao mFileDao;
    /**
     * Holder class: the instance and its DAO lookup are created on the first getInstance call.
     */
    private static class SingleHolder {
        private static final FileRepository INSTANCE = new FileRepository();
    }

    public static FileRepository getInstance() {
        return SingleHolder.INSTANCE;
    }
    private FileRepository() {
        this.mFileDao = DatabaseHelper.getInstance().getDataBase().fileDao();;
    }

    /**
     * Clears the cached DAO. The next getFileDao call fetches it again.
     */
    public void resetDao() {
        mFileDao = null;
    }

    public FileDao getFileDao() {
        FileDao dao = mFileDao;
        if (dao == null) {
            KLog.d("mFileDao = null");
            // Checked again under the class lock so that concurrent first callers fetch the DAO
            // only once.
            synchronized (FileRepository.class) {
                dao = mFileDao;
                if (dao == null) {
                    dao = DatabaseHelper.getInstance().getDataBase().fileDao();
                    mFileDao = dao;
                }
            }
        }
        return dao;
    }

    /**
     * Takes no filters: returns every row as a stream that emits again whenever the table changes.
     */
    public Observable<List<FileEntity>> loadFilesByNameAndType() {
        return  getFileDao().loadFileLists();
    }

    /**
     * name is wrapped as %name%, so it matches anywhere in file_name.
     */
    public List<FileEntity> loadFileListsByNameAndUploadState(String name, int uploadState, int pageSize, int offset) {
        return getFileDao().loadFileListsByNameAndUploadState("%" + name + "%", uploadState, pageSize, offset);
    }

    public List<FileEntity> loadFileListsByNameAndUploadStateBeyondFileType(String name, int uploadState, int fileType, int pageSize, int offset) {
        return getFileDao().loadFileListsByNameAndUploadStateBeyondFileType("%" + name + "%", uploadState, fileType, pageSize, offset);
    }

    /**
     * fileType 0 means all types. Example: (0, "ab", 20, 0) runs the name-only query with "%ab%",
     * and (3, "ab", 20, 0) also requires fileType = 3.
     */
    public List<FileEntity> loadFilesByNameAndType(int fileType, String name, int pageSize, int offset) {
        if (fileType == 0) {
            return getFileDao().loadFileListsByName("%" + name + "%", pageSize, offset);
        } else {
            return  getFileDao().loadFileListsByNameAndType(fileType, "%" + name + "%", pageSize, offset);
        }
    }

    /**
     * With fileType 0 the name-only query runs, so uploadState is not applied either.
     */
    public List<FileEntity> loadFilesByNameAndTypeAndUploadState(int fileType, String name, int uploadState, int pageSize, int offset) {
        if (fileType == 0) {
            return getFileDao().loadFileListsByName("%" + name + "%", pageSize, offset);
        } else {
            return  getFileDao().loadFileListsByNameAndTypeAndUploadState(fileType, "%" + name + "%", uploadState, pageSize, offset);
        }
    }

    public boolean checkNameExists(String name) {
        return getFileDao().checkNameExists(name) > 0;
    }


    public FileEntity loadFileById(long id) {
        return getFileDao().loadFileById(id);
    }

    public FileEntity loadFileByName(String name) {
        return getFileDao().loadFileByName(name);
    }

    public boolean checkFilePathExists(String filePath) {
        return getFileDao().checkFilePathExists(filePath) > 0;
    }

    public long insertFile(FileEntity file) {
        return getFileDao().insertFile(file);
    }

    public void insertFileList(List<FileEntity> list) {
        getFileDao().insertFileList(list);
    }

    public void updateFile(FileEntity file) {
        getFileDao().updateFile(file);
    }

    public void updateFilePath(long id, String filaPath) {
        getFileDao().updateFilePath(id, filaPath);
    }

    public void updateTransferTxt(long id, String textStr) {
        getFileDao().updateTransferTxt(id, textStr);
    }

    /**
     * Rewrites the stored row instead of updating it in place, so the key can change. The row for
     * id must exist, because the loaded entity is used without a null check. A newId above 0
     * becomes the new key, and a duration above 0 replaces the stored one; url and uploadState are
     * always set. Example: id 5 with newId 12 saves the row as 12 and then deletes 5, while newId
     * 0 or 5 only overwrites row 5.
     */
    public void updateFileUrl(long id, long newId, String url, int duration, int uploadState) {
        FileEntity entity = getFileDao().loadFileById(id);
        if (newId > 0) {
            entity.setId(newId);
        }
        if (duration > 0) {
            entity.setDuration(duration);
        }
        entity.setFileUrl(url);
        entity.setUploadState(uploadState);
        // Inserting before deleting means the record always exists under one of the two keys.
        getFileDao().insertFile(entity);
        if (newId > 0 && newId != id) {
            getFileDao().deleteFile(id);
        }
    }

    public void updateFileName(long id, String name) {
        getFileDao().updateFileName(id, name);
    }

    public void deleteFile(long fileId) {
        getFileDao().deleteFile(fileId);
    }

    public void deleteAllFile() {
        getFileDao().deleteALLFile();
    }

    public List<FileEntity> loadUnloadFileList() {
        return getFileDao().loadUnloadFileList();
    }

    /**
     * Downloads the full server list for source type 0 and the given audio type, then stores it
     * locally. The method returns at once and the work runs on io threads. Page 1 yields the total
     * and its records, and the remaining pages are then requested in turn. Only when all have
     * finished is the collected list inserted and event 9004 posted.
     */
    public void fetchAndUpdateDB(int pageSize, int audioType) {
        // 请求参数：分页信息、文件类型
        AudioFileRequestBody body = new AudioFileRequestBody();
        body.setPageNum(1);
        body.setPageSize(pageSize);
        body.setSourceType(0);
        body.setAudioType(audioType);

        // Shared by the first request and every later page. It is written only inside the io chain
        // and then read in onComplete.
        List<FileEntity> insertList = new ArrayList<>();

        // 第1次请求，获取总的记录条数 total
        Observable<Integer> totalObservable = Observable.create(emitter -> {
            // Synchronous network call that runs on the io thread chosen by subscribeOn below.
            BaseCommonResult<AudioFileResult.DataBean> result = RetrofitRequest.getAudioFileListSyn(body);
            if (result != null && Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                int total = result.getData().getTotal();
                KLog.d("total条数" + total);
                parseData(result.getData().getRecords(), insertList);
                emitter.onNext(total);
                emitter.onComplete();
            } else {
                // A null or non-OK first page ends the chain in onError, so nothing is inserted
                // and no event is posted.
                emitter.onError(new RuntimeException("Failed to get total for the first page"));
            }
        });

        // 根据总的页数，计算接下来需要请求的页数已经范围，并依次请求数据并存入数据库
        Observable<BaseCommonResult<AudioFileResult.DataBean>> dataObservable = totalObservable
                .subscribeOn(Schedulers.io())
                .flatMap(total -> {
                    // Pages left after the first. Example: total 45 with pageSize 20 gives 44 / 20
                    // = 2, so pages 2 and 3 are fetched. Total 20 or 0 gives 0 and no further
                    // request, since integer division of -1 truncates to 0.
                    int totalPage = (total - 1) / pageSize;
                    return Observable.range(2, totalPage)
                            .flatMap(pageNum -> {
                                // The mapper runs once per page number as range emits, so each
                                // request finishes before the shared body receives the next page
                                // number.
                                body.setPageNum(pageNum);
                                BaseCommonResult<AudioFileResult.DataBean> result = RetrofitRequest.getAudioFileListSyn(body);
                                if (result != null) {
                                    return Observable.just(result);
                                } else {
                                    // A null response drops only that page, and the remaining
                                    // pages are still fetched.
                                    return Observable.empty();
                                }
                            })
                            .filter(result -> result != null && Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK))
                            .doOnNext(result -> {
                                parseData(result.getData().getRecords(), insertList);
                            })
                            .subscribeOn(Schedulers.io());
                });

        // There is no observeOn, so these callbacks run on an io thread. This lets onComplete
        // write to the database off the main thread.
        dataObservable.subscribe(new Observer<BaseCommonResult<AudioFileResult.DataBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseCommonResult<AudioFileResult.DataBean> result) {
                KLog.d("获取条数" + result.getData().getRecords().size());
            }

            @Override
            public void onError(Throwable e) {
                // Also reached when a later page request throws. Records already collected are
                // then discarded.
                KLog.d("获取失败或条数为0");
            }

            @Override
            public void onComplete() {
                KLog.d("完成，插入数据库条数:" + insertList.size());
                // One batch insert with replace, so rows that share a server id with existing rows
                // overwrite them.
                FileRepository.getInstance().insertFileList(insertList);
                // Posted only after the insert, so listeners reading the table see the new rows.
                EventBusUtil.postMessage(new MessageWrap(9004, 0));
            }
        });
    }

    /**
     * Same flow as fetchAndUpdateDB; only the source type in the request differs, here 2.
     */
    public void fetchAndUpdateDB_APP_AUDIO(int pageSize, int audioType) {
        // 请求参数：分页信息、文件类型
        AudioFileRequestBody body = new AudioFileRequestBody();
        body.setPageNum(1);
        body.setPageSize(pageSize);
        body.setSourceType(2);
        body.setAudioType(audioType);

        List<FileEntity> insertList = new ArrayList<>();

        // 第1次请求，获取总的记录条数 total
        Observable<Integer> totalObservable = Observable.create(emitter -> {
            BaseCommonResult<AudioFileResult.DataBean> result = RetrofitRequest.getAudioFileListSyn(body);
            if (result != null && Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                int total = result.getData().getTotal();
                KLog.d("total条数" + total);
                parseData(result.getData().getRecords(), insertList);
                emitter.onNext(total);
                emitter.onComplete();
            } else {
                emitter.onError(new RuntimeException("Failed to get total for the first page"));
            }
        });

        // 根据总的页数，计算接下来需要请求的页数已经范围，并依次请求数据并存入数据库
        Observable<BaseCommonResult<AudioFileResult.DataBean>> dataObservable = totalObservable
                .subscribeOn(Schedulers.io())
                .flatMap(total -> {
                    int totalPage = (total - 1) / pageSize;
                    return Observable.range(2, totalPage)
                            .flatMap(pageNum -> {
                                body.setPageNum(pageNum);
                                BaseCommonResult<AudioFileResult.DataBean> result = RetrofitRequest.getAudioFileListSyn(body);
                                if (result != null) {
                                    return Observable.just(result);
                                } else {
                                    return Observable.empty();
                                }
                            })
                            .filter(result -> result != null && Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK))
                            .doOnNext(result -> {
                                parseData(result.getData().getRecords(), insertList);
                            })
                            .subscribeOn(Schedulers.io());
                });

        dataObservable.subscribe(new Observer<BaseCommonResult<AudioFileResult.DataBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseCommonResult<AudioFileResult.DataBean> result) {
                KLog.d("获取条数" + result.getData().getRecords().size());
            }

            @Override
            public void onError(Throwable e) {
                KLog.d("获取失败或条数为0");
            }

            @Override
            public void onComplete() {
                KLog.d("完成，插入数据库条数:" + insertList.size());
                FileRepository.getInstance().insertFileList(insertList);
                EventBusUtil.postMessage(new MessageWrap(9004, 0));
            }
        });
    }

    /**
     * Maps each server record to a row. The server id becomes the primary key, the file URL fills
     * both filePath and fileUrl, and oriPath is empty. fileType takes the record's source type and
     * uploadState is fixed at 2, so these rows never appear in loadUnloadFileList, which selects
     * state 1.
     */
    private static void parseData(List<AudioFileResult.DataBean.RecordsBean> dataList, List<FileEntity> insertList) {
        insertList.addAll(dataList.stream()
                .map(data -> new FileEntity(
                        data.getId(),
                        data.getFileName(),
                        data.getFileUrl(),
                        "",
                        data.getSize(),
                        data.getFileCreateTime(),
                        data.getContent(),
                        data.getSourceType(),
                        data.getFileUrl(),
                        2,
                        data.getAudioDuration()
                ))
                .collect(Collectors.toList()));
    }

    /**
     * Reads the text of the .docx at path, a zip that holds the body in word/document.xml, and
     * emits it once on an io thread. Each XML text node after the first is appended with a newline
     * after it, and tags only steer the parser. Any failure, such as an unreadable file or a
     * missing entry, ends in onError.
     */
    public Observable<String> getDocContentAsync(String path) {

        return Observable.<String>create(emitter -> {
            FileInputStream inputStream = null;
            ZipFile zipFile = null;
            StringBuilder text = new StringBuilder();
            String TAG_NAME = "tag_name";

            try {
                inputStream = new FileInputStream(path);
                zipFile = new ZipFile(path);
                InputStream inputStream1 = zipFile.getInputStream(zipFile.getEntry("word/document.xml"));

                // Passing null as the encoding lets the parser detect it from the XML declaration.
                XmlPullParser pulparser = XmlPullParserFactory.newInstance().newPullParser();
                pulparser.setInput(inputStream1, null);
                int eventType = pulparser.getEventType();
                String tagName = "";
                // the first text node is skipped
                boolean flag = true;

                // Walks every event until the end of the document. Events other than start tag,
                // text and end tag are passed over.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    String nodeName = pulparser.getName();

                    switch (eventType) {
                        case XmlPullParser.START_TAG:
                            tagName = nodeName;
                            break;

                        case XmlPullParser.TEXT:
                            if (flag) {
                                flag = false;
                            } else {
                                text.append(pulparser.getText() + "\n");
                            }
                            break;

                        case XmlPullParser.END_TAG:
                            if (TAG_NAME.equals(tagName)) {
                            }
                            tagName = "";
                            break;
                    }
                    eventType = pulparser.next();
                }
                String resultStr =  text.toString();
                if (resultStr.length() >= 2) {
                    resultStr.substring(0, resultStr.length()-2);
                }
                // Emits the collected text, which is empty when the document has one text node or
                // none.
                emitter.onNext(resultStr);
                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(e);
            } finally {
                if (zipFile != null) {
                    try {
                        zipFile.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * First asks the server for temporary storage credentials for fileType, then downloads url
     * with them. The callback learns of failure both when the server answers with a non-OK code
     * and when the request itself fails, with the same localized message in both cases.
     */
    public void download(String url, String fileType, DownloadCallback downloadCallback) {
        ArrayMap<String, String> body = new ArrayMap<>();
        body.put("fileType", fileType);
        body.put("deviceType", "android");

        RetrofitRequest.getCredential(body, GetCredentialResult.class, new RetrofitRequest.ResultHandler<GetCredentialResult>(BaseApp.app) {
            @Override
            public void onResult(GetCredentialResult result) {
                if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                    FileRepository.this.downloadFile(url, result.getData(), downloadCallback);

                } else {
                    KLog.d("getCredential失败" + result.getMsg() + result.getCode());
                    downloadCallback.onDownloadFileFail(MyApplication.getInstance().getString(R.string.n_error_1));
                }
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {
                downloadCallback.onDownloadFileFail(MyApplication.getInstance().getString(R.string.n_error_1));
            }
        });
    }

    /**
     * Hands the URL and each credential field to OssUploadUtil, which reports the download's
     * outcome through the same callback.
     */
    private void downloadFile(String originFileUrl, GetCredentialResult.DataDTO dataDTO, DownloadCallback downloadCallback) {
        OssUploadUtil.downFile(originFileUrl, dataDTO.getSubCatalog(), dataDTO.getBucketName(), dataDTO.getEndpoint(), dataDTO.getAccessKeyId(), dataDTO.getAccessKeySecret(), dataDTO.getSecurityToken(), downloadCallback);
    }
}
