/*
 * Draws the frame of a chart: a left edge and a baseline, dashed horizontal gridlines, numbers to
 * the left of the frame, and up to four localized state labels at the right. onMeasure takes the
 * spec sizes and calls resetParam, which turns the dp settings into pixel positions. onDraw moves
 * the origin to the baseline. When the table is shown, drawTable then walks the values from
 * minValue upward and maps each one to a height with getValueHeight. Every height is a share of
 * the range set through setMaxAndMin.
 */
package com.fenmelor.calmevik.ui.sleephelp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.fenmelor.calmevik.R;
import com.calmevik.common.util.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

public class DidoLineChartViewTable extends View {
    private int mWidth = 0, mHeight = 0;//view的宽高
    private Paint linePaint;//线画笔
    private Paint gradientPaint;//渐变画笔
    private Paint tablePaint;//表格框画笔
    private Paint xPaint;//X线画笔
    private Paint textRulerPaint;//刻度文本画笔
    private Path tablePath, xPath;//表格框和X线的path
    private Point[] tableXPoints;//表格
    /**
     * State labels for the right side, filled in setupView from four string resources; drawTable
     * shows them in list order, starting with the bottom band.
     */
    private List<String> stateList = new ArrayList<>(5);
    private int stepStart = 0, stepEnd = 0;//X轴起止位置
    private int topSpace = 0, bottomSpace = 0;//上下空白
    //表格框缩进距离
    private int tablePadding = 0, tablePaddingDP = 20;
    //Y轴刻度
    private int rulerValue = 10, rulerValuePadding = 0, rulerValuePaddingDP = 8;
    //线区域高度占View视图的百分比
    private float heightPercent = 0.618f;
    //线颜色
    private int lineColor = Color.parseColor("#ffffff");
    //线宽dp
    private float lineWidthDP = 1.5f;
    //线表格颜色
    private int tableColor = Color.parseColor("#66ffffff");
    //框线宽dp
    private float tableWidthDP = 1f;
    //Y轴刻度颜色
    private int rulerTextColor = tableColor;
    //Y轴刻度文本大小sp
    private float rulerTextSizeSP = 10f;
    //是否绘制表格框
    private boolean isShowTable = true;
    private int maxValue = 0, minValue = 0;

    /**
     * Headroom added above the rounded-up maximum when drawTable sets the height of the left frame
     * line.
     */
    private int rulerValueDefault = 10;

    public DidoLineChartViewTable(Context context) {
        this(context, null);
    }

    public DidoLineChartViewTable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DidoLineChartViewTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    private void setupView() {
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(dip2px(lineWidthDP));

        gradientPaint = new Paint();
        gradientPaint.setAntiAlias(true);
        gradientPaint.setStrokeWidth(dip2px(1));//默认1dp宽度的线段
        gradientPaint.setStyle(Paint.Style.FILL);

        tablePaint = new Paint();
        tablePaint.setAntiAlias(true);
        tablePaint.setStyle(Paint.Style.STROKE);
        tablePaint.setColor(tableColor);
        tablePaint.setStrokeWidth(dip2px(tableWidthDP));

        xPaint = new Paint();
        xPaint.setStyle(Paint.Style.STROKE);
        xPaint.setAntiAlias(true);
        xPaint.setColor(tableColor);
        xPaint.setStrokeWidth(dip2px(tableWidthDP));
        // Dashes are 10 px on and 20 px off for the gridlines; these are raw pixels, not dp.
        DashPathEffect pathEffect = new DashPathEffect(new float[]{10, 20}, -1);
        xPaint.setPathEffect(pathEffect);

        textRulerPaint = new Paint();
        textRulerPaint.setAntiAlias(true);
        textRulerPaint.setStyle(Paint.Style.FILL);
        textRulerPaint.setTextAlign(Paint.Align.CENTER);
        textRulerPaint.setColor(rulerTextColor);
        textRulerPaint.setTextSize(sp2px(rulerTextSizeSP));
        tablePath = new Path();
        xPath = new Path();
        stateList.add(getContext().getString(R.string.cd_sleep_82));
        stateList.add(getContext().getString(R.string.cd_sleep_81));
        stateList.add(getContext().getString(R.string.cd_sleep_80));
        stateList.add(getContext().getString(R.string.cd_sleep_76));
    }


