/*
 * Adapts a school book to Content. The constructor supplies the id, title, authors and sale flags,
 * and each other Content member is fixed: zero stars, no badges or relations, catalog 1, type BOOK
 * and file type EPUB. Authors are converted once, when the object is built, into person models
 * that carry only an id and a name. An author with no id becomes id -1.
 */
package ru.telvolin.books.entity.pojo.book

import java.io.Serializable

import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.author.Author
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.access.ContentAccessModel
import ru.telvolin.books.entity.pojo.common.Content

open class BaseSchoolBook(
    override val id: Int,
    override val title: String,
    val authorsName: List<Author>,
    val isByPurchase: Boolean = false,
    val isBySubscription: Boolean = false,
    val hasPreview: Boolean = false,
    override val canSell: Boolean
) : Content, Serializable {
    override val stars: Float
        get() = 0f

    // TODO: Возможно, нужно добавить поле с полными моделями автора
    override val authors: List<BasePersonModel> = authorsName.map { BasePersonModel(it.id, it.name) }

    override val badges: List<BaseBadgeModel>
        get() = emptyList()

    override val catalogId: Int
        get() = 1

    /**
     * Declared as ContentType.BOOK rather than ContentType, so code holding a BaseSchoolBook gets
     * the narrower type without a cast.
     */
    override val contentType: ContentType.BOOK
        get() = ContentType.BOOK

    override val fileType: FileType
        get() = FileType.EPUB

    override val relations: List<BaseRelationModel>
        get() = emptyList()

    /**
     * Each instance builds its own default image, live image and access models when it is created.
     */
    override val imageUrl: ImageUrlModel = ImageUrlModel()

    override val liveImageUrl: ImageUrlModel? = ImageUrlModel()

    override val access: ContentAccessModel = ContentAccessModel()
}

/**
 * Joins the author names with ", ": authors A and B give "A, B", and an empty list gives an empty
 * string.
 */
fun BaseSchoolBook.getAuthorsAsString(): String =
    authorsName.joinToString(separator = ", ") { it.name }
