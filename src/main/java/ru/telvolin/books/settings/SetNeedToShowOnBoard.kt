package ru.telvolin.books.settings

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Extension-функция, выставляющая флаг необходимости показа онбординга
 */
suspend fun MutablePreferences.setNeedToShowOnBoard() {
    set(EpubStylesSettings.PreferencesKeys.NEED_TO_SHOW_ONBOARD, true)
}
