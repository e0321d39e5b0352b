package ru.telvolin.analytics.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Runs [action] repeatedly with a [period] delay while the scope is active;
 * runs it once when [period] is not positive.
 */
internal suspend fun CoroutineScope.periodicTask(
    period: Long,
    action: suspend () -> Unit
) {
    // A zero or negative period runs action once and returns.
    if (period <= 0) return action()
    while (isActive) {
        action()
        // The delay starts after action finishes, so each cycle lasts period plus the action's run
        // time.
        delay(period)
    }
}
