/*
 * Static helpers that upload to and download from an OSS bucket, using temporary STS credentials
 * passed in on every call. Each public method builds its own OSSClient on the shared application
 * context. The upload and download methods start one asynchronous SDK operation and pass its
 * completion to the caller's UploadCallback or DownloadCallback: uploads report the object key
 * they stored, and downloads report the local path. Upload keys are built from the folder, a
 * separator, the current milliseconds and the source extension. getFileUrl instead signs a GET URL
 * and returns it directly.
 */
package com.calmevik.common.oss;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.HttpMethod;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GeneratePresignedUrlRequest;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.calmevik.common.BaseApp;
import com.calmevik.common.util.StorageUtil;
import com.socks.library.KLog;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class OssUploadUtil {
    /***
     * Bitmap上传
     * @param bitmap
     * @param newPath bucket下的文件夹名：game/
     */
    public static void upLoadFile(Bitmap bitmap,
                                  String newPath,
                                  String bucketname,
                                  String endpoint,
                                  String accessKeyId,
                                  String accessKeySecret,
                                  String securityToken,
                                  UploadCallback uploadCallback) {


        // With newPath "game" at 1700000000000 ms this gives "game/1700000000000.jpg". Keys are
        // unique only per millisecond within a folder.
        String objectKey = newPath + File.separator + System.currentTimeMillis() + ".jpg";

        // A new client per call binds it to the STS token passed in now; no client or credential
        // is shared between calls.
        OSSStsTokenCredentialProvider ossCredentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        final OSS oss = new OSSClient(BaseApp.app, endpoint, ossCredentialProvider);
        // The whole Bitmap is JPEG-encoded into memory before the request is built, so this upload
        // sends a byte array rather than a file.
        PutObjectRequest put = new PutObjectRequest(bucketname, objectKey, getBitmapByte(bitmap));

        //进度监听回调
        put.setProgressCallback((request, currentSize, totalSize) -> uploadCallback.onProgress(request, currentSize, totalSize));
        //拼接
        String filePath = "https://" + bucketname + "." + endpoint + "/";
        // Success passes the object key that was stored, such as game/1700000000000.jpg, not a
        // URL; getFileUrl can turn such a key into a signed link.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {

                //上传完成回调
                uploadCallback.onUploadFileSuccess(putObjectRequest.getObjectKey());
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {

                // The two exceptions are checked independently, so if the SDK supplies both,
                // onUploadFileFail runs once for each.
                if (clientException != null) {
                    // 本地异常
                    clientException.printStackTrace();
                    uploadCallback.onUploadFileFail(clientException.getMessage());
                }

                // Service failures log the error code, request id and host id for tracing, and the
                // caller receives the raw server message.
                if (serviceException != null) {

                    // 服务异常

                    KLog.e("ErrorCode" + serviceException.getErrorCode());
                    KLog.e("RequestId" + serviceException.getRequestId());
                    KLog.e("HostId" + serviceException.getHostId());
                    KLog.e("RawMessage" + serviceException.getRawMessage());
                    uploadCallback.onUploadFileFail(serviceException.getRawMessage());
                    KLog.e("上传失败");
                }
            }
        });

    }

    /***
     * 异步上传文件
     * @param filePath 文件本地路径
     */
    public static void upLoadFile(String filePath,
                                  String newPath,
                                  String bucketname,
                                  String endpoint,
                                  String accessKeyId,
                                  String accessKeySecret,
                                  String securityToken,
                                  UploadCallback uploadCallback
    ) {
        // Enables the SDK's static log switch before uploading.
        OSSLog.enableLog();
        //oss文件命名
        String newFileName = System.currentTimeMillis() + getSuffix(filePath);
        String objectKey = newPath + File.separator + newFileName;
        // Logs the final key so it can be matched with what the server stored.
        KLog.d("newPath = " + objectKey);
        // 上传本地文件
        PutObjectRequest put = new PutObjectRequest(bucketname, objectKey, filePath);
        //进度监听回调
        put.setProgressCallback((request, currentSize, totalSize) -> uploadCallback.onProgress(currentSize, totalSize));

        OSSStsTokenCredentialProvider ossStsTokenCredentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);

        OSS oss = new OSSClient(BaseApp.app, endpoint, ossStsTokenCredentialProvider
        );
        //拼接
        String filePathURL = "https://" + bucketname + "." + endpoint + "/";

        // Each completion is delivered through uploadCallback; a success log line is written
        // before the success call.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                KLog.e("上传成功");
                uploadCallback.onUploadFileSuccess(putObjectRequest.getObjectKey());

            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException clientExcepion, ServiceException serviceException) {
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    uploadCallback.onUploadFileFail(clientExcepion.getMessage());
                }
                if (serviceException != null) {
                    // 服务异常
                    KLog.e("ErrorCode" + serviceException.getErrorCode());
                    KLog.e("RequestId" + serviceException.getRequestId());
                    KLog.e("HostId" + serviceException.getHostId());
                    KLog.e("RawMessage" + serviceException.getRawMessage());
                    uploadCallback.onUploadFileFail(serviceException.getRawMessage());
                    KLog.e("上传失败");
                }
            }
        });
    }

    /***
     * 可取消文件上传
     * @param filePath      文件本地路径
     * @param newPath
     * @param uploadCallback 回调
     * @return
     */
    public static OSSAsyncTask<PutObjectResult> upLoadFileCancelable(String filePath,
                                                                     String newPath,
                                                                     String bucketname,
                                                                     String endpoint,
                                                                     String accessKeyId,
                                                                     String accessKeySecret,
                                                                     String securityToken,
                                                                     UploadCallback uploadCallback
    ) {

        // Same flow as the plain file upload, except that the SDK task is returned, so the caller
        // holds a handle for cancelling the upload or waiting on it.
        OSSLog.enableLog();

        //oss文件命名
        String newFileName = System.currentTimeMillis() + getSuffix(filePath);
        String objectKey = newPath + File.separator + newFileName;
        KLog.d("newPath = " + objectKey);
        // 上传本地文件

        PutObjectRequest put = new PutObjectRequest(bucketname, objectKey, filePath);
        //进度监听回调
        put.setProgressCallback((request, currentSize, totalSize) -> uploadCallback.onProgress(currentSize, totalSize));

        OSSStsTokenCredentialProvider ossStsTokenCredentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);


        OSS oss = new OSSClient(BaseApp.app, endpoint, ossStsTokenCredentialProvider
        );

        // Request set-up matches upLoadFile(String, ...); only keeping the task differs.
        OSSAsyncTask<PutObjectResult> task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                //上传成功
                uploadCallback.onUploadFileSuccess(putObjectRequest.getObjectKey());

            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException clientExcepion, ServiceException serviceException) {
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    uploadCallback.onUploadFileFail(clientExcepion.getMessage());
                }
                if (serviceException != null) {
                    // 服务异常
                    KLog.e("ErrorCode" + serviceException.getErrorCode());
                    KLog.e("RequestId" + serviceException.getRequestId());
                    KLog.e("HostId" + serviceException.getHostId());
                    KLog.e("RawMessage" + serviceException.getRawMessage());
                    uploadCallback.onUploadFileFail(serviceException.getRawMessage());

                    KLog.e("上传失败");
                }
            }
        });
        // Returned right after the request is queued; the outcome still arrives through
        // uploadCallback.
        return task;
    }

    /**
     * 断点续传
     */
    public static void ResumableUpLoadFile(String filePath,
                                           String newPath,
                                           String bucketname,
                                           String endpoint,
                                           String accessKeyId,
                                           String accessKeySecret,
                                           String securityToken,
                                           UploadCallback uploadCallback) {
        // A null or empty path returns without calling uploadCallback, so the caller gets neither
        // success nor failure; only a log line marks it.
        if (filePath == null  || TextUtils.isEmpty(filePath)) {
            KLog.e("文件为空");
            return;
        }

        //oss文件命名
        String newFileName = System.currentTimeMillis() + getSuffix(filePath);
        // Resumable keys use the same folder/millis.suffix pattern as the plain uploads, so each
        // call gets a new object key.
        String objectKey = newPath + File.separator + newFileName;

        // Resume record files live in oss_record/ under the app cache directory, so clearing the
        // cache discards that resume state.
        String recordDirectory = BaseApp.app.getCacheDir() + "/oss_record/";

        File recordDir = new File(recordDirectory);

        // 要保证目录存在，如果不存在则主动创建
        if (!recordDir.exists()) {
            recordDir.mkdirs();
        }

        // 创建断点上传请求，参数中给出断点记录文件的保存位置，需是一个文件夹的绝对路径
        ResumableUploadRequest request = new ResumableUploadRequest(bucketname, objectKey, filePath, recordDirectory);

        // 取消时保留已上传的分片
        request.setDeleteUploadOnCancelling(false);

        // 设置断点续传请求进度回调，可以获取当前上传进度
        request.setProgressCallback((request1, currentSize, totalSize) -> {
            // Progress reaches the caller as bytes sent and total file bytes; for example, 5242880
            // of 20971520 is a quarter.
            uploadCallback.onProgress(currentSize, totalSize);
        });


        //拼接
        String filePathURL = "https://" + bucketname + "." + endpoint + "/";
        OSSStsTokenCredentialProvider ossStsTokenCredentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);

        OSS oss = new OSSClient(BaseApp.app, endpoint, ossStsTokenCredentialProvider);
        // Unlike the plain uploads, failure handling uses else-if, so a client error takes
        // precedence and the caller gets exactly one failure call.
        oss.asyncResumableUpload(request, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {

            @Override
            public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
                //上传成功
                uploadCallback.onUploadFileSuccess(request.getObjectKey());
            }

            @Override
            public void onFailure(ResumableUploadRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    // 本地异常如网络异常等
                    uploadCallback.onUploadFileFail(clientException.getMessage());
                } else if (serviceException != null) {
                    // 服务异常
                    KLog.e("ErrorCode" + serviceException.getErrorCode());
                    KLog.e("RequestId" + serviceException.getRequestId());
                    KLog.e("HostId" + serviceException.getHostId());
                    KLog.e("RawMessage" + serviceException.getRawMessage());
                    uploadCallback.onUploadFileFail(serviceException.getRawMessage());
                    KLog.e("上传失败");
                }
            }
        });

    }


    /**
     * Same resumable upload as ResumableUpLoadFile, with extra progress and success logging; the
     * empty-path guard likewise returns without any callback.
     */
    public static void resumableUpLoadFileNew(String filePath,
                                              String newPath,
                                              String bucketName,
                                              String endpoint,
                                              String accessKeyId,
                                              String accessKeySecret,
                                              String securityToken,
                                              UploadCallback uploadCallback) {
        if (filePath == null || TextUtils.isEmpty(filePath)) {
            KLog.e("文件为空");
            return;
        }
        //oss文件命名
        String newFileName = System.currentTimeMillis() + getSuffix(filePath);
        String objectKey = newPath + File.separator + newFileName;
        // Uses the same oss_record directory as ResumableUpLoadFile, so record files from both
        // methods share one folder.
        String recordDirectory = BaseApp.app.getCacheDir() + "/oss_record/";
        File recordDir = new File(recordDirectory);
        // 要保证目录存在，如果不存在则主动创建
        if (!recordDir.exists()) {
            recordDir.mkdirs();
        }
        // 创建断点上传请求，参数中给出断点记录文件的保存位置，需是一个文件夹的绝对路径
        ResumableUploadRequest request = new ResumableUploadRequest(bucketName, objectKey, filePath, recordDirectory);
        // 取消时保留已上传的分片
        request.setDeleteUploadOnCancelling(false);

        // 设置断点续传请求进度回调，可以获取当前上传进度
        request.setProgressCallback((request1, currentSize, totalSize) -> {
            // Logs every progress tick under the resumableUpload tag before forwarding it.
            KLog.d("resumableUpload", "currentSize: " + currentSize + " totalSize: " + totalSize);
            uploadCallback.onProgress(currentSize, totalSize);
        });
        OSSStsTokenCredentialProvider ossStsTokenCredentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        // Declared as the concrete OSSClient here, while the other methods use the OSS type;
        // asyncResumableUpload is called the same way through either.
        OSSClient oss = new OSSClient(BaseApp.app, endpoint, ossStsTokenCredentialProvider);
        // Results come back only through uploadCallback; this method returns nothing, so the
        // caller has no handle to cancel the upload.
        oss.asyncResumableUpload(request, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {

            @Override
            public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
                //上传成功
                KLog.e("上传成功");
                uploadCallback.onUploadFileSuccess(request.getObjectKey());

            }

            @Override
            public void onFailure(ResumableUploadRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    // 本地异常如网络异常等
                    uploadCallback.onUploadFileFail(clientException.getMessage());
                } else if (serviceException != null) {
                    // 服务异常
                    KLog.e("ErrorCode" + serviceException.getErrorCode());
                    KLog.e("RequestId" + serviceException.getRequestId());
                    KLog.e("HostId" + serviceException.getHostId());
                    KLog.e("RawMessage" + serviceException.getRawMessage());
                    uploadCallback.onUploadFileFail(serviceException.getRawMessage());
                    KLog.e("上传失败");
                }
            }
        });
    }


    /**
     * Encodes at JPEG quality 100, the maximum. flush and close on a ByteArrayOutputStream have no
     * effect, and toByteArray still returns the encoded bytes afterwards.
     */
    private static byte[] getBitmapByte(Bitmap bitmap) {

        // The buffer grows as compress writes, so nothing needs sizing up front.
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

        try {

            out.flush();

            out.close();

        } catch (IOException e) {

            e.printStackTrace();

        }

        return out.toByteArray();

    }

    /**
     * Returns the text from the last dot, dot included: /x/clip.mp4 gives .mp4 and /x/clip gives
     * an empty string. The dot is searched over the whole path, so /x/v1.2/clip gives .2/clip.
     */
    private static String getSuffix(String filePath) {
        int dot = filePath.lastIndexOf(".");
        return dot < 0 ? "" : filePath.substring(dot);
    }

    /**
     * Null-safe close used for SDK streams and local output streams; an IOException is only
     * logged, so callers continue as if the close had succeeded.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            OSSLog.logInfo(e.toString());
        }
    }

    /**
     * 获取文件url
     **/
    public static String getFileUrl(String objectKey,
                                    String bucketname,
                                    String endpoint,
                                    String accessKeyId,
                                    String accessKeySecret,
                                    String securityToken
    ) {
        // Stays null when signing throws ClientException, so callers must handle a null URL.
        String url = null;
        try {
            // The request names only the bucket and the key, so the URL grants GET on that one
            // object.
            GeneratePresignedUrlRequest request = new GeneratePresignedUrlRequest(bucketname, objectKey);
            //访问有效时间 秒，
            request.setExpiration(30 * 60);
            request.setMethod(HttpMethod.GET); // 设置访问方法为 GET

            OSSStsTokenCredentialProvider ossStsTokenCredentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);

            OSS oss = new OSSClient(BaseApp.app, endpoint, ossStsTokenCredentialProvider
            );
            // This call returns the URL directly rather than through a completion callback, which
            // is why the method can return it synchronously.
            url = oss.presignConstrainedObjectURL(request);

        } catch (ClientException e) {
            e.printStackTrace();
        }
        return url;
    }

    public static void downFile(String downloadFilePath,
                                String objectKey,
                                String bucketname,
                                String endpoint,
                                String accessKeyId,
                                String accessKeySecret,
                                String securityToken,
                                DownloadCallback downloadCallback) {
        // A one-element array, so the anonymous completion callback can read the destination path
        // set below.
        final String[] downloadFile = new String[1];
        KLog.d("downloadFilePath:" + downloadFilePath);
        //获取文件名称
        File file = new File(downloadFilePath);
        String objFileName = file.getName();
        // downloadFilePath is the object key in the bucket, and only its last component names the
        // local file. Example: music/pop/song.mp3 becomes song.mp3 in the download directory, so
        // same-named objects in different folders land on the same local file.
        downloadFile[0] = StorageUtil.getOOSDownloadDir() + "/" + objFileName;
        GetObjectRequest get = new GetObjectRequest(bucketname, downloadFilePath);

        OSSStsTokenCredentialProvider ossCredentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);


        OSS oss = new OSSClient(BaseApp.app, endpoint, ossCredentialProvider);


        // Download progress uses DownloadCallback's two-argument overload.
        get.setProgressListener((request, currentSize, totalSize) -> downloadCallback.onProgress(currentSize, totalSize));


        oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                // Logs which thread runs the completion, since all the file work below happens
                // inside it.
                KLog.d("下载当前线程：" + Thread.currentThread().getName());

                // 请求成功
                FileOutputStream fileOutputStream = null;
                // 获取文件输入流
                long contentLength = result.getContentLength();
                if (contentLength > 0) {
                    int readLength = (int) contentLength;
                    byte[] readBytes = new byte[readLength];
                    int readTotal = 0;
                    // read may return fewer bytes than asked, so the loop keeps reading at offset
                    // readTotal until the buffer is full. Example: 10000 bytes arriving as 8192
                    // and then 1808 fill it in two passes.
                    while (readTotal < contentLength) {
                        try {
                            int bytes = result.getObjectContent().read(                                    // result.getObjectContent()获取返回的输入流。
                                    readBytes,                                      // readBytes是读入缓存。
                                    readTotal,                                      // readTotal是读入缓存的偏移量。
                                    readLength - readTotal                          // readLength - readTotal是读取的长度。
                            );
                            // 流已结束，避免死循环
                            if (bytes < 0) {
                                break;
                            }
                            readTotal += bytes;
                        } catch (Exception e) {
                            // A read error stops the loop; the short-read check below then reports
                            // it as an incomplete download.
                            OSSLog.logInfo(e.toString());
                            break;
                        }
                    }
                    closeQuietly(result.getObjectContent());
                    // Covers both an early end of stream and a read error; nothing is written to
                    // disk in either case.
                    if (readTotal < contentLength) {
                        downloadCallback.onDownloadFileFail("Download incomplete");
                        return;
                    }

                    // FileOutputStream creates or truncates the target file, so an earlier
                    // download with the same name is replaced.
                    try {
                        // 打开本地文件输出流
                        fileOutputStream = new FileOutputStream(downloadFile[0]);
                        // 将Byte写入本地文件。
                        fileOutputStream.write(readBytes);
                        // Write errors are reported through onDownloadFileFail.
                        fileOutputStream.close();
                    } catch (Exception e) {
                        OSSLog.logInfo(e.toString());
                        downloadCallback.onDownloadFileFail(e.getMessage());
                        return;
                    } finally {
                        // Closing again after a successful close is harmless; this covers the case
                        // where write throws before close.
                        closeQuietly(fileOutputStream);
                    }
                } else {
                    // For a zero or unknown length the stream is only closed and no file is
                    // written, and the flow still reaches the success call below with the computed
                    // path.
                    closeQuietly(result.getObjectContent());
                }
                KLog.d("保存路径" + downloadFile[0]);
                // Success passes the local path, never the object key.
                downloadCallback.onDownloadFileSuccess(downloadFile[0]);
            }

            // As in the resumable uploads, a client error takes precedence over a service error,
            // so only one failure call is made.
            @Override
            public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    downloadCallback.onDownloadFileFail(clientExcepion.getMessage());
                } else if (serviceException != null) {
                    // 服务异常
                    KLog.e("ErrorCode" + serviceException.getErrorCode());
                    KLog.e("RequestId" + serviceException.getRequestId());
                    KLog.e("HostId" + serviceException.getHostId());
                    KLog.e("RawMessage" + serviceException.getRawMessage());
                    downloadCallback.onDownloadFileFail(serviceException.getRawMessage());

                    KLog.e("下载失败");
                }


            }
        });
    }

}
