/*
 * A mutable body filled through setters. For a paged style query it carries the paging fields and
 * classifyId, and for a custom style it carries the style's name and prompt. All fields start as
 * null, so getId() must be null-checked before it is tested for sign, or unboxing throws a
 * NullPointerException.
 */
package com.calmevik.magic_voice.network.request;

/**
 * Query of the rewrite styles and body of a custom style; a negative id marks a new style.
 */
public class StyleRequestBody {
    private Integer id;
    private Integer pageNum;
    private Integer pageSize;
    /**
     * classifyId is a boxed filter value that stays null unless a setter assigns it.
     */
    private Integer classifyId;
    private String name;
    private String prompt;
    /**
     * userFlag is a boxed flag whose numeric meaning is not defined by this class; it stays null
     * unless set.
     */
    private Integer userFlag;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public Integer getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(Integer classifyId) {
        this.classifyId = classifyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public Integer getUserFlag() {
        return userFlag;
    }

    public void setUserFlag(Integer userFlag) {
        this.userFlag = userFlag;
    }
}
