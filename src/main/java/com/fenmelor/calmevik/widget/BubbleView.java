/*
 * Animates pictures as bubbles that rise through a rectangle centred in the view. setPicUrlList
 * picks up to ten distinct random URLs, inflates an item layout for each and has Glide load the
 * picture into it, keeping each pair as a BubbleViewPicBean. Once the view is attached, a
 * background thread ticks every mBubbleRefreshTime ms: it may spawn a bubble that reuses a random
 * bean's view, moves the live bubbles up and sideways, clears them all if a new list was set, and
 * posts an invalidate. onDraw then turns each bubble's view into a bitmap whose alpha grows as it
 * rises. Bubbles appear only after onSizeChanged has run, because spawning waits for mContentRectF
 * and all bounds come from mWaterRectF.
 */
package com.fenmelor.calmevik.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.bean.BubbleViewPicBean;
import com.calmevik.common.util.LogUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

public class BubbleView extends View {
    /**
     * Holds the last list accepted by setPicUrlList; the constructor starts it as an empty list.
     */
    private List<String> picUrlList;

    public List<String> getPicUrlList() {
        return picUrlList;
    }

    /**
     * One rising bubble; its view is the bean's inflated view, so several bubbles can draw the
     * same view.
     */
    private class Bubble {

        /**
         * Holds the image URL copied from the bean chosen at spawn time.
         */
        String picResourceID;
        View view;
        // animate property: position, radius
        float x, y;
        /**
         * Set in the range 78 to 84, used as a pixel offset for bounds and passed through dp2px
         * for the bitmap size.
         */
        int radius;

        // animate property: vertical speed, horizontal shaking speed
        float speedY, speedX;
    }

    // the general content area of the view excluding padding
    private RectF mContentRectF;
    /**
     * Pixel sizes converted from dp in the constructor; they shape the rectangle the bubbles move
     * in.
     */
    private float mBottleWidth, mBottleHeight, mBottleBorder, mBottleRadius, mBottleCapRadius;
    /**
     * Equals the bottle height, so the water rectangle spans the whole bottle.
     */
    private float mWaterHeight;
    private Path mBottlePath, mWaterPath;
    private Paint mBottlePaint, mWaterPaint;
    // =========================== draw bottle and water ==================================== //

    private int mBubbleMaxRadius = 85, mBubbleMinRadius = 78, mBubbleMaxSize = 5, mBubbleRefreshTime = 32, mBubbleMaxSpeedY = 8, mBubbleAlpha = 150, mBubbleStartAlpha = 10;
    /**
     * White paint whose alpha is reset per bubble in drawBubble.
     */
    private Paint mBubblePaint;
    /**
     * Live bubbles, capped at mBubbleMaxSize (5) by tryCreateBubble; the tick thread adds and
     * removes entries while onDraw reads them.
     */
    private ArrayList<Bubble> mBubbles = new ArrayList<>();
    /**
     * The running tick thread, or null when stopped.
     */
    private Thread mBubbleThread;
    /**
     * Empty until onSizeChanged sets it; it bounds spawning, sideways motion and removal at the
     * top.
     */
    private RectF mWaterRectF = new RectF();
    private Random random = new Random();

    //====================================== draw bubble===========================================//
    private final int PIC_SIZE = 10;
    /**
     * Rebuilt by setPicUrlList and read by tryCreateBubble, both under the lock on
     * BubbleView.class.
     */
    private List<BubbleViewPicBean> bubbleViewPicBeans = new ArrayList<>();

    /**
     * A null or empty list is logged and ignored, leaving the current pictures and bubbles
     * untouched.
     */
    public void setPicUrlList(List<String> picUrlList) {
        if(picUrlList == null || picUrlList.isEmpty()){
            LogUtil.e("setPicUrlList==>picUrlList must not be null or empty");
            return;
        }
        // Read by the tick thread, which clears every live bubble at its next tick so no bubble
        // still shows an old picture.
        isRemoveAll = true;
        this.picUrlList = picUrlList;

        // Draws random indices into a set until it holds min(10, size) distinct ones; a list of 3
        // URLs yields all 3 indices, a list of 25 yields 10 of them.
        HashSet<Integer> set = new HashSet<>();
        Random random = new Random();
        do {
            set.add(random.nextInt(picUrlList.size()));
        } while (set.size() < Math.min(PIC_SIZE, picUrlList.size()));

        // Same lock as in tryCreateBubble, so a spawn never picks from a half-rebuilt bean list.
        synchronized (BubbleView.class){
        bubbleViewPicBeans.clear();
        // One bean is built per set entry, using the URL at each randomly chosen position.
        for (int i : set) {
            String url = picUrlList.get(i);
            // Inflated with no parent; the view is never attached and is drawn only by measuring
            // and laying it out in createBitmap3.
            View bubble = inflate(getContext(), R.layout.item_bubble, null);
            ImageView iv_bubble = bubble.findViewById(R.id.iv_bubble);
            BubbleViewPicBean bubbleViewPicBean = new BubbleViewPicBean();

            // RoundedCorners takes a corner radius in pixels of the loaded bitmap.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(50));

            // The load is asynchronous, so a bubble spawned before it finishes is drawn from the
            // view as it stands then; dontAnimate makes the picture appear at once rather than
            // fading in across snapshots.
            Glide.with(bubble)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .centerCrop()
                    .apply(options)
                    .into(iv_bubble);
            bubbleViewPicBean.setImageView(bubble);
            bubbleViewPicBean.setImageViewUrl(url);
            bubbleViewPicBeans.add(bubbleViewPicBean);
        }}
    }

