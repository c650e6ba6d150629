/*
 * Declares an empty utility class with no fields or methods.
 */
package com.fenmelor.calmevik.util;

public class MicrophoneManagerUtil {
}
