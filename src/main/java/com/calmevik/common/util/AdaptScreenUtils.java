/*
 * Declares an empty public class with no fields or methods.
 */
package com.calmevik.common.util;

public class AdaptScreenUtils {
}
