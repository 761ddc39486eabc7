/* Stand-in for the TQL pen SDK's TQLPenSignal: every callback the pen agent reports to its listener. */
package com.tqltech.tqlpencomm.listener;

import com.tqltech.tqlpencomm.BLEException;
import com.tqltech.tqlpencomm.bean.Dot;
import com.tqltech.tqlpencomm.bean.ElementCode;
import com.tqltech.tqlpencomm.bean.PenStatus;

public interface TQLPenSignal {

    void onConnected();
    void onDisconnected();
    void onConnectFailed();
    void onReceiveDot(Dot dot);
    void onReceiveOfflineStrokes(Dot dot);
    void onOfflineDataList(int dataLen);
    void onStartOfflineDownload(boolean result);
    void onStopOfflineDownload(boolean result);
    void onFinishedOfflineDownload(boolean result);
    void onReceiveOfflineProgress(int progress);
    void onReceivePenName(String name);
    void onReceivePenMac(String mac);
    void onReceivePenBattery(int battery, boolean charging);
    void onReceivePenTime(long time);
    void onReceivePenDotType(int dotType);
    void onReceivePenAllStatus(PenStatus penStatus);
    void onReceivePenTypeInt(int type);
    void onReceivePenType(String type);
    void onPenDotTypeResponse(boolean result);
    void onReceivePenCustomer(String customerID);
    void onWriteCmdResult(int cmd);
    void onPenFactoryResetSetUpResponse(boolean result);
    void onReceivePenMemory(int memory);
    void onPenDeleteOfflineDataResponse(boolean result);
    void onPenWriteCustomerIDResponse(boolean result);
    void onPenNameSetupResponse(boolean result);
    void onPenChangeLedColorResponse(boolean result);
    void onReceivePresssureValue(int pressureValue, int maxpressureValue);
    void onPenTimetickSetupResponse(boolean result);
    void onReceivePenMcuVersion(String mcuVersion);
    void onPenSensitivitySetUpResponse(boolean result);
    void onReceivePenSensitivity(int sensitivity);
    void onPenAutoPowerOnSetUpResponse(boolean result);
    void onReceivePenAutoPowerOnModel(boolean enOrDis);
    void onPenAutoShutdownSetUpResponse(boolean result);
    void onReceivePenAutoOffTime(int minutes);
    void onException(BLEException bleException);
    void onReceivePenDataType(byte dataTypeValue);
    void onPenContinueOfflineDataTransferResponse(boolean result);
    void onPenPauseOfflineDataTransferResponse(boolean result);
    void onPenBeepSetUpResponse(boolean result);
    void onReceivePenBeepModel(boolean enOrDis);
    void onReceivePenEnableLed(boolean result);
    void onReceivePenHandwritingColor(int handwritingColor);
    void onReceivePenBtFirmware(String firmwareInfo);
    void onReceiveElementCode(ElementCode elementCode);
    void onPenLedConfigResponse(boolean result);
    void onReceivePenLedConfig(int LedConfig);
}
