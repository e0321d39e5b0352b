package ru.telvolin.waterbasesdk.updater

/**
 * Interface for the class that gets the current system time
 */
internal interface ITimeProvider {

    /**
     * Milliseconds on the same time base as the stored lastUpdateTime.
     */
    val currentTimeInMillis: Long
}
