/* Stand-in for the TQL pen SDK's PenUtils: holds the dot (code size) type of the connected pen. */
package com.tqltech.tqlpencomm.pen;

public class PenUtils {

    // Dot type last reported by a pen; 0 while no pen has reported one.
    public static int penDotType = 0;
}
