/*
 * Sends push delivery and opening callbacks to the server in one of two ways. One runs the API
 * call as an in-process job named after the callback status. The other serializes the callback to
 * JSON and enqueues PushCallbackWorker with WorkManager, using the host package name.
 */
package ru.telvolin.push.repository

import androidx.annotation.Keep
import androidx.work.Data
import androidx.work.WorkManager
import com.google.gson.Gson
import ru.telvolin.push.data.domain.workers.PushCallbackWorker
import ru.telvolin.push.data.domain.workers.WorkerHelper
import ru.telvolin.push.data.network.api.CallbackApi
import ru.telvolin.push.data.network.callback.AppCallback
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.utils.OneShotWorker

/** Tells the push server that a push was delivered or opened. */
@Keep
interface PushCallbackUseCase {
    suspend fun sendPushCallBack(callback: AppCallback)

    fun sendPushCallbackWithRemoteWorker(callback: AppCallback)
}

@Keep
class PushCallbackUseCaseImpl(
    private val api: CallbackApi,
    private val workManager: WorkManager,
    private val oneShotWorker: OneShotWorker,
    private val appInfoUseCase: AppInfoUseCase,
) : PushCallbackUseCase {

    override suspend fun sendPushCallBack(callback: AppCallback) {
        // The job name has one fixed part per status value, and every job shares the tag
        // "tag_callback".
        oneShotWorker.enqueue("PushCallbackUseCase_${callback.status.name}", "tag_callback") {
            val response = api.sendCallback(callback)
            // A non-successful response is only logged with its HTTP code. This method does not
            // retry.
            if (response.isSuccessful) {
                PushSdk.log("Push callback '${callback.status.name}' for ${callback.id} was completed successfully")
            } else {
                PushSdk.err("Push callback '${callback.status.name}' was finished with error: code ${response.code()}")
            }
        }
    }

    override fun sendPushCallbackWithRemoteWorker(callback: AppCallback) {
        // The callback is sent to the worker as a Gson JSON string under KEY_CALLBACK.
        val data = Data.Builder()
            .putString(PushCallbackWorker.KEY_CALLBACK, Gson().toJson(callback))
            .build()
        workManager.enqueue(
            WorkerHelper.buildOneTimeWorkRemoteWorkRequest(
                packageName = appInfoUseCase.getAppInfo().packageName,
                inputData = data,
                workerClass = PushCallbackWorker::class.java,
            )
        )
    }
}
