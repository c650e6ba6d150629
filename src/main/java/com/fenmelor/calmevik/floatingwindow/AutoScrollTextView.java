/*
 * A TextView that scrolls its own content with a Scroller, records the range touched by the last
 * text edit, and hides text between pairs of '|' characters. scrollToBottom and scrollToText start
 * scroll animations, and computeScroll advances them frame by frame. Both skip the scroll while
 * onTouchEvent reports a gesture in progress. Each edit rebuilds the text in a
 * SpannableStringBuilder and calls setText, and lastStartIndex/lastEndIndex let
 * replaceLastModification overwrite the most recent insertion, append or replacement.
 */
package com.fenmelor.calmevik.floatingwindow;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import androidx.appcompat.widget.AppCompatTextView;

import com.calmevik.common.util.LogUtil;

public class AutoScrollTextView extends AppCompatTextView {
    private Scroller mScroller;
    private boolean isTouching = false;
    private static final int MAX_LINES_TO_PROCESS = 80; // 最多处理 80 行

    // 定义成员变量来存储最后一次插入/修改的起始和结束索引
    public int lastStartIndex = -1;
    /**
     * Both stay -1 until an edit runs. deleteText sets them equal, so a later
     * replaceLastModification inserts at the deletion point.
     */
    public int lastEndIndex = -1;


