/* Stand-in for MyScript iink's PointerEvent: one pointer sample (down, move or up) of handwritten ink. */
package com.myscript.iink;

public class PointerEvent {

    public enum PointerEventType {
        DOWN, MOVE, UP
    }

    /**
     * There are no pointerType or pointerId fields here, unlike iink's PointerEvent, which also
     * carries them.
     */
    public PointerEventType eventType;
    public float x;
    public float y;
    // Time in milliseconds, -1 when not known.
    public long t = -1;
    // Pressure, 0 when not known.
    public float f;

    public PointerEvent down(float x, float y) {
        return set(PointerEventType.DOWN, x, y);
    }

    public PointerEvent move(float x, float y) {
        return set(PointerEventType.MOVE, x, y);
    }

    public PointerEvent up(float x, float y) {
        return set(PointerEventType.UP, x, y);
    }

    private PointerEvent set(PointerEventType eventType, float x, float y) {
        this.eventType = eventType;
        this.x = x;
        this.y = y;
        return this;
    }
}
