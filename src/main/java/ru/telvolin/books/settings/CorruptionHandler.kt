/*
 * Maps any corruption exception to empty preferences and drops the exception, so unreadable stored
 * settings read as if none were set.
 */
package ru.telvolin.books.settings

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

internal object CorruptionHandler : (CorruptionException) -> Preferences {
    override fun invoke(exception: CorruptionException): Preferences = emptyPreferences()
}
