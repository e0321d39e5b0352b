/*
 * Three factory functions each build a DataStore migration for Preferences that rewrites one
 * stored string setting to a newer value. DataStore calls shouldMigrate first and migrate only
 * when it returns true. Each migrate copies the preferences into a mutable copy, overwrites one
 * key and returns an immutable snapshot. cleanUp does nothing in all three. Keys the function does
 * not touch pass through unchanged.
 */
package ru.telvolin.books.settings

import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

// Переводим сохранённый шрифт PT_SERIF на LAVA
fun MIGRATION_TO_5_4(): DataMigration<Preferences> {
    // Both values are plain strings compared with the stored value, not enum constants.
    val oldFontStyle = "PT_SERIF"
    val newFontStyle = "LAVA"

    return object : DataMigration<Preferences> {
        override suspend fun cleanUp() = Unit
        /**
         * A missing key reads as null, which never equals "PT_SERIF", so preferences without a
         * font setting are left alone.
         */
        override suspend fun shouldMigrate(currentData: Preferences): Boolean {
            return currentData[EpubStylesSettings.PreferencesKeys.FONT_STYLE] == oldFontStyle
        }

        override suspend fun migrate(currentData: Preferences): Preferences {
            // The read-only Preferences cannot be edited, so changes go into a mutable copy and a
            // new snapshot is returned.
            val mutablePreferences = currentData.toMutablePreferences()
            mutablePreferences[EpubStylesSettings.PreferencesKeys.FONT_STYLE] = newFontStyle
            return mutablePreferences.toPreferences()
        }
    }
}

/**
 * Rewrites a stored text alignment of "LEFT" to "BY_WIDTH", and leaves any other alignment value
 * as it is.
 */
fun MIGRATION_TO_5_23(): DataMigration<Preferences> {
    val oldValue = "LEFT"
    val newValue = "BY_WIDTH"
    return object : DataMigration<Preferences> {
        override suspend fun cleanUp() {}
        override suspend fun shouldMigrate(currentData: Preferences): Boolean {
            return currentData[EpubStylesSettings.PreferencesKeys.TEXT_ALIGNMENT] == oldValue
        }

        override suspend fun migrate(currentData: Preferences): Preferences {
            val mutablePreferences = currentData.toMutablePreferences()
            mutablePreferences[EpubStylesSettings.PreferencesKeys.TEXT_ALIGNMENT] = newValue
            return mutablePreferences.toPreferences()
        }
    }
}

/**
 * Maps leftover font values to EpubFontStyle constants, so the stored value becomes an enum name.
 */
fun MIGRATION_TO_5_34(): DataMigration<Preferences> {
    val oldFontList = listOf(
        "HELVETICA_REGULAR",
        "HELVETICA_BOLD",
        "COURIER_NEW_REGULAR",
        "LAVA_REGULAR",
        "LATO_REGULAR",
    )
    return object : DataMigration<Preferences> {
        override suspend fun cleanUp() {}

        // мигрируем если оставшиеся со старых шрифты хранятся на устройстве
        override suspend fun shouldMigrate(currentData: Preferences): Boolean {
            // A missing key gives null, which the list does not contain, so the check returns
            // false.
            return oldFontList.contains(currentData[EpubStylesSettings.PreferencesKeys.FONT_STYLE])
        }

        override suspend fun migrate(currentData: Preferences): Preferences {
            val mutablePreferences = currentData.toMutablePreferences()
            // For example, "HELVETICA_BOLD" maps to LATO_BOLD and "COURIER_NEW_REGULAR" maps to
            // PT_MONO.
            val enumValue = when (mutablePreferences[EpubStylesSettings.PreferencesKeys.FONT_STYLE]) {
                "HELVETICA_REGULAR" -> EpubFontStyle.IBM
                "LATO_REGULAR" -> EpubFontStyle.LATO
                "COURIER_NEW_REGULAR" -> EpubFontStyle.PT_MONO
                "LAVA_REGULAR" -> EpubFontStyle.LAVA
                "HELVETICA_BOLD" -> EpubFontStyle.LATO_BOLD
                else -> null
            }
            // The enum's name is stored, not its fontName, so "HELVETICA_REGULAR" becomes "IBM".
            // With null, the old value is kept.
            if (enumValue != null) mutablePreferences[EpubStylesSettings.PreferencesKeys.FONT_STYLE] = enumValue.name
            return mutablePreferences.toPreferences()
        }
    }
}
