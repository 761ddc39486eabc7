/* Stand-in for HMF's OnFailureListener: receives the exception a Task failed with. */
package com.huawei.hmf.tasks;

public interface OnFailureListener {

    void onFailure(Exception e);
}
