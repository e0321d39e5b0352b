/*
 * Shifts a base interval by a random percent, up to maxRandomPercent in either direction, and
 * keeps the unshifted value alongside the shifted one.
 */
package ru.telvolin.waterbasesdk.updater

import android.util.Log
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.random.Random

/**
 * @inheritDoc
 */
internal class RandomIntervalFactory(private val maxRandomPercent: Int) : IRandomIntervalFactory {

    init {
        // Checked at construction, so a bad percent fails before any randomize call.
        require(maxRandomPercent in 0..100) { "Percent value must be in range 0..100" }
    }

    /**
     * @inheritDoc
     */
    override fun randomize(interval: Long): RandomInterval {
        val randomPercent = generateRandomPercent()

        // The integer division runs first, so any remainder below 100 is dropped: 60000 ms at
        // 12.5% gives 600 * 12.5 = 7500, randomized to 67500.
        val changeValue = (interval / 100 * randomPercent).toInt()
        val randomInterval = interval + changeValue

        // Negative percents already print their own minus sign, and zero gets no sign.
        val sign = if (randomPercent > 0f) "+" else ""

        Log.d(
            TAG,
            "Initial interval - $interval ms, Randomized interval - $randomInterval ms " +
                    "($sign$changeValue ms, $sign$randomPercent%) "
        )

        return RandomInterval(initial = interval, randomized = randomInterval)
    }

    /**
     * Generate a [maxRandomPercent] percent value with accuracy up to tenths with sign (+ or -)
     *
     * @return [Float] Random percent value
     */
    private fun generateRandomPercent(): Float {
        val random = Random(System.currentTimeMillis())
        val sign = listOf(1, -1)
        val randomSign = sign.random(random)
        // Picks a whole number of tenths, so a draw of 25 with a 5% max gives 2.5.
        val percent = (0..(maxRandomPercent * 10)).random(random) / 10f
        return BigDecimal(percent.toString()).setScale(1, RoundingMode.CEILING).toFloat() * randomSign
    }

    companion object {
        const val TAG = "RandomIntervalFactory"
    }
}
