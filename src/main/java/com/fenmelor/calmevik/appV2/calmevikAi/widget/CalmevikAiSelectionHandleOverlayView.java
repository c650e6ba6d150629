/*
 * Draws the two selection handles, each a rounded stem with a circle below it, on top of a bound
 * selection text view, and turns touches on them into selection changes. refreshHandleState asks
 * the text view for on-screen anchors, converts them to overlay coordinates and fills the draw and
 * touch rectangles. onDraw paints from the draw rectangles, while onTouchEvent hit-tests the touch
 * rectangles. A drag sends the finger position, corrected by a stored offset, back to the text
 * view, refreshes the handles and notifies the listener. refreshHandleState must run again after
 * any selection or layout change, or drawing and hit-testing use stale rectangles.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Overlay dedie aux manipulateurs de selection.
 *
 * <p>Elle demande au widget de selection de retourner les ancres ecran
 * puis effectue elle-meme le dessin et la gestion tactile.</p>
 */
public class CalmevikAiSelectionHandleOverlayView extends View {

    private static final int HANDLE_COLOR = Color.parseColor("#0088FF");
    /**
     * The touch area reaches this many radii to each side of the anchor, so with a 7.5dp radius
     * the target is 42dp wide instead of 15dp.
     */
    private static final float HANDLE_TOUCH_SCALE = 2.8f;
    /**
     * Pulls the circle up so it overlaps the bottom of the stem by this amount.
     */
    private static final float HANDLE_CIRCLE_LIFT_DP = 2f;

    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Screen coordinates filled by the text view; the anchor points position the drawing.
     */
    private final PointF startAnchor = new PointF();
    private final PointF endAnchor = new PointF();
    /**
     * Screen coordinates filled separately by the text view and used only to compute the drag
     * offset.
     */
    private final PointF startDragAnchor = new PointF();
    private final PointF endDragAnchor = new PointF();
    /**
     * Overlay-local rectangles; an empty rectangle means that handle is neither drawn nor
     * touchable.
     */
    private final RectF startDrawBounds = new RectF();
    private final RectF endDrawBounds = new RectF();
    private final RectF startTouchBounds = new RectF();
    private final RectF endTouchBounds = new RectF();
    private final float handleStemWidth;
    private final float handleRadius;
    private final float minHandleStemHeight;
    private final float handleCircleLift;

    private CalmevikAiSelectionTextView targetTextView;
    private OnHandleDragListener onHandleDragListener;
    // 0 = aucune poignee, 1 = poignee de debut, 2 = poignee de fin
    private int activeHandle = 0;
    /**
     * Raw finger position minus the drag anchor at press time, subtracted on every move so the
     * handle does not jump under the finger.
     */
    private float dragOffsetX = 0f;
    private float dragOffsetY = 0f;

    public CalmevikAiSelectionHandleOverlayView(Context context) {
        this(context, null);
    }

    public CalmevikAiSelectionHandleOverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalmevikAiSelectionHandleOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handlePaint.setColor(HANDLE_COLOR);
        handleStemWidth = dpToPx(2.5f);
        handleRadius = dpToPx(7.5f);
        minHandleStemHeight = dpToPx(13f);
        handleCircleLift = dpToPx(HANDLE_CIRCLE_LIFT_DP);
        // Makes sure the framework calls onDraw for this view.
        setWillNotDraw(false);
    }

    public void setOnHandleDragListener(OnHandleDragListener onHandleDragListener) {
        this.onHandleDragListener = onHandleDragListener;
    }

    public void bindSelectionTextView(CalmevikAiSelectionTextView selectionTextView) {
        // Rebinding the same view keeps any drag in progress and only recomputes geometry; a new
        // view or null resets the drag state first.
        if (targetTextView == selectionTextView && selectionTextView != null) {
            refreshHandleState();
            return;
        }

        targetTextView = selectionTextView;
        activeHandle = 0;
        dragOffsetX = 0f;
        dragOffsetY = 0f;
        refreshHandleState();
    }

    public void clearSelectionHandles() {
        targetTextView = null;
        activeHandle = 0;
        dragOffsetX = 0f;
        dragOffsetY = 0f;
        startDrawBounds.setEmpty();
        endDrawBounds.setEmpty();
        startTouchBounds.setEmpty();
        endTouchBounds.setEmpty();
        invalidate();
    }

    public void refreshHandleState() {
        // A missing, hidden or selection-less view empties every rectangle, so nothing is drawn
        // and onTouchEvent ignores touches.
        if (targetTextView == null || !targetTextView.isShown() || !targetTextView.hasActiveSelection()) {
            startDrawBounds.setEmpty();
            endDrawBounds.setEmpty();
            startTouchBounds.setEmpty();
            endTouchBounds.setEmpty();
            invalidate();
            return;
        }

        // Both anchor pairs must be available; if either fill fails, the handles are cleared the
        // same way.
        if (!targetTextView.fillHandleAnchorsOnScreen(startAnchor, endAnchor)
            || !targetTextView.fillHandleDragAnchorsOnScreen(startDragAnchor, endDragAnchor)) {
            startDrawBounds.setEmpty();
            endDrawBounds.setEmpty();
            startTouchBounds.setEmpty();
            endTouchBounds.setEmpty();
            invalidate();
            return;
        }

        // Anchors are in screen space; subtracting the overlay's screen origin gives canvas
        // coordinates.
        int[] overlayLocationOnScreen = new int[2];
        getLocationOnScreen(overlayLocationOnScreen);
        buildHandleBounds(
            startAnchor.x - overlayLocationOnScreen[0],
            startAnchor.y - overlayLocationOnScreen[1],
            startDrawBounds,
            startTouchBounds
        );
        buildHandleBounds(
            endAnchor.x - overlayLocationOnScreen[0],
            endAnchor.y - overlayLocationOnScreen[1],
            endDrawBounds,
            endTouchBounds
        );
        invalidate();
    }

    /**
     * Unions whichever touch rectangles exist and shifts the result back to screen coordinates; it
     * returns an empty RectF when neither handle exists.
     */
    public RectF getHandleInteractionBoundsOnScreen() {
        RectF boundsOnScreen = new RectF();
        if (startTouchBounds.isEmpty() && endTouchBounds.isEmpty()) {
            return boundsOnScreen;
        }

        if (!startTouchBounds.isEmpty()) {
            boundsOnScreen.set(startTouchBounds);
        }
        if (!endTouchBounds.isEmpty()) {
            if (boundsOnScreen.isEmpty()) {
                boundsOnScreen.set(endTouchBounds);
            } else {
                boundsOnScreen.union(endTouchBounds);
            }
        }

        int[] overlayLocationOnScreen = new int[2];
        getLocationOnScreen(overlayLocationOnScreen);
        boundsOnScreen.offset(overlayLocationOnScreen[0], overlayLocationOnScreen[1]);
        return boundsOnScreen;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawHandle(canvas, startDrawBounds);
        drawHandle(canvas, endDrawBounds);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A drag can only start while both handles are present; otherwise the touch falls through
        // to views below.
        if (event == null || targetTextView == null || startTouchBounds.isEmpty() || endTouchBounds.isEmpty()) {
            return false;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // getX and getY are overlay-local, the same space as the touch rectangles.
                activeHandle = resolveActiveHandle(event.getX(), event.getY());
                if (activeHandle == 0) {
                    return false;
                }

                // Raw coordinates are used because the drag anchors are in screen space.
                updateDragOffset(activeHandle, event.getRawX(), event.getRawY());
                // Stops a parent, such as a scrolling container, from taking over the gesture
                // mid-drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;

            case MotionEvent.ACTION_MOVE:
                if (activeHandle == 0) {
                    return false;
                }

                // La poignee active peut s'inverser si elle croise l'autre extremite
                int droppedHandle = targetTextView.updateSelectionForHandleDrag(
                    activeHandle,
                    event.getRawX() - dragOffsetX,
                    event.getRawY() - dragOffsetY
                );
                // The refresh must come before updateDragOffset, because it refills the drag
                // anchors that the new offset is measured against.
                refreshHandleState();
                // When the text view reports that the dragged end has become the other handle, the
                // offset is re-measured against that handle's drag anchor.
                if (droppedHandle != activeHandle) {
                    updateDragOffset(droppedHandle, event.getRawX(), event.getRawY());
                }
                activeHandle = droppedHandle;
                notifyHandleDragChanged(true);
                return true;

            // Release applies the final position exactly as a move does, then clears the drag
            // state and lets the parent intercept again.
            case MotionEvent.ACTION_UP:
                if (activeHandle == 0) {
                    return false;
                }

                int finalHandle = targetTextView.updateSelectionForHandleDrag(
                    activeHandle,
                    event.getRawX() - dragOffsetX,
                    event.getRawY() - dragOffsetY
                );
                refreshHandleState();
                if (finalHandle != activeHandle) {
                    updateDragOffset(finalHandle, event.getRawX(), event.getRawY());
                }
                notifyHandleDragChanged(true);
                activeHandle = 0;
                dragOffsetX = 0f;
                dragOffsetY = 0f;
                getParent().requestDisallowInterceptTouchEvent(false);
                // Reports the finished gesture as a click so click handling and accessibility see
                // it.
                performClick();
                return true;

            // Cancel drops the drag without applying a position or notifying the listener.
            case MotionEvent.ACTION_CANCEL:
                activeHandle = 0;
                dragOffsetX = 0f;
                dragOffsetY = 0f;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;

            default:
                return false;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Every call in this class passes true for fromUser.
     */
    private void notifyHandleDragChanged(boolean fromUser) {
        if (onHandleDragListener != null && targetTextView != null) {
            onHandleDragListener.onHandleDrag(targetTextView, fromUser);
        }
    }

    /**
     * Returns 1 for start, 2 for end and 0 for neither; start is tested first, so it wins where
     * the two touch areas overlap.
     */
    private int resolveActiveHandle(float touchXInOverlay, float touchYInOverlay) {
        if (startTouchBounds.contains(touchXInOverlay, touchYInOverlay)) {
            return 1;
        }

        if (endTouchBounds.contains(touchXInOverlay, touchYInOverlay)) {
            return 2;
        }

        return 0;
    }

    /**
     * Example: pressing at raw x 500 with the drag anchor at 490 stores 10, so a later move to 600
     * sends 590 to the text view.
     */
    private void updateDragOffset(int handleType, float rawX, float rawY) {
        PointF handleAnchor = handleType == 1 ? startDragAnchor : endDragAnchor;
        dragOffsetX = rawX - handleAnchor.x;
        dragOffsetY = rawY - handleAnchor.y;
    }

    /**
     * Example at density 1 with line height 20: the stem height is max(13, 20) = 20, so anchorY
     * 100 gives a stem bottom of 120 and a circle centre of 125.5. The draw box then spans 100 to
     * 133, and the touch box spans 92.5 to 146.5.
     */
    private void buildHandleBounds(float anchorX, float anchorY, RectF outDrawBounds, RectF outTouchBounds) {
        float stemBottom = anchorY + resolveHandleStemHeight();
        float circleCenterY = stemBottom + handleRadius - handleCircleLift;
        outDrawBounds.set(
            anchorX - handleRadius,
            anchorY,
            anchorX + handleRadius,
            circleCenterY + handleRadius
        );
        outTouchBounds.set(
            anchorX - handleRadius * HANDLE_TOUCH_SCALE,
            anchorY - handleRadius,
            anchorX + handleRadius * HANDLE_TOUCH_SCALE,
            circleCenterY + handleRadius * HANDLE_TOUCH_SCALE
        );
    }

    /**
     * Rebuilds the stem and circle from the top and horizontal centre of the draw bounds, using
     * the same stem-height rule that buildHandleBounds used.
     */
    private void drawHandle(Canvas canvas, RectF drawBounds) {
        if (canvas == null || drawBounds.isEmpty()) {
            return;
        }

        float centerX = drawBounds.centerX();
        float stemTop = drawBounds.top;
        float stemBottom = stemTop + resolveHandleStemHeight();
        float circleCenterY = stemBottom + handleRadius - handleCircleLift;
        // A corner radius of half the stem width rounds both ends of the stem.
        canvas.drawRoundRect(
            centerX - handleStemWidth / 2f,
            stemTop,
            centerX + handleStemWidth / 2f,
            stemBottom,
            handleStemWidth / 2f,
            handleStemWidth / 2f,
            handlePaint
        );
        canvas.drawCircle(
            centerX,
            circleCenterY,
            handleRadius,
            handlePaint
        );
    }

    /**
     * The stem is at least 13dp long and grows with the text view's line height, so the circle
     * sits below the selected line.
     */
    private float resolveHandleStemHeight() {
        if (targetTextView == null) {
            return minHandleStemHeight;
        }

        return Math.max(minHandleStemHeight, targetTextView.getLineHeight());
    }

    /**
     * Example: at density 2.0, the 7.5dp radius becomes 15px.
     */
    private float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    /**
     * Notifie chaque deplacement de poignee de selection.
     */
    public interface OnHandleDragListener {

        /**
         * Called after each drag move and once more on release.
         */
        void onHandleDrag(CalmevikAiSelectionTextView selectionTextView, boolean fromUser);
    }
}
