/*
 * Draws a horizontal ruler that slides under a fixed centre line and turns touch into a float
 * value kept between minValue and maxValue. The value is the only position state. Each tick index
 * i sits at centerX + (i − currentValue/stepValue) × spacing, so changing the value moves the
 * ticks and the large readout above them. Drags and Scroller-driven flings turn pixel distance
 * into one step per scaleSpacing dp and report every intermediate value. When a gesture ends,
 * alignToNearestScale snaps to a multiple of stepValue, rounds to the step's decimals and reports
 * once more.
 */
package com.fenmelor.calmevik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.calmevik.common.util.AppUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 标尺选择器视图类
 * 继承自View，实现自定义标尺控件的绘制和交互逻辑
 */
public class RulerPickerView extends View {
    
    /**
     * 滚动器
     */
    private Scroller scroller;
    
    /**
     * 手势检测器
     */
    private GestureDetector gestureDetector;
    
    /**
     * 绘制刻度线的画笔
     */
    private Paint linePaint;
    
    /**
     * 绘制刻度值文字的画笔
     */
    private Paint textPaint;
    
    /**
     * 绘制指示线的画笔
     */
    private Paint indicatorPaint;
    
    /**
     * 绘制中央指示线的画笔
     */
    private Paint indicatorLinePaint;
    
    /**
     * 最小值
     */
    private int minValue = 100;
    
    /**
     * 最大值
     */
    private int maxValue = 220;
    
    /**
     * 当前值
     */
    private float currentValue = 160f;
    
    /**
     * 刻度步长 (例如: 1, 0.1, 0.01)
     */
    private float stepValue = 1f;
    
    /**
     * 每个大刻度之间的步数
     */
    private int stepCount = 10;
    
    /**
     * 上次触摸的X坐标
     */
    private float lastX;
    
    /**
     * 是否正在滚动
     */
    private boolean isScrolling = false;
    
    /**
     * 视图宽度
     */
    private int width;
    
    /**
     * 视图高度
     */
    private int height;
    
    /**
     * 中心X坐标
     */
    private int centerX;
    
    /**
     * 标尺Y坐标 (垂直方向)
     */
    private int rulerY;
    
    /**
     * 刻度颜色
     */
    private int scaleColor = Color.parseColor("#A9ACBD");
    
    /**
     * 刻度文字颜色
     */
    private int scaleTextColor = Color.parseColor("#A9ACBD");
    
    /**
     * 指示线颜色
     */
    private int indicatorColor = Color.parseColor("#1FA2FF");
    
    /**
     * 当前值文字颜色
     */
    private int textColor = getResources().getColor(2131100945);
    
    /**
     * 小刻度线长度 (dp)
     */
    private float scaleHeightSmall = 16f;
    
    /**
     * 中等刻度线长度 (dp)
     */
    private float scaleHeightMedium = 24f;
    
    /**
     * 大刻度线长度 (dp)
     */
    private float scaleHeightLarge = 40f;
    
    /**
     * 刻度间距 (dp)
     */
    private float scaleSpacing = 12f;
    
    /**
     * 刻度值文字大小 (sp)
     */
    private float textSize = 20f;
    
    /**
     * 当前值文字大小 (sp)
     */
    private float valueTextSize = 45f;

    /**
     * 当前值单位文字大小 (sp)
     */
    private float unitTextSize = 38f;
    
    /**
     * 单位
     */
    private String unit = "cm";
    
    /**
     * 值前缀
     */
    private String prefix = "";
    
    /**
     * 值变化监听接口
     */
    public interface OnValueChangeListener {
        /**
         * Receives the raw value on every drag move and fling frame, then the snapped value once
         * after a gesture ends.
         */
        void onValueChange(float value);
    }
    
    /**
     * 值变化监听器
     */
    private OnValueChangeListener valueChangeListener;
    
    /**
     * 上次滚动位置
     */
    private int lastFlingX = 0;
    
    /**
     * 构造函数
     * @param context 上下文
     */
    public RulerPickerView(Context context) {
        super(context);
        // All three constructors share init, so the paints and gesture detector exist before any
        // setter such as setScaleColor touches them.
        init(context);
    }
    
