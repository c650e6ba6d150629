/*
 * Sleep states that the ear-mode dialog displays and requests.
 */
package com.fenmelor.calmevik.ui.sleephelp.bean;

public enum  SleepMode {
    STANDARD,
    SLEEP_ING,
    LOW_ENERGY
}
