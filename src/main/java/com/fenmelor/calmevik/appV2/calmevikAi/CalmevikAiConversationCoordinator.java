/*
 * Holds process-wide one-shot flags and ids that one screen sets and another later reads. Each
 * mark method records a value, and the matching consume method returns it and resets it to false
 * or 0, so each mark is seen by at most one consumer. Every method is synchronized on the class,
 * so a mark and a consume on different threads cannot interleave. An id of 0 means nothing is
 * pending.
 */
package com.fenmelor.calmevik.appV2.calmevikAi;

public final class CalmevikAiConversationCoordinator {
    private static boolean conversationListDirty;
    private static boolean pendingRestoreNormalMode;
    private static long pendingOpenConversationId;
    private static long pendingOpenTargetMessageId;

    private CalmevikAiConversationCoordinator() {
    }

    public static synchronized void markConversationListDirty(String reason) {
        conversationListDirty = true;
    }

    public static synchronized void markPendingRestoreNormalMode(String reason) {
        pendingRestoreNormalMode = true;
    }

    public static synchronized void markPendingOpenConversation(long conversationId, String reason) {
        // Non-positive ids are ignored, so 0 keeps meaning "nothing pending" and a call with 0 or
        // -1 leaves an earlier unconsumed id in place.
        if (conversationId <= 0) {
            return;
        }
        // A newer id overwrites an older unconsumed one, so only the last one is kept.
        pendingOpenConversationId = conversationId;
    }

    public static synchronized void markPendingOpenTargetMessage(long targetMessageId, String reason) {
        if (targetMessageId <= 0) {
            return;
        }
        pendingOpenTargetMessageId = targetMessageId;
    }

    public static synchronized boolean consumeConversationListDirty() {
        // Read and reset happen under the same lock. Two racing consumers therefore cannot both
        // get true.
        boolean value = conversationListDirty;
        conversationListDirty = false;
        return value;
    }

    public static synchronized boolean consumePendingRestoreNormalMode() {
        boolean value = pendingRestoreNormalMode;
        pendingRestoreNormalMode = false;
        return value;
    }

    public static synchronized long consumePendingOpenConversationId() {
        long value = pendingOpenConversationId;
        pendingOpenConversationId = 0;
        return value;
    }

    public static synchronized long consumePendingOpenTargetMessageId() {
        long value = pendingOpenTargetMessageId;
        pendingOpenTargetMessageId = 0;
        return value;
    }
}
