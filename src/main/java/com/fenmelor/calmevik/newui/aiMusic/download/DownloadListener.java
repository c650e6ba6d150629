package com.fenmelor.calmevik.newui.aiMusic.download;

/**
 * 下载变化监听
 */
public interface DownloadListener {

    /**
     * 开始下载
     */
    void onStartDownLoad();

    /**
     * 下载中
     */
    void onDownloading();

    /**
     * 下载完成
     */
    void onDownloadCompleted();
}
