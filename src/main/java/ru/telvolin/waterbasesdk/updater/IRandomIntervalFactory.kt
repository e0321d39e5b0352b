package ru.telvolin.waterbasesdk.updater

/**
 * Factory that randomize updater period
 */
internal interface IRandomIntervalFactory {

    /**
     * Randomizes period around initial value with percent from config
     *
     * @param interval Initial interval in ms
     * @return [RandomInterval] Randomized interval in ms
     */
    fun randomize(interval: Long): RandomInterval
}
