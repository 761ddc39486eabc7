/* Stand-in for RongCloud calllib's RongCallSession: a call in progress (none is ever made here). */
package io.rong.calllib;

public class RongCallSession {
    private RongCallCommon.CallMediaType mediaType = RongCallCommon.CallMediaType.AUDIO;
    /**
     * Never set in this stub, so getStartTime() always gives 0 and getMediaType() always AUDIO,
     * unlike RongCloud's session, which holds the values of the call in progress.
     */
    private long startTime;

    public RongCallCommon.CallMediaType getMediaType() {
        return mediaType;
    }

    public long getStartTime() {
        return startTime;
    }
}
