/*
 * A mutable body built through setters that serves two purposes: paging through documents and
 * describing one document file. All fields are boxed or strings and start as null. A caller must
 * therefore null-check getId() before comparing it, because unboxing a null id throws a
 * NullPointerException.
 */
package com.calmevik.magic_voice.network.request;

/**
 * Query of the document list and body of a document file; an id below 1 marks a new document.
 */
public class DocFileRequestBody {
    /**
     * The id is a boxed Integer, while DocFileListResult records hold their id as a long, so an id
     * taken from a list record must be converted to int before it is set here.
     */
    private Integer id;
    private Integer userId;
    /**
     * These are the paging fields of a document list query; they stay null when the body describes
     * a single file.
     */
    private Integer pageNum;
    private Integer pageSize;
    /**
     * These are the file details of a document; size is boxed and stays null when it is not set.
     */
    private String fileName;
    private String fileType;
    private String fileUrl;
    private String fileCreateTime;
    private Integer size;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileCreateTime() {
        return fileCreateTime;
    }

    public void setFileCreateTime(String fileCreateTime) {
        this.fileCreateTime = fileCreateTime;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }
}
