/*
 * Content that can be rated and sold, with authors: it adds a star rating, a sale flag, access
 * details, and lists of relations and badges. isAvailableForUser in ContentKt reads canSell and
 * access.
 */
package ru.telvolin.books.entity.pojo.common

import ru.telvolin.books.entity.pojo.book.BaseBadgeModel
import ru.telvolin.books.entity.pojo.book.BaseRelationModel
import ru.telvolin.books.entity.pojo.book.access.ContentAccessModel

/**
 * Базовый тип контента
 */
interface Content : MediaContentWithAuthors {
    val stars: Float
    val canSell: Boolean
    val access: ContentAccessModel
    val relations: List<BaseRelationModel>
    val badges: List<BaseBadgeModel>
}
