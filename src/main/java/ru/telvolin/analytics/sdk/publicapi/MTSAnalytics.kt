/*
 * Keeps one MTSAnalytics per flowId in a process-wide map and hands out that instance's API. Each
 * instance builds a ComponentContainer from the context, the config, a launch id and whether this
 * is the main process, and api() returns the value held by the container's api property.
 * getInstance reuses an existing instance for a known flowId and then pushes the new config into
 * its API, so a second call with changed settings updates the instance instead of recreating it.
 * All instances in the process share one random launchId, created when the companion loads. Legacy
 * MtsAnalyticsConfig and LogLevel values are mapped to their V2 forms before use.
 */
package ru.telvolin.analytics.sdk.publicapi

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.annotation.VisibleForTesting
import java.util.concurrent.ConcurrentHashMap
import ru.telvolin.analytics.sdk.ContextUtils
import ru.telvolin.analytics.sdk.ComponentContainer
import ru.telvolin.analytics.sdk.ShutdownProvider
import ru.telvolin.analytics.sdk.logger.LogLevel
import ru.telvolin.analytics.sdk.logger.LogLevel2
import ru.telvolin.analytics.sdk.publicapi.api.MtsAnalyticsApi
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2

public class MTSAnalytics private constructor(
    context: Context,
    config: MtsAnalyticsConfig2,
    launchId: String
) {

    /**
     * Logs the process name, package and main-process flag when the instance is created. It uses
     * android.util.Log directly, so this output bypasses Logger's level filter.
     */
    init {
        val pName = ContextUtils.getProcessName(context)
        val pckg = context.packageName
        val isMainProcess = ContextUtils.isMainProcess(context)
        Log.d("MTS_ANALYTICS", "Init instance:$this, process:$pName, package:$pckg isMain $isMainProcess")
        Log.v("MTS_ANALYTICS", "Init launchId:$launchId, config:$config")
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun api(): MtsAnalyticsApi = di.api.value

    /**
     * Declaration order means this initializer runs after the init block above, so the startup
     * logs are written before the container is built.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal val di: ComponentContainer = ComponentContainer(
        context,
        config,
        launchId,
        ContextUtils.isMainProcess(context)
    )

    /**
     * Converts the legacy config through toV2 and then delegates to the primary constructor.
     */
    @Deprecated(message = "Please use constructor with: config: MtsAnalyticsConfig2")
    private constructor(context: Context, config: MtsAnalyticsConfig, launchId: String) : this(context, config.toV2(), launchId)

    @Suppress("unused")
    private fun shutdownStartupProvider(context: Context) {
        runCatching {
            val uri = Uri.parse(
                "content://" + context.packageName + ".provider." +
                    ShutdownProvider::class.java.simpleName + "/shutdown"
            )
            context.contentResolver.query(uri, null, null, null, null)
        }.onFailure { Log.v("MTS_ANALYTICS", "Init shutdown CP error:$it") }
    }

    public companion object {
        /**
         * Keyed by flowId and holding one instance per flow for the life of the process. No code
         * in this class removes entries.
         */
        private val instances = ConcurrentHashMap<String, MTSAnalytics>()

        /**
         * Drawn once per process when the companion initializes. The range starts at 10^18 and
         * ends at Long.MAX_VALUE, so the string always has 19 digits.
         */
        private val launchId = (1000000000000000000..Long.MAX_VALUE).random().toString()

        /**
         * Метод-фабрика для создания экземпляра MTSAnalytics с помощью конфигурации.
         *
         * Если экземпляр корректно создан, представляет собой [MtsAnalyticsApi].
         *
         * Не может возвращать null.
         * В идеале, стоит разместить метод внутри [Application.onCreate]
         *
         * @param config объект конфигурации для задания важных деталей конкретного экземпляра MTSAnalytics
         * @param context контекст приложения
         * @return MtsAnalyticsApi instance - never null
         */
        @JvmStatic
        public fun getInstance(context: Context, config: MtsAnalyticsConfig2): MtsAnalyticsApi {
            // On a repeat call with the same flowId, the existing instance's API is returned and
            // the new context is ignored. updateConfig then applies the newly passed config to
            // that API.
            val id = config.flowId
            val inst = instances.getOrPut(id) { MTSAnalytics(context, config, launchId) }
            return inst.api().apply { updateConfig(config) }
        }

        /**
         * Метод-фабрика для создания экземпляра MTSAnalytics с помощью конфигурации.
         *
         * Если экземпляр корректно создан, представляет собой [MTSAnalytics].
         *
         * @param config объект конфигурации для задания важных деталей конкретного экземпляра MTSAnalytics
         * @param context контекст приложения
         * @return MTS Analytics instance
         */
        @JvmStatic
        @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
        internal fun getInstanceWithoutApi(context: Context, config: MtsAnalyticsConfig2): MTSAnalytics {
            // Performs the same lookup as getInstance but skips updateConfig, so an existing
            // instance keeps whatever config it was given earlier.
            val id = config.flowId
            return instances.getOrPut(id) { MTSAnalytics(context, config, launchId) }
        }

        @JvmStatic
        @Deprecated(
            message = "Please use: getInstance(context: Context, config: MtsAnalyticsConfig2)"
        )
        public fun getInstance(context: Context, config: MtsAnalyticsConfig): MtsAnalyticsApi {
            return getInstance(context, config.toV2())
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        public fun MtsAnalyticsConfig.toV2(): MtsAnalyticsConfig2 {
            // Copies each legacy field into the V2 builder. flowId goes to the builder
            // constructor, so a converted config maps to the same instance key.
            return MtsAnalyticsConfig2.Builder(flowId)
                .setLogLevel(logLevel.toV2())
                .setLoggerDelegate(loggerDelegate)
                .setCrashReportingEnabled(crashReportingEnabled)
                .setNetworkTrafficEnabled(networkTrafficEnabled)
                .setActiveTimeout(activeTimeout)
                .setBackgroundTimeout(backgroundTimeout)
                .setEventStorageLimit(eventStorageLimit)
                .build()
        }

        @JvmStatic
        private fun LogLevel.toV2(): LogLevel2 {
            // The when expression must be exhaustive, so adding a LogLevel constant will not
            // compile until it is mapped here.
            return when (this) {
                LogLevel.OFF -> LogLevel2.OFF
                LogLevel.ERROR -> LogLevel2.ERROR
                LogLevel.WARNING -> LogLevel2.WARNING
                LogLevel.DEBUG -> LogLevel2.DEBUG
                LogLevel.VERBOSE -> LogLevel2.VERBOSE
            }
        }
    }
}
