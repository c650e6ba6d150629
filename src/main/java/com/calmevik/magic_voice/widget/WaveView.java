package com.calmevik.magic_voice.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrolling bar graph of the latest audio levels: each addData call appends one bar on the right
 * and the oldest bar drops off the left once the view is full.
 */
public class WaveView extends View {
    /**
     * Largest level; a level of maxValue fills the view's height.
     */
    private int maxValue = Short.MAX_VALUE;
    private float space = 4f;
    private float waveStokeWidth = 4f;
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint baselinePaint = new Paint();
    private final List<Short> dataList = new ArrayList<>();

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wavePaint.setColor(Color.parseColor("#4A7BFF"));
        wavePaint.setStrokeWidth(waveStokeWidth);
        wavePaint.setStrokeCap(Paint.Cap.ROUND);
        baselinePaint.setColor(Color.parseColor("#C8D4F5"));
    }

    /**
     * Appends one level; negative levels count by their size.
     */
    public void addData(short data) {
        synchronized (dataList) {
            dataList.add((short) Math.min(Math.abs((int) data), maxValue));
            int capacity = getCapacity();
            while (capacity > 0 && dataList.size() > capacity) {
                dataList.remove(0);
            }
        }
        postInvalidate();
    }

    public void clear() {
        synchronized (dataList) {
            dataList.clear();
        }
        postInvalidate();
    }

    private int getCapacity() {
        return (int) (getWidth() / (waveStokeWidth + space));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY, getWidth(), centerY, baselinePaint);
        synchronized (dataList) {
            float x = getWidth() - waveStokeWidth / 2;
            for (int i = dataList.size() - 1; i >= 0; i--) {
                float half = Math.max(1f, dataList.get(i) * centerY / maxValue);
                canvas.drawLine(x, centerY - half, x, centerY + half, wavePaint);
                x -= waveStokeWidth + space;
            }
        }
    }
}
