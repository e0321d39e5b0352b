/*
 * Runs a periodic job every 4 hours that needs a connected network. Each run sets ServiceLocator's
 * context and invokes apiSession. Any exception becomes a failed run with no logging. Scheduling
 * uses a unique name with KEEP, so repeated calls leave an existing schedule as it is.
 */
package ru.telvolin.sso.data.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import ru.telvolin.sso.account.ServiceLocator

internal class SSOSignSyncWorker(appContext: Context, workerParams: WorkerParameters)
    : Worker(appContext, workerParams) {

    companion object {
        private const val DEFAULT_FLAGS = 0
    }

    private val context = appContext

    override fun doWork(): Result {
        ServiceLocator.tlsProvider
        // Set before apiSession is resolved, because the locator may not have a context yet when
        // this worker runs.
        ServiceLocator.context = context

        return try {
            ServiceLocator.apiSession
                .invoke()

            Result.success()
        } catch (ex: Exception) {
            Result.failure()
        }
    }

    internal object SignSyncScheduler {

        fun scheduleSignSync(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val workRequest =
                PeriodicWorkRequest.Builder(SSOSignSyncWorker::class.java, 4, TimeUnit.HOURS)
                    .setConstraints(constraints)
                    .build()
            // With KEEP, an already enqueued "SSO_SIGN_SYNC_WORK" keeps its old request, so a
            // changed period or constraints only apply where none exists yet.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "SSO_SIGN_SYNC_WORK",
                ExistingPeriodicWorkPolicy.KEEP,
                workRequest
            )
        }
    }
}
