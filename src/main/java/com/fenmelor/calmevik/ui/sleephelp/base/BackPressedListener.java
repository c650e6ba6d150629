/*
 * Callback contract for back-press handling, returning whether it was handled.
 */
package com.fenmelor.calmevik.ui.sleephelp.base;

public interface BackPressedListener {
    boolean onBackPressed();
}
