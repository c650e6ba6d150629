/*
 * Holds one string field, which has a getter but is never assigned here.
 */
package com.fenmelor.calmevik.network.result;

public class TramslateTengXun {
    private String targetText;

    public String getTargetText() {
        return targetText;
    }
}
