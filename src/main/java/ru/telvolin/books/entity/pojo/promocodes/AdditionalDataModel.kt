/*
 * Carries optional extra details attached to a promo code check result; every field is nullable,
 * so callers must handle absent values.
 */
package ru.telvolin.books.entity.pojo.promocodes

import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType

data class AdditionalDataModel(
    val utmCampaign: String?,
    val codeType: String?,
    val bookId: Int?,
    val contentTypeId: ContentType?,
    val bookPrice: Float?,
    val catalogId: Int?,
    val fileType: FileType?,
    val title: String?
)
