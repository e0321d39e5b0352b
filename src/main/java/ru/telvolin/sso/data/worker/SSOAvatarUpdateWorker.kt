/*
 * Runs a periodic avatar sync through WorkManager. AvatarSyncScheduler enqueues a unique periodic
 * request named "SSO_AVATAR_SYNC_WORK" and skips this once a process-wide flag is set or a stored
 * signature already matches the clientId/redirectUri pair. Each run sets up ServiceLocator state
 * and runs the JSON sync only when the stored timestamp is over 12 hours old. It then calls the
 * token refresh use case.
 */
package ru.telvolin.sso.data.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import ru.telvolin.sso.account.ServiceLocator
import ru.telvolin.sso.account.SSOAccountConfig
import ru.telvolin.sso.account.manager.AccountDataStore
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.usecases.JsonResponseHandler
import ru.telvolin.sso.utils.AppSignatureUtils

internal class SSOAvatarUpdateWorker(appContext: Context, workerParams: WorkerParameters)
    : Worker(appContext, workerParams) {

    companion object {
        /**
         * Process-wide flag that is set only after a successful enqueue. While it is true,
         * enqueueAvatarSyncWork returns at once for any clientId.
         */
        private var avatarSyncScheduled = false
        /**
         * Holds only the unit; the number 12 in the request period and in the staleness window
         * multiplies it.
         */
        private val syncInterval = TimeUnit.HOURS

        fun markAvatarSyncScheduled() {
            avatarSyncScheduled = true
        }
    }

    /**
     * Resolved from ServiceLocator on first use inside doWork, after doWork has set the locator's
     * context and config.
     */
    private val syncUseCase: JsonResponseHandler by lazy { ServiceLocator.syncUseCase }
    private val syncStore by lazy { ServiceLocator.avatarWorkerFactory }

    override fun doWork(): Result {
        ServiceLocator.tlsProvider
        ServiceLocator.context = applicationContext
        ServiceLocator.accountConfig =
            SSOAccountConfig(
                false,
                true,
                true,
                true,
                true,
                true,
                isAvatarSyncEnabled = true,
                isSignSyncEnabled = true
            )
        // Both keys come from the input data built in enqueueAvatarSyncWork. If either is missing,
        // the run is reported as failed before any sync is attempted.
        val clientId = inputData.getString("clientId") ?: return Result.failure()
        val redirectUri = inputData.getString("redirectUri") ?: return Result.failure()

        return try {
            // 12 hours is 43,200,000 ms.
            val interval: Long = syncInterval.toMillis(12)
            val timestamp = syncStore.accountManager.getValue("SSO_AVATAR_SYNC_WORK")
            // For example, a timestamp written 11 hours ago skips the sync but still reaches the
            // token refresh. The timestamp is written only after handleJsonResponse returns
            // normally, so a sync that throws is tried again on the next run. A non-numeric stored
            // value makes toLong throw, which also ends in failure.
            if (timestamp == null || System.currentTimeMillis() - timestamp.toLong() > interval) {
                syncUseCase.handleJsonResponse(clientId, redirectUri)
                syncStore.accountManager.setValue("SSO_AVATAR_SYNC_WORK", System.currentTimeMillis().toString())
            }
            // Called on every run that gets past the timestamp check, whether or not the avatar
            // sync ran.
            ServiceLocator.tokenRefreshUseCase()
            ServiceLocator.logger?.log(SSOLog.Debug("Avatar update success", SSOLogCategory.WORKER))

            Result.success()
        } catch (ex: Exception) {
            // Smth went wrong while update
            ServiceLocator.logger?.log(SSOLog.Error("Avatar update failed", SSOLogCategory.WORKER, ex))
            Result.failure()
        }
    }

    internal class AvatarSyncStore (val accountManager: AccountDataStore)

    internal object AvatarSyncScheduler {

        fun scheduleAvatarSync(clientId: String, redirectUri:String, context: Context) {

            // The enqueue runs on the executor, so the caller returns before preferences or
            // WorkManager are touched.
            ServiceLocator.executorService.execute {
                // Задача на постоянно-сохранённую подпись чтобы не запускать лишний раз
                enqueueAvatarSyncWork(clientId, redirectUri, context)
            }
        }

        /**
         * Ставит периодическую задачу обновления аватарок, если она ещё не поставлена
         * для данной пары clientId/redirectUri
         */
        private fun enqueueAvatarSyncWork(clientId: String, redirectUri: String, context: Context) {

            // Для каждой sdk job выполняется единоразово
            if (avatarSyncScheduled) return

            // When seamless is off, nothing is scheduled and the flag stays false, so a later call
            // can still schedule.
            val isSeamlessEnabled = ServiceLocator.isSeamlessEnabled()

            if (!isSeamlessEnabled) return

            // The signature of the clientId/redirectUri pair. It is saved after enqueueing so that
            // a later process with the same pair skips scheduling.
            val bearerSign = AppSignatureUtils.computeSignature("${clientId}_${redirectUri}")

            val storagePrefs = context.getSharedPreferences("ru.telvolin.sso", Context.MODE_PRIVATE)
            // A stored signature from a different pair does not match, so the code goes on and
            // re-enqueues under the same unique name.
            if (storagePrefs.contains("sso_avatar_sync_id")
                && storagePrefs.getString("sso_avatar_sync_id", "") == bearerSign) {
                // Воркер с данными по bearerSign уже существует
                // Выходим
                return
            }

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val inputData = Data.Builder()
                .putString("clientId", clientId)
                .putString("redirectUri", redirectUri)
                .build()

            // Uses the same 12-hour period as the staleness check in doWork.
            val workRequest =
                PeriodicWorkRequest.Builder(SSOAvatarUpdateWorker::class.java, 12, syncInterval)
                    .setInputData(inputData)
                    .setConstraints(constraints)
                    .build()

            // UPDATE replaces the spec of the existing unique work, so a new pair's input data
            // takes over the existing schedule.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "SSO_AVATAR_SYNC_WORK",
                ExistingPeriodicWorkPolicy.UPDATE,
                workRequest
            )
            markAvatarSyncScheduled()

            // Отметим задание в сторадже, чтобы не запускать лишний раз
            val sp = context.getSharedPreferences("ru.telvolin.sso", Context.MODE_PRIVATE)
            sp.edit().putString("sso_avatar_sync_id", bearerSign).apply()
        }
    }
}
