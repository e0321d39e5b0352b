/*
 * Runs as a WorkManager job. After injection it reads NotificationSettings from JSON input and
 * sends them with the API call chosen by API level. On success it stores them in preferences as an
 * uploaded cache entry, together with the upload time. Missing input, bad JSON and 4xx answers end
 * the work; thrown calls and 5xx answers retry up to the attempt limit.
 */
package ru.telvolin.push.data.domain.workers

import android.content.Context
import android.os.Build
import androidx.annotation.Keep
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import javax.inject.Inject
import ru.telvolin.push.data.network.api.NotificationSettingsApi
import ru.telvolin.push.data.network.settings.NotificationSettings
import ru.telvolin.push.data.network.settings.NotificationSettingsCache
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.utils.PreferencesHelper

/** Sends the notification settings given as input and records them as uploaded. */
@Keep
class NotificationSettingsWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    @Inject
    lateinit var api: NotificationSettingsApi

    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    override suspend fun doWork(): Result {
        if (!awaitInjection { SdkInjector.inject(this) }) return Result.failure()
        val settings = inputData.getString("worker_notification_settings")
            ?.let { runCatching { Gson().fromJson(it, NotificationSettings::class.java) }.getOrNull() }
            ?: return Result.failure()
        // runCatching turns a thrown call, such as a lost connection or a timeout, into null, and
        // null counts as a failure that can be retried.
        val response = runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) api.send(settings) else api.sendLegacy(settings)
        }.getOrNull() ?: return retryOrFailure()
        if (!response.isSuccessful) {
            PushSdk.err("NotificationSettingsWorker: code ${response.code()}")
            return if (response.code() >= 500) retryOrFailure() else Result.failure()
        }
        // The cache flag true marks these settings as uploaded; the epoch-millisecond timestamp
        // goes under a separate key.
        preferencesHelper.put("key_notification_settings", NotificationSettingsCache(settings, true), NotificationSettingsCache::class)
        preferencesHelper.preferences.edit().putLong("key_notification_settings_upload", System.currentTimeMillis()).apply()
        return Result.success()
    }
}
