package ru.telvolin.waterbasesdk.updater

/**
 * Contains the original interval and the value after adding random value
 */
data class RandomInterval(
    val initial: Long,
    val randomized: Long = initial
)
