/*
 * Creates a ServerCallback, lets the caller set its handlers through the given function, and only
 * then enqueues the call with it, so handlers are in place before any reply arrives.
 */
package server;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;

public final class CallExtensions {
	public static final <T> void enqueueCallback(Call<T> call, Function1<? super ServerCallback<T>, Unit> callback) {
		ServerCallback<T> serverCallback = new ServerCallback<>();
		callback.invoke(serverCallback);
		call.enqueue(serverCallback);
	}
}