    /**
     * 构造函数
     * @param context 上下文
     * @param attrs 属性集
     */
    public RulerPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    /**
     * 构造函数
     * @param context 上下文
     * @param attrs 属性集
     * @param defStyleAttr 默认样式
     */
    public RulerPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    
    /**
     * 初始化方法，设置画笔和手势
     * @param context 上下文
     */
    private void init(Context context) {
        scroller = new Scroller(context);
        // The listener overrides only onFling, so the detector consumes a touch event only when it
        // recognises a fling; onTouchEvent relies on this.
        gestureDetector = new GestureDetector(context, new GestureListener());
        
        // 初始化刻度线画笔
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // This 1dp width is only a starting value, because drawRuler sets the stroke width again
        // for every tick it draws.
        linePaint.setStrokeWidth(AppUtil.dp2px(context, 1));
        linePaint.setColor(scaleColor);
        
        // 初始化文字画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(AppUtil.sp2px(context, textSize));
        textPaint.setColor(scaleTextColor);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // 初始化指示线画笔
        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint.setColor(indicatorColor);
        indicatorPaint.setStyle(Paint.Style.FILL);

        // 初始化中央指示线画笔
        indicatorLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorLinePaint.setStrokeWidth(AppUtil.dp2px(context, 3));
        indicatorLinePaint.setColor(indicatorColor);
        indicatorLinePaint.setStrokeCap(Paint.Cap.ROUND);
    }
    
    /**
     * 当视图尺寸发生变化时调用
     * @param w 新宽度
     * @param h 新高度
     * @param oldw 旧宽度
     * @param oldh 旧高度
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // width and centerX drive both the centring of the readout and how many ticks drawRuler
        // visits; until the first layout they are 0.
        width = w;
        height = h;
        centerX = w / 2;
        // 根据新的布局调整标尺位置
        rulerY = (int) (h * 0.7f); // 标尺位于视图70%的高度处
    }
    
    /**
     * 绘制方法，绘制标尺刻度和当前值
     * @param canvas 画布
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The indicator is drawn last so the centre line paints over the ticks beneath it.
        super.onDraw(canvas);
        
        // 绘制当前值和单位（标尺上方60dp处）
        drawCurrentValue(canvas);
        
        // 绘制刻度尺（当前值下方）
        drawRuler(canvas);
        
        // 绘制中央指示线
        drawIndicator(canvas);
    }
    
    /**
     * 绘制当前值和单位
     * @param canvas 画布
     */
    private void drawCurrentValue(Canvas canvas) {
        float PX1 =  AppUtil.dp2px(getContext(), 1); // 1dp对应的像素值
        // 重新创建大号的当前值画笔
        Paint largeValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        largeValuePaint.setTextSize(AppUtil.sp2px(getContext(), valueTextSize));
        largeValuePaint.setFakeBoldText(true);
        largeValuePaint.setColor(textColor);
        largeValuePaint.setTextAlign(Paint.Align.RIGHT);

        //计算当前值宽度
        String valueString = prefix + formatValue(currentValue);
        // The prefix is measured as part of the value text, so the centring below includes it.
        float valueTextWidth = largeValuePaint.measureText(valueString);

        // 计算单位宽度
        Paint unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unitPaint.setTextSize(AppUtil.sp2px(getContext(), unitTextSize));
        unitPaint.setFakeBoldText(true);
        unitPaint.setColor(textColor);
        unitPaint.setTextAlign(Paint.Align.LEFT);
        float unitWidth = unitPaint.measureText(unit);

        // 计算当前值与单位总宽度（包括4dp的间距）
        float totalWidth = valueTextWidth + unitWidth + 4 * PX1;
        
        // 计算起始X坐标，使文字居中
        float startX = (width - totalWidth) / 2 + valueTextWidth;
        
        // 绘制当前值（在标尺上方适当位置）
        float valueY = rulerY - AppUtil.dp2px(getContext(), 60);
        // With right alignment, startX marks where the value text ends. Example: width 1080, value
        // 200 px wide, unit 100 px and 4dp = 12 px give a total of 312, so startX = (1080 − 312)/2
        // + 200 = 584 and the unit starts at 596.
        canvas.drawText(valueString, startX, valueY, largeValuePaint);
        
        // 绘制单位
        float unitX = startX + 4 * PX1;
        canvas.drawText(unit, unitX, valueY, unitPaint);
    }
    
