// Stand-in for Google Play services' client API (not available here): success listener of a Task.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
