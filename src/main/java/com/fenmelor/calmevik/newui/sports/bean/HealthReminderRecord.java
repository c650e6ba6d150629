/*
 * Holds one reminder entry as a mutable bean: a time kept as a string plus two counts, each stored
 * and read back unchanged by plain accessors.
 */
package com.fenmelor.calmevik.newui.sports.bean;

public class HealthReminderRecord {
    private String reminderTime;
    /**
     * Boxed Integer rather than int, so an unset count stays null instead of zero; callers that
     * unbox it must check for null first.
     */
    private Integer sedentaryFrequency;
    private Integer headDownFrequency;

    public String getReminderTime() {
        return reminderTime;
    }

    public void setReminderTime(String reminderTime) {
        this.reminderTime = reminderTime;
    }

    public Integer getSedentaryFrequency() {
        return sedentaryFrequency;
    }

    public void setSedentaryFrequency(Integer sedentaryFrequency) {
        this.sedentaryFrequency = sedentaryFrequency;
    }

    public Integer getHeadDownFrequency() {
        return headDownFrequency;
    }

    public void setHeadDownFrequency(Integer headDownFrequency) {
        this.headDownFrequency = headDownFrequency;
    }
}