    /**
     * 绘制刻度尺
     * @param canvas 画布
     */
    private void drawRuler(Canvas canvas) {
        // 计算1dp对应的像素值
        float PX1 = AppUtil.dp2px(getContext(), 1);

        // 计算间距和刻度区域
        float scaleSpacingPx = scaleSpacing * PX1;
        // rulerY is the top edge where every tick starts, and baseY is where the 40dp major tick
        // ends. Each line ends at baseY − (40dp − scaleHeight) = rulerY + scaleHeight, so ticks
        // hang down by 16, 24 or 40dp. Labels sit 40dp below baseY.
        float baseY = rulerY + scaleHeightLarge * PX1; // 底部基准线
        
        // 计算当前值对应的刻度索引
        float centerScaleIndex = currentValue / stepValue;
        
        // 计算可见范围内需要绘制的刻度数量
        int visibleScaleCount = (int)Math.ceil((width / scaleSpacingPx) / 2) + 2;
        
        // 计算起始刻度索引（当前刻度左侧）
        int startScaleIndex = (int)Math.floor(centerScaleIndex) - visibleScaleCount;
        
        // 计算结束刻度索引（当前刻度右侧）
        int endScaleIndex = (int)Math.ceil(centerScaleIndex) + visibleScaleCount;
        
        // 限制刻度范围在最小值和最大值之间
        int minScaleIndex = (int)Math.ceil(minValue / stepValue);
        // The minimum index is rounded up and the maximum down, so no tick lands outside the range
        // when a bound is not a multiple of the step.
        int maxScaleIndex = (int)Math.floor(maxValue / stepValue);
        
        // The drawn window is the centre index ± (half the width in spacings + 2), cut to the
        // range. Example: width 1080 px, spacing 36 px, value 160, step 1 gives ceil(15) + 2 = 17,
        // so indices 143–177, which lie inside 100–220 and are kept.
        startScaleIndex = Math.max(startScaleIndex, minScaleIndex);
        endScaleIndex = Math.min(endScaleIndex, maxScaleIndex);
        
        // 绘制可见范围内的刻度线
        for (int i = startScaleIndex; i <= endScaleIndex; i++) {
            // 计算当前刻度对应的值
            float scaleValue = i * stepValue;
            
            // 计算刻度线X坐标
            float x = centerX + (i - centerScaleIndex) * scaleSpacingPx;
            
            // 确定刻度线长度（大刻度、中刻度或小刻度）
            float scaleHeight;
            
            // 计算是否为大刻度 (stepCount的整数倍)
            boolean isWholeNumber = Math.abs(scaleValue - Math.round(scaleValue / (stepValue * stepCount)) * stepValue * stepCount) < 0.001f;
            
            // 计算是否为中间刻度 (stepCount/2)
            boolean isMidScale = Math.abs(scaleValue % (stepValue * stepCount / 2f)) < 0.001f;
            
            // Example with step 1 and stepCount 10: 160 lies within 0.001 of a multiple of 10, so
            // it is major; 165 is a multiple of 5, so medium; 163 is minor. Major is tested first
            // because values such as 160 also pass the medium test.
            if (isWholeNumber) {
                // 大刻度线
                scaleHeight = scaleHeightLarge * PX1;
                
                // 设置线宽和颜色
                linePaint.setStrokeWidth(1.5f * PX1);
                linePaint.setColor(scaleColor);
                
                // 绘制刻度数字
                String valueText = String.valueOf((int)scaleValue);
                // The label is the tick value cast to int plus the unit. With step 0.1 and
                // stepCount 10, majors fall on whole kilograms and read like "70kg".
                float textY = AppUtil.dp2px(getContext(), 40) + (baseY);
                canvas.drawText(valueText + unit, x, textY, textPaint);
            } else if (isMidScale) {
                // 中等刻度线
                scaleHeight = scaleHeightMedium * PX1;
                linePaint.setStrokeWidth(1 * PX1);
                linePaint.setColor(scaleColor);
            } else {
                // 小刻度线
                scaleHeight = scaleHeightSmall * PX1;
                linePaint.setStrokeWidth(0.5f * PX1);
                linePaint.setColor(scaleColor);
            }
            
            // 绘制刻度线
            canvas.drawLine(
                x, rulerY,
                x, baseY - (scaleHeightLarge * PX1 - scaleHeight),
                linePaint
            );
        }
    }
    
