/*
 * Extends a scrollable text view with an animated scroll to the end of its content and with text
 * edits that remember the range they last changed. scrollToBottom only starts the Scroller. The
 * view then calls computeScroll while drawing, which applies each step with scrollTo and asks for
 * another frame until the animation ends. Each of insertTextAtIndex, deleteText, replaceText and
 * appendText rebuilds the whole text and stores the changed span in lastStartIndex and
 * lastEndIndex. replaceLastModification later overwrites that span, and resetIndex clears it.
 */
package com.calmevik.magic_voice.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Scroller;

import androidx.appcompat.widget.AppCompatTextView;

import com.calmevik.common.util.LogUtil;

public class AutoScrollRealTextView extends AppCompatTextView {

    /**
     * Holds the animation that scrollToBottom starts and computeScroll advances.
     */
    private Scroller mScroller;
    /**
     * A value of -1 means no edit is recorded, and replaceLastModification skips its replacement
     * while either index is negative.
     */
    public int lastStartIndex = -1; // 记录上一次操作的起始位置
    public int lastEndIndex = -1; // 记录上一次操作的结束位置

    public AutoScrollRealTextView(Context context) {
        super(context);
        init(context);
    }

    public AutoScrollRealTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AutoScrollRealTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mScroller = new Scroller(context);
        setMovementMethod(new ScrollingMovementMethod());
        setVerticalScrollBarEnabled(true);
        setHorizontalScrollBarEnabled(true);
        setScrollBarStyle(SCROLLBARS_INSIDE_INSET);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }

    public void scrollToBottom() {
        try {
            // The top of the line just past the last one is the content's full height, so the
            // offset is how far the content overflows the view. For example, 1200 px of content in
            // an 800 px view gives 400. getLayout can be null before the first layout, and the
            // resulting exception is caught and logged below.
            int offset = getLayout().getLineTop(getLineCount()) - getHeight();
            if (offset > 0) {
                // The scroll moves from the current scrollY to the overflow plus an extra 50 px.
                // For example, with overflow 400 and scrollY 100, dy is 350 and the scroll ends at
                // 450.
                mScroller.startScroll(getScrollX(), getScrollY(), 0, offset - getScrollY()+50);
                postInvalidate();
            }
        } catch (Exception e) {
            LogUtil.w(e.toString());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * 在 index 处插入 text，并记录修改的位置。
     *
     * @param text 需要插入的文本
     * @param index 插入位置
     */

    public void insertTextAtIndex(String text, int index) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(getText());
        ssb.insert(index, text);
        setText(ssb);
        // Indexes are character offsets into the text. An index outside 0..length makes the insert
        // throw before any of this state changes.
        lastStartIndex = index;
        lastEndIndex = index + text.length();
    }

    /**
     * 删除 start 到 end 之间的文本。
     *
     * @param start 起始index
     * @param end 结束index
     */
    public void deleteText(int start, int end) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(getText());
        ssb.delete(start, end);
        setText(ssb);
        lastStartIndex = start;
        // After a delete the recorded range is empty, so a following replaceLastModification
        // inserts at start instead of replacing anything.
        lastEndIndex = start;
    }

    public void replaceText(int start, int end, String text) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(getText());
        ssb.replace(start, end, text);
        setText(ssb);
        lastStartIndex = start;
        // The end is recomputed from the new text, so replacing 2..5 with "abcd" records 2..6 for
        // the next replacement.
        lastEndIndex = start + text.length();
    }

    /**
     * 替换上次修改的文本
     *
     * @param newText 替换后的文本
     */
    public void replaceLastModification(String newText) {
        // 使用记录的起始和结束位置来替换文本
        if (lastStartIndex >= 0 && lastEndIndex >= 0) {
            // This records the new span in turn, so repeated calls keep overwriting the latest
            // text.
            replaceText(lastStartIndex, lastEndIndex, newText);
        }
    }

    /**
     * After this call, replaceLastModification does nothing until another edit records a range.
     */
    public void resetIndex() {
        lastStartIndex = -1;
        lastEndIndex = -1;
    }

    /**
     * 此方法将text追加到文本末尾，并记录修改的位置。
     *
     * @param text 需要追加的文本
     */
    public void appendText(String text) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(getText());
        int startIndex = ssb.length(); // 追加文本的起始位置
        ssb.append(text); // 追加文本
        setText(ssb);  // 更新TextView的文本

        // 记录新追加文本的起始和结束位置
        lastStartIndex = startIndex;
        // For example, appending "hi" to 10 characters records 10..12.
        lastEndIndex = startIndex + text.length();
    }

}
