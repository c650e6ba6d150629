/*
 * Turns a text view into a custom selection surface: while selection mode is on, it consumes no
 * touches and draws its own rounded highlight for a half-open character range held in
 * selectionStart and selectionEnd, where -1 in both means no selection. Callers set the range by
 * selecting all text, by a tap plus a preview string, or by dragging handles with raw screen
 * coordinates. Layout queries turn the range into one rect per line; those rects drive drawing,
 * the union bounds and the handle anchors, which are shifted into screen coordinates through
 * getLocationOnScreen. Range changes are reported through the listener, with true only for handle
 * drags.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 숨김형 선택 모드 텍스트 뷰입니다.
 * 원문 텍스트 영역을 사용자 지정 선택 UI 기준으로만 동작하도록 통일합니다.
 */
public class CalmevikAiSelectionTextView extends AppCompatTextView {

    /**
     * Handle identifiers passed into updateSelectionForHandleDrag and returned from it; the
     * returned value tells the caller which handle is active after a drag that may have swapped
     * sides.
     */
    public static final int HANDLE_NONE = 0;
    public static final int HANDLE_START = 1;
    public static final int HANDLE_END = 2;

    /**
     * 선택 범위가 바뀌었을 때 외부에서 UI를 갱신할 수 있도록 알려주는 콜백입니다.
     */
    public interface OnSelectionChangeListener {
        /**
         * userDefinedSelection is true only for handle drags; programmatic ranges, clears and
         * trimming after a text change all pass false.
         */
        void onSelectionChanged(CalmevikAiSelectionTextView textView, boolean userDefinedSelection);
    }

    private static final int HIGHLIGHT_COLOR = Color.parseColor("#4D0088FF");

    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared scratch rect overwritten by drawing, bounds and anchor calculations, so its contents
     * are only valid until the next such call.
     */
    private final RectF tempRect = new RectF();
    private final RectF selectionBounds = new RectF();
    private final float highlightRadius;
    private final float highlightVerticalPadding;

    /**
     * Character offsets into getText() with an exclusive end; hasActiveSelection needs start >= 0
     * and end > start.
     */
    private int selectionStart = -1;
    private int selectionEnd = -1;
    /**
     * Controls both whether onTouchEvent passes events to the normal text view handling and
     * whether the highlight is drawn.
     */
    private boolean selectionModeEnabled;

    private OnSelectionChangeListener onSelectionChangeListener;

    public CalmevikAiSelectionTextView(@NonNull Context context) {
        this(context, null);
    }

    public CalmevikAiSelectionTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CalmevikAiSelectionTextView(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        highlightPaint.setColor(HIGHLIGHT_COLOR);
        // Scaled by display density; at density 3 the corner radius is 12px and the vertical
        // padding is 6px.
        highlightRadius = dpToPx(4f);
        highlightVerticalPadding = dpToPx(2f);
    }

    /**
     * 선택 UI를 켜거나 끕니다. 선택 모드를 끌 때는 기존 선택을 초기화합니다.
     */
    public void setSelectionModeEnabled(boolean enabled) {
        selectionModeEnabled = enabled;
        // Turning the mode off clears the range, which also notifies the listener; turning it on
        // keeps any existing range.
        if (!enabled) {
            clearSelection();
        }
        invalidate();
    }

    /**
     * 현재 선택 UI가 켜진 상태인지 반환합니다.
     */
    public boolean isSelectionModeEnabled() {
        return selectionModeEnabled;
    }

    public void setOnSelectionChangeListener(OnSelectionChangeListener listener) {
        onSelectionChangeListener = listener;
    }

    /**
     * 현재 텍스트 전체를 선택 범위로 설정합니다.
     * 글자 단위가 아니라 원문 텍스트 영역 전체를 선택하는 용도입니다.
     */
    public void selectAllText() {
        CharSequence text = getText();
        // With empty text the current range and listener are left untouched.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        setSelectionRange(0, text.length());
    }