    private void resetParam() {
        tablePath.reset();
        xPath.reset();
        tablePadding = dip2px(tablePaddingDP);
        rulerValuePadding = dip2px(rulerValuePaddingDP);
        // With the table shown, the frame starts two paddings in from the left, which leaves room
        // for the right-aligned value labels drawn left of it.
        stepStart = tablePadding * (isShowTable ? 2 : 1);
        // The right end holds back the padding, the view's right padding and another 35 dp;
        // drawTable places the state labels 40 dp past this point.
        stepEnd = mWidth - tablePadding - getPaddingRight() - dip2px(35);
        bottomSpace = topSpace = 0;

        tableXPoints = new Point[5];
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the sizes carried by the specs in every measure mode, so the view takes the full
        // size it is offered.
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(mWidth, mHeight);
        resetParam();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        // Moves the origin to the baseline. The value area of viewDrawHeight pixels is centred
        // vertically, so y = 0 lies half that height below the middle and values are drawn upward
        // at negative y.
        canvas.translate(0, mHeight / 2f + (viewDrawHeight() + topSpace + bottomSpace) / 2f);//画布位移
        canvas.save();
        if (isShowTable) drawTable(canvas);
    }

    private void drawText(Canvas canvas, Paint textPaint, String text, float x, float y) {
        canvas.drawText(text, x, y, textPaint);
    }


