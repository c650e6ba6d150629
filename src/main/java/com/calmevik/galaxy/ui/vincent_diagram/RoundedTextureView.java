package com.calmevik.galaxy.ui.vincent_diagram;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * TextureView for video whose frame is clipped to a rounded rectangle through its outline. The
 * radius is in pixels; 0 keeps square corners.
 */
public class RoundedTextureView extends TextureView {

    private float radius = 30;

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
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    public void setRADIUS(float radius) {
        this.radius = radius;
        invalidateOutline();
    }
}
