package com.fenmelor.calmevik.appV2.calmevikAi.todo;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * 功能：Calmevik AI 待办内存仓库。
 * 传参：无。
 * 返回值：无。
 * 所在类名：CalmevikAiTodoRepository。
 */
public final class CalmevikAiTodoRepository {

    /**
     * Keeps insertion order. The pending and completed lists are both filtered from this one list,
     * in this order, and it is guarded by the synchronized methods.
     */
    private static final java.util.List<CalmevikAiTodoItem> TODO_ITEMS = new java.util.ArrayList<>();
    private static int idSeed = 1;

    static {
        // Runs once when the class loads. The list is still empty at that point, so the samples
        // are always added.
        resetDemoDataIfNeeded();
    }

    /**
     * Not instantiable; all access is through the static methods.
     */
    private CalmevikAiTodoRepository() {
    }

    /**
     * 功能：获取未完成待办列表。
     * 传参：无。
     * 返回值：List<CalmevikAiTodoItem>。
     * 所在类名：CalmevikAiTodoRepository。
     */
    public static synchronized List<CalmevikAiTodoItem> getPendingItems() {
        // Returns a new list of copies, so changing the list or its items leaves the store
        // unchanged.
        return copyByCompleted(false);
    }

    /**
     * 功能：获取已完成待办列表。
     * 传参：无。
     * 返回值：List<CalmevikAiTodoItem>。
     * 所在类名：CalmevikAiTodoRepository。
     */
    public static synchronized List<CalmevikAiTodoItem> getCompletedItems() {
        return copyByCompleted(true);
    }

    /**
     * 功能：切换待办完成状态。
     * 传参：String todoId，待办 ID。
     * 返回值：无。
     * 所在类名：CalmevikAiTodoRepository。
     */
    public static synchronized void toggleCompleted(String todoId) {
        // A null or empty ID is ignored, and an ID that matches nothing also does nothing.
        if (TextUtils.isEmpty(todoId)) {
            return;
        }
        for (CalmevikAiTodoItem item : TODO_ITEMS) {
            if (TextUtils.equals(todoId, item.getId())) {
                // Flips the stored item itself, so on the next read it shows up in the other list.
                // Only the first match is changed.
                item.setCompleted(!item.isCompleted());
                return;
            }
        }
    }

    /**
     * 功能：删除待办。
     * 传参：String todoId，待办 ID。
     * 返回值：无。
     * 所在类名：CalmevikAiTodoRepository。
     */
    public static synchronized void deleteTodo(String todoId) {
        if (TextUtils.isEmpty(todoId)) {
            return;
        }
        // An explicit iterator is used because removing inside a for-each loop would throw
        // ConcurrentModificationException.
        Iterator<CalmevikAiTodoItem> iterator = TODO_ITEMS.iterator();
        while (iterator.hasNext()) {
            CalmevikAiTodoItem item = iterator.next();
            if (TextUtils.equals(todoId, item.getId())) {
                iterator.remove();
                // Stops at the first match, so only one entry with this ID is removed.
                return;
            }
        }
    }

    /**
     * 功能：保存待办（新增或编辑）。
     * 传参：CalmevikAiTodoItem item，待办数据。
     * 返回值：CalmevikAiTodoItem，保存后的待办副本。
     * 所在类名：CalmevikAiTodoRepository。
     */
    public static synchronized CalmevikAiTodoItem saveTodo(CalmevikAiTodoItem item) {
        if (item == null) {
            return null;
        }
        // Copies first, so the caller's object is never stored and later changes to it do not
        // reach the store.
        CalmevikAiTodoItem copy = item.copy();
        // An empty ID marks a new item: it gets a generated ID and goes to the end of the list.
        if (TextUtils.isEmpty(copy.getId())) {
            copy.setId(buildTodoId());
            TODO_ITEMS.add(copy);
            // The returned copy carries the generated ID, which the caller needs for later find,
            // toggle or delete calls.
            return copy.copy();
        }

        for (int i = 0; i < TODO_ITEMS.size(); i++) {
            CalmevikAiTodoItem source = TODO_ITEMS.get(i);
            if (TextUtils.equals(source.getId(), copy.getId())) {
                // Replaces the entry in place, so it keeps its position in the lists.
                TODO_ITEMS.set(i, copy);
                return copy.copy();
            }
        }

        // A non-empty ID that is not stored, for example one deleted meanwhile, is appended with
        // that ID.
        TODO_ITEMS.add(copy);
        return copy.copy();
    }

    /**
     * 功能：按 ID 查询待办。
     * 传参：String todoId，待办 ID。
     * 返回值：CalmevikAiTodoItem，待办副本。
     * 所在类名：CalmevikAiTodoRepository。
     */
    public static synchronized CalmevikAiTodoItem findTodo(String todoId) {
        if (TextUtils.isEmpty(todoId)) {
            return null;
        }
        for (CalmevikAiTodoItem item : TODO_ITEMS) {
            if (TextUtils.equals(item.getId(), todoId)) {
                return item.copy();
            }
        }
        return null;
    }

    /**
     * Called only from synchronized methods and relies on their lock instead of taking one.
     */
    private static List<CalmevikAiTodoItem> copyByCompleted(boolean completed) {
        List<CalmevikAiTodoItem> result = new ArrayList<>();
        for (CalmevikAiTodoItem item : TODO_ITEMS) {
            if (item.isCompleted() == completed) {
                result.add(item.copy());
            }
        }
        return result;
    }

    private static String buildTodoId() {
        return String.format(Locale.getDefault(), "todo_%d", idSeed++);
    }

    private static void resetDemoDataIfNeeded() {
        // Does nothing once the list has any items.
        if (!TODO_ITEMS.isEmpty()) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // All three samples share this one fixed reminder time. The last sample is completed, so
        // the pending list starts with two items and the completed list with one.
        calendar.set(2026, Calendar.FEBRUARY, 2, 15, 20, 0);
        long remindTimeMillis = calendar.getTimeInMillis();
        TODO_ITEMS.add(new CalmevikAiTodoItem(buildTodoId(), "完成SDK评估", remindTimeMillis, false));
        TODO_ITEMS.add(new CalmevikAiTodoItem(buildTodoId(), "完成SDK评估", remindTimeMillis, false));
        TODO_ITEMS.add(new CalmevikAiTodoItem(buildTodoId(), "完成SDK评估", remindTimeMillis, true));
    }
}
