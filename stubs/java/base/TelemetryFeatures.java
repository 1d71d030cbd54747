// Stand-in for Google Play services' client framework (not available here): the telemetry features.
package base;

import common.Feature;

public final class TelemetryFeatures {
    public static final Feature CLIENT_TELEMETRY = new Feature("CLIENT_TELEMETRY", 1);
    public static final Feature[] FEATURES = {CLIENT_TELEMETRY};
}
