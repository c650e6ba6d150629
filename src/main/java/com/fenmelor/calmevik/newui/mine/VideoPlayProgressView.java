/*
 * Draws a vertical timeline of video steps, one row per tag: a start time on the left, a dot on a
 * connecting line, and a description on the right. Rows are spaced by splitting the view height
 * into tag count plus one slices, and onDraw and handleTouch use the same spacing so taps line up
 * with what is drawn. The checked index is shared state: playback moves it through the long
 * overload of setCheckedTag, taps move it through handleTouch, and each change calls invalidate.
 */
package com.fenmelor.calmevik.newui.mine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.DeviceOperationVideoStepList;
import com.fenmelor.calmevik.util.TimeUtil;
import com.calmevik.common.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayProgressView extends View {
    interface OnTouchItemListener {
        void onTouchItem(DeviceOperationVideoStepList.DataDTO dataDTO, int position);
    }
    private Paint textPaint; // 文本画笔
    private Paint linePaint; // 竖线画笔
    private Paint circlepaint; // 圆点画笔

    private Paint bitmapPaint1;
    private Bitmap bitmap1;
    private float desiredWidth;
    private float desiredHeight;

    private Paint bitmapPaint2;
    private Bitmap bitmap2;


    // 进度标签列表数据
    private List<DeviceOperationVideoStepList.DataDTO> progressTagList = new ArrayList<>();
    private Context mContext;
    /**
     * Index of the highlighted row; a value outside the list highlights no row, because onDraw
     * only compares it with each index.
     */
    private int checkedTag = 1;//正在播放的视频

    private OnTouchItemListener onTouchItemListener;
    public VideoPlayProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public VideoPlayProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public VideoPlayProgressView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }
    // 设置进度标签列表
    public void setProgressTagList(List<DeviceOperationVideoStepList.DataDTO> progressTagList) {
        // Stores the caller's list itself rather than a copy, and keeps checkedTag unchanged even
        // if the new list is shorter.
        this.progressTagList = progressTagList;
        invalidate(); // 重新绘制视图
    }

    //根据视频播放位置自动改变选中的progressTag
    public void setCheckedTag(long currentPosition) {
        // Moves at most one row per call, checking backward first and then forward. Example with
        // starts of 20000, 30000 and 40000 ms and checkedTag 1: position 25000 is before 30000, so
        // it becomes 0; position 41000 is past 40000, so it becomes 2. Row 0 never steps back, and
        // the size check keeps get in range.
        if (checkedTag > 0 && checkedTag < progressTagList.size()
                && currentPosition < TimeUtil.convertTimeToMilliseconds(progressTagList.get(checkedTag).getStartTime())) {
            this.checkedTag = checkedTag - 1;
            invalidate(); // 重新绘制视图
            return;
        }
        // The last row has no next start to compare, so it stays checked until the position drops
        // before its own start.
        if (checkedTag + 1 >= progressTagList.size()) {
            return;
        }
        long nextPosition = TimeUtil.convertTimeToMilliseconds(progressTagList.get(checkedTag + 1).getStartTime());
        if(currentPosition>nextPosition){
            this.checkedTag = checkedTag+1;
            invalidate(); // 重新绘制视图
        }
    }
    /**
     * An int argument picks this index overload and a long picks the position one; no bounds check
     * is made.
     */
    public void setCheckedTag(int position) {
        this.checkedTag = position;
        invalidate(); // 重新绘制视图
    }
    public int getCheckedTag() {
        return checkedTag;
    }
    // 初始化画笔
    private void init() {
        progressTagList.add(new DeviceOperationVideoStepList.DataDTO("00:20", "展示按键区"));
        progressTagList.add(new DeviceOperationVideoStepList.DataDTO("00:30", "首次配对"));
        progressTagList.add(new DeviceOperationVideoStepList.DataDTO("00:40", "开关机"));
        progressTagList.add(new DeviceOperationVideoStepList.DataDTO("00:50", "音乐操作"));
        progressTagList.add(new DeviceOperationVideoStepList.DataDTO("00:59", "通话操作"));
        // 初始化文本画笔

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(AppUtil.sp2px(mContext,14)); // 设置字体大小
        textPaint.setColor(0xFFD8D8D8);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(5); // 设置画笔宽度
        linePaint.setColor(0xFFD8D8D8);

        circlepaint = new Paint();
        circlepaint.setColor(0xFFD8D8D8); // 设置画笔颜色
        circlepaint.setStyle(Paint.Style.FILL); // 设置画笔样式为填充
        circlepaint.setAntiAlias(true); // 去掉锯齿

        // 加载 Drawable 资源为 Bitmap
        bitmapPaint1 = new Paint();
        bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_black_logo);
        desiredWidth = AppUtil.dp2px(mContext,18);
        desiredHeight = AppUtil.dp2px(mContext,18);
        bitmap1 = Bitmap.createScaledBitmap(bitmap1, (int) desiredWidth, (int) desiredHeight, true);



        bitmapPaint2 = new Paint();
        bitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_un_checked_play);
        desiredWidth = AppUtil.dp2px(mContext,14);
        desiredHeight = AppUtil.dp2px(mContext,14);
        bitmap2 = Bitmap.createScaledBitmap(bitmap2, (int) desiredWidth, (int) desiredHeight, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int height = getHeight(); // 获取视图高度
        int width = getWidth(); // 获取视图宽度
        int tagCount = progressTagList.size(); // 进度标签数量

        if (tagCount == 0) {
            return; // 如果没有标签数据，直接返回
        }

        // Example: a 600 px view with 5 tags gives slices of 100, with rows at y 100 to 500 and
        // one empty slice above the first row and below the last.
        float tagHeight = (float) height / (tagCount+1); // 每个标签的高度

        // 绘制竖线
        for (int i = 0; i < tagCount; i++) {
            float y = tagHeight * (i + 1); // 计算每个标签的 y 坐标

            float lineStartX = AppUtil.dp2px(mContext,45); // 左侧偏移
            float lineEndX = lineStartX+AppUtil.dp2px(mContext,45); // 竖线的 x 坐标

            String text = progressTagList.get(i).getStartTime(); // 获取标签对应的文本
            if (i > 0) {
                // Joins the previous row's dot center to this one, both 15 px above the text
                // baseline; row 0 has no segment above it.
                canvas.drawLine(lineEndX, y - tagHeight - 15, lineEndX, y - 15, linePaint); // 绘制竖线
            }
        }
        // 绘制圆点、图标和文本
        for (int i = 0; i < tagCount; i++) {

            float y = tagHeight * (i + 1); // 计算每个标签的 y 坐标

            float lineStartX = AppUtil.dp2px(mContext,45); // 左侧偏移
            float lineEndX = lineStartX+AppUtil.dp2px(mContext,45); // 竖线的 x 坐标



            String text = progressTagList.get(i).getStartTime(); // 获取标签对应的文本


            canvas.drawCircle(lineEndX, y - 15, AppUtil.dp2px(mContext,4.5f), circlepaint);
            String description = progressTagList.get(i).getActionDescription();
            float textWidth1 = textPaint.measureText(description);
            // textPaint's color is set per row before either text is drawn, so both texts of the
            // checked row get one color and all other rows the other.
            if(i==checkedTag){
                textPaint.setColor(0xFF000000);
                canvas.drawBitmap(bitmap1, lineEndX- bitmap1.getWidth()/2, y-15- bitmap1.getHeight()/2, bitmapPaint1);
            }else{
                textPaint.setColor(0xFFD8D8D8);
                // Centered 80 dp past lineStartX plus the description width, which is 10 dp past
                // the end of the description drawn at 70 dp.
                canvas.drawBitmap(bitmap2, AppUtil.dp2px(mContext,80)+lineStartX+textWidth1- bitmap2.getWidth()/2, y-15- bitmap2.getHeight()/2, bitmapPaint2);
            }
            canvas.drawText(text, AppUtil.dp2px(mContext,20), y, textPaint); // 在竖线左侧绘制文本
            canvas.drawText(description, AppUtil.dp2px(mContext,70)+lineStartX, y, textPaint); // 在竖线右侧绘制文本
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        int action = event.getAction();
        switch (action) {
            // Only ACTION_DOWN is handled; returning true consumes it and keeps the rest of the
            // gesture coming to this view.
            case MotionEvent.ACTION_DOWN:
                handleTouch(y);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Picks the row whose baseline is less than half a slice from the touch. With slices of 100: y
     * 260 is 40 from row 2 at 300, so row 2 is chosen; y 250 is exactly 50 from rows 1 and 2 and
     * picks neither; y 30 picks nothing.
     */
    private void handleTouch(float y) {
        int tagCount = progressTagList.size(); // 进度标签数量

        if (tagCount == 0) {
            return; // 如果没有标签数据，直接返回
        }

        float tagHeight = (float) getHeight() /(tagCount+1); // 每个标签的高度

        for (int i = 0; i < tagCount; i++) {
            float tagY = tagHeight * (i + 1); // 每个标签的 y 坐标
            float distance = Math.abs(y - tagY); // 计算触摸点与标签之间的距离
            if (distance < tagHeight / 2) { // 如果距离小于标签高度的一半，表示按在了这个标签上
                setCheckedTag(i);
                if(onTouchItemListener!=null) {
                    onTouchItemListener.onTouchItem(progressTagList.get(i), i);
                }
                break;
            }
        }
    }

    public void setOnTouchItemListener(OnTouchItemListener listener){
        this.onTouchItemListener = listener;
    }
}
