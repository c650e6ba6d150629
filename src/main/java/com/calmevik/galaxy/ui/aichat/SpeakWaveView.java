/*
 * Draws a row of rounded vertical bars whose heights follow a list of short values, anchored to
 * the view's bottom. Values come either from addData, which keeps a small sliding window and
 * throttles redraws, or from setRandomData, which picks random targets that a background thread
 * approaches one unit every few milliseconds. The datas list is shared by that thread and the UI
 * thread; the view's own reads and writes of it synchronize on the view. onDetachedFromWindow
 * stops the thread.
 */
package com.calmevik.galaxy.ui.aichat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.calmevik.galaxy.R;

import java.util.ArrayList;
import java.util.Random;

public class SpeakWaveView extends View {

    private float mHeight;
    private float mWidth;
    private Paint mWavePaint;
    private int mWaveColor = Color.BLACK;
    private float waveStrokeWidth = 4;
    private int invalidateTime = 118;
    public ArrayList<Short> datas = new ArrayList<>();
    /**
     * Divisor that maps a value to the 0..1 bar scale in drawWave, and the clamp limit in addData.
     */
    private short max = 400;
    private float space = 1;
    public static final int SEND_DATA_TIME_INTERVAL = 6;
    private long drawTime;
    private boolean isMaxConstant = false;
    private static final int SHAPE_COUNT = 4;
    private final short[] targetData = new short[SHAPE_COUNT];
    private final short[] threadData = new short[SHAPE_COUNT];
    private volatile Thread senderThread;
    private volatile boolean isSending = false;
    /**
     * Initial bar count from the layout attribute, defaulting to SHAPE_COUNT; the sender thread
     * only ever writes the first SHAPE_COUNT entries.
     */
    private int mShapCount;

    public SpeakWaveView(Context context) {
        this(context, null);
    }

