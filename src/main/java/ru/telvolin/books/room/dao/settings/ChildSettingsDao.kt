/*
 * Stores child-mode settings as string values under ChildSettingsKey keys, with one-shot reads, a
 * Flow that Room re-emits on table changes, and per-key delete.
 */
package ru.telvolin.books.room.dao.settings

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.room.entities.settings.ChildModeSettingsEntity
import ru.telvolin.books.room.entities.settings.ChildSettingsKey

@Dao
interface ChildSettingsDao {

    /**
     * REPLACE turns insert into an upsert when the key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSetting(entity: ChildModeSettingsEntity)

    /**
     * Null when the key has no row.
     */
    @Query("SELECT value FROM child_mode_settings_entity WHERE `key` = :key")
    suspend fun getSetting(key: ChildSettingsKey): String?

    @Query("SELECT value FROM child_mode_settings_entity WHERE `key` = :key")
    fun getSettingFlow(key: ChildSettingsKey): Flow<String?>

    /**
     * Deleting a missing key changes nothing.
     */
    @Query("DELETE FROM child_mode_settings_entity WHERE `key` = :key")
    suspend fun deleteSetting(key: ChildSettingsKey)
}
