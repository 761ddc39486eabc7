/* Stand-in for HMF's OnSuccessListener: receives a Task's result. */
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {

    void onSuccess(TResult result);
}
