/*
 * A list entry of an id, a title and a tip text. The constructor order is id, title, tips, so the
 * two strings are easy to swap by mistake.
 */
package com.fenmelor.calmevik.bean;

public class AiFunctionListBean {
    private String functionTips;
    private String functionTitle;
    private int id;

    public AiFunctionListBean(int id, String functionTitle, String functionTips) {
        this.id = id;
        this.functionTitle = functionTitle;
        this.functionTips = functionTips;
    }

    public String getFunctionTips() {
        return functionTips;
    }

    public String getFunctionTitle() {
        return functionTitle;
    }

    public int getId() {
        return id;
    }
}
