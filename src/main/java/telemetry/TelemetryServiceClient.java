/*
 * Client for the bound telemetry service. It supplies the service descriptor and start action used
 * to reach the service, plus the minimum service version, the required features and the options as
 * an extra bundle. asInterface wraps the raw binder in a TelemetryServiceProxy, which
 * TelemetryCallback later reaches through getService.
 */
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import base.TelemetryFeatures;

import common.Feature;

import connection.ConnectionCallbacks;
import connection.ConnectionFailedListener;

import service.ClientSettings;
import service.GmsServiceClient;
import service.TelemetryOptions;

public final class TelemetryServiceClient extends GmsServiceClient {
	private final TelemetryOptions options;

	public TelemetryServiceClient(Context context, Looper looper, ClientSettings settings, TelemetryOptions options, ConnectionCallbacks callbacks, ConnectionFailedListener listener) {
		super(context, looper, 270, settings, callbacks, listener);
		this.options = options;
	}

	@Override
	protected final String getServiceDescriptor() {
		return "com.google.android.gms.common.internal.service.IClientTelemetryService";
	}

	@Override
	protected final String getStartServiceAction() {
		return "com.google.android.gms.common.telemetry.service.START";
	}

	@Override
	protected final boolean shouldAutoConnect() {
		return true;
	}

	@Override
	public final int getMinApkVersion() {
		return 203400000;
	}

	@Override
	protected final IInterface asInterface(IBinder binder) {
		// A null binder yields a null interface rather than a proxy.
		if (binder == null) {
			return null;
		}
		// reuse the local implementation when the service runs in this process
		IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
		// Any other local object is ignored, and the binder is wrapped in a new proxy.
		return localInterface instanceof TelemetryServiceProxy ? localInterface : new TelemetryServiceProxy(binder);
	}

	@Override
	public final Feature[] getRequiredFeatures() {
		return TelemetryFeatures.FEATURES;
	}

	@Override
	protected final Bundle buildExtraBundle() {
		// Dereferences options, so a client built with null options fails here.
		return options.toBundle();
	}
}
