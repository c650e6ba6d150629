package com.fenmelor.fastblelib.data;

/**
 * Whether BleManager is scanning.
 */
public enum BleScanState {
    STATE_IDLE,
    STATE_SCANNING
}