    public BubbleView(Context context) {
        this(context, null);
    }

    public BubbleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so this setup runs for every creation path.
     */
    public BubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBubble();

        // init bottle configs
        mBottleWidth = dp2px(260f); // default size
        mBottleHeight = dp2px(480f);
        mBottleBorder = dp2px(8f);
        mBottleRadius = dp2px(15f);
        mBottleCapRadius = dp2px(5f);
        mWaterHeight = dp2px(480f);

        mBottlePath = new Path();
        mWaterPath = new Path();

        mBottlePaint = new Paint();
        mBottlePaint.setAntiAlias(true);
        mBottlePaint.setStyle(Paint.Style.STROKE);
        mBottlePaint.setStrokeCap(Paint.Cap.ROUND);
        mBottlePaint.setColor(Color.WHITE);
        mBottlePaint.setStrokeWidth(mBottleBorder);



        mWaterPaint = new Paint();
        mWaterPaint.setAntiAlias(true);

        picUrlList = new ArrayList<>();
    }

    /**
     * Centres a fixed-size bottle in the padded content area; with a 1080 by 1920 content area and
     * density 3, the bottle spans x 150 to 930 and y 240 to 1680.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mContentRectF = new RectF(getPaddingLeft(), getPaddingTop(),
                w - getPaddingRight(), h - getPaddingBottom());

        // update bottle path
        float left = mContentRectF.centerX() - mBottleWidth / 2,
                top = mContentRectF.centerY() - mBottleHeight / 2,
                right = mContentRectF.centerX() + mBottleWidth / 2,
                bottom = mContentRectF.centerY() + mBottleHeight / 2;

        mBottlePath.reset();
        // The top ends flare outward by mBottleCapRadius through a quadratic curve before the
        // sides start.
        mBottlePath.moveTo(left - mBottleCapRadius, top - mBottleCapRadius);
        mBottlePath.quadTo(left, top - mBottleCapRadius, left, top);

        // Each bottom corner is a quadratic curve of radius mBottleRadius.
        mBottlePath.lineTo(left, bottom - mBottleRadius);
        mBottlePath.quadTo(left, bottom, left + mBottleRadius, bottom);

        mBottlePath.lineTo(right - mBottleRadius, bottom);
        mBottlePath.quadTo(right, bottom, right, bottom - mBottleRadius);

        mBottlePath.lineTo(right, top);
        mBottlePath.quadTo(right, top - mBottleCapRadius,
                right + mBottleCapRadius, top - mBottleCapRadius);

        // update water path
        mWaterPath.reset();
        // Traces the same outline as the bottle but starts at the water surface and closes back
        // across it.
        mWaterPath.moveTo(left, bottom - mWaterHeight);
        mWaterPath.lineTo(left, bottom - mBottleRadius);
        mWaterPath.quadTo(left, bottom, left + mBottleRadius, bottom);

        mWaterPath.lineTo(right - mBottleRadius, bottom);
        mWaterPath.quadTo(right, bottom, right, bottom - mBottleRadius);

        mWaterPath.lineTo(right, bottom - mWaterHeight);
        mWaterPath.close();

        // mWaterRectF covers the water from its surface to the bottle bottom; every bubble bound
        // below is taken from it.
        mWaterRectF.set(left, bottom - mWaterHeight, right, bottom);
        // Vertical gradient from a blue at the water surface to a dark grey at the bottom; CLAMP
        // repeats the end colours beyond the rectangle.
        LinearGradient gradient = new LinearGradient(mWaterRectF.centerX(), mWaterRectF.top,
                mWaterRectF.centerX(), mWaterRectF.bottom, 0xff4286f4, 0xff373b44, Shader.TileMode.CLAMP);
        mWaterPaint.setShader(gradient);
    }

    /**
     * Draws only the bubbles; redraws are requested by the tick thread through postInvalidate.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // draw bubble
        drawBubble(canvas);
    }

    /**
     * The tick thread runs only while the view is attached, started here and stopped on detach.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startBubbleSync();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopBubbleSync();
    }

    private void initBubble() {
        mBubblePaint = new Paint();
        mBubblePaint.setColor(Color.WHITE);
        mBubblePaint.setAlpha(mBubbleAlpha);
    }

    /**
     * Stopping any earlier thread first keeps a single tick thread per view when attach happens
     * again.
     */
    private void startBubbleSync() {
        stopBubbleSync();

        mBubbleThread = new Thread() {
            @Override
            public void run() {
                try {
                    while (true) {
                        // A 32 ms sleep gives about 31 ticks a second; an interrupt during the
                        // sleep throws and ends the loop.
                        Thread.sleep(mBubbleRefreshTime);
                        tryCreateBubble();
                        refreshBubbles();
                        // The clear runs after spawning and moving, so a bubble spawned in the
                        // same tick is removed as well.
                        if(isRemoveAll){
                            removeAllBubble();
                            isRemoveAll = false;
                        }

                        // postInvalidate is used because invalidate must be called on the UI
                        // thread and this runs on the tick thread.
                        postInvalidate();
                    }
                } catch (InterruptedException e) {
                    System.out.println("Bubble线程结束");
                }
            }
        };
        mBubbleThread.start();
    }
    /**
     * Set by setPicUrlList on the caller's thread, then read and reset by the tick thread.
     */
    boolean isRemoveAll = false;

    /**
     * Does nothing when no thread is running.
     */
    private void stopBubbleSync() {
        if (mBubbleThread == null) {
            return;
        }

        // The thread ends when the interrupt reaches its sleep; the field is cleared at once so a
        // later start makes a fresh thread.
        mBubbleThread.interrupt();
        mBubbleThread = null;
    }

    /**
     * View转Bitmap
     *
     * @param view          要生成的View
     * @param outputX       生成图片的宽度
     * @param outputY       生成图片的高度
     */
    public Bitmap createBitmap3(View view, int outputX, int outputY) {
        // A null view gives null, which drawBubble treats as a reason to stop drawing for that
        // frame.
        if (view == null) {

            return null;
        }

        // Measures the view at exactly outputX by outputY and lays it out at the origin, so the
        // snapshot has that size even though the view has no parent; a new ARGB_8888 bitmap is
        // made on each call.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(outputX, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(outputY, View.MeasureSpec.EXACTLY);
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        view.draw(canvas);

        return bitmap;
    }

    /**
     * An ImageView backed by a BitmapDrawable returns that drawable's own bitmap; any other view
     * is drawn at its current width and height, which must be non-zero for Bitmap.createBitmap.
     */
    public static Bitmap createBitmapFromView(View view) {
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }

        view.clearFocus();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        if (bitmap != null) {
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            // Detaches the canvas from the bitmap so the canvas no longer refers to it.
            canvas.setBitmap(null);
        }
        return bitmap;
    }

    /**
     * For each bubble, every frame, snapshots its view at 55 dp square and scales that to
     * dp2px(radius) on each side; e.g. radius 80 at density 3 gives a 240 px bitmap.
     */
    private void drawBubble(Canvas canvas) {
        // Iterates a shallow copy so the loop does not walk the list that the tick thread changes.
        for (Bubble bubble : (ArrayList<Bubble>) mBubbles.clone()) {
            if (bubble == null) continue;
            Bitmap mBitmap = createBitmap3(bubble.view, (int) dp2px(55), (int) dp2px(55));
            // A null snapshot ends the loop, so the remaining bubbles are skipped for this frame.
            if (mBitmap == null) return;
            Bitmap bitmap = Bitmap.createScaledBitmap(mBitmap, (int) dp2px(bubble.radius), (int) dp2px(bubble.radius), false);
            // maxY is the spawn height used in tryCreateBubble and minY the height at which
            // refreshBubbles removes the bubble.
            float maxY = mWaterRectF.bottom - bubble.radius - mBottleBorder / 2;
            float minY = mWaterRectF.top + bubble.radius;
            // Alpha is 0 at spawn (y = maxY) and reaches mBubbleAlpha (150) halfway up. It keeps
            // growing, capped at 255 near the top.
            float alpha = Math.min(((maxY - bubble.y) / ((maxY - minY) / 2)) * mBubbleAlpha, 255f);
            // The cast truncates; with a span of 1000 px and a bubble 750 px above maxY, alpha is
            // 750 / 500 × 150 = 225.
            mBubblePaint.setAlpha((int) alpha);
            canvas.drawBitmap(bitmap, bubble.x - bubble.radius - mBottleBorder / 2, bubble.y, mBubblePaint);
        }
    }

    /**
     * Below 5 bubbles, each tick spawns with 5% chance, about 1.6 new bubbles a second at 31 ticks
     * a second.
     */
    private void tryCreateBubble() {
        if (mContentRectF == null) return;

        // bubble max num
        if (mBubbles.size() >= mBubbleMaxSize) return;

        // add bubble probability
        if (random.nextFloat() < 0.95) return;

        // Radius comes from nextInt(7) + 78, so it lies in 78 to 84.
        Bubble bubble = new Bubble();
        // bubble radius
        int radius = random.nextInt(mBubbleMaxRadius - mBubbleMinRadius) + mBubbleMinRadius;

        // vertical initial speed
        float speedY = random.nextFloat() * mBubbleMaxSpeedY;
        // Re-rolling until at least 2 keeps the rising speed in [2, 8) pixels per tick.
        while (speedY < 2) {
            speedY = random.nextFloat() * mBubbleMaxSpeedY;
        }

        bubble.radius = radius;
        bubble.speedY = speedY;
        // Each bubble starts at the horizontal centre, just above the bottom edge.
        bubble.x = mWaterRectF.centerX();
        bubble.y = mWaterRectF.bottom - radius - mBottleBorder / 2;
        float v = 0;
        // v lies in [-0.5, 0.5) and is never 0, so speedX is a non-zero drift in [-2, 2).
        do {
            v = random.nextFloat() - 0.5f;
        } while (v == 0);

        bubble.speedX = v * 4f;
        // The bubble is added only when beans exist, so spawning does nothing until setPicUrlList
        // has succeeded.
        synchronized (BubbleView.class){
        if (bubbleViewPicBeans != null && bubbleViewPicBeans.size() > 0) {
            int index = random.nextInt(bubbleViewPicBeans.size());
            bubble.picResourceID = bubbleViewPicBeans.get(index).getImageViewUrl();
            bubble.view = bubbleViewPicBeans.get(index).getImageView();
            mBubbles.add(bubble);
        }}
    }

    /**
     * Linear search by URL; an empty list, no match or any exception during the search gives null.
     */
    private View getBubbleView(String url) {
        if (bubbleViewPicBeans.size() == 0) {
            return null;
        }
        try {
            for (BubbleViewPicBean bubbleViewPicBean :
                    bubbleViewPicBeans) {
                if (bubbleViewPicBean.getImageViewUrl().equals(url)) {
                    return bubbleViewPicBean.getImageView();
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Removes each entry through a copy, leaving mBubbles empty.
     */
    private void removeAllBubble() {
        for (Bubble b : (ArrayList<Bubble>) mBubbles.clone()) {
            mBubbles.remove(b);
        }
    }

    /**
     * Removes a bubble once its next step would reach the top bound; otherwise moves it up by
     * speedY and sideways by speedX.
     */
    private void refreshBubbles() {
        for (Bubble bubble : (ArrayList<Bubble>) mBubbles.clone()) {
            if (bubble.y - bubble.speedY <= mWaterRectF.top + bubble.radius) {
                mBubbles.remove(bubble);
            } else {
                int index = mBubbles.indexOf(bubble);
                // x is clamped to [left + radius + border / 2, right − radius − border / 2];
                // speedX keeps its sign, so a bubble drifting left at −1.5 stays pinned to the
                // left bound until it is removed.
                if (bubble.x + bubble.speedX <= mWaterRectF.left + bubble.radius + mBottleBorder / 2) {
                    bubble.x = mWaterRectF.left + bubble.radius + mBottleBorder / 2;
                } else if (bubble.x + bubble.speedX >= mWaterRectF.right - bubble.radius - mBottleBorder / 2) {
                    bubble.x = mWaterRectF.right - bubble.radius - mBottleBorder / 2;
                } else {
                    bubble.x += bubble.speedX;
                }
                bubble.y -= bubble.speedY;
                // Writes the same object back at its index; the fields have already been updated
                // in place.
                mBubbles.set(index, bubble);
            }
        }
    }

    /**
     * Converts dp to pixels using the current display density.
     */
    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
