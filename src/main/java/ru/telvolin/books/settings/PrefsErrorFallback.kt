/*
 * Handles a preferences read error by logging it at debug level and emitting empty preferences, so
 * collectors get default values instead of the exception.
 */
package ru.telvolin.books.settings

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.logger.Logger

internal class PrefsErrorFallback : suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Preferences>, exception: Throwable) {
        Logger.debug("PREFS", "Error reading prefs: $exception")
        collector.emit(emptyPreferences())
    }
}
