/*
 * Builder registered with the telemetry API descriptor. It creates a TelemetryServiceClient from
 * the supplied context, looper, settings and connection callbacks.
 */
package telemetry;

import android.content.Context;
import android.os.Looper;

import api.Api;

import connection.ConnectionCallbacks;
import connection.ConnectionFailedListener;

import service.ClientSettings;
import service.TelemetryOptions;

final class TelemetryClientFactory extends Api.ClientBuilder {

	@Override
	public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
		// Options arrive untyped and are cast to TelemetryOptions; an options object of any other
		// type throws ClassCastException.
		return new TelemetryServiceClient(context, looper, clientSettings, (TelemetryOptions) options, connectionCallbacks, connectionFailedListener);
	}
}
