package server

import android.content.Context
import retrofit2.Call

// Kotlin sees the static methods of CallExtensions and ServerClient only through their classes:
// these top-level functions hand on to them.

fun getApi(context: Context?): ApiInterface = ServerClient.getApi(context)

/**
 * The block configures the ServerCallback before the call is queued. The extension form below does
 * the same for a receiver Call.
 */
fun <T> enqueue(call: Call<T>, callback: ServerCallback<T>.() -> Unit) =
    CallExtensions.enqueueCallback(call, callback)

fun <T> Call<T>.enqueueCallback(callback: ServerCallback<T>.() -> Unit) =
    CallExtensions.enqueueCallback(this, callback)
