/* Stand-in for the TQL pen SDK's PenStatus: the status values a connected pen reports at once. */
package com.tqltech.tqlpencomm.bean;

public class PenStatus {

    public String mPenName;
    public String mPenMac;
    public int mPenBattery;
    public int mPenMemory;
}
