package com.calmevik.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;


import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 截图、缩放、压缩等位图工具。
 */
public class BitmapUtil {

    /** JPEG bytes of bmp at quality 100; recycles bmp when needRecycle is true. */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    /** A unique transaction id for a share request, e.g. "img1700000000000". */
    public static String buildTransaction(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Lowers the JPEG quality in steps of 10 until the image is at most maxBytes, and decodes the
     * result.
     */
    public static Bitmap compressImage(Bitmap image, int maxBytes) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, output);
        while (output.size() > maxBytes && quality > 10) {
            output.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, output);
        }
        byte[] bytes = output.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** The view as shown, drawn at its laid-out size, transparent where it draws nothing. */
    public static Bitmap copyByCanvas(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The view drawn at its laid-out size over its background, white where it has none. */
    public static Bitmap copyByCanvas2(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = view.getBackground();
        if (background == null) {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * The view group drawn on white at its laid-out size; a scrolling one is drawn to the full
     * height of its children.
     */
    public static Bitmap getBitmapByViewGroup(ViewGroup viewGroup) {
        int height = viewGroup.getHeight();
        if (viewGroup instanceof ScrollView || viewGroup instanceof NestedScrollView
                || viewGroup.canScrollVertically(1) || viewGroup.canScrollVertically(-1)) {
            height = 0;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                height += viewGroup.getChildAt(i).getHeight();
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, viewGroup.getWidth()), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        viewGroup.draw(canvas);
        return bitmap;
    }

    /** Every item of the list, each bound and drawn one below the other, on white. */
    @SuppressWarnings("unchecked")
    public static Bitmap getBitmapByRecyclerView(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return null;
        }
        int width = recyclerView.getWidth();
        Bitmap[] items = new Bitmap[adapter.getItemCount()];
        int height = 0;
        for (int i = 0; i < items.length; i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            View item = holder.itemView;
            item.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            item.layout(0, 0, item.getMeasuredWidth(), item.getMeasuredHeight());
            items[i] = Bitmap.createBitmap(Math.max(1, item.getMeasuredWidth()), Math.max(1, item.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
            item.draw(new Canvas(items[i]));
            height += item.getMeasuredHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (Bitmap item : items) {
            canvas.drawBitmap(item, 0, top, null);
            top += item.getHeight();
            item.recycle();
        }
        return bitmap;
    }

    /** Width and height of the image file, read without decoding it. */
    public static Pair<Integer, Integer> getBitmapWidthAndHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new Pair<>(options.outWidth, options.outHeight);
    }

    /** Writes bitmap as a JPEG (quality 100) to path; null when that fails. */
    public static File saveBitmapAsJPEG(Bitmap bitmap, String path) {
        File file = new File(path);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file;
        } catch (Exception e) {
            LogUtil.e(e.toString());
            return null;
        }
    }

    /** Stretches bitmap to exactly width x height. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Scales bitmap to fit inside width x height keeping its aspect ratio, centred on a black
     * canvas of exactly that size.
     */
    public static Bitmap scaleBitmapWithSize(Bitmap bitmap, int width, int height) {
        float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w, h, true);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.BLACK);
        canvas.drawBitmap(scaled, (width - w) / 2f, (height - h) / 2f, null);
        return result;
    }
}
