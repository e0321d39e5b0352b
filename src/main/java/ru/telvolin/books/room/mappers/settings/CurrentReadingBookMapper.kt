/*
 * Turns a current reading book entity into either an app book or a school book by delegating to
 * ContentMapper or BaseSchoolBookMapper.
 */
package ru.telvolin.books.room.mappers.settings

import ru.telvolin.books.entity.pojo.CurrentReadingBook
import ru.telvolin.books.room.entities.settings.current.CurrentReadingBookEntity
import ru.telvolin.books.room.mappers.RoomMapper

object CurrentReadingBookMapper: RoomMapper<CurrentReadingBook, CurrentReadingBookEntity>() {
    override fun map(value: CurrentReadingBookEntity): CurrentReadingBook {
        // If both relations are set, the app book wins because its branch is checked first.
        return when {
            value.baseBookWithAuthors != null -> {
                CurrentReadingBook.App(
                    ContentMapper.map(value.baseBookWithAuthors)
                )
            }
            value.baseSchoolBookWithAuthors != null -> {
                CurrentReadingBook.School(
                    BaseSchoolBookMapper.map(value.baseSchoolBookWithAuthors)
                )
            }
            else -> {
                // Reached when neither relation is set, and the exception carries no message.
                throw IllegalStateException()
            }
        }
    }
}
