// Stand-in for Google Play services' tasks API (not available here): completes a PendingTask.
package tasks;

public final class ResultHolder {
    private final PendingTask<Object> task = new PendingTask<>();

    /**
     * Completing twice overwrites here; TaskCompletionSource throws instead.
     */
    public void setResult(Object result) {
        task.complete(result, null);
    }

    public void setException(Exception exception) {
        task.complete(null, exception);
    }

    public PendingTask<Object> getTask() {
        return task;
    }
}
