/*
 * After a 300 ms delay, sets the FaqViewModel's url to an empty string and then restores the saved
 * value, so the restore is a fresh assignment rather than a repeat of the same value.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.delay

internal class DelayedValueReset(
    private val target: FaqViewModel
) {
    suspend fun execute() {
        delay(300)
        val cachedValue = target.url.value
        target.url.value = ""
        target.url.value = cachedValue
    }
}
