/* Stand-in for RongCloud imlib's IRongCoreCallback: the core result callback. */
package io.rong.imlib;

public class IRongCoreCallback {

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(IRongCoreEnum.CoreErrorCode e);
    }
}
