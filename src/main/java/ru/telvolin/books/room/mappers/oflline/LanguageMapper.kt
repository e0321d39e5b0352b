/*
 * Copies a stored language row's id and name into the app's language model.
 */
package ru.telvolin.books.room.mappers.oflline

import ru.telvolin.books.entity.pojo.BaseLanguageModel
import ru.telvolin.books.room.entities.offline.base.LanguageEntity
import ru.telvolin.books.room.mappers.RoomMapper

internal object LanguageMapper : RoomMapper<BaseLanguageModel, LanguageEntity>() {
    /**
     * Both kids card mappers call this only when the row's language is present.
     */
    override fun map(value: LanguageEntity): BaseLanguageModel {
        return BaseLanguageModel(
            id = value.id,
            name = value.name
        )
    }
}
