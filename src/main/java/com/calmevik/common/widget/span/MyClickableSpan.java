/*
 * Makes a stretch of text clickable without an underline, and reports each click to a callback
 * along with a string tag chosen by the caller.
 */
package com.calmevik.common.widget.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class MyClickableSpan extends ClickableSpan {
    private String tag;
    private OnClick onClick;

    /**
     * Replaces the tag passed on later clicks; the callback cannot be changed after construction.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    public MyClickableSpan(String tag, OnClick onClick) {
        this.tag = tag;
        this.onClick = onClick;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);//去除下划线
    }

    @Override
    public void onClick(View widget) {
        onClick.onClick(tag);
    }

    public interface OnClick {
        void onClick(String tag);
    }
}
