/*
 * Turns each upstream value into the onboarding flag and forwards it, reading true when the key is
 * absent; values must be Preferences.
 */
package ru.telvolin.books.settings

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class NeedToShowOnBoardCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as Preferences)[EpubStylesSettings.PreferencesKeys.NEED_TO_SHOW_ONBOARD] ?: true)
    }
}
