/*
 * Copies the app's bundled "resources" asset tree into a fixed cache path on disk, keeping the
 * same folder layout. portingFile supplies the start and target paths; copyAssetFolder walks the
 * tree recursively and hands each leaf to copyAssetFile, which streams its bytes. IOExceptions are
 * printed and swallowed, so a failed entry is skipped while the others still copy.
 */
package com.calmevik.common.aiuikugou.utils;

import android.content.Context;

import com.blankj.utilcode.util.CloseUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**   
 * @Description: 文件拷贝，用于Assets文件拷贝到/data/user/0/com.fenmelor.calmevik/cache目录下
 */

public class CopyAssetsUtils {
	public static void portingFile(Context ctx) {
        String resourceDir = "resources";
		final String rootPath = String.format("%s/%s", "/data/user/0/com.fenmelor.calmevik/cache", resourceDir);
        copyAssetFolder(ctx, resourceDir, rootPath);
    }

    public  static void copyAssetFolder(Context context, String fromAssetPath, String toPath) {
        try {
			//获取assets目录下的所有文件及目录名
            String[] files = context.getAssets().list(fromAssetPath);
			if (files == null) return;
            // An asset path that lists no children is treated as a file and copied as one.
            if (files.length == 0) {  //可能是一个文件
                copyAssetFile(context, fromAssetPath, toPath);
            } else { //如果是目录
                File fileFolder = new File(toPath);
                fileFolder.mkdirs();
                for (String file : files) {
                    // For example, "resources" plus child "a.bin" maps to
                    // ".../cache/resources/a.bin".
                    copyAssetFolder(context, fromAssetPath + File.separator + file, toPath + File.separator + file);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    
    public static void copyAssetFile(Context context, String fromAssetPath, String toPath) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getAssets().open(fromAssetPath);

			File file = new File(toPath);
            if (!file.getParentFile().exists()) {  // 父目录不存在，创建父目录
                file.getParentFile().mkdirs();
            }

            out = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int readByte = 0;
            // Only readByte bytes are written each pass, so a 2500-byte asset goes out as 1024,
            // 1024 and 452.
            while ((readByte = in.read(buffer)) != -1) {
                out.write(buffer, 0, readByte);
            }
            in.close();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Releases streams that are still open when an exception interrupts the copy partway.
            CloseUtils.closeIOQuietly(in, out);
        }
    }
}
