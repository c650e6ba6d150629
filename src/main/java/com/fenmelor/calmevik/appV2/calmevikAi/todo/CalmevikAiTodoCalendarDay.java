/*
 * Holds one calendar grid cell. Whether it belongs to the shown month, its day number and its time
 * in milliseconds are fixed at construction, and the selection flag is the only field that can
 * change.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.todo;

public class CalmevikAiTodoCalendarDay {

    private final boolean currentMonth;
    private final int dayOfMonth;
    private final long timeMillis;
    /**
     * Changed through setSelected; the calendar adapter reads it on each bind to choose text style
     * and color.
     */
    private boolean selected;

    public CalmevikAiTodoCalendarDay(boolean currentMonth, int dayOfMonth, long timeMillis, boolean selected) {
        this.currentMonth = currentMonth;
        this.dayOfMonth = dayOfMonth;
        this.timeMillis = timeMillis;
        this.selected = selected;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
