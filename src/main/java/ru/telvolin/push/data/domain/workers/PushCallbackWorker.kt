/*
 * Sends one AppCallback, read from JSON input, once the SDK is injected. Unreadable input or a 4xx
 * answer fails the work, while a thrown request or a 5xx answer retries until retryOrFailure gives
 * up.
 */
package ru.telvolin.push.data.domain.workers

import android.content.Context
import androidx.annotation.Keep
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import javax.inject.Inject
import ru.telvolin.push.data.network.api.CallbackApi
import ru.telvolin.push.data.network.callback.AppCallback
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.sdk.PushSdk

/** Sends the push callback given as input. */
@Keep
class PushCallbackWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    @Inject
    lateinit var api: CallbackApi

    override suspend fun doWork(): Result {
        if (!awaitInjection { SdkInjector.inject(this) }) return Result.failure()
        val callback = inputData.getString(KEY_CALLBACK)
            ?.let { runCatching { Gson().fromJson(it, AppCallback::class.java) }.getOrNull() }
            ?: return Result.failure()
        // A thrown call is treated like a server error, so a request cut off mid-way is retried
        // rather than failed.
        val response = runCatching { api.sendCallback(callback) }.getOrNull() ?: return retryOrFailure()
        return if (response.isSuccessful) {
            PushSdk.log("PushCallbackWorker: '${callback.status.name}' for ${callback.id} sent")
            Result.success()
        } else {
            PushSdk.err("PushCallbackWorker: code ${response.code()}")
            if (response.code() >= 500) retryOrFailure() else Result.failure()
        }
    }

    companion object {
        /**
         * The input key for the callback, stored as Gson JSON of AppCallback.
         */
        const val KEY_CALLBACK = "worker_callback"
    }
}
