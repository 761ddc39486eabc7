/* Stand-in for RongCloud calllib's RongCallClient: an audio call needs a device and RongCloud's media servers, so there is never a call session. */
package io.rong.calllib;

public class RongCallClient {
    private static final RongCallClient INSTANCE = new RongCallClient();

    public static RongCallClient getInstance() {
        return INSTANCE;
    }

    public RongCallSession getCallSession() {
        return null;
    }

    public void hangUpCall() {
        // No call to hang up.
    }
}
