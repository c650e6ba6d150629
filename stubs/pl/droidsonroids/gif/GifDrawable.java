// Replacement for android-gif-drawable's GifDrawable (pl.droidsonroids.gif): decodes the GIF with Android's
// Movie and plays it by redrawing every frame while running; where Movie can't decode, shows the first frame.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * start and stop keep a start time and a saved position; draw sets the Movie to the elapsed time
 * modulo its duration, scales it to the bounds and, while running, schedules another redraw.
 */
public class GifDrawable extends Drawable implements Animatable {

    /**
     * A fixed redraw period, where the library waits for each frame's own delay.
     */
    private static final long FRAME_DELAY_MS = 20;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Movie movie;
    private final Bitmap firstFrame;
    private final Runnable nextFrame = this::invalidateSelf;
    private boolean running;
    private long startTime;
    private long position;

    public GifDrawable(Resources res, int id) throws Resources.NotFoundException, IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = res.openRawResource(id)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
        }
        byte[] data = bytes.toByteArray();
        Movie decoded = Movie.decodeByteArray(data, 0, data.length);
        movie = decoded != null && decoded.width() > 0 && decoded.height() > 0 ? decoded : null;
        firstFrame = movie == null ? BitmapFactory.decodeByteArray(data, 0, data.length) : null;
        if (movie == null && firstFrame == null) {
            throw new IOException("Resource " + id + " can't be decoded as a GIF");
        }
    }

    @Override
    public void start() {
        if (running) return;
        running = true;
        startTime = SystemClock.uptimeMillis() - position;
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (!running) return;
        position = SystemClock.uptimeMillis() - startTime;
        running = false;
        unscheduleSelf(nextFrame);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /** Goes back to the first frame; a running animation goes on from there. */
    public void reset() {
        position = 0;
        startTime = SystemClock.uptimeMillis();
        invalidateSelf();
    }

    private int playTime() {
        int duration = movie.duration();
        if (duration <= 0) return 0;
        long elapsed = running ? SystemClock.uptimeMillis() - startTime : position;
        // Loops without end, where the library stops after the loop count the GIF declares.
        return (int) (elapsed % duration);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (movie == null) {
            canvas.drawBitmap(firstFrame, null, bounds, paint);
            return;
        }
        movie.setTime(playTime());
        int save = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        canvas.scale(bounds.width() / (float) movie.width(), bounds.height() / (float) movie.height());
        movie.draw(canvas, 0, 0, paint);
        canvas.restoreToCount(save);
        if (running && movie.duration() > 0) {
            scheduleSelf(nextFrame, SystemClock.uptimeMillis() + FRAME_DELAY_MS);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return movie != null ? movie.width() : firstFrame.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return movie != null ? movie.height() : firstFrame.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
