/*
 * Runs a foreground service that sends high-accuracy fused location fixes to the server. onCreate
 * posts the notification and builds the client, callback and request. Each onStartCommand then
 * registers for updates if fine location is granted, and stops the service otherwise; onDestroy
 * unregisters. Every fix goes to saveLocation, which formats it and, depending on
 * G.provision.mode, posts it as a move or a route location. Only the route reply is passed to
 * G.mainActivity to refresh station names, and fixes are dropped while no main activity is set.
 */
package com.melrolia.pickup.vehicle

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.melrolia.pickup.vehicle.server.request.RQ_MoveLocSave_01
import com.melrolia.pickup.vehicle.server.request.RQ_RouteLocSave_01
import server.ServerClient
import server.enqueueCallback
import constants.ModeCodes
import java.util.Locale

class LocationService : Service() {
    /** 의존성 */
    private lateinit var locationManager: LocationManager; // 할당만 되고 사용되지 않는 변수
    private lateinit var fusedLocationClient: FusedLocationProviderClient;
    private lateinit var locationCallback: LocationCallback;

    /**
     * Null until setUpLocationClient runs; requestLocationUpdates registers nothing while it is
     * null.
     */
    private var locationRequest: LocationRequest? = null;

    /**
     * 포그라운드 서비스 시작
     */
    @SuppressLint("ForegroundServiceType")
    private fun startForegroundWithNotification() {
        // Tapping the notification opens MainActivity; FLAG_IMMUTABLE states the mutability that
        // newer Android versions require for a PendingIntent.
        val notificationIntent = Intent(this, MainActivity::class.java);
        val pendingIntent = PendingIntent.getActivity(
            this, 0, notificationIntent,
            PendingIntent.FLAG_IMMUTABLE,
        );

        val notification =
            NotificationCompat.Builder(this, "location_service_channel")
                .setSmallIcon(G.appIconRes)
                .setContentTitle("샘플콜 픽업차량")
                .setContentText("운행중")
                .setContentIntent(pendingIntent)
                .build();
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager;


        // Notification channels exist only from Android 8, and the id created here must match the
        // one given to the builder above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "location_service_channel",
                "Location Service Channel",
                NotificationManager.IMPORTANCE_DEFAULT,
            );
            manager.createNotificationChannel(channel);
        }

        // Notification id 1 belongs to this service, and stopForeground(true) in onDestroy removes
        // it again.
        startForeground(1, notification);
    }

    /**
     * 위치관련 권한이 있는지 확인 하는 함수
     */
    private fun hasLocationPermission(): Boolean {
        return checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) ==
            android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        if (!hasLocationPermission()) {
            Log.w("LocationService", "Location permissions are not granted.");
            // Stopping the service leads to onDestroy, which unregisters the callback.
            stopSelf(); // 권한이 없으면 서비스 즉시 중지.
            return;
        }

        if (locationRequest != null) {
            fusedLocationClient.requestLocationUpdates(
                locationRequest!!,
                locationCallback,
                Looper.getMainLooper(),
            );
        }
    }

    @SuppressLint("MissingPermission")
    private fun stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(
            locationCallback,
        );
    }

    override fun onBind(intent: Intent): IBinder? {
        return null;
    }

    private fun setUpLocationClient() {
        // These lateinit fields must be assigned before onDestroy calls removeLocationUpdates;
        // onCreate does that before anything else can use them.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager;

        locationCallback =
            object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    // One result can batch several fixes, and each one is sent to the server as
                    // its own request.
                    for (location in locationResult.locations) {
                        saveLocation(location);
                    }
                }
            }

        locationRequest =
            LocationRequest.create().apply {
                // Asks for a fix about every 10 s, but takes one as often as every 5 s when other
                // clients trigger updates.
                interval = 10000;
                fastestInterval = 5000;
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY;
            }
    }

    override fun onCreate() {
        super.onCreate();
        // The notification goes up before the client setup, and both finish before any
        // onStartCommand can request updates.
        startForegroundWithNotification();
        setUpLocationClient();
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        requestLocationUpdates();
        // If the system kills the service, START_STICKY recreates it and calls onStartCommand
        // again with a null intent, which registers for updates again.
        return START_STICKY;
    }

    override fun onDestroy() {
        stopLocationUpdates();
        stopForeground(true);
        super.onDestroy();
    }

    private fun saveLocation(location: Location?) {
        // Fixes arriving while no main activity is registered are discarded, not queued.
        if (location == null || G.mainActivity == null) {
            return;
        }

        // Five decimal places keep about one metre of precision; 35.1795543 becomes "35.17955",
        // with a dot whatever the phone's language.
        val latitude: String = "%.5f".format(Locale.ROOT, location.latitude);
        val longitude: String = "%.5f".format(Locale.ROOT, location.longitude);
        // With accuracy 4.5, speed 0.0 and bearing 90.0 this gives "A|4.5|0.0|90.0".
        val deviceStat =
            "A|${location.accuracy}|${location.speed}|${location.bearing}";

        val provisionSabun = G.provision.wk_sabun;
        // Move mode sends the fix and ignores the reply; every other mode falls through to the
        // route call below.
        if (G.provision.mode == ModeCodes.DEFAULT.moveMode()) {
            ServerClient.getApi(this).moveLocSave(
                RQ_MoveLocSave_01(
                    provisionSabun,
                    latitude,
                    longitude,
                    deviceStat,
                ),
            ).apply {
                enqueueCallback {
                    onSuccess = {
                    }
                }
            }
            return;
        }

        ServerClient.getApi(this).routeLocSave(
            RQ_RouteLocSave_01(
                provisionSabun,
                latitude,
                longitude,
                deviceStat,
            ),
        ).apply {
            enqueueCallback {
                // mainActivity is read again here because it may have been cleared by the time the
                // reply arrives.
                onSuccess = { rs ->
                    G.mainActivity?.updateStationNames(rs)
                }
            }
        }
    }
}
