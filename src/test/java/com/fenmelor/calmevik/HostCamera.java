package com.fenmelor.calmevik;

import android.Manifest;
import android.app.Application;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.util.Arrays;

/**
 * Stand-in for the phone's back camera (no device logic), over Robolectric's camera: while it previews, each
 * frame asked for comes a thirtieth of a second later, a grey scene or, while the user holds one before it
 * ({@link #show}), a QR code of a text, drawn by zxing's encoder into the frame's brightness (NV21, the
 * preview's format). The screen's renderer is stood in for too ({@link #drawn}): Robolectric draws no
 * TextureView, whose surface a camera preview waits for. The user has allowed the camera.
 */
@Implements(Camera.class)
public class HostCamera extends ShadowCamera {

    private static final long FRAME_MILLIS = 33;
    private static volatile String inView;

    public static void install(Application app) {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        inView = null;
    }

    /** The user holds a QR code of the text before the camera (null: takes it away). */
    public static void show(String text) {
        inView = text;
    }

    /** Gives each TextureView under the view its surface, as the renderer does when it first draws one. */
    public static void drawn(View view) {
        if (view instanceof TextureView && !((TextureView) view).isAvailable() && view.getWidth() > 0
                && ((TextureView) view).getSurfaceTextureListener() != null) {
            TextureView texture = (TextureView) view;
            texture.setSurfaceTexture(new SurfaceTexture(false));
            texture.getSurfaceTextureListener().onSurfaceTextureAvailable(texture.getSurfaceTexture(), view.getWidth(), view.getHeight());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                drawn(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Implementation
    @Override
    protected void setOneShotPreviewCallback(Camera.PreviewCallback callback) {
        super.setOneShotPreviewCallback(callback);
        if (callback != null && Looper.myLooper() != null) {
            new Handler(Looper.myLooper()).postDelayed(() -> {
                if (isPreviewing() && !isReleased()) {
                    invokePreviewCallback(frame(getParameters().getPreviewSize()));
                }
            }, FRAME_MILLIS);
        }
    }

    private static byte[] frame(Camera.Size size) {
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        String text = inView;
        if (text != null) {
            BitMatrix code;
            try {
                int side = Math.min(size.width, size.height) / 2;
                code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
            } catch (WriterException e) {
                throw new IllegalArgumentException(e);
            }
            int left = (size.width - code.getWidth()) / 2;
            int top = (size.height - code.getHeight()) / 2;
            for (int y = 0; y < code.getHeight(); y++) {
                for (int x = 0; x < code.getWidth(); x++) {
                    nv21[(top + y) * size.width + left + x] = (byte) (code.get(x, y) ? 16 : 235);
                }
            }
        }
        return nv21;
    }
}