    public SpeakWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeakWaveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SpeakWaveView, defStyle, 0);
        mWaveColor = a.getColor(R.styleable.SpeakWaveView_speak_waveColor, mWaveColor);
        // Update TypedArray attributes if attributes are defined.
        waveStrokeWidth = a.getDimension(R.styleable.SpeakWaveView_speak_waveStokeWidth, waveStrokeWidth);
        max = (short) a.getInt(R.styleable.SpeakWaveView_speak_maxValue, max);
        invalidateTime = a.getInt(R.styleable.SpeakWaveView_speak_invalidateTime, invalidateTime);
        mShapCount = a.getInt(R.styleable.SpeakWaveView_speak_shape_count, SHAPE_COUNT);
        space = a.getDimension(R.styleable.SpeakWaveView_speak_space, space);
        a.recycle();
        initPainters();
        datas.clear();
        // Every bar starts at 300, so the view is not empty before any data arrives.
        for(int i = 0; i < mShapCount; i++) {
            datas.add((short) 300);
        }
    }

    private void initPainters() {
        mWavePaint = new Paint();
        mWavePaint.setColor(mWaveColor);
        mWavePaint.setStrokeWidth(SizeUtils.dp2px(waveStrokeWidth));
        mWavePaint.setAntiAlias(true);
        mWavePaint.setStyle(Paint.Style.FILL);
    }

    public short getMax() {
        return max;
    }

    public void setMax(short max) {
        this.max = max;
    }

    public float getSpace() {
        return space;
    }

    public void setSpace(float space) {
        this.space = space;
    }

    public int getmWaveColor() {
        return mWaveColor;
    }

    public void setmWaveColor(int mWaveColor) {
        this.mWaveColor = mWaveColor;
        invalidateNow();
    }

    public float getWaveStrokeWidth() {
        return waveStrokeWidth;
    }

    public void setWaveStrokeWidth(float waveStrokeWidth) {
        this.waveStrokeWidth = waveStrokeWidth;
        invalidateNow();
    }

    public int getInvalidateTime() {
        return invalidateTime;
    }

    public void setInvalidateTime(int invalidateTime) {
        this.invalidateTime = invalidateTime;
    }

    public boolean isMaxConstant() {
        return isMaxConstant;
    }

    public void setMaxConstant(boolean maxConstant) {
        isMaxConstant = maxConstant;
    }

    public void invalidateNow() {
        initPainters();
        invalidate();
    }

    public synchronized void clear() {
        // With the list empty nothing is drawn, and the sender loop updates nothing because it is
        // bounded by the list size.
        datas.clear();
        invalidateNow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawWave(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mWidth = w;
        mHeight = h;
    }

    private synchronized void drawWave(Canvas canvas) {
        for(int i = 0; i < datas.size(); i++) {
            RectF rectF = new RectF();
            short data = datas.get(i);
            // Higher values give shorter bars: with height 100, stroke width 4 and max 400, a
            // value of 200 gives b 0.5 and top 50 + 42 × 0.5 = 71, so the bar spans 71 to 100,
            // while 0 reaches up to 50.
            float b = data * 1f / max;
            rectF.top = mHeight / 2 + (mHeight / 2 - waveStrokeWidth * 2) * b;
            rectF.bottom = mHeight;
            // Bars run left to right from x 0; with stroke width 4 and space 1 the third bar (i 2)
            // covers x 10 to 14.
            rectF.left = i * (waveStrokeWidth + space);
            rectF.right = rectF.left + waveStrokeWidth;
            canvas.drawRoundRect(rectF, waveStrokeWidth / 2, waveStrokeWidth / 2, mWavePaint);//小角度
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the sender so it no longer posts redraws for a detached view.
        stopSending();
    }

    public void addData(short data) {
        if(data < 0) {
            data = (short) (-data);
        }
        if(data > max && !isMaxConstant) {
            data = max;
        }
        synchronized (this) {
            // The check runs before the add, so the list settles at SHAPE_COUNT + 1 values: with 5
            // stored, one is dropped and one added, keeping 5.
            if(datas.size() > SHAPE_COUNT) {
                datas.remove(0);
            }
            datas.add(data);
        }
        long nowTime = System.currentTimeMillis();
        // Redraws at most once per invalidateTime; values arriving in between are stored and
        // appear on the next redraw.
        if(nowTime - drawTime > invalidateTime) {
            invalidate();
            drawTime = System.currentTimeMillis();
        }
    }

    public synchronized void setRandomData() {
        // Targets fall in 1..150, 80..229, 150..429 and 80..279.
        targetData[0] = (short) (new Random().nextInt(150) + 1);
        targetData[1] = (short) (new Random().nextInt(150) + 80);
        targetData[2] = (short) (new Random().nextInt(280) + 150);
        targetData[3] = (short) (new Random().nextInt(200) + 80);
        // If the sender is already running, startSending does nothing and the loop simply heads
        // for the new targets.
        startSending();
    }

    public synchronized void startSending() {
        if(senderThread == null) {
            isSending = true;
            senderThread = new Thread(() -> {
                while(isSending && Thread.currentThread() == senderThread){
                    for (int i = 0; i < targetData.length; i++) {
                        // Each pass moves every value one unit toward its target, so a change from
                        // 0 to 150 takes 150 passes, at least 900 ms with the 6 ms sleep.
                        if (threadData[i] > targetData[i]) {
                            threadData[i]--;
                        } else if (threadData[i] < targetData[i]) {
                            threadData[i]++;
                        }
                    }
                    synchronized (SpeakWaveView.this) {
                        for(int i = 0; i < SHAPE_COUNT && i < datas.size(); i++) {
                            // Only entries that currently exist in datas are updated.
                            datas.set(i, threadData[i]);
                        }
                    }
                    // invalidate is posted to the UI thread because this loop runs on the
                    // background thread.
                    post(() -> invalidate());
                    try {
                        Thread.sleep(SEND_DATA_TIME_INTERVAL);
                    } catch (InterruptedException e) {
                        // An interrupt is only logged; the loop keeps going until stopSending.
                        e.printStackTrace();
                    }
                }
            });
            senderThread.start();
        }

    }

    public synchronized void stopSending() {
        isSending = false;
        // Clearing the reference lets a later startSending create a fresh thread. The old loop
        // exits at its next check, since it is no longer the current sender thread.
        senderThread = null;
    }
}
