package server

import android.content.Context
import retrofit2.Call

// Kotlin cannot call CallExtensionsKt's static method as a top-level function: these hand on to it.

fun getApi(context: Context?): ApiInterface = ServerClient.getApi(context)

fun <T> enqueue(call: Call<T>, callback: ServerCallback<T>.() -> Unit) =
    CallExtensionsKt.enqueueCallback(call, callback)

fun <T> Call<T>.enqueueCallback(callback: ServerCallback<T>.() -> Unit) =
    CallExtensionsKt.enqueueCallback(this, callback)
