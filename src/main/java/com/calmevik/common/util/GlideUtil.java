/*
 * Loads images into ImageViews through Glide, with optional circle, rounded, top-rounded or
 * blurred output, and composites watermarks onto loaded bitmaps. Watermarks are added either by
 * drawing on a Canvas or by laying out an inflated layout and capturing it through BitmapUtil.
 * Cache checks run isImageCached on a shared thread pool and post the answer back to the main
 * looper. Guide-image loads, preloads and cache-only loads all use a signature read from
 * SharePreferenceUtils under a key built from the URL's hashCode. clearGuideCache(context, url)
 * writes the current time under that key, so later requests use a new cache key and skip entries
 * stored under the old one.
 */
package com.calmevik.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.calmevik.common.R;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.blurry.Blurry;

/**
 * Glide功能类
 */
public class GlideUtil {

    /**
     * The key is this prefix followed by imageUrl.hashCode(), so two URLs with equal hash codes
     * read and write the same signature.
     */
    private static final String GUIDE_CACHE_SIGNATURE_PREFIX = "guide_cache_signature_";

    /**
     * A cached pool creates threads as needed and reuses idle ones; every checkImageCacheAsync
     * call submits its lookup here.
     */
    private static final ExecutorService CACHE_CHECK_EXECUTOR = Executors.newCachedThreadPool();

    /**
     * The loadImg overloads differ mainly in what is passed to Glide.with, which ties the request
     * to that Context, Activity, Fragment or View lifecycle so it is paused or cleared along with
     * it.
     */
    public static void loadImg(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * defaultImg is shown only when the load fails; nothing is set as a placeholder while it is
     * loading.
     */
    public static void loadImg(Context context, String url, ImageView imageView, @DrawableRes int defaultImg) {
        Glide.with(context)
                .load(url)
                .error(defaultImg)
                .into(imageView);
    }

    public static void loadImg(Activity activity, String url, ImageView imageView) {
        Glide.with(activity)
                .load(url)
                .into(imageView);
    }

    public static void loadImg(FragmentActivity activity, String url, ImageView imageView) {
        Glide.with(activity)
                .load(url)
                .into(imageView);
    }

    public static void loadImg(Fragment fragment, String url, ImageView imageView) {
        Glide.with(fragment)
                .load(url)
                .into(imageView);
    }

    public static void loadImg(View view, String url, ImageView imageView) {
        Glide.with(view)
                .load(url)
                .into(imageView);
    }

    /**
     * override asks Glide to decode at width x height pixels instead of at the ImageView's
     * measured size.
     */
    public static void loadImg(View view, String url, int width, int height, ImageView imageView) {
        Glide.with(view)
                .load(url)
                .override(width, height)
                .into(imageView);
    }

    /**
     * The int url goes to Glide's load(Integer), which treats it as an Android resource id rather
     * than a web address.
     */
    public static void loadImg(View view, int url, ImageView imageView) {
        Glide.with(view)
                .load(url)
                .into(imageView);
    }

    public static void loadImg(View view, int url, int width, int height, ImageView imageView) {
        Glide.with(view)
                .load(url)
                .override(width, height)
                .into(imageView);
    }

    /**
     * The caller's RequestManager decides which lifecycle owns this request.
     */
    public static void loadImg(RequestManager requestManager, String url, ImageView imageView) {
        requestManager
                .load(url)
                .into(imageView);
    }

    /**
     * asBitmap makes the result a static Bitmap, so CircleCrop runs on one frame even for animated
     * sources; defaultImg is shown on failure.
     */
    public static void loadCircleImg(Context context, String url, ImageView imageView, @DrawableRes int defaultImg) {
        Glide
                .with(context)
                .asBitmap()
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(defaultImg)
                .into(imageView);
    }

    public static void loadRoundedImg(View view, String url, ImageView imageView, int cornerRadius) {
        try {
            // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped edges
            // that are actually visible; reversing the order would crop the rounded corners away.
            RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(cornerRadius));
            Glide
                    .with(view)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .centerCrop()
                    .apply(requestOptions)
                    .into(imageView);
        } catch (Exception e) {
            // Any exception raised while building or starting the request is logged and swallowed,
            // so the view simply stays without a new image.
            LogUtil.e("test==>" + e.getMessage());
        }
    }

