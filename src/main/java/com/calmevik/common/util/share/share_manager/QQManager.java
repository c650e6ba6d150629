/*
 * Declares a public class with no fields or methods.
 */
package com.calmevik.common.util.share.share_manager;

public class QQManager {
}
