// Replacement for android-gif-drawable's GifImageView (pl.droidsonroids.gif): an ImageView that plays a GIF
// given as android:src or android:background through GifDrawable.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import java.io.IOException;

public class GifImageView extends ImageView {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadGifs(attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadGifs(attrs);
    }

    private void loadGifs(AttributeSet attrs) {
        if (attrs == null) return;
        GifDrawable src = gifOf(attrs.getAttributeResourceValue(ANDROID_NS, "src", 0));
        if (src != null) {
            setImageDrawable(src);
            src.start();
        }
        GifDrawable background = gifOf(attrs.getAttributeResourceValue(ANDROID_NS, "background", 0));
        if (background != null) {
            setBackground(background);
            background.start();
        }
    }

    /** The resource as a GifDrawable when it is a .gif file, else null (ImageView shows it as usual). */
    private GifDrawable gifOf(int id) {
        if (id == 0) return null;
        TypedValue value = new TypedValue();
        getResources().getValue(id, value, true);
        if (value.string == null || !value.string.toString().endsWith(".gif")) return null;
        try {
            return new GifDrawable(getResources(), id);
        } catch (IOException e) {
            return null;
        }
    }
}
