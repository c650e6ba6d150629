package com.calmevik.galaxy.bean;

/**
 * One membership benefit row: icon resource, title, description and the button text.
 */
public class EquityBean {

    private int icon;
    private String title;
    private String des;
    private String operationText;

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getOperationText() {
        return operationText;
    }
}
