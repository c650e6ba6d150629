/*
 * Builds absolute .mp3 file paths under the app's external Music directory and creates the
 * subfolder first if it is missing. One method always uses a "download" subfolder; the other uses
 * a folder the caller names. Only the path is returned; no file is created.
 */
package com.fenmelor.calmevik.newui.aiMusic.download;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class MusicFileUtils {


    public static String getLocalMusicPath(Context context,String name) {
        File dir = new File(
                context.getExternalFilesDir(Environment.DIRECTORY_MUSIC),
                "download"
        );
        // The mkdirs result is not checked, so the path is returned even if the folder could not
        // be made.
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, name + ".mp3").getAbsolutePath();
    }
    public static String getLocalMusicSharePath(Context context,String dirPath,String name) {
        File dir = new File(
                context.getExternalFilesDir(Environment.DIRECTORY_MUSIC),
                dirPath
        );
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, name + ".mp3").getAbsolutePath();
    }
}
