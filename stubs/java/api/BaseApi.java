// Stand-in for Google Play services' client framework (not available here): runs calls on a connected API client.
package api;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.api.internal.TaskApiCall;
import service.ClientSettings;
import tasks.PendingTask;
import tasks.ResultHolder;

public abstract class BaseApi<O> {
    private final Context context;
    private final Api<O> api;
    private final O options;

    public BaseApi(Context context, Api<O> api, O options, Settings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
    }

    // Builds and connects a fresh client, then runs the call on it; a connection failure fails the task.
    @SuppressWarnings("unchecked")
    protected <T> PendingTask<T> submitCall(TaskApiCall call) {
        ResultHolder holder = new ResultHolder();
        Api.Client[] client = new Api.Client[1];
        client[0] = api.getClientBuilder().buildClient(context, Looper.getMainLooper(), new ClientSettings(), options, () -> {
            try {
                call.callback.accept(client[0], holder);
            } catch (RuntimeException e) {
                holder.setException(e);
            }
        }, reason -> holder.setException(new IllegalStateException("Connection failed: " + reason)));
        client[0].connect();
        return (PendingTask<T>) (PendingTask<?>) holder.getTask();
    }

    public static final class Settings {
        public static final Settings DEFAULT = new Settings();
    }
}
