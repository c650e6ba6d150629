/*
 * Custom on/off switch drawn as a pill-shaped track with a white circular thumb: blue with the
 * thumb at the right when checked, grey with it at the left when not. It always measures 38 by 22
 * dp, whatever the parent's specs. The constructor makes it clickable, but nothing here toggles it
 * on a click, so the owner must call toggle or setChecked.
 */
package com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SleepDialogSwitchView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF trackRect = new RectF();
    private boolean checked;

    public SleepDialogSwitchView(Context context) {
        this(context, null);
    }

    public SleepDialogSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SleepDialogSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(dp(38f), dp(22f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width = getWidth();
        float height = getHeight();
        trackRect.set(0f, 0f, width, height);

        paint.setColor(checked ? Color.rgb(0, 136, 255) : Color.rgb(151, 151, 151));
        paint.setStyle(Paint.Style.FILL);
        // A corner radius of half the height turns both track ends into semicircles.
        canvas.drawRoundRect(trackRect, height / 2f, height / 2f, paint);

        float thumbRadius = dp(9f);
        // The thumb centre sits 11 dp from the active edge; with a 9 dp radius and a 22 dp height,
        // that leaves about 2 dp of track on every side.
        float thumbCenterX = checked ? width - dp(11f) : dp(11f);
        float thumbCenterY = height / 2f;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(thumbCenterX, thumbCenterY, thumbRadius, paint);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Returning early skips a redraw when the state does not change.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
    }

    public void toggle() {
        setChecked(!checked);
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 9 dp at density 2.75 gives 24.75 + 0.5 = 25.25, truncated
        // to 25.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
