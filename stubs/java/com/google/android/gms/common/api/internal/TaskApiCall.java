// Stand-in for Google Play services' client framework (not available here): a call for BaseApi.submitCall and its builder.
package com.google.android.gms.common.api.internal;

import common.Feature;
import connection.ResultCallback;

public final class TaskApiCall {
    public Feature[] features = new Feature[0];
    public boolean autoResolve = true;
    public ResultCallback callback;

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final TaskApiCall call = new TaskApiCall();

        public Builder setFeatures(Feature... features) {
            call.features = features;
            return this;
        }

        public Builder setAutoResolveMissingFeatures(boolean autoResolve) {
            call.autoResolve = autoResolve;
            return this;
        }

        public Builder run(ResultCallback callback) {
            call.callback = callback;
            return this;
        }

        /**
         * Hands back the one shared call unchecked; Play services' build() rejects a missing run
         * callback.
         */
        public TaskApiCall build() {
            return call;
        }
    }
}
