/*
 * Draws a bitmap center-cropped inside a rounded-end rectangle, with a grey outline and a black
 * progress stroke running along that outline. onSizeChanged builds the outer path for the strokes,
 * the smaller inner path for the image clip and the PathMeasure. onDraw uses the PathMeasure to
 * cut the progress segment. setImageBitmap and setProgress only store values and invalidate;
 * nothing is drawn until a bitmap is set.
 */
package com.fenmelor.calmevik.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 绘制圆角四边形进度条
 */
public class ProgressAvatarView extends View {
    private Bitmap bitmap;
    private Paint imagePaint;
    private Paint bgStrokePaint;
    private Paint progressPaint;

    private Path clipPath;        // 用于背景描边和进度路径
    private Path innerClipPath;   // 用于图片裁剪
    private Path progressPath;
    /**
     * Starts at 1, so the progress stroke covers the whole outline until setProgress is called.
     */
    private float progress = 1f;  // 进度值 0~1

    private PathMeasure pathMeasure;
    private float strokeWidth;

    public ProgressAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        strokeWidth = dp(2);
        imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        bgStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgStrokePaint.setStyle(Paint.Style.STROKE);
        bgStrokePaint.setColor(Color.parseColor("#CCCCCC"));
        bgStrokePaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(Color.parseColor("#000000"));
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        clipPath = new Path();
        innerClipPath = new Path();  
        progressPath = new Path();
    }

    public void setImageBitmap(Bitmap bmp) {
        this.bitmap = bmp;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(1, progress));
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        buildPath(w, h);
    }

    /**
     * Each corner radius is half the inset height, so the short ends are semicircles whenever the
     * width is at least the height. The image rectangle sits a further 2 dp inside the stroke
     * rectangle, which leaves a gap between picture and ring.
     */
    private void buildPath(int w, int h) {
        clipPath.reset();
        innerClipPath.reset();
        float radius = Math.max(0, (h - strokeWidth * 2) / 2f);
        
        // 外部圆角四边形，用于背景和进度条
        RectF rect = new RectF(
                strokeWidth,
                strokeWidth,
                w - strokeWidth,
                h - strokeWidth
        );
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        
        // 内部圆角四边形，用于图片裁剪，比外部小一些
        float innerMargin = strokeWidth + dp(2);
        float innerRadius = Math.max(0, (h - innerMargin * 2) / 2f);
        RectF innerRect = new RectF(
                innerMargin,
                innerMargin,
                w - innerMargin,
                h - innerMargin
        );
        innerClipPath.addRoundRect(innerRect, innerRadius, innerRadius, Path.Direction.CW);

        pathMeasure = new PathMeasure(clipPath, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without a bitmap, neither the outline nor the progress is drawn either.
        if (bitmap == null) return;

        // 1. 绘制内部圆角裁剪的图片
        canvas.save();
        canvas.clipPath(innerClipPath);  // 使用内部路径裁剪
        
        // 计算内部区域的尺寸
        float innerMargin = strokeWidth + dp(2);
        float innerWidth = getWidth() - innerMargin * 2;
        float innerHeight = getHeight() - innerMargin * 2;
        
        float bmpW = bitmap.getWidth();
        float bmpH = bitmap.getHeight();
        float viewRatio = innerWidth / innerHeight;
        float bmpRatio = bmpW / bmpH;
        Rect src;
        // Center crop: the source rectangle keeps the inner area's aspect ratio and trims the
        // longer bitmap side equally. For example, a 200x100 inner area (ratio 2) with a 300x300
        // bitmap takes the else branch: scaleH = 150, y = 75, and the source is (0, 75, 300, 225).
        if (bmpRatio > viewRatio) {
            float scaleW = bmpH * viewRatio;
            float x = (bmpW - scaleW) / 2f;
            src = new Rect(Math.round(x), 0, Math.round(x + scaleW), Math.round(bmpH));
        } else {
            float scaleH = bmpW / viewRatio;
            float y = (bmpH - scaleH) / 2f;
            src = new Rect(0, Math.round(y), Math.round(bmpW), Math.round(y + scaleH));
        }
        
        // 在内部区域绘制图片
        RectF destRect = new RectF(
                innerMargin,
                innerMargin,
                getWidth() - innerMargin,
                getHeight() - innerMargin
        );
        canvas.drawBitmap(bitmap, src, destRect, imagePaint);
        canvas.restore();

        // 2. 绘制灰色背景描边
        canvas.drawPath(clipPath, bgStrokePaint);

        // 3. 绘制黑色进度条（从路径长度的1/4处开始）
        progressPath.reset();
        float len = pathMeasure.getLength();
        
        // Drawing starts a quarter of the way along the path and covers progress times its length,
        // wrapping past the path's closing point. At progress 0.5 the segment runs from 0.25 to
        // 0.75 of the length. At 0.9 it runs from 0.25 to 1.0, then from 0 to 0.15, where the
        // second getSegment call without moveTo continues the same stroke.
        float startD = len / 4;  // 起点位置
        float endD = Math.min(len, startD + progress * len);
        
        // 先绘制到终点
        pathMeasure.getSegment(startD, endD, progressPath, true);
        
        // 如果进度超过75%，从路径起点继续绘制剩余部分
        if (progress > 0.75f) {
            float remainingProgress = progress - 0.75f;
            float remainingLen = remainingProgress * len;
            pathMeasure.getSegment(0, Math.min(len, remainingLen), progressPath, false);
        }
        
        canvas.drawPath(progressPath, progressPaint);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
