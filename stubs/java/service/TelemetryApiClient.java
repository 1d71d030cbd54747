// Stand-in for Google Play services' client framework (not available here): the telemetry client interface.
package service;

import tasks.PendingTask;

public interface TelemetryApiClient {
    PendingTask<Void> flushTelemetry(TelemetryRequest request);
}
