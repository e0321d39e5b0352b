/*
 * Queues a background update for one kind of data: startUpdater names the job after its
 * UpdateType, stores the type as Gson JSON under the key UpdaterWorker reads back, and enqueues
 * one-time work that waits for a connected network.
 */
package ru.telvolin.books.updater

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson

class UpdaterScheduler(
    private val context: Context,
) {

    private val constraints: Constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    fun startUpdater(type: UpdateType) {
        val workName = "Updater-$type"

        val worker = OneTimeWorkRequest.Builder(UpdaterWorker::class.java)
            .addTag(workName)
            .setInputData(createInputDataForUri(type))
            .setConstraints(constraints)
            .build()

        // KEEP ignores a new request while work with the same name, for example Updater-STORAGES,
        // is still pending or running.
        WorkManager.getInstance(context)
            .beginUniqueWork(workName, ExistingWorkPolicy.KEEP, worker)
            .enqueue()
    }

    private fun createInputDataForUri(type: UpdateType): Data {
        val builder = Data.Builder()
        builder.putString("TYPE_KEY", Gson().toJson(type, UpdateType::class.java))
        return builder.build()
    }
}
