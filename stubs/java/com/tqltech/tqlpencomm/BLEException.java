/* Stand-in for the TQL pen SDK's BLEException: the error a pen's Bluetooth link reports. */
package com.tqltech.tqlpencomm;

public class BLEException extends Exception {

    public BLEException(String message) {
        super(message);
    }
}
