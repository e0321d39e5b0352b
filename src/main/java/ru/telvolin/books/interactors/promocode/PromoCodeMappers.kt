/*
 * Converts promo-code check responses from the Octopus entity types into app models, copying
 * fields one for one.
 */
package ru.telvolin.books.interactors.promocode

import ru.telvolin.books.entity.pojo.promocodes.AdditionalDataModel
import ru.telvolin.books.entity.pojo.promocodes.CheckPromoCodeModel
import ru.telvolin.books.octopus.entity.response.promocode.AdditionalDataModelKmm
import ru.telvolin.books.octopus.entity.response.promocode.CheckPromoCodeModelKmm
import ru.telvolin.books.source.octopus.mappers.toAppData

object PromoCodeMappers {
    /**
     * A null additionalData stays null rather than becoming an empty AdditionalDataModel.
     */
    fun CheckPromoCodeModelKmm.toAppData() = CheckPromoCodeModel(
        result = result,
        informationMessage = informationMessage,
        isWalletRegistrationRequired = isWalletRegistrationRequired,
        offer = offer,
        additionalData = additionalData?.toAppData()
    )

    /**
     * contentTypeId and fileType go through the imported toAppData mappers, each only when
     * non-null. The other fields, including nullable ones, are copied unchanged.
     */
    fun AdditionalDataModelKmm.toAppData() = AdditionalDataModel(
        utmCampaign = utmCampaign,
        codeType = codeType,
        bookId = bookId,
        contentTypeId = contentTypeId?.toAppData(),
        bookPrice = bookPrice,
        catalogId = catalogId,
        fileType = fileType?.toAppData(),
        title = title
    )
}
