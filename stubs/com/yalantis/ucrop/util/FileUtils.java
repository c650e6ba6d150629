// Stand-in for uCrop's FileUtils (com.yalantis.ucrop.util): copies a file.
package com.yalantis.ucrop.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {
    private FileUtils() {
    }

    /** Copies pathFrom to pathTo, replacing it; a copy onto itself does nothing. */
    public static void copyFile(String pathFrom, String pathTo) throws IOException {
        if (pathFrom.equals(pathTo)) {
            return;
        }
        try (InputStream in = new FileInputStream(pathFrom); OutputStream out = new FileOutputStream(pathTo)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
