// Stand-in for Google Play services' client framework (not available here): an API and how to build its client.
package api;

import android.content.Context;
import android.os.Looper;
import connection.ConnectionCallbacks;
import connection.ConnectionFailedListener;
import service.ClientSettings;

public final class Api<O> {
    private final ClientBuilder<?, O> builder;

    public Api(String name, ClientBuilder<?, O> builder, ClientKey<?> key) {
        this.builder = builder;
    }

    public ClientBuilder<?, O> getClientBuilder() {
        return builder;
    }

    public static class ClientKey<C> {
    }

    public abstract static class ClientBuilder<C extends Client, O> {
        public abstract Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options,
                ConnectionCallbacks callbacks, ConnectionFailedListener listener);
    }

    public interface Client {
        void connect();
    }
}
