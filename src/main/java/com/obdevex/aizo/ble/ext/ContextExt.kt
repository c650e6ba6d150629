/*
 * Context helpers that decode a bitmap from the app's assets and check whether a runtime
 * permission is granted.
 */
package com.obdevex.aizo.ble.ext

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.core.app.ActivityCompat

fun Context.getAssetsBitmap(assetsPath: String): Bitmap {
    val open = resources.assets.open(assetsPath)
    val bitmap = BitmapFactory.decodeStream(open)
    open.close()
    return bitmap
}


/**
 * Returns true only when the permission is already granted; it never asks the user for it.
 */
fun Context.hasPremission(permission: String): Boolean {
    return ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}
