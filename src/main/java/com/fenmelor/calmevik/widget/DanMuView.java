/*
 * Scrolls a list of texts leftwards across the view in horizontal lanes. Positions are laid out
 * lazily on the first draw after setModels, with each text starting past the right edge behind the
 * previous text in its lane. Every frame moves all texts left by a fixed step and requests the
 * next frame. When the last text has left, positions are rebuilt for another pass if loop is set;
 * otherwise the texts are dropped and drawing stops.
 */
package com.fenmelor.calmevik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹幕: the texts scroll right to left, spread over `row` rows, one after another; with loop they
 * start again after the last has left.
 */
public class DanMuView extends View {
    private static final float SPEED_DP_PER_FRAME = 1.5f;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> models = new ArrayList<>();
    /**
     * One entry per text, index-aligned with models, holding the x position and the lane index.
     * The lane index is stored as a float in the same array.
     */
    private final List<float[]> positions = new ArrayList<>();
    private int row = 1;
    private boolean loop;
    private float gap;

    public DanMuView(Context context) {
        this(context, null);
    }

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(14 * density);
        // Spacing of 24 dp between consecutive texts in the same lane.
        gap = 24 * density;
    }

    public void setRow(int row) {
        this.row = Math.max(1, row);
    }

    public void setModels(List<String> models, boolean loop) {
        this.models.clear();
        this.models.addAll(models);
        this.loop = loop;
        // Clearing positions makes the next onDraw lay the new texts out from the right edge
        // again.
        positions.clear();
        invalidate();
    }

    private void layoutTexts() {
        float[] rowEnd = new float[row];
        for (int i = 0; i < models.size(); i++) {
            // Texts are dealt round-robin. With row 2, texts 0, 2 and 4 go to lane 0, and texts 1
            // and 3 go to lane 1.
            int r = i % row;
            // A text starts at the right edge or just after the previous text in its lane,
            // whichever is further right. Example: width 400, a first text 120 px wide and gap 24
            // put the next text in that lane at x = 544.
            float x = Math.max(getWidth(), rowEnd[r]);
            positions.add(new float[]{x, r});
            rowEnd[r] = x + textPaint.measureText(models.get(i)) + gap;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A width of 0 means the view is not laid out yet. Laying out now would start the texts at
        // the left edge instead of past the right edge.
        if (models.isEmpty() || getWidth() == 0) {
            return;
        }
        if (positions.isEmpty()) {
            layoutTexts();
        }
        float rowHeight = getHeight() / (float) row;
        // The step is 1.5 dp per frame, so the scrolling speed follows the frame rate rather than
        // elapsed time.
        float step = SPEED_DP_PER_FRAME * getResources().getDisplayMetrics().density;
        boolean anyVisible = false;
        for (int i = 0; i < models.size(); i++) {
            float[] position = positions.get(i);
            position[0] -= step;
            String text = models.get(i);
            if (position[0] + textPaint.measureText(text) > 0) {
                anyVisible = true;
            }
            // Places the baseline so the glyph box, from ascent (negative) down to descent, is
            // centred vertically in the lane.
            float baseline = rowHeight * position[1] + (rowHeight - textPaint.ascent() - textPaint.descent()) / 2;
            canvas.drawText(text, position[0], baseline, textPaint);
        }
        // anyVisible stays false only when every text's right end has moved to x 0 or further
        // left.
        if (!anyVisible) {
            positions.clear();
            if (!loop) {
                models.clear();
                return;
            }
        }
        postInvalidateOnAnimation();
    }
}
