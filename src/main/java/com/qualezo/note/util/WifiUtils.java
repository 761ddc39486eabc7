/*
 * Wraps WifiManager for a network picker: the caller checks or turns on Wi-Fi, starts a scan,
 * reads the deduplicated results and passes one with a password to connectWifi. The outcome
 * reaches only the listener set through setonClickListener, always on the main thread.
 */
package com.qualezo.note.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Turns Wi-Fi on, lists the networks in reach and joins one with its password. */
public class WifiUtils {

    public interface onConnectListener {
        void onConnectSuccess();

        void onConnectFail();
    }

    private final Context context;
    private final WifiManager wifiManager;
    private onConnectListener listener;

    public WifiUtils(Context context) {
        // The application context is kept, so a held instance never keeps an Activity alive.
        this.context = context.getApplicationContext();
        this.wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
    }

    public void setonClickListener(onConnectListener listener) {
        this.listener = listener;
    }

    public boolean isOpen() {
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    /** Turns Wi-Fi on; false where the app may not (Android 10 on) or it failed. */
    @SuppressWarnings("deprecation")
    public boolean OpenWifi() {
        if (wifiManager == null) return false;
        if (wifiManager.isWifiEnabled()) return true;
        return wifiManager.setWifiEnabled(true);
    }

    @SuppressWarnings("deprecation")
    public void startScan() {
        if (wifiManager != null) wifiManager.startScan();
    }

    /** The last scan's networks, one per name, named ones only. */
    public List<ScanResult> getWifiList() {
        // Keyed by SSID in insertion order, so the list keeps the order in which names first
        // appear in the scan.
        Map<String, ScanResult> byName = new LinkedHashMap<>();
        List<ScanResult> results = wifiManager == null ? null : wifiManager.getScanResults();
        if (results != null) {
            for (ScanResult result : results) {
                // Hidden networks report an empty SSID and are skipped.
                if (TextUtils.isEmpty(result.SSID)) continue;
                ScanResult old = byName.get(result.SSID);
                // Among access points sharing a name the strongest wins; level is in dBm, so -50
                // replaces -70.
                if (old == null || old.level < result.level) byName.put(result.SSID, result);
            }
        }
        return new ArrayList<>(byName.values());
    }

    /** Joins the network; an empty password joins an open one. */
    @SuppressWarnings("deprecation")
    public void connectWifi(ScanResult scanResult, String password) {
        boolean open = TextUtils.isEmpty(password);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android 10 and later the app requests a network matching this name and WPA2
            // passphrase, and the system asks the user to confirm.
            WifiNetworkSpecifier.Builder builder = new WifiNetworkSpecifier.Builder().setSsid(scanResult.SSID);
            if (!open) builder.setWpa2Passphrase(password);
            NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .setNetworkSpecifier(builder.build())
                    .build();
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // onAvailable reports success once the system has joined; onUnavailable reports
            // failure when the user declines or nothing matches.
            cm.requestNetwork(request, new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                    notifyResult(true);
                }

                @Override
                public void onUnavailable() {
                    notifyResult(false);
                }
            });
            return;
        }
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration wants the SSID and key in double quotes, so a network named Home is
        // stored as "Home".
        config.SSID = "\"" + scanResult.SSID + "\"";
        if (open) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = "\"" + password + "\"";
        }
        int id = wifiManager.addNetwork(config);
        // addNetwork gives -1 on failure; true means the network was enabled, not that the link is
        // up yet.
        notifyResult(id != -1 && wifiManager.enableNetwork(id, true));
    }

    private void notifyResult(boolean success) {
        // The listener is read when the post runs, so one set or cleared in between decides
        // delivery, and null drops the result.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (success) listener.onConnectSuccess();
            else listener.onConnectFail();
        });
    }
}
