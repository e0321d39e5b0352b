/*
 * Starts the MPS channel in two stages. First the service waits until the SDK's injector is ready,
 * injects itself, enqueues one initialization job under a unique name, and stops. That job calls
 * the injected MpsInitializer, which registers the device, passes the token to the SDK client if
 * one exists, and schedules the unique periodic poll. KEEP on both unique names means repeated
 * starts do not stack extra registration or polling work.
 */
package ru.telvolin.push.mps.service.core

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.annotation.Keep
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.mps.domain.interactors.workers.OneTimeInitializerWorker
import ru.telvolin.push.mps.domain.interactors.workers.PeriodicMpsMessagesWorker
import ru.telvolin.push.mps.domain.repository.MpsRepository
import ru.telvolin.push.repository.uid.UidRepository
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.utils.extensions.defaultExceptionHandler

/** Registers the device with MPS and hands the token to the SDK. */
@Keep
interface MpsInitializer {
    suspend fun initialize(): Boolean
}

@Keep
class MpsInitializerImpl(
    private val context: Context,
    private val mpsRepository: MpsRepository,
) : MpsInitializer {
    override suspend fun initialize(): Boolean {
        // Polling is scheduled only after a token exists, because fetchMessages() returns nothing
        // without one.
        val token = mpsRepository.register() ?: return false
        // With no SDK client, the token is still kept in the repository and polling still starts;
        // only the hand-off is skipped.
        PushSdk.client?.let { PushSdk.create(it).onNewMpsToken(token) }
        MpsMessaging.schedulePolling(mpsRepository.workManager)
        PushSdk.log("MPS initialized for ${context.packageName}")
        return true
    }
}

/** Starts the MPS channel: registration now, then polling for messages every 15 minutes. */
@Keep
class MpsMessaging : Service() {

    @Inject
    lateinit var mpsInitializer: MpsInitializer

    @Inject
    lateinit var mpsRepository: MpsRepository

    @Inject
    lateinit var uidRepository: UidRepository

    @Inject
    lateinit var workManager: WorkManager

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + defaultExceptionHandler)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        scope.launch {
            SdkInjector.isReady().first()
            if (SdkInjector.inject(this@MpsMessaging) != null) {
                workManager.enqueueUniqueWork(
                    INIT_WORK,
                    ExistingWorkPolicy.KEEP,
                    OneTimeWorkRequestBuilder<OneTimeInitializerWorker>().build(),
                )
            }
            // stopSelf(startId) stops the service only if this is the latest start request, so
            // overlapping starts do not cut each other short.
            stopSelf(startId)
        }
        // With START_NOT_STICKY, the system does not restart the service after the process dies.
        // The enqueued work stays with WorkManager instead.
        return START_NOT_STICKY
    }

    companion object {
        private const val INIT_WORK = "push_sdk_mps_init"
        private const val POLL_WORK = "push_sdk_mps_poll"

        fun schedulePolling(workManager: WorkManager) {
            // 15 minutes is WorkManager's minimum periodic interval, and KEEP leaves an existing
            // schedule untouched.
            workManager.enqueueUniquePeriodicWork(
                POLL_WORK,
                ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequestBuilder<PeriodicMpsMessagesWorker>(15, TimeUnit.MINUTES).build(),
            )
        }
    }
}