    /**
     * 전달받은 touch 좌표와 가장 가까운 미리보기 텍스트 구간을 선택 범위로 설정합니다.
     * 미리보기 텍스트가 없거나 원문에서 찾지 못하면 전체 텍스트를 선택합니다.
     */
    public void setSelectionFromTouch(float touchX, float touchY, @Nullable String previewText) {
        CharSequence text = getText();
        if (TextUtils.isEmpty(text)) {
            clearSelection();
            return;
        }

        // The tapped character offset is used only to choose among repeated matches of the
        // preview, or as the single-character fallback.
        int focusOffset = resolveOffsetForTouch(touchX, touchY);
        int start = 0;
        int end = text.length();

        if (!TextUtils.isEmpty(previewText)) {
            // Example: text "ab ab", preview "ab", tap at offset 4; the match at 0 has distance 4
            // - 2 = 2 and the match at 3 has distance 0, so [3, 5) is chosen.
            int[] nearestRange = findNearestRange(text.toString(), previewText, focusOffset);
            if (nearestRange != null) {
                start = nearestRange[0];
                end = nearestRange[1];
            }
        }

        // Falls back to a one-character range at the tapped offset if the range came out empty.
        if (end <= start) {
            start = clampOffset(focusOffset);
            end = Math.min(text.length(), start + 1);
        }
        setSelectionRange(start, end);
    }

    /**
     * start~end 범위로 선택 영역을 강제로 설정합니다.
     * 선택 후 선택 텍스트가 비어 있는 경우를 방지하기 위해 최소 1글자를 강제합니다.
     */
    public void setSelectionRange(int start, int end) {
        CharSequence text = getText();
        if (TextUtils.isEmpty(text)) {
            clearSelection();
            return;
        }

        int length = text.length();
        // Both ends are clamped to [0, length]; equal ends grow to one character, so (5, 5)
        // becomes [5, 6), but (10, 10) on a 10-character text stays empty and hasActiveSelection
        // reports false.
        int safeStart = clampOffset(start);
        int safeEnd = clampOffset(end);

        if (safeEnd == safeStart) {
            safeEnd = Math.min(length, safeStart + 1);
        }

        // Reversed arguments are reordered, so (8, 3) is stored as [3, 8).
        selectionStart = Math.min(safeStart, safeEnd);
        selectionEnd = Math.max(safeStart, safeEnd);
        notifySelectionChanged(false);
        invalidate();
    }

    /**
     * 현재 선택 범위를 모두 제거합니다.
     */
    public void clearSelection() {
        selectionStart = -1;
        selectionEnd = -1;
        selectionBounds.setEmpty();
        notifySelectionChanged(false);
        invalidate();
    }

    /**
     * 선택 범위에 해당하는 문자열을 반환합니다.
     * 아직 선택 영역이 없는 경우에는 전체 텍스트를 그대로 반환합니다.
     */
    @NonNull
    public String getSelectedText() {
        CharSequence text = getText();
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // With no usable range the whole text is returned; trimming means a selection of only
        // whitespace gives an empty string.
        if (selectionStart < 0 || selectionEnd <= selectionStart || selectionEnd > text.length()) {
            return text.toString().trim();
        }
        return text.subSequence(selectionStart, selectionEnd).toString().trim();
    }

    /**
     * 현재 선택 영역이 유효하게 설정되어 있는지 확인합니다.
     */
    public boolean hasActiveSelection() {
        return selectionStart >= 0 && selectionEnd > selectionStart;
    }

    /**
     * 현재 선택 범위가 원문 텍스트 전체를 덮고 있는지 확인합니다.
     */
    public boolean isAllTextSelected() {
        CharSequence text = getText();
        // True only for an exact [0, length) range, as set by selectAllText or by dragging the
        // handles to the text edges.
        return !TextUtils.isEmpty(text)
                && selectionStart == 0
                && selectionEnd == text.length();
    }

    /**
     * 현재 선택 범위의 화면상 bounds를 반환합니다.
     */
    @NonNull
    public RectF getSelectionBoundsOnScreen() {
        RectF result = new RectF();
        // An empty rect is returned as is; otherwise the view-local union of line rects is shifted
        // by the view's screen position.
        if (!calculateSelectionBounds(result)) {
            return result;
        }

        int[] location = new int[2];
        getLocationOnScreen(location);
        result.offset(location[0], location[1]);
        return result;
    }