    /**
     * optionalTransform applies a transformation only to resource types it can handle:
     * RoundedCorners rounds static bitmaps, while WebpDrawableTransformation wraps the same
     * RoundedCorners for every frame of an animated WebP. There is no CenterCrop here, so the
     * corners are cut on the image at its fitted size.
     */
    public static void loadWebpRounded(View view, String url, ImageView imageView, int cornerRadius) {
        try {
            RoundedCorners roundedCorners = new RoundedCorners(cornerRadius);
            Glide
                    .with(view)
                    .load(url)
                    .optionalTransform(roundedCorners) // 处理静态图
                    .optionalTransform(WebpDrawable.class,
                            new WebpDrawableTransformation(roundedCorners)) // 处理动图
                    .into(imageView);
        } catch (Exception e) {
            LogUtil.e("test==>" + e.getMessage());
        }
    }

    /**
     * Same as the String overload, except that the Integer is loaded by Glide as a resource id.
     */
    public static void loadWebpRounded(View view, Integer drawable, ImageView imageView, int cornerRadius) {
        try {
            RoundedCorners roundedCorners = new RoundedCorners(cornerRadius);
            Glide
                    .with(view)
                    .load(drawable)
                    .optionalTransform(roundedCorners) // 处理静态图
                    .optionalTransform(WebpDrawable.class,
                            new WebpDrawableTransformation(roundedCorners)) // 处理动图
                    .into(imageView);
        } catch (Exception e) {
            LogUtil.e("test==>" + e.getMessage());
        }
    }

    public static void loadImgWithTopRoundedCorners(View view, String url, ImageView imageView, int cornerRadius) {
        Glide
                .with(view)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .centerCrop()
                .transform(new CenterCrop(), new TopRoundedCornersTransformation(cornerRadius)) // 使用自定义圆角图片
                .into(imageView);
    }

