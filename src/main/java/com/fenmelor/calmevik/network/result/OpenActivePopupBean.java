/*
 * Bundles what one popup step needs: the active-popup data, a flag each for showing the
 * connect-guide and charging-guide dialogs, and the BLE device involved. The constructors and
 * setters only store values; nothing checks them.
 */
package com.fenmelor.calmevik.network.result;

import com.fenmelor.fastblelib.data.BleDevice;

public class OpenActivePopupBean {

    private GetActivePopupResult.DataDTO dataDTO;
    private boolean isShowGuideConnectDialog;
    private boolean isShowChargingGuideDialog;
    private BleDevice bleDevice;

    /**
     * Leaves both flags false and both references null until the setters run.
     */
    public OpenActivePopupBean() {
    }

    /**
     * The arguments come in a different order than the fields: both flags first, then the device,
     * then the popup data. Swapping the two booleans still compiles but flips which dialog is
     * marked to show.
     */
    public OpenActivePopupBean(boolean isShowGuideConnectDialog,boolean isShowChargingGuideDialog, BleDevice bleDevice, GetActivePopupResult.DataDTO dataDTO) {
        this.isShowGuideConnectDialog = isShowGuideConnectDialog;
        this.bleDevice = bleDevice;
        this.dataDTO = dataDTO;
        this.isShowChargingGuideDialog = isShowChargingGuideDialog;
    }

    public boolean isShowChargingGuideDialog() {
        return isShowChargingGuideDialog;
    }

    public void setShowChargingGuideDialog(boolean showChargingGuideDialog) {
        isShowChargingGuideDialog = showChargingGuideDialog;
    }

    public boolean isShowGuideConnectDialog() {
        return isShowGuideConnectDialog;
    }

    public void setShowGuideConnectDialog(boolean showGuideConnectDialog) {
        isShowGuideConnectDialog = showGuideConnectDialog;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public GetActivePopupResult.DataDTO getDataDTO() {
        return dataDTO;
    }

    public void setDataDTO(GetActivePopupResult.DataDTO dataDTO) {
        this.dataDTO = dataDTO;
    }

}
