// Stand-in for the Realtek DFU SDK (com.realsil.sdk.dfu.model): transfer speed of an update.
package com.realsil.sdk.dfu.model;

public class Throughput {
}
