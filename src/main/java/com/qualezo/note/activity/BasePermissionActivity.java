/*
 * Runtime permission handling for subclasses: requestPermission drops the permissions already
 * granted and either answers at once or asks the system. onRequestPermissionsResult then sorts the
 * answer into one of three listener calls. The listener must be set before requestPermission,
 * because with no listener the result is dropped.
 */
package com.qualezo.note.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every screen that asks for runtime permissions. A screen sets its PermissionListener,
 * then calls requestPermission: permissions already granted answer onAllow at once; otherwise the
 * system asks, and the answer is onAllow (all granted), onRefuse (refused) or onRefuseAndDoNotAsk
 * (refused with "don't ask again", so only the settings page can grant it).
 */
public class BasePermissionActivity extends AppCompatActivity {
    /**
     * Available to subclasses; this class never assigns it.
     */
    protected Activity mActivity;
    protected Context mContext;

    /**
     * One listener for all request codes; setting a new one replaces the old, so callers tell
     * requests apart by requestCode.
     */
    private PermissionListener mPermissionListener;

    public void setPermissionList(PermissionListener listener) {
        mPermissionListener = listener;
    }

    public void requestPermission(String[] permissions, int requestCode) {
        // Only permissions not yet granted are collected, so the system dialog asks for just
        // those.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            if (mPermissionListener != null) {
                mPermissionListener.onAllow(requestCode);
            }
        } else {
            ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty arrays come back when the request was interrupted; no callback is sent then.
        if (mPermissionListener == null || permissions.length == 0) {
            return;
        }
        boolean allGranted = true;
        boolean doNotAsk = false;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                // After a refusal, a false rationale means the system will not ask again; one such
                // permission is enough to pick onRefuseAndDoNotAsk over onRefuse.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    doNotAsk = true;
                }
            }
        }
        // Order of checks: all granted, else any permanently refused, else a plain refusal.
        // Example: camera granted and storage refused with don't ask again gives
        // onRefuseAndDoNotAsk.
        if (allGranted) {
            mPermissionListener.onAllow(requestCode);
        } else if (doNotAsk) {
            mPermissionListener.onRefuseAndDoNotAsk(requestCode);
        } else {
            mPermissionListener.onRefuse(requestCode);
        }
    }

    /**
     * Hook for subclasses to set their listeners; BaseActivity calls it after initData.
     */
    public void setListener() {
    }

    public interface PermissionListener {
        void onAllow(int requestCode);

        void onRefuse(int requestCode);

        void onRefuseAndDoNotAsk(int requestCode);
    }
}
