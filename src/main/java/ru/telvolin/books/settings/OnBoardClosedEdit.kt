/*
 * Marks onboarding closed by writing false to NEED_TO_SHOW_ONBOARD, which overrides the true
 * default that collectors otherwise report.
 */
package ru.telvolin.books.settings

import androidx.datastore.preferences.core.MutablePreferences

internal class OnBoardClosedEdit : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[EpubStylesSettings.PreferencesKeys.NEED_TO_SHOW_ONBOARD] = false
    }
}
