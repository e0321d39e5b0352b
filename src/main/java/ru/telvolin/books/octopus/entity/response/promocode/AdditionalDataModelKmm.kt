/*
 * Carries optional details about a promo code and the content it applies to.
 */
package ru.telvolin.books.octopus.entity.response.promocode

import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.FileTypeKmm

/**
 * Every field is nullable but has no default, so each one must be passed explicitly, even when
 * null.
 */
data class AdditionalDataModelKmm(
    val utmCampaign: String?,
    val codeType: String?,
    val bookId: Int?,
    val contentTypeId: ContentTypeKmm?,
    val bookPrice: Float?,
    val catalogId: Int?,
    val fileType: FileTypeKmm?,
    val title: String?
)
