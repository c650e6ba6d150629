/*
 * A Handler subclass that adds no behaviour of its own.
 */
package com.calmevik.common.base;

import android.os.Handler;

public class BaseHandler extends Handler {
}
