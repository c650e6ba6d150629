/*
 * Wraps a type string and an OpenActivePopupBean, plus a CreateFirstDrawBoxOrderResult that is set
 * separately afterwards.
 */
package com.fenmelor.calmevik.network.result;

public class WrapBlindBoxBean {
    private CreateFirstDrawBoxOrderResult createFirstDrawBoxOrderResult;
    private OpenActivePopupBean data;
    private String type;

    /**
     * Leaves the order result null; it can be filled later through
     * setCreateFirstDrawBoxOrderResult.
     */
    public WrapBlindBoxBean(String type, OpenActivePopupBean data) {
        this.type = type;
        this.data = data;
    }

    /**
     * Empty form in which every field starts null; only type and the order result have setters, so
     * data stays null on this path.
     */
    public WrapBlindBoxBean() {
    }

    public CreateFirstDrawBoxOrderResult getCreateFirstDrawBoxOrderResult() {
        return createFirstDrawBoxOrderResult;
    }

    public OpenActivePopupBean getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public void setCreateFirstDrawBoxOrderResult(CreateFirstDrawBoxOrderResult createFirstDrawBoxOrderResult) {
        this.createFirstDrawBoxOrderResult = createFirstDrawBoxOrderResult;
    }

    public void setType(String type) {
        this.type = type;
    }
}
