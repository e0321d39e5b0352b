/*
 * Wires the SDK's storage, network services, repository and managers together, and sends every
 * public call to one background handler thread so calls run one at a time in the order they were
 * made. start stores the app data and asks the config manager for a config. When a config arrives,
 * its callback builds an event worker from that config's interval and timeout and hands it to the
 * event manager. Registered events then go through that worker, and any poll it returns goes to
 * the poll manager with the launch callback saved by start.
 */
package com.ru.stream.mtsquestionnaire

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.provider.Settings

import com.ru.stream.mtsquestionnaire.common.TnpsLogger
import com.ru.stream.mtsquestionnaire.common.connections.ConnectionChecker
import com.ru.stream.mtsquestionnaire.common.connections.NetworkObserver
import com.ru.stream.mtsquestionnaire.data.local.PollsLocalStorage
import com.ru.stream.mtsquestionnaire.data.local.PollsLocalStorageImpl
import com.ru.stream.mtsquestionnaire.data.models.PollToShow
import com.ru.stream.mtsquestionnaire.data.network.https.SslSupport
import com.ru.stream.mtsquestionnaire.data.network.services.PollServiceImpl
import com.ru.stream.mtsquestionnaire.data.network.services.SettingsServiceImpl
import com.ru.stream.mtsquestionnaire.data.repository.RepositoryImpl
import com.ru.stream.mtsquestionnaire.data_models.AppData
import com.ru.stream.mtsquestionnaire.domain.entity.ConfigEntity
import com.ru.stream.mtsquestionnaire.domain.manager.config.ConfigManager
import com.ru.stream.mtsquestionnaire.domain.manager.config.ConfigManagerImpl
import com.ru.stream.mtsquestionnaire.domain.manager.events.EventManager
import com.ru.stream.mtsquestionnaire.domain.manager.events.EventManagerImpl
import com.ru.stream.mtsquestionnaire.domain.manager.events.EventWorkerImpl
import com.ru.stream.mtsquestionnaire.domain.manager.polls.PollManager
import com.ru.stream.mtsquestionnaire.domain.manager.polls.PollManagerImpl
import com.ru.stream.mtsquestionnaire.domain.repository.Repository

import java.net.NetworkInterface
import java.util.Collections
import java.util.UUID

import javax.net.ssl.X509TrustManager

class TnpsSdkImpl(
    private val context: Context,
    logger: TnpsLogger? = null,
    trustManager: X509TrustManager?,
) : TnpsSdk {
    /**
     * Single looper thread started at construction. Each public method below only posts to its
     * handler, so callers never block and the work runs in order.
     */
    private val sdkThread = HandlerThread("TNPS_SDK_THREAD").apply { start() }
    private val sdkHandler = Handler(sdkThread.looper)
    /**
     * Written on the SDK thread by start and read when a poll is registered or shown. Volatile
     * makes a write visible to other threads.
     */
    @Volatile
    var launchPoll: ((String) -> Unit)? = null

    private val cacheManager: PollsLocalStorage = PollsLocalStorageImpl(context)
    private val repository: Repository =
        RepositoryImpl(
            cacheManager = cacheManager,
            settingsService = SettingsServiceImpl(logger),
            pollService = PollServiceImpl(logger),
        )
    private val connectionChecker: NetworkObserver = ConnectionChecker(context, logger)

    private val pollManager: PollManager = PollManagerImpl(repository)
    private val eventManager: EventManager = EventManagerImpl(logger)

    /**
     * The action runs on each config delivery. Each delivery builds a new worker from that
     * config's values and passes it to initialize on the SDK thread.
     */
    private val configManager: ConfigManager =
        ConfigManagerImpl(
            connectionChecker = connectionChecker,
            repository = repository,
            handler = sdkHandler,
            logger = logger,
            action = { config: ConfigEntity ->
                sdkHandler.post {
                    // A null response is dropped. launchPoll here is the class property, read when
                    // the response arrives, so it reflects the latest start call.
                    val eventWorker =
                        EventWorkerImpl(
                            repository = repository,
                            connectionChecker = connectionChecker,
                            requestInterval = config.requestInterval,
                            requestTimeout = config.eventRegistrationTimeout,
                            logger = logger,
                        ) { eventResponse: PollToShow? ->
                            eventResponse?.let { pollToShow ->
                                pollManager.registeredPoll(
                                    pollToShow,
                                    launchPoll,
                                )
                            }
                        }
                    eventManager.initialize(eventWorker)
                }
            },
        )

    /**
     * Kotlin runs this block after the property initializers above. The supplied trust manager is
     * used if one is given; otherwise the TLS setup is built from the context.
     */
    init {
        if (trustManager == null) {
            SslSupport.initialize(context)
        } else {
            SslSupport.initialize(trustManager)
        }
    }

    override fun start(
        appData: AppData,
        launchPoll: ((String) -> Unit)?,
    ) {
        sdkHandler.post {
            this.launchPoll = launchPoll
            // A null or whitespace-only token is replaced with a device identifier before the app
            // data is stored.
            if (appData.token.isNullOrBlank()) {
                appData.token = getAndroidId()
            }
            // The app data is in the repository before the config request is made.
            repository.setAppData(appData)
            configManager.requestConfig()
            pollManager.removeExpiredPolls()
        }
    }

    override fun changeTheme(isDarkMode: Boolean) {
        // Queued on the SDK thread after any pending start; does nothing while the repository
        // holds no app data.
        sdkHandler.post { repository.getAppData()?.isDarkMode = isDarkMode }
    }

    // Uses the wlan0 MAC address in hex, falling back to ANDROID_ID, or a random UUID on failure.
    @SuppressLint("HardwareIds")
    private fun getAndroidId(): String =
        try {
            val en = NetworkInterface.getNetworkInterfaces()
            val wlan = Collections.list(en).find { it.name == "wlan0" }
            val mac = StringBuilder()
            wlan?.hardwareAddress?.forEach { byte ->
                mac.append(byte.toUByte().toString(16))
            }
            // The hex string is kept when wlan0 gave bytes. With no wlan0 or no hardware address,
            // the builder stays empty and ANDROID_ID is returned instead.
            mac.ifBlank {
                Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID,
                )
            }.toString()
        } catch (_: Exception) {
            // Any exception thrown above gives a new random id on each call.
            UUID.randomUUID().toString()
        }

    override fun setCurrentMsisdnMain(msisdnMain: String?) {
        // Queued on the SDK thread after any pending start; does nothing while the repository
        // holds no app data.
        sdkHandler.post { repository.getAppData()?.msisdnMain = msisdnMain }
    }

    override fun registerEvent(eventId: String) {
        // Delegates with an empty parameter map.
        registerEvent(eventId, emptyMap())
    }

    fun registerEvent(
        eventId: String,
        params: Map<String, Any?>,
    ) {
        sdkHandler.post {
            // A config request is queued before each event is handed to the event manager, in that
            // order on the SDK thread.
            configManager.requestConfig()
            eventManager.registerEvent(eventId, params)
        }
    }

    override fun showPoll(launchPoll: ((String) -> Unit)?) {
        sdkHandler.post {
            // An explicit callback takes priority. With null, the one saved by start is used,
            // which is itself null if start has not yet run.
            pollManager.showPoll(launchPoll ?: this.launchPoll)
        }
    }

    /**
     * Posted like the other calls, so observing starts or stops only after the earlier queued
     * calls have finished.
     */
    override fun resume() {
        sdkHandler.post {
            connectionChecker.startObserving()
        }
    }

    override fun pause() {
        sdkHandler.post {
            connectionChecker.stopObserving()
        }
    }
}
