/*
 * All three constructors funnel into the last, which installs an outline provider and enables
 * clipping; setRADIUS changes the radius and asks for the outline to be rebuilt.
 */
package com.calmevik.magic_voice.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * TextureView whose content is clipped to a rounded rectangle the size of the view.
 */
public class RoundedTextureView extends TextureView {
    /**
     * In pixels; 0 gives square corners.
     */
    private float RADIUS = 30f;

    public RoundedTextureView(Context context) {
        this(context, null);
    }

    public RoundedTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Read on each outline pass, so it follows the current size and RADIUS.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), RADIUS);
            }
        });
        // Without this the outline would shape shadows only, not the drawn content.
        setClipToOutline(true);
    }

    public void setRADIUS(float radius) {
        this.RADIUS = radius;
        invalidateOutline();
    }
}