    //绘制Y轴标尺
    private void drawRulerYText(Canvas canvas, String text, float canvasX, float canvasY) {
        textRulerPaint.setTextAlign(Paint.Align.RIGHT);
        float Yy = canvasY;
        Paint.FontMetrics fontMetrics = textRulerPaint.getFontMetrics();
        // Shifts the baseline so the text is centred on canvasY: half the font's top-to-bottom
        // height, minus the part below the baseline.
        Yy += (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        float canvasXX = canvasX - rulerValuePadding;//左移刻度空间
        drawText(canvas, textRulerPaint, text, canvasXX, Yy);
    }

    private void drawRulerEndYText(Canvas canvas, String text, float canvasX, float canvasY) {
        textRulerPaint.setTextAlign(Paint.Align.RIGHT);
        float Yy = canvasY;
        Paint.FontMetrics fontMetrics = textRulerPaint.getFontMetrics();
        Yy += (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        float canvasXX = canvasX - rulerValuePadding;//左移刻度空间
        // In Chinese, a label longer than two characters is split into characters 0–1 and 2–3,
        // drawn 13 px above and below the centre; substring(2,4) needs at least four characters.
        if (text.length() > 2 && LanguageUtil.isZh(getContext())){
            drawText(canvas, textRulerPaint, text.substring(0,2), canvasXX, Yy - 13);
            drawText(canvas, textRulerPaint, text.substring(2,4), canvasXX, Yy + 13);
        }else {
            drawText(canvas, textRulerPaint, text, canvasXX, Yy);
        }
    }

    //绘制X轴的时间标尺
    private void drawRulerXText(Canvas canvas, String text, float canvasX, float canvasY) {
        textRulerPaint.setTextAlign(Paint.Align.CENTER);
        float Xx = canvasX;
        float Yy = canvasY;
        Paint.FontMetrics fontMetrics = textRulerPaint.getFontMetrics();
        Yy += (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        float canvasXX = Xx;
        float txtY = Yy + rulerValuePadding;//下移刻度空间
        drawText(canvas, textRulerPaint, text, canvasXX, txtY);
    }

    //起始X轴位置
    private int tableStart() {
        return isShowTable ? stepStart + tablePadding : stepStart;
    }

    private int viewDrawHeight() {
        return (int) (mHeight * heightPercent);
    }

    //绘制表格
    private void drawTable(Canvas canvas) {
        int start = stepStart;
        int end = this.stepEnd;
        // Rounds maxValue up to a whole number of ruler steps and adds rulerValueDefault. With
        // maxValue 95 and rulerValue 10, maxNum becomes 10 and tableMax 110, so the left frame
        // line rises above the top value.
        int maxNum = maxValue / rulerValue;
        int maxResidue = maxValue % rulerValue;
        if (maxResidue > 0) {
            maxNum++;
        }
        int tableMax = maxNum * rulerValue + rulerValueDefault;

        Point point = new Point();
        point.set(start, -getValueHeight(tableMax));
        tableXPoints[0] = point;
        tablePath.reset();
        xPath.reset();
        tablePath.moveTo(start, -getValueHeight(tableMax));
        tablePath.lineTo(start, 0);//第一条Y轴框线高度
        tablePath.lineTo(end, 0);
        // A positive minimum makes the loop start at minValue itself. Otherwise the remainder
        // modulo rulerValue is taken off: minValue -25 with rulerValue 10 starts at -25 - (-5) =
        // -20.
        int minDefaultPlace = minValue > 0 ? 0 : minValue % rulerValue;
        int initMin = minValue - minDefaultPlace;
        int maxRuler = maxValue + rulerValue;
        int count = 0;
        do {
            int positionY = -getValueHeight(initMin);
            // State labels sit midway between gridlines. They go half a ruler step above the
            // current line while steps are rulerValue wide, and 15 above once steps become 30.
            int positionEnd = -getValueHeight(initMin < 40 ? initMin + rulerValue / 2 : initMin + 15);

            // With minValue 0 the line for value 0 lies on the baseline that tablePath already
            // draws, so no dashed line is added there.
            if (initMin != 0) {
                //梯度X线
                xPath.moveTo(start, positionY);
                xPath.lineTo(end, positionY);
            }
            //梯度刻度--Y轴
            drawRulerYText(canvas, String.valueOf(maxValue - initMin), start, positionY);
            // No state label goes on the line equal to maxValue, and at most stateList.size()
            // labels are drawn, one per pass from the bottom.
            if (initMin != maxRuler - rulerValue && count < stateList.size()) {
                drawRulerEndYText(canvas, stateList.get(count), stepEnd + dip2px(40) , positionEnd);
            }

                count++;
            // Steps are rulerValue up to 40 and 30 beyond that. With minValue 0, maxValue 100 and
            // rulerValue 10, the lines fall at 0, 10, 20, 30, 40, 70 and 100, and the loop stops
            // at 130, which is past maxRuler 110.
            initMin += (initMin < 40 ? rulerValue : 30);
        } while (initMin < maxRuler);

        if (!xPath.isEmpty())
            canvas.drawPath(xPath, xPaint);
        //画表格
        if (!tablePath.isEmpty())
            canvas.drawPath(tablePath, tablePaint);
    }

    /**
     * Formats a count of minutes as hours and minutes, so 125 becomes "02:05".
     */
    private String transform(int cleanStopTime) {
        return String.format("%02d:%02d", cleanStopTime / 60, cleanStopTime % 60);
    }

    //根据数值计算Y轴高度
    private int getValueHeight(int value) {
        // Maps a value to a pixel height: its share of the maxValue–minValue range times
        // viewDrawHeight, plus bottomSpace, rounded. With range 0–100 and a 600 px view, value 50
        // gives 0.5 × 370 = 185 px.
        float ratioHeight = Math.abs(value - minValue) * 100f / (Math.abs(maxValue - minValue) * 100f);
        return (int) (viewDrawHeight() * ratioHeight + bottomSpace + 0.5f);
    }

    private int dip2px(float dipValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, so 1.5 dp at density 3 gives 5
        // px.
        return (int) (dipValue * scale + 0.5f);
    }

    private int sp2px(float spValue) {
        final float fontScale = getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    private void refreshLayout() {
        resetParam();
        requestLayout();
    }

    /**
     * refreshLayout recomputes the pixel positions at once and requests a new measure and draw
     * with the new range.
     */
    public void setMaxAndMin(int max, int min) {
        this.maxValue = max;
        this.minValue = min;
        refreshLayout();
    }

    public void setShowTable(boolean isShow) {
        this.isShowTable = isShow;
        refreshLayout();
    }

    public void setRulerYSpace(int space) {
        // A spacing of zero or less keeps the previous step; this setter does not request a new
        // layout.
        rulerValue = space <= 0 ? rulerValue : space;
    }

    public int getTableWidth(){
        // Reflects the last resetParam, which runs on measure and in setMaxAndMin and
        // setShowTable.
        return stepEnd - stepStart;
    }
}