    /**
     * 활성 선택이 있을 때 선택 구간의 화면상 bounds를 반환합니다.
     */
    @NonNull
    public RectF getSelectionInteractionBoundsOnScreen() {
        RectF result = new RectF();
        if (!hasActiveSelection()) {
            return result;
        }
        if (calculateSelectionBounds(result)) {
            int[] location = new int[2];
            getLocationOnScreen(location);
            result.offset(location[0], location[1]);
        }
        return result;
    }

    /**
     * 선택 시작/끝 위치의 줄 상단 좌표를 화면 기준으로 계산합니다.
     */
    public boolean fillHandleAnchorsOnScreen(@NonNull PointF outStart, @NonNull PointF outEnd) {
        return fillHandleAnchorsOnScreen(outStart, outEnd, false);
    }

    /**
     * 선택 핸들 드래그 추적에 사용할 기준 좌표를 계산합니다.
     * 줄 상단 대신 선택 줄의 세로 중심 좌표를 사용합니다.
     */
    public boolean fillHandleDragAnchorsOnScreen(@NonNull PointF outStart, @NonNull PointF outEnd) {
        return fillHandleAnchorsOnScreen(outStart, outEnd, true);
    }

    /**
     * 시작/끝 핸들의 기준 좌표를 한 번에 계산해 화면 좌표로 변환합니다.
     */
    private boolean fillHandleAnchorsOnScreen(
            @NonNull PointF outStart,
            @NonNull PointF outEnd,
            boolean useSelectionLineForDrag
    ) {
        // Both points are zeroed first, so every false return leaves (0, 0) in both outputs.
        outStart.set(0f, 0f);
        outEnd.set(0f, 0f);

        if (!hasActiveSelection() || getLayout() == null) {
            return false;
        }

        int[] location = new int[2];
        // The screen position is read once and added to both anchors.
        getLocationOnScreen(location);

        boolean hasStart = resolveHandleAnchor(true, outStart, useSelectionLineForDrag);
        boolean hasEnd = resolveHandleAnchor(false, outEnd, useSelectionLineForDrag);
        // Both anchors must resolve; a single found anchor is discarded so callers never get a
        // half-valid pair.
        if (!hasStart || !hasEnd) {
            outStart.set(0f, 0f);
            outEnd.set(0f, 0f);
            return false;
        }

        outStart.offset(location[0], location[1]);
        outEnd.offset(location[0], location[1]);
        return true;
    }

