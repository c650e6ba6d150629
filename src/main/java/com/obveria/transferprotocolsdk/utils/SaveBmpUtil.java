/*
 * Converts between Android Bitmaps, Views and raw or BMP byte arrays, with scaling, rotation,
 * grayscale and byte-order helpers. The BMP path runs saveBmp to beHeadBytesFromBitmap, which
 * packs pixels with addBMP_RGB_888 into bottom-up 24-bit BGR rows padded to four bytes. It
 * prefixes the 14-byte file header from addBMPImageHeader and the 40-byte info header from
 * addBMPImageInfosHeader, then fileFromBytes writes the result. The View capture methods measure
 * with unspecified specs and lay the view out at its measured size. The 2 and 3 variants then
 * convert to RGB_565 and scale; every method is static and no state is kept.
 */
package com.obveria.transferprotocolsdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SaveBmpUtil {
    /**
     * 保存到SD卡
     */
    public static void saveBmp(Bitmap bitmap, String path, String bitmapName) {
        fileFromBytes(beHeadBytesFromBitmap(bitmap), path, bitmapName);
    }

    /**
     * 字节流转为Bitmap
     */
    public static Bitmap getBitmapFromBytes(byte[] in) {
        if (in != null) {
            // Returns null for null input and, as BitmapFactory does, for bytes it cannot decode.
            return BitmapFactory.decodeByteArray(in, 0, in.length);
        }
        return null;
    }

    /**
     * 由View创建Bitmap
     */
    public static Bitmap getBitmapFromView(View v) {
        // 令View重新布局
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // 利用createBitmap获取屏幕快照
        Bitmap screenShoot = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        // 创建画布，设置bitmap
        Canvas bitmapCanvas = new Canvas(screenShoot);
        // 限制View范围
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        // Draws the whole view at its measured size into the ARGB_8888 bitmap; a view that
        // measures zero wide or high makes the createBitmap above throw IllegalArgumentException.
        v.draw(bitmapCanvas);
        return screenShoot;
    }

    /**
     * 通过绘图缓存由View创建Bitmap
     */
    public static Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // The result is the view's own drawing cache, not a copy, so it can be replaced or freed
        // when the cache is rebuilt or destroyed; getBitmapFromView3 copies it before destroying
        // the cache.
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * 转为灰度图并按目标大小截取缩略图
     */
    public static Bitmap convertToBlackWhite(Bitmap bmp, int dstWidth, int dstHeight) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int[] pixels = new int[width * height];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int index = width * i + j;
                int color = pixels[index];
                int red = (color & 0x00FF0000) >> 16;
                int green = (color & 0x0000FF00) >> 8;
                int blue = color & 0x000000FF;
                // The weights 0.3, 0.59 and 0.11 add up to 1, so gray stays within 0..255; a pure
                // red pixel gives 255 × 0.3 = 76.5, truncated to 76.
                int gray = (int) (red * 0.3 + green * 0.59 + blue * 0.11);
                // Copies gray into all three channels and forces alpha to opaque, dropping the
                // source alpha.
                pixels[index] = gray | (gray << 16 | 0xFF000000 | gray << 8);
            }
        }
        // RGB_565 keeps only 5 or 6 bits per channel, so gray levels are quantised before
        // extractThumbnail scales and centre-crops to dstWidth × dstHeight.
        Bitmap newBmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        newBmp.setPixels(pixels, 0, width, 0, 0, width, height);
        return ThumbnailUtils.extractThumbnail(newBmp, dstWidth, dstHeight);
    }

    /**
     * 带有文件头的Bitmap转为字节流
     */
    public static byte[] beHeadBytesFromBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] data = new int[w * h];
        bitmap.getPixels(data, 0, w, 0, 0, w, h);
        byte[] databytes = addBMP_RGB_888(bitmap, data, w, h);
        // 添加文件头
        byte[] header = addBMPImageHeader(databytes.length + 14 + 40);
        // The size given to the file header is the pixel bytes plus 14 + 40 = 54 header bytes: a
        // 2×2 image has 8-byte rows, 16 pixel bytes and a 70-byte file.
        byte[] infos = addBMPImageInfosHeader(w, h);
        byte[] buffer = new byte[databytes.length + header.length + infos.length];
        System.arraycopy(header, 0, buffer, 0, header.length);
        System.arraycopy(infos, 0, buffer, header.length, infos.length);
        System.arraycopy(databytes, 0, buffer, header.length + infos.length, databytes.length);
        return buffer;
    }

    /**
     * 不带有文件头的Bitmap转为字节流
     */
    public static byte[] notHeadBytesFromBitmap(Bitmap bitmap) {
        // Copies raw pixels in the bitmap's own config layout, 4 bytes per pixel for ARGB_8888,
        // with no header and no row reordering; array() returns the buffer's backing array itself.
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);
        return buffer.array();
    }

    /**
     * 产生BMP文件
     */
    public static File fileFromBytes(byte[] targtet, String dirctory, String fileName) {
        File file = null;
        BufferedOutputStream outStream = null;
        try {
            File dir = new File(dirctory);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Appends .bmp to fileName and deletes any existing file of that name before writing.
            file = new File(dirctory, fileName + ".bmp");
            if (file.exists()) {
                file.delete();
            }
            outStream = new BufferedOutputStream(new FileOutputStream(file));
            outStream.write(targtet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Errors are only printed: the File is returned even when writing failed, and stays null
        // only if the failure came before it was created, such as with a null directory.
        return file;
    }

    /**
     * 4个字节（bfSize）                                  TotalSize，整个bmp文件大小(内容+文件头)
     * 2个字节（bfReserved1，bfReserved2）       均为保留字段，为0；
     * 4个字节（bfOffBits）                                 offset，表示文件头到实际数据开始位置的偏移量，为BMPImageHeader的长度（14）+BMPImageInfosHeader的长度(40）
     *
     * @param size
     * @return
     */
    public static byte[] addBMPImageHeader(int size) {
        // Size is stored low byte first: a 70-byte file gives 0x46 followed by three zero bytes.
        byte buffer[] = new byte[14];
        // 文件头
        buffer[0] = 0x42; // Type
        buffer[1] = 0x4D; // Type 'M'
        buffer[2] = (byte) (size); // Size
        buffer[3] = (byte) (size >> 8); // Size
        buffer[4] = (byte) (size >> 16); // Size
        buffer[5] = (byte) (size >> 24); // Size
        buffer[6] = 0x00; // Reserved1
        buffer[7] = 0x00; // Reserved1
        buffer[8] = 0x00; // Reserved 2
        buffer[9] = 0x00; // Reserved 2
        buffer[10] = 0x36; // Offset,data到bmp文件头的距离
        buffer[11] = 0x00; // Offset
        buffer[12] = 0x00; // Offset
        buffer[13] = 0x00; // Offset
        return buffer;
    }

    /**
     * 位图信息头
     * 4字节（biSize）：   infoSize，文件头（header）中的信息块(infos)大小
     * 4字节（biWidth）：  width，表示图像的宽度，单位为像素；
     * 4字节（biHieght）： height，表示图像的高度，单位为象素，其值可为负数。负值表示自上而下的DIB(设备无关位图)，而他的原点位于左上角，正值表示自下而上的DIB，原点位于左下角。
     * 2字节（biPlanes）： 必须为1，为目标设备的级别
     * 2字节（biBitCount）:图像的颜色数，常用值为1、4、8、16、24、32，分别为单色、16色，256色，16位，24位真彩色，32位真彩色，
     * 4字节（biCompression）图像数据压缩的类型，取值有:0=BI_RGB(不压缩)、1=BI_RLE8(PLE8压缩算法)、2=B_RLE4(RLE4压缩算法)、3=BI_BITFIELDS(每一象素的比特由指定的掩码决定)。
     *         PNG，JPEG则分别为：4=BI_JPEG、5=BI_PNG
     * 4字节（biSizeImage）：  sizeImage，实际位图图像数据占用的字节数
     * 4字节（biXPelsPerMeter）水平分辨率，单位为像素/米；
     * 4字节（biYPelsPerMeter）垂直分辨率，单位为像素/米；
     * 4字节（biClrUsed）：让图像使用几何颜色，将为0.
     * 4字节（biClrImportant）：指定本图像中重要的颜色数，如果该位置的值为0，则所有颜色都是重要的
     *
     * @param width
     * @param height
     * @return
     */
    public static byte[] addBMPImageInfosHeader(int width, int height) {
        byte buffer[] = new byte[40];
        buffer[0] = 0x28; // biSize
        buffer[1] = 0x00;
        buffer[2] = 0x00;
        buffer[3] = 0x00;
        // Width and height are stored low byte first like the file size; the height is written as
        // given, so a positive height must match the bottom-up row order addBMP_RGB_888 produces.
        buffer[4] = (byte) (width); // biWidth
        buffer[5] = (byte) (width >> 8); // biWidth
        buffer[6] = (byte) (width >> 16); // biWidth
        buffer[7] = (byte) (width >> 24); // biWidth
        buffer[8] = (byte) (height); // biHeight
        buffer[9] = (byte) (height >> 8); // biHeight
        buffer[10] = (byte) (height >> 16); // biHeight
        buffer[11] = (byte) (height >> 24); // biHeight
        buffer[12] = 0x01; // biPlanes
        buffer[13] = 0x00; // biPlanes
        buffer[14] = 0x18; // biBitcount,一个象素所占的位数，一般为24（RGB），32（ARGB），bit
        buffer[15] = 0x00; // biBitcount
        buffer[16] = 0x00; // biCompression
        buffer[17] = 0x00; // biCompression
        buffer[18] = 0x00; // biCompression
        buffer[19] = 0x00; // biCompression
        buffer[20] = 0x00; // biSizeImage(real size of pixels)
        buffer[21] = 0x00; // biSizeImage
        buffer[22] = 0x00; // biSizeImage
        buffer[23] = 0x00; // biSizeImage
        buffer[24] = (byte) 0xE0; // biXPelsPerMeter
        buffer[25] = 0x01; // biXPelsPerMeter
        buffer[26] = 0x00; // biXPelsPerMeter
        buffer[27] = 0x00; // biXPelsPerMeter
        buffer[28] = 0x02; // biYPelsPerMeter
        buffer[29] = 0x03; // biYPelsPerMeter
        buffer[30] = 0x00; // biYPelsPerMeter
        buffer[31] = 0x00; // biYPelsPerMeter
        // 颜色索引表的个数
        buffer[32] = 0x00; // biClrUsed
        buffer[33] = 0x00; // biClrUsed
        buffer[34] = 0x00; // biClrUsed
        buffer[35] = 0x00; // biClrUsed
        buffer[36] = 0x00; // biClrImportant
        buffer[37] = 0x00; // biClrImportant
        buffer[38] = 0x00; // biClrImportant
        buffer[39] = 0x00; // biClrImportant
        return buffer;
    }

    /**
     * 添加 data[] 数据，按BMP自下而上的行序写入BGR像素
     *
     * @param bmp,      bitmap对象
     * @param data[],   bitmap对应的像素数组
     * @param pix_width 宽度
     * @param pix_hight 高度
     * @return
     */
    public static byte[] addBMP_RGB_888(Bitmap bmp, int data[], int pix_width, int pix_hight) {
        int pixcolor = 0;
        int index = 0;
        // 存放彩色位图每行字节数增量为4字节（防止每一行不是32位对齐）
        int width_4 = pix_width * 3 + pix_width % 4;
        byte pix[] = new byte[width_4 * pix_hight];// 定义字节数组，用来存放像素数据
        // Output row i is filled from source row (height − 1 − i), so the first row in the array
        // holds the bottom image row, as a bottom-up BMP expects.
        for (int i = pix_hight - 1; i >= 0; i--) {
            int i_tmp = i * width_4;
            for (int j = 0; j < pix_width; j++) {
                index = i_tmp + j * 3;
                pixcolor = bmp.getPixel(j, (pix_hight - 1) - i);
                // Each pixel is stored as blue, green, red; alpha is dropped.
                pix[index + 0] = (byte) Color.blue(pixcolor);
                pix[index + 1] = (byte) Color.green(pixcolor);
                pix[index + 2] = (byte) Color.red(pixcolor);
            }
        }
        return pix;
    }

    /**
     * 设置不带文件头的Bitmap
     */
    public static void setImageBitmap(byte[] bitmapData, ImageView view) {
        // bitmapData must hold raw ARGB_8888 pixels for exactly the view's current size, such as
        // notHeadBytesFromBitmap gives for a bitmap of that size and config; copyPixelsFromBuffer
        // throws if the buffer is too short, and a view not yet laid out has zero size, which
        // makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(bitmapData));
        view.setImageBitmap(bitmap);
    }

    /**
     * 获取改变大小之后的Bitmap
     */
    public static Bitmap createBitmapBySize(Bitmap source, int dstWidth, int dstHeight) {
        // 直接变成目标大小
        return Bitmap.createScaledBitmap(source, dstWidth, dstHeight, true);
    }

    /**
     * Returns a mutable RGB_565 copy of background, leaving the original as it was, or null when
     * background is null or recycled.
     */
    public static Bitmap combineBitmap3(Bitmap background) {
        if (background == null || background.isRecycled()) {
            Log.e("gy", "background=" + background);
            return null; // 确保背景Bitmap非空且有效
        }

        // 创建一个新的RGB_565格式的Bitmap
        Bitmap bitmap = background.copy(Bitmap.Config.RGB_565, true);
        Log.i("gy", "RGB_565格式预览图片的大小" + (bitmap.getByteCount() / 1024) + "KB" + "宽度为" + bitmap.getWidth() + "高度为" + bitmap.getHeight());
        return bitmap;
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs of size 0, so the view takes its natural size; the
     * RGB_565 capture is then scaled with filtering to width × height, which can change the aspect
     * ratio.
     */
    public static Bitmap getBitmapFromView2(View view, int width, int height) {
        view.measure(0, 0);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap screenShoot = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.RGB_565);
        Canvas bitmapCanvas = new Canvas(screenShoot);
        view.draw(bitmapCanvas);
        return createBitmapBySize(screenShoot, width, height);
    }

    public static Bitmap getBitmapFromView3(View view, int width, int height) {
        // 开启View的绘图缓存
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(1024 * 1024);
        Bitmap bitmap = view.getDrawingCache();

        Bitmap copy = null;
        if (bitmap != null && !bitmap.isRecycled()) {
            // 创建位图的副本，绘图缓存随后会被销毁
            copy = Bitmap.createBitmap(bitmap);
        }
        // The copy has to exist before destroyDrawingCache frees the cache bitmap; a null or
        // recycled cache makes the method return null.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        if (copy == null) {
            return null;
        }
        // Converting before scaling means createBitmapBySize works on the 16-bit copy.
        copy = copy.copy(Bitmap.Config.RGB_565, true);
        return createBitmapBySize(copy, width, height);
    }

    /**
     * 包装为翻转后的小端序ByteBuffer
     */
    public static ByteBuffer getByteBufferAndFlip(byte[] data) {
        // put leaves the position at the end; flip sets the limit to data.length and the position
        // back to 0 so reads start at the first byte. The order only affects multi-byte reads:
        // with bytes 0x34, 0x12, getShort returns 0x1234.
        ByteBuffer byteBuffer = ByteBuffer.allocate(data.length).put(data);
        byteBuffer.flip();
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        return byteBuffer;
    }

    /**
     * Swaps each byte pair in place and returns the same array: {0x12, 0x34} becomes {0x34, 0x12}.
     * An odd final byte stays where it is; endianBigTolittle2 does the same with no return value.
     */
    public static byte[] endianBigTolittle(byte[] buffer) {
        for (int i = 0; i < buffer.length / 2; i++) {
            byte c = buffer[i * 2];
            buffer[i * 2] = buffer[i * 2 + 1];
            buffer[i * 2 + 1] = c;
        }
        return buffer;
    }

    public static void endianBigTolittle2(byte[] buffer) {
        for (int i = 0; i < buffer.length / 2; i++) {
            byte c = buffer[i * 2];
            buffer[i * 2] = buffer[i * 2 + 1];
            buffer[i * 2 + 1] = c;
        }

    }

    /**
     * 读取文件的全部字节
     */
    public static byte[] getByteFromPath(String filePath) {
        // Reads the file in 1 KiB pieces into memory; a missing or unreadable file makes it return
        // null, so callers must check for null.
        byte[] bfiles = new byte[1024];
        byte[] buffer = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            InputStream bis = new FileInputStream(filePath);
            int count;
            while ((count = bis.read(bfiles)) != -1) {
                baos.write(bfiles, 0, count);
            }
            buffer = baos.toByteArray();
            baos.close();
            bis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    /**
     * 按指定角度旋转图片
     */
    public static Bitmap getRotate90Bitmap(int degress, Bitmap bitmap) {
        // Rotates by the given number of degrees, not only 90; createBitmap sizes the result to
        // the rotated bounds, so 90 or 270 swaps width and height.
        Matrix matrix = new Matrix();
        matrix.setRotate(degress);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
    }

}
