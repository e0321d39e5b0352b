/*
 * Fetches a school package by id as a Response with data or error.
 */
package ru.telvolin.books.school.ui.purchased

import ru.telvolin.books.entity.pojo.school.SchoolPackage
import ru.telvolin.books.response.Response

interface InputSchoolPurchasedAssetApi {
    suspend fun getSchoolPackage(packageId: Int): Response<SchoolPackage>
}
