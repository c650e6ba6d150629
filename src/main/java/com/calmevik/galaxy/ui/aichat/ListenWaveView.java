package com.calmevik.galaxy.ui.aichat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Waveform of the microphone while the user speaks. Each addData appends one amplitude on the
 * right and drops the oldest once the view is full; every bar is drawn centred on the middle
 * line, its height amplitude / max of the view's height.
 */
public class ListenWaveView extends View {

    private static final short MAX = 3000;
    private static final float BAR_WIDTH = 6;
    private static final float BAR_SPACE = 4;
    private static final float MIN_BAR_HEIGHT = 6;

    private final ArrayList<Short> datas = new ArrayList<>();
    private final Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();

    public ListenWaveView(Context context) {
        this(context, null);
    }

    public ListenWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListenWaveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mWavePaint.setColor(Color.WHITE);
        mWavePaint.setStyle(Paint.Style.FILL);
    }

    private int capacity() {
        return Math.max(1, (int) (getWidth() / (BAR_WIDTH + BAR_SPACE)));
    }

    public void addData(short data) {
        if (data < 0) {
            data = (short) -data;
        }
        if (data > MAX || data < 0) {
            data = MAX;
        }
        synchronized (datas) {
            datas.add(data);
            while (datas.size() > capacity()) {
                datas.remove(0);
            }
        }
        postInvalidate();
    }

    public void clear() {
        synchronized (datas) {
            datas.clear();
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        synchronized (datas) {
            // The newest sample is at the right edge.
            float left = getWidth() - datas.size() * (BAR_WIDTH + BAR_SPACE);
            for (short data : datas) {
                float half = Math.max(MIN_BAR_HEIGHT, getHeight() * (data * 1f / MAX)) / 2f;
                rectF.set(left, centerY - half, left + BAR_WIDTH, centerY + half);
                canvas.drawRoundRect(rectF, BAR_WIDTH / 2, BAR_WIDTH / 2, mWavePaint);
                left += BAR_WIDTH + BAR_SPACE;
            }
        }
    }
}
