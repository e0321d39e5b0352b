/*
 * Maps child mode setting keys from the app model onto stored keys, in the opposite direction to
 * the other mappers here.
 */
package ru.telvolin.books.room.mappers.settings

import ru.telvolin.books.entity.pojo.kids.ChildModeSettingsKey
import ru.telvolin.books.room.entities.settings.ChildSettingsKey
import ru.telvolin.books.room.mappers.RoomMapper

object ChildSettingMapper : RoomMapper<ChildModeSettingsKey, ChildSettingsKey>() {
    override fun map(value: ChildModeSettingsKey): ChildSettingsKey {
        // The when has no else branch, so a new ChildModeSettingsKey value will not compile until
        // it is mapped.
        return when (value) {
            ChildModeSettingsKey.AGE -> ChildSettingsKey.AGE
            ChildModeSettingsKey.PASSWORD -> ChildSettingsKey.PASSWORD
        }
    }
}
