// Stand-in for Google Play services' tasks API (not available here): the outcome of an asynchronous call.
package tasks;

public final class PendingTask<T> {
    private boolean complete;
    private T result;
    private Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Null before completion or on failure; the real Task.getResult throws then.
     */
    public synchronized T getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    synchronized void complete(T result, Exception exception) {
        this.complete = true;
        this.result = result;
        this.exception = exception;
    }
}
