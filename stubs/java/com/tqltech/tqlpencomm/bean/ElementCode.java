/* Stand-in for the TQL pen SDK's ElementCode: an element code read by the pen. */
package com.tqltech.tqlpencomm.bean;

public class ElementCode {

    public int index;
}
