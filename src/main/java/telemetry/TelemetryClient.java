/*
 * Entry point for sending client telemetry. It binds a static API descriptor, whose builder is
 * TelemetryClientFactory, into BaseApi. flushTelemetry wraps the request in a TelemetryCallback
 * task that requires the CLIENT_TELEMETRY feature and submits it through that API. The returned
 * PendingTask completes when the callback sets its result.
 */
package telemetry;

import android.content.Context;

import api.Api;
import api.BaseApi;

import com.google.android.gms.common.api.internal.TaskApiCall;

import base.TelemetryFeatures;

import service.TelemetryApiClient;
import service.TelemetryOptions;
import service.TelemetryRequest;

import tasks.PendingTask;

public final class TelemetryClient extends BaseApi<TelemetryOptions> implements TelemetryApiClient {
	public static final int NO_FLAGS = 0;
	private static final Api.ClientKey<TelemetryServiceClient> CLIENT_KEY;
	private static final Api.ClientBuilder<TelemetryServiceClient, TelemetryOptions> CLIENT_BUILDER;
	private static final Api<TelemetryOptions> API;

	static {
		// Built once when the class loads, so every TelemetryClient shares the same key, builder
		// and API name.
		CLIENT_KEY = new Api.ClientKey<>();
		CLIENT_BUILDER = new TelemetryClientFactory();
		API = new Api<>("ClientTelemetry.API", CLIENT_BUILDER, CLIENT_KEY);
	}

	public TelemetryClient(Context context, TelemetryOptions options) {
		super(context, API, options, BaseApi.Settings.DEFAULT);
	}

	@Override
	public final PendingTask<Void> flushTelemetry(TelemetryRequest request) {
		return submitCall(TaskApiCall.builder().setFeatures(TelemetryFeatures.CLIENT_TELEMETRY).setAutoResolveMissingFeatures(false).run(new TelemetryCallback(request)).build());
	}
}
