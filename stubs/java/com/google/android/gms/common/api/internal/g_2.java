// Stand-in for Google Play services' client framework (not available here): a call for BaseApi.submitCall and its builder.
package com.google.android.gms.common.api.internal;

import common.Feature;
import connection.ResultCallback;

public final class g_2 {
    public Feature[] features = new Feature[0];
    public boolean autoResolve = true;
    public ResultCallback callback;

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private final g_2 call = new g_2();

        public Builder d(Feature... features) {
            call.features = features;
            return this;
        }

        public Builder c(boolean autoResolve) {
            call.autoResolve = autoResolve;
            return this;
        }

        public Builder b(ResultCallback callback) {
            call.callback = callback;
            return this;
        }

        public g_2 a() {
            return call;
        }
    }
}