    public AutoScrollTextView(Context context) {
        super(context);
        init(context);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The ScrollingMovementMethod lets the user drag the text, while the Scroller drives scrolls
     * made from code.
     */
    private void init(Context context) {
        mScroller = new Scroller(context);


        setMovementMethod(new ScrollingMovementMethod()); // 启用滚动

        // 启用滚动条
        setVerticalScrollBarEnabled(true);
        setHorizontalScrollBarEnabled(true);
        setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
    }

    @Override
    public void computeScroll() {
        // The framework calls this while drawing. While the animation is unfinished, each frame
        // jumps to the current position and posts another redraw.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }



    public void scrollToBottom() {
        if (isTouching) return; // 如果正在触摸，则不进行自动滚动

        try {
            // With content height 1200 and view height 400 this is 800. At scrollY 100 the
            // Scroller moves 800 - 100 + 50 = 750 pixels. If the layout is not built yet the call
            // throws, and the exception is only logged.
            int scrollAmount = getLayout().getLineTop(getLineCount()) - getHeight();
            if (scrollAmount > 0) {
                mScroller.startScroll(getScrollX(), getScrollY(), 0, scrollAmount - getScrollY() + 50); // 额外多滚动 50 像素
                postInvalidate();
            }
        } catch (Exception e) {
            LogUtil.w(e.toString());
        }

    }



    // 滚动到最后出现的目标文本并高亮显示
    public void scrollToText(String targetText) {
        if (targetText == null || targetText.isEmpty()) {
            return; // 如果目标文本为空，则不执行任何操作
        }

        String fullText = getText().toString();
        Layout layout = getLayout();

        // 计算起始偏移量以便只处理最后的几行文本
        int lineCount = layout != null ? layout.getLineCount() : 0;
        // This is zero when the text has 80 lines or fewer, and then the whole text is searched.
        int startIndex = Math.max(0, lineCount - MAX_LINES_TO_PROCESS);
        int startCharOffset = layout != null && startIndex > 0 ? layout.getLineStart(startIndex) : 0;

        String textToSearch = fullText.substring(startCharOffset);
        // lastIndexOf takes the final occurrence, so the newest match is highlighted. The index is
        // then shifted back to full-text positions.
        int index = textToSearch.lastIndexOf(targetText);

        if (index != -1) {
            index += startCharOffset;
        }

        if (index != -1) {
            // Built from a plain String, so earlier highlight spans are dropped. decorateText then
            // hides the '|' pairs again before setText.
            SpannableStringBuilder spannable = new SpannableStringBuilder(fullText);

            // 将已处理过的非目标文本设为普通文本颜色
            if (layout != null && startIndex > 0) {
                spannable.setSpan(new ForegroundColorSpan(getTextColors().getDefaultColor()), startCharOffset, fullText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannable.setSpan(new ForegroundColorSpan(getTextColors().getDefaultColor()), 0, fullText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // 将目标文本设置为特定颜色
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4087FF")), index, index + targetText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            setText(decorateText(spannable));

            // The highlight is still applied while touching; only the scroll is skipped.
            if (isTouching) return;

            if (layout != null) {
                // This uses the layout captured before setText. Targets on the first three lines
                // cause no scroll. Otherwise the target line's top lands 75dp below the view's
                // top, which is 150 pixels at density 2.
                int lineOfTarget = layout.getLineForOffset(index);
                int scrollAmountY = layout.getLineTop(lineOfTarget);
                final float scale = getResources().getDisplayMetrics().density;
                int dp75 = (int) (75 * scale);
                if (lineOfTarget > 2) {
                    mScroller.startScroll(getScrollX(), getScrollY(), 0, scrollAmountY - getScrollY() - dp75);
                    postInvalidate();
                }
            }
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The event still goes through super, so the movement method keeps handling the drag.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isTouching = true;
                break;
            case MotionEvent.ACTION_MOVE:
                isTouching = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isTouching = false;
                break;
        }
        return super.onTouchEvent(event);
    }

    // 在指定位置插入
    public void insertTextAtIndex(String text, int index) {
        // Unlike append and replace, this sets the text without decorateText.
        SpannableStringBuilder spannable = new SpannableStringBuilder(getText());
        spannable.insert(index, text);
        setText(spannable);
        lastStartIndex = index;
        lastEndIndex = index + text.length();
    }

    // 删除指定范围的文本
    public void deleteText(int start, int end) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(getText());
        spannable.delete(start, end);
        setText(spannable);
        // 更新最后一次编辑的索引
        lastStartIndex = start;
        lastEndIndex = start;
    }

    // 替换指定范围的文本
    public void replaceText(int start, int end, String replacement) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(getText());
        spannable.replace(start, end, replacement);  // 使用 replace 方法替换文本
        setText(decorateText(spannable));
        lastStartIndex = start;
        lastEndIndex = start + replacement.length();
    }

    // 替换最后一次修改内容
    public void replaceLastModification(String newText) {
        // After appendText("abc") on "hello" the range is 5..8. replaceLastModification("xy") then
        // gives "helloxy" and records 5..7.
        if (lastStartIndex >= 0 && lastEndIndex >= 0) {
            replaceText(lastStartIndex, lastEndIndex, newText);
        } else {
            // 如果没有上一次修改记录，在当前内容末尾追加新文本
            appendText(newText);
        }
    }

    // 重置索引
    public void resetIndex() {
        lastStartIndex = -1;
        lastEndIndex = -1;
    }

    public void appendText(String text) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(getText());
        int startIndex = spannable.length();
        spannable.append(text);
        setText(decorateText(spannable));
        lastStartIndex = startIndex;
        lastEndIndex = startIndex + text.length();
    }

    // 将成对的 '|' 及其之间的文本设为透明
    protected SpannableStringBuilder decorateText(SpannableStringBuilder spannable) {
        if (spannable == null || spannable.length() == 0) {
            return spannable;
        }

        int startBracket, endBracket;
        String inputText = spannable.toString();

        int currentPosition = 0;
        // Pairs are matched left to right without overlapping. In "a|x|b|c" the span covers "|x|"
        // (start 1, exclusive end 4), scanning resumes at 4, and the unpaired '|' before c stays
        // visible.
        while (currentPosition < inputText.length()) {
            startBracket = inputText.indexOf('|', currentPosition);
            if (startBracket == -1) break;

            endBracket = inputText.indexOf('|', startBracket + 1);
            if (endBracket == -1) break;

            ForegroundColorSpan bracketSpan = new ForegroundColorSpan(Color.parseColor("#00FFFFFF"));
            spannable.setSpan(bracketSpan, startBracket, endBracket + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            currentPosition = endBracket + 1;
        }
        return spannable;
    }
}
