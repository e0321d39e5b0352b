/*
 * Merges the school content, book list, catalog, search, grade, event and payment interfaces into
 * one dependency. It adds a subscription payment success key, an image loader and a suspend
 * purchase of a package under a billing id.
 */
package ru.telvolin.books.school.di.api

import ru.telvolin.books.entity.pojo.school.SchoolBuyPackageResponse
import ru.telvolin.books.response.Response
import ru.telvolin.books.school.ui.main.MainSchoolInputApi
import ru.telvolin.books.school.ui.purchased.InputSchoolPurchasedAssetApi
import ru.telvolin.books.ui.utils.LoadBookImage

interface InputSchoolApi : InputSchoolContentApi, InputSchoolBookListApi, InputSchoolCatalogApi,
    InputSchoolSearchApi, MainSchoolInputApi, InputSchoolPurchasedAssetApi,
    InputSchoolPackageGradesApi, InputSchoolGradesApi, InputSchoolEventApi, InputPaymentSchoolApi {

    val paymentSubscriptionSuccessKey: String

    val loadImage: LoadBookImage

    suspend fun schoolPackageBuy(packageId: Int, billingId: Int): Response<SchoolBuyPackageResponse>
}
