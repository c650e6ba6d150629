// Stand-in for the Realtek DFU SDK (com.realsil.sdk.dfu.model): what the device reports about itself.
package com.realsil.sdk.dfu.model;

public class OtaDeviceInfo {
}
