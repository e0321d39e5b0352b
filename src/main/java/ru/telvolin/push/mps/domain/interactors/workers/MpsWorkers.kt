/*
 * Runs the MPS channel's background work as three WorkManager jobs. The first registers the
 * device, the second polls for pending messages and passes each to the SDK's push handler, and the
 * third acknowledges the ids the poll passed on as input data. Every worker first awaits injection
 * and returns failure if awaitInjection reports false. Failed registration or acknowledgement is
 * left to retryOrFailure.
 */
package ru.telvolin.push.mps.domain.interactors.workers

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import javax.inject.Inject
import ru.telvolin.push.data.domain.TokensInteractor
import ru.telvolin.push.data.domain.workers.awaitInjection
import ru.telvolin.push.data.domain.workers.retryOrFailure
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.mps.data.network.api.MpsAckRequest
import ru.telvolin.push.mps.data.network.api.MpsApi
import ru.telvolin.push.mps.domain.repository.MpsRepository
import ru.telvolin.push.mps.service.core.MpsInitializer
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.sdk.PushSdkLogger
import ru.telvolin.push.utils.PreferencesHelper

/** Registers the device with MPS. */
@Keep
class OneTimeInitializerWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    @Inject
    lateinit var mpsInitializer: MpsInitializer

    override suspend fun doWork(): Result {
        if (!awaitInjection { SdkInjector.inject(this) }) return Result.failure()
        return if (mpsInitializer.initialize()) Result.success() else retryOrFailure()
    }
}

/** Fetches pending MPS messages, shows them as pushes, and has them acknowledged. */
@Keep
class PeriodicMpsMessagesWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    @Inject
    lateinit var mpsRepository: MpsRepository

    var logger: PushSdkLogger? = null

    override suspend fun doWork(): Result {
        if (!awaitInjection { SdkInjector.inject(this) }) return Result.failure()
        // Messages are fetched before the client check. When PushSdk.client is null, the worker
        // returns failure and queues no acknowledgement for them.
        val messages = mpsRepository.fetchMessages()
        val client = PushSdk.client ?: return Result.failure()
        val sdk = PushSdk.create(client)
        messages.forEach { message ->
            val intent = Intent().apply { message.data.forEach { (key, value) -> putExtra(key, value) } }
            sdk.definePushHandler(intent)
        }
        logger?.message("MPS: ${messages.size} messages")
        // An acknowledgement is queued only for a non-empty batch. The ids travel as a string
        // array in input data; for example, messages a and b become KEY_IDS = [a, b].
        if (messages.isNotEmpty()) {
            WorkManager.getInstance(applicationContext).enqueue(
                OneTimeWorkRequestBuilder<OneTimeAckMessagesWorker>()
                    .setInputData(Data.Builder().putStringArray(OneTimeAckMessagesWorker.KEY_IDS, messages.map { it.id }.toTypedArray()).build())
                    .build()
            )
        }
        return Result.success()
    }
}

/** Acknowledges the MPS messages given as input. */
@Keep
class OneTimeAckMessagesWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    @Inject
    lateinit var tokensInteractor: TokensInteractor

    @Inject
    lateinit var mpsApi: MpsApi

    override suspend fun doWork(): Result {
        if (!awaitInjection { SdkInjector.inject(this) }) return Result.failure()
        // A missing input and an empty array both end as an empty list, which counts as done
        // without any request.
        val ids = inputData.getStringArray(KEY_IDS)?.toList().orEmpty()
        if (ids.isEmpty()) return Result.success()
        // Without an MPS token from tokensInteractor, the job fails outright instead of retrying.
        val token = tokensInteractor.tokens?.mpsToken?.data ?: return Result.failure()
        // A thrown call, such as one with no network, becomes null and goes to retryOrFailure,
        // just like a non-success HTTP status.
        val response = runCatching { mpsApi.ack(MpsAckRequest(token, ids)) }.getOrNull() ?: return retryOrFailure()
        return if (response.isSuccessful) Result.success() else retryOrFailure()
    }

    companion object {
        const val KEY_IDS = "mps_message_ids"
    }
}
