/*
 * Maps each stored file-type constant to the same-named app FileType.
 */
package ru.telvolin.books.room.mappers.enums

import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.room.entities.settings.current.book.FileTypeEntity
import ru.telvolin.books.room.mappers.RoomMapper

object FileTypeMapper : RoomMapper<FileType, FileTypeEntity>() {
  override fun map(value: FileTypeEntity): FileType {
    // With no else branch, a new entity constant breaks compilation until it is mapped here.
    return when (value) {
      FileTypeEntity.MP3 -> FileType.MP3
      FileTypeEntity.PDF -> FileType.PDF
      FileTypeEntity.EPUB -> FileType.EPUB
    }
  }
}
