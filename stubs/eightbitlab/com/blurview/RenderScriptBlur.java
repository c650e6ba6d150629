// Stand-in for BlurView's RenderScriptBlur (eightbitlab.com.blurview): a working blur done in plain
// Java (three box-blur passes), since RenderScript is gone from new Android versions and the JVM.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;

public class RenderScriptBlur {

    public RenderScriptBlur(Context context) {
    }

    /** Blurs the bitmap in place with about the given radius in pixels, and returns it. */
    public Bitmap blur(Bitmap bitmap, float radius) {
        int r = Math.round(radius / 3f);
        if (r < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] buffer = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, w, h, r, true);
            boxBlur(buffer, pixels, w, h, r, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** One running-sum box blur along rows (horizontal) or columns, clamping at the edges. */
    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        int window = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0;
            int red = 0;
            int green = 0;
            int blue = 0;
            for (int i = -r; i <= r; i++) {
                int c = in[index(line, clamp(i, length), w, horizontal)];
                a += c >>> 24;
                red += (c >> 16) & 0xFF;
                green += (c >> 8) & 0xFF;
                blue += c & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                out[index(line, i, w, horizontal)] = ((a / window) << 24) | ((red / window) << 16)
                        | ((green / window) << 8) | (blue / window);
                int add = in[index(line, clamp(i + r + 1, length), w, horizontal)];
                int drop = in[index(line, clamp(i - r, length), w, horizontal)];
                a += (add >>> 24) - (drop >>> 24);
                red += ((add >> 16) & 0xFF) - ((drop >> 16) & 0xFF);
                green += ((add >> 8) & 0xFF) - ((drop >> 8) & 0xFF);
                blue += (add & 0xFF) - (drop & 0xFF);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }
}
