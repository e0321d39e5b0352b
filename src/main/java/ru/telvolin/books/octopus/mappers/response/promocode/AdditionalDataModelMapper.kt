/*
 * Copies promo-code extra data into the shared model, converting only the content type and file
 * type through the toKmm mappers imported from the enums package.
 */
package ru.telvolin.books.octopus.mappers.response.promocode

import ru.telvolin.books.octopus.entity.response.promocode.AdditionalDataModelKmm
import ru.telvolin.books.octopus.mappers.response.enums.toKmm
import ru.telvolin.books.octopus.network.entity.response.promocode.AdditionalDataModelNet

/**
 * Never returns null; a null content type or file type stays null, and every other field is copied
 * as is.
 */
fun AdditionalDataModelNet.toKmm(): AdditionalDataModelKmm {
    return AdditionalDataModelKmm(
        utmCampaign = this.utmCampaign,
        codeType = this.codeType,
        bookId = this.bookId,
        contentTypeId = this.contentTypeId?.toKmm(),
        bookPrice = this.bookPrice,
        catalogId = this.catalogId,
        fileType = this.fileType?.toKmm(),
        title = this.title,
    )
}
