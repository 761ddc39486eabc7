/*
 * Runs a single location request and reports the result through EventBus. onCreate enters the
 * foreground as a location service, and onStartCommand builds and starts the AMap client only on
 * the first start. The client's callback, onLocation, posts the place name or logs the error, then
 * stops the service. onDestroy then releases the client. Further starts while a request is running
 * reuse that request.
 */
package com.qualezo.note.service;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.qualezo.note.util.Events;
import com.qualezo.note.util.HLog;

import org.greenrobot.eventbus.EventBus;

/**
 * Finds where the device is once (AMap location) and posts the place's name as
 * Events.ReceiveLocation, then stops itself.
 */
public class LocationService extends Service {

    /**
     * Null until the first start and again after onDestroy; a non-null value means a request is in
     * progress.
     */
    private AMapLocationClient client;

    @Override
    public void onCreate() {
        super.onCreate();
        BaseIntentService.startForegroundIfNeeded(this, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (client == null) {
            client = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Asks for a single location result with address details, which onLocation needs to
            // build the place name.
            option.setOnceLocation(true);
            option.setOnceLocationLatest(true);
            option.setNeedAddress(true);
            client.setLocationOption(option);
            client.setLocationListener(this::onLocation);
            client.startLocation();
        }
        // Not sticky, so the system does not recreate the service after killing its process.
        return START_NOT_STICKY;
    }

    private void onLocation(AMapLocation location) {
        if (location != null && location.getErrorCode() == 0) {
            // Prefers the area name, then the point of interest, then the full address. For
            // example, an empty AOI name and a POI name "Library" post "Library".
            String name = !TextUtils.isEmpty(location.getAoiName()) ? location.getAoiName()
                    : !TextUtils.isEmpty(location.getPoiName()) ? location.getPoiName() : location.getAddress();
            EventBus.getDefault().post(new Events.ReceiveLocation(name));
        } else {
            HLog.e("location error " + (location == null ? "null" : location.getErrorCode() + " " + location.getErrorInfo()));
        }
        // Stops on success and on error alike, so the foreground notification goes away once the
        // request is answered.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
