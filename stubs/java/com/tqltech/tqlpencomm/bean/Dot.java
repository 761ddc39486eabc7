/* Stand-in for the TQL pen SDK's Dot: one point read by the pen from the printed code. */
package com.tqltech.tqlpencomm.bean;

public class Dot {

    public enum DotType {
        PEN_DOWN, PEN_MOVE, PEN_UP
    }

    public int Counter;
    public int SectionID;
    public int OwnerID;
    public int BookID;
    public int PageID;
    // Time of the dot in milliseconds.
    public long timelong;
    // Integer and fractional parts of the position on the page.
    public int x;
    public int y;
    public int fx;
    public int fy;
    public int force;
    public int angle;
    public int color;
    public DotType type;

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public String toString() {
        return "Dot{" + SectionID + "." + OwnerID + "." + BookID + "." + PageID
                + " x=" + x + "." + fx + " y=" + y + "." + fy + " force=" + force + " type=" + type + "}";
    }
}
