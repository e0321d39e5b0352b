/*
 * Reads, observes, writes and deletes child-mode settings held as strings. Each
 * ChildModeSettingsKey is translated through ChildSettingMapper into the DAO's key before every
 * DAO call. One-shot operations switch to the IO dispatcher, and the observed Flow is moved onto
 * it with flowOn.
 */
package ru.telvolin.books.room.storage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import ru.telvolin.books.entity.pojo.kids.ChildModeSettingsKey
import ru.telvolin.books.room.dao.settings.ChildSettingsDao
import ru.telvolin.books.room.entities.settings.ChildModeSettingsEntity
import ru.telvolin.books.room.mappers.settings.ChildSettingMapper

class ChildSettingsStorage(
    private val dao: ChildSettingsDao,
) {
    /**
     * The key is mapped in the caller's context when this function runs. flowOn then puts only the
     * DAO flow's upstream work on IO, while collection stays in the collector's context.
     */
    fun observeSetting(key: ChildModeSettingsKey): Flow<String?> {
        val settingKey = ChildSettingMapper.map(key)
        return dao.getSettingFlow(settingKey).flowOn(Dispatchers.IO)
    }


    /**
     * Returns whatever the DAO gives for the mapped key, including null.
     */
    suspend fun getSetting(key: ChildModeSettingsKey): String? {
        return withContext(Dispatchers.IO) {
            val settingKey = ChildSettingMapper.map(key)
            return@withContext dao.getSetting(settingKey)
        }
    }

    /**
     * The stored value is a ChildModeSettingsEntity built from the mapped key and the given value.
     */
    suspend fun insertSetting(key: ChildModeSettingsKey, value: String) {
        withContext(Dispatchers.IO) {
            val settingKey = ChildSettingMapper.map(key)
            dao.insertSetting(ChildModeSettingsEntity(settingKey, value))
        }
    }

    suspend fun deleteSetting(key: ChildModeSettingsKey) {
        withContext(Dispatchers.IO) {
            val settingKey = ChildSettingMapper.map(key)
            dao.deleteSetting(settingKey)
        }
    }
}