    /**
     * 绘制中央指示线
     * @param canvas 画布
     */
    private void drawIndicator(Canvas canvas) {
        // 计算像素转换
        float PX1 = AppUtil.dp2px(getContext(), 1);

        // 计算指示线Y坐标（标尺上方12dp至大刻度下方12dp）
        float indicatorLength = scaleHeightLarge * PX1 + AppUtil.dp2px(getContext(), 12);
        // indicatorLength only serves to place the top end: rulerY + 40dp − (40dp + 12dp) reduces
        // to rulerY − 12dp.
        float indicatorStartY = rulerY + (scaleHeightLarge * PX1 - indicatorLength);
        float indicatorEndY = rulerY + (scaleHeightLarge * PX1) + AppUtil.dp2px(getContext(), 12);
        
        // 绘制中央指示线
        canvas.drawLine(centerX, indicatorStartY, centerX, indicatorEndY, indicatorLinePaint);
    }
    
    /**
     * 格式化数值显示
     * @param value 要格式化的值
     * @return 格式化后的字符串
     */
    private String formatValue(float value) {
        // 根据步长值决定显示的小数位数
        if (stepValue >= 1) {
            // The int cast truncates, so a mid-drag value of 160.7 shows 160 until the snap rounds
            // it to 161.
            return String.valueOf((int)value);
        } else if (stepValue >= 0.1) {
            // 0.1f widened to double is slightly above 0.1, so a step of 0.1f takes this
            // one-decimal branch rather than the two-decimal one.
            return String.format("%.1f", value);
        } else {
            return String.format("%.2f", value);
        }
    }
    
