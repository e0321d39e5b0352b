/*
 * Carries a position within a UserBook: the book, tag and root positions and progress, which
 * UserSavePositionListener reads.
 */
package ru.telvolin.books.epub.ppc

import ru.telvolin.books.entity.pojo.EpubRootPosition
import ru.telvolin.books.entity.pojo.EpubTagPosition
import ru.telvolin.books.entity.pojo.book.UserBook

class UserPositionData(
    val book: UserBook,
    val tagPosition: EpubTagPosition,
    val rootPosition: EpubRootPosition,
    override val progress: Float
) : PositionData
