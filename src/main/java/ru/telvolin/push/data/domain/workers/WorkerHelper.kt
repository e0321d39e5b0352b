package ru.telvolin.push.data.domain.workers

import androidx.annotation.Keep
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import java.util.concurrent.TimeUnit

/** Builds the SDK's work requests. */
@Keep
object WorkerHelper {

    const val KEY_PACKAGE_NAME = "worker_package_name"
    const val TAG_SDK_WORK = "tag_push_sdk_work"

    /**
     * A one-off request for the given worker, run once the network is up and retried with
     * exponential backoff; the host package travels in the input data.
     */
    fun buildOneTimeWorkRemoteWorkRequest(
        packageName: String,
        inputData: Data,
        workerClass: Class<out ListenableWorker>,
    ): OneTimeWorkRequest {
        val data = Data.Builder()
            .putAll(inputData)
            .putString(KEY_PACKAGE_NAME, packageName)
            .build()
        return OneTimeWorkRequest.Builder(workerClass)
            .setInputData(data)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
            .addTag(TAG_SDK_WORK)
            .addTag(workerClass.simpleName)
            .build()
    }
}
