/*
 * Gathers the app's current notification settings and sends them to the backend, either in-process
 * through OneShotWorker or by handing them to a remote WorkManager worker. Both paths first build
 * a snapshot, then compare it with a cached copy in preferences that carries an upload flag, and
 * skip the work when an identical snapshot is already marked uploaded. The in-process path also
 * allows at most one upload attempt per day after the last successful one. Every preferences read
 * and write tries the typed accessor first and falls back to the JSON helper when it throws
 * TypeNotSupportedException.
 */
package ru.telvolin.push.repository.settings

import android.os.Build
import androidx.annotation.Keep
import androidx.core.app.NotificationManagerCompat
import androidx.work.Data
import androidx.work.WorkManager
import com.google.gson.Gson
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import ru.telvolin.push.data.domain.workers.NotificationSettingsWorker
import ru.telvolin.push.data.domain.workers.WorkerHelper
import ru.telvolin.push.data.network.api.NotificationSettingsApi
import ru.telvolin.push.data.network.settings.NotificationSettings
import ru.telvolin.push.data.network.settings.NotificationSettingsCache
import ru.telvolin.push.repository.AppInfoUseCase
import ru.telvolin.push.repository.token.TokensRepository
import ru.telvolin.push.repository.uid.UidRepository
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.utils.OneShotWorker
import ru.telvolin.push.utils.PreferencesHelper
import ru.telvolin.push.utils.extensions.TypeNotSupportedException
import ru.telvolin.push.utils.extensions.areSdkNotificationsEnabled
import ru.telvolin.push.utils.extensions.getOrNull
import ru.telvolin.push.utils.extensions.set

