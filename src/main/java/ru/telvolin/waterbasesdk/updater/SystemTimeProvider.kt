/*
 * Supplies the current wall-clock time in milliseconds.
 */
package ru.telvolin.waterbasesdk.updater

internal class SystemTimeProvider : ITimeProvider {
    override val currentTimeInMillis: Long
        get() = System.currentTimeMillis()
}
