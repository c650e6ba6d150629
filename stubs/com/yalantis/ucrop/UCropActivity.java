// Stand-in for uCrop's UCropActivity (com.yalantis.ucrop): crops the source picture to the asked
// aspect ratio around its centre, without an interactive frame, and saves it as JPEG.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    private static final int MAX_SIZE = 2048;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        if (source == null || intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI) == null) {
            finishWithError(new IllegalArgumentException("Both input and output Uri must be specified"));
            return;
        }
        if (UCrop.imageEngine != null) {
            UCrop.imageEngine.loadImage(this, source, MAX_SIZE, MAX_SIZE, this::cropAndSave);
        } else {
            new Thread(() -> {
                Bitmap bitmap = null;
                try (InputStream in = getContentResolver().openInputStream(source)) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException | RuntimeException e) {
                    // reported below as an unreadable picture
                }
                Bitmap decoded = bitmap;
                runOnUiThread(() -> cropAndSave(decoded));
            }).start();
        }
    }

    private void cropAndSave(Bitmap bitmap) {
        if (isFinishing()) {
            return;
        }
        if (bitmap == null) {
            finishWithError(new IOException("The picture could not be read"));
            return;
        }
        Intent intent = getIntent();
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        float ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        float ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        int quality = intent.getIntExtra(UCrop.EXTRA_COMPRESSION_QUALITY, 90);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            float wanted = ratioX / ratioY;
            if (width > height * wanted) {
                width = Math.round(height * wanted);
            } else {
                height = Math.round(width / wanted);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2,
                Math.max(1, width), Math.max(1, height));
        try {
            if ("file".equals(output.getScheme()) && output.getPath() != null) {
                File parent = new File(output.getPath()).getParentFile();
                if (parent != null && !parent.exists() && !parent.mkdirs()) {
                    throw new IOException("Cannot create " + parent);
                }
            }
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                if (out == null || !cropped.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                    throw new IOException("The cropped picture could not be written");
                }
            }
        } catch (IOException | RuntimeException e) {
            finishWithError(e);
            return;
        }
        // Only the output Uri is returned, unlike uCrop's activity, which also puts the crop's
        // aspect ratio, width, height and offsets into the result; here those extras read as their
        // defaults.
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        finish();
    }

    private void finishWithError(Throwable error) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, error));
        finish();
    }
}
