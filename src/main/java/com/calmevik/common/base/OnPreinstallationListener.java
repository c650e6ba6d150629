/*
 * Callback that receives a single File.
 */
package com.calmevik.common.base;

import java.io.File;

public interface OnPreinstallationListener {
    void onPreinstallation(File file);
}
