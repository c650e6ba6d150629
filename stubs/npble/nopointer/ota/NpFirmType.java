// Stand-in for the npble OTA library (npble.nopointer.ota): the chip families it can update.
package npble.nopointer.ota;

public enum NpFirmType {
    XR
}
