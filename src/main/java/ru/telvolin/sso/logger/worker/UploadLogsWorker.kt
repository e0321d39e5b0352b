/*
 * Periodic WorkManager job that drains locally stored logs to the remote writer. Scheduler
 * enqueues one unique hourly job that needs a network connection and a battery that is not low.
 * doWork resolves the LogSyncRepository lazily from ServiceLocator, decodes each stored JSON
 * record and uploads it, then removes stored records by that record's id. It keeps fetching fresh
 * batches until one is empty, an upload fails or nothing is removed, then clears storage and
 * reports the result.
 */
package ru.telvolin.sso.logger.worker

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import java.lang.reflect.Type

import ru.telvolin.sso.account.ServiceLocator
import ru.telvolin.sso.logger.LogMessage
import ru.telvolin.sso.logger.data.LogJsonCodec
import ru.telvolin.sso.logger.services.LogSyncRepository

class UploadLogsWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {
    object Scheduler {
        @JvmStatic
        fun schedule(context: Context) {
            val constraints = androidx.work.Constraints.Builder()
                .setRequiredNetworkType(androidx.work.NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(true)
                .build()

            val request = androidx.work.PeriodicWorkRequestBuilder<UploadLogsWorker>(1, java.util.concurrent.TimeUnit.HOURS)
                .setConstraints(constraints)
                .build()

            androidx.work.WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "UPLOAD_SSO_LOGS",
                androidx.work.ExistingPeriodicWorkPolicy.KEEP,
                request
            )
        }
    }

    object LogRepositoryProvider : () -> LogSyncRepository {
        override operator fun invoke(): LogSyncRepository {
            // The cast throws ClassCastException if the located service is not a
            // LogSyncRepository.
            return ServiceLocator.localLogService as LogSyncRepository
        }
    }

    companion object {
        const val INITIAL_RETRY_COUNT = 0
    }

    /**
     * Resolved on first access inside doWork, not when the worker is constructed.
     */
    val repository: kotlin.Lazy<LogSyncRepository> = lazy(LogRepositoryProvider)

    override fun doWork(): androidx.work.ListenableWorker.Result {
        (ServiceLocator.tlsProvider)
        ServiceLocator.context = applicationContext
        val repo = repository.value

        while (true) {
            val list = repo.localSource.logs
            var uploadErrorOccurred = false
            var removedAny = false
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val logs = iterator.next()
                var logMessage: LogMessage? = null
                try {
                    val logMessageType: Type = LogJsonCodec.logMessageType
                    // A record that fails to parse leaves logMessage null and is skipped without
                    // any removal.
                    logMessage = LogJsonCodec.gson.fromJson(logs.json, logMessageType) as LogMessage
                } catch (e: Exception) {
                }
                if (logMessage != null) {
                    try {
                        repo.remoteWriter.write(logMessage)
                    } catch (t: Throwable) {
                        uploadErrorOccurred = true
                        // The first failed upload ends this batch; the remaining records in it are
                        // not attempted.
                        break
                    }
                    repo.localSource.removeLogsBefore(logs.id)
                    removedAny = true
                }
            }
            // A full batch went through: fetch the next one
            if (list.isNotEmpty() && !uploadErrorOccurred && removedAny) {
                continue
            }
            // Reached when the batch was empty, an upload failed or no record parsed. For example,
            // with three records where the second upload throws, the first is removed and the loop
            // breaks, so failure is returned.
            repo.localSource.clearLogs()
            return if (!uploadErrorOccurred) {
                androidx.work.ListenableWorker.Result.success()
            } else {
                androidx.work.ListenableWorker.Result.failure()
            }
        }
    }
}
