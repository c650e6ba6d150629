/*
 * Callback receiving the edited text and an int view type.
 */
package com.calmevik.common.base;

/**
 * 编辑后的回调
 */
public interface OnCommentListener {

    void onComment(String charSequence, int viewType);
}
