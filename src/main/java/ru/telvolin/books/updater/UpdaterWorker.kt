/*
 * Runs the update that UpdaterScheduler queued: doWork decodes the UpdateType from the input JSON
 * and calls the matching sync on UpdaterWorkerApi. Context and params come from WorkManager
 * through Factory, while the api is injected by Dagger.
 */
package ru.telvolin.books.updater

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ru.telvolin.books.updater.api.UpdaterWorkerApi

/**
 * воркер для обновления данных
 */
class UpdaterWorker @AssistedInject constructor(
    @Assisted
    context: Context,
    @Assisted
    params: WorkerParameters,
    private val api: UpdaterWorkerApi,
) : CoroutineWorker(context, params) {

    @AssistedFactory
    interface Factory {
        fun create(
            appContext: Context,
            params: WorkerParameters,
        ): UpdaterWorker
    }

    override suspend fun doWork(): Result {
        val input = inputData.getString("TYPE_KEY")
        val type: UpdateType? = Gson().fromJson(input, UpdateType::class.java)

        // When Gson yields no type, nothing runs but success is still reported, so the job is not
        // retried.
        when (type) {
            UpdateType.STORAGES -> api.syncStoragesWithServer()
            null -> Unit
        }
        return Result.success()
    }

    companion object {}
}
