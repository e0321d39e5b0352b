package ru.telvolin.waterbasesdk.updater

import android.text.format.DateUtils
import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.min
import ru.telvolin.waterbasesdk.config.IWaterbaseUpdaterConfig
import ru.telvolin.waterbasesdk.storage.IConfigSaver

/**
 * Implementation of config update.
 *
 * @property updaterConfig is a config containing updater config
 * @property configSaver is an object that saves config to SharedPreferences
 * @property remoteGetter is an object that gets config from Waterbase
 * @property timeProvider is a provider of system time
 * @property randomIntervalFactory is a factory that randomize updater interval
 * @property remoteAccessGetter is an object that determine, is remote access config update is allowed
 */
internal class ConfigUpdater(
    private val updaterConfig: IWaterbaseUpdaterConfig,
    private val configSaver: IConfigSaver,
    private val remoteGetter: IWaterbaseRemoteGetter,
    private val timeProvider: ITimeProvider,
    private val randomIntervalFactory: IRandomIntervalFactory,
    private val remoteAccessGetter: IRemoteAccessGetter
) : IConfigUpdater {

    /**
     * Starting at zero lets the first non-forced update pass the interval check.
     */
    private var lastUpdateTime: AtomicLong = AtomicLong(0)

    /**
     * Blocks overlapping non-forced updates; forced updates ignore it.
     */
    private var isUpdating: AtomicBoolean = AtomicBoolean(false)

    /**
     * Starts unrandomized, so randomized equals initial until the first result.
     */
    private var updateInterval: AtomicReference<RandomInterval> =
        AtomicReference(RandomInterval(updaterConfig.interval))

    /**
     * While true, the next failure starts the backoff at the retry interval.
     */
    private var lastRequestIsSuccess: AtomicBoolean = AtomicBoolean(true)

    /**
     * Util to update config from remote WaterBase.
     *
     * If force is true, then ignores update interval function.
     */
    override suspend fun update(force: Boolean) {
        // Remote access is checked even when force is true.
        if (!isRemoteAllowed() || (!force && !readyToUpdate())) {
            return
        }
        isUpdating.set(true)
        // A null config counts as a failure and leaves the stored config untouched.
        remoteGetter.getConfig()?.let {
            configSaver.saveConfig(it.parameters)
            Log.d(TAG, "Config is updated")
            lastUpdateTime.set(timeProvider.currentTimeInMillis)
            lastRequestIsSuccess.set(true)
            setUpdateInterval(RandomInterval(updaterConfig.interval))
        } ?: run {
            // A failure also resets the clock, so the retry waits for the backoff interval.
            lastUpdateTime.set(timeProvider.currentTimeInMillis)
            setUpdateIntervalOnUpdateFailure()
        }
        // Not reached if an exception propagates; isUpdating then stays true and only forced
        // updates run.
        isUpdating.set(false)
    }

    private fun isRemoteAllowed(): Boolean {
        val isAllowed = remoteAccessGetter.isAllowed()

        if (!isAllowed) {
            Log.w(TAG, "Remote access is not allowed. Did you forget to call WaterbaseRemoteConfig.activateRemoteAccess()?")
        }

        return isAllowed
    }

    /**
     * Changes the next update time in case of an update error:
     * - first attempt - from the retryInterval settings
     * - next attempts - double the time until the interval from the settings is reached
     */
    private fun setUpdateIntervalOnUpdateFailure() {
        if (lastRequestIsSuccess.get()) {
            setUpdateInterval(randomIntervalFactory.randomize(updaterConfig.retryInterval))
            lastRequestIsSuccess.set(false)
        } else {
            doubleUpdateInterval()
        }
    }

    private fun doubleUpdateInterval() {
        // Doubling uses the unrandomized initial value, so jitter does not accumulate. Example:
        // retry 30000 and interval 600000 give 60000, 120000 and so on, capped at 600000.
        val possibleBiggerInterval = min(updateInterval.get().initial * 2, updaterConfig.interval)
        setUpdateInterval(randomIntervalFactory.randomize(possibleBiggerInterval))
    }

    private fun setUpdateInterval(interval: RandomInterval) {
        updateInterval.set(interval)
        logNextUpdateTime(interval)
    }

    private fun logNextUpdateTime(interval: RandomInterval) {
        Log.d(
            TAG,
            "Next config update will be available in ${DateUtils.formatElapsedTime(interval.randomized / MILLIS_TO_SEC)}s"
        )
    }

    private fun readyToUpdate(): Boolean {
        val currentTime = timeProvider.currentTimeInMillis
        // The comparison is strict, so a call exactly at the interval boundary still waits.
        return !isUpdating.get() && currentTime - lastUpdateTime.get() > updateInterval.get().randomized
    }

    companion object {
        private const val TAG = "WaterbaseUpdater"
        private const val MILLIS_TO_SEC = 1000L
    }
}