    /**
     * 触摸事件处理
     * @param event 触摸事件
     * @return 是否消费该事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 让手势检测器优先处理
        if (gestureDetector.onTouchEvent(event)) {
            // This returns true only on the ACTION_UP that ends a fling, so that release skips the
            // snap below. computeScroll snaps instead when the fling stops.
            return true;
        }
        
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                isScrolling = false;
                
                // 停止任何正在进行的滚动
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                    // A fling halted by this touch marks the gesture as scrolling, so releasing
                    // without any movement still snaps the stopped value.
                    isScrolling = true;
                }
                // Returning true for ACTION_DOWN keeps the following MOVE and UP events coming to
                // this view.
                return true;
            
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                // dx is positive when the finger moves left, which raises the value, so the ticks
                // follow the finger. Example: at density 3, spacing 12dp = 36 px; moving 72 px
                // left adds 2 steps, which is 0.2 with step 0.1.
                float dx = lastX - currentX;
                lastX = currentX;
                isScrolling = true;
                
                // 将屏幕移动距离转换为值变化
                float dxValue = (dx / AppUtil.dp2px(getContext(), scaleSpacing)) * stepValue;
                float newValue = currentValue + dxValue;
                
                // 限制值在范围内
                newValue = Math.max(minValue, Math.min(maxValue, newValue));
                // No rounding happens here: each move reports a raw float, and only the release
                // snaps it.
                setCurrentValueInternal(newValue, true);
                return true;
            
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a drag or a stopped fling snaps; otherwise a tap with no move leaves the value as it was.
                if (isScrolling) {
                    // 对齐到最近的刻度
                    alignToNearestScale();
                }
                isScrolling = false;
                return true;
        }
        
        // Other actions, such as a second pointer going down, fall through to View's default
        // handling.
        return super.onTouchEvent(event);
    }
    
    /**
     * 自定义手势监听器
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // 将fling速度转换为可见滚动范围
            float scaleSpacingPx = AppUtil.dp2px(getContext(), scaleSpacing);
            
            // 计算fling初速度，限制在最大值以内，速度系数为0.45
            int maxFling = 2500;
            // The velocity is negated so that a leftward swipe, which reports a negative
            // velocityX, raises the value like a leftward drag does. Example: velocityX −4000
            // gives 1800 px/s, while −8000 gives 3600, clamped to 2500.
            int startVelocity = (int)Math.max(-maxFling, Math.min(maxFling, -velocityX * 0.45f));
            
            // 可滑动范围
            float maxScrollRange = stepCount * 20 * scaleSpacingPx;
            
            // The fling starts at 0 and computeScroll works from differences against lastFlingX,
            // so the two must match here. The ±stepCount × 20 spacing bounds cap one fling at 200
            // steps when stepCount is 10, whatever the value range.
            lastFlingX = 0;
            scroller.fling(
                0, 0, // 起始点
                startVelocity, 0, // 速度（负值是为了方向相反）
                (int)-maxScrollRange, (int)maxScrollRange,
                0, 0 // Y范围
            );
            
            // invalidate starts a draw pass, during which the framework calls computeScroll to
            // advance the fling.
            invalidate();
            return true;
        }
    }
    
    /**
     * 计算滚动
     */
    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the scroller is finished or aborted. The body
        // therefore runs on each active frame, including the frame where the fling completes.
        if (scroller.computeScrollOffset()) {
            // 计算刻度宽度以确定数值变化
            float scaleSpacingPx = AppUtil.dp2px(getContext(), scaleSpacing);
            
            // 计算滚动距离变化
            int newX = scroller.getCurrX();
            // Only the movement since the previous frame is converted, using the same
            // pixels-per-step scale as a drag.
            int deltaX = newX - lastFlingX;
            lastFlingX = newX;
            
            // 将滚动距离转换为值变化
            float dxValue = (deltaX / scaleSpacingPx) * stepValue;
            float newValue = currentValue + dxValue;
            
            // 限制值在范围内
            newValue = Math.max(minValue, Math.min(maxValue, newValue));
            
            setCurrentValueInternal(newValue, true);
            
            // 如果滚动结束，则对齐到最近的刻度
            if (scroller.isFinished()) {
                lastFlingX = 0;
                // On the completing frame the value is snapped and reported; on earlier frames
                // invalidate requests another pass, which calls computeScroll again.
                alignToNearestScale();
            } else {
                // 继续绘制
                invalidate();
            }
        }
    }
    
    /**
     * 对齐到最近的刻度
     */
    private void alignToNearestScale() {
        // 使用 BigDecimal 精确计算，避免浮点数精度问题
        BigDecimal currentDecimal = BigDecimal.valueOf(currentValue);
        // BigDecimal.valueOf widens each float to double, so 0.1f enters as about 0.10000000149.
        // The ten-digit division and the later formatAlignedValue rounding take that excess back
        // out.
        BigDecimal stepDecimal = BigDecimal.valueOf(stepValue);
        BigDecimal targetStep = currentDecimal.divide(stepDecimal, 10, RoundingMode.HALF_UP);
        // Example with step 0.1: 70.26 / 0.1 is about 702.6, which rounds to 703, and 703 times
        // the step is about 70.3.
        long nearestStep = Math.round(targetStep.doubleValue());
        float targetValue = stepDecimal.multiply(BigDecimal.valueOf(nearestStep)).floatValue();
        
        // 确保在范围内
        targetValue = Math.max(minValue, Math.min(maxValue, targetValue));
        
        // 根据步长值对 targetValue 进行精确格式化，避免浮点数精度问题
        targetValue = formatAlignedValue(targetValue);
        
        // The value is set without the listener flag and then reported once explicitly below. The
        // snapped value is therefore delivered even when it equals the last raw value.
        setCurrentValueInternal(targetValue, false);
        
        // 通知监听器
        if (valueChangeListener != null) {
            valueChangeListener.onValueChange(currentValue);
        }
    }
    
    /**
     * 根据步长值格式化对齐后的值，避免浮点数精度问题
     * @param value 要格式化的值
     * @return 格式化后的值
     */
    private float formatAlignedValue(float value) {
        // Decimal places follow the step: under 0.1 keeps two, under 1 keeps one, and 1 or more
        // keeps none, rounding half up. Example with step 1: 160.5 becomes 161.
        BigDecimal decimal = BigDecimal.valueOf(value);
        // 根据步长值决定小数位数
        int scale;
        if (stepValue < 0.1) {
            scale = 2; // 小于0.1的步长，保留2位小数
        } else if (stepValue < 0.1 || stepValue < 1) {
            scale = 1; // 小于1的步长，保留1位小数
        } else {
            scale = 0; // 整数步长，不需要小数位
        }
        
        if (scale > 0) {
            decimal = decimal.setScale(scale, RoundingMode.HALF_UP);
        } else {
            decimal = decimal.setScale(0, RoundingMode.HALF_UP);
        }
        
        return decimal.floatValue();
    }
    
    /**
     * 内部设置当前值方法
     * @param value 新值
     * @param triggerEvent 是否触发回调
     */
    private void setCurrentValueInternal(float value, boolean triggerEvent) {
        // Every write to currentValue except the one in setRange passes through here, so the clamp
        // covers drags, flings, snaps and programmatic sets.
        currentValue = Math.max(minValue, Math.min(maxValue, value));
        invalidate();
        
        if (triggerEvent && valueChangeListener != null) {
            valueChangeListener.onValueChange(currentValue);
        }
    }
    
    /**
     * 设置当前值
     * @param value 新值
     */
    public void setCurrentValue(float value) {
        // 格式化值以避免精度问题
        float formattedValue = formatAlignedValue(Math.max(minValue, Math.min(maxValue, value)));
        // A programmatic value is clamped and rounded to the step's decimal places, and no
        // listener is called.
        setCurrentValueInternal(formattedValue, false);
    }
    
    /**
     * 获取当前值
     * @return 当前值
     */
    public float getCurrentValue() {
        return currentValue;
    }
    
    /**
     * 设置值范围
     * @param minValue 最小值
     * @param maxValue 最大值
     */
    public void setRange(int minValue, int maxValue) {
        // The current value is clamped into the new bounds directly, with no rounding and no
        // listener call.
        this.minValue = minValue;
        this.maxValue = maxValue;
        // 确保当前值在新范围内
        currentValue = Math.max(minValue, Math.min(maxValue, currentValue));
        invalidate();
    }
    
    /**
     * 设置刻度步长
     * @param stepValue 步长值(例如：1, 0.1, 0.01)
     */
    public void setStepValue(float stepValue) {
        // The current value keeps the decimals it already had; only later sets, snaps and drawing
        // use the new step.
        this.stepValue = stepValue;
        invalidate();
    }
    
    /**
     * 设置单位
     * @param unit 单位文本
     */
    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }
    
    /**
     * 设置前缀
     * @param prefix 前缀文本
     */
    public void setPrefix(String prefix) {
        this.prefix = prefix;
        invalidate();
    }
    
    /**
     * 设置步数间隔
     * @param stepCount 每个大刻度之间的步数
     */
    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
        invalidate();
    }
    
    /**
     * 设置值变化监听器
     * @param listener 监听器
     */
    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.valueChangeListener = listener;
    }
    
    /**
     * 设置刻度颜色
     * @param color 颜色值
     */
    public void setScaleColor(int color) {
        this.scaleColor = color;
        // drawRuler reapplies scaleColor to linePaint for every tick, so the field is what decides
        // the tick colour.
        linePaint.setColor(color);
        invalidate();
    }
    
    /**
     * 设置指示线颜色
     * @param color 颜色值
     */
    public void setIndicatorColor(int color) {
        this.indicatorColor = color;
        this.indicatorPaint.setColor(color);
        this.indicatorLinePaint.setColor(color);
        invalidate();
    }
    
    /**
     * 配置为身高选择器
     * 设置合适的身高范围和步长
     */
    public void configAsHeightPicker() {
        // Range and step are applied before setCurrentValue so that 160 is clamped and rounded
        // against them.
        setRange(100, 220);
        setStepValue(1.0f);
        setUnit("cm");
        setStepCount(10);
        setCurrentValue(160);
    }
    
    /**
     * 配置为体重选择器
     * 设置合适的体重范围和步长
     */
    public void configAsWeightPicker() {
        // Same order as the height preset: 30–150 kg in 0.1 kg steps, with major ticks on whole
        // kilograms.
        setRange(30, 150);
        setStepValue(0.1f);
        setUnit("kg");
        setStepCount(10);
        setCurrentValue(60);
    }
}
