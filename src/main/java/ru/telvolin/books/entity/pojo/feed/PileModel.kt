package ru.telvolin.books.entity.pojo.feed

import ru.telvolin.books.entity.pojo.PileImageUrlModel
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.common.CommonCollection

/**
 * Подборка книг.
 *
 * @property id id подборки
 * @property name название, оно же заголовок
 * @property description описание
 * @property contentType тип книг у подборки
 * @property books книги
 * @property imageUrlModel модель изображения
 */
data class PileModel(
    override val id: Int,
    val name: String,
    val description: String,
    val contentType: ContentType?,
    val books: List<BasePileBookModel>,
    val imageUrlModel: PileImageUrlModel
) : CommonCollection {
    /**
     * Declared in the body, so title stays out of equals, hashCode, toString and copy, yet always
     * tracks name after copy.
     */
    override val title = name
}
