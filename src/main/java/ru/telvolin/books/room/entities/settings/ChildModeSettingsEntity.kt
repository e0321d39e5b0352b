package ru.telvolin.books.room.entities.settings

import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.telvolin.books.room.entities.LocalEntity

/**
 * One child-mode setting: the value stored under its key, one row per key.
 */
@Entity(tableName = "child_mode_settings_entity")
data class ChildModeSettingsEntity(
    @PrimaryKey
    val key: ChildSettingsKey,
    val value: String,
) : LocalEntity
