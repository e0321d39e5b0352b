/*
 * Periodic WorkManager job that runs the move-to-top use case after injection succeeds. schedule
 * enqueues it as unique work so that only one such job exists.
 */
package ru.telvolin.push.repeater.domain.workers

import android.content.Context
import androidx.annotation.Keep
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.telvolin.push.data.domain.workers.awaitInjection
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.repeater.domain.repository.MoveToTopUseCase

/** Every 15 minutes moves the "on top" pushes up. */
@Keep
class OnTopPeriodicWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    @Inject
    lateinit var moveToTopUseCase: MoveToTopUseCase

    override suspend fun doWork(): Result {
        // If injection does not complete, the run is reported as a failure and the use case is not
        // called.
        if (!awaitInjection { SdkInjector.inject(this) }) return Result.failure()
        // The count of moved notifications is ignored, and the run succeeds even when the count is
        // 0.
        moveToTopUseCase()
        return Result.success()
    }

    companion object {
        private const val WORK_NAME = "push_sdk_on_top"

        fun schedule(workManager: WorkManager) {
            // With KEEP, calling schedule again while the work already exists leaves the existing
            // schedule unchanged instead of replacing it. Fifteen minutes is WorkManager's
            // shortest allowed period.
            workManager.enqueueUniquePeriodicWork(
                WORK_NAME,
                ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequestBuilder<OnTopPeriodicWorker>(15, TimeUnit.MINUTES).build(),
            )
        }
    }
}
