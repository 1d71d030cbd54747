// Stand-in for Google Play services' client framework (not available here): a client bound to a Play services service.
package service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import api.Api;
import common.Feature;
import connection.ConnectionCallbacks;
import connection.ConnectionFailedListener;

public abstract class GmsServiceClient implements Api.Client {
    private final Context context;
    private final ConnectionCallbacks callbacks;
    private final ConnectionFailedListener listener;
    private volatile IInterface service;

    /**
     * Looper, service ID and settings are ignored; Play services' client delivers its connection
     * callbacks through a handler on that looper.
     */
    public GmsServiceClient(Context context, Looper looper, int serviceId, ClientSettings settings,
            ConnectionCallbacks callbacks, ConnectionFailedListener listener) {
        this.context = context;
        this.callbacks = callbacks;
        this.listener = listener;
    }

    protected abstract String getServiceDescriptor();
    protected abstract String getStartServiceAction();
    protected abstract boolean shouldAutoConnect();
    public abstract int getMinApkVersion();
    protected abstract IInterface asInterface(IBinder binder);
    public abstract Feature[] getRequiredFeatures();
    protected abstract Bundle buildExtraBundle();

    public IInterface getService() {
        return service;
    }

    // Binds to the service in Play services' package; the bound binder becomes getService().
    @Override
    public void connect() {
        Intent intent = new Intent(getStartServiceAction()).setPackage("com.google.android.gms").putExtras(buildExtraBundle());
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = asInterface(binder);
                callbacks.onConnected();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only clears the service; Play services' client also reports the loss through
                // onConnectionSuspended.
                service = null;
            }
        };
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            listener.onConnectionFailed("cannot bind " + intent.getAction());
        }
    }
}
