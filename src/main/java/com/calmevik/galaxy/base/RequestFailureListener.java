/*
 * Callbacks for a failed status code, a success, and an SSE failure.
 */
package com.calmevik.galaxy.base;

import com.calmevik.galaxy.network.result.SseResult;

public interface RequestFailureListener {
    void requestFailure(int statuCode);
    void requestSuccess();
    void sseFailure(SseResult request);
}
