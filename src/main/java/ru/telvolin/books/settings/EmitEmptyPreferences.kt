/*
 * Logs a failed preferences read at debug level, then hands the collector an empty Preferences
 * instead of the error.
 */
package ru.telvolin.books.settings

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.logger.Logger

@Suppress("FunctionNaming")
private suspend fun FlowCollector<Preferences>.emitEmptyPreferences(
    e: Throwable,
) {
    Logger.debug("PREFS", "Error reading prefs: $e")
    // An empty Preferences holds no keys, so every lookup on it finds nothing.
    emit(emptyPreferences())
}