    /**
     * drawableLoading is used only as the error drawable; no placeholder is set while the load is
     * in progress.
     */
    public static void loadRoundedImg(View view, String url, ImageView imageView, int cornerRadius, int drawableLoading) {
        RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(cornerRadius));
        Glide
                .with(view)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .centerCrop()
                .error(drawableLoading)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void loadRoundedImg(Fragment fragment, String url, ImageView imageView, int cornerRadius) {
        RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(cornerRadius));
        Glide
                .with(fragment)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .centerCrop()
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * The anonymous target intercepts onResourceReady so the view receives the watermarked copy
     * instead of the decoded bitmap; Glide calls it on the main thread, so the watermark drawing
     * also runs there.
     */
    public static void loadWithWatermark(Context context, String imageUrl, ImageView imageView, int watermark) {
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // 给图片添加水印
                        Bitmap bitmapWithWatermark = addWatermarkToBitmap(context, resource, watermark);
                        // Passing the new bitmap to super is what sets it on the ImageView and
                        // runs any transition.
                        super.onResourceReady(bitmapWithWatermark, transition);
                    }
                });
    }

    /**
     * Returns a new bitmap of the same size with the watermark resource drawn near the bottom-left
     * corner; the input bitmap is not drawn into.
     */
    public static Bitmap addWatermarkToBitmap(Context context, Bitmap bitmap, int watermark) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // A hardware bitmap cannot be drawn by a software Canvas, so it is first copied to
        // ARGB_8888, and the output also uses ARGB_8888 because a mutable hardware bitmap cannot
        // be created.
        boolean isHardware = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && bitmap.getConfig() == Bitmap.Config.HARDWARE;
        Bitmap source = isHardware ? bitmap.copy(Bitmap.Config.ARGB_8888, false) : bitmap;
        Bitmap outBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
                isHardware ? Bitmap.Config.ARGB_8888 : bitmap.getConfig());

        Canvas canvas = new Canvas(outBitmap);
        canvas.drawBitmap(source, 0, 0, null);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // 获取水印图片
        Bitmap watermarkBitmap = BitmapFactory.decodeResource(context.getResources(), watermark);
        // 计算水印图片的大小和位置
        float watermarkWidth = AppUtil.dp2px(context, 33);
        // scale is the width/height aspect ratio, not a density, so the watermark shrinks on tall
        // images and grows on wide ones. For example, if dp2px gives 99 for 33dp and 36 for 12dp
        // on a 1080x1920 bitmap, then scale = 0.5625, size = 55, and y = 1920 - 135 * 0.5625 ≈
        // 1844.06.
        float scale = bitmapWidth * 1.0f / bitmapHeight;
        float watermarkX = AppUtil.dp2px(context, 11) * scale;
        float watermarkY = bitmapHeight - (AppUtil.dp2px(context, 12) + watermarkWidth) * scale;
        // The cast truncates toward zero; createScaledBitmap rejects a size of 0, which very tall
        // images could produce.
        int scaledSize = (int) (watermarkWidth * scale);

        // 绘制水印
        canvas.drawBitmap(Bitmap.createScaledBitmap(watermarkBitmap, scaledSize, scaledSize, false),
                watermarkX, watermarkY, paint);

        return outBitmap;
    }

    public static Bitmap addWatermarkToBitmapToPicture(Context context, Bitmap bitmap, int drawable) {
        // Renders the bitmap through the download_pic_watermark layout and captures the laid-out
        // ViewGroup as a new bitmap.
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.download_pic_watermark, null);
        // screenHeight is the image height scaled to screen width, with multiplication done before
        // division to keep integer precision: an 800x1200 bitmap on a 1080px-wide screen gives
        // 1200 * 1080 / 800 = 1620.
        int screenHeight = bitmap.getHeight() * AppUtil.getScreenWidth(context) / bitmap.getWidth();
        int screenWidth = AppUtil.getScreenWidth(context);

        AppCompatImageView ivPic = view.findViewById(R.id.iv_pic);

        ViewGroup.LayoutParams ivPicParams = ivPic.getLayoutParams();
        ivPicParams.width = screenWidth;
        ivPicParams.height = screenHeight;
        ivPic.setLayoutParams(ivPicParams);

        ivPic.setImageBitmap(bitmap);
        // The view is inflated with no parent, so it has to be measured and laid out by hand;
        // layout fixes its bounds at the scaled size before BitmapUtil captures it.
        view.measure(screenWidth, screenHeight);
        view.layout(0, 0, screenWidth, screenHeight);
        return BitmapUtil.getBitmapByViewGroup(view);
    }

    /**
     * Same interception as loadWithWatermark, but the view receives the bitmap produced by
     * addBottomWatermarkToBitmap.
     */
    public static void loadWithBottomWatermark(Context context, String imageUrl, ImageView imageView, ViewGroup viewGroup) {
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // 给图片添加水印
                        Bitmap bitmapWithWatermark = addBottomWatermarkToBitmap(resource, context);
                        super.onResourceReady(bitmapWithWatermark, transition);
                    }
                });
    }

    public static Bitmap addBottomWatermarkToBitmap(Bitmap resource, Context context) {
        // Lays out share_pic_watermark with the image at screen width and a 52dp strip below it,
        // showing the logo and download-code drawables, then captures the whole view as one
        // bitmap.
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.share_pic_watermark, null);
        int screenHeight = resource.getHeight() * AppUtil.getScreenWidth(context) / resource.getWidth();
        // The extra 52dp is added only to the root's bounds; iv_pic keeps the scaled image height,
        // which leaves room for the strip underneath.
        int screenHeightBottom = screenHeight + AppUtil.dp2px(context, 52);
        int screenWidth = AppUtil.getScreenWidth(context);

        AppCompatImageView ivPic = view.findViewById(R.id.iv_pic);
        AppCompatImageView ivLogo = view.findViewById(R.id.iv_logo);
        AppCompatImageView ivDownloadCode = view.findViewById(R.id.iv_download_code);

        ViewGroup.LayoutParams ivPicParams = ivPic.getLayoutParams();
        ivPicParams.width = screenWidth;
        ivPicParams.height = screenHeight;
        ivPic.setLayoutParams(ivPicParams);

        ivPic.setImageBitmap(resource);

        Bitmap iconBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_calmevik_galaxy_home_logo);
        Bitmap downloadCodeBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_about_us_calmevik_galaxy_download_code);

        // 绘制水印
        ivLogo.setImageBitmap(iconBitmap);
        ivDownloadCode.setImageBitmap(downloadCodeBitmap);
        view.measure(screenWidth, screenHeightBottom);
        view.layout(0, 0, screenWidth, screenHeightBottom);
        return BitmapUtil.getBitmapByViewGroup(view);
    }

    /**
     * Both transforms go in one transform call, so CenterCrop runs before the corners are rounded.
     */
    public static void loadCenterCropRoundedImg(Fragment fragment, String url, ImageView imageView, int cornerRadius) {
        RoundedCorners roundedCorners = new RoundedCorners(cornerRadius);

        Glide.with(fragment)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .transform(new CenterCrop(), roundedCorners)
                .into(imageView);
    }

    /**
     * Shows a blurred version of the image at url while keeping the view's current drawable
     * visible until the load finishes.
     */
    public static void loadBlurry(final ImageView imageView, String url, @DrawableRes int defaultImg) {
        if (imageView == null) {
            return;
        }

        // The current drawable is reused as placeholder and error image, so the view does not
        // flash blank during reloads; defaultImg is used only when the view is empty.
        Drawable placeholder = imageView.getDrawable();
        if (placeholder == null) {
            placeholder = ContextCompat.getDrawable(imageView.getContext(), defaultImg);
        }

        Glide
                .with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(placeholder)
                        .error(placeholder)
                        .centerCrop())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(new DrawableImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                        // Only a BitmapDrawable is blurred; other drawables are shown as loaded.
                        if (!(drawable instanceof BitmapDrawable)) {
                            super.onResourceReady(drawable, transition);
                            return;
                        }
                        // Blurry draws the blurred result straight into the ImageView instead of
                        // going through super, so the crossfade transition is not applied to
                        // blurred images.
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                        Bitmap bitmap = bitmapDrawable.getBitmap();

                        Blurry.with(imageView.getContext())
                                .radius(10) // 模糊半径
                                .sampling(8) // 采样率
                                .from(bitmap)
                                .into(imageView);
                    }
                });
    }


    /**
     * 检查图片是否在缓存中
     *
     * @param context  上下文
     * @param imageUrl 图片URL
     * @param callback 结果回调
     */
    public static void checkImageCacheAsync(Context context, String imageUrl, CacheCheckCallback callback) {
        // Invalid input still gets its false answer posted through the main looper, so the
        // callback always runs asynchronously on the main thread.
        if (context == null || imageUrl == null || imageUrl.isEmpty()) {
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onResult(false));
            }
            return;
        }

        // Calls share one background executor, so the blocking lookup never runs on the
        // caller's thread.
        CACHE_CHECK_EXECUTOR.execute(() -> {
            // This blocks the pool thread for up to 100 ms while isImageCached waits on Glide.
            boolean isCached = isImageCached(context, imageUrl);
            // 返回主线程
            new Handler(Looper.getMainLooper()).post(() -> {
                if (callback != null) {
                    callback.onResult(isCached);
                }
            });
        });
    }

    /**
     * 检查图片是否在缓存中
     *
     * @param context  上下文
     * @param imageUrl 图片URL
     * @return 是否缓存
     */
    public static boolean isImageCached(Context context, String imageUrl) {
        // Answers true only if Glide returns a cached source file that still exists; any failure,
        // including a cache miss, a timeout or an interruption, returns false.
        if (context == null || imageUrl == null || imageUrl.isEmpty()) {
            return false;
        }

        // Must run off the main thread: Glide's future get rejects calls made on the main thread,
        // and this catch turns that into false.
        try {
            // 使用 Glide 检查本地缓存
            FutureTarget<File> future = Glide.with(context)
                    .asFile()
                    .load(imageUrl)
                    .onlyRetrieveFromCache(true) // 仅从缓存检索
                    .submit();

            // 等待结果
            File cacheFile = future.get(100, TimeUnit.MILLISECONDS); // 设置超时时间
            return cacheFile != null && cacheFile.exists();

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 缓存检查回调接口
     */
    public interface CacheCheckCallback {
        /**
         * Called on the main thread with the result of isImageCached, or with false for invalid
         * input.
         */
        void onResult(boolean isCached);
    }

    /**
     * Because the signature is part of the cache key, this reuses caches filled by
     * preloadGuideImage with the same signature, and onlyRetrieveFromCache(false) lets it fetch
     * over the network on a miss.
     */
    public static void loadGuideImage(Context context, String imageUrl, ImageView targetView) {
        Glide.with(context)
                .load(imageUrl)
                .signature(new ObjectKey(getGuideCacheSignature(context, imageUrl)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .priority(Priority.HIGH)
                .onlyRetrieveFromCache(false)
                .into(targetView);
    }

    /**
     * With onlyRetrieveFromCache(true) a cache miss makes the request fail with no network fetch,
     * and since no error drawable is set the view gets no new image.
     */
    public static void loadGuideImageFromCacheOnly(Context context, String imageUrl, ImageView targetView) {
        Glide.with(context)
                .load(imageUrl)
                .signature(new ObjectKey(getGuideCacheSignature(context, imageUrl)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .priority(Priority.HIGH)
                .onlyRetrieveFromCache(true)
                .into(targetView);
    }

    /**
     * preload fills the caches with no target; DiskCacheStrategy.ALL keeps the source data, which
     * later guide loads with the same signature can reuse.
     */
    public static void preloadGuideImage(Context context, String imageUrl) {
        Glide.with(context)
                .load(imageUrl)
                .signature(new ObjectKey(getGuideCacheSignature(context, imageUrl)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .preload();
    }

    public static void clearGuideCache(Context context) {
        // no-op
    }

    /**
     * Replaces the signature, which starts at 0 when nothing is stored, with the current
     * milliseconds, so later guide requests for this URL no longer match the entries cached
     * earlier.
     */
    public static void clearGuideCache(Context context, String imageUrl) {
        if (context == null || imageUrl == null || imageUrl.length() == 0) {
            return;
        }
        String key = getGuideCacheSignatureKey(imageUrl);
        SharePreferenceUtils.put(context.getApplicationContext(), key, System.currentTimeMillis());
    }

    /**
     * Returns 0 for invalid input, a missing key or a stored value that is not a Long, so all of
     * these cases share the default cache key.
     */
    private static long getGuideCacheSignature(Context context, String imageUrl) {
        if (context == null || imageUrl == null || imageUrl.length() == 0) {
            return 0L;
        }
        String key = getGuideCacheSignatureKey(imageUrl);
        Object value = SharePreferenceUtils.get(context.getApplicationContext(), key, 0L);
        return value instanceof Long ? (Long) value : 0L;
    }

    /**
     * hashCode can be negative, in which case the key contains a minus sign after the prefix.
     */
    private static String getGuideCacheSignatureKey(String imageUrl) {
        return GUIDE_CACHE_SIGNATURE_PREFIX + imageUrl.hashCode();
    }
}
