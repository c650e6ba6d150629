/*
 * Two constructors cover the two uses of this body. The six-argument one fills the note fields and
 * leaves the paging fields null. The two-argument one fills only the page and leaves every note
 * field, including the id, null. Because of that split, a caller reading getId() on a paging body
 * gets null, and unboxing it for a comparison would throw.
 */
package com.calmevik.magic_voice.network.request;

/**
 * Body of a note, or the page of the note list; an id below 1 marks a new note.
 */
public class NoteRequestBody {
    /**
     * The id is boxed, so it can be null; DataDTO records in NoteResult carry it as an int, which
     * autoboxes when passed to the constructor.
     */
    private Integer id;
    private Integer userId;
    private String title;
    private String content;
    /**
     * originalContent is kept as its own string beside content, and neither is derived from the
     * other in this class.
     */
    private String originalContent;
    private Integer type;
    private Integer pageNum;
    private Integer pageSize;

    /**
     * This constructor fills the note fields for a save; pageNum and pageSize stay null.
     */
    public NoteRequestBody(Integer id, Integer userId, String title, String content, String originalContent, Integer type) {
        this.id = id;
        this.userId = userId;
        this.title = title;
        this.content = content;
        this.originalContent = originalContent;
        this.type = type;
    }

    /**
     * This constructor is for a list query only; id, userId, title, content, originalContent and
     * type all stay null.
     */
    public NoteRequestBody(Integer pageNum, Integer pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOriginalContent() {
        return originalContent;
    }

    public void setOriginalContent(String originalContent) {
        this.originalContent = originalContent;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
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
}
