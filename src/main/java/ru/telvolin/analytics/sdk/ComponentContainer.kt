/*
 * Holds the shared services of one analytics instance, each built lazily on first access and then
 * reused. First access cascades, so reading emitter also builds the database, both DAOs, the
 * message store, the HTTP client and the preferences. Lambdas read this.config at call time, so a
 * replaced config changes the session timeout, collector URL and batch size. The database file
 * name and the emitter's flowId keep the value seen when they were built.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import androidx.room.Room
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase
import ru.telvolin.analytics.sdk.publicapi.api.MtsAnalyticsApi
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2

/**
 * Object graph of one MTSAnalytics instance; everything is created on first use.
 */
internal class ComponentContainer(
    context: Context,
    config: MtsAnalyticsConfig2,
    val launchId: String,
    val isMainProcess: Boolean,
) {
    /**
     * Keeping the application context avoids holding an Activity; the passed context is used only
     * when applicationContext is null.
     */
    private val appContext: Context = context.applicationContext ?: context

    @Volatile
    var config: MtsAnalyticsConfig2 = config

    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val properties: Map<String, String> by lazy { appContext.readAssetProperties() }

    val database: AnalyticsDatabase by lazy {
        // There is one database file per flowId, and a schema version change with no migration
        // drops all stored data.
        Room.databaseBuilder(appContext, AnalyticsDatabase::class.java, "mts_analytics_${config.flowId}.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    val prefs: PrefsStorage by lazy { SharedPreferencesStorage(appContext) }

    val sessionHolder: SessionManager by lazy { SessionManager(database.getSessionDao()) { this.config.activeTimeout } }

    val errorDao: ErrorEventDao by lazy { EventDao(database) }

    private val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()
    }

    val messageStore: MessageStore by lazy {
        CollectorMessageStore(httpClient) { this.config.collectorUrl ?: properties[PROPERTY_COLLECTOR_URL] }
    }

    val emitter: Emitter by lazy {
        Emitter(database.getEventDao(), errorDao, messageStore, prefs, config.flowId, { this.config.batchSize })
    }

    val api: Lazy<MtsAnalyticsApi> = lazy {
        // The crash handler is installed when the tracker is first built, and only if crash
        // reporting is enabled at that moment.
        AnalyticsTracker(this).also { if (this.config.crashReportingEnabled) CrashReporter.install(this) }
    }

    companion object {
        /**
         * Key in the asset mtsAnalytics.properties that holds the collector URL.
         */
        const val PROPERTY_COLLECTOR_URL = "collector_url"
        private const val TIMEOUT_SECONDS = 15L
    }
}
