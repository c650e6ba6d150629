/*
 * An immutable pair of downloaded and total byte counts, used as DownloadAdapter's partial-refresh
 * payload.
 */
package com.fenmelor.calmevik.newui.aiMusic.download;

/**
 * 局部刷新数据
 */
public class DownloadPayload {

    public final long downloaded;
    public final long total;

    public DownloadPayload(long downloaded, long total) {
        this.downloaded = downloaded;
        this.total = total;
    }
}
