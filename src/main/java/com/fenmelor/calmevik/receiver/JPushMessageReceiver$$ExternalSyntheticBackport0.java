/*
 * Declares a final class in the receiver package that has no members at all.
 */
package com.fenmelor.calmevik.receiver;

public final class JPushMessageReceiver$$ExternalSyntheticBackport0 {}
