/*
 * Task body run against the connected telemetry client: it passes the stored request to the
 * service proxy, then completes the task with a null result.
 */
package telemetry;

import connection.ResultCallback;

import service.TelemetryRequest;

import tasks.ResultHolder;

public final class TelemetryCallback implements ResultCallback {
	public final TelemetryRequest request;

	public TelemetryCallback(TelemetryRequest request) {
		this.request = request;
	}

	/**
	 * Assumes client is a TelemetryServiceClient whose service is a TelemetryServiceProxy and that
	 * taskSource is a ResultHolder; any other type throws ClassCastException.
	 */
	@Override
	public final void accept(Object client, Object taskSource) {
		((TelemetryServiceProxy) ((TelemetryServiceClient) client).getService()).sendTelemetry(this.request);
		((ResultHolder) taskSource).setResult(null);
	}
}