@Keep
internal class NotificationSettingsRepositoryImpl(
    private val notificationManager: NotificationManagerCompat,
    private val tokensRepository: TokensRepository,
    private val uidRepository: UidRepository,
    private val api: NotificationSettingsApi,
    private val worker: OneShotWorker,
    private val appInfoUseCase: AppInfoUseCase,
    private val preferencesHelper: PreferencesHelper,
    private val workManager: WorkManager
) : NotificationSettingsRepository {

    companion object {
        private const val TAG = "NotificationSettingsRepository"
        /**
         * Holds the wall-clock milliseconds of the last successful upload and is written only on
         * an HTTP success.
         */
        private const val KEY_LAST_UPLOAD_TIME = "key_notification_settings_upload"

        const val REQUEST_NAME = "Uploading push settings"
    }

    /**
     * Uses send on API 26+ and sendLegacy below. Any throwable, including network errors, is
     * logged and becomes false, so callers never see an exception.
     */
    private suspend fun uploadSettings(settings: NotificationSettings): Boolean {
        val result = try {
            val response = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                api.send(settings)
            } else {
                api.sendLegacy(settings)
            }

            if (response.isSuccessful) {
                val time = System.currentTimeMillis()
                try {
                    preferencesHelper.preferences[KEY_LAST_UPLOAD_TIME] = time
                } catch (e: TypeNotSupportedException) {
                    preferencesHelper.put(KEY_LAST_UPLOAD_TIME, time, Long::class)
                }
                PushSdk.log("%s was completed successfully".format(REQUEST_NAME))
            } else {
                // The error body may be null, in which case the log shows 'null'.
                val errorBodyString = response.errorBody()?.string()
                PushSdk.err("%s was finished with error: code %d, report: '%s'".format(REQUEST_NAME, response.code(), errorBodyString))
            }

            response.isSuccessful
        } catch (ex: Throwable) {
            PushSdk.err("Upload settings failed: '${ex.message}'")
            false
        }

        return result
    }

    override fun uploadSettings() {
        worker.enqueue(TAG, "tag_settings") {
            // Without a token bundle or an FCM token, the job ends before the cache is read or
            // written.
            val settings = collectSettings() ?: return@enqueue

            val cache = readCache()
            // With no cache, the settings count as not uploaded; otherwise they must equal the
            // cached snapshot and carry its uploaded flag.
            val isUploaded = if (cache == null) {
                false
            } else {
                (settings == cache.settings) && cache.isUploaded
            }

            // Example: the last success was 10 hours ago and the settings changed, so no upload is
            // permitted and the status stays false. The new snapshot is cached as not uploaded and
            // is retried on a later run once the day has passed.
            val isUploadPermitted = if (isUploaded) false else isUploadPermitted()
            val lastUploadStatus = if (isUploadPermitted) uploadSettings(settings) else isUploaded
            val notificationSettingsCache = NotificationSettingsCache(settings, lastUploadStatus)
            writeCache(notificationSettingsCache)
        }
    }

    private fun collectSettings(): NotificationSettings? {
        val tokenBundle = tokensRepository.get() ?: return null
        val pushToken = tokenBundle.fcmToken ?: return null

        return NotificationSettings(
            clientAppName = tokenBundle.clientAppName,
            microServiceVersion = appInfoUseCase.getAppInfo().appVersion,
            pushSdkVersion = appInfoUseCase.getAppInfo().sdkVersion,
            os = appInfoUseCase.getAppInfo().osVersion,
            pushToken = pushToken.data,
            isSystemSettingOn = notificationManager.areNotificationsEnabled(),
            channels = emptyList(),
            uid = uidRepository.installationData,
            timeOffset = TimeUnit.MILLISECONDS.toSeconds(TimeZone.getDefault().rawOffset.toLong()).toInt()
        )
    }

    private fun isUploadPermitted(): Boolean {
        val now = System.currentTimeMillis()

        val lastUploadSuccessTime = try {
            preferencesHelper.preferences.getOrNull(KEY_LAST_UPLOAD_TIME, Long::class)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.getFromJson(KEY_LAST_UPLOAD_TIME, Long::class)
        } ?: 0L

        // The gap must exceed 86,400,000 ms; exactly one day is still refused.
        return (now - lastUploadSuccessTime) > TimeUnit.DAYS.toMillis(1)
    }

    private fun readCache(): NotificationSettingsCache? {
        return try {
            preferencesHelper.preferences.getOrNull("key_notification_settings", NotificationSettingsCache::class)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.getFromJson("key_notification_settings", NotificationSettingsCache::class)
        }
    }

    private fun writeCache(notificationSettingsCache: NotificationSettingsCache) {
        try {
            preferencesHelper.preferences["key_notification_settings"] = notificationSettingsCache
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.put("key_notification_settings", notificationSettingsCache, NotificationSettingsCache::class)
        }
    }

    override val areSdkNotificationsEnabled: Boolean
        get() = notificationManager.areSdkNotificationsEnabled()

    /**
     * Uses the same cache check as uploadSettings but has no daily limit, and passes the snapshot
     * as Gson JSON under "worker_notification_settings" to NotificationSettingsWorker.
     */
    override fun uploadSettingsWithRemoteWorker() {
        val settings = collectSettings() ?: return

        val cache = readCache()
        val isUploaded = (cache != null) && (settings == cache.settings) && (cache.isUploaded)

        if (!isUploaded) {
            val data = Data.Builder()
                .putString(
                    "worker_notification_settings",
                    Gson().toJson(settings)
                )
                .build()

            val request = WorkerHelper.buildOneTimeWorkRemoteWorkRequest(
                packageName = appInfoUseCase.getAppInfo().packageName,
                inputData = data,
                workerClass = NotificationSettingsWorker::class.java
            )
            workManager.enqueue(request)

            // isUploaded is always false inside this branch, so the snapshot is cached as not
            // uploaded, and repeated calls with the same settings enqueue again until the cache is
            // marked uploaded.
            val notificationSettingsCache = NotificationSettingsCache(settings, isUploaded)
            writeCache(notificationSettingsCache)
        }
    }
}
