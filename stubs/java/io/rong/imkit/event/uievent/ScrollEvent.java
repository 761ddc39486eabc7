/* Stand-in for RongCloud imkit's ScrollEvent: scroll the message list to a position. */
package io.rong.imkit.event.uievent;

public class ScrollEvent implements PageEvent {
    private final int position;

    public ScrollEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
