/* Stand-in for RongCloud imlib's IRongCoreEnum: the core error codes. */
package io.rong.imlib;

public class IRongCoreEnum {

    public enum CoreErrorCode {
        UNKNOWN(-1), PARAMETER_ERROR(33003), IPC_DISCONNECT(-2);

        private final int code;

        CoreErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }
}