    /**
     * 화면 기준 raw 좌표를 뷰 로컬 좌표로 변환해 핸들 드래그에 따른 선택 범위를 갱신합니다.
     */
    public int updateSelectionForHandleDrag(int handleType, float rawX, float rawY) {
        // Nothing changes while selection mode is off or no handle is given; raw screen
        // coordinates become view-local by subtracting the view's screen position.
        if (!selectionModeEnabled || handleType == HANDLE_NONE) {
            return HANDLE_NONE;
        }

        int[] location = new int[2];
        getLocationOnScreen(location);
        return updateSelectionForDrag(handleType, rawX - location[0], rawY - location[1]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In selection mode every touch returns false without reaching the text view, so this view
        // consumes none of them and the selection only moves through the public methods.
        if (!selectionModeEnabled) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The highlight is painted before super.onDraw so the text draws over it.
        if (selectionModeEnabled && hasActiveSelection() && canvas != null) {
            drawSelectionHighlight(canvas);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onTextChanged(
            CharSequence text,
            int start,
            int lengthBefore,
            int lengthAfter
    ) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (!hasActiveSelection()) {
            return;
        }

        int textLength = text == null ? 0 : text.length();
        // Trims the range to the new text; a range [5, 12) with new length 8 becomes [5, 8), new
        // length 3 gives [2, 3), and empty text gives [0, 0), which clears.
        selectionStart = Math.min(selectionStart, Math.max(0, textLength - 1));
        selectionEnd = Math.min(selectionEnd, textLength);
        if (selectionEnd <= selectionStart) {
            clearSelection();
            return;
        }
        // A range that survives is reported with false; no invalidate is needed because the text
        // change itself triggers a redraw.
        notifySelectionChanged(false);
    }

    /**
     * 드래그 중 시작 핸들과 끝 핸들이 서로 역전되지 않도록 선택 범위를 갱신합니다.
     * 핸들이 반대쪽을 넘어가면 활성 핸들을 바꿔 반환합니다.
     */
    private int updateSelectionForDrag(int handleType, float localX, float localY) {
        CharSequence text = getText();
        if (TextUtils.isEmpty(text) || getLayout() == null) {
            return HANDLE_NONE;
        }

        int newStart = selectionStart;
        int newEnd = selectionEnd;
        int length = text.length();
        int resultHandleType = handleType;
        // Y relative to the layout; above the first line top snaps the start to 0, below the last
        // line bottom snaps the end to the text length.
        float touchY = localY - getExtendedPaddingTop();
        boolean reachedTop = touchY <= getLayout().getLineTop(0);
        boolean reachedBottom = touchY >= getLayout().getLineBottom(Math.max(0, getLayout().getLineCount() - 1));

        if (handleType == HANDLE_START) {
            // At the top edge the start jumps to 0, the end is kept, and the start handle stays
            // active.
            if (reachedTop) {
                newStart = 0;
                selectionStart = newStart;
                selectionEnd = newEnd;
                notifySelectionChanged(true);
                invalidate();
                return HANDLE_START;
            }
            // Start uses normal rounding, so a touch past the line end lands on the last visible
            // character rather than after it.
            newStart = clampOffset(resolveOffsetForTouch(localX, localY, false));
            // When the start handle passes the end, the start is pinned one before the old end and
            // the end follows the finger; from [4, 8) dragged to offset 10 the start becomes 7,
            // the end max(11, 8) = 11 if the end-mode offset is 11, and the end handle becomes
            // active.
            if (newStart >= newEnd) {
                newStart = Math.max(0, newEnd - 1);
                selectionStart = newStart;
                newEnd = Math.min(length, selectionStart + 1);
                newEnd = Math.max(clampOffset(resolveOffsetForTouch(localX, localY, true)), newEnd);
                selectionEnd = newEnd;
                selectionStart = newStart;
                resultHandleType = HANDLE_END;
            } else {
                // Keeps the start at least one character before the end.
                newStart = Math.min(newStart, Math.max(0, newEnd - 1));
                selectionStart = newStart;
                selectionEnd = newEnd;
            }
        } else if (handleType == HANDLE_END) {
            if (reachedBottom) {
                newEnd = length;
                selectionStart = newStart;
                selectionEnd = newEnd;
                notifySelectionChanged(true);
                invalidate();
                return HANDLE_END;
            }
            // End uses end-handle rounding, so a touch past the line end gives the line's visible
            // end.
            newEnd = clampOffset(resolveOffsetForTouch(localX, localY, true));
            // Mirror of the start crossing: from [4, 8) dragged to offset 2, the end becomes 5,
            // the start becomes min(2, 4) = 2, giving [2, 5) with the start handle active.
            if (newEnd <= newStart) {
                newEnd = Math.min(length, newStart + 1);
                selectionEnd = newEnd;
                selectionStart = newStart;
                newStart = Math.max(0, selectionEnd - 1);
                newStart = Math.min(clampOffset(resolveOffsetForTouch(localX, localY, false)), newStart);
                selectionStart = newStart;
                resultHandleType = HANDLE_START;
            } else {
                // Keeps the end at least one character after the start.
                newEnd = Math.max(newEnd, Math.min(length, newStart + 1));
                selectionEnd = newEnd;
                selectionStart = newStart;
            }
        }
        // Every drag path that reaches here reports with true and redraws.
        notifySelectionChanged(true);
        invalidate();
        return resultHandleType;
    }

    /**
     * 현재 선택 범위에 해당하는 줄별 하이라이트 rect를 그립니다.
     * 줄바꿈이 있어도 각 줄에 맞춰 막대형 배경을 그립니다.
     */
    private void drawSelectionHighlight(Canvas canvas) {
        if (!hasActiveSelection() || getLayout() == null) {
            return;
        }

        int lineStart = getLayout().getLineForOffset(selectionStart);
        // selectionEnd is exclusive and may sit at the start of the next line, so the last line is
        // found from selectionEnd - 1.
        int lineEnd = getLayout().getLineForOffset(Math.max(selectionStart, selectionEnd - 1));
        for (int line = lineStart; line <= lineEnd; line++) {
            if (buildSelectionLineRect(line, tempRect)) {
                canvas.drawRoundRect(tempRect, highlightRadius, highlightRadius, highlightPaint);
            }
        }
    }

    /**
     * 시작 핸들이나 끝 핸들의 문장 줄 좌표를 계산합니다.
     * 시작 핸들은 선택 rect의 왼쪽, 끝 핸들은 오른쪽 가장자리를 기준으로 합니다.
     */
    private boolean resolveHandleAnchor(
            boolean startHandle,
            @NonNull PointF outAnchor,
            boolean useSelectionLineForDrag
    ) {
        Layout layout = getLayout();
        if (layout == null) {
            return false;
        }

        int lineIndex = startHandle
                ? layout.getLineForOffset(selectionStart)
                : layout.getLineForOffset(Math.max(selectionStart, selectionEnd - 1));
        if (!resolveHandleAnchorRect(lineIndex, startHandle, tempRect)) {
            outAnchor.set(0f, 0f);
            return false;
        }

        // The start anchor sits on the rect's left edge and the end anchor on its right; y is the
        // rect top for display or its vertical center for drag tracking.
        float anchorX = startHandle ? tempRect.left : tempRect.right;
        float anchorY = useSelectionLineForDrag ? tempRect.centerY() : tempRect.top;
        outAnchor.set(anchorX, anchorY);
        return true;
    }

    /**
     * 핸들이 가리켜야 하는 줄의 선택 rect를 계산하고, 해당 줄에 선택 영역이 없으면
     * 시작 핸들은 다음 줄, 끝 핸들은 이전 줄 방향으로 찾아 보정합니다.
     */
    private boolean resolveHandleAnchorRect(
            int preferredLine,
            boolean startHandle,
            @NonNull RectF outRect
    ) {
        // If the preferred line gives no rect, the start handle searches later lines and the end
        // handle earlier ones, stopping at the first line that has one.
        if (buildSelectionLineRect(preferredLine, outRect)) {
            return true;
        }

        if (startHandle) {
            for (int line = preferredLine + 1; line < getLayout().getLineCount(); line++) {
                if (buildSelectionLineRect(line, outRect)) {
                    return true;
                }
            }
            return false;
        }

        for (int line = preferredLine - 1; line >= 0; line--) {
            if (buildSelectionLineRect(line, outRect)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 현재 선택 범위가 차지하는 전체 bounds를 계산합니다.
     */
    private boolean calculateSelectionBounds(@NonNull RectF outBounds) {
        outBounds.setEmpty();
        if (!hasActiveSelection() || getLayout() == null) {
            return false;
        }

        int lineStart = getLayout().getLineForOffset(selectionStart);
        int lineEnd = getLayout().getLineForOffset(Math.max(selectionStart, selectionEnd - 1));
        for (int line = lineStart; line <= lineEnd; line++) {
            if (!buildSelectionLineRect(line, tempRect)) {
                continue;
            }
            // The first rect found seeds the bounds and later ones are unioned, so lines without a
            // rect do not pull the bounds toward (0, 0).
            if (outBounds.isEmpty()) {
                outBounds.set(tempRect);
            } else {
                outBounds.union(tempRect);
            }
        }
        return !outBounds.isEmpty();
    }

    /**
     * 특정 줄 안에서 선택된 구간만 포함하는 rect를 만듭니다.
     * 선택 영역이 실제 글자 범위와 어긋나지 않도록 줄의 폭과 baseline/ascent/descent를 함께 반영합니다.
     */
    private boolean buildSelectionLineRect(int lineIndex, @NonNull RectF outRect) {
        if (getLayout() == null || !hasActiveSelection()) {
            outRect.setEmpty();
            return false;
        }

        int lineStart = getLayout().getLineStart(lineIndex);
        // The visible end leaves out trailing whitespace, so a line whose selected part is only
        // trailing spaces gives no rect.
        int lineEnd = getLayout().getLineVisibleEnd(lineIndex);
        int startOffset = Math.max(selectionStart, lineStart);
        int endOffset = Math.min(selectionEnd, lineEnd);
        if (endOffset <= startOffset) {
            if (selectionEnd > lineEnd) {
                if (selectionStart >= lineEnd) {
                    outRect.setEmpty();
                    return false;
                }
                startOffset = Math.max(selectionStart, lineStart);
                endOffset = lineEnd;
            } else {
                outRect.setEmpty();
                return false;
            }
        }

        float left = getTotalPaddingLeft() + getLayout().getPrimaryHorizontal(startOffset);
        float right = getTotalPaddingLeft() + getLayout().getPrimaryHorizontal(endOffset);
        // When the selection continues past this line, the rect reaches the line's right edge
        // instead of stopping at the last selected glyph.
        if (endOffset >= lineEnd && selectionEnd > lineEnd) {
            right = getTotalPaddingLeft() + getLayout().getLineRight(lineIndex);
        }
        // Horizontal positions can run right to left, as in RTL text, so the edges are swapped to
        // keep left <= right.
        if (right < left) {
            float temp = left;
            left = right;
            right = temp;
        }

        // Rects under 1dp wide are widened to 10dp so a selection at a zero-width position stays
        // visible.
        if (Math.abs(right - left) < dpToPx(1f)) {
            right = left + dpToPx(10f);
        }

        // Height comes from the baseline plus the paint's ascent and descent, not the full line
        // height, so extra line spacing is not highlighted.
        float top = resolveSelectionTop(lineIndex);
        float bottom = resolveSelectionBottom(lineIndex);
        outRect.set(left, top, right, bottom);
        return true;
    }

    private float resolveSelectionTop(int lineIndex) {
        if (getLayout() == null) {
            return 0f;
        }
        // Ascent is negative; with baseline 40, ascent -30 and padding 6, top is paddingTop + 40 -
        // 30 - 6 = paddingTop + 4.
        return getExtendedPaddingTop()
                + getLayout().getLineBaseline(lineIndex)
                + getPaint().getFontMetrics().ascent
                - highlightVerticalPadding;
    }

    private float resolveSelectionBottom(int lineIndex) {
        if (getLayout() == null) {
            return 0f;
        }
        return getExtendedPaddingTop()
                + getLayout().getLineBaseline(lineIndex)
                + getPaint().getFontMetrics().descent
                + highlightVerticalPadding;
    }

    /**
     * 선택 상태가 바뀌었을 때 외부에 통지합니다.
     */
    private void notifySelectionChanged(boolean userDefinedSelection) {
        // With no listener set, changes are silently not reported.
        if (onSelectionChangeListener != null) {
            onSelectionChangeListener.onSelectionChanged(this, userDefinedSelection);
        }
    }

    /**
     * 사용자가 원문에서 탭한 x/y 좌표를 문자열 offset으로 변환합니다.
     */
    private int resolveOffsetForTouch(float x, float y) {
        return resolveOffsetForTouch(x, y, false);
    }

    /**
     * 줄 끝을 넘어선 위치는 끝 핸들 모드에서는 줄의 보이는 끝 offset으로,
     * 일반 모드에서는 줄의 마지막 글자 offset으로 보정합니다.
     */
    private int resolveOffsetForTouch(float x, float y, boolean endHandleMode) {
        // Without a layout or text every position maps to offset 0.
        if (getLayout() == null || TextUtils.isEmpty(getText())) {
            return 0;
        }

        float localX = x - getTotalPaddingLeft();
        float localY = y - getExtendedPaddingTop();
        int lineCount = getLayout().getLineCount();

        // Above the text: offset 0, or the first line's visible end in end-handle mode.
        if (localY <= 0) {
            return endHandleMode ? getLayout().getLineVisibleEnd(0) : 0;
        }
        // Below the text: the last line's visible end in end-handle mode, or its last visible
        // character, never before its line start.
        if (localY >= getLayout().getHeight()) {
            int targetLineIndex = Math.max(0, lineCount - 1);
            int visibleEndOffset = getLayout().getLineVisibleEnd(targetLineIndex);
            if (endHandleMode) {
                return Math.max(0, visibleEndOffset);
            }
            int lineStart = getLayout().getLineStart(targetLineIndex);
            return Math.max(lineStart, visibleEndOffset - 1);
        }

        // The clamp keeps the vertical lookup inside the layout height before picking the line.
        int lineIndex = getLayout().getLineForVertical((int) Math.max(0, Math.min(localY, getLayout().getHeight())));
        int lineStart = getLayout().getLineStart(lineIndex);
        int lineVisibleEnd = getLayout().getLineVisibleEnd(lineIndex);
        int lastVisibleOffset = Math.max(lineStart, lineVisibleEnd - 1);
        float lineLeft = getLayout().getLineLeft(lineIndex);
        float lineRight = getLayout().getLineRight(lineIndex);

        // Left of the line content maps to the line start; right of it maps to the visible end or
        // the last visible character.
        if (localX <= lineLeft) {
            return lineStart;
        }
        if (localX >= lineRight) {
            return endHandleMode ? lineVisibleEnd : lastVisibleOffset;
        }

        // getOffsetForPosition takes the view coordinates x and y, not the padding-adjusted localX
        // and localY.
        int index = getOffsetForPosition(x, y);
        if (index > lineVisibleEnd) {
            return endHandleMode ? lineVisibleEnd : lastVisibleOffset;
        }

        // In normal mode an offset at the visible end is pulled back onto the last character, so a
        // start never lands after the line's text.
        if (!endHandleMode && index >= lineVisibleEnd) {
            return lastVisibleOffset;
        }
        return Math.max(lineStart, index);
    }

    /**
     * preview 텍스트가 원문에서 두 번 이상 나타나더라도, 클릭 위치와 가장 가까운 구간을 선택합니다.
     */
    private int[] findNearestRange(String text, String selectedText, int focusOffset) {
        int bestStart = -1;
        int bestDistance = Integer.MAX_VALUE;
        int expectedLength = selectedText.length();
        // Visits every occurrence, overlapping ones included, by resuming one character after each
        // match start; strict less-than keeps the earliest match on a tie.
        for (int searchIndex = 0; searchIndex < text.length(); ) {
            int start = text.indexOf(selectedText, searchIndex);
            if (start < 0) {
                break;
            }
            int end = start + expectedLength;
            int distance = 0;
            // Distance is 0 when the focus lies anywhere in [start, end], including both edges,
            // which ends the search at once.
            if (focusOffset < start) {
                distance = start - focusOffset;
            } else if (focusOffset > end) {
                distance = focusOffset - end;
            }
            if (distance < bestDistance) {
                bestDistance = distance;
                bestStart = start;
                if (distance == 0) {
                    break;
                }
            }
            searchIndex = start + 1;
        }

        // Returns null when the preview text never occurs, so the caller keeps the full-text
        // range.
        return bestStart < 0 ? null : new int[]{bestStart, bestStart + expectedLength};
    }

    /**
     * 문자열 길이를 넘지 않도록 offset 값을 원문 범위 안으로 잠급니다.
     */
    private int clampOffset(int value) {
        // Empty text always yields 0; otherwise the result lies in [0, length], with length
        // allowed as an exclusive end.
        int length = getText() == null ? 0 : getText().length();
        if (length <= 0) {
            return 0;
        }
        return Math.max(0, Math.min(value, length));
    }

    /**
     * dp 값을 px 값으로 변환합니다.
     */
    private float dpToPx(float dp) {
        // Pixels are dp times display density, e.g. 10dp at density 2.5 is 25px.
        return dp * getResources().getDisplayMetrics().density;
    }
}
