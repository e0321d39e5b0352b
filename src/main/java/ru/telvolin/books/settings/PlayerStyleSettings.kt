/*
 * Persists the player's playback speed in a Preferences DataStore file and exposes it as a stream
 * of PlayerSettings. setSpeed stores the enum constant's name, and settingsFlow maps each stored
 * snapshot back to a PlayerSpeed, using the default speed when the key is absent. Read errors are
 * logged and replaced by empty preferences, so collectors then see the default.
 */
package ru.telvolin.books.settings

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import ru.telvolin.books.entity.pojo.PlayerSettings
import ru.telvolin.books.entity.pojo.PlayerSpeed
import ru.telvolin.books.logger.Logger

class PlayerStyleSettings(context: Context) {

    object DefaultParams {
        val defaultSpeed = PlayerSpeed.SPEED_1_0
    }

    /**
     * A corrupted file is replaced with empty preferences instead of failing every read; DataStore
     * allows only one active instance per file in a process.
     */
    private val preferencesFactory = PreferenceDataStoreFactory.create(
        corruptionHandler = ReplaceFileCorruptionHandler(
            produceNewData = { emptyPreferences() }
        ),
        produceFile = {
            context.preferencesDataStoreFile(FILE_NAME)
        }
    )

    val settingsFlow: Flow<PlayerSettings> = preferencesFactory.data
        .catch { exception ->
            Logger.debug("PREFS", "Error reading prefs: $exception")
            // Fall back to empty preferences so the defaults are used
            emit(emptyPreferences())
        }.map { prefs ->
            mapPrefsToPlayerStyle(prefs)
        }.distinctUntilChanged()

    suspend fun setSpeed(speed: PlayerSpeed) {
        // The edit is an atomic read-modify-write that suspends until the new value is written to
        // disk.
        preferencesFactory.edit { prefs ->
            prefs[PreferencesKeys.PLAYER_SPEED] = speed.name
        }
    }

    private fun mapPrefsToPlayerStyle(prefs: Preferences): PlayerSettings {
        val speedStr = prefs[PreferencesKeys.PLAYER_SPEED]
        val speed: PlayerSpeed = if (speedStr == null) {
            DefaultParams.defaultSpeed
        } else {
            // valueOf throws for a stored name that matches no constant, such as one left over
            // after a rename; this runs downstream of catch, so the exception reaches the
            // collector.
            PlayerSpeed.valueOf(speedStr)
        }
        return PlayerSettings(speed = speed)
    }

    object PreferencesKeys {
        val PLAYER_SPEED = stringPreferencesKey("player_speed")
    }

    companion object {
        private const val FILE_NAME = "player_properties"
    }
}
