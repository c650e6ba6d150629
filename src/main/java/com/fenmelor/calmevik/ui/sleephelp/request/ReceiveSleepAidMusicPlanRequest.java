/*
 * Request body carrying the ID of one music plan.
 */
package com.fenmelor.calmevik.ui.sleephelp.request;

public class ReceiveSleepAidMusicPlanRequest {
    private int planId;

    public void setPlanId(int planId) {
        this.planId = planId;
    }
}
